/*
 * Lookup contract for customer groups with their localized text and discounts, returning either
 * every group or the groups a given customer belongs to, for the locales in a LocaleRequestor.
 */
package oracle.retail.stores.persistence.dao.customer;

import java.util.Collection;

import oracle.retail.stores.common.utility.LocaleRequestor;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

public interface CustomerGroupFacadeIfc extends BasicDAOIfc {

    public final static String DAO_BEAN_KEY = "persistence_CustomerGroupDAO";

    public Collection<CustomerGroup> getAll(LocaleRequestor lcReq) throws DataException;

    public Collection<CustomerGroup> getByAffiliatedCustomer(String customerId, LocaleRequestor locale) throws DataException;
}
