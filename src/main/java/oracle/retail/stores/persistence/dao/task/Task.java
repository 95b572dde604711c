package oracle.retail.stores.persistence.dao.task;

import java.util.Date;
import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A concrete class that represents a task. Tasks are identified by their ID
 * and have several other fields that encompass all the information required
 * to complete them. Tasks are retrieved by {@link TaskFacadeIfc}'s. Task
 * implements CommonTaskIfc and LocalizedTaskIfc
 * <p>
 * 
 */
public class Task extends LocalizedObject implements LocalizedTaskIfc
{
    /**
     * Fields are mutable and unchecked; every one except retryCount may be null.
     */
    private String taskID;
    private String employeeID;
    private String type;
    private String status;
    private String description;
    private String source;
    private String destination;
    private String destinationType;
    private String workflowID;
    private int retryCount;
    private Date creationDate;
    private String jobID;
    private Date dueDate;
    private String category;
    
    /**
     * 
     * constructs an empty task object
     * 
     */
    public Task()
    {
        // Every field is null, the retry count is 0, and there is no creation date or locale.
        this(null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null);
    }

    /**
     *@param taskId
     *            the primary key for this task
     * @param lcl
     *            The locale for this task's content
     */
    public Task(String taskId, Locale lcl)
    {
        // Only the key and locale are set; the retry count is 0 and the creation date is null.
        this(taskId, null, null, null, null, null, null, null, null, 0, null, null, null, null, lcl);
    }

    /**
     * 
     * constructs a basic task object
     * 
     * @param taskId
     *            the primary key for this task
     * @param employeeId
     *            the database ID of the employee assigned to this task
     * @param type
     *            the type of this task
     * @param status
     *            the status of this task
     * @param description
     *            the description for this task
     * @param source
     *            the source of this task
     * @param destination
     *            the destination for this task
     * @param workflowId
     *            the database ID of the workflow associated with this task
     * @param lcl
     *            The locale for this task's content
     */
    public Task(String taskId, String employeeId, String type, String status, String description, String source,
            String destination, String workflowId, Locale lcl)
    {
        // Stamps the creation date with the current time, leaving destination type, job ID, due
        // date and category null. Because equals compares creation dates, two tasks built here
        // from the same arguments are equal only if created in the same millisecond.
        this(taskId, employeeId, type, status, description, source, destination, null, workflowId, 0, new Date(), null,
                null, null, lcl);
    }

    /**
     * 
     * constructs a fully explicit task object
     * 
     * @param taskId
     *            the primary key for this task
     * @param employeeId
     *            the database ID of the employee assigned to this task
     * @param type
     *            the type of this task
     * @param status
     *            the status of this task
     * @param description
     *            the description for this task
     * @param source
     *            the source of this task
     * @param destination
     *            the destination for this task
     * @param destinationType
     *            the type of destination for this task
     * @param workflowId
     *            the database ID of the workflow associated with this task
     * @param retryCount
     *            the number of attempts at execution this task has received
     * @param creationDate
     *            the date that this task was created
     * @param jobId
     *            the database ID of the job associated with this task
     * @param dueDate
     *            the finish date of this task
     * @param category
     *            the category of this task
     * @param lcl
     *            The locale for this task's content
     */
    public Task(String taskId, String employeeId, String type, String status, String description, String source,
            String destination, String destinationType, String workflowId, int retryCount, Date creationDate,
            String jobId, Date dueDate, String category, Locale lcl)
    {
        // Setters run during construction, so a subclass that overrides one sees the call before
        // its own fields are initialised.
        setID(taskId);
        setEmployeeID(employeeId);
        setType(type);
        setStatus(status);
        setDescription(description);
        setSource(source);
        setDestination(destination);
        setDestinationType(destinationType);
        setWorkflowID(workflowId);
        setRetryCount(retryCount);
        setCreationDate(creationDate);
        setJobID(jobId);
        setDueDate(dueDate);
        setCategory(category);
        setLocale(lcl);

    }

    /**
     * {@inheritDoc}
     */
    public String getCategory()
    {
        return category;
    }

    /**
     * {@inheritDoc}
     */
    public String getID()
    {
        return taskID;
    }

    /**
     * {@inheritDoc}
     */
    public void setID(String taskId)
    {
        taskID = taskId;
    }

    /**
     * {@inheritDoc}
     */
    public void setCategory(String category)
    {
        this.category = category;
    }

    /**
     * @return the creationDate
     */
    public Date getCreationDate()
    {
        return creationDate;
    }

    /**
     * {@inheritDoc}
     */
    public void setCreationDate(Date creationDate)
    {
        // Stores the caller's Date object itself, so changing that object later changes this
        // task's equals and hashCode results.
        this.creationDate = creationDate;
    }

    /**
     * {@inheritDoc}
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * {@inheritDoc}
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * {@inheritDoc}
     */
    public String getDestination()
    {
        return destination;
    }

    /**
     * {@inheritDoc}
     */
    public void setDestination(String destination)
    {
        this.destination = destination;
    }

    /**
     * {@inheritDoc}
     */
    public String getDestinationType()
    {
        return destinationType;
    }

    /**
     * {@inheritDoc}
     */
    public void setDestinationType(String destinationType)
    {
        this.destinationType = destinationType;
    }

    public Date getDueDate()
    {
        return dueDate;
    }

    /**
     * {@inheritDoc}
     */
    public void setDueDate(Date dueDate)
    {
        this.dueDate = dueDate;
    }

    /**
     * {@inheritDoc}
     */
    public String getEmployeeID()
    {
        return employeeID;
    }

    /**
     * {@inheritDoc}
     */
    public void setEmployeeID(String employeeId)
    {
        employeeID = employeeId;
    }

    /**
     * {@inheritDoc}
     */
    public String getJobID()
    {
        return jobID;
    }

    /**
     * {@inheritDoc}
     */
    public void setJobID(String jobId)
    {
        jobID = jobId;
    }

    /**
     * {@inheritDoc}
     */
    public int getRetryCount()
    {
        return retryCount;
    }

    /**
     * {@inheritDoc}
     */
    public void setRetryCount(int retryCount)
    {
        this.retryCount = retryCount;
    }

    /**
     * {@inheritDoc}
     */
    public String getSource()
    {
        return source;
    }

    /**
     * {@inheritDoc}
     */
    public void setSource(String source)
    {
        this.source = source;
    }

    /**
     * {@inheritDoc}
     */
    public String getStatus()
    {
        return status;
    }

    /**
     * {@inheritDoc}
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * {@inheritDoc}
     */
    public String getType()
    {
        return type;
    }

    /**
     * {@inheritDoc}
     */
    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * {@inheritDoc}
     */
    public String getWorkflowID()
    {
        return workflowID;
    }

    /**
     * {@inheritDoc}
     */
    public void setWorkflowID(String workflowId)
    {
        workflowID = workflowId;
    }

    /**
     * convenience method for checking if a task is approved
     * 
     * @return true if the task is approved, false otherwise
     */
    public boolean isApproved()
    {
        // getStatus returns a String, so this resolves to TaskStatus.equals(String): a
        // case-sensitive match on "Approved". A null status gives false.
        return TaskStatus.APPROVED.equals(getStatus());
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        // Requires exactly the same class, so a subclass instance never equals a Task. All fields
        // are compared, then the state held by LocalizedObject through super.equals.
        boolean equals = true;

        if (this == obj)
        {
            equals = true;
        }
        else if (obj == null || !getClass().equals(obj.getClass()))
        {
            equals = false;
        }
        else
        {
            // The class check above guarantees this cast succeeds.
            LocalizedTaskIfc task = (LocalizedTaskIfc)obj;
            equals =
                new EqualsBuilder().append(this.getID(), task.getID()).append(this.getEmployeeID(), task.getEmployeeID())
                        .append(this.getType(), task.getType()).append(this.getStatus(), task.getStatus())
                        .append(this.getDescription(), task.getDescription())
                        .append(this.getSource(), task.getSource()).append(this.getDestination(), task.getDestination())
                        .append(this.getDestinationType(), task.getDestinationType())
                        .append(this.getWorkflowID(), task.getWorkflowID())
                        .append(this.getRetryCount(), task.getRetryCount())
                        .append(this.getCreationDate(), task.getCreationDate())
                        .append(this.getJobID(), task.getJobID()).append(this.getDueDate(), task.getDueDate())
                        .append(this.getCategory(), task.getCategory()).isEquals()
                        && super.equals(task);
        }

        return equals;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this).append("employeeId", this.getEmployeeID()).append("type", this.getType())
                .append("status", this.getStatus()).append("description", this.getDescription())
                .append("source", this.getSource()).append("destination", this.getDestination())
                .append("destinationType", this.getDestinationType()).append("workflowId", this.getWorkflowID())
                .append("retryCount", this.getRetryCount()).append("creationDate", this.getCreationDate())
                .append("jobId", this.getJobID()).append("dueDate", this.getDueDate())
                .append("category", this.getCategory()).append(super.toString()).toString();
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Uses the same fields as equals except anything from LocalizedObject, so equal tasks
        // always hash equally, while tasks differing only there collide. Overflow wraps silently.
        // For an empty Task every term adds 0, so the result is 31 to the 14th power wrapped to an
        // int.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((category == null) ? 0 : category.hashCode());
        result = PRIME * result + ((creationDate == null) ? 0 : creationDate.hashCode());
        result = PRIME * result + ((description == null) ? 0 : description.hashCode());
        result = PRIME * result + ((destination == null) ? 0 : destination.hashCode());
        result = PRIME * result + ((destinationType == null) ? 0 : destinationType.hashCode());
        result = PRIME * result + ((dueDate == null) ? 0 : dueDate.hashCode());
        result = PRIME * result + ((employeeID == null) ? 0 : employeeID.hashCode());
        result = PRIME * result + ((jobID == null) ? 0 : jobID.hashCode());
        // The retry count is added as is; this class rejects no value, including negatives.
        result = PRIME * result + retryCount;
        result = PRIME * result + ((source == null) ? 0 : source.hashCode());
        result = PRIME * result + ((status == null) ? 0 : status.hashCode());
        result = PRIME * result + ((taskID == null) ? 0 : taskID.hashCode());
        result = PRIME * result + ((type == null) ? 0 : type.hashCode());
        result = PRIME * result + ((workflowID == null) ? 0 : workflowID.hashCode());
        return result;
    }

}
