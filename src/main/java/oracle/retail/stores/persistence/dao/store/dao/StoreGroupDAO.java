package oracle.retail.stores.persistence.dao.store.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.common.utility.LocalizedText;
import oracle.retail.stores.common.utility.LocalizedTextIfc;
import oracle.retail.stores.common.utility.StringUtils;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.store.RetailStore;
import oracle.retail.stores.persistence.dao.store.RetailStoreFacadeIfc;
import oracle.retail.stores.persistence.dao.store.RetailStoreNotFoundException;
import oracle.retail.stores.persistence.dao.store.StoreGroup;
import oracle.retail.stores.persistence.dao.store.StoreGroupFacadeIfc;
import oracle.retail.stores.persistence.dao.store.StoreGroupI8;
import oracle.retail.stores.persistence.dao.store.StoreGroupNameNotUniqueException;
import oracle.retail.stores.persistence.dao.store.StoreHierarchyGroupNode;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.log4j.Logger;

/**
 * StoreGroupDAO reads, writes, deletes and searches StoreGroups and
 * StoreGroup-Store link associations.
 * 
 */
public class StoreGroupDAO extends AbstractBasicDAO implements StoreGroupFacadeIfc, StoreGroupDAOSQLIfc, DAOFactoryIfc
{
    /** logger instance */
    private static final Logger logger = Logger.getLogger(StoreGroupDAO.class);

    /** Retail Store Facade instance. */
    private RetailStoreFacadeIfc retailStoreFacade;

    /**
     * Default constructor.
     */
    public StoreGroupDAO()
    {}

    /**
     * Constructor will be used by Factory class to construct an instance of
     * Data Access Object.
     * 
     * @param dbConnectionManager connection manager instance
     * @param dbUtils utilities for performing DB related operations
     */
    public StoreGroupDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }

    /**
     * Retrieves a StoreGroup by id, with given locale and hierarchy. If no
     * StoreGroup is found, this method should return null.
     * 
     * @param id store group id
     * @param hierarchy store group hierarchy
     * @param lcl locale for the i8 text to return
     * @return Data Object representation of the store, or null if no store is
     *         found
     * @throws DataException upon error
     */
    @Override
    public StoreGroup getByIdInHierarchy(String id, int hierarchy, Locale lcl) throws DataException
    {
        // The requested locale is mapped to a supported one before binding. A group that has no
        // text row in that locale is reported as not found (null).
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        StoreGroup storeGroup = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection connection = null;
        try
        {
            logger.debug("GET_STORE_GROUP_BY_ID_IN_HIERARCHY " + GET_STORE_GROUP_BY_ID_IN_HIERARCHY);
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(GET_STORE_GROUP_BY_ID_IN_HIERARCHY);
            ps.setString(1, id);
            ps.setInt(2, hierarchy);
            ps.setString(3, bestLocale.toString());
            rs = ps.executeQuery();
            if (rs.next())
            {
                // Id, hierarchy and locale together are expected to match at most one row; only
                // the first is read.
                storeGroup = getStoreGroup(rs, bestLocale);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get store by id. StoreId = " + id + ", locale = "
                    + bestLocale.toString(), e);
        }
        finally
        {
            // Connection, statement and result set are released on every path, including when the
            // query throws.
            getDBConnectionManager().close(connection, ps, rs);
        }

        return storeGroup;
    }

    /**
     * Retrieves a collection of StoreGroups according to the given collection of
     * ids, hierarchy and locale. If no StoreGroups are found, this method
     * should return an empty collection.
     * 
     * @param ids store group ids
     * @param hierarchy store group hierarchy
     * @param lcl locale for the i8 text to return
     * @return a collection of StoreGroups, or an empty collection if no store
     *         groups are found.
     * @throws DataException upon error
     */
    @Override
    public Collection<StoreGroup> getByIdsInHierarchy(Collection<String> ids, int hierarchy, Locale lcl)
            throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        ArrayList<StoreGroup> storeGroupList = new ArrayList<StoreGroup>();
        // No ids give no groups; an empty IN list is not valid SQL.
        if (ids.isEmpty())
        {
            return storeGroupList;
        }
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection connection = null;
        try
        {
            String sql = buildGetStoreGroupsByIdsSQL(ids, hierarchy, lcl);
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(sql);
            // The statement was built with exactly one placeholder per id, so the same collection
            // must be passed here as was used to build the SQL.
            ps = prepareGetStoreGroupsByIdsStatement(ps, ids, hierarchy, bestLocale);

            rs = ps.executeQuery();
            while (rs.next())
            {
                StoreGroup storeGroup = getStoreGroup(rs, bestLocale);
                storeGroupList.add(storeGroup);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get store by ids. HierarchyId = " + hierarchy
                    + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(connection, ps, rs);
        }
        return storeGroupList;

    }

    /**
     * Retrieves a StoreGroup by name and locale. If no StoreGroup is found, this
     * method should return null.
     * 
     * @param name store group name
     * @param lcl locale for the i8 text to return
     * @return Data Object representation of the store group, or null if no store
     *         is found
     * @throws DataException upon error
     */
    @Override
    public StoreGroup getByName(String name, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        StoreGroup storeGroup = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection connection = null;
        try
        {
            logger.debug("GET_STORE_GROUP_BY_NAME " + GET_STORE_GROUP_BY_NAME);
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(GET_STORE_GROUP_BY_NAME);
            // The name is upper-cased with the caller's locale to match UPPER() on the column, and
            // no wildcards are added around it. A null name throws NullPointerException here,
            // which is not wrapped in DataException.
            ps.setString(1, name.toUpperCase(lcl));
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            // Only the first match is returned. Nothing orders these rows, so if several groups
            // match, which one comes back is not fixed.
            if (rs.next())
            {
                storeGroup = getStoreGroup(rs, bestLocale);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get store group by name. Store group name = "
                    + name + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(connection, ps, rs);
        }

        return storeGroup;
    }

    /**
     * Get a Collection of all store parent ids for a store id. A store may have
     * multiple parents, one for each store hierarchy defined.
     * 
     * @param storeId store id
     * @return a Collection of String ids for a store's parent store groups.
     * @throws DataException if the DB operation fails
     */
    @Override
    public Collection<String> getStoreParentIds(String storeId) throws DataException
    {
        ArrayList<String> storeParentIds = new ArrayList<String>(6);
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection connection = null;
        try
        {
            logger.debug("GET_STORE_PARENT_GROUP_IDS " + GET_STORE_PARENT_GROUP_IDS);
            connection = getDBConnectionManager().getConnection();
            // Parent ids come from ST_STR_HRY, not from the link table written by
            // addStoreToStoreGroup, and they cover every hierarchy at once. The capacity of 6 is
            // only a sizing hint.
            ps = connection.prepareStatement(GET_STORE_PARENT_GROUP_IDS);
            ps.setString(1, storeId);

            rs = ps.executeQuery();
            while (rs.next())
            {
                storeParentIds.add(rs.getString("ID_STRGP"));
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get store parent ids. Store id = " + storeId, e);
        }
        finally
        {
            getDBConnectionManager().close(connection, ps, rs);
        }
        return storeParentIds;
    }

    /**
     * Get a Collection of all StoreGroups defined in a store hierarchy. These
     * should be returned ordered from bottom of the hierarchy to the top.
     * 
     * @param hierarchy store group hierarchy
     * @param lcl locale for the i8 text to return
     * @return a Collection of store groups, or an empty collection of not groups
     *         are defined in the hierarchy.
     * @throws DataException if the DB operation fails
     */
    @Override
    public Collection<StoreHierarchyGroupNode> getAllInHierarchy(int hierarchy, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        ArrayList<StoreHierarchyGroupNode> storeGroupList = new ArrayList<StoreHierarchyGroupNode>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection connection = null;
        try
        {
            // Only groups that appear as a child in ST_ASCTN_STRGP are returned, because that
            // table is inner-joined; a head is included through its self-link. Rows are sorted by
            // level descending, then parent id, then name.
            logger.debug("GET_STORE_GROUPS_IN_HIERARCHY " + GET_STORE_GROUPS_IN_HIERARCHY);
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(GET_STORE_GROUPS_IN_HIERARCHY);
            ps.setInt(1, hierarchy);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            while (rs.next())
            {
                // Each row carries its parent id and level, so callers can rebuild the tree from
                // this flat list. getStoreHierarchyGroupNode needs the extra columns selected
                // here.
                StoreHierarchyGroupNode storeGroup = getStoreHierarchyGroupNode(rs, bestLocale);
                storeGroupList.add(storeGroup);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1,
                    "failed to get all store groups in a store hierarchy. HierarchyId = " + hierarchy + ", locale = "
                            + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(connection, ps, rs);
        }
        return storeGroupList;
    }

    /**
     * Get a StoreGroup that holds a link to a given store in a given store
     * hierarchy. Note that by definition, a store can have only one parent
     * StoreGroup at each StoreHierarchy.
     * 
     * @param storeId store id
     * @param hierarchy store group hierarchy
     * @param lcl locale for the i8 text to return
     * @return Data Object representation of the store parent group, or null if
     *         no group references the given store
     * @throws DataException if the DB operation fails
     */
    @Override
    public StoreGroup getStoreParentGroup(String storeId, int hierarchy, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        StoreGroup storeGroup = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection connection = null;
        try
        {
            logger.debug("GET_STORE_PARENT_STORE_GROUPS_IN_HIERARCHY " + GET_STORE_PARENT_STORE_GROUP_IN_HIERARCHY);
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(GET_STORE_PARENT_STORE_GROUP_IN_HIERARCHY);
            ps.setString(1, storeId);
            ps.setInt(2, hierarchy);
            ps.setString(3, bestLocale.toString());
            rs = ps.executeQuery();
            if (rs.next())
            {
                storeGroup = getStoreGroup(rs, bestLocale);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1,
                    "failed to get a store's parent store group. StoreId = " + storeId + ", HierarchyId = " + hierarchy
                            + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(connection, ps, rs);
        }
        return storeGroup;
    }

    /**
     * Retrieves a StoreGroup that is parent of the StoreGroup with the given id
     * in the given hierarchy. If no StoreGroup is found, this method should
     * return null. This method is not intended to be called to get a Store's
     * parent StoreGroup. Use getStoreParentGroup for that.
     * 
     * @param id store group id
     * @param hierarchy store group hierarchy
     * @param lcl locale for the i8 text to return
     * @return Data Object representation of the store group parent, or null if
     *         no group found as parent
     * @throws DataException upon error
     */
    @Override
    public StoreGroup getParentGroup(String id, int hierarchy, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        StoreGroup storeGroup = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection connection = null;
        try
        {
            logger.debug("GET_PARENT_STORE_GROUP_IN_HIERARCHY " + GET_PARENT_STORE_GROUP_IN_HIERARCHY);
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(GET_PARENT_STORE_GROUP_IN_HIERARCHY);
            ps.setString(1, id);
            ps.setInt(2, hierarchy);
            ps.setString(3, bestLocale.toString());
            rs = ps.executeQuery();
            if (rs.next())
            {
                storeGroup = getStoreGroup(rs, bestLocale);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get store by id. StoreId = " + id + ", locale = "
                    + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(connection, ps, rs);
        }
        return storeGroup;
    }

    /**
     * Get the number of stores directly linked to a given store group and
     * hierarchy.
     * 
     * @param id store group id
     * @param hierarchy store group hierarchy
     * @return the number of stores directly linked to this store group.
     * @throws DataException if the DB operation fails
     */
    @Override
    public int getStoreCountInGroup(String id, int hierarchy) throws DataException
    {
        int storeCount = 0;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection connection = null;
        try
        {
            logger.debug("GET_STORE_COUNT_IN_STORE_GROUP " + GET_STORE_COUNT_IN_STORE_GROUP);
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(GET_STORE_COUNT_IN_STORE_GROUP);
            ps.setString(1, id);
            ps.setInt(2, hierarchy);
            rs = ps.executeQuery();
            // COUNT(*) yields one row even when no links match, so the zero default only stands if
            // that row is missing. Only direct links are counted, not stores of child groups.
            if (rs.next())
            {
                storeCount = rs.getInt(1);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1,
                    "failed to get store count in store group. StoreGroupId = " + id + ", HierarchyId = " + hierarchy,
                    e);
        }
        finally
        {
            getDBConnectionManager().close(connection, ps, rs);
        }
        return storeCount;
    }

    /**
     * Retrieves the StoreGroup present at the head of the given hierarchy. If
     * no StoreGroup is found, this method should return null.
     * 
     * @param hierarchy store group hierarchy
     * @param lcl locale for the i8 text to return
     * @return Data Object representation of the store group at the top of
     *         hierarchy, or null if the hierarchy has no groups defined
     * @throws DataException upon error
     */
    @Override
    public StoreGroup getHeadInHierarchy(int hierarchy, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        StoreGroup storeGroup = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection connection = null;
        try
        {
            // The head of a hierarchy is the group whose association row names itself as both
            // child and parent. Both insert and the import path create that self-link, and only
            // the first such row is read.
            logger.debug("GET_HEAD_STORE_GROUP_IN_HIERARCHY " + GET_HEAD_STORE_GROUP_IN_HIERARCHY);
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(GET_HEAD_STORE_GROUP_IN_HIERARCHY);
            ps.setInt(1, hierarchy);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            if (rs.next())
            {
                storeGroup = getStoreGroup(rs, bestLocale);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1,
                    "failed to get head store group in hierarchy. HierarchyId = " + hierarchy + ", locale = "
                            + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(connection, ps, rs);
        }
        return storeGroup;
    }

    /**
     * Retrieves all available localized names for a given StoreGroup.
     * 
     * @param groupID StoreGroup ID.
     * @return a list of available localized names for this StoreGroup.
     * @throws DataException
     */
    @Override
    public List<StoreGroupI8> getAllLocalizedNames(String groupID) throws DataException
    {
        // Returns every stored locale row for the group, with LCL exactly as stored. An unknown id
        // gives an empty list.
        List<StoreGroupI8> results = new ArrayList<StoreGroupI8>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection connection = null;
        logger.debug("GET_ALL_NAMES_FOR_GROUP: " + GET_ALL_NAMES_FOR_GROUP);
        try
        {
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(GET_ALL_NAMES_FOR_GROUP);
            ps.setString(1, groupID);
            rs = ps.executeQuery();
            while (rs.next())
            {
                StoreGroupI8 i8 = new StoreGroupI8();
                i8.setGroupID(rs.getString("ID_STRGP"));
                i8.setLcl(rs.getString("LCL"));
                i8.setGroupName(rs.getString("NM_STRGP"));
                i8.setDescription(rs.getString("DE_STRGP"));

                results.add(i8);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to get all localized names. groupId = " + groupID, e);
        }
        finally
        {
            getDBConnectionManager().close(connection, ps, rs);
        }

        return results;
    }

    /**
     * Writes an imported group together with its store links. An existing group with the same id
     * is deleted first, so the import replaces its links and text rather than merging with them.
     */
    @Override
    public void persistStoreGroupFromImport(StoreGroup sg, List<String> storeIDs) throws DataException
    {
        boolean exist = false;
        // Existence is checked by id alone, across all hierarchies.
        exist = checkGroupExist(sg.getId());
        if (exist)
        {
            deleteStoreGroupForImport(sg);
        }
        insertStoreGroupFromImport(sg, storeIDs);
    }

    /**
     * Insert a new store group (plus associated tables and Localized names)
     * and link the given stores to it.
     * 
     * @param sg
     * @throws DataException
     */
    private void insertStoreGroupFromImport(StoreGroup sg, List<String> storeIDs) throws DataException
    {
        // Function and level are both 0 for imported groups, and every later import step,
        // including the store links, uses hierarchy 0 as well.
        insertGroupForImport(sg.getId(), 0, 0);
        insertGroupI8ForImport(sg);

        // Insert the group's self-association into "ST_ASCTN_STRGP"
        logger.debug("INSERT_STORE_GROUP_ASCTN " + INSERT_STORE_GROUP_ASCTN);

        PreparedStatement ps = null;
        Connection connection = getDBConnectionManager().getConnection();
        String storeID = "";
        int i = 0;
        try
        {
            ps = connection.prepareStatement(INSERT_STORE_GROUP_ASCTN_FULL);
            // Child and parent are the same id, so the imported group becomes a head of hierarchy
            // 0 as getHeadInHierarchy sees it.
            ps.setString(1, sg.getId());
            ps.setString(2, sg.getId());
            ps.setInt(3, 0);// for now, always set to 0 only
            java.util.Date now = new Date();
            getDBUtils().preparedStatementSetDate(ps, 4, now);
            getDBUtils().preparedStatementSetDate(ps, 5, now);
            ps.executeUpdate();
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to create asscociate group table. StoreGroupId = "
                    + sg.getId(), e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(connection);
        }

        for (i = 0; i < storeIDs.size(); i++)
        {
            try
            {
                // storeID is kept outside the try so the error message names the store that
                // failed. A missing store stops the loop, and the group and the stores linked
                // before it stay in the database.
                storeID = storeIDs.get(i);
                addStoreToStoreGroup(storeID, sg.getId(), 0);
            }
            catch (RetailStoreNotFoundException e)
            {
                logger.error(e);
                throw new DataException(1,
                        "failed to create store-storegroup asscociate group table. Store not found.  storeID= "
                                + storeID, e);
            }
        }
    }

    /**
     * Insert group languages
     */
    private void insertGroupI8ForImport(StoreGroup sg) throws DataException
    {
        // The import must carry at least one localized name, because the first entry's name is the
        // base for every generated name. An empty list throws IndexOutOfBoundsException here.
        List<StoreGroupI8> importedI8s = sg.getLocalizedNames();
        String defaultText = importedI8s.get(0).getGroupName();
        // A null or empty first name falls back to a fixed default, so a generated name is never
        // just the language suffix.
        if (StringUtils.isEmpty(defaultText))
        {
            defaultText = I8_NAME_IMPORT;
        }

        // Coverage is tracked by the LCL value of each imported row and compared with
        // locale.getLanguage(). An imported row therefore counts for a language only when its LCL
        // is that bare language code.
        Set<String> importedLanguage = new HashSet<String>();
        for (int i = 0; i < importedI8s.size(); i++)
        {
            importedLanguage.add(importedI8s.get(i).getLcl());
        }

        Locale[] locales = LocaleMap.getSupportedLocales();
        for (int i = 0; i < locales.length; i++)
        {
            Locale locale = locales[i];
            // Example: with supported languages en and fr and one imported row (en, "North"), an
            // fr row is added with name "North in fr" and description "CENTRALOFFICE IMPORT in
            // fr".
            if (!importedLanguage.contains(locale.getLanguage()))
            {
                String appendStr = " in " + locale.getLanguage();
                StoreGroupI8 i8 = new StoreGroupI8();
                i8.setGroupID(sg.getId());
                i8.setLcl(locale.getLanguage());
                i8.setGroupName(defaultText + appendStr);
                i8.setDescription(I8_DESC_IMPORT + appendStr);

                // Generated rows are appended to the list returned by sg.getLocalizedNames().
                // Every row in that list, imported or generated, is inserted below.
                importedI8s.add(i8);
            }
        }

        PreparedStatement ps = null;
        Connection connection = getDBConnectionManager().getConnection();
        try
        {
            logger.debug("INSERT_STORE_GROUP_I8 " + INSERT_STORE_GROUP_I8);
            ps = connection.prepareStatement(INSERT_STORE_GROUP_I8);

            for (int j = 0; j < importedI8s.size(); j++)
            {
                StoreGroupI8 i8 = importedI8s.get(j);
                ps.setString(1, i8.getGroupID());
                ps.setString(2, i8.getLcl());
                ps.setString(3, i8.getGroupName());
                ps.setString(4, i8.getDescription());
                // A zero row count is only logged, and the loop goes on with the next entry.
                boolean successful = ps.executeUpdate() > 0;
                if (!successful)
                {
                    logger.error("No localized group text records were inserted. groupId = " + i8.getGroupID()
                            + ", name = " + i8.getGroupName() + ", description = " + i8.getDescription() + ", locale = "
                            + i8.getLcl());
                }
            }

        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to persistI8. StoreGroupId = " + sg.getId(), e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(connection);
        }

    }

    /**
     * Insert one new record into group table, used by CO imoort.
     * 
     * @param groupID Group id
     * @param fncID FunctionId, currently for import use setting to 0
     * @param lvlID LevelId, currenlty for import use setting to 0
     * @throws DataException
     */
    protected void insertGroupForImport(String groupID, int fncID, int lvlID) throws DataException
    {
        PreparedStatement ps1 = null;
        Connection connection = null;
        java.util.Date now = new Date();

        try
        {
            logger.debug("INSERT_STORE_GROUP " + INSERT_STORE_GROUP);
            connection = getDBConnectionManager().getConnection();

            ps1 = connection.prepareStatement(INSERT_STORE_GROUP);
            ps1.setString(1, groupID);
            ps1.setInt(2, fncID);
            ps1.setInt(3, lvlID);
            ps1.setString(4, "2");
            getDBUtils().preparedStatementSetDate(ps1, 5, now);
            getDBUtils().preparedStatementSetDate(ps1, 6, now);
            ps1.executeUpdate();
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to insert store group. StoreGroupId = " + groupID, e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps1);
            getDBConnectionManager().closeConnection(connection);
        }

    }

    /**
     * Delete Store Group for Import
     * 
     * @param sg Target group
     * @throws DataException
     */
    private void deleteStoreGroupForImport(StoreGroup sg) throws DataException
    {

        // delete record from asscociate tables
        deleteStoreGroupAssociatedTables(sg.getId());

        // delete all group localization records
        removeI8(sg.getId());

        // delete group
        deleteStoreGroup(sg.getId());
    }

    /**
     * Delete Single group from group table
     * 
     * @param id
     * @throws DataException
     */
    private void deleteStoreGroup(String id) throws DataException
    {
        // Delete record from 'Group' table
        logger.debug("DELETE_STORE_GROUP " + DELETE_STORE_GROUP);
        PreparedStatement ps = null;
        Connection connection = getDBConnectionManager().getConnection();

        try
        {
            ps = connection.prepareStatement(DELETE_STORE_GROUP);
            ps.setInt(1, 0); // a placeholder for functionID
            ps.setString(2, id);
            // Zero deleted rows only produces a warning, so removing a group that is already gone
            // does not fail.
            int status = ps.executeUpdate();
            if (status <= 0)
            {
                logger.warn("No store group record was deleted. groupId = " + id);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to delete from store group table. groupId = " + id,
                    e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(connection);
        }
    }

    /**
     * Delete asscociate tables for single store group
     * 
     * @param groupID target group id
     * @throws DataException
     */
    private void deleteStoreGroupAssociatedTables(String groupID) throws DataException
    {

        PreparedStatement ps1 = null;
        PreparedStatement ps2 = null;

        Connection connection = getDBConnectionManager().getConnection();

        try
        {
            logger.debug("DELETE_ASSC_RETAIL_STORE_GROUP: " + DELETE_ASSC_RETAIL_STORE_GROUP);
            // Deleting rows where this group is the parent also removes its own self-link and
            // detaches any child groups; the child groups themselves are not deleted.
            ps1 = connection.prepareStatement(DELETE_ASSC_RETAIL_STORE_GROUP);
            ps1.setString(1, groupID);
            ps1.setInt(2, 0); // placeholder for functionID
            ps1.executeUpdate();
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to delete from assc table. groupId = " + groupID, e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps1);
            getDBConnectionManager().closeConnection(connection);
        }

        // 2. Delete from "ST_ASCTN_STRGP_STR"
        connection = getDBConnectionManager().getConnection();

        try
        {
            logger.debug("DELETE_ASSC_RETAIL_STORE_STORE_GROUP: " + DELETE_ASSC_RETAIL_STORE_STORE_GROUP);
            // Store links are cleared in a second statement on a fresh connection, because the
            // first connection is already closed by this point.
            ps2 = connection.prepareStatement(DELETE_ASSC_RETAIL_STORE_STORE_GROUP);
            ps2.setString(1, groupID);
            ps2.setInt(2, 0); // placeholder for functionID
            ps2.executeUpdate();
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to delete from asso store table. groupId = "
                    + groupID, e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps2);
            getDBConnectionManager().closeConnection(connection);
        }

    }

    /**
     * Checks whether a store group exists in the database.
     * 
     * @param groupID group id
     * @return whether the group exists
     * @throws DataException if any errors occur executing the select statement
     *             to check for existing groups
     */
    private boolean checkGroupExist(String groupID) throws DataException
    {
        boolean exist = false;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection connection = null;
        logger.debug("CHECK_EXISTING_GROUP_BY_ID: " + CHECK_EXISTING_GROUP_BY_ID);
        try
        {
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(CHECK_EXISTING_GROUP_BY_ID);
            ps.setString(1, groupID);
            rs = ps.executeQuery();
            if (rs.next())
            {
                exist = true;
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to check storeGroup exist. groupId = " + groupID, e);
        }
        finally
        {
            getDBConnectionManager().close(connection, ps, rs);
        }
        return exist;

    }

    /**
     * Persists a StoreGroup. A new StoreGroup gets a new store-group-id. The
     * persisted StoreGroup is read back from the database and returned.
     * 
     * @param groupNode store group to persist.
     * @return a StoreGroup instance containing the new ID, if available.
     * @throws StoreGroupNameNotUniqueException if a store group is being
     *             persisted with a name that is already used by another store
     *             group.
     * @throws RetailStoreNotFoundException if a given store contained in the
     *             StoreGroup no longer exists in the database.
     * @throws DataException if the DB operation fails
     */
    @Override
    public StoreGroup persist(StoreHierarchyGroupNode groupNode) throws StoreGroupNameNotUniqueException,
            RetailStoreNotFoundException, DataException
    {
        boolean createFlag = false;
        // A null, empty or all-blank id means a new group. Any other id is treated as an existing
        // group to update.
        if (groupNode.getId() == null || groupNode.getId().trim().equals("") == true)
        {
            createFlag = true;
        }
        // Name uniqueness is checked only in the best match of the node's locale,
        // case-insensitively through getByName. The same name stored under another locale is not
        // compared.
        StoreGroup existingStoreGroup = this.getByName(groupNode.getName(), groupNode.getLocale());

        if (createFlag)
        {
            if (existingStoreGroup != null)
            {
                throw new StoreGroupNameNotUniqueException("store group name " + groupNode.getName() + " is not unique");
            }
            // insert sets the node's id, so it must run before addStoresToStoreGroup, which links
            // stores under groupNode.getId().
            this.insert(groupNode);
            addStoresToStoreGroup(groupNode);
        }
        else
        {
            // On update the name may match only the group being updated. A match on any other id
            // is a conflict.
            if (existingStoreGroup != null && !existingStoreGroup.getId().equals(groupNode.getId()))
            {
                throw new StoreGroupNameNotUniqueException("store group name " + groupNode.getName() + " is not unique");
            }
            update(groupNode);
            // Existing links are cleared before the node's stores are added, so the node's store
            // list becomes the full membership rather than an addition to it.
            removeAllStoresFromStoreGroup(groupNode);
            addStoresToStoreGroup(groupNode);
        }

        // The stored group is read back instead of returning the node, so the result carries the
        // database timestamp and the text for the best-match locale. It is null when no text row
        // exists for that locale.
        StoreGroup storeGroup = getByIdInHierarchy(groupNode.getId(), groupNode.getHierarchyId(), groupNode.getLocale());

        return storeGroup;
    }

    /**
     * Inserts a StoreGroup into the database. If the StoreGroup has an id
     * already set, it is ignored.
     * 
     * @param storeGroup store group to insert.
     * @return the new store group's id.
     * @throws DataException if the DB operation fails
     */
    protected int insert(StoreHierarchyGroupNode storeGroup) throws DataException
    {
        PreparedStatement ps1 = null;
        PreparedStatement ps2 = null;
        Connection connection = null;

        java.util.Date now = new Date();

        try
        {
            logger.debug("INSERT_STORE_GROUP " + INSERT_STORE_GROUP);
            connection = getDBConnectionManager().getConnection();
            // The new id is taken before any insert so the same value goes into CO_STRGP,
            // CO_STRGP_I8 and ST_ASCTN_STRGP. It is also written back onto the node, which persist
            // relies on when it adds stores and reads the group back.
            int id = getDBUtils().getNextID(connection, "CO_STRGP", false);

            storeGroup.setId(String.valueOf(id));
            if (storeGroup.getParentGroupId() == null || storeGroup.getParentGroupId().trim().equals("") == true)
            {
                // With no parent given, the group becomes its own parent. This writes the
                // self-association row that getHeadInHierarchy looks for, so a group inserted this
                // way is treated as a head of its hierarchy.
                storeGroup.setParentGroupId(storeGroup.getId());
            }
            ps1 = connection.prepareStatement(INSERT_STORE_GROUP);
            ps1.setString(1, storeGroup.getId());
            ps1.setInt(2, storeGroup.getHierarchyId());
            ps1.setInt(3, storeGroup.getLevel());
            ps1.setString(4, storeGroup.getGroupType());
            getDBUtils().preparedStatementSetDate(ps1, 5, now);
            getDBUtils().preparedStatementSetDate(ps1, 6, now);
            ps1.executeUpdate();

            // Text rows are written on this same connection. persistI8 closes only its own
            // statement and leaves the connection to this method's finally block.
            persistI8(connection, storeGroup.getId(), storeGroup.getName(), storeGroup.getDescription());

            logger.debug("INSERT_STORE_GROUP_ASCTN " + INSERT_STORE_GROUP_ASCTN);
            ps2 = connection.prepareStatement(INSERT_STORE_GROUP_ASCTN_FULL);
            ps2.setString(1, storeGroup.getId());
            ps2.setString(2, storeGroup.getParentGroupId());
            ps2.setInt(3, storeGroup.getHierarchyId());
            getDBUtils().preparedStatementSetDate(ps2, 4, now);
            getDBUtils().preparedStatementSetDate(ps2, 5, now);
            ps2.executeUpdate();
            return id;
        }

        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1,
                    "failed to remove adhoc store group. StoreGroupId = " + storeGroup.getId(), e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps1);
            getDBConnectionManager().closeStatement(ps2);
            getDBConnectionManager().closeConnection(connection);
        }
    }

    /**
     * Updates a StoreHierarchyGroupNode instance in the database.
     * 
     * @param storeGroup store group to update
     * @throws DataException upon error
     */
    protected void update(StoreHierarchyGroupNode storeGroup) throws DataException
    {

        PreparedStatement ps1 = null;
        Connection connection = null;

        java.util.Date now = new Date();

        try
        {
            logger.debug("UPDATE_STORE_GROUP " + UPDATE_STORE_GROUP);
            connection = getDBConnectionManager().getConnection();
            // Only the type and the modification time change in CO_STRGP. Hierarchy, level and
            // parent are not updated on this path.
            ps1 = connection.prepareStatement(UPDATE_STORE_GROUP);
            ps1.setString(1, storeGroup.getGroupType());
            getDBUtils().preparedStatementSetDate(ps1, 2, now);
            ps1.setString(3, storeGroup.getId());
            ps1.executeUpdate();

            // Only the text row for the best match of the node's locale changes; other locales
            // keep their text.
            updateI8(storeGroup.getId(), storeGroup.getLocale(), storeGroup.getName(), storeGroup.getDescription());
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1,
                    "failed to remove adhoc store group. StoreGroupId = " + storeGroup.getId(), e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps1);
            getDBConnectionManager().closeConnection(connection);
        }
    }

    /**
     * Deletes a StoreGroup from the database. Note that deleting a store group
     * will also delete all the store's links in that group. This does not affect
     * the store itself.
     * 
     * @param id unique identifier for the group
     * @throws DataException upon DB failure
     */
    @Override
    public void remove(String id) throws DataException
    {
        PreparedStatement ps = null;
        PreparedStatement ps2 = null;
        PreparedStatement ps3 = null;
        Connection connection = null;

        try
        {
            // Delete record from 'Group Store' table
            logger.debug("DELETE_STORE_GROUP_STORE_ASCTN DELETE FROM ST_ASCTN_STRGP_STR WHERE ST_ASCTN_STRGP_STR.ID_STRGP=?");
            connection = getDBConnectionManager().getConnection();
            // Deletion order is store links, then group associations, then text rows, then the
            // group row. Rows that refer to the group id go before the CO_STRGP row. A group id is
            // unique across hierarchies, so each delete matches the id in whichever hierarchy
            // holds it.
            ps = connection.prepareStatement("DELETE FROM ST_ASCTN_STRGP_STR WHERE ST_ASCTN_STRGP_STR.ID_STRGP=?");
            ps.setString(1, id);
            int status = ps.executeUpdate();
            if (status <= 0)
            {
                logger.warn("No store and group association record was deleted. groupId = " + id);
            }

            // Delete record from 'Group Association' table
            logger.debug("DELETE_STORE_GROUP_ASCTN DELETE FROM ST_ASCTN_STRGP WHERE ID_STRGP_CHLD=?");
            // Rows where this group is the child are deleted. That drops its link to its parent,
            // and its self-link if it is a head; rows naming it as the parent of other groups are
            // left in place.
            ps2 = connection.prepareStatement("DELETE FROM ST_ASCTN_STRGP WHERE ID_STRGP_CHLD=?");
            ps2.setString(1, id);
            status = ps2.executeUpdate();
            if (status <= 0)
            {
                logger.warn("No store group assoication record was deleted. groupId = " + id);
            }

            // removeI8 runs on its own connection, between the association deletes and the group
            // delete.
            removeI8(id);

            // Delete record from 'Group' table
            logger.debug("DELETE_STORE_GROUP DELETE FROM CO_STRGP WHERE CO_STRGP.ID_STRGP=?");
            ps3 = connection.prepareStatement("DELETE FROM CO_STRGP WHERE CO_STRGP.ID_STRGP=?");
            ps3.setString(1, id);
            status = ps3.executeUpdate();
            if (status <= 0)
            {
                logger.warn("No store group record was deleted. groupId = " + id);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1,
                    "failed to remove adhoc store group. StoreGroupId = " + id, e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeStatement(ps2);
            getDBConnectionManager().closeStatement(ps3);
            getDBConnectionManager().closeConnection(connection);
        }
    }

    /**
     * Returns a boolean indicator of whether the storeId is a child of the given
     * group.
     * 
     * @param groupId store group id
     * @param storeId store id
     * @param hierarchy hierarchy the check is needed for
     * @return flag to indicate if store is child of group
     * @throws DataException if the DB operation fails
     */
    protected boolean isParentStoreGroup(String groupId, String storeId, int hierarchy) throws DataException
    {
        boolean isParentGroup = false;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection connection = null;
        try
        {
            logger.debug("IS_PARENT_GROUP " + IS_PARENT_GROUP);
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(IS_PARENT_GROUP);
            ps.setString(1, groupId);
            ps.setString(2, storeId);
            ps.setInt(3, hierarchy);
            rs = ps.executeQuery();
            if (rs.next())
            {
                isParentGroup = true;
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1,
                    "failed to perform isParentStoreGroup check. StoreGroupId = " + groupId + ", StoreId = " + storeId,
                    e);
        }
        finally
        {
            getDBConnectionManager().close(connection, ps, rs);
        }

        return isParentGroup;
    }

    /**
     * Add StoresToStore Group for a given StoreGroupNode
     * 
     * @param groupNode StoreGroupNode
     * @throws RetailStoreNotFoundException
     * @throws DataException
     */
    protected void addStoresToStoreGroup(StoreHierarchyGroupNode groupNode) throws RetailStoreNotFoundException,
            DataException
    {

        // Stores are linked one at a time. The first missing store throws, and the stores before
        // it stay linked.
        Iterator<RetailStore> it = groupNode.getRetailStores().iterator();
        while (it.hasNext())
        {
            RetailStore retailStore = it.next();
            addStoreToStoreGroup(retailStore.getId(), groupNode.getId(), groupNode.getHierarchyId());
        }
    }

    /**
     * Adds a given store to the given group in a given hierarchy. Note that
     * there is no validation that the store is already a member of another group
     * of the same hierarchy type. Any api calling this method must perform that
     * validation.
     * 
     * @param storeId store id
     * @param groupId group id
     * @param hierarchy hierarchy id
     * @throws RetailStoreNotFoundException if the storeId no longer exists in
     *             the database.
     * @throws DataException if the DB operation fails
     */
    @Override
    public void addStoreToStoreGroup(String storeId, String groupId, int hierarchy) throws RetailStoreNotFoundException,
            DataException
    {
        PreparedStatement ps = null;
        Connection connection = null;
        java.util.Date now = new Date();

        try
        {
            // The facade is the one set through setRetailStoreFacade or createDAO, and it must be
            // set before any store is added.
            RetailStoreFacadeIfc retailStoreFacade = getRetailStoreFacade();
            // The store must still exist. It is looked up in the default locale only to test that,
            // and a missing store ends the call before any connection is opened.
            RetailStore store = retailStoreFacade.getById(storeId, LocaleMap.getLocale("locale_Default"));
            if (store == null)
            {
                throw new RetailStoreNotFoundException("retail store not found. " + storeId);
            }
            // Linking is idempotent: if a link for the same group, store and hierarchy already
            // exists, nothing is inserted.
            boolean alreadyLinked = isParentStoreGroup(groupId, storeId, hierarchy);
            if (alreadyLinked == false)
            {
                logger.debug("ASSIGN_PARENT_GROUP " + ASSIGN_PARENT_GROUP);
                connection = getDBConnectionManager().getConnection();
                ps = connection.prepareStatement(ASSIGN_PARENT_GROUP);
                ps.setString(1, groupId);
                ps.setString(2, storeId);
                ps.setInt(3, hierarchy);
                getDBUtils().preparedStatementSetDate(ps, 4, now);
                getDBUtils().preparedStatementSetDate(ps, 5, now);
                ps.executeUpdate();
            }

        }

        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1,
                    "failed to add store to store group. StoreGroupId = " + groupId, e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(connection);
        }
    }

    /**
     * Removes a given store from the given group in a given hierarchy.
     * 
     * @param storeId store id
     * @param groupId group id
     * @param hierarchy hierarchy id
     * @throws DataException if the DB operation fails
     */
    @Override
    public void removeStoreFromStoreGroup(String storeId, String groupId, int hierarchy) throws DataException
    {
        PreparedStatement ps = null;
        Connection connection = null;
        try
        {
            logger.debug("DELETE_STORE_GROUP_STORE_ASCTN " + DELETE_STORE_GROUP_STORE_ASCTN);
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(DELETE_STORE_GROUP_STORE_ASCTN);
            // The caller's hierarchy is bound, so only the link in that hierarchy is removed. A
            // link that does not exist is not reported.
            ps.setInt(1, hierarchy);
            ps.setString(2, groupId);
            ps.setString(3, storeId);
            ps.executeUpdate();
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to remove store to store group. StoreGroupId = "
                    + groupId, e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(connection);
        }
    }

    /**
     * Remove All Stores from given StoreGroup
     * 
     * @param groupNode given StoreHierarchyGroupNode to remove
     * @throws DataException
     */
    protected void removeAllStoresFromStoreGroup(StoreHierarchyGroupNode groupNode) throws DataException
    {
        PreparedStatement ps = null;
        Connection connection = null;
        try
        {
            logger.debug("DELETE_STORE_GROUP_ALL_STORE_ASCTN " + DELETE_STORE_GROUP_ALL_STORE_ASCTN);
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(DELETE_STORE_GROUP_ALL_STORE_ASCTN);
            ps.setInt(1, groupNode.getHierarchyId());
            ps.setString(2, groupNode.getId());
            int status = ps.executeUpdate();
            if (status <= 0)
            {
                logger.warn("No store and group association record was deleted. groupId = " + groupNode.getId());
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1,
                    "failed to remove store to store group. StoreGroupId = " + groupNode.getId(), e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(connection);
        }
    }

    /**
     * Generate SQL for getStoreGroupsByIds for a given group id collection
     * 
     * @param groupIds
     * @param hierarchy
     * @param lcl
     * @return
     */
    protected String buildGetStoreGroupsByIdsSQL(Collection<String> groupIds, int hierarchy, Locale lcl)
    {
        // The locale argument does not change the SQL text. The locale actually matched is the one
        // bound by prepareGetStoreGroupsByIdsStatement.
        String sql = GET_STORE_GROUPS_BY_IDS_IN_HIERARCHY;
        sql += "CO_STRGP.ID_STRGP IN ";
        sql += "(";
        // One placeholder is emitted per id, after the two fixed ones for locale and hierarchy.
        // For ids {"10","20"} this gives IN (?,?), with the ids bound at parameter indexes 3 and
        // 4.
        for (int i = 0; i < groupIds.size(); i++)
        {
            if (i == 0)
            {
                sql += "?";
            }
            else
            {
                sql += ",?";
            }
        }
        sql += ")";
        // Results are sorted by level ascending, not in the order of the given ids. An id with no
        // matching row, or with no text in the locale, is simply absent, and a repeated id yields
        // one row.
        sql += " ORDER BY ID_STRGP_LV ASC";
        logger.debug("GET_STORE_GROUP_BY_IDS_IN_HIERARCHY " + sql);
        return sql;

    }

    /**
     * set all parameters in PreparedStatement for getStoreGroupsByIds for a
     * given group id collection
     * 
     * @param ps
     * @param groupIds
     * @param hierarchy
     * @param lcl
     * @return
     * @throws SQLException
     */
    protected PreparedStatement prepareGetStoreGroupsByIdsStatement(PreparedStatement ps, Collection<String> groupIds,
            int hierarchy, Locale lcl) throws SQLException
    {
        // Binding order must follow the SQL built by buildGetStoreGroupsByIdsSQL: locale first,
        // hierarchy second, then one id per placeholder in the collection's iteration order.
        int n = 1;// index of question mark
        // Set locale and hierarchyId information first, as it is shared.
        ps.setString(n++, lcl.toString());
        ps.setInt(n++, hierarchy);

        for (String groupId : groupIds)
        {
            // Set corresponding properties
            ps.setString(n++, groupId);
        }
        return ps;
    }

    /**
     * Gets a StoreGroup instance from the result set passed in.
     * 
     * @param rs result set
     * @param lcl locale
     * @return a store repesented by the current row of the result set.
     * @throws SQLException if a SQL exception occurs while reading from the
     *             result set.
     */
    protected StoreGroup getStoreGroup(ResultSet rs, Locale lcl) throws SQLException
    {
        // The locale passed in is kept on the new object, and the row is filled by the overload
        // below.
        StoreGroup storeGroup = new StoreGroup(lcl);
        getStoreGroup(storeGroup, rs, lcl);

        return storeGroup;
    }

    /**
     * Gets a StoreGroup instance from the result set passed in.
     * 
     * @param storeGroup StoreGroup to fill
     * @param rs result set
     * @param lcl locale
     * @throws SQLException if a SQL exception occurs while reading from the
     *             result set.
     */
    protected void getStoreGroup(StoreGroup storeGroup, ResultSet rs, Locale lcl) throws SQLException
    {
        // Columns are read by name, so every query feeding this method must select ID_STRGP,
        // NM_STRGP, DE_STRGP, TY_STRGP and TS_MDF_RCRD.
        storeGroup.setId(rs.getString("ID_STRGP"));
        storeGroup.setName(rs.getString("NM_STRGP"));
        storeGroup.setDescription(rs.getString("DE_STRGP"));
        storeGroup.setGroupType(rs.getString("TY_STRGP"));

        java.util.Date lastModifiedDate = getDBUtils().getDateFromResultSet(rs, "TS_MDF_RCRD");
        storeGroup.setLastModifiedTimestamp(lastModifiedDate);
    }

    /**
     * Gets a StoreGroup instance from the result set passed in.
     * 
     * @param rs result set
     * @param lcl locale
     * @return a store repesented by the current row of the result set.
     * @throws SQLException if a SQL exception occurs while reading from the
     *             result set.
     */
    protected StoreHierarchyGroupNode getStoreHierarchyGroupNode(ResultSet rs, Locale lcl) throws SQLException
    {
        StoreHierarchyGroupNode groupNode = new StoreHierarchyGroupNode(lcl);
        getStoreGroup(groupNode, rs, lcl);
        // These extra columns are selected only by getAllInHierarchy, so rows from the other
        // queries cannot be mapped here.
        groupNode.setHierarchyId(rs.getInt("ID_STRGP_FNC"));
        groupNode.setLevel(rs.getInt("ID_STRGP_LV"));
        groupNode.setGroupType(rs.getString("TY_STRGP"));
        groupNode.setParentGroupId(rs.getString("ID_STRGP_PRNT"));

        return groupNode;
    }

    /**
     * Populate I8 table entries for the given name and description for all
     * supported languages. Note that if localized text for a locale is not
     * provided, NULL values will be populated in the database for that locale.
     * 
     * @param groupId group id.
     * @param name group name.
     * @param description group description.
     * @throws DataException upon error.
     */
    protected void persistI8(Connection connection, String groupId, String name, String description)
            throws DataException
    {
        LocalizedTextIfc localizedName = new LocalizedText();
        // Name and description are each spread over all supported locales, so one insert is
        // attempted per locale key.
        localizedName.initialize(LocaleMap.getSupportedLocales(), name);
        LocalizedTextIfc localizedDesc = new LocalizedText();
        localizedDesc.initialize(LocaleMap.getSupportedLocales(), description);
        LocalizedStoreGroupText[] localizedTexts = getLocalizedText(groupId, localizedName, localizedDesc);

        PreparedStatement ps = null;
        try
        {
            logger.debug("INSERT_STORE_GROUP_I8 " + INSERT_STORE_GROUP_I8);
            ps = connection.prepareStatement(INSERT_STORE_GROUP_I8);

            for (LocalizedStoreGroupText lclGroupText : localizedTexts)
            {
                ps.setString(1, lclGroupText.groupId);
                ps.setString(2, lclGroupText.locale.toString());
                ps.setString(3, lclGroupText.name);
                ps.setString(4, lclGroupText.description);
                boolean successful = ps.executeUpdate() > 0;
                if (!successful)
                {
                    logger.error("No localized group text records were inserted. groupId = " + groupId + ", name = "
                            + name + ", description = " + description + ", locale = " + lclGroupText.locale);
                }
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to persistI8. StoreGroupId = " + groupId, e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps);
        }
    }

    /**
     * Updates the I8 table entry for the given group id and the best match of
     * the given locale with the given name and description.
     * 
     * @param groupId group id.
     * @param locale locale.
     * @param name group name.
     * @param description group description.
     * @throws DataException upon error.
     */
    protected void updateI8(String groupId, Locale locale, String name, String description) throws DataException
    {
        PreparedStatement ps = null;
        Connection connection = null;
        Locale bestLocale = LocaleMap.getBestMatch(locale);

        try
        {
            logger.debug("UPDATE_STORE_GROUP_I8 " + UPDATE_STORE_GROUP_I8);
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(UPDATE_STORE_GROUP_I8);
            ps.setString(1, name);
            ps.setString(2, description);
            ps.setString(3, groupId);
            ps.setString(4, bestLocale.toString());

            // A missing row for that locale is only logged, and no row is inserted in its place.
            boolean successful = ps.executeUpdate() > 0;
            if (!successful)
            {
                logger.error("No localized group text records was updated. groupId = " + groupId + ", locale = "
                        + bestLocale);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to persistI8. StoreGroupId = " + groupId
                    + ", locale = " + locale + ", name = " + name + ", description = " + description, e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(connection);
        }

    }

    /**
     * Remove I8 table entries for the given group id
     * 
     * @param groupId group id.
     * @throws DataException upon error.
     */
    protected void removeI8(String groupId) throws DataException
    {
        PreparedStatement ps = null;
        Connection connection = null;
        try
        {
            logger.debug("DELETE_STORE_GROUP_I8 " + DELETE_STORE_GROUP_I8);
            connection = getDBConnectionManager().getConnection();
            ps = connection.prepareStatement(DELETE_STORE_GROUP_I8);
            ps.setString(1, groupId);

            // Finding no rows to delete is logged but not thrown, so clearing text for a group
            // that has none still succeeds.
            boolean successful = ps.executeUpdate() > 0;
            if (!successful)
            {
                logger.error("No localized group text records was deleted. groupId = " + groupId);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to delete groupI8. StoreGroupId = " + groupId, e);
        }
        finally
        {
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(connection);
        }
    }

    /**
     * Get the LocalizedStoreGroupText associated with all available locales for
     * the given store group.
     * 
     * @param groupId group id.
     * @param name group name.
     * @param description group description.
     * @return the LocalizedStoreGroupText array.
     */
    protected LocalizedStoreGroupText[] getLocalizedText(String groupId, LocalizedTextIfc name,
            LocalizedTextIfc description)
    {

        // Entries are keyed by locale, so a name and a description for the same locale end up in
        // one row. Example: names for en and fr plus a description for en only give two entries,
        // with a null description for fr. A locale that has only a description gets a null name.
        Map<Locale, LocalizedStoreGroupText> textsByLocale = new Hashtable<Locale, LocalizedStoreGroupText>(name.size());

        // Add all names
        for (Map.Entry<Locale, String> entry : name.entrySet())
        {
            textsByLocale.put(entry.getKey(), new LocalizedStoreGroupText(entry.getKey(), groupId, entry.getValue(),
                    null));
        }

        for (Map.Entry<Locale, String> entry : description.entrySet())
        {
            LocalizedStoreGroupText lclTxt = textsByLocale.get(entry.getKey());
            if (lclTxt == null)
            {
                lclTxt = new LocalizedStoreGroupText(entry.getKey(), groupId);
                textsByLocale.put(entry.getKey(), lclTxt);
            }
            lclTxt.description = entry.getValue();
        }
        // Hashtable iteration order is not defined, so the rows are inserted in no particular
        // locale order.
        return textsByLocale.values().toArray(new LocalizedStoreGroupText[textsByLocale.size()]);
    }

    /**
     * Inner class holding a localized store group name and description.
     */
    protected class LocalizedStoreGroupText
    {
        /**
         * Store group id
         */
        private String groupId;

        /**
         * Store group name
         */
        private String name;

        /**
         * Store group description
         */
        private String description;

        /**
         * Locale
         */
        private Locale locale;

        /**
         * @param locale localized locale
         * @param groupId group's id
         */
        public LocalizedStoreGroupText(Locale locale, String groupId)
        {
            this.groupId = groupId;
            this.locale = locale;
        }

        /**
         * @param locale localized locale
         * @param groupId group's id
         * @param name group's name
         * @param description group's description
         */
        public LocalizedStoreGroupText(Locale locale, String groupId, String name, String description)
        {
            this.groupId = groupId;
            this.locale = locale;
            this.name = name;
            this.description = description;

        }

        /**
         * Returns hashcode of current object
         * 
         * @return hashcode of current object
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            // Hash and equality both use all four fields, so two entries match only when group,
            // locale, name and description are all equal.
            result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
            result = prime * result + ((this.description == null) ? 0 : this.description.hashCode());
            result = prime * result + ((this.locale == null) ? 0 : this.locale.hashCode());
            result = prime * result + ((this.groupId == null) ? 0 : this.groupId.hashCode());
            return result;
        }

        /**
         * Compares specified object with this object
         * 
         * @param obj object
         * @return true if objects are similar, otherwise false
         */
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (obj == null)
            {
                return false;
            }
            if (!(obj instanceof LocalizedStoreGroupText))
            {
                return false;
            }
            LocalizedStoreGroupText other = (LocalizedStoreGroupText)obj;
            if (this.groupId == null)
            {
                if (other.groupId != null)
                {
                    return false;
                }
            }
            else if (!this.groupId.equals(other.groupId))
            {
                return false;
            }
            if (this.locale == null)
            {
                if (other.locale != null)
                {
                    return false;
                }
            }
            else if (!this.locale.equals(other.locale))
            {
                return false;
            }
            if (this.name == null)
            {
                if (other.name != null)
                {
                    return false;
                }
            }
            else if (!this.name.equals(other.name))
            {
                return false;
            }
            if (this.description == null)
            {
                if (other.description != null)
                {
                    return false;
                }
            }
            else if (!this.description.equals(other.description))
            {
                return false;
            }
            return true;
        }

        /**
         * Returns the String representation of this object
         * 
         * @return String representation of this object
         */
        @Override
        public String toString()
        {
            ToStringBuilder builder = new ToStringBuilder(this);
            
            builder.append("groupId", groupId);
            builder.append("name", name);
            builder.append("description", description);
            builder.append("locale", locale);

            return builder.toString();
        }
    }

    /**
     * Retrieves the Retail Store Facade.
     * 
     * @return the retail store facade
     */
    public RetailStoreFacadeIfc getRetailStoreFacade()
    {
        return retailStoreFacade;
    }

    /**
     * Sets the Retail Store Facade.
     * 
     * @param retailStoreFacade the retail store facade
     */
    public void setRetailStoreFacade(RetailStoreFacadeIfc retailStoreFacade)
    {
        this.retailStoreFacade = retailStoreFacade;
    }

    /**
     * Returns instance of Data Access Object.
     * 
     * @see oracle.retail.stores.persistence.utility.DAOFactoryIfc#createDAO(DBConnectionManagerIfc,
     *      BasicDBUtilsIfc)
     */
    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        // The new DAO uses the given connection manager and utilities, not this instance's, and
        // gets its own facade built from them.
        StoreGroupDAO storeGroupDAO = new StoreGroupDAO(dbConnectionManager, dbUtils);

        // This instance must already hold a facade that also implements DAOFactoryIfc. A null
        // facade, or one of another type, fails here.
        DAOFactoryIfc retailStoreFacadeFactory = (DAOFactoryIfc)getRetailStoreFacade();
        RetailStoreFacadeIfc retailStoreFacade = (RetailStoreFacadeIfc)retailStoreFacadeFactory.createDAO(
                dbConnectionManager, dbUtils);
        storeGroupDAO.setRetailStoreFacade(retailStoreFacade);

        return storeGroupDAO;
    }

}
