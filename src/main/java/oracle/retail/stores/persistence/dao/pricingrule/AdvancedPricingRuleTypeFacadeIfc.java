package oracle.retail.stores.persistence.dao.pricingrule;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 *
 * The interface provides signatures of the database actions required for a {@code AdvancedPricingRuleType}.
 * @see AdvancedPricingRuleType
 */
public interface AdvancedPricingRuleTypeFacadeIfc extends BasicDAOIfc 
{

    /**
     * The {@code String} key used to obtain instances of this interface.
     */
    String DAO_BEAN_KEY = "persistence_AdvancedPricingRuleTypeDAO";

    /**
     * Gets the information related to price derivation rule type for a given store and id.
     * @param storeId The identifier for the store in which the price derivation rule is defined.
     * @param ruleId The identifier the price derivation rule of whose information is required.
     * @param lcl The locale to be used for data retrieval.
     * @return {@code AdvancedPricingRuleType} Information related to price derivation rule type for a given store and id.
     * @throws DataException
     */
    AdvancedPricingRuleType getById(String storeId, int ruleId, Locale lcl) throws DataException;
    
    /**
     * Gets all AdvancedPricingRuleType records for a store.
     * @param storeId The identifier for the store for which the information is required.
     * @param lcl The Locale for data retrieval.
     * @return {@code Collection<AdvancedPricingRuleType>} A collection of details of price derivation rule type.
     * @throws DataException
     */
    @SuppressWarnings("rawtypes")
    Collection getAllByStore(String storeId, Locale lcl) throws DataException;
    
    /**
     * Returns the AdvancedPricingRuleType with the requested name for a store.
     * @param storeId The identifier for the store under which the advanced discount exists.
     * @param ruleName The name of the advanced discount.
     * @param lcl The locale for data retrieval.
     * @return {@code AdvancedPricingRuleType} The details of the Advanced Discount.
     * @throws DataException
     */
    AdvancedPricingRuleType getByName(String storeId, String ruleName, Locale lcl) throws DataException;
}
