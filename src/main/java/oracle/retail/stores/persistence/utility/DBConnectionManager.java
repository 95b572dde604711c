/*
 * Gets connections from a data source through Spring's DataSourceUtils and closes JDBC resources
 * one at a time, logging a warning instead of throwing when a close fails.
 */
package oracle.retail.stores.persistence.utility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * Connection manager over a data source: each call to getConnection opens its own connection.
 */
public class DBConnectionManager implements DBConnectionManagerIfc {

    private static final Logger logger = Logger.getLogger(DBConnectionManager.class);

    private final DataSource dataSource;

    public DBConnectionManager(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Connection getConnection() {
        // DataSourceUtils turns a SQLException into an unchecked exception and returns the
        // connection bound to the current Spring transaction when there is one.
        return DataSourceUtils.getConnection(dataSource);
    }

    @Override
    public void close(Connection conn, Statement stmt, ResultSet rs) {
        // Closes in reverse order of opening; each step swallows its own failure, so a result set
        // that fails to close still lets the statement and connection close.
        closeResultSet(rs);
        closeStatement(stmt);
        closeConnection(conn);
    }

    @Override
    public void closeConnection(Connection conn) {
        closeQuietly(conn);
    }

    @Override
    public void closeStatement(Statement stmt) {
        closeQuietly(stmt);
    }

    @Override
    public void closeResultSet(ResultSet rs) {
        closeQuietly(rs);
    }

    private void closeQuietly(AutoCloseable resource) {
        try {
            if (resource != null) resource.close();
        } catch (Exception e) {
            logger.warn("Failed to close " + resource, e);
        }
    }
}
