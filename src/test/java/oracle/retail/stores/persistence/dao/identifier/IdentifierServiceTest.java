package oracle.retail.stores.persistence.dao.identifier;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;

import oracle.retail.stores.common.context.BeanLocator;
import oracle.retail.stores.persistence.TestDatabase;
import oracle.retail.stores.persistence.utility.BasicDBUtils;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class IdentifierServiceTest {

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec("CREATE SEQUENCE TEST_SEQ START WITH 1");
    }

    @Test
    public void sequenceDAOGivesSuccessiveValuesOnItsDataSourceAndOnAGivenConnection() throws Exception {
        IdentifierSequenceDAOIfc dao = (IdentifierSequenceDAOIfc) BeanLocator.getPersistenceBean(IdentifierSequenceDAOIfc.DAO_BEAN_KEY);
        assertEquals(1, dao.getNextID("TEST"));
        Connection conn = TestDatabase.dataSource().getConnection();
        try {
            assertEquals(2, dao.getNextID(conn, "TEST"));
        } finally {
            conn.close();
        }
        IdentifierSequenceDAOIfc again = (IdentifierSequenceDAOIfc) BeanLocator.getPersistenceBean(IdentifierSequenceDAOIfc.DAO_BEAN_KEY);
        assertEquals(3, again.getNextID("TEST"));
    }

    @Test
    public void readingTheUserForAScratchPadIdLeavesNoConnectionOpen() throws Exception {
        IdentifierSequenceDAO dao = (IdentifierSequenceDAO) BeanLocator.getPersistenceBean(IdentifierSequenceDAOIfc.DAO_BEAN_KEY);
        dao.setDbScratchPadId("SCRATCH");
        JdbcTemplate sessions = new JdbcTemplate(TestDatabase.dataSource());
        int before = sessions.queryForInt("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SYSTEM_SESSIONS");
        assertEquals(1, dao.getNextID("TEST"));
        assertEquals(before, sessions.queryForInt("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SYSTEM_SESSIONS"));
    }

    @Test
    public void serviceAndDBUtilsReachTheSameSequence() throws Exception {
        IdentifierService service = new IdentifierService();
        assertEquals(1, service.getNextID("TEST"));
        Connection conn = TestDatabase.dataSource().getConnection();
        try {
            assertEquals(2, service.getNextID(conn, "TEST"));
            assertEquals(3, new BasicDBUtils().getNextID(conn, "TEST", false));
        } finally {
            conn.close();
        }
        assertEquals(4, service.getNextID("TEST"));
    }
}
