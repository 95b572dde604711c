package oracle.retail.stores.persistence.dao.store;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * Data access object for store groups.
 */
public interface StoreGroupFacadeIfc extends BasicDAOIfc
{
    /** Spring bean ID for this interface */
    public static final String DAO_BEAN_KEY = "persistence_StoreGroupDAO";
    
    /**
     * Retrieve a store group by the store group ID in specified hierarchy. Returned store
     * group's name will be in the specified locale.
     *
     * @param id store group id to load store group for
     * @param hierarchy hierarchy to located store group in
     * @param locale locale to located parties names for
     * @return store group with specified id in specified locale and hierarchy
     * @throws DataException reports error encounter during operation execution
     */
    public StoreGroup getByIdInHierarchy(String id, int hierarchy, Locale locale)
        throws DataException;   
    
    /**
     * Retrieve a collection of store groups by specified IDs in specified hierarchy. 
     * Returned store groups will be in the specified locale.
     *
     * @param ids store group id to load store group for
     * @param hierarchy hierarchy to located store group in
     * @param locale locale to located parties names for
     * @return store groups with specified ids in specified locale and hierarchy
     * @throws DataException reports error encounter during operation execution
     */
    public Collection<StoreGroup> getByIdsInHierarchy(Collection<String> ids, int hierarchy, Locale locale)
        throws DataException; 
    
    /**
     * Retrieve a store group by name. Returned store group's name will be in the 
     * specified locale.
     *
     * @param name store group name
     * @param locale locale to located parties names for
     * @return store group with specified id in specified locale
     * @throws DataException reports error encounter during operation execution
     */
    public StoreGroup getByName(String name, Locale locale)
        throws DataException;
    
    /**
     * Retrieve a collection of all store groups belonging to specified hierarchy.
     *
     * @param hierarchy hierarchy to retrieve store groups from
     * @param locale locale to located parties names for
     * @return list of all store groups from specified hierarchy
     * @throws DataException reports error encounter during operation execution
     */
    public Collection<StoreHierarchyGroupNode> getAllInHierarchy(int hierarchy, Locale locale)
        throws DataException;
    
    /**
     * Retrieve store parent's group in the specified hierarchy.
     *
     * @param storeId store id to retrieve parent group for
     * @param hierarchy hierarchy in which trying to retrieve parent group
     * @param locale locale to located parties names for
     * @return store group which is a parent
     * @throws DataException reports error encounter during operation execution
     */
    public StoreGroup getStoreParentGroup(String storeId, int hierarchy, Locale locale) 
        throws DataException;
    
    /**
     * Retrieve a parent of specified store group in specified hierarchy.
     *
     * @param groupId group id which parent to be retrieved
     * @param hierarchy hierarchy in which to retrieve parent group.
     * @param locale locale to located parties names for
     * @return store group which is a parent
     * @throws DataException reports error encounter during operation execution
     */
    public StoreGroup getParentGroup(String groupId, int hierarchy, Locale locale) 
        throws DataException;
    
    /**
     * Retrieve a number of stores in a store group in specified hierarchy.
     * 
     * @param groupId group id for which to return store count for
     * @param hierarchy hierarchy in which to count the stores
     * @return number of stores in a store group
     * @throws DataException reports error encounter during operation execution
     */
    public int getStoreCountInGroup(String groupId, int hierarchy)
        throws DataException;
    
    /**
     * Retrieve the head group for the specified hierarchy.
     * 
     * @param hierarchy hierarchy for which to retrieve head group for
     * @param locale locale to located parties names for
     * @return head group for the specified hierarchy
     * @throws DataException reports error encounter during operation execution
     */
    public StoreGroup getHeadInHierarchy(int hierarchy, Locale locale)
        throws DataException;
   
    /**
     * Persist new store group in specified hierarchy. If store group has children stores they are
     * added to store group, if any stores specified do not exist exception is thrown.
     * 
     * @param group store group to persist
     * @return created store group 
     * @throws StoreGroupNameNotUniqueException store group name is not unique
     * @throws RetailStoreNotFoundException retail store not found.
     * @throws DataException reports error encounter during operation execution
     */
    public StoreGroup persist(StoreHierarchyGroupNode group)
        throws StoreGroupNameNotUniqueException, RetailStoreNotFoundException, DataException;
    
    /**
     * Remove store group.
     * 
     * @param groupId group id to remove
     * @throws DataException reports error encounter during operation execution
     */
    public void remove(String groupId)
        throws DataException;
    
    /**
     * Add store to store group in specified hierarchy.
     *
     * @param storeId identifier of store to persist or move
     * @param groupId identifier of group in which to move store
     * @param hierarchy hierarchy in which to add the store
     * @throws RetailStoreNotFoundException retail store is not found
     * @throws DataException reports error encounter during operation execution
     */
    public void addStoreToStoreGroup(String storeId, String groupId, int hierarchy)
        throws RetailStoreNotFoundException, DataException;
    
    /**
     * Remove store from store group in specified hierarchy.
     *
     * @param storeId identifier of store to move
     * @param groupId identifier of group from which to remove the store
     * @param hierarchy hierarchy in which to remove the store
     * @throws DataException reports error encounter during operation execution
     */
    public void removeStoreFromStoreGroup(String storeId, String groupId, int hierarchy)
        throws DataException;
    
    /**
     * Get localized names for specified store group.
     *
     * @param id store group id for which retrieve localize names
     * @return localize names, i.e. list of &lt;locale, localized name&gt; pairs
     * @throws DataException reports error encounter during operation execution
     */
    public List<StoreGroupI8> getAllLocalizedNames(String id)
        throws DataException;
        
    /**
     * Save a store group from an import.
     *
     * @param storeGroup store group
     * @param storeIDs ids of the stores to link to the store group
     * @throws DataException reports error encounter during operation execution
     */
    public void persistStoreGroupFromImport(StoreGroup storeGroup, List<String> storeIDs)
        throws DataException;
    
    /**
     * Retrieve a collection of all the parent group ids of the specified store.
     *
     * @param id store id to load parents for
     * @return the parent ids collection
     * @throws DataException reports error encounter during operation execution
     */
    public Collection<String> getStoreParentIds(String id)
            throws DataException;
}
