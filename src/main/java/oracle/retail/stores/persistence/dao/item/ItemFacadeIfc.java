package oracle.retail.stores.persistence.dao.item;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * Data Access Object for item
 */
public interface ItemFacadeIfc extends BasicDAOIfc
{
    /**
     * The persistence bean name for the item DAO. Note that getItemIDsByPosDepartment is declared
     * to return Item objects, not ID strings, and that isDeptHavingItems returns a boxed Boolean
     * rather than a boolean.
     */
    public static final String DAO_BEAN_KEY = "persistence_ItemDAO";

    /**
     * Gets an item object for the given item ID and locale.
     * 
     * @param itemID
     * @param lcl
     * @return
     * @throws DataException
     */
    public Item getById(String itemID, Locale lcl) 
    throws DataException;  
    
    /**
     * Return all items that are in the specified POS Department.
     * 
     * @param posDepartmentID
     * @param lcl
     * @return
     * @throws DataException
     */
    public Collection<Item> getByPosDepartment(String posDepartmentID, Locale lcl) 
    throws DataException;
    
    /**
     * Determine whether the Department has items associated to it.
     * 
     * @param posDepartment
     * @return
     * @throws DataException
     */
     public Boolean isDeptHavingItems(String posDepartment) 
     throws DataException;     
     
     /**
      * Gets the item IDs in the specified POS Department.
      * 
      * @param posDepartmentID
      * @param lcl
      * @return
      * @throws DataException
      */
     public Collection<Item> getItemIDsByPosDepartment(String posDepartmentID, Locale lcl) 
     throws DataException;
}
