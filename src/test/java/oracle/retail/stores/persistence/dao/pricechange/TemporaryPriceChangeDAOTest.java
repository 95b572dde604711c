/*
 * Tests the temporary price change DAO over two events of store 04241. Event 1 has discount,
 * category, last-digit and template data plus English and French names, and event 2 has those
 * columns null. MID lies after event 1 ends and inside event 2's period, so the end-date filters
 * split the two events. Each test starts from the data reseeded in setUp.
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

public class TemporaryPriceChangeDAOTest {

    private static final Date MID = Timestamp.valueOf("2092-06-01 00:00:00");

    private PriceChangeFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec(
            "INSERT INTO CO_EV (ID_EV, ID_STR_RT, TY_EV, TS_EV_PL_EF, TS_EV_PL_EP) VALUES (1, '04241', 'TPC', TIMESTAMP '2090-01-01 00:00:00', TIMESTAMP '2091-01-01 00:00:00')",
            "INSERT INTO CO_EV (ID_EV, ID_STR_RT, TY_EV, TS_EV_PL_EF, TS_EV_PL_EP) VALUES (2, '04241', 'TPC', TIMESTAMP '2092-01-01 00:00:00', TIMESTAMP '2093-01-01 00:00:00')",
            "INSERT INTO CO_EV_I8 VALUES (1, '04241', 'en', 'Weekend', 'Two days')",
            "INSERT INTO CO_EV_I8 VALUES (1, '04241', 'fr', 'Fin de semaine', 'Deux jours')",
            "INSERT INTO CO_EV_I8 VALUES (2, '04241', 'en', 'Holiday', 'One week')",
            "INSERT INTO MA_PRC_ITM (ID_EV, ID_STR_RT, TY_PRC_MNT, UN_DG_LS_PRC, ID_TMPLT_LB) VALUES (1, '04241', 'TPC', '9', 'L1')",
            "INSERT INTO MA_PRC_ITM (ID_EV, ID_STR_RT, TY_PRC_MNT) VALUES (2, '04241', 'TPC')",
            "INSERT INTO TR_CHN_TMP_PRC VALUES (1, '04241', 1.25, 'PCT', 'SHOES')",
            "INSERT INTO TR_CHN_TMP_PRC VALUES (2, '04241', NULL, NULL, NULL)",
            "INSERT INTO AS_ITM (ID_ITM) VALUES ('I1')", "INSERT INTO AS_ITM (ID_ITM) VALUES ('I2')",
            "INSERT INTO AS_ITM_I8 (ID_ITM, LCL, DE_ITM) VALUES ('I1', 'en', 'Shoe')",
            "INSERT INTO AS_ITM_I8 (ID_ITM, LCL, DE_ITM) VALUES ('I1', 'fr', 'Chaussure')",
            "INSERT INTO AS_ITM_I8 (ID_ITM, LCL, DE_ITM) VALUES ('I2', 'en', 'Boot')",
            "INSERT INTO ID_IDN_PS (ID_ITM_POS, ID_ITM, ID_STR_RT) VALUES ('I1', 'I1', '04241')",
            "INSERT INTO ID_IDN_PS (ID_ITM_POS, ID_ITM, ID_STR_RT) VALUES ('I2', 'I2', '04241')",
            "INSERT INTO AS_ITM_RTL_STR VALUES ('I1', '04241')", "INSERT INTO AS_ITM_RTL_STR VALUES ('I2', '04241')",
            "INSERT INTO MA_ITM_TMP_PRC_CHN VALUES (1, '04241', 'I1', 3.00, 'T1')",
            "INSERT INTO MA_ITM_TMP_PRC_CHN VALUES (2, '04241', 'I2', NULL, NULL)");
        // Fetched under the temporary bean key and used through the shared price change interface,
        // as in the permanent test.
        dao = TestDatabase.dao(TemporaryPriceChangeFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByIdGivesTheTemporaryFieldsAndItems() throws Exception {
        // Both the French name and the item's French description are chosen from the fr_FR
        // request.
        PriceChange pc = dao.getById("04241", 1, Locale.FRANCE);
        assertEquals("Fin de semaine", pc.getName());
        assertEquals("04241001", pc.getLongId());
        assertEquals(EventType.TEMPORARY_PRICE_CHANGE, pc.getType());
        assertEquals(new BigDecimal("1.25"), pc.getSaleUnitAmt());
        assertEquals("PCT", pc.getSaleUnitAmtTypeCode());
        // The category comes from TR_CHN_TMP_PRC, while the last digit and template id come from
        // the event's MA_PRC_ITM row.
        assertEquals("SHOES", pc.getItemPriceCategory());
        assertEquals("9", pc.getPriceLastDigit());
        assertEquals("L1", pc.getTemplateId());
        assertEquals("Chaussure", pc.getPriceChangeItems().iterator().next().getItemDescription());
        // Event 2's null amount reads as BigDecimal.ZERO. assertEquals on BigDecimal also compares
        // scale, so this pins a zero of scale 0.
        assertEquals(BigDecimal.ZERO, dao.getById("04241", 2, Locale.US).getSaleUnitAmt());
    }

    @Test
    public void searchFiltersByEndDatesAndItem() throws Exception {
        PriceChangeSearchCriteria criteria = criteria();
        // Event 2 ends after MID and event 1 ends before it, so each end-date bound keeps one
        // event.
        criteria.setEndDateLaterThan(MID);
        assertEquals(Arrays.asList(2), ids(dao.search(criteria)));
        criteria = criteria();
        criteria.setEndDateBefore(MID);
        assertEquals(Arrays.asList(1), ids(dao.search(criteria)));
        criteria = criteria();
        // The item filter ignores case: i2 matches item I2, which only event 2 holds.
        criteria.setItemId("i2");
        criteria.setType(EventType.TEMPORARY_PRICE_CHANGE);
        assertEquals(Arrays.asList(2), ids(dao.search(criteria)));
    }

    @Test
    public void itemsAreReadForTheEventAndStore() throws Exception {
        // Event 2's one item is read even though its override and template are null.
        assertEquals(1, dao.getAllItemsByPriceChangeId("04241", 2, Locale.US).size());
        PriceChangeItem item = dao.getItemById("04241", 1, "I1", Locale.US);
        assertEquals("Shoe", item.getItemDescription());
        assertEquals(new BigDecimal("3.00"), item.getPriceOverrideAmt());
        assertEquals("T1", item.getTemplateId());
        // I2 belongs only to event 2, so it is not found under event 1.
        assertNull(dao.getItemById("04241", 1, "I2", Locale.US));
    }

    private PriceChangeSearchCriteria criteria() {
        // Each search here is for store 04241 in Locale.US; tests add their own filters.
        PriceChangeSearchCriteria criteria = new PriceChangeSearchCriteria();
        criteria.setStoreId("04241");
        criteria.setLocale(Locale.US);
        return criteria;
    }

    private static List<Integer> ids(Iterable<PriceChangeHeader> headers) {
        // Collects header ids in the order the search returns them, so the assertions check order
        // too.
        List<Integer> ids = new ArrayList<Integer>();
        for (PriceChangeHeader header : headers) {
            ids.add(header.getId());
        }
        return ids;
    }
}
