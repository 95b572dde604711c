package oracle.retail.stores.persistence.utility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

/**
 * Conversions and helpers that the DAOs share.
 */
public interface BasicDBUtilsIfc {

    /**
     * Binds the date as a timestamp, or SQL NULL when it is null.
     */
    void preparedStatementSetDate(PreparedStatement ps, int index, Date date) throws SQLException;

    /**
     * Reads a timestamp column as a date, or null.
     */
    Date getDateFromResultSet(ResultSet rs, String columnName) throws SQLException;

    /**
     * True for "1", "Y" and "true" in any case.
     */
    boolean toBoolean(String flag);

    /**
     * Gives "" for null.
     */
    String getSafeNull(String value);

    /**
     * Gives zero for null.
     */
    BigDecimal getSafeDecimal(BigDecimal value);

    /**
     * Reads the bytes of a BLOB column, or null.
     */
    byte[] loadBlob(Connection conn, ResultSet rs, String columnName) throws SQLException;

    void close(Connection conn, Statement stmt, ResultSet rs);

    /**
     * Takes the next value of the sequence NAME_SEQ on the given connection.
     */
    int getNextID(Connection conn, String name, boolean flag);
}
