/*
 * Checks the reason code DAO against a reset test database holding a "Return" code list for store
 * 04241 (entries 10 and 20) and for CORP (entry 30), with English and French entry texts. One test
 * reads a whole list for a store and flattens each entry into a slash-joined string of all its
 * fields. The other reads one description and shows that the store's own text is used first, and
 * the CORP text only when the store lacks the entry.
 */
package oracle.retail.stores.persistence.dao.reasoncode;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class ReasonCodeDAOTest {

    private ReasonCodeFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // The columns after the entry code are the default flag, sort index, enabled flag and
        // numeric flag, as the expected strings show; entry 10 is the store's default.
        TestDatabase.exec("INSERT INTO ID_LU_CD VALUES ('04241', 'Return', 'Returns', '10', 'Y', 1, 'Y', 'N', NULL)",
            "INSERT INTO ID_LU_CD VALUES ('04241', 'Return', 'Returns', '20', 'N', 2, 'N', 'N', NULL)",
            "INSERT INTO ID_LU_CD VALUES ('CORP', 'Return', 'Returns', '30', 'N', 3, 'Y', 'N', NULL)",
            "INSERT INTO ID_LU_CD_I8 VALUES ('04241', 'Return', 'Returns', '10', 'en', 'Damaged')",
            "INSERT INTO ID_LU_CD_I8 VALUES ('04241', 'Return', 'Returns', '10', 'fr', 'Abime')",
            "INSERT INTO ID_LU_CD_I8 VALUES ('04241', 'Return', 'Returns', '20', 'en', 'Wrong size')",
            "INSERT INTO ID_LU_CD_I8 VALUES ('CORP', 'Return', 'Returns', '10', 'en', 'Defective')",
            "INSERT INTO ID_LU_CD_I8 VALUES ('CORP', 'Return', 'Returns', '30', 'en', 'Unwanted')");
        dao = TestDatabase.dao(ReasonCodeFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByCodeListGivesTheStoresEntriesInTheLocale() throws Exception {
        List<String> codes = new ArrayList<String>();
        // Only the store's entries 10 and 20 are listed; CORP's entry 30 is not.
        for (ReasonCode code : dao.getByCodeList("04241", "Return", Locale.US)) {
            codes.add(code.getStoreId() + "/" + code.getCodeListDescription() + "/" + code.getCodeListGroup() + "/" + code.getEntryCode() + "/"
                + code.getCodeEntryDescription() + "/" + code.getDefaultEntryFlag() + "/" + code.getEntrySortIndex() + "/"
                + code.getEntryEnabledFlag() + "/" + code.getNumericCodesFlag() + "/" + code.getLocale());
        }
        assertEquals(2, codes.size());
        assertTrue(codes.toString(), codes.contains("04241/Return/Returns/10/Damaged/Y/1/Y/N/en")
            && codes.contains("04241/Return/Returns/20/Wrong size/N/2/N/N/en"));
        // Entry 20 has no French text, so only entry 10 is listed.
        assertEquals(1, dao.getByCodeList("04241", "Return", Locale.FRENCH).size());
    }

    @Test
    public void getDescriptionTakesTheStoresOwnEntryElseTheCorporateOne() throws Exception {
        assertEquals("Damaged", dao.getDescriptionByCodeListAndEntryCode("04241", "Return", "10", Locale.ENGLISH));
        assertEquals("Abime", dao.getDescriptionByCodeListAndEntryCode("04241", "Return", "10", Locale.FRENCH));
        // The store has no entry 30, so the CORP text is used.
        assertEquals("Unwanted", dao.getDescriptionByCodeListAndEntryCode("04241", "Return", "30", Locale.US));
        // CORP's entry 30 has only English text, so French gives null.
        assertNull(dao.getDescriptionByCodeListAndEntryCode("04241", "Return", "30", Locale.FRENCH));
        assertNull(dao.getDescriptionByCodeListAndEntryCode("04241", "Return", "40", Locale.ENGLISH));
    }
}
