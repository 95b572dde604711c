/*
 * Declares the read-only lookups for report configurations: list category names, load every
 * configuration in one category, or load one by type. Each is localized by a Locale and can carry
 * a parameter list, and failures surface as DataException.
 */
package oracle.retail.stores.persistence.dao.report;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

public interface ReportXMLPConfigurationFacadeIfc extends BasicDAOIfc
{
    public static final String DAO_BEAN_KEY = "persistence_ReportXMLPConfigurationDAO";

    public Collection<ReportXMLPConfiguration> getByCategory(
            String category,
            boolean includeParams,
            Locale lcl)
            throws DataException;

    public Collection<String> getCategories(Locale lcl)
            throws DataException;

    public ReportXMLPConfiguration getByType(
            String type,
            boolean includeParams,
            Locale lcl)
            throws DataException;
}
