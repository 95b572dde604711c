/*
 * Holds the table names, column labels and SQL text used by TaskDAO, with each query built by
 * string concatenation when the class loads. The SELECT queries join TASK and TASK_I8 on their ID
 * columns and filter on TASK_I8.LCL. TaskDAO therefore binds the lookup key first and the locale
 * string last, matching the order of the ? placeholders, except in LOAD_ALL_TASKS, which has only
 * the locale placeholder. TaskDAO reads results by the labels in the nested column classes, so
 * changing a value here changes both the query text and the lookup.
 */
package oracle.retail.stores.persistence.dao.task.dao;

/**
 * Implemented by TaskDAO, which makes these constants and nested classes usable there without
 * qualification.
 */
public interface  TaskDAOSQLIfc
{
    /**
     * Table names are spliced into the SELECT texts and LOAD_ACTION_DATE, while
     * UPDATE_TASK_CATEGORY and LOAD_CURRENT_STATUS_BY_ACTION_DATE spell their table and column
     * names literally and do not follow changes here.
     */
    public static final String TASK_TABLE = "TASK";
    public static final String TASK_I8_TABLE = "TASK_I8";
    public static final String TASK_HISTORY = "TASK_HISTORY";
    
    /**
     * Column names of TASK; TaskDAO.getTask reads each of these by label from the selected row.
     */
    public static final class TASK_COLUMNS
    {
        /**
         * Labelled "ID"; LOAD_COLUMNS selects TASK_I8.ID under this same label, so getTask finds
         * the task ID through this constant.
         */
        public static final String TASK_ID = "ID";
        /**
         * LOAD_TASKS_BY_EMPLOYEE_ID drops rows whose value in this column is NOTIFICATIONS.
         */
        public static final String TYPE = "TASK_TYPE";
        public static final String STATUS = "STATUS";
        public static final String EMPLOYEE_ID = "EMPLOYEE_ID";
        /**
         * SOURCE and DESTINATION are loaded as BLOBs through the DB utilities and decoded as UTF-8
         * in getTask.
         */
        public static final String SOURCE = "SOURCE";
        public static final String DESTINATION = "DESTINATION";
        public static final String WORKFLOW_ID = "WORKFLOW_ID";
        public static final String RETRY_COUNT = "RETRY_COUNT";
        /**
         * Read from TASK only as a fallback creation date when TASK_HISTORY gives none.
         */
        public static final String CREATION_DATE = "CREATION_DATE";
        public static final String DESTINATION_TYPE = "DESTINATION_TYPE";
        public static final String JOB_NAME = "JOB_NAME";
        public static final String DUE_DATE = "DUE_DATE";
        /**
         * Written by UPDATE_TASK_CATEGORY after TaskDAO truncates the value to 20 characters.
         */
        public static final String TASK_CATEGORY = "TASK_CATEGORY";
    }

    /**
     * TASK_I8 holds task descriptions keyed by task ID and locale; its ID column has the same
     * label as TASK.ID.
     */
    public static final class TASK_I8_COLUMNS
    {
        public static final String TASK_ID = "ID";
        /**
         * Compared with Locale.toString of the best-match locale in every SELECT that joins
         * TASK_I8.
         */
        public static final String LOCALE = "LCL";
        public static final String DESCRIPTION = "DESCRIPTION";
    }
    
    /**
     * TASK_HISTORY uses TASK_ID, not ID, as its task key column.
     */
    public static final class TASK_HISTORY_COLUMNS
    {
        public static final String TASK_ID = "TASK_ID";
        /**
         * LOAD_ACTION_DATE aliases MAX(CREATION_DATE) to this name, so the latest timestamp is
         * read back under the same label as the plain column.
         */
        public static final String CREATION_DATE = "CREATION_DATE";
    }    
    
    /**
     * The column names that can be loaded from the task tables.
     */
    public static final String LOAD_COLUMNS = TASK_I8_TABLE + "." + TASK_I8_COLUMNS.TASK_ID
        + ", " + TASK_I8_TABLE + "." + TASK_I8_COLUMNS.DESCRIPTION
        + ", " + TASK_TABLE + "." + TASK_COLUMNS.TYPE
        + ", " + TASK_TABLE + "." + TASK_COLUMNS.STATUS
        + ", " + TASK_TABLE + "." + TASK_COLUMNS.EMPLOYEE_ID
        + ", " + TASK_TABLE + "." + TASK_COLUMNS.SOURCE
        + ", " + TASK_TABLE + "." + TASK_COLUMNS.DESTINATION
        + ", " + TASK_TABLE + "." + TASK_COLUMNS.WORKFLOW_ID
        + ", " + TASK_TABLE + "." + TASK_COLUMNS.RETRY_COUNT
        + ", " + TASK_TABLE + "." + TASK_COLUMNS.CREATION_DATE
        + ", " + TASK_TABLE + "." + TASK_COLUMNS.DESTINATION_TYPE
        + ", " + TASK_TABLE + "." + TASK_COLUMNS.JOB_NAME
        + ", " + TASK_TABLE + "." + TASK_COLUMNS.DUE_DATE
        + ", " + TASK_TABLE + "." + TASK_COLUMNS.TASK_CATEGORY;

    /**
     * Load a task and its description for a given task ID and locale.
     */
    public static final String LOAD_TASK_BY_ID = "SELECT " + LOAD_COLUMNS + " FROM "
        + TASK_TABLE
        + ", " + TASK_I8_TABLE
        + " WHERE " + TASK_TABLE + "." + TASK_COLUMNS.TASK_ID + "=" + TASK_I8_TABLE + "."
                                                                   + TASK_I8_COLUMNS.TASK_ID
        + " AND " + TASK_TABLE + "." + TASK_COLUMNS.TASK_ID + "=?"
        + " AND " + TASK_I8_TABLE + "." + TASK_I8_COLUMNS.LOCALE + "=?";

    /**
     * Load tasks and their descriptions for a given employee ID and locale.
     */
    public static final String LOAD_TASKS_BY_EMPLOYEE_ID = "SELECT " + LOAD_COLUMNS + " FROM "
        + TASK_TABLE
        + ", " + TASK_I8_TABLE
        + " WHERE " + TASK_TABLE + "." + TASK_COLUMNS.TASK_ID + "=" + TASK_I8_TABLE + "."
                                                                   + TASK_I8_COLUMNS.TASK_ID
        + " AND " + TASK_TABLE + "." + TASK_COLUMNS.EMPLOYEE_ID + "=?"
        + " AND " + TASK_I8_TABLE + "." + TASK_I8_COLUMNS.LOCALE + "=?"
        + " AND " + TASK_TABLE + "." + TASK_COLUMNS.TYPE + "!= 'NOTIFICATIONS'";
    
    /**
     * Load tasks and their descriptions for a given task type and locale.
     */
    public static final String LOAD_TASKS_BY_TASK_TYPE = "SELECT " + LOAD_COLUMNS + " FROM "
        + TASK_TABLE
        + ", " + TASK_I8_TABLE
        + " WHERE " + TASK_TABLE + "." + TASK_COLUMNS.TASK_ID + "=" + TASK_I8_TABLE + "."
                                                                   + TASK_I8_COLUMNS.TASK_ID
        + " AND " + TASK_TABLE + "." + TASK_COLUMNS.TYPE + "=?"
        + " AND " + TASK_I8_TABLE + "." + TASK_I8_COLUMNS.LOCALE + "=?";
    
    /**
     * Load all tasks and their descriptions for  locale.
     */
    public static final String LOAD_ALL_TASKS = "SELECT " + LOAD_COLUMNS + " FROM "
        + TASK_TABLE
        + ", " + TASK_I8_TABLE
        + " WHERE " + TASK_TABLE + "." + TASK_COLUMNS.TASK_ID + "=" + TASK_I8_TABLE + "."
                                     + TASK_I8_COLUMNS.TASK_ID
        + " AND " + TASK_I8_TABLE + "." + TASK_I8_COLUMNS.LOCALE + "=?";    
    
    /**
     * Get the latest creation date of the task given its id from the Task_History table
    */
    public static final String LOAD_ACTION_DATE = " SELECT MAX" + "(" + TASK_HISTORY_COLUMNS.CREATION_DATE + ")"
                                                        + " AS " + TASK_HISTORY_COLUMNS.CREATION_DATE
                                                + " FROM " + TASK_HISTORY
                                                + " WHERE " + TASK_HISTORY_COLUMNS.TASK_ID + "=?";
    
    
    /**
     * Get the current status of the task and its action date given its id from the Task_History table
     */
    public static final String LOAD_CURRENT_STATUS_BY_ACTION_DATE = "SELECT CURRENT_STATUS, CREATION_DATE FROM TASK_HISTORY WHERE TASK_ID=?";
    
    
    /**
     * Update task category.
     */
    public static final String UPDATE_TASK_CATEGORY = "UPDATE TASK SET TASK_CATEGORY=? WHERE ID=?";
}
