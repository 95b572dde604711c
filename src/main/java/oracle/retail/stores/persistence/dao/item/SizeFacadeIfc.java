/*
 * Declares lookups of Size records, one by code or all of them, for a given locale; failures
 * surface as DataException.
 */
package oracle.retail.stores.persistence.dao.item;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

public interface SizeFacadeIfc extends BasicDAOIfc
{
    String DAO_BEAN_KEY = "persistence_SizeDAO";

    Size getByCode(String code, Locale locale) throws DataException;

    Collection<Size> getAll(Locale locale) throws DataException;
}
