/*
 * Holds the table names, column names and SQL text for reading price derivation rule types, each
 * joined to its per-locale display name. The three queries select the same eleven columns and
 * differ only in their filter and in the order of their bind parameters, so callers must set
 * parameters in the order each string lists them.
 */
package oracle.retail.stores.persistence.dao.pricingrule.dao;

public interface AdvancedPricingRuleTypeDAOSQLIfc
{
	public final static String PRICE_DERIVATION_RULE_TYPE_TABLE = "RU_TY_PRDV";
	
	/**
	 * Localized companion table, matched to the base table on store id and rule type id in every
	 * query below.
	 */
	public final static String PRICE_DERIVATION_RULE_TYPE_I8_TABLE = "RU_TY_PRDV_I8";
	
	/**
	 * Column names of the base table; the queries below spell the same names inline instead of
	 * using these constants, so a rename has to be made in both places.
	 */
	final class PRICE_DERIVATION_RULE_TYPE_COLUMNS {
		public static final String STOREID = "ID_STR_RT";
		public static final String PRICEDERIVATIONRULETYPEID = "ID_TY_PRDV";
		public static final String PRICEDERIVATIONRULETYPENAME = "NM_TY_PRDV";
		public static final String SOURCESARETARGETSFLAG = "FL_SR_TGT";
		public static final String PRICEDERIVATIONDISCOUNTMETHODCODE = "CD_MTH_PRDV";
		public static final String PRICEDERIVATIONTHRESHOLDTYPECODE = "CD_TY_TH_PRDV";
		public static final String SCOPECODE = "CD_SCP_PRDV";
		public static final String DISCOUNTTYPEID = "ID_TY_DISC";
		public static final String RECORDCREATIONTIMESTAMP = "TS_CRT_RCRD";
		public static final String RECORDLASTMODIFIEDTIMESTAMP = "TS_MDF_RCRD";
	}

	final class PRICE_DERIVATION_RULE_TYPE_I8_COLUMNS {
		public static final String STOREID = "ID_STR_RT";
		public static final String PRICEDERIVATIONRULETYPEID = "ID_TY_PRDV";
		public static final String LOCALE = "LCL";
		/**
		 * Same field name as in the base column set but a different column: this is the localized
		 * display name, while the base name column is NM_TY_PRDV.
		 */
		public static final String PRICEDERIVATIONRULETYPENAME = "NM_DISP_TY_PRDV";
	}
	
	/**
	 * Binds, in order: locale, rule type id, store id. The comma join acts as an inner join, so a
	 * type with no row for that locale yields no result; LCL is left unqualified, and of the two
	 * column sets only the I8 one lists it.
	 */
	public final static String FIND_BY_ID="SELECT RU_TY_PRDV.ID_STR_RT, RU_TY_PRDV.ID_TY_PRDV, RU_TY_PRDV.NM_TY_PRDV, RU_TY_PRDV_I8.NM_DISP_TY_PRDV, RU_TY_PRDV.FL_SR_TGT, RU_TY_PRDV.CD_MTH_PRDV, RU_TY_PRDV.CD_TY_TH_PRDV, RU_TY_PRDV.CD_SCP_PRDV, RU_TY_PRDV.ID_TY_DISC, RU_TY_PRDV.TS_CRT_RCRD, RU_TY_PRDV.TS_MDF_RCRD "
			                             + " FROM RU_TY_PRDV,RU_TY_PRDV_I8 "
			                             + "WHERE RU_TY_PRDV.ID_STR_RT = RU_TY_PRDV_I8.ID_STR_RT "
			                             + "AND RU_TY_PRDV.ID_TY_PRDV = RU_TY_PRDV_I8.ID_TY_PRDV "
			                             + "AND LCL = ? "
			                             + "AND RU_TY_PRDV.ID_TY_PRDV = ? "
			                             +"AND RU_TY_PRDV.ID_STR_RT = ?";

	/**
	 * Binds locale, then store id; returns each type of the store that has a row in the requested
	 * locale.
	 */
	public final static String FIND_ALL_BY_STORE="SELECT RU_TY_PRDV.ID_STR_RT, RU_TY_PRDV.ID_TY_PRDV, RU_TY_PRDV.NM_TY_PRDV, RU_TY_PRDV_I8.NM_DISP_TY_PRDV, RU_TY_PRDV.FL_SR_TGT, RU_TY_PRDV.CD_MTH_PRDV, RU_TY_PRDV.CD_TY_TH_PRDV, RU_TY_PRDV.CD_SCP_PRDV, RU_TY_PRDV.ID_TY_DISC, RU_TY_PRDV.TS_CRT_RCRD, RU_TY_PRDV.TS_MDF_RCRD "
			                                  +" FROM RU_TY_PRDV,RU_TY_PRDV_I8 "
			                                  + "WHERE RU_TY_PRDV.ID_STR_RT = RU_TY_PRDV_I8.ID_STR_RT "
			                                  + "AND RU_TY_PRDV.ID_TY_PRDV = RU_TY_PRDV_I8.ID_TY_PRDV "
			                                  + "AND LCL = ? "
			                                  + "AND RU_TY_PRDV.ID_STR_RT = ?";

	/**
	 * Binds store id, type name, locale, an order unlike the other two queries; the name is
	 * matched against the base NM_TY_PRDV column, not the localized display name.
	 */
	public final static String FIND_BY_NAME="SELECT RU_TY_PRDV.ID_STR_RT, RU_TY_PRDV.ID_TY_PRDV, RU_TY_PRDV.NM_TY_PRDV, RU_TY_PRDV_I8.NM_DISP_TY_PRDV, RU_TY_PRDV.FL_SR_TGT, RU_TY_PRDV.CD_MTH_PRDV, RU_TY_PRDV.CD_TY_TH_PRDV, RU_TY_PRDV.CD_SCP_PRDV, RU_TY_PRDV.ID_TY_DISC, RU_TY_PRDV.TS_CRT_RCRD, RU_TY_PRDV.TS_MDF_RCRD "
			                                  + " FROM RU_TY_PRDV,RU_TY_PRDV_I8 "
			                                  + "WHERE RU_TY_PRDV.ID_STR_RT = RU_TY_PRDV_I8.ID_STR_RT "
			                                  + "AND RU_TY_PRDV.ID_TY_PRDV = RU_TY_PRDV_I8.ID_TY_PRDV "
			                                  + "AND RU_TY_PRDV.ID_STR_RT = ?  "
			                                  + "AND RU_TY_PRDV.NM_TY_PRDV = ?  "
			                                  + "AND LCL = ?";
	
}
