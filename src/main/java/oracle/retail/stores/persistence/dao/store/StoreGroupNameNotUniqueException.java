package oracle.retail.stores.persistence.dao.store;

/**
 * This exception indicated that store group is not unique
 */
public class StoreGroupNameNotUniqueException extends Exception
{
    /** serialVersionUID */
    private static final long serialVersionUID = 6202168696723471575L;

    /**
     * StoreGroupNameNotUniqueException constructor.
     */
    public StoreGroupNameNotUniqueException()
    {
        // This default message carries no group name, so the caller cannot tell from it which name
        // clashed.
        super("store group name not unique.");
    }

    /**
     * StoreGroupNameNotUniqueException constructor.
     *
     * @param message Exception's message
     */
    public StoreGroupNameNotUniqueException(String message)
    {
        // Use this constructor to name the conflicting store group.
        super(message);
    }

}
