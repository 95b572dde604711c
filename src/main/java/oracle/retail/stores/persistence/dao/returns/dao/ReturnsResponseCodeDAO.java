/*
 * Reads returns response codes and their localized short and long descriptions over JDBC. getAll
 * and getByCode(code, locale) map the caller's locale to a best match with LocaleMap and run one
 * joined query; getResponseCode builds each object with descriptions for that single locale.
 * getByCode(code) first reads the header row, then runs a second query on the same connection over
 * the localized table, restricted to all supported locales, and fills descriptions for each locale
 * it finds. Each method takes a connection from the manager and closes connection, statement and
 * result set in finally, and each SQLException is logged and rethrown as a DataException with code
 * 1.
 */
package oracle.retail.stores.persistence.dao.returns.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.common.utility.LocaleUtilities;
import oracle.retail.stores.common.utility.LocalizedText;
import oracle.retail.stores.common.utility.LocalizedTextIfc;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.returns.ReturnsResponseCode;
import oracle.retail.stores.persistence.dao.returns.ReturnsResponseCodeFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 *
 * An implementation of the JDBC-oriented database facility for managing
 * response codes (a.k.a reason codes)
 */
public class ReturnsResponseCodeDAO extends AbstractBasicDAO
             implements ReturnsResponseCodeFacadeIfc, ReturnsResponseCodeDAOSQLIfc, DAOFactoryIfc
{
    /**
     * Logging implementation.
     */
    private static final Logger logger = Logger.getLogger(ReturnsResponseCodeDAO.class);

    /**
     * Create instance with default settings.
     */
    public ReturnsResponseCodeDAO()
    {
    }

    /**
     * Create instance with explicitly-defined objects.
     * @param dbConnectionManager The driver-specific
     *            DBConnectionManagerIfc implementation
     * @param dbUtils The driver-specific BasicDBUtilsIfc
     *            implementation
     */
    protected ReturnsResponseCodeDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        // The base class keeps these, and they are what getDBConnectionManager and getDBUtils
        // return in the methods below.
        super(dbConnectionManager, dbUtils);
    }


    /**
     * Load response code information from result set.
     * @param rs result set with loaded data
     * @param lcl locale for the loaded response code
     * @return loaded response code
     * @throws SQLException if retrieval failed.
     */
    protected ReturnsResponseCode getResponseCode(ResultSet rs, Locale lcl)
       throws SQLException
    {
       // Columns are read by name, not position, so the order of columns in the select list does
       // not matter here. getInt yields 0 for a SQL NULL.
       int code = rs.getInt(RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_CODE_ID);

       String type = rs.getString(RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_TYPE);

       int priority = rs.getInt(RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_PRIORITY);
       // The update flag is stored as a string and turned into a boolean by the driver-specific
       // utils.
       boolean updateFlag = getDBUtils().toBoolean(rs.getString(RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_UPDATE_FLAG));

       // Each LocalizedText gets only the one locale passed in; the text is null when the column
       // is NULL.
       LocalizedTextIfc localizedShortDescription = new LocalizedText();
       localizedShortDescription.putText(lcl, rs.getString(RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALIZED_RESPONSE_SHORT_DESC));

       LocalizedTextIfc localizedLongDescription = new LocalizedText();
       localizedLongDescription.putText(lcl, rs.getString(RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALIZED_RESPONSE_LONG_DESC));

       ReturnsResponseCode returnsResponseCode = new ReturnsResponseCode(
               code, type, priority, updateFlag,
               localizedShortDescription, localizedLongDescription);
       // The object's locale is the one the query was run with, so callers see which match was
       // actually used.
       returnsResponseCode.setLocale(lcl);
       return(returnsResponseCode);
    }

    /**
     * Get all response codes for specific locale.
     * @param lcl locale
     * @return all loaded response codes
     * @throws DataException if dao processing failed.
     */
    @Override
    public List<ReturnsResponseCode> getAll(Locale lcl)
       throws DataException
    {
        // The best-match locale, not the caller's, is both the query parameter and the key for the
        // descriptions, so rows are found under the locale LocaleMap picks.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;

        // Stays empty, never null, when no code has text for the locale; codes without a localized
        // row are dropped by the join.
        List<ReturnsResponseCode> returnsResponseCodes = new ArrayList<ReturnsResponseCode>();
        try
        {
            logger.debug("LOAD_ALL_BY_LOCALE " + LOAD_ALL_BY_LOCALE);

            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(LOAD_ALL_BY_LOCALE);
            ps.setString(1, bestLocale.toString());
            rs = ps.executeQuery();
            // Rows arrive ordered by code id because LOAD_ALL_BY_LOCALE ends with ORDER BY.
            while (rs.next())
            {
                returnsResponseCodes.add(getResponseCode(rs, bestLocale));
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            // The SQLException is kept as the cause so the driver error reaches the caller.
            throw new DataException(1, "failed to load returns response codes. locale = " + bestLocale.toString(), e);
        }
        finally
        {
            // Runs on success and failure alike; conn, ps or rs are still null if getConnection,
            // prepareStatement or executeQuery threw first.
            getDBConnectionManager().close(conn, ps, rs);
        }

        return returnsResponseCodes;
    }

    /**
     * Loads one code with descriptions only for the best match of lcl. Returns null when the code
     * does not exist or has no localized row for that locale, because the query is an inner join.
     */
    @Override
    public ReturnsResponseCode getByCode(int code, Locale lcl) throws DataException
    {
       Locale bestLocale = LocaleMap.getBestMatch(lcl);
       ReturnsResponseCode returnsResponseCode = null;

       PreparedStatement ps = null;
       ResultSet rs = null;
       Connection conn = null;

       try
       {
           logger.debug("LOAD_RESPONSE_CODE_BY_ID_AND_LOCALE " + LOAD_RESPONSE_CODE_BY_ID_AND_LOCALE);

           conn = getDBConnectionManager().getConnection();
           ps = conn.prepareStatement(LOAD_RESPONSE_CODE_BY_ID_AND_LOCALE);
           // Bind order follows the statement: position 1 is the code id, position 2 the locale
           // string.
           ps.setInt(1, code);
           ps.setString(2, bestLocale.toString());
           rs = ps.executeQuery();
           // Only the first row is read; any further rows are ignored.
           if (rs.next())
           {
               returnsResponseCode = getResponseCode(rs, bestLocale);
           }
       }
       catch (SQLException e)
       {
           logger.error(e);
           throw new DataException(1,
                 "failed to load returns response codes. Code = " + code +
                 ", locale = " + bestLocale.toString(), e);
       }
       finally
       {
           getDBConnectionManager().close(conn, ps, rs);
       }

       return( returnsResponseCode );
    }

    /**
    *  Retrieves a response code with its descriptions in all supported locales.<br>
    *  Performs two queries: one on the header table and one on the
    *  language table. <br>  <p>
    *  @param code The response code.
    *  @return ReturnsResponseCode object, or null if the code was not found.
    *  @exception DataException thrown when an error occurs
    *  executing this query.
    */
    @Override
    public ReturnsResponseCode getByCode(int code) throws DataException
    {
       PreparedStatement ps = null;
       ResultSet rs = null;
       Connection conn = null;

       // The locale set on the result is the best match of the "locale_Default" entry, since this
       // overload takes no locale from the caller.
       Locale defaultLocale = LocaleMap.getBestMatch(LocaleMap.getLocale("locale_Default"));
       StringBuilder sb = new StringBuilder();

       // The supported locales are written into the SQL as quoted literals rather than bind
       // parameters, so the statement text grows with the number of locales.
       Locale[] supportedLocales = LocaleMap.getSupportedLocales();
       sb.append(LOAD_RESPONSE_DESCRIPTIONS_BY_ID);
       sb.append("(");

       // count runs one ahead of i, so a comma follows every locale except the last, which gets
       // the closing parenthesis. With two locales en and fr: i=0, count=1 < 2 appends "'en'," and
       // i=1, count=2 appends "'fr')", giving IN ('en','fr').
       for (int i = 0, count = 1; i < supportedLocales.length; i++, count++)
       {
           Locale locale = supportedLocales[i];
           sb.append("'").append(locale.toString()).append("'");
           if (count < supportedLocales.length)
           {
               sb.append(",");
           }
           else
           {
               sb.append(")");
           }
       }

       // Remains null if the header query finds no row; the description query is then never run.
       ReturnsResponseCode returnsResponseCode = null;
       try
       {
           logger.debug("LOAD_RESPONSE_CODE_BY_ID " + LOAD_RESPONSE_CODE_BY_ID);

           conn = getDBConnectionManager().getConnection();
           // This first query reads only the header table, so a code is found even if it has no
           // localized text at all.
           ps = conn.prepareStatement(LOAD_RESPONSE_CODE_BY_ID);
           ps.setInt(1, code);

           rs = ps.executeQuery();
           if (rs.next())
           {
               String type = rs.getString(RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_TYPE);
               int priority = rs.getInt(RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_PRIORITY);
               boolean updateFlag = getDBUtils().toBoolean(rs.getString(RETURN_RESPONSE_CODE_COLUMNS.RESPONSE_UPDATE_FLAG));

               // Built without descriptions; the LocalizedText objects are attached below and
               // filled from the second query.
               returnsResponseCode = new ReturnsResponseCode(code, type, priority, updateFlag);
               returnsResponseCode.setLocale(defaultLocale);

               // free these resources
               getDBConnectionManager().closeResultSet(rs);
               // The first result set and statement must be closed here because ps and rs are
               // reused for the second query, and finally closes only whatever they refer to last.
               getDBConnectionManager().closeStatement(ps);

               // initialize LocalizedTexts
               LocalizedTextIfc localizedShortDescription = new LocalizedText();
               // Both texts are initialized over every supported locale with null, so a locale
               // with no row below keeps that initial value.
               localizedShortDescription.initialize(LocaleMap.getSupportedLocales(), null);
               returnsResponseCode.setLocalizedShortDescription(localizedShortDescription);

               LocalizedTextIfc localizedLongDescription = new LocalizedText();
               localizedLongDescription.initialize(LocaleMap.getSupportedLocales(), null);
               returnsResponseCode.setLocalizedLongDescription(localizedLongDescription);

               // load the localized descriptions
               logger.debug("LOAD_RESPONSE_DESCRIPTIONS_BY_ID " + sb.toString());
               // The second query runs on the same connection, with the IN list built above
               // appended to LOAD_RESPONSE_DESCRIPTIONS_BY_ID.
               ps = conn.prepareStatement(sb.toString());
               ps.setInt(1, code);
               rs = ps.executeQuery();
               while (rs.next())
               {
                   // The stored locale string is parsed back into a Locale and used as the key for
                   // both descriptions; the IN list limits rows to supported locales.
                   Locale lcl = LocaleUtilities.getLocaleFromString(rs.getString(RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALE));

                   returnsResponseCode.setLongDescription(lcl, rs.getString(
                           RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALIZED_RESPONSE_LONG_DESC));

                   returnsResponseCode.setShortDescription(lcl, rs.getString(
                           RETURN_RESPONSE_CODE_I8_COLUMNS.LOCALIZED_RESPONSE_SHORT_DESC));
               }

           }
       }
       catch (SQLException e)
       {
           logger.error(e);
           throw new DataException(1,
                 "failed to load returns response. Code = " + code, e);
       }
       finally
       {
           // Closes the connection plus the second statement and result set, or the first ones if
           // no header row was found.
           getDBConnectionManager().close(conn, ps, rs);
       }

       return( returnsResponseCode );
    }

    /**
     * Factory entry point: builds a new DAO bound to the given connection manager and utils
     * through the protected constructor.
     */
    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        return new ReturnsResponseCodeDAO(dbConnectionManager, dbUtils);
    }
}
