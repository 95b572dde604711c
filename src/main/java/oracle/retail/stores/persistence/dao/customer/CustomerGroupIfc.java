/*
 * Read-only view of a customer group: its ID plus its name and description, in its own locale or a
 * given one.
 */
package oracle.retail.stores.persistence.dao.customer;

import java.io.Serializable;
import java.util.Locale;

public interface CustomerGroupIfc extends Serializable {
    public String getGroupID();

    public String getGroupName();

    public String getGroupName(Locale lcl);

    public String getGroupDescription();

    public String getGroupDescription(Locale lcl);
}
