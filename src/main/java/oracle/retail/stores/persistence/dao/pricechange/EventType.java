package oracle.retail.stores.persistence.dao.pricechange;

import oracle.retail.stores.commerceservices.common.utility.AbstractEnum;

/**
 * This class represents the type of a pricing event.
 */
public class EventType extends AbstractEnum
{
    /**
     * Keep this value unchanged so serialized EventType instances stay readable.
     */
    private static final long serialVersionUID = -488456436896710532L;
    
    //----------------------------------------------------------------------
    //                      Class Constants
    //----------------------------------------------------------------------
    /** Predefine values */
    public static final int EVENT_TYPE_UNDEFINED                    = 0;
    /**
     * These int codes sit beside the EventType instances below, so add any new type in both
     * places.
     */
    public static final int EVENT_TYPE_PERMANENT_PRICE_CHANGE       = 1;
    public static final int EVENT_TYPE_IMMEDIATE_PRICE_CHANGE       = 2;
    public static final int EVENT_TYPE_TEMPORARY_PRICE_CHANGE       = 3;
    public static final int EVENT_TYPE_ITEM_DESCRIPTION_UPDATE      = 4;
    public static final int EVENT_TYPE_ITEM_DELETION                = 5;
    public static final int EVENT_TYPE_ITEM_CREATION                = 6;
    public static final int EVENT_TYPE_PRICE_DERIVATION_RULE_MAINTENANCE = 7;
    
    /**
     * The first argument is the lookup name matched by getTypeFromDescriptor, so each must be
     * unique among EventType instances.
     */
    public static final EventType UNDEFINED                    = new EventType("UND", "Undefined");
    public static final EventType PERMANENT_PRICE_CHANGE       = new EventType("PPC", "PermanentPriceChange");
    public static final EventType IMMEDIATE_PRICE_CHANGE       = new EventType("IPC", "ImmediatePriceChange");
    public static final EventType TEMPORARY_PRICE_CHANGE       = new EventType("TPC", "TemporaryPriceChange");
    public static final EventType ITEM_DESC_UPDATE             = new EventType("IDU", "ItemDescriptionUpdate");
    /**
     * Codes differ in length ("ID", "PDRM"), so callers must not assume a fixed width.
     */
    public static final EventType ITEM_DELETION                = new EventType("ID",  "ItemDeletion");
    public static final EventType ITEM_CREATION                = new EventType("IC",  "ItemCreation");
    public static final EventType PRICE_DERIVATION_RULE_MAINTENANCE = new EventType("PDRM",  "PriceDerivationRuleMaintenance");

    //----------------------------------------------------------------------
    //                         Instance Variables
    //----------------------------------------------------------------------
    /** text shown for this type */
    private String displayString;

    //----------------------------------------------------------------------
    //                          Constructors
    //----------------------------------------------------------------------

    /**
     * Constructs an EventType
     * @param name the name of the EventType
     * @param displayName the text shown for the EventType
     */
    public EventType(String name, String displayName)
    {
        // The name goes to AbstractEnum as the lookup key; the display text is held only here.
        super(name);
        displayString = displayName;
    }

    /**
     * accessor to get enumeration object by passing in name.
     * @param lookupName
     * @return the matching enum or undefined
     */
    public static EventType getTypeFromDescriptor(String lookupName)
    {
        // An unknown or null-matching name yields UNDEFINED, passed here as the default, so
        // callers get UNDEFINED rather than a null check.
        return (EventType)getFromName(lookupName, UNDEFINED, EventType.class);
    }

    /**
     * accessor to get object by passing in an ordinal/identifier.
     * @param identifier
     * @return the matching enum or undefined
     */
    public static EventType getTypeFromOrdinal(int identifier)
    {
        // As with name lookup, an unmatched identifier falls back to UNDEFINED.
        return (EventType)getFromOrdinal(identifier, UNDEFINED, EventType.class);
    }

    /**
     * @return Returns the displayString.
     */
    public String getDisplayString()
    {
        return displayString;
    }
}
