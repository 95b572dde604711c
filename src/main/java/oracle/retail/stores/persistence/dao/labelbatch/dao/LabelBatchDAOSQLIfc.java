/*
 * Defines the table names, column names, status values and SQL pieces for label batch queries,
 * which join the base batch table to its I8 table on the shared batch id and filter the I8 row by
 * locale. LOAD_COLUMNS is the shared select list for the search statement and the by-id statement.
 * The search and count statements end without a WHERE clause, and both criteria fragments end with
 * an open IN list. A caller must therefore append WHERE_CLAUSE, a criteria fragment, one
 * placeholder per status and a closing parenthesis, in that order, before binding parameters.
 */
package oracle.retail.stores.persistence.dao.labelbatch.dao;

/**
    This interface contains the sql statements and literals for the 
    LabelBatchDAO
**/
public interface LabelBatchDAOSQLIfc
{
  //---------------------------------------------------------------------
  /**
     table name
  **/
  //---------------------------------------------------------------------
  public static final String LABEL_BATCH_TABLE = "AS_BTCH_LB";

  //---------------------------------------------------------------------
  /**
     table name
  **/
  //---------------------------------------------------------------------
  public static final String LABEL_BATCH_I8_TABLE = "AS_BTCH_LB_I8";

  //------------------------------------------------------------------------
  /**
     Label Batch Status codes
  **/
  //------------------------------------------------------------------------
  public static final String PENDING = "PE";
  /**
   * Two-letter status strings paired by name with the integer codes below; no conversion between
   * the two sets appears in this interface.
   */
  public static final String PRINTED = "PR";
  public static final String INCOMPLETE = "IC";
  
  /**
   * NO_STATUS is -1, so it cannot collide with the real codes 1 to 3.
   */
  public static final int NO_STATUS = -1;
  public static final int PENDING_CODE = 1;
  public static final int PRINTED_CODE = 2;
  public static final int INCOMPLETE_CODE = 3;
 
  
  //---------------------------------------------------------------------
  /**
     Load columns
  **/
  //---------------------------------------------------------------------
  public static final String LOAD_COLUMNS =
    LABEL_BATCH_I8_TABLE + "." + LABEL_BATCH_I8_COLUMNS.LABEL_BATCH_ID   + ", " +
    LABEL_BATCH_I8_TABLE + "." + LABEL_BATCH_I8_COLUMNS.LOCALE            + ", " +
    LABEL_BATCH_I8_TABLE + "." + LABEL_BATCH_I8_COLUMNS.LABEL_BATCH_DISPLAY_NAME + ", " +
    LABEL_BATCH_TABLE + "." + LABEL_BATCH_COLUMNS.RETAIL_STORE_ID   + ", " +
    LABEL_BATCH_TABLE + "." + LABEL_BATCH_COLUMNS.RECORD_CREATE_TIMESTAMP   + ", " +
    LABEL_BATCH_TABLE + "." + LABEL_BATCH_COLUMNS.EFFECTIVE_DATE   + ", " +
    LABEL_BATCH_TABLE + "." + LABEL_BATCH_COLUMNS.EXPIRATION_DATE   + ", " +
    LABEL_BATCH_TABLE + "." + LABEL_BATCH_COLUMNS.DATE_PRINTED_TIMESTAMP   + ", " +
    LABEL_BATCH_TABLE + "." + LABEL_BATCH_COLUMNS.LABEL_BATCH_TYPE   + ", " +
    LABEL_BATCH_TABLE + "." + LABEL_BATCH_COLUMNS.LABEL_BATCH_STATUS   + ", " +
    LABEL_BATCH_TABLE + "." + LABEL_BATCH_COLUMNS.LABEL_BATCH_NAME   + ", " +
    LABEL_BATCH_TABLE + "." + LABEL_BATCH_COLUMNS.RECORD_LAST_MODIFIED_TIMESTAMP;
  //---------------------------------------------------------------------
  /**
     where clause
  **/
    
  //---------------------------------------------------------------------
  public static final String WHERE_CLAUSE = " WHERE  ";
  /**
   * Column names are left unqualified, which works because neither name appears among the I8
   * columns; this suits COUNT_ALL_BY_SEARCH_CRITERIA_SQL, which reads the base table alone. The
   * type pattern binds first and the statuses after it, so with two statuses the finished text
   * ends in "STS_BTCH in ( ?, ?)".
   */
  public static final String STATUS_SEARCH_CRITERIA = LABEL_BATCH_COLUMNS.LABEL_BATCH_TYPE + " like ?  and " + LABEL_BATCH_COLUMNS.LABEL_BATCH_STATUS + " in ( ";
  /**
   * Adds the batch id join and a locale filter ahead of the type and status tests, so parameters
   * bind as locale, type pattern, then statuses. It is the only fragment here carrying the join
   * that the two-table FROM of FIND_BY_SEARCH_CRITERIA_SQL needs.
   */
  public static final String STATUS_LOCALE_SEARCH_CRITERIA = 
      LABEL_BATCH_TABLE + "." + LABEL_BATCH_COLUMNS.LABEL_BATCH_ID + "=" +LABEL_BATCH_I8_TABLE + "." +LABEL_BATCH_I8_COLUMNS.LABEL_BATCH_ID + " AND "+ LABEL_BATCH_I8_TABLE+"."+LABEL_BATCH_I8_COLUMNS.LOCALE +"=?"
      +" and " + LABEL_BATCH_COLUMNS.LABEL_BATCH_TYPE + " like ?  and " + LABEL_BATCH_COLUMNS.LABEL_BATCH_STATUS + " in ( ";
  

  //---------------------------------------------------------------------
  /**
     find by search statement
  **/
  //---------------------------------------------------------------------
  public static final String FIND_BY_SEARCH_CRITERIA_SQL = 
	  "SELECT " + 
	  LOAD_COLUMNS +
	  " FROM " +
	  LABEL_BATCH_TABLE+ ", "+LABEL_BATCH_I8_TABLE;
  

  //---------------------------------------------------------------------
  /**
     count by search statement
  **/
  //---------------------------------------------------------------------
  public static final String COUNT_ALL_BY_SEARCH_CRITERIA_SQL =
    "SELECT count(*) " + 
    " FROM " +
    LABEL_BATCH_TABLE;

  //---------------------------------------------------------------------
  /**
     LABEL Batch columns
  **/
  //---------------------------------------------------------------------
  public static final class LABEL_BATCH_COLUMNS
  {
    /**
     * Same column name as the I8 batch id, so every statement here qualifies it with its table
     * name to avoid an ambiguous reference.
     */
    public static final String LABEL_BATCH_ID = "ID_BTCH_LB";

    public static final String RETAIL_STORE_ID = "ID_STR_RT";

    public static final String RECORD_CREATE_TIMESTAMP = "TS_CRT_RCRD";

    public static final String EFFECTIVE_DATE = "TS_BTCH_LB_EF";

    public static final String EXPIRATION_DATE = "TS_BTCH_LB_EP";

    public static final String DATE_PRINTED_TIMESTAMP = "TS_BTCH_PRNT";

    /**
     * Matched with LIKE in both search fragments, so callers may pass a pattern with wildcards.
     */
    public static final String LABEL_BATCH_TYPE = "TY_BTCH_LB";

    public static final String LABEL_BATCH_STATUS = "STS_BTCH";
    
    public static final String RECORD_LAST_MODIFIED_TIMESTAMP = "TS_MDF_RCRD";
    
    public static final String LABEL_BATCH_NAME = "DE_BTCH_LB";
  }

  //---------------------------------------------------------------------
  /**
  	LABEL Batch I8 columns
  **/
  //---------------------------------------------------------------------
  public static final class LABEL_BATCH_I8_COLUMNS
  {
    /**
     * Join key matched against the base batch id in the by-id statement and the locale search
     * fragment.
     */
    public static final String LABEL_BATCH_ID = "ID_BTCH_LB";

    /**
     * Bound after the batch id in LOAD_LABEL_BATCH_BY_ID, but first in
     * STATUS_LOCALE_SEARCH_CRITERIA.
     */
    public static final String LOCALE = "LCL";

    /**
     * Locale-specific display name, read from the I8 row alongside the base batch name DE_BTCH_LB.
     */
    public static final String LABEL_BATCH_DISPLAY_NAME = "NM_DISP_BTCH_LB";
  }

  //---------------------------------------------------------------------
  /**
  LOAD label batch Search String
  **/
  //---------------------------------------------------------------------
  public static final String LOAD_LABEL_BATCH_BY_ID =
	  "SELECT DISTINCT "+
	  LOAD_COLUMNS +
	  " FROM " +
	  LABEL_BATCH_TABLE+ ", "+LABEL_BATCH_I8_TABLE +
	  " WHERE " + LABEL_BATCH_TABLE+ "." + LABEL_BATCH_COLUMNS.LABEL_BATCH_ID + "=" + LABEL_BATCH_I8_TABLE+"."+ LABEL_BATCH_I8_COLUMNS.LABEL_BATCH_ID+
	  " AND "+ LABEL_BATCH_TABLE+"."+
	  LABEL_BATCH_COLUMNS.LABEL_BATCH_ID +"=? AND "+ LABEL_BATCH_I8_TABLE+"."+LABEL_BATCH_I8_COLUMNS.LOCALE +"=?";
  
}
