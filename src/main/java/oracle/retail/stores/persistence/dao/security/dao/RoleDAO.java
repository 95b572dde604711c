package oracle.retail.stores.persistence.dao.security.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.common.utility.LocalizedText;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.security.DuplicateRoleNameException;
import oracle.retail.stores.persistence.dao.security.Role;
import oracle.retail.stores.persistence.dao.security.RoleFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * Data access (DAO) for Role entities.
 * Implements the RoleFacadeIfc interface with methods
 * to load and/or store Role entities with various criteria
 * from an external datasource.
 *
 * This class also implements the DAOFactoryIfc so that the manager layer
 * can also access the class for load/store operations with BasicDAOIfc.
 */
public class RoleDAO extends AbstractBasicDAO
    implements RoleFacadeIfc, RoleDAOSQLIfc, DAOFactoryIfc
{
    /** Log4J logger. */
    private static final transient Logger logger = Logger.getLogger(RoleDAO.class);

    /**
     * Default constructor.
     */
    public RoleDAO() {
        super();
    }

    /**
     * Constructor used by the DAOFactoryIfc method for creating a DAO.
     * @param dbConnectionManager DB connection manager
     * @param dbUtils DB utils
     */
    protected RoleDAO(
            DBConnectionManagerIfc dbConnectionManager,
            BasicDBUtilsIfc dbUtils) {
        super(dbConnectionManager, dbUtils);
    }

    /**
     * Loads all roles from the persistent store.
     * @param lcl locale involved in the search
     * @return Collection contains roles in the persistent store
     * @throws DataException when the data cannot be read.
     */
    public Collection<Role> getAll(Locale lcl)
            throws DataException {

        logger.debug("getAll("+lcl+")");
        // The best-matching supported locale, not the requested one, is bound into the query and
        // set on every returned role, so callers see the locale the text was actually read in.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        logger.debug("bestLocale: "+bestLocale);

        // Roles with no localized row for that locale are dropped by the join; no matching rows
        // gives an empty collection, never null.
        Collection<Role> roles = new ArrayList<Role>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try {
            logger.debug("GET_ALL_ROLES_SQL "+GET_ALL_SQL);
            // use a connection from the connection manager
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_ALL_SQL);
            ps.setString(1, bestLocale.toString());
            rs = ps.executeQuery();
            while (rs.next()) {
                roles.add(getRole(rs, bestLocale));
            }
        } catch (SQLException ex) {
            logger.error(ex);
            throw new DataException(1,
                "Failed to collect roles for locale = "+bestLocale.toString(), ex);
        } finally {
            // close all resources
            getDBConnectionManager().close(conn, ps, rs);
        }
        return (roles);
    }

    /**
     * Loads a role from the persistent store using role id key.
     * @param lcl locale involved in the search
     * @param id id of the role to find
     * @return Role wrapper containing the retrieved data matching the criteria
     *         or null if role not found.
     * @throws DataException when the data cannot be read.
     */
    public Role getById(Locale lcl, int id)
            throws DataException {

        logger.debug("getById("+id+", "+lcl+")");
        // Same locale narrowing as getAll. A role that exists but has no localized row for the
        // best locale returns null, just as an unknown id does.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        logger.debug("bestLocale: "+bestLocale);
        Role role = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try {
            logger.debug("GET_ROLE_BY_ID "+GET_BY_ID_SQL);
            // use a connection from the connection manager
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_BY_ID_SQL);
            // Bind order follows GET_BY_ID_SQL: role id first, then locale.
            ps.setInt(1, id);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            // Only the first row is read.
            if (rs.next()) {
                role = getRole(rs, bestLocale);
            }
        } catch (SQLException ex) {
            logger.error(ex);
            throw new DataException(1,
                "Failed to find role for id = "+id+", locale = "+bestLocale.toString(), ex);
        } finally {
            // close all resources
            getDBConnectionManager().close(conn, ps, rs);
        }
        // return configured role or null if not found
        return (role);
    }

    /**
     * Stores a role.
     *
     * @param role Role
     * @return int role id of created entry
     * @throws DataException if data is not persisted
     * @throws DuplicateRoleNameException if the role name is already in use
     */
    public int persist(Role role)
            throws DataException, DuplicateRoleNameException {

        logger.debug("persist("+role+")");
        Locale bestLocale = LocaleMap.getBestMatch(role.getLocale());
        logger.debug("bestLocale: "+bestLocale);

        PreparedStatement ps = null;
        Connection conn = null;
        try {
            conn = getDBConnectionManager().getConnection();
            // The name check runs before an ID is drawn or any row is written, so a duplicate name
            // throws DuplicateRoleNameException with nothing inserted. That exception is not an
            // SQLException, so it passes the catch below unwrapped.
            checkUniqueRoleName(conn, role.getName());

            logger.debug("CREATE_SQL "+CREATE_SQL);
            // The new ID is written onto the caller's Role before the insert. The same object then
            // carries it into the localized rows and the return value, and keeps it even if a
            // later step throws.
            role.setID(getDBUtils().getNextID(conn, ROLE_TABLE, false));
            ps = conn.prepareStatement(CREATE_SQL);
            ps.setInt(1, role.getID());
            ps.setInt(2, role.getParentID());
            ps.setString(3, role.getName());
            int affectedRows = ps.executeUpdate();
            if (affectedRows != 1) {
                StringBuilder errorMsg = new StringBuilder();
                errorMsg.append("Error persisting role: ").
                    append(role).
                    append(".  Update affected ").
                    append(affectedRows).
                    append(" rows.");
                logger.error(errorMsg.toString());
                throw new DataException(errorMsg.toString());
            }

            logger.debug("CREATE_I8_SQL "+CREATE_I8_SQL);
            this.getDBConnectionManager().closeStatement(ps);
            ps = conn.prepareStatement(CREATE_I8_SQL);
            LocalizedText localizedText = new LocalizedText();
            // Every supported locale gets its own localized row, each seeded with the one name
            // given, so a later read in any supported locale finds the role.
            localizedText.initialize(LocaleMap.getSupportedLocales(), role.getName());
            for (Map.Entry<Locale, String> entry : localizedText.entrySet()) {
                // Parameters are rebound on each pass because one prepared statement is reused for
                // every locale.
                ps.setInt(1, role.getID());
                ps.setString(2, entry.getKey().toString());
                ps.setString(3, entry.getValue());
                affectedRows = ps.executeUpdate();
                if (affectedRows != 1) {
                    StringBuilder errorMsg = new StringBuilder();
                    errorMsg.append("Error persisting role I18N information.  ")
                        .append("Role: ").append(role)
                        .append(" Locale: ").append(entry.getKey().toString())
                        .append(" Localized String: ").append(entry.getValue())
                        .append(".  Update affected ").append(affectedRows)
                        .append(" rows.");
                    logger.error(errorMsg.toString());
                    throw new DataException(errorMsg.toString());
                }
            }
        } catch (SQLException ex) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("Failed to persist role: ").
                append(role).
                append(".");
            logger.error(errorMsg.toString(), ex);
            throw new DataException(1, errorMsg.toString(), ex);
        } finally {
            // close all resources
            this.getDBConnectionManager().closeStatement(ps);
            this.getDBConnectionManager().closeConnection(conn);
        }
        return role.getID();
    }

    /**
     * Remove a role from the persistent store.
     *
     * @param id int
     * @throws DataException if data is not removed
     */
    public void removeById(int id) throws DataException {

        logger.debug("removeById("+id+")");
        PreparedStatement ps = null;
        Connection conn = null;
        try {
            logger.debug("REMOVE_BY_ID_SQL "+REMOVE_BY_ID_SQL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(REMOVE_BY_ID_SQL);
            ps.setInt(1, id);
            int affectedRows = ps.executeUpdate();
            // Only the base row must match exactly once. An ID with no base row fails here, before
            // the localized rows are touched.
            if (affectedRows != 1) {
                StringBuilder errorMsg = new StringBuilder();
                errorMsg.append("Error removing role with ID: ").
                    append(id).
                    append(".  Update affected ").
                    append(affectedRows).
                    append(" rows.");
                logger.error(errorMsg.toString());
                throw new DataException(errorMsg.toString());
            }

            logger.debug("REMOVE_I8_BY_ID_SQL "+REMOVE_I8_BY_ID_SQL);
            this.getDBConnectionManager().closeStatement(ps);
            ps = conn.prepareStatement(REMOVE_I8_BY_ID_SQL);
            ps.setInt(1, id);
            // The count of localized rows removed is not checked, so a role with none still
            // removes without error.
            ps.executeUpdate();

        } catch (SQLException ex) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("Failed to remove role with ID: ").
                append(id).
                append(".");
            logger.error(errorMsg.toString(), ex);
            throw new DataException(1, errorMsg.toString(), ex);
        } finally {
            // close all resources
            this.getDBConnectionManager().closeStatement(ps);
            this.getDBConnectionManager().closeConnection(conn);
        }
    }

    /**
     * Updates a role.
     *
     * @param role Role
     * @throws DataException if data is not persisted
     */
    public void update(Role role) throws DataException {

        logger.debug("update("+role+")");
        Locale bestLocale = LocaleMap.getBestMatch(role.getLocale());
        logger.debug("bestLocale: "+bestLocale);

        PreparedStatement ps = null;
        Connection conn = null;
        try {
            logger.debug("UPDATE_BY_ID_SQL "+UPDATE_BY_ID_SQL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(UPDATE_BY_ID_SQL);

            // Bind order follows UPDATE_BY_ID_SQL: parent ID, name, then the ID in the WHERE
            // clause.
            ps.setInt(1, role.getParentID());
            ps.setString(2, role.getName());
            ps.setInt(3, role.getID());

            int affectedRows = ps.executeUpdate();
            if (affectedRows != 1) {
                StringBuilder errorMsg = new StringBuilder();
                errorMsg.append("Error updating role: ").
                    append(role).
                    append(".  Update affected ").
                    append(affectedRows).
                    append(" rows.");
                logger.error(errorMsg.toString());
                throw new DataException(errorMsg.toString());
            }

            logger.debug("UPDATE_I8_BY_ID_SQL "+UPDATE_I8_BY_ID_SQL);
            this.getDBConnectionManager().closeStatement(ps);
            ps = conn.prepareStatement(UPDATE_I8_BY_ID_SQL);
            LocalizedText localizedText = new LocalizedText();
            // Every supported locale is overwritten with the same name, so any distinct per-locale
            // text is replaced.
            localizedText.initialize(LocaleMap.getSupportedLocales(), role.getName());
            for (Map.Entry<Locale, String> entry : localizedText.entrySet()) {
                ps.setString(1, entry.getValue());
                ps.setInt(2, role.getID());
                ps.setString(3, entry.getKey().toString());
                affectedRows = ps.executeUpdate();
                // Each supported locale must already have exactly one localized row for this role.
                // A supported locale with no row makes the update throw.
                if (affectedRows != 1) {
                    StringBuilder errorMsg = new StringBuilder();
                    errorMsg.append("Error updating role I18N information.  ")
                        .append("Role: ").append(role)
                        .append(" Locale: ").append(entry.getKey().toString())
                        .append(" Localized String: ").append(entry.getValue())
                        .append(".  Update affected ").append(affectedRows)
                        .append(" rows.");
                    logger.error(errorMsg.toString());
                    throw new DataException(errorMsg.toString());
                }
            }
        } catch (SQLException ex) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("Failed to update role: ").
                append(role).
                append(".");
            logger.error(errorMsg.toString(), ex);
            throw new DataException(1, errorMsg.toString(), ex);
        } finally {
            // close all resources
            this.getDBConnectionManager().closeStatement(ps);
            this.getDBConnectionManager().closeConnection(conn);
        }
    }

    /**
     * Construct a Role object from the ResultSet.
     * Assumes the resultset is at the correct point when invoke this method.
     * ID_GP_WRK, ID_GP_WRK_PRNT, DE_GP_WRK
     * @return Role wrapper containing all attributes.
     * @throws SQLException when problems occur accessing the resultset
     */
    protected Role getRole(ResultSet rs, Locale lcl) throws SQLException {
        // Columns are read by label. In the join queries the name label resolves to the localized
        // table's column, so the name comes back in the given locale.
        Role role = new Role();
        role.setID(rs.getInt(ROLE_COLUMNS.ID));
        role.setParentID(rs.getInt(ROLE_COLUMNS.PARENT_ID));
        role.setName(rs.getString(ROLE_COLUMNS.NAME));
        // The locale recorded is whatever the caller passes; getAll and getById pass the best
        // match.
        role.setLocale(lcl);
        return role;
    }

    /**
     * Checks to see if the Role name is unique.  An exception is thrown if the role name isn't unique.
     * @param c Connection to database
     * @param roleName Role being persisted
     * @throws java.sql.SQLException Exception connecting to database
     * @throws oracle.retail.stores.persistence.dao.security.DuplicateRoleNameException Exception stating that role name isn't unique.
     */
    private void checkUniqueRoleName(Connection c, String roleName) throws SQLException, DuplicateRoleNameException {
        logger.debug("checkUniqueWorkgroupName("+roleName+")");

        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Compares the exact name against the base table only; any returned row counts as a
            // duplicate.
            ps = c.prepareStatement(FIND_BY_NAME);
            ps.setString(1, roleName);
            rs = ps.executeQuery();
            if(rs.next())
                throw new DuplicateRoleNameException("Role name must be unique: " + roleName);
        } finally {
            // Only the statement and result set are closed here. The connection belongs to the
            // caller, which goes on to use it for the inserts.
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeResultSet(rs);
        }
    }

    /**
     * Returns true if "roleID" is assigned to any employees otherwise
     * returns false.
     * 
     * @param roleID
     * @return true or false
     * @throws DataException
     */
    public boolean isRoleAssignedToEmp(int roleID) throws DataException {

        logger.debug("isRoleAssignedToEmp("+roleID+")");
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        boolean assigned = false;

        try {

            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(ROLE_EMP_COUNT);
            ps.setInt(1, roleID);
            rs = ps.executeQuery();

            // A COUNT query returns one row even when no employee has the role, so the count
            // decides; a missing row still yields false. "EMP_COUNT" must match the alias in
            // ROLE_EMP_COUNT.
            if (rs.next()){
                // Get the employee count from the result set.
                int empCount = rs.getInt("EMP_COUNT");
                if (empCount > 0){
                    assigned =  true;
                }
            }

        } catch (SQLException ex) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("Failed to get employee count assoicated with role id: ").
                append(roleID).
                append(".");
            logger.error(errorMsg.toString(), ex);
            throw new DataException(1, errorMsg.toString(), ex);
        } finally {
            // close all resources
            this.getDBConnectionManager().closeStatement(ps);
            this.getDBConnectionManager().closeResultSet(rs);
            this.getDBConnectionManager().closeConnection(conn);
        }
        return(assigned);
    }

    /**
     * Overridden DAOFactoryIfc method for creating a role DAO.
     * @param dbConnectionManager DB connection manager
     * @param dbUtils DB utils
     * @return BasicDAOIfc created DAO
     */
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
        // Each call builds a new DAO bound to the connection manager and utilities passed in, not
        // to this instance's own.
        return new RoleDAO(dbConnectionManager, dbUtils);
    }
}
