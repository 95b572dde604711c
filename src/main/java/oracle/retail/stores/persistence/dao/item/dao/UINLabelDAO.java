/*
 * Looks up the localized name of a UIN label by its id. getByID maps the requested locale to a
 * best match through LocaleMap, runs LOAD_UIN_LABEL_BY_ID with the id and that locale, and returns
 * the name column. createDAO builds a new instance bound to a given connection manager and DB
 * utilities.
 */
package oracle.retail.stores.persistence.dao.item.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.item.UINLabelFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * UINLabel Data access object: load the UINLabel. 
 * 
 */

@SuppressWarnings("serial")
public class UINLabelDAO extends AbstractBasicDAO implements UINLabelFacadeIfc, UINLabelSQLIfc, DAOFactoryIfc
{
	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(UINLabelDAO.class);
	
	/**
	 * Constructor: Create UINLabelDAO object.
	 */
	public UINLabelDAO()
	{
		super();
	}
	
	/**
	 * Used by createDAO, so each instance it builds carries the connection manager and utilities
	 * that were passed in.
	 */
	protected UINLabelDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
	{
		super(dbConnectionManager, dbUtils);
	}
	
	/**
	 * Load UINLabel by locale and id.
	 * 
	 * @param labelID UINLabel id
	 * @param lcl locale
	 * @return UINLabel corresponding to parameters
	 * @throws DataException thrown if database error happened
	 */
	@Override
	public String getByID(String labelID, Locale lcl) throws DataException
	{
		//If exact match not found, find best match.
		Locale bestLocale = LocaleMap.getBestMatch(lcl);

        // Starts empty, so an id with no row for the matched locale returns "" rather than null; a
        // row whose name is SQL NULL still returns null.
        String uinLabel = "";
		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection conn = null;

		try
		{
			logger.debug ("Load UIN Label by ID " + LOAD_UIN_LABEL_BY_ID);

            conn = getDBConnectionManager().getConnection();
    		ps = conn.prepareStatement(LOAD_UIN_LABEL_BY_ID);
            // Parameter order follows LOAD_UIN_LABEL_BY_ID: the label id first, then the locale in
            // Locale.toString form, such as en_US.
            ps.setString(1, labelID);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();

            //Get UIN Label record.
            if (rs.next())
            {
            	// Only the first row is read; any further rows are ignored.
            	uinLabel = rs.getString(UIN_I8_COLUMNS.NAME );
            }
		}
		catch (SQLException e)
		{
			logger.error (e);
			// Wraps the SQLException as the cause and puts the id and the matched locale into the
			// message.
			throw new DataException(1, "failed to load UIN Label." +
					                "ID = " + labelID + ", locale = " + bestLocale.toString(),e);
		}
		finally
		{
			// Runs on success and on failure, so the connection, statement and result set are
			// handed back even when the query throws; some may still be null here.
			getDBConnectionManager().close (conn, ps, rs);
		}

		return uinLabel;
	}
	
	
	@Override
	public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
	{
		// Returns a new instance rather than this one.
		return new UINLabelDAO(dbConnectionManager, dbUtils);
	}
}
