package oracle.retail.stores.persistence.dao.task;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * This facade does operations for retrieving and updating {@link LocalizedTaskIfc}
 * objects.
 * <p>
 * 
 */
public interface TaskFacadeIfc extends BasicDAOIfc
{

    /**
     * key for how this dao is referenced within the database layer beans file
     */
    public static final String DAO_BEAN_KEY = "persistence_TaskDAO";

    /**
     * Retrieves a localized task with the specified locale, matching the
     * specified taskId, or null if no such task can be found
     * 
     * @param taskId
     *            the task's primary key to search for
     * @param lcl
     *            the language which this task should be localized to
     * @return the retrieved task or null, if none is found
     * @throws DataException
     *             if any problem occurs completing this operation
     */
    public LocalizedTaskIfc getByTaskId(String taskId, Locale lcl) throws DataException;

    /**
     * Retrieves a collection containing localized tasks with the specified
     * locale, matching the specified employeeId, or null if no such tasks can
     * be found.
     * 
     * @param employeeId
     *            the employee's primary key to search for
     * @param lcl
     *            the language which the tasks should be localized to
     * @return the retrieved collection containing the tasks or null, if none is found
     * @throws DataException
     *             if any problem occurs completing this operation
     */
    public Collection<LocalizedTaskIfc> getByEmployeeId(String employeeId, Locale lcl) throws DataException;

    /**
     * Retrieves a collection containing the localized tasks with the specified
     * locale, matching the specified type, or null if no such tasks can be found
     * 
     * @param type
     *            the type of task to search for
     * @param lcl
     *            the language which the task should be localized to
     * @return the retrieved collection containing the tasks or null, if none is found
     * @throws DataException
     *             if any problem occurs completing this operation
     */
    public Collection<LocalizedTaskIfc> getByType(String type, Locale lcl) throws DataException;

    /**
     * Retrieves a collection containing all the localized tasks with the specified locale, or 
     * null if no such tasks can be found
     * 
     * @param lcl
     *            the language which the task should be localized to
     * @return the retrieved collection containing the tasks or null, if none is found
     * @throws DataException
     *             if any problem occurs completing this operation
     */
    public Collection<LocalizedTaskIfc> getAll(Locale lcl) throws DataException;

    /**
     * updates the task category 
     * 
     * @param taskId the task's primary key to search for
     * @param category the task category
     * @return the number of rows updated
     * 
     */
    public int updateTaskCategory(String taskId, String category) throws DataException;
}
