/*
 * Seeds two tax groups, one with English and French text and one with English only. It checks that
 * TaxGroupFacadeIfc returns a group, with its receipt print code and record timestamps, only when
 * the group has text in the requested language. A country locale such as fr_CA falls back to its
 * language.
 */
package oracle.retail.stores.persistence.dao.tax;

import static org.junit.Assert.*;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class TaxGroupDAOTest {

    private TaxGroupFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // The columns are group id, receipt print code, creation timestamp and last modified
        // timestamp; group 2 leaves both timestamps null.
        TestDatabase.exec("INSERT INTO CO_GP_TX_ITM VALUES (1, 5, TIMESTAMP '2020-01-01 00:00:00', TIMESTAMP '2020-06-01 00:00:00')",
            "INSERT INTO CO_GP_TX_ITM VALUES (2, 6, NULL, NULL)",
            "INSERT INTO CO_GP_TX_ITM_I8 VALUES (1, 'en', 'Food', 'Groceries')", "INSERT INTO CO_GP_TX_ITM_I8 VALUES (1, 'fr', 'Alimentation', 'Epicerie')",
            "INSERT INTO CO_GP_TX_ITM_I8 VALUES (2, 'en', 'General', 'Other goods')");
        dao = TestDatabase.dao(TaxGroupFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByIdGivesTheGroupInTheBestMatchLocale() throws Exception {
        TaxGroup group = dao.getById(1, Locale.CANADA_FRENCH);
        // The group reports the locale of the matched text, plain fr.
        assertEquals("1/Alimentation/Epicerie/5/fr", group.getTaxGroupID() + "/" + group.getTaxGroupName() + "/"
            + group.getTaxGroupDescription() + "/" + group.getReceiptPrintCode() + "/" + group.getLocale());
        assertEquals(Timestamp.valueOf("2020-01-01 00:00:00"), group.getRecordCreationTimestamp());
        assertEquals(Timestamp.valueOf("2020-06-01 00:00:00"), group.getRecordLastModifiedTimestamp());
        // Group 2 has no French text, so it is not returned.
        assertNull(dao.getById(2, Locale.FRENCH));
    }

    @Test
    public void getAllGivesTheGroupsWithTextInTheLocale() throws Exception {
        List<String> names = new ArrayList<String>();
        for (TaxGroup group : dao.getAll(Locale.US)) {
            names.add(group.getTaxGroupID() + " " + group.getTaxGroupName());
        }
        assertEquals(2, names.size());
        assertTrue(names.contains("1 Food") && names.contains("2 General"));
        assertEquals(1, dao.getAll(Locale.FRENCH).size());
    }
}
