package oracle.retail.stores.persistence.dao.customer.dao;

/**
 * CustomerGroupDAOSQLIfc is an interface to hold the string constants for the
 * SQL queries for use by the CustomerGroupDAO.
 */
public interface CustomerGroupDAOSQLIfc
{

    /**
     * Name of the table holding customer groups
     */
    String CUSTOMER_GROUP_TABLE         = "PA_GP_CT";

    /**
     * Name of the table holding localized customer groups
     */
    String CUSTOMER_GROUP_I8_TABLE      = "PA_GP_CT_I8";

    /**
     * Name of the table holding customer
     */
    String CUSTOMER_TABLE               = "PA_CT";

    /**
     * Name of the table holding customer affiliations
     */
    String CUSTOMER_AFFILIATION_TABLE   = "CO_CTAF";

    /**
     * These are the columns for the customer group table.
     */
    final static public class CUSTOMER_GROUP_COLUMNS
    {
        /**
         * Column storing the customer group Id
         */
        public static final String CUSTOMER_GROUP_ID          = "ID_GP_ID";

        /**
         * Column storing the customer group name
         */
        public static final String CUSTOMER_GROUP_NAME        = "NM_GP";

        /**
         * Column storing the customer group description
         */
        public static final String CUSTOMER_GROUP_DESCRIPTION = "DE_GP_CT";
    }

    /**
     * These are the columns for the localized customer group table.
     */
    final static public class CUSTOMER_GROUP_I8_COLUMNS
    {
        /**
         * Column storing the customer group Id
         */
        public static final String CUSTOMER_GROUP_ID          = "ID_GP_ID";
        
        /**
         * Column storing the localization
         */
        public static final String LOCALE                     = "LCL";

        /**
         * Column storing the customer group name
         */
        public static final String CUSTOMER_GROUP_NAME        = "NM_GP";

        /**
         * Column storing the customer group description
         */
        public static final String CUSTOMER_GROUP_DESCRIPTION = "DE_GP_CT";
    }

    /**
     * These are the columns for the customer affiliation table.
     */
    final static public class CUSTOMER_AFFILICATION_COLUMNS
    {
        /**
         * Column storing the customer Id
         */
        public static final String CUSTOMER_ID                = "ID_CT";

        /**
         * Column storing the customer group Id
         */
        public static final String CUSTOMER_GROUP_ID          = "ID_GP_ID";

    }

    /**
     * The full set of columns used with the LOAD statements.
     */
    String LOAD_COLUMNS = CUSTOMER_GROUP_TABLE + ".ID_GP_ID, " +
                          CUSTOMER_GROUP_I8_TABLE + ".LCL, " +
                          CUSTOMER_GROUP_I8_TABLE + ".NM_GP, " +
                          CUSTOMER_GROUP_I8_TABLE + ".DE_GP_CT";

    /**
     * Loads all customer groups where LCL in (...)
     */
    String LOAD_ALL_CUSTOMER_GROUPS = "SELECT " + LOAD_COLUMNS +
                                      " FROM " + CUSTOMER_GROUP_TABLE + ", " + CUSTOMER_GROUP_I8_TABLE +
                                      " WHERE "   + CUSTOMER_GROUP_TABLE +".ID_GP_ID="+ CUSTOMER_GROUP_I8_TABLE +".ID_GP_ID" +
                                      " AND " + CUSTOMER_GROUP_I8_TABLE + ".LCL IN ";

    /**
     * Loads customer groups by customer id
     * LCL IN (...)
     * Parameters (1. CUSTOMER_ID) (where LCL in (...))
     */
    String LOAD_CUSTOMER_GROUPS_BY_AFFILIATED_CUSTOMER =  "SELECT " + LOAD_COLUMNS +
                                                          " FROM " + CUSTOMER_GROUP_TABLE + ", " +
                                                                    CUSTOMER_AFFILIATION_TABLE + ", " + CUSTOMER_GROUP_I8_TABLE +
                                                          " WHERE " + CUSTOMER_AFFILIATION_TABLE + ".ID_CT=?" +
                                                          " AND " + CUSTOMER_AFFILIATION_TABLE + ".ID_GP_ID=" + CUSTOMER_GROUP_TABLE + ".ID_GP_ID"+
                                                          " AND " + CUSTOMER_GROUP_TABLE +".ID_GP_ID="+ CUSTOMER_GROUP_I8_TABLE +".ID_GP_ID" +
                                                          " AND " + CUSTOMER_GROUP_I8_TABLE + ".LCL IN ";

    /**
     * Selects the discount rules linked to one customer group; parameter 1 is the group id
     * (CAFP.ID_GP_ID). Only rows with CD_BAS_PRDV = 1 are returned. The rule and its localized row
     * are joined on both ID_STR_RT and ID_RU_PRDV, so a rule yields one row per locale that
     * matches. The string ends in "LCL IN " with a trailing space, so the caller must append a
     * parenthesized locale list and then READ_DISCOUNTS_POST. For example, READ_DISCOUNTS_PREF +
     * "(?,?)" + READ_DISCOUNTS_POST gives "... RPRD_I8.LCL IN (?,?) ORDER BY
     * CAFP.TS_EL_CTAF_PRDV_EF", with the group id as parameter 1 and the two locales as parameters
     * 2 and 3. Unlike the group queries above, this one does not use LOAD_COLUMNS.
     */
    String READ_DISCOUNTS_PREF = "SELECT RPRD.LU_CBRK_PRDV_TRN, RPRD.SC_RU_PRDV, RPRD.DE_RU_PRDV, RPRD.NM_RU_PRDV, " +
                                 "RPRD.ID_RU_PRDV, RPRD.RC_RU_PRDV, RPRD.FL_DL_ADVN_APLY, RPRD.CD_SCP_PRDV, " +
                                 "RPRD.CD_MTH_PRDV, IPRD.MO_UN_ITM_PRDV_SLS, IPRD.PE_UN_ITM_PRDV_SLS, " +
                                 "CAFP.TS_EL_CTAF_PRDV_EF, CAFP.TS_EL_CTAF_PRDV_EP, " +
                                 "RPRD.ID_STR_RT, RPRD_I8.LCL, RPRD_I8.NM_RU_PRDV " +
                                 "FROM RU_PRDV RPRD, CO_PRDV_ITM IPRD, CO_EL_CTAF_PRDV CAFP, RU_PRDV_I8 RPRD_I8 " +
                                 "WHERE CAFP.ID_GP_ID = ? AND RPRD.ID_RU_PRDV = CAFP.ID_RU_PRDV " +
                                 "AND RPRD.ID_RU_PRDV = IPRD.ID_RU_PRDV  AND CD_BAS_PRDV = 1 " +
                                 "AND RPRD_I8.ID_STR_RT = RPRD.ID_STR_RT AND RPRD_I8.ID_RU_PRDV = RPRD.ID_RU_PRDV  " +
                                 "AND RPRD_I8.LCL IN ";

    /**
     * Must be appended after the closing parenthesis of the locale list; the leading space keeps
     * it apart from ")". No direction is given, so rows come back in ascending order of the
     * affiliation's TS_EL_CTAF_PRDV_EF.
     */
    String READ_DISCOUNTS_POST = " ORDER BY CAFP.TS_EL_CTAF_PRDV_EF";
}
