package oracle.retail.stores.persistence.dao.pricechange;

import java.util.Date;
import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The header of a price change event, as a search lists it: its ids, name and description in one
 * locale, its planned dates, status and type.
 */
public class PriceChangeHeader extends LocalizedObject
{
    private static final long serialVersionUID = 4620939315416150375L;

    /** event id, unique within its store */
    private int id;
    /** store of the event */
    private String storeId;
    /** store id followed by the event id */
    private String longId;
    private String name;
    private String description;
    /** planned start */
    private Date effectiveDate;
    /** planned end */
    private Date expirationDate;
    private String status;
    private EventType type;

    /**
     * Constructor.
     *
     * @param locale Locale of data returned
     */
    public PriceChangeHeader(Locale locale)
    {
        setLocale(locale);
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getStoreId()
    {
        return storeId;
    }

    public void setStoreId(String storeId)
    {
        this.storeId = storeId;
    }

    public String getLongId()
    {
        return longId;
    }

    public void setLongId(String longId)
    {
        this.longId = longId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public Date getEffectiveDate()
    {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate)
    {
        this.effectiveDate = effectiveDate;
    }

    public Date getExpirationDate()
    {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate)
    {
        this.expirationDate = expirationDate;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public EventType getType()
    {
        return type;
    }

    public void setType(EventType type)
    {
        this.type = type;
    }

    public String toString()
    {
        return new ToStringBuilder(this)
            .append("longId", getLongId())
            .append("name", getName())
            .append("type", getType())
            .append(super.toString())
            .toString();
    }
}
