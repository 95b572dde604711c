package oracle.retail.stores.persistence.dao.security;

/**
 * This exception indicates that a role name is already in use.
 */
public class DuplicateRoleNameException extends Exception
{
    /** serialVersionUID */
    private static final long serialVersionUID = 2718096343574462371L;

    /**
     * DuplicateRoleNameException constructor.
     *
     * @param message Exception's message
     */
    public DuplicateRoleNameException(String message)
    {
        super(message);
    }
}
