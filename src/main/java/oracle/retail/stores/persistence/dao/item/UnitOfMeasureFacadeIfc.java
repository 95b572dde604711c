/*
 * Declares lookups of UnitOfMeasure records, either one by code or all of them, for a given
 * locale, with failures reported as DataException.
 */
package oracle.retail.stores.persistence.dao.item;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

public interface UnitOfMeasureFacadeIfc extends BasicDAOIfc
{
    String DAO_BEAN_KEY = "persistence_UnitOfMeasureDAO";

    UnitOfMeasure getByCode(String code, Locale locale) throws DataException;

    Collection<UnitOfMeasure> getAll(Locale locale) throws DataException;
}
