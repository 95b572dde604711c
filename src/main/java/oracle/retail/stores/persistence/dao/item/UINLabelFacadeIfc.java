/*
 * Declares one lookup that returns a label string for an ID in a given locale, throwing
 * DataException on failure.
 */
package oracle.retail.stores.persistence.dao.item;

import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

public interface UINLabelFacadeIfc extends BasicDAOIfc
{
    String DAO_BEAN_KEY = "persistence_UINLabelDAO";

    String getByID(String id, Locale locale) throws DataException;
}
