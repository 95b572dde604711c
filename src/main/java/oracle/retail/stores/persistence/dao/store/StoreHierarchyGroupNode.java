package oracle.retail.stores.persistence.dao.store;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * This class represents a store group node in the store hierarchy.
 */
public class StoreHierarchyGroupNode extends StoreGroup
{
    private static final long serialVersionUID = 4918150720846012235L;

    /** hierarchy */
    private int hierarchyId;
    /** level of the group in the hierarchy */
    private int level;
    /** node parent group id */
    private String parentGroupId;
    /** retail stores linked to this group */
    private Collection<RetailStore> retailStores = new ArrayList<RetailStore>();

    /**
     * @param locale locale to located object for
     */
    public StoreHierarchyGroupNode(Locale locale)
    {
        super(locale);
    }

    /**
     * Gets the hierarchy id
     *
     * @return hierarchy id
     */
    public int getHierarchyId()
    {
        return hierarchyId;
    }

    /**
     * Sets the hierarchy id
     *
     * @param hierarchyId hierarchy id
     */
    public void setHierarchyId(int hierarchyId)
    {
        this.hierarchyId = hierarchyId;
    }

    /**
     * Gets the level of the group in the hierarchy
     *
     * @return level
     */
    public int getLevel()
    {
        return level;
    }

    /**
     * Sets the level of the group in the hierarchy
     *
     * @param level level
     */
    public void setLevel(int level)
    {
        this.level = level;
    }

    /**
     * Gets the parent group id
     *
     * @return parent id
     */
    public String getParentGroupId()
    {
        return parentGroupId;
    }

    /**
     * Sets the parent group id
     *
     * @param parentGroupId parent group id
     */
    public void setParentGroupId(String parentGroupId)
    {
        this.parentGroupId = parentGroupId;
    }

    /**
     * Gets the retail stores linked to this group. The collection is the node's own, so stores
     * added to it belong to the node.
     *
     * @return retail stores
     */
    public Collection<RetailStore> getRetailStores()
    {
        return retailStores;
    }
}
