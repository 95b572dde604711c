/*
 * Reads label batches from the database over JDBC. Each public method builds its SQL from
 * fragments in LabelBatchDAOSQLIfc, takes a connection from the connection manager and binds
 * parameters in the order their placeholders were appended. It closes the connection, statement
 * and result set in finally, even when the query fails. Rows are mapped by getLabelBatch, and
 * SQLExceptions are logged and rethrown as DataException with code 1. createDAO lets a factory
 * build instances around a given connection manager and utilities.
 */
package oracle.retail.stores.persistence.dao.labelbatch.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.labelbatch.LabelBatch;
import oracle.retail.stores.persistence.dao.labelbatch.LabelBatchFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

public class LabelBatchDAO extends AbstractBasicDAO implements
		LabelBatchDAOSQLIfc, DAOFactoryIfc, LabelBatchFacadeIfc {
	private static final Logger logger = Logger.getLogger(LabelBatchDAO.class);

	public LabelBatchDAO() {
	}

	protected LabelBatchDAO(DBConnectionManagerIfc dbConnectionManager,
			BasicDBUtilsIfc dbUtils) {
		super(dbConnectionManager, dbUtils);
	}

	/**
	 * Returns null when no row matches the ID for the best-match locale; if several rows match,
	 * only the first is mapped.
	 */
	public LabelBatch getById(int id, Locale lcl) throws DataException {
		Locale bestLocale = LocaleMap.getBestMatch(lcl);
		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection conn = null;
		LabelBatch labelBatch = null;
		try {
			logger.debug("LOAD_LABEL_BATCH_BY_ID " + LOAD_LABEL_BATCH_BY_ID);
			conn = getDBConnectionManager().getConnection();
			ps = conn.prepareStatement(LOAD_LABEL_BATCH_BY_ID);

			ps.setInt(1, id);
			// Binds the best-match locale string, the same key getLabelBatch uses to store the
			// display name, so the row's locale and the object's entry agree.
			ps.setString(2, bestLocale.toString());
			rs = ps.executeQuery();
			if (rs.next()) {
				labelBatch = getLabelBatch(rs, bestLocale);
			}
		} catch (SQLException e) {
			logger.error(e);
			throw new DataException(
					1,
					new StringBuilder()
							.append("failed to load label batch. Id = ")
							.append(id).append("locale = ")
							.append(bestLocale.toString()).toString(), e);
		} finally {
			getDBConnectionManager().close(conn, ps, rs);
		}
		return labelBatch;
	}

	public Collection<LabelBatch> search(String batchType, int status,
			int startingIndex, int numberOfBatches, Locale lcl)
			throws DataException {
		// A null date adds no time bound to the query, so printed batches are returned whatever
		// their dates.
		return search(batchType, status, startingIndex, numberOfBatches, null,
				lcl);
	}

	/**
	 * Status 1 selects batches in PE or IC, status 2 those in PR, status 3 those in IC and
	 * NO_STATUS (-1) any status. batchType is bound
	 * to a LIKE, so it may hold SQL wildcards. sinceEffectiveDate is applied only with status 2.
	 */
	public Collection<LabelBatch> search(String batchType, int status,
			int startingIndex, int numberOfBatches, Date sinceEffectiveDate,
			Locale lcl) throws DataException {
		Locale bestLocale = LocaleMap.getBestMatch(lcl);
		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection conn = null;
		StringBuffer searchQuery = new StringBuffer();

		try {
			logger.debug("FIND_BY_SEARCH_CRITERIA_SQL " + FIND_BY_SEARCH_CRITERIA_SQL);
			searchQuery
					.append(FIND_BY_SEARCH_CRITERIA_SQL);
			// The join and the locale filter come first, so the locale and type placeholders are
			// always parameters 1 and 2, whatever the status branch appends.
			searchQuery
					.append(WHERE_CLAUSE)
					.append("AS_BTCH_LB.ID_BTCH_LB=AS_BTCH_LB_I8.ID_BTCH_LB AND AS_BTCH_LB_I8.LCL=? and TY_BTCH_LB like ? ");
			// Opens the IN list, which the matching status branch below closes with its status
			// values.
			if (status != NO_STATUS) {
				searchQuery.append(" and STS_BTCH in ( ");
			}
			Collection<LabelBatch> labelSearchResult = new ArrayList<LabelBatch>();

			int n = 1;
			if (status == PENDING_CODE) {
				searchQuery.append("'PE','IC')");
				// For type "user", pending batches come newest-created first; other types sort by
				// effective time, then expiration time.
				if (batchType.equals("user"))
					searchQuery.append(" ORDER BY TS_CRT_RCRD DESC ");
				else
					searchQuery.append(" ORDER BY TS_BTCH_LB_EF, TS_BTCH_LB_EP ASC ");
			} else if (status == PRINTED_CODE) {
				searchQuery.append("'PR')");
				// User batches filter and sort on last-modified time, other types on effective
				// time, but both bind the same sinceEffectiveDate to the single placeholder they
				// add.
				if (batchType.equals("user")) {
					if (sinceEffectiveDate != null) {
						searchQuery.append(" AND TS_MDF_RCRD >= ?");
					}
					searchQuery.append(" ORDER BY TS_MDF_RCRD DESC ");
				} else {
					if (sinceEffectiveDate != null) {
						searchQuery.append(" AND TS_BTCH_LB_EF >= ?");
					}
					searchQuery.append(" ORDER BY TS_BTCH_LB_EF DESC ");
				}
			} else if (status == INCOMPLETE_CODE) {
				searchQuery.append("'IC')");
			}
			logger.debug(new StringBuilder()
					.append("Query to search the records is ....")
					.append(searchQuery.toString()).toString());
			conn = getDBConnectionManager().getConnection();
			ps = conn.prepareStatement(searchQuery.toString());
			// The binding order follows the append order: locale, then type, then the date as
			// parameter 3, only in the printed case where its placeholder was added.
			ps.setString(n++, bestLocale.toString());
			ps.setString(n++, batchType);
			if (status == PRINTED_CODE && sinceEffectiveDate != null) {
				ps.setDate(n++, new java.sql.Date(sinceEffectiveDate.getTime()));
			}
			rs = ps.executeQuery();

			// skip rows up to startingIndex, then read at most numberOfBatches rows
			int i = 0;
			// With startingIndex 2, the first pass tests 0 and moves to row 1, the second tests 1
			// and moves to row 2, and the third passes, so reading starts at row 3. With 0 it
			// passes at once without moving. Once i reaches numberOfBatches, rs.next() has already
			// moved one row further, and that row is dropped. An empty result, or a startingIndex
			// past the last row, returns an empty list.
			do {
				if (i++ >= startingIndex) {
					i = 0;
					while (rs.next() && i++ < numberOfBatches) {
						labelSearchResult.add(getLabelBatch(rs, bestLocale));
					}
					return labelSearchResult;
				}
			} while (rs.next());
			// Reached when the rows run out before startingIndex is reached.
			return labelSearchResult;
		} catch (SQLException e) {
			logger.error(e);
			throw new DataException(
					1,
					new StringBuilder()
							.append("failed to load label batch. batchType = ")
							.append(batchType).append(" locale= ")
							.append(bestLocale.toString()).toString(), e);
		} finally {
			getDBConnectionManager().close(conn, ps, rs);
		}
	}

	public int countBySearch(String batchType, int status)
			throws DataException {
		return countBySearch(batchType, status, null);
	}

	/**
	 * Unlike search, this query has no join and no locale filter, so batches are counted without
	 * regard to display-name rows. For the printed status the date bound always applies to
	 * effective time, whatever the type.
	 */
	public int countBySearch(String batchType, int status,
			Date sinceEffectiveDate) throws DataException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		Connection conn = null;
		StringBuffer searchQuery = new StringBuffer();
		// Stays -1 when the query returns no row, which lets callers tell that case apart from a
		// real count of 0.
		int size = -1;
		try {
			logger.debug("COUNT_ALL_BY_SEARCH_CRITERIA_SQL " + COUNT_ALL_BY_SEARCH_CRITERIA_SQL);
			searchQuery.append(COUNT_ALL_BY_SEARCH_CRITERIA_SQL);
			searchQuery.append(WHERE_CLAUSE).append(
					"TY_BTCH_LB like ? ");
			if (status != NO_STATUS) {
				searchQuery.append(" and STS_BTCH in ( ");
			}
			int n = 1;
			if (status == PENDING_CODE)
				searchQuery.append("'PE','IC')");
			else if (status == PRINTED_CODE) {
				searchQuery.append("'PR')");
				if (sinceEffectiveDate != null) {
					searchQuery.append("AND TS_BTCH_LB_EF >= ?");
				}
			} else if (status == INCOMPLETE_CODE)
				searchQuery.append("'IC')");
			conn = getDBConnectionManager().getConnection();
			ps = conn.prepareStatement(searchQuery.toString());
			// Type is parameter 1 here because no locale is bound; the optional date follows as
			// parameter 2.
			ps.setString(n++, batchType);
			if (status == PRINTED_CODE && sinceEffectiveDate != null) {
				ps.setDate(n++, new java.sql.Date(sinceEffectiveDate.getTime()));
			}
			rs = ps.executeQuery();
			if (rs.next())
				size = rs.getInt(1);
		} catch (SQLException e) {
			logger.error(e);
			throw new DataException(
					1,
					new StringBuilder()
							.append("failed to load label batch. batchType = ")
							.append(batchType).toString(), e);
		} finally {
			getDBConnectionManager().close(conn, ps, rs);
		}
		return size;
	}

	/**
	 * Maps the current row without moving the cursor. Callers pass lcl already best-matched, so
	 * the display name lands under the key later lookups use. Dates are read through getDBUtils,
	 * so their null handling follows those utilities.
	 */
	protected LabelBatch getLabelBatch(ResultSet rs, Locale lcl)
			throws SQLException {
		LabelBatch labelBatch = new LabelBatch(rs.getInt("ID_BTCH_LB"), lcl);
		labelBatch.setRetailStoreID(rs.getString("ID_STR_RT"));
		labelBatch.setLabelBatchName(rs.getString("DE_BTCH_LB"));
		labelBatch.setLabelBatchDisplayName(lcl,
				rs.getString("NM_DISP_BTCH_LB"));
		labelBatch.setLabelBatchStatus(rs.getString("STS_BTCH"));
		labelBatch.setLabelBatchType(rs.getString("TY_BTCH_LB"));
		labelBatch.setEffectiveDate(getDBUtils().getDateFromResultSet(rs,
				"TS_BTCH_LB_EF"));
		labelBatch.setExpirationDate(getDBUtils().getDateFromResultSet(rs,
				"TS_BTCH_LB_EP"));
		labelBatch.setDatePrintedTimestamp(getDBUtils().getDateFromResultSet(
				rs, "TS_BTCH_PRNT"));
		labelBatch.setRecordCreateTimestamp(getDBUtils().getDateFromResultSet(
				rs, "TS_CRT_RCRD"));
		labelBatch.setRecordLastModifiedTimestamp(getDBUtils()
				.getDateFromResultSet(rs, "TS_MDF_RCRD"));
		return labelBatch;
	}

	/**
	 * Factory hook that returns a new DAO bound to the given connection manager and utilities;
	 * this instance is left unchanged.
	 */
	public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager,
			BasicDBUtilsIfc aDBUtils) {
		return new LabelBatchDAO(dbConnectionManager, aDBUtils);
	}
}
