package oracle.retail.stores.persistence.dao.pricechange;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * Facade to access permanent or temporary price change records.
 *
 */
public interface PriceChangeFacadeIfc extends BasicDAOIfc
{
    /**
     * This method retrieves a price change given its identifier.  The locale will be 
     * used to retrieve any locale-sensitive elements (e.g. internationalized text).
     * 
     * @param storeId the store identifier
     * @param priceChangeId the id of the price change
     * @param locale the locale to return the item in
     * @return price change matching the id
     * @throws DataException if the price change cannot be retrieved
     */
    public PriceChange getById(String storeId, int priceChangeId, Locale locale) throws DataException;
    
    /**
     * This method searches price changes using a search criteria.
     * 
     * @param criteria the criteria to search for
     * @return search results
     * @throws DataException if the price change search fails
     */
    public Collection<PriceChangeHeader> search(PriceChangeSearchCriteria criteria) throws DataException;

    /**
     * Returns all price change items for the given price change id.
     *
     * @param storeId the store identifier
     * @param priceChangeId the price change identifier
     * @param locale the locale to use
     * @return collection of price change items
     * @throws DataException if a database error occurs
     */
    public Collection<PriceChangeItem> getAllItemsByPriceChangeId(String storeId, int priceChangeId, Locale locale) throws DataException;

    /**
     * This method returns a price change item given the price change id and item id.
     *
     * @param storeId the store identifier
     * @param priceChangeId the price change identifier
     * @param itemID the item id
     * @param locale the locale for any locale-sensitive elements
     * @return price change item with the given id
     * @throws DataException if a database error occurs
     */
    public PriceChangeItem getItemById(String storeId, int priceChangeId, String itemID, Locale locale) throws DataException;
}
