package oracle.retail.stores.persistence.dao.pricechange.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import oracle.retail.stores.commerceservices.pricing.PricingUtility;
import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.pricechange.EventType;
import oracle.retail.stores.persistence.dao.pricechange.PriceChange;
import oracle.retail.stores.persistence.dao.pricechange.PriceChangeHeader;
import oracle.retail.stores.persistence.dao.pricechange.PriceChangeItem;
import oracle.retail.stores.persistence.dao.pricechange.PriceChangeSearchCriteria;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

public abstract class PriceChangeDAO extends AbstractBasicDAO implements PriceChangeDAOSQLIfc, DAOFactoryIfc
{
    private static final Logger logger = Logger.getLogger(PriceChangeDAO.class);

	/**
	 * Marks "no event ID". Its string form switches off the ID filter in searches.
	 */
	private static int NULL_EVENT_ID = -1;
	
	private static String NULL_EVENT_ID_STRING = Integer.toString(NULL_EVENT_ID);
	
	/**
	 * Number of leading characters of a long ID taken as the store ID. The rest is the event ID.
	 */
	private static int STORE_ID_LENGTH = 5;
	
	public PriceChangeDAO ()
    {
        super();
    }

    /**
     * Constructor
     * 
     * @param dbConnectionManager
     * @param dbUtils
     */
    protected PriceChangeDAO (DBConnectionManagerIfc dbConnectionManager,
            BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }
    
    public PriceChange getById(String storeId, int priceChangeId, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        // Stays null when no row matches, so callers must handle a null result.
        PriceChange priceChange = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            String findByIdSQL = getFindByIdSQL();
            logger.debug("FIND_BY_ID " + findByIdSQL);
           
            // perform the query, get the cursor and
            // build a collection of results
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(findByIdSQL);
            			
            // price change ID
            ps.setInt(1, priceChangeId);
            
            // store ID
            ps.setString(2, storeId);

			// set the locale
			ps.setString(3, bestLocale.toString());

			rs = ps.executeQuery();
            
            // grab results
            if (rs.next())
            {
                // Items are read on a second connection while this one is still open. They are
                // looked up with the caller's locale, which resolves again to the same best match.
                priceChange = getPriceChange(rs, bestLocale);
                Collection<PriceChangeItem> priceChangeItems = getAllItemsByPriceChangeId(storeId, priceChangeId, lcl);
                priceChange.setPriceChangeItems(priceChangeItems);
            }

        }
        catch (SQLException e)
        {
        	logger.error(e);
            // Error code 1 is shared by every lookup in this class. Only the message tells the
            // failures apart.
            throw new DataException(1, "failed to find price change." +
                    " PirceChangeId = " + priceChangeId + ", StoreId = " + storeId + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            // close connection
            getDBConnectionManager().close(conn, ps, rs);
        }
        return priceChange;
    }
    
    
    public Collection<PriceChangeHeader> search(PriceChangeSearchCriteria criteria) throws DataException
    {
    	Locale bestLocale = LocaleMap.getBestMatch(criteria.getLocale());
    	// This must run before the qualifiers are built because it rewrites the criteria's ID and
    	// store ID. It changes the caller's criteria object, not a copy, so the caller's values are
    	// put back when the search ends and the same criteria can be searched again.
    	String callerStoreId = criteria.getStoreId();
    	String callerId = criteria.getId();
    	adjustSearchCriteria(criteria);
        Collection<PriceChangeHeader> searchResults = new ArrayList<PriceChangeHeader>(); 
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            String findBySearchSQL = getFindBySearchSQL();
            // Every occurrence of the token is replaced. An empty qualifier string leaves only the
            // fixed join conditions.
            findBySearchSQL = findBySearchSQL.replaceAll(PriceChangeDAOSQLIfc.SEARCH_CRITERIA_SQL_TOKEN, getSearchCriteriaQualifiers(criteria));
			logger.debug("FIND_BY_SEARCH " + findBySearchSQL); 

            // perform the query, get the cursor and
            // build a collection of results
            conn = getDBConnectionManager().getConnection(); 
            ps = conn.prepareStatement(findBySearchSQL);

            // The order here must follow the placeholders: the fixed start-date and locale markers
            // come first, as in SEARCH_JOIN_QUALIFIERS, then the optional filters. Only events
            // planned to start after now are returned.
            int parameterIndex = 1;
            // start date effective
            getDBUtils().preparedStatementSetDate(ps, parameterIndex++, new Date());
            // set the locale
			ps.setString(parameterIndex++, bestLocale.toString());
			// Binds exactly as many values as getSearchCriteriaQualifiers added markers, in the
			// same order.
			setSearchCriteriaParameters(parameterIndex, ps, criteria);
			rs = ps.executeQuery();
            
            // grab results
            while (rs.next())
            {
            	PriceChangeHeader header = getPriceChangeHeader(rs, bestLocale);
                searchResults.add(header);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            // Unlike the other lookups, the SQLException is only appended to the message text and
            // is not passed as the cause.
            throw new DataException(1, "failed to find price change by search." +
                    " SearchCriteria = " + criteria + e);
        }
        finally
        {
            criteria.setStoreId(callerStoreId);
            criteria.setId(callerId);
            // close connection
            getDBConnectionManager().close(conn, ps, rs);
        }
        return searchResults;
    }
    
    public Collection<PriceChangeItem> getAllItemsByPriceChangeId(String storeId, int priceChangeId, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps1 = null;
        ResultSet rs1 = null;
        Connection conn = null;
        // Returns an empty collection, never null, when the price change has no items.
        Collection<PriceChangeItem> priceChangeItems = new ArrayList<PriceChangeItem>();
        try
        {
            String findAllItemsSQL = getFindAllItemsByPriceChangeSQL();
            logger.debug("FIND_ALL_ITEMS_BY_ID " + findAllItemsSQL);
           
            conn = getDBConnectionManager().getConnection(); 
            ps1 = conn.prepareStatement(findAllItemsSQL);
            
            // price change ID
            ps1.setInt(1, priceChangeId);
            
            // store ID
            ps1.setString(2, storeId);

			// set the locale
			ps1.setString(3, bestLocale.toString());

			rs1 = ps1.executeQuery();
            
            // grab results
            while (rs1.next())
            {            	            	
            	PriceChangeItem priceChangeItem = getPriceChangeItem(rs1, bestLocale);
            	priceChangeItems.add(priceChangeItem);                
            }

        }
        catch (SQLException e)
        {
        	logger.error(e);
            throw new DataException(1, "failed to find price change items." +
                    " PirceChangeId = " + priceChangeId + ", StoreId = " + storeId + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            // close connection
            getDBConnectionManager().close(conn, ps1, rs1);
        }
        return priceChangeItems;
    }
 
    public PriceChangeItem getItemById(String storeId, int priceChangeId, String itemId, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        // Stays null when the item is not found.
        PriceChangeItem priceChangeItem = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            String findItemSQL = getFindItemByIdSQL();
            // Uses the same debug label as the all-items query.
            logger.debug("FIND_ALL_ITEMS_BY_ID " + findItemSQL);
           
            conn = getDBConnectionManager().getConnection(); 
            ps = conn.prepareStatement(findItemSQL);
            
            // price change ID
            ps.setInt(1, priceChangeId);
            
            // store ID
            ps.setString(2, storeId);

			// set the locale
			ps.setString(3, bestLocale.toString());
			
			ps.setString(4, itemId);

			rs = ps.executeQuery();
            
            // grab results
            if (rs.next())
            {            	            	
            	priceChangeItem = getPriceChangeItem(rs, bestLocale);                
            }
        }
        catch (SQLException e)
        {
        	logger.error(e);
            throw new DataException(1, "failed to find price change items." +
                    " PirceChangeId = " + priceChangeId + ", StoreId = " + storeId + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            // close connection
            getDBConnectionManager().close(conn, ps, rs);
        }
        return priceChangeItem;
    }
    
    /**
     * Returns a Price Change Header domain object from the supplied ResultSet. 
     * The result set is assumed to have the columns that make up the LOAD_HEADER_COLUMNS constant.
     * @param rs result set pointing to a price change to be hydrated
     * @param lcl locale of the price change
     * @return PriceChangeHeader Object
     */
    protected PriceChangeHeader getPriceChangeHeader(ResultSet rs, Locale lcl) throws SQLException
    {
    	PriceChangeHeader header = new PriceChangeHeader(lcl);
    	getPriceChangeHeader(header, rs, lcl);
    	return header;
    }
    
    /**
     * Sets the header on an existing PriceChangeHeader or subclass object.
     * The result set is assumed to have the columns that make up the LOAD_HEADER_COLUMNS constant.
     * @param header object to hydrate
     * @param rs result set pointing to a price change to be hydrated
     * @param lcl locale of the price change
     * @throws SQLException 
     */
    protected void getPriceChangeHeader(PriceChangeHeader header, ResultSet rs, Locale lcl) throws SQLException
    {
    	// Columns are read by bare name. This relies on each name appearing only once in
    	// LOAD_HEADER_COLUMNS or LOAD_COLUMNS.
    	header.setId(rs.getInt (PriceChangeDAOSQLIfc.EVENT_I8_COLUMNS.EVENTID));

		header.setStoreId(rs.getString (PriceChangeDAOSQLIfc.EVENT_I8_COLUMNS.RETAILSTOREID));

		// Store ID and event ID must be set before this line because the long ID is built from
		// them.
		header.setLongId(PricingUtility.getLongId(header.getStoreId(), header.getId()));

		header.setName(rs.getString (PriceChangeDAOSQLIfc.EVENT_I8_COLUMNS.NAME));
		
		header.setDescription(rs.getString(PriceChangeDAOSQLIfc.EVENT_I8_COLUMNS.DESCRIPTION));
		
		header.setEffectiveDate(getDBUtils().getDateFromResultSet(rs,PriceChangeDAOSQLIfc.EVENT_COLUMNS.PLANSTARTDATE));
      
		header.setExpirationDate(getDBUtils().getDateFromResultSet(rs,PriceChangeDAOSQLIfc.EVENT_COLUMNS.PLANENDDATE));
		
    	header.setStatus(rs.getString(PriceChangeDAOSQLIfc.EVENT_COLUMNS.STATUSCODE));
    	
		// The type comes from the price maintenance row's TY_PRC_MNT, while searches filter on
		// CO_EV.TY_EV.
		String typeCode = rs.getString(PriceChangeDAOSQLIfc.ITEM_PRICE_MAINTENANCE_COLUMNS.TYPECODE);
		header.setType(EventType.getTypeFromDescriptor(typeCode));		
    }
    
    
    /**
     * Returns a Price Change domain object from the supplied ResultSet. 
     * The result set is assumed to have the columns that make up the LOAD_COLUMNS constant.
     * @param rs result set pointing to a price change to be hydrated
     * @param lcl locale of the price change
     * @return PriceChange Object
     */
    protected PriceChange getPriceChange(ResultSet rs, Locale lcl) throws SQLException
    {
    	PriceChange priceChange = new PriceChange(lcl);
		// The overload fills the PriceChange in place, so header fields are read the same way for
		// both result types.
		getPriceChangeHeader(priceChange, rs, lcl);
		// JDBC getInt returns 0 for SQL NULL, so a missing priority or pricing group becomes 0.
		priceChange.setPriority(rs.getInt(PriceChangeDAOSQLIfc.ITEM_PRICE_MAINTENANCE_COLUMNS.EVENTPRIORITY));
		priceChange.setPriceLastDigit(rs.getString(PriceChangeDAOSQLIfc.ITEM_PRICE_MAINTENANCE_COLUMNS.PRICELASTDIGIT));
		priceChange.setTemplateId(rs.getString(PriceChangeDAOSQLIfc.ITEM_PRICE_MAINTENANCE_COLUMNS.TEMPLATEID));
		priceChange.setPricingGroupID(rs.getInt(PriceChangeDAOSQLIfc.ITEM_PRICE_MAINTENANCE_COLUMNS.PRICINGGROUPID));     
		return priceChange;
    }
    
    /**
     * Returns a Price Change Item domain object from the supplied ResultSet. 
     * The result set is assumed to have the columns that make up the LOAD_ITEM_COLUMNS constant.
     * @param rs result set pointing to an item to be hydrated
     * @param locale locale of the item
     * @return PriceChangeItem Object
     */
    protected PriceChangeItem getPriceChangeItem(ResultSet rs, Locale locale) throws SQLException
    {
    	PriceChangeItem priceChangeItem = new PriceChangeItem(locale);
    	priceChangeItem.setItemId(rs.getString(PriceChangeDAOSQLIfc.ITEM_I8_COLUMNS.ITEMID));
    	priceChangeItem.setItemDescription(rs.getString(PriceChangeDAOSQLIfc.ITEM_I8_COLUMNS.ITEMDESCRIPTION));
    	return priceChangeItem;
    }

    
    /**
     * Return the SQL fragment to qualify the search criteria.
     * @param criteria search criteria for price changes
     * @return SQL Fragment that can be added to a qualifier clause 
     * e.g. " AND CO_EV.ID_STR_RT = ?"
     */
    protected String getSearchCriteriaQualifiers(PriceChangeSearchCriteria criteria)
    {
        // Every fragment starts with " AND " so it can follow the fixed join conditions directly.
        // Any filter added here needs a matching bind, in the same position, in
        // setSearchCriteriaParameters.
        StringBuilder sql = new StringBuilder();
        
        //Search by ID
        if (criteria.getId() != null && criteria.getId().trim().length() !=0 && !NULL_EVENT_ID_STRING.equals(criteria.getId()))
        {
        	sql.append(" AND ").append(PriceChangeDAOSQLIfc.EVENT_TABLE).append(".").
            append(PriceChangeDAOSQLIfc.EVENT_COLUMNS.EVENTID).append(" = ?");
        }
                
        //Search by StoreId
        if (criteria.getStoreId() != null && criteria.getStoreId().trim().length() !=0)
        {
        	sql.append(" AND ").append(PriceChangeDAOSQLIfc.EVENT_TABLE).append(".").
            append(PriceChangeDAOSQLIfc.EVENT_COLUMNS.RETAILSTOREID).append(" = ?");
        }
        
        //Search by Name
        if (criteria.getName() != null && criteria.getName().trim().length() !=0)
        {
        	// Case-insensitive contains match. The column is upper-cased in SQL and the bound
        	// value in Java.
        	sql.append(" AND ").append("UPPER(").append(PriceChangeDAOSQLIfc.EVENT_I8_TABLE).append(".").
            append(PriceChangeDAOSQLIfc.EVENT_I8_COLUMNS.NAME).append(")").append(" like ?");
        }
        
        //Search by Type
        if (criteria.getType() != null)
        {
        	sql.append(" AND ").append(PriceChangeDAOSQLIfc.EVENT_TABLE).append(".").
            append(PriceChangeDAOSQLIfc.EVENT_COLUMNS.TYPECODE).append(" = ?");
        }
        
		// start date
		if (criteria.getStartDateLaterThan() != null)
		{
			sql.append(" AND ").append(PriceChangeDAOSQLIfc.EVENT_TABLE).append(".").
			append(PriceChangeDAOSQLIfc.EVENT_COLUMNS.PLANSTARTDATE).append(" >= ?");
		}

		if (criteria.getStartDateBefore() != null)
		{
			sql.append(" AND ").append(PriceChangeDAOSQLIfc.EVENT_TABLE).append(".").
			append(PriceChangeDAOSQLIfc.EVENT_COLUMNS.PLANSTARTDATE).append(" <= ?");
		}
        
        return sql.toString();
    }
    
    
    /**
     * Set search criteria parameters on the prepared statement.
     * 
     * @param parameterIndex starting index for which to set parameters
     * @param ps prepared statement on which to set parameters
     * @param criteria search criteria containing filter parameters
     * @return int to reflect the ending parameter index 
     */
    protected int setSearchCriteriaParameters(int parameterIndex, PreparedStatement ps, PriceChangeSearchCriteria criteria) throws SQLException
    {        
    	//Search by ID
        if (criteria.getId() != null && criteria.getId().trim().length() > 0 && !NULL_EVENT_ID_STRING.equals(criteria.getId()))
        {
            // Bound as text. After adjustSearchCriteria the value is always a decimal integer
            // string.
            ps.setString(parameterIndex++, criteria.getId());
        }
        
      //Search by Store ID
        if (criteria.getStoreId() != null && criteria.getStoreId().trim().length() > 0)
        {
            ps.setString(parameterIndex++, criteria.getStoreId());
        }
        
        //Search by Name
        if (criteria.getName() != null && criteria.getName().trim().length() > 0)
        {
            // Upper-cased with the criteria's locale and wrapped in "%", so "sale" matches
            // "%SALE%". Any "%" or "_" the user types also acts as a wildcard.
            ps.setString(parameterIndex++, "%" + criteria.getName().toUpperCase(criteria.getLocale()) + "%");
        }
        
      //Search by Type
        if (criteria.getType() != null)
        {
            ps.setString(parameterIndex++, criteria.getType().toString());
        }
        
        // set start date later than
        if (criteria.getStartDateLaterThan() != null)
        {
            getDBUtils().preparedStatementSetDate(ps, parameterIndex++, criteria.getStartDateLaterThan());
        }
        // set start date before
        if (criteria.getStartDateBefore() != null)
        {
            getDBUtils().preparedStatementSetDate(ps, parameterIndex++, criteria.getStartDateBefore());
        }
        
        // The returned index is one past the last marker bound, so further parameters can follow.
        return parameterIndex;
    }    
    
    
    /**
     * Modifies the PriceChangeId on the search criteria based on the format:
     * 
     * 00001001 = longID 
     * 
     * 00001 = storeID
     * 001 = eventID
     * 
     * If the criteria has no store ID, it is taken from the long ID. If the store part of the
     * long ID does not match the store ID on the criteria, the event ID is set to 0. If the
     * event part is not numeric, or the long ID holds no event part, the event ID is set to
     * NULL_EVENT_ID.
     * 
     * @param criteria
     */
    protected static void adjustSearchCriteria(PriceChangeSearchCriteria criteria)
    {
        // Stays -1 unless an event part is parsed or a store mismatch forces 0. A null criteria ID
        // also ends as "-1".
        int id = NULL_EVENT_ID;
        String longId = criteria.getId();
        String storeId = criteria.getStoreId();
        
		logger.debug(" the id before adjustment :" + longId);
        if (longId != null)
        {
            // A long ID of at most 5 characters is treated as a store ID only. For example,
            // "00001" with no store ID sets the store to "00001" and the ID to -1.
            if (longId.length() <= STORE_ID_LENGTH)
            {
            	
                if (storeId == null)
                {
                    storeId = longId;
                }
                else
                {
                	// With a store ID given, the short ID must be its prefix or the ID becomes 0.
                	// An empty long ID is a prefix of any store, so the ID stays -1.
                	if(!storeId.startsWith(longId))
                	{
                		id = 0;
                	}                   
                }
            }
            else
            {
                // there is some storeId in the long id
                try
                {
                    // For "00001001", the event part "001" parses to 1.
                    id = new Integer (longId.substring(STORE_ID_LENGTH));
                    logger.debug("the event id if greater than 5 length :"+id);
                }
                catch (NumberFormatException nfe)
                {
					logger.debug(" it enters here "+id);
                    // A non-numeric event part, such as "00001AB", gives -1, so the ID filter is
                    // dropped.
                    id = NULL_EVENT_ID;
                }
                if (storeId == null)
                {
                    storeId = longId.substring(0,STORE_ID_LENGTH);
                    logger.debug(" the storeId : " + storeId);
                }
                else
                {
                	// For "00001001" with criteria store "00002", the store part does not match,
                	// so the ID becomes 0 and the filter remains.
                	if(!storeId.startsWith(longId.substring(0,STORE_ID_LENGTH)))
                	{
						logger.debug(" in the store id Comparison :"+id);
                		id = 0;
                	}                   
                }
            }
        }
        logger.debug(" the eventID is :"+id);
        criteria.setStoreId(storeId);
        // After this the criteria ID is always a numeric string, which the qualifier checks
        // compare against "-1".
        criteria.setId(new Integer(id).toString());
    }
    
    protected abstract String getFindByIdSQL();

    protected abstract String getFindBySearchSQL();

    protected abstract String getFindAllItemsByPriceChangeSQL();
    
    protected abstract String getFindItemByIdSQL();
}
