package oracle.retail.stores.persistence.dao.pricechange;

/**
 * Facade to access PermanentPriceChange records.
 *
 */
public interface PermanentPriceChangeFacadeIfc extends PriceChangeFacadeIfc
{
    /**
     * The bean key used to retrieve the data object.
     */
    String DAO_BEAN_KEY = "persistence_PermanentPriceChangeDAO";
}
