/*
 * Reads, deletes and inserts rows linking items to merchandise classification codes. Each method
 * takes a connection from the DAO's connection manager, runs one prepared statement from
 * ItemMerchClassificationDAOSQLIfc and closes the connection and statement in a finally block. A
 * SQLException is logged and rethrown as a DataException with code 1. Each call uses its own
 * connection and the class sets no transaction boundaries, so this code does not group a delete
 * followed by inserts.
 */
package oracle.retail.stores.persistence.dao.item.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.item.ItemMerchClassificationFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

public class ItemMerchClassificationDAO extends AbstractBasicDAO implements ItemMerchClassificationFacadeIfc,
        ItemMerchClassificationDAOSQLIfc, DAOFactoryIfc
{

    private static final Logger logger = Logger.getLogger(ItemMerchClassificationDAO.class);

    /**
     * Passes nothing to the superclass; createDAO is what gives a new instance a connection
     * manager and utilities.
     */
    public ItemMerchClassificationDAO()
    {

    }

    public ItemMerchClassificationDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }

    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {

        // Builds a fresh DAO bound to the given connection manager and utilities instead of
        // reusing this instance.
        return new ItemMerchClassificationDAO(dbConnectionManager, dbUtils);
    }

    /**
     * get classifications.
     * <P>
     * 
     * @param itemID itemId
     * @return classifications
     * @exception DataException upon error
     */
    @Override
    public List<String> getClassifications(String itemID) throws DataException
    {
        PreparedStatement ps = null;
        Connection conn = null;
        // Created before the query, so an item with no rows yields an empty list, never null.
        List<String> classifications = new ArrayList<String>();

        try
        {
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(GET_CLASSIFACTIONS_BY_ITEM_ID);
            ps.setString(1, itemID);

            ResultSet rs = ps.executeQuery();

            while (rs.next())
            {
                // One entry per row, in the order the database returns them; duplicate codes are
                // kept.
                classifications.add(rs.getString(ITEM_MERCH_CLASS_COLUMNS.CLASSIFICATION));

            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            // The finally block still runs after this throw, so resources are released on failure
            // too.
            throw new DataException(1, "failed to get classifications", e);
        }
        finally
        {
            // Runs on success and failure; conn or ps can still be null here when getConnection or
            // prepareStatement was the call that threw.
            getDBUtils().close(conn, ps, null);
        }

        return classifications;
    }

    /**
     * delete classifications by item id.
     * <P>
     * 
     * @param itemID itemId
     * @exception DataException upon error
     */
    @Override
    public void deleteAllClassificationsByItemId(String itemID) throws DataException
    {
        PreparedStatement ps = null;
        Connection conn = null;

        try
        {
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(DELETE_CLASSIFACTIONS_BY_ITEM_ID);
            ps.setString(1, itemID);

            // The affected-row count is ignored, so deleting for an item with no classifications
            // completes without error.
            ps.executeUpdate();

        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to delete classificationsitemID", e);
        }
        finally
        {
            getDBUtils().close(conn, ps, null);
        }
    }

    /**
     * insert classifications
     * <P>
     * 
     * @param itemID itemId
     * @param classification classification
     * @exception DataException upon error
     */
    @Override
    public void insert(String itemID, String classification) throws DataException
    {
        PreparedStatement ps = null;
        Connection conn = null;

        try
        {
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(INSERT_CLASSIFICATION);
            ps.setString(1, itemID);
            // Bind order matches INSERT_CLASSIFICATION: item id first, classification code second.
            ps.setString(2, classification);

            // Adds one row per call; a database constraint violation arrives as SQLException and
            // is rethrown as DataException.
            ps.executeUpdate();

        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to insert classificationsitemID", e);
        }
        finally
        {
            getDBUtils().close(conn, ps, null);
        }
    }

}
