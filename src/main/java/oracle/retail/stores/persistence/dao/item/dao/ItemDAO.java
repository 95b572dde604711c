/*
 * Reads items from the database for a locale and answers whether a POS department has items.
 * Lookups by item ID and by department map the requested locale through LocaleMap, bind it around
 * the key as each statement expects, and build full Item objects with getItem. getItem also
 * attaches the department and pulls merchandise classifications through a second DAO made from a
 * lazily looked-up factory. The ID-only department query and the count query bind only the
 * department ID. Every query takes a connection from the shared manager, closes it in finally, and
 * rethrows SQL failures as DataException.
 */
package oracle.retail.stores.persistence.dao.item.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.common.context.BeanLocator;
import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.item.Item;
import oracle.retail.stores.persistence.dao.item.ItemFacadeIfc;
import oracle.retail.stores.persistence.dao.item.ItemMerchClassificationFacadeIfc;
import oracle.retail.stores.persistence.dao.posdept.PosDept;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * DAO for the database item repository
 */
public class ItemDAO extends AbstractBasicDAO implements ItemFacadeIfc, ItemDAOSQLIfc, DAOFactoryIfc
{
   /**
    * Logger
    */
   private static final Logger logger = Logger.getLogger(ItemDAO.class);

   /** Instantiated in getItemMerchClassificationDAO. */
   private DAOFactoryIfc itemMerchClassificationDAOFactory;

   public ItemDAO()
   {
   }

   /**
    * Constructor
    * 
    * @param dbConnectionManager
    *           A database connection manager.
    */
   protected ItemDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
   {
      super(dbConnectionManager, dbUtils);
   }

   /*
    * (non-Javadoc)
    * 
    * @see oracle.retail.stores.persistence.dao.item.ItemFacadeIfc#getById(java.lang.String, java.util.Locale)
    */
   @Override
   public Item getById(String itemId, Locale lcl) throws DataException
   {
       // The best-match locale feeds every locale binding and is stored on the built Item and its
       // PosDept.
       Locale bestLocale = LocaleMap.getBestMatch(lcl);
       Item item = null;
       ResultSet rs = null;
       Connection conn = null;
       PreparedStatement ps = null;
  	try
  	{
  	    logger.debug("LOAD_ITEM_BY_ID " + LOAD_ITEM_BY_ID);
  	    conn = getDBConnectionManager().getConnection();	
  	    ps = conn.prepareStatement(LOAD_ITEM_BY_ID);
  	    // LOAD_ITEM_BY_ID takes four parameters: the locale string in positions one, two and four
  	    // and the item ID in position three, so the positions must stay in step with that
  	    // statement.
  	    ps.setString(1, bestLocale.toString());
            ps.setString(2, bestLocale.toString());
            ps.setString(3, itemId);
            ps.setString(4, bestLocale.toString());
            rs = ps.executeQuery();
            // Only the first row becomes the result; with no matching row the method returns null
            // rather than throwing.
            if (rs.next())
            {
                item = getItem(rs, bestLocale);
            }
	}
	catch (SQLException e)
	{
	    logger.error(e);
	    throw new DataException(1, "failed to load item. ItemId = " + itemId + 
	                            ", locale = " + bestLocale.toString(), e);
	}
	finally
	{
	    // Runs on success and on failure alike, so resources are released even when the
	    // SQLException is rethrown.
	    getDBConnectionManager().close(conn, ps, rs);
	}

        return item;
  }
     
    /* (non-Javadoc)
     * @see 
     *   oracle.retail.stores.persistence.dao.item.ItemFacadeIfc#getByPosDepartment(java.lang.String, java.util.Locale)
     */
    @Override
    public Collection<Item> getByPosDepartment(String posDeptId, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);            
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        List<Item> items = new ArrayList<Item>();

        try
        {
            logger.debug("LOAD_ITEMS_BY_DEPT_ID " + LOAD_ITEMS_BY_DEPT_ID);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(LOAD_ITEMS_BY_DEPT_ID);
            // Same binding pattern as getById, with the department ID taking the third position.
            ps.setString(1, bestLocale.toString());
            ps.setString(2, bestLocale.toString());
            ps.setString(3, posDeptId);
            ps.setString(4, bestLocale.toString());
            rs = ps.executeQuery();

            while(rs.next())
            {
                items.add(getItem(rs, bestLocale));
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to load item. posDeptId = " + posDeptId + 
                                    ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        // An empty list is returned when the department has no matching rows.
        return items;    
    }
    
    /* 
     * @see oracle.retail.stores.persistence.dao.item.ItemFacadeIfc#getItemIDsByPosDepartment
     */
    @Override
    public Collection<Item> getItemIDsByPosDepartment(String posDeptId, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);            
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        List<Item> items = new ArrayList<Item>();

        try
        {
            logger.debug("LOAD_ONLY_ITEM_IDS_BY_DEPT_ID " + LOAD_ONLY_ITEM_IDS_BY_DEPT_ID);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(LOAD_ONLY_ITEM_IDS_BY_DEPT_ID);
            // This query binds only the department ID, so the database applies no locale filter;
            // the matched locale is just attached to each Item.
            ps.setString(1, posDeptId);
            rs = ps.executeQuery();

            while(rs.next())
            {
                // Each Item carries nothing but its ID and locale; callers needing descriptions,
                // flags or the department must use getByPosDepartment.
                items.add(getItemIDs(rs, bestLocale));
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to load item. posDeptId = " + posDeptId, e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return items;    
        
    }
    
    /* (non-Javadoc)
     * @see 
     *   oracle.retail.stores.persistence.dao.item.ItemFacadeIfc#isDeptHavingItems(java.lang.String)
     */
    @Override
    public Boolean isDeptHavingItems(String posDeptId) throws DataException
    {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
    try
        {
            logger.debug("IS DEPT HAVING ITEMS ASSOCIATED " + IS_DEPT_HAVING_ITEMS_ASSOCIATED);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(IS_DEPT_HAVING_ITEMS_ASSOCIATED);
            ps.setString(1, posDeptId);
            rs = ps.executeQuery();
            // The count is read as text from ITM_COUNT and parsed: a positive count gives TRUE,
            // while zero or no row at all falls through to FALSE. A null or non-numeric value
            // makes Integer.parseInt throw NumberFormatException, which the SQLException handler
            // does not catch.
            if(rs.next())
            {             
                int itemCount = Integer.parseInt(rs.getString("ITM_COUNT"));
                if(itemCount > 0)
                {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to load item. posDeptId = " + posDeptId, e);
        }
        finally
        {
            // The finally still runs after either return, so resources are closed for both
            // answers.
            getDBConnectionManager().close(conn, ps, rs);
        }      
    }

    /**
     * Populate the Item object from a result set
     */
    protected Item getItem(ResultSet rs, Locale lcl) throws SQLException
    {
            // Columns are read by label, so every statement whose rows go through here must expose
            // all of them, including the department name NM_DPT_POS.
            Item item =  new Item(rs.getString("ID_ITM"), lcl);     
            item.setDescription(rs.getString("DE_ITM_SHRT"));
            item.setLongDescription(rs.getString("DE_ITM"));        
            item.setDepartment(rs.getString("ID_DPT_POS"));
            item.setType(rs.getString("TY_ITM"));
            item.setProductItemID(rs.getString("ID_ITM_PDT"));            
            item.setTaxable(rs.getBoolean("LU_EXM_TX"));           
            item.setTaxGroupID(rs.getInt("ID_GP_TX"));
            item.setDiscountable(rs.getBoolean("FL_ITM_DSC"));
            item.setDamageDiscountable(rs.getBoolean("FL_ITM_DSC_DMG"));
            item.setAuthorizedForSale(rs.getBoolean("FL_AZN_FR_SLS"));       
            item.setRegistryEligible(rs.getBoolean("FL_ITM_RGSTRY"));
            item.setActivationRequired(rs.getBoolean("FL_ACTVN_RQ"));   
            item.setSizeRequired(rs.getBoolean("FL_ITM_SZ_REQ"));
            // The classification lookup runs once per row through a newly created classification
            // DAO; a DataException is logged and the item is still returned, just without
            // classifications set.
            try
            {
                item.setMerchandiseClassifications(getItemMerchClassificationDAO().getClassifications(item.getItemID()));
            } 
            catch (DataException e) 
            {
                logger.error("Error getting classifications.", e);
            }
            item.setKitCode(getDBUtils().getSafeNull(rs.getString("LU_KT_ST")));
            item.setMerchandiseHierarchyCode(getDBUtils().getSafeNull(rs.getString("ID_MRHRC_GP")));
            item.setMerchandiseHierarchyLevel(getDBUtils().getSafeNull(rs.getString("LU_HRC_MR_LV")));
            item.setManufacturer(getDBUtils().getSafeNull(rs.getString("NM_MF")));                   
            item.setManufacturerID(rs.getInt("ID_MF"));                
            // The PosDept is built from the same ID_DPT_POS value already stored through
            // setDepartment, paired with the matched locale and the department name.
            PosDept posDept = new PosDept(rs.getString("ID_DPT_POS"), lcl);
            posDept.setPosDepartmentName(rs.getString("NM_DPT_POS"));
            item.setPosDept(posDept);  
            return item;
    }
    
    
    /**
     * Populate an Item object holding only the item ID from a result set
     */
    protected Item getItemIDs(ResultSet rs, Locale lcl) throws SQLException
    {
            Item item =  new Item(rs.getString("ID_ITM"), lcl);     
            return item;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see oracle.retail.stores.persistence.utility.DAOFactoryIfc#createDAO(oracle.retail.stores.persistence.utility.
     * DBConnectionManagerIfc, oracle.retail.stores.persistence.utility.BasicDBUtilsIfc)
     */
    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        // Returns a fresh DAO bound to the given manager and utilities; the cached classification
        // factory is not carried over, so the new instance looks it up again on first use.
        return (new ItemDAO(dbConnectionManager, dbUtils));
    }
    
    /**
     * @return an ItemMerchClassificationFacadeIfc implementation
     */
    private ItemMerchClassificationFacadeIfc getItemMerchClassificationDAO()
    {
        // The factory is fetched from BeanLocator on first use and cached in the field, so later
        // items reuse it; each call still asks it for a new DAO bound to this instance's
        // connection manager and utilities.
        if ( this.itemMerchClassificationDAOFactory == null )
        {
            this.itemMerchClassificationDAOFactory = (DAOFactoryIfc) BeanLocator
                    .getPersistenceBean(ItemMerchClassificationFacadeIfc.DAO_BEAN_KEY);
        }
        
        ItemMerchClassificationFacadeIfc facade = null;
        try
        {
            facade = (ItemMerchClassificationFacadeIfc) this.itemMerchClassificationDAOFactory.createDAO(
                    getDBConnectionManager(), getDBUtils());
        }
        catch (Exception e)
        {
            // A failure while creating the DAO is only logged, so null is returned in that case.
            logger.error("Error getting ItemMerchClassificationDAO.", e);
        }

        return facade;
    }
}
