package oracle.retail.stores.persistence.dao.security;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * This DAO is used in creating and retrieving Resource objects from the
 * persistence layer.
 *
 */
public interface ResourceFacadeIfc extends BasicDAOIfc
{
    /**
     * This is a compile-time constant that is inlined into callers, so changing it requires
     * recompiling them.
     */
    String DAO_BEAN_KEY = "persistence_ResourceDAO";

    /**
     * Returns the resource with the given ID.
     *
     * @return Resource resource
     */
    Resource getByResourceId(Locale locale, int resourceID) throws DataException;

    Collection<Resource> getAll(Locale locale) throws DataException;

    /**
     * Returns a list of resources associated with an application.
     *
     * @param locale the given locale
     * @param applicationId the ID of the application.
     */
    Collection<Resource> getByApplicationId(Locale locale, int applicationId) throws DataException;
}
