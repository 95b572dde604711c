package oracle.retail.stores.persistence.dao.store;

import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * Data access object for store regions.
 */
public interface StoreRegionFacadeIfc extends BasicDAOIfc
{
    /** Spring bean ID for this interface */
    public static final String DAO_BEAN_KEY = "persistence_StoreRegionDAO";
    
    /**
     * Get store region by district name loaced in specified locale.
     *
     * @param name of strore district name
     * @param locale locale to located parties names for
     * @return store district with specified name in specified locale
     * @throws DataException reports error encounter during operation execution
     */
    public StoreRegion getByDistrictName(String name, Locale locale) 
        throws DataException;
}
