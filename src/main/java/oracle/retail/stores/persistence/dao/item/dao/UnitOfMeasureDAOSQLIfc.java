/*
 * Holds the table names, column names and SQL that UnitOfMeasureDAO uses to build localized units
 * of measure. Name and description come from the localized table, while the flags, type code and
 * sort index come from the base table. Both queries join the two tables on the unit code and
 * filter the localized rows by a bound locale string; LOAD_UOM_BY_CODE also filters by code, bound
 * first.
 */
package oracle.retail.stores.persistence.dao.item.dao;

/**
 * Data access interface for SQL associated with UnitOfMeasureDAO.
 */
public interface UnitOfMeasureDAOSQLIfc
{
    /**
     * UOM relation table name.
     */
    public static final String UOM_TABLE = "CO_UOM";
    /**
     * Localized table that holds the name and description for each locale.
     */
    public static final String UOM_I8_TABLE = "CO_UOM_I8";
    
    /**
     * UOM relation table columns name.
     */
    public static final class UOM_COLUMNS
    {
        /**
         * Join key between the two tables, matched against the bound code in LOAD_UOM_BY_CODE.
         */
        public static final String UOM_CODE = "LU_UOM";
        /**
         * Read with ResultSet.getBoolean, like the other three flags below, so the column must
         * hold a value the driver can convert to boolean.
         */
        public static final String METRIC_FLAG = "FL_UOM_ENG_MC";
        /**
         * Read as a string and passed to setTypeCode unchanged.
         */
        public static final String UOM_TYPE_CODE = "TY_UOM";
        public static final String DEFAULT_UOM_FLAG = "FL_DFLT_UOM";
        public static final String DEFAULT_ENTRY_CODE_FLAG = "FL_CD_ENT_DFLT";
        /**
         * Stored on UnitOfMeasure through setEnabled.
         */
        public static final String ENABLED_FLAG = "FL_CD_ENT_ENAB";
        /**
         * Read with getInt, so a SQL NULL here becomes 0.
         */
        public static final String LIST_SORT_INDEX = "CD_ENT_SRT";

    }

    /**
     * Columns of the localized table; NAME and DESCRIPTION give the unit's display text for the
     * matched locale.
     */
    public static final class UOM_I8_COLUMNS
    {
        /**
         * LOAD_COLUMNS selects this and the base code, both labeled LU_UOM; getString by label
         * returns the first one, and the join makes both equal.
         */
        public static final String UOM_CODE = "LU_UOM";
        /**
         * Compared against the bound locale string in both queries; getUnitOfMeasure never reads
         * it back and uses the matched Locale instead.
         */
        public static final String LOCALE = "LCL";
        public static final String UOM_NAME = "NM_UOM";
        public static final String UOM_DESCRIPTION = "DE_UOM";
    }

    /**
     * SQL constants
     */
    public static final String LOAD_COLUMNS = UOM_I8_TABLE + "." + UOM_I8_COLUMNS.UOM_CODE + 
                                              ", " +
                                              UOM_I8_TABLE + "." + UOM_I8_COLUMNS.LOCALE +
                                              ", " +
                                              UOM_I8_TABLE + "." + UOM_I8_COLUMNS.UOM_NAME +
                                              ", " +
                                              UOM_I8_TABLE + "." + UOM_I8_COLUMNS.UOM_DESCRIPTION +
                                              ", " +
                                              UOM_TABLE + "." + UOM_COLUMNS.UOM_CODE + 
                                              ", " +
                                              UOM_TABLE + "." + UOM_COLUMNS.METRIC_FLAG +
                                              ", " +
                                              UOM_TABLE + "." + UOM_COLUMNS.UOM_TYPE_CODE +
                                              ", " +
                                              UOM_TABLE + "." + UOM_COLUMNS.DEFAULT_UOM_FLAG +
                                              ", " +
                                              UOM_TABLE + "." + UOM_COLUMNS.DEFAULT_ENTRY_CODE_FLAG +
                                              ", " +
                                              UOM_TABLE + "." + UOM_COLUMNS.ENABLED_FLAG +
                                              ", " +
                                              UOM_TABLE + "." + UOM_COLUMNS.LIST_SORT_INDEX;
  
    /**
     * SQL string to load uoms by code.
     */
    public static final String LOAD_UOM_BY_CODE = "SELECT " + LOAD_COLUMNS + " FROM " + UOM_TABLE + ", " + UOM_I8_TABLE + " WHERE " +
                  UOM_TABLE + "." + UOM_COLUMNS.UOM_CODE + "=" + UOM_I8_TABLE + "." + UOM_I8_COLUMNS.UOM_CODE +
                  " AND " + UOM_TABLE + "." + UOM_COLUMNS.UOM_CODE + "=? AND " +
                  UOM_I8_TABLE + "." + UOM_I8_COLUMNS.LOCALE + "=?";
    
    /**
     * SQL string to load uoms by locale.
     */
   public static final String LOAD_UOMS = "SELECT " + LOAD_COLUMNS + " FROM " + UOM_TABLE + ", " + UOM_I8_TABLE + " WHERE " +
                UOM_TABLE + "." + UOM_COLUMNS.UOM_CODE + "=" + UOM_I8_TABLE + "." + UOM_I8_COLUMNS.UOM_CODE +
                " AND " + UOM_I8_TABLE + "." + UOM_I8_COLUMNS.LOCALE + "=?";
}
