/*
 * Holds one application's numeric ID and display name on top of the locale state inherited from
 * LocalizedObject, as the application DAO fills it in for a single locale. Equality and hashing
 * are keyed so that instances can be used in hash-based collections.
 */
package oracle.retail.stores.persistence.dao.application;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Application extends LocalizedObject {

    private static final long serialVersionUID = -1193988662204101067L;

    private int applicationID;
    private String displayName;

    public String getDisplayName() { return displayName; }

    public int getApplicationID() { return applicationID; }

    public void setDisplayName(String name) { 
        this.displayName = name;
    }

    public void setApplicationID(int id) {
        this.applicationID = id;
    }
    
    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("applicationID", getApplicationID())
            .append("displayName", getDisplayName())
            .append(super.toString())
            .toString();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required rather than instanceof, so a subclass instance is never
        // equal to an Application. The ID and display name are compared first, then the inherited
        // state.
        if ((obj != null) && getClass().equals(obj.getClass())) {
            Application app = (Application) obj;
            return new EqualsBuilder()
                .append(getApplicationID(), app.getApplicationID())
                .append(getDisplayName(), app.getDisplayName())
                .isEquals() && super.equals(app);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes on the ID alone, which stays consistent with equals because equal objects always
        // share an ID.
        return applicationID;
    }
}
