package oracle.retail.stores.persistence.dao.store.dao;

/**
 * This interface holds constants used to facilitate operations performed by retail store DAO
 */
public interface RetailStoreDAOSQLIfc
{
    /** Retail store table */
    public static final String RETAIL_STORE_TABLE = "PA_STR_RTL";
    /** Retail store i18n table */
    public static final String RETAIL_STORE_I8_TABLE = "PA_STR_RTL_I8";
    /** Store group store association table */
    public static final String STORE_GROUP_STORE_ASCTN_TABLE = "ST_ASCTN_STRGP_STR";
    /** Store group table */
    public static final String STORE_GROUP_TABLE = "CO_STRGP";
    /** Store group i18n table */
    public static final String STORE_GROUP_I8_TABLE = "CO_STRGP_I8";
    /** Party table */
    public static final String PARTY_TABLE = "PA_PRTY";

    /** create a final class for the columns */
    static final class RETAIL_STORE_COLUMNS
    {
        /**
         * The retail store, its i8 table and the store group association table all use this column
         * name, and the join qualifiers equate them. GET_STORE_BY_ID_NO_LOCALE and
         * GET_ALL_STORE_NAMES use it unqualified, which only works while each reads from a single
         * table. GET_STORE_BY_ID_RANGE compares it with an inclusive BETWEEN on strings, so "10"
         * falls between "1" and "2".
         */
        public static final String STORE_ID ="ID_STR_RT";
        /**
         * GET_STORE_BY_PARTY_ID filters on this column. INSERT_RETAIL_STORE binds store id first
         * and party id second, then party role type, name and the creation and modification
         * timestamps. INSERT_PARTY writes the same id into the party table.
         */
        public static final String PARTY_ID ="ID_PRTY";
        /**
         * Region and district are selected in LOAD_STORE_COLUMNS but are absent from
         * INSERT_RETAIL_STORE, so rows created by that statement get no value for them from it.
         */
        public static final String REGION_ID ="ID_STR_RGN";
        /**
         * LOAD_STORE_COLUMNS yields store id, party id, region, district, locale and name as
         * columns 1 to 6. LOAD_STORE_NODE_COLUMNS appends the function id and group id as 7 and 8.
         * LOAD_STORE_AND_GROUPS_COLUMNS appends group type and group name as 9 and 10. Anything
         * reading by position depends on this order.
         */
        public static final String DISTRICT_ID="ID_STR_DSTRCT";
    }
    
    /** create a final class for the columns */
    static final class RETAIL_STORE_I8_COLUMNS
    {
        /**
         * The joins are inner joins written as comma FROM plus WHERE equality. A store with no i8
         * row for the requested locale is therefore left out of every locale-filtered query rather
         * than returned without a name. CHECK, UPDATE, INSERT and DELETE on the i8 table identify
         * a row by store id plus locale.
         */
        public static final String STORE_ID="ID_STR_RT";
        /**
         * GET_STORE_BY_ID ends with this column and no operator, so the caller must append the
         * locale condition. Every other locale-filtered query binds it as a parameter.
         * GET_STORES_AND_GROUPS_IN_HIERARCHY takes two locales: parameter 1 filters store names
         * and parameter 2 filters group names on the group i8 LCL column.
         */
        public static final String LOCALE="LCL";
        /**
         * The store table also has an NM_LOC column, which INSERT_RETAIL_STORE writes, while the
         * i8 table holds one name per locale. UPDATE_RETAIL_STORE_I8 binds name, store id, then
         * locale, but INSERT_RETAIL_STORE_I8 binds store id, locale, then name.
         */
        public static final String LOCATION_NAME="NM_LOC";
    }
    
    /** create a final class for the columns */
    static final class STORE_GROUP_STORE_ASCTN_COLUMNS
    {
        /**
         * A store appears once for each association row that survives the filters. Queries joining
         * this table can therefore return the same store more than once when it is linked to
         * several groups.
         */
        public static final String STORE_ID="ID_STR_RT";
        /**
         * GET_STORES_IN_STORE_GROUP binds locale, group id, then function id.
         * GET_STORES_IN_STORE_GROUPS binds locale and function id, then ends with " AND ", so the
         * caller must append a condition on group ids. ORDERY_BY_STORE_ID can follow it to sort by
         * store id.
         */
        public static final String STORE_GROUP_ID="ID_STRGP";
        /**
         * The hierarchy argument is bound as this value. GET_STORE_BY_ID_IN_HIERARCHY binds store
         * id, locale, then function id, and GET_STORES_IN_HIERARCHY binds locale, then function
         * id. GET_STORES_AND_GROUPS_IN_HIERARCHY instead fixes it at 0 and keeps group types '1',
         * '2' and '3' only. It sorts by store id, group type descending, then group id, so each
         * store's rows are contiguous with the highest type first.
         */
        public static final String STORE_GROUP_FUNC_ID="ID_STRGP_FNC";
    }
    
    /** retail store column type value for a retail party */
    public static final String RETAIL_STORE_COL_TY_RO_PRTY = "TY_RO_PRTY";
    
    /** retail store column name for the retail store name */
    public static final String RETAIL_STORE_COL_NM_LOC = "NM_LOC";
    
    /** retail store column name for creation timestamp */
    public static final String RETAIL_STORE_COL_CREATION_TIMESTAMP = "TS_CRT_RCRD";
    
    /** retail store column name for last modified timestamp */
    public static final String RETAIL_STORE_COL_LAST_MODIFIED_TIMESTAMP = "TS_MDF_RCRD";
    
    /** query string columns for loading retail stores */
    public static final String LOAD_STORE_COLUMNS = RETAIL_STORE_TABLE + "." + RETAIL_STORE_COLUMNS.STORE_ID + ", " + 
                                                    RETAIL_STORE_TABLE + "." + RETAIL_STORE_COLUMNS.PARTY_ID + ", " +
                                                    RETAIL_STORE_TABLE + "." + RETAIL_STORE_COLUMNS.REGION_ID +  ", " + 
                                                    RETAIL_STORE_TABLE + "." + RETAIL_STORE_COLUMNS.DISTRICT_ID + ", " +
                                                    RETAIL_STORE_I8_TABLE + "." + RETAIL_STORE_I8_COLUMNS.LOCALE + ", " + 
                                                    RETAIL_STORE_I8_TABLE + "." + RETAIL_STORE_I8_COLUMNS.LOCATION_NAME;
           
    /** query string columns for loading retail store nodes */
    public static final String LOAD_STORE_NODE_COLUMNS = LOAD_STORE_COLUMNS + ", " + 
                                                         STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID + ", " +
                                                         STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_ID;
    
    /** query string columns for loading retail stores and store groups */
    public static final String LOAD_STORE_AND_GROUPS_COLUMNS = LOAD_STORE_NODE_COLUMNS + ", " +
                                                               STORE_GROUP_TABLE + ".TY_STRGP, " +
                                                               STORE_GROUP_I8_TABLE + ".NM_STRGP";
        
    /** retail store join qualifiers */
    public static final String STORE_JOIN_QUALIFIERS = RETAIL_STORE_TABLE + "." + RETAIL_STORE_COLUMNS.STORE_ID + "=" +
                                                       RETAIL_STORE_I8_TABLE + "." + RETAIL_STORE_I8_COLUMNS.STORE_ID;

    /** retail store and store group join qualifiers */
    public static final String STORE_AND_STORE_GROUP_JOIN_QUALIFIERS = STORE_JOIN_QUALIFIERS +
                                                                        " AND " +
                                                                        RETAIL_STORE_TABLE + "." + RETAIL_STORE_COLUMNS.STORE_ID + "=" +
                                                                        STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_ID;
  
    /** Query string for retrieving a store by ID; the locale condition is appended by the caller */
    public static final String GET_STORE_BY_ID = "SELECT " + LOAD_STORE_COLUMNS + 
                                                 " FROM " + RETAIL_STORE_TABLE + ", " + RETAIL_STORE_I8_TABLE +
                                                 " WHERE " + STORE_JOIN_QUALIFIERS +
                                                 " AND " + RETAIL_STORE_TABLE + "." + RETAIL_STORE_COLUMNS.STORE_ID + "=?" +
                                                 " AND " + RETAIL_STORE_I8_TABLE + "." + RETAIL_STORE_I8_COLUMNS.LOCALE;

    /** Query string for retrieving a store by ID without regard to locale */
    public static final String GET_STORE_BY_ID_NO_LOCALE = 
                                    "SELECT " + RETAIL_STORE_COLUMNS.STORE_ID + ", " + RETAIL_STORE_COLUMNS.PARTY_ID +  
                                    " FROM " + RETAIL_STORE_TABLE +                                     
                                    " WHERE " + RETAIL_STORE_COLUMNS.STORE_ID + "=?";
    
    /** Query string for inserting a new retail store */
    public static final String INSERT_RETAIL_STORE = "INSERT INTO " + RETAIL_STORE_TABLE +
                                                     "(" + RETAIL_STORE_COLUMNS.STORE_ID + ", " + RETAIL_STORE_COLUMNS.PARTY_ID + ", " +
                                                     RETAIL_STORE_COL_TY_RO_PRTY + ", " + RETAIL_STORE_COL_NM_LOC + ", " +
                                                     RETAIL_STORE_COL_CREATION_TIMESTAMP + ", " + RETAIL_STORE_COL_LAST_MODIFIED_TIMESTAMP + 
                                                     ") VALUES (?, ?, ? ,?, ?, ?)";
    
    /** Query string for inserting a new party */
    public static final String INSERT_PARTY = "INSERT INTO " + PARTY_TABLE +
                                              "(ID_PRTY, TY_PRTY" +
                                              ") VALUES (?,?)";
    
    
    /** Query string for retrieving a store by ID range */
    public static final String GET_STORE_BY_ID_RANGE = "SELECT " + LOAD_STORE_COLUMNS + 
                                                       " FROM " + RETAIL_STORE_TABLE + ", " + RETAIL_STORE_I8_TABLE +
                                                       " WHERE " + STORE_JOIN_QUALIFIERS +
                                                       " AND " + RETAIL_STORE_TABLE + "." + RETAIL_STORE_COLUMNS.STORE_ID + " BETWEEN ? AND ?" +
                                                       " AND " + RETAIL_STORE_I8_TABLE + "." + RETAIL_STORE_I8_COLUMNS.LOCALE + "=?";
    
    /** Query string for retrieving a store by partyId */
    public static final String GET_STORE_BY_PARTY_ID = "SELECT " + LOAD_STORE_COLUMNS + 
                                                       " FROM " + RETAIL_STORE_TABLE + ", " + RETAIL_STORE_I8_TABLE +
                                                       " WHERE " + STORE_JOIN_QUALIFIERS +
                                                       " AND " + RETAIL_STORE_TABLE + "." + RETAIL_STORE_COLUMNS.PARTY_ID + "=?" +
                                                       " AND " + RETAIL_STORE_I8_TABLE + "." + RETAIL_STORE_I8_COLUMNS.LOCALE + "=?";
    
    
    /** Query string for retrieving a store by ID within the specified hierarchy */
    public static final String GET_STORE_BY_ID_IN_HIERARCHY = "SELECT " + LOAD_STORE_COLUMNS +
                                                              " FROM " + RETAIL_STORE_TABLE + ", " + RETAIL_STORE_I8_TABLE + ", " + STORE_GROUP_STORE_ASCTN_TABLE +
                                                              " WHERE " + STORE_AND_STORE_GROUP_JOIN_QUALIFIERS +
                                                              " AND " + RETAIL_STORE_TABLE + "." + RETAIL_STORE_COLUMNS.STORE_ID + "=?" +
                                                              " AND " + RETAIL_STORE_I8_TABLE + "." + RETAIL_STORE_I8_COLUMNS.LOCALE + "=?" +
                                                              " AND " + STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID + "=?";

    /** Query string for retrieving stores in specified hierarchy */
    public static final String GET_STORES_IN_HIERARCHY = "SELECT " + LOAD_STORE_NODE_COLUMNS +
                                                         " FROM " + RETAIL_STORE_TABLE + ", " + RETAIL_STORE_I8_TABLE + ", " + STORE_GROUP_STORE_ASCTN_TABLE +
                                                         " WHERE " + STORE_AND_STORE_GROUP_JOIN_QUALIFIERS +
                                                         " AND " + RETAIL_STORE_I8_TABLE + "." + RETAIL_STORE_I8_COLUMNS.LOCALE + "=?" +
                                                         " AND " + STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID + "=?";

    /** Query string for retrieving a store and stores groups in specified hierarchy */
    public static final String GET_STORES_AND_GROUPS_IN_HIERARCHY = "SELECT " + LOAD_STORE_AND_GROUPS_COLUMNS +
                                                                    " FROM " + RETAIL_STORE_TABLE + ", " + RETAIL_STORE_I8_TABLE + ", " + STORE_GROUP_STORE_ASCTN_TABLE + ", " +
                                                                    STORE_GROUP_TABLE + ", " + STORE_GROUP_I8_TABLE + 
                                                                    " WHERE " + STORE_AND_STORE_GROUP_JOIN_QUALIFIERS +
                                                                    " AND " + RETAIL_STORE_I8_TABLE + "." + RETAIL_STORE_I8_COLUMNS.LOCALE + "=?" +
                                                                    " AND " + STORE_GROUP_I8_TABLE + ".LCL=?" +
                                                                    " AND " + STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID + "=0" +
                                                                    " AND " + STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_ID + "=" +
                                                                    STORE_GROUP_TABLE + ".ID_STRGP" +
                                                                    " AND " + STORE_GROUP_I8_TABLE + ".ID_STRGP=" +
                                                                    STORE_GROUP_TABLE + ".ID_STRGP" +
                                                                    " AND " + STORE_GROUP_TABLE + ".TY_STRGP IN ('1', '2', '3') " +
                                                                    " ORDER BY " + RETAIL_STORE_TABLE + "." + RETAIL_STORE_COLUMNS.STORE_ID + ", " +
                                                                    STORE_GROUP_TABLE + ".TY_STRGP DESC" + ", " +
                                                                    STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_ID;

    /** Query string for retrieving stores in specified store group */
    public static final String GET_STORES_IN_STORE_GROUP = "SELECT " + LOAD_STORE_COLUMNS +
                                                           " FROM " + RETAIL_STORE_TABLE + ", " + RETAIL_STORE_I8_TABLE + ", " + STORE_GROUP_STORE_ASCTN_TABLE +
                                                           " WHERE " + STORE_AND_STORE_GROUP_JOIN_QUALIFIERS +
                                                           " AND " + RETAIL_STORE_I8_TABLE + "." + RETAIL_STORE_I8_COLUMNS.LOCALE + "=?" +
                                                           " AND " + STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_ID + "=?" +
                                                           " AND " + STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID + "=?";
 
    /** Query string for retrieving stores in specified store groups */
    public static final String GET_STORES_IN_STORE_GROUPS = "SELECT " + LOAD_STORE_COLUMNS +                                                          
                                                            " FROM " + RETAIL_STORE_TABLE + ", " + RETAIL_STORE_I8_TABLE + ", " + STORE_GROUP_STORE_ASCTN_TABLE +
                                                            " WHERE " + STORE_AND_STORE_GROUP_JOIN_QUALIFIERS +
                                                            " AND " + RETAIL_STORE_I8_TABLE + "." + RETAIL_STORE_I8_COLUMNS.LOCALE + "=?" +
                                                            " AND " + STORE_GROUP_STORE_ASCTN_TABLE + "." + STORE_GROUP_STORE_ASCTN_COLUMNS.STORE_GROUP_FUNC_ID + "=?" +
                                                            " AND ";    // string list store groups follows

    /** Order by clause sorting results by store ID */
    public static final String ORDERY_BY_STORE_ID = " ORDER BY " + RETAIL_STORE_TABLE + "." + RETAIL_STORE_COLUMNS.STORE_ID;
    
    /** Query string used to retrieve all localized names for specified store */
    public static final String GET_ALL_STORE_NAMES = "SELECT " + RETAIL_STORE_I8_COLUMNS.STORE_ID + ", " +
                                                     RETAIL_STORE_I8_COLUMNS.LOCALE + ", " + RETAIL_STORE_I8_COLUMNS.LOCATION_NAME +
                                                     " FROM " + RETAIL_STORE_I8_TABLE +
                                                     " WHERE " + RETAIL_STORE_I8_COLUMNS.STORE_ID + "=?";
    
       
    /** Query string to check for the existence of a retail store i8 table entry */
    public static final String CHECK_RETAIL_STORE_I8 = "SELECT " + RETAIL_STORE_I8_COLUMNS.STORE_ID + ", " +
                                                 RETAIL_STORE_I8_COLUMNS.LOCALE + ", " +
                                                 RETAIL_STORE_I8_COLUMNS.LOCATION_NAME +
                                                 " FROM " + RETAIL_STORE_I8_TABLE +
                                                 " WHERE " + RETAIL_STORE_I8_COLUMNS.STORE_ID + "=? AND " +
                                                 RETAIL_STORE_I8_COLUMNS.LOCALE + "=?";

    /** Query string to update retail store i8 table entry */
    public static final String UPDATE_RETAIL_STORE_I8 = "UPDATE " + RETAIL_STORE_I8_TABLE +
                                                        " SET " + RETAIL_STORE_I8_COLUMNS.LOCATION_NAME + "=? " +
                                                        " WHERE " + RETAIL_STORE_I8_COLUMNS.STORE_ID + "=? AND " +
                                                        RETAIL_STORE_I8_COLUMNS.LOCALE + "=?";

    /** Query string to insert retail store i8 table entry */
    public static final String INSERT_RETAIL_STORE_I8 = "INSERT INTO " + RETAIL_STORE_I8_TABLE +
                                                        " (" + RETAIL_STORE_I8_COLUMNS.STORE_ID + ", " + RETAIL_STORE_I8_COLUMNS.LOCALE + 
                                                        ", " + RETAIL_STORE_I8_COLUMNS.LOCATION_NAME + ") " +
                                                        " VALUES (?,?,?)";  
    
    /** Query string to delete retail store i8 table entry */
    public static final String DELETE_RETAIL_STORE_I8 = "DELETE " + 
                                                        " FROM " + RETAIL_STORE_I8_TABLE + 
                                                        " WHERE " + RETAIL_STORE_I8_COLUMNS.STORE_ID + "=? AND " + 
                                                        RETAIL_STORE_I8_COLUMNS.LOCALE + "=?";  
}
