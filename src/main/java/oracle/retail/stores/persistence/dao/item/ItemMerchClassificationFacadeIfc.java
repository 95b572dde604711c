package oracle.retail.stores.persistence.dao.item;

import java.util.List;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * Data Access Objects for Item Merchandise Classification
 */
public interface ItemMerchClassificationFacadeIfc extends BasicDAOIfc
{
	/**
	 * The persistence bean name for this DAO. There is no update method, so replacing an item's
	 * classifications means calling deleteAllClassificationsByItemId and then insert once for each
	 * classification.
	 */
	public static final String DAO_BEAN_KEY = "persistence_itemMerchClassificationDAO";
	
	/**
	 * Gets merchandise classifications associated with an item
	 * 
	 * @param itemID
	 * @return
	 * @throws DataException
	 */
	public List<String> getClassifications(String itemID) 
	throws DataException;
	
	/**
	 * Removes all merchandise classifications associated to an item
	 * 
	 * @param itemID 
	 * @throws DataException
	 */
	public void deleteAllClassificationsByItemId(String itemID) 
	throws DataException;
	
	/**
	 * Add the merchandise classification to the item to the data store.
	 * 
	 * @param itemID 
	 * @param classification
	 * @throws DataException
	 */
	public void insert(String itemID, String classification) 
	throws DataException;
}
