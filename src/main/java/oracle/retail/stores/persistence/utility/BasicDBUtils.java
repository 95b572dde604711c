/*
 * Implements the shared DAO helpers with direct JDBC calls: dates are bound and read as
 * timestamps, nulls get safe defaults, BLOBs are read as bytes, closing goes through a connection
 * manager and ids come from an identifier service.
 */
package oracle.retail.stores.persistence.utility;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import oracle.retail.stores.common.identifier.IdentifierServiceIfc;
import oracle.retail.stores.persistence.dao.identifier.IdentifierService;

/**
 * Default implementation of the DAO helpers.
 */
public class BasicDBUtils implements BasicDBUtilsIfc {

    private final IdentifierServiceIfc identifierService = new IdentifierService();

    /**
     * Built with a null data source and used here only for its close methods, which close the
     * result set, the statement and the connection in that order.
     */
    private final DBConnectionManagerIfc closer = new DBConnectionManager(null);

    @Override
    public void preparedStatementSetDate(PreparedStatement ps, int index, Date date) throws SQLException {
        if (date == null) {
            ps.setNull(index, Types.TIMESTAMP);
        } else {
            ps.setTimestamp(index, new Timestamp(date.getTime()));
        }
    }

    @Override
    public Date getDateFromResultSet(ResultSet rs, String columnName) throws SQLException {
        Timestamp ts = rs.getTimestamp(columnName);
        // Copies the timestamp into a plain Date, so callers never hold a Timestamp; a NULL column
        // gives null.
        return (ts == null) ? null : new Date(ts.getTime());
    }

    @Override
    public boolean toBoolean(String flag) {
        // The literal comes first in each test, so a null flag gives false; "y" and "TRUE" give
        // true, while "N" and "0" give false.
        return "1".equals(flag) || "Y".equalsIgnoreCase(flag) || "true".equalsIgnoreCase(flag);
    }

    @Override
    public String getSafeNull(String value) {
        return (value == null) ? "" : value;
    }

    @Override
    public BigDecimal getSafeDecimal(BigDecimal value) {
        return (value == null) ? BigDecimal.ZERO : value;
    }

    @Override
    public byte[] loadBlob(Connection conn, ResultSet rs, String columnName) throws SQLException {
        Blob blob = rs.getBlob(columnName);
        // BLOB positions start at 1, so this reads the whole value from its first byte.
        return (blob == null) ? null : blob.getBytes(1, (int) blob.length());
    }

    @Override
    public void close(Connection conn, Statement stmt, ResultSet rs) {
        closer.close(conn, stmt, rs);
    }

    @Override
    public int getNextID(Connection conn, String name, boolean flag) {
        return identifierService.getNextID(conn, name);
    }
}
