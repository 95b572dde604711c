/*
 * Holds one price derivation rule header as a data object: the rule's numeric id, its store, its
 * name, its effective and expiration dates and a status string. It overrides equals and hashCode,
 * so headers can serve as keys in hash-based collections. Two headers are equal only when they are
 * of exactly the same class, match on every own field and are also equal by the superclass's
 * equals.
 */
package oracle.retail.stores.persistence.dao.pricingrule;

import java.util.Date;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The header of a price derivation rule, as a search lists it: its id and store, name, dates and
 * status.
 */
public class AdvancedPricingRuleHeader extends LocalizedObject {

    private static final long serialVersionUID = -4153626730853904163L;

    /**
     * A primitive int, so it reads 0 until set.
     */
    private int ID;

    private String storeID;

    private String name;

    private Date effectiveDate;

    private Date expirationDate;

    /**
     * The status as stored with the rule, for example "Active" or "Expired", the names of
     * {@link AdvancedPricingRuleStatus}.
     */
    private String status;

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public String getStoreID() {
        return storeID;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Compares exact runtime classes instead of using instanceof, so a subclass instance is
        // never equal to a plain header, and the relation stays symmetric.
        if (obj == null || !obj.getClass().equals(getClass()))
            return false;
        AdvancedPricingRuleHeader instance = (AdvancedPricingRuleHeader) obj;
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(this.ID, instance.ID);
        builder.append(this.storeID, instance.storeID);
        builder.append(this.name, instance.name);
        builder.append(this.effectiveDate, instance.effectiveDate);
        builder.append(this.expirationDate, instance.expirationDate);
        builder.append(this.status, instance.status);
        // Both the six own fields and the inherited state must match; a header with the same
        // fields in a different locale is unequal when the superclass's equals compares locale.
        return (builder.isEquals() && super.equals(instance));
    }

    /**
     * Hashes the id and store, which equals also requires to match.
     */
    @Override
    public int hashCode() {
        // Hashes only the id and store, which equals also requires to match, so equal headers
        // always hash alike; for example, two headers with id 5 and store "S1" but different names
        // hash the same yet are unequal.
        return new HashCodeBuilder().append(this.ID).append(this.storeID).toHashCode();
    }

    @Override
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("ID", this.ID);
        builder.append("storeID", this.storeID);
        builder.append("name", this.name);
        builder.append("effectiveDate", this.effectiveDate);
        builder.append("expirationDate", this.expirationDate);
        builder.append("status", this.status);
        // Appended unnamed after the six fields, so the inherited state appears last.
        builder.append(super.toString());
        return builder.toString();
    }
}
