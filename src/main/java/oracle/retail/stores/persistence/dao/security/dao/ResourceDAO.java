/*
 * Reads localized resource records in three ways: by resource id, all at once, or by application
 * id. Each lookup maps the caller's locale to a best match with LocaleMap, runs one of the
 * prepared queries from ResourceDAOSQLIfc, and turns each row into a Resource through getResource.
 * Connections come from the inherited connection manager and are released in each finally block.
 * Any SQLException is logged and rethrown as a DataException with code 1. createDAO lets a factory
 * build a new instance bound to a given connection manager and utilities.
 */
package oracle.retail.stores.persistence.dao.security.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.security.Resource;
import oracle.retail.stores.persistence.dao.security.ResourceFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

public class ResourceDAO extends AbstractBasicDAO
    implements ResourceFacadeIfc, ResourceDAOSQLIfc, DAOFactoryIfc
{
    private static final Logger logger = Logger.getLogger(ResourceDAO.class);
    
    /**
     *  Public default constructor
     */
    public ResourceDAO()
    {
    }
    
    /**
     * Constructor
     * 
     * @param dbConnectionManager
     *            DBConnectionManagerIfc
     * @param dbUtils
     *            BasicDBUtilsIfc
     */
    protected ResourceDAO(DBConnectionManagerIfc dbConnectionManager,
        BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * oracle.retail.stores.persistence.dao.security.ResourceFacadeIfc#
     * getByResourceId(java.util.Locale, int)
     */
    @Override
    public Resource getByResourceId(Locale lcl, int resourceId)
        throws DataException
    {
        logger.debug("getById(" + resourceId + ", " + lcl + ")");
        
        // Descriptions are stored per locale, so the requested locale is first mapped to a best
        // match. Its toString() form, for example en_US, is bound against the LCL column and
        // stamped on each Resource.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        logger.debug("bestLocale: " + bestLocale);

        Resource resource = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try
        {
            logger.debug("GET_RESOURCE_BY_ID " + GET_BY_ID_SQL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_BY_ID_SQL);
            // The binding order follows GET_BY_ID_SQL: the resource id filter comes first and the
            // locale filter second.
            ps.setInt(1, resourceId);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();

            // Only the first row is read. If the id has no description in the resolved locale,
            // null is returned rather than an exception.
            if (rs.next())
            {
                resource = getResource(rs, bestLocale);
            }
        }
        catch (SQLException ex)
        {
            logger.error(ex);
            // The SQLException is logged and kept as the cause of a DataException with code 1, so
            // callers see only DataException; the message records the id and the resolved locale.
            throw new DataException(1,
                "Failed to find resource for id = " + resourceId + ", locale = " + bestLocale.toString(), ex);
        }
        finally
        {
            // This runs on success and failure alike. Because the three locals start as null, the
            // close call is reached whichever step threw.
            getDBConnectionManager().close(conn, ps, rs);
        }

        return resource;
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.retail.stores.persistence.dao.security.ResourceFacadeIfc#
     * getAll(java.util.Locale)
     */
    @Override
    public Collection<Resource> getAll(Locale lcl) throws DataException
    {
        logger.debug("getAll(" + lcl + ")");
        
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        logger.debug("bestLocale: " + bestLocale);

        // When no resource has a description in the resolved locale, an empty list is returned,
        // not null.
        Collection<Resource> resources = new ArrayList<Resource>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try
        {
            logger.debug("GET_ALL_RESOURCES_SQL " + GET_ALL_SQL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_ALL_SQL);
            // GET_ALL_SQL has one placeholder, the locale, and the join drops resources with no
            // description row for it.
            ps.setString(1, bestLocale.toString());
            rs = ps.executeQuery();

            while (rs.next())
            {
                resources.add(getResource(rs, bestLocale));
            }
        }
        catch (SQLException ex)
        {
            logger.error(ex);
            throw new DataException(1,
                "Failed to collect resources for locale = " + bestLocale.toString(), ex);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return resources;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * oracle.retail.stores.persistence.dao.security.ResourceFacadeIfc#getByApplicationId
     * (java.util.Locale, int)
     */
    @Override
    public Collection<Resource> getByApplicationId(Locale lcl, int applicationId)
        throws DataException
    {
        logger.debug("getByApplicationId(" + applicationId + ", " + lcl + ")");
        
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        logger.debug("bestLocale: " + bestLocale);

        Collection<Resource> resources = new ArrayList<Resource>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try
        {
            logger.debug("GET_BY_APPLICATION_ID_SQL " + GET_BY_APPLICATION_ID_SQL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_BY_APPLICATION_ID_SQL);
            // The application id binds first and the locale second, matching the placeholder order
            // in GET_BY_APPLICATION_ID_SQL.
            ps.setInt(1, applicationId);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();

            while (rs.next())
            {
                Resource resource = getResource(rs, bestLocale);
                // The query selects only the resource id and description, so getResource leaves
                // the application unset. It is copied from the argument, which each returned row
                // matched through the association table.
                resource.setApplicationID(applicationId);
                resources.add(resource);
            }
        }
        catch (SQLException ex)
        {
            logger.error(ex);
            throw new DataException(1,
                "Failed to collect resources for application ID = " + applicationId 
                + " and locale = " + bestLocale.toString(), ex);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return resources;
    }

    /**
     * Get resource from result set.
     * 
     * @param rs ResultSet containing resource.
     * @param lcl Locale of object to return.
     * @return Resource
     * @throws SQLException
     */
    protected Resource getResource(ResultSet rs, Locale lcl) throws SQLException
    {
        Resource resource = new Resource();
        // Columns are read by their unqualified names. All three queries select ID_RS_PRNT and
        // DE_RS_PRNT, so this mapper serves each of them.
        resource.setResourceID(rs.getInt(RESOURCE_COLUMNS.PARENT_ID));
        resource.setDescription(rs.getString(RESOURCE_I8_COLUMNS.PARENT_DESC));
        // The resolved best-match locale is stored here, not the locale the caller passed in.
        resource.setLocale(lcl);

        return resource;
    }
    
    /**
     * Creates DAO.
     * 
     * @param dbConnectionManager
     *            DBConnectionManagerIfc
     * @param dbUtils
     *            BasicDBUtilsIfc
     * @return BasicDAOIfc
     */
    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        // Each call builds a fresh DAO bound to the given manager and utilities.
        return new ResourceDAO(dbConnectionManager, dbUtils);
    }
}
