/*
 * Checks merchandise classification reads, which join base rows with per-locale descriptions. The
 * tests show that the returned timestamps come from the localized row, not the base row. A1 has
 * English and French rows, while B2 has English only. Base rows carry 2025 timestamps, and only
 * A1's English row carries 2026 timestamps.
 */
package oracle.retail.stores.persistence.dao.merchandiseclassification;

import static org.junit.Assert.*;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class MerchandiseClassificationDAOTest {

    private MerchandiseClassificationFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec("INSERT INTO LU_CD_STRC_MR VALUES ('A1', 'Apparel', TIMESTAMP '2025-05-05 05:00:00', NULL)",
            "INSERT INTO LU_CD_STRC_MR VALUES ('B2', 'Books', NULL, TIMESTAMP '2025-06-06 06:00:00')",
            "INSERT INTO LU_CD_STRC_MR_I8 VALUES ('A1', 'en', 'Apparel', TIMESTAMP '2026-01-02 10:00:00', TIMESTAMP '2026-03-04 11:00:00')",
            "INSERT INTO LU_CD_STRC_MR_I8 VALUES ('A1', 'fr', 'Vetements', NULL, NULL)",
            "INSERT INTO LU_CD_STRC_MR_I8 VALUES ('B2', 'en', 'Books', NULL, NULL)");
        dao = TestDatabase.dao(MerchandiseClassificationFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByIdGivesTheClassificationInTheBestMatchLocale() throws Exception {
        // en_US falls back to the en row, and the locale reported is en.
        MerchandiseClassification classification = dao.getById("A1", Locale.US);
        assertEquals("A1 Apparel en", classification.getId() + " " + classification.getDescription() + " " + classification.getLocale());
        // These are the 2026 values from A1's en row. The base row's 2025 creation timestamp is
        // not used.
        assertEquals(Timestamp.valueOf("2026-01-02 10:00:00").getTime(), classification.getRecordCreationTimestamp().getTime());
        assertEquals(Timestamp.valueOf("2026-03-04 11:00:00").getTime(), classification.getRecordLastModifiedTimestamp().getTime());
        assertEquals("Vetements", dao.getById("A1", Locale.FRANCE).getDescription());
        // B2 has no French row, so the result is null rather than the English text.
        assertNull(dao.getById("B2", Locale.FRENCH));
    }

    @Test
    public void getAllGivesTheClassificationsOfTheLocale() throws Exception {
        List<String> all = new ArrayList<String>();
        // en_GB falls back to the en rows, so both classifications are returned. Their order is
        // not asserted, so the test checks them with contains.
        for (MerchandiseClassification classification : dao.getAll(Locale.UK)) {
            all.add(classification.getId() + " " + classification.getDescription());
        }
        assertEquals(2, all.size());
        assertTrue(all.contains("A1 Apparel") && all.contains("B2 Books"));
        // Only A1 has a French row, so the French list holds one classification.
        assertEquals(1, dao.getAll(Locale.FRENCH).size());
    }

    @Test
    public void getAllGivesTheTimestampsOfTheLocalizedRow() throws Exception {
        // A1's French row has null timestamps. Both come back null even though the base row has a
        // creation timestamp.
        MerchandiseClassification classification = dao.getAll(Locale.FRENCH).iterator().next();
        assertNull(classification.getRecordCreationTimestamp());
        assertNull(classification.getRecordLastModifiedTimestamp());
    }
}
