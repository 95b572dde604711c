package oracle.retail.stores.persistence.dao.merchandisehierarchy;

import java.util.ArrayList;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * This interface forms the facade to handle general 
 * requests related to the Merchandise Hierarchy.  
 *
 */
public interface MerchandiseHierarchyFunctionFacadeIfc extends BasicDAOIfc
{
    /**
     * Bean key
     */
    static final String DAO_BEAN_KEY = "persistence_MerchandiseHierarchyFunctionDAO";

    /**
     * Returns the MerchandiseHierarchy Function object for the Id and Locale. 
     * 
     * @param id function id
     * @param lcl the locale
     * @return MerchandiseHierarchy Function
     * @throws DataException
     */    
    public MerchandiseHierarchyFunction getById(int id, Locale lcl) throws DataException;
    
    /**
     * Returns all the merchandise hierarchy function levels associated to the locale. 
     * 
     * @param lcl
     * @return ArrayList of merchandise hierarchy functions 
     * @throws DataException
     */
    public ArrayList<MerchandiseHierarchyFunction> getAll(Locale lcl) throws DataException;
}
