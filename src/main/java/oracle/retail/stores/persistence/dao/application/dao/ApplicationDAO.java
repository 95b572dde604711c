/*
 * Reads applications from the localized application table over JDBC, one locale at a time. Both
 * queries first reduce the requested locale to its best match with LocaleMap and bind that
 * locale's string form as the locale parameter. Each row is mapped to an Application through
 * getApplication, which stamps the same matched locale on it. Connections come from the inherited
 * connection manager and are released in finally blocks, and SQL failures are logged and rethrown
 * as DataException with code 1. createDAO lets a factory build instances bound to a given
 * connection manager and utilities.
 */
package oracle.retail.stores.persistence.dao.application.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.application.Application;
import oracle.retail.stores.persistence.dao.application.ApplicationFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

public class ApplicationDAO extends AbstractBasicDAO implements ApplicationFacadeIfc, ApplicationDAOSQLIfc, DAOFactoryIfc {

    private static final Logger logger = Logger.getLogger(ApplicationDAO.class);

    public ApplicationDAO() {}

    protected ApplicationDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
        super(dbConnectionManager, dbUtils);
    }

    @Override
    public Collection<Application> getAll(Locale lcl) throws DataException {
        logger.debug("getAll(" + lcl + ")");
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        logger.debug("bestLocale: " + bestLocale);
        // Returns an empty list, not null, when no rows exist for the matched locale.
        Collection<Application> applications = new ArrayList<Application>();

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try {
            logger.debug("GET_ALL_APPLICATIONS_SQL " + GET_ALL_SQL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_ALL_SQL);

            // The Locale.toString form, such as en_US, is what the LCL column is matched against,
            // so a locale with no rows of its own yields nothing.
            ps.setString(1, bestLocale.toString());

            rs = ps.executeQuery();

            while (rs.next()) applications.add(getApplication(rs, bestLocale));
            
        } catch (SQLException ex) {
            logger.error(ex);

            throw new DataException(1, "Failed to collect applications for locale = " + bestLocale.toString(), ex);
        } finally {
            // Runs on success and on failure alike, and any of the three may still be null if an
            // earlier step threw.
            getDBConnectionManager().close(conn, ps, rs);
        }
        return applications;
    }

    @Override
    public Application getById(Locale lcl, int id) throws DataException {
        logger.debug("getById(" + id + ", " + lcl + ")");
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        logger.debug("bestLocale: " + bestLocale);
        Application app = null;

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try {
            logger.debug("GET_APPLICATION_BY_ID " + GET_BY_ID_SQL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_BY_ID_SQL);
            
            ps.setInt(1, id);
            ps.setString(2, bestLocale.toString());

            rs = ps.executeQuery();

            // Only the first row is read; with no row the method returns null rather than
            // throwing.
            if (rs.next()) app = getApplication(rs, bestLocale);

        } catch (SQLException ex) {
            logger.error(ex);
            throw new DataException(1, "Failed to find application for id = " + id + ", locale = " + bestLocale.toString(), ex);
        } finally {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return app;
    }

    /**
     * Reads the columns by name, so their order in the query does not matter. The locale comes
     * from the caller because neither query selects a locale column.
     */
    protected Application getApplication(ResultSet rs, Locale lcl) throws SQLException {
        Application app = new Application();
        app.setApplicationID(rs.getInt(APPLICATION_I8_COLUMNS.ID));
        app.setDisplayName(rs.getString(APPLICATION_I8_COLUMNS.DISPLAY_NAME));
        app.setLocale(lcl);
        return app;
    }

    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
        return new ApplicationDAO(dbConnectionManager, dbUtils);
    }
}
