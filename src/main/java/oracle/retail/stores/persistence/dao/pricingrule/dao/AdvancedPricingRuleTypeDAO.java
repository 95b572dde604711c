/*
 * Reads advanced pricing rule types for a store from the database: one by id, one by name, or all
 * of them, each in the closest supported locale. Each lookup first maps the requested locale
 * through LocaleMap.getBestMatch, then binds it with the other keys to a prepared statement. Each
 * row is turned into an AdvancedPricingRuleType by getAdvancedPricingRuleType, which also stamps
 * the matched locale on the result. Connections come from the connection manager and are closed in
 * a finally block; SQL errors are logged and rethrown as DataException. createDAO builds a new
 * instance bound to a given connection manager and set of DB utilities.
 */
package oracle.retail.stores.persistence.dao.pricingrule.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.pricingrule.AdvancedPricingRuleType;
import oracle.retail.stores.persistence.dao.pricingrule.AdvancedPricingRuleTypeFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 *  DAO for AdvancedPricingRuleType.
 *
 */
public class AdvancedPricingRuleTypeDAO extends AbstractBasicDAO
    implements AdvancedPricingRuleTypeFacadeIfc, AdvancedPricingRuleTypeDAOSQLIfc, DAOFactoryIfc
{

    private static final Logger logger = Logger.getLogger(AdvancedPricingRuleTypeDAO.class);

    public AdvancedPricingRuleTypeDAO() {}

    /**
     * Used by createDAO to pass the connection manager and DB utilities to the base class.
     */
    protected AdvancedPricingRuleTypeDAO( DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super( dbConnectionManager, dbUtils);
    }

    @Override
    public AdvancedPricingRuleType getById( String storeId, int id, Locale lcl) throws DataException
    {
        // find best locale match
        Locale bestLocale =  LocaleMap.getBestMatch(lcl);

        // Stays null when the query returns no row, so an unknown id gives the caller null rather
        // than an exception.
        AdvancedPricingRuleType ruleType = null;

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            // The logged string is built even when debug logging is off.
            logger.debug("Find Advanced Pricing Rule Type by id " + FIND_BY_ID);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(FIND_BY_ID);
            // Parameters are bound in the order locale, id, store, and FIND_BY_ID's placeholders
            // must appear in that order. The locale is bound in its toString form, for example
            // "en_US".
            ps.setString(1, bestLocale.toString());
            ps.setInt(2, id);
            ps.setString(3, storeId);
            rs = ps.executeQuery();

            // The loop body runs at most once: the first row is mapped, and the break skips any
            // further rows.
            while (rs.next())
            {
                // use the first record only
                ruleType = getAdvancedPricingRuleType(rs, bestLocale);
                break;
            }
        }
        catch (SQLException ex)
        {
            logger.error(ex);
            // Wraps the SQL error with error code 1, puts the id, matched locale and store in the
            // message, and keeps the original exception as the cause.
            throw new DataException(1,
                                    "failed to find any advanced pricing rule type for id = " + id +", locale = " + bestLocale.toString() + ", store = " + storeId,ex);
        }
        finally
        {
            // Runs on both success and failure, so the connection, statement and result set are
            // released even when DataException is thrown.
            getDBConnectionManager().close(conn, ps, rs);
        }

        return ruleType;
    }

    @Override
    public Collection getAllByStore( String storeId, Locale lcl) throws DataException
    {
        // find best locale match
        Locale bestLocale =  LocaleMap.getBestMatch(lcl);

        AdvancedPricingRuleType ruleType = null;
        // Starts empty, so a store with no rule types yields an empty collection, not null.
        Collection<AdvancedPricingRuleType> ruleTypes = new ArrayList<AdvancedPricingRuleType>();

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {

            logger.debug("Find Advanced Pricing Rule Types by store " + FIND_ALL_BY_STORE);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(FIND_ALL_BY_STORE);
            // This statement takes only two parameters: locale first, then store.
            ps.setString(1, bestLocale.toString());
            ps.setString(2, storeId);
            rs = ps.executeQuery();

            while (rs.next())
            {
                // get next row
                ruleType = getAdvancedPricingRuleType(rs, bestLocale);
                // One new object per row, added in the order the result set returns the rows.
                ruleTypes.add(ruleType);
            }

        }
        catch (SQLException ex)
        {
            logger.error(ex);
            throw new DataException(1,
                                    "failed to find any advanced pricing rule type for locale = " + bestLocale.toString() + ", store = " + storeId,ex);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return ruleTypes;
    }

    @Override
    public AdvancedPricingRuleType getByName( String storeId, String name, Locale lcl) throws DataException
    {
        // find best locale match
        Locale bestLocale =  LocaleMap.getBestMatch(lcl);

        AdvancedPricingRuleType ruleType = null;

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {

            logger.debug("Find Advanced Pricing Rule Type by name " + FIND_BY_NAME);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(FIND_BY_NAME);
            // The binding order differs from getById: store, name, then locale, which must match
            // FIND_BY_NAME's placeholders.
            ps.setString(1, storeId);
            ps.setString(2, name);
            ps.setString(3, bestLocale.toString());
            rs = ps.executeQuery();

            while (rs.next())
            {
                // use the first record only
                ruleType = getAdvancedPricingRuleType(rs, bestLocale);
                break;
            }
        }
        catch (SQLException ex)
        {
            logger.error(ex);
            throw new DataException(1,
                                    "failed to find any advanced pricing rule type for name = " + name +", locale = " + bestLocale.toString() + ", store = " + storeId,ex);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return ruleType;
    }

    /**
     * Reads columns by name, so every calling query must select each column used below under
     * exactly these names. The locale set on the result is the matched one passed in, not a value
     * from a column.
     */
    protected AdvancedPricingRuleType getAdvancedPricingRuleType( ResultSet rs, Locale lcl) throws SQLException
    {
        AdvancedPricingRuleType ruleType = new AdvancedPricingRuleType();
        ruleType.setStoreID(rs.getString("ID_STR_RT"));
        ruleType.setID(rs.getInt("ID_TY_PRDV"));
        ruleType.setName(rs.getString("NM_TY_PRDV"));
        ruleType.setDisplayName(rs.getString("NM_DISP_TY_PRDV"));
        // The flag column is read as a string and converted to a boolean by the DB utilities'
        // toBoolean.
        ruleType.setSourcesAreTargetsFlag(getDBUtils().toBoolean(rs.getString("FL_SR_TGT")));
        ruleType.setDiscountMethodCode(rs.getInt("CD_MTH_PRDV"));
        ruleType.setThresholdTypeCode(rs.getString("CD_TY_TH_PRDV"));
        ruleType.setScopeCode(rs.getInt("CD_SCP_PRDV"));
        ruleType.setDiscountTypeID(rs.getInt("ID_TY_DISC"));
        ruleType.setRecordCreationTimestamp(getDBUtils().getDateFromResultSet(rs, "TS_CRT_RCRD"));
        ruleType.setRecordLastModifiedTimestamp(getDBUtils().getDateFromResultSet(rs, "TS_MDF_RCRD"));
        ruleType.setLocale(lcl);
        return ruleType;
    }

    /**
     * Factory method: each call returns a fresh DAO bound to the given connection manager and DB
     * utilities.
     */
    public BasicDAOIfc createDAO( DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        return new AdvancedPricingRuleTypeDAO( dbConnectionManager, dbUtils);
    }

}
