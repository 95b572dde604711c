package oracle.retail.stores.persistence.dao.merchandisehierarchy;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * This class represents the Merchandise Hierarchy. 
 *
 */
public class MerchandiseHierarchyNode extends LocalizedObject implements Comparable
{
    
    /**
     * Keep this value fixed so serialized nodes stay readable across builds of this class.
     */
    private static final long serialVersionUID = -3066067548422669075L;

    private int functionID;
    
    /**
     * groupID is a unique identifier for a Hierarchy Group.
     */
    private String groupID;
    
    /** 
     * parentID is a unique identifier for a Hierarchy Group's parent.
     * This identifier relates the hierarchy group to its parent group.
     */
    private String parentID;
    
    /**
     * name is the user-friendly name of a Hierarchy Group.
     */
    private String name;
    
    private String pathName;
    
    /** 
     * children is a collection of MerchandiseHierarchyNodes 
     * which are "children" of this object.
     */
    private Set<MerchandiseHierarchyNode>children 	= new TreeSet<MerchandiseHierarchyNode>();
    
    /**
     * Like children, this set is ordered by compareTo, so two nodes with the same function ID and
     * group ID count as one entry.
     */
    private Set<MerchandiseHierarchyNode> ancestor = new TreeSet<MerchandiseHierarchyNode>();

    private Set<String> parentIds = new HashSet<String>();
    
    /**
     * A Hierarchy Group is always constructed with the specified function,
     * id, parent id and name fields. By default, it has no children. An empty
     * set of children will indicate that a Hierarchy Group is a leaf node
     * (e.g. is a product).
     * 
     * @param functionID the hierarchy function of this group
     * @param groupID a unique identifier for this group
     * @param parentID identifies this group's parent group
     * @param name the user-friendly representation of this group 
     * @param lcl
     */
    public MerchandiseHierarchyNode(int functionID, String groupID, String parentID, String name, Locale lcl)
    {    
        this.functionID      = functionID;
        this.groupID         = groupID;
        this.parentID        = parentID;
        this.name            = name;
        this.setLocale(lcl);
    }

    /**
     * Same as the other constructor, but uses the locale that LocaleMap holds under
     * "locale_Default".
     */
    public MerchandiseHierarchyNode(int functionID, String groupID, String parentID, String name)
    {    
        this.functionID      = functionID;
        this.groupID         = groupID;
        this.parentID        = parentID;
        this.name            = name;
        this.setLocale(LocaleMap.getLocale("locale_Default"));
    }

    /**
     * Returns a Set of this group's child MerchandiseHierarchyNodes
     * 
     * @return Set of MerchandiseHierarchyNode objects.
     */
    public Set<MerchandiseHierarchyNode> getChildren()
    {
        // Returns the live set rather than a copy, so callers that add or remove entries change
        // this node's children.
        return this.children;
    }
    
    /**
     * Returns the Hierarchy Group's Group Identifier
     * 
     * @return groupID
     */
    public String getGroupID()
    {
        return this.groupID;
    }
    
    /**
     * Returns user-friendly name of the group.
     * 
     * @return String representation of this group
     */
    public String getName()
    {
        return this.name;
    }
    
    public String getPathName() {
		return pathName;
	}

	public void setPathName(String pathName) {
		this.pathName = pathName;
	}

    /**
     * Searches this node and then its descendants depth-first, and returns the first node whose
     * group ID matches, or null if none does. This node's groupID must not be null.
     */
    public MerchandiseHierarchyNode getGroup(String groupID)
    {
        // Return if this is the group
        if (this.groupID.equals(groupID))
        {
            return this;
        }

        // Not this group, check possible children of this group
        Iterator iterator = children.iterator();
        MerchandiseHierarchyNode group = null;
        // The search stops as soon as one child subtree yields a match.
        while (iterator.hasNext() && group == null )
        {
            MerchandiseHierarchyNode currentGroup = (MerchandiseHierarchyNode)iterator.next();
            group = currentGroup.getGroup(groupID);
        }

        return group;
    }
    

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(Object obj)
    {
        // Orders nodes by function ID first and group ID second; name, parent and locale are
        // ignored. A TreeSet therefore keeps only one of two nodes that share function ID and
        // group ID. For example, (1,"B") sorts before (2,"A").
        int result = 0;
        MerchandiseHierarchyNode g = (MerchandiseHierarchyNode)obj;
        if (this.getFunctionID() == g.getFunctionID())
        {
            result = this.getGroupID().compareTo(g.getGroupID());
        }
        else
        {
            result = new Integer(this.getFunctionID()).compareTo(new Integer(g.getFunctionID())); 
        }
        return(result);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
			return true;
		}
        if ((obj == null) || (this.getClass() != obj.getClass()))
        { 
            return false;
        }
       
        MerchandiseHierarchyNode group = (MerchandiseHierarchyNode)obj;
        // The sizes must match before the index loop runs, so thatChildren[i] is always in range.
        if(this.children.size() != group.children.size()) 
        {
			return false;
		}
        
        EqualsBuilder builder = new EqualsBuilder();
        
        builder.append(functionID, group.getFunctionID());
        builder.append(groupID, group.getGroupID());
        builder.append(parentID, group.getParentID());
        builder.append(name, group.getName());
        
        // Both arrays follow TreeSet order, so children are compared pairwise in sorted order.
        Object[] thisChildren = children.toArray();
        Object[] thatChildren = group.children.toArray();
        for(int i = 0 ; i < children.size(); i++) 
        {
        	builder.append(thisChildren[i], thatChildren[i]);
        }
        
        // The inherited state must match as well.
        return builder.isEquals() && super.equals(group);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Create instance of ToStringBuilder
        ToStringBuilder stringResult = new ToStringBuilder(this);
        
        stringResult.append("functionID",functionID);
        stringResult.append("groupID",groupID);
        stringResult.append("parentID",parentID);
        stringResult.append("name",name);
        stringResult.append("children",this.children);
        stringResult.append(super.toString());
        
        return stringResult.toString();
    }
    
    public int hashCode()
    {
        // Uses only fields that equals also compares, so nodes that are equal always get equal
        // hash codes.
        HashCodeBuilder code = new HashCodeBuilder();
        
        code.append(functionID);
        code.append(groupID);
        code.append(super.hashCode());
        return code.toHashCode();
    }
    
	/**
	 * @param parentID The parentID to set.
	 */
	public void setParentID(String parentID)
	{
		this.parentID = parentID;
	}
	/**
	 * @return Returns the parentID.
	 */
	public String getParentID()
	{
		return parentID;
	}

	/**
	 * @return Returns the functionID.
	 */
	public int getFunctionID()
	{
		return functionID;
	}
	/**
	 * @param functionID The functionID to set.
	 */
	public void setFunctionID(int functionID)
	{
		// If a node already sits in a children or ancestor set, changing its function ID moves its
		// sort position and can hide it from that set's lookups.
		this.functionID = functionID;
	}

	public Set<MerchandiseHierarchyNode> getAncestor() {
		return ancestor;
	}

	public void setAncestor(Set<MerchandiseHierarchyNode> ancestor) {
		this.ancestor = ancestor;
	}

	public Set<String> getParentIds() {
		return parentIds;
	}

	public void setParentIds(Set<String> parentIds) {
		this.parentIds = parentIds;
	}
}
