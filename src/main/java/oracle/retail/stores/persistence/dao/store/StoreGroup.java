package oracle.retail.stores.persistence.dao.store;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * This class describes a store group, with its name and description in the object's locale.
 */
public class StoreGroup extends LocalizedObject
{
    private static final long serialVersionUID = -7521480315064377602L;

    /** identifier of store group */
    private String id;
    /** store group name in the object's locale */
    private String name;
    /** store group description in the object's locale */
    private String description;
    /** store group type */
    private String groupType;
    /** time the store group was last modified */
    private Date lastModifiedTimestamp;
    /** names of the store group in every locale, as written by an import */
    private List<StoreGroupI8> localizedNames = new ArrayList<StoreGroupI8>();

    /**
     * Constructor
     *
     * @param locale locale of the name and description
     */
    public StoreGroup(Locale locale)
    {
        setLocale(locale);
    }

    /**
     * Gets the store group identifier
     *
     * @return identifier
     */
    public String getId()
    {
        return id;
    }

    /**
     * Sets the store group identifier
     *
     * @param id identifier
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Gets the store group name
     *
     * @return name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the store group name
     *
     * @param name name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Gets the store group description
     *
     * @return description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets the store group description
     *
     * @param description description
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Gets the store group type
     *
     * @return group type
     */
    public String getGroupType()
    {
        return groupType;
    }

    /**
     * Sets the store group type
     *
     * @param groupType group type
     */
    public void setGroupType(String groupType)
    {
        this.groupType = groupType;
    }

    /**
     * Gets the time the store group was last modified
     *
     * @return last modified timestamp
     */
    public Date getLastModifiedTimestamp()
    {
        return lastModifiedTimestamp;
    }

    /**
     * Sets the time the store group was last modified
     *
     * @param lastModifiedTimestamp last modified timestamp
     */
    public void setLastModifiedTimestamp(Date lastModifiedTimestamp)
    {
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }

    /**
     * Gets the names of the store group in every locale. The list is the group's own, so entries
     * added to it belong to the group.
     *
     * @return localized names
     */
    public List<StoreGroupI8> getLocalizedNames()
    {
        return localizedNames;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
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
        if (obj == null || !obj.getClass().equals(getClass())) return false;
        StoreGroup that = (StoreGroup)obj;
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(id, that.id);
        builder.append(name, that.name);
        builder.append(description, that.description);
        builder.append(groupType, that.groupType);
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
        builder.append("name", name);
        builder.append("description", description);
        builder.append("groupType", groupType);
        builder.append("lastModifiedTimestamp", lastModifiedTimestamp);
        builder.append("localizedNames", localizedNames);
        return builder.toString();
    }
}
