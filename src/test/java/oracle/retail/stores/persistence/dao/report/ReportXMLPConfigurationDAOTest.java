/*
 * Checks the report configuration DAO against a reset test database. It holds three reports (SALES
 * and TILL under Summary, ITEMS under Detail), their English and French names and categories, and
 * two parameters of the SALES report. Reads by category or by type take a flag that says whether
 * parameters are loaded too; parameters are then filtered by locale in the same way as the
 * reports. Two further tests build the DAO through its factory on a connection manager whose
 * connections are wrapped in a proxy. They check that each statement handed out is already closed
 * when the DAO closes the connection.
 */
package oracle.retail.stores.persistence.dao.report;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.common.context.BeanLocator;
import oracle.retail.stores.persistence.TestDatabase;
import oracle.retail.stores.persistence.utility.BasicDBUtils;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManager;

import org.junit.Before;
import org.junit.Test;

public class ReportXMLPConfigurationDAOTest {

    private ReportXMLPConfigurationFacadeIfc dao;

    /**
     * Counts the statements found still open at connection close; JUnit makes a fresh test
     * instance for each test method, so it starts at zero in every test.
     */
    private int leftOpen;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // R3 is the only Detail report, and only R1 has parameters.
        TestDatabase.exec("INSERT INTO XMLP_RPT VALUES ('R1', 'SALES', 'Manager')",
            "INSERT INTO XMLP_RPT VALUES ('R2', 'TILL', 'Cashier')",
            "INSERT INTO XMLP_RPT VALUES ('R3', 'ITEMS', 'Manager')",
            "INSERT INTO XMLP_RPT_I8 VALUES ('R1', 'en', 'Sales', 'Summary')",
            "INSERT INTO XMLP_RPT_I8 VALUES ('R1', 'fr', 'Ventes', 'Sommaire')",
            "INSERT INTO XMLP_RPT_I8 VALUES ('R2', 'en', 'Till', 'Summary')",
            "INSERT INTO XMLP_RPT_I8 VALUES ('R3', 'en', 'Items', 'Detail')",
            "INSERT INTO XMLP_RPT_I8 VALUES ('R3', 'fr', 'Articles', 'Detail')",
            "INSERT INTO XMLP_RPT_CFG_PRMT VALUES ('P1', 'R1', 'storeId', '0001', 1, 'STRING', 1, 2)",
            "INSERT INTO XMLP_RPT_CFG_PRMT VALUES ('P2', 'R1', 'day', NULL, 0, 'DATE', 0, 1)",
            "INSERT INTO XMLP_RPT_CFG_PRMT_I8 VALUES ('P1', 'R1', 'en', 'Store')",
            "INSERT INTO XMLP_RPT_CFG_PRMT_I8 VALUES ('P1', 'R1', 'fr', 'Magasin')",
            "INSERT INTO XMLP_RPT_CFG_PRMT_I8 VALUES ('P2', 'R1', 'en', 'Day')");
        dao = TestDatabase.dao(ReportXMLPConfigurationFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getCategoriesGivesEachCategoryOnceLeavingOutDetailReports() throws Exception {
        // SALES and TILL both file under Summary, yet it appears once; the Detail category of
        // ITEMS is absent.
        assertEquals("[Summary]", dao.getCategories(Locale.US).toString());
        // Only SALES has French text with a Summary category, so "Sommaire" is the one French
        // category.
        assertEquals("[Sommaire]", dao.getCategories(Locale.FRANCE).toString());
    }

    @Test
    public void getByCategoryGivesTheReportsInIdOrderWithOrWithoutParameters() throws Exception {
        List<String> reports = new ArrayList<String>();
        // Locale.UK has no row of its own and takes the English texts; SALES comes first and
        // carries its 2 parameters, while TILL has none.
        for (ReportXMLPConfiguration config : dao.getByCategory("Summary", true, Locale.UK)) {
            reports.add(config.getType() + " " + config.getDisplayName() + " " + config.getRole()
                + " " + config.getAdditionalParameters().size());
        }
        assertEquals("[SALES Sales Manager 2, TILL Till Cashier 0]", reports.toString());

        // The category is matched in the caller's language, here the French "Sommaire"; with the
        // flag false, no parameters are loaded.
        ReportXMLPConfiguration config = dao.getByCategory("Sommaire", false, Locale.FRENCH).iterator().next();
        assertEquals("Ventes", config.getDisplayName());
        assertTrue(config.getAdditionalParameters().isEmpty());
    }

    @Test
    public void getByTypeGivesTheReportWithItsLocalizedParameters() throws Exception {
        ReportXMLPConfiguration config = dao.getByType("SALES", true, Locale.ENGLISH);
        assertEquals("Summary", config.getCategory());
        List<String> params = new ArrayList<String>();
        for (ReportXMLPParameter param : config.getAdditionalParameters()) {
            params.add(param.getName() + " " + param.getDisplayName() + " [" + param.getDefaultValue() + "] "
                + param.getParameterType() + " " + param.isRequired() + " " + param.isViewable() + " " + param.getSection());
        }
        // Sorting makes the check independent of the order in which the DAO returns parameters.
        Collections.sort(params);
        // The NULL default of "day" comes back as an empty string, shown as "[]"; the required and
        // viewable columns map 1 and 0 to true and false.
        assertEquals("[day Day [] DATE false false 1, storeId Store [0001] STRING true true 2]", params.toString());

        // Only storeId has French text, so the French read keeps one parameter.
        assertEquals("[Magasin]", names(dao.getByType("SALES", true, Locale.FRANCE)));
        assertTrue(dao.getByType("SALES", false, Locale.FRANCE).getAdditionalParameters().isEmpty());
        // TILL has no French row, so no report comes back.
        assertNull(dao.getByType("TILL", true, Locale.FRANCE));
    }

    /**
     * The DAO on connections that count the statements still open when the DAO closes them, as a
     * pooled connection would keep those open.
     */
    private ReportXMLPConfigurationFacadeIfc countingDao() {
        // The bean under the DAO key serves as a factory here, so the DAO can be built on a
        // connection manager the test supplies.
        DAOFactoryIfc factory = (DAOFactoryIfc) BeanLocator.getPersistenceBean(ReportXMLPConfigurationFacadeIfc.DAO_BEAN_KEY);
        return (ReportXMLPConfigurationFacadeIfc) factory.createDAO(new DBConnectionManager(TestDatabase.dataSource()) {
            @Override
            public Connection getConnection() {
                final Connection conn = super.getConnection();
                // Each connection gets its own list, so a statement is checked only when the
                // connection that created it is closed.
                final List<Statement> statements = new ArrayList<Statement>();
                return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
                    new InvocationHandler() {
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            // The check runs before the call is passed on, since closing the real
                            // connection first may close its statements and hide those the DAO
                            // left open.
                            if (method.getName().equals("close")) {
                                for (Statement stmt : statements) {
                                    if (!stmt.isClosed()) leftOpen++;
                                }
                            }
                            // Every call, close included, is passed to the real connection.
                            Object result = method.invoke(conn, args);
                            // Any result that is a Statement, such as one from createStatement or
                            // prepareStatement, is recorded.
                            if (result instanceof Statement) statements.add((Statement) result);
                            return result;
                        }
                    });
            }
        }, new BasicDBUtils());
    }

    @Test
    public void getByCategoryWithParametersClosesEveryStatement() throws Exception {
        // Two Summary reports are read with their parameters, so both the report read and the
        // parameter reads run through the counting connections.
        assertEquals(2, countingDao().getByCategory("Summary", true, Locale.UK).size());
        assertEquals(0, leftOpen);
    }

    @Test
    public void getByTypeWithParametersClosesEveryStatement() throws Exception {
        assertEquals(2, countingDao().getByType("SALES", true, Locale.ENGLISH).getAdditionalParameters().size());
        assertEquals(0, leftOpen);
    }

    /**
     * Joins the display names of a report's parameters in the order the report returns them.
     */
    private static String names(ReportXMLPConfiguration config) {
        List<String> names = new ArrayList<String>();
        for (ReportXMLPParameter param : config.getAdditionalParameters()) {
            names.add(param.getDisplayName());
        }
        return names.toString();
    }
}
