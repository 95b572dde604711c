/*
 * Holds one discount rule read for a customer group: its ids, when-applied and status codes, scope
 * and method, amount and rate, the eligibility dates, and a name per locale. Every field except
 * the name starts null, or false for includedInBestDeal, and is set one by one through setters.
 * The name object exists from construction and has no setter, so it is filled in place through
 * getLocalizedName.
 */
package oracle.retail.stores.persistence.dao.customer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

import oracle.retail.stores.common.utility.LocalizedText;
import oracle.retail.stores.common.utility.LocalizedTextIfc;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A discount rule that a customer group is eligible for, with its name kept per locale and the
 * dates of the group's eligibility.
 */
public class CustomerDiscount implements Serializable {

    /**
     * Fixed serialization id; changing a field's type makes older serialized streams unreadable.
     */
    private static final long serialVersionUID = -3021740593314862217L;

    private String ruleID;
    private String storeID;
    private String appliedWhen;
    private String status;
    private String description;
    private String reasonCode;
    /**
     * A primitive, so an unset flag reads as false, not null.
     */
    private boolean includedInBestDeal;
    private String discountScope;
    private String discountMethod;
    /**
     * BigDecimal keeps the exact decimal value; compare with compareTo, since equals also compares
     * scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal discountAmount;
    private BigDecimal discountRate;
    /**
     * Calendars are stored and returned by reference, so changing a returned Calendar changes this
     * discount's dates.
     */
    private Calendar effectiveDate;
    private Calendar expirationDate;
    /**
     * Created here so the DAO can put a name per locale at once.
     */
    private LocalizedTextIfc localizedName = new LocalizedText();

    public String getRuleID() { return ruleID; }

    public void setRuleID(String ruleID) {
        this.ruleID = ruleID;
    }

    public String getStoreID() { return storeID; }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public String getAppliedWhen() { return appliedWhen; }

    public void setAppliedWhen(String appliedWhen) {
        this.appliedWhen = appliedWhen;
    }

    public String getStatus() { return status; }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() { return description; }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReasonCode() { return reasonCode; }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public boolean isIncludedInBestDeal() { return includedInBestDeal; }

    public void setIncludedInBestDeal(boolean includedInBestDeal) {
        this.includedInBestDeal = includedInBestDeal;
    }

    public String getDiscountScope() { return discountScope; }

    public void setDiscountScope(String discountScope) {
        this.discountScope = discountScope;
    }

    public String getDiscountMethod() { return discountMethod; }

    public void setDiscountMethod(String discountMethod) {
        this.discountMethod = discountMethod;
    }

    public BigDecimal getDiscountAmount() { return discountAmount; }

    /**
     * Stored as given, with no check of scale, sign or null.
     */
    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getDiscountRate() { return discountRate; }

    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }

    public Calendar getEffectiveDate() { return effectiveDate; }

    public void setEffectiveDate(Calendar effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Calendar getExpirationDate() { return expirationDate; }

    public void setExpirationDate(Calendar expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Returns the held object, not a copy; putText on it changes this discount's name.
     */
    public LocalizedTextIfc getLocalizedName() { return localizedName; }

    public String toString() {
        // Lists only the rule id, store id and names; the name prints as its locale-to-text map,
        // such as {en=Staff}, and a null id prints as <null>.
        return new ToStringBuilder(this)
            .append("rule ID", getRuleID())
            .append("store ID", getStoreID())
            .append("name", getLocalizedName())
            .toString();
    }
}
