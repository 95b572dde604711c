/*
 * Reads return lookup codes from the RM_LU_CD tables through the SQL in ReturnLookupCodeDAOSQLIfc.
 * Each call takes a connection from the inherited connection manager and closes connection,
 * statement and result set in a finally block. The locale-aware lookups first map the caller's
 * locale through LocaleMap.getBestMatch and bind its string form, and getRMLookupCode turns each
 * row into a ReturnLookupCode. The name-to-ID lookup by code type is cached in a static map shared
 * by every instance, so after the first successful load of a type, later calls return the cached
 * map without a query. SQL failures are logged and rethrown as DataException carrying the SQL
 * text.
 */
package oracle.retail.stores.persistence.dao.returns.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.returns.ReturnLookupCode;
import oracle.retail.stores.persistence.dao.returns.ReturnLookupCodeFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * Retrieves return lookup codes.
 * 
 */

public class ReturnLookupCodeDAO extends AbstractBasicDAO implements
        ReturnLookupCodeFacadeIfc, ReturnLookupCodeDAOSQLIfc, DAOFactoryIfc
{
	private static final Logger logger = Logger.getLogger(ReturnLookupCodeDAO.class);
	
	/**
	 * Cache from code type to its name-to-ID map, filled by getByCodeType(String). It is static,
	 * so instances made by either constructor or by createDAO share it. The synchronized wrapper
	 * guards each single get and put call, not the check-then-load sequence as a whole.
	 */
	private static Map<String, TreeMap<String, Integer>> codesMap = Collections.synchronizedMap(new HashMap<>());
	
	public ReturnLookupCodeDAO()
	{
		super();
	}
	
	/**
	 * Used by createDAO to bind a new instance to the given connection manager and DB utilities,
	 * rather than going through the no-argument constructor.
	 */
	protected ReturnLookupCodeDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
	{
	    super(dbConnectionManager, dbUtils);
	}
	
	/**
	 * Retrieve all enabled lookup codes by code type and locale
	 * 
	 * @param codeType code type
	 * @param lcl locale
	 * @return collection of ReturnLookupCode objects of type codeType and locale
	 * @throws DataException
	 */
	@Override
	public Collection<ReturnLookupCode> getByCodeType(String codeType, Locale lcl)
			throws DataException
	{
		// The best-match locale, not lcl itself, is bound to the query and stored in each
		// ReturnLookupCode. Its toString form must equal the LCL values in RM_LU_CD_I8 for any
		// rows to match.
		Locale bestLocale = LocaleMap.getBestMatch(lcl);
		List<ReturnLookupCode> returnLookupCodes = new ArrayList<ReturnLookupCode>();

		PreparedStatement ps = null;
		ResultSet rs = null;

		Connection conn = null;

		try
		{
			logger.debug("LOAD_RETURNS_REASONCODE_BY_CODELISTNAME "
					+ ReturnLookupCodeDAOSQLIfc.LOAD_RM_LOOKUP_CODE_BY_CODE_TYPE_AND_LOCALE);
			conn = getDBConnectionManager().getConnection();
			ps = conn.prepareStatement(ReturnLookupCodeDAOSQLIfc.LOAD_RM_LOOKUP_CODE_BY_CODE_TYPE_AND_LOCALE);

			ps.setString(1, codeType);
			ps.setString(2, bestLocale.toString());

			rs = ps.executeQuery();

			// Rows arrive in the query's sort-index order and are added in that order. If no rows
			// match, an empty list is returned, not null.
			while (rs.next())
			{
				ReturnLookupCode returnLookupCode = getRMLookupCode(
						rs, bestLocale);
				returnLookupCodes.add(returnLookupCode);
			}
		} catch (SQLException e)
		{
			logger.error(e);
			// The message carries the code type, locale and SQL text to identify the failing
			// query, and the SQLException is kept as the cause.
			throw new DataException(1,
					"failed to load Return Codes." + " codeType=" + codeType + ", locale = "
							+ bestLocale.toString() + ","
							+ "SQL:" + ReturnLookupCodeDAOSQLIfc.LOAD_RM_LOOKUP_CODE_BY_CODE_TYPE_AND_LOCALE, e);
		} finally
		{
			// Runs on both success and failure, so the connection is released even when
			// DataException is thrown.
			getDBConnectionManager().close(conn, ps, rs);
		}

		return returnLookupCodes;
	}
	
	/**
	 * Retrieve all enabled lookup codes by code type; results are cached per code type
	 * 
	 * @param codeType code type
	 * @return map of code names to code IDs
	 * @throws DataException
	 */
	@Override
	public TreeMap<String, Integer> getByCodeType(String codeType)
			throws DataException
	{
		// A cached entry is returned without a query, even an empty map for a type with no enabled
		// codes. The caller receives the cached TreeMap itself, not a copy.
		if (codesMap.get(codeType) != null) {
			return codesMap.get(codeType);
		}
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection conn = null;
		TreeMap<String, Integer> codes = new TreeMap<>();
		try {
			logger.debug("LOAD_RM_LOOKUP_CODE_BY_CODE_TYPE "
					+ ReturnLookupCodeDAOSQLIfc.LOAD_RM_LOOKUP_CODE_BY_CODE_TYPE);
			conn = getDBConnectionManager().getConnection();
			ps = conn.prepareStatement(ReturnLookupCodeDAOSQLIfc.LOAD_RM_LOOKUP_CODE_BY_CODE_TYPE);

			ps.setString(1, codeType);
			rs = ps.executeQuery();
			while (rs.next()) {
				// Keys are code names and values are their IDs. The TreeMap orders entries by name
				// string, so the query's sort-index order is not kept. If a name repeats, only the
				// ID from its last row remains.
				codes.put(rs.getString("NM_LU_CD"), Integer.valueOf(rs.getInt("ID_LU_CD")));
			}
			// The map is stored only after every row has been read. If the query fails, nothing is
			// cached and the next call queries again.
			codesMap.put(codeType, codes);
		} catch (SQLException e) {
			logger.error(e);
			throw new DataException(1,
					"failed to load Return Codes." + " codeType=" + codeType + ","
							+ "SQL:" + ReturnLookupCodeDAOSQLIfc.LOAD_RM_LOOKUP_CODE_BY_CODE_TYPE, e);
		} finally {
			getDBConnectionManager().close(conn, ps, rs);
		}
		return codes;
	}
	
	/**
	 * Retrieve a lookup code for a code type, for a specific code ID and
	 * locale
	 * 
	 * @param codeType code type
	 * @param code code ID
	 * @param lcl locale
	 * @return ReturnLookupCode object for the given codeType and code
	 * @throws DataException
	 */
	@Override
	public ReturnLookupCode getCode(String codeType, int code, Locale lcl)
			throws DataException
	{
		ReturnLookupCode returnLookupCode = null;

		Locale bestLocale = LocaleMap.getBestMatch(lcl);

		PreparedStatement ps = null;
		ResultSet rs = null;

		Connection conn = null;

		try
		{
			logger.debug("LOAD_RM_LOOKUP_CODE_BY_CODE_AND_LOCALE "
					+ ReturnLookupCodeDAOSQLIfc.LOAD_RM_LOOKUP_CODE_BY_CODE_AND_LOCALE);
			conn = getDBConnectionManager().getConnection();
			ps = conn.prepareStatement(ReturnLookupCodeDAOSQLIfc.LOAD_RM_LOOKUP_CODE_BY_CODE_AND_LOCALE);

			ps.setString(1, codeType);
			ps.setInt(2, code);
			ps.setString(3, bestLocale.toString());

			rs = ps.executeQuery();

			// Keeps the last matching row; with no row for that type, ID and locale, null is
			// returned. The query has no enabled filter, so disabled codes are found too.
			while (rs.next())
			{
				returnLookupCode = getRMLookupCode(rs,
						bestLocale);
			}
		} catch (SQLException e)
		{
			logger.error(e);
			throw new DataException(1,
					"failed to load Return Codes." + " codeType=" + codeType + ", code="
							+ code + ", locale = " + bestLocale.toString() + ","
							+ "SQL:" + ReturnLookupCodeDAOSQLIfc.LOAD_RM_LOOKUP_CODE_BY_CODE_AND_LOCALE, e);
		} finally
		{
			getDBConnectionManager().close(conn, ps, rs);
		}

		return returnLookupCode;
	}
	
    /**
     * Retrieve return lookup code from result set.
     * 
     * @param rs
     * @param lcl
     * @return ReturnLookupCode object
     * @throws SQLException
     */
    protected ReturnLookupCode getRMLookupCode(ResultSet rs, Locale lcl) throws SQLException
    {
        // Reads columns by name, so the query must select all five columns of
        // LOAD_COLUMNS_BY_LOCALE. The enabled-flag string is converted by the DB utilities, and
        // lcl is stored as given rather than read from the row.
        ReturnLookupCode returnLookupCode = new ReturnLookupCode(rs.getInt(RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_ID),
                rs.getString(RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_TYPE),
                rs.getString(RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_NAME),
                getDBUtils().toBoolean(rs.getString(RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_ENABLED_FLAG)),
                rs.getString(RM_LOOKUP_CODE_I8_COLUMNS.RM_LOOKUP_LOCALIZED_CODE_NAME), lcl);
        return returnLookupCode;
    }
    
    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
    	// Factory hook: each call returns a new DAO bound to the supplied connection manager and
    	// utilities, while the static code cache stays shared.
    	return new ReturnLookupCodeDAO(dbConnectionManager, dbUtils);
    }
}
