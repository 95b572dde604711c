/*
 * Checks the return lookup code DAO against a reset test database holding three RSN codes (one
 * disabled) and one TND code, with English and French names. Reads with a locale drop disabled
 * codes and codes without text in that locale. The read without a locale gives a map from enabled
 * names to ids, which is cached per code type, so rows added later are not seen.
 */
package oracle.retail.stores.persistence.dao.returns;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class ReturnLookupCodeDAOTest {

    private ReturnLookupCodeFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // The columns after the name are the sort index and the enabled flag: Wrong size sorts
        // before Damaged, and Old is disabled.
        TestDatabase.exec("INSERT INTO RM_LU_CD VALUES (1, 'RSN', 'Damaged', 2, 1)",
            "INSERT INTO RM_LU_CD VALUES (2, 'RSN', 'Wrong size', 1, 1)",
            "INSERT INTO RM_LU_CD VALUES (3, 'RSN', 'Old', 3, 0)",
            "INSERT INTO RM_LU_CD VALUES (1, 'TND', 'Cash', 1, 1)",
            "INSERT INTO RM_LU_CD_I8 VALUES (1, 'RSN', 'en', 'Damaged item')",
            "INSERT INTO RM_LU_CD_I8 VALUES (1, 'RSN', 'fr', 'Article abime')",
            "INSERT INTO RM_LU_CD_I8 VALUES (2, 'RSN', 'en', 'Wrong size')",
            "INSERT INTO RM_LU_CD_I8 VALUES (2, 'RSN', 'fr', 'Mauvaise taille')",
            "INSERT INTO RM_LU_CD_I8 VALUES (3, 'RSN', 'en', 'Too old')",
            "INSERT INTO RM_LU_CD_I8 VALUES (1, 'TND', 'fr', 'Especes')");
        dao = TestDatabase.dao(ReturnLookupCodeFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByCodeTypeAndLocaleGivesEnabledCodesInSortOrder() throws Exception {
        List<String> codes = new ArrayList<String>();
        // Canada French has no row of its own and takes the French texts.
        for (ReturnLookupCode code : dao.getByCodeType("RSN", Locale.CANADA_FRENCH)) {
            assertEquals(new Locale("fr"), code.getLocale());
            codes.add(code.getCodeId() + " " + code.getCodeName() + " " + code.getLocalizedCodeName() + " " + code.isEnabled());
        }
        // Sort index 1 puts code 2 first; code 3 is disabled and left out.
        assertEquals("[2 Wrong size Mauvaise taille true, 1 Damaged Article abime true]", codes.toString());
        // Cash has only French text, so English finds nothing.
        assertTrue(dao.getByCodeType("TND", Locale.ENGLISH).isEmpty());
    }

    @Test
    public void getByCodeTypeGivesEnabledNamesToIdsAndCachesThemPerType() throws Exception {
        TreeMap<String, Integer> codes = dao.getByCodeType("RSN");
        // The TreeMap orders by name; the disabled code Old is left out.
        assertEquals("{Damaged=1, Wrong size=2}", codes.toString());

        TestDatabase.exec("INSERT INTO RM_LU_CD VALUES (4, 'RSN', 'Late', 4, 1)");
        // A newly looked-up DAO returns the very same map, so the cache outlives the DAO instance
        // and the Late row is never read.
        assertSame(codes, TestDatabase.<ReturnLookupCodeFacadeIfc>dao(ReturnLookupCodeFacadeIfc.DAO_BEAN_KEY).getByCodeType("RSN"));
        assertEquals("{Cash=1}", dao.getByCodeType("TND").toString());
    }

    @Test
    public void getCodeGivesOneCodeEvenWhenDisabled() throws Exception {
        // Code 3 is disabled yet still returned.
        ReturnLookupCode code = dao.getCode("RSN", 3, Locale.UK);
        assertEquals("RSN", code.getCodeType());
        assertEquals("Too old", code.getLocalizedCodeName());
        assertFalse(code.isEnabled());
        assertEquals("Article abime", dao.getCode("RSN", 1, Locale.FRENCH).getLocalizedCodeName());
        // Code 3 has no French text, so the result is null.
        assertNull(dao.getCode("RSN", 3, Locale.FRENCH));
    }
}
