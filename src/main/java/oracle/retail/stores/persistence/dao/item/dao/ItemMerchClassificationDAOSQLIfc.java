/*
 * SQL text and column names for AS_ITM_STRC_ASC, which links item ids to merchandise
 * classification codes.
 */
package oracle.retail.stores.persistence.dao.item.dao;

public interface ItemMerchClassificationDAOSQLIfc
{
    final static String TABLE = "AS_ITM_STRC_ASC";

    /**
     * Returns every classification code linked to one item id.
     */
    final static String GET_CLASSIFACTIONS_BY_ITEM_ID = "SELECT ID_STRC_MR_CD FROM AS_ITM_STRC_ASC WHERE ID_ITM = ?";

    final static String DELETE_CLASSIFACTIONS_BY_ITEM_ID = "DELETE AS_ITM_STRC_ASC WHERE ID_ITM = ?";

    /**
     * Parameters: 1 item id, 2 classification code.
     */
    final static String INSERT_CLASSIFICATION = "INSERT INTO AS_ITM_STRC_ASC ( ID_ITM,ID_STRC_MR_CD ) VALUES (? ,?)";

    final static class ITEM_MERCH_CLASS_COLUMNS
    {
        public static final String ITEM_ID = "ID_ITM";
        public static final String CLASSIFICATION = "ID_STRC_MR_CD";
    }
}
