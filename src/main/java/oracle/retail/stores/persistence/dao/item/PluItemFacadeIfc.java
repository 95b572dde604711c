package oracle.retail.stores.persistence.dao.item;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.utility.PagedList;

/**
 * Data access for PluItem records. Every lookup is scoped to a store ID.
 */
public interface PluItemFacadeIfc extends BasicDAOIfc
{
    /**
     * Bean name under which the PluItem DAO implementation is looked up.
     */
    String DAO_BEAN_KEY = "persistence_PluItemDAO";

    /**
     * get item pos by item number
     *
     * @param storeID
     * @param itemNumber
     * @param locale
     * @return pluItem
     */
    PluItem getByItemNumber(String storeID, String itemNumber, Locale locale, String description) throws DataException;

    /**
     * Get the Item for an itemID and itemPOSID.
     *
     * @param storeID
     * @param itemID
     * @param posItemID
     * @param locale
     * @return 
     * @throws DataException
     */
    PluItem getById(String storeID, String itemID, String posItemID, Locale locale) throws DataException;
    
    /**
     * Get the all Items for a itemPOSID.
     *
     * @param storeID
     * @param posItemID
     * @param locale
     * @return collection of items
     * @throws DataException
     */
    Collection<PluItem> getByPosItemId(String storeID, String posItemID, Locale locale) throws DataException;
    
    /**
     * Get the all Items for a itemPOSIDs.
     *
     * @param storeID
     * @param posItemIDs
     * @param locale
     * @return collection of items
     * @throws DataException
     */
    Collection<PluItem> getByPosItemIds(String storeID, String[] posItemIDs, Locale locale) throws DataException;
    
    /**
     * Get the all Items for the itemIDs.
     *
     * @param storeID
     * @param itemIDs
     * @param locale
     * @return collection of items
     * @throws DataException
     */
    Collection<PluItem> getByItemIds(String storeID, String[] itemIDs, Locale locale) throws DataException;
    
    /**
     * Which filters apply is decided by the criteria's isSearchBy checks. A '*' in a value marks a
     * wildcard match.
     */
    Collection<PluItem> search(String storeID, ItemSearchCriteria criteria) throws DataException;

    /**
     * Paged form of search, taking the same criteria.
     */
    PagedList<PluItem> search(String storeID, ItemSearchCriteria criteria, int pageNumber, int pageSize) throws DataException;

    /**
     * Counts the matches for the same criteria that search uses, for example to work out the
     * number of pages.
     */
    int countBySearch(String storeID, ItemSearchCriteria criteria) throws DataException;
}
