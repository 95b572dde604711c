package oracle.retail.stores.persistence.dao.item.dao;

/**
 * SQL constants used by data access objects (DAOs) related to retrieving PLU items.
 */
@SuppressWarnings("nls")
public interface PluItemDAOSQLIfc
{
    // Table names

    /**
     * ID_IDN_PS
     */
    public static final String PLU_ITEM_TABLE = "ID_IDN_PS";

    /**
     * AS_ITM_STK
     */
    public static final String STOCK_ITEM_TABLE = "AS_ITM_STK";

    /**
     * CO_UOM_I8
     */
    public static final String UOM_TABLE = "CO_UOM_I8";

    /**
     * AS_ITM_IMG
     */
    public static final String ITEM_IMAGE_TABLE = "AS_ITM_IMG";
    /**
     * PA_MF
     */
    public static final String MANUFACTURER_TABLE = "PA_MF";

    /**
     * Contains all sql constants for PLU item table column names
     */
    final class PLU_ITEM_COLUMNS
    {
        /** ID_ITM_POS **/
        public static final String POS_ID = "ID_ITM_POS";
        /** ID_ITM **/
        public static final String ITEM_ID = "ID_ITM";

        /** ID_STR_RT **/
        public static final String STORE_ID = "ID_STR_RT";

        /** ID_ITM_MF_UPC **/
        public static final String UPC = "ID_ITM_MF_UPC";

        /** FL_MDFR_RT_PRC **/
        public static final String PRICE_MODIFIABLE = "FL_MDFR_RT_PRC";

        /** FL_SPO_ITM **/
        public static final String SPECIAL_ORDER_ELIGIBLE = "FL_SPO_ITM";

        /** FL_KY_PRH_QTY **/
        public static final String QUANITY_MODIFIABLE = "FL_KY_PRH_QTY";

        /** FL_RTN_PRH **/
        public static final String RETURN_ELIGIBLE = "FL_RTN_PRH";

        /** FL_ENTR_PRC_RQ **/
        public static final String PRICE_ENTRY_REQUIRED = "FL_ENTR_PRC_RQ";

        /** FL_DSC_EM_ALW **/
        public static final String EMPLOYEE_DISCOUNT_ELIGIBLE = "FL_DSC_EM_ALW";

        /** TS_CRT_RCRD **/
        public static final String CREATION_DATE = "TS_CRT_RCRD";

    }

    /**
     * Contains sql constants for AS_ITM_IMG table columns
     */
    final class ITEM_IMAGE_COLUMNS
    {
        /** ITM_DET_IMG **/
        public static final String IMAGE_BLOB = "ITM_DET_IMG";

        /** ITM_IMG_LOC **/
        public static final String IMAGE_LOCATION = "ITM_IMG_LOC";

        /** ID_ITM **/
        public static final String ITEM_ID = "ID_ITM";
    }

    /**
     * Contains all sql constants for MANUFACTURER table column names
     */
    final class MANUFACTURER_COLUMNS
    {
        /** ID_MF **/
        public static final String MANUFACTURER_ID = "ID_MF";

        /** NM_MF **/
        public static final String MANUFACTURER_NAME = "nm_mf";
    }

    /**
     * Contains all sql constants for CO_UOM_I8 table column names
     */
    final class UOM_COLUMNS
    {
        /** LU_UOM **/
        public static final String UOM_CODE = "LU_UOM";

        /** LCL **/
        public static final String UOM_LOCALE = "LCL";
    }

    /**
     * Contains all sql constants for AS_ITM_STK table column names
     */
    final class STOCK_ITEM_TABLE_COLUMNS
    {
        /** LU_STYL **/
        public static final String STYLE_CODE = "LU_STYL";

        /** ED_CLR **/
        public static final String COLOR_CODE = "ED_CLR";

        /** ED_SZ **/
        public static final String SIZE_CODE = "ED_SZ";

        /** ID_ITM **/
        public static final String ITEM_ID = "ID_ITM";

        /** LU_UOM_SLS **/
        public static final String UOM = "LU_UOM_SLS";
    }

    /**
     * Load columns for plu items
     */
    String LOAD_COLUMNS = PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.POS_ID + ", " 
                                + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.STORE_ID + ", " 
                                + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.UPC + ", "
                                + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.PRICE_MODIFIABLE + ", " 
                                + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.SPECIAL_ORDER_ELIGIBLE + ", "
                                + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.QUANITY_MODIFIABLE + ", " 
                                + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.RETURN_ELIGIBLE + ", "
                                + PLU_ITEM_TABLE + "." +PLU_ITEM_COLUMNS.EMPLOYEE_DISCOUNT_ELIGIBLE + ", "
                                + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.PRICE_ENTRY_REQUIRED + ", " 
                                + "AS_ITM_I8.ID_ITM, " 
                                + "AS_ITM_I8.DE_ITM, " 
                                + "AS_ITM_I8.NM_ITM, " 
                                + "AS_ITM_I8.DE_ITM_SHRT, " 
                                + "AS_ITM_I8.NM_BRN, "
                                + "AS_ITM.ID_ITM_PDT, "
                                + "AS_ITM.FL_ITM_DSC, "
                                + "AS_ITM.FL_ITM_DSC_DMG, "
                                + "AS_ITM.FL_ADT_ITM_PRC, " 
                                + "AS_ITM.FL_ITM_SZ_REQ, "
                                + "AS_ITM.ID_DPT_POS, "
                                + "AS_ITM.FL_AZN_FR_SLS, "
                                + "AS_ITM.LU_EXM_TX, "
                                + "AS_ITM.LU_ITM_USG, "
                                + "AS_ITM.TY_ITM, "
                                + "AS_ITM.LU_KT_ST, "
                                + "AS_ITM.FL_ITM_SBST_IDN, " 
                                + "AS_ITM.LU_CLN_ORD, " 
                                + "AS_ITM.ID_STRC_MR, "
                                + "AS_ITM.ID_LN_PRC, "
                                + "AS_ITM.LU_SN, "
                                + "AS_ITM.FY, "
                                + "AS_ITM.LU_HRC_MR_LV, "
                                + "AS_ITM.LU_SBSN, "
                                + "AS_ITM.ID_GP_TX, "
                                + "AS_ITM.FL_ACTVN_RQ, "
                                + "AS_ITM.FL_ITM_RGSTRY, "
                                + "AS_ITM.ID_MRHRC_GP, "
                                + "AS_ITM.ID_MF, "
                                + "PA_MF_I8.NM_MF, "
                                + "ID_DPT_PS_I8.NM_DPT_POS";    

    /**
     * Columns for plu item image table
     */
    public static final String LOAD_IMAGE_COLUMS = ITEM_IMAGE_TABLE + "." + ITEM_IMAGE_COLUMNS.IMAGE_BLOB + ", "
                                                    + ITEM_IMAGE_TABLE + "." + ITEM_IMAGE_COLUMNS.IMAGE_LOCATION;

    /**
     * Join criteria to get Plu items associated to store items
     */
    public static final String JOIN_ITEM_TABLE_ON_ID = " LEFT JOIN AS_ITM " + " ON " + PLU_ITEM_TABLE
                                                        + "." + PLU_ITEM_COLUMNS.ITEM_ID + "=AS_ITM.ID_ITM";

    /**
     * Join criteria to get Department_I18
     */
    public static final String JOIN_DEPT_TABLE_ON_ID_AND_LCL = " LEFT JOIN ID_DPT_PS_I8 "
                                                                + " ON AS_ITM.ID_DPT_POS=ID_DPT_PS_I8.ID_DPT_POS"
                                                                + " AND ID_DPT_PS_I8.LCL=?";

    /**
     * Join criteria to get MANUFACTURER_I18
     */
    public static final String JOIN_MFG_I8_TABLE_ON_ID_AND_LCL = " LEFT JOIN PA_MF_I8"
                                                                    + " ON AS_ITM."
                                                                    + MANUFACTURER_COLUMNS.MANUFACTURER_ID + "="
                                                                    + "PA_MF_I8.ID_MF AND "
                                                                    + "PA_MF_I8.LCL=?";

    /**
     * Join criteria to get ITM_I8
     */
    public static final String JOIN_ITM_I8_TABLE_ON_ID_AND_LCL = " JOIN AS_ITM_I8 ON "
                                                                    + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.ITEM_ID + "="
                                                                    + "AS_ITM_I8.ID_ITM AND "
                                                                    + "AS_ITM_I8.LCL=?";

    /** join criteria for stock item */
    public static final String JOIN_STOCK_ITEM_ON_ID = " LEFT JOIN " + STOCK_ITEM_TABLE + " ON " + PLU_ITEM_TABLE + "."
                                                        + PLU_ITEM_COLUMNS.ITEM_ID + " = " + STOCK_ITEM_TABLE + "."
                                                        + STOCK_ITEM_TABLE_COLUMNS.ITEM_ID;

    /** join criteria to get uom */
    public static final String JOIN_CO_UOM_I8_ON_UOM = " LEFT JOIN " + UOM_TABLE + " ON " + STOCK_ITEM_TABLE + "."
                                                        + STOCK_ITEM_TABLE_COLUMNS.UOM + " = " + UOM_TABLE + "."
                                                        + UOM_COLUMNS.UOM_CODE;

    /** 
     *  sql statement to retrieve count of all items by a search criteria.
     */
    public static final String COUNT_ALL_BY_SEARCH_CRITERIA_SQL = "SELECT distinct count(0)"
                                                                    + "FROM " + PLU_ITEM_TABLE
                                                                    + JOIN_ITEM_TABLE_ON_ID
                                                                    + JOIN_STOCK_ITEM_ON_ID
                                                                    + JOIN_DEPT_TABLE_ON_ID_AND_LCL
                                                                    + JOIN_MFG_I8_TABLE_ON_ID_AND_LCL
                                                                    + JOIN_ITM_I8_TABLE_ON_ID_AND_LCL
                                                                    ;
                                                        
    /** SQL where clause */
    public static final String WHERE_CLAUSE = " WHERE " + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.STORE_ID + "=?";

    /** SQL where clause for pos id like */
    public static final String WHERE_POS_ID_LIKE = " AND " + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.POS_ID + " LIKE ?";

    /** SQL where clause for pos id equal */
    public static final String WHERE_POS_ID_EQUALS = " AND " + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.POS_ID + " = ?";

    /** SQL where clause for pos ids */
    public static final String WHERE_POS_ID_IN = " AND " + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.POS_ID + " IN ( ";

    /** SQL where clause for item id like */
    public static final String WHERE_ITEM_ID_LIKE = " AND AS_ITM.ID_ITM LIKE ? ";

    /** SQL where clause for item id equal */
    public static final String WHERE_ITEM_ID_EQUALS = " AND " + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.ITEM_ID + " = ?";

    /** SQL order by clause on pos id */
    public static final String ORDER_BY_POS_ID = " ORDER BY " + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.POS_ID;

    /** SQL where clause for item number like */
    public static final String WHERE_ITEM_NUMBER_LIKE = " AND (" + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.ITEM_ID + " LIKE ?"
                                                            + " OR " + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.POS_ID + " LIKE ?)";

    /** SQL where clause for item number equal */
    public static final String WHERE_ITEM_NUMBER_EQUALS = " AND (" + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.ITEM_ID + " = ?"
                                                            + " OR " + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.POS_ID + " = ?)";

    /** SQL where clause for description like */
    public static final String WHERE_DESC_LIKE = " AND UPPER(AS_ITM_I8.DE_ITM) LIKE " + " ?" + "  ";

    /** SQL where clause for kit code in */
    public static final String WHERE_KIT_CODE_IN = " AND AS_ITM.LU_KT_ST IN ( ";

    /** SQL where clause for item type like */
    public static final String WHERE_TYPE_LIKE = " AND UPPER(AS_ITM.TY_ITM) LIKE ?" + " ";

    /** SQL where clause for manufacturer like */
    public static final String WHERE_MFG_LIKE = " AND UPPER(PA_MF_I8.NM_MF) LIKE ?" + " ";

    /** SQL where clause for store id equals */
    public static final String WHERE_STORE_ID_EQUALS = PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.STORE_ID
                                                        + "=?";

    /** SQL where clause for item id order by */
    public static final String ORDER_BY_ITEM_ID = " ORDER BY " + PLU_ITEM_TABLE + "."
                                                    + PLU_ITEM_COLUMNS.ITEM_ID;

    /** SQL where clause for department equals */
    public static final String WHERE_DEPT_EQUALS = " AND AS_ITM.ID_DPT_POS = ?";

    /** SQL where clause for color equals */
    public static final String WHERE_COLOR_EQUALS = " AND " + STOCK_ITEM_TABLE + "."
                                                    + STOCK_ITEM_TABLE_COLUMNS.COLOR_CODE + " = ?";

    /** SQL where clause for size equals */
    public static final String WHERE_SIZE_EQUALS = " AND " + STOCK_ITEM_TABLE + "."
                                                    + STOCK_ITEM_TABLE_COLUMNS.SIZE_CODE + " = ?";

    /** SQL where clause for style equals */
    public static final String WHERE_STYLE_EQUALS = " AND " + STOCK_ITEM_TABLE + "."
                                                    + STOCK_ITEM_TABLE_COLUMNS.STYLE_CODE + " = ?";

    /** SQL where clause for UOM equals */
    public static final String WHERE_UOM_EQUALS = " AND " + STOCK_ITEM_TABLE + "." + STOCK_ITEM_TABLE_COLUMNS.UOM
                                                    + " = ? ";

    /** SQL where clause for item type equals */
    public static final String WHERE_ITEMTYPE_EQUALS = " AND AS_ITM.TY_ITM = ?";

    /** SQL group by pos id */
    public static final String GROUP_BY_POS_ID = " GROUP BY " + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.POS_ID;

//@formatter:off
    /** sql for retrieving PLU Item By Item Number **/
    public static final String LOAD_PLU_ITEM_BY_ITEM_NUMBER_SQL = "SELECT "
                + LOAD_COLUMNS
                + " FROM " + PLU_ITEM_TABLE
                + JOIN_ITEM_TABLE_ON_ID
                + JOIN_DEPT_TABLE_ON_ID_AND_LCL
                + JOIN_MFG_I8_TABLE_ON_ID_AND_LCL
                + JOIN_ITM_I8_TABLE_ON_ID_AND_LCL
                + " WHERE (" + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.ITEM_ID + "=?" + " OR " + PLU_ITEM_TABLE + "."
                + PLU_ITEM_COLUMNS.POS_ID + "=?)";

    /** sql for retrieving PLU Item By ID **/
    public static final String LOAD_PLU_ITEM_BY_ID_SQL = "SELECT "
                + LOAD_COLUMNS
                + " FROM " + PLU_ITEM_TABLE
                + JOIN_ITEM_TABLE_ON_ID
                + JOIN_DEPT_TABLE_ON_ID_AND_LCL
                + JOIN_MFG_I8_TABLE_ON_ID_AND_LCL
                + JOIN_ITM_I8_TABLE_ON_ID_AND_LCL
                + " WHERE " + WHERE_STORE_ID_EQUALS + " AND "
                + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.ITEM_ID + "=?" + " AND " + PLU_ITEM_TABLE + "."
                + PLU_ITEM_COLUMNS.POS_ID + "=?";

    /** sql for retrieving PLU Item By POS ID **/
    public static final String LOAD_PLU_ITEM_BY_POS_ID_SQL = "SELECT "
            + LOAD_COLUMNS + " FROM " + PLU_ITEM_TABLE
            + JOIN_ITEM_TABLE_ON_ID
            + JOIN_DEPT_TABLE_ON_ID_AND_LCL
            + JOIN_MFG_I8_TABLE_ON_ID_AND_LCL
            + JOIN_ITM_I8_TABLE_ON_ID_AND_LCL
            + " WHERE " + WHERE_STORE_ID_EQUALS + " AND " + PLU_ITEM_TABLE
            + "." + PLU_ITEM_COLUMNS.POS_ID + "=?";

    /** sql for retrieving PLU Item By Store ID And POS ID **/
    public static final String LOAD_PLU_ITEM_BY_STORE_ID_AND_POS_ID_SQL = "SELECT "
            + LOAD_COLUMNS + " FROM " + PLU_ITEM_TABLE
            + JOIN_ITEM_TABLE_ON_ID
            + JOIN_DEPT_TABLE_ON_ID_AND_LCL
            + JOIN_MFG_I8_TABLE_ON_ID_AND_LCL
            + JOIN_ITM_I8_TABLE_ON_ID_AND_LCL
            + " WHERE " + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.STORE_ID
            + "=?" + " AND " + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.POS_ID + "=?";

    /** sql for retrieving PLU Item By Store ID And Item Id **/                              
    public static final String LOAD_PLU_ITEM_BY_STORE_ID_AND_ITEM_ID_SQL = "SELECT "
            + LOAD_COLUMNS + " FROM " + PLU_ITEM_TABLE
            + JOIN_ITEM_TABLE_ON_ID
            + JOIN_DEPT_TABLE_ON_ID_AND_LCL
            + JOIN_MFG_I8_TABLE_ON_ID_AND_LCL
            + JOIN_ITM_I8_TABLE_ON_ID_AND_LCL
            + " WHERE " + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.STORE_ID
            + "=?" + " AND " + PLU_ITEM_TABLE + "." + PLU_ITEM_COLUMNS.ITEM_ID + "=?";

    /** sql to retrieve plu items by search criteria; callers append the where clause. */
    public static final String LOAD_PLU_ITEMS_BY_SEARCH_CRITERIA_SQL =  "SELECT "
                    + LOAD_COLUMNS + " FROM " + PLU_ITEM_TABLE
                    + JOIN_ITEM_TABLE_ON_ID
                    + JOIN_DEPT_TABLE_ON_ID_AND_LCL
                    + JOIN_MFG_I8_TABLE_ON_ID_AND_LCL
                    + JOIN_ITM_I8_TABLE_ON_ID_AND_LCL;

    /** sql to retrieve items by search criteria **/
    public static final String LOAD_PLU_ITEMS_BY_FILTER_CRITERIA_SQL = "SELECT DISTINCT "
            + LOAD_COLUMNS + " FROM " + PLU_ITEM_TABLE
            + JOIN_ITEM_TABLE_ON_ID
            + JOIN_STOCK_ITEM_ON_ID
            + JOIN_CO_UOM_I8_ON_UOM
            + JOIN_DEPT_TABLE_ON_ID_AND_LCL
            + JOIN_MFG_I8_TABLE_ON_ID_AND_LCL
            + JOIN_ITM_I8_TABLE_ON_ID_AND_LCL;

    /** SQL String to get item images by item id **/
    final String LOAD_IMAGE_ITEMS_BY_SEARCH_CRITERIA_SQL = "SELECT "
                + LOAD_IMAGE_COLUMS
                +" FROM " + ITEM_IMAGE_TABLE
                + " WHERE " + ITEM_IMAGE_TABLE + "." + ITEM_IMAGE_COLUMNS.ITEM_ID + "=?";
//@formatter:on

}
