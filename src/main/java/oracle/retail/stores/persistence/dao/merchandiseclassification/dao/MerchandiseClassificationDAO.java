package oracle.retail.stores.persistence.dao.merchandiseclassification.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.merchandiseclassification.MerchandiseClassification;
import oracle.retail.stores.persistence.dao.merchandiseclassification.MerchandiseClassificationFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * Also a DAOFactoryIfc, so one instance can hand out new instances bound to a given connection
 * manager and utilities.
 */
public class MerchandiseClassificationDAO extends AbstractBasicDAO implements MerchandiseClassificationFacadeIfc,MerchandiseClassificationDAOSQLIfc,DAOFactoryIfc
{
    private static final Logger  logger = Logger.getLogger(MerchandiseClassificationDAO.class);

    /**
     * Constructor
     */
    public MerchandiseClassificationDAO()
    {

    }
    
    /**
     * Constructs the MerchandiseClassificationDAO with the DatabaseConnectionManager and BasicDBUtils.
     * 
     * @param dbConnectionManager is the DatabaseConnectionManager
     * @param dbUtils is the BasicDBUtils
     */
    protected MerchandiseClassificationDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
      super(dbConnectionManager, dbUtils);
    }
    /**
     * Load a merchandiser classification from persistence based on the requested
     * merchandise 
     * 
     * @param id is the merchandise code.
     * @param lcl is the desired locale.
     */
    public MerchandiseClassification getById(String id,Locale lcl) throws DataException
    {
        // The caller's locale is replaced by its best match before use. Both the bound parameter
        // and the locale set on each result use the mapped value. LCL must equal its toString
        // exactly; for example, Locale("en", "US") binds as "en_US".
        lcl = LocaleMap.getBestMatch(lcl);
        MerchandiseClassification merchandiseClassification = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {   
            logger.debug("FIND_MERCHANDISE_CLASSIFICATION_BY_ID " + FIND_CLASSIFICATION_BY_ID_SQL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(FIND_CLASSIFICATION_BY_ID_SQL);
            
            // Parameter order follows the SQL: merchandise code first, locale second.
            ps.setString(1, id);

            ps.setString(2,lcl.toString());

            rs = ps.executeQuery();
            // Only the first row is read. With no matching row the method returns null rather than
            // throwing.
            if (rs.next())
            {
                merchandiseClassification = getMerchandiseClassification(rs, lcl);
            }
        }
        catch (SQLException ex)
        {
            logger.error (ex);
            // SQL failures are logged and rethrown as DataException with code 1. The message
            // carries the code and the mapped locale.
            throw new DataException (1,
                                     "failed to find merchandise classificatione for code = " 
                                     + id +", locale = " + lcl.toString(), ex);
        }
        finally
        {
          // Runs on success and on failure. Any of the three may still be null if the failure came
          // before it was assigned.
          getDBConnectionManager().close(conn,ps, rs);
        }
        return merchandiseClassification;
            
    }
    /**
     * Load all merchandiser classifications from persistence for the requested
     * locale
     * 
     * @param lcl is the desired locale.
     */
    public Collection<MerchandiseClassification> getAll(Locale lcl) throws DataException
    {
        lcl = LocaleMap.getBestMatch(lcl);

        // Starts empty, so a locale with no rows yields an empty collection, not null.
        Collection<MerchandiseClassification>classifications = new ArrayList<>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {   
            logger.debug("FIND_ALL_CLASSIFICATIONS_SQL " + FIND_ALL_CLASSIFICATIONS_SQL);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(FIND_ALL_CLASSIFICATIONS_SQL);
            
            // The locale is the only parameter; every classification that has a row for it is
            // returned.
            ps.setString(1, lcl.toString());
            rs = ps.executeQuery();
            while (rs.next())
            {
                classifications.add(getMerchandiseClassification(rs, lcl));
            }
        }
        catch (SQLException ex)
        {
            logger.error (ex);
            throw new DataException (1,
                                     "failed to find merchandise classificatione for locale= " 
                                     + lcl.toString(), ex);
        }
        finally
        {
          getDBConnectionManager().close(conn,ps, rs);
        }
        return classifications;
            
    }
    //---------------------------------------------------------------------
    /**
       Reads the data from the ResultSet into a merchandise classification object.
       
      @param rs Database query ResultSet
      @param lcl locale
      @return  The merchandise classification
      @exception SQLException thrown if there is a problem reading from the
      ResultSet
    **/
    //--------------------------------------------------------------------
    protected MerchandiseClassification getMerchandiseClassification(ResultSet rs,Locale lcl) throws SQLException
    {
    	MerchandiseClassification merchandiseClassification = new MerchandiseClassification();
        // Columns are read by name. DE_STRC_MR_CD is selected from the I8 table, so the
        // description is the localized one.
        merchandiseClassification.setId(rs.getString(MERCHANDISE_CLASSIFICATION_COLUMNS.ID));
        merchandiseClassification.setDescription(rs.getString(MERCHANDISE_CLASSIFICATION_COLUMNS.DESCRIPTION));
        merchandiseClassification.setRecordCreationTimestamp(getDBUtils().getDateFromResultSet(rs, MERCHANDISE_CLASSIFICATION_COLUMNS.RECORDCREATIONTIMESTAMP));
        merchandiseClassification.setRecordLastModifiedTimestamp(getDBUtils().getDateFromResultSet(rs, MERCHANDISE_CLASSIFICATION_COLUMNS.RECORDLASTMODIFIEDTIMESTAMP));
        // The locale is not read from the row; it is the mapped locale passed in, which matches
        // the row because the query filtered on it.
        merchandiseClassification.setLocale(lcl);
        return merchandiseClassification;
    }
    /**
     * Creates an instance of the DAO specified by the daoKey
     * 
     * @param dbConnectionManager is the DatabaseConnectionManager
     * @param dbUtils is the BasicDBUtils
     * 
     * @return BasicDAOIfc
     */
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
      // The new instance uses only the arguments given; nothing is carried over from this
      // instance.
      return new MerchandiseClassificationDAO(dbConnectionManager, dbUtils);
    }
  
 }
