/*
 * Holds the table names, column names and SQL text used to read receipt messages together with
 * their per-locale text. The queries join a header table (id and status) to a localized table
 * (locale and message text) on the message id. Callers bind parameters by position: message id and
 * locale, message id alone, or locale alone. The header's modified-timestamp column is named here
 * but is not selected by any of these queries.
 */
package oracle.retail.stores.persistence.dao.returns.dao;

public interface ReturnsReceiptMessageDAOSQLIfc
{
    /**
     * Columns of the header table; only the id and status are part of LOAD_COLUMNS.
     */
    static public final class RECEIPT_MESSAGE_COLUMNS
    {
        public static final String RECEIPT_MESSAGE_ID = "NA_MSG_RCP_ID";
        public static final String RECEIPT_MESSAGE_STATUS = "FL_STS_MSG";
        public static final String RECORD_MODIFIED_TIMESTAMP = "TS_MDF_RCRD";
    }

    /**
     * Columns of the localized table. Its id column has the same name as the header's, which is
     * why the join can use the header constant on both sides.
     */
    static public final class RECEIPT_MESSAGE_I8_COLUMNS
    {
        public static final String RECEIPT_MESSAGE_ID = "NA_MSG_RCP_ID";
        public static final String LOCALE = "LCL";
        public static final String LOCALIZED_RECEIPT_MESSAGE = "NA_MSG_RCP";
    }

    /**
     * Table names
     */
    static public final String RECEIPT_MESSAGE_TABLE = "RM_RCP_MSG";
    static public final String RECEIPT_MESSAGE_I8_TABLE = "RM_RCP_MSG_I8";

    /**
     * Each column is qualified with its table, because the message id column exists in both tables
     * and an unqualified name would be ambiguous.
     */
    static public final String LOAD_COLUMNS = RECEIPT_MESSAGE_TABLE + "." + RECEIPT_MESSAGE_COLUMNS.RECEIPT_MESSAGE_ID + ", "
                                            + RECEIPT_MESSAGE_TABLE + "." + RECEIPT_MESSAGE_COLUMNS.RECEIPT_MESSAGE_STATUS + ", "
                                            + RECEIPT_MESSAGE_I8_TABLE + "." + RECEIPT_MESSAGE_I8_COLUMNS.LOCALE + ", "
                                            + RECEIPT_MESSAGE_I8_TABLE + "." + RECEIPT_MESSAGE_I8_COLUMNS.LOCALIZED_RECEIPT_MESSAGE;

    /**
     * This is an inner join, so a message with no row in the localized table is not returned by
     * any query built from it.
     */
    static public final String JOIN_RECEIPT_MESSAGE_TABLE_I8_TABLE_ON_ID = " JOIN " + RECEIPT_MESSAGE_I8_TABLE +
                                                                           " ON " + RECEIPT_MESSAGE_I8_TABLE + "." + RECEIPT_MESSAGE_COLUMNS.RECEIPT_MESSAGE_ID + "=" +
                                                                                    RECEIPT_MESSAGE_TABLE + "." + RECEIPT_MESSAGE_COLUMNS.RECEIPT_MESSAGE_ID;

    /**
     * Parameter 1 is the message id and parameter 2 is the locale string, so at most the rows for
     * that one locale come back.
     */
    static public final String LOAD_RECEIPT_MESSAGE_BY_CODE_AND_LOCALE =
        "SELECT " + LOAD_COLUMNS +
        " FROM " + RECEIPT_MESSAGE_TABLE +
        JOIN_RECEIPT_MESSAGE_TABLE_I8_TABLE_ON_ID +
        " WHERE " + RECEIPT_MESSAGE_TABLE + "." + RECEIPT_MESSAGE_COLUMNS.RECEIPT_MESSAGE_ID + "=?" +
        " AND " + RECEIPT_MESSAGE_I8_TABLE + "." + RECEIPT_MESSAGE_I8_COLUMNS.LOCALE + "=?";

    /**
     * Without a locale filter this returns one row per locale stored for the id, and each row
     * repeats the header status.
     */
    static public final String LOAD_RECEIPT_MESSAGE_BY_CODE =
        "SELECT " + LOAD_COLUMNS +
        " FROM " + RECEIPT_MESSAGE_TABLE +
        JOIN_RECEIPT_MESSAGE_TABLE_I8_TABLE_ON_ID +
        " WHERE " + RECEIPT_MESSAGE_TABLE + "." + RECEIPT_MESSAGE_COLUMNS.RECEIPT_MESSAGE_ID + "=?";

    /**
     * Joins with a comma and WHERE condition instead of JOIN, and has one parameter, the locale.
     * There is no ORDER BY, so the row order is left to the database.
     */
    static public final String LOAD_ALL_BY_LOCALE =
        "SELECT " + LOAD_COLUMNS +
        " FROM " + RECEIPT_MESSAGE_TABLE + ", " + RECEIPT_MESSAGE_I8_TABLE +
        " WHERE " + RECEIPT_MESSAGE_TABLE + "." + RECEIPT_MESSAGE_COLUMNS.RECEIPT_MESSAGE_ID + "=" +
                    RECEIPT_MESSAGE_I8_TABLE + "." + RECEIPT_MESSAGE_I8_COLUMNS.RECEIPT_MESSAGE_ID +
        " AND " + RECEIPT_MESSAGE_I8_TABLE + "." + RECEIPT_MESSAGE_I8_COLUMNS.LOCALE + "=?";
}
