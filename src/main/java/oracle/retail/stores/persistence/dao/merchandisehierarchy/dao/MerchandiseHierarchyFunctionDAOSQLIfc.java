/*
 * Holds the table names, column names and two SELECT statements that
 * MerchandiseHierarchyFunctionDAO runs to read merchandise hierarchy functions. Each statement
 * joins the base function table to its localized name table on the function id, so a function
 * comes back only when a name row exists for the requested locale. The DAO binds the locale as the
 * string form of LocaleMap.getBestMatch and reads the id and name back by these column names.
 */
package oracle.retail.stores.persistence.dao.merchandisehierarchy.dao;

/**
 * This interface holds the MerchandiseHierarchy Function DAO SQL statements.
 *
 */
public interface MerchandiseHierarchyFunctionDAOSQLIfc
{
    /**
     * Table name for merchandise hierarchy function
     *
     */ 
    public final static String MERCHANDISE_HIERARCHY_FUNCTION_TABLE  = "CO_MRHRC_FNC"; 
    /**
     * Table name for multi-lingual support of merchandise hierarchy function
     *
     */ 
    public final static String MERCHANDISE_HIERARCHY_FUNCTION_I8_TABLE  = "CO_MRHRC_FNC_I8";
    
    /**
     * Columns for merchandise hierarchy function
     *
     */     
    final class MERCHANDISE_HIERARCHY_FUNCTION_COLUMNS
    {
        /**
         * The DAO reads each row with rs.getInt on this name, so the select lists below must keep
         * a column of exactly this name.
         */
        public static final String ID_MRHRC_FNC        = "ID_MRHRC_FNC";
        public static final String NM_MRHRC_FNC = "NM_MRHRC_FNC";
        public static final String TS_CRT_RCRD = "TS_CRT_RCRD";
        public static final String TS_MDF_RCRD = "TS_MDF_RCRD";
    }  
    
    /**
     * Columns for multi-lingual support of merchandise hierarchy function
     *
     */     
    final class MERCHANDISE_HIERARCHY_FUNCTION_I8_COLUMNS
    {
        public static final String ID_MRHRC_FNC        = "ID_MRHRC_FNC";
        public static final String NM_MRHRC_FNC   = "NM_MRHRC_FNC";
        /**
         * Written without a table prefix in both statements, so it is matched by column name
         * alone.
         */
        public static final String LOCALE = "LCL";
    } 
    
    /**
     * Parameter 1 is the function id (setInt) and parameter 2 is the locale string; if that locale
     * has no localized row, the join yields nothing and getById returns null.
     */
    public final static String GET_BY_ID_SQL = "SELECT " + " " +
            MERCHANDISE_HIERARCHY_FUNCTION_TABLE + "." + MERCHANDISE_HIERARCHY_FUNCTION_COLUMNS.ID_MRHRC_FNC + "," + 
            MERCHANDISE_HIERARCHY_FUNCTION_I8_TABLE + "."  + MERCHANDISE_HIERARCHY_FUNCTION_I8_COLUMNS.NM_MRHRC_FNC +  " FROM " +
            MERCHANDISE_HIERARCHY_FUNCTION_TABLE + "," +
            MERCHANDISE_HIERARCHY_FUNCTION_I8_TABLE + " WHERE " +
            MERCHANDISE_HIERARCHY_FUNCTION_TABLE + "." +  MERCHANDISE_HIERARCHY_FUNCTION_COLUMNS.ID_MRHRC_FNC + " = " +
            MERCHANDISE_HIERARCHY_FUNCTION_I8_TABLE + "." + MERCHANDISE_HIERARCHY_FUNCTION_I8_COLUMNS.ID_MRHRC_FNC + " AND " +
            MERCHANDISE_HIERARCHY_FUNCTION_TABLE + "." +  MERCHANDISE_HIERARCHY_FUNCTION_COLUMNS.ID_MRHRC_FNC + " = ? " + " AND " +
            MERCHANDISE_HIERARCHY_FUNCTION_I8_COLUMNS.LOCALE + " = ? ";

    /**
     * Takes only the locale string. Rows come back in whatever order the database returns them,
     * since there is no ORDER BY, and getAll adds them to its list in that order.
     */
    public final static String GET_ALL = "SELECT " + " " +
            MERCHANDISE_HIERARCHY_FUNCTION_TABLE + "." + MERCHANDISE_HIERARCHY_FUNCTION_COLUMNS.ID_MRHRC_FNC + "," + 
            MERCHANDISE_HIERARCHY_FUNCTION_I8_TABLE + "." + MERCHANDISE_HIERARCHY_FUNCTION_I8_COLUMNS.NM_MRHRC_FNC +  " FROM " +
            MERCHANDISE_HIERARCHY_FUNCTION_TABLE + "," +
            MERCHANDISE_HIERARCHY_FUNCTION_I8_TABLE + " WHERE " +
            MERCHANDISE_HIERARCHY_FUNCTION_TABLE + "." +  MERCHANDISE_HIERARCHY_FUNCTION_COLUMNS.ID_MRHRC_FNC + " = " +
            MERCHANDISE_HIERARCHY_FUNCTION_I8_TABLE + "." + MERCHANDISE_HIERARCHY_FUNCTION_I8_COLUMNS.ID_MRHRC_FNC + " AND " +
            MERCHANDISE_HIERARCHY_FUNCTION_I8_COLUMNS.LOCALE + " = ? ";
}
