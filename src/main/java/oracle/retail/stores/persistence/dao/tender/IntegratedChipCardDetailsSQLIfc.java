/*
 * Constants for the chip card detail table: its name, the lookup and insert statements, and the
 * column names. The lookup filters on five key columns bound in the order store, workstation,
 * transaction number, line item, business date, and the insert binds those same five keys first,
 * in that same order, followed by 28 data columns. The names in COLUMNS are the labels a row
 * mapper reads from the lookup result, so each data column it reads must also appear in the select
 * list.
 */
package oracle.retail.stores.persistence.dao.tender;

/**
 * Interface defining constants used within the ICC Details DAO.
 */

public interface IntegratedChipCardDetailsSQLIfc
{
    /**
     * Both statements below spell this table name out, so renaming the table means editing all
     * three strings.
     */
    final public static String TABLE = "TR_LTM_CRD_ICC";
    /**
     * Selects the 28 data columns but none of the key columns, so a mapped row does not carry its
     * own key. Business date is bound last here even though getICCDetails takes it as its third
     * parameter, so the argument array must follow this placeholder order.
     */
    final public static String SELECT_SQL =
            "select ID_MRCH, ID_TML, TY_TML, CD_TML_CAP, CD_TML_CY, CD_TML_CNY, "+
            "ID_ICC_APP, NM_ICC_APP, CD_APP_NCHNG_PRFL, CNT_APP_TRNS, CD_APP_VN, "+
            "CD_APP_CNTL_USG, ID_SEQ_PAN, DC_ICC_EP, DC_ICC_ST, ID_CRPT_REQ_AZN, "+
            "ID_CRPT_RSPS_APP, ID_NMB_UNPRD, TY_TRN_CRPT, DO_APP_ISSR, CD_INFO_CRPT, "+
            "CD_CVM, CD_POS_MOD_1, CD_POS_MOD_2, CD_TRN_STS, CD_ACTN_DNL, CD_ACTN_ONLN, CD_ACTN_DFLT "+
            "from TR_LTM_CRD_ICC where ID_STR_RT = ? and ID_WS = ? and "+
            "AI_TRN = ? and AI_LN_ITM = ? and DC_DY_BSN = ?";

    /**
     * The 33 column names match the 33 placeholders.
     */
    final public static String INSERT_SQL =
            "insert into TR_LTM_CRD_ICC (ID_STR_RT, ID_WS, AI_TRN, AI_LN_ITM, "+
            "DC_DY_BSN, ID_MRCH, ID_TML, TY_TML, CD_TML_CAP, CD_TML_CY, "+
            "CD_TML_CNY, ID_ICC_APP, NM_ICC_APP, CD_APP_NCHNG_PRFL, CNT_APP_TRNS, "+
            "CD_APP_VN, CD_APP_CNTL_USG, ID_SEQ_PAN, DC_ICC_EP, DC_ICC_ST, "+
            "ID_CRPT_REQ_AZN, ID_CRPT_RSPS_APP, ID_NMB_UNPRD, TY_TRN_CRPT, DO_APP_ISSR, "+
            "CD_INFO_CRPT, CD_CVM, CD_POS_MOD_1, CD_POS_MOD_2, CD_TRN_STS, "+
            "CD_ACTN_DNL, CD_ACTN_ONLN, CD_ACTN_DFLT) values "+
            "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Columns in the integrated chip card details extension table.
     */
    final public static class COLUMNS {


        /**
         * Retail store id column.
         */
        public static final String RETAILSTOREID                      = "ID_STR_RT";

        /**
         * Workstation ID column.
         */
        public static final String WORKSTATIONID                      = "ID_WS";

        /**
         * Business day date column.
         */
        public static final String BUSINESSDAYDATE                    = "DC_DY_BSN";

        /**
         * Transaction sequence number column. 
         */
        public static final String TRANSACTIONSEQUENCENUMBER          = "AI_TRN";

        /**
         * Line item sequence number column.
         */
        public static final String RETAILTRANSACTIONLINEITEMSEQUENCENUMBER      = "AI_LN_ITM";

        /**
         * From here on, each constant labels one column of the select list, and the 28 constants
         * match its 28 columns. A name read by the mapper but missing from SELECT_SQL makes
         * ResultSet lookup throw SQLException.
         */
        public static final String MERCHANTID                         = "ID_MRCH";
        public static final String TERMINALID                         = "ID_TML";
        public static final String TERMINALTYPE                       = "TY_TML";
        public static final String TERMINALCAPABILITIES               = "CD_TML_CAP";
        public static final String TERMINALCOUNTRYCODE                = "CD_TML_CY";
        public static final String TERMINALCURRENCYNUMBER             = "CD_TML_CNY";
        /**
         * Read into the application ID property, as the next constant is read into the application
         * label.
         */
        public static final String CHIPCARDAPPLICATIONID              = "ID_ICC_APP";
        public static final String CHIPCARDAPPLICATIONNAME            = "NM_ICC_APP";
        public static final String APPLICATIONINTERCHANGEPROFILE      = "CD_APP_NCHNG_PRFL";
        public static final String APPLICATIONTRANSACTIONCOUNTER      = "CNT_APP_TRNS";
        public static final String APPLICATIONVERSIONNUMBER           = "CD_APP_VN";
        public static final String APPLICATIONUSAGECONTROL            = "CD_APP_CNTL_USG";
        public static final String PANSEQUENCENUMBER                  = "ID_SEQ_PAN";
        /**
         * This and the start date column are read with getDate and written from dateValue, unlike
         * the other data columns, which are read as strings. A null stored date still yields a
         * date object after initialize.
         */
        public static final String CHIPCARDEXPIRYDATE                 = "DC_ICC_EP";
        public static final String CHIPCARDSTARTDATE                  = "DC_ICC_ST";
        public static final String AUTHORIZATIONREQUESTCRYPTOGRAM     = "ID_CRPT_REQ_AZN";
        public static final String APPLICATIONRESPONSECRYPTOGRAM      = "ID_CRPT_RSPS_APP";
        public static final String UNPREDICTABLENUMBER                = "ID_NMB_UNPRD";
        public static final String CRYPTOGRAMTRANSACTIONTYPE          = "TY_TRN_CRPT";
        public static final String ISSUERAPPLICATIONDATA              = "DO_APP_ISSR";
        public static final String CRYPTOGRAMINFORMATIONDATA          = "CD_INFO_CRPT";
        public static final String CVMRESULTS                         = "CD_CVM";
        public static final String POSENTRYMODE1                      = "CD_POS_MOD_1";
        public static final String POSENTRYMODE2                      = "CD_POS_MOD_2";
        public static final String TRANSACTIONSTATUSINFORMATION       = "CD_TRN_STS";
        public static final String ISSUERACTIONCODESDENIAL            = "CD_ACTN_DNL";
        public static final String ISSUERACTIONCODESONLINE            = "CD_ACTN_ONLN";
        /**
         * Last column in both statements, so it binds to the 33rd insert placeholder.
         */
        public static final String ISSUERACTIONCODESDEFAULT           = "CD_ACTN_DFLT";

    }

}
