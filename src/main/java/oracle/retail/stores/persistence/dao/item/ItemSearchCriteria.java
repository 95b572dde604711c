/*
 * Holds the filters for an item search: an item number, IDs, description, kit codes and attribute
 * values such as type, manufacturer, department, color, size, style, unit of measure and item
 * type, plus a locale kept by the parent class. The constructors that take an item number all
 * chain into the widest one, which fills every field and turns on item-number search only when a
 * non-empty number is given. Three search flags are stored and must be set by the caller, while
 * every other isSearchBy method derives its answer from whether the matching value is non-empty.
 * Wildcard helpers report a '*' in a value and return a copy with each '*' turned into '%'.
 */
package oracle.retail.stores.persistence.dao.item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedSearchCriteria;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Item seach criteria object
 */
public class ItemSearchCriteria extends LocalizedSearchCriteria implements Serializable
{
    private static final long serialVersionUID = -8946493746144114931L;

    /**
     * Unlike the other criteria, these three flags are not derived from their values; setting
     * itemID or posItemID does not turn on its flag, so callers must also call the matching
     * setter.
     */
    private boolean searchByItemID = false;
    private boolean searchByPosItemID = false;
    private boolean searchByItemNumber = false;

    /**
     * Filter values; the item number is the only one whose search flag the constructor sets for
     * it.
     */
    private String itemNumber, itemID, posItemID, description;
    private Collection<String> kitCodes;
    private String type;
    private String manufacturer;
    private String department;
    private String color;
    private String size;
    private String uom;
    private String itemType;
    private String style;

    /**
     * Leaves every filter null and every flag false, but supplies an empty kit code list so
     * isSearchByKitCodes can be called straight away.
     */
    public ItemSearchCriteria(Locale lcl)
    {
        setLocale(lcl);
        setKitCodes(new ArrayList<String>());
    }

    /**
     * Also gives an empty kit code list; for example ("", lcl) leaves itemNumber null and
     * searchByItemNumber false.
     */
    public ItemSearchCriteria(String itemNumber, Locale lcl)
    {
        this(itemNumber, null, new ArrayList<String>(), null, null, lcl);
    }

    /**
     * The kitCodes collection reference is stored as passed, not copied, so later changes the
     * caller makes to it show up in these criteria.
     */
    public ItemSearchCriteria(String itemNumber, String description, Collection<String> kitCodes, Locale lcl)
    {
        this(itemNumber, description, kitCodes, null, null, lcl);
    }

    public ItemSearchCriteria(String itemNumber, String description, Collection<String> kitCodes, String type, Locale lcl)
    {
        this(itemNumber, description, kitCodes, type, null, lcl);
    }

    public ItemSearchCriteria(String itemNumber, String description, Collection<String> kitCodes, String type, String manufacturer, Locale lcl)
    {
        this(itemNumber, description, kitCodes, type, manufacturer, lcl, null, null, null, null, null, null);
    }

    /**
     * Widest constructor; the shorter item-number constructors end here, passing null for each
     * value they lack.
     */
    public ItemSearchCriteria(String itemNumber, String description, Collection<String> kitCodes, String type, String manufacturer, Locale lcl,
                              String department, String color, String size, String style, String uom, String itemType)
    {
        // StringUtils.isNotEmpty rejects both null and "", so an empty number neither sets the
        // field nor enables item-number search; a string of spaces does count as non-empty.
        if(StringUtils.isNotEmpty(itemNumber))
        {
            setSearchByItemNumber(true);
            setItemNumber(itemNumber);
        }
        setDescription(description);
        setKitCodes(kitCodes);
        setType(type);
        setManufacturer(manufacturer);
        setLocale(lcl);
        setDepartment(department);
        setColor(color);
        setSize(size);
        setItemType(itemType);
        setUom(uom);
        setStyle(style);
    }

    /**
     * @return the isSearchByItemID
     */
    public boolean isSearchByItemID()
    {
        return searchByItemID;
    }

    /**
     * @param flag
     */
    public void setSearchByItemID(boolean flag)
    {
        searchByItemID = flag;
    }

    /**
     * @return the isSearchByPosItemID
     */
    public boolean isSearchByPosItemID()
    {
        return searchByPosItemID;
    }

    /**
     * @param flag
     */
    public void setSearchByPosItemID(boolean flag)
    {
        searchByPosItemID = flag;
    }

    /**
     * @return the isSearchByItemNumber
     */
    public boolean isSearchByItemNumber()
    {
        return searchByItemNumber;
    }

    /**
     * @param flag
     */
    public void setSearchByItemNumber(boolean flag)
    {
        searchByItemNumber = flag;
    }

    /**
     * Search by description is true if the string is not empty.
     * @return
     */
    public boolean isSearchByDescription()
    {
        return StringUtils.isNotEmpty(getDescription());
    }

    /**
     * Needs a non-null collection: an empty list reports false, while a null kitCodes makes
     * isEmpty throw NullPointerException.
     */
    public boolean isSearchByKitCodes()
    {
        return !getKitCodes().isEmpty();
    }

    /**
     * Like the other attribute checks below, true only for a non-null, non-empty string; a '*' in
     * the value makes no difference here.
     */
    public boolean isSearchByType()
    {
        return StringUtils.isNotEmpty(getType());
    }

    public boolean isSearchByDepartment()
    {
        return StringUtils.isNotEmpty(getDepartment());
    }

    public boolean isSearchByColor()
    {
        return StringUtils.isNotEmpty(getColor());
    }

    public boolean isSearchBySize()
    {
        return StringUtils.isNotEmpty(getSize());
    }

    public boolean isSearchByUom()
    {
        return StringUtils.isNotEmpty(getUom());
    }

    public boolean isSearchByStyle()
    {
        return StringUtils.isNotEmpty(getStyle());
    }

    public boolean isSearchByItemType()
    {
        return StringUtils.isNotEmpty(getItemType());
    }

    /**
     * @return the kitCodes
     */
    public Collection<String> getKitCodes()
    {
        return kitCodes;
    }

    public void setKitCodes(Collection<String> kitCodes)
    {
        this.kitCodes = kitCodes;
    }

    /**
     * @return the itemID
     */
    public String getItemID()
    {
        return itemID;
    }

    /**
     * @return the posItemID
     */
    public String getPosItemID()
    {
        return posItemID;
    }

    /**
     * Same answer as isWildCardItemID; both look for '*' in the raw itemID, before any conversion.
     */
    public boolean isWildCardItemIDSearch()
    {
        return isWildCardItemID();
    }

    public boolean isWildCardItemID()
    {
        // Checks the raw value for '*'; false when itemID is null.
        return isWildCardValue(getItemID());
    }

    public boolean isWildCardItemNumber()
    {
        return isWildCardValue(getItemNumber());
    }

    public String getWildCardItemID()
    {
        // Converted item ID, with null returned as null.
        return getWildCardValue(getItemID());
    }

    public String getWildCardPosItemID()
    {
        return getWildCardValue(getPosItemID());
    }

    public String getWildCardItemNumber()
    {
        return getWildCardValue(getItemNumber());
    }

    public void setItemID(String itemID)
    {
        this.itemID = itemID;
    }

    /**
     * @param posItemID the posItemID to set
     */
    public void setPosItemID(String posItemID)
    {
        this.posItemID = posItemID;
    }


    /**
     * @return the description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @return the description wildcard search
     */
    public String getWildCardDescription()
    {
        // Applies the same '*'-to-'%' conversion to the description; getDescription still returns
        // the raw text.
        return getWildCardValue(getDescription());
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * @return the manufacturer
     */
    public String getManufacturer()
    {
        return manufacturer;
    }

    /**
     * @return the manufacturer wildcard search
     */
    public String getWildCardManufacturer()
    {
        return getWildCardValue(getManufacturer());
    }

    /**
     * @param manufacturer the manufacturer to set
     */
    public void setManufacturer(String manufacturer)
    {
        this.manufacturer = manufacturer;
    }

    /**
     * @return the type
     */
    public String getType()
    {
        return type;
    }

    /**
     * @return the type wildcard search
     */
    public String getWildCardType()
    {
        return getWildCardValue(getType());
    }

    /**
     * @param type the type to set
     */
    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * Search by manufacturer is true if the string is not empty.
     * @return
     */
    public boolean isSearchByManufacturer()
    {
        return StringUtils.isNotEmpty(getManufacturer());
    }

    /**
     * Does not change searchByItemNumber, so a number set after construction also needs
     * setSearchByItemNumber(true).
     */
    public void setItemNumber(String itemNumber)
    {
        this.itemNumber = itemNumber;
    }

    public String getItemNumber()
    {
        return itemNumber;
    }

    public String getDepartment()
    {
        return department;
    }

    public void setDepartment(String department)
    {
        this.department = department;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public String getSize()
    {
        return size;
    }

    public void setSize(String size)
    {
        this.size = size;
    }

    public String getUom()
    {
        return uom;
    }

    public void setUom(String uom)
    {
        this.uom = uom;
    }

    public String getItemType()
    {
        return itemType;
    }

    public void setItemType(String itemType)
    {
        this.itemType = itemType;
    }

    public String getStyle()
    {
        return style;
    }

    public void setStyle(String style)
    {
        this.style = style;
    }

    @Override
    public String toString()
    {
        // Reports the three stored flags through their getters and the locale from the parent
        // class alongside the raw field values.
        return new ToStringBuilder(this)
            .append("itemID", itemID)
            .append("posItemID", posItemID)
            .append("itemNumber", itemNumber)
            .append("isSearchByItemId", isSearchByItemID())
            .append("isSearchByPosItemId", isSearchByPosItemID())
            .append("isSearchByItemNumber", isSearchByItemNumber())
            .append("description", description)
            .append("kitCodes", kitCodes)
            .append("type", type)
            .append("manufacturer", manufacturer)
            .append("locale", getLocale())
            .append("department", department)
            .append("color", color)
            .append("size", size)
            .append("itemtype", itemType)
            .append("unit of measure", uom)
            .toString();
    }

    /**
     * Converts a searchString with a wild card (*) in it and
     * converts it to a % in the string and returns the string.
     * @param value
     * @return
     */
    protected String getWildCardValue(String value)
    {
        // String.replace swaps every '*', not just the first; for example "*shirt*" becomes
        // "%shirt%", and a value without '*' comes back unchanged.
        if (value != null)
        {
            return value.replace('*', '%');
        }
        return value;
    }

    /**
     * Returns if search string has a wild card (*) in it.
     * @param value
     * @return
     */
    protected boolean isWildCardValue(String value)
    {
        // Null counts as no wildcard, so both helpers accept null without throwing.
        if (value != null)
        {
            return value.contains("*");
        }
        return false;
    }
}
