package oracle.retail.stores.persistence.dao.pricechange.dao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import oracle.retail.stores.persistence.dao.pricechange.PermanentPriceChangeFacadeIfc;
import oracle.retail.stores.persistence.dao.pricechange.PriceChange;
import oracle.retail.stores.persistence.dao.pricechange.PriceChangeItem;
import oracle.retail.stores.persistence.dao.pricechange.PriceChangeSearchCriteria;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * Data access to permanent price changes.
 *
 */
public class PermanentPriceChangeDAO extends PriceChangeDAO
    implements PermanentPriceChangeFacadeIfc, PermanentPriceChangeDAOSQLIfc, DAOFactoryIfc
{
    private static final Logger logger = Logger.getLogger(PermanentPriceChangeDAO.class);

    //---------------------------------------------------------------------
    /**
     * Constructor.
     */
    public PermanentPriceChangeDAO()
    {
    }

    /**
     * @param dbConnectionManager
     * @param dbUtils
     */
    public PermanentPriceChangeDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
        super(dbConnectionManager, dbUtils);
    }

    /**
     * Returns the SQL to find a price change by identifier.
     *
     * @inheritDoc
     */
    protected String getFindByIdSQL()
    {
        return FIND_BY_ID;
    }

    /**
     * Returns the SQL to search for price changes.
     *
     * @inheritDoc
     */
    protected String getFindBySearchSQL()
    {
        return FIND_BY_SEARCH;
    }

    /**
     * Returns the SQL to find all of the items for a price change.
     *
     * @inheritDoc
     */
    protected String getFindAllItemsByPriceChangeSQL()
    {
        return FIND_ALL_ITEMS_BY_ID;
    }

    /**
     * Returns the SQL to find a price change item by id.
     *
     * @inheritDoc
     */
    protected String getFindItemByIdSQL()
    {
        return FIND_ITEM_BY_ID;
    }

    /**
     * This method returns qualifiers related specifically to the search criteria.
     * 
     * @param criteria The criteria used to search
     * @return qualifiers based on the given criteria
     */
    protected String getSearchCriteriaQualifiers(PriceChangeSearchCriteria criteria)
    {
        // allow inherited qualifiers to be appended
        String searchQualifiers = super.getSearchCriteriaQualifiers(criteria);
        // The parent's qualifiers come first, so the conditions added here follow the parent's
        // placeholders in the same order.
        StringBuilder sql = new StringBuilder(searchQualifiers);

        // A null or empty item id adds no clause. The same test is repeated in
        // setSearchCriteriaParameters so the placeholder count and the bound values stay in step.
        boolean hasItemCriteria = criteria.getItemId() != null && criteria.getItemId().length() > 0;
        if ( hasItemCriteria ) 
        {
            // Starts with " AND " because it is joined onto existing conditions. Upper-casing the
            // column here and the value when binding makes the item match case-insensitive.
            sql.append(" AND ")
               .append("UPPER(")
               .append(PERM_PRICE_CHANGE_ITEM_TABLE).append(".").append(PERM_PRICE_CHANGE_ITEM_COLUMNS.ITEMID)
               .append(")")
               .append(" = ?");
        }

        return sql.toString();
    }

    /**
     * This method sets search criteria qualifiers for the PreparedStatement.
     * 
     * @param n the parameter number for the PreparedStatement
     * @param ps PreparedStatement
     * @param criteria
     * @return n the parameter number for the PreparedStatement
     * @throws SQLException
     */
    protected int setSearchCriteriaParameters(int n, PreparedStatement ps, PriceChangeSearchCriteria criteria) throws SQLException
    {
        // allow parent qualifiers to be set
        n = super.setSearchCriteriaParameters(n, ps, criteria);

        boolean hasItemCriteria = criteria.getItemId() != null && criteria.getItemId().length() > 0;
        if ( hasItemCriteria )
        {
            // Upper-cases without locale rules, as the database's UPPER does, so "abc12" is bound
            // as "ABC12" to match the UPPER column.
            ps.setString(n++, criteria.getItemId().toUpperCase(Locale.ROOT));
        }

        // Returns the next free parameter index, so a further subclass can keep binding after
        // these values.
        return n;
    }

    /**
     * Extracts permanent price change data from the ResultSet.
     * 
     * @param rs the ResultSet
     * @param locale
     * @return PriceChange object matched by the query
     * @throws SQLException if a database error occurs
     */
    protected PriceChange getPriceChange(ResultSet rs, Locale locale) throws SQLException
    {
        // The parent fills the shared fields first. The columns read by name below must appear in
        // the query's select list.
        PriceChange priceChange = super.getPriceChange(rs, locale);

        priceChange.setSaleUnitAmt(getDBUtils().getSafeDecimal(rs.getBigDecimal(PERM_PRICE_CHANGE_COLUMNS.SALEUNITAMOUNT)));
        priceChange.setSaleUnitAmtTypeCode(rs.getString(PERM_PRICE_CHANGE_COLUMNS.SALEUNITAMOUNTTYPECODE));

        return priceChange;
    }

    /**
     * Extracts permanent price change item data from the ResultSet.
     * 
     * @param rs
     * @param locale
     * @return PriceChangeItem object matched by the query
     * @throws SQLException
     */
    protected PriceChangeItem getPriceChangeItem(ResultSet rs, Locale locale) throws SQLException
    {
        PriceChangeItem priceChangeItem = super.getPriceChangeItem(rs, locale);

        // Reads columns that LOAD_ITEM_COLUMNS adds from the permanent item table, so renaming
        // either constant affects this read.
        priceChangeItem.setPriceOverrideAmt(getDBUtils().getSafeDecimal(rs.getBigDecimal(PERM_PRICE_CHANGE_ITEM_COLUMNS.PRICEOVERRIDEAMOUNT)));
        priceChangeItem.setTemplateId(rs.getString(PERM_PRICE_CHANGE_ITEM_COLUMNS.LABELTEMPLATEID));

        return priceChangeItem;
    }

    /**
     * Returns a supporting DAO instance.
     * 
     * @param dbConnectionManager
     * @param dbUtils
     * @return supporting DAO instance
     */
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        // Each call builds a new DAO bound to the given manager and utilities; nothing is shared
        // with this instance.
        return new PermanentPriceChangeDAO(dbConnectionManager, dbUtils);
    }
}
