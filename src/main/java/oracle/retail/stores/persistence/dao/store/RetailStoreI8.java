package oracle.retail.stores.persistence.dao.store;

import oracle.retail.stores.persistence.dao.DataTransferObjectIfc;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The name of a retail store in one locale, as held in a row of the retail store localization
 * table.
 */
public class RetailStoreI8 implements DataTransferObjectIfc
{
    private static final long serialVersionUID = -3470188521693260414L;

    /** store identifier */
    private String id;
    /** locale of the row, in the form stored in the LCL column */
    private String lcl;
    /** store name in this locale */
    private String name;

    /**
     * Gets the store identifier
     *
     * @return store identifier
     */
    public String getId()
    {
        return id;
    }

    /**
     * Sets the store identifier
     *
     * @param id store identifier
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Gets the locale of this name
     *
     * @return locale as stored
     */
    public String getLcl()
    {
        return lcl;
    }

    /**
     * Sets the locale of this name
     *
     * @param lcl locale as stored
     */
    public void setLcl(String lcl)
    {
        this.lcl = lcl;
    }

    /**
     * Gets the store name
     *
     * @return store name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the store name
     *
     * @param name store name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("id", id);
        builder.append("lcl", lcl);
        builder.append("name", name);
        return builder.toString();
    }
}
