/*
 * Holds the table names, column names and SQL text that StyleDAO uses to read localized styles.
 * Both queries join the base style table to its localized table on the style code and keep only
 * the rows whose locale column equals the bound locale string.
 */
package oracle.retail.stores.persistence.dao.item.dao;

/**
 * Data access interface for SQL associated with StyleDAO.
 */
public interface StyleDAOFacadeSQLIfc
{
    /**
     * Constants related to style table.
     */
    public static final String STYLE_TABLE = "CO_STYL";
    /**
     * Localized table, joined to STYLE_TABLE on the style code; every column in LOAD_COLUMNS comes
     * from here.
     */
    public static final String STYLE_I8_TABLE = "CO_STYL_I8";

    public static final class STYLE_COLUMNS
    {
        public static final String CODE = "LU_STYL";
        public static final String NAME = "NM_STYL";
        public static final String DESCRIPTION = "DE_STYL";
    }
    /**
     * StyleDAO.getStyle reads result columns by these bare names, so a change here must still
     * match the select list below.
     */
    public static final class STYLE_I8_COLUMNS
    {
        public static final String CODE = "LU_STYL";
        public static final String LOCALE = "LCL";
        public static final String NAME = "NM_STYL";
        public static final String DESCRIPTION = "DE_STYL";
    }

    /**
     * SQL constants
     */
    public static final String LOAD_COLUMNS = STYLE_I8_TABLE + "." + STYLE_I8_COLUMNS.CODE
            + ", " + STYLE_I8_TABLE + "." + STYLE_I8_COLUMNS.LOCALE
            + ", " + STYLE_I8_TABLE + "." + STYLE_I8_COLUMNS.NAME
            + ", " + STYLE_I8_TABLE + "." + STYLE_I8_COLUMNS.DESCRIPTION;


    /**
     * Binds the style code as parameter 1 and the locale string as parameter 2, the order
     * StyleDAO.getByCode uses; the code filter sits on the base table, and the join makes it equal
     * to the localized code.
     */
    public static final String LOAD_STYLE_BY_CODE = "SELECT " + LOAD_COLUMNS + " FROM " + STYLE_TABLE + ", " + STYLE_I8_TABLE + " WHERE "
                 + STYLE_TABLE + "." + STYLE_COLUMNS.CODE + "=" + STYLE_I8_TABLE + "." + STYLE_I8_COLUMNS.CODE
                 + " AND " + STYLE_TABLE + "." + STYLE_COLUMNS.CODE + "=? AND " + STYLE_I8_TABLE + "." + STYLE_I8_COLUMNS.LOCALE + "=?";


    /**
     * Takes only the locale as parameter 1; StyleDAO.getAll turns each joined row into one Style.
     */
    public static final String LOAD_ALL = "SELECT " + LOAD_COLUMNS + " FROM " + STYLE_TABLE + ", " + STYLE_I8_TABLE + " WHERE "
                 + STYLE_TABLE + "." + STYLE_COLUMNS.CODE + "=" + STYLE_I8_TABLE + "." + STYLE_I8_COLUMNS.CODE
                 + " AND " + STYLE_I8_TABLE + "." + STYLE_I8_COLUMNS.LOCALE + "=?";
}
