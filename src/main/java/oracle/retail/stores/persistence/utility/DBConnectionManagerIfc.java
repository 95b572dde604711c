package oracle.retail.stores.persistence.utility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Hands out connections and closes what the DAOs opened. The close methods accept null and
 * swallow errors.
 */
public interface DBConnectionManagerIfc {

    /**
     * Returns a new connection in auto-commit mode; failures are unchecked.
     */
    Connection getConnection();

    void close(Connection conn, Statement stmt, ResultSet rs);

    void closeConnection(Connection conn);

    void closeStatement(Statement stmt);

    void closeResultSet(ResultSet rs);
}
