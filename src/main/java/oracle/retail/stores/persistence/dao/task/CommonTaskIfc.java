package oracle.retail.stores.persistence.dao.task;

import java.util.Date;

/**
 * This interface defines the contract that implementers
 * of any object that represents a task must support.
 * <p>
 */
public interface CommonTaskIfc
{
    /**
     * All the possible states for a task.
     * 
     */
    public enum TaskStatus
    {
        // Valid Task Status values
        ALL ("All"),
        STARTED ("Started"),
        NEEDSAPPROVAL ("NeedsApproval"),
        INREVIEW ("InReview"),
        APPROVED ("Approved"),
        DENIED ("Denied"),
        SUBMITTED ("Submitted"),
        EXECUTING ("Executing"),
        SCHEDULED ("Scheduled"),
        EXECUTED ("Executed"),
        CREATED ("Created"),
        SUCCEEDED ("Succeeded"),
        INPROGRESS ("InProgress"),
        NOTSTARTED ("NotStarted"),
        DEFERRED ("Deferred"),
        COMPLETE ("Complete"),
        /**
         * Unlike the others, this pretty name is upper case, and matching is case-sensitive, so
         * only "FAILED" matches.
         */
        FAILED ("FAILED");

        /** the pretty name of this status */
        private final String prettyName;

        /**
         * Private constructor
         * 
         * @param prettyName
         *            the name for this status
         */
        private TaskStatus(String prettyName)
        {
            this.prettyName = prettyName;
        }

        /**
         * Returns the pretty name, for example "InProgress" for INPROGRESS. So valueOf(toString())
         * does not round-trip; match stored values with equals(String) instead.
         */
        @Override
        public String toString()
        {
            return this.prettyName;
        }

        /**
         * Does a case sensitive comparison of the supplied prettyName with this
         * objects prettyName.
         * 
         * @param prettyName
         *            the pretty name to compare
         * @return true if prettyName equals this prettyName
         */
        public boolean equals(String prettyName)
        {
            // This overloads rather than overrides equals(Object), so an argument typed as Object
            // falls back to identity and never matches a String. A null argument gives false.
            return this.prettyName.equals(prettyName);
        }
    }
    
    /**
     * Task Category values
     * 
     */
    public enum TaskCategory
    {
        // Valid Category values sorted alphabetically
        ISSUE ("Issue"),
        REMINDER ("Reminder"),
        SUGGESTION ("Suggestion")
        ;
        
        /** the pretty name of this category */
        private final String prettyName;

        /**
         * Private constructor
         * 
         * @param prettyName the name for this category
         */
        private TaskCategory(String prettyName)
        {
            this.prettyName = prettyName;
        }
        
        /**
         * As with TaskStatus, this yields the pretty name such as "Issue", not the constant name.
         */
        @Override
        public String toString()
        {
           return this.prettyName;
        }
        
        /**
         * Does a case sensitive comparison of the supplied prettyName with this objects prettyName.
         * 
         * @param prettyName the pretty name to compare
         * @return true if prettyName equals this prettyName
         */
        public boolean equals(String prettyName)
        {
           return this.prettyName.equals(prettyName);
        }
    }
    
    /**
     * These re-declare Object methods, so the compiler requires nothing more of implementers.
     */
    public boolean			equals(Object obj);
    public String 			toString();
    public int 				hashCode();

    public String getCategory();
    public String getID();
    public void setID(String taskID);
    
    public void setCategory(String category);
    public Date getCreationDate();
    public void setCreationDate(Date creationDate);
    public String getDescription();
    public void setDescription(String description);
    public String getDestination();
    public void setDestination(String destination);
    public String getDestinationType();
    public void setDestinationType(String destinationType);
    public Date getDueDate();
    public void setDueDate(Date dueDate);
    public String getEmployeeID();
    public void setEmployeeID(String employeeID);
    public String getJobID();
    public void setJobID(String jobID);
    public int getRetryCount();
    public void setRetryCount(int retryCount);
    public String getSource();
    public void setSource(String source);
    /**
     * Holds a TaskStatus pretty name; Task.isApproved matches it exactly against "Approved".
     */
    public String getStatus();
    public void setStatus(String status);
    public String getType();
    public void setType(String type);
    public String getWorkflowID();
    public void setWorkflowID(String workflowID);
    
    public boolean isApproved();
}
