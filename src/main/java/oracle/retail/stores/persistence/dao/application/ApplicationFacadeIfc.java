/*
 * Lookup contract for applications with localized display names: fetch one by numeric ID or all of
 * them, each for a requested locale, failing with DataException.
 */
package oracle.retail.stores.persistence.dao.application;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

public interface ApplicationFacadeIfc extends BasicDAOIfc {
    public static final String DAO_BEAN_KEY = "persistence_ApplicationDAO";
    
    Application getById(Locale lcl, int id) throws DataException;

    Collection<Application> getAll(Locale lcl) throws DataException;
}
