package oracle.retail.stores.persistence.dao.posdept;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * Lookup contract for POS departments. Implementations are created through the DAO factory.
 */
public interface PosDeptFacadeIfc extends BasicDAOIfc {
    /**
     * Key used to locate the DAO implementation of this facade.
     */
    String DAO_BEAN_KEY = "persistence_PosDeptDAO";

    /**
     * retrieve all pos departments by store id
     * 
     * @param storeId
     * @param locale
     *            the locale
     * @return Collection a collection of POS Departments
     * @exception DataException upon error
     * @see PosDept
     */
    public Collection<PosDept> getAllByStore(String storeId, Locale locale) throws DataException;
}
