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
import oracle.retail.stores.persistence.dao.item.Style;
import oracle.retail.stores.persistence.dao.item.StyleFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * Style data access object class.
 *
 * This is the data access object class retrieve style information from db.
 */

@SuppressWarnings("serial")
public class StyleDAO extends AbstractBasicDAO implements StyleFacadeIfc, StyleDAOFacadeSQLIfc, DAOFactoryIfc{
    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(StyleDAO.class);

    /**
     * Constructs a StyleDAO.
     */
    public StyleDAO()
    {
        super();
    }
    
    /**
     * Used by createDAO so that each DAO it makes works through the given connection manager and
     * DB utilities.
     */
    protected StyleDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }

    /**
     * Generate a style POJO.
     * @param rs the resultset that containing the style attributes from the database
     * @param lcl the locale
     * @return the generated style
     * @throws SQLException if any SQL errors.
     */
    protected Style getStyle(ResultSet rs, Locale lcl) throws SQLException
    {
        // Columns are read by label, so these names must match the I8 columns selected in
        // LOAD_COLUMNS. The style carries the best-match locale, not the one the caller passed.
        Style style = new Style(rs.getString(STYLE_I8_COLUMNS.CODE), lcl);
        style.setName(rs.getString(STYLE_I8_COLUMNS.NAME));
        style.setDescription(rs.getString(STYLE_I8_COLUMNS.DESCRIPTION));

        return style;
    }
    
    /**
     * Load all styles.
     * 
     * @param lcl The locale
     * @return a collection of styles
     * @throws DataException error happened in Database operation.
     */
    @Override
    public Collection<Style> getAll(Locale lcl) throws DataException
    {
        //If exact match not found, find best match.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);

        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        // Returned empty, never null, when no style has a row for the best-match locale.
        Collection<Style> styles = new ArrayList<Style>();
        try
        {
            logger.debug("LOAD_ALL "+StyleDAOFacadeSQLIfc.LOAD_ALL);

            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(StyleDAOFacadeSQLIfc.LOAD_ALL);
            // The locale is bound as Locale.toString(), e.g. new Locale("en", "US") gives "en_US".
            // The LCL column must hold that same form or nothing matches.
            ps.setString(1, bestLocale.toString());
            rs = ps.executeQuery(); 

            //Get style records list.
            while (rs.next())
            {
                styles.add(getStyle(rs, bestLocale));
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            // The message holds the best-match locale, which can differ from the caller's locale.
            throw new DataException(1, "failed to load style. locale = " + bestLocale.toString(), e);
        }
        finally
        {
            // Runs on success and on failure. Any of the three may still be null if getConnection
            // or prepareStatement threw.
            getDBConnectionManager().close(conn, ps, rs);
        }

        return styles; 
    }

    /**
     *  load style by style code.
     *  
     *  @param lcl The locale
     *  @param code style code.
     *  @return a style
     * @throws DataException error happened in Database operation.
     */
    @Override
    public Style getByCode(String code, Locale lcl) throws DataException
    {
        //If exact match not found, find best match.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);

        Style style = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        
        try
        {
            logger.debug("LOAD_STYLE_BY_CODE "+StyleDAOFacadeSQLIfc.LOAD_STYLE_BY_CODE);

            conn = getDBConnectionManager().getConnection();
            // Parameter 1 is the code and 2 is the locale, in the order of the placeholders in
            // LOAD_STYLE_BY_CODE.
            ps = conn.prepareStatement(StyleDAOFacadeSQLIfc.LOAD_STYLE_BY_CODE);
            ps.setString(1, code);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            
            // Only the first row is used. The result stays null when the code has no row in the
            // best-match locale.
            if (rs.next())
            {
                style = getStyle(rs, bestLocale);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1, "failed to load style. Code = " + code + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        return style;
    }

	
	/**
	 * Factory hook that builds a StyleDAO bound to the supplied connection manager and utilities.
	 */
	@Override
	public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
	{
		return new StyleDAO(dbConnectionManager, dbUtils);
	}
}
