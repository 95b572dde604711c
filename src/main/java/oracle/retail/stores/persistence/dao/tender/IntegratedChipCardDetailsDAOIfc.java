package oracle.retail.stores.persistence.dao.tender;

import oracle.retail.stores.domain.tender.IntegratedChipCardDetailsIfc;

/**
 * Data access interface to the persistent store for Integrated Chip card details
 * extensions.
 *
 *
 */
public interface IntegratedChipCardDetailsDAOIfc
{

    /**
     * Key used to retrieve instance of this interface from Spring IoC container
     */
    public static final String DAO_BEAN_KEY = "persistence_IntegratedChipCardDetailsDAO";

    /**
     * This method returns an instance of IntegratedChipCardDetailsIfc based on the
     * provided record locator values. If a record can be found in the
     * underlying database with the matching values, a populated
     * IntegratedChipCardDetailsIfc instance is returned. Otherwise the returned
     * reference is null.
     *
     *
     * @param retailStoreId String
     * @param workstationId String
     * @param businessDate String
     * @param transactionSequenceNumber long
     * @param lineItemIndex int
     * @return IntegratedChipCardDetailsIfc Populated object instance or null
     */
    public IntegratedChipCardDetailsIfc getICCDetails(String retailStoreId, String workstationId,
                                              String businessDate, long transactionSequenceNumber,
                                              int lineItemIndex);

    /**
     * This method inserts a record into the underlying database
     * with the contents of the supplied IntegratedChipCardDetailsIfc extension.
     * Note that the integrated chip card details extension reference must not be null.
     *
     * @param retailStoreId String
     * @param workstationId String
     * @param businessDate String
     * @param transactionSequenceNumber long
     * @param lineItemIndex int
     * @param iccDetails IntegratedChipCardDetailsIfc
     * @return int Indication of the number of rows affected
     */
    public int persist(String retailStoreId,
                                   String workstationId,
                                   String businessDate,
                                   long transactionSequenceNumber,
                                   int lineItemIndex,
                                   IntegratedChipCardDetailsIfc iccDetails);
}
