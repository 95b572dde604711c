package oracle.retail.stores.persistence.dao.pricechange;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * Class representing a price change.  This class contains all elements
 * specific to a PriceChange.
 */
public class PriceChange extends PriceChangeHeader
{
    /**
     * Keep this value unchanged so serialized price changes stay compatible.
     */
    private static final long serialVersionUID = -1114933122416982136L;

    //---------------------------------------------------------------------
    //  Instance variables
    //---------------------------------------------------------------------
    /** priority of the price change */
    private int priority;
    /** last digit of price */
    private String priceLastDigit;
    /** label template id */
    private String templateId;
    /** amount to change sale unit price by */
    private BigDecimal saleUnitAmt;
    /** amount change type code */
    private String saleUnitAmtTypeCode;
    /** the price group associated with this price change */
    private Integer pricingGroupID;
    /** the category of the associated items */
    private String itemPriceCategory;
    /** whether this is a clearance price change */
    private boolean clearance;
    
    /** items affected by this price change */
    private Collection<PriceChangeItem> priceChangeItems;

    //---------------------------------------------------------------------
    //  Constructor
    //---------------------------------------------------------------------
    /**
     * Constructor.
     *
     * @param locale Locale of data returned
     */
    public PriceChange(Locale locale)
    {
        super(locale);
        // Starts empty, so the item list is never null unless setPriceChangeItems is given null.
        priceChangeItems = new ArrayList<PriceChangeItem>(2);
    }
    
    /**
     * @return a collection of PriceChangeItem objects.
     */
    public Collection<PriceChangeItem> getPriceChangeItems()
    {
        // Returns the held collection itself, so changes the caller makes to it change this price
        // change.
        return priceChangeItems;
    }

    /**
     * Sets a collection of PriceChangeItem objects.
     *
     * @param v a collection of PriceChangeItem objects.
     */
    public void setPriceChangeItems(Collection<PriceChangeItem> v)
    {
        // Stores the given reference without copying and accepts null, which later
        // getPriceChangeItems calls will return.
        priceChangeItems = v;
    }

    /**
     * Sets the price last digit
     *
     * @param v a price last digit
     */
    public void setPriceLastDigit(String v)
    {
        priceLastDigit = v;
    }

    /**
     * Returns the priority
     *
     * @return priority
     */
    public int getPriority()
    {
        return priority;
    }

    /**
     * Sets the priority
     *
     * @param v a priority
     */
    public void setPriority(int v)
    {
        // The priority is a primitive, so an unset priority reads as 0.
        priority = v;
    }

    /**
     * Returns the last price last digit
     *
     * @return price last digit
     */
    public String getPriceLastDigit()
    {
        return priceLastDigit;
    }

    /**
     * Returns the sale unit amt
     *
     * @return sale unit amt
     */
    public BigDecimal getSaleUnitAmt()
    {
        // How this amount is applied is given by the sale unit amount type code, so read the two
        // together.
        return saleUnitAmt;
    }

    /**
     * Sets the sale unit amt
     *
     * @param v a sale unit amt
     */
    public void setSaleUnitAmt(BigDecimal v)
    {
        saleUnitAmt = v;
    }

    /**
     * Returns the sale unit amt type code
     *
     * @return sale unit amt type code
     */
    public String getSaleUnitAmtTypeCode()
    {
        return saleUnitAmtTypeCode;
    }

    /**
     * Sets the sale unit amt type code
     *
     * @param v a sale unit amt type code
     */
    public void setSaleUnitAmtTypeCode(String v)
    {
        saleUnitAmtTypeCode = v;
    }

    /**
     * Returns the template id
     *
     * @return template id
     */
    public String getTemplateId()
    {
        return templateId;
    }

    /**
     * Sets the template id
     *
     * @param v a template id
     */
    public void setTemplateId(String v)
    {
        templateId = v;
    }

    /**
     * Returns the pricing group id
     *
     * @return pricing group id
     */
    public Integer getPricingGroupID() {
        // Uses Integer so that null can mean no pricing group, unlike the primitive fields that
        // default to 0 or false.
        return pricingGroupID;
    }

    /**
     * Sets the pricing group id
     *
     * @param pricingGroupID a pricing group id
     */
    public void setPricingGroupID(Integer pricingGroupID) {
        this.pricingGroupID = pricingGroupID;
    }


    /** 
     * @return the itemPriceCategory
     */
    public String getItemPriceCategory()
    {
        return itemPriceCategory;
    }

    /** 
     * @param ItemPriceCategory the itemPriceCategory to set
     */
    public void setItemPriceCategory(String ItemPriceCategory)
    {
        this.itemPriceCategory = ItemPriceCategory;
    }

    /** 
     * @return the clearance
     */
    public boolean isClearance()
    {
        // Defaults to false until set.
        return clearance;
    }

    /** 
     * @param clearance the clearance to set
     */
    public void setClearance(boolean clearance)
    {
        this.clearance = clearance;
    }
}
