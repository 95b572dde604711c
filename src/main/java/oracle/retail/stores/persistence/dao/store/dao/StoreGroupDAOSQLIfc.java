package oracle.retail.stores.persistence.dao.store.dao;

/**
 * This interface is the store group dao sql interface.
 */
public interface StoreGroupDAOSQLIfc
{
    /** The store group table name		 */
    String STORE_GROUP_TABLE = "CO_STRGP";
    /** The store group internationalization table name		 */
    String STORE_GROUP_I8_TABLE = "CO_STRGP_I8";	     
    /** The store group association table name		 */
    String STORE_GROUP_ASCTN_TABLE = "ST_ASCTN_STRGP";
    /** The store group store association table name		 */
    String STORE_GROUP_STORE_ASCTN_TABLE = "ST_ASCTN_STRGP_STR";
    /** The store group store function flat hierarchy table name		 */
    String STORE_GROUP_FLAT_HIERARCHY_TABLE = "ST_STR_HRY";   
    /** The store group function id for ad-hoc function		 */    
    int AD_HOC_ID_STRGP_FNC = 0;
    /** The store group level for ad-hoc function		 */
    int AD_HOC_ID_STRGP_LV = 0;
    /** The store group function id for extended catalog function		 */    
    int XC_GROUP_FNC = 0;
    /** The store group level for extended catalog function		 */
    int XC_GROUP_LV = 0;
    /**
     * The default store group description used on import.
     */
    String I8_DESC_IMPORT = "CENTRALOFFICE IMPORT";
    /**
	 * The default store group name used on import.
	 */
    String I8_NAME_IMPORT = "DEFAULT GROUP NAME";

    /**
     * (CO_STRGP.ID_STRGP, CO_STRGP_I8.NM_STRGP, CO_STRGP_I8.DE_STRGP, CO_STRGP.TY_STRGP, CO_STRGP.TS_MDF_RCRD)
     */
    String LOAD_STORE_GROUP_COLUMNS = STORE_GROUP_TABLE + "."
        + STORE_GROUP_COLUMNS.STORE_GROUP_ID + ", "
        + STORE_GROUP_I8_TABLE + "." + STORE_GROUP_I8_COLUMNS.STORE_GROUP_NAME + ", "
        + STORE_GROUP_I8_TABLE + "." + STORE_GROUP_I8_COLUMNS.STORE_GROUP_DESC + ", "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_TYPE + ", "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.LAST_MODIFIED_TIMESTAMP;
    
    /**
     * (CO_STRGP.ID_STRGP, CO_STRGP_I8.NM_STRGP,
     *  CO_STRGP_I8.DE_STRGP, CO_STRGP.TY_STRGP, CO_STRGP.TS_MDF_RCRD,
     *  CO_STRGP.ID_STRGP_FNC, CO_STRGP.ID_STRGP_LV, ST_ASCTN_STRGP.ID_STRGP_PRNT)
     */
    String LOAD_STORE_HIERARCHY_GROUP_NODE_COLUMNS = STORE_GROUP_TABLE + "."
        + STORE_GROUP_COLUMNS.STORE_GROUP_ID + ", "
        + STORE_GROUP_I8_TABLE + "." + STORE_GROUP_I8_COLUMNS.STORE_GROUP_NAME + ", "
        + STORE_GROUP_I8_TABLE + "." + STORE_GROUP_I8_COLUMNS.STORE_GROUP_DESC + ", "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_TYPE + ", "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.LAST_MODIFIED_TIMESTAMP + ", "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_FUNC_ID + ", "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_LEVEL + ", "
        + STORE_GROUP_ASCTN_TABLE + "." + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_PARENT_ID;
    
    /**
     * This is a join qualifiers for the store group table and the store group
     * internationalization table.
     */
    String STORE_GROUP_JOIN_QUALIFIERS =
        STORE_GROUP_TABLE + "."
        + STORE_GROUP_COLUMNS.STORE_GROUP_ID
        + "="
        + STORE_GROUP_I8_TABLE + "."
        + STORE_GROUP_I8_COLUMNS.STORE_GROUP_ID;

    /**
     * This is a join qualifiers for the store group table and the store group
     * association table.
     */
    String STORE_GROUP_ASCTN_JOIN_QUALIFIERS =
        STORE_GROUP_JOIN_QUALIFIERS + " AND "
        + STORE_GROUP_TABLE + "."
        + STORE_GROUP_COLUMNS.STORE_GROUP_ID
        + "="
        + STORE_GROUP_ASCTN_TABLE + "."
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_ID;

    /**
     * This is a join qualifiers for the store group table and the parent
     * column of the store group association table.
     */
    String PARENT_STORE_GROUP_ASCTN_JOIN_QUALIFIERS =
        STORE_GROUP_JOIN_QUALIFIERS + " AND "
        + STORE_GROUP_TABLE + "."
        + STORE_GROUP_COLUMNS.STORE_GROUP_ID
        + "="
        + STORE_GROUP_ASCTN_TABLE + "."
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_PARENT_ID;

    /**
     * This is a join qualifiers for the store group table and the store group
     * store association table.
     */
    String STORE_GROUP_STORE_ASCTN_JOIN_QUALIFIERS =
        STORE_GROUP_JOIN_QUALIFIERS + " AND "
        + STORE_GROUP_TABLE + "."
        + STORE_GROUP_COLUMNS.STORE_GROUP_ID
        + "="
        + STORE_GROUP_STORE_ASCTN_TABLE + "."
        + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_ID;

    /**
     * The store group table columns.
     */
    final class STORE_GROUP_COLUMNS
    {
        /**
         * The store group id column.
         */
        public static final String STORE_GROUP_ID = "ID_STRGP";

        /**
         * The store group function id column.
         */
        public static final String STORE_GROUP_FUNC_ID = "ID_STRGP_FNC";

        /**
         * The store group level column.
         */
        public static final String STORE_GROUP_LEVEL = "ID_STRGP_LV";

        /**
         * The store group type column.
         */
        public static final String STORE_GROUP_TYPE = "TY_STRGP";

        /**
         * The creation timestamp column.
         */
        public static final String CREATION_TIMESTAMP = "TS_CRT_RCRD";
        
        /**
         * The last modified timestamp column.
         */
        public static final String LAST_MODIFIED_TIMESTAMP = "TS_MDF_RCRD";
    }

    /**
     * The store group internationalization table columns.
     */
    final class STORE_GROUP_I8_COLUMNS
    {
        /**
         * The store group id column.
         */
        public static final String STORE_GROUP_ID = "ID_STRGP";

        /**
         * The locale column.
         */
        public static final String LOCALE = "LCL";

        /**
         * The store group name column.
         */
        public static final String STORE_GROUP_NAME = "NM_STRGP";

        /**
         * The store group description column.
         */
        public static final String STORE_GROUP_DESC = "DE_STRGP";
    }

    /**
     * The store group flat hierarchy table columns.
     */
    final class STORE_GROUP_FLAT_HIERARCHY_TABLE_COLUMNS
    {
        /**
         * The store group id column.
         */
        public static final String STORE_GROUP_ID = "ID_STRGP";

        /**
         * The store id column.
         */
        public static final String STORE_ID = "ID_STR_RT";
    }

    /**
     * The store group association table columns.
     */
    final class STORE_GROUP_ASCTN_COLUMNS
    {
        /**
         * The store group id child column.
         */
        public static final String STORE_GROUP_ID = "ID_STRGP_CHLD";

        /**
         * The store group id parent column.
         */
        public static final String STORE_GROUP_PARENT_ID = "ID_STRGP_PRNT";

        /**
         * The store group function id column.
         */
        public static final String STORE_GROUP_FUNC_ID = "ID_STRGP_FNC";
        
        /**
         * The creation timestamp column.
         */
        public static final String CREATION_TIMESTAMP = "TS_CRT_RCRD";
        
        /**
         * The last modified timestamp column.
         */
        public static final String LAST_MODIFIED_TIMESTAMP = "TS_MDF_RCRD";        
    }

    /**
     * The store group store association table columns.
     */
    final class STORE_GROUP_STORE_ASCTN_COLUMNS
    {
        /**
         * The store id column.
         */
        public static final String STORE_ID = "ID_STR_RT";

        /**
         * The store group id column.
         */
        public static final String STORE_GROUP_ID = "ID_STRGP";

        /**
         * The store group function id column.
         */
        public static final String STORE_GROUP_FUNC_ID = "ID_STRGP_FNC";
        
        /**
         * The creation timestamp column.
         */
        public static final String CREATION_TIMESTAMP = "TS_CRT_RCRD";
        
        /**
         * The last modification timestamp column.
         */
        public static final String LAST_MOD_TIMESTAMP = "TS_MDF_RCRD";
    }
    
    /**
     * Get the store group by id.
     */
    String GET_STORE_GROUP_BY_ID_IN_HIERARCHY =
        "SELECT " + LOAD_STORE_GROUP_COLUMNS + " FROM "
        + STORE_GROUP_TABLE + ", " + STORE_GROUP_I8_TABLE
        + " WHERE "
        + STORE_GROUP_JOIN_QUALIFIERS + " AND "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_ID
        + "=" + "?"
        + " AND "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_FUNC_ID
        + "=" + "?"
        + " AND "
        + STORE_GROUP_I8_TABLE + "." + STORE_GROUP_I8_COLUMNS.LOCALE
        + "=" + "?";
    
    /**
     * Get the store groups by ids in hierarchy.
     */
    String GET_STORE_GROUPS_BY_IDS_IN_HIERARCHY =
        "SELECT " + LOAD_STORE_GROUP_COLUMNS + " FROM "
        + STORE_GROUP_TABLE + ", " + STORE_GROUP_I8_TABLE
        + " WHERE "
        + STORE_GROUP_JOIN_QUALIFIERS + " AND "
        + STORE_GROUP_I8_TABLE + "." + STORE_GROUP_I8_COLUMNS.LOCALE
        + "=" + "?"
        + " AND "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_FUNC_ID
        + "=" + "?"
        + " AND ";
    
    /**
     * Get the store group by name in hierarchy.
     */
    String GET_STORE_GROUP_BY_NAME =
        "SELECT " + LOAD_STORE_GROUP_COLUMNS + " FROM "
        + STORE_GROUP_TABLE + ", " + STORE_GROUP_I8_TABLE
        + " WHERE "
        + STORE_GROUP_JOIN_QUALIFIERS + " AND "
        + "UPPER(" + STORE_GROUP_I8_TABLE + "." + STORE_GROUP_I8_COLUMNS.STORE_GROUP_NAME
        + ")like ?" + " AND "
        + STORE_GROUP_I8_TABLE + "." + STORE_GROUP_I8_COLUMNS.LOCALE
        + "=" + "?";
    
    /**
     * Get a list of store groups in hierarchy.
     */
    String GET_STORE_GROUPS_IN_HIERARCHY =
        "SELECT " + LOAD_STORE_HIERARCHY_GROUP_NODE_COLUMNS + " FROM "
        + STORE_GROUP_TABLE + ", " + STORE_GROUP_I8_TABLE
        + ", " + STORE_GROUP_ASCTN_TABLE
        + " WHERE "
        + STORE_GROUP_JOIN_QUALIFIERS + " AND "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_ID
        + "=" + STORE_GROUP_ASCTN_TABLE + "."
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_ID
        + " AND "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_FUNC_ID
        + "=" + "?"
        + " AND "
        + STORE_GROUP_I8_TABLE + "." + STORE_GROUP_I8_COLUMNS.LOCALE
        + "=" + "?"
        // Ordered by group level starting at the highest 
        // level to the lowest level, alphabetical by parent
        // group id, alphabetical by group name
        + " ORDER BY " + STORE_GROUP_TABLE + "."
        + STORE_GROUP_COLUMNS.STORE_GROUP_LEVEL + " DESC" + ", "
        + STORE_GROUP_ASCTN_TABLE + "." + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_PARENT_ID + ", "
        + STORE_GROUP_I8_TABLE + "." + STORE_GROUP_I8_COLUMNS.STORE_GROUP_NAME;

    /**
     * Get the parent node for a store group.
     */
    String GET_PARENT_STORE_GROUP_IN_HIERARCHY =
        "SELECT " + LOAD_STORE_GROUP_COLUMNS + " FROM "
        + STORE_GROUP_TABLE + ", " + STORE_GROUP_I8_TABLE
        + ", " + STORE_GROUP_ASCTN_TABLE
        + " WHERE "
        + STORE_GROUP_JOIN_QUALIFIERS + " AND "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_ID
        + "=" + STORE_GROUP_ASCTN_TABLE + "."
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_PARENT_ID + " AND "
        + STORE_GROUP_ASCTN_TABLE + "." + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_ID
        + "=" + "?" + " AND "
        + STORE_GROUP_ASCTN_TABLE + "." + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID
        + "=" + "?" + " AND "
        + STORE_GROUP_I8_TABLE + "." + STORE_GROUP_I8_COLUMNS.LOCALE
        + "=" + "?";

    /**
     * Get the parent node for a store.
     */
    String GET_STORE_PARENT_STORE_GROUP_IN_HIERARCHY =
        "SELECT " + LOAD_STORE_GROUP_COLUMNS + " FROM "
        + STORE_GROUP_TABLE + ", " + STORE_GROUP_I8_TABLE
        + ", " + STORE_GROUP_STORE_ASCTN_TABLE
        + " WHERE "
        + STORE_GROUP_JOIN_QUALIFIERS + " AND "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_ID
        + "=" + STORE_GROUP_STORE_ASCTN_TABLE + "."
        + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_ID + " AND "
        + STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_ID
        + "=" + "?" + " AND "
        + STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID
        + "=" + "?" + " AND "
        + STORE_GROUP_I8_TABLE + "." + STORE_GROUP_I8_COLUMNS.LOCALE
        + "=" + "?";
    
    /**
     * Gets the count of number of stores in a store group.
     */
    String GET_STORE_COUNT_IN_STORE_GROUP =
        "SELECT COUNT(*) FROM "
        + STORE_GROUP_STORE_ASCTN_TABLE
        + " WHERE "
        + STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_ID
        + "=" + "?" + " AND "
        + STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID
        + "=" + "?";
    
    /**
     * Get the head store group node in hierarchy.
     */
    String GET_HEAD_STORE_GROUP_IN_HIERARCHY =
        "SELECT " + LOAD_STORE_GROUP_COLUMNS + " FROM "
        + STORE_GROUP_TABLE + ", " + STORE_GROUP_I8_TABLE
        + ", " + STORE_GROUP_ASCTN_TABLE
        + " WHERE "
        + STORE_GROUP_JOIN_QUALIFIERS + " AND "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_ID
        + "=" + STORE_GROUP_ASCTN_TABLE + "."
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_PARENT_ID + " AND "
        + STORE_GROUP_ASCTN_TABLE + "." + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_ID
        + "=" + STORE_GROUP_ASCTN_TABLE + "."
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_PARENT_ID + " AND "
        + STORE_GROUP_ASCTN_TABLE + "." + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID
        + "=" + "?" + " AND "
        + STORE_GROUP_I8_TABLE + "." + STORE_GROUP_I8_COLUMNS.LOCALE
        + "=" + "?";
    
    /**
     * Insert a row into the store group table.
     */
    String INSERT_STORE_GROUP =
        "INSERT INTO " + STORE_GROUP_TABLE + "("
        + STORE_GROUP_COLUMNS.STORE_GROUP_ID + ", "
        + STORE_GROUP_COLUMNS.STORE_GROUP_FUNC_ID + ", "
        + STORE_GROUP_COLUMNS.STORE_GROUP_LEVEL + ", "
        + STORE_GROUP_COLUMNS.STORE_GROUP_TYPE + ", "
        + STORE_GROUP_COLUMNS.CREATION_TIMESTAMP + ", "
        + STORE_GROUP_COLUMNS.LAST_MODIFIED_TIMESTAMP + ") VALUES "
        + "(?, ?, ? ,?, ?, ?)";
    
    /**
     * Insert a row into the store group I8 table.
     */
    String INSERT_STORE_GROUP_I8 =
        "INSERT INTO " + STORE_GROUP_I8_TABLE + "("
        + STORE_GROUP_I8_COLUMNS.STORE_GROUP_ID + ", "
        + STORE_GROUP_I8_COLUMNS.LOCALE + ", "
        + STORE_GROUP_I8_COLUMNS.STORE_GROUP_NAME + ", "
        + STORE_GROUP_I8_COLUMNS.STORE_GROUP_DESC + ") VALUES "
        + "(?, ?, ? ,?)";
    
    /**
     * Insert a row into the store group association table.
     */
    String INSERT_STORE_GROUP_ASCTN =
        "INSERT INTO " + STORE_GROUP_ASCTN_TABLE + "("
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_ID + ", "
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_PARENT_ID + ", "
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID + ") VALUES "
        + "(?, ?, ?)";
    
    /**
     * Insert a row into the store group association table.
     */
    String INSERT_STORE_GROUP_ASCTN_FULL =
        "INSERT INTO " + STORE_GROUP_ASCTN_TABLE + "("
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_ID + ", "
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_PARENT_ID + ", "
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID + ", "
        + STORE_GROUP_ASCTN_COLUMNS.CREATION_TIMESTAMP + ", "
        + STORE_GROUP_ASCTN_COLUMNS.LAST_MODIFIED_TIMESTAMP + ") VALUES "
        + "(?, ?, ? ,? ,?)";
    
    /**
     * Delete a row from the store group table.
     */
    String DELETE_STORE_GROUP =
        "DELETE FROM " + STORE_GROUP_TABLE
        + " WHERE "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_FUNC_ID
        + "=" + "?"
        + " AND "
        + STORE_GROUP_TABLE + "." + STORE_GROUP_COLUMNS.STORE_GROUP_ID
        + "=" + "?";
    
    /**
     * Delete a row from the store group i8 table.
     */
    String DELETE_STORE_GROUP_I8 =
        "DELETE FROM " + STORE_GROUP_I8_TABLE + " WHERE "
        + STORE_GROUP_I8_COLUMNS.STORE_GROUP_ID + "=?";
    
    /**
     * Delete a row from the store group association table.
     */
    String DELETE_STORE_GROUP_ASCTN =
        "DELETE FROM " + STORE_GROUP_ASCTN_TABLE + " WHERE "
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID + "=?"
        + " AND "
        + STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_ID + "=?";
    
    /**
     * Delete all store group store association table.
     */
    String DELETE_STORE_GROUP_ALL_STORE_ASCTN =
        "DELETE FROM " + STORE_GROUP_STORE_ASCTN_TABLE
        + " WHERE "
        + STORE_GROUP_STORE_ASCTN_TABLE + "."
        + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID
        + "=" + "?"
        + " AND "
        + STORE_GROUP_STORE_ASCTN_TABLE + "."
        + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_ID
        + "=" + "?";
    
    /**
     * Delete a row from the store group store association table.
     */
    String DELETE_STORE_GROUP_STORE_ASCTN =
        "DELETE FROM " + STORE_GROUP_STORE_ASCTN_TABLE
        + " WHERE "
        + STORE_GROUP_STORE_ASCTN_TABLE + "."
        + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID
        + "=" + "?"
        + " AND "
        + STORE_GROUP_STORE_ASCTN_TABLE + "."
        + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_ID
        + "=" + "?"
        + " AND "
        + STORE_GROUP_STORE_ASCTN_TABLE + "."
        + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_ID
        + "=" + "?";
    
    /**
     * Update the store group table.
     */
    String UPDATE_STORE_GROUP =
        "UPDATE " + STORE_GROUP_TABLE + " SET "
        + STORE_GROUP_COLUMNS.STORE_GROUP_TYPE + "=?, "
        + STORE_GROUP_COLUMNS.LAST_MODIFIED_TIMESTAMP + "=? WHERE "
        + STORE_GROUP_COLUMNS.STORE_GROUP_ID + "=?";
    
    /**
     * Update the store group i8 table.
     */
    String UPDATE_STORE_GROUP_I8 =
        "UPDATE " + STORE_GROUP_I8_TABLE + " SET "
        + STORE_GROUP_I8_COLUMNS.STORE_GROUP_NAME + "=?, "
        + STORE_GROUP_I8_COLUMNS.STORE_GROUP_DESC + "=? WHERE "
        + STORE_GROUP_I8_COLUMNS.STORE_GROUP_ID + "=? AND "
        + STORE_GROUP_I8_COLUMNS.LOCALE + "=?";
    
    /**
     * Check if a store group is the parent of a store.
     */
    String IS_PARENT_GROUP =
    "SELECT 1 FROM " + STORE_GROUP_STORE_ASCTN_TABLE
    + " WHERE "
    + STORE_GROUP_STORE_ASCTN_TABLE + "."
    + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_ID + "="
    + "?" + " AND "
    + STORE_GROUP_STORE_ASCTN_TABLE + "."
    + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_ID + "="
    + "?" + " AND " + STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID
    + "=" + "?";
    
    /**
     * Links a store to a group within one hierarchy function. Parameters bind in this order: group
     * id, store id, function id, creation timestamp, last modified timestamp. This order differs
     * from DELETE_STORE_GROUP_STORE_ASCTN, which takes function id, group id, store id. Nothing in
     * the statement stops a second row for the same group, store and function. IS_PARENT_GROUP
     * matches on the same three columns and can be run first to see whether the link already
     * exists.
     */
    String ASSIGN_PARENT_GROUP =
        "INSERT INTO " + STORE_GROUP_STORE_ASCTN_TABLE + " ("
        + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_ID + ", "
        + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_ID + ", "
        + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID + ", "
        + STORE_GROUP_STORE_ASCTN_COLUMNS.CREATION_TIMESTAMP + ", "
        + STORE_GROUP_STORE_ASCTN_COLUMNS.LAST_MOD_TIMESTAMP + ") VALUES "
        + "(?, ?, ?, ?, ?)";
    
    /**
     * Get the store group i8 rows for all locales.
     */
    String GET_ALL_NAMES_FOR_GROUP =
        "SELECT " + STORE_GROUP_I8_COLUMNS.STORE_GROUP_ID + ", "
        + STORE_GROUP_I8_COLUMNS.LOCALE + ", "
        + STORE_GROUP_I8_COLUMNS.STORE_GROUP_NAME + ", "
        + STORE_GROUP_I8_COLUMNS.STORE_GROUP_DESC
        + " FROM " + STORE_GROUP_I8_TABLE
        + " WHERE " + STORE_GROUP_I8_COLUMNS.STORE_GROUP_ID + "=?";
    
    
    /**
     * Matches on group id alone, with no function id or locale filter. A group id used under any
     * hierarchy function therefore counts as existing. DELETE_STORE_GROUP keys rows by function id
     * and group id, so the same id may appear under more than one function, and this query can
     * return more than one row. An empty result means the id is not in CO_STRGP at all.
     */
    String CHECK_EXISTING_GROUP_BY_ID =
        "SELECT " + STORE_GROUP_COLUMNS.STORE_GROUP_ID + " FROM "
        + STORE_GROUP_TABLE + " WHERE " + STORE_GROUP_COLUMNS.STORE_GROUP_ID
        + "=?";
    
    /**
     * Get the store group parent ids for a store.
     */
    String GET_STORE_PARENT_GROUP_IDS =
            "SELECT " + STORE_GROUP_FLAT_HIERARCHY_TABLE_COLUMNS.STORE_GROUP_ID + " FROM "
            + STORE_GROUP_FLAT_HIERARCHY_TABLE + " WHERE "
            + STORE_GROUP_FLAT_HIERARCHY_TABLE + "."
            + STORE_GROUP_FLAT_HIERARCHY_TABLE_COLUMNS.STORE_ID + "="
            + "?";

    /**
     * Removes every association row where the given group is the parent, which detaches all of its
     * child groups in that function at once. DELETE_STORE_GROUP_ASCTN differs: it matches the
     * child column, so it removes the group's own link to its parent. Parameters bind as parent
     * id, then function id, the reverse of DELETE_STORE_GROUP_ASCTN. The child groups' rows in
     * CO_STRGP and CO_STRGP_I8 are not touched, so they stay in the group table with no parent
     * link in this function.
     */
    String DELETE_ASSC_RETAIL_STORE_GROUP =
    "DELETE FROM "
    	+ STORE_GROUP_ASCTN_TABLE + " WHERE "
    	+ STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_PARENT_ID
    	+ "=? AND "
    	+ STORE_GROUP_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID
    	+ "=?";
    
    /**
     * Removes all store links of one group within one function, the same rows
     * DELETE_STORE_GROUP_ALL_STORE_ASCTN removes. Here the parameters bind as group id, then
     * function id, while DELETE_STORE_GROUP_ALL_STORE_ASCTN takes function id first. Swapping the
     * two statements without swapping the bound values matches the wrong rows or none. The stores
     * themselves are not affected, only their association rows.
     */
    String DELETE_ASSC_RETAIL_STORE_STORE_GROUP =
    "DELETE FROM "
	    + STORE_GROUP_STORE_ASCTN_TABLE + " WHERE "
	    + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_ID
	    + "=? AND "
	    + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID
	    + "=?";
}
