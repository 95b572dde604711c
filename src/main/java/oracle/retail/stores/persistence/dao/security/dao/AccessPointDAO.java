/*
 * Reads, inserts, updates and deletes security access point rows over JDBC and maps each row to an
 * AccessPoint. Every database method gets a connection from getDBConnectionManager(), prepares one
 * SQL constant inherited from AccessPointDAOSQLIfc, binds parameters by position, and releases the
 * statement and connection in a finally block. An SQLException is logged and rethrown as a
 * DataException with code 1 that wraps the cause. Read methods first map the requested locale
 * through LocaleMap.getBestMatch. getByRoles is built on getByRoleId, and createDAO lets a factory
 * produce instances bound to a given connection manager and utilities.
 */
package oracle.retail.stores.persistence.dao.security.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.security.AccessPoint;
import oracle.retail.stores.persistence.dao.security.AccessPointFacadeIfc;
import oracle.retail.stores.persistence.dao.security.Role;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * AccessPoint data access object.
 * 
 */
public class AccessPointDAO extends AbstractBasicDAO implements AccessPointFacadeIfc, AccessPointDAOSQLIfc, DAOFactoryIfc
{
    /**
     * Shared by all instances; every database method logs its arguments and the SQL text at debug
     * level before running.
     */
    private static final Logger logger = Logger.getLogger(AccessPointDAO.class);

    /**
     * Constructor. Creates new instance of AccessPointDAO class.
     */
    public AccessPointDAO()
    {
    }

    /**
     * Constructor. Creates new instance of AccessPointDAO class.
     * 
     * @param dbConnectionManager DBConnectionManager
     * @param dbUtils BasicDBUtils
     */
    protected AccessPointDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {	
		// Hands both collaborators to AbstractBasicDAO; this is the constructor createDAO uses to
		// build configured instances.
		super(dbConnectionManager, dbUtils);
    }

    /**
     * Gets all access points for all roles by locale.
     * 
     * @param lcl Locale
     * @throws DataException
     */
    @Override
    public Collection<AccessPoint> getAll(Locale lcl)
    	throws DataException
    {
    	logger.debug("getAll(" + lcl + ")");
    	
        // The query runs with the best-matching supported locale rather than the requested one,
        // and each returned item carries that matched locale.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
    	logger.debug("bestLocale: " + bestLocale);
        Collection<AccessPoint> accessPoints = new ArrayList<AccessPoint>();
    
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            logger.debug("GET_ALL_UNIQUE_SQL " + GET_ALL_UNIQUE_SQL);            
            conn = getDBConnectionManager().getConnection();
            // GET_ALL_UNIQUE_SQL takes a single parameter, the locale string, so rows are not
            // limited to any role.
            ps = conn.prepareStatement(GET_ALL_UNIQUE_SQL);
            ps.setString(1, bestLocale.toString());
            rs = ps.executeQuery();
            while (rs.next())
            {
            	// Rows from this query are not tied to a role, so getEmptyAccessPoint reads no
            	// role ID and forces the flag to disabled; the result serves as a role-independent
            	// catalog.
            	accessPoints.add(getEmptyAccessPoint(rs, bestLocale));
            }            
        }
        catch (SQLException ex)
        {
            logger.error(ex);
            // No matching rows is not an error: the loop never runs and an empty list is returned.
            // Only a database failure reaches this branch.
            throw new DataException(1, "Failed to collect access points for locale = " + bestLocale.toString(), ex);
        }
        finally
        {
        	// Runs on both the success and the failure path, so a failed query still releases the
        	// connection, statement and result set.
        	getDBConnectionManager().close(conn, ps, rs);
        }
        
        return accessPoints;
    }
    
    /**
     * Gets all access points for a role by locale.
     * 
     * @param roleId int role ID
     * @param lcl Locale
     * @throws DataException
     */
    @Override
    public Collection<AccessPoint> getByRoleId(Locale lcl, int roleId)
    	throws DataException
    {
    	logger.debug("getByRoleId(" + roleId + ", " + lcl + ")");
    	
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
    	logger.debug("bestLocale: " + bestLocale);
        Collection<AccessPoint> accessPoints = new ArrayList<AccessPoint>();
    
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            logger.debug("GET_BY_ROLE_ID_SQL " + GET_BY_ROLE_ID_SQL);            
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_BY_ROLE_ID_SQL);
            // The role ID is bound first and the locale second; this order must match the
            // placeholders in GET_BY_ROLE_ID_SQL.
            ps.setInt(1, roleId);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            while (rs.next())
            {
            	// Unlike getAll, these rows come from a role's assignments, so getAccessPoint also
            	// reads the role ID and the stored enabled flag.
            	accessPoints.add(getAccessPoint(rs, bestLocale));
            }            
        }
        catch (SQLException ex)
        {
            logger.error(ex);
            throw new DataException(1, "Failed to collect access points for role ID = " + roleId + " and locale = " + bestLocale.toString(), ex);
        }
        finally
        {
        	getDBConnectionManager().close(conn, ps, rs);
        }
        
        return accessPoints;
    }

    /**
     * Gets all access points for a roles by locale.
     * 
     * @param lcl Locale
     * @param roles roles to look up
     * @throws DataException
     */
    @Override
    public HashMap<Role, Collection<AccessPoint>> getByRoles(Locale lcl, Collection<Role> roles)
    	throws DataException
    {
    	HashMap<Role, Collection<AccessPoint>> rolesAccessPoints = new HashMap<Role, Collection<AccessPoint>>();
    	
    	// Each role costs its own query and connection, so three roles mean three round trips.
    	// Roles that are equal as map keys overwrite the earlier entry. A failure on any role
    	// throws and discards the partial map, and an empty collection yields an empty map.
    	for (Role role : roles)
    	{
    		Collection<AccessPoint> accessPoints = getByRoleId(lcl, role.getID());
    		rolesAccessPoints.put(role, accessPoints);
    	}
    	return rolesAccessPoints;
    }
    
    /**
     * Persists access point.
     * 
     * @param accessPoint The accessPoint.
     * @return the access point ID
     * @throws DataException
     */
    @Override
    public int persist(AccessPoint accessPoint)
    	throws DataException 
    {
    	logger.debug("persist(" + accessPoint + ")");
    	
    	PreparedStatement ps = null;
        Connection conn = null;

        try
        {
        	logger.debug("CREATE_SQL " + CREATE_SQL);
        	conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(CREATE_SQL);
            
            // The bind order is application, resource, enabled, ID, role, then name, and it must
            // match CREATE_SQL's placeholders. The display name and locale are not written.
            ps.setInt(1, accessPoint.getApplicationID());
            ps.setInt(2, accessPoint.getResourceID());
            ps.setBoolean(3, accessPoint.isEnabled());
            ps.setInt(4, accessPoint.getID());
            ps.setInt(5, accessPoint.getRoleID());
            ps.setString(6, accessPoint.getName());
            
            int affectedRows = ps.executeUpdate();
            
            // Exactly one inserted row is expected. Any other count throws a DataException built
            // from the message alone, without the code 1 used for SQL failures.
            if (affectedRows != 1)
            {
                StringBuilder errorMsg = new StringBuilder();
                errorMsg.append("Error persisting accessPoint: ")
                        .append(accessPoint)
                        .append(".  Update affected ")
                        .append(affectedRows)
                        .append(" rows.");
                logger.error(errorMsg.toString());
                throw new DataException(errorMsg.toString());
            }
        }
        catch (SQLException ex)
        {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("Failed to persist accessPoint: ")
                    .append(accessPoint)
                    .append(".");
            logger.error(errorMsg.toString(), ex);
            throw new DataException(1, errorMsg.toString(), ex);
        }
        finally
        {
            // release database resources
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(conn);
        }      
        // No generated key is read back; the returned value is the ID the caller already set on
        // the access point, so it must be set before calling.
        return accessPoint.getID();
    }

    
    /**
     * Persists access points.
     * 
     * @param accessPoints The access points.
     * @throws DataException
     */
    @Override
    public void persistAll(Collection<AccessPoint> accessPoints)
    	throws DataException
    {
    	// The size is read before any connection is opened, so a null collection fails here with a
    	// NullPointerException.
    	logger.debug("persistAll(" + accessPoints.size() + ")");
    	
    	PreparedStatement ps = null;
        Connection conn = null;
        
        try
        {
        	logger.debug("CREATE_SQL " + CREATE_SQL);
        	conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(CREATE_SQL);

	    	// One prepared statement is reused: each element overwrites all six parameters in the
	    	// same order as persist and is then queued with addBatch.
	    	for (AccessPoint accessPoint : accessPoints)
	    	{
	            ps.setInt(1, accessPoint.getApplicationID());
	            ps.setInt(2, accessPoint.getResourceID());
	            ps.setBoolean(3, accessPoint.isEnabled());
	            ps.setInt(4, accessPoint.getID());
	            ps.setInt(5, accessPoint.getRoleID());
	            ps.setString(6, accessPoint.getName());
	            ps.addBatch();
	    	}
            // The per-row counts returned by executeBatch are ignored, so only an SQLException
            // signals failure. No commit or rollback is issued in this class, so whether earlier
            // rows of a failed batch remain depends on the connection's commit mode.
            ps.executeBatch();
        }
        catch (SQLException ex)
        {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("Failed to persist accessPoints.size: ")
                    .append(accessPoints.size())
                    .append(".");
            logger.error(errorMsg.toString(), ex);
            throw new DataException(1, errorMsg.toString(), ex);
        }
        finally
        {
            // release database resources
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(conn);
        }        
    }
    
    /**
     * Removes access point for specified primary key.
     * 
     * @param id access point ID
     * @param roleId role ID
     * @param applicationId application ID
     * @throws DataException
     */
    @Override
    public void removeByPrimaryKey(int id, int roleId, int applicationId)
        throws DataException
    {
    	// The debug text lists id, applicationId and roleId, which is neither the parameter order
    	// nor the bind order below.
    	logger.debug("removeByPrimaryKey(" + id + ", " + applicationId + ", " + roleId + ")");
    	
    	PreparedStatement ps = null;
    	Connection conn = null;
    	try
    	{
    		logger.debug("REMOVE_SQL " + REMOVE_SQL);
    		conn = getDBConnectionManager().getConnection();
    		ps = conn.prepareStatement(REMOVE_SQL);
            ps.setInt(1, applicationId);
            // The bind order is application ID, then access point ID, then role ID, which differs
            // from the method's parameter order (id, roleId, applicationId). Swapping these
            // deletes the wrong row or none.
            ps.setInt(2, id);
            ps.setInt(3, roleId);
    		
            int affectedRows = ps.executeUpdate();
            
            // The three values form a key expected to match exactly one row. A count of zero,
            // meaning no such access point, is reported as an error like any other count besides
            // one.
            if (affectedRows != 1)
            {
                StringBuilder errorMsg = new StringBuilder();
                errorMsg.append("Error removing accessPoint with key: ")
                        .append(applicationId)
                        .append(", ")
                        .append(id)
                        .append(", ")
                        .append(roleId)
                        .append(".  Update affected ")
                        .append(affectedRows)
                        .append(" rows.");
                logger.error(errorMsg.toString());
                throw new DataException(errorMsg.toString());
            }        
    	}
        catch (SQLException ex)
        {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("Failed to remove accessPoint with key: ")
            		.append(applicationId)
                    .append(", ")
                    .append(id)
                    .append(", ")
                    .append(roleId)
                    .append(".");
            logger.error(errorMsg.toString(), ex);
            throw new DataException(1, errorMsg.toString(), ex);
        }
        finally
        {
            // release database resources
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(conn);
        } 
    }
    
    /**
     * Removes access point for specified role ID.
     * 
     * @param roleId role ID
     * @throws DataException
     */
    @Override
    public void removeByRoleID(int roleId)
        throws DataException
    {
    	logger.debug("removeByRoleID(" + roleId + ")");
    	
    	PreparedStatement ps = null;
    	Connection conn = null;
    	try
    	{
    		logger.debug("REMOVE_BY_ROLE_ID_SQL " + REMOVE_BY_ROLE_ID_SQL);
    		conn = getDBConnectionManager().getConnection();
    		ps = conn.prepareStatement(REMOVE_BY_ROLE_ID_SQL);
            ps.setInt(1, roleId);
    		
            // Unlike removeByPrimaryKey, any count is accepted, including zero when the role had
            // no access points; the count is only logged.
            int affectedRows = ps.executeUpdate();
            
            // The guard skips building the message when debug logging is off.
            if (logger.isDebugEnabled())
            {
                StringBuilder debugMsg = new StringBuilder();
                debugMsg.append("Removed ")
                		.append(affectedRows)
                		.append(" accessPoints for role ID: ")
                		.append(roleId)
                        .append(".");
                // The builder itself is passed; log4j renders the message through its toString.
                logger.debug(debugMsg);
            }           
    	}
        catch (SQLException ex)
        {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("Failed to remove accessPoints for role ID: ")
                    .append(roleId)
                    .append(".");
            logger.error(errorMsg.toString(), ex);
            throw new DataException(1, errorMsg.toString(), ex);
        }
        finally
        {
            // release database resources
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(conn);
        } 
    }

    /**
     * Updates the access point.
     * 
     * @param accessPoint The access point.
     * @throws DataException
     */
    @Override
    public void update(AccessPoint accessPoint)
    		throws DataException
    {
    	logger.debug("update(" + accessPoint + ")");
    	
    	PreparedStatement ps = null;
        Connection conn = null;
        
 	   try
 	   { 		
     	   logger.debug("UPDATE_SQL " + UPDATE_SQL);
     	   conn = getDBConnectionManager().getConnection();
    	   ps = conn.prepareStatement(UPDATE_SQL);

           // The enabled flag is the only value bound to be written. The other three parameters
           // are application ID, access point ID and role ID, the same three-part key
           // removeByPrimaryKey uses, so the name and resource are left unchanged.
           ps.setBoolean(1, accessPoint.isEnabled());
           ps.setInt(2, accessPoint.getApplicationID());
           ps.setInt(3, accessPoint.getID());
           ps.setInt(4, accessPoint.getRoleID());

           int affectedRows = ps.executeUpdate();
           
           // Zero rows means no access point matched the key and is treated as an error, just as a
           // count above one is.
           if (affectedRows != 1)
           {
               StringBuilder errorMsg = new StringBuilder();
               errorMsg.append("Error updating accessPoint: ")
                       .append(accessPoint)
                       .append(".  Update affected ")
                       .append(affectedRows)
                       .append(" rows.");
               logger.error(errorMsg.toString());
               throw new DataException(errorMsg.toString());
           }
 	   }
 	   catch (SQLException ex)
        {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("Failed to update accessPoint: ")
                    .append(accessPoint)
                    .append(".");
            logger.error(errorMsg.toString(), ex);
            throw new DataException(1, errorMsg.toString(), ex);
        }
        finally
        {
            // release database resources
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(conn);
        } 
 	   
    }
    
    /**
     * Updates the access points.
     * 
     * @param accessPoints the access points to update
     * @throws DataException
     */
    @Override
    public void updateAll(Collection<AccessPoint> accessPoints)
    		throws DataException
    {
    	// As in persistAll, the size is read before any connection is opened, and it also appears
    	// in the failure message.
    	logger.debug("updateAll(" + accessPoints.size() + ")");
    	
 	   PreparedStatement ps = null;
       Connection conn = null;
        
 	   try
 	   { 		
     	   logger.debug("UPDATE_SQL " + UPDATE_SQL);
     	   conn = getDBConnectionManager().getConnection();
    	   ps = conn.prepareStatement(UPDATE_SQL);
    	   
    	   // Each element rebinds the same four positions as update and is queued, so the whole
    	   // collection runs in one executeBatch call.
    	   for (AccessPoint accessPoint : accessPoints)
    	   {
    		   ps.setBoolean(1, accessPoint.isEnabled());
    		   ps.setInt(2, accessPoint.getApplicationID());
    		   ps.setInt(3, accessPoint.getID());
    		   ps.setInt(4, accessPoint.getRoleID());
    		   ps.addBatch();
    	  }
    	  // The batch's update counts are not examined, so an element whose key matches no row
    	  // goes unreported here, unlike in update.
    	  ps.executeBatch();
 	   }
 	   catch (SQLException ex)
        {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("Failed to update accessPoints.size: ")
                    .append(accessPoints.size())
                    .append(".");
            logger.error(errorMsg.toString(), ex);
            throw new DataException(1, errorMsg.toString(), ex);
        }
        finally
        {
            // release database resources
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(conn);
        } 
 	   
    }

    /**
     * Returns a populated accessPoint from the current result set.
     * 
     * @param rs The Result set
     * @param lcl Locale
     * @throws SQLException
     * @return AccessPoint The resulting accessPoint
     */
    protected AccessPoint getAccessPoint(ResultSet rs, Locale lcl)
        throws SQLException
    {
        // create resource, load data, and return
        AccessPoint accessPoint = new AccessPoint();
        // ID_RS holds the access point ID, and ID_RS_PRNT fills the resource ID. The locale is the
        // one passed in, not a value read from the row.
        accessPoint.setID(rs.getInt("ID_RS"));
        accessPoint.setRoleID(rs.getInt("ID_GP_WRK"));
        accessPoint.setName(rs.getString("DE_RS"));
        // The enabled state comes from the stored role assignment flag, so the same access point
        // may be enabled for one role and disabled for another.
        accessPoint.setEnabled(rs.getBoolean("FL_ACS_GP_WR"));
        accessPoint.setResourceID(rs.getInt("ID_RS_PRNT"));
        accessPoint.setApplicationID(rs.getInt("ID_APP"));
        accessPoint.setDisplayName(rs.getString("DE_RS_DISP"));
        accessPoint.setLocale(lcl);
        return accessPoint;
    }

    /**
     * Returns a populated, disabled accessPoint from the current result set.
     * 
     * @param rs The Result set
     * @param lcl Locale
     * @throws SQLException
     * @return AccessPoint The resulting accessPoint
     */
    protected AccessPoint getEmptyAccessPoint(ResultSet rs, Locale lcl)
        throws SQLException
    {
        // create resource, load data, and return
        AccessPoint accessPoint = new AccessPoint();
        // Reads the same identity, resource, application and text columns as getAccessPoint but
        // skips ID_GP_WRK and FL_ACS_GP_WR, which the getAll query does not need to supply.
        accessPoint.setID(rs.getInt("ID_RS"));
        accessPoint.setResourceID(rs.getInt("ID_RS_PRNT"));
        accessPoint.setApplicationID(rs.getInt("ID_APP"));
        accessPoint.setName(rs.getString("DE_RS"));
        accessPoint.setDisplayName(rs.getString("DE_RS_DISP"));
        // Disabled regardless of any stored state, and the role ID is left at the AccessPoint
        // default.
        accessPoint.setEnabled(false);
        accessPoint.setLocale(lcl);
        return accessPoint;
    }

	// ---------------------------------------------------------------------
	/**
	 * Implements the factory method in DAOFactoryIfc
	 * 
	 * @param dbConnectionManager DBConnectionManager instance
	 * @param dbUtils BasicDBUtils instance
	 */
	@Override
	public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
	{
		// Each call returns a fresh instance bound to the given manager and utilities; the
		// receiving instance is only used as a factory.
		return new AccessPointDAO(dbConnectionManager, dbUtils);
	}
}
