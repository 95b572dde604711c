/*
 * Holds the table and column names and two SELECT statements that join the base merchandise
 * classification table to its I8 table on the classification code and keep only the I8 rows for
 * one locale. MerchandiseClassificationDAO binds the code and then the locale for the by-id
 * statement, and only the locale for the list statement. It reads each row by the names in
 * MERCHANDISE_CLASSIFICATION_COLUMNS; because the selected I8 columns share those names, the
 * description and timestamps come from the locale row.
 */
package oracle.retail.stores.persistence.dao.merchandiseclassification.dao;

public interface MerchandiseClassificationDAOSQLIfc
{
    /**
     LU_CD_STRC_MR table
     */
    public static final String MERCHANDISE_CLASSIFICATION_TABLE="LU_CD_STRC_MR";
    
    /**
     LU_CD_STRC_MR_I8 table
     */
    public static final String MERCHANDISE_CLASSIFICATION_I8_TABLE="LU_CD_STRC_MR_I8";
    

    /**
     *  MerchandiseClassification columns
     */
    public static final class MERCHANDISE_CLASSIFICATION_COLUMNS
    {
        /**
         * The SELECT lists this column through the literal LU_CD_STRC_MR.ID_STRC_MR_CD rather than
         * these constants, so a rename must change both to keep the DAO's read by name working.
         */
        public static final String ID = "ID_STRC_MR_CD";
        public static final String RECORDCREATIONTIMESTAMP = "TS_CRT_RCRD";
        public static final String RECORDLASTMODIFIEDTIMESTAMP = "TS_MDF_RCRD";
        /**
         * The base table's description is never selected; reading by this name returns the I8
         * column of the same name, so the text is the locale-specific one.
         */
        public static final String DESCRIPTION = "DE_STRC_MR_CD";
    }
    /**
     *  MerchandiseClassification I8 columns
     */
    public static final class MERCHANDISE_CLASSIFICATION_I8_COLUMNS
    {
        public static final String ID = "ID_STRC_MR_CD";
        /**
         * Bound to the DAO's best-match locale as a string, for example "en_US" for US English, so
         * stored values must use that form to match.
         */
        public static final String LOCALE = "LCL";
        public static final String DESCRIPTION = "DE_STRC_MR_CD";
        /**
         * Both timestamps are selected from the I8 row, so they describe that locale row rather
         * than the base record.
         */
        public static final String RECORDCREATIONTIMESTAMP = "TS_CRT_RCRD";
        public static final String RECORDLASTMODIFIEDTIMESTAMP = "TS_MDF_RCRD";
    }

    /**
     * Load a merchandiser classification from persistence based on the requested
     * merchandise code and language
     *
     */
    public static final String FIND_CLASSIFICATION_BY_ID_SQL =
    		"SELECT " +
            		"LU_CD_STRC_MR.ID_STRC_MR_CD," +
            		MERCHANDISE_CLASSIFICATION_I8_TABLE + "." + MERCHANDISE_CLASSIFICATION_I8_COLUMNS.DESCRIPTION + "," +
            		MERCHANDISE_CLASSIFICATION_I8_TABLE + "." + MERCHANDISE_CLASSIFICATION_I8_COLUMNS.RECORDCREATIONTIMESTAMP + "," +
            		MERCHANDISE_CLASSIFICATION_I8_TABLE + "." + MERCHANDISE_CLASSIFICATION_I8_COLUMNS.RECORDLASTMODIFIEDTIMESTAMP + " FROM " +
            		MERCHANDISE_CLASSIFICATION_TABLE + "," +
            		MERCHANDISE_CLASSIFICATION_I8_TABLE + " WHERE " +
            		MERCHANDISE_CLASSIFICATION_TABLE + "." + MERCHANDISE_CLASSIFICATION_COLUMNS.ID + "=" +
            		MERCHANDISE_CLASSIFICATION_I8_TABLE + "." + MERCHANDISE_CLASSIFICATION_I8_COLUMNS.ID + " AND " +
            		MERCHANDISE_CLASSIFICATION_TABLE + "." + MERCHANDISE_CLASSIFICATION_COLUMNS.ID + "=? AND " +
            		MERCHANDISE_CLASSIFICATION_I8_TABLE + "." + MERCHANDISE_CLASSIFICATION_I8_COLUMNS.LOCALE + "=?";

    /*
     * same as above except all classifications for given language
     */
    public static final String FIND_ALL_CLASSIFICATIONS_SQL =
       		"SELECT " +
            		"LU_CD_STRC_MR.ID_STRC_MR_CD," +
            		MERCHANDISE_CLASSIFICATION_I8_TABLE + "." + MERCHANDISE_CLASSIFICATION_I8_COLUMNS.DESCRIPTION + "," +
            		MERCHANDISE_CLASSIFICATION_I8_TABLE + "." + MERCHANDISE_CLASSIFICATION_I8_COLUMNS.RECORDCREATIONTIMESTAMP + "," +
            		MERCHANDISE_CLASSIFICATION_I8_TABLE + "." + MERCHANDISE_CLASSIFICATION_I8_COLUMNS.RECORDLASTMODIFIEDTIMESTAMP + " FROM " +
            		MERCHANDISE_CLASSIFICATION_TABLE + "," +
            		MERCHANDISE_CLASSIFICATION_I8_TABLE + " WHERE " +
            		MERCHANDISE_CLASSIFICATION_TABLE + "." + MERCHANDISE_CLASSIFICATION_COLUMNS.ID + "=" +
            		MERCHANDISE_CLASSIFICATION_I8_TABLE + "." + MERCHANDISE_CLASSIFICATION_I8_COLUMNS.ID + " AND " +
            		MERCHANDISE_CLASSIFICATION_I8_TABLE + "." + MERCHANDISE_CLASSIFICATION_I8_COLUMNS.LOCALE + "=?";

}
