package oracle.retail.stores.persistence.dao.item.dao;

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
import oracle.retail.stores.persistence.dao.item.UnitOfMeasure;
import oracle.retail.stores.persistence.dao.item.UnitOfMeasureFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * UnitOfMeasureDAO: data access object class UnitOfMeasure 
 * 
 */
@SuppressWarnings("serial")
public class UnitOfMeasureDAO extends AbstractBasicDAO implements UnitOfMeasureDAOSQLIfc,DAOFactoryIfc,UnitOfMeasureFacadeIfc
{
    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger (UnitOfMeasureDAO.class);

    /**
     * Constructs a UnitOfMeasureDAO.
     */
    public UnitOfMeasureDAO()
    {
        super();
    }
    
    /**
     * Used by createDAO so that each DAO it makes works through the given connection manager and
     * DB utilities.
     */
    protected UnitOfMeasureDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
   }
    
    /**
     * Load UnitOfMeasure by locale and code.
     * 
     * @param code UOM code.
     * @param lcl locale
     * @return uom corresponding to parameters
     * @throws DataException thrown if database error happened
     */
    @Override
    public UnitOfMeasure getByCode(String code, Locale lcl) throws DataException
    {
        //If exact match not found, find best match.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);

        // Stays null when the code has no row in the best-match locale. Only the first row is
        // used.
        UnitOfMeasure uom = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        try
        {
            logger.debug("LOAD_UOM_BY_CODE "+ LOAD_UOM_BY_CODE);
            
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(LOAD_UOM_BY_CODE);
            // The code comes first and the locale second, in the order of the placeholders in
            // LOAD_UOM_BY_CODE.
            ps.setString(1, code);
            // Bound as Locale.toString(), e.g. "en_US", which must match the LCL column form.
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();

            //Get uom record.
            if (rs.next())
            {
                uom = getUnitOfMeasure(rs, bestLocale);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            // The message holds the best-match locale, which can differ from the caller's locale.
            throw new DataException(1, "failed to load unitOfMeasure. Code = " + code + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            // Runs on success and on failure. Any of the three may still be null if getConnection
            // or prepareStatement threw.
            getDBConnectionManager().close(conn, ps, rs);
        }
        
        return uom;
    }

    /**
     * Load UnitOfMeasure list by locale.
     * @param lcl locale
     * @return Collection of uom corresponding to the locale information
     * @throws DataException thrown if database error happened
     */
    @Override
    public Collection<UnitOfMeasure> getAll(Locale lcl) throws DataException
    {
        //If exact match not found, find best match.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        // Returned empty, never null, when no unit has a row for the best-match locale.
        List<UnitOfMeasure> uoms = new ArrayList<UnitOfMeasure>();
        try
        {
            logger.debug ("LOAD_UOMS " + LOAD_UOMS);

            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(LOAD_UOMS);
            ps.setString(1, bestLocale.toString());
            rs = ps.executeQuery();

            //Get uoms records list.
            while (rs.next())
            {
                uoms.add(getUnitOfMeasure(rs, bestLocale));
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to load uoms. locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return uoms;
    }
    
    /**
     * Generate unit of measure POJO.
     * @param rs the resultset containing the unitOfMeasure attributes from the database
     * @param lcl the locale
     * @return the generated UnitOfMeasure object
     * @throws SQLException if any SQL errors occur
     */
    protected UnitOfMeasure getUnitOfMeasure(ResultSet rs, Locale lcl) throws SQLException
    {
        // LU_UOM is selected from both tables, so the label is duplicated. By JDBC rules the first
        // match is read, and the join makes both values equal.
        UnitOfMeasure uom = new UnitOfMeasure(rs.getString(UOM_I8_COLUMNS.UOM_CODE), lcl);
        uom.setName(rs.getString(UOM_I8_COLUMNS.UOM_NAME));
        uom.setDescription(rs.getString(UOM_I8_COLUMNS.UOM_DESCRIPTION));
        // The flags and the sort index come from the base table and do not depend on the locale.
        // Under JDBC rules a SQL NULL reads as false.
        uom.setMetric(rs.getBoolean(UOM_COLUMNS.METRIC_FLAG));
        uom.setTypeCode(rs.getString(UOM_COLUMNS.UOM_TYPE_CODE));
        uom.setDefaultUOM(rs.getBoolean(UOM_COLUMNS.DEFAULT_UOM_FLAG));
        uom.setDefaultEntryCode(rs.getBoolean(UOM_COLUMNS.DEFAULT_ENTRY_CODE_FLAG));
        uom.setEnabled(rs.getBoolean(UOM_COLUMNS.ENABLED_FLAG));
        // A SQL NULL sort index reads as 0.
        uom.setListSortIndex(rs.getInt(UOM_COLUMNS.LIST_SORT_INDEX));

        return uom;
    }
    
    /**
     * Factory hook that builds a UnitOfMeasureDAO bound to the supplied connection manager and
     * utilities.
     */
    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
    	return new UnitOfMeasureDAO(dbConnectionManager, dbUtils);
    }
}
