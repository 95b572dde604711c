package oracle.retail.stores.persistence.dao.store;

import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * This class describes a store region, with its name in the object's locale.
 */
public class StoreRegion extends LocalizedObject
{
    private static final long serialVersionUID = -2630468113394758211L;

    /** identifier of store region */
    private String id;
    /** store region name in the object's locale */
    private String name;

    /**
     * Constructor
     *
     * @param locale locale of the name
     */
    public StoreRegion(Locale locale)
    {
        setLocale(locale);
    }

    /**
     * Gets the store region identifier
     *
     * @return identifier
     */
    public String getId()
    {
        return id;
    }

    /**
     * Sets the store region identifier
     *
     * @param id identifier
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Gets the store region name
     *
     * @return name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the store region name
     *
     * @param name name
     */
    public void setName(String name)
    {
        this.name = name;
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
        StoreRegion that = (StoreRegion)obj;
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(id, that.id);
        builder.append(name, that.name);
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
        return builder.toString();
    }
}
