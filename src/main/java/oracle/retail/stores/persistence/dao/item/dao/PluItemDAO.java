/*
 * Loads point-of-sale lookup items from the database and turns each result row into a PluItem
 * holding a nested Item and PosDept. Every public query follows the same steps: it maps the
 * caller's locale with LocaleMap, gets a connection, prepares and binds a statement, maps rows
 * with getPluItem, and closes connection, statement and result set in finally. The search methods
 * build their WHERE clause with createQuery, which relies on addToWhereClause and setBindVariables
 * walking the criteria in the same order. For each row, getItem may load image data through
 * getImageInfo on a connection of its own, and it loads merchandise classifications through a DAO
 * created from a lazily looked-up factory.
 */
package oracle.retail.stores.persistence.dao.item.dao;

import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import oracle.retail.stores.common.context.BeanLocator;
import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.item.Item;
import oracle.retail.stores.persistence.dao.item.ItemMerchClassificationFacadeIfc;
import oracle.retail.stores.persistence.dao.item.ItemSearchCriteria;
import oracle.retail.stores.persistence.dao.item.PluItem;
import oracle.retail.stores.persistence.dao.item.PluItemFacadeIfc;
import oracle.retail.stores.persistence.dao.posdept.PosDept;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;
import oracle.retail.stores.utility.PagedList;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Acts both as the item DAO and, through DAOFactoryIfc, as a factory that builds new instances
 * bound to a given connection manager and DB utilities.
 */
public class PluItemDAO extends AbstractBasicDAO implements PluItemFacadeIfc, PluItemDAOSQLIfc, DAOFactoryIfc
{

    private static final Logger logger = Logger.getLogger(PluItemDAO.class);
    /**
     * Looked up from BeanLocator on first use by getItemMerchClassificationDAO, then kept for the
     * life of this instance.
     */
    private DAOFactoryIfc itemMerchClassificationDAOFactory;

    public PluItemDAO()
    {

    }

    /**
     * Called by createDAO, so each created DAO carries the connection manager and utilities handed
     * to the factory.
     */
    protected PluItemDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }

    /**
     * Counts the rows matching the criteria for one store, using the same WHERE clause and bind
     * order as the searches. Any SQLException is logged and rethrown as a DataException.
     */
    @Override
    public int countBySearch(String storeId, ItemSearchCriteria itemSearchCriteria)
            throws DataException
    {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        int size = -1;
        try
        {
            conn = getDBConnectionManager().getConnection();

            // No ORDER BY or GROUP BY is added for the count. The FROM clause joins AS_ITM_STK as
            // the searches do, so all apply the criteria against the same joins; it leaves out the
            // paged search's CO_UOM_I8 join, which gives one row per locale and no criterion reads.
            ps = createQuery(conn, 
                    LocaleMap.getBestMatch(itemSearchCriteria.getLocale()),
                    new StringBuilder(COUNT_ALL_BY_SEARCH_CRITERIA_SQL),
                    storeId, itemSearchCriteria, false, false); 

            rs = ps.executeQuery();
            // Only the first row is read, and its first column is taken as the count.
            rs.next();
            size = rs.getInt(1);

        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to countBySearch. ", e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return size;
    }

    /**
     * Binds the mapped locale to the first three parameters, then the store, item id and POS item
     * id. Only the first returned row is mapped. The method returns null when no row matches.
     */
    @Override
    public PluItem getById(String storeId, String itemId, String posItemId, Locale lcl)
            throws DataException
    {
        PluItem pluItem = null;

        // The lookup runs with the locale returned by LocaleMap, not the caller's locale as given,
        // and that same locale is put into every PluItem built here.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try
        {
            logger.debug("LOAD_PLU_ITEM_BY_ID_SQL " + LOAD_PLU_ITEM_BY_ID_SQL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(LOAD_PLU_ITEM_BY_ID_SQL);
            
            ps.setString(1, bestLocale.toString());
            ps.setString(2, bestLocale.toString());
            ps.setString(3, bestLocale.toString());

            ps.setString(4, storeId);
            ps.setString(5, itemId);
            ps.setString(6, posItemId);

            rs = ps.executeQuery();
            if (rs.next())
            {
                pluItem = getPluItem(rs, true, bestLocale);
            }
        }
        catch (SQLException e)
        {

            logger.error(e);
            throw new DataException(1, "failed to load item. , storeId = "
                    + storeId + ", posItemId = " + posItemId + ", itemId = " + itemId
                    + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return pluItem;
    }

    @Override
    public PluItem getByItemNumber(String storeId, String number, Locale lcl, String matchFirst)
            throws DataException
    {
        // A null or empty number fails at once, before any connection is opened.
        if (StringUtils.isEmpty(number))
        {
            throw new DataException("Item Number was not provided " + number);

        }
        // The number is uppercased before it is bound, so both the query and the exact equals
        // checks below use the uppercased form.
        String itemNumber = number.toUpperCase();
        // A null or empty matchFirst, or "ID_ITM_POS" in any case, prefers the POS item id. Any
        // other value prefers the item id.
        String matchingStrategy = "ID_ITM_POS";
        if (StringUtils.isNotEmpty(matchFirst)
                && !matchFirst.equalsIgnoreCase("ID_ITM_POS"))
        {
            matchingStrategy = "ID_ITM";
        }

        PluItem pluItem = null;

        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try
        {
            String sql = LOAD_PLU_ITEM_BY_ITEM_NUMBER_SQL;
            // The store filter is added only for a non-empty storeId. Without it the lookup is not
            // limited to one store.
            if (StringUtils.isNotEmpty(storeId))
            {
                sql = sql + " AND " + "ID_IDN_PS.ID_STR_RT=?";
            }
            logger.debug("SQL " + sql);
            conn = getDBConnectionManager().getConnection();

            ps = conn.prepareStatement(sql);

            // The running index keeps the binds in step with the optional store clause: the locale
            // takes 1 to 3, the number 4 and 5, and the store 6 when present.
            int i = 0;

            i++;
            ps.setString(i, bestLocale.toString());
            i++;
            ps.setString(i, bestLocale.toString());
            i++;
            ps.setString(i, bestLocale.toString());

            i++;
            ps.setString(i, itemNumber);

            i++;
            ps.setString(i, itemNumber);


            if (StringUtils.isNotEmpty(storeId))
            {
                i++;
                ps.setString(i, storeId);
            }

            rs = ps.executeQuery();
            Collection<PluItem> pluItems = new ArrayList<PluItem>();

            // First pass: match on the preferred identifier
            while (rs.next())
            {
                PluItem pi = getPluItem(rs, true, bestLocale);

                // Rows are read until the first one whose preferred column equals the number. Rows
                // before it are kept for the second pass, and rows after it are never read.
                if (("ID_ITM".equals(matchingStrategy))
                        && (itemNumber.equals(pi.getItemID())))
                {
                    pluItem = pi;
                    break;
                }

                if (("ID_ITM_POS".equals(matchingStrategy))
                        && (itemNumber.equals(pi.getPosItemID())))
                {
                    pluItem = pi;
                    break;
                }

                pluItems.add(pi);
            }

            // Second pass: fall back to the other identifier
            if (pluItem == null)
            {
                for (Iterator<PluItem> pluItemIterator = pluItems.iterator(); pluItemIterator.hasNext();)
                {
                    PluItem pi = pluItemIterator.next();

                    if (("ID_ITM".equals(matchingStrategy))
                            && (itemNumber.equals(pi.getPosItemID())))
                    {
                        pluItem = pi;
                        break;
                    }

                    if (("ID_ITM_POS".equals(matchingStrategy))
                            && (itemNumber.equals(pi.getItemID())))
                    {
                        pluItem = pi;
                        break;
                    }
                }
            }
        }
        catch (SQLException e)
        {

            logger.error(e);
            throw new DataException(1,
                    "failed to load item. , storeId = " + storeId + ", ItemNumber = " + itemNumber
                            + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return pluItem;
    }

    /**
     * Returns every row for the store and POS item id, and an empty collection when none match.
     */
    @Override
    public Collection<PluItem> getByPosItemId(String storeId, String posItemId, Locale lcl)
            throws DataException
    {
        Collection<PluItem> pluItems = new ArrayList<PluItem>();

        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try
        {
            logger.debug("LOAD_PLU_ITEM_BY_POS_ID_SQL " + LOAD_PLU_ITEM_BY_POS_ID_SQL);

            conn = getDBConnectionManager().getConnection();

            ps = conn.prepareStatement(LOAD_PLU_ITEM_BY_POS_ID_SQL);
            
            ps.setString(1, bestLocale.toString());
            ps.setString(2, bestLocale.toString());
            ps.setString(3, bestLocale.toString());

            ps.setString(4, storeId);
            ps.setString(5, posItemId);

            rs = ps.executeQuery();
            while (rs.next())
            {
                pluItems.add(getPluItem(rs, true, bestLocale));
            }

        }
        catch (SQLException e)
        {

            logger.error(e);
            throw new DataException(1, "failed to load item. , storeId = "
                    + storeId + ", posItemId = " + posItemId + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return pluItems;
    }

    /**
     * Prepares the statement once and rebinds all five parameters for each POS item id, adding the
     * rows from every id to one collection.
     */
    @Override
    public Collection<PluItem> getByPosItemIds(String storeId, String[] posItemIds, Locale lcl)
            throws DataException
    {
        Collection<PluItem> pluItems = new ArrayList<PluItem>();

        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            String sql = LOAD_PLU_ITEM_BY_STORE_ID_AND_POS_ID_SQL;
            logger.debug("LOAD_PLU_ITEM_BY_STORE_ID_AND_POS_ID_SQL " + sql);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(sql);

            // An empty array runs no query and returns an empty collection. A repeated id adds its
            // rows again.
            for (int i = 0; i < posItemIds.length; i++)
            {
                String posItemId = posItemIds[i];
                ps.setString(1, bestLocale.toString());
                ps.setString(2, bestLocale.toString());
                ps.setString(3, bestLocale.toString());
                
                ps.setString(4, storeId);
                ps.setString(5, posItemId);

                rs = ps.executeQuery();
                while (rs.next())
                {
                    pluItems.add(getPluItem(rs, true, bestLocale));
                }

                // Each result set is closed before the next execute. The finally block still
                // receives the last one through rs.
                getDBConnectionManager().closeResultSet(rs);
            }
        }
        catch (SQLException e)
        {

            logger.error(e);
            throw new DataException(1, "failed to load plu items. , storeId = "
                    + storeId + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return pluItems;
    }

    /**
     * Same pattern as getByPosItemIds, but each id in the array is bound as an item id.
     */
    @Override
    public Collection<PluItem> getByItemIds(String storeId, String[] itemIds, Locale lcl)
                    throws DataException
    {
        Collection<PluItem> pluItems = new ArrayList<PluItem>();

        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            String sql = LOAD_PLU_ITEM_BY_STORE_ID_AND_ITEM_ID_SQL;
            logger.debug("LOAD_PLU_ITEM_BY_STORE_ID_AND_ITEM_ID_SQL " + sql);

            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(sql);

            for (int i = 0; i < itemIds.length; i++)
            {
                String itemId = itemIds[i];
                ps.setString(1, bestLocale.toString());
                ps.setString(2, bestLocale.toString());
                ps.setString(3, bestLocale.toString());
                ps.setString(4, storeId);
                ps.setString(5, itemId);

                rs = ps.executeQuery();
                while (rs.next())
                {
                    pluItems.add(getPluItem(rs, true, bestLocale));
                }

                getDBConnectionManager().closeResultSet(rs);
            }
        }
        catch (SQLException e)
        {

            logger.error(e);
            throw new DataException(1, "failed to load plu items. , storeId = "
                            + storeId + ", locale = " + bestLocale.toString(), e);

        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return pluItems;
    }

    /**
     * Unpaged search: returns every matching row, ordered by item id. The inline SELECT has three
     * locale placeholders in its joins, which createQuery fills before the store id.
     */
    @Override
    public Collection<PluItem> search(String storeId, ItemSearchCriteria itemSearchCriteria)
            throws DataException
    {
        Collection<PluItem> pluItems = new ArrayList<PluItem>();

        Locale bestLocale = LocaleMap.getBestMatch(itemSearchCriteria.getLocale());
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try
        {

            conn = getDBConnectionManager().getConnection();
            ps = createQuery(conn, bestLocale, new StringBuilder("SELECT ID_IDN_PS.ID_ITM_POS, ID_IDN_PS.ID_STR_RT, ID_IDN_PS.ID_ITM_MF_UPC, ID_IDN_PS.FL_MDFR_RT_PRC, ID_IDN_PS.FL_SPO_ITM, ID_IDN_PS.FL_KY_PRH_QTY, ID_IDN_PS.FL_RTN_PRH, ID_IDN_PS.FL_DSC_EM_ALW, ID_IDN_PS.FL_ENTR_PRC_RQ, AS_ITM_I8.ID_ITM, AS_ITM_I8.DE_ITM, AS_ITM_I8.NM_ITM, AS_ITM_I8.DE_ITM_SHRT, AS_ITM_I8.NM_BRN, AS_ITM.ID_ITM_PDT, AS_ITM.FL_ITM_DSC, AS_ITM.FL_ITM_DSC_DMG, AS_ITM.FL_ADT_ITM_PRC, AS_ITM.FL_ITM_SZ_REQ, AS_ITM.ID_DPT_POS, AS_ITM.FL_AZN_FR_SLS, AS_ITM.LU_EXM_TX, AS_ITM.LU_ITM_USG, AS_ITM.TY_ITM, AS_ITM.LU_KT_ST, AS_ITM.FL_ITM_SBST_IDN, AS_ITM.LU_CLN_ORD, AS_ITM.ID_STRC_MR, AS_ITM.ID_LN_PRC, AS_ITM.LU_SN, AS_ITM.FY, AS_ITM.LU_HRC_MR_LV, AS_ITM.LU_SBSN, AS_ITM.ID_GP_TX, AS_ITM.FL_ACTVN_RQ, AS_ITM.FL_ITM_RGSTRY, AS_ITM.ID_MRHRC_GP, AS_ITM.ID_MF, PA_MF_I8.NM_MF, ID_DPT_PS_I8.NM_DPT_POS FROM ID_IDN_PS LEFT JOIN AS_ITM  ON ID_IDN_PS.ID_ITM=AS_ITM.ID_ITM LEFT JOIN AS_ITM_STK ON ID_IDN_PS.ID_ITM = AS_ITM_STK.ID_ITM LEFT JOIN ID_DPT_PS_I8  ON AS_ITM.ID_DPT_POS=ID_DPT_PS_I8.ID_DPT_POS AND ID_DPT_PS_I8.LCL=? LEFT JOIN PA_MF_I8 ON AS_ITM.ID_MF=PA_MF_I8.ID_MF AND PA_MF_I8.LCL=? JOIN AS_ITM_I8 ON ID_IDN_PS.ID_ITM=AS_ITM_I8.ID_ITM AND AS_ITM_I8.LCL=?"), storeId, itemSearchCriteria, true, false);

            rs = ps.executeQuery();
            while (rs.next())
            {
                pluItems.add(getPluItem(rs, true, bestLocale));
            }
        }
        catch (SQLException e)
        {

            logger.error("SQL Exception: " + "Failed to load items - ", e);
            throw new DataException(1, "failed to load items.  locale = "
                    + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return pluItems;
    }

    /**
     * Paged search: skips startIndex rows, keeps up to pageSize rows, then reads the rest only to
     * count them, so the total is exact. A pageSize of zero gives an empty page that still has its
     * total.
     */
    @Override
    public PagedList<PluItem> search(String storeId, ItemSearchCriteria itemSearchCriteria, int startIndex, int pageSize)
             throws DataException
    {
        // startIndex and pageSize are passed to PagedList as given.
        PagedList<PluItem> pluItems = new PagedList<PluItem>(startIndex, pageSize);

        Locale bestLocale = LocaleMap.getBestMatch(itemSearchCriteria.getLocale());
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try
        {

            conn = getDBConnectionManager().getConnection();
            ps = createQuery(conn, bestLocale, new StringBuilder(LOAD_PLU_ITEMS_BY_FILTER_CRITERIA_SQL), storeId, itemSearchCriteria, false, false);

            rs = ps.executeQuery();

            // Skip rows before the requested page
            int i = 0;
            // When the result has no more than startIndex rows, the method returns an empty page
            // here with the total, the rows read so far. The finally block still closes the
            // statement and connection.
            while (i++ < startIndex)
            {
                if (!rs.next())
                {
                    pluItems.setTotalResultCount(i - 1);
                    return pluItems;
                }
            }

            // Collect one page and keep counting to obtain the total
            i = 0;
            // Example: startIndex 10, pageSize 5 and 23 rows. The skip loop reads rows 1 to 10,
            // this loop keeps rows 11 to 15, and i ends at 13.
            while (rs.next())
            {
                if (i < pageSize)
                {
                    pluItems.add(getPluItem(rs, true, bestLocale));
                }
                i++;
            }

            // From the example above, 13 + 10 gives a total of 23. With only 7 rows, the skip loop
            // instead returns early with a total of 8 - 1 = 7.
            pluItems.setTotalResultCount(i + startIndex);

        }
        catch (SQLException e)
        {

            logger.error(e);
            throw new DataException(1, "failed to load items.  locale = "
                    + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return pluItems;
    }

    /**
     * Maps the ID_IDN_PS columns of the current row into a PluItem, then attaches the Item built
     * by getItem from the same row. The caller must have moved rs to a valid row.
     */
    protected PluItem getPluItem(ResultSet rs, boolean loadImage, Locale lcl) throws SQLException
    {
        PluItem pluItem = new PluItem(rs.getString("ID_ITM_POS"), rs.getString("ID_ITM"),
                rs.getString("ID_STR_RT"), lcl);
        pluItem.setEmployeeDiscountEligible(getDBUtils().toBoolean(rs.getString("FL_DSC_EM_ALW")));
        pluItem.setPriceEntryRequired(getDBUtils().toBoolean(
                rs.getString("FL_ENTR_PRC_RQ")));
        pluItem.setPriceModifiable(getDBUtils().toBoolean(
                rs.getString("FL_MDFR_RT_PRC")));
        // Both stored flags mark a prohibition, so they are negated: a set quantity-prohibit flag
        // makes the quantity not modifiable, and a set return-prohibit flag makes the item not
        // return eligible.
        pluItem.setQuantityModifiable(!getDBUtils().toBoolean(
                rs.getString("FL_KY_PRH_QTY")));
        pluItem.setReturnEligible(!getDBUtils().toBoolean(
                rs.getString("FL_RTN_PRH")));
        pluItem.setSpecialOrderEligible(getDBUtils().toBoolean(
                rs.getString("FL_SPO_ITM")));
        pluItem.setUPC(rs.getString("ID_ITM_MF_UPC"));
        pluItem.setItem(getItem(rs, loadImage, lcl));
        // No price is read from this row, so unit price always comes back null from here.
        pluItem.setUnitPrice(null);

        return pluItem;
    }

    /**
     * Builds the Item from the current row. Failures while loading the image or classifications
     * are logged and the Item is still returned without them.
     */
    protected Item getItem(ResultSet rs, boolean loadImage, Locale lcl) throws SQLException
    {
        Item item = new Item(rs.getString("ID_ITM"), lcl);
        item.setDescription(rs.getString("DE_ITM_SHRT"));
        item.setLongDescription(rs.getString("DE_ITM"));
        item.setDepartment(rs.getString("ID_DPT_POS"));
        item.setType(rs.getString("TY_ITM"));
        item.setProductItemID(rs.getString("ID_ITM_PDT"));
        // Under JDBC, getBoolean returns false and getInt returns 0 for a SQL NULL, so missing
        // flag or group values read as false or 0.
        item.setTaxable(rs.getBoolean("LU_EXM_TX"));
        item.setTaxGroupID(rs.getInt("ID_GP_TX"));
        item.setDiscountable(rs.getBoolean("FL_ITM_DSC"));
        item.setDamageDiscountable(rs.getBoolean("FL_ITM_DSC_DMG"));
        item.setAuthorizedForSale(rs.getBoolean("FL_AZN_FR_SLS"));
        item.setRegistryEligible(rs.getBoolean("FL_ITM_RGSTRY"));
        item.setActivationRequired(rs.getBoolean("FL_ACTVN_RQ"));
        item.setSizeRequired(rs.getBoolean("FL_ITM_SZ_REQ"));

        item.setKitCode(getDBUtils().getSafeNull(rs.getString("LU_KT_ST")));
        item.setMerchandiseHierarchyCode(getDBUtils().getSafeNull(rs.getString("ID_MRHRC_GP")));
        item.setMerchandiseHierarchyLevel(getDBUtils().getSafeNull(rs.getString("LU_HRC_MR_LV")));
        item.setManufacturer(getDBUtils().getSafeNull(rs.getString("NM_MF")));
        // A NULL manufacturer id reads as 0 here.
        item.setManufacturerID(rs.getInt("ID_MF"));

        // The department row comes from the locale-bound department join, so NM_DPT_POS can be
        // null when no row exists for that locale.
        PosDept posDept = new PosDept(rs.getString("ID_DPT_POS"), lcl);
        posDept.setPosDepartmentName(rs.getString("NM_DPT_POS"));
        item.setPosDept(posDept);

        String itemId = rs.getString("ID_ITM");

        // The image query fails with a DataException, which is logged only at debug level, and the
        // item is kept without image data.
        try
        {
            if (loadImage)
            {
                // Runs once for each mapped row and opens a second connection while the caller's
                // connection and result set are still open.
                getImageInfo(item, itemId);
            }
        }
        catch (DataException e)
        {
            logger.debug("Data Exception" + e.getMessage());
        }

        // A new classification DAO is obtained for each item, and a DataException from it is
        // logged and skipped.
        try
        {
            item.setMerchandiseClassifications(getItemMerchClassificationDAO().getClassifications(
                    itemId));
        }
        catch (DataException e)
        {
            logger.error("Error getting classifications for item " + itemId, e);
        }

        return item;
    }

    /**
     * Loads the image location and image bytes for one item id into the given Item, using its own
     * connection. When no image row exists the Item is left unchanged.
     */
    protected void getImageInfo(Item item, String itemId) throws DataException
    {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try
        {
            logger.debug("LOAD_IMAGE_ITEMS_BY_SEARCH_CRITERIA_SQL" + LOAD_IMAGE_ITEMS_BY_SEARCH_CRITERIA_SQL);

            conn = getDBConnectionManager().getConnection();

            ps = conn.prepareStatement(LOAD_IMAGE_ITEMS_BY_SEARCH_CRITERIA_SQL);

            ps.setString(1, itemId);

            rs = ps.executeQuery();

            // Only the first image row is used.
            if (rs.next())
            {
                item.setImageLocation(rs.getString("ITM_IMG_LOC"));
                item.setImageBlob(getByteArray(rs));
            }
            else
            {
                logger.debug("Image Not Found - itemId = " + itemId);
            }

        }
        catch (SQLException e)
        {
            // This is not logged here. Its only caller here, getItem, logs it at debug level and
            // continues.
            throw new DataException(1, "Failed to load image - itemId = "
                    + itemId, e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
    }

    /**
     * Appends the store filter, the criteria conditions and the optional ORDER BY and GROUP BY to
     * the given builder, then prepares the statement and binds every value. The builder is changed
     * in place.
     */
    private PreparedStatement createQuery(Connection c, Locale bestLocale, StringBuilder query, String storeID,
            ItemSearchCriteria searchCriteria, boolean orderById, boolean groupByPosID) throws SQLException
    {
        // The store condition always comes first, so the store id always takes the bind index
        // after the locale binds.
        query.append(" WHERE ID_IDN_PS.ID_STR_RT=?");
        query.append(addToWhereClause(searchCriteria));

        if (orderById)
        {
            query.append(" ORDER BY ID_IDN_PS.ID_ITM");
        }

        if (groupByPosID)
        {
            query.append(" GROUP BY ID_IDN_PS.ID_ITM_POS");
        }

        logger.debug("SQL built by createQuery(..): " + query.toString());

        PreparedStatement ps = c.prepareStatement(query.toString());

        int i = 1;
        
        // Locale binds for the department, manufacturer and item I8 joins
        if ( bestLocale != null)
        {
          ps.setString(i++, bestLocale.toString());
          ps.setString(i++, bestLocale.toString());
          ps.setString(i++, bestLocale.toString());
        } 

        // When bestLocale is null the locale binds are skipped and the store id takes index 1, so
        // the SQL passed in must then have no locale placeholders.
        ps.setString(i++, storeID);
        i = setBindVariables(ps, i, searchCriteria, bestLocale);

        return ps;

    }

    /**
     * Builds one condition for each criterion that is switched on. Its order must match
     * setBindVariables exactly, or values bind to the wrong placeholders.
     */
    private String addToWhereClause(ItemSearchCriteria searchCriteria)
    {
        StringBuilder buffer = new StringBuilder();

        if (searchCriteria.isSearchByDescription())
        {
            buffer.append(" AND UPPER(AS_ITM_I8.DE_ITM) LIKE  ?  ");
        }
        if (searchCriteria.isSearchByItemNumber())
        {
            // A value with "%" matches by LIKE against both item id and POS item id. Otherwise it
            // must equal one of them: "AB%" gives LIKE, while "ABC" gives equality.
            if (searchCriteria.getWildCardItemNumber().contains("%"))
            {
                buffer.append(" AND (ID_IDN_PS.ID_ITM LIKE ? OR ID_IDN_PS.ID_ITM_POS LIKE ?)");
            }
            else
            {
                buffer.append(" AND (ID_IDN_PS.ID_ITM = ? OR ID_IDN_PS.ID_ITM_POS = ?)");
            }
        }

        if (searchCriteria.isSearchByItemID())
        {
            // The LIKE form tests AS_ITM.ID_ITM, while the equality form tests ID_IDN_PS.ID_ITM.
            if (searchCriteria.getWildCardItemID().contains("%"))
            {
                buffer.append(" AND AS_ITM.ID_ITM LIKE ? ");
            }
            else
            {
                buffer.append(" AND ID_IDN_PS.ID_ITM = ?");
            }
        }
        if (searchCriteria.isSearchByPosItemID())
        {
            if (searchCriteria.getWildCardPosItemID().contains("%"))
            {
                buffer.append(" AND ID_IDN_PS.ID_ITM_POS LIKE ?");
            }
            else
            {
                buffer.append(" AND ID_IDN_PS.ID_ITM_POS = ?");
            }
        }
        if (searchCriteria.isSearchByKitCodes())
        {
            // addQuestionMarks adds one placeholder for each kit code and the closing parenthesis.
            buffer.append(" AND AS_ITM.LU_KT_ST IN ( ");
            addQuestionMarks(buffer, searchCriteria.getKitCodes().size());
        }
        if (searchCriteria.isSearchByType())
        {
            buffer.append(" AND UPPER(AS_ITM.TY_ITM) LIKE ? ");
        }
        if (searchCriteria.isSearchByManufacturer())
        {
            buffer.append(" AND UPPER(PA_MF_I8.NM_MF) LIKE ? ");
        }
        if (searchCriteria.isSearchByDepartment())
        {
            buffer.append(" AND AS_ITM.ID_DPT_POS = ?");
        }
        if (searchCriteria.isSearchByColor())
        {
            // The color, size, style and unit-of-measure conditions read AS_ITM_STK, so any query
            // passed to createQuery with these criteria must join that table.
            buffer.append(" AND AS_ITM_STK.ED_CLR = ?");
        }
        if (searchCriteria.isSearchBySize())
        {
            buffer.append(" AND AS_ITM_STK.ED_SZ = ?");
        }
        if (searchCriteria.isSearchByStyle())
        {
            buffer.append(" AND AS_ITM_STK.LU_STYL = ?");
        }
        if (searchCriteria.isSearchByUom())
        {
            buffer.append(" AND AS_ITM_STK.LU_UOM_SLS = ? ");
        }
        if (searchCriteria.isSearchByItemType())
        {
            buffer.append(" AND AS_ITM.TY_ITM = ?");
        }

        return buffer.toString();
    }

    /**
     * Binds criteria values in the same order as addToWhereClause, starting at index i, and
     * returns the next free index. Description, item number, item id, POS item id, type and
     * manufacturer are uppercased before binding.
     */
    private int setBindVariables(PreparedStatement ps, int i, ItemSearchCriteria searchCriteria, Locale locale)
            throws SQLException
    {
        String str;
        if (searchCriteria.isSearchByDescription())
        {
            ps.setString(i++, searchCriteria.getWildCardDescription().toUpperCase());
        }
        if (searchCriteria.isSearchByItemNumber())
        {
            str = searchCriteria.getWildCardItemNumber().toUpperCase();
            ps.setString(i++, str);
            ps.setString(i++, str);
        }
        if (searchCriteria.isSearchByItemID())
        {
            str = searchCriteria.getWildCardItemID().toUpperCase();
            ps.setString(i++, str);
        }
        if (searchCriteria.isSearchByPosItemID())
        {
            str = searchCriteria.getWildCardPosItemID().toUpperCase();
            ps.setString(i++, str);
        }
        if (searchCriteria.isSearchByKitCodes())
        {
            // Kit codes bind in the collection's iteration order, one for each placeholder added
            // in addToWhereClause.
            for (Iterator<String> iter = searchCriteria.getKitCodes().iterator(); iter.hasNext();)
            {
                ps.setString(i++, iter.next());
            }
        }
        if (searchCriteria.isSearchByType())
        {
            ps.setString(i++, searchCriteria.getWildCardType().toUpperCase());
        }
        if (searchCriteria.isSearchByManufacturer())
        {
            ps.setString(i++, searchCriteria.getWildCardManufacturer().toUpperCase());
        }
        if (searchCriteria.isSearchByDepartment())
        {
            ps.setString(i++, searchCriteria.getDepartment());
        }
        if (searchCriteria.isSearchByColor())
        {
            ps.setString(i++, searchCriteria.getColor());
        }
        if (searchCriteria.isSearchBySize())
        {
            ps.setString(i++, searchCriteria.getSize());
        }
        if (searchCriteria.isSearchByStyle())
        {
            ps.setString(i++, searchCriteria.getStyle());
        }
        if (searchCriteria.isSearchByUom())
        {
            ps.setString(i++, searchCriteria.getUom());
        }
        if (searchCriteria.isSearchByItemType())
        {
            ps.setString(i++, searchCriteria.getItemType());
        }
        return i;
    }

    /**
     * Writes size placeholders separated by commas, then closes the IN list. For example, size 3
     * gives "?, ?, ?) ".
     */
    private void addQuestionMarks(StringBuilder buffer, int size)
    {
        for (int i = 0; i < size; i++)
        {
            buffer.append("?");
            if (i < (size - 1))
                buffer.append(", ");
        }
        buffer.append(") ");
    }

    /**
     * Reads the ITM_DET_IMG blob of the current row as bytes, and returns null when the blob is
     * SQL NULL or reading fails.
     */
    private byte[] getByteArray(ResultSet rs)
    {
        byte[] blobBytes = null;

        try
        {
            Blob contentBlob = rs.getBlob("ITM_DET_IMG");
            if (contentBlob != null)
            {
                // Blob positions start at 1, and the length is cast to int to size the array.
                int length = (int) contentBlob.length();
                blobBytes = contentBlob.getBytes(1, length);
            }
        }
        catch (SQLException e)
        {

            // The error is only logged. The caller still sets the image location and receives null
            // bytes.
            logger.error(e);
        }
        return blobBytes;
    }

    /**
     * Factory method from DAOFactoryIfc: each call returns a new DAO bound to the given connection
     * manager and utilities, and this instance is left unchanged.
     */
    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        return new PluItemDAO(dbConnectionManager, dbUtils);
    }

    /**
     * Looks up the factory on the first call only, then creates a new classification facade on
     * each call, sharing this DAO's connection manager and utilities. When creation throws, the
     * error is logged and null is returned.
     */
    private ItemMerchClassificationFacadeIfc getItemMerchClassificationDAO()
    {
        if (itemMerchClassificationDAOFactory == null)
        {
            itemMerchClassificationDAOFactory = (DAOFactoryIfc) BeanLocator.getPersistenceBean(ItemMerchClassificationFacadeIfc.DAO_BEAN_KEY);
        }

        ItemMerchClassificationFacadeIfc facade = null;

        try
        {
            facade = (ItemMerchClassificationFacadeIfc) itemMerchClassificationDAOFactory.createDAO(getDBConnectionManager(), getDBUtils());
        }
        catch (Exception e)
        {
            logger.error("Error getting ItemMerchClassificationDAO.", e);
        }

        return facade;
    }

}
