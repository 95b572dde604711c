package oracle.retail.stores.persistence.dao.pricingrule;

import oracle.retail.stores.commerceservices.common.utility.AbstractEnum;

/**
 * Represents the statuses of a price derivation rule.
 */
public class AdvancedPricingRuleStatus extends AbstractEnum {

    /**
     * Integer value for pending status
     */
    public static final int STATUS_PENDING = 0;
    
    /**
     * Integer value for active status
     */
    public static final int STATUS_ACTIVE = 1;
    /**
     * Integer value for inactive status
     */
    public static final int STATUS_INACTIVE = 2;
    /**
     * Integer value for canceled status
     */
    public static final int STATUS_CANCELED = 3;
    /**
     * Integer value for expired status
     */
    public static final int STATUS_EXPIRED = 4;
    /**
     * Enum that represents the pending status
     */
    public static final AdvancedPricingRuleStatus PENDING  = new AdvancedPricingRuleStatus("Pending","Pending");
    /**
     * Enum that represents the active status
     */
    public static final AdvancedPricingRuleStatus ACTIVE  = new AdvancedPricingRuleStatus("Active","Active");
    /**
     * Enum that represents the inactive status
     */
    public static final AdvancedPricingRuleStatus INACTIVE  = new AdvancedPricingRuleStatus("Inactive","Inactive");
    /**
     * Enum that represents the canceled status
     */
    public static final AdvancedPricingRuleStatus CANCELED  = new AdvancedPricingRuleStatus("Canceled","Canceled");
    /**
     * Enum that represents the expired status
     */
    public static final AdvancedPricingRuleStatus EXPIRED  = new AdvancedPricingRuleStatus("Expired","Expired");

    /**
     * The localizable string for display on the UI
     */
    private String displayString;
    
    /**
     * Constructor for the Enum type
     * @param descriptor
     * @param display
     */
    public AdvancedPricingRuleStatus(String descriptor, String display)
    {
        // The descriptor handed to the base class is the name that getTypeFromDescriptor looks up.
        super(descriptor);
        // Each status declared here uses the same text for descriptor and display string. Nothing
        // in this class localizes it.
        displayString=display;
    }

    /** 
     * get the status type from the string descriptor.
     * @param descriptor
     * @return associated status.
     */
    public static AdvancedPricingRuleStatus getTypeFromDescriptor(String descriptor)
    {
        // Passes null as the default, so callers should expect null rather than a fallback status
        // when no descriptor matches.
        return (AdvancedPricingRuleStatus) getFromName(descriptor, null /*default*/, AdvancedPricingRuleStatus.class /*class*/);
    }

    /** 
     * get the status type from the ordinal.
     * @param ordinal
     * @return associated status.
     */
    public static AdvancedPricingRuleStatus getTypeFromOrdinal(int ordinal)
    {
        // The int constants above are separate values. This lookup uses whatever ordinals the base
        // class assigns, which this class does not set.
        return (AdvancedPricingRuleStatus) getFromOrdinal(ordinal, null /*default*/, AdvancedPricingRuleStatus.class /*class*/);
    }
    
    /**
     * @return displayString
     */
    public String getDisplayString()
    {
        return displayString;
    }
}
