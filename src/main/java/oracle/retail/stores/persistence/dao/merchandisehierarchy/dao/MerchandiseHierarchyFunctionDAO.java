package oracle.retail.stores.persistence.dao.merchandisehierarchy.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.merchandisehierarchy.MerchandiseHierarchyFunction;
import oracle.retail.stores.persistence.dao.merchandisehierarchy.MerchandiseHierarchyFunctionFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * This concrete implementation provides methods that 
 * can be called to get information about merchandise hierarchy functions.
 */
public class MerchandiseHierarchyFunctionDAO extends AbstractBasicDAO
        implements MerchandiseHierarchyFunctionFacadeIfc, MerchandiseHierarchyFunctionDAOSQLIfc, DAOFactoryIfc
{
    /**
     * log4j 
     */
    private static final Logger logger = Logger.getLogger(MerchandiseHierarchyFunctionDAO.class);

    /**
     * Default Constructor.
     */     
    public MerchandiseHierarchyFunctionDAO()
    {
        super();
    }

    /**
     * Constructor used to set a DBConnectionManager and BasicDBUtils
     * @param dbConnectionManager the DBConnectionManager
     * @param dbUtils the BasicDBUtils
     */
    protected MerchandiseHierarchyFunctionDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }

    /**
     * Returns the MerchandiseHierarchy Function object for the Id and Locale. 
     * 
     * @param functionId function id
     * @param lcl the locale
     * @return MerchandiseHierachy Function
     * @throws DataException
     */    
    @Override
    public MerchandiseHierarchyFunction getById(int functionId, Locale lcl)throws DataException
    {
        MerchandiseHierarchyFunction mhf = null;
        // Queries use the best supported match for the requested locale. The LCL column is
        // compared against its toString form.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            logger.debug("GET_BY_ID_SQL " + GET_BY_ID_SQL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_BY_ID_SQL);
            // Bind order follows GET_BY_ID_SQL: function ID first, then the locale string.
            ps.setInt(1, functionId);
            ps.setString(2, bestLocale.toString());

            rs = ps.executeQuery();
            // Only the first row is read. Null is returned when the function has no translation in
            // this locale.
            if(rs.next()) 
            {
                mhf = getMerchandiseHierarchyFunction(rs, bestLocale);
            }   
        } 
        catch (SQLException ex)
        {
            logger.error(ex);
            // SQL failures are logged and rethrown as a DataException with code 1, with the
            // original exception kept as the cause.
            throw new DataException(1,
                "failed to find merchandise hierchy function for function = "+bestLocale.toString()+" and functionId = "+functionId, ex);
        } finally {
            // Runs on both the success and the failure path, so the connection, statement and
            // result set are always released.
            getDBConnectionManager().close(conn, ps, rs);
         }
        return mhf;
    }
    
    /**
     * Returns all the merchandise hierarchy function levels associated to the locale.
     * 
     * @param lcl
     * @return ArrayList of merchandise hierarchy functions
     * @throws DataException
     */
    @Override
    public ArrayList<MerchandiseHierarchyFunction> getAll(Locale lcl) throws DataException
    {
        // The list starts empty, so a locale with no matching rows yields an empty list rather
        // than null.
        ArrayList<MerchandiseHierarchyFunction> list = new ArrayList<MerchandiseHierarchyFunction>();
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            logger.debug("GET_ALL " + GET_ALL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_ALL);
            ps.setString(1, bestLocale.toString());

            rs = ps.executeQuery();
            while(rs.next()) 
            {
                MerchandiseHierarchyFunction mhf = getMerchandiseHierarchyFunction(rs, bestLocale);
                list.add(mhf);
            }   
        } 
        catch (SQLException ex)
        {
            logger.error(ex);
            throw new DataException(1,
                "failed to find merchandise hierchy function for locale = "+bestLocale.toString(), ex);
        } finally {
            getDBConnectionManager().close(conn, ps, rs);
         }
        return list;
    }

    /**
     * Returns information about a merchandise hierarchy function.
     * 
     * @param rs the result set
     * @param lcl the locale
     * @return MerchandiseHierarchyFunction
     * @throws SQLException
     */
    protected MerchandiseHierarchyFunction getMerchandiseHierarchyFunction(ResultSet rs, Locale lcl) throws SQLException
    {
        // Columns are read by name, so both queries must select ID_MRHRC_FNC and NM_MRHRC_FNC. The
        // stored locale is the matched one, not the one the caller passed.
        MerchandiseHierarchyFunction function = new MerchandiseHierarchyFunction();
        function.setFunctionId(rs.getInt(MERCHANDISE_HIERARCHY_FUNCTION_COLUMNS.ID_MRHRC_FNC));
        function.setFunctionName(rs.getString(MERCHANDISE_HIERARCHY_FUNCTION_COLUMNS.NM_MRHRC_FNC));
        function.setLocale(lcl);
        return function;
    }
    
    /**
     * Returns an instance of DAO.
     * 
     * @param dbConnectionManager The DBConnectionManager
     * @param dbUtils The BasicDBUtilsIfc
     * @return instance of DAO
     */
    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        // Each call builds a new DAO bound to the given connection manager and utilities.
        return new MerchandiseHierarchyFunctionDAO(dbConnectionManager, dbUtils);
    }
}
