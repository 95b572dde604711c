/*
 * Carries one access point's id, role id, name, display name, application and resource ids and
 * enabled flag, along with the localized state inherited from LocalizedObject, as the object that
 * AccessPointFacadeIfc reads, persists, updates and removes. The fields are set through plain
 * setters after the no-argument constructor. Equality checks all seven fields and then the
 * superclass state. The hash code mixes only id and roleID, so objects that are equal always share
 * a hash code.
 */
package oracle.retail.stores.persistence.dao.security;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Access class for the Access Point object.
 */
public class AccessPoint extends LocalizedObject
{
    private static final long serialVersionUID = -629490477079488001L;
    /**
     * Together with roleID and applicationID, this id makes up the key that
     * AccessPointFacadeIfc.removeByPrimaryKey takes.
     */
    private int id;
    private int roleID;
    private String name;
    private String displayName;
    private int applicationID;
    private int resourceID;
    private boolean enabled;

    public AccessPoint()
    {
        super();
    }

    public void setID(int accessPointID)
    {
        id = accessPointID;
    }

    public void setRoleID(int roleID)
    {
        this.roleID = roleID;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public int getResourceID()
    {
        return resourceID;
    }

    public int getApplicationID()
    {
        return applicationID;
    }

    public void setResourceID(int resourceID)
    {
        this.resourceID = resourceID;
    }

    public void setApplicationID(int applicationID)
    {
        this.applicationID = applicationID;
    }

    public String getName()
    {
        return name;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public int getID()
    {
        return id;
    }

    public int getRoleID()
    {
        return roleID;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    @Override
    public String toString()
    {
        // The superclass string is appended as a final unnamed part, so the localized state is
        // printed after this object's own fields.
        return new ToStringBuilder(this)
                .append("id", getID())
                .append("roleID", getRoleID())
                .append("name", getName())
                .append("displayName", getDisplayName())
                .append("applicationID", getApplicationID())
                .append("resourceID", getResourceID())
                .append("enabled", isEnabled())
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
        // Comparing exact classes rather than using instanceof means a subclass instance is never
        // equal to a plain AccessPoint, which keeps equals symmetric.
        if ((obj == null) || (!getClass().equals(obj.getClass())))
        {
            return false;
        }

        // The cast cannot fail because the class check above has already matched.
        AccessPoint accessPoint = (AccessPoint) obj;

        // check shallow equality of this object
        boolean isEqual = new EqualsBuilder()
                .append(getID(), accessPoint.getID())
                .append(getRoleID(), accessPoint.getRoleID())
                .append(getName(), accessPoint.getName())
                .append(getDisplayName(), accessPoint.getDisplayName())
                .append(getApplicationID(), accessPoint.getApplicationID())
                .append(getResourceID(), accessPoint.getResourceID())
                .append(isEnabled(), accessPoint.isEnabled())
                .isEquals();

        // check deep equality
        isEqual = isEqual && super.equals(accessPoint);
        return isEqual;
    }

    @Override
    public int hashCode()
    {
        // Only id and roleID feed the hash, which is 29 * id + roleID; for id 3 and roleID 2 that
        // is 89. Access points that differ only in name, display name, ids or enabled flag collide
        // but stay unequal, which is allowed because equal objects still hash alike.
        int result = id;
        result = 29 * result + roleID;
        return result;
    }
}
