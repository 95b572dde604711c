package oracle.retail.stores.persistence.dao.pricechange;

/**
 * Facade to access TemporaryPriceChange records.
 *
 */
public interface TemporaryPriceChangeFacadeIfc extends PriceChangeFacadeIfc
{
    /**
     * The bean key used to retrieve the data object.
     */
    String DAO_BEAN_KEY = "persistence_TemporaryPriceChangeDAO";
}
