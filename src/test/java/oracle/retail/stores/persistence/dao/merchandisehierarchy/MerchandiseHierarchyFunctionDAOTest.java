/*
 * Tests the merchandise hierarchy function DAO against a reset database in which function 1 has
 * English and French names and function 2 has only an English name. setUp reseeds the tables and
 * fetches the DAO by its bean key before each test, so no state carries over between tests.
 */
package oracle.retail.stores.persistence.dao.merchandisehierarchy;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class MerchandiseHierarchyFunctionDAOTest {

    private MerchandiseHierarchyFunctionFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec("INSERT INTO CO_MRHRC_FNC VALUES (1, 'Merch', NULL, NULL)",
            "INSERT INTO CO_MRHRC_FNC VALUES (2, 'Fin', NULL, NULL)",
            "INSERT INTO CO_MRHRC_FNC_I8 VALUES (1, 'en', 'Merchandise')",
            "INSERT INTO CO_MRHRC_FNC_I8 VALUES (1, 'fr', 'Marchandise')",
            "INSERT INTO CO_MRHRC_FNC_I8 VALUES (2, 'en', 'Finance')");
        dao = TestDatabase.dao(MerchandiseHierarchyFunctionFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByIdGivesTheFunctionInTheBestMatchLocale() throws Exception {
        // There is no fr_FR row, so the lookup falls back to the plain fr row and reports that
        // language-only locale.
        MerchandiseHierarchyFunction function = dao.getById(1, Locale.FRANCE);
        assertEquals(1, function.getFunctionId());
        assertEquals("Marchandise", function.getFunctionName());
        assertEquals(new Locale("fr"), function.getLocale());
        assertEquals("Finance", dao.getById(2, Locale.US).getFunctionName());
        // Function 2 has no French row and the lookup does not fall back to English, so the result
        // is null.
        assertNull(dao.getById(2, Locale.FRENCH));
    }

    @Test
    public void getAllGivesTheFunctionsOfTheLocale() throws Exception {
        List<String> names = new ArrayList<String>();
        for (MerchandiseHierarchyFunction function : dao.getAll(Locale.UK)) {
            names.add(function.getFunctionId() + " " + function.getFunctionName());
        }
        assertEquals(2, names.size());
        assertTrue(names.contains("1 Merchandise") && names.contains("2 Finance"));
        // The French list holds only function 1, the one function with a fr row.
        assertEquals(1, dao.getAll(Locale.FRENCH).size());
    }
}
