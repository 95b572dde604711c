package oracle.retail.stores.persistence.dao.store;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleRequestor;
import oracle.retail.stores.common.utility.LocalizedTextIfc;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * Data access object for retail stores.
 */
public interface RetailStoreFacadeIfc extends BasicDAOIfc
{
    /** Spring bean ID for this interface */
    public static final String DAO_BEAN_KEY = "persistence_RetailStoreDAO";
    
    /**
     * Retrieve a store by the store ID. Returned store's name will be in the specified locale.
     *
     * @param id store id to load store for
     * @param locale locale to located parties names for
     * @return store with specified id in specified locale
     * @throws DataException reports error encounter during operation execution
     */
    public RetailStore getById(String id, Locale locale) throws DataException;
    
    /**
     * Retrieve a store by the store ID. Returned store's name will be in the best
     * matching locale of those requested by the requestor specified.
     *
     * @param id store id to load store for
     * @param requestor requestor to located parties names for
     * @return store with specified id in specified locale
     * @throws DataException reports error encounter during operation execution
     */
    public RetailStore getById(String id, LocaleRequestor requestor) throws DataException;
    
    /**
     * Retrieve all stores within specified store id range.
     *
     * @param from store id range start to load stores from
     * @param to store id range end to load stores to
     * @param locale locale to located parties names for
     * @return collection of stores within specified id range
     * @throws DataException reports error encounter during operation execution
     */
    public Collection<RetailStore> getByIdRange(String from, String to, Locale locale)
        throws DataException;
    
    /**
     * Retrieves store by partyId. 
     * 
     * @param partyId party id of the store
     * @param locale locale to located parties names for
     * @return retail store
     * @throws DataException reports error encounter during operation execution
     */
    public RetailStore getByPartyId(int partyId, Locale locale)
        throws DataException;
    
    /**
     * Retrieve a store by the ID within specified hierarchy.
     *
     * @param id store id to load store for
     * @param hierarchy hierarchy to located stores in
     * @param locale locale to located parties names for
     * @return store with the specified id in specified hierarchy
     * @throws DataException reports error encounter during operation execution
     */
    public RetailStore getByIdInHierarchy(String id, int hierarchy, Locale locale)
        throws DataException;
    
    /**
     * Retrieve a collection containing all stores and their store groups in the
     * specified locale.
     *
     * @param locale locale to located parties names for
     * @return list of all stores and their store groups
     * @throws DataException reports error encounter during operation execution
     */
    public Collection<StoreGroupStoreNode> getAllStoresAndGroups(Locale locale)
        throws DataException;
    
    /**
     * Retrieve a collection of all stores belonging to specified hierarchy.
     *
     * @param hierarchy hierarchy to located stores in
     * @param locale locale to located parties names for
     * @return list of all stores from specified hierarchy
     * @throws DataException reports error encounter during operation execution
     */
    public Collection<StoreHierarchyStoreNode> getAllInHierarchy(int hierarchy, Locale locale)
        throws DataException;
    
    /**
     * Retrieve a collection of all stores belonging to specified store group in 
     * specified hierarchy.
     *
     * @param storeGroup store group to retrieve stores from
     * @param hierarchy hierarchy to located stores in
     * @param locale locale to located parties names for
     * @return list of all stores from specified hierarchy
     * @throws DataException reports error encounter during operation execution
     */
    public Collection<RetailStore> getAllInStoreGroup(String storeGroup, int hierarchy, Locale locale)
        throws DataException;
    
    /**
     * Retrieve a collection of stores for all the store groups in the set.
     *
     * @param storeGroups collection of strings that contain store group ids
     * @param hierarchy hierarchy to located stores in
     * @param locale the locale to use for the store names
     * @return a list of stores corresponding to all the store groups in the set
     * @throws DataException reports error encounter during operation execution
     */
    public Collection<RetailStore> getAllInStoreGroups(Collection<String> storeGroups, int hierarchy, Locale locale)
        throws DataException;
    
    /**
     * Get localized names for specified store.
     *
     * @param id store id for which retrieve localize names
     * @return localize names, i.e. list of &lt;locale, localized name&gt; pairs
     * @throws DataException reports error encounter during operation execution
     */
    public List<RetailStoreI8> getAllLocalizedNames(String id)
        throws DataException;
    
    /**
     * Check if store exists for the supplied store id. 
     *
     * @param storeId store id for which check 
     * @return store if exists or null
     * @throws DataException reports error encounter during operation execution
     */
    public RetailStore checkStoreExist(String storeId) 
        throws DataException;
        
    /**
     * Create retail store party.
     *
     * @param store store
     * @return created store
     * @throws DataException reports error encounter during operation execution
     */
    public RetailStore createStoreFromImport(RetailStore store)
        throws DataException;
  
    /**
     * Persist retail store i8.
     *
     * @param name localized name 
     * @param id store id for which to add resource
     * @throws DataException reports error encounter during operation execution
     */
    public void persistRetailStoreI8FromImport(LocalizedTextIfc name, String id)
        throws DataException;
}
