package oracle.retail.stores.persistence.dao.store;

import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * This class describes a store hierarchy, with its name in the object's locale.
 */
public class StoreHierarchy extends LocalizedObject
{
    private static final long serialVersionUID = 1872213640562394187L;

    /** identifier of store hierarchy */
    private int id;
    /** store hierarchy name in the object's locale */
    private String name;
    /** code telling whether a store may have several parents in this hierarchy */
    private int multiParentCode;

    /**
     * Constructor
     *
     * @param locale locale of the name
     */
    public StoreHierarchy(Locale locale)
    {
        setLocale(locale);
    }

    /**
     * Gets the store hierarchy identifier
     *
     * @return identifier
     */
    public int getId()
    {
        return id;
    }

    /**
     * Sets the store hierarchy identifier
     *
     * @param id identifier
     */
    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * Gets the store hierarchy name
     *
     * @return name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the store hierarchy name
     *
     * @param name name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Gets the multiple parent code
     *
     * @return multiple parent code
     */
    public int getMultiParentCode()
    {
        return multiParentCode;
    }

    /**
     * Sets the multiple parent code
     *
     * @param multiParentCode multiple parent code
     */
    public void setMultiParentCode(int multiParentCode)
    {
        this.multiParentCode = multiParentCode;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        return id;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null || !obj.getClass().equals(getClass())) return false;
        StoreHierarchy that = (StoreHierarchy)obj;
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(id, that.id);
        builder.append(name, that.name);
        builder.append(multiParentCode, that.multiParentCode);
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
        builder.append("multiParentCode", multiParentCode);
        return builder.toString();
    }
}
