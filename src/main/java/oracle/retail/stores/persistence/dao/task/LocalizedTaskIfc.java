package oracle.retail.stores.persistence.dao.task;

import java.util.Locale;

/**
 * This interface defines the contract that implementers
 * of any object that represents a localized task must support.
 * <p>
 */
public interface LocalizedTaskIfc extends CommonTaskIfc
{
    
    /**
     * The locale that the task's localized text is in.
     */
    public Locale getLocale();
    public void setLocale(Locale lcl);

}
