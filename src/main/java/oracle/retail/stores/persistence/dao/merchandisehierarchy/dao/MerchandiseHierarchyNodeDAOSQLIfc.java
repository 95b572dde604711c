package oracle.retail.stores.persistence.dao.merchandisehierarchy.dao;

/**
 * Holds the table names, column names and SQL text for merchandise hierarchy lookups. Parent and
 * child links live in ST_ASCTN_MRHRC, keyed by hierarchy function id. Every query inner-joins
 * CO_MRHRC_GP_I8 on the group id and filters on LCL. A group with no row for the bound locale is
 * therefore left out, not returned with a fallback name.
 */
public interface MerchandiseHierarchyNodeDAOSQLIfc
{
    /** group table **/
    public static final String MERCHANDISE_HIERARCHY_GROUP_TABLE = "CO_MRHRC_GP";

    /** group internationalization table **/
    public static final String MERCHANDISE_HIERARCHY_GROUP_I8_TABLE = "CO_MRHRC_GP_I8";

    /** hierarchy association table definition **/
    public static final String MERCHANDISE_HIERARCHY_ASSOCIATION_TABLE = "ST_ASCTN_MRHRC";

    /** columns of merchandise hierarchy group table **/
    final class MERCHANDISE_HIERARCHY_GROUP_COLUMNS
    {
        /** id **/
        public static final String ID_MRHRC_GP = "ID_MRHRC_GP";

        /** name **/
        public static final String NM_MRHRC_GP = "NM_MRHRC_GP";

        /** description **/
        public static final String DE_MRHRC_GP = "DE_MRHRC_GP";

        /** POS id **/
        public static final String ID_PST = "ID_PST";

        /** creation time stamp of db record **/
        public static final String TS_CRT_RCRD = "TS_CRT_RCRD";

        /** modification time stamp of db record **/
        public static final String TS_MDF_RCRD = "TS_MDF_RCRD";
    }

    /** columns of merchandise hierarchy group internationalization table **/
    final class MERCHANDISE_HIERARCHY_GROUP_I8_COLUMNS
    {
        /** id **/
        public static final String ID_MRHRC_GP = "ID_MRHRC_GP";

        /** locale **/
        public static final String LOCALE = "LCL";

        /** name **/
        public static final String NM_MRHRC_GP = "NM_MRHRC_GP";

        /** description **/
        public static final String DE_MRHRC_GP = "DE_MRHRC_GP";
    }

    /** columns of merchandise hierarchy group association table **/
    final class MERCHANDISE_HIERARCHY_ASSOCIATION_COLUMNS
    {
        /** parent id **/
        public static final String ID_MRHRC_GP_PRNT = "ID_MRHRC_GP_PRNT";

        /** child id **/
        public static final String ID_MRHRC_GP_CHLD = "ID_MRHRC_GP_CHLD";

        /** function id **/
        public static final String ID_MRHRC_FNC = "ID_MRHRC_FNC";

        /** NTH relation in hierarchy **/
        public static final String ID_MRHRC_LV = "ID_MRHRC_LV";
    }

    /** columns of merchandise hierarchy item group table **/
    final class MERCHANDISE_HIERARCHY_ITEM_GROUP_COLUMNS
    {
        /** item id **/
        public static final String ID_ITM = "ID_ITM";

        /** merchandise hierarchy id **/
        public static final String ID_MRHRC_GP = "ID_MRHRC_GP";

        /** merchandise hierarchy function id **/
        public static final String ID_MRHRC_FNC = "ID_MRHRC_FNC";
    }

    /** sql to get all nodes defined in hierarchy **/
    public static final String GET_ALL_IN_HIERARCHY_SQL = "SELECT CO_MRHRC_GP.ID_MRHRC_GP, CO_MRHRC_GP_I8.NM_MRHRC_GP, CO_MRHRC_GP.NM_MRHRC_GP, ST_ASCTN_MRHRC.ID_MRHRC_GP_PRNT FROM CO_MRHRC_GP,CO_MRHRC_GP_I8,ST_ASCTN_MRHRC WHERE ST_ASCTN_MRHRC.ID_MRHRC_GP_CHLD = CO_MRHRC_GP.ID_MRHRC_GP AND CO_MRHRC_GP.ID_MRHRC_GP = CO_MRHRC_GP_I8.ID_MRHRC_GP AND ST_ASCTN_MRHRC.ID_MRHRC_FNC = ?  AND CO_MRHRC_GP_I8.LCL = ?  ORDER BY ST_ASCTN_MRHRC.ID_MRHRC_LV,CO_MRHRC_GP.NM_MRHRC_GP";

    /** sql to get the hierarchy node by children id of a specific hierarchy via locale **/
    public static final String GET_BY_ID_IN_HIERARCHY_SQL = "SELECT CO_MRHRC_GP_I8.NM_MRHRC_GP,ST_ASCTN_MRHRC.ID_MRHRC_GP_PRNT,CO_MRHRC_GP.ID_MRHRC_GP FROM CO_MRHRC_GP_I8,ST_ASCTN_MRHRC,CO_MRHRC_GP WHERE ST_ASCTN_MRHRC.ID_MRHRC_GP_CHLD = CO_MRHRC_GP_I8.ID_MRHRC_GP AND CO_MRHRC_GP.ID_MRHRC_GP = CO_MRHRC_GP_I8.ID_MRHRC_GP AND ID_MRHRC_FNC = ?  AND ID_MRHRC_GP_CHLD = ?  AND LCL = ? ";

    /** sql to get the head nodes in a specific hierarchy via locale **/
    public static final String GET_HEAD_NODE_SQL = "SELECT CO_MRHRC_GP_I8.NM_MRHRC_GP,ST_ASCTN_MRHRC.ID_MRHRC_GP_PRNT FROM CO_MRHRC_GP_I8,CO_MRHRC_GP,ST_ASCTN_MRHRC WHERE ST_ASCTN_MRHRC.ID_MRHRC_GP_CHLD = CO_MRHRC_GP_I8.ID_MRHRC_GP AND CO_MRHRC_GP_I8.ID_MRHRC_GP = CO_MRHRC_GP.ID_MRHRC_GP AND ID_MRHRC_GP_CHLD = ID_MRHRC_GP_PRNT AND ST_ASCTN_MRHRC.ID_MRHRC_FNC = ? AND LCL = ? ";

    /** merchandise item group query */
    public static final String GET_ITEM_MRHRC_SQL = "SELECT ST_ASCTN_MRHRC.ID_MRHRC_FNC,AS_ITM.ID_MRHRC_GP ,CO_MRHRC_GP_I8.NM_MRHRC_GP,ST_ASCTN_MRHRC.ID_MRHRC_GP_PRNT FROM AS_ITM,CO_MRHRC_GP,CO_MRHRC_GP_I8,ST_ASCTN_MRHRC WHERE ST_ASCTN_MRHRC.ID_MRHRC_GP_CHLD = AS_ITM.ID_MRHRC_GP  AND CO_MRHRC_GP.ID_MRHRC_GP = ST_ASCTN_MRHRC.ID_MRHRC_GP_CHLD AND CO_MRHRC_GP_I8.ID_MRHRC_GP = ST_ASCTN_MRHRC.ID_MRHRC_GP_CHLD AND CO_MRHRC_GP.ID_MRHRC_GP = CO_MRHRC_GP_I8.ID_MRHRC_GP AND AS_ITM.ID_ITM  = ?  AND LCL = ?";

    /** get immediate ancestor of a node in a specific hierarchy via locale **/
    public static final String GET_MRHRC_IMMEDIATE_ANCESTOR_SQL = "SELECT ST_ASCTN_MRHRC.ID_MRHRC_FNC,ST_ASCTN_MRHRC.ID_MRHRC_GP_PRNT,CO_MRHRC_GP_I8.NM_MRHRC_GP FROM ST_ASCTN_MRHRC,CO_MRHRC_GP_I8,CO_MRHRC_GP WHERE CO_MRHRC_GP.ID_MRHRC_GP = ST_ASCTN_MRHRC.ID_MRHRC_GP_PRNT AND CO_MRHRC_GP_I8.ID_MRHRC_GP = ST_ASCTN_MRHRC.ID_MRHRC_GP_PRNT AND CO_MRHRC_GP_I8.ID_MRHRC_GP = CO_MRHRC_GP.ID_MRHRC_GP AND ST_ASCTN_MRHRC.ID_MRHRC_FNC = ?  AND ST_ASCTN_MRHRC.ID_MRHRC_GP_CHLD= ? AND LCL= ?";

    /** get immediate children of a node in a specific hierarchy via locale **/
    public static final String GET_MRHRC_IMMEDIATE_CHILDREN_SQL = "SELECT ST_ASCTN_MRHRC.ID_MRHRC_FNC,ST_ASCTN_MRHRC.ID_MRHRC_GP_CHLD,CO_MRHRC_GP_I8.NM_MRHRC_GP FROM ST_ASCTN_MRHRC,CO_MRHRC_GP_I8,CO_MRHRC_GP WHERE CO_MRHRC_GP.ID_MRHRC_GP = ST_ASCTN_MRHRC.ID_MRHRC_GP_CHLD AND CO_MRHRC_GP_I8.ID_MRHRC_GP = ST_ASCTN_MRHRC.ID_MRHRC_GP_CHLD AND CO_MRHRC_GP_I8.ID_MRHRC_GP = CO_MRHRC_GP.ID_MRHRC_GP AND ST_ASCTN_MRHRC.ID_MRHRC_FNC = ?  AND ST_ASCTN_MRHRC.ID_MRHRC_GP_PRNT = ? AND LCL= ?";

}
