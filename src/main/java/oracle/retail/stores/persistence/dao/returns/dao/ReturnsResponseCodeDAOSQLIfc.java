/*
 * Defines the table names, column names and SQL text that ReturnsResponseCodeDAO prepares to read
 * returns response codes. A header table holds each code's id, type, priority and update flag, and
 * a localized table holds the locale and short and long descriptions per id. The column lists
 * combine into four queries: by id and locale, header only by id, descriptions by id, and all
 * codes for one locale ordered by id. The descriptions query ends in an open IN clause, so the
 * caller must append a parenthesized list before preparing it.
 */
package oracle.retail.stores.persistence.dao.returns.dao;

public interface ReturnsResponseCodeDAOSQLIfc
{
    /**
     * Header table columns; the update flag column holds a string that the DAO converts to a
     * boolean.
     */
    static public final class RETURN_RESPONSE_CODE_COLUMNS
    {
        public static final String RESPONSE_CODE_ID = "ID_RSPS_RC";
        public static final String RESPONSE_TYPE = "TY_RSPS";
        public static final String RESPONSE_PRIORITY = "PRITY_RSPS";
        public static final String RESPONSE_UPDATE_FLAG = "FL_UPDT_RSPS";
    }


    /**
     * The id column has the same name as in the header table, so the join and WHERE clauses can
     * use the header constant for either table.
     */
    static public final class RETURN_RESPONSE_CODE_I8_COLUMNS
    {
        public static final String RESPONSE_CODE_ID = "ID_RSPS_RC";
        public static final String LOCALE = "LCL";
        public static final String LOCALIZED_RESPONSE_SHORT_DESC = "DE_RSPS";
        public static final String LOCALIZED_RESPONSE_LONG_DESC = "DE_RSPS_LNG";
    }

    /**
     * One-based positions that follow the column order of SHORT_RETURN_RESPONSE_CODE_I8_COLUMN,
     * for reading those columns by index instead of by name.
     */
    static public final class RETURN_RESPONSE_CODE_I8_COLUMN_IDX
    {
        public static final int RESPONSE_CODE_ID = 1;
        public static final int LOCALE = 2;
        public static final int LOCALIZED_RESPONSE_SHORT_DESC = 3;
        public static final int LOCALIZED_RESPONSE_LONG_DESC = 4;
    }

    /**
     * Table names
     */
    static public final String RETURN_RESPONSE_CODE_TABLE = "RM_RSPS_RC";
    static public final String RETURN_RESPONSE_CODE_I8_TABLE = "RM_RSPS_RC_I8";

    /**
     * Full row for one locale: four header columns followed by three localized ones. Columns are
     * table-qualified because both tables share the id column, though the DAO reads results by
     * unqualified name.
     */
    static public final String LOAD_COLUMNS = RETURN_RESPONSE_CODE_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_CODE_ID + ", "
                                            + RETURN_RESPONSE_CODE_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_TYPE + ", "
                                            + RETURN_RESPONSE_CODE_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_PRIORITY + ", "
                                            + RETURN_RESPONSE_CODE_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_UPDATE_FLAG + ", "
                                            + RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALE + ", "
                                            + RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALIZED_RESPONSE_SHORT_DESC + ", "
                                            + RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALIZED_RESPONSE_LONG_DESC;


    /**
     * Header columns only, for the query that loads descriptions separately.
     */
    static public final String LOAD_RESPONSE_CODE_COLUMNS = RETURN_RESPONSE_CODE_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_CODE_ID + ", "
                                            + RETURN_RESPONSE_CODE_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_TYPE + ", "
                                            + RETURN_RESPONSE_CODE_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_PRIORITY + ", "
                                            + RETURN_RESPONSE_CODE_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_UPDATE_FLAG;

    /**
     * The locale is selected along with the texts so that a caller reading rows for several
     * locales can tell them apart.
     */
    static public final String LOAD_DESCRIPTION_COLUMNS = RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALE + ", "
                                            + RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALIZED_RESPONSE_SHORT_DESC + ", "
                                            + RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALIZED_RESPONSE_LONG_DESC;

    /**
     * Same as LOAD_DESCRIPTION_COLUMNS but led by the id, matching the positions in
     * RETURN_RESPONSE_CODE_I8_COLUMN_IDX.
     */
    static public final String SHORT_RETURN_RESPONSE_CODE_I8_COLUMN = RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.RESPONSE_CODE_ID + ", "
                                            + RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALE + ", "
                                            + RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALIZED_RESPONSE_SHORT_DESC + ", "
                                            + RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALIZED_RESPONSE_LONG_DESC;

    /**
     * An inner join, so codes with no localized row drop out of any query built with it.
     */
    static public final String JOIN_RESPONSE_CODE_TABLE_I8_TABLE_ON_ID = " JOIN " + RETURN_RESPONSE_CODE_I8_TABLE +
                                                                           " ON " + RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_CODE_ID + "=" +
                                                                                    RETURN_RESPONSE_CODE_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_CODE_ID;

    /**
     * Parameter 1 is the code id and parameter 2 the locale string.
     */
    static public final String LOAD_RESPONSE_CODE_BY_ID_AND_LOCALE =
        "SELECT " + LOAD_COLUMNS +
        " FROM " + RETURN_RESPONSE_CODE_TABLE +
        JOIN_RESPONSE_CODE_TABLE_I8_TABLE_ON_ID +
        " WHERE " + RETURN_RESPONSE_CODE_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_CODE_ID + "=?" +
        " AND " + RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALE + "=?";


    /**
     * One parameter, the code id; it reads the header table alone, so it finds codes that have no
     * localized rows.
     */
    static public final String LOAD_RESPONSE_CODE_BY_ID =
        "SELECT " + LOAD_RESPONSE_CODE_COLUMNS +
        " FROM " + RETURN_RESPONSE_CODE_TABLE +
        " WHERE " + RETURN_RESPONSE_CODE_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_CODE_ID + "=?";


    /**
     * Parameter 1 is the code id. The text ends with " IN " and is not valid on its own: the
     * caller must append a list such as ('en','fr') before preparing it.
     */
    static public final String LOAD_RESPONSE_DESCRIPTIONS_BY_ID =
        "SELECT " + LOAD_DESCRIPTION_COLUMNS +
        " FROM " + RETURN_RESPONSE_CODE_I8_TABLE +
        " WHERE " + RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_CODE_ID + "=?" +
        " AND " + RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALE + " IN ";

    /**
     * Uses a comma join with the id match in WHERE and one parameter, the locale. The ORDER BY
     * column is unqualified, which the database accepts only because the select list names
     * ID_RSPS_RC once.
     */
    static public final String LOAD_ALL_BY_LOCALE =
        "SELECT " + LOAD_COLUMNS +
        " FROM " + RETURN_RESPONSE_CODE_TABLE + ", " + RETURN_RESPONSE_CODE_I8_TABLE +
        " WHERE " + RETURN_RESPONSE_CODE_TABLE + "." + RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_CODE_ID + "=" +
                    RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.RESPONSE_CODE_ID +
        " AND " + RETURN_RESPONSE_CODE_I8_TABLE + "." + RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALE + "=?" +
         " ORDER BY ID_RSPS_RC";
}
