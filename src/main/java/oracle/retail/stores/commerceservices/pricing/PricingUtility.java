package oracle.retail.stores.commerceservices.pricing;

/**
 * Helpers for pricing events.
 */
public class PricingUtility {

    /**
     * Builds the long id of an event: the store id (five characters) followed by the event id,
     * padded with zeros to at least three digits; for example store 00001 and event 1 give
     * 00001001. The DAOs split a long id back at the fifth character.
     *
     * @param storeId the store id
     * @param eventId the event id within the store
     * @return the long id
     */
    public static String getLongId(String storeId, int eventId) {
        return storeId + String.format("%03d", eventId);
    }
}
