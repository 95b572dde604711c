package oracle.retail.stores.persistence.dao.merchandisehierarchy.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.merchandisehierarchy.MerchandiseHierarchyLevel;
import oracle.retail.stores.persistence.dao.merchandisehierarchy.MerchandiseHierarchyLevelFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * This concrete implementation provides methods that 
 * can be called to get information about merchandise hierarchy levels.
 */
public class MerchandiseHierarchyLevelDAO extends AbstractBasicDAO
        implements MerchandiseHierarchyLevelFacadeIfc, MerchandiseHierarchyLevelDAOSQLIfc, DAOFactoryIfc
{
    /**
     * log4j 
     */
    private static final Logger logger = Logger.getLogger(MerchandiseHierarchyLevelDAO.class);

    /**
     * Default Constructor.
     */     
    public MerchandiseHierarchyLevelDAO()
    {
        super();
    }

    /**
     * Constructor used to set a DBConnectionManager and BasicDBUtils
     * @param dbConnectionManager the DBConnectionManager
     * @param dbUtils the BasicDBUtils
     */
    protected MerchandiseHierarchyLevelDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }

    /**
     * Returns the MerchandiseHierarchy Level object for the function Id, Id and Locale. 
     * 
     * @param levelId level id
     * @param functionId function id
     * @param lcl the locale
     * @return MerchandiseHierarchy Level 
     * @throws DataException
     */    
    @Override
    public MerchandiseHierarchyLevel getById(int levelId, int functionId, Locale lcl)throws DataException
    {
        MerchandiseHierarchyLevel mhl = null;
        // The locale is matched as in the function DAO, and its string form is bound to LCL.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            logger.debug("GET_BY_ID_SQL " + GET_BY_ID_SQL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_BY_ID_SQL);
            // Bind order follows GET_BY_ID_SQL: level ID, then function ID, then locale.
            ps.setInt(1, levelId);
            ps.setInt(2, functionId);
            ps.setString(3, bestLocale.toString());

            rs = ps.executeQuery();
            // A level is looked up by both IDs. Only the first row is read, and null is returned
            // when that pair has no row in this locale.
            if(rs.next()) 
            {
                mhl = getMerchandiseHierarchyLevel(rs, bestLocale);
            }   
        } 
        catch (SQLException ex)
        {
            logger.error(ex);
            // After logging, the failure is rethrown with code 1 and the cause attached.
            throw new DataException(1,
                "failed to find merchandise hierchy level for locale = "+bestLocale.toString()+" and functionId = "+functionId, ex);
        } finally {
            // Releases the connection, statement and result set whether or not the query
            // succeeded.
            getDBConnectionManager().close(conn, ps, rs);
         }
        return mhl;
    }

    /**
     * Returns information about a merchandise hierarchy level.
     * 
     * @param rs the result set
     * @param lcl the locale
     * @return MerchandiseHierarchyLevel
     * @throws SQLException
     */
    protected MerchandiseHierarchyLevel getMerchandiseHierarchyLevel(ResultSet rs, Locale lcl) throws SQLException
    {
        // Reads the three columns that GET_BY_ID_SQL selects, by name. The parent level column is
        // not selected, so it cannot be read from this result set.
        MerchandiseHierarchyLevel level = new MerchandiseHierarchyLevel();
        level.setFunctionId(rs.getInt(MERCHANDISE_HIERARCHY_LEVEL_COLUMNS.ID_MRHRC_FNC));
        level.setLevelId(rs.getInt(MERCHANDISE_HIERARCHY_LEVEL_COLUMNS.ID_MRHRC_LV));
        level.setLevelName(rs.getString(MERCHANDISE_HIERARCHY_LEVEL_COLUMNS.NM_MRHRC_LV));
        level.setLocale(lcl);
        return level;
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
        return new MerchandiseHierarchyLevelDAO(dbConnectionManager, dbUtils);
    }
}
