/*
 * Names the size table CO_SZ and its localized table CO_SZ_I8 and builds the two size queries from
 * these names as compile-time constants.
 */
package oracle.retail.stores.persistence.dao.item.dao;

public interface SizeDAOFacadeSQLIfc
{
    final static String SIZE_TABLE = "CO_SZ";

    final static String SIZE_I8_TABLE = "CO_SZ_I8";

    /**
     * The queries use CO_SZ only for its code, as join and filter column; names and descriptions
     * come from CO_SZ_I8.
     */
    final static class SIZE_COLUMNS
    {
        public static final String CODE = "ED_SZ";
        public static final String NAME = "NM_TB_SZ";
        public static final String DESCRIPTION = "DE_TB_SZ";
    }

    final static class SIZE_I8_COLUMNS
    {
        public static final String CODE = "ED_SZ";
        public static final String LOCALE = "LCL";
        public static final String NAME = "NM_TB_SZ";
        public static final String DESCRIPTION = "DE_TB_SZ";
    }

    /**
     * Every selected column comes from CO_SZ_I8, including LCL.
     */
    final static String LOAD_COLUMNS = SIZE_I8_TABLE + "." + SIZE_I8_COLUMNS.CODE + ", " + SIZE_I8_TABLE + "."
            + SIZE_I8_COLUMNS.LOCALE + ", " + SIZE_I8_TABLE + "." + SIZE_I8_COLUMNS.NAME + ", " + SIZE_I8_TABLE + "."
            + SIZE_I8_COLUMNS.DESCRIPTION;

    /**
     * Parameters: 1 size code, 2 locale string; the inner join means a code with no localized row
     * returns nothing.
     */
    final static String LOAD_SIZE_BY_CODE = "SELECT " + LOAD_COLUMNS + " FROM " + SIZE_TABLE + ", " + SIZE_I8_TABLE
            + " WHERE " + SIZE_TABLE + "." + SIZE_COLUMNS.CODE + "=" + SIZE_I8_TABLE + "." + SIZE_I8_COLUMNS.CODE
            + " AND " + SIZE_TABLE + "." + SIZE_COLUMNS.CODE + "=?" + " AND " + SIZE_I8_TABLE + "."
            + SIZE_I8_COLUMNS.LOCALE + "=?";

    /**
     * One parameter, the locale string; returns a row for each size that has text in that locale.
     */
    final static String LOAD_ALL = "SELECT " + LOAD_COLUMNS + " FROM " + SIZE_TABLE + ", " + SIZE_I8_TABLE + " WHERE "
            + SIZE_TABLE + "." + SIZE_COLUMNS.CODE + "=" + SIZE_I8_TABLE + "." + SIZE_I8_COLUMNS.CODE + " AND "
            + SIZE_I8_TABLE + "." + SIZE_I8_COLUMNS.LOCALE + "=?";

}
