/*
 * Holds the table names, column names and the single lookup statement MerchandiseHierarchyLevelDAO
 * runs to read one merchandise hierarchy level. The statement joins the level table to its
 * localized name table on both function id and level id, so a level is found only when it has a
 * name row for the requested locale.
 */
package oracle.retail.stores.persistence.dao.merchandisehierarchy.dao;

/**
 * This interface holds the MerchandiseHierarchy Level DAO SQL statements.
 *
 */
public interface MerchandiseHierarchyLevelDAOSQLIfc
{
    /**
     * 
     * Table name for merchandise hierarchy level
     */ 
    public final static String MERCHANDISE_HIERARCHY_LEVEL_TABLE  = "CO_MRHRC_LV"; 
    /**
     * 
     * Table name for multi-lingual support of merchandise hierarchy level
     */ 
    public final static String MERCHANDISE_HIERARCHY_LEVEL_I8_TABLE  = "CO_MRHRC_LV_I8";
    
    /**
     * Columns for merchandise hierarchy level.
     */     
    final class MERCHANDISE_HIERARCHY_LEVEL_COLUMNS
    {
        /**
         * The statement filters on this column and on the function id together, so a lookup always
         * needs both values.
         */
        public static final String ID_MRHRC_LV       = "ID_MRHRC_LV";
        public static final String ID_MRHRC_FNC = "ID_MRHRC_FNC";        
        /**
         * The DAO reads this name with rs.getString, although the statement selects it from the
         * localized table; this works only because both tables use the same column string.
         */
        public static final String NM_MRHRC_LV        = "NM_MRHRC_LV";
        public static final String ID_MRHRC_LV_PRNT = "ID_MRHRC_LV_PRNT";
        public static final String TS_CRT_RCRD = "TS_CRT_RCRD";
        public static final String TS_MDF_RCRD = "TS_MDF_RCRD";
    }  
    
    /**
     * Columns for multi-lingual support of merchandise hierarchy level
     */     
    final class MERCHANDISE_HIERARCHY_LEVEL_I8_COLUMNS
    {
        public static final String ID_MRHRC_LV        = "ID_MRHRC_LV";
        public static final String ID_MRHRC_FNC   = "ID_MRHRC_FNC";
        public static final String NM_MRHRC_LV        = "NM_MRHRC_LV";
        public static final String LOCALE = "LCL";
    } 
    
    /**
     * The parameter order matches getById: 1 is the level id, 2 is the function id, 3 is the
     * locale string. Both ids are ints, so swapping the two setInt calls would quietly search for
     * a different level.
     */
    public final static String GET_BY_ID_SQL = "SELECT " + " " +
            MERCHANDISE_HIERARCHY_LEVEL_TABLE + "." + MERCHANDISE_HIERARCHY_LEVEL_COLUMNS.ID_MRHRC_LV + "," +             
            MERCHANDISE_HIERARCHY_LEVEL_TABLE + "." + MERCHANDISE_HIERARCHY_LEVEL_COLUMNS.ID_MRHRC_FNC + "," + 
            MERCHANDISE_HIERARCHY_LEVEL_I8_TABLE + "." + MERCHANDISE_HIERARCHY_LEVEL_I8_COLUMNS.NM_MRHRC_LV +  " FROM " +
            MERCHANDISE_HIERARCHY_LEVEL_TABLE + "," +
            MERCHANDISE_HIERARCHY_LEVEL_I8_TABLE + " WHERE " +
            MERCHANDISE_HIERARCHY_LEVEL_TABLE + "." + MERCHANDISE_HIERARCHY_LEVEL_COLUMNS.ID_MRHRC_FNC + " = " +
            MERCHANDISE_HIERARCHY_LEVEL_I8_TABLE + "." + MERCHANDISE_HIERARCHY_LEVEL_I8_COLUMNS.ID_MRHRC_FNC + " AND " +
            MERCHANDISE_HIERARCHY_LEVEL_TABLE + "." + MERCHANDISE_HIERARCHY_LEVEL_COLUMNS.ID_MRHRC_LV + " = " +
            MERCHANDISE_HIERARCHY_LEVEL_I8_TABLE + "." + MERCHANDISE_HIERARCHY_LEVEL_I8_COLUMNS.ID_MRHRC_LV + " AND " +
            MERCHANDISE_HIERARCHY_LEVEL_TABLE + "." +  MERCHANDISE_HIERARCHY_LEVEL_COLUMNS.ID_MRHRC_LV + " = ? "+
            " AND " +  MERCHANDISE_HIERARCHY_LEVEL_TABLE + "." +  MERCHANDISE_HIERARCHY_LEVEL_COLUMNS.ID_MRHRC_FNC + " = ? "+ " AND " +
            MERCHANDISE_HIERARCHY_LEVEL_I8_COLUMNS.LOCALE + " = ? ";
}
