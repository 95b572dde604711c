package oracle.retail.stores.persistence.dao.store;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * This is Data access object for store hierarchy.
 */
public interface StoreHierarchyFacadeIfc extends BasicDAOIfc
{
    /** Spring bean ID for this interface */
    public static final String DAO_BEAN_KEY = "persistence_StoreHierarchyDAO";

    /**
     * Retrieve a store hierarchy by its ID. Returned store hierarchy's name will be in the 
     * specified locale.
     *
     * @param id store hierarchy ID to load store hierarchy for
     * @param locale locale to located parties names for
     * @return store hierarchy with specified id in specified locale
     * @throws DataException reports error encounter during operation execution
     */
    public StoreHierarchy getById(int id, Locale locale)
        throws DataException;   
    
    /**
     * Retrieve a collection of all store hierarchies defined in a system.
     * Returned store hierarchies names will be in specified locale.
     *
     * @param locale locale to located parties names for
     * @return list of all store hierarchies
     * @throws DataException reports error encounter during operation execution
     */
    public Collection<StoreHierarchy> getAll(Locale locale)
        throws DataException;   
}
