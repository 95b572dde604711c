package oracle.retail.stores.persistence;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Scanner;

import javax.sql.DataSource;

import oracle.retail.stores.common.context.BeanLocator;
import oracle.retail.stores.persistence.utility.BasicDBUtils;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManager;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The database the tests and the example share: the configured DataSource, the shipped schema
 * and the DAOs got as a caller gets them.
 */
public final class TestDatabase {

    private TestDatabase() {}

    public static DataSource dataSource() {
        return (DataSource) BeanLocator.getPersistenceBean("persistence_DataSource");
    }

    /**
     * Drops everything and creates the shipped schema anew.
     */
    public static void reset() throws SQLException {
        InputStream in = TestDatabase.class.getResourceAsStream("/schema.sql");
        String script = new Scanner(in, "UTF-8").useDelimiter("\\A").next().replaceAll("(?m)^--.*$", "");
        exec("DROP SCHEMA PUBLIC CASCADE");
        exec(script.split(";"));
    }

    /**
     * Runs each non-blank statement.
     */
    public static void exec(String... statements) throws SQLException {
        Connection conn = dataSource().getConnection();
        try {
            Statement stmt = conn.createStatement();
            for (String sql : statements) {
                if (sql.trim().length() > 0) stmt.execute(sql);
            }
        } finally {
            conn.close();
        }
    }

    /**
     * How many connections are open on the database.
     */
    public static int sessions() {
        return new JdbcTemplate(dataSource()).queryForInt("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SYSTEM_SESSIONS");
    }

    /**
     * The DAO behind a bean key, made the way a caller makes it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T dao(String beanKey) {
        DAOFactoryIfc factory = (DAOFactoryIfc) BeanLocator.getPersistenceBean(beanKey);
        return (T) factory.createDAO(new DBConnectionManager(dataSource()), new BasicDBUtils());
    }
}
