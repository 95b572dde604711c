/*
 * Represents a customer group: an ID, a name and a description each held per locale in
 * LocalizedText, and a mutable list of discounts. The no-argument name and description getters
 * read the text for the group's own locale. The variants that take a locale first map the given
 * locale to its best match through LocaleMap. The DAO creates one group per ID, fills the
 * localized text one locale at a time and then appends discounts to the list returned by
 * getDiscounts.
 */
package oracle.retail.stores.persistence.dao.customer;

import java.util.ArrayList;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.common.utility.LocalizedText;
import oracle.retail.stores.common.utility.LocalizedTextIfc;
import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class CustomerGroup extends LocalizedObject implements CustomerGroupIfc {

    private static final long serialVersionUID = 1L;

    private String groupID;
    private LocalizedTextIfc localizedGroupName  = new LocalizedText();
    private LocalizedTextIfc localizedGroupDescription  = new LocalizedText();
    private ArrayList<CustomerDiscount> discounts = new ArrayList<CustomerDiscount>();

    public CustomerGroup(String groupID, Locale lcl) {
        setGroupID(groupID);
        setLocale(lcl);
    }

    public String getGroupName() {
        return getGroupName(getLocale());
    }

    public String getGroupName(Locale locale) {
        return localizedGroupName.getText(LocaleMap.getBestMatch(null, locale));
    }

    public LocalizedTextIfc getLocalizedGroupName() { return localizedGroupName; }

    public String getGroupID() { return groupID; }

    public void setGroupID(String string) {
        this.groupID = string;
    }

    public String getGroupDescription() {
        return getGroupDescription(getLocale());
    }

    public String getGroupDescription(Locale locale) {
        return localizedGroupDescription.getText(LocaleMap.getBestMatch(null, locale));
    }

    public LocalizedTextIfc getLocalizedGroupDescription() { return localizedGroupDescription; }

    /**
     * Compares the ID plus the name and description in each object's own locale only; text in
     * other locales and the discount list are ignored.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj != null) && getClass().equals(obj.getClass())) {
            CustomerGroup dto = (CustomerGroup)obj;
            return new EqualsBuilder()
                .append(getGroupID(), dto.getGroupID())
                .append(getGroupName(), dto.getGroupName())
                .append(getGroupDescription(), dto.getGroupDescription())
                .isEquals();
        }
        return false;
    }

    /**
     * Leaves out the name and the discounts.
     */
    public String toString() {
        return new ToStringBuilder(this)
            .append("group ID", getGroupID())
            .append("group description", getGroupDescription())
            .toString();
    }

    /**
     * Returns the live list, so additions made by callers, such as the DAO's addAll, change this
     * group.
     */
    public ArrayList<CustomerDiscount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(ArrayList<CustomerDiscount> discounts) {
        this.discounts = discounts;
    }
}
