package oracle.retail.stores.persistence.dao.store;

/**
 * This exception indicates that a Retail Store was not found.
 */
public class RetailStoreNotFoundException extends Exception
{
    /** serialVersionUID */
    private static final long serialVersionUID = -4595741383527201238L;

    /**
     * RetailStoreNotFoundException constructor.
     */
    public RetailStoreNotFoundException()
    {
        // This default message carries no store id, so the caller cannot tell from it which store
        // was missing.
        super("Retail store not found.");
    }

    /**
     * RetailStoreNotFoundException constructor.
     *
     * @param message Exception's message
     */
    public RetailStoreNotFoundException(String message)
    {
        // Use this constructor to name the missing store or the operation that looked for it.
        super(message);
    }

}
