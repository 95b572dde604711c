/*
 * Holds a resource's id, its owning application id and its description, along with the localized
 * state inherited from LocalizedObject, and is returned by the ResourceFacadeIfc lookups. Equality
 * checks these three fields and then the superclass state. The hash uses only the two ids, so
 * objects that are equal always produce the same hash.
 */
package oracle.retail.stores.persistence.dao.security;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * This object is used in passing Resource objects between the persistence layer and
 * the business logic.
 */
public class Resource extends LocalizedObject
{

    /**
     * The serial identifier for this class.
     */
    private static final long serialVersionUID = 4542507967642403571L;
    /**
     * ResourceFacadeIfc.getByResourceId looks resources up by this id, and getByApplicationId
     * looks them up by applicationID.
     */
    private int resourceID;
    private int applicationID;
    private String description;

    public Resource()
    {
        super();
    }

    public String getDescription()
    {
        return description;
    }

    public int getResourceID()
    {
        return resourceID;
    }

    public int getApplicationID()
    {
        return applicationID;
    }

    public void setDescription(String desc)
    {
        description = desc;
    }

    public void setResourceID(int id)
    {
        resourceID = id;
    }

    public void setApplicationID(int id)
    {
        applicationID = id;
    }

    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
                .append("resourceID", getResourceID())
                .append("applicationID", getApplicationID())
                .append("description", getDescription())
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
        // The exact-class test keeps equals symmetric between this class and any subclass.
        if ((obj == null) || (!getClass().equals(obj.getClass())))
        {
            return false;
        }
        Resource res = (Resource) obj;
        boolean isEqual = new EqualsBuilder()
                .append(getResourceID(), res.getResourceID())
                .append(getApplicationID(), res.getApplicationID())
                .append(getDescription(), res.getDescription())
                .isEquals();

        // check deep equality
        isEqual = isEqual && super.equals(res);
        return isEqual;
    }

    @Override
    public int hashCode()
    {
        // The hash is 29 * resourceID + applicationID; for resourceID 5 and applicationID 1 that
        // is 146. Two resources that differ only in description or localized state collide yet
        // compare unequal.
        int result = getResourceID();
        result = 29 * result + getApplicationID();
        return result;
    }

}
