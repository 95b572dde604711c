/*
 * Reads localized task records from the TASK and TASK_I8 tables and updates a task's category,
 * using the SQL text in TaskDAOSQLIfc. Each lookup resolves the caller's locale through LocaleMap
 * and binds it, with the lookup key, into a prepared statement. Each returned row becomes a Task
 * through getTask. getTask then calls setTaskCreationDate, which runs its own TASK_HISTORY query
 * on a separately obtained connection, so a list lookup issues one extra query per task. Lookup
 * failures are logged and rethrown as DataException, with code 1 for SQLException and code 3 for
 * other exceptions, and every method releases its statement and connection in a finally block.
 */
package oracle.retail.stores.persistence.dao.task.dao;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.dao.task.LocalizedTaskIfc;
import oracle.retail.stores.persistence.dao.task.Task;
import oracle.retail.stores.persistence.dao.task.TaskFacadeIfc;
import oracle.retail.stores.persistence.utility.AbstractBasicDAO;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

import org.apache.log4j.Logger;

/**
 * This is the DAO used to retrieve tasks from the persistent layer.
 */
public class TaskDAO extends AbstractBasicDAO implements TaskFacadeIfc, TaskDAOSQLIfc, DAOFactoryIfc
{
	private static final Logger logger = Logger.getLogger(TaskDAO.class);

    public TaskDAO()
    {
        super();
    }

    /**
     * Used by createDAO to bind a new DAO to an explicit connection manager and DB utilities
     * instead of the defaults chosen by the no-argument constructor.
     */
    protected TaskDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        super(dbConnectionManager, dbUtils);
    }

    /**
     * Returns the task joined with its TASK_I8 description for the best-matching locale, or null
     * when no row matches, including a task that exists but has no description in that locale;
     * only the first row is read.
     */
    @Override
    public LocalizedTaskIfc getByTaskId(String taskId, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        LocalizedTaskIfc task = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        try
        {
            conn = getDBConnectionManager().getConnection();
            logger.debug("LOAD_TASK_BY_ID " + LOAD_TASK_BY_ID);
            ps = conn.prepareStatement(LOAD_TASK_BY_ID);
            ps.setString(1, taskId);
            // Locale.toString gives forms such as en_US, and this string must equal the stored
            // TASK_I8.LCL value for the join to return any row.
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            if (rs.next())
            {
                task = getTask(conn, rs, bestLocale);
            }
        }
        catch (SQLException e)
        {
        	logger.error(e);
            throw new DataException(1, "failed to load task. TaskId = " + 
                    taskId + ", locale = " + bestLocale.toString(), e);
        }
        catch (Exception e)
        {
        	logger.error(e);
            throw new DataException(3,
                                    "failed to load task. TaskId = " +
                                    taskId + ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            // Runs on success and on both failure paths, so the connection, statement and result
            // set are released before a DataException propagates.
            getDBConnectionManager().close(conn, ps, rs);
        }
        return task;
    }

    /**
     * Returns every task assigned to the employee that has a description in the best-matching
     * locale, excluding tasks of type NOTIFICATIONS; an unknown employee yields an empty list,
     * never null.
     */
    @Override
    public Collection<LocalizedTaskIfc> getByEmployeeId(String employeeId, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<LocalizedTaskIfc> tasks = new ArrayList<LocalizedTaskIfc>();
        Connection conn = null;
        try
        {
            logger.debug("LOAD_TASKS_BY_EMPLOYEE_ID " + LOAD_TASKS_BY_EMPLOYEE_ID);
            conn = getDBConnectionManager().getConnection();   
            ps = conn.prepareStatement(LOAD_TASKS_BY_EMPLOYEE_ID);
            ps.setString(1, employeeId);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            while (rs.next())
            {
                // The open connection is handed to getTask for BLOB loading; each row also
                // triggers a TASK_HISTORY query through setTaskCreationDate.
                tasks.add(getTask(conn, rs, bestLocale));
            }
        }
        catch (SQLException e)
        {
        	logger.error(e);
            throw new DataException(1, "failed to load tasks.  employeeId = " + employeeId +
                    ", locale = " + bestLocale.toString(), e);
        }
        catch (Exception e)
        {
        	logger.error(e);
            throw new DataException(3, "failed to load tasks.  employeeId = " + employeeId +
                    ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return tasks;
    }
    
    /**
     * Sets TASK_CATEGORY for one task ID and returns the count from executeUpdate, which is 0 when
     * no task has that ID; a zero count is only logged, not thrown.
     */
    @Override
    public int updateTaskCategory(String taskID, String taskCategory) throws DataException
    {
        PreparedStatement ps = null;
        
        Connection conn = null;
        conn = getDBConnectionManager().getConnection();
        int rowCnt = 0;  
          
        // The category is limited to 20 characters.
        if (taskCategory != null && taskCategory.length() > 20)
            taskCategory = taskCategory.substring(0,20);
          
        try
        {            
            // After the cut above, a 26-character category such as abcdefghijklmnopqrstuvwxyz is
            // stored as abcdefghijklmnopqrst, while a null category passes through the cut
            // unchanged.
            ps = conn.prepareStatement(UPDATE_TASK_CATEGORY);
            // Bind order follows UPDATE_TASK_CATEGORY: the category first, then the task ID.
            ps.setString(1, taskCategory);
            ps.setString(2, taskID);
            
            rowCnt = ps.executeUpdate();
            if (rowCnt <= 0)
            {
            	logger.error("No task category is updated!.  taskID = " + taskID);
            }            
        }
        catch (SQLException e)
        {
        	logger.error(e);
            throw new DataException(1, "failed to update task category.  taskID = " + taskID, e);
        }
        finally
        {
            // No result set is opened here, so the statement and the connection are closed
            // individually.
            getDBConnectionManager().closeStatement(ps);
            getDBConnectionManager().closeConnection(conn);
        }        
        return rowCnt;
    }
    
    /**
     * Same flow as getByEmployeeId but filtered by TASK_TYPE and with no NOTIFICATIONS exclusion,
     * so requesting that type does return those tasks.
     */
    @Override
    public Collection<LocalizedTaskIfc> getByType(String taskType, Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<LocalizedTaskIfc> tasks = new ArrayList<LocalizedTaskIfc>();
        Connection conn = null;
        try
        {
            logger.debug("LOAD_TASKS_BY_TASK_TYPE " + LOAD_TASKS_BY_TASK_TYPE);
            conn = getDBConnectionManager().getConnection();            
            ps = conn.prepareStatement(LOAD_TASKS_BY_TASK_TYPE);
            ps.setString(1, taskType);
            ps.setString(2, bestLocale.toString());
            rs = ps.executeQuery();
            while (rs.next())
            {
                tasks.add(getTask(conn, rs, bestLocale));
            }
        }
        catch (SQLException e)
        {
        	logger.error(e);
            throw new DataException(1, "failed to load tasks.  taskType = " + taskType +
                    ", locale = " + bestLocale.toString(), e);
        }
        catch (Exception e)
        {
        	logger.error(e);
            throw new DataException(3, "failed to load tasks.  taskType = " + taskType +
                    ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return tasks;
    }

    /**
     * Binds only the locale, so it returns every task that has a description row in the
     * best-matching locale; tasks without one are left out of the list.
     */
    @Override
    public Collection<LocalizedTaskIfc> getAll(Locale lcl) throws DataException
    {
        Locale bestLocale = LocaleMap.getBestMatch(lcl);
        PreparedStatement ps = null;
        ResultSet rs = null;
        List<LocalizedTaskIfc> tasks = new ArrayList<LocalizedTaskIfc>();
        Connection conn = null;
        try
        {
            logger.debug("LOAD_ALL_TASKS " + LOAD_ALL_TASKS);
            conn = getDBConnectionManager().getConnection();
            ps = conn.prepareStatement(LOAD_ALL_TASKS);
            ps.setString(1, bestLocale.toString());
            rs = ps.executeQuery();
            while (rs.next())
            {
                tasks.add(getTask(conn, rs, bestLocale));
            }
        }
        catch (SQLException e)
        {
        	logger.error(e);
            throw new DataException(1, "failed to load tasks.  " +
                    ", locale = " + bestLocale.toString(), e);
        }
        catch (UnsupportedEncodingException e)
        {
        	// This catch must come before the generic Exception catch to be reachable; it covers
        	// the UTF-8 decoding of SOURCE and DESTINATION inside getTask.
        	logger.error(e);
            throw new DataException(3, "failed to load tasks. " +
                    "UnsupportedEncodingException converting to UTF-8 " +
                    ", locale = " + bestLocale.toString(), e);
        }
        catch (Exception e)
        {
        	logger.error(e);
            throw new DataException(3, "failed to load tasks.  " +
                    ", locale = " + bestLocale.toString(), e);
        }
        finally
        {
            getDBConnectionManager().close(conn, ps, rs);
        }
        return tasks;
    }

    /**
     * Maps the current row to a Task by column label, so the order of LOAD_COLUMNS does not matter
     * but every label read here must appear in it; a null RETRY_COUNT reads as 0 because getInt
     * maps SQL NULL to 0.
     */
    protected Task getTask(Connection conn, ResultSet rs, Locale lcl) throws SQLException, UnsupportedEncodingException
    {
        // TASK_COLUMNS.TASK_ID is "ID", which matches the TASK_I8.ID column that LOAD_COLUMNS
        // selects; the join guarantees it equals TASK.ID.
        String taskID = rs.getString(TASK_COLUMNS.TASK_ID);
        Task task = new Task(taskID, lcl);
        task.setDescription(rs.getString(TASK_I8_COLUMNS.DESCRIPTION));
        task.setType(rs.getString(TASK_COLUMNS.TYPE));
        task.setStatus(rs.getString(TASK_COLUMNS.STATUS));
        task.setEmployeeID(rs.getString(TASK_COLUMNS.EMPLOYEE_ID));
        // SOURCE and DESTINATION are decoded as UTF-8.
        task.setSource(new String(this.getDBUtils().loadBlob(conn, rs, TASK_COLUMNS.SOURCE), "UTF-8"));
        task.setDestination(new String(this.getDBUtils().loadBlob(conn, rs, TASK_COLUMNS.DESTINATION), "UTF-8"));
        task.setWorkflowID(rs.getString(TASK_COLUMNS.WORKFLOW_ID));
        task.setRetryCount(rs.getInt(TASK_COLUMNS.RETRY_COUNT));
        
        // The TASK table's creation date serves only as a fallback, because setTaskCreationDate
        // replaces it with the latest TASK_HISTORY date when one exists.
        Date creationDate = rs.getTimestamp(TASK_COLUMNS.CREATION_DATE);
        setTaskCreationDate(task, taskID, creationDate);
        
        task.setDestinationType(rs.getString(TASK_COLUMNS.DESTINATION_TYPE));
        task.setJobID(rs.getString(TASK_COLUMNS.JOB_NAME));
        task.setDueDate(rs.getTimestamp(TASK_COLUMNS.DUE_DATE));
        task.setCategory(rs.getString(TASK_COLUMNS.TASK_CATEGORY));
        
        return task;
    }

    /**
     * Returns a new TaskDAO bound to the given manager and utilities; this instance itself is left
     * unchanged.
     */
    @Override
    public BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils)
    {
        return new TaskDAO(dbConnectionManager, dbUtils);
    }
    
    /**
    * This method sets the task creation date to the max creation date
    * from the task history for the given task ID.  If none is found,
    * the original creation date from the task is used.
    * @param task, task object.
    * @param taskID, task ID.
    * @param originalCreationDate, the original creation date from the task. 
    */
   public Task setTaskCreationDate(Task task, String taskID, Date originalCreationDate)
   {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
        
        try
        {
            
            logger.debug("LOAD_ACTION_DATE " + LOAD_ACTION_DATE);
            // Obtains a connection from the manager rather than reusing the caller's, so each task
            // row adds a connection request while the caller's result set stays open.
            conn = getDBConnectionManager().getConnection();            
            ps = conn.prepareStatement(LOAD_ACTION_DATE);   
            ps.setString(1, taskID);
            rs = ps.executeQuery();
            
            // MAX over no matching rows still yields one row holding NULL, so this branch runs and
            // sets a null date; the null check below then restores the original date.
            if (rs.next())
            {
                task.setCreationDate(rs.getTimestamp(TASK_HISTORY_COLUMNS.CREATION_DATE)); 
            }
            
            if(task.getCreationDate() == null) 
            {
                task.setCreationDate(originalCreationDate);
            }
            
        }
        catch (SQLException sqle)
        {
            // Return the task with its original creation date
            logger.error(sqle);
            // The error is logged but not rethrown, so a failed history lookup never fails the
            // task load that called this method.
            task.setCreationDate(originalCreationDate);
            return task;
        }
        catch (Exception e)
        {
            // Return the task with its original creation date
            logger.error(e);
            task.setCreationDate(originalCreationDate);
            return task;
        }
        finally
        {
            // Releases only this method's own connection, statement and result set; the connection
            // getTask received stays with its caller.
            getDBConnectionManager().close(conn, ps, rs);
        }
           
        return task;        
    }
}
