/*
 * Holds the table names, column names and prepared SQL that PermanentPriceChangeDAO returns from
 * its getFind...SQL methods. LOAD_COLUMNS puts the shared event columns first, then the
 * permanent-only amount columns, and FIND_BY_ID joins CO_EV, CO_EV_I8, MA_PRC_ITM and the
 * permanent table on event id and store id. Its parameters are bound in the order event id, store
 * id, locale. FIND_BY_SEARCH takes an effective-timestamp lower bound and a locale, and lists the
 * item table in its FROM clause so the item qualifier built by getSearchCriteriaQualifiers can
 * refer to it. Rows are ordered by effective date.
 */
package oracle.retail.stores.persistence.dao.pricechange.dao;

/**
 * This interface contains the SQL and constants used by the Permanent price change DAO.
 *
 */
public interface PermanentPriceChangeDAOSQLIfc extends PriceChangeDAOSQLIfc
{

    /** permanent price change table **/
    public static final String PERM_PRICE_CHANGE_TABLE = "TR_CHN_PRN_PRC";
    
    /** permanent price change item table **/
    public static final String PERM_PRICE_CHANGE_ITEM_TABLE = "MA_ITM_PRN_PRC_ITM";

    /** columns loaded with a permanent price change (super first) **/
    public static final String LOAD_COLUMNS =
            // from price change
            "CO_EV_I8.ID_EV, " +
            "CO_EV_I8.ID_STR_RT, " +
            "CO_EV_I8.NM_EV, " +
            "CO_EV_I8.DE_EV, " +
            "CO_EV.TS_EV_PL_EF, " +
            "CO_EV.TS_EV_PL_EP, " +
            "CO_EV.SC_EV, " +
            
            // from permanent price change
            "MA_PRC_ITM.TY_PRC_MNT, " +
            "MA_PRC_ITM.UN_PRI_EV, " +
            "MA_PRC_ITM.UN_DG_LS_PRC, " +
            "MA_PRC_ITM.ID_TMPLT_LB, " +
            "MA_PRC_ITM.ID_PRCGP, " +
            PERM_PRICE_CHANGE_TABLE + ".MO_CHN_PRN_UN_PRC, " +
            PERM_PRICE_CHANGE_TABLE + ".TY_CHN_PRN_UN_PRC";

    /** columns loaded with a permanent price change item **/
    public static final String LOAD_ITEM_COLUMNS = 
            // from item
            "AS_ITM_I8.ID_ITM, " +
            "AS_ITM_I8.DE_ITM, " +
            
            // from permanent price change item
            PERM_PRICE_CHANGE_ITEM_TABLE + "." + PERM_PRICE_CHANGE_ITEM_COLUMNS.PRICEOVERRIDEAMOUNT + ", " +
            PERM_PRICE_CHANGE_ITEM_TABLE + "." + PERM_PRICE_CHANGE_ITEM_COLUMNS.LABELTEMPLATEID;

    /** sql used to locate a permanent price change by identifier **/
    public static final String FIND_BY_ID = 
            "SELECT " + LOAD_COLUMNS + " FROM " +
            "CO_EV, " +
            "CO_EV_I8, " +
            "MA_PRC_ITM, " +
            PERM_PRICE_CHANGE_TABLE + " WHERE " +
            "CO_EV.ID_EV=CO_EV_I8.ID_EV AND " +
            "CO_EV.ID_STR_RT=CO_EV_I8.ID_STR_RT AND " +
            "CO_EV.ID_EV=MA_PRC_ITM.ID_EV AND " +
            "CO_EV.ID_STR_RT=MA_PRC_ITM.ID_STR_RT AND " +
            "CO_EV.ID_EV=? AND " +
            "CO_EV.ID_STR_RT=? AND " +
            "CO_EV_I8.LCL=? AND " +
            "CO_EV.ID_EV=" +
            PERM_PRICE_CHANGE_TABLE + "." + PERM_PRICE_CHANGE_COLUMNS.EVENTID + " AND " +
            "CO_EV.ID_STR_RT=" +
            PERM_PRICE_CHANGE_TABLE + "." + PERM_PRICE_CHANGE_COLUMNS.RETAILSTOREID;
    
    /** sql used to search for permanent price change by qualifiers **/
    public static final String FIND_BY_SEARCH =
            "SELECT DISTINCT " + 
            "CO_EV_I8.ID_EV, " +
            "CO_EV_I8.ID_STR_RT, " +
            "CO_EV_I8.NM_EV, " +
            "CO_EV_I8.DE_EV, " +
            "CO_EV.TS_EV_PL_EF, " +
            "CO_EV.TS_EV_PL_EP, " +
            "CO_EV.SC_EV, " +
            "MA_PRC_ITM.TY_PRC_MNT" +
            " FROM " +
            "CO_EV, " +
            "CO_EV_I8, " +
            "MA_PRC_ITM, " +
            PERM_PRICE_CHANGE_ITEM_TABLE + ", " +
            PERM_PRICE_CHANGE_TABLE + 
            " WHERE " + 
            "CO_EV.ID_EV=" +
            PERM_PRICE_CHANGE_ITEM_TABLE + "." + PERM_PRICE_CHANGE_ITEM_COLUMNS.EVENTID + " AND " +
            "CO_EV.ID_STR_RT=" +
            PERM_PRICE_CHANGE_ITEM_TABLE + "." + PERM_PRICE_CHANGE_ITEM_COLUMNS.RETAILSTOREID + " AND " +
            PERM_PRICE_CHANGE_TABLE + "." + PERM_PRICE_CHANGE_COLUMNS.EVENTID + "=" +
            "CO_EV.ID_EV AND " +
            "CO_EV.ID_EV=CO_EV_I8.ID_EV AND " +
            "CO_EV.ID_STR_RT=CO_EV_I8.ID_STR_RT AND " +
            "CO_EV.ID_EV=MA_PRC_ITM.ID_EV AND " +
            "CO_EV.ID_STR_RT=MA_PRC_ITM.ID_STR_RT AND " +
            "CO_EV.TS_EV_PL_EF>? AND " +
            "CO_EV_I8.LCL=?" +
                "SEARCH_CRITERIA_SQL_TOKEN" +
            " ORDER BY " +
            "CO_EV.TS_EV_PL_EF";
    
    /** sql used to find all items for a price change by the price change identifier **/
    public static final String FIND_ALL_ITEMS_BY_ID = 
            "SELECT DISTINCT " + LOAD_ITEM_COLUMNS + " FROM " +
            PERM_PRICE_CHANGE_ITEM_TABLE + ", " +
            "AS_ITM, " +
            "AS_ITM_I8, " +
            "ID_IDN_PS, " + 
            "AS_ITM_RTL_STR" + 
            " WHERE " + 
            PERM_PRICE_CHANGE_ITEM_TABLE + "." + PERM_PRICE_CHANGE_ITEM_COLUMNS.EVENTID + "=? AND " +
            PERM_PRICE_CHANGE_ITEM_TABLE + "." + PERM_PRICE_CHANGE_ITEM_COLUMNS.ITEMID + "=" +
            "AS_ITM.ID_ITM AND " +
            PERM_PRICE_CHANGE_ITEM_TABLE + "." + PERM_PRICE_CHANGE_ITEM_COLUMNS.RETAILSTOREID + "=" +
            "ID_IDN_PS.ID_STR_RT AND " +
            "AS_ITM.ID_ITM=AS_ITM_I8.ID_ITM AND " +
            "AS_ITM.ID_ITM=ID_IDN_PS.ID_ITM AND " + 
            "AS_ITM.ID_ITM=AS_ITM_RTL_STR.ID_ITM AND " +
            "ID_IDN_PS.ID_STR_RT=AS_ITM_RTL_STR.ID_STR_RT AND " +
            "ID_IDN_PS.ID_STR_RT=? AND " +
            "AS_ITM_I8.LCL=?";
    
    /** sql used to find an item for a price change by the price change and item identifiers **/
    public static final String FIND_ITEM_BY_ID =
            "SELECT " + LOAD_ITEM_COLUMNS + " FROM " +
            PERM_PRICE_CHANGE_ITEM_TABLE + ", " +
            "AS_ITM, " +
            "AS_ITM_I8, " +
            "ID_IDN_PS, " + 
            "AS_ITM_RTL_STR" + 
            " WHERE " + 
            PERM_PRICE_CHANGE_ITEM_TABLE + "." + PERM_PRICE_CHANGE_ITEM_COLUMNS.EVENTID + "=? AND " +
            PERM_PRICE_CHANGE_ITEM_TABLE + "." + PERM_PRICE_CHANGE_ITEM_COLUMNS.ITEMID + "=" +
                "AS_ITM.ID_ITM AND " +
            PERM_PRICE_CHANGE_ITEM_TABLE + "." + PERM_PRICE_CHANGE_ITEM_COLUMNS.RETAILSTOREID + "=" +
                "ID_IDN_PS.ID_STR_RT AND " +
            "AS_ITM.ID_ITM=AS_ITM_I8.ID_ITM AND " +
            "AS_ITM.ID_ITM=ID_IDN_PS.ID_ITM AND " + 
            "AS_ITM.ID_ITM=AS_ITM_RTL_STR.ID_ITM AND " +
            "ID_IDN_PS.ID_STR_RT=AS_ITM_RTL_STR.ID_STR_RT AND " +
            "ID_IDN_PS.ID_STR_RT=? AND " +
            "AS_ITM_I8.LCL=? AND " +
            "AS_ITM.ID_ITM=?";
    
    /**
     * Columns required by the permanent price change table.
     */
    final class PERM_PRICE_CHANGE_COLUMNS
    {
        /**
         * Last column of LOAD_COLUMNS, read by name in getPriceChange into saleUnitAmtTypeCode, so
         * a rename here must match the SELECT list.
         */
        public static final String SALEUNITAMOUNTTYPECODE = "TY_CHN_PRN_UN_PRC";
        /**
         * Joined against CO_EV.ID_STR_RT in FIND_BY_ID together with EVENTID, so a permanent row
         * is matched to its event only when both the event and store agree.
         */
        public static final String RETAILSTOREID = "ID_STR_RT";
        /**
         * Joined to CO_EV.ID_EV in both FIND_BY_ID and FIND_BY_SEARCH; without this join a search
         * would return events that have no permanent price change row.
         */
        public static final String EVENTID = "ID_EV";
        /**
         * Read in getPriceChange through getSafeDecimal before it is stored as saleUnitAmt, and
         * also named literally in LOAD_COLUMNS, so both spellings must stay equal.
         */
        public static final String SALEUNITAMOUNT = "MO_CHN_PRN_UN_PRC";
        public static final String RECORDCREATIONTIMESTAMP = "TS_CRT_RCRD";
        public static final String RECORDLASTMODIFIEDTIMESTAMP = "TS_MDF_RCRD";
    }
    
    /**
     * Columns required by the permanent price change item table.
     */
    final class PERM_PRICE_CHANGE_ITEM_COLUMNS 
    {
        /**
         * Appended to LOAD_ITEM_COLUMNS as table-qualified text and read back by name in
         * getPriceChangeItem into priceOverrideAmt.
         */
        public static final String PRICEOVERRIDEAMOUNT = "MO_OVRD_PRC";
        /**
         * In the item queries it is joined to ID_IDN_PS.ID_STR_RT, which the second bound
         * parameter then fixes. In FIND_BY_SEARCH it is tied to CO_EV.ID_STR_RT.
         */
        public static final String RETAILSTOREID = "ID_STR_RT";
        /**
         * Joined to AS_ITM.ID_ITM in the item queries. The search qualifier compares UPPER of this
         * column with an upper-cased parameter, so an item id of "abc12" finds a row stored as
         * "ABC12".
         */
        public static final String ITEMID = "ID_ITM";
        /**
         * The first parameter in both item queries. FIND_ALL_ITEMS_BY_ID then takes the store id
         * and locale, and FIND_ITEM_BY_ID adds the item id as a fourth parameter.
         */
        public static final String EVENTID = "ID_EV";
        public static final String RECORDCREATIONTIMESTAMP = "TS_CRT_RCRD";
        public static final String RECORDLASTMODIFIEDTIMESTAMP = "TS_MDF_RCRD";
        /**
         * Last entry of LOAD_ITEM_COLUMNS, read by getPriceChangeItem into the item's templateId.
         */
        public static final String LABELTEMPLATEID = "ID_TMPLT_LB";
    }    
}
