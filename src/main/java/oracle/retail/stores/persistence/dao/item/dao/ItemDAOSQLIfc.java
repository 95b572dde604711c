/*
 * Holds the table names, column names and prebuilt SQL strings for loading items in one locale,
 * either one item by id or every item of one POS department. Each load query reads localized item
 * text from AS_ITM_I8 and the remaining attributes from AS_ITM. It also outer-joins localized
 * manufacturer and department names, so its bind parameters follow a fixed order that callers must
 * match. The nested column classes hold the column names, and the statement strings are
 * concatenated from them and the table constants as compile-time constants.
 */
package oracle.retail.stores.persistence.dao.item.dao;

/** 
 * This interface contains the SQL statements and table/column
 * names used by the ItemDAO implementation classes.
 */
public interface ItemDAOSQLIfc
{


    /**
    * AS_ITM TABLE (Attributes of Items)
    */
    final class ITEM_COLUMNS
    {
        /**
         * Key that links AS_ITM to AS_ITM_I8 in the load queries and the value LOAD_ITEM_BY_ID
         * filters on; the returned item id is read from the AS_ITM_I8 side.
         */
        public static final String ITEM_ID = "ID_ITM";
        public static final String ITEM_PRODUCT_ID = "ID_ITM_PDT";
        public static final String DISCOUNT_FLAG = "FL_ITM_DSC";
        public static final String DAMAGE_DISCOUNT_FLAG = "FL_ITM_DSC_DMG";
        public static final String PRICE_AUDIT_FLAG = "FL_ADT_ITM_PRC";
        public static final String ITEM_SIZE_REQUIRED_FLAG = "FL_ITM_SZ_REQ";
        /**
         * Join column to the localized department table and the filter column of the department
         * queries; LOAD_COLUMNS also returns it, so a loaded item keeps its department id.
         */
        public static final String POS_DEPARTMENT_ID = "ID_DPT_POS";
        public static final String AUTHORIZED_FOR_SALE_FLAG = "FL_AZN_FR_SLS";
        public static final String TAXABLE_CODE = "LU_EXM_TX";
        public static final String USAGE_CODE = "LU_ITM_USG";
        public static final String TYPE_CODE = "TY_ITM";
        public static final String KIT_SET_CODE = "LU_KT_ST";
        public static final String SUBSTITUTE_IDENTIFICATION_FLAGE = "FL_ITM_SBST_IDN";
        public static final String ORDER_COLLECTION_CODE = "LU_CLN_ORD";
        public static final String MERCHANDISE_STRUCTURE_ID = "ID_STRC_MR";
        public static final String PRICE_LINE_ID = "ID_LN_PRC";
        public static final String SEASON_CODE = "LU_SN";
        public static final String FISCAL_YEAR = "FY";
        public static final String MERCHANDISE_HIERARCHY_LEVEL_CODE = "LU_HRC_MR_LV";
        public static final String SUBSEASON_CODE = "LU_SBSN";
        public static final String TAX_GROUP_ID = "ID_GP_TX";
        public static final String ACTIVATION_REQUIRED_FLAG = "FL_ACTVN_RQ";
        public static final String REGISTRY_ELIGIBLE_FLAG = "FL_ITM_RGSTRY";
        public static final String MERCHANDISE_HIERARCHY_GROUP_ID = "ID_MRHRC_GP";
        /**
         * Outer-join key to PA_MF_I8, so an item whose manufacturer has no name row in the
         * requested locale still loads, with a null manufacturer name.
         */
        public static final String MANUFACTURER_ID = "ID_MF";
        public static final String IMAGE_LOCATION = "ITM_IMG_LOC";
        public static final String IMAGE_BLOB = "ITM_DET_IMG";

        //For Locales
        public static final String ITEM_NAME = "NM_ITM";
        public static final String ITEM_DESCRIPTION = "DE_ITM";
        public static final String ABBREVIATED_DESCRIPTION = "DE_ITM_SHRT";
        public static final String BRAND_NAME = "NM_BRN";
    }

    /**
    * AS_ITM_I8 TABLE (localized attributes of Items)
    */
    final class ITEM_I8_COLUMNS
    {
        /**
         * Same column name as in AS_ITM; the load queries join the two tables on it in their WHERE
         * clause.
         */
        public static final String ITEM_ID = "ID_ITM";
        /**
         * Compared with a locale string bound by the caller; only rows holding exactly that value
         * match.
         */
        public static final String LOCALE = "LCL";
        public static final String ITEM_NAME = "NM_ITM";
        public static final String ITEM_DESCRIPTION = "DE_ITM";
        public static final String ABBREVIATED_DESCRIPTION = "DE_ITM_SHRT";
        public static final String BRAND_NAME = "NM_BRN";
    }
    
    /**
     * Localized manufacturer names, one per manufacturer id and locale, read through the left join
     * in the load queries.
     */
    final class MANUFACTURER_I8_COLUMNS
    {
        public static final String MANUFACTURER_ID = "ID_MF";
        public static final String LOCALE = "LCL";
        public static final String MANUFACTURER_NAME = "NM_MF";
    }

    /**
     * Columns of the localized department table, which the statements name by the literal
     * ID_DPT_PS_I8 rather than by a table constant.
     */
    final class DEPARTMENT_I8_COLUMNS
    {
        public static final String DEPARTMENT_ID = "ID_DPT_POS";
        public static final String LOCALE = "LCL";
        public static final String DEPARTMENT_NAME = "NM_DPT_POS";
    }

    /**
    * Table names.
    */
    public static final String ITEM_TABLE = "AS_ITM";
    /**
     * Holds each item's localized name, description, short description and brand; the load queries
     * need a row here in the requested locale.
     */
    public static final String ITEM_I8_TABLE = "AS_ITM_I8";
    public static final String MANUFACTURER_I8_TABLE = "PA_MF_I8";
    public static final String ITEM_IMAGE_TABLE = "AS_ITM_IMG";

    /**
     * COLUMNS TO EXECUTE QUERY FOR LOADING ITEM
     */
    public static final String LOAD_COLUMNS = 
        ITEM_I8_TABLE + "." + ITEM_I8_COLUMNS.ITEM_ID + ", " +
        ITEM_I8_TABLE + "." + ITEM_I8_COLUMNS.ITEM_DESCRIPTION + ", " +
        ITEM_I8_TABLE + "." + ITEM_I8_COLUMNS.ITEM_NAME + ", " +
        ITEM_I8_TABLE + "." + ITEM_I8_COLUMNS.ABBREVIATED_DESCRIPTION + ", " +
        ITEM_I8_TABLE + "." + ITEM_I8_COLUMNS.BRAND_NAME + ", " +
        
        ITEM_TABLE + "." + ITEM_COLUMNS.ITEM_PRODUCT_ID + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.DISCOUNT_FLAG + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.DAMAGE_DISCOUNT_FLAG + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.PRICE_AUDIT_FLAG + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.ITEM_SIZE_REQUIRED_FLAG + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.POS_DEPARTMENT_ID + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.AUTHORIZED_FOR_SALE_FLAG + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.TAXABLE_CODE + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.USAGE_CODE + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.TYPE_CODE + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.KIT_SET_CODE + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.SUBSTITUTE_IDENTIFICATION_FLAGE + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.ORDER_COLLECTION_CODE + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.MERCHANDISE_STRUCTURE_ID + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.PRICE_LINE_ID + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.SEASON_CODE + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.FISCAL_YEAR + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.MERCHANDISE_HIERARCHY_LEVEL_CODE + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.SUBSEASON_CODE + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.TAX_GROUP_ID + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.ACTIVATION_REQUIRED_FLAG + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.REGISTRY_ELIGIBLE_FLAG + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.MERCHANDISE_HIERARCHY_GROUP_ID + ", " +
        ITEM_TABLE + "." + ITEM_COLUMNS.MANUFACTURER_ID + ", " + 
        MANUFACTURER_I8_TABLE + "." +  MANUFACTURER_I8_COLUMNS.MANUFACTURER_NAME + ", " +
        "ID_DPT_PS_I8" + "."  + DEPARTMENT_I8_COLUMNS.DEPARTMENT_NAME;
        
        

    /**
     * SQL statement constants
     */

    public static final String LOAD_ITEM_BY_ID = 
            "SELECT " + LOAD_COLUMNS + " FROM " +
            ITEM_TABLE + 
            " LEFT JOIN " + MANUFACTURER_I8_TABLE + " ON " + ITEM_TABLE + "." + ITEM_COLUMNS.MANUFACTURER_ID + "=" + MANUFACTURER_I8_TABLE + "." + MANUFACTURER_I8_COLUMNS.MANUFACTURER_ID + " AND " + MANUFACTURER_I8_TABLE + "." + MANUFACTURER_I8_COLUMNS.LOCALE + "=?" + 
            " LEFT JOIN " + "ID_DPT_PS_I8" + "  ON " + ITEM_TABLE + "." + ITEM_COLUMNS.POS_DEPARTMENT_ID + "=" + "ID_DPT_PS_I8" + "." + DEPARTMENT_I8_COLUMNS.DEPARTMENT_ID + " AND " + "ID_DPT_PS_I8" + "." + DEPARTMENT_I8_COLUMNS.LOCALE + "=?," +
            ITEM_I8_TABLE + 
            " WHERE " + 
            ITEM_TABLE + "." + ITEM_COLUMNS.ITEM_ID + "=" + ITEM_I8_TABLE + "." + ITEM_I8_COLUMNS.ITEM_ID + " AND " +
            ITEM_TABLE + "." + ITEM_COLUMNS.ITEM_ID + "=? AND " + 
            ITEM_I8_TABLE + "." + ITEM_I8_COLUMNS.LOCALE + "=?";

    /**
     * Same shape as LOAD_ITEM_BY_ID, which binds the item id third, but filtered on POS
     * department, so it can return many rows. Bind order: 1 manufacturer locale, 2 department
     * locale, 3 department id, 4 item locale; department "10" in Locale.US binds "en_US", "en_US",
     * "10", "en_US". Items with no AS_ITM_I8 row in that locale drop out because that table is
     * matched in the WHERE clause. Missing manufacturer or department names come back null.
     */
    public static final String LOAD_ITEMS_BY_DEPT_ID = 
            "SELECT " + LOAD_COLUMNS + " FROM " +
            ITEM_TABLE +
            " LEFT JOIN " + MANUFACTURER_I8_TABLE + " ON " + ITEM_TABLE + "." + ITEM_COLUMNS.MANUFACTURER_ID + "=" + MANUFACTURER_I8_TABLE + "." + MANUFACTURER_I8_COLUMNS.MANUFACTURER_ID + " AND " + MANUFACTURER_I8_TABLE + "." + MANUFACTURER_I8_COLUMNS.LOCALE + "=?" + 
            " LEFT JOIN " + "ID_DPT_PS_I8" + "  ON " + ITEM_TABLE + "." + ITEM_COLUMNS.POS_DEPARTMENT_ID + "=" + "ID_DPT_PS_I8" + "." + DEPARTMENT_I8_COLUMNS.DEPARTMENT_ID + " AND " + "ID_DPT_PS_I8" + "." + DEPARTMENT_I8_COLUMNS.LOCALE + "=?," +
            ITEM_I8_TABLE + 
            " WHERE " +
            ITEM_TABLE + "." + ITEM_COLUMNS.ITEM_ID + "=" + ITEM_I8_TABLE + "." + ITEM_I8_COLUMNS.ITEM_ID + " AND " +
            ITEM_TABLE + "." + ITEM_COLUMNS.POS_DEPARTMENT_ID + "=? AND " + 
            ITEM_I8_TABLE + "." + ITEM_I8_COLUMNS.LOCALE + "=?";
    
    /**
     * Always yields one row, with ITM_COUNT holding the number of AS_ITM rows in the given
     * department and zero when there are none, so callers must test the count, not whether a row
     * exists.
     */
    public static final String IS_DEPT_HAVING_ITEMS_ASSOCIATED = 
            " SELECT  count(*) ITM_COUNT " + 
            " FROM " + ITEM_TABLE +
            " WHERE " + ITEM_TABLE + "." + ITEM_COLUMNS.POS_DEPARTMENT_ID + "=?";
    /**
     * Reads ids straight from AS_ITM with no locale join, so items without localized text are
     * listed too; the single parameter is the department id.
     */
    public static final String LOAD_ONLY_ITEM_IDS_BY_DEPT_ID = 
	    "SELECT "  + ITEM_COLUMNS.ITEM_ID + " FROM " +
            ITEM_TABLE + 
            " WHERE " + 
            ITEM_TABLE + "." + ITEM_COLUMNS.POS_DEPARTMENT_ID + "=?";           
                


}
