/*
 * Holds one security role as a data object: a numeric id, the id of its parent role, and a name.
 * The locale state comes from LocalizedObject. Two roles are equal only when they are of exactly
 * the same class, match on id, parent id and name, and are equal by the superclass's equals. The
 * hash uses only the two ids, so it stays consistent with equals.
 */
package oracle.retail.stores.persistence.dao.security;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * This object is used in passing Role objects between the persistence layer and
 * the business logic.
 */
public class Role extends LocalizedObject
{
    /**
     * The serial identifier for this class.
     */
    private static final long serialVersionUID = -3409821577630124461L;
    private int id;
    /**
     * Refers to another role by its id; with a primitive int it reads 0 until set.
     */
    private int parentID;
    private String name;

    public Role()
    {
        super();
    }

    public int getID()
    {
        return id;
    }

    public int getParentID()
    {
        return parentID;
    }

    public String getName()
    {
        return name;
    }

    public void setID(int roleID)
    {
        id = roleID;
    }

    public void setParentID(int parentID)
    {
        this.parentID = parentID;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
                .append("id", getID())
                .append("parentID", getParentID())
                .append("name", getName())
                .append(super.toString())
                .toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Compares exact runtime classes, so a subclass of Role never equals a plain Role.
        if ((obj == null) || (!getClass().equals(obj.getClass())))
        {
            return false;
        }
        Role role = (Role) obj;
        boolean isEqual = new EqualsBuilder()
                .append(getID(), role.getID())
                .append(getParentID(), role.getParentID())
                .append(getName(), role.getName())
                .isEquals();

        // check deep equality
        isEqual = isEqual && super.equals(role);
        // True only when the own fields match and the superclass's equals also holds for the
        // inherited state.
        return isEqual;
    }

    @Override
    public int hashCode()
    {
        // Combines id and parentID with the multiplier 29; for example, id 3 and parent 1 give 29
        // * 3 + 1 = 88. The name is left out, which still keeps equal roles hashing alike.
        int result = id;
        result = 29 * result + parentID;
        return result;
    }
}
