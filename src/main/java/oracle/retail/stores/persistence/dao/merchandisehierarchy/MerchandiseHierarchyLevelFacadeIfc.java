package oracle.retail.stores.persistence.dao.merchandisehierarchy;

import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * This interface forms the facade to handle general 
 * requests related to the Merchandise Hierarchy.  
 *
 */
public interface MerchandiseHierarchyLevelFacadeIfc extends BasicDAOIfc
{
    /**
     * Bean key
     */
    static final String DAO_BEAN_KEY = "persistence_MerchandiseHierarchyLevelDAO";

    /**
     * Returns the MerchandiseHierarchy Level object for the function Id, Id and Locale. 
     * 
     * @param levelId level id
     * @param functionId function id
     * @param lcl the locale
     * @return MerchandiseHierarchy Level
     * @throws DataException
     */    
    public MerchandiseHierarchyLevel getById(int levelId, int functionId, Locale lcl)throws DataException;
    
}
