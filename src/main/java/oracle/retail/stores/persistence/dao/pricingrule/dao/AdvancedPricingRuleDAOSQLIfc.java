/*
 * Holds the table names, the column names and the single SQL query that the advanced pricing rule
 * DAO uses to read one rule together with its localized name. FIND_BY_ID is built by joining table
 * constants and nested-class column constants with string concatenation. Every piece is a
 * compile-time constant, so the whole statement is fixed at compile time. The query joins RU_PRDV
 * to RU_PRDV_I8 on rule id and store id. It takes three parameters, in this order: store id, rule
 * id, locale. Because the name comes from the I8 table through an inner join, a rule with no I8
 * row for the bound locale returns no row at all.
 */
package oracle.retail.stores.persistence.dao.pricingrule.dao;

/**
 *
 * SQL Statements used by the advanced pricing rule DAO.
 *
 *
 */
public interface AdvancedPricingRuleDAOSQLIfc
{

    /**
     * Main rule table. It is the first FROM table of FIND_BY_ID and supplies every selected column
     * except the name.
     */
    static final String PRICE_DERIVATION_RULE_TABLE              = "RU_PRDV";
    /**
     * Rule element table for items. Its only column constant, in ITEM_PRICE_DERIVATION_COLUMNS, is
     * the rule id key ID_RU_PRDV.
     */
    static final String ITEM_PRICE_DERIVATION_TABLE              = "CO_EL_PRDV_ITM";
    /**
     * Rule element table for departments, linked back to a rule through
     * DEPARTMENT_PRICE_DERIVATION_COLUMNS.PRICEDERIVATIONRULEID.
     */
    static final String DEPARTMENT_PRICE_DERIVATION_TABLE        = "CO_EL_PRDV_DPT";
    /**
     * Rule element table for merchandise structure, linked to a rule by the ID_RU_PRDV column
     * named in MERCHANDISE_STRUCTURE_DERIVATION_COLUMNS.
     */
    static final String MERCHANDISE_STRUCTURE_DERIVATION_TABLE   = "CO_EL_MRST_PRDV";
    /**
     * Mix and match table. Besides the rule id, it carries its own comparison basis code column,
     * listed in MIX_AND_MATCH_COLUMNS.
     */
    static final String MIX_AND_MATCH_TABLE                      = "TR_ITM_MXMH_PRDV";
    /**
     * Localized rule table. FIND_BY_ID joins it on both rule id and store id and filters it by
     * locale, so duplicate I8 rows for the same rule, store and locale would return the same rule
     * more than once.
     */
    static final String PRICE_DERIVATION_RULE_I8_TABLE           = "RU_PRDV_I8";


    /**
     * find advanced pricing rule by id with locale
     * <p>
     * <b>pre-conditions:</b>
     * <ul>
     *   <li>store id
     *   <li>advanced pricing rule id
     *   <li>locale
     * </ul>
     * <p>
     * <b>post-conditions:</b>
     * <ul>
     *   <li>Returned data row(s).
     *   <li>None filtered by pricing group id.
     * </ul>
     */
    static final String FIND_BY_ID = "SELECT " +
                //*** advanced pricing rule columns
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.TARGETLIMITAMOUNT + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.LISTSORTINDEX + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.EFFECTIVEDATE + ", " +
                PRICE_DERIVATION_RULE_I8_TABLE + "." + PRICE_DERIVATION_RULE_I8_COLUMNS.NAME + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.PRICEDERIVATIONTHRESHOLDTYPECODE + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.DEPARTMENTLEDGERSTOCKMODIFER + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.METHODCODE + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.PRICEDERIVATIONRULEID + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.DEALDISTRIBUTIONFLAG + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.SCOPECODE + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.ADVANCEDDEALAPPLIEDFLAG + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.STATUSCODE + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.EVENTID + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.ALLOWREPEATINGSOURCESFLAG + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.SOURCETHRESHOLDAMOUNT + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.SOURCELIMITAMOUNT + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.DESCRIPTION + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.STOREID+ ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.RECORDCREATIONTIMESTAMP + ", "+
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.TRANSACTIONCONTROLBREAKCODE + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.ASSIGNMENTBASISCODE + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.RECORDLASTMODIFIEDTIMESTAMP + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.DISCOUNTTYPEID + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.TYPECODE + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.EXPIRATIONDATE + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.APPLICATIONLIMIT + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.REASONCODE + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.DEFAULTENTRYCODE + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.SOURCECOMPARISONBASISCODE + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.TARGETCOMPARISONBASISCODE + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.SOURCEANYQUANTITY + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.TARGETANYQUANTITY + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.SOURCEITEMPRICECATEGORY + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.TARGETITEMPRICECATEGORY + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.TARGETTHRESHOLDAMOUNT + ", " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.PRICINGGROUPID + // end selection
                "  FROM " +PRICE_DERIVATION_RULE_TABLE +", " +
                PRICE_DERIVATION_RULE_I8_TABLE + " WHERE " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.PRICEDERIVATIONRULEID +
                    " = " + PRICE_DERIVATION_RULE_I8_TABLE + "." + PRICE_DERIVATION_RULE_I8_COLUMNS.PRICEDERIVATIONRULEID + " AND " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.STOREID +
                    " = " + PRICE_DERIVATION_RULE_I8_TABLE + "." + PRICE_DERIVATION_RULE_I8_COLUMNS.STOREID + " AND " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.STOREID +
                    " = ?" + " AND " +
                PRICE_DERIVATION_RULE_TABLE + "." + PRICE_DERIVATION_RULE_COLUMNS.PRICEDERIVATIONRULEID + " = ?" +
                " AND " +
                PRICE_DERIVATION_RULE_I8_TABLE + "." + PRICE_DERIVATION_RULE_I8_COLUMNS.LOCALE + " = ?";

    /**
     * advanced pricing rule columns
     *
     */
    static final class PRICE_DERIVATION_RULE_COLUMNS
    {
        /**
         * Store column. FIND_BY_ID uses it twice: as a join key against the I8 table's column of
         * the same name, and as the first bound parameter.
         */
        public static final String STOREID                             = "ID_STR_RT";
        /**
         * Rule key. It is the join key to the I8 table and the second bound parameter of
         * FIND_BY_ID. The element tables use the same column name for their link back to the rule.
         */
        public static final String PRICEDERIVATIONRULEID               = "ID_RU_PRDV";
        public static final String TRANSACTIONCONTROLBREAKCODE         = "LU_CBRK_PRDV_TRN";
        public static final String STATUSCODE                          = "SC_RU_PRDV";
        public static final String TYPECODE                            = "TY_RU_PRDV";
        public static final String EXPIRATIONDATE                      = "DC_RU_PRDV_EP"; // (DATETIME)
        public static final String EFFECTIVEDATE                       = "DC_RU_PRDV_EF"; // (DATETIME)
        public static final String DESCRIPTION                         = "DE_RU_PRDV";
        public static final String EVENTID                             = "ID_EV";
        public static final String REASONCODE                          = "RC_RU_PRDV";
        public static final String ADVANCEDDEALAPPLIEDFLAG             = "FL_DL_ADVN_APLY";
        public static final String ASSIGNMENTBASISCODE                 = "CD_BAS_PRDV";
        public static final String SCOPECODE                           = "CD_SCP_PRDV";
        /**
         * A column with this same name is read with getInt as the discount method code in
         * AdvancedPricingRuleTypeDAO.getAdvancedPricingRuleType.
         */
        public static final String METHODCODE                          = "CD_MTH_PRDV";
        public static final String DEFAULTENTRYCODE                    = "FL_CD_ENT_DFLT";
        public static final String DEPARTMENTLEDGERSTOCKMODIFER        = "DP_LDG_STK_MDFR";
        public static final String LISTSORTINDEX                       = "CD_ENT_SRT";
        public static final String APPLICATIONLIMIT                    = "QU_LM_APLY";
        public static final String SOURCETHRESHOLDAMOUNT               = "MO_TH_SRC"; // (CURRENCY AMOUNT)
        public static final String SOURCELIMITAMOUNT                   = "MO_LM_SRC"; // (CURRENCY AMOUNT)
        public static final String TARGETTHRESHOLDAMOUNT               = "MO_TH_TGT"; // (CURRENCY AMOUNT)
        public static final String TARGETLIMITAMOUNT                   = "MO_LM_TGT"; // (CURRENCY AMOUNT)
        /**
         * The same column name is read as a string threshold type code in
         * AdvancedPricingRuleTypeDAO.getAdvancedPricingRuleType.
         */
        public static final String PRICEDERIVATIONTHRESHOLDTYPECODE    = "CD_TY_TH_PRDV";
        public static final String DEALDISTRIBUTIONFLAG                = "FL_DL_DST";
        public static final String ALLOWREPEATINGSOURCESFLAG           = "FL_ALW_RPT_SRC";
        public static final String DISCOUNTTYPEID                      = "ID_TY_DISC";
        /**
         * Source and target comparison basis are kept in separate columns. FIND_BY_ID selects them
         * side by side, just before the source and target any-quantity columns.
         */
        public static final String SOURCECOMPARISONBASISCODE           = "CD_BAS_CMP_SRC";
        public static final String TARGETCOMPARISONBASISCODE           = "CD_BAS_CMP_TGT";
        public static final String SOURCEANYQUANTITY                   = "QU_AN_SRC";
        public static final String TARGETANYQUANTITY                   = "QU_AN_TGT";
        public static final String RECORDCREATIONTIMESTAMP             = "TS_CRT_RCRD"; // (DATETIME)
        public static final String RECORDLASTMODIFIEDTIMESTAMP         = "TS_MDF_RCRD"; // (DATETIME)
        /**
         * This is the last column in FIND_BY_ID's select list and has no comma after it. If
         * another column is moved after it, a separator must be added, or the text will run
         * straight into FROM.
         */
        public static final String PRICINGGROUPID                      = "ID_PRCGP";
        public static final String SOURCEITEMPRICECATEGORY             = "ITM_PRC_CTGY_SRC";
        public static final String TARGETITEMPRICECATEGORY             = "ITM_PRC_CTGY_TGT";
        /**
         * This has the same column name as PRICE_DERIVATION_RULE_I8_COLUMNS.NAME. FIND_BY_ID
         * selects the name from the I8 table, so the name returned follows the bound locale.
         */
        public static final String NAME                                = "NM_RU_PRDV";
    }

    /**
     * advanced pricing rule i8 columns
     *
     */

    static final class PRICE_DERIVATION_RULE_I8_COLUMNS
    {
        /**
         * Join key to the main rule table. Together with STOREID and LOCALE, it selects the
         * localized row for one rule.
         */
        public static final String PRICEDERIVATIONRULEID    = "ID_RU_PRDV";
        public static final String STOREID                  = "ID_STR_RT";
        /**
         * Compared by SQL equality with the third bound parameter of FIND_BY_ID, so only an exact
         * match of the locale string finds a row.
         */
        public static final String LOCALE                   = "LCL";
        public static final String NAME                     = "NM_RU_PRDV";
    }


    /**
     * advanced pricing rule i8 column indexes
     *
     */

    static final class PRICE_DERIVATION_RULE_I8_COLUMNS_IDX
    {
        /**
         * Positions start at 1, as JDBC column indexes do, and follow the order in which the I8
         * column names are declared above. Any statement read through these indexes must list its
         * columns in that order.
         */
        public static final int PRICEDERIVATIONRULEID    = 1;
        public static final int STOREID                  = 2;
        public static final int LOCALE                   = 3;
        public static final int NAME                     = 4;
    }

    /**
     * advanced pricing rule element columns
     *
     */
    static final class ITEM_PRICE_DERIVATION_COLUMNS
    {
        /**
         * Element tables point back to a rule through the same ID_RU_PRDV name that the rule table
         * uses for its key; here the constant is named PRICEDERIVATIONRULEELIGIBILITYID.
         */
        public static final String PRICEDERIVATIONRULEELIGIBILITYID = "ID_RU_PRDV";
    }

    /**
     * advanced pricing rule element columns
     *
     */
    static final class DEPARTMENT_PRICE_DERIVATION_COLUMNS
    {
        public static final String PRICEDERIVATIONRULEID = "ID_RU_PRDV";
    }

    /**
     * advanced pricing rule element columns
     *
     */
    static final class MERCHANDISE_STRUCTURE_DERIVATION_COLUMNS
    {
        /**
         * Same link column as the other element tables, under the eligibility-id constant name
         * used for items.
         */
        public static final String PRICEDERIVATIONRULEELIGIBILITYID = "ID_RU_PRDV";
    }

    /**
     * advanced pricing rule element columns
     *
     */
    static final class MIX_AND_MATCH_COLUMNS
    {
        /**
         * Mix and match rows link to their rule by ID_RU_PRDV, like the other element tables.
         */
        public static final String PRICEDERIVATIONRULEID = "ID_RU_PRDV";
        /**
         * A comparison basis held on each mix and match row, in a column separate from the rule's
         * source and target comparison basis columns.
         */
        public static final String COMPARISONBASISCODE = "CD_BAS_CMP";
    }
}
