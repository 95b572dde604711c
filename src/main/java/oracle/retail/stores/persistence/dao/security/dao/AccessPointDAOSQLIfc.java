package oracle.retail.stores.persistence.dao.security.dao;

/**
 * Constant SQL for the access point tables. Every SELECT inner-joins CO_ACS_GP_RS or
 * CO_ACS_GP_RS_LS to CO_ACS_GP_RS_LS_I8 on the DE_RS columns and filters on one locale. Rows with
 * no display name in that locale are therefore dropped, not returned with a null name.
 */
public interface AccessPointDAOSQLIfc
{
    //  Core RPA Access Points table
    public final static String ACCESS_POINT_TABLE           = "CO_ACS_GP_RS";

    //  Core RPA Access Point List table
    public final static String ACCESS_POINT_LIST_TABLE      = "CO_ACS_GP_RS_LS";
    
    //  Core RPA Access Point List I18n table; used to get the display names for
    //  the access point
    public final static String ACCESS_POINT_LIST_I8_TABLE   = "CO_ACS_GP_RS_LS_I8";
    
    //  Core RPA Access Points columns used for common access point columns
    public final static String ACCESS_POINTS_COLUMNS_STR    =
        ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.ID + ", " +
        ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.ROLE_ID + ", " +
        ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.KEY + ", " + 
        ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.ENABLED_FLAG + ", " + 
        ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.RESOURCE_ID + ", " +
        ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.APPLICATION_ID + ", " +
        ACCESS_POINT_LIST_I8_TABLE + "." + ACCESS_POINT_I8_COLUMNS.DISPLAY_NAME;

    // WHERE clause used for common access point columns
    public final static String ACCESS_POINTS_KEYS_WHERE_CLAUSE =
        ACCESS_POINT_TABLE      + "." + ACCESS_POINT_COLUMNS.KEY +
        " = " +
        ACCESS_POINT_LIST_I8_TABLE + "." + ACCESS_POINT_I8_COLUMNS.ID;
    
    // WHERE clause used to find access points by id, role, application and
    // locale
    public final static String ACCESS_POINTS_BY_ID_WHERE_CLAUSE =
        ACCESS_POINT_TABLE      + "." + ACCESS_POINT_COLUMNS.ID +
        " = ? AND " + ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.ROLE_ID +
        " = ? AND " + ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.APPLICATION_ID +
        " = ? AND " + ACCESS_POINT_LIST_I8_TABLE   + "." + ACCESS_POINT_I8_COLUMNS.LOCALE +
        " = ? AND " + ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.KEY +
        " = " + ACCESS_POINT_LIST_I8_TABLE + "." + ACCESS_POINT_I8_COLUMNS.ID;

    // WHERE clause used for access points that are secured by the role
    public final static String ACCESS_POINTS_BY_ROLE_ID_WHERE_CLAUSE =
        ACCESS_POINT_TABLE      + "." + ACCESS_POINT_COLUMNS.ROLE_ID +
        " = ? AND " + ACCESS_POINT_LIST_I8_TABLE   + "." + ACCESS_POINT_I8_COLUMNS.LOCALE +
        " = ? AND " + ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.KEY +
        " = " + ACCESS_POINT_LIST_I8_TABLE + "." + ACCESS_POINT_I8_COLUMNS.ID;

    // Columns and WHERE clause used to query for all unique access point
    // predicates
    public final static String GET_ALL_UNIQUE_SQL =
        "SELECT " + 
            ACCESS_POINT_LIST_TABLE.concat(".").concat(ACCESS_POINT_LIST_COLUMNS.ID) + ", " +
            ACCESS_POINT_LIST_TABLE.concat(".").concat(ACCESS_POINT_LIST_COLUMNS.APPLICATION_ID) + ", " +
            ACCESS_POINT_LIST_TABLE.concat(".").concat(ACCESS_POINT_LIST_COLUMNS.RESOURCE_ID) + ", " +
            ACCESS_POINT_LIST_TABLE.concat(".").concat(ACCESS_POINT_LIST_COLUMNS.NAME) + ", " +
            ACCESS_POINT_LIST_I8_TABLE.concat(".").concat(ACCESS_POINT_I8_COLUMNS.DISPLAY_NAME) + " " +
        "FROM " +
            ACCESS_POINT_LIST_TABLE + ", " +
            ACCESS_POINT_LIST_I8_TABLE + " " +
        "WHERE " +
            ACCESS_POINT_LIST_I8_TABLE + "." + ACCESS_POINT_I8_COLUMNS.LOCALE +
            " = ? AND " + ACCESS_POINT_LIST_TABLE + "." + ACCESS_POINT_LIST_COLUMNS.NAME +
            " = " + ACCESS_POINT_LIST_I8_TABLE + "." + ACCESS_POINT_I8_COLUMNS.ID;

    //  SQL used to query all relevant access points for a given id
    public final static String GET_BY_ID_SQL = "SELECT " + 
            ACCESS_POINTS_COLUMNS_STR + " FROM " + ACCESS_POINT_TABLE +
            ", " + ACCESS_POINT_LIST_I8_TABLE + " WHERE " +
            ACCESS_POINTS_BY_ID_WHERE_CLAUSE  +
            " ORDER BY " + ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.RESOURCE_ID;
    
    // SQL used to select the access point columns with their display names
    // by role id and locale
    public final static String GET_BY_ROLE_ID_SQL =
       "SELECT " + ACCESS_POINTS_COLUMNS_STR +
       " FROM " + ACCESS_POINT_TABLE + ", " + ACCESS_POINT_LIST_I8_TABLE +
       " WHERE " + ACCESS_POINTS_BY_ROLE_ID_WHERE_CLAUSE +
       " ORDER BY " + ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.APPLICATION_ID +
       ", " + ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.RESOURCE_ID +
       ", " + ACCESS_POINT_TABLE + "." + ACCESS_POINT_COLUMNS.ID;

    //  SQL used to create a new access point
    public final static String CREATE_SQL =
        "INSERT INTO " +
        ACCESS_POINT_TABLE + " (" + ACCESS_POINT_COLUMNS.APPLICATION_ID + ", " +
        ACCESS_POINT_COLUMNS.RESOURCE_ID + ", " +
        ACCESS_POINT_COLUMNS.ENABLED_FLAG + ", " +
        ACCESS_POINT_COLUMNS.ID + ", " +
        ACCESS_POINT_COLUMNS.ROLE_ID + ", " + 
        ACCESS_POINT_COLUMNS.KEY + ") VALUES (?,?,?,?,?,?)";
    
    //  SQL used to remove an existing access point
    public final static String REMOVE_SQL =
        "DELETE FROM " + ACCESS_POINT_TABLE + " " +
        "WHERE " +
        ACCESS_POINT_COLUMNS.APPLICATION_ID + " = ? AND " +
        ACCESS_POINT_COLUMNS.ID + " = ? AND " +
        ACCESS_POINT_COLUMNS.ROLE_ID + " = ?";
    
    //  SQL used to remove an existing access points by role id
    public final static String REMOVE_BY_ROLE_ID_SQL =
        "DELETE FROM " + ACCESS_POINT_TABLE + " " +
        "WHERE " +
        ACCESS_POINT_COLUMNS.ROLE_ID + " = ?";

    //  SQL used to update an existing access point
    public final static String UPDATE_SQL =
        "UPDATE " + ACCESS_POINT_TABLE + " " +
        "SET " +
        ACCESS_POINT_COLUMNS.ENABLED_FLAG + " = ? " +
        "WHERE " +
        ACCESS_POINT_COLUMNS.APPLICATION_ID + " = ? AND " +
        ACCESS_POINT_COLUMNS.ID + " = ? AND " +
        ACCESS_POINT_COLUMNS.ROLE_ID + " = ?";
    
    /**
     * Columns of CO_ACS_GP_RS. SELECTs qualify these names with the table because the i18n table
     * also has DE_RS. REMOVE_SQL and UPDATE_SQL touch one table, so they use bare names.
     */
    public final static class ACCESS_POINT_COLUMNS
    {
        /**
         * CREATE_SQL binds in its own order: application, resource, enabled flag, this id, role,
         * key. Callers must set parameters 1 to 6 in that order, not the SELECT column order.
         */
        public static final String ID                   = "ID_RS";
        public static final String ROLE_ID              = "ID_GP_WRK";
        /**
         * The join value: it must equal the i18n table's DE_RS for the row to be found by
         * GET_BY_ID_SQL or GET_BY_ROLE_ID_SQL.
         */
        public static final String KEY                  = "DE_RS";
        /**
         * UPDATE_SQL changes only this column. Parameter 1 is the flag, followed by application,
         * id and role, which together identify the row.
         */
        public static final String ENABLED_FLAG         = "FL_ACS_GP_WR";
        public static final String RESOURCE_ID          = "ID_RS_PRNT";
        public static final String APPLICATION_ID       = "ID_APP";
    }
    
    /**
     * Columns of CO_ACS_GP_RS_LS, read by GET_ALL_UNIQUE_SQL. That query binds only the locale, as
     * its single placeholder.
     */
    public final static class ACCESS_POINT_LIST_COLUMNS
    {
        public static final String ID                   = "ID_RS";
        public static final String APPLICATION_ID       = "ID_APP";
        public static final String RESOURCE_ID          = "ID_RS_PRNT";
        /**
         * Joined to the i18n ID, so a list entry appears only if its name has a display row for
         * the locale.
         */
        public static final String NAME                 = "DE_RS";
    }
    
    /**
     * Columns of the i18n table. The ID column carries the same name (DE_RS) as the access point
     * KEY and the list NAME, so every join here depends on that match.
     */
    public final static class ACCESS_POINT_I8_COLUMNS
    {
        public static final String ID                   = "DE_RS";
        /**
         * Bound as the last non-join placeholder in GET_BY_ID_SQL and GET_BY_ROLE_ID_SQL.
         */
        public static final String LOCALE               = "LCL";
        public static final String DISPLAY_NAME         = "DE_RS_DISP";
    }
}
