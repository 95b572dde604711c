/*
 * Tests the application DAO against a fresh schema: names are chosen by the best-match locale, a
 * missing row gives null, and a failed statement gives a DataException.
 */
package oracle.retail.stores.persistence.dao.application;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class ApplicationDAOTest {

    private ApplicationFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // Application 1 has English and French names and application 2 only English, which the
        // French lookups below rely on.
        TestDatabase.exec("INSERT INTO CO_APP VALUES (1, 'POS')", "INSERT INTO CO_APP VALUES (2, 'BO')",
            "INSERT INTO CO_APP_I8 VALUES (1, 'en', 'Point of Sale')",
            "INSERT INTO CO_APP_I8 VALUES (1, 'fr', 'Point de vente')",
            "INSERT INTO CO_APP_I8 VALUES (2, 'en', 'Back Office')");
        dao = TestDatabase.dao(ApplicationFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getAllGivesTheNamesInTheBestMatchLocale() throws Exception {
        List<String> names = new ArrayList<String>();
        for (Application app : dao.getAll(Locale.US)) {
            assertEquals(new Locale("en"), app.getLocale());
            names.add(app.getApplicationID() + " " + app.getDisplayName());
        }
        assertEquals(2, names.size());
        assertTrue(names.contains("1 Point of Sale") && names.contains("2 Back Office"));
        // Only application 1 has a French row, so a French request gives one application rather
        // than falling back to English for application 2.
        assertEquals(1, dao.getAll(Locale.FRANCE).size());
    }

    @Test
    public void getByIdMatchesLanguageAndFallsBackToTheDefault() throws Exception {
        assertEquals("Point de vente", dao.getById(Locale.CANADA_FRENCH, 1).getDisplayName());
        // German is matched to the default English; French is supported, so application 2, which
        // has no French row, gives null rather than its English name.
        assertEquals("Point of Sale", dao.getById(Locale.GERMAN, 1).getDisplayName());
        assertNull(dao.getById(Locale.FRENCH, 2));
        assertNull(dao.getById(Locale.ENGLISH, 9));
    }

    @Test
    public void aFailedStatementGivesADataExceptionWithItsCause() throws Exception {
        // Dropping the localization table makes the DAO's query fail inside the call.
        TestDatabase.exec("DROP TABLE CO_APP_I8");
        try {
            dao.getAll(Locale.ENGLISH);
            fail("expected a DataException");
        } catch (DataException e) {
            assertNotNull(e.getCause());
        }
    }
}
