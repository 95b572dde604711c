/*
 * Builds the SQL for tax group lookups as compile-time string constants from table and column
 * names. Both queries inner-join the base and localized tables on the group ID and filter by
 * locale. A group with no localized row in the requested locale is therefore not returned.
 */
package oracle.retail.stores.persistence.dao.tax.dao;

/**
 * SQL Statements for TaxGroup
 */
public interface TaxGroupDAOSQLIfc {
	public static final String TAX_GROUP_TABLE = "CO_GP_TX_ITM";
	public static final String TAX_GROUP_I8_TABLE = "CO_GP_TX_ITM_I8";

	final public static class TAX_GROUP_COLUMNS {
        public static final String TAXGROUP_ID = "ID_GP_TX";
        public static final String RECEIPT_PRINT_CODE = "CD_RCV_PRT";
        public static final String RECORD_CREATION_TIMESTAMP = "TS_CRT_RCRD";
        public static final String RECORD_MODIFIED_TIMESTAMP = "TS_MDF_RCRD";
	}

	final public static class TAX_GROUP_I8_COLUMNS {
        public static final String TAXGROUP_ID = "ID_GP_TX";
        public static final String LOCALE = "LCL";
        public static final String TAXGROUP_NAME = "NM_GP_TX";
        public static final String TAXGROUP_DESCRIPTION = "DE_GP_TX";
	}

	/**
	 * Every column is prefixed with its table name because ID_GP_TX appears in both tables, and an
	 * unqualified name would be ambiguous in the join.
	 */
	public static final String LOAD_COLUMNS = TAX_GROUP_I8_TABLE + "." + TAX_GROUP_I8_COLUMNS.TAXGROUP_ID + ", " +
			TAX_GROUP_I8_TABLE + "." + TAX_GROUP_I8_COLUMNS.LOCALE + ", " +
			TAX_GROUP_I8_TABLE + "." + TAX_GROUP_I8_COLUMNS.TAXGROUP_NAME + ", " +
			TAX_GROUP_I8_TABLE + "." + TAX_GROUP_I8_COLUMNS.TAXGROUP_DESCRIPTION + ", " +

			TAX_GROUP_TABLE + "." + TAX_GROUP_COLUMNS.TAXGROUP_ID + ", " +
			TAX_GROUP_TABLE + "." + TAX_GROUP_COLUMNS.RECEIPT_PRINT_CODE + ", " +
			TAX_GROUP_TABLE + "." + TAX_GROUP_COLUMNS.RECORD_CREATION_TIMESTAMP + ", " +
			TAX_GROUP_TABLE + "." + TAX_GROUP_COLUMNS.RECORD_MODIFIED_TIMESTAMP;

	/**
	 * The placeholders take the group ID first and the locale second, and the DAO must bind them
	 * in that order.
	 */
	public static final String LOAD_TAX_GROUP_BY_ID = "SELECT " + LOAD_COLUMNS +
			" FROM " + TAX_GROUP_TABLE + ", " + TAX_GROUP_I8_TABLE +
			" WHERE " + TAX_GROUP_TABLE + "." + TAX_GROUP_COLUMNS.TAXGROUP_ID + "=" + TAX_GROUP_I8_TABLE + "." + TAX_GROUP_I8_COLUMNS.TAXGROUP_ID +
			" AND " + TAX_GROUP_TABLE + "." + TAX_GROUP_COLUMNS.TAXGROUP_ID + "=" + "?" +
			" AND " + TAX_GROUP_I8_TABLE + "." + TAX_GROUP_I8_COLUMNS.LOCALE + "=" + "?";

	/**
	 * Has a single placeholder, the locale. There is no ORDER BY, so rows come back in whatever
	 * order the database returns them.
	 */
	public static final String LOAD_TAX_GROUPS = "SELECT " + LOAD_COLUMNS +
			" FROM " + TAX_GROUP_TABLE + ", " + TAX_GROUP_I8_TABLE +
			" WHERE " + TAX_GROUP_TABLE + "." + TAX_GROUP_COLUMNS.TAXGROUP_ID + "=" + TAX_GROUP_I8_TABLE + "." + TAX_GROUP_I8_COLUMNS.TAXGROUP_ID +
			" AND " + TAX_GROUP_I8_TABLE + "." + TAX_GROUP_I8_COLUMNS.LOCALE + "=" + "?";
}
