package oracle.retail.stores.persistence.dao.store;

import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.common.utility.LocalizedText;
import oracle.retail.stores.common.utility.LocalizedTextIfc;
import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * This class describes information describing a retail store.
 */
public class RetailStore
    extends LocalizedObject
    implements Comparable
{
    private static final long serialVersionUID = 6655702367899358712L;
    
    /** identifier of retail store */
    private String id;
    /** primary key for specific retail store identifier */
    private int partyId;
    /** locale based name of retail store */
    private LocalizedTextIfc localizedName = new LocalizedText();
    /** retail store region id */
    private String regionId;
    /** retail store district id */
    private String districtId;
    
    /**
     * Constructor
     *
     * @param locale locale to located object for
     */
    public RetailStore(Locale locale)
    {
        // The name map gets the same locale as the object. getName() and setName(String) also use
        // getLocale(), so both default to this locale.
        setLocale(locale);
        getLocalizedName().setDefaultLocale(locale);
    }
    
    /**
     * Constructor
     *
     * @param id store id to load object for
     * @param locale locale to located object for
     */
    public RetailStore(String id, Locale locale)
    {
        this(locale);
        setId(id);
    }
    
    /**
     * Retail store constructor.
     *
     * @param id Retail store's ID
     * @param name Retail store's name
     * @param regionId the store region ID
     * @param districtId the store district ID
     * @param locale this retail store's locale for the name
     */
    public RetailStore(String id, String name, String regionId, String districtId, Locale locale)
    {
        // The name is stored under the best match of the given locale. getName() reads that same
        // key as long as the object's locale is unchanged.
        this(locale);
        setId(id);
        setName(locale, name);
        setRegionId(regionId);
        setDistrictId(districtId);
    }
    
    /**
     * Get the store dstrict identifier. Store district identifier is a business identifier.
     *
     * @return district identifier
     */
    public String getDistrictId()
    {
        return districtId;
    }
    
    /**
     * Set the store dstrict identifier. Store district identifier is a business identifier.
     *
     * @param districtId district identifier
     */
    public void setDistrictId(String districtId)
    {
        this.districtId = districtId;
    }
    
    /**
    * Get the store identifier. Store identifier is a business identifier.
    *
    * @return identifier
    */
    public String getId()
    {
        return id;
    }
    
    /**
    * Set the store identifier. Store identifier is a business identifier.
    * 
    * @param id store identifier.
    */
    public void setId(String id)
    {
        this.id = id;
    }
    
    /**
     * Gets the current name of this store using the object's current Locale
     *
     * @return store name
     * @see #getName(Locale)
     */
    public String getName()
    {
        return this.getName(getLocale());
    }
    
    /**
     * Sets the current name for this store using the object's current Locale
     *
     * @param name store name
     * @see #setName(Locale,String)
     */
    public void setName(String name)
    {
        setName(getLocale(), name);
    }
    
    /**
     * Gets the store's name using the specified locale.
     *
     * @param locale Locale to use
     * @return store name
     */
    public String getName(Locale locale)
    {
        // Both reading and writing map the locale through LocaleMap.getBestMatch. A name is
        // therefore found under any locale that resolves to the same key as the one it was stored
        // with.
        return (localizedName.getText(LocaleMap.getBestMatch(locale)));
    }
    
    /**
     * Sets the store's name using the specified locale.
     *
     * @param locale The locale to set the name for
     * @param name The name to set based on locale
     */
    public void setName(Locale locale, String name)
    {
        localizedName.putText(LocaleMap.getBestMatch(locale), name);
    }
    
    /**
     * Gets the localized name of this store
     *
     * @return the localized name
     */
    public LocalizedTextIfc getLocalizedName()
    {
        return localizedName;
    }
    
    /**
     * Sets the localized name of this store
     *
     * @param localizedName the localized name to set
     */
    public void setLocalizedName(LocalizedTextIfc localizedName)
    {
        // The replacement is used as given. The default locale set in the constructor is not
        // applied to it.
        this.localizedName = localizedName;
    }
    
    /**
     * Gets the party id
     * 
     * @return party id
     */
    public int getPartyId()
    {
        return partyId;
    }
    
    /**
     * Sets the party id 
     * 
     * @param partyId party id
     */
    public void setPartyId(int partyId)
    {
        this.partyId = partyId;
    }
    
    /**
     * Get the store region identifier. Store region identifier is a business identifier.
     *
     * @return region identifier
     */
    public String getRegionId()
    {
        return regionId;
    }
    
    /**
     * Set the store region identifier. Store region identifier is a business region identifier.
     *
     * @param regionId region identifier
     */
    public void setRegionId(String regionId)
    {
        this.regionId = regionId;
    }
    
    /** 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Only id is hashed. equals also requires id to match, so equal stores always share a
        // hash. Stores with the same id but other differing fields share a hash without being
        // equal.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(id);
        return builder.toHashCode();
    }
    
    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        // The exact class must match, so a RetailStore never equals a StoreHierarchyStoreNode,
        // even with identical fields.
        if (obj == null || !obj.getClass().equals(getClass())) return false;
        RetailStore that = (RetailStore)obj;
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(id, that.id);
        builder.append(localizedName, that.localizedName);
        builder.append(partyId, that.partyId);
        builder.append(regionId, that.regionId);
        builder.append(districtId, that.districtId);
        // Whatever LocalizedObject compares must match as well.
        return super.equals(that) && builder.isEquals();
    }
    
    /** 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append(super.toString());
        builder.append("id", id);
        builder.append("localizedName", localizedName);
        builder.append("partyId", partyId);
        builder.append("regionId", regionId);
        builder.append("districtId", districtId);
        return builder.toString();
    }
    
    /**
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(Object o)
    {
        RetailStore store = (RetailStore)o;
        int comparison;
        // A matching id gives 0 without looking at names, even where equals would be false.
        // Otherwise stores order by name in each object's own locale, with ties broken by id. For
        // example, id "B" named "Ace" sorts before id "A" named "Zed". A null id throws
        // NullPointerException, and an argument that is not a RetailStore throws
        // ClassCastException.
        if (getId().equals(store.getId()))
        {
            comparison = 0;
        }
        else
        {
            // String.compareTo orders by character code, so case and accents are not collated by
            // locale.
            comparison = getName().compareTo(store.getName());
            if (comparison == 0)
            {
                comparison = getId().compareTo(store.getId());
            }
        }
        return comparison;
    }
}
