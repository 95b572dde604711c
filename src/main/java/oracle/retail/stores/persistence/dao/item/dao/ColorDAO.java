/*
 * Loads localized colors for a locale. Both lookups map the requested locale to a best match with
 * LocaleMap, bind its string form into a join of the color table with its localized table, and
 * turn each row into a Color through getColor. Each query takes a connection from the manager held
 * by the superclass and closes it in a finally block, and SQL failures are logged and rethrown as
 * DataException.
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
import oracle.retail.stores.persistence.dao.item.Color;
import oracle.retail.stores.persistence.dao.item.ColorFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

public class ColorDAO extends AbstractBasicDAO implements ColorFacadeIfc,
      ColorDAOFacadeSQLIfc, DAOFactoryIfc
{
   private static final Logger logger = Logger.getLogger(ColorDAO.class);

   public ColorDAO()
   {
   }

   /**
    * Constructor
    * 
    * @param dbConnectionManager
    *           A database connection manager.
    */
   protected ColorDAO(DBConnectionManagerIfc dbConnectionManager,
         BasicDBUtilsIfc dbUtils)
   {
      super(dbConnectionManager, dbUtils);
   }

   /**
    * Populate the Color object from a result set
    */
   protected Color getColor(ResultSet rs, Locale lcl)
         throws SQLException
   {
      // Columns are read by name through the master-table constants, which carry the same names as
      // the localized columns the load queries select, so the Color gets the localized name and
      // description.
      Color color = new Color(rs.getString(COLOR_COLUMNS.CODE), lcl);
      color.setName(rs.getString(COLOR_COLUMNS.NAME));
      color.setDescription(rs.getString(COLOR_COLUMNS.DESCRIPTION));
      return color;
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * oracle.retail.stores.persistence.dao.item.ColorFacadeIfc#getAll(java
    * .util.Locale)
    */
   @Override
   public Collection<Color> getAll(Locale lcl)
         throws DataException
   {
      // The matched locale, not the requested one, is bound as the query's only parameter and
      // stored on each Color; for example a match of Locale.US is bound as the string en_US.
      Locale bestLocale = LocaleMap.getBestMatch(lcl);
      PreparedStatement ps = null;
      ResultSet rs = null;
      Connection conn = null;
      Collection<Color> colors = new ArrayList<Color>();

      try
      {
         logger.debug("LOAD_ALL " + LOAD_ALL);
         conn = getDBConnectionManager().getConnection();
         ps = conn.prepareStatement(LOAD_ALL);
         ps.setString(1, bestLocale.toString());
         rs = ps.executeQuery();

         while (rs.next())
         {
            colors.add(getColor(rs, bestLocale));
         }
      }
      catch (SQLException e)
      {
         logger.error(e);
         throw new DataException(1,
               "failed to load color. locale = " + bestLocale.toString(),
               e);
      }
      finally
      {
         // Runs whether the query succeeded or threw, so connection, statement and result set are
         // handed back on failure too; any of them may still be null if the failure came early.
         getDBConnectionManager().close(conn, ps, rs);
      }

      // An empty list, not null, comes back when the locale has no localized rows.
      return colors;
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * oracle.retail.stores.persistence.dao.item.ColorFacadeIfc#getByCode
    * (java.lang.String, java.util.Locale)
    */
   @Override
   public Color getByCode(String code, Locale lcl)
         throws DataException
   {
      Locale bestLocale = LocaleMap.getBestMatch(lcl);
      Color color = null;
      PreparedStatement ps = null;
      ResultSet rs = null;
      Connection conn = null;

      try
      {
         logger.debug("LOAD_COLOR_BY_CODE " + LOAD_COLOR_BY_CODE);
         conn = getDBConnectionManager().getConnection();
         ps = conn.prepareStatement(LOAD_COLOR_BY_CODE);

         // Parameter order follows the statement: the color code first, then the matched locale
         // string.
         ps.setString(1, code);
         ps.setString(2, bestLocale.toString());
         rs = ps.executeQuery();

         // Only the first row is used; when the code has no row for that locale the method returns
         // null.
         if (rs.next())
         {
            color = getColor(rs, bestLocale);
         }
      }
      catch (SQLException e)
      {
         logger.error(e);
         throw new DataException(1,
               "failed to load color. Code = " + code + ", locale = " +
                     bestLocale.toString(), e);
      }
      finally
      {
         getDBConnectionManager().close(conn, ps, rs);
      }

      return color;
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * oracle.retail.stores.persistence.utility.DAOFactoryIfc#createDAO(oracle.
    * retail.stores.persistence.utility.DBConnectionManagerIfc,
    * oracle.retail.stores.persistence.utility.BasicDBUtilsIfc)
    */
   @Override
   public BasicDAOIfc createDAO(
         DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
   {
      // Returns a new DAO bound to the supplied manager and utilities, leaving the instance this
      // is called on unchanged.
      return (new ColorDAO(dbConnectionManager, dbUtils));
   }

}
