/*
 * Seeds three tasks with their names per language and two history rows for T1, then checks
 * TaskFacadeIfc reads and the category update. Each read returns only tasks that have text in the
 * requested language, with country locales falling back to their language. The task's description
 * is filled from that text.
 */
package oracle.retail.stores.persistence.dao.task;

import static org.junit.Assert.*;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class TaskDAOTest {

    private TaskFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // Source and destination are stored as binary columns, and T1 is the only task with
        // history rows.
        TestDatabase.exec(
            "INSERT INTO TASK VALUES ('T1', 'REVIEW', 'Started', 'E1', X'436166C3A9', X'4851', 'W1', 2, TIMESTAMP '2020-01-01 00:00:00', 'STORE', 'J1', TIMESTAMP '2020-02-01 00:00:00', 'Issue')",
            "INSERT INTO TASK VALUES ('T2', 'NOTIFICATIONS', 'Created', 'E1', X'41', X'42', NULL, 0, TIMESTAMP '2020-03-01 00:00:00', NULL, NULL, NULL, NULL)",
            "INSERT INTO TASK VALUES ('T3', 'REVIEW', 'Approved', 'E2', X'41', X'42', NULL, 0, NULL, NULL, NULL, NULL, NULL)",
            "INSERT INTO TASK_I8 VALUES ('T1', 'en', 'Count the safe')", "INSERT INTO TASK_I8 VALUES ('T1', 'fr', 'Compter le coffre')",
            "INSERT INTO TASK_I8 VALUES ('T2', 'en', 'New price list')", "INSERT INTO TASK_I8 VALUES ('T3', 'en', 'Check prices')",
            "INSERT INTO TASK_HISTORY VALUES ('T1', 'Created', TIMESTAMP '2020-01-05 00:00:00')",
            "INSERT INTO TASK_HISTORY VALUES ('T1', 'Started', TIMESTAMP '2020-01-09 00:00:00')");
        dao = TestDatabase.dao(TaskFacadeIfc.DAO_BEAN_KEY);
    }

    /**
     * Collects the ids in the order the collection gives them.
     */
    private static List<String> ids(Collection<LocalizedTaskIfc> tasks) {
        List<String> ids = new ArrayList<String>();
        for (LocalizedTaskIfc task : tasks) {
            ids.add(task.getID());
        }
        return ids;
    }

    @Test
    public void getByTaskIdReadsTheBlobsAndTheLatestDateOfTheHistory() throws Exception {
        LocalizedTaskIfc task = dao.getByTaskId("T1", Locale.CANADA_FRENCH);
        // The French row is picked for fr_CA, and the task reports plain French as its locale.
        assertEquals("Compter le coffre", task.getDescription());
        assertEquals(Locale.FRENCH, task.getLocale());
        // Source and destination come back as text read from the binary columns.
        assertEquals("Caf\u00e9", task.getSource());
        assertEquals("HQ", task.getDestination());
        assertEquals("REVIEW/Started/E1/W1/2/STORE/J1/Issue", task.getType() + "/" + task.getStatus() + "/" + task.getEmployeeID() + "/"
            + task.getWorkflowID() + "/" + task.getRetryCount() + "/" + task.getDestinationType() + "/" + task.getJobID() + "/" + task.getCategory());
        // The creation date is the later of T1's two history dates, not the timestamp on the task
        // row itself.
        assertEquals(Timestamp.valueOf("2020-01-09 00:00:00"), task.getCreationDate());
        assertEquals(Timestamp.valueOf("2020-02-01 00:00:00"), task.getDueDate());
        // T2 has no history, so its creation date comes from the task row.
        assertEquals(Timestamp.valueOf("2020-03-01 00:00:00"), dao.getByTaskId("T2", Locale.ENGLISH).getCreationDate());
        assertNull(dao.getByTaskId("T2", Locale.FRENCH));
    }

    @Test
    public void getByEmployeeIdLeavesOutNotifications() throws Exception {
        // E1 owns T1 and T2, but T2 is of type NOTIFICATIONS and is left out.
        assertEquals("[T1]", ids(dao.getByEmployeeId("E1", Locale.ENGLISH)).toString());
    }

    @Test
    public void getByTypeAndGetAllGiveTheTasksWithTextInTheLocale() throws Exception {
        List<String> review = ids(dao.getByType("REVIEW", Locale.US));
        assertEquals(2, review.size());
        assertTrue(review.contains("T1") && review.contains("T3"));
        assertEquals(3, dao.getAll(Locale.ENGLISH).size());
        // Only T1 has a French name.
        assertEquals("[T1]", ids(dao.getAll(Locale.FRENCH)).toString());
    }

    @Test
    public void updateTaskCategoryCutsTheCategoryToTwentyCharactersAndCountsTheRows() throws Exception {
        // The category is cut to its first 20 characters, which here end in a space. The call
        // returns the number of updated rows, and that number is 0 for the unknown T9.
        assertEquals(1, dao.updateTaskCategory("T3", "Suggestion from the manager"));
        assertEquals("Suggestion from the ", dao.getByTaskId("T3", Locale.ENGLISH).getCategory());
        assertEquals(0, dao.updateTaskCategory("T9", "Issue"));
    }
}
