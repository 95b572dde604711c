/*
 * Holds the table and column names for store regions, store districts and their localized (_I8)
 * tables, and builds the region-by-district query from them. Keeping the names here means the
 * query text and StoreRegionDAO's column lookups stay in step.
 */
package oracle.retail.stores.persistence.dao.store.dao;

public interface StoreRegionDAOSQLIfc {

	public final static String STORE_REGION_TABLE = "LO_STR_RGN";
	public final static String STORE_REGION_I8_TABLE = "LO_STR_RGN_I8";

	public final static String STORE_DISTRICT_TABLE = "LO_STR_DSTRCT";
	public final static String STORE_DISTRICT_I8_TABLE = "LO_STR_DSTRCT_I8";

	// column constants
	public final static class STORE_REGION_COLUMNS {
		public static final String ID = "ID_STR_RGN";
	}

	public final static class STORE_REGION_I8_COLUMNS {
		public static final String ID = "ID_STR_RGN";
		public static final String LOCALE = "LCL";
		public static final String NAME = "NM_STR_RGN";
	}
 
	public final static class STORE_DISTRICT_COLUMNS {
		public static final String ID = "ID_STR_DSTRCT";
		public static final String STR_RGN_ID = "ID_STR_RGN";
	}

	public final static class STORE_DISTRICT_I8_COLUMNS {
		public static final String ID = "ID_STR_DSTRCT";
		public static final String LOCALE = "LCL";
		public static final String NAME = "NM_STR_DSTRCT";
	}

	/**
	 * Joins the localized region rows to districts on region ID, and districts to their localized
	 * rows on district ID. It then keeps only the rows that match the district locale, the region
	 * locale and the district name, in that placeholder order. For example, binding the same
	 * locale twice leaves a single row per matching district, giving the region ID and name in
	 * that language.
	 */
	public final static String GET_REGION_BY_DISTRICT_NAME = "SELECT "
		+ STORE_REGION_I8_TABLE + "." + STORE_REGION_I8_COLUMNS.ID + ", "
		+ STORE_REGION_I8_TABLE + "." + STORE_REGION_I8_COLUMNS.NAME 
		+ " FROM " + STORE_REGION_I8_TABLE
		+ ", " + STORE_DISTRICT_TABLE 
		+ ", " + STORE_DISTRICT_I8_TABLE 
		+ " WHERE " + STORE_REGION_I8_TABLE + "." + STORE_REGION_I8_COLUMNS.ID+"="+STORE_DISTRICT_TABLE + "." + STORE_DISTRICT_COLUMNS.STR_RGN_ID 
		+ " AND " + STORE_DISTRICT_TABLE + "." + STORE_DISTRICT_COLUMNS.ID + "=" + STORE_DISTRICT_I8_TABLE + "." + STORE_DISTRICT_I8_COLUMNS.ID 
		+ " AND " + STORE_DISTRICT_I8_TABLE + "." + STORE_DISTRICT_I8_COLUMNS.LOCALE + "=?"
		+ " AND " + STORE_REGION_I8_TABLE + "." + STORE_REGION_I8_COLUMNS.LOCALE + "=?"
		+ " AND " + STORE_DISTRICT_I8_TABLE + "." + STORE_DISTRICT_I8_COLUMNS.NAME 
		+ "=?";
	
}
