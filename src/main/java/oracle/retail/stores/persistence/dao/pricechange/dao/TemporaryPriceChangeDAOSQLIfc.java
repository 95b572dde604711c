package oracle.retail.stores.persistence.dao.pricechange.dao;

/**
 * TemporaryPriceChangeDAOSQLIfc defines the constants used in the
 * TemporaryPriceChangeDAO class.
 */
public interface TemporaryPriceChangeDAOSQLIfc extends PriceChangeDAOSQLIfc
{
    /** Temporary price change table */
    public static final String TEMP_PRICE_CHANGE_TABLE = "TR_CHN_TMP_PRC";

    /** Temporary price change item table */
    public static final String TEMP_PRICE_CHANGE_ITEM_TABLE = "MA_ITM_TMP_PRC_CHN";

    /**
     * The temporary price change columns that should be selected when a record
     * is loaded
     */
    // Column names to be used when building SQL statements
    public static final String LOAD_COLUMNS = "CO_EV_I8.ID_EV, CO_EV_I8.ID_STR_RT, CO_EV_I8.NM_EV, "
            + "CO_EV_I8.DE_EV, CO_EV.TS_EV_PL_EF, CO_EV.TS_EV_PL_EP, CO_EV.SC_EV, MA_PRC_ITM.TY_PRC_MNT, "
            + "MA_PRC_ITM.UN_PRI_EV, MA_PRC_ITM.UN_DG_LS_PRC, MA_PRC_ITM.ID_TMPLT_LB, MA_PRC_ITM.ID_PRCGP, "
            + "TR_CHN_TMP_PRC.MO_UN_TMP_PRC_CHN, TR_CHN_TMP_PRC.TY_UN_TMP_PRC_CHN, TR_CHN_TMP_PRC.ITM_PRC_CTGY";

    /**
     * The temporary price change item columns that should be selected when a
     * record is loaded
     */
    // Column names to be used when building SQL statements
    public static final String LOAD_ITEM_COLUMNS = "AS_ITM_I8.ID_ITM, AS_ITM_I8.DE_ITM, "
            + "MA_ITM_TMP_PRC_CHN.MO_OVRD_PRC, MA_ITM_TMP_PRC_CHN.ID_TMPLT_LB";

    /**
     * Temporary Price Change columns. <P>
     */
    final class TEMP_PRICE_CHANGE_COLUMNS
    {

        /** The sale unit amount type code column */
        public static final String SALEUNITAMOUNTTYPECODE = "TY_UN_TMP_PRC_CHN";

        /** The retail store identifier column */
        public static final String RETAILSTOREID = "ID_STR_RT";

        /** The event identifier column */
        public static final String EVENTID = "ID_EV";

        /** The sale unit amount column */
        public static final String SALEUNITAMOUNT = "MO_UN_TMP_PRC_CHN";

        /** The item price category column */
        public static final String ITEMPRICECATEGORY = "ITM_PRC_CTGY";
    }

    /**
     * Temporary Price Change Item columns. <P>
     */
    final class TEMP_PRICE_CHANGE_ITEM_COLUMNS
    {
        /** The price override amount column */
        public static final String PRICEOVERRIDEAMOUNT = "MO_OVRD_PRC";

        /** The retail store identifier column */
        public static final String RETAILSTOREID = "ID_STR_RT";

        /** The item identifier column */
        public static final String ITEMID = "ID_ITM";

        /** The event identifier column */
        public static final String EVENTID = "ID_EV";

        /** The label template identifier column */
        public static final String LABELTEMPLATEID = "ID_TMPLT_LB";
    }

    /**
     * String used to find a Temporary Price Change by its identifier.
     */
    public static final String FIND_BY_ID = "SELECT " + LOAD_COLUMNS
            + " FROM CO_EV, CO_EV_I8, MA_PRC_ITM, TR_CHN_TMP_PRC WHERE CO_EV.ID_EV=CO_EV_I8.ID_EV"
            + " AND CO_EV.ID_STR_RT=CO_EV_I8.ID_STR_RT AND CO_EV.ID_EV=MA_PRC_ITM.ID_EV"
            + " AND CO_EV.ID_STR_RT=MA_PRC_ITM.ID_STR_RT AND CO_EV.ID_EV=? AND CO_EV.ID_STR_RT=?"
            + " AND CO_EV_I8.LCL=? AND CO_EV.ID_EV=TR_CHN_TMP_PRC.ID_EV"
            + " AND CO_EV.ID_STR_RT=TR_CHN_TMP_PRC.ID_STR_RT";

    /**
     * String used to find Temporary Price Changes matching search criteria.
     */
    public static final String FIND_BY_SEARCH = "SELECT DISTINCT CO_EV_I8.ID_EV, CO_EV_I8.ID_STR_RT, CO_EV_I8.NM_EV,"
            + " CO_EV_I8.DE_EV, CO_EV.TS_EV_PL_EF, CO_EV.TS_EV_PL_EP, CO_EV.SC_EV, MA_PRC_ITM.TY_PRC_MNT"
            + " FROM CO_EV, CO_EV_I8, MA_PRC_ITM, MA_ITM_TMP_PRC_CHN"
            + " WHERE CO_EV.ID_EV=MA_ITM_TMP_PRC_CHN.ID_EV AND CO_EV.ID_STR_RT=MA_ITM_TMP_PRC_CHN.ID_STR_RT"
            + " AND CO_EV.ID_EV=CO_EV_I8.ID_EV AND CO_EV.ID_STR_RT=CO_EV_I8.ID_STR_RT"
            + " AND CO_EV.ID_EV=MA_PRC_ITM.ID_EV AND CO_EV.ID_STR_RT=MA_PRC_ITM.ID_STR_RT"
            + " AND CO_EV.TS_EV_PL_EF>? AND CO_EV_I8.LCL=?SEARCH_CRITERIA_SQL_TOKEN"
            + " ORDER BY CO_EV.TS_EV_PL_EF";

    /**
     * String used to find all items for a particular price change event.
     */
    public static final String FIND_ALL_ITEMS_BY_ID = "SELECT DISTINCT " + LOAD_ITEM_COLUMNS
            + " FROM MA_ITM_TMP_PRC_CHN, AS_ITM, AS_ITM_I8, ID_IDN_PS, AS_ITM_RTL_STR"
            + " WHERE MA_ITM_TMP_PRC_CHN.ID_EV=? AND MA_ITM_TMP_PRC_CHN.ID_ITM=AS_ITM.ID_ITM"
            + " AND MA_ITM_TMP_PRC_CHN.ID_STR_RT=ID_IDN_PS.ID_STR_RT AND AS_ITM.ID_ITM=AS_ITM_I8.ID_ITM"
            + " AND AS_ITM.ID_ITM=ID_IDN_PS.ID_ITM AND AS_ITM.ID_ITM=AS_ITM_RTL_STR.ID_ITM"
            + " AND ID_IDN_PS.ID_STR_RT=AS_ITM_RTL_STR.ID_STR_RT AND ID_IDN_PS.ID_STR_RT=?"
            + " AND AS_ITM_I8.LCL=?";

    /**
     * String used to find an item in the price change.
     */
    public static final String FIND_ITEM_BY_ID = "SELECT " + LOAD_ITEM_COLUMNS
            + " FROM MA_ITM_TMP_PRC_CHN, AS_ITM, AS_ITM_I8, ID_IDN_PS, AS_ITM_RTL_STR"
            + " WHERE MA_ITM_TMP_PRC_CHN.ID_EV=? AND MA_ITM_TMP_PRC_CHN.ID_ITM=AS_ITM.ID_ITM"
            + " AND MA_ITM_TMP_PRC_CHN.ID_STR_RT=ID_IDN_PS.ID_STR_RT AND AS_ITM.ID_ITM=AS_ITM_I8.ID_ITM"
            + " AND AS_ITM.ID_ITM=ID_IDN_PS.ID_ITM AND AS_ITM.ID_ITM=AS_ITM_RTL_STR.ID_ITM"
            + " AND ID_IDN_PS.ID_STR_RT=AS_ITM_RTL_STR.ID_STR_RT AND ID_IDN_PS.ID_STR_RT=?"
            + " AND AS_ITM_I8.LCL=? AND AS_ITM.ID_ITM=?";
}
