package oracle.retail.stores.domain.discount;

/**
 * Descriptors of the codes a discount rule is stored with.
 */
public interface DiscountRuleConstantsIfc {

    /**
     * Descriptors of the scope codes (CD_SCP_PRDV): 0 the whole transaction, 1 an item, 2 a group
     * of items.
     */
    String[] DISCOUNT_SCOPE_DESCRIPTOR = { "Transaction", "Item", "Group" };

    /**
     * Descriptors of the method codes (CD_MTH_PRDV): 0 undefined, 1 a percentage off, 2 an amount
     * off, 3 a fixed price.
     */
    String[] DISCOUNT_METHOD_DESCRIPTOR = { "Undefined", "Percentage", "Amount", "FixedPrice" };
}
