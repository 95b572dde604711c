package oracle.retail.stores.persistence.dao.store.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.store.StoreHierarchy;
import oracle.retail.stores.persistence.dao.store.StoreHierarchyFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * DAO for store hierarchies.
 */
public class StoreHierarchyDAO extends AbstractBasicDAO
        implements StoreHierarchyFacadeIfc, StoreHierarchyDAOSQLIfc, DAOFactoryIfc
{
    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(StoreHierarchyDAO.class);
    
    /**
     * Constructs StoreHierarchyDAO object.
     */
    public StoreHierarchyDAO()
    {
    }

    /**
     * Constructor for compositional process.
     *
     * @param dbConnectionManager db connection manager
     * @param dbUtils utility helper that carries out other logic.
     * @see oracle.retail.stores.persistence.utility.BasicDBUtilsIfc
     * @see StoreHierarchyDAO
     */
    public StoreHierarchyDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }
    
    /**
     * Retrieves a StoreHierarchy object
     *
     * @param id store hierarchy id
     * @param lcl locale
     * @return store hierarchy object, or null if none is found
     * @exception DataException
     */
    @Override
    public StoreHierarchy getById(int id, Locale lcl) throws DataException
    {
        // initialize return value
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        StoreHierarchy storeHierarchy = null;

        // declare database objects
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try
        {
            logger.debug("GET_STORE_HIERARCHY_BY_ID " + GET_STORE_HIERARCHY_BY_ID);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_STORE_HIERARCHY_BY_ID);
            ps.setInt(1, id);
            // The LCL column is compared with Locale.toString(), so stored values must use that
            // form, for example "en_US" for Locale.US.
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            // The query joins on hierarchy id and locale, and only the first row is read. An id
            // that has no name row for the best-match locale yields null rather than an object
            // with an empty name.
            if (rs.next())
            {
                storeHierarchy = getStoreHierarchy(rs, bestLocale);
            }
        }
        catch(SQLException e)
        {
            // Only SQLException is wrapped into DataException code 1 with the cause attached.
            // Runtime exceptions propagate unchanged, and the finally block still runs.
            logger.error(e);
            throw new DataException(1, "failed to get store hierarchy by id. StoreHierarchyId = "
                    + id + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            // Runs on both success and failure, so the connection is returned even when the query
            // throws. Values not yet assigned are passed as null.
            getDBConnectionManager().close(conn, ps, rs);
        }

        // return value
        return storeHierarchy;
    }
    

    /**
     * Retrieves all store hierarchies for the locale specified.
     *
     * @param lcl locale
     * @return collection of store hierarchy objects
     * @exception DataException
     */
    @Override
    public Collection<StoreHierarchy> getAll(Locale lcl) throws DataException
    {
        // initialize return value
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        // When no rows match the locale, the caller gets an empty list, never null.
        ArrayList<StoreHierarchy> storeHierarchies = new ArrayList<StoreHierarchy>();

        // declare database objects
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try
        {
            logger.debug("GET_ALL_STORE_HIERARCHIES " + GET_ALL_STORE_HIERARCHIES);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_ALL_STORE_HIERARCHIES);
            ps.setString(1, bestLocale.toString());
            rs = ps.executeQuery();
            while (rs.next())
            {
                StoreHierarchy storeHierarchy = getStoreHierarchy(rs, bestLocale);
                storeHierarchies.add(storeHierarchy);
            }
        }
        catch(SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get all store hierarchy. locale = "
                    + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        // return value
        return storeHierarchies;
    }

    /**
     * Populate a store hierachy with data fetched from database.
     *
     * @param rs result set
     * @param lcl locale
     * @return store hierarchy
     * @exception SQLException
     */
    protected StoreHierarchy getStoreHierarchy(ResultSet rs, Locale lcl) throws SQLException
    {
        // initialize return value
        StoreHierarchy storeHierarchy = new StoreHierarchy(lcl);
        
        // populate store hierachy
        storeHierarchy.setId(rs.getInt(STORE_HIERARCHY_COLUMNS.ID));
        // Columns are read by their bare names, so the labels produced by LOAD_COLUMNS must stay
        // ID_STRGP_FNC, NM_STRGP_FNC and CD_STRGP_MULT_PRNT.
        storeHierarchy.setName(rs.getString(STORE_HIERARCHY_I8_COLUMNS.NAME));
        storeHierarchy.setMultiParentCode(rs.getInt(STORE_HIERARCHY_COLUMNS.MULTI_PARENT_CODE));
        
        // return value
        return storeHierarchy;
    }

    /*
     * @see oracle.retail.stores.persistence.utility.DAOFactoryIfc#createDAO(oracle.retail.stores.persistence.utility.DBConnectionManagerIfc, oracle.retail.stores.persistence.utility.BasicDBUtilsIfc)
     */
    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        // Each call builds a new DAO that shares the given connection manager and utilities. This
        // instance's own state is not copied.
        return new StoreHierarchyDAO(dbConnectionManager, dbUtils);
    }
}
