/*
 * Tests the permanent price change DAO over three events of store 04241: event 1 with two items,
 * event 2 with an unknown price-item type code, and event 3 with a start that has already passed.
 * A read by id returns a header with its amounts and items, named in the best-match locale. Search
 * applies store, id, name, item, type and start-date filters taken from a criteria object. The ids
 * helpers turn results into ordered id lists, so each search assertion also fixes the order of
 * results.
 */
package oracle.retail.stores.persistence.dao.pricechange;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class PermanentPriceChangeDAOTest {

    private PriceChangeFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec(
            "INSERT INTO CO_EV (ID_EV, ID_STR_RT, TY_EV, SC_EV, TS_EV_PL_EF, TS_EV_PL_EP) VALUES (1, '04241', 'PPC', 'Open', TIMESTAMP '2090-01-01 00:00:00', NULL)",
            "INSERT INTO CO_EV (ID_EV, ID_STR_RT, TY_EV, SC_EV, TS_EV_PL_EF, TS_EV_PL_EP) VALUES (2, '04241', 'PPC', 'Open', TIMESTAMP '2095-01-01 00:00:00', NULL)",
            "INSERT INTO CO_EV (ID_EV, ID_STR_RT, TY_EV, SC_EV, TS_EV_PL_EF) VALUES (3, '04241', 'PPC', 'Open', TIMESTAMP '2000-01-01 00:00:00')",
            "INSERT INTO CO_EV_I8 VALUES (1, '04241', 'en', 'Spring Sale', 'Spring')",
            "INSERT INTO CO_EV_I8 VALUES (1, '04241', 'fr', 'Soldes', 'Printemps')",
            "INSERT INTO CO_EV_I8 VALUES (2, '04241', 'en', 'Summer Sale', 'Summer')",
            "INSERT INTO CO_EV_I8 VALUES (3, '04241', 'en', 'Old Sale', 'Past')",
            "INSERT INTO MA_PRC_ITM (ID_EV, ID_STR_RT, TY_PRC_MNT, UN_PRI_EV, ID_PRCGP) VALUES (1, '04241', 'PPC', 5, 7)",
            "INSERT INTO MA_PRC_ITM (ID_EV, ID_STR_RT, TY_PRC_MNT) VALUES (2, '04241', 'XX')",
            "INSERT INTO MA_PRC_ITM (ID_EV, ID_STR_RT, TY_PRC_MNT) VALUES (3, '04241', 'PPC')",
            "INSERT INTO TR_CHN_PRN_PRC (ID_EV, ID_STR_RT, MO_CHN_PRN_UN_PRC, TY_CHN_PRN_UN_PRC) VALUES (1, '04241', 2.50, 'AMT')",
            "INSERT INTO TR_CHN_PRN_PRC (ID_EV, ID_STR_RT) VALUES (2, '04241')",
            "INSERT INTO TR_CHN_PRN_PRC (ID_EV, ID_STR_RT) VALUES (3, '04241')",
            "INSERT INTO AS_ITM (ID_ITM) VALUES ('I1')", "INSERT INTO AS_ITM (ID_ITM) VALUES ('I2')",
            "INSERT INTO AS_ITM_I8 (ID_ITM, LCL, DE_ITM) VALUES ('I1', 'en', 'Shirt')",
            "INSERT INTO AS_ITM_I8 (ID_ITM, LCL, DE_ITM) VALUES ('I2', 'en', 'Hat')",
            "INSERT INTO ID_IDN_PS (ID_ITM_POS, ID_ITM, ID_STR_RT) VALUES ('I1', 'I1', '04241')",
            "INSERT INTO ID_IDN_PS (ID_ITM_POS, ID_ITM, ID_STR_RT) VALUES ('I2', 'I2', '04241')",
            "INSERT INTO AS_ITM_RTL_STR VALUES ('I1', '04241')", "INSERT INTO AS_ITM_RTL_STR VALUES ('I2', '04241')",
            "INSERT INTO MA_ITM_PRN_PRC_ITM (ID_EV, ID_STR_RT, ID_ITM, MO_OVRD_PRC, ID_TMPLT_LB) VALUES (1, '04241', 'I1', 9.99, 'T1')",
            "INSERT INTO MA_ITM_PRN_PRC_ITM (ID_EV, ID_STR_RT, ID_ITM) VALUES (1, '04241', 'I2')",
            "INSERT INTO MA_ITM_PRN_PRC_ITM (ID_EV, ID_STR_RT, ID_ITM) VALUES (2, '04241', 'I2')",
            "INSERT INTO MA_ITM_PRN_PRC_ITM (ID_EV, ID_STR_RT, ID_ITM) VALUES (3, '04241', 'I2')");
        // Fetched under the permanent bean key but used through the shared price change interface.
        dao = TestDatabase.dao(PermanentPriceChangeFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByIdGivesTheHeaderWithItsItemsInTheBestMatchLocale() throws Exception {
        PriceChange pc = dao.getById("04241", 1, Locale.US);
        // The long id is the store id followed by the event id, here 04241 and 001.
        assertEquals("04241001", pc.getLongId());
        assertEquals("Spring Sale", pc.getName());
        assertEquals(EventType.PERMANENT_PRICE_CHANGE, pc.getType());
        // The amount and its type code come from event 1's TR_CHN_PRN_PRC row; the priority and
        // pricing group come from its MA_PRC_ITM row.
        assertEquals(new BigDecimal("2.50"), pc.getSaleUnitAmt());
        assertEquals("AMT", pc.getSaleUnitAmtTypeCode());
        assertEquals(5, pc.getPriority());
        assertEquals(Integer.valueOf(7), pc.getPricingGroupID());
        assertEquals(2, pc.getPriceChangeItems().size());
        // fr_CA has no row of its own and falls back to the fr name.
        assertEquals("Soldes", dao.getById("04241", 1, Locale.CANADA_FRENCH).getName());
        // The event id alone does not find event 1 under another store.
        assertNull(dao.getById("04242", 1, Locale.US));
    }

    @Test
    public void anUnknownTypeCodeReadsAsUndefined() throws Exception {
        // Event 2's price-item type code XX maps to UNDEFINED, as do an unknown ordinal and a null
        // descriptor.
        assertEquals(EventType.UNDEFINED, dao.getById("04241", 2, Locale.US).getType());
        assertEquals(EventType.TEMPORARY_PRICE_CHANGE, EventType.getTypeFromOrdinal(EventType.EVENT_TYPE_TEMPORARY_PRICE_CHANGE));
        assertEquals(EventType.UNDEFINED, EventType.getTypeFromOrdinal(99));
        assertEquals(EventType.UNDEFINED, EventType.getTypeFromDescriptor(null));
    }

    @Test
    public void searchFiltersTheFutureEventsOfAStore() throws Exception {
        // Event 3 has already started and is left out even when only the store is given.
        assertEquals(ids(1, 2), ids(search(null, "04241", null, null)));
        assertEquals(ids(2), ids(search("04241002", null, null, null)));
        // Name and item filters ignore case: spring finds Spring Sale and i1 finds item I1.
        assertEquals(ids(1), ids(search(null, "04241", "spring", null)));
        assertEquals(ids(1), ids(search(null, "04241", null, "i1")));
        assertEquals(ids(), ids(search(null, "04242", null, null)));
        // MID falls between the starts of events 1 and 2, so each start-date bound keeps one of
        // them.
        Date mid = Timestamp.valueOf("2092-01-01 00:00:00");
        PriceChangeSearchCriteria criteria = criteria(null, "04241");
        // Event 2 still passes the permanent type filter even though its price-item type code is
        // XX.
        criteria.setType(EventType.PERMANENT_PRICE_CHANGE);
        criteria.setStartDateLaterThan(mid);
        assertEquals(ids(2), ids(dao.search(criteria)));
        criteria = criteria(null, "04241");
        criteria.setStartDateBefore(mid);
        assertEquals(ids(1), ids(dao.search(criteria)));
        criteria = criteria(null, "04241");
        criteria.setType(EventType.TEMPORARY_PRICE_CHANGE);
        // No event here is temporary, so the temporary type finds none.
        assertEquals(ids(), ids(dao.search(criteria)));
    }

    @Test
    public void aShortIdStandsForTheStoreAndALongIdOfAnotherStoreFindsNothing() throws Exception {
        PriceChangeSearchCriteria criteria = criteria("04241", null);
        // A five-character id with no store acts as the store id. A second run gives the same ids
        // and the store id stays null, so search does not write the store back into the criteria.
        assertEquals(ids(1, 2), ids(dao.search(criteria)));
        assertEquals(ids(1, 2), ids(dao.search(criteria)));
        assertNull(criteria.getStoreId());
        criteria = criteria(null, "04241");
        assertEquals(ids(1, 2), ids(dao.search(criteria)));
        assertEquals(ids(1, 2), ids(dao.search(criteria)));
        // With the store set, id 042 still finds both events, while 043 and another store's long
        // id find none.
        assertEquals(ids(1, 2), ids(dao.search(criteria("042", "04241"))));
        assertEquals(ids(), ids(dao.search(criteria("043", "04241"))));
        assertEquals(ids(), ids(dao.search(criteria("04242001", "04241"))));
        // The store id followed by two letters also finds both events.
        assertEquals(ids(1, 2), ids(dao.search(criteria("04241AB", null))));
        String longId = dao.getById("04241", 2, Locale.US).getLongId();
        // The long id read back from getById finds exactly that event.
        assertEquals(ids(2), ids(dao.search(criteria(longId, null))));
    }

    @Test
    public void itemsAreReadForTheEventAndStore() throws Exception {
        List<String> items = new ArrayList<String>();
        for (PriceChangeItem item : dao.getAllItemsByPriceChangeId("04241", 1, Locale.US)) {
            items.add(item.getItemId() + " " + item.getItemDescription());
        }
        // Event 1's two items come back with their English descriptions.
        assertTrue(items.contains("I1 Shirt") && items.contains("I2 Hat") && items.size() == 2);
        assertTrue(dao.getAllItemsByPriceChangeId("04242", 1, Locale.US).isEmpty());
        PriceChangeItem item = dao.getItemById("04241", 1, "I1", Locale.US);
        assertEquals(new BigDecimal("9.99"), item.getPriceOverrideAmt());
        assertEquals("T1", item.getTemplateId());
        // I1 is not an item of event 2, so the item lookup gives null.
        assertNull(dao.getItemById("04241", 2, "I1", Locale.US));
    }

    private PriceChangeSearchCriteria criteria(String id, String storeId) {
        // Each criteria object asks for Locale.US; id and store id may each be null.
        PriceChangeSearchCriteria criteria = new PriceChangeSearchCriteria();
        criteria.setId(id);
        criteria.setStoreId(storeId);
        criteria.setLocale(Locale.US);
        return criteria;
    }

    private List<PriceChangeHeader> search(String id, String storeId, String name, String itemId) throws Exception {
        PriceChangeSearchCriteria criteria = criteria(id, storeId);
        criteria.setName(name);
        criteria.setItemId(itemId);
        // Copies the search result into a list, which ids then reads in iteration order.
        return new ArrayList<PriceChangeHeader>(dao.search(criteria));
    }

    private static List<Integer> ids(Integer... ids) {
        // Builds an expected id list; with no arguments the list is empty.
        return Arrays.asList(ids);
    }

    private static List<Integer> ids(Iterable<PriceChangeHeader> headers) {
        List<Integer> ids = new ArrayList<Integer>();
        for (PriceChangeHeader header : headers) {
            ids.add(header.getId());
        }
        return ids;
    }
}
