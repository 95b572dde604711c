/*
 * Reads reason codes through JDBC with the SQL from ReasonCodeDAOSQLIfc. Each lookup maps the
 * requested locale with LocaleMap.getBestMatch, binds it as a string, takes a connection from the
 * inherited connection manager and closes connection, statement and result set in a finally block.
 * The description lookup tries the given store first and then falls back to the store id "CORP".
 * createDAO builds instances bound to a given connection manager and utilities.
 */
package oracle.retail.stores.persistence.dao.reasoncode.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.reasoncode.ReasonCode;
import oracle.retail.stores.persistence.dao.reasoncode.ReasonCodeFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

public class ReasonCodeDAO extends AbstractBasicDAO implements ReasonCodeFacadeIfc, ReasonCodeDAOSQLIfc, DAOFactoryIfc {

	private static final Logger logger = Logger.getLogger(ReasonCodeDAO.class);
	public ReasonCodeDAO() {
		super();
	}
	
	/**
	 * Used by createDAO so each created DAO carries the caller's connection manager and utilities.
	 */
	protected ReasonCodeDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
		super(dbConnectionManager, dbUtils);
	}
	
	/**
	 * @param storeId
	 * @param codeListName
	 * @param lcl
	 * @return Collection<ReasonCode>
	 * @throws DataException
	 */
	@Override
	public Collection<ReasonCode> getByCodeList(String storeId, String codeListName, Locale lcl)
			throws DataException {

		// The best-match locale, not the requested one, is both the LCL bind value and the locale
		// stamped on every returned ReasonCode.
		Locale bestLocale = LocaleMap.getBestMatch(lcl);
		List<ReasonCode> codes = new ArrayList<ReasonCode>();
		
		// Kept null until opened so the finally block can close whatever was actually created.
		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection conn = null;
		
		try {
			logger.debug("LOAD_REASONCODE_BY_CODELISTNAME " + LOAD_REASONCODE_BY_CODELISTNAME);
			conn = getDBConnectionManager().getConnection();
			ps = conn.prepareStatement(LOAD_REASONCODE_BY_CODELISTNAME);
			// Bind order follows the placeholders: store id, code list description, locale.
			ps.setString(1, storeId);
			ps.setString(2, codeListName);
			ps.setString(3, bestLocale.toString());
			rs = ps.executeQuery();
			// No matching rows leaves the list empty; this method never returns null.
			while (rs.next()) {
				ReasonCode code = getReasonCode(rs, bestLocale);
				codes.add(code);
			}
		} catch (SQLException e) {
			logger.error(e);
			// An SQL failure discards partial results and surfaces as a DataException carrying the
			// store, list, locale and SQL text.
			throw new DataException(1, "failed to load ReasonCode. " + "storeId="
					+ storeId + " codeListName = " + codeListName + ", locale = " + bestLocale.toString() + ",SQL:"
					+ LOAD_REASONCODE_BY_CODELISTNAME, e);
		} finally {
			getDBConnectionManager().close(conn, ps, rs);
		}
		return codes;
	}

	/**
	 * @param storeId
	 * @param codeListName
	 * @param entryCode
	 * @param lcl
	 * @return String description
	 * @throws DataException
	 */
	@Override
	public String getDescriptionByCodeListAndEntryCode(String storeId, String codeListName, String entryCode,
			Locale lcl) throws DataException {

		/*
		 * First check for the description at the store level, if not found, check
		 * default store.
		 */
		String reasoncodeDescription = getDescription(storeId, codeListName, entryCode, lcl);
		// Null means no row, or null text, for this store and locale; the same query then runs for
		// "CORP", and if that also finds nothing the caller gets null. For example, store 100 with
		// no entry falls through to CORP's text.
		if (reasoncodeDescription == null) {
			reasoncodeDescription = getDescription("CORP", codeListName, entryCode, lcl);
		}

		return reasoncodeDescription;
	}

	/**
	 * Runs the single-column description query and returns the text of the first row, or null when
	 * none matches.
	 */
	protected String getDescription(String storeId, String codeListName, String entryCode, Locale lcl)
			throws DataException {
		
		Locale bestLocale = LocaleMap.getBestMatch(lcl);
		String reasonCodeDescription = null;

		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection conn = null;

		try {
			logger.debug("LOAD_REASONCODE_DESC_BY_CODELISTNAME_AND_ENTRY_CODE "
					+ LOAD_REASONCODE_DESC_BY_CODELISTNAME_AND_ENTRY_CODE);
			conn = getDBConnectionManager().getConnection();
			ps = conn.prepareStatement(LOAD_REASONCODE_DESC_BY_CODELISTNAME_AND_ENTRY_CODE);
			ps.setString(1, storeId);
			ps.setString(2, codeListName);
			ps.setString(3, entryCode);
			// Binds store id, code list description, entry code, locale, matching the four
			// placeholders in order.
			ps.setString(4, bestLocale.toString());
			rs = ps.executeQuery();

			// Only the first row is read; any further matching rows are ignored.
			if (rs.next()) {
				reasonCodeDescription = rs.getString(REASONCODE_COLUMNS.ENTRY_TEXT);
			}
		} catch (SQLException e) {
			logger.error(e);
			throw new DataException(1,
					"failed to load ReasonCode. " + "storeId = " + storeId + ", codeListName =" + codeListName
							+ ", entryCode =" + entryCode + ", locale = " + lcl.toString() + ",SQL:"
							+ LOAD_REASONCODE_DESC_BY_CODELISTNAME_AND_ENTRY_CODE, e);
		} finally {
			getDBConnectionManager().close(conn, ps, rs);
		}
		return reasonCodeDescription;
	}
	
	/**
	 * Extract the reason code info from the result set.
	 * 
	 * @param rs   the result set returned from querying for the reason code
	 * @param lcl  the locale to use
	 */
	protected ReasonCode getReasonCode(ResultSet rs, Locale lcl) throws SQLException {
		// Columns are read by name, so the SELECT list must contain each one; the description
		// comes from the localized table's entry text, and the locale is the one passed in, not a
		// column.
		ReasonCode code = new ReasonCode(
				rs.getString(REASONCODE_COLUMNS.STORE_ID),
				rs.getString(REASONCODE_COLUMNS.LIST_DESCRIPTION),
				rs.getString(REASONCODE_COLUMNS.GROUP_NAME),
				rs.getString(REASONCODE_COLUMNS.ENTRY_TEXT),
				rs.getString(REASONCODE_COLUMNS.DEFAULT_ENTRY_FLAG),
				rs.getString(REASONCODE_COLUMNS.NUMERIC_ENTRY_CODES_FLAG),
				rs.getString(REASONCODE_COLUMNS.ENTRY_CODE),
				rs.getInt(REASONCODE_COLUMNS.ENTRY_SORT_INDEX),
				rs.getString(REASONCODE_COLUMNS.ENABLED_FLAG),
				lcl);
		return code;
	}

	@Override
	public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {

		// Returns a new DAO bound to the given connection manager and utilities rather than to
		// this instance's.
		return (new ReasonCodeDAO(dbConnectionManager, dbUtils));
	}
}
