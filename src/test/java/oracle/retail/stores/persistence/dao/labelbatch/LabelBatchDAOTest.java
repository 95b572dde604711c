/*
 * Checks label batch lookup, search and count by batch type and status code, with paging and an
 * optional date that narrows printed batches. Nine batches are inserted through batch(), each with
 * an English display name, and batch 1 also has a French one. Types are "store" and "user", and
 * statuses are PE, IC and PR. Dates are built from month-day strings in 2026, so each search's
 * expected order and membership follow from those dates.
 */
package oracle.retail.stores.persistence.dao.labelbatch;

import static oracle.retail.stores.persistence.dao.labelbatch.dao.LabelBatchDAOSQLIfc.*;
import static org.junit.Assert.*;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class LabelBatchDAOTest {

    /**
     * Midnight of 15 January 2026. Passed as the since date, it removes some printed batches while
     * pending and no-status results stay as they are.
     */
    private static final Date SINCE = Timestamp.valueOf("2026-01-15 00:00:00");

    private LabelBatchFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec(
            batch(1, "store", "PE", "01-03", "01-01", "01-05"), batch(2, "store", "IC", "01-02", "01-01", "01-05"),
            batch(7, "store", "PE", "01-04", "01-01", "01-05"), batch(3, "store", "PR", "02-01", "01-01", "01-05"),
            batch(4, "store", "PR", "01-10", "01-01", "01-20"), batch(5, "user", "PE", "01-01", "01-02", "01-02"),
            batch(6, "user", "PE", "01-01", "01-03", "01-03"), batch(8, "user", "PR", "01-01", "01-01", "02-15"),
            batch(9, "user", "PR", "01-01", "01-01", "01-10"),
            "INSERT INTO AS_BTCH_LB_I8 VALUES (1, 'fr', 'Lot un')");
        dao = TestDatabase.dao(LabelBatchFacadeIfc.DAO_BEAN_KEY);
    }

    /**
     * Returns two statements joined by a semicolon: the batch row and its English display name
     * "Lot <id>". Effective, created and modified times are 08:00 on the given day. Expiration is
     * always 2026-12-31 midnight, and the printed timestamp is always NULL.
     */
    private static String batch(int id, String type, String status, String effective, String created, String modified) {
        return "INSERT INTO AS_BTCH_LB VALUES (" + id + ", '04241', 'Batch " + id + "', '" + type + "', '" + status
            + "', TIMESTAMP '2026-" + effective + " 08:00:00', TIMESTAMP '2026-12-31 00:00:00', NULL, TIMESTAMP '2026-"
            + created + " 08:00:00', TIMESTAMP '2026-" + modified + " 08:00:00');"
            + "INSERT INTO AS_BTCH_LB_I8 VALUES (" + id + ", 'en', 'Lot " + id + "')";
    }

    /**
     * Renders the batch ids in result order as a list string, such as "[2, 1, 7]", so that both
     * order and membership are compared.
     */
    private static String ids(Collection<LabelBatch> batches) {
        List<Integer> ids = new ArrayList<Integer>();
        for (LabelBatch batch : batches) {
            ids.add(batch.getLabelBatchID());
        }
        return ids.toString();
    }

    @Test
    public void getByIdGivesTheBatchInTheBestMatchLocale() throws Exception {
        // en_US falls back to the en row, giving "Lot 1". fr_FR matches batch 1's fr row, giving
        // "Lot un".
        LabelBatch batch = dao.getById(1, Locale.US);
        assertEquals("04241", batch.getRetailStoreID());
        assertEquals("Batch 1", batch.getLabelBatchName());
        assertEquals("Lot 1", batch.getLabelBatchDisplayName());
        assertEquals("store PE", batch.getLabelBatchType() + " " + batch.getLabelBatchStatus());
        assertEquals(Timestamp.valueOf("2026-01-03 08:00:00").getTime(), batch.getEffectiveDate().getTime());
        assertEquals(Timestamp.valueOf("2026-12-31 00:00:00").getTime(), batch.getExpirationDate().getTime());
        assertNull(batch.getDatePrintedTimestamp());
        assertEquals("Lot un", dao.getById(1, Locale.FRANCE).getLabelBatchDisplayName());
        // Batch 2 has no French text, so the lookup returns null.
        assertNull(dao.getById(2, Locale.FRANCE));
    }

    @Test
    public void searchAndCountByEachStatus() throws Exception {
        // Pending includes batch 2 even though its status is IC. The store order 2, 1, 7 follows
        // the effective dates 01-02, 01-03 and 01-04, not the ids.
        assertEquals("[2, 1, 7]", ids(dao.search("store", PENDING_CODE, 0, 10, Locale.US)));
        assertEquals("[6, 5]", ids(dao.search("user", PENDING_CODE, 0, 10, Locale.US)));
        assertEquals("[3, 4]", ids(dao.search("store", PRINTED_CODE, 0, 10, Locale.US)));
        assertEquals("[8, 9]", ids(dao.search("user", PRINTED_CODE, 0, 10, Locale.US)));
        // The incomplete search finds only batch 2, which the pending search also returns.
        assertEquals("[2]", ids(dao.search("store", INCOMPLETE_CODE, 0, 10, Locale.US)));
        List<Integer> all = new ArrayList<Integer>();
        for (LabelBatch batch : dao.search("store", NO_STATUS, 0, 10, Locale.US)) {
            all.add(batch.getLabelBatchID());
        }
        // NO_STATUS returns all five store batches. They are sorted because their order is not
        // asserted.
        Collections.sort(all);
        assertEquals("[1, 2, 3, 4, 7]", all.toString());
        // The type is matched as a pattern, so "st%" matches "store". In French only batch 1 has
        // text, so only [1] comes back.
        assertEquals("[1]", ids(dao.search("st%", PENDING_CODE, 0, 5, Locale.FRENCH)));

        // Counts agree with the sizes of the matching searches. "%" with NO_STATUS counts all nine
        // batches.
        assertEquals(3, dao.countBySearch("store", PENDING_CODE));
        assertEquals(2, dao.countBySearch("user", PRINTED_CODE));
        assertEquals(1, dao.countBySearch("store", INCOMPLETE_CODE));
        assertEquals(5, dao.countBySearch("store", NO_STATUS));
        assertEquals(9, dao.countBySearch("%", NO_STATUS));
    }

    @Test
    public void aSinceDateFiltersPrintedBatchesOnly() throws Exception {
        // With the since date, batch 3 (effective 02-01) is kept and batch 4 (effective 01-10) is
        // dropped.
        assertEquals("[3]", ids(dao.search("store", PRINTED_CODE, 0, 10, SINCE, Locale.US)));
        assertEquals("[8]", ids(dao.search("user", PRINTED_CODE, 0, 10, SINCE, Locale.US)));
        // Pending results stay [2, 1, 7], the same as without the date.
        assertEquals("[2, 1, 7]", ids(dao.search("store", PENDING_CODE, 0, 10, SINCE, Locale.US)));
        assertEquals(1, dao.countBySearch("store", PRINTED_CODE, SINCE));
        assertEquals(0, dao.countBySearch("user", PRINTED_CODE, SINCE));
        assertEquals(3, dao.countBySearch("store", PENDING_CODE, SINCE));
        // The no-status count stays at 5 with the date, the same as without it.
        assertEquals(5, dao.countBySearch("store", NO_STATUS, SINCE));
    }

    @Test
    public void searchSkipsStartingIndexRowsAndGivesAtMostTheCount() throws Exception {
        // The third argument skips that many rows, and the fourth caps the rows returned. Starting
        // at 2 with a cap of 5 leaves only 7. Starting at 3 is past the end, and a cap of 0
        // returns nothing.
        assertEquals("[2, 1]", ids(dao.search("store", PENDING_CODE, 0, 2, Locale.US)));
        assertEquals("[1, 7]", ids(dao.search("store", PENDING_CODE, 1, 2, Locale.US)));
        assertEquals("[7]", ids(dao.search("store", PENDING_CODE, 2, 5, Locale.US)));
        assertEquals("[]", ids(dao.search("store", PENDING_CODE, 3, 1, Locale.US)));
        assertEquals("[]", ids(dao.search("store", PENDING_CODE, 0, 0, Locale.US)));
    }
}
