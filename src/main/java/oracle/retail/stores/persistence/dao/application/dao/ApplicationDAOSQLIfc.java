/*
 * Table names, column names and SQL text for the application DAO, which implements this interface
 * so it can use them unqualified.
 */
package oracle.retail.stores.persistence.dao.application.dao;

public interface ApplicationDAOSQLIfc {
    public static final String APPLICATION_TABLE = "CO_APP";
    public static final String APPLICATION_I8_TABLE = "CO_APP_I8";

    public static final class APPLICATION_COLUMNS {
        public static final String ID = "ID_APP";
        public static final String NAME = "APP_NM";
    }

    public static final class APPLICATION_I8_COLUMNS {
        public static final String ID = "ID_APP";
        public static final String LOCALE = "LCL";
        public static final String DISPLAY_NAME = "NM_DISP_APP";
    }


    /**
     * Parameter 1 is the application ID and parameter 2 the locale string, matching the order in
     * which getById binds them.
     */
    public final static String GET_BY_ID_SQL = "SELECT ID_APP, NM_DISP_APP"
                                     + " FROM CO_APP_I8"
                                     + " WHERE ID_APP = ?"
                                     + " AND LCL = ?";

    /**
     * The single parameter is the locale string.
     */
    public final static String GET_ALL_SQL = "SELECT ID_APP, NM_DISP_APP"
                                     + " FROM CO_APP_I8"
                                     + " WHERE LCL = ?";
}
