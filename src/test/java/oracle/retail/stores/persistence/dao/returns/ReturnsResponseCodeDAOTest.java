/*
 * Checks the returns response code DAO on codes 10 and 20, which have short and long descriptions,
 * with French only for code 10. Reads with a locale give one code in the best-matching language,
 * or null. The read by code alone loads short texts for every locale, and getAll returns a
 * locale's codes ordered by code.
 */
package oracle.retail.stores.persistence.dao.returns;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class ReturnsResponseCodeDAOTest {

    private static final Locale EN = new Locale("en");
    private static final Locale FR = new Locale("fr");

    private ReturnsResponseCodeFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // The columns are code, type, priority and editable flag; code 20 is not editable.
        TestDatabase.exec("INSERT INTO RM_RSPS_RC VALUES (10, 'Authorization', 1, 1)",
            "INSERT INTO RM_RSPS_RC VALUES (20, 'Denial', 2, 0)",
            "INSERT INTO RM_RSPS_RC_I8 VALUES (10, 'en', 'Approved', 'Return approved')",
            "INSERT INTO RM_RSPS_RC_I8 VALUES (10, 'fr', 'Accepte', 'Retour accepte')",
            "INSERT INTO RM_RSPS_RC_I8 VALUES (20, 'en', 'Denied', 'Return denied')");
        dao = TestDatabase.dao(ReturnsResponseCodeFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByCodeAndLocaleGivesTheCodeInTheBestMatch() throws Exception {
        ReturnsResponseCode code = dao.getByCode(10, Locale.FRANCE);
        assertEquals(FR, code.getLocale());
        assertEquals("Authorization", code.getTypeString());
        assertEquals(1, code.getPriority());
        assertTrue(code.isEditable());
        // The code and short description are joined by two spaces.
        assertEquals("10  Accepte", code.getCodeAndDescription());
        assertEquals("Retour accepte", code.getLongDescription());
        // There is no French row for code 20, so the result is null.
        assertNull(dao.getByCode(20, FR));
    }

    @Test
    public void getByCodeGivesTheDescriptionsInEverySupportedLocale() throws Exception {
        ReturnsResponseCode code = dao.getByCode(10);
        // Without a locale the code reports English, and the long description is the English one.
        assertEquals(EN, code.getLocale());
        assertEquals("Approved", code.getShortDescription(EN));
        assertEquals("Accepte", code.getShortDescription(FR));
        assertEquals("Return approved", code.getLongDescription());
        assertFalse(dao.getByCode(20).isEditable());
        // An unknown code gives null here, not an empty object.
        assertNull(dao.getByCode(30));
    }

    @Test
    public void getAllGivesTheCodesOfTheLocaleInCodeOrder() throws Exception {
        List<String> codes = new ArrayList<String>();
        for (ReturnsResponseCode code : dao.getAll(Locale.US)) {
            codes.add(code.getCodeAndDescription());
        }
        assertEquals("[10  Approved, 20  Denied]", codes.toString());
        // Only code 10 has French text.
        assertEquals(1, dao.getAll(FR).size());
    }
}
