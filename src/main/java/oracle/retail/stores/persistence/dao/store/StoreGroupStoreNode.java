package oracle.retail.stores.persistence.dao.store;

import java.util.Locale;

/**
 * This class represents a store placed in a store group, with the group's type and name.
 */
public class StoreGroupStoreNode extends StoreHierarchyStoreNode
{
    private static final long serialVersionUID = 3356619088402877124L;

    /** parent group type */
    private String groupType;
    /** parent group name */
    private String groupName;

    /**
     * @param locale locale to located object for
     */
    public StoreGroupStoreNode(Locale locale)
    {
        super(locale);
    }

    /**
     * Gets the parent group type
     *
     * @return group type
     */
    public String getGroupType()
    {
        return groupType;
    }

    /**
     * Sets the parent group type
     *
     * @param groupType group type
     */
    public void setGroupType(String groupType)
    {
        this.groupType = groupType;
    }

    /**
     * Gets the parent group name
     *
     * @return group name
     */
    public String getGroupName()
    {
        return groupName;
    }

    /**
     * Sets the parent group name
     *
     * @param groupName group name
     */
    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }
}
