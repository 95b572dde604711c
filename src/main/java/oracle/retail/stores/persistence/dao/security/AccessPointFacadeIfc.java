package oracle.retail.stores.persistence.dao.security;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * This DAO is used in creating and retrieving AccessPoint objects from the
 * persistence layer.
 *
 */
public interface AccessPointFacadeIfc extends BasicDAOIfc
{
    /**
     * Interface fields are implicitly public static final, so this string is a compile-time
     * constant copied into callers. Changing it requires recompiling every class that uses it.
     * Lookups in the HashMap from getByRoles rely on Role's equals and hashCode.
     */
    String DAO_BEAN_KEY = "persistence_AccessPointDAO";

    /**
     * Returns a list of access points
     *
     * @param locale the given locale
     *
     * @return the access points in the given locale.
     */
    Collection<AccessPoint> getAll(Locale locale) throws DataException;

    /**
     * Returns a collection of access points for the input role
     *
     * @param locale the given locale
     * @param roleID the role used to filter the data
     *
     * @return collection of access points
     */
    Collection<AccessPoint> getByRoleId(Locale locale, int roleID) throws DataException;

    /**
     * Returns a map of Access Points for the input Roles.
     *
     * @param locale the given locale
     * @param roleList a collection of roles to select the access-points for.
     *
     * @return a map of Access Points for the input Roles.
     */
    HashMap<Role,Collection<AccessPoint>> getByRoles(Locale locale, Collection<Role> roleList) throws DataException;

    /**
     * Persists the AccessPoint object to the database.
     *
     * @param accessPoint the AccessPoint object to persist
     *
     * @return ID of the access point
     */
    int persist(AccessPoint accessPoint) throws DataException;

    /**
     * Persists the collection of AccessPoint to the database.
     *
     * @param accessPointList the collection of AccessPoint objects to persist
     */
    void persistAll(Collection<AccessPoint> accessPointList) throws DataException;

    /**
     * Removes an access point by using its access point ID, role ID, and application ID.
     *
     * @param accessPointID the ID of the access point
     * @param roleID the ID of the role
     * @param applicationID  the ID of the application
     */
    void removeByPrimaryKey(int accessPointID, int roleID, int applicationID) throws DataException;

    /**
     * Removes all access points by using the role ID.
     *
     * @param roleID the roleID
     */
    void removeByRoleID(int roleID) throws DataException;

    /**
     * Updates all properties of the AccessPoint object.
     *
     * @param accessPoint the AccessPoint object to update
     */
    void update(AccessPoint accessPoint) throws DataException;

    /**
     * Updates all properties of the collection of AccessPoint objects.
     *
     * @param accessPointList the collection of AccessPoint objects to update
     */
    void updateAll(Collection<AccessPoint> accessPointList) throws DataException;
}
