/*
 * Defines the table names, column names and SQL that UINLabelDAO uses to fetch one label name for
 * one id in one locale. The query joins the base label table to its localized table on the label
 * id.
 */
package oracle.retail.stores.persistence.dao.item.dao;

/**
 * Constants related to uin label table.
 *
 */
public interface UINLabelSQLIfc
{
    /**
     * Tables related to UIN label
     */
    public static final String UIN_LABEL_TABLE = "AS_ITM_SRZ_LB"; 
    /**
     * Localized label table; every selected column comes from here, and its NAME value is what
     * UINLabelDAO returns.
     */
    public static final String UIN_LABEL_I8_TABLE = "AS_ITM_SRZ_LB_I8";
	
    /**
     * Columns related to uin label
     */
    public static final class UIN_COLUMNS
    {
        public static final String ID = "ID_SRZ_ITM_LB";
        public static final String NAME = "NM_SRZ_ITM_LB";
    }

    /**
     * Columns related to uin label(I18N Table)
     */
    public static final class UIN_I8_COLUMNS
    {
        /**
         * These repeat the base table's column names, which is why LOAD_COLUMNS and the join
         * qualify each one with its table.
         */
        public static final String ID = "ID_SRZ_ITM_LB";
        public static final String LOCALE = "LCL";
        public static final String NAME = "NM_SRZ_ITM_LB";
    }

    /**
     * SQL constants
     */
    public static final String LOAD_COLUMNS = UIN_LABEL_I8_TABLE + "." + UIN_I8_COLUMNS.ID + 
                                              ", " +
                                              UIN_LABEL_I8_TABLE + "." + UIN_I8_COLUMNS.LOCALE +
                                              ", " +
                                              UIN_LABEL_I8_TABLE + "." + UIN_I8_COLUMNS.NAME;

    /**
     * Parameter 1 is the label id, matched on the base table, and parameter 2 is the locale
     * string; a label with no localized row in that locale gives an empty result.
     */
    public static final String LOAD_UIN_LABEL_BY_ID = "SELECT " + LOAD_COLUMNS + " FROM " + UIN_LABEL_TABLE + ", " +
                                                      UIN_LABEL_I8_TABLE + " WHERE " +
                                                      UIN_LABEL_TABLE + "." + UIN_COLUMNS.ID + 
                                                      "=" +
                                                      UIN_LABEL_I8_TABLE + "." + UIN_I8_COLUMNS.ID +
                                                      " AND " +
                                                      UIN_LABEL_TABLE + "." + UIN_COLUMNS.ID + "=? AND " +
                                                      UIN_LABEL_I8_TABLE + "." + UIN_I8_COLUMNS.LOCALE + "=?";
}
