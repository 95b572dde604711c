/*
 * Loads the POS departments linked to a store and turns each result row into a PosDept.
 * getAllByStore resolves a supported locale, runs the store query from PosDeptDAOSQLIfc and maps
 * each row through getPosDept, while createDAO lets a factory build instances bound to a given
 * connection manager and utilities.
 */
package oracle.retail.stores.persistence.dao.posdept.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.posdept.PosDept;
import oracle.retail.stores.persistence.dao.posdept.PosDeptFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

public class PosDeptDAO extends AbstractBasicDAO implements PosDeptDAOSQLIfc, DAOFactoryIfc, PosDeptFacadeIfc
{
    /** The logger to which log messages will be sent. */
    private static final Logger logger = Logger.getLogger(PosDeptDAO.class);

    /**
     * Construct POS department DAO
     */
    public PosDeptDAO()
    {
    }

    /**
     * Constructor
     * 
     * @param dbConnectionManager DBConnectionManagerIfc object
     * @param dbUtils BasicDBUtilsIfc object
     */
    protected PosDeptDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }

    /**
     * The statement, result set and connection are released through the connection manager in the
     * finally block rather than by try-with-resources, which is why the resource warning is
     * suppressed.
     */
    @SuppressWarnings("resource")
    @Override
    public Collection<PosDept> getAllByStore(String storeId, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        List<PosDept> posDepts = new ArrayList<PosDept>();
        try
        {
            logger.debug("LOAD_POS_DEPTS_BY_STOREID " + LOAD_POS_DEPTS_BY_STOREID);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(LOAD_POS_DEPTS_BY_STOREID);
            // Binding order must match the query's placeholders: the store id first, then the
            // best-match locale, which is also stored on each PosDept so names and locale agree.
            // No matching rows yields an empty list, not null.
            ps.setString(1, storeId);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            while (rs.next())
            {
                posDepts.add(getPosDept(rs, bestLocale));
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            // Any SQL failure is logged and rethrown as a DataException with code 1 that keeps the
            // cause; the finally block still releases the connection.
            throw new DataException(1, "failed to load pos depts. StoreId = " + storeId
                    + "locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return posDepts;
    }

    /**
     * Reads each value by column name, so it depends on the select list in LOAD_COLUMNS. The
     * constructor's defaults (parent "0", tax group 0, name "") are replaced by the row's values,
     * and a NULL tax group reads as 0 through getInt.
     */
    protected PosDept getPosDept(ResultSet rs, Locale lcl) throws SQLException
    {
        PosDept posDept = new PosDept(rs.getString(POS_DEPT_COLUMNS.POS_DEPT_ID), lcl);
        posDept.setParentPosDepartmentID(rs.getString(POS_DEPT_COLUMNS.PARENT_POS_DEPT_ID));
        posDept.setPosDepartmentName(rs.getString(POS_DEPT_I8_COLUMNS.POS_DEPT_NAME));
        posDept.setDefaultTaxGroup(rs.getInt(POS_DEPT_COLUMNS.DEFAULT_TAX_GROUP));
        return posDept;
    }

    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        // Gives the factory a new instance that uses the supplied connection manager and
        // utilities.
        return new PosDeptDAO(dbConnectionManager, dbUtils);
    }

}
