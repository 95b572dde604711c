/*
 * Builds, by string concatenation, the SQL text and column names used by the report configuration
 * DAO. Report rows join the base table to its per-locale table, and parameter rows join the
 * parameter table to its per-locale table. Every query puts the locale placeholder in the join
 * clause and any filter placeholder after it in WHERE, so callers bind the locale first.
 */
package oracle.retail.stores.persistence.dao.report.dao;

public interface ReportXMLPConfigurationDAOSQLIfc
{
    /* Tables */
    public static final String XMLP_REPORT_TABLE = "XMLP_RPT";
    /**
     * Holds per-locale text for a report, its display name and category, keyed by report ID and
     * locale.
     */
    public static final String XMLP_REPORT_I8_TABLE = "XMLP_RPT_I8";
    public static final String XMLP_REPORT_CONFIG_PARAM_TABLE = "XMLP_RPT_CFG_PRMT";
    public static final String XMLP_REPORT_CONFIG_PARAM_I8_TABLE = "XMLP_RPT_CFG_PRMT_I8";

    /* Other Strings */
    public static final String JOIN_XMLP_REPORT_I8_TABLE_ON_ID =
        " JOIN " + XMLP_REPORT_I8_TABLE + " ON "
        + XMLP_REPORT_TABLE + "." + XMLP_REPORT_COLUMNS.CONFIG_ID + "=" + XMLP_REPORT_I8_TABLE + "."
        + XMLP_REPORT_I8_COLUMNS.CONFIG_ID + " AND "
        + XMLP_REPORT_I8_TABLE + "." + XMLP_REPORT_I8_COLUMNS.LOCALE + "=?";

    /**
     * Matches a parameter to its translation on both parameter ID and report ID and keeps only the
     * bound locale; the report ID column name comes from XMLP_REPORT_COLUMNS, whose value equals
     * the parameter table's own constant.
     */
    public static final String JOIN_XMLP_REPORT_CONFIG_PARAM_I8_TABLE_ON_ID =
        " JOIN " + XMLP_REPORT_CONFIG_PARAM_I8_TABLE + " ON "
        + XMLP_REPORT_CONFIG_PARAM_TABLE + "." + XMLP_REPORT_CONFIG_PARAM_COLUMNS.ID + "="
        + XMLP_REPORT_CONFIG_PARAM_I8_TABLE + "." + XMLP_REPORT_CONFIG_PARAM_I8_COLUMNS.ID + " AND "
        + XMLP_REPORT_CONFIG_PARAM_TABLE + "." + XMLP_REPORT_COLUMNS.CONFIG_ID + "="
        + XMLP_REPORT_CONFIG_PARAM_I8_TABLE + "." + XMLP_REPORT_CONFIG_PARAM_I8_COLUMNS.CONFIG_ID + " AND "
        + XMLP_REPORT_CONFIG_PARAM_I8_TABLE + "." + XMLP_REPORT_CONFIG_PARAM_I8_COLUMNS.LOCALE + "=?";

    /* Report Columns */
    final class XMLP_REPORT_COLUMNS
    {
        /**
         * The same column name serves as the report key in all four tables.
         */
        public static final String CONFIG_ID = "ID_RPT_XMLP";
        public static final String REPORT_TYPE = "NM_RPT_XMLP";
        public static final String ROLE = "NM_RL_RPT_XMLP";
    }

    /* Report I8 Columns */
    final class XMLP_REPORT_I8_COLUMNS
    {
        public static final String CONFIG_ID = "ID_RPT_XMLP";
        public static final String LOCALE = "LCL";
        public static final String DISPLAY_NAME = "NM_DSPL_RPT_XMLP";
        /**
         * Category lives in the per-locale table, so a category filter compares against the text
         * stored for the bound locale.
         */
        public static final String CATEGORY = "CTG_RPT_XMLP";
    }

    /* Report Config Param Table Columns */
    final class XMLP_REPORT_CONFIG_PARAM_COLUMNS
    {
        public static final String ID = "ID_PRMT_CFG_RPT";
        public static final String CONFIG_ID = "ID_RPT_XMLP";
        public static final String NAME = "NM_PRMT_CFG_RPT";
        public static final String DEFAULT_VALUE = "DFT_VL_CFG_RPT";
        /**
         * Read with getBoolean, like the viewable flag, while the section number is read with
         * getInt.
         */
        public static final String REQUIRED = "FL_RQ_CFG_RPT";
        public static final String PARAMETER_TYPE = "TY_CFG_PRMT_RPT";
        public static final String VIEWABLE = "FL_VW_CFG_RPT";
        public static final String SECTION = "NMB_SCTN_CFG_RPT";
    }

    /* Report Config Param I8 Table Columns */
    final class XMLP_REPORT_CONFIG_PARAM_I8_COLUMNS
    {
        public static final String ID = "ID_PRMT_CFG_RPT";
        public static final String CONFIG_ID = "ID_RPT_XMLP";
        public static final String LOCALE = "LCL";
        public static final String DISPLAY_NAME = "NM_DSPL_CFG_RPT";
    }

    /* Load SQL for XMLP Report */
    public static final String XMLP_REPORT_LOAD_COLUMNS =
        XMLP_REPORT_TABLE + "." + XMLP_REPORT_COLUMNS.CONFIG_ID + ", "
        + XMLP_REPORT_TABLE + "." + XMLP_REPORT_COLUMNS.REPORT_TYPE + ", "
        + XMLP_REPORT_TABLE + "." + XMLP_REPORT_COLUMNS.ROLE + ", "
        + XMLP_REPORT_I8_TABLE + "." + XMLP_REPORT_I8_COLUMNS.DISPLAY_NAME + ", "
        + XMLP_REPORT_I8_TABLE + "." + XMLP_REPORT_I8_COLUMNS.CATEGORY + ", "
        + XMLP_REPORT_I8_TABLE + "." + XMLP_REPORT_I8_COLUMNS.LOCALE;

    /**
     * Expands to SELECT of the six report columns FROM XMLP_RPT JOIN XMLP_RPT_I8 ON
     * XMLP_RPT.ID_RPT_XMLP=XMLP_RPT_I8.ID_RPT_XMLP AND XMLP_RPT_I8.LCL=?, so a report without a
     * row for the locale yields nothing.
     */
    public static final String LOAD_XMLP_REPORT_SQL =
        "SELECT " + XMLP_REPORT_LOAD_COLUMNS +
        " FROM " + XMLP_REPORT_TABLE +
        JOIN_XMLP_REPORT_I8_TABLE_ON_ID;

    /**
     * The report name filter is left unqualified; among the constants here that column is listed
     * only for the base table.
     */
    public static final String LOAD_XMLP_REPORT_BY_TYPE_SQL =
        LOAD_XMLP_REPORT_SQL +
        " WHERE " + XMLP_REPORT_COLUMNS.REPORT_TYPE + " = ? ";

    /**
     * Sorted by report ID, so loads by category come back in a stable order.
     */
    public static final String LOAD_XMLP_REPORT_BY_CATEGORY_SQL =
        LOAD_XMLP_REPORT_SQL +
        " WHERE " + XMLP_REPORT_I8_TABLE + "." + XMLP_REPORT_I8_COLUMNS.CATEGORY + " = ? " +
        " ORDER BY " + XMLP_REPORT_TABLE + "." + XMLP_REPORT_COLUMNS.CONFIG_ID;

    /**
     * DISTINCT collapses reports sharing a category, and the literal drops the category named
     * Detail from this list; getByCategory applies no such filter.
     */
    public static final String LOAD_XMLP_REPORT_CATEGORY_SQL =
        "SELECT DISTINCT " + XMLP_REPORT_I8_TABLE + "." + XMLP_REPORT_I8_COLUMNS.CATEGORY +
        " FROM " + XMLP_REPORT_TABLE +
        JOIN_XMLP_REPORT_I8_TABLE_ON_ID +
        " WHERE " + XMLP_REPORT_I8_TABLE + "." + XMLP_REPORT_I8_COLUMNS.CATEGORY +
        " <> 'Detail'";

    /* Load SQL for XMLP Report Parameters */
    public static final String XMLP_REPORT_CONFIG_PARAM_LOAD_COLUMNS =
        XMLP_REPORT_CONFIG_PARAM_TABLE + "." + XMLP_REPORT_CONFIG_PARAM_COLUMNS.ID + ", "
        + XMLP_REPORT_CONFIG_PARAM_TABLE + "." + XMLP_REPORT_CONFIG_PARAM_COLUMNS.CONFIG_ID + ", "
        + XMLP_REPORT_CONFIG_PARAM_TABLE + "." + XMLP_REPORT_CONFIG_PARAM_COLUMNS.NAME + ", "
        + XMLP_REPORT_CONFIG_PARAM_TABLE + "." + XMLP_REPORT_CONFIG_PARAM_COLUMNS.DEFAULT_VALUE + ", "
        + XMLP_REPORT_CONFIG_PARAM_TABLE + "." + XMLP_REPORT_CONFIG_PARAM_COLUMNS.REQUIRED + ", "
        + XMLP_REPORT_CONFIG_PARAM_TABLE + "." + XMLP_REPORT_CONFIG_PARAM_COLUMNS.PARAMETER_TYPE + ", "
        + XMLP_REPORT_CONFIG_PARAM_TABLE + "." + XMLP_REPORT_CONFIG_PARAM_COLUMNS.VIEWABLE + ", "
        + XMLP_REPORT_CONFIG_PARAM_TABLE + "." + XMLP_REPORT_CONFIG_PARAM_COLUMNS.SECTION + ", "
        + XMLP_REPORT_CONFIG_PARAM_I8_TABLE + "." + XMLP_REPORT_CONFIG_PARAM_I8_COLUMNS.DISPLAY_NAME + ", "
        + XMLP_REPORT_CONFIG_PARAM_I8_TABLE + "."  + XMLP_REPORT_CONFIG_PARAM_I8_COLUMNS.LOCALE;

    /**
     * Inner join: a parameter without a translation row for the bound locale is left out of the
     * results.
     */
    public static final String LOAD_XMLP_REPORT_CONFIG_PARAM_SQL =
        "SELECT " + XMLP_REPORT_CONFIG_PARAM_LOAD_COLUMNS +
        " FROM " + XMLP_REPORT_CONFIG_PARAM_TABLE +
        JOIN_XMLP_REPORT_CONFIG_PARAM_I8_TABLE_ON_ID;

    /**
     * Filters on XMLP_RPT_CFG_PRMT.ID_RPT_XMLP; the bind order is locale then report ID, as both
     * getByCategory and getByType set it.
     */
    public static final String LOAD_XMLP_REPORT_CONFIG_PARAM_BY_ID_SQL =
        LOAD_XMLP_REPORT_CONFIG_PARAM_SQL +
        " WHERE " + XMLP_REPORT_CONFIG_PARAM_TABLE + "." + XMLP_REPORT_COLUMNS.CONFIG_ID + " = ? ";
}
