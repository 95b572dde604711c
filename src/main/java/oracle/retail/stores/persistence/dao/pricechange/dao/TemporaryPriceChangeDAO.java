package oracle.retail.stores.persistence.dao.pricechange.dao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import oracle.retail.stores.persistence.dao.pricechange.PriceChange;
import oracle.retail.stores.persistence.dao.pricechange.PriceChangeItem;
import oracle.retail.stores.persistence.dao.pricechange.PriceChangeSearchCriteria;
import oracle.retail.stores.persistence.dao.pricechange.TemporaryPriceChangeFacadeIfc;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * A temporary price change data access object.
 */
public class TemporaryPriceChangeDAO extends PriceChangeDAO
        implements TemporaryPriceChangeFacadeIfc, TemporaryPriceChangeDAOSQLIfc, DAOFactoryIfc
{
    /** The logger to which log messages will be sent. */
    private static final Logger logger = Logger.getLogger(TemporaryPriceChangeDAO.class);

    /**
     * Creates a default instance of the TemporaryPriceChangeDAO.
     */
    public TemporaryPriceChangeDAO()
    {
    }

    /**
     * Instantiates a TemporaryPriceChangeDAO object.
     * 
     * @param dbConnectionManager a connection manager object.
     * @param dbUtils a utility object for automating portions of database
     *            operations
     */
    public TemporaryPriceChangeDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }

    /**
     * Gets the SQL used for findById.
     * 
     * @return the SQL as a String
     */
    @Override
    protected String getFindByIdSQL()
    {
        return FIND_BY_ID;
    }

    /**
     * Gets the SQL used for findBySearch.
     * 
     * @return the SQL as a String
     */
    @Override
    protected String getFindBySearchSQL()
    {
        return FIND_BY_SEARCH;
    }

    /**
     * Gets the SQL used for findAllItemsByPriceChangeSQL.
     * 
     * @return the SQL as a String
     */
    @Override
    protected String getFindAllItemsByPriceChangeSQL()
    {
        return FIND_ALL_ITEMS_BY_ID;
    }

    /**
     * Gets the SQL used for findItemById.
     * 
     * @return the SQL as a String
     */
    @Override
    protected String getFindItemByIdSQL()
    {
        return FIND_ITEM_BY_ID;
    }

    /**
     * Gets SQL snippet for search qualifiers.
     * 
     * @param criteria a price change search criteria object
     * @return the search qualifiers SQL as a String
     */
    @Override
    protected String getSearchCriteriaQualifiers(PriceChangeSearchCriteria criteria)
    {
        // The superclass qualifiers stay in front so that placeholder order matches
        // setSearchCriteriaParameters.
        String searchQualifiers = super.getSearchCriteriaQualifiers(criteria);

        StringBuilder sql = new StringBuilder(searchQualifiers);
        if (criteria.getEndDateLaterThan() != null)
        {
            // Both end-date bounds are inclusive.
            sql.append(" AND ").append(EVENT_TABLE).append(".").append(EVENT_COLUMNS.PLANENDDATE)
                    .append(" >= ?");
        }
        if (criteria.getEndDateBefore() != null)
        {
            sql.append(" AND ").append(EVENT_TABLE).append(".").append(EVENT_COLUMNS.PLANENDDATE)
                    .append(" <= ?");
        }
        // Determine if search by item id
        boolean hasItemCriteria = (criteria.getItemId() != null && criteria.getItemId().length() > 0);
        // A null or empty item id adds no filter. The column refers to the item table, which
        // FIND_BY_SEARCH already joins.
        if (hasItemCriteria)
        {
            // The column is upper-cased here and the bound value is upper-cased in
            // setSearchCriteriaParameters, so the item id match ignores case.
            sql.append(" AND ").append("UPPER(").append(TEMP_PRICE_CHANGE_ITEM_TABLE).append(".")
                    .append(TEMP_PRICE_CHANGE_ITEM_COLUMNS.ITEMID).append(")").append(" = ?");
        }

        return sql.toString();
    }

    /**
     * Sets search critera using prepared statement.
     * 
     * @param index
     * @param ps a prepared statement object
     * @param criteria a price change search criteria object
     * @return index number
     */
    @Override
    protected int setSearchCriteriaParameters(int index, PreparedStatement ps, PriceChangeSearchCriteria criteria)
            throws SQLException
    {
        // The superclass qualifiers come first in the SQL, so its parameters are bound first and
        // its returned index is where these continue.
        index = super.setSearchCriteriaParameters(index, ps, criteria);

        // Parameters must be bound under the same conditions and in the same order as the
        // placeholders appended in getSearchCriteriaQualifiers. If super returns 3 and both dates
        // and an item id are set, they bind to 3, 4 and 5, and 6 is returned.
        if (criteria.getEndDateLaterThan() != null)
        {
            getDBUtils().preparedStatementSetDate(ps, index++, criteria.getEndDateLaterThan());
        }
        if (criteria.getEndDateBefore() != null)
        {
            getDBUtils().preparedStatementSetDate(ps, index++, criteria.getEndDateBefore());
        }
        // Determine if search by item id
        boolean hasItemCriteria = (criteria.getItemId() != null && criteria.getItemId().length() > 0);
        if (hasItemCriteria)
        {
            // Upper-cased without locale rules, as the database's UPPER does.
            ps.setString(index++, criteria.getItemId().toUpperCase(Locale.ROOT));
        }

        return index;
    }

    /**
     * Extracts a temporary price change from a result set.
     * 
     * @param rs
     * @param locale
     * @return price change object
     * @throws SQLException
     */
    @Override
    protected PriceChange getPriceChange(ResultSet rs, Locale locale) throws SQLException
    {
        // The extra columns read below are selected through LOAD_COLUMNS.
        PriceChange priceChange = super.getPriceChange(rs, locale);
        priceChange.setSaleUnitAmt(getDBUtils().getSafeDecimal(
                rs.getBigDecimal(TEMP_PRICE_CHANGE_COLUMNS.SALEUNITAMOUNT)));
        priceChange.setSaleUnitAmtTypeCode(rs.getString(TEMP_PRICE_CHANGE_COLUMNS.SALEUNITAMOUNTTYPECODE));
        priceChange.setItemPriceCategory(rs.getString(TEMP_PRICE_CHANGE_COLUMNS.ITEMPRICECATEGORY));
        return priceChange;
    }

    /**
     * Extracts a temporary price change item from a result set.
     * 
     * @param rs
     * @return priceChangeItem PriceChangeItem
     * @throws SQLException
     */
    @Override
    protected PriceChangeItem getPriceChangeItem(ResultSet rs, Locale locale) throws SQLException
    {
        PriceChangeItem priceChangeItem = super.getPriceChangeItem(rs, locale);
        priceChangeItem.setPriceOverrideAmt(getDBUtils().getSafeDecimal(
                rs.getBigDecimal(TEMP_PRICE_CHANGE_ITEM_COLUMNS.PRICEOVERRIDEAMOUNT)));
        // In item queries, LOAD_ITEM_COLUMNS selects ID_TMPLT_LB only from the temporary item
        // table, so this is the item's own label template.
        priceChangeItem.setTemplateId(rs.getString(TEMP_PRICE_CHANGE_ITEM_COLUMNS.LABELTEMPLATEID));
        return priceChangeItem;
    }

    /**
     * Creates a new DAO with the given connection manager and utilities.
     * 
     * @param dbConnectionManager A DBConnectionManagerIfc
     * @param dbUtils The BasicDBUtilsIfc object
     * @return dao A new TemporaryPriceChangeDAO object.
     */
    @Override
    public BasicDAOIfc createDAO(
            DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        // Each call returns a new DAO bound to the given connection manager and utilities.
        return new TemporaryPriceChangeDAO(dbConnectionManager, dbUtils);
    }
}
