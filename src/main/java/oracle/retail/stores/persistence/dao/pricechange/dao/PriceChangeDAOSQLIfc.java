/*
 * Holds the table names, selected-column lists, WHERE fragments and column-name constants from
 * which the price change DAO's queries are built and its result sets are read. The row mappers
 * read columns by bare name, so each name they read must appear in the column list the query
 * selects. Each WHERE fragment's ? markers fix the order in which the DAO binds its parameters.
 */
package oracle.retail.stores.persistence.dao.pricechange.dao;

public interface PriceChangeDAOSQLIfc
{   
    public static final String EVENT_TABLE = "CO_EV";

    public static final String EVENT_I8_TABLE = "CO_EV_I8";

    public static final String ITEM_PRICE_MAINTENANCE_TABLE = "MA_PRC_ITM";

    public static final String ITEM_TABLE = "AS_ITM";
    
    public static final String ITEM_I8_TABLE = "AS_ITM_I8";
    
    public static final String POS_IDENTITY_TABLE = "ID_IDN_PS";
    
    public static final String RETAIL_ITEM_TABLE = "AS_ITM_RTL_STR";
    
    public static final String PERM_PRICE_CHANGE_TABLE = "TR_CHN_PRN_PRC";
    
    /**
     * Columns read by getPriceChangeHeader: name and description come from the locale table, so
     * they are in the requested locale, while dates and status come from the event table.
     */
    public static final String LOAD_HEADER_COLUMNS = "CO_EV_I8.ID_EV, CO_EV_I8.ID_STR_RT, CO_EV_I8.NM_EV, CO_EV_I8.DE_EV, CO_EV.TS_EV_PL_EF, CO_EV.TS_EV_PL_EP, CO_EV.SC_EV, MA_PRC_ITM.TY_PRC_MNT";
   
    /**
     * The header columns plus the four maintenance columns that getPriceChange also reads:
     * priority, last price digit, template and pricing group.
     */
    public static final String LOAD_COLUMNS = "CO_EV_I8.ID_EV, CO_EV_I8.ID_STR_RT, CO_EV_I8.NM_EV, CO_EV_I8.DE_EV, CO_EV.TS_EV_PL_EF, CO_EV.TS_EV_PL_EP, CO_EV.SC_EV, "
    	+ "MA_PRC_ITM.TY_PRC_MNT, MA_PRC_ITM.UN_PRI_EV, MA_PRC_ITM.UN_DG_LS_PRC, MA_PRC_ITM.ID_TMPLT_LB, MA_PRC_ITM.ID_PRCGP";
    
    /**
     * The two columns getPriceChangeItem reads; the description is the locale-specific one.
     */
    public static final String LOAD_ITEM_COLUMNS = "AS_ITM_I8.ID_ITM, AS_ITM_I8.DE_ITM";
    
    /**
     * Joins the event, locale and maintenance rows on both event ID and store ID. Its three
     * markers are event ID, store ID and locale, matching parameters 1, 2 and 3 bound in getById.
     */
    public static final String EVENT_JOIN_QUALIFIERS = "CO_EV.ID_EV=CO_EV_I8.ID_EV AND CO_EV.ID_STR_RT=CO_EV_I8.ID_STR_RT AND CO_EV.ID_EV=MA_PRC_ITM.ID_EV AND CO_EV.ID_STR_RT=MA_PRC_ITM.ID_STR_RT AND CO_EV.ID_EV=? AND CO_EV.ID_STR_RT=? AND CO_EV_I8.LCL=?";
   
    // Placeholder replaced by the search criteria qualifiers built in PriceChangeDAO
    public static final String SEARCH_CRITERIA_SQL_TOKEN = "SEARCH_CRITERIA_SQL_TOKEN";
    
    /**
     * The token follows the locale marker with no space; each generated qualifier starts with "
     * AND ", which supplies it. The first marker is bound to the current time, so only events
     * whose planned start is later than the search are returned, and the criteria parameters start
     * at index 3.
     */
    public static final String SEARCH_JOIN_QUALIFIERS = "CO_EV.ID_EV=CO_EV_I8.ID_EV AND CO_EV.ID_STR_RT=CO_EV_I8.ID_STR_RT AND CO_EV.ID_EV=MA_PRC_ITM.ID_EV AND CO_EV.ID_STR_RT=MA_PRC_ITM.ID_STR_RT AND CO_EV.TS_EV_PL_EF>? AND CO_EV_I8.LCL=?" + PriceChangeDAOSQLIfc.SEARCH_CRITERIA_SQL_TOKEN; 
                                                     
    /**
     * Requires the POS identity row and the store retail row to belong to the same store; its
     * markers are store ID, then locale.
     */
    public static final String ITEM_JOIN_QUALIFIERS = "AS_ITM.ID_ITM=AS_ITM_I8.ID_ITM AND AS_ITM.ID_ITM=ID_IDN_PS.ID_ITM AND AS_ITM.ID_ITM=AS_ITM_RTL_STR.ID_ITM AND ID_IDN_PS.ID_STR_RT=AS_ITM_RTL_STR.ID_STR_RT AND ID_IDN_PS.ID_STR_RT=? AND AS_ITM_I8.LCL=?";
    
    /**
     * The same joins plus a final item ID marker, which getItemById binds last, as parameter 4.
     */
    public static final String SINGLE_ITEM_JOIN_QUALIFIERS = "AS_ITM.ID_ITM=AS_ITM_I8.ID_ITM AND AS_ITM.ID_ITM=ID_IDN_PS.ID_ITM AND AS_ITM.ID_ITM=AS_ITM_RTL_STR.ID_ITM AND ID_IDN_PS.ID_STR_RT=AS_ITM_RTL_STR.ID_STR_RT AND ID_IDN_PS.ID_STR_RT=? AND AS_ITM_I8.LCL=? AND AS_ITM.ID_ITM=?";


    /**
     * Event table column names
     **/
    public final class EVENT_COLUMNS
    {
        public static final String PLANENDDATE = "TS_EV_PL_EP";
        public static final String SCHEDULEDEND = "DC_DY_BSN_SE";
        public static  final String OWNERNAME = "NM_EV_OWNR";
        /**
         * Read as the effective date, and used by the search both as a lower (>=) and an upper
         * (<=) bound on the start date.
         */
        public static final String PLANSTARTDATE = "TS_EV_PL_EF";
        /**
         * The search filters on this event-table code using the criteria type's string form, while
         * headers take their type from the maintenance table's code instead.
         */
        public static final String TYPECODE = "TY_EV";
        public static final String EVENTID = "ID_EV";
        public static final String EXTERNALEVENTID = "ID_EV_EXT";
        public static final String STATUSCODE = "SC_EV";
        public static final String DESCRIPTION = "DE_EV";
        public static final String STOREORHOMEOFFICECONTROLCODE = "CC_EV";
        public static final String ACTUALENDDATE = "TS_EV_ACT_EP";
        public static final String ACTUALSTART = "DC_DY_BSN_AS";
        public static final String RETAILSTOREID = "ID_STR_RT";
        public static final String RECORDCREATIONTIMESTAMP = "TS_CRT_RCRD";
        public static final String SCHEDULEDSTART = "DC_DY_BSN_SS";
        public static final String ACTUALSTARTDATE = "TS_EV_ACT_EF";
        public static final String NAME = "NM_EV";
        public static final String RECORDLASTMODIFIEDTIMESTAMP = "TS_MDF_RCRD";
        public static final String ACTUALEND = "DC_DY_BSN_AE";
    }


    /**
     * Event Internationalization table column names
     **/
    public final class EVENT_I8_COLUMNS
    {
        public static final String EVENTID = "ID_EV";
        public static final String RETAILSTOREID = "ID_STR_RT";
        public static final String LOCALE = "LCL";
        /**
         * The search matches it through UPPER(...) LIKE against the criteria name, which is
         * upper-cased and wrapped in % on both sides.
         */
        public static final String NAME = "NM_EV";
        public static final String DESCRIPTION = "DE_EV";
    }


    /**
     * Item price maintenance table column names
     **/
    public final class ITEM_PRICE_MAINTENANCE_COLUMNS
    {
        public static final String EVENTPRIORITY = "UN_PRI_EV";
        public static final String RETAILSTOREID = "ID_STR_RT";
        public static final String PRICELASTDIGIT = "UN_DG_LS_PRC";
        public static final String EVENTID = "ID_EV";
        public static final String RECORDCREATIONTIMESTAMP = "TS_CRT_RCRD";
        /**
         * Turned into the header's EventType through EventType.getTypeFromDescriptor.
         */
        public static final String TYPECODE = "TY_PRC_MNT";
        public static final String TEMPLATEID = "ID_TMPLT_LB";
        public static final String RECORDLASTMODIFIEDTIMESTAMP = "TS_MDF_RCRD";
        public static final String PRICINGGROUPID = "ID_PRCGP";
    }


    /**
     * Item table column names
     **/
    public final class ITEM_COLUMNS
    {
        public static final String ITEMID = "ID_ITM";
    }


    /**
     * Item Internationalization table column names
     **/
    public final class ITEM_I8_COLUMNS
    {
        public static final String ITEMID = "ID_ITM";
        public static final String LOCALE = "LCL";
        public static final String ITEMDESCRIPTION = "DE_ITM";
    }
    
    /**
     * POS identity table column names
     **/
    public final class POS_IDENTITY_COLUMNS
    {
        public static final String ITEMID = "ID_ITM";
        public static final String RETAILSTOREID = "ID_STR_RT";
    }
    
    /**
     * Retail store item table column names
     **/
    public final class RETAIL_ITEM_COLUMNS
    {
        public static final String ITEMID = "ID_ITM";
        public static final String RETAILSTOREID = "ID_STR_RT";
    }

}
