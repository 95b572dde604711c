package oracle.retail.stores.persistence.utility;

import java.util.Locale;
import java.util.Set;

/**
 * Base of the DAOs: holds the connection manager and utilities a factory bound it to.
 */
public abstract class AbstractBasicDAO implements BasicDAOIfc {

    private DBConnectionManagerIfc dbConnectionManager;
    private BasicDBUtilsIfc dbUtils;

    public AbstractBasicDAO() {}

    public AbstractBasicDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
        this.dbConnectionManager = dbConnectionManager;
        this.dbUtils = dbUtils;
    }

    public DBConnectionManagerIfc getDBConnectionManager() { return dbConnectionManager; }

    public BasicDBUtilsIfc getDBUtils() { return dbUtils; }

    /**
     * Gives the locales as a literal list, for example " IN ('en','fr')".
     */
    protected String buildINClauseString(Set<Locale> locales) {
        StringBuilder sb = new StringBuilder(" IN (");
        String separator = "";
        for (Locale locale : locales) {
            sb.append(separator).append('\'').append(locale.toString()).append('\'');
            separator = ",";
        }
        return sb.append(')').toString();
    }
}
