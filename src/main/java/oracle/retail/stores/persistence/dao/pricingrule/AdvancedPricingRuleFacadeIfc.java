package oracle.retail.stores.persistence.dao.pricingrule;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 *
 * The interface provides signatures of the database actions required for a {@code PriceDerivationRule}.
 * @see AdvancedPricingRule
 */
public interface AdvancedPricingRuleFacadeIfc extends BasicDAOIfc 
{

    /**
     * The {@code String} key used to obtain instances of this interface.
     */
    String DAO_BEAN_KEY = "persistence_AdvancedPricingRuleDAO";
      
    /**
     * Gets the extended additional data for a price derivation rule.
     * @param id The identifier of the rule whose extended additional data is needed.
     * @param storeID The identifier of the store.
     * @param lcl The locale to be used for data retrieval.
     * @return {@code AdvancedPricingRule} which contains extended additional data for the price derivation rule.
     * @throws DataException
     */
    public AdvancedPricingRule getById(int id, String storeID, Locale lcl) throws DataException;
    
    /**
     * Gets the price derivation rules based on the search criteria passed
     * @param wantedObj {@code AdvancedPricingRuleSearchCriteria} to retrieve records based on the specified criteria.
     * @return the matching price derivation rules
     * @throws DataException
     */
    @SuppressWarnings("rawtypes")
    public Collection search(AdvancedPricingRuleSearchCriteria wantedObj) throws DataException;
}
