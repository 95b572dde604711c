/*
 * Reads return receipt messages through the queries of ReturnsReceiptMessageDAOSQLIfc. Each call
 * takes a connection from the inherited connection manager and closes it in a finally block. The
 * locale-aware reads map the caller's locale with LocaleMap.getBestMatch, bind its string form,
 * and build each message through getReceiptMessage with that one locale's text. getByCode(String)
 * instead gathers every row for a code into one message, storing each text under the locale read
 * from its row. SQL errors are logged and rethrown as DataException.
 */
package oracle.retail.stores.persistence.dao.returns.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.common.utility.LocaleUtilities;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.returns.ReturnsReceiptMessage;
import oracle.retail.stores.persistence.dao.returns.ReturnsReceiptMessageFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * Retrieves ReturnsReceiptMessage objects.
 * 
 */

public class ReturnsReceiptMessageDAO extends AbstractBasicDAO implements
		ReturnsReceiptMessageFacadeIfc, ReturnsReceiptMessageDAOSQLIfc, DAOFactoryIfc
{
	private static final Logger logger = Logger.getLogger(ReturnsReceiptMessageDAO.class);
	
	public ReturnsReceiptMessageDAO()
	{
		super();
	}
	
	protected ReturnsReceiptMessageDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
	{
	    super(dbConnectionManager, dbUtils);
	}

	/**
	 * Maps one row: the ID from NA_MSG_RCP_ID, the status from FL_STS_MSG, and the NA_MSG_RCP text
	 * stored under lcl. That is the locale the query was bound to, not one read from the row.
	 */
	protected ReturnsReceiptMessage getReceiptMessage(ResultSet rs, Locale lcl) throws SQLException
	{
		ReturnsReceiptMessage returnsReceiptMessage = new ReturnsReceiptMessage(lcl);
		
		returnsReceiptMessage.setReceiptMessageId(new Integer(rs.getInt("NA_MSG_RCP_ID")));
		returnsReceiptMessage.setMessageStatus(rs.getInt("FL_STS_MSG"));

		returnsReceiptMessage.setReceiptMessage(lcl, rs.getString("NA_MSG_RCP"));
		
		return returnsReceiptMessage;
	}

	@Override
	public Collection<ReturnsReceiptMessage> getAll(Locale lcl) throws DataException
	{

		// Bound as parameter 1 and given to every message built, so all results carry the
		// best-match locale.
		Locale bestLocale = LocaleMap.getBestMatch(lcl);

		PreparedStatement ps = null;
		ResultSet rs = null;

		Connection conn = null;

		Collection<ReturnsReceiptMessage> receiptMessages = new ArrayList<ReturnsReceiptMessage>();

		try
		{
			logger.debug("LOAD_ALL_BY_LOCALE " + LOAD_ALL_BY_LOCALE);

			conn = getDBConnectionManager().getConnection();
			ps = conn.prepareStatement(LOAD_ALL_BY_LOCALE);

			ps.setString(1, bestLocale.toString());
			rs = ps.executeQuery();

			// One message per row, in result order; no rows gives an empty collection.
			while (rs.next())
			{
				ReturnsReceiptMessage receiptMessage = getReceiptMessage(rs, bestLocale);
				receiptMessages.add(receiptMessage);
			}
		} catch (SQLException e)
		{
			logger.error(e);
			throw new DataException(1, "failed to load receipt message."
					+ " locale = " + bestLocale.toString(), e);
		} finally
		{
			getDBConnectionManager().close(conn, ps, rs);
		}

		return receiptMessages;
	}

	@Override
	public ReturnsReceiptMessage getByCode(String code, Locale lcl)
			throws DataException
	{
		Locale bestLocale = LocaleMap.getBestMatch(lcl);

		ReturnsReceiptMessage returnsReceiptMessage = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		Connection conn = null;

		try
		{
			logger.debug("LOAD_RECEIPT_MESSAGE_BY_CODE_AND_LOCALE " + LOAD_RECEIPT_MESSAGE_BY_CODE_AND_LOCALE);

			conn = getDBConnectionManager().getConnection();
			ps = conn
					.prepareStatement(LOAD_RECEIPT_MESSAGE_BY_CODE_AND_LOCALE);

			ps.setString(1, code);
			ps.setString(2, bestLocale.toString());

			rs = ps.executeQuery();

			// Only the first row is used; with no row for the code and locale, the result is null.
			if (rs.next())
			{
				returnsReceiptMessage = getReceiptMessage(rs, bestLocale);
			}
		} catch (SQLException e)
		{
			logger.error(e);
			throw new DataException(1,
					"failed to load receipt message." + " Code = " + code
							+ ", locale = " + bestLocale.toString(), e);
		} finally
		{
			getDBConnectionManager().close(conn, ps, rs);
		}

		return returnsReceiptMessage;
	}

	@Override
	public ReturnsReceiptMessage getByCode(String code)
			throws DataException
	{
		PreparedStatement ps = null;
		ResultSet rs = null;

		Connection conn = null;

		// The message is created before the query under the locale that the LocaleMap key
		// locale_Default maps to. A code with no rows therefore still returns this object rather
		// than null.
		Locale defaultLocale = LocaleMap.getLocale("locale_Default");
		ReturnsReceiptMessage returnsReceiptMessage = new ReturnsReceiptMessage(defaultLocale);

		try
		{
			logger.debug("LOAD_RECEIPT_MESSAGE_BY_CODE " + LOAD_RECEIPT_MESSAGE_BY_CODE);

			conn = getDBConnectionManager().getConnection();
			ps = conn.prepareStatement(LOAD_RECEIPT_MESSAGE_BY_CODE);

			ps.setString(1, code);
			rs = ps.executeQuery();

			// one row per locale; each localized text is added to the same message
			while (rs.next())
			{
				// ID and status are set again from every row, so if rows disagree, the last row's
				// values are kept.
				returnsReceiptMessage.setReceiptMessageId(Integer.valueOf(rs.getInt("NA_MSG_RCP_ID")));
				returnsReceiptMessage.setMessageStatus(rs.getInt("FL_STS_MSG"));
				// The LCL string is parsed back into a Locale so each text is stored under its own
				// locale instead of the default one used to create the message.
				Locale lcl = LocaleUtilities.getLocaleFromString(rs.getString("LCL"));
				returnsReceiptMessage.setReceiptMessage(lcl, rs.getString("NA_MSG_RCP"));
			}
		} catch (SQLException e)
		{
			logger.error(e);
			throw new DataException(1,
					"failed to load receipt message." + " Code = " + code, e);
		} finally
		{
			getDBConnectionManager().close(conn, ps, rs);
		}

		return returnsReceiptMessage;
	}

    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
    	// Factory hook returning a new DAO bound to the supplied connection manager and utilities.
    	return new ReturnsReceiptMessageDAO(dbConnectionManager, dbUtils);
    }
}
