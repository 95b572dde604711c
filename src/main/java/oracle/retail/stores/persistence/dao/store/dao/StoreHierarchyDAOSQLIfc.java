package oracle.retail.stores.persistence.dao.store.dao;

/**
 * This interface is the store group function dao sql interface.
 */
public interface StoreHierarchyDAOSQLIfc
{
    /** The store group function table name		 */
    String STORE_HIERARCHY_TABLE = "CO_STRGP_FNC";
    /** The store group function internationalization table name		 */
    String STORE_HIERARCHY_I8_TABLE = "CO_STRGP_FNC_I8";
    /** The load columns		 */
    String LOAD_COLUMNS =
        STORE_HIERARCHY_TABLE + "."
        + STORE_HIERARCHY_COLUMNS.ID + ", "
        + STORE_HIERARCHY_I8_TABLE + "."
        + STORE_HIERARCHY_I8_COLUMNS.NAME + ", "
        + STORE_HIERARCHY_TABLE + "."
        + STORE_HIERARCHY_COLUMNS.MULTI_PARENT_CODE;
   
    /**
     * This is a join qualifiers for the store group function table and the
     * store group function internationalization table.
     */
    String STORE_HIERARCHY_JOIN_QUALIFIERS =
        STORE_HIERARCHY_TABLE + "."
        + STORE_HIERARCHY_COLUMNS.ID
        + "="
        + STORE_HIERARCHY_I8_TABLE + "."
        + STORE_HIERARCHY_I8_COLUMNS.ID;

    /**
     * The store group function table columns.
     */
    final class STORE_HIERARCHY_COLUMNS
    {
        /**
         * The store group function id column.
         */
        public static final String ID = "ID_STRGP_FNC";

        /**
         * The store group function multiple parent code column.
         */
        public static final String MULTI_PARENT_CODE = "CD_STRGP_MULT_PRNT";
    }

    /**
     * The store group function internationalization table columns.
     */
    final class STORE_HIERARCHY_I8_COLUMNS
    {
        /**
         * The store group function id column.
         */
        public static final String ID = "ID_STRGP_FNC";

        /**
         * The locale column.
         */
        public static final String LOCALE = "LCL";

        /**
         * The store group function name column.
         */
        public static final String NAME = "NM_STRGP_FNC";
    }
    
    /**
     * Get the store function by its id.
     */
    String GET_STORE_HIERARCHY_BY_ID =
        "SELECT " + LOAD_COLUMNS + " FROM "
        + STORE_HIERARCHY_TABLE + ", "
        + STORE_HIERARCHY_I8_TABLE + " WHERE "
        + STORE_HIERARCHY_JOIN_QUALIFIERS + " AND "
        + STORE_HIERARCHY_TABLE + "."
        + STORE_HIERARCHY_COLUMNS.ID + "=" + "?"
        + " AND " + STORE_HIERARCHY_I8_TABLE
        + "." + STORE_HIERARCHY_I8_COLUMNS.LOCALE
        + "=" + "?";
    
    /**
     * Get all the store function.
     */
    String GET_ALL_STORE_HIERARCHIES =
        "SELECT " + LOAD_COLUMNS + " FROM "
        + STORE_HIERARCHY_TABLE + ", "
        + STORE_HIERARCHY_I8_TABLE + " WHERE "
        + STORE_HIERARCHY_JOIN_QUALIFIERS + " AND "
        + STORE_HIERARCHY_I8_TABLE + "." + STORE_HIERARCHY_I8_COLUMNS.LOCALE
        + "=" + "?";
}
