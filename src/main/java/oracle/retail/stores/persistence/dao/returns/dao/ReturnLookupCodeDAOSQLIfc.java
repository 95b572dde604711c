/*
 * Builds the SQL text and column names that ReturnLookupCodeDAO uses for the RM_LU_CD code table
 * and its RM_LU_CD_I8 translations. The column-list constants are concatenated into three SELECT
 * statements, whose placeholders the DAO binds in order: type then locale; type alone; and type,
 * ID, then locale. Columns in the select and join clauses are qualified with their table name,
 * because both tables have ID and type columns of the same names.
 */
package oracle.retail.stores.persistence.dao.returns.dao;

public interface ReturnLookupCodeDAOSQLIfc {
	
	public final static String RM_CODE_LIST_TABLE = "RM_LU_CD";
	public final static String RM_CODE_LIST_I8_TABLE = "RM_LU_CD_I8";

	/**
	 * Five columns, all read by name in getRMLookupCode; the localized name comes from the
	 * translation table.
	 */
	public final static String LOAD_COLUMNS_BY_LOCALE =
	    RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_ID + ", " + 
	    RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_TYPE + ", " + 
	    RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_NAME + ", " +
	    RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_ENABLED_FLAG + ", " +
		RM_CODE_LIST_I8_TABLE + "." + RM_LOOKUP_CODE_I8_COLUMNS.RM_LOOKUP_LOCALIZED_CODE_NAME;

	/**
	 * Only name and ID, the two columns getByCodeType(String) reads into its map.
	 */
	public final static String LOAD_COLUMNS =
	    RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_ID + ", " + 
	    RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_NAME;
	
	
	/**
	 * Joins each code to its translation on both ID and type, keeps only rows whose enabled flag
	 * is 1 for the bound locale string, and sorts by the sort-index column, which is not itself
	 * selected. Parameters: 1 is the code type, 2 is the locale.
	 */
	public static final String LOAD_RM_LOOKUP_CODE_BY_CODE_TYPE_AND_LOCALE =
			"SELECT " + LOAD_COLUMNS_BY_LOCALE +
			" FROM " + RM_CODE_LIST_TABLE +
		    " JOIN " + RM_CODE_LIST_I8_TABLE +
		    " ON " + 
		    RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_ID + 
		    	"=" + RM_CODE_LIST_I8_TABLE + "." + RM_LOOKUP_CODE_I8_COLUMNS.RM_LOOKUP_CODE_ID +
	    	" AND " + 
		    RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_TYPE + 
		    	"=" + RM_CODE_LIST_I8_TABLE + "." + RM_LOOKUP_CODE_I8_COLUMNS.RM_LOOKUP_CODE_TYPE +
		    " WHERE " + RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_TYPE + "= ?" + 
		    " AND " + RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_ENABLED_FLAG + "= 1" + 
			" AND " + RM_CODE_LIST_I8_TABLE + "." + RM_LOOKUP_CODE_I8_COLUMNS.LOCALE + "= ?" + 
			" ORDER BY " + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_NAME_SORT_INDEX;
	
	/**
	 * Reads the base table only, so codes are found whether or not they have translations.
	 * Parameter 1 is the code type.
	 */
	public static final String LOAD_RM_LOOKUP_CODE_BY_CODE_TYPE =
		"SELECT " +  LOAD_COLUMNS +
		" FROM " + RM_CODE_LIST_TABLE +
	    " WHERE " + RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_TYPE + "= ?" + 
	    " AND " + RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_ENABLED_FLAG + "= 1" + 
		" ORDER BY " + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_NAME_SORT_INDEX;
	
	/**
	 * Uses the same join as the by-type query but also matches one ID, and has no enabled filter
	 * and no ORDER BY. Parameters: 1 is the type, 2 the ID, 3 the locale.
	 */
	public static final String LOAD_RM_LOOKUP_CODE_BY_CODE_AND_LOCALE =
			"SELECT " + LOAD_COLUMNS_BY_LOCALE +
			" FROM " + RM_CODE_LIST_TABLE +
		    " JOIN " + RM_CODE_LIST_I8_TABLE +
		    " ON " + 
		    RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_ID + 
		    	"=" + RM_CODE_LIST_I8_TABLE + "." + RM_LOOKUP_CODE_I8_COLUMNS.RM_LOOKUP_CODE_ID +
	    	" AND " + 
		    RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_TYPE + 
		    	"=" + RM_CODE_LIST_I8_TABLE + "." + RM_LOOKUP_CODE_I8_COLUMNS.RM_LOOKUP_CODE_TYPE +
		    " WHERE " + RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_TYPE + "= ?" + 
		    " AND " + RM_CODE_LIST_TABLE + "." + RM_LOOKUP_CODE_COLUMNS.RM_LOOKUP_CODE_ID + "= ?" + 
			" AND " + RM_CODE_LIST_I8_TABLE + "." + RM_LOOKUP_CODE_I8_COLUMNS.LOCALE + "= ?";
	
	/**
	 * Column names of RM_LU_CD; the sort-index column is used only for ordering.
	 */
	public final class RM_LOOKUP_CODE_COLUMNS
	{
		public static final String RM_LOOKUP_CODE_ID = "ID_LU_CD";
	    public static final String RM_LOOKUP_CODE_TYPE = "TY_LU_CD";
	    public static final String RM_LOOKUP_CODE_NAME = "NM_LU_CD";
	    public static final String RM_LOOKUP_CODE_NAME_SORT_INDEX = "NM_LU_CD_SRT";
	    public static final String RM_LOOKUP_CODE_ENABLED_FLAG = "FL_LU_CD_ENAB";
	}
	
	/**
	 * Column names of RM_LU_CD_I8; ID and type repeat the base table's names, which the join pairs
	 * up.
	 */
	public final class RM_LOOKUP_CODE_I8_COLUMNS
	{
		public static final String RM_LOOKUP_CODE_ID = "ID_LU_CD";
	    public static final String RM_LOOKUP_CODE_TYPE = "TY_LU_CD";
	    public static final String RM_LOOKUP_LOCALIZED_CODE_NAME = "NM_LCL_LU_CD";
	    public static final String LOCALE = "LCL";
	}
}
