/*
 * Loads customer groups with their per-locale names and descriptions, then their discounts, over
 * JDBC. Both public queries turn the requested locales into a best-match set, render it as a
 * quoted SQL list with getStatementString, and append it to a base statement; the same list is
 * reused for the discount query. populateCustomerGroupMap folds one row per group and locale into
 * a map keyed by group ID. getCustomerDiscounts then runs one discount query per group on a second
 * connection, folding rows per store and rule. SQL failures become DataException with code 1.
 */
package oracle.retail.stores.persistence.dao.customer.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.common.utility.LocaleRequestor;
import oracle.retail.stores.common.utility.LocaleUtilities;
import oracle.retail.stores.domain.discount.DiscountRuleConstantsIfc;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.customer.CustomerDiscount;
import oracle.retail.stores.persistence.dao.customer.CustomerGroup;
import oracle.retail.stores.persistence.dao.customer.CustomerGroupFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

public class CustomerGroupDAO extends AbstractBasicDAO implements CustomerGroupFacadeIfc, CustomerGroupDAOSQLIfc, DAOFactoryIfc {

    private static final Logger logger = Logger.getLogger(CustomerGroupDAO.class);

    public CustomerGroupDAO() {}

    protected CustomerGroupDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
        super(dbConnectionManager, dbUtils);
    }

    public Collection<CustomerGroup> getAll(LocaleRequestor lcReq) throws DataException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        // This locale set drives both the group query and, through localesSqlString, the discount
        // query, so both return text for the same locales.
        Set<Locale> bestMatchLocales = LocaleMap.getBestMatch(null, lcReq.getLocales());
        String localesSqlString = getStatementString(bestMatchLocales);
        String statement = LOAD_ALL_CUSTOMER_GROUPS
                + localesSqlString;
        logger.debug("LOAD_ALL_CUSTOMER_GROUPS " + statement);

        HashMap<String, CustomerGroup> customerGroupMap = new HashMap<String, CustomerGroup>();

        try {
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(statement);
            rs = ps.executeQuery();

            // Groups are created with the requestor's default locale, which the no-argument name
            // and description getters of CustomerGroup use.
            populateCustomerGroupMap(rs, customerGroupMap, lcReq.getDefaultLocale());
        } catch (SQLException e) {
            logger.error(e);
            throw new DataException(1, "failed to load all customer groups", e);
        } finally {
            getDBConnectionManager().close(conn, ps, rs);
        }
        // values() is a view backed by the map, so the returned collection has no defined order.
        // Discounts are loaded only after the first connection is closed.
        Collection<CustomerGroup> customerGroups = customerGroupMap.values();
        getCustomerDiscounts(customerGroups, localesSqlString);

        return customerGroups;
    }

    public Collection<CustomerGroup> getByAffiliatedCustomer(String customerId, LocaleRequestor lcReq) throws DataException {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        Set<Locale> bestMatchLocales = LocaleMap.getBestMatch(null, lcReq.getLocales());
        String localesSqlString = getStatementString(bestMatchLocales);
        String statement = LOAD_CUSTOMER_GROUPS_BY_AFFILIATED_CUSTOMER
                + localesSqlString;
        logger.debug("LOAD_CUSTOMER_GROUPS_BY_AFFILIATED_CUSTOMER " + statement);

        HashMap<String, CustomerGroup> customerGroupMap = new HashMap<String, CustomerGroup>();

        try {
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(statement);
            // The customer ID is the only bound parameter; the locale list is already inlined in
            // the statement text.
            ps.setString(1, customerId);
            rs = ps.executeQuery();
            populateCustomerGroupMap(rs, customerGroupMap, lcReq.getDefaultLocale());
        } catch (SQLException e) {
            logger.error(e);
            throw new DataException(1, "failed to load customer groups that the customer with ID = " + customerId, e);
        } finally {
            getDBConnectionManager().close(conn, ps, rs);
        }

        Collection<CustomerGroup> customerGroups = customerGroupMap.values();
        getCustomerDiscounts(customerGroups, localesSqlString);

        return customerGroups;
    }

    /**
     * A group appears once per locale in the results. The first row for an ID creates the group,
     * and every row, including that one, adds its locale's name and description. For example, rows
     * (5, en, ...) and (5, fr, ...) give one group 5 with two entries in each LocalizedText.
     */
    private void populateCustomerGroupMap(ResultSet rs, HashMap<String, CustomerGroup> customerGroupMap, Locale defaultLocale) throws SQLException {
        while (rs.next()) {
            String groupID = rs.getString("ID_GP_ID");
            CustomerGroup customerGroup = customerGroupMap.get(groupID);
            if (customerGroup == null) {
                customerGroup = new CustomerGroup(groupID, defaultLocale);
                customerGroupMap.put(groupID, customerGroup);
            }
            Locale locale = LocaleUtilities.getLocaleFromString(rs.getString("LCL"));
            customerGroup.getLocalizedGroupName().putText(locale, rs.getString("NM_GP"));
            customerGroup.getLocalizedGroupDescription().putText(locale, rs.getString("DE_GP_CT"));
        }
    }

    /**
     * Builds a parenthesised list of quoted locale strings in the set's iteration order; for
     * example, {en, fr_CA} gives ('en', 'fr_CA'), and an empty set gives ().
     */
    private String getStatementString(Set<Locale> locales) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("(");
        Iterator<Locale> iter = locales.iterator();
        boolean isFirst = true;

        while (iter.hasNext()) {
            Locale lcl = iter.next();
            // The separator is written before every locale except the first, which avoids a
            // trailing comma.
            if (isFirst == false) {
                buffer.append(", ");
            }
            buffer.append("'" + lcl.toString() + "'");
            isFirst = false;
        }

        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Converts long date time from the timestamp to a Calendar object
     * @param dateTime
     * @return cal Calendar object
     */
    private Calendar convertTimestamp(Timestamp dateTime) {
        // A null timestamp gives null rather than a Calendar holding the current time, which
        // Calendar.getInstance would otherwise produce.
        Calendar cal = null;

        if (dateTime != null) {
            // set Calendar to timestamp in milliseconds
            cal = Calendar.getInstance();
            cal.setTimeInMillis(dateTime.getTime());
        }
        return cal;
    }

    /**
     * Reuses one prepared statement for all groups, rebinding only the group ID, and appends the
     * discounts found to each group's list.
     */
    private void getCustomerDiscounts(Collection<CustomerGroup> customerGroups, String localesSqlString) throws DataException {
        Iterator<CustomerGroup> iter = customerGroups.iterator();
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        // Kept outside the loop so the error message names the group whose query failed.
        String groupID = null;
        String statement = READ_DISCOUNTS_PREF
                + localesSqlString + READ_DISCOUNTS_POST;
        logger.debug("READ_DISCOUNTS " + statement);

        try {
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(statement);
            while (iter.hasNext()) {
                CustomerGroup customerGroup = iter.next();
                groupID = customerGroup.getGroupID();
                // The group ID is held as a String but bound as an int, so it must parse as a
                // decimal integer.
                ps.setInt(1, Integer.parseInt(groupID));
                rs = ps.executeQuery();
                // Built fresh for each group, so discounts are folded only within one group's
                // rows.
                HashMap<CustomerDiscountCompositeKey, CustomerDiscount> customerDiscountMap = new HashMap<CustomerDiscountCompositeKey, CustomerDiscount>();
                while (rs.next()) {
                    String storeID = rs.getString(14);
                    String ruleID = rs.getString(5);
                    // A discount repeats once per locale of its name, so the store ID (column 14)
                    // and the rule ID (column 5) identify it. Only the first row for a key fills
                    // the fields that are not localized.
                    CustomerDiscountCompositeKey key = new CustomerDiscountCompositeKey(storeID, ruleID);
                    CustomerDiscount customerDiscount = customerDiscountMap.get(key);
                    if (customerDiscount == null) {
                        customerDiscount = new CustomerDiscount();
                        customerDiscount.setAppliedWhen(rs.getString(1));
                        customerDiscount.setStatus(rs.getString(2));
                        customerDiscount.setDescription(rs.getString(3));
                        customerDiscount.setRuleID(ruleID);
                        customerDiscount.setStoreID(storeID);
                        customerDiscount.setReasonCode(rs.getString(6));
                        int bestDeal = rs.getInt(7);
                        boolean flag = false;
                        // Column 7 counts as included in best deal only when it is exactly 1;
                        // zero, any other value and SQL NULL (read by getInt as 0) give false.
                        if (bestDeal == 1) flag = true;
                        customerDiscount.setIncludedInBestDeal(flag);
                        int index = rs.getInt(8);
                        // The scope index from column 8 selects from the descriptor array; an
                        // index of -1, or one equal to or past the array length, falls back to
                        // element 0.
                        String value = DiscountRuleConstantsIfc.DISCOUNT_SCOPE_DESCRIPTOR[0];
                        if (index > -1 && index < DiscountRuleConstantsIfc.DISCOUNT_SCOPE_DESCRIPTOR.length) {
                            value = DiscountRuleConstantsIfc.DISCOUNT_SCOPE_DESCRIPTOR[index];
                        }
                        customerDiscount.setDiscountScope(value);
                        index = rs.getInt(9);
                        // The method index from column 9 is handled the same way, except that
                        // out-of-range values fall back to element 1 instead of element 0.
                        value = DiscountRuleConstantsIfc.DISCOUNT_METHOD_DESCRIPTOR[1];
                        if (index > -1 && index < DiscountRuleConstantsIfc.DISCOUNT_METHOD_DESCRIPTOR.length) {
                            value = DiscountRuleConstantsIfc.DISCOUNT_METHOD_DESCRIPTOR[index];
                        }
                        customerDiscount.setDiscountMethod(value);
                        customerDiscount.setDiscountAmount(rs.getBigDecimal(10));
                        customerDiscount.setDiscountRate(rs.getBigDecimal(11));
                        Timestamp efDate = rs.getTimestamp(12);
                        Timestamp exDate = rs.getTimestamp(13);
                        customerDiscount.setEffectiveDate(convertTimestamp(efDate));
                        customerDiscount.setExpirationDate(convertTimestamp(exDate));
                        customerDiscountMap.put(key, customerDiscount);
                    }
                    // Runs for every row, whether the key is new or not, so each locale row adds
                    // its text to the discount's localized name.
                    Locale locale = LocaleUtilities.getLocaleFromString(rs.getString(15));
                    customerDiscount.getLocalizedName().putText(locale, rs.getString(16));
                }
                // Appends rather than replaces, so discounts accumulate if the same group object
                // passes through here more than once.
                customerGroup.getDiscounts().addAll(customerDiscountMap.values());
            }
        } catch (SQLException e) {
            logger.error(e);
            throw new DataException(1, "failed to load customer discounts for customer group with group ID = " + groupID, e);
        } finally {
            getDBConnectionManager().close(conn, ps, rs);
        }
    }

    /**
     * Map key for folding discount rows. Two keys are equal when both the store and rule IDs
     * match, and hashing the joined store-rule string keeps equal keys in one bucket; for example,
     * store S1 and rule 7 hash as "S1-7".
     */
    private class CustomerDiscountCompositeKey {
        String storeID;
        String ruleID;

        public CustomerDiscountCompositeKey(String storeID, String ruleID) {
            this.storeID = storeID;
            this.ruleID = ruleID;
        }

        public boolean equals(Object object) {
            if (object instanceof CustomerDiscountCompositeKey) {
                CustomerDiscountCompositeKey key = (CustomerDiscountCompositeKey)object;
                if (ruleID.equals(key.ruleID) && storeID.equals(key.storeID)) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            return (storeID + "-" + ruleID).hashCode();
        }
    }

    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
        return new CustomerGroupDAO(dbConnectionManager, dbUtils);
    }
}
