/*
 * Checks that the identifier sequence DAO bean, the IdentifierService and BasicDBUtils all draw
 * successive values from one database sequence, whether they are called without a connection or on
 * a connection the caller opens. Before each test the database is reset and TEST_SEQ is created
 * starting at 1. Values therefore count up from 1 within each test and run on from one call to the
 * next, whichever entry point makes the call.
 */
package oracle.retail.stores.persistence.dao.identifier;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;

import oracle.retail.stores.common.context.BeanLocator;
import oracle.retail.stores.persistence.TestDatabase;
import oracle.retail.stores.persistence.utility.BasicDBUtils;

import org.junit.Before;
import org.junit.Test;

public class IdentifierServiceTest {

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // The database is reset and the sequence recreated before every test, so each test can
        // expect its first value to be 1. TEST_SEQ is the only sequence created, so the name
        // "TEST" must lead to it.
        TestDatabase.exec("CREATE SEQUENCE TEST_SEQ START WITH 1");
    }

    @Test
    public void sequenceDAOGivesSuccessiveValuesOnItsDataSourceAndOnAGivenConnection() throws Exception {
        IdentifierSequenceDAOIfc dao = (IdentifierSequenceDAOIfc) BeanLocator.getPersistenceBean(IdentifierSequenceDAOIfc.DAO_BEAN_KEY);
        assertEquals(1, dao.getNextID("TEST"));
        Connection conn = TestDatabase.dataSource().getConnection();
        try {
            // The test opens this connection and closes it in finally. The DAO only uses it, yet
            // its value still follows the 1 drawn without a connection.
            assertEquals(2, dao.getNextID(conn, "TEST"));
        } finally {
            conn.close();
        }
        // A second bean lookup continues at 3, so the count lives in the database sequence and not
        // in the DAO object.
        IdentifierSequenceDAOIfc again = (IdentifierSequenceDAOIfc) BeanLocator.getPersistenceBean(IdentifierSequenceDAOIfc.DAO_BEAN_KEY);
        assertEquals(3, again.getNextID("TEST"));
    }

    @Test
    public void readingTheUserForAScratchPadIdLeavesNoConnectionOpen() throws Exception {
        IdentifierSequenceDAO dao = (IdentifierSequenceDAO) BeanLocator.getPersistenceBean(IdentifierSequenceDAOIfc.DAO_BEAN_KEY);
        dao.setDbScratchPadId("SCRATCH");
        // The session count is taken after the scratch pad id is set and before the call. Equal
        // counts afterwards show that the call closed every session it opened.
        int sessions = TestDatabase.sessions();
        assertEquals(1, dao.getNextID("TEST"));
        assertEquals(sessions, TestDatabase.sessions());
    }

    @Test
    public void serviceAndDBUtilsReachTheSameSequence() throws Exception {
        IdentifierService service = new IdentifierService();
        assertEquals(1, service.getNextID("TEST"));
        Connection conn = TestDatabase.dataSource().getConnection();
        try {
            assertEquals(2, service.getNextID(conn, "TEST"));
            // BasicDBUtils on the same connection continues the same sequence at 3, between the
            // service's values 2 and 4.
            assertEquals(3, new BasicDBUtils().getNextID(conn, "TEST", false));
        } finally {
            conn.close();
        }
        assertEquals(4, service.getNextID("TEST"));
    }
}
