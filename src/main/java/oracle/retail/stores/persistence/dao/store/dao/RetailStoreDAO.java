package oracle.retail.stores.persistence.dao.store.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.common.utility.LocaleRequestor;
import oracle.retail.stores.common.utility.LocaleUtilities;
import oracle.retail.stores.common.utility.LocalizedTextIfc;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.store.RetailStore;
import oracle.retail.stores.persistence.dao.store.RetailStoreFacadeIfc;
import oracle.retail.stores.persistence.dao.store.RetailStoreI8;
import oracle.retail.stores.persistence.dao.store.StoreGroupStoreNode;
import oracle.retail.stores.persistence.dao.store.StoreHierarchyStoreNode;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * JDBC based implementation of a store persistence service.
 *
 */
public class RetailStoreDAO extends AbstractBasicDAO implements RetailStoreFacadeIfc, RetailStoreDAOSQLIfc, DAOFactoryIfc
{

    /**
     * The logger to which log messages will be sent.
     */
    private static final Logger logger = Logger.getLogger(RetailStoreDAO.class);

    /**
     * Constructs RetailStoreDAO object.
     */
    public RetailStoreDAO()
    {
        super();
    }

    /**
     * Constructs RetailStoreDAO object.
     * @param dbConnectionManager db connection manager
     * @param dbUtils database utilities
     */
    public RetailStoreDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }

    /**
     * Returns the retail store with the specified storeId and locale. Locale
     * is used to determine what store name to retrieve.
     * 
     * @param id the store identifier
     * @param lcl the desired locale
     * @return the retail store object.
     * @exception DataException thrown if there are DB errors
     */
    @Override
    public RetailStore getById(String id, Locale lcl) throws DataException
    {
        return getById(id, new LocaleRequestor(lcl));
    }

    /**
     * Returns the retail store with the specified storeId and select from the
     * localized table and only get the names of the locales in the
     * localeRequestor.
     * 
     * @param id the store identifier
     * @param localeReq the requestor of locale
     * @return the retail store object.
     * @exception DataException thrown if there are DB errors
     */
    @Override
    public RetailStore getById(String id, LocaleRequestor localeReq) throws DataException
    {
        Set<Locale> bestLocales = LocaleMap.getBestMatch(null, localeReq.getLocales());
        RetailStore retailStore = null;

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            StringBuffer sql = new StringBuffer(GET_STORE_BY_ID);
            // The appended clause completes the condition on PA_STR_RTL_I8.LCL, which is why the
            // SQL text ends directly after that column name.
            sql.append(buildINClauseString(bestLocales));
            logger.debug("GET_STORE_BY_ID " + sql.toString());
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(sql.toString());
            ps.setString(1, id);
            rs = ps.executeQuery();
            // The join returns one row per matching locale for the same store. The first row
            // builds the store and its first name, and each later row only adds that row's
            // localized name.
            while (rs.next())
            {
                if (retailStore == null)
                {
                    retailStore = getRetailStore(rs, localeReq);
                } else
                {
                    getRetailStoreLocalizedName(retailStore, rs);
                }
            }
        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get store by id. StoreId = " + id + ", locales = "
                    + localeReq.toString(), e);
        } finally
        {
            // This runs after a failure as well, so the connection, statement and result set are
            // released on every path.
            getDBConnectionManager().close(conn, ps, rs);
        }
        // This is null when no row matched, which also happens when the store exists but has no
        // name in any of the requested locales.
        return retailStore;
    }

    /**
     * Returns the retail store with the specified storeId but only returning
     * the store id and party id, without reading any localized names.
     * 
     * @param storeID the store identifier
     * @return the retail store object, or null if the store does not exist.
     * @exception DataException if there are DB errors
     */
    @Override
    public RetailStore checkStoreExist(String storeID) throws DataException
    {
        // No localized name is read here, so the store gets the fixed "en" locale.
        Locale locale = LocaleMap.getLocale("en");
        RetailStore retailStore = null;

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            logger.debug("GET_STORE_BY_ID_NO_LOCALE " + GET_STORE_BY_ID_NO_LOCALE);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_STORE_BY_ID_NO_LOCALE);
            ps.setString(1, storeID);
            rs = ps.executeQuery();
            // If more than one row matched, the last row read wins. With no row, the result stays
            // null.
            while (rs.next())
            {
                retailStore = new RetailStore(locale);
                retailStore.setId(rs.getString("ID_STR_RT"));
                retailStore.setPartyId(rs.getInt("ID_PRTY"));
            }
        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to check store by id. StoreId = " + storeID, e);
        } finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return retailStore;
    }

    /**
     * Create the retail store. First insert record into PA_PRTY then into
     * PA_STR_RTL.
     * 
     * @param store the store to create
     * @return the retail store object.
     * @exception DataException if there are DB errors
     */
    @Override
    public RetailStore createStoreFromImport(RetailStore store) throws DataException
    {

        RetailStore retailStore = null;

        PreparedStatement ps = null;
        PreparedStatement ps1 = null;
        ResultSet rs = null;
        Connection conn = null;

        int partyID;
        try
        {
            conn = getDBConnectionManager().getConnection();
            // The party row is inserted before the store row because the store row carries this
            // new party id.
            partyID = getDBUtils().getNextID(conn, "PA_PRTY", false);
            logger.debug("INSERT_PARTY " + INSERT_PARTY);
            ps1 = conn.prepareStatement(INSERT_PARTY);
            ps1.setInt(1, partyID);
            ps1.setString(2, "STORE");
            ps1.executeUpdate();

            logger.debug("INSERT_RETAIL_STORE " + INSERT_RETAIL_STORE);
            ps = conn.prepareStatement(INSERT_RETAIL_STORE);
            ps.setString(1, store.getId());
            ps.setInt(2, partyID);
            ps.setString(3, "STORE");
            //Set default name to "CENTRALOFFICE IMPORT"
            ps.setString(4, "CENTRALOFFICE IMPORT");
            // One timestamp is shared, so the created and modified times of the new row are
            // identical.
            Date now = new Date();
            getDBUtils().preparedStatementSetDate(ps, 5, now);
            getDBUtils().preparedStatementSetDate(ps, 6, now);
            ps.executeUpdate();

        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to create store. StoreId = " + store.getId(), e);
        } finally
        {
            // The three-argument close releases only one statement, so the party insert statement
            // is closed separately here.
            getDBConnectionManager().closeStatement(ps1);
            getDBConnectionManager().close(conn, ps, rs);
        }
        // The returned store is built from the input id and the new party id. It carries no
        // localized names and always uses the "en" locale.
        Locale locale = LocaleMap.getLocale("en");
        retailStore = new RetailStore(locale);
        retailStore.setId(store.getId());
        retailStore.setPartyId(partyID);

        return retailStore;
    }

    /**
     * Persists retail Store localized names to distribution repository. Any
     * existing record for a language is deleted and the record is inserted
     * again; supported languages missing from the import get a default name.
     * 
     * @param lt the imported localized names
     * @param storeID the store identifier
     * @exception DataException if there are DB errors
     */
    @Override
    public void persistRetailStoreI8FromImport(LocalizedTextIfc lt, String storeID) throws DataException
    {
        Locale[] supportedLocales = LocaleMap.getSupportedLocales();
        Set<String> lclsFromImport = new HashSet<String>();
        /** put lcls from imported file to set to evaluate if need to insert defaule lcl **/
        for (Locale locale : lt.getLocales())
        {
            lclsFromImport.add(locale.getLanguage());
        }
        for (int i = 0; i < supportedLocales.length; i++)
        {
            Locale locale = supportedLocales[i];
            // Coverage is checked by language code only, so an imported locale with a country,
            // such as en_US, counts as covering "en" and no default is added for it. The defaults
            // are written into lt itself, so the caller's object holds them after this call.
            if (!lclsFromImport.contains(locale.getLanguage()))
            {
                // No space is placed before the language code, so for "fr" the stored name is
                // "DEFAULT STORE NAME infr".
                lt.putText(locale, "DEFAULT STORE NAME in" + locale.getLanguage());
            }
        }

        Connection conn = null;
        // There is no catch here: a DataException from either helper leaves the loop at that
        // locale, so locales already written stay written. The finally block still closes the
        // connection.
        try
        {
            conn = getDBConnectionManager().getConnection();
            /** replace the stored name for every lcl found in lt **/
            for (Locale locale : lt.getLocales())
            {
                String lcl = locale.getLanguage();
                String txt = lt.getText(locale);
                // Deleting before inserting keeps at most one row per store and language from this
                // method. A count of 0 only means no earlier row existed.
                int rowCnt = deleteRetailStoreI8(storeID, lcl, conn);
                if (rowCnt > 0)
                {
                    logger.debug("DELETE records from PA_STR_RTL_I8 table. totalCount = " + rowCnt);
                }
                // The helpers use this shared connection and do not close it; this method owns it
                // and closes it once after the loop.
                insertI8FromImport(storeID, lcl, txt, conn);
            }

        } finally
        {
            getDBConnectionManager().closeConnection(conn);
        }
    }

    /**
     * Delete retail Store localized names from i8 table
     * 
     * @param String lcl, String storeID
     * @return row count.
     * @exception DataException thrown if there are DB errors
     */
    private int deleteRetailStoreI8(String storeID, String lcl, Connection conn) throws DataException
    {
        // The connection belongs to the caller and stays open; the result is 0 when no row
        // matched.
        int rowCnt = 0;

        PreparedStatement ps = null;
        logger.debug("DELETE_RETAIL_STORE_I8 " + DELETE_RETAIL_STORE_I8);
        try
        {
            ps = conn.prepareStatement(DELETE_RETAIL_STORE_I8);
            ps.setString(1, storeID);
            ps.setString(2, lcl);
            rowCnt = ps.executeUpdate();
        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to delete store localized name table. StoreID = "
                    + storeID + "; lcl=" + lcl, e);
        } finally
        {
            getDBConnectionManager().closeStatement(ps);
        }
        return rowCnt;
    }

    /**
     * Insert retail Store localized names to i8 table
     * 
     * @param String lcl, String storeID, String txt
     * @exception DataException thrown if there are DB errors
     */
    private void insertI8FromImport(String storeID, String lcl, String txt, Connection conn) throws DataException
    {
        PreparedStatement ps = null;
        logger.debug("INSERT_RETAIL_STORE_I8 " + INSERT_RETAIL_STORE_I8);
        try
        {
            ps = conn.prepareStatement(INSERT_RETAIL_STORE_I8);
            ps.setString(1, storeID);
            ps.setString(2, lcl);
            ps.setString(3, txt);
            ps.executeUpdate();
        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to insert store localized name table. StoreID = "
                    + storeID + "; lcl=" + lcl + "; name=" + txt, e);
        } finally
        {
            // Only the statement is closed here; the connection belongs to the caller.
            getDBConnectionManager().closeStatement(ps);
        }
    }

    /**
     * check if store has a localized name record for particular lcl
     * 
     * @param String lcl, String storeID
     * @return if CHECK_RETAIL_STORE_I8 record exist.
     * @exception DataException thrown if there are DB errors
     */
    @SuppressWarnings("unused")
    private boolean checkExistRecord(String storeID, String lcl, Connection conn) throws DataException
    {
        boolean exist = false;

        PreparedStatement ps = null;
        ResultSet rs = null;

        logger.debug("CHECK_RETAIL_STORE_I8 " + CHECK_RETAIL_STORE_I8);
        try
        {
            ps = conn.prepareStatement(CHECK_RETAIL_STORE_I8);
            ps.setString(1, storeID);
            ps.setString(2, lcl);
            rs = ps.executeQuery();
            // The first row is enough to report a record as present.
            if (rs.next())
            {
                exist = true;
            }

        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to check store localized name table. StoreID = "
                    + storeID + "; lcl=" + lcl, e);
        } finally
        {
            getDBConnectionManager().closeResultSet(rs);
            getDBConnectionManager().closeStatement(ps);
        }

        return exist;
    }

    /**
     * Returns a collection of retail stores within the specified ranges of
     * stored identifiers.
     * 
     * @param fromId lower limit of the stores identifier range
     * @param toId upper limit of the stores identifier range
     * @param lcl the desired locale
     * @return collection of stores
     * @exception DataException thrown if there are DB errors
     */
    @Override
    public Collection<RetailStore> getByIdRange(String fromId, String toId, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        ArrayList<RetailStore> results = new ArrayList<RetailStore>();

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            logger.debug("GET_STORE_BY_ID_RANGE " + GET_STORE_BY_ID_RANGE);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_STORE_BY_ID_RANGE);
            // The bounds are bound as strings, so BETWEEN compares text and includes both ends.
            // With bounds "1" and "2", store "10" is returned but store "3" is not.
            ps.setString(1, fromId);
            ps.setString(2, toId);
            // The locale is bound as its full string form. Rows written by
            // persistRetailStoreI8FromImport carry only the language code, so they match here only
            // when the best match has no country or variant.
            ps.setString(3, bestLocale.toString());
            rs = ps.executeQuery();
            // The inner join leaves out any store in the range that has no name in the best-match
            // locale.
            while (rs.next())
            {
                RetailStore retailStore = getRetailStore(rs, bestLocale);
                results.add(retailStore);
            }
        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get store by id ranger. LowerLimit = " + fromId
                    + ", UpperLimit = " + toId + ", locale = " + bestLocale.toString(), e);
        } finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return results;
    }

    /**
     * Returns the retail store with the specified party identifier.
     * 
     * @param partyId the party identifier
     * @param lcl locale
     * @return the retail store
     * @exception DataException thrown if there are DB errors
     */
    @Override
    public RetailStore getByPartyId(int partyId, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        RetailStore retailStore = null;

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            logger.debug("GET_STORE_BY_PARTY_ID " + GET_STORE_BY_PARTY_ID);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_STORE_BY_PARTY_ID);
            ps.setInt(1, partyId);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            // Only the first matching row is used, and the result is null when no row matches.
            if (rs.next())
            {
                retailStore = getRetailStore(rs, bestLocale);
            }

        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get store by party id. PartyId = " + partyId
                    + ", locale = " + bestLocale.toString(), e);
        } finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return retailStore;
    }

    /**
     * Returns the retail store with the specified storeId within the specified hierarchy.
     * This returns the details of the store within a store group.  For example:
     * <ul>
     * <li>Region ABC contains  stores 1, 4,1000, 8
     * <li>I look up store 1
     * <li>Returns the RetailStore for store 1 in Region ABC.
     * </ul>
     * 
     * @param id the store identifier
     * @param hierarchy the retail store hierarchy in which to find the store
     * @param lcl locale
     * @return the retail store
     * @exception DataException thrown if there are DB errors
     */
    @Override
    public RetailStore getByIdInHierarchy(String id, int hierarchy, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        RetailStore retailStore = null;

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            logger.debug("GET_STORE_BY_ID_IN_HIERARCHY " + GET_STORE_BY_ID_IN_HIERARCHY);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_STORE_BY_ID_IN_HIERARCHY);
            ps.setString(1, id);
            ps.setString(2, bestLocale.toString());
            ps.setInt(3, hierarchy);
            rs = ps.executeQuery();
            // A store associated with several groups of this hierarchy yields several rows; only
            // the first is used. The result is null when the store is not associated with any
            // group of this hierarchy.
            if (rs.next())
            {
                retailStore = getRetailStore(rs, bestLocale);
            }

        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get store by id in hierarchy. StoreId = " + id
                    + ", Hierarchy Id = "+hierarchy+", locale = " + bestLocale.toString(), e);
        } finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return retailStore;
    }

    /**
     * Returns an collection of all of the retail store in a given hierachy.  The RetailStore objects are 
     * actually StoreHierarchyStoreNodes. This returns a StoreHierarchyStoreNode with the ability to access
     * the associated hierachy and store group.
     * For example:
     * <ul>
     * <li>I put in the Region hierarchy
     * <li>I get back 
     *      Store 1 in Region ABC
     *      Store 2 in Region CDE
     *      <br> ...
     * <li>Region ID is returned in the node.
     * </ul>
     * 
     * @param hierarchy the retail store hierarchy
     * @param lcl the desired locale
     * @return collection of StoreHierarchyStoreNode objects
     * @exception DataException thrown if there are DB errors
     */
    @Override
    public Collection<StoreHierarchyStoreNode> getAllInHierarchy(int hierarchy, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        ArrayList<StoreHierarchyStoreNode> results = new ArrayList<StoreHierarchyStoreNode>();

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            logger.debug("GET_STORES_IN_HIERARCHY " + GET_STORES_IN_HIERARCHY);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_STORES_IN_HIERARCHY);
            ps.setString(1, bestLocale.toString());
            ps.setInt(2, hierarchy);
            rs = ps.executeQuery();
            // Each store-group association is a separate row, so a store in several groups of this
            // hierarchy appears once per group.
            while (rs.next())
            {
                StoreHierarchyStoreNode storeNode = getStoreHierarchyStoreNode(rs, bestLocale);
                results.add(storeNode);
            }
        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get all stores in hierarchy. Hierarchy Id = "
                    + hierarchy + ", locale = " + bestLocale.toString(), e);
        } finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return results;
    }

    /**
     * Returns a collection of all retail stores together with the store groups
     * of hierarchy 0 they belong to, ordered by store id, group type
     * (descending) and group id. Group type and group name are returned in
     * each node.
     * 
     * @param lcl the desired locale
     * @return collection of StoreGroupStoreNode objects
     * @exception DataException thrown if there are DB errors
     */
    @Override
    public Collection<StoreGroupStoreNode> getAllStoresAndGroups(Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        ArrayList<StoreGroupStoreNode> results = new ArrayList<StoreGroupStoreNode>();

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            // Only hierarchy 0 and group types '1', '2' and '3' are read. Store and group names
            // must both exist in the best-match locale, or the row is dropped.
            logger.debug("GET_STORES_AND GROUPS_IN_HIERARCHY " + GET_STORES_AND_GROUPS_IN_HIERARCHY);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_STORES_AND_GROUPS_IN_HIERARCHY);
            ps.setString(1, bestLocale.toString());
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            // Within one store, the string sort on type descending puts type '3' first, then '2',
            // then '1'. Ties are broken by group id.
            while (rs.next())
            {
                StoreGroupStoreNode storeNode = getStoreGroupStoreNode(rs, bestLocale);
                results.add(storeNode);
            }
        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get all stores and groups in hierarchy. locale = " + bestLocale.toString(), e);
        } finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return results;
    }

    /**
     * Returns an Collection of all the stores in the given store Group.
     * 
     * @param groupId the selected store group
     * @param hierarchy the given hierarchy
     * @param lcl the desired locale
     * @return Collection of RetailStore objects
     * @exception DataException thrown if there are DB errors
     */
    @Override
    public Collection<RetailStore> getAllInStoreGroup(String groupId, int hierarchy, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        ArrayList<RetailStore> results = new ArrayList<RetailStore>();

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            logger.debug("GET_STORES_IN_STORE_GROUP " + GET_STORES_IN_STORE_GROUP);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_STORES_IN_STORE_GROUP);
            ps.setString(1, bestLocale.toString());
            ps.setString(2, groupId);
            ps.setInt(3, hierarchy);
            rs = ps.executeQuery();
            // The query has no ORDER BY, so the order of the returned stores follows whatever the
            // database returns.
            while (rs.next())
            {
                RetailStore retailStore = getRetailStore(rs, bestLocale);
                results.add(retailStore);
            }

        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get all stores in store group. Hierarchy Id = "
                    + hierarchy + ", store group id = " + groupId + ", locale = " + bestLocale.toString(), e);
        } finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return results;
    }

    /**
     * Returns an Collection of all the stores in a set of store Group.
     *
     * @param groupIds the selected store group(s)
     * @param hierarchy the given hierarchy
     * @param lcl the desired locale
     * @return Collection of RetailStore objects
     * @exception DataException thrown if there are DB errors
     */
    @Override
    public Collection<RetailStore> getAllInStoreGroups(Collection<String> groupIds, int hierarchy, Locale lcl)
        throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        ArrayList<RetailStore> results = new ArrayList<RetailStore>();
        // No groups hold no stores; an empty IN list is not valid SQL.
        if (groupIds.isEmpty())
        {
            return results;
        }

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            String sql = buildGetStoresInStoreGroupsSQL(groupIds, hierarchy, lcl);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(sql);
            // The SQL text is built before the statement is prepared; the best-match locale is
            // bound here, not the raw lcl.
            ps = prepareGetStoresInStoreGroupsStatement(ps, groupIds, hierarchy, bestLocale);
            rs = ps.executeQuery();
            while (rs.next())
            {
                RetailStore retailStore = getRetailStore(rs, bestLocale);
                results.add(retailStore);
            }

        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1,
                    "failed to get all stores in store groups. Hierarchy Id = " + hierarchy + ", locale = " + bestLocale.toString(),
                    e);
        } finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return results;
    }

    /**
     * @param storeID the identifier of the store
     * @return list of retail store localizations
     * @exception DataException thrown if there are DB errors
     */
    @Override
    public List<RetailStoreI8> getAllLocalizedNames(String storeID) throws DataException
    {
        List<RetailStoreI8> results = new ArrayList<RetailStoreI8>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        // The connection is obtained outside the try block, so a failure here leaves nothing to
        // close.
        conn = getDBConnectionManager().getConnection();

        try
        {
            ps = conn.prepareStatement(GET_ALL_STORE_NAMES);
            ps.setString(1, storeID);
            rs = ps.executeQuery();
            // A store with no localized rows yields an empty list, not null.
            while (rs.next())
            {
                RetailStoreI8 rsi = new RetailStoreI8();
                rsi.setId(rs.getString("ID_STR_RT"));
                rsi.setLcl(rs.getString("LCL"));
                rsi.setName(rs.getString("NM_LOC"));
                results.add(rsi);
            }

        } catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get all names for store.  Store Id = " + storeID, e);
        } finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return results;
    }

    /**
     * Builds the SQL for getting stores in a store group.
     * 
     * @param groupIds the store groups
     * @param hierarchy the given hierarchy
     * @param lcl the desired locale
     * @return the sql string
     */
    protected String buildGetStoresInStoreGroupsSQL(Collection<String> groupIds, int hierarchy, Locale lcl)

    {
        // The text depends only on the number of group ids, not on lcl or hierarchy. Placeholders
        // must stay in this order: locale, hierarchy, then one per group id, to match
        // prepareGetStoresInStoreGroupsStatement.
        String sql = GET_STORES_IN_STORE_GROUPS;
        sql += "ST_ASCTN_STRGP_STR.ID_STRGP IN (";
        int i = 0;
        // one placeholder per group id
        for (String groupId : groupIds)
        {
            // With three group ids this produces "IN (?,?,?)", and the statement then has five
            // parameters. With an empty collection the list closes as "IN ()", leaving only the
            // two leading parameters.
            if (i++ == 0)
            {
                sql += "?";
            } else
            {
                sql += ",?";
            }
        }
        sql += ")";
        sql += ORDERY_BY_STORE_ID;

        logger.debug("GET_STORES_IN_STORE_GROUPS " + sql);

        return sql;
    }

    /**
     * Prepare SQL for getting stores in a store group (or list of groups).
     * 
     * @param ps prepared statement
     * @param groupIds the desired store groups
     * @param hierarchy the given hierarchy
     * @param lcl the desired locale
     * @return database specific prepared statement object.
     * @throws SQLException if error occurs
     */
    protected PreparedStatement prepareGetStoresInStoreGroupsStatement(PreparedStatement ps, Collection<String> groupIds,
            int hierarchy, Locale lcl) throws SQLException
    {
        int n = 1;
        ps.setString(n++, lcl.toString());
        ps.setInt(n++, hierarchy);
        // Group ids are bound in iteration order starting at index 3. The collection must yield
        // the same number of elements here as when the SQL text was built.
        for (String groupId : groupIds)
        {
            ps.setString(n++, groupId);
        }
        return ps;
    }

    /**
     * Returns a retail store object from a result set.
     * 
     * @param rs the retail store result set
     * @param lcl the desired locale
     * @return retail store
     * @exception SQLException thrown if there are DB errors
     */
    protected RetailStore getRetailStore(ResultSet rs, Locale lcl) throws SQLException
    {
        return getRetailStore(rs, new LocaleRequestor(lcl));
    }

    /**
     * Returns a retail store object from a result set.
     * 
     * @param rs the retail store result set
     * @param localeRequestor the requestor of locale
     * @return retail store
     * @exception SQLException thrown if there are DB errors
     */
    protected RetailStore getRetailStore(ResultSet rs, LocaleRequestor localeRequestor) throws SQLException
    {
        // The store's default locale comes from the requestor, not from the locale of the row.
        RetailStore retailStore = new RetailStore(localeRequestor.getDefaultLocale());
        getRetailStore(retailStore, rs);
        return retailStore;
    }

    /**
     * Populates a retail store object from a result set.
     * 
     * @param retailStore retail store object to be populated with data from the ResultSet
     * @param rs the retail store result set
     * @exception SQLException thrown if there are DB errors
     */
    protected void getRetailStore(RetailStore retailStore, ResultSet rs) throws SQLException
    {
        // Columns are read by name, so every query feeding this method must select ID_STR_RT,
        // ID_PRTY, ID_STR_RGN, ID_STR_DSTRCT, LCL and NM_LOC. A SQL NULL party id is read as 0 by
        // getInt.
        retailStore.setId(rs.getString("ID_STR_RT"));
        retailStore.setPartyId(rs.getInt("ID_PRTY"));
        retailStore.setRegionId(rs.getString("ID_STR_RGN"));
        retailStore.setDistrictId(rs.getString("ID_STR_DSTRCT"));

        getRetailStoreLocalizedName(retailStore, rs);
    }

    /**
     * Sets the localized store name of the current row on the retail store.
     * 
     * @param retailStore the retail store to update
     * @param rs the retail store result set
     * @throws SQLException thrown if there are DB errors
     */
    protected void getRetailStoreLocalizedName(RetailStore retailStore, ResultSet rs) throws SQLException
    {
        // Each call adds one name under the locale of the current row, so calling it once per row
        // gathers all of a store's localized names.
        Locale locale = LocaleUtilities.getLocaleFromString(rs.getString("LCL"));
        String name = rs.getString("NM_LOC");
        retailStore.setName(locale, name);
    }

    /**
     * Returns a store group node object from a result set.
     * 
     * @param rs the result set
     * @param lcl the desired locale
     * @return store node
     * @exception SQLException thrown if there are DB errors
     */
    protected StoreGroupStoreNode getStoreGroupStoreNode(ResultSet rs, Locale lcl) throws SQLException
    {
        StoreGroupStoreNode storeNode = new StoreGroupStoreNode(lcl);
        getRetailStore(storeNode, rs);
        // On top of the store columns, the query must also select ID_STRGP_FNC, ID_STRGP, TY_STRGP
        // and NM_STRGP.
        storeNode.setHierarchyId(rs.getInt("ID_STRGP_FNC"));
        storeNode.setParentGroupId(rs.getString("ID_STRGP"));
        storeNode.setGroupType(rs.getString("TY_STRGP"));
        storeNode.setGroupName(rs.getString("NM_STRGP"));

        return storeNode;
    }

    /**
     * Returns a store hierarchy store node object from a result set.
     * 
     * @param rs the result set
     * @param lcl the desired locale
     * @return StoreHierarchyStoreNode
     * @exception SQLException thrown if there are DB errors
     */
    protected StoreHierarchyStoreNode getStoreHierarchyStoreNode(ResultSet rs, Locale lcl) throws SQLException
    {
        StoreHierarchyStoreNode storeNode = new StoreHierarchyStoreNode(lcl);
        getRetailStore(storeNode, rs);
        // On top of the store columns, the query must also select ID_STRGP_FNC and ID_STRGP.
        storeNode.setHierarchyId(rs.getInt("ID_STRGP_FNC"));
        storeNode.setParentGroupId(rs.getString("ID_STRGP"));
        
        return storeNode;
    }


    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        // Each call returns a new instance bound to the given connection manager and utilities.
        // The static logger is the only state shared between instances.
        return new RetailStoreDAO(dbConnectionManager, dbUtils);
    }
}
