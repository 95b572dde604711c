/*
 * Loads tax groups from the database by joining the base and localized tax group tables with the
 * SQL in TaxGroupDAOSQLIfc. Both lookups first reduce the requested locale to a best match through
 * LocaleMap and bind its string form as the locale parameter. Each result row is then mapped to a
 * TaxGroup by getTaxGroup. Connections, statements and result sets come from the connection
 * manager and are handed back to it, and any SQLException is logged and rethrown as a
 * DataException with code 1. createDAO lets a factory build instances bound to a given connection
 * manager and utilities.
 */
package oracle.retail.stores.persistence.dao.tax.dao;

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
import oracle.retail.stores.persistence.dao.tax.TaxGroup;
import oracle.retail.stores.persistence.dao.tax.TaxGroupFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * SQL DAO for TaxGroup
 */
public class TaxGroupDAO extends AbstractBasicDAO implements TaxGroupDAOSQLIfc,
		DAOFactoryIfc, TaxGroupFacadeIfc
{
    private static final Logger logger = Logger.getLogger(TaxGroupDAO.class);

    public TaxGroupDAO() {
    }

    protected TaxGroupDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
        super(dbConnectionManager, dbUtils);
    }

	/**
	 * Returns a TaxGroup based on the ID parameter and locale. <P>
	 *
	 * @param id the primary key
	 * @param lcl the locale of the <tt>LocalizedObject</tt>
	 * @return a loaded domain from DB
	 * @throws DataException
	 */
	public TaxGroup getById(int id, Locale lcl) throws DataException {
		// The best match, not lcl itself, is bound to the query and stored on the result, so rows
		// are found only under that resolved locale.
		Locale bestLocale = LocaleMap.getBestMatch(lcl);
		TaxGroup taxGroup = null;

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try {
        	logger.debug("LOAD_TAX_GROUP_BY_ID " + LOAD_TAX_GROUP_BY_ID);
        	conn = getDBConnectionManager().getConnection();
            ps    = conn.prepareStatement(LOAD_TAX_GROUP_BY_ID);
            // Parameters are bound in the order used by LOAD_TAX_GROUP_BY_ID: the group ID first,
            // then the locale string.
            ps.setInt(1, id);
            ps.setString(2, bestLocale.toString());

            rs = ps.executeQuery();

            // Only the first row is used; if no row matches the ID in this locale, the method
            // returns null rather than throwing.
            if (rs.next()) {
            	taxGroup = getTaxGroup(rs, bestLocale);
            }
        } catch (SQLException e) {
            logger.error(e);
            throw new DataException(1, "failed to load taxGroup. Id = " + id + ", locale = " + bestLocale.toString(), e);
        } finally {
        	// Runs on both success and failure, so the connection goes back to the manager even
        	// when the DataException is thrown.
        	getDBConnectionManager().close(conn, ps, rs);
        }

		return taxGroup;
	}

	/**
	 * Returns all the TaxGroups based on the locale. <P>
	 *
	 * @param lcl
	 * @return all tax groups
	 * @throws DataException
	 */
	public Collection<TaxGroup> getAll(Locale lcl) throws DataException {
		Locale bestLocale = LocaleMap.getBestMatch(lcl);

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        // Created before the try block so that a locale with no matching rows yields an empty
        // list, never null.
        List<TaxGroup> taxGroups = new ArrayList<TaxGroup>();
        try {
        	logger.debug("LOAD_UOMS " + LOAD_TAX_GROUPS);

        	conn = getDBConnectionManager().getConnection();
            ps    = conn.prepareStatement(LOAD_TAX_GROUPS);
            ps.setString(1, bestLocale.toString());

            rs = ps.executeQuery();

            while (rs.next()) {
            	taxGroups.add(getTaxGroup(rs, bestLocale));
            }
        } catch (SQLException e) {
            logger.error(e);
            throw new DataException(1, "failed to load taxGroups. locale = " + bestLocale.toString(), e);
        } finally {
        	getDBConnectionManager().close(conn, ps, rs);
        }

        return taxGroups;
	}

	protected TaxGroup getTaxGroup(ResultSet rs, Locale lcl) throws SQLException {
		// Both tables have an ID_GP_TX column and the join makes their values equal, so reading it
		// by name gives the same value whichever column the driver picks. The timestamps arrive as
		// java.sql.Timestamp, which is a subclass of Date.
		TaxGroup taxGroup = new TaxGroup(rs.getInt(TAX_GROUP_COLUMNS.TAXGROUP_ID), lcl);
    	taxGroup.setTaxGroupName(rs.getString(TAX_GROUP_I8_COLUMNS.TAXGROUP_NAME));
    	taxGroup.setTaxGroupDescription(rs.getString(TAX_GROUP_I8_COLUMNS.TAXGROUP_DESCRIPTION));

    	taxGroup.setReceiptPrintCode(rs.getInt(TAX_GROUP_COLUMNS.RECEIPT_PRINT_CODE));
    	taxGroup.setRecordCreationTimestamp(rs.getTimestamp(TAX_GROUP_COLUMNS.RECORD_CREATION_TIMESTAMP));
    	taxGroup.setRecordLastModifiedTimestamp(rs.getTimestamp(TAX_GROUP_COLUMNS.RECORD_MODIFIED_TIMESTAMP));

    	return taxGroup;
	}


    public BasicDAOIfc createDAO(
        DBConnectionManagerIfc dbConnectionManager,
        BasicDBUtilsIfc dbUtils)
    {
        return new TaxGroupDAO(dbConnectionManager, dbUtils);
    }

}
