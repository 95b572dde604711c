package oracle.retail.stores.persistence.dao.store;

import java.util.Locale;

/**
 * This class represents a store node in the store hierarchy.
 */
public class StoreHierarchyStoreNode extends RetailStore
{
    private static final long serialVersionUID = -5044731990742347472L;
    
    /** hierarchy */
    private int hierarchyId;
    /** node parent group id */
    private String parentGroupId;

    /**
     * @param locale locale to located object for
     */
    public StoreHierarchyStoreNode(Locale locale)
    {
        // Only the locale is set here. hierarchyId stays 0 and parentGroupId stays null until set.
        // equals and hashCode are inherited, so nodes differing only in these two fields compare
        // equal.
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
}
