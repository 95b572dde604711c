/*
 * Checks the PLU item DAO, which finds a store's POS identifier rows and attaches each item with
 * its localized text, department, manufacturer, stock attributes, image and classifications. The
 * data makes the POS id and the item id overlap: in store S1, POS id I1 points to item I3, while
 * item I1 has POS id P1. Store S2 has its own P1 row for I1. The search tests push each criterion
 * through the unpaged search, the paged search and the count, and require all three to agree.
 */
package oracle.retail.stores.persistence.dao.item;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.TestDatabase;
import oracle.retail.stores.utility.PagedList;

import org.junit.Before;
import org.junit.Test;

public class PluItemDAOTest {

    private PluItemFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec(
            "INSERT INTO AS_ITM (ID_ITM, ID_DPT_POS, TY_ITM, LU_KT_ST, ID_MF, FL_ITM_DSC) VALUES ('I1', 'D1', 'STCK', '0', 1, 1)",
            "INSERT INTO AS_ITM (ID_ITM, ID_DPT_POS, TY_ITM, LU_KT_ST, ID_MF) VALUES ('I2', 'D1', 'STCK', '1', 2)",
            "INSERT INTO AS_ITM (ID_ITM, ID_DPT_POS, TY_ITM, LU_KT_ST) VALUES ('I3', 'D2', 'SRVC', '0')",
            "INSERT INTO AS_ITM_I8 (ID_ITM, LCL, DE_ITM, DE_ITM_SHRT) VALUES ('I1', 'en', 'Blue shirt', 'Shirt')",
            "INSERT INTO AS_ITM_I8 (ID_ITM, LCL, DE_ITM, DE_ITM_SHRT) VALUES ('I1', 'fr', 'Chemise bleue', 'Chemise')",
            "INSERT INTO AS_ITM_I8 (ID_ITM, LCL, DE_ITM) VALUES ('I2', 'en', 'Red shirt')",
            "INSERT INTO AS_ITM_I8 (ID_ITM, LCL, DE_ITM) VALUES ('I2', 'fr', 'Chemise rouge')",
            "INSERT INTO AS_ITM_I8 (ID_ITM, LCL, DE_ITM) VALUES ('I3', 'en', 'Repair')",
            "INSERT INTO PA_MF_I8 VALUES (1, 'en', 'Acme')", "INSERT INTO PA_MF_I8 VALUES (2, 'en', 'Bolt')",
            "INSERT INTO ID_DPT_PS_I8 VALUES ('D1', 'fr', 'Vetements')",
            "INSERT INTO ID_IDN_PS (ID_ITM_POS, ID_STR_RT, ID_ITM, ID_ITM_MF_UPC, FL_MDFR_RT_PRC, FL_KY_PRH_QTY, FL_RTN_PRH) VALUES ('P1', 'S1', 'I1', 'U1', 'Y', '1', '0')",
            "INSERT INTO ID_IDN_PS (ID_ITM_POS, ID_STR_RT, ID_ITM) VALUES ('P2', 'S1', 'I2')",
            "INSERT INTO ID_IDN_PS (ID_ITM_POS, ID_STR_RT, ID_ITM) VALUES ('I1', 'S1', 'I3')",
            "INSERT INTO ID_IDN_PS (ID_ITM_POS, ID_STR_RT, ID_ITM) VALUES ('P1', 'S2', 'I1')",
            "INSERT INTO AS_ITM_STK VALUES ('I1', 'BLU', 'M', 'ST1', 'EA')", "INSERT INTO AS_ITM_STK VALUES ('I2', 'RED', 'L', 'ST2', 'KG')",
            "INSERT INTO CO_UOM_I8 VALUES ('EA', 'en', 'Each', NULL)", "INSERT INTO CO_UOM_I8 VALUES ('EA', 'fr', 'Chacun', NULL)",
            "INSERT INTO AS_ITM_IMG VALUES ('I1', X'0102', 'img/i1.png')",
            "INSERT INTO AS_ITM_STRC_ASC VALUES ('I1', 'C1')");
        dao = TestDatabase.dao(PluItemFacadeIfc.DAO_BEAN_KEY);
    }

    /**
     * Turns results into "posItemID/itemID" strings in result order, so tests can assert the order
     * or sort the list first.
     */
    private static List<String> keys(Collection<PluItem> items) {
        List<String> keys = new ArrayList<String>();
        for (PluItem item : items) {
            keys.add(item.getPosItemID() + "/" + item.getItemID());
        }
        return keys;
    }

    @Test
    public void getByIdGivesTheStoresPluItemWithItsItemImageAndClassifications() throws Exception {
        // The arguments are store, item id, POS id and locale. fr_FR resolves to the fr item and
        // department rows.
        PluItem plu = dao.getById("S1", "I1", "P1", Locale.FRANCE);
        assertEquals("S1", plu.getStoreID());
        assertEquals("U1", plu.getUPC());
        // The flag columns inserted as 'Y', '1' and '0' read back as price modifiable, quantity
        // not modifiable and return eligible.
        assertTrue(plu.isPriceModifiable() && !plu.isQuantityModifiable() && plu.isReturnEligible());
        Item item = plu.getItem();
        assertEquals("Chemise bleue", item.getLongDescription());
        assertEquals("Vetements", item.getPosDept().getPosDepartmentName());
        // The English manufacturer name comes from the PA_MF_I8 row for ID_MF 1.
        assertEquals("Acme", dao.getById("S1", "I1", "P1", Locale.ENGLISH).getItem().getManufacturer());
        assertTrue(item.isDiscountable());
        assertEquals("img/i1.png", item.getImageLocation());
        // The image blob inserted as X'0102' reads back as the bytes 1 and 2.
        assertArrayEquals(new byte[] {1, 2}, item.getImageBlob());
        assertEquals(Arrays.asList("C1"), item.getMerchandiseClassifications());
        // With the ids swapped, no S1 row has item P1 and POS id I1. The POS I1 row points to I3,
        // so the result is null.
        assertNull(dao.getById("S1", "P1", "I1", Locale.FRANCE));
    }

    @Test
    public void getByItemNumberPrefersTheAskedIdentifierThenTheOther() throws Exception {
        // With a null preference, "i1" first matches POS id I1 case-insensitively and gives item
        // I3. With "ID_ITM", the item id is tried first and gives POS id P1.
        assertEquals("I3", dao.getByItemNumber("S1", "i1", Locale.ENGLISH, null).getItemID());
        assertEquals("P1", dao.getByItemNumber("S1", "I1", Locale.ENGLISH, "ID_ITM").getPosItemID());
        // No POS id is "I2", so the lookup falls back to item id I2 and finds POS id P2.
        assertEquals("P2", dao.getByItemNumber("S1", "I2", Locale.ENGLISH, null).getPosItemID());
        // No item id is "P2", so the lookup falls back to POS id P2, and the row is found even
        // with an empty store id.
        assertEquals("I2", dao.getByItemNumber("", "P2", Locale.ENGLISH, "ID_ITM").getItemID());
        try {
            // An empty item number is rejected with a DataException rather than returning null.
            dao.getByItemNumber("S1", "", Locale.ENGLISH, null);
            fail("expected a DataException");
        } catch (DataException expected) {
        }
    }

    @Test
    public void getByPosItemIdGivesTheStoresItemsForThePosId() throws Exception {
        // S2's P1 row is excluded by the store id, and store S3 has no rows, so its result is
        // empty.
        assertEquals(Arrays.asList("P1/I1"), keys(dao.getByPosItemId("S1", "P1", Locale.ENGLISH)));
        assertTrue(dao.getByPosItemId("S3", "P1", Locale.ENGLISH).isEmpty());
    }

    @Test
    public void getByPosItemIdsAndGetByItemIdsGiveTheItemsInTheOrderAsked() throws Exception {
        // Results follow the order of the array given, not id order. Item I3 is reached through
        // the POS I1 row, which gives "I1/I3".
        assertEquals(Arrays.asList("P2/I2", "P1/I1"), keys(dao.getByPosItemIds("S1", new String[] {"P2", "P1"}, Locale.FRENCH)));
        assertEquals(Arrays.asList("I1/I3", "P1/I1"), keys(dao.getByItemIds("S1", new String[] {"I3", "I1"}, Locale.ENGLISH)));
    }

    @Test
    public void searchGivesTheStoresMatchesOrderedByItemId() throws Exception {
        ItemSearchCriteria criteria = new ItemSearchCriteria(Locale.ENGLISH);
        // The leading * wildcard and the upper-case pattern still match "Blue shirt" and "Red
        // shirt". The results come back ordered by item id, I1 before I2.
        criteria.setDescription("*SHIRT");
        assertEquals(Arrays.asList("P1/I1", "P2/I2"), keys(dao.search("S1", criteria)));
    }

    @Test
    public void pagedSearchGivesOnePageFromTheOffsetAndTheTotal() throws Exception {
        // S1 has three matches in total. Offset 1 with size 1 gives one row, and offset 1 with
        // size 5 gives the two rows left.
        PagedList<PluItem> page = dao.search("S1", new ItemSearchCriteria(Locale.ENGLISH), 1, 1);
        assertEquals(1, page.getItems().size());
        assertEquals(3, page.getTotalResultCount());
        assertEquals(2, dao.search("S1", new ItemSearchCriteria(Locale.ENGLISH), 1, 5).getItems().size());
        // An offset past the end gives an empty page, but the total still reports all three
        // matches.
        page = dao.search("S1", new ItemSearchCriteria(Locale.ENGLISH), 5, 5);
        assertTrue(page.getItems().isEmpty());
        assertEquals(3, page.getTotalResultCount());
    }

    @Test
    public void countBySearchCountsTheStoresMatches() throws Exception {
        // Counts are per store: S1 has three rows, S2 one.
        assertEquals(3, dao.countBySearch("S1", new ItemSearchCriteria(Locale.ENGLISH)));
        assertEquals(1, dao.countBySearch("S2", new ItemSearchCriteria(Locale.ENGLISH)));
    }

    /**
     * Every search form gives the same matches: the rows the unpaged search returns, the paged
     * total and the count.
     */
    private void assertMatches(ItemSearchCriteria criteria, String... expected) throws Exception {
        List<String> found = keys(dao.search("S1", criteria));
        // The unpaged results are sorted, so the expected keys are listed alphabetically whatever
        // order the search uses.
        Collections.sort(found);
        assertEquals(Arrays.asList(expected), found);
        // A page of ten from offset 0 covers at most three matches, so its size must equal the
        // full match count.
        PagedList<PluItem> page = dao.search("S1", criteria, 0, 10);
        assertEquals(expected.length, page.getItems().size());
        assertEquals(expected.length, page.getTotalResultCount());
        assertEquals(expected.length, dao.countBySearch("S1", criteria));
    }

    /**
     * Builds full English criteria in constructor order. A null kit code becomes an empty list
     * rather than a null list.
     */
    private static ItemSearchCriteria criteria(String itemNumber, String description, String kitCode, String type,
            String manufacturer, String department, String color, String size, String style, String uom, String itemType) {
        List<String> kitCodes = kitCode == null ? new ArrayList<String>() : Arrays.asList(kitCode);
        return new ItemSearchCriteria(itemNumber, description, kitCodes, type, manufacturer, Locale.ENGLISH, department, color, size,
            style, uom, itemType);
    }

    @Test
    public void eachCriterionNarrowsEverySearch() throws Exception {
        // With no criteria set, all three S1 rows match.
        assertMatches(criteria(null, null, null, null, null, null, null, null, null, null, null), "I1/I3", "P1/I1", "P2/I2");
        assertMatches(criteria(null, "*shirt", null, null, null, null, null, null, null, null, null), "P1/I1", "P2/I2");
        // The item number "i1" matches both POS id I1 (item I3) and item id I1 (POS P1),
        // case-insensitively.
        assertMatches(criteria("i1", null, null, null, null, null, null, null, null, null, null), "I1/I3", "P1/I1");
        assertMatches(criteria("p*", null, null, null, null, null, null, null, null, null, null), "P1/I1", "P2/I2");
        // Kit code "1" matches only I2, whose LU_KT_ST is '1'.
        assertMatches(criteria(null, null, "1", null, null, null, null, null, null, null, null), "P2/I2");
        assertMatches(criteria(null, null, null, "SRVC", null, null, null, null, null, null, null), "I1/I3");
        // The type matches case-insensitively, so both SRVC and srvc find only I3.
        assertMatches(criteria(null, null, null, "srvc", null, null, null, null, null, null, null), "I1/I3");
        // "acm*" matches the English manufacturer name Acme of ID_MF 1, which only I1 has.
        assertMatches(criteria(null, null, null, null, "acm*", null, null, null, null, null, null), "P1/I1");
        assertMatches(criteria(null, null, null, null, null, "D1", null, null, null, null, null), "P1/I1", "P2/I2");
        // Color, size, style and unit of measure come from the stock rows: I1 is BLU, M, ST1, EA
        // and I2 is RED, L, ST2, KG.
        assertMatches(criteria(null, null, null, null, null, null, "RED", null, null, null, null), "P2/I2");
        assertMatches(criteria(null, null, null, null, null, null, null, "M", null, null, null), "P1/I1");
        assertMatches(criteria(null, null, null, null, null, null, null, null, "ST2", null, null), "P2/I2");
        assertMatches(criteria(null, null, null, null, null, null, null, null, null, "EA", null), "P1/I1");
        assertMatches(criteria(null, null, null, null, null, null, null, null, null, null, "SRVC"), "I1/I3");
        // Criteria combine: "*shirt" and D1 each match I1 and I2, and BLU keeps only I1.
        assertMatches(criteria(null, "*shirt", null, null, null, "D1", "BLU", null, null, null, null), "P1/I1");
    }

    @Test
    public void itemIdAndPosIdCriteriaMatchExactlyOrByWildcard() throws Exception {
        ItemSearchCriteria criteria = new ItemSearchCriteria(Locale.ENGLISH);
        // With the item id flag set, "i3" matches exactly and case-insensitively, and "I*" matches
        // all of I1, I2 and I3.
        criteria.setSearchByItemID(true);
        criteria.setItemID("i3");
        assertMatches(criteria, "I1/I3");
        criteria.setItemID("I*");
        assertMatches(criteria, "I1/I3", "P1/I1", "P2/I2");
        // The item id flag is cleared, so the POS id criterion applies alone. "P*" then matches P1
        // and P2 but not POS id I1.
        criteria.setSearchByItemID(false);
        criteria.setSearchByPosItemID(true);
        criteria.setPosItemID("p2");
        assertMatches(criteria, "P2/I2");
        criteria.setPosItemID("P*");
        assertMatches(criteria, "P1/I1", "P2/I2");
    }
}
