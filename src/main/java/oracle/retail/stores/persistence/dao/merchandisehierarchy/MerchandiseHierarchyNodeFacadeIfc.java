package oracle.retail.stores.persistence.dao.merchandisehierarchy;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * This interface forms the facade to handle general 
 * requests related to the Merchandise Hierarchy.  
 *
 */
public interface MerchandiseHierarchyNodeFacadeIfc extends BasicDAOIfc
{
    /**
     * Bean key
     */
    static final String DAO_BEAN_KEY = "persistence_MerchandiseHierarchyNodeDAO";

    /**
     * Returns all MerchandiseHierarchy nodes for the function Id and Locale. 
     * 
     * @param functionId hierarchy function id
     * @param lcl the locale
     * @return Collection of MerchandiseHierarchyNode
     * @throws DataException
     */    
    public Collection<MerchandiseHierarchyNode> getAllInHierarchy(int functionId, Locale lcl)throws DataException;
    
    /**
     * Returns a MerchandiseHierarchy node by group Id. 
     * 
     * @param groupID hierarchy group id
     * @param functionId hierarchy function id
     * @param lcl the locale
     * @return MerchandiseHierarchyNode
     * @throws DataException
     */    
    public MerchandiseHierarchyNode getByIdInHierarchy(String groupID, int functionId, Locale lcl)throws DataException;
    
    /**
     * Returns the head of the merchandise hierarchy. 
     * 
     * @param functionId hierarchy function id
     * @param lcl the locale
     * @return MerchandiseHierarchyNode
     * @throws DataException
     */    
    public MerchandiseHierarchyNode getHeadInHierarchy(int functionId, Locale lcl)throws DataException;
    
    /**
     * Returns all item parents. 
     * 
     * @param itemId item id
     * @param lcl the locale
     * @return Collection of MerchandiseHierarchyNode
     * @throws DataException
     */
    public Collection<MerchandiseHierarchyNode> getItemParents(String itemId, Locale lcl) throws DataException;
    /**
     * Returns an merchandise hierarchy parent.
     * @param functionId hierarchy function id
     * @param id
     * @param lcl
     * @return MerchandiseHierarchyNode
     * @throws DataException
     */
    public MerchandiseHierarchyNode getParent(int functionId, String id, Locale lcl) throws DataException;    
    /**
     * Returns the children of a merchandise hierarchy group. 
     * 
     * @param id 
     * @param groupId hierarchy group id
     * @param lcl the locale
     * @return Collection of child MerchandiseHierarchyNode
     * @throws DataException
     */
    public Collection<MerchandiseHierarchyNode> getChildren(int id, String groupId, Locale lcl) throws DataException;
}
