package oracle.retail.stores.persistence.dao.store;

import oracle.retail.stores.persistence.dao.DataTransferObjectIfc;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The name and description of a store group in one locale, as held in a row of the store group
 * localization table.
 */
public class StoreGroupI8 implements DataTransferObjectIfc
{
    private static final long serialVersionUID = 2206734459112348307L;

    /** store group identifier */
    private String groupID;
    /** locale of the row, in the form stored in the LCL column */
    private String lcl;
    /** store group name in this locale */
    private String groupName;
    /** store group description in this locale */
    private String description;

    /**
     * Gets the store group identifier
     *
     * @return store group identifier
     */
    public String getGroupID()
    {
        return groupID;
    }

    /**
     * Sets the store group identifier
     *
     * @param groupID store group identifier
     */
    public void setGroupID(String groupID)
    {
        this.groupID = groupID;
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
     * Gets the store group name
     *
     * @return store group name
     */
    public String getGroupName()
    {
        return groupName;
    }

    /**
     * Sets the store group name
     *
     * @param groupName store group name
     */
    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    /**
     * Gets the store group description
     *
     * @return store group description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets the store group description
     *
     * @param description store group description
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("groupID", groupID);
        builder.append("lcl", lcl);
        builder.append("groupName", groupName);
        builder.append("description", description);
        return builder.toString();
    }
}
