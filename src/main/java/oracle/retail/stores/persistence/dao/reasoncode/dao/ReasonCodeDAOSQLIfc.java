/*
 * Builds the SQL and column names for the two code-list tables: one holds entries per store and
 * list, the other their text per locale (LCL). LOAD_COLUMNS feeds the list query, whose result
 * columns ReasonCodeDAO reads by name, while the description query reads the localized table
 * alone.
 */
package oracle.retail.stores.persistence.dao.reasoncode.dao;

public interface ReasonCodeDAOSQLIfc {

	public final static String CODE_LIST_TABLE = "ID_LU_CD";

	public final static String CODE_LIST_I8_TABLE = "ID_LU_CD_I8";
	
	/**
	 * Column names of the base table; the queries also use these for the localized table's
	 * columns, which works only while they match the strings in REASONCODE_I8_COLUMNS.
	 */
	final static class REASONCODE_COLUMNS {
		public static final String STORE_ID = "ID_STR_RT";
		public static final String LIST_DESCRIPTION = "DE_CD_LST";
		public static final String GROUP_NAME = "NM_CD_GP";
		public static final String ENTRY_CODE = "LU_CD_ENT";
		public static final String ENTRY_TEXT = "DE_CD_ENT";
		public static final String DEFAULT_ENTRY_FLAG = "FL_CD_ENT_DFLT";
		public static final String ENTRY_SORT_INDEX = "CD_ENT_SRT";
		public static final String ENABLED_FLAG = "FL_CD_ENT_ENAB";
		public static final String NUMERIC_ENTRY_CODES_FLAG = "FL_CD_NUM";
		public static final String PRICE_DERIVATION_RULE_ID = "ID_RU_PRDV";
	}

	/**
	 * Only LOCALE from this set is referenced by the queries here.
	 */
	final static class REASONCODE_I8_COLUMNS {

		public static final String STORE_ID = "ID_STR_RT";
		public static final String LIST_DESCRIPTION = "DE_CD_LST";
		public static final String GROUP_NAME = "NM_CD_GP";
		public static final String ENTRY_CODE = "LU_CD_ENT";
		public static final String ENTRY_TEXT = "DE_CD_ENT";
		public static final String LOCALE = "LCL";
	}

	/**
	 * Ten columns: nine from the base table and the entry text from the localized table, so the
	 * text in each row comes from the localized table.
	 */
	public final static String LOAD_COLUMNS = CODE_LIST_TABLE + "." + REASONCODE_COLUMNS.STORE_ID + ", "
			+ CODE_LIST_TABLE + "." + REASONCODE_COLUMNS.LIST_DESCRIPTION + ", " + CODE_LIST_TABLE + "."
			+ REASONCODE_COLUMNS.GROUP_NAME + ", " + CODE_LIST_TABLE + "." + REASONCODE_COLUMNS.ENTRY_CODE + ", "
			+ CODE_LIST_TABLE + "." + REASONCODE_COLUMNS.DEFAULT_ENTRY_FLAG + ", " + CODE_LIST_TABLE + "."
			+ REASONCODE_COLUMNS.ENTRY_SORT_INDEX + ", " + CODE_LIST_TABLE + "." + REASONCODE_COLUMNS.ENABLED_FLAG + ", "
			+ CODE_LIST_TABLE + "." + REASONCODE_COLUMNS.NUMERIC_ENTRY_CODES_FLAG + ", " + CODE_LIST_TABLE + "."
			+ REASONCODE_COLUMNS.PRICE_DERIVATION_RULE_ID + ", " + CODE_LIST_I8_TABLE + "."
			+ REASONCODE_COLUMNS.ENTRY_TEXT;

	/**
	 * Inner join on store, list description, group name and entry code, so an entry without text
	 * in the bound locale is left out. Binds: store id, list description, locale.
	 */
	final String LOAD_REASONCODE_BY_CODELISTNAME = "SELECT " + LOAD_COLUMNS + " FROM " + CODE_LIST_TABLE + " JOIN "
			+ CODE_LIST_I8_TABLE + " ON " + CODE_LIST_TABLE + "." + REASONCODE_COLUMNS.STORE_ID + "="
			+ CODE_LIST_I8_TABLE + "." + REASONCODE_COLUMNS.STORE_ID + " and " + CODE_LIST_TABLE + "."
			+ REASONCODE_COLUMNS.LIST_DESCRIPTION + "=" + CODE_LIST_I8_TABLE + "." + REASONCODE_COLUMNS.LIST_DESCRIPTION
			+ " and " + CODE_LIST_TABLE + "." + REASONCODE_COLUMNS.GROUP_NAME + "=" + CODE_LIST_I8_TABLE + "."
			+ REASONCODE_COLUMNS.GROUP_NAME + " and " + CODE_LIST_TABLE + "." + REASONCODE_COLUMNS.ENTRY_CODE + "="
			+ CODE_LIST_I8_TABLE + "." + REASONCODE_COLUMNS.ENTRY_CODE + " WHERE " + CODE_LIST_TABLE + "."
			+ REASONCODE_COLUMNS.STORE_ID + "= ? AND " + CODE_LIST_TABLE + "." + REASONCODE_COLUMNS.LIST_DESCRIPTION
			+ "= ? AND " + CODE_LIST_I8_TABLE + "." + REASONCODE_I8_COLUMNS.LOCALE + "= ?";

	/**
	 * Reads the localized table without a join, so text is found even when no matching base row
	 * exists. Binds: store id, list description, entry code, locale.
	 */
	final String LOAD_REASONCODE_DESC_BY_CODELISTNAME_AND_ENTRY_CODE = "SELECT " + CODE_LIST_I8_TABLE + "."
			+ REASONCODE_COLUMNS.ENTRY_TEXT + " FROM " + CODE_LIST_I8_TABLE + " WHERE " + CODE_LIST_I8_TABLE + "."
			+ REASONCODE_COLUMNS.STORE_ID + "= ? AND " + CODE_LIST_I8_TABLE + "." + REASONCODE_COLUMNS.LIST_DESCRIPTION
			+ "= ? AND " + CODE_LIST_I8_TABLE + "." + REASONCODE_COLUMNS.ENTRY_CODE + "= ? AND " + CODE_LIST_I8_TABLE
			+ "." + REASONCODE_I8_COLUMNS.LOCALE + "= ?";
}
