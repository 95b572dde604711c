/*
 * Reads advanced pricing rules from the database: either one full rule by numeric ID, store and
 * locale, or a list of rule headers that match a search criteria object. The search builds one SQL
 * string from fragment methods (joins, WHERE, target WHERE, ORDER BY), then fills its placeholders
 * with two bind methods. Those bind methods must test the same criteria conditions in the same
 * order, since every appended "?" takes exactly one value at the next index. Before building, the
 * criteria's store ID and ID are rewritten from a combined ID string, and they are restored
 * afterwards. Connections come from the connection manager, are closed in finally blocks, and SQL
 * failures surface as DataException.
 */
package oracle.retail.stores.persistence.dao.pricingrule.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import oracle.retail.stores.commerceservices.common.datetime.DateTimeServiceLocator;
import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.pricingrule.AdvancedPricingRule;
import oracle.retail.stores.persistence.dao.pricingrule.AdvancedPricingRuleFacadeIfc;
import oracle.retail.stores.persistence.dao.pricingrule.AdvancedPricingRuleHeader;
import oracle.retail.stores.persistence.dao.pricingrule.AdvancedPricingRuleSearchCriteria;
import oracle.retail.stores.persistence.dao.pricingrule.AdvancedPricingRuleStatus;
import oracle.retail.stores.persistence.dao.pricingrule.ComparisonBasis;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class AdvancedPricingRuleDAO extends AbstractBasicDAO implements AdvancedPricingRuleFacadeIfc,
        AdvancedPricingRuleDAOSQLIfc, DAOFactoryIfc {
	private static final Logger logger = Logger.getLogger(AdvancedPricingRuleDAO.class);

    /**
     * Constructor
     */
    public AdvancedPricingRuleDAO() {
    }

    /**
     * Protected constructor
     * 
     * @param dbConnectionManager The DB connection manager
     * @param dbUtils The BasicDBUtilsIfc object
     */
    protected AdvancedPricingRuleDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
        // This is the constructor createDAO uses, so each DAO it makes reads its connections and
        // utilities through the base class getters.
        super(dbConnectionManager, dbUtils);
    }

    /**
     * Sentinel for "no event ID". As the string "-1", it is what adjustStoreIdAndEventId returns
     * when no ID filter should apply, and both getWhere and setBindVariables skip the ID condition
     * for exactly that string.
     */
    private static int NULL_EVENT_ID = -1;
    private static String NULL_EVENT_ID_STRING = Integer.toString(NULL_EVENT_ID);

    @Override
	public AdvancedPricingRule getById(int id, String storeId, Locale lcl) throws DataException {

        // Narrows the caller's locale to a supported match; that narrowed locale is what gets
        // bound into the query and reported in the error message.
        lcl = LocaleMap.getBestMatch(lcl);
        AdvancedPricingRule rule = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try {
            logger.debug("Find Advanced Pricing Rule by id " + FIND_BY_ID);
            conn = this.getDBConnectionManager().getConnection();

            // Bind order follows the placeholders in FIND_BY_ID: store ID first, then rule ID,
            // then the locale string.
            ps = conn.prepareStatement(FIND_BY_ID);
            ps.setString(1, storeId);
            ps.setInt(2, id);
            ps.setString(3, lcl.toString());

            rs = ps.executeQuery();

            // Only the first row is mapped; when no row matches, the method returns null rather
            // than throwing.
            if (rs.next()) {
                rule = getAdvancedPricingRule(rs, lcl);
            }
        } catch (SQLException ex) {
        	logger.error(ex);
            // The driver's SQLException is logged, then wrapped with the lookup keys so the caller
            // sees a DataException with code 1.
            throw new DataException(1, "failed to find any advanced "
                    + "pricing rule for id = " + id + ", locale = " + lcl.toString() + ", store = " + storeId, ex);
        } finally {
            // Runs on success and failure alike, releasing the connection, statement and result
            // set.
            this.getDBConnectionManager().close(conn, ps, rs);
        }
        return (rule);
    }

    /**
     * Gets a AdvancedPricingRule instance from an open ResultSet.
     * 
     * @param rs The open ResultSet.
     * @param lcl
     * @return The AdvancedPricingRule built from the current row.
     * @throws SQLException
     */
    protected AdvancedPricingRule getAdvancedPricingRule(ResultSet rs, Locale lcl) throws SQLException {
        AdvancedPricingRule rule = new AdvancedPricingRule();

        // Columns are read by name, so the query feeding this method must select every column
        // listed here, or the driver throws SQLException. Integer columns read through getInt come
        // back as 0 when the column is SQL NULL.
        rule.setID(rs.getInt("ID_RU_PRDV"));
        rule.setStoreID(rs.getString("ID_STR_RT"));
        rule.setTargetLimitAmount(getDBUtils().getSafeDecimal(rs.getBigDecimal("MO_LM_TGT")));
        rule.setListSortIndex(rs.getInt("CD_ENT_SRT"));
        rule.setEffectiveDate(getDBUtils().getDateFromResultSet(rs, "DC_RU_PRDV_EF"));
        rule.setName(rs.getString("NM_RU_PRDV"));
        rule.setThresholdTypeCode(rs.getString("CD_TY_TH_PRDV"));
        rule.setDepartmentLedgerStockModifer(rs.getString("DP_LDG_STK_MDFR"));
        rule.setMethodCode(rs.getInt("CD_MTH_PRDV"));
        rule.setDealDistributionFlag(rs.getString("FL_DL_DST"));
        rule.setScopeCode(rs.getInt("CD_SCP_PRDV"));
        rule.setAdvancedDealAppliedFlag(rs.getString("FL_DL_ADVN_APLY"));
        // The same status column feeds both the status code and the status setter.
        rule.setStatusCode(rs.getString("SC_RU_PRDV"));
        rule.setStatus(rs.getString("SC_RU_PRDV"));
        rule.setEventID(rs.getInt("ID_EV"));
        rule.setAllowRepeatingSourcesFlag(rs.getString("FL_ALW_RPT_SRC"));
        rule.setSourceThresholdAmount(getDBUtils()
                                          .getSafeDecimal(rs.getBigDecimal("MO_TH_SRC")));
        rule
            .setSourceLimitAmount(getDBUtils().getSafeDecimal(rs.getBigDecimal("MO_LM_SRC")));
        rule.setDescription(rs.getString("DE_RU_PRDV"));
        rule.setRecordCreationTimestamp(getDBUtils().getDateFromResultSet(rs, "TS_CRT_RCRD"));
        rule.setTransactionControlBreakCode(rs.getString("LU_CBRK_PRDV_TRN"));
        rule.setAssignmentBasisCode(rs.getInt("CD_BAS_PRDV"));
        rule.setRecordLastModifiedTimestamp(getDBUtils().getDateFromResultSet(rs, "TS_MDF_RCRD"));
        rule.setDiscountTypeID(rs.getInt("ID_TY_DISC"));
        rule.setTypeCode(rs.getString("TY_RU_PRDV"));
        rule.setExpirationDate(getDBUtils().getDateFromResultSet(rs, "DC_RU_PRDV_EP"));
        rule.setApplicationLimit(rs.getInt("QU_LM_APLY"));
        rule.setReasonCode(rs.getInt("RC_RU_PRDV"));
        rule.setDefaultEntryCode(rs.getString("FL_CD_ENT_DFLT"));
        rule.setSourceAnyQuantity(rs.getInt("QU_AN_SRC"));
        rule.setTargetAnyQuantity(rs.getInt("QU_AN_TGT"));
        rule.setSourceItemPriceCategory(rs.getString("ITM_PRC_CTGY_SRC"));
        rule.setTargetItemPriceCategory(rs.getString("ITM_PRC_CTGY_TGT"));
        rule.setTargetThresholdAmount(getDBUtils().getSafeDecimal(rs.getBigDecimal("MO_TH_TGT")));
        rule.setSourceComparisonBasis(rs.getString("CD_BAS_CMP_SRC"));
        rule.setTargetComparisonBasis(rs.getString("CD_BAS_CMP_TGT"));
        rule.setPricingGroupID(rs.getInt("ID_PRCGP"));

        return (rule);
    }

    /**
     * Find a collection of Advanced Pricing Rules by criteria.
     * 
     * @param criteria The Advanced Pricing Rule search criteria.
     * @return Collection A collection of advanced prcing rules.
     * @throws DataException
     */
    @Override
	public Collection search(AdvancedPricingRuleSearchCriteria criteria) throws DataException {

        // Filled with one header per returned row; when nothing matches, an empty list comes back,
        // not null.
        Collection<AdvancedPricingRuleHeader> list = new ArrayList<AdvancedPricingRuleHeader>();
        AdvancedPricingRuleHeader ruleHeader = null;
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        // Saved before adjustment so the finally block can put them back even when the query
        // fails.
        String callerStoreID = criteria.getStoreID();
        String callerID = criteria.getID();

        try {
        	// Rewrites the caller's criteria in place before any SQL is built. getWhere and
        	// setBindVariables read the adjusted store ID and ID; the caller's values are put back
        	// when the search ends, so the same criteria can be searched again.
        	adjustAdvPricingRuleSearchCriteria (criteria);
        	
            conn = this.getDBConnectionManager().getConnection();
            StringBuffer sql = new StringBuffer();
            // The base query joins each rule to its type (rule description equal to type name,
            // same store) and to its localized row (same rule ID and store). The localized table
            // supplies the name and the locale filter used in getWhere.
            sql.append("SELECT ")
               .append("RU_PRDV").append(".").append("ID_RU_PRDV").append(", ")
               .append("RU_PRDV").append(".").append("ID_STR_RT").append(", ")
               .append("RU_PRDV_I8").append(".").append("NM_RU_PRDV").append(", ")
               .append("RU_PRDV").append(".").append("DC_RU_PRDV_EF").append(", ")
               .append("RU_PRDV").append(".").append("DC_RU_PRDV_EP").append(", ")
               .append("RU_PRDV").append(".").append("SC_RU_PRDV")
               .append(" FROM ")
               .append("RU_PRDV").append(" ")
               .append(" JOIN ").append("RU_TY_PRDV").append(" ON ")
               .append("RU_PRDV").append(".").append("DE_RU_PRDV")
               .append(" = ")
               .append("RU_TY_PRDV").append(".").append("NM_TY_PRDV").append(" ")
               .append(" AND ")
               .append("RU_PRDV").append(".").append("ID_STR_RT")
               .append(" = ")
               .append("RU_TY_PRDV").append(".").append("ID_STR_RT").append(" ")
               .append(" JOIN ").append("RU_PRDV_I8").append(" ON ")
               .append("RU_PRDV_I8").append(".").append("ID_RU_PRDV")
               .append(" = ")
               .append("RU_PRDV").append(".").append("ID_RU_PRDV")
               .append(" AND ")
               .append("RU_PRDV").append(".").append("ID_STR_RT")
               .append(" = ")
               .append("RU_PRDV_I8").append(".").append("ID_STR_RT").append(" ");

            // Each fragment method returns at least one space, so an empty fragment still keeps
            // the SQL around it separated. At most one of the three source joins is added, because
            // each tests a different ComparisonBasis value against the same source.
            sql.append( getItemSourceJoin(criteria));
            sql.append( getDepartmentSourceJoin(criteria));
            sql.append( getMerchandiseStructureSourceJoin(criteria));                     
            sql.append( getTargetJoin(criteria));
            // getWhere must come before getTargetWhere, because setBindVariables fills the WHERE
            // placeholders first and setTargetBindVariables binds the target placeholder last.
            sql.append(getWhere(criteria));
            sql.append( getTargetWhere(criteria));
            // The ORDER BY fragment has no placeholders, so it does not affect the bind indexes.
            sql.append(getOrderByClause(criteria));

            ps = conn.prepareStatement(sql.toString());
            
            // JDBC parameters are 1-based; each bind method returns the next free index for the
            // one that follows it.
            int index = 1;
            // Every bound value is also appended here, in bind order.
            ArrayList bindvars = new ArrayList();
            
            index = setBindVariables(index, ps, criteria, bindvars);
            index = setTargetBindVariables(index, ps, criteria, bindvars);

            rs = ps.executeQuery();

            // Each row becomes one header carrying only ID, store, name, dates and status.
            while (rs.next()) {
                ruleHeader = new AdvancedPricingRuleHeader();

                ruleHeader.setID(rs.getInt("ID_RU_PRDV"));
                ruleHeader.setStoreID(rs.getString("ID_STR_RT"));
                ruleHeader.setName(rs.getString("NM_RU_PRDV"));
                ruleHeader.setEffectiveDate(getDBUtils().getDateFromResultSet(rs, "DC_RU_PRDV_EF"));
                ruleHeader.setExpirationDate(getDBUtils().getDateFromResultSet(rs, "DC_RU_PRDV_EP"));
                ruleHeader.setStatus(rs.getString("SC_RU_PRDV"));

                list.add(ruleHeader);
            }
        } catch (SQLException e) {
        	logger.error("Could not execute SQL search for Advanced Pricing Rules.", e);
            throw new DataException(1, "failed to find any advanced pricing rule", e);
        } finally {
            // Restoring here leaves the caller's criteria as it was passed in, whether the search
            // returns or throws.
            criteria.setStoreID(callerStoreID);
            criteria.setID(callerID);
            this.getDBConnectionManager().close(conn, ps, rs);
        }
        return (list);
    }

    /**
     * Joins the item element table only when the source basis is ITEM. Being an inner join with no
     * placeholder, it keeps only rules that have at least one item element row.
     */
    private StringBuffer getItemSourceJoin(AdvancedPricingRuleSearchCriteria criteria) {
        StringBuffer sb = new StringBuffer(" ");
        if (ComparisonBasis.ITEM.equals(criteria.getSource())) {                
            sb.append(" JOIN ")
              .append("CO_EL_PRDV_ITM")
              .append(" ON ")
              .append("RU_PRDV").append(".").append("ID_RU_PRDV")
              .append(" = ")
              .append("CO_EL_PRDV_ITM").append(".").append("ID_RU_PRDV").append(" ");
        }
        return sb;
    }
    
    /**
     * Same pattern as the item join, using the department element table when the source basis is
     * DEPARTMENT.
     */
    private StringBuffer getDepartmentSourceJoin(AdvancedPricingRuleSearchCriteria criteria) {
        StringBuffer sb = new StringBuffer(" ");
        if (ComparisonBasis.DEPARTMENT.equals(criteria.getSource())) {                
            sb.append(" JOIN ")
                .append("CO_EL_PRDV_DPT")
                .append(" ON ")
                .append("RU_PRDV").append(".").append("ID_RU_PRDV")
                .append(" = ")
                .append("CO_EL_PRDV_DPT").append(".").append("ID_RU_PRDV").append(" ");
        }
        return sb;
    }
    
    /**
     * Same pattern again, using the merchandise structure element table when the source basis is
     * CLASS.
     */
    private StringBuffer getMerchandiseStructureSourceJoin(AdvancedPricingRuleSearchCriteria criteria) {
        StringBuffer sb = new StringBuffer(" ");
        if (ComparisonBasis.CLASS.equals(criteria.getSource())) {                
            sb.append(" JOIN ")
                .append("CO_EL_MRST_PRDV")
                .append(" ON ")
                .append("RU_PRDV").append(".").append("ID_RU_PRDV")
                .append(" = ")
                .append("CO_EL_MRST_PRDV").append(".").append("ID_RU_PRDV").append(" ");
        }
        return sb;
    }

    /**
     * Joins the mix-match table for any target other than NONE, including a null target, since
     * NONE.equals(null) is false under the equals contract. getTargetWhere depends on this join
     * whenever it adds its condition.
     */
    private StringBuffer getTargetJoin(AdvancedPricingRuleSearchCriteria criteria) {
        StringBuffer sb = new StringBuffer(" ");
        if (! ComparisonBasis.NONE.equals(criteria.getTarget())) {                
            sb.append(" JOIN ")
              .append("TR_ITM_MXMH_PRDV")
              .append(" ON ")
              .append("RU_PRDV").append(".").append("ID_RU_PRDV")
              .append(" = ")
              .append("TR_ITM_MXMH_PRDV").append(".").append("ID_RU_PRDV").append(" ");
        }
        return sb;    
    }

    /**
     * The leading 1=1 lets every later condition start with AND. The locale placeholder always
     * comes first and the CD_BAS_PRDV pair always comes last, so there are at least three
     * placeholders. Each optional condition here has a matching branch at the same position in
     * setBindVariables.
     */
    private StringBuffer getWhere(AdvancedPricingRuleSearchCriteria criteria) {

        StringBuffer sb = new StringBuffer(" ");        
        
        sb.append(" WHERE ")
          .append(" 1=1 ")
          .append(" AND ")
          .append("RU_PRDV_I8").append(".").append("LCL")
          .append(" = ? ");

        // Add effective date after
        if (StringUtils.isNotEmpty(criteria.getStartDateAfter())) {
            // All four date comparisons are strict, so a rule whose date equals the bound value is
            // excluded.
            sb.append(" AND ")
              .append("RU_PRDV").append(".").append("DC_RU_PRDV_EF")
              .append(" > ? ");
        }

        // Add effective date before
        if (StringUtils.isNotEmpty(criteria.getStartDateBefore())) {
            sb.append(" AND ")
              .append("RU_PRDV").append(".").append("DC_RU_PRDV_EF")
              .append(" < ? ");
        }

        // Add expiration date after
        if (StringUtils.isNotEmpty(criteria.getEndDateAfter())) {
            sb.append(" AND ")
                  .append("RU_PRDV").append(".").append("DC_RU_PRDV_EP")
                  .append(" > ? ");
        }

        // Add expiration date before
        if (StringUtils.isNotEmpty(criteria.getEndDateBefore())) {
            sb.append(" AND ")
                  .append("RU_PRDV").append(".").append("DC_RU_PRDV_EP")
                  .append(" < ? ");
        }

        // Add ID
        if (StringUtils.isNotEmpty(criteria.getID()) && 
            ! NULL_EVENT_ID_STRING.equals(criteria.getID())) {            
            // This is the adjusted ID. The "-1" sentinel from adjustStoreIdAndEventId means no ID
            // filter, while "0" still adds this condition.
            sb.append(" AND ")
              .append("RU_PRDV").append(".").append("ID_RU_PRDV")
              .append(" = ? ");
        }

        // Add store ID and CORP rules
        if (StringUtils.isNotEmpty(criteria.getStoreID()) && criteria.includeCorpRules()) {
            
            // Store plus corporate rules: the two placeholders are bound to the store ID and the
            // literal CORP, so rules of either store match.
            sb.append(" AND ")
              .append("( ")
              .append("RU_PRDV").append(".").append("ID_STR_RT")
              .append(" = ? ")
              .append(" OR ")
              .append("RU_PRDV").append(".").append("ID_STR_RT")
              .append(" = ? ")
              .append(") ");
            
        } else if (StringUtils.isNotEmpty(criteria.getStoreID()) && !criteria.includeCorpRules()) {            
            // Store without corporate rules: the placeholders are bound to the store ID and CORP,
            // so a store ID of CORP itself matches nothing.
            sb.append(" AND ")
              .append("RU_PRDV").append(".").append("ID_STR_RT")
              .append(" = ? ")
              .append(" AND ")
              .append("RU_PRDV").append(".").append("ID_STR_RT")
              .append(" <> ? ");

        } else if (StringUtils.isEmpty(criteria.getStoreID()) && !criteria.includeCorpRules()) {            
            // With no store and corporate rules excluded, only CORP rules are dropped. With no
            // store and corporate rules included, no store condition is added and nothing is
            // bound.
            sb.append(" AND ")
              .append("RU_PRDV").append(".").append("ID_STR_RT")
              .append(" <> ? ");
        }

        // Add name
        if (StringUtils.isNotEmpty(criteria.getName())) {
            // Exact match against the localized name, not a pattern match.
            sb.append(" AND ")
            .append("RU_PRDV_I8").append(".").append("NM_RU_PRDV")
            .append(" = ? ");
        }

        // Add criteria.getTypeId()
        if (criteria.getTypeId() > -1) {
            // A type ID of -1 or lower turns off the type filter.
            sb.append(" AND ")
                  .append("RU_TY_PRDV").append(".").append("ID_TY_PRDV")
                  .append(" = ? ");
        }

        // Add criteria.includeExpired()
        if (! criteria.includeExpired()) {
            // Excluding expired rules takes two tests: a status other than EXPIRED, and an
            // expiration later than the current date bound in setBindVariables.
            sb.append(" AND ")
              .append("RU_PRDV").append(".").append("SC_RU_PRDV")
              .append(" <> ? ")
              .append(" AND ")
              .append("RU_PRDV").append(".").append("DC_RU_PRDV_EP")
              .append(" > ? ");
        }        

        // Always added: it restricts CD_BAS_PRDV to the values 2 and 3, which setBindVariables
        // binds last.
        sb.append(" AND ")
          .append("( ")
          .append("RU_PRDV").append(".").append("CD_BAS_PRDV")
          .append(" = ? ")
          .append(" OR ")
          .append("RU_PRDV").append(".").append("CD_BAS_PRDV")
          .append(" = ? ")
          .append(") ");

        return sb;
    }
    
    /**
     * Adds the comparison-basis test only for ITEM, CLASS or DEPARTMENT targets. Any other target
     * that is not NONE still gets the join from getTargetJoin, but no condition.
     */
    private StringBuffer getTargetWhere(AdvancedPricingRuleSearchCriteria criteria) {
        StringBuffer sb = new StringBuffer(" ");        
        if (ComparisonBasis.ITEM.equals(criteria.getTarget()) ||
            ComparisonBasis.CLASS.equals(criteria.getTarget()) ||
            ComparisonBasis.DEPARTMENT.equals(criteria.getTarget()) ) {
            sb.append(" AND  ")
              .append("TR_ITM_MXMH_PRDV").append(".").append("CD_BAS_CMP")
              .append(" = ? ");
        }
        return sb;
    }
    
    /**
     * Must mirror getWhere condition by condition and in the same order. A condition added there
     * without a bind here, or a reordering, shifts every later value onto the wrong placeholder.
     */
    private int setBindVariables(int index, PreparedStatement ps, AdvancedPricingRuleSearchCriteria criteria, ArrayList bindvars) throws SQLException {

        // Set locale
        Locale bestLocale = LocaleMap.getBestMatch(criteria.getLocale());
        // The locale is resolved to its best match here too, so the search and getById bind
        // locales the same way.
        ps.setString(index++, bestLocale.toString());
        bindvars.add(bestLocale.toString());
        
        if (StringUtils.isNotEmpty(criteria.getStartDateAfter())) {
            // Date strings go through getSQLDate, so a malformed date raises SQLException and the
            // search ends with a DataException.
            ps.setDate(index++, getSQLDate(criteria.getStartDateAfter()));
            bindvars.add(criteria.getStartDateAfter());
        }

        if (StringUtils.isNotEmpty(criteria.getStartDateBefore())) {
            ps.setDate(index++, getSQLDate(criteria.getStartDateBefore()));
            bindvars.add(criteria.getStartDateBefore());
        }

        if (StringUtils.isNotEmpty(criteria.getEndDateAfter())) {
            ps.setDate(index++, getSQLDate(criteria.getEndDateAfter()));
            bindvars.add(criteria.getEndDateAfter());
        }

        // Add expiration date before
        if (StringUtils.isNotEmpty(criteria.getEndDateBefore())) {
            ps.setDate(index++, getSQLDate(criteria.getEndDateBefore()));
            bindvars.add(criteria.getEndDateBefore());
        }

        // Add ID
        if (StringUtils.isNotEmpty(criteria.getID()) &&
            ! NULL_EVENT_ID_STRING.equals(criteria.getID())) {
            ps.setString(index++, criteria.getID());
            bindvars.add(criteria.getID());
        }

        // Add store ID and CORP rules
        if (StringUtils.isNotEmpty(criteria.getStoreID())) {
            // A non-empty store ID always binds two values, which fits both store branches of
            // getWhere, since each of those has two placeholders.
            ps.setString(index++, criteria.getStoreID());
            ps.setString(index++, "CORP");
            bindvars.add(criteria.getStoreID());
            bindvars.add("CORP");
        } else if (!criteria.includeCorpRules()) {
            // Reached only with an empty store ID and corporate rules excluded, which is the
            // single-placeholder branch.
            ps.setString(index++, "CORP");
            bindvars.add("CORP");
        }

        // Add name
        if (StringUtils.isNotEmpty(criteria.getName())) {
            ps.setString(index++, criteria.getName());
            bindvars.add(criteria.getName());
        }

        // Add criteria.getTypeId()
        if (criteria.getTypeId() > -1) {
            ps.setInt(index++, criteria.getTypeId());
            bindvars.add(String.valueOf(criteria.getTypeId()));
        }

        // Add criteria.includeExpired()
        if (! criteria.includeExpired()) {
            // The status is bound by the enum's string form, and the cut-off is the moment of the
            // search.
            ps.setString(index++, AdvancedPricingRuleStatus.EXPIRED.toString());
            this.getDBUtils().preparedStatementSetDate(ps, index++, new Date());
            bindvars.add(AdvancedPricingRuleStatus.EXPIRED.toString());
            bindvars.add(new Date());
        }

        // These fixed values fill the always-present CD_BAS_PRDV pair at the end of getWhere.
        ps.setInt(index++, 2);
        bindvars.add(String.valueOf(2));
        ps.setInt(index++, 3);
        bindvars.add(String.valueOf(3));
        
        return index;

    }
    
    private java.sql.Date getSQLDate(String dateString) throws SQLException {
        Date d = new Date();
        // Switch to a four-digit year pattern when the year part has four digits
        String pattern = "MM/dd/yy";

        // pos is 5 for the pattern "MM/dd/yy", so the characters from index 6 onward decide the
        // year width. "03/15/2024" yields "2024" and switches to MM/dd/yyyy, while "03/15/24"
        // keeps MM/dd/yy. The check assumes a two-digit month and day, and a string shorter than
        // six characters makes substring throw StringIndexOutOfBoundsException.
        int pos = pattern.lastIndexOf("/");
        if (dateString.substring(pos + 1).length() == 4) {
            pattern = "MM/dd/yyyy";
        }

        try {
            // Parsed with the default locale mapping, not the criteria's locale. A ParseException
            // is rethrown as SQLException, which search then wraps in DataException.
            d = DateTimeServiceLocator.getDateTimeService().parseDate(dateString,
                                                                      LocaleMap.getLocale(LocaleMap.LOCALE_DEFAULT),
                                                                      pattern);
        } catch (ParseException e) {
            throw new SQLException("Unparseable date: " + dateString, e);
        }
        // Converted to java.sql.Date, which is the type setDate takes.
        return new java.sql.Date(d.getTime());
    }

    /**
     * Binds the CD_BAS_CMP value for the target: 0 for ITEM, 1 for DEPARTMENT, 2 for CLASS. Any
     * other target binds nothing, matching getTargetWhere, which adds its placeholder for exactly
     * these three.
     */
    private int setTargetBindVariables(int index, PreparedStatement ps, AdvancedPricingRuleSearchCriteria criteria, ArrayList bindvars) throws SQLException {
        if (ComparisonBasis.ITEM.equals(criteria.getTarget())) {                
            ps.setInt(index++, 0);
            bindvars.add(String.valueOf(0));
        } else if (ComparisonBasis.DEPARTMENT.equals(criteria.getTarget())) {                
            ps.setInt(index++, 1);
            bindvars.add(String.valueOf(1));
        } else if (ComparisonBasis.CLASS.equals(criteria.getTarget())) {                
            ps.setInt(index++, 2);
            bindvars.add(String.valueOf(2));
        }
        return index;
    }
    
    /**
     * Maps the recognized sort keys END, ID, NAME and START to a column; any other key, null
     * included, sorts by ID. It adds no placeholders, so bind order is unaffected.
     */
    private StringBuffer getOrderByClause(AdvancedPricingRuleSearchCriteria criteria) {        
        StringBuffer sb = new StringBuffer(" ORDER BY ").append("RU_PRDV").append(".");
        
        if (AdvancedPricingRuleSearchCriteria.SORT_END.equals(criteria.getSortBy())) {
            sb.append("DC_RU_PRDV_EP");
        } else if (AdvancedPricingRuleSearchCriteria.SORT_ID.equals(criteria.getSortBy())) {
            sb.append("ID_RU_PRDV");
        } else if (AdvancedPricingRuleSearchCriteria.SORT_NAME.equals(criteria.getSortBy())) {
            sb.append("NM_RU_PRDV");
        } else if (AdvancedPricingRuleSearchCriteria.SORT_START.equals(criteria.getSortBy())) {
            sb.append("DC_RU_PRDV_EF");
        } else {
            sb.append("ID_RU_PRDV");
        }
        
        sb.append(" ");
        
        return sb;
    }
    
    /**
     * Replaces the criteria's store ID and ID with the pair computed by adjustStoreIdAndEventId;
     * search relies on restoring the originals afterwards.
     */
    private void adjustAdvPricingRuleSearchCriteria(AdvancedPricingRuleSearchCriteria criteria)
    {
        String storeId = criteria.getStoreID();
        String eventId = criteria.getID();
        String[] results = adjustStoreIdAndEventId(storeId, eventId);
        criteria.setStoreID(results[0]);
        criteria.setID(results[1]);
    }

    /**
     * Get the storeId and eventId, adjust the value of storeId and eventId based on the eventId
     * and return them. 
     * @param storeId the storeId to be adjusted if need
     * @param longEventId the longEventId need to be adjusted
     * @return the String array contains the new storeId and new eventId
     */
    private String[] adjustStoreIdAndEventId(String storeId, String longEventId)
    {
        // The ID string is read as a five-character store prefix followed by an event number. A
        // null ID returns the store unchanged with "-1". An ID of five characters or fewer fills a
        // missing store with the ID itself, or gives "0" when the store does not start with it. A
        // longer ID parses the tail after index 5 and fills a missing store with the first five
        // characters, or gives "0" on a prefix mismatch.
        int eventId = NULL_EVENT_ID;
        logger.debug(" the longEventId :" + longEventId);
        if( longEventId != null ) {
            // Example: with store "04241" and ID "04241" the ID stays -1, so there is no ID
            // filter; with ID "123" the store does not start with it, so the ID becomes "0". An
            // empty ID also stays -1, because every string starts with the empty string.
            if( longEventId.length() <= 5 ) {
                //Set the value of storeID to value of longEventId.
                //set eventId to NULL Instead of the value of long event ID
                if( storeId == null ) {
                    storeId = longEventId;
                } else if ( !storeId.startsWith(longEventId) ) {
                    // Zero is not the sentinel, so getWhere adds an ID condition bound to "0".
                    eventId = 0;
                }
            } else {
                try {
                    //set eventId to a value.
                    eventId = new Integer(longEventId.substring(5));
                    logger.debug("the event id if greater than 5 length :" + eventId);
                } catch (NumberFormatException nfe) {
                    // invalid event id
                    logger.debug(" it enters here " + eventId);
                    eventId = NULL_EVENT_ID;
                }
                //set storeId to a subString of longEventId.
                if( storeId == null ) {
                    storeId = longEventId.substring(0, 5);
                    logger.debug(" the storeId : " + storeId);
                } else if ( !storeId.startsWith(longEventId.substring(0, 5)) ) {
                    logger.debug(" in the store id Comparison :" + eventId);
                    // A store that does not start with the first five characters forces "0", even
                    // when the tail parsed.
                    eventId = 0;
                }
            }
        }
        logger.debug(" the eventID is :" + eventId);
        // The event ID is returned as a decimal string, so -1 becomes exactly the sentinel string
        // that getWhere compares against.
        String[] results = {storeId, new Integer(eventId).toString()};
        return results;
    }
    
    /**
     * Builds a new DAO bound to the given connection manager and utilities rather than returning
     * this instance.
     */
    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
        // delegate to our preferred constructor
        return (new AdvancedPricingRuleDAO(dbConnectionManager, dbUtils));
    }
}
