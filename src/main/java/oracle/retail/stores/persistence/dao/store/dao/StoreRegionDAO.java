/*
 * Finds the store region that a named store district belongs to and returns it localized to the
 * closest supported locale. getByDistrictName maps the requested locale through LocaleMap, binds
 * it and the district name into the GET_REGION_BY_DISTRICT_NAME query from StoreRegionDAOSQLIfc,
 * and hands the first result row to getStoreRegion to build the StoreRegion. createDAO lets a
 * factory produce instances that are already wired to a connection manager and database utilities.
 */
package oracle.retail.stores.persistence.dao.store.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.store.StoreRegion;
import oracle.retail.stores.persistence.dao.store.StoreRegionFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * this class has methods to access a persistent storage medium and 
 * return StoreRegion objects.  
 * 
 */
public class StoreRegionDAO extends AbstractBasicDAO implements StoreRegionFacadeIfc,
		StoreRegionDAOSQLIfc, DAOFactoryIfc
{
	private static final Logger logger = Logger.getLogger(StoreRegionDAO.class);
	
	public StoreRegionDAO()
	{
		super();
	}
	
	public StoreRegionDAO(DBConnectionManagerIfc dbConnectionManager,
			BasicDBUtilsIfc dbUtils)
	{
		super(dbConnectionManager, dbUtils);
	}
	
	/* (non-Javadoc)
	 * @see oracle.retail.stores.persistence.dao.store.StoreRegionFacadeIfc#getByDistrictName(java.lang.String, java.util.Locale)
	 */
	@Override
	public StoreRegion getByDistrictName(String districtName, Locale lcl) throws DataException
	{
		// The mapped locale, not the raw argument, is bound to the query, stored on the result and
		// reported in the error message, so all three always agree.
		Locale bestLocale = LocaleMap.getBestMatch(lcl);
		StoreRegion storeRegion = null;
		
		// These start as null so the finally block can close whatever was opened, whichever step
		// throws.
		PreparedStatement ps = null;
	    ResultSet rs = null;
	    Connection conn = null;
		
	    try {
			String query = GET_REGION_BY_DISTRICT_NAME;
			logger.debug("GET_REGION_BY_DISTRICT_NAME " + query);
			
			conn = getDBConnectionManager().getConnection();
			
			ps = conn.prepareStatement(query);

			// Bind order must follow the placeholder order in the query: district locale, then
			// region locale, then district name. Changing the order of the WHERE conditions means
			// changing these indexes too.
			ps.setString(1, bestLocale.toString()); //LO_STR_DSTRCT_I8.LCL
			ps.setString(2, bestLocale.toString()); //LO_STR_RGN_I8.LCL
			ps.setString(3, districtName); //LO_STR_DSTRCT_I8.NM_STR_DSTRCT
			
			rs = ps.executeQuery();
			// Only the first row is read, so if the name matches more than one row, the others are
			// ignored. When nothing matches, storeRegion stays null and null is returned.
			if( rs.next())
			{
				storeRegion = this.getStoreRegion( rs, bestLocale );
			}
			
		} catch (SQLException e) {
            logger.error(e);
            // The SQLException is wrapped in a DataException with code 1, the district name and
            // the locale. The finally block still releases the resources.
            throw new DataException(1,
                    "failed to get store region by district name." +
                    " StoreDistrictName = " + districtName +
                    ", locale = " + bestLocale.toString()
            		, e);
        }
		finally
		{
			getDBConnectionManager().close(conn, ps, rs);
		}
		
		return storeRegion;
		
	}

	/**
	 * Builds a StoreRegion from the current row of the result set.
	 */
	protected StoreRegion getStoreRegion(ResultSet rs, Locale lcl) throws SQLException
	{
		StoreRegion storeRegion = new StoreRegion(lcl);
		// Columns are read by bare name. STORE_REGION_COLUMNS.ID and STORE_REGION_I8_COLUMNS.ID
		// hold the same name, so this reads the region ID selected from the localized table.
		storeRegion.setId( rs.getString(STORE_REGION_COLUMNS.ID) );
		storeRegion.setName( rs.getString(STORE_REGION_I8_COLUMNS.NAME) );
		
		return storeRegion;
		
	}

	/* (non-Javadoc)
	 * @see oracle.retail.stores.persistence.utility.DAOFactoryIfc#createDAO(oracle.retail.stores.persistence.utility.DBConnectionManagerIfc, oracle.retail.stores.persistence.utility.BasicDBUtilsIfc)
	 */
	@Override
	public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
	{
		// Returns a new instance rather than this one, so each caller gets its own connection
		// manager and utilities.
		return new StoreRegionDAO(dbConnectionManager, dbUtils);
	}
	
}
