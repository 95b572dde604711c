package oracle.retail.stores.persistence.utility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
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
        return DataSourceUtils.getConnection(dataSource);
    }

    @Override
    public void close(Connection conn, Statement stmt, ResultSet rs) {
        closeResultSet(rs);
        closeStatement(stmt);
        closeConnection(conn);
    }

    @Override
    public void closeConnection(Connection conn) {
        try {
            if (conn != null) conn.close();
        } catch (SQLException e) {
            logger.warn("Failed to close connection", e);
        }
    }

    @Override
    public void closeStatement(Statement stmt) {
        try {
            if (stmt != null) stmt.close();
        } catch (SQLException e) {
            logger.warn("Failed to close statement", e);
        }
    }

    @Override
    public void closeResultSet(ResultSet rs) {
        try {
            if (rs != null) rs.close();
        } catch (SQLException e) {
            logger.warn("Failed to close result set", e);
        }
    }
}
