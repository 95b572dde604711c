/*
 * Loads report configurations and their parameters over JDBC, using the SQL text and column names
 * from ReportXMLPConfigurationDAOSQLIfc. Each public lookup maps the caller's Locale to a
 * best-match locale and binds its string form as the first query parameter. It then turns rows
 * into objects with the two private row mappers. getByCategory and getByType can run a second
 * query per report to fill its parameter list, and each lookup takes its own connection, releasing
 * it in a finally block.
 */
package oracle.retail.stores.persistence.dao.report.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.report.ReportXMLPConfiguration;
import oracle.retail.stores.persistence.dao.report.ReportXMLPConfigurationFacadeIfc;
import oracle.retail.stores.persistence.dao.report.ReportXMLPParameter;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * Acts both as the lookup facade and, through createDAO, as a factory for instances bound to a
 * given connection manager and utilities.
 */
public class ReportXMLPConfigurationDAO
    extends AbstractBasicDAO
    implements ReportXMLPConfigurationFacadeIfc, ReportXMLPConfigurationDAOSQLIfc, DAOFactoryIfc
{
    // The Logger
    static private final Logger logger = Logger.getLogger(ReportXMLPConfigurationDAO.class);

    /**
     * Default constructor.
     */
    public ReportXMLPConfigurationDAO()
    {
    }

    /**
     * Constructor.
     *
     * @param dbConnectionManager
     * @param dbUtils
     */
    protected ReportXMLPConfigurationDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        // The getDBConnectionManager() and getDBUtils() calls below are inherited from
        // AbstractBasicDAO, which receives both collaborators here.
        super(dbConnectionManager, dbUtils);
    }

    /**
     * Retrieves the categories of ReportXMLPConfigurations from the database.
     *
     * @param lcl Locale
     * 
     * @return Collection<String>
     * 
     * @throws DataException
     */
    @Override
    public Collection<String> getCategories(Locale lcl)
            throws DataException
    {
        Collection<String> categories = new ArrayList<String>();
        // Rows are matched on this best-match locale's toString() value, not on lcl itself, so
        // callers asking for different locales can get the same rows.
        Locale bestLocale = LocaleMap.getBestMatch(lcl);

        ResultSet rs        = null;
        Connection conn     = null;
        PreparedStatement ps = null;

        try
        {
            String sql = LOAD_XMLP_REPORT_CATEGORY_SQL;

            logger.debug("LOAD_XMLP_REPORT_CATEGORY_SQL " + sql);

            conn = getDBConnectionManager().getConnection();

            ps = conn.prepareStatement(sql);

            // Index 1 is the locale placeholder inside the join clause; the category query has no
            // other placeholder.
            ps.setString(1, bestLocale.toString());

            rs = ps.executeQuery();

            while (rs.next())
            {
                // One entry is added per matching row; the query's DISTINCT gives each category
                // once.
                categories.add(rs.getString(XMLP_REPORT_I8_COLUMNS.CATEGORY));
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            // Only SQLException is converted, with code 1 and the locale in the message; the
            // finally block still releases the connection before the DataException leaves.
            throw new DataException(1,
                                    "failed to load Category Display Names. , locale = " + bestLocale.toString(),
                                    e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }

        // An empty list, not null, is returned when no category rows match the locale.
        return categories;
    }

    /**
     * Retrieves the ReportXMLPConfigurations from the database.
     *
     * @param category String
     * @param includeParams boolean
     * @param lcl Locale
     * 
     * @return Collection<ReportXMLPConfiguration>
     * 
     * @throws DataException
     */
    @Override
    public Collection<ReportXMLPConfiguration> getByCategory(
            String category,
            boolean includeParams,
            Locale lcl)
            throws DataException
    {
        Collection<ReportXMLPConfiguration> configs = new ArrayList<ReportXMLPConfiguration>();
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        ReportXMLPConfiguration config = null;

        ResultSet rs1        = null;
        Connection conn     = null;
        ResultSet rs2        = null;
        PreparedStatement ps = null;
        PreparedStatement ps2 = null;

        try
        {
            String sql = LOAD_XMLP_REPORT_BY_CATEGORY_SQL;
            logger.debug("LOAD_XMLP_REPORT_BY_CATEGORY_SQL " + sql);

            conn = getDBConnectionManager().getConnection();

            ps = conn.prepareStatement(sql);

            // The locale goes first because the join's placeholder comes before the WHERE
            // placeholder; if the best match were en_US and category were "Sales", the binds are
            // 1="en_US", 2="Sales".
            ps.setString(1, bestLocale.toString());

            ps.setString(2, category);

            rs1 = ps.executeQuery();

            while (rs1.next())
            {
                // Maps the current rs1 row without moving the cursor, so the config ID read below
                // still belongs to the same report.
                config = getReportXMLPConfiguration(rs1, bestLocale);

                if (includeParams)
                {
                    // One parameter query runs per report row on the same connection while rs1
                    // stays open, so N reports cost N+1 queries.
                    sql = LOAD_XMLP_REPORT_CONFIG_PARAM_BY_ID_SQL;

                    // Closing the previous report's parameter statement also closes its rs2.
                    getDBConnectionManager().closeStatement(ps2);

                    ps2 = conn.prepareStatement(sql);

                    ps2.setString(1, bestLocale.toString());

                    // Binds locale then config ID, matching the order of the join and WHERE
                    // placeholders in the parameter SQL.
                    ps2.setString(2, rs1.getString(XMLP_REPORT_COLUMNS.CONFIG_ID));

                    rs2 = ps2.executeQuery();

                    // Parameters with no translation row in the chosen locale are dropped by the
                    // inner join, so such a report can get an empty list.
                    config.setAdditionalParameters(getReportXMLPParameter(rs2, bestLocale));
                }
                else
                {
                    // Without includeParams each config still receives its own empty list, so
                    // callers get the same shape either way.
                    config.setAdditionalParameters(new ArrayList<ReportXMLPParameter>());
                }

                configs.add(config);
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1,
                                    "failed to load ReportXMLPConfiguration." +
                                    " category = " + category + ", locale = " + bestLocale.toString(),
                                    e);
        }
        finally
        {
            // Each resource is closed on its own because ps2 and rs2 exist only if a parameter
            // query ran; the connection is released last.
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeResultSet(rs1);
            // rs2 and ps2 stay null when includeParams is false or no report row was read.
            if (rs2 != null)
            {
                getDBConnectionManager().closeResultSet(rs2);
            }
            getDBConnectionManager().closeStatement(ps2);
            getDBConnectionManager().closeConnection(conn);
        }

        // Ordered by config ID; empty when no report has this category in the chosen locale, and
        // reports lacking a translation row for that locale are left out by the join.
        return configs;
    }

    /**
     * Retrieves the ReportXMLPConfiguration from the database.
     * 
     * @param type String
     * @param includeParams boolean
     * @param lcl Locale
     * 
     * @return ReportXMLPConfiguration
     *
     * @throws DataException
     */
    @Override
    public ReportXMLPConfiguration getByType(
            String type,
            boolean includeParams,
            Locale lcl)
            throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        ReportXMLPConfiguration config = null;

        ResultSet rs        = null;
        Connection conn     = null;
        PreparedStatement ps = null;

        try
        {
            String sql = LOAD_XMLP_REPORT_BY_TYPE_SQL;
            logger.debug("LOAD_XMLP_REPORT_BY_TYPE_SQL " + sql);

            conn = getDBConnectionManager().getConnection();

            ps = conn.prepareStatement(sql);

            ps.setString(1, bestLocale.toString());

            // The type filter is bound second, after the locale used by the join, as in the other
            // lookups.
            ps.setString(2, type);

            rs = ps.executeQuery();

            // Only the first matching row is used; any further rows are ignored.
            if (rs.next())
            {
                config = getReportXMLPConfiguration(rs, bestLocale);

                if (includeParams)
                {
                    sql = LOAD_XMLP_REPORT_CONFIG_PARAM_BY_ID_SQL;

                    // After this reassignment the report statement is reachable only through rs,
                    // which is why it is closed via rs.getStatement() below.
                    ps = conn.prepareStatement(sql);

                    ps.setString(1, bestLocale.toString());

                    // The config ID must be read here, before the report statement, and with it
                    // rs, is closed.
                    ps.setString(2, rs.getString(XMLP_REPORT_COLUMNS.CONFIG_ID));

                    // ps now holds the parameter query; closing the report query through rs closes rs too.
                    getDBConnectionManager().closeStatement(rs.getStatement());

                    rs = ps.executeQuery();

                    config.setAdditionalParameters(getReportXMLPParameter(rs, bestLocale));
                }
                else
                {
                    config.setAdditionalParameters(new ArrayList<ReportXMLPParameter>());
                }
            }
        }
        catch (SQLException e)
        {
            logger.error(e);
            throw new DataException(1,
                                    "failed to load ReportXMLPConfiguration." +
                                    " type = " + type + ", locale = " + bestLocale.toString(),
                                    e);
        }
        finally
        {
            // Closes whichever statement and result set ps and rs refer to at this point: the
            // parameter query if it ran, otherwise the report query.
            getDBConnectionManager().close(conn, ps, rs);
        }

        // Null when no report of this type has a row in the chosen locale.
        return config;
    }

    /**
     * Helper method to extract a collection of ReportXMLPParameter(s) out of the given ResultSet.
     *
     * @param rs ResultSet
     * @param lcl Locale
     * @return Collection<ReportXMLPParameter>
     * @throws SQLException
     */
    private Collection<ReportXMLPParameter> getReportXMLPParameter(ResultSet rs, Locale lcl)
            throws SQLException
    {
        Collection<ReportXMLPParameter> params = new ArrayList<ReportXMLPParameter>();

        // Consumes every remaining row; an empty result yields an empty list, not null.
        while (rs.next())
        {
            ReportXMLPParameter param = new ReportXMLPParameter(lcl);

            // Only the default value goes through getSafeNull; the display name, name and type are
            // stored as read.
            param.setDefaultValue(getDBUtils().getSafeNull(rs.getString(
                    XMLP_REPORT_CONFIG_PARAM_COLUMNS.DEFAULT_VALUE)));

            param.setDisplayName(rs.getString(XMLP_REPORT_CONFIG_PARAM_I8_COLUMNS.DISPLAY_NAME));

            param.setName(rs.getString(XMLP_REPORT_CONFIG_PARAM_COLUMNS.NAME));

            param.setParameterType(rs.getString(XMLP_REPORT_CONFIG_PARAM_COLUMNS.PARAMETER_TYPE));

            // Per JDBC, getBoolean returns false and getInt returns 0 for SQL NULL, so a NULL
            // required, section or viewable column reads as false or 0.
            param.setRequired(rs.getBoolean(XMLP_REPORT_CONFIG_PARAM_COLUMNS.REQUIRED));

            param.setSection(rs.getInt(XMLP_REPORT_CONFIG_PARAM_COLUMNS.SECTION));

            param.setViewable(rs.getBoolean(XMLP_REPORT_CONFIG_PARAM_COLUMNS.VIEWABLE));

            params.add(param);
        }

        return params;
    }

    /**
     * Helper method to extract a ReportXMLPConfiguration out of the given ResultSet.
     * 
     * @param rs ResultSet
     * @param lcl Locale
     * @return ReportXMLPConfiguration
     * @throws SQLException
     */
    private ReportXMLPConfiguration getReportXMLPConfiguration(ResultSet rs, Locale lcl)
            throws SQLException
    {
        // Reads the caller's current row without moving the cursor; the caller must already have
        // called next().
        ReportXMLPConfiguration config = new ReportXMLPConfiguration(lcl);

        config.setType(rs.getString(XMLP_REPORT_COLUMNS.REPORT_TYPE));

        config.setDisplayName(rs.getString(XMLP_REPORT_I8_COLUMNS.DISPLAY_NAME));

        config.setCategory(rs.getString(XMLP_REPORT_I8_COLUMNS.CATEGORY));

        config.setRole(rs.getString(XMLP_REPORT_COLUMNS.ROLE));

        // The same locale goes to the constructor and is set again here; the additional parameter
        // list is left for the caller to set.
        config.setLocale(lcl);

        return config;
    }

    /**
     * Creates a new instance of this class.
     * 
     * @param dbConnectionManager DBConnectionManagerIfc
     * 
     * @param dbUtils BasicDBUtilsIfc
     * 
     * @return ReportXMLPConfigurationDAO
     */
    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        // Each call yields a new DAO wired to the given manager and utilities; the instance it is
        // called on is not changed.
        return new ReportXMLPConfigurationDAO(dbConnectionManager, dbUtils);
    }
}
