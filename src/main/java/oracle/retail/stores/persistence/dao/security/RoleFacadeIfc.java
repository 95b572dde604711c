package oracle.retail.stores.persistence.dao.security;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * This DAO is used in creating and retrieving Role objects from the
 * persistence layer.
 *
 */
public interface RoleFacadeIfc extends BasicDAOIfc
{
    /**
     * This is a compile-time constant that is inlined into callers, so changing it requires
     * recompiling them. The persist method declares DuplicateRoleNameException separately from
     * DataException, so callers can handle a clashing role name apart from other failures.
     */
    String DAO_BEAN_KEY = "persistence_RoleDAO";

    /**
     * Retrieves a role by its ID.
     *
     * @param locale the given locale
     * @param roleID the ID used to filter the data
     *
     * @return the role
     */
    Role getById(Locale locale, int roleID) throws DataException;

    /**
     * Returns all roles.
     *
     * @return Collection of Role
     */
    Collection<Role> getAll(Locale locale) throws DataException;

    /**
     * Persist the Role object in the database
     *
     * @param role  the Role object to persist
     *
     * @return persisted ID generated for the Role record.
     */
    int persist(Role role) throws DataException,DuplicateRoleNameException;

    /**
     * Removes a Role object from the database by its role ID.
     *
     * @param roleID the role ID.
     */
    void removeById(int roleID) throws DataException;

    /**
     * Updates all properties of the Role object.
     *
     * @param role the Role object to update
     */
    void update(Role role) throws DataException;

    /**
     * Checks if this role is associated with any employee account.
     *
     * @param roleID the role ID.
     * 
     * @return true if this role is associated, otherwise return false.
     */
    boolean isRoleAssignedToEmp(int roleID) throws DataException;
}
