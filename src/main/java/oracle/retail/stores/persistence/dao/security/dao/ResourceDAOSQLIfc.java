/*
 * Holds the table names, column names and SQL text that ResourceDAO binds and runs. Each query
 * joins the parent resource table PA_RS to its description table PA_RS_I8 on ID_RS_PRNT and
 * filters by locale. The by-id query adds a resource id filter, and the by-application query also
 * joins the application/resource association table. The order of the ? placeholders in each string
 * fixes the order in which ResourceDAO must bind its parameters.
 */
package oracle.retail.stores.persistence.dao.security.dao;

public interface ResourceDAOSQLIfc
{
    // The main parent level resource table
    public final static String RESOURCE_TABLE = "PA_RS";
    
    // The display names for the parent resource id
    public final static String RESOURCE_I8_TABLE =
        RESOURCE_TABLE + "_I8";
    
    // The table for application/resource associations
    public final static String APP_RESOURCE_ASSN_TABLE = "CO_APP_ASCTN_RS";
    
    // SQL used to select a resource by id
    public final static String GET_BY_ID_SQL =
        "SELECT " + 
            RESOURCE_TABLE + "." + RESOURCE_COLUMNS.PARENT_ID + ", " +
            RESOURCE_I8_TABLE + "." + RESOURCE_I8_COLUMNS.PARENT_DESC + " " +
        "FROM " +
            RESOURCE_TABLE + ", " +
            RESOURCE_I8_TABLE + " " +
        "WHERE " +
            RESOURCE_TABLE + "." + RESOURCE_COLUMNS.PARENT_ID +
            " = " +
            RESOURCE_I8_TABLE + "." + RESOURCE_I8_COLUMNS.PARENT_ID + " " +
        "AND " + 
            RESOURCE_TABLE + "." + RESOURCE_COLUMNS.PARENT_ID + " = ? " +
        "AND " +
            RESOURCE_I8_TABLE + "." + RESOURCE_I8_COLUMNS.LOCALE + " = ?";
    
    // SQL used to select all resources
    public final static String GET_ALL_SQL =
        "SELECT " + 
            RESOURCE_TABLE + "." + RESOURCE_COLUMNS.PARENT_ID + ", " +
            RESOURCE_I8_TABLE + "." + RESOURCE_I8_COLUMNS.PARENT_DESC + " " +
        "FROM " +
            RESOURCE_TABLE + ", " +
            RESOURCE_I8_TABLE + " " +
        "WHERE " +
            RESOURCE_TABLE + "." + RESOURCE_COLUMNS.PARENT_ID +
            " = " +
            RESOURCE_I8_TABLE + "." + RESOURCE_I8_COLUMNS.PARENT_ID + " " +
        "AND " +
            RESOURCE_I8_TABLE + "." + RESOURCE_I8_COLUMNS.LOCALE + " = ?";

    // SQL used to select all resources per application
    public final static String GET_BY_APPLICATION_ID_SQL =
        "SELECT " + 
            RESOURCE_TABLE + "." + RESOURCE_COLUMNS.PARENT_ID + ", " +
            RESOURCE_I8_TABLE + "." + RESOURCE_I8_COLUMNS.PARENT_DESC + " " + 
        "FROM " +
            RESOURCE_TABLE + ", " +
            RESOURCE_I8_TABLE + ", " + 
            APP_RESOURCE_ASSN_TABLE + " " +
        "WHERE " +
            RESOURCE_TABLE + "." + RESOURCE_COLUMNS.PARENT_ID +
            " = " +
            RESOURCE_I8_TABLE + "." + RESOURCE_I8_COLUMNS.PARENT_ID + " " +
            "AND " +
            APP_RESOURCE_ASSN_TABLE + "." + APP_RESOURCE_ASSN_COLUMNS.PARENT_ID +
            " = " +
            RESOURCE_TABLE + "." + RESOURCE_COLUMNS.PARENT_ID + " " +
        "AND " +
            APP_RESOURCE_ASSN_TABLE + "." + APP_RESOURCE_ASSN_COLUMNS.APPLICATION_ID + " = ? " +
        "AND " +
            RESOURCE_I8_TABLE + "." + RESOURCE_I8_COLUMNS.LOCALE + " = ?";
    
    /**
     * These are the PA_RS column names. PARENT_ID is also the result label that
     * ResourceDAO.getResource reads.
     */
    public final static class RESOURCE_COLUMNS
    {
        public static final String PARENT_ID             = "ID_RS_PRNT";
    }
    
    /**
     * These are the description table's columns. PARENT_ID joins each row back to PA_RS, and
     * LOCALE selects the language.
     */
    public final static class RESOURCE_I8_COLUMNS
    {
        public static final String PARENT_ID             = "ID_RS_PRNT";
        /**
         * This column is compared with the Locale.toString() of the best-matching locale, such as
         * en_US, so stored values must use that form to match.
         */
        public static final String LOCALE                = "LCL";
        /**
         * All three queries select this column, and ResourceDAO.getResource reads it as the
         * resource description.
         */
        public static final String PARENT_DESC           = "DE_RS_PRNT";
    }
    
    // Application/resource association columns
    public static final class APP_RESOURCE_ASSN_COLUMNS
    {
        /**
         * This column is compared with the bound application id. The association table adds no
         * selected columns, only this filter and the PARENT_ID join.
         */
        public static final String APPLICATION_ID        = "ID_APP";
        public static final String PARENT_ID             = "ID_RS_PRNT";
    }
}
