/*
 * Holds the table and column names for POS departments, their localized names and their store
 * links, and builds from them the query that PosDeptDAO runs to load a store's departments, sorted
 * by name.
 */
package oracle.retail.stores.persistence.dao.posdept.dao;

public interface PosDeptDAOSQLIfc
{
    public static final String POS_DEPT_TABLE = "ID_DPT_PS";

    public static final String POS_DEPT_I8_TABLE = "ID_DPT_PS_I8";

    public static final String STORE_TABLE = "LO_DPT_POS_RTL_STR";

    public final class POS_DEPT_COLUMNS
    {
        public static final String POS_DEPT_ID = "ID_DPT_POS";

        public static final String PARENT_POS_DEPT_ID = "ID_DPT_POS_PRNT";

        public static final String DEFAULT_TAX_GROUP = "ID_GP_TX";
    }

    public final class POS_DEPT_I8_COLUMNS
    {
        public static final String POS_DEPT_ID = "ID_DPT_POS";

        public static final String LOCALE = "LCL";

        public static final String POS_DEPT_NAME = "NM_DPT_POS";
    }

    /**
     * The load query keeps link rows whose store id is the bound store or the literal 'CORP'. For
     * store 0123 it returns that store's departments plus those linked to CORP, and DISTINCT drops
     * the duplicate row for a department linked to both.
     */
    public final class STORE_COLUMNS
    {
        public static final String STORE_ID = "ID_STR_RT";

        public static final String POS_DEPT_ID = "ID_DPT_POS";
    }

    /**
     * The id, locale and name come from the localized table, and the parent id and tax group come
     * from the department table.
     */
    public static final String LOAD_COLUMNS = POS_DEPT_I8_TABLE + "." + POS_DEPT_I8_COLUMNS.POS_DEPT_ID + ", "
            + POS_DEPT_I8_TABLE + "." + POS_DEPT_I8_COLUMNS.LOCALE + ", " + POS_DEPT_I8_TABLE + "."
            + POS_DEPT_I8_COLUMNS.POS_DEPT_NAME + ", "

            + POS_DEPT_TABLE + "." + POS_DEPT_COLUMNS.PARENT_POS_DEPT_ID + ", " + POS_DEPT_TABLE + "."
            + POS_DEPT_COLUMNS.DEFAULT_TAX_GROUP;

    /** SQL to load pos departments for a store */
    public static final String LOAD_POS_DEPTS_BY_STOREID = "SELECT DISTINCT " + LOAD_COLUMNS + " FROM " + POS_DEPT_TABLE
            + ", " + POS_DEPT_I8_TABLE + ", " + STORE_TABLE + " WHERE " + POS_DEPT_TABLE + "."
            + POS_DEPT_COLUMNS.POS_DEPT_ID + "=" + POS_DEPT_I8_TABLE + "." + POS_DEPT_I8_COLUMNS.POS_DEPT_ID + " AND "
            + POS_DEPT_TABLE + "." + POS_DEPT_COLUMNS.POS_DEPT_ID + "=" + STORE_TABLE + "."
            + STORE_COLUMNS.POS_DEPT_ID + " AND " + STORE_TABLE + "." + STORE_COLUMNS.STORE_ID + " IN (?, 'CORP') AND "
            + POS_DEPT_I8_TABLE + "." + POS_DEPT_I8_COLUMNS.LOCALE + "=? ORDER BY " + POS_DEPT_I8_TABLE + "."
            + POS_DEPT_I8_COLUMNS.POS_DEPT_NAME + " ASC ";

}
