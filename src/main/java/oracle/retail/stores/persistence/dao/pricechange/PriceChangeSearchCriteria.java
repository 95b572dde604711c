/*
 * Carries the filters for a price change search; no filtering happens here. Each field is an
 * independent filter that starts null. The search locale comes from LocalizedSearchCriteria. The
 * four date fields bound the event's start and end from both sides, so setting a pair gives an
 * open interval on that date.
 */
package oracle.retail.stores.persistence.dao.pricechange;

import java.util.Date;

import oracle.retail.stores.persistence.dao.common.LocalizedSearchCriteria;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Search criteria for price changes. A field left null does not filter. The id may be an event
 * id, a long id (store id followed by event id) or, at five characters or fewer, a store id.
 */
public class PriceChangeSearchCriteria extends LocalizedSearchCriteria
{
    private static final long serialVersionUID = -2851140624338461093L;

    /**
     * Held as a String, not an int, so that one field can carry any of the id forms the class
     * comment lists.
     */
    private String id;
    private String storeId;
    /** part of the name, matched ignoring case */
    private String name;
    private String itemId;
    /**
     * Null leaves the type unfiltered.
     */
    private EventType type;
    /**
     * Lower bound on the start date, paired with startDateBefore as the upper bound; either may be
     * left null to leave that side open.
     */
    private Date startDateLaterThan;
    private Date startDateBefore;
    /**
     * Bounds on the end date, set independently of the start-date bounds; nothing here checks that
     * a lower bound falls before its upper bound.
     */
    private Date endDateLaterThan;
    private Date endDateBefore;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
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

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getItemId()
    {
        return itemId;
    }

    public void setItemId(String itemId)
    {
        this.itemId = itemId;
    }

    public EventType getType()
    {
        return type;
    }

    public void setType(EventType type)
    {
        this.type = type;
    }

    public Date getStartDateLaterThan()
    {
        return startDateLaterThan;
    }

    public void setStartDateLaterThan(Date startDateLaterThan)
    {
        this.startDateLaterThan = startDateLaterThan;
    }

    public Date getStartDateBefore()
    {
        return startDateBefore;
    }

    public void setStartDateBefore(Date startDateBefore)
    {
        this.startDateBefore = startDateBefore;
    }

    public Date getEndDateLaterThan()
    {
        return endDateLaterThan;
    }

    public void setEndDateLaterThan(Date endDateLaterThan)
    {
        this.endDateLaterThan = endDateLaterThan;
    }

    public Date getEndDateBefore()
    {
        return endDateBefore;
    }

    public void setEndDateBefore(Date endDateBefore)
    {
        this.endDateBefore = endDateBefore;
    }

    public String toString()
    {
        // Unlike the other classes here, the locale is appended by name through getLocale()
        // instead of appending the superclass's string, so only the locale of the inherited state
        // is printed.
        return new ToStringBuilder(this)
            .append("id", id)
            .append("storeId", storeId)
            .append("name", name)
            .append("itemId", itemId)
            .append("type", type)
            .append("startDateLaterThan", startDateLaterThan)
            .append("startDateBefore", startDateBefore)
            .append("endDateLaterThan", endDateLaterThan)
            .append("endDateBefore", endDateBefore)
            .append("locale", getLocale())
            .toString();
    }
}
