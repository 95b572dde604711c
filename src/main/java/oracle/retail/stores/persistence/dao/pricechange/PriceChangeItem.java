/*
 * Holds one item in a price change: its id, its description in the locale given at construction,
 * an override price and a label template id. The locale is the only value the constructor takes;
 * every other field starts null and is filled through setters.
 */
package oracle.retail.stores.persistence.dao.pricechange;

import java.math.BigDecimal;
import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * An item a price change applies to, with its description in one locale.
 */
public class PriceChangeItem extends LocalizedObject
{
    private static final long serialVersionUID = -7263604179536958240L;

    private String itemId;
    private String itemDescription;
    /** the item's own price for this price change */
    private BigDecimal priceOverrideAmt;
    /** label template id */
    private String templateId;

    /**
     * Constructor.
     *
     * @param locale Locale of data returned
     */
    public PriceChangeItem(Locale locale)
    {
        // Stores the locale through the inherited setter, so the description is read as belonging
        // to this locale.
        setLocale(locale);
    }

    public String getItemId()
    {
        return itemId;
    }

    public void setItemId(String itemId)
    {
        this.itemId = itemId;
    }

    public String getItemDescription()
    {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription)
    {
        this.itemDescription = itemDescription;
    }

    public BigDecimal getPriceOverrideAmt()
    {
        return priceOverrideAmt;
    }

    public void setPriceOverrideAmt(BigDecimal priceOverrideAmt)
    {
        // Stores the reference as given; a null amount is accepted.
        this.priceOverrideAmt = priceOverrideAmt;
    }

    public String getTemplateId()
    {
        return templateId;
    }

    public void setTemplateId(String templateId)
    {
        this.templateId = templateId;
    }

    public String toString()
    {
        // Only the item id and description are printed, so the override price and template id do
        // not appear in the output.
        return new ToStringBuilder(this)
            .append("itemId", getItemId())
            .append("itemDescription", getItemDescription())
            .append(super.toString())
            .toString();
    }
}
