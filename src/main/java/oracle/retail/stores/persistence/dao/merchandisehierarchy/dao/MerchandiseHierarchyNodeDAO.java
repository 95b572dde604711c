package oracle.retail.stores.persistence.dao.merchandisehierarchy.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.merchandisehierarchy.MerchandiseHierarchyNode;
import oracle.retail.stores.persistence.dao.merchandisehierarchy.MerchandiseHierarchyNodeFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * This class is a DAO used to retrieve Merchandise Hierarchy Tree Nodes objects.
 */

public class MerchandiseHierarchyNodeDAO extends AbstractBasicDAO implements
        MerchandiseHierarchyNodeFacadeIfc, MerchandiseHierarchyNodeDAOSQLIfc,
        DAOFactoryIfc {
    private static final Logger logger = Logger.getLogger(MerchandiseHierarchyNodeDAO.class);

    public MerchandiseHierarchyNodeDAO() {}

    /**
     * Used by createDAO so that the factory can supply the connection manager and utilities.
     */
    protected MerchandiseHierarchyNodeDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
        super(dbConnectionManager, dbUtils);
    }

    /**
     * Retrieve all merchandise hierarchy nodes that belong to the given hierarchy (functionId).  Each grouping
     * within the hierarchy represents one node.  The hierarchy is not constructed from these nodes here.
     *
     * @param functionId - id of the hierarchy
     * @param lcl - Locale that represents the merchandise hierarchy node descriptions desired.
     * @return Collection of MerchandiseHierarchyNode objects that make up the hierarchy.
     * @exception DataException thrown when the query cannot be successfully executed.
     */
    @Override
    public Collection<MerchandiseHierarchyNode> getAllInHierarchy(
            int functionId,
            Locale lcl) throws DataException {
        // Every lookup maps the requested locale to its best match first. That matched locale is
        // what gets compared with the LCL column (as Locale.toString(), for example "en_US") and
        // stored on each node. The descriptions and the node's locale therefore always agree.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);

        Collection<MerchandiseHierarchyNode> nodes = new ArrayList<MerchandiseHierarchyNode>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try {
            logger.debug("GET_ALL_IN_HIERARCHY_SQL " + GET_ALL_IN_HIERARCHY_SQL);
            conn = getDBConnectionManager().getConnection();
            // All three tables are inner-joined, and the locale is matched on the I8 table. A
            // group with no description row for bestLocale is therefore left out of the result,
            // not returned with an empty name. Rows are ordered by ID_MRHRC_LV and then by the
            // base group name.
            ps = conn.prepareStatement(GET_ALL_IN_HIERARCHY_SQL);
            ps.setInt(1, functionId);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            while (rs.next()) {
                // The query selects NM_MRHRC_GP twice, from CO_MRHRC_GP_I8 and from CO_MRHRC_GP.
                // JDBC returns the first matching column for a duplicated label, so this node gets
                // the localized name from the I8 table. Reordering the select list would silently
                // switch it to the base name.
                MerchandiseHierarchyNode node = new MerchandiseHierarchyNode(
                        functionId,
                        rs.getString("ID_MRHRC_GP"),
                        rs.getString("ID_MRHRC_GP_PRNT"),
                        rs.getString("NM_MRHRC_GP"),
                        bestLocale);
                nodes.add(node);
            }
        } catch (SQLException ex) {
            // The SQLException is logged and then rethrown wrapped in a DataException, together
            // with the locale and function id. Callers see only DataException.
            logger.error(ex);
            throw new DataException(
                    1, "failed to find merchandise hierchy for locale = " +
                            bestLocale.toString() + " and functionId = " + functionId, ex);
        } finally {
            // This runs on both success and failure, so the connection, statement and result set
            // are handed back even when the query throws. conn, ps and rs may still be null here
            // if an earlier step failed.
            getDBConnectionManager().close(conn, ps, rs);
        }

        // An empty list, never null, is returned when the function has no groups in this locale.
        return nodes;
    }

    /**
     * retrieves the merchandise hierarchy node, if any, that represents this grouping.  If no node exists with the
     * groupId, then null is returned.
     *
     * @param groupId - this is the id of the node to retrieve
     * @param functionId - id of the hierarchy
     * @param lcl - Locale that specifies the locale for the description of the merchandise hierarchy node.
     * @return merchandise hierarchy node if it exists, otherwise null
     * @exception DataException thrown when the query cannot be successfully executed.
     */
    @Override
    public MerchandiseHierarchyNode getByIdInHierarchy(
            String groupId,
            int functionId,
            Locale lcl) throws DataException {

        MerchandiseHierarchyNode mhn = null;
        Locale bestLocale = LocaleMap.getBestMatch(lcl);

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try {
            logger.debug("GET_BY_ID_IN_HIERARCHY_SQL " + GET_BY_ID_IN_HIERARCHY_SQL);
            conn = getDBConnectionManager().getConnection();
            // ID_MRHRC_FNC, ID_MRHRC_GP_CHLD and LCL are left unqualified. This only works while
            // each name exists in just one of the joined tables, so adding a table with such a
            // column would make the statement ambiguous.
            ps = conn.prepareStatement(GET_BY_ID_IN_HIERARCHY_SQL);
            // The binding order must follow the placeholders: function, then group, then locale.
            int cnt = 1;
            ps.setInt(cnt++, functionId);
            ps.setString(cnt++, groupId);
            ps.setString(cnt++, bestLocale.toString());
            rs = ps.executeQuery();
            // Only the first row is read. Any further rows for the same group, function and locale
            // are ignored, and no row leaves the result null.
            if (rs.next()) {
                mhn = new MerchandiseHierarchyNode(
                        functionId,
                        rs.getString("ID_MRHRC_GP"),
                        rs.getString("ID_MRHRC_GP_PRNT"),
                        rs.getString("NM_MRHRC_GP"),
                        bestLocale);
            }
        } catch (SQLException ex) {
            logger.error(ex);
            throw new DataException(
                    1, "failed to find merchandise hierchy for locale = " +
                            bestLocale.toString() + " and functionId = " + functionId, ex);
        } finally {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return mhn;
    }

    /**
     * Retrieves the head node of the merchandise hierarchy.
     *
     * @param functionId - id of the hierarchy
     * @param lcl - Locale that specifies the locale for the description of the merchandise hierarchy node.
     * @return the head merchandise hierarchy node
     * @exception DataException thrown when the query cannot be successfully executed.
     */
    @Override
    public MerchandiseHierarchyNode getHeadInHierarchy(int functionId, Locale lcl)
            throws DataException {
        MerchandiseHierarchyNode headNode = null;
        Locale bestLocale = LocaleMap.getBestMatch(lcl);

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try {
            logger.debug("GET_HEAD_NODE_SQL " + GET_HEAD_NODE_SQL);
            conn = getDBConnectionManager().getConnection();
            // Only the first self-parented row in the function is used. If none exists, null is
            // returned rather than an exception.
            ps = conn.prepareStatement(GET_HEAD_NODE_SQL);
            ps.setInt(1, functionId);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            //head node is a group whose groupId == parentId
            if (rs.next()) {
                // The head's row has ID_MRHRC_GP_CHLD equal to ID_MRHRC_GP_PRNT, so the parent
                // column serves as both the node id and its parent id. This query does not select
                // the group id column.
                headNode = new MerchandiseHierarchyNode(
                        functionId,
                        rs.getString("ID_MRHRC_GP_PRNT"),
                        rs.getString("ID_MRHRC_GP_PRNT"),
                        rs.getString("NM_MRHRC_GP"),
                        bestLocale);
            }

        } catch (SQLException ex) {
            logger.error(ex);
            throw new DataException(
                    1, "failed to get the  head node for locale = " +
                            bestLocale.toString() + " and functionId = " + functionId, ex);
        } finally {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return headNode;
    }

    /**
     * Retrieve all merchandise hierarchy nodes that a specified item belongs to.  Each grouping
     * within the hierarchy represents one node where an item exists. This method may return
     * for each function/hierarchy 0, 1, or more records.  An item may not belong to any nodes for
     * any function/hierarchy but may belong to a node or multiple nodes in one of the
     * hierarchies/functions.
     *
     * @param itemId - id  of the item that we wish to look up the associated grouping and functions
     * @param lcl - Locale that represents the merchandise hierarchy node descriptions desired.
     * @return Collection of MerchandiseHierarchyNode objects that an item belongs to.
     * A collection of size 0 means that the item belongs to no nodes.  The functionId of each node
     * is the hierarchy id, the node id is the grouping to which the item belongs and the parent id
     * is the parent of that grouping.
     * @exception DataException thrown when the query cannot be successfully executed.
     */
    @Override
    public Collection<MerchandiseHierarchyNode> getItemParents(String itemId, Locale lcl)
            throws DataException {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);

        Collection<MerchandiseHierarchyNode> nodes = new ArrayList<MerchandiseHierarchyNode>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try {
            logger.debug("GET_ITEM_PARENTS_SQL " + GET_ITEM_MRHRC_SQL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_ITEM_MRHRC_SQL);
            ps.setString(1, itemId);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            while (rs.next()) {
                // The function id comes from each row rather than a parameter, because an item's
                // group can sit in several hierarchies. One item may yield zero, one or many
                // nodes. The node id is the item's own group, not a hierarchy parent.
                MerchandiseHierarchyNode mhn = new MerchandiseHierarchyNode(
                        rs.getInt("ID_MRHRC_FNC"),
                        rs.getString("ID_MRHRC_GP"),
                        rs.getString("ID_MRHRC_GP_PRNT"),
                        rs.getString("NM_MRHRC_GP"),
                        bestLocale);
                nodes.add(mhn);
            }
        } catch (SQLException ex) {
            logger.error(ex);
            throw new DataException(
                    1, "failed to find merchandise hierchy for locale = " +
                            bestLocale.toString() + " and itemId = " + itemId, ex);
        } finally {
            getDBConnectionManager().close(conn, ps, rs);
        }

        // An empty list means the item belongs to no group in this locale, or the item id was not
        // found.
        return nodes;
    }

    /**
     * retrieves the parent of this merchandise hierarchy node.  The head node will have no parent so
     * null will be returned in this case.
     *
     * @param functionId - id of the hierarchy
     * @param groupId - this is the id of the node whose parent is sought
     * @param lcl - Locale that specifies the locale for the description of the merchandise hierarchy node.
     * @return parent merchandise hiererarchy node of the group id passed in,
     * null if this node is the head node or no parent is found.
     * @exception DataException thrown when the query cannot be successfully executed.
     */
    @Override
    public MerchandiseHierarchyNode getParent(int functionId, String groupId, Locale lcl)
            throws DataException {
        MerchandiseHierarchyNode parentNode = null;
        Locale bestLocale = LocaleMap.getBestMatch(lcl);

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try {
            logger.debug("GET_PARENT_SQL " + GET_MRHRC_IMMEDIATE_ANCESTOR_SQL);
            conn = getDBConnectionManager().getConnection();
            // The name selected here is the parent's, because the description tables are joined on
            // ID_MRHRC_GP_PRNT rather than the child id.
            ps = conn.prepareStatement(GET_MRHRC_IMMEDIATE_ANCESTOR_SQL);
            ps.setInt(1, functionId);
            ps.setString(2, groupId);
            ps.setString(3, bestLocale.toString());
            rs = ps.executeQuery();
            if (rs.next()) {
                // The head node is its own parent, so a parent id equal to groupId means there is
                // no real parent, and null is returned.
                String parentId = rs.getString("ID_MRHRC_GP_PRNT");
                // return null if this is the head node
                if (!parentId.equals(groupId)) {
                    // the parent's own parent is not looked up
                    parentNode = new MerchandiseHierarchyNode(
                            rs.getInt("ID_MRHRC_FNC"),
                            parentId,
                            "-1",
                            rs.getString("NM_MRHRC_GP"),
                            bestLocale);
                }
            }
        } catch (SQLException ex) {
            logger.error(ex);
            throw new DataException(
                    1, "failed to get the  head node for locale = " +
                            bestLocale.toString() + " and functionId = " + functionId + " and groupId = "
                            + groupId, ex);
        } finally {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return parentNode;
    }

    /**
     * finds all direct children of this merchandise hierarchy node.  If no children are found, the
     * collection will be of size 0
     *
     * @param functionId - id of the hierarchy
     * @param groupId - this is the id of the node whose children are sought
     * @param lcl - Locale that specifies the locale for the description of the merchandise hierarchy node.
     * @return collection of the direct child merchandise hierarchy nodes of the group id passed in.
     * @exception DataException thrown when the query cannot be successfully executed.
     */
    @Override
    public Collection<MerchandiseHierarchyNode> getChildren(int functionId, String groupId,
            Locale lcl) throws DataException {
        MerchandiseHierarchyNode childNode = null;
        // Children are collected in the order the database returns them, because this query has no
        // ORDER BY.
        Collection<MerchandiseHierarchyNode> children = new ArrayList<MerchandiseHierarchyNode>();
        Locale bestLocale = LocaleMap.getBestMatch(lcl);

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try {
            logger.debug("GET_CHILD_SQL " + GET_MRHRC_IMMEDIATE_CHILDREN_SQL);
            conn = getDBConnectionManager().getConnection();
            // The description tables are joined on the child id, so each row carries the child's
            // own localized name. The parent id given to each child is the groupId passed in.
            ps = conn.prepareStatement(GET_MRHRC_IMMEDIATE_CHILDREN_SQL);
            ps.setInt(1, functionId);
            ps.setString(2, groupId);
            ps.setString(3, bestLocale.toString());
            rs = ps.executeQuery();
            while (rs.next()) {
                //exclude parent
                if (!rs.getString("ID_MRHRC_GP_CHLD").equals(groupId)) {
                    childNode = new MerchandiseHierarchyNode(
                            rs.getInt("ID_MRHRC_FNC"),
                            rs.getString("ID_MRHRC_GP_CHLD"),
                            groupId,
                            rs.getString("NM_MRHRC_GP"),
                            bestLocale);
                    children.add(childNode);
                }
            }
        } catch (SQLException ex) {
            logger.error(ex);
            throw new DataException(
                    1, "failed to get the  head node for locale = " +
                            bestLocale.toString() + " and functionId = " + functionId + " and groupId = " + groupId, ex);
        } finally {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return children;
    }

    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils) {
        // Each call builds a new DAO bound to the given connection manager and utilities.
        // Instances do not share those dependencies with the one that created them.
        return new MerchandiseHierarchyNodeDAO(dbConnectionManager, dbUtils);
    }
}
