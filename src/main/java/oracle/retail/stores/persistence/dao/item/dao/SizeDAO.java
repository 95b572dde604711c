/*
 * Loads sizes with their localized name and description, either all of them or one by code. Both
 * lookups first resolve the caller's locale through LocaleMap.getBestMatch and bind its toString
 * form as the LCL value. Each result row becomes a Size through getSize, tagged with the resolved
 * locale. SQL failures are logged and wrapped in DataException, and the connection, statement and
 * result set are closed through the connection manager in every case.
 */
package oracle.retail.stores.persistence.dao.item.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.item.Size;
import oracle.retail.stores.persistence.dao.item.SizeFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

public class SizeDAO extends AbstractBasicDAO implements SizeFacadeIfc, SizeDAOFacadeSQLIfc, DAOFactoryIfc
{
    
    private static final Logger logger = Logger.getLogger(SizeDAO.class);
    
    public SizeDAO()
    {
        
    }
    
    /**
     * Used by createDAO to give each instance its connection manager and utilities.
     */
    protected SizeDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }
    
    /**
     * Reads the current row by column name, so it works for any query that selects the CO_SZ_I8
     * code, name and description; the Size gets the locale passed in, not the row's LCL value.
     */
    protected Size getSize(ResultSet rs, Locale lcl) throws SQLException
    {
        Size size = new Size(rs.getString(SIZE_I8_COLUMNS.CODE), lcl);
        size.setName(rs.getString(SIZE_I8_COLUMNS.NAME));
        size.setDescription(rs.getString(SIZE_I8_COLUMNS.DESCRIPTION));
        return size;
    }
    

    /** 
     * get all sizes
     * <p>
     * @param lcl locale
     * @return sizes
     * @exception DataException upon error
     */
    @Override
    public Collection<Size> getAll(Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        Collection<Size> sizes = new ArrayList<Size>();

        try
        {
            logger.debug("LOAD_ALL " + LOAD_ALL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(LOAD_ALL);
            // The resolved locale, not the caller's, is matched; a resolved Locale.US binds as
            // "en_US".
            ps.setString(1, bestLocale.toString());

            rs = ps.executeQuery();

            while (rs.next())
            {
                sizes.add(getSize(rs, bestLocale));
            }

        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to load size. locale = " + bestLocale.toString(),
                    e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        // Empty, never null, when no size has text in that locale.
        return sizes;
    }
    
    /** 
     * get size by code
     * <p>
     * @param code sizeId
     * @param lcl locale
     * @return size
     * @exception DataException upon error
     */
    @Override
    public Size getByCode(String code, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        Size size = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try
        {
            logger.debug("LOAD_SIZE_BY_CODE " + LOAD_SIZE_BY_CODE);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(LOAD_SIZE_BY_CODE);
            // Bind order matches LOAD_SIZE_BY_CODE: code first, locale second.
            ps.setString(1, code);
            ps.setString(2, bestLocale.toString());

            rs = ps.executeQuery();

            // Only the first row is used; the method returns null when the code has no row in the
            // resolved locale.
            if (rs.next())
            {
                size = getSize(rs, bestLocale);
            }

        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to load size. Code = " + code + ", locale = "
                    + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return size;
    }
    
    

    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        return new SizeDAO(dbConnectionManager, dbUtils);
    }
    

}
