/*
 * Carries one price derivation rule as a mutable bean built on AdvancedPricingRuleHeader: a data
 * access object or caller fills it through the setters, and nothing here checks or converts a
 * value, so codes and flags keep whatever String or int they are given. Limits and thresholds are
 * BigDecimal and stay null until set, while the int codes, counts and identifiers start at 0.
 * equals compares every field declared here and then asks the header's equals. hashCode mixes only
 * name and methodCode with the header's hash. toString lists most of these fields and then appends
 * the header's own text.
 */
package oracle.retail.stores.persistence.dao.pricingrule;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Holds the data of a price derivation rule.
 */
public class AdvancedPricingRule extends AdvancedPricingRuleHeader {

    /**
     * Version identifier that Java serialization writes with each instance and checks on reading.
     * Keeping it fixed means adding a field does not by itself make earlier serialized rules
     * unreadable, but a change that alters how the fields are read back needs a new value.
     */
    private static final long serialVersionUID = 8694456358185252156L;

    /**
     * The BigDecimal amounts in this class are null until set. equals compares them with
     * BigDecimal.equals, so their scale matters as well as their numeric value (see equals).
     */
    private BigDecimal targetLimitAmount;

    /**
     * listSortIndex is compared in equals but is not among the fields toString writes out.
     */
    private int listSortIndex;

    /**
     * Backs the overriding getName and setName. Neither calls the header's version, so a name set
     * through this class is held only in this field, which equals and hashCode read directly.
     */
    private String name;

    private String thresholdTypeCode;

    private String departmentLedgerStockModifer;

    private int methodCode;

    /**
     * The flags in this class are Strings, not booleans, and no value is interpreted here. equals
     * treats null and any text as different values, so two rules differ if one flag is null and
     * the other holds text.
     */
    private String dealDistributionFlag;

    private int scopeCode;

    private String advancedDealAppliedFlag;

    private String statusCode;

    /**
     * The int fields (eventID, methodCode, scopeCode and the rest) cannot be null. An unset one
     * reads as 0, and equals cannot tell that apart from an explicit 0.
     */
    private int eventID;

    private String allowRepeatingSourcesFlag;

    private BigDecimal sourceThresholdAmount;

    private BigDecimal sourceLimitAmount;

    private String description;

    /**
     * java.util.Date is mutable. The getter and setter pass the same object through without
     * copying it, so changing a Date after setting it, or one obtained from the getter, also
     * changes this rule and the result of equals.
     */
    private Date recordCreationTimestamp;

    private String transactionControlBreakCode;

    private int assignmentBasisCode;

    private Date recordLastModifiedTimestamp;

    private int discountTypeID;

    private String typeCode;

    /**
     * The setter stores applicationLimit as given, with no range check, so 0 and negative values
     * are kept as is.
     */
    private int applicationLimit;

    private int reasonCode;

    private String defaultEntryCode;

    private BigDecimal targetThresholdAmount;

    private String sourceComparisonBasis;

    private String targetComparisonBasis;

    private int sourceAnyQuantity;

    private int targetAnyQuantity;

    /**
     * pricingGroupID, like sourceComparisonBasis and targetComparisonBasis, takes part in equals
     * but is left out of toString.
     */
    private int pricingGroupID;

    private String sourceItemPriceCategory;

    private String targetItemPriceCategory;

    /**
     * @return the targetLimitAmount
     */
    public BigDecimal getTargetLimitAmount() {
        return targetLimitAmount;
    }

    /**
     * @param targetLimitAmount
     *            the targetLimitAmount to set
     */
    public void setTargetLimitAmount(BigDecimal targetLimitAmount) {
        this.targetLimitAmount = targetLimitAmount;
    }

    /**
     * @return the listSortIndex
     */
    public int getListSortIndex() {
        return listSortIndex;
    }

    /**
     * @param listSortIndex
     *            the listSortIndex to set
     */
    public void setListSortIndex(int listSortIndex) {
        this.listSortIndex = listSortIndex;
    }

    /**
     * @return the name
     */
    @Override
    public String getName() {
        // Returns this class's own field rather than delegating to the header.
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    @Override
    public void setName(String name) {
        // Writes only this class's field. Because hashCode reads name, changing it while the rule
        // is a key in a HashMap or HashSet leaves the rule stored under its old hash.
        this.name = name;
    }

    /**
     * @return the priceDerivationThresholdTypeCode
     */
    public String getThresholdTypeCode() {
        return thresholdTypeCode;
    }

    /**
     * @param priceDerivationThresholdTypeCode
     *            the priceDerivationThresholdTypeCode to set
     */
    public void setThresholdTypeCode(String priceDerivationThresholdTypeCode) {
        this.thresholdTypeCode = priceDerivationThresholdTypeCode;
    }

    /**
     * @return the departmentLedgerStockModifer
     */
    public String getDepartmentLedgerStockModifer() {
        return departmentLedgerStockModifer;
    }

    /**
     * @param departmentLedgerStockModifer
     *            the departmentLedgerStockModifer to set
     */
    public void setDepartmentLedgerStockModifer(String departmentLedgerStockModifer) {
        this.departmentLedgerStockModifer = departmentLedgerStockModifer;
    }

    /**
     * @return the methodCode
     */
    public int getMethodCode() {
        return methodCode;
    }

    /**
     * @param methodCode
     *            the methodCode to set
     */
    public void setMethodCode(int methodCode) {
        this.methodCode = methodCode;
    }

    /**
     * @return the dealDistributionFlag
     */
    public String getDealDistributionFlag() {
        return dealDistributionFlag;
    }

    /**
     * @param dealDistributionFlag
     *            the dealDistributionFlag to set
     */
    public void setDealDistributionFlag(String dealDistributionFlag) {
        this.dealDistributionFlag = dealDistributionFlag;
    }

    /**
     * @return the scopeCode
     */
    public int getScopeCode() {
        return scopeCode;
    }

    /**
     * @param scopeCode
     *            the scopeCode to set
     */
    public void setScopeCode(int scopeCode) {
        this.scopeCode = scopeCode;
    }

    /**
     * @return the advancedDealAppliedFlag
     */
    public String getAdvancedDealAppliedFlag() {
        return advancedDealAppliedFlag;
    }

    /**
     * @param advancedDealAppliedFlag
     *            the advancedDealAppliedFlag to set
     */
    public void setAdvancedDealAppliedFlag(String advancedDealAppliedFlag) {
        this.advancedDealAppliedFlag = advancedDealAppliedFlag;
    }

    /**
     * @return the statusCode
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     * @param statusCode
     *            the statusCode to set
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @return the eventID
     */
    public int getEventID() {
        return eventID;
    }

    /**
     * @param eventID
     *            the eventID to set
     */
    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    /**
     * @return the allowRepeatingSourcesFlag
     */
    public String getAllowRepeatingSourcesFlag() {
        return allowRepeatingSourcesFlag;
    }

    /**
     * @param allowRepeatingSourcesFlag
     *            the allowRepeatingSourcesFlag to set
     */
    public void setAllowRepeatingSourcesFlag(String allowRepeatingSourcesFlag) {
        this.allowRepeatingSourcesFlag = allowRepeatingSourcesFlag;
    }

    /**
     * @return the sourceThresholdAmount
     */
    public BigDecimal getSourceThresholdAmount() {
        return sourceThresholdAmount;
    }

    /**
     * @param sourceThresholdAmount
     *            the sourceThresholdAmount to set
     */
    public void setSourceThresholdAmount(BigDecimal sourceThresholdAmount) {
        this.sourceThresholdAmount = sourceThresholdAmount;
    }

    /**
     * @return the sourceLimitAmount
     */
    public BigDecimal getSourceLimitAmount() {
        return sourceLimitAmount;
    }

    /**
     * @param sourceLimitAmount
     *            the sourceLimitAmount to set
     */
    public void setSourceLimitAmount(BigDecimal sourceLimitAmount) {
        this.sourceLimitAmount = sourceLimitAmount;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the recordCreationTimestamp
     */
    public Date getRecordCreationTimestamp() {
        // Returns the stored Date object itself, not a copy.
        return recordCreationTimestamp;
    }

    /**
     * @param recordCreationTimestamp
     *            the recordCreationTimestamp to set
     */
    public void setRecordCreationTimestamp(Date recordCreationTimestamp) {
        // Keeps the caller's Date reference. Later changes to that object show up here.
        this.recordCreationTimestamp = recordCreationTimestamp;
    }

    /**
     * @return the transactionControlBreakCode
     */
    public String getTransactionControlBreakCode() {
        return transactionControlBreakCode;
    }

    /**
     * @param transactionControlBreakCode
     *            the transactionControlBreakCode to set
     */
    public void setTransactionControlBreakCode(String transactionControlBreakCode) {
        this.transactionControlBreakCode = transactionControlBreakCode;
    }

    /**
     * @return the assignmentBasisCode
     */
    public int getAssignmentBasisCode() {
        return assignmentBasisCode;
    }

    /**
     * @param assignmentBasisCode
     *            the assignmentBasisCode to set
     */
    public void setAssignmentBasisCode(int assignmentBasisCode) {
        this.assignmentBasisCode = assignmentBasisCode;
    }

    /**
     * @return the recordLastModifiedTimestamp
     */
    public Date getRecordLastModifiedTimestamp() {
        return recordLastModifiedTimestamp;
    }

    /**
     * @param recordLastModifiedTimestamp
     *            the recordLastModifiedTimestamp to set
     */
    public void setRecordLastModifiedTimestamp(Date recordLastModifiedTimestamp) {
        // Keeps the caller's Date reference, the same way as setRecordCreationTimestamp.
        this.recordLastModifiedTimestamp = recordLastModifiedTimestamp;
    }

    /**
     * @return the discountTypeID
     */
    public int getDiscountTypeID() {
        return discountTypeID;
    }

    /**
     * @param discountTypeID
     *            the discountTypeID to set
     */
    public void setDiscountTypeID(int discountTypeID) {
        this.discountTypeID = discountTypeID;
    }

    /**
     * @return the typeCode
     */
    public String getTypeCode() {
        return typeCode;
    }

    /**
     * @param typeCode
     *            the typeCode to set
     */
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * @return the applicationLimit
     */
    public int getApplicationLimit() {
        return applicationLimit;
    }

    /**
     * @param applicationLimit
     *            the applicationLimit to set
     */
    public void setApplicationLimit(int applicationLimit) {
        this.applicationLimit = applicationLimit;
    }

    /**
     * @return the reasonCode
     */
    public int getReasonCode() {
        return reasonCode;
    }

    /**
     * @param reasonCode
     *            the reasonCode to set
     */
    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     * @return the defaultEntryCode
     */
    public String getDefaultEntryCode() {
        return defaultEntryCode;
    }

    /**
     * @param defaultEntryCode
     *            the defaultEntryCode to set
     */
    public void setDefaultEntryCode(String defaultEntryCode) {
        this.defaultEntryCode = defaultEntryCode;
    }

    /**
     * @return the targetThresholdAmount
     */
    public BigDecimal getTargetThresholdAmount() {
        return targetThresholdAmount;
    }

    /**
     * @param targetThresholdAmount
     *            the targetThresholdAmount to set
     */
    public void setTargetThresholdAmount(BigDecimal targetThresholdAmount) {
        this.targetThresholdAmount = targetThresholdAmount;
    }

    /**
     * @return the sourceComparisonBasis
     */
    public String getSourceComparisonBasis() {
        return sourceComparisonBasis;
    }

    /**
     * @param sourceComparisonBasis
     *            the sourceComparisonBasis to set
     */
    public void setSourceComparisonBasis(String sourceComparisonBasis) {
        this.sourceComparisonBasis = sourceComparisonBasis;
    }

    /**
     * @return the targetComparisonBasis
     */
    public String getTargetComparisonBasis() {
        return targetComparisonBasis;
    }

    /**
     * @param targetComparisonBasis
     *            the targetComparisonBasis to set
     */
    public void setTargetComparisonBasis(String targetComparisonBasis) {
        this.targetComparisonBasis = targetComparisonBasis;
    }

    /**
     * @return the sourceAnyQuantity
     */
    public int getSourceAnyQuantity() {
        return sourceAnyQuantity;
    }

    /**
     * @param sourceAnyQuantity
     *            the sourceAnyQuantity to set
     */
    public void setSourceAnyQuantity(int sourceAnyQuantity) {
        this.sourceAnyQuantity = sourceAnyQuantity;
    }

    /**
     * @return the targetAnyQuantity
     */
    public int getTargetAnyQuantity() {
        return targetAnyQuantity;
    }

    /**
     * @param targetAnyQuantity
     *            the targetAnyQuantity to set
     */
    public void setTargetAnyQuantity(int targetAnyQuantity) {
        this.targetAnyQuantity = targetAnyQuantity;
    }

    /**
     * @return the pricingGroupID
     */
    public int getPricingGroupID() {
        return pricingGroupID;
    }

    /**
     * @param pricingGroupID
     *            the pricingGroupID to set
     */
    public void setPricingGroupID(int pricingGroupID) {
        this.pricingGroupID = pricingGroupID;
    }

    /**
     * @return the sourceItemPriceCategory
     */
    public String getSourceItemPriceCategory() {
        return sourceItemPriceCategory;
    }

    /**
     * @param sourceItemPriceCategory
     *            the sourceItemPriceCategory to set
     */
    public void setSourceItemPriceCategory(String sourceItemPriceCategory) {
        this.sourceItemPriceCategory = sourceItemPriceCategory;
    }

    /**
     * @return the targetItemPriceCategory
     */
    public String getTargetItemPriceCategory() {
        return targetItemPriceCategory;
    }

    /**
     * @param targetItemPriceCategory
     *            the targetItemPriceCategory to set
     */
    public void setTargetItemPriceCategory(String targetItemPriceCategory) {
        this.targetItemPriceCategory = targetItemPriceCategory;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // When obj is this same instance, the method returns true at once, without comparing any
        // fields or calling the header's equals.
        if (this == obj)
            return true;
        // Requires the exact same class rather than using instanceof, so an instance of a subclass
        // is never equal to a plain AdvancedPricingRule. Both directions of the comparison
        // therefore give the same answer. A null argument returns false.
        if (obj == null || !obj.getClass().equals(getClass()))
            return false;
        AdvancedPricingRule instance = (AdvancedPricingRule) obj;
        // Once one pair of values differs, EqualsBuilder skips every later append. Object values
        // are compared with equals, two nulls count as equal, and null against a value does not.
        // Example: targetLimitAmount 2.0 on one rule and 2.00 on the other makes the rules
        // unequal, because BigDecimal.equals also compares scale (1 versus 2).
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(this.targetLimitAmount, instance.targetLimitAmount);
        builder.append(this.listSortIndex, instance.listSortIndex);
        builder.append(this.name, instance.name);
        builder.append(this.thresholdTypeCode, instance.thresholdTypeCode);
        builder.append(this.departmentLedgerStockModifer, instance.departmentLedgerStockModifer);
        builder.append(this.methodCode, instance.methodCode);
        builder.append(this.dealDistributionFlag, instance.dealDistributionFlag);
        builder.append(this.scopeCode, instance.scopeCode);
        builder.append(this.advancedDealAppliedFlag, instance.advancedDealAppliedFlag);
        builder.append(this.statusCode, instance.statusCode);
        builder.append(this.eventID, instance.eventID);
        builder.append(this.allowRepeatingSourcesFlag, instance.allowRepeatingSourcesFlag);
        builder.append(this.sourceThresholdAmount, instance.sourceThresholdAmount);
        builder.append(this.sourceLimitAmount, instance.sourceLimitAmount);
        builder.append(this.description, instance.description);
        // The Date values are compared with Date.equals, which compares their millisecond time.
        // Two rules loaded with creation or modification times one millisecond apart are therefore
        // unequal.
        builder.append(this.recordCreationTimestamp, instance.recordCreationTimestamp);
        builder.append(this.transactionControlBreakCode, instance.transactionControlBreakCode);
        builder.append(this.assignmentBasisCode, instance.assignmentBasisCode);
        builder.append(this.recordLastModifiedTimestamp, instance.recordLastModifiedTimestamp);
        builder.append(this.discountTypeID, instance.discountTypeID);
        builder.append(this.typeCode, instance.typeCode);
        builder.append(this.applicationLimit, instance.applicationLimit);
        builder.append(this.reasonCode, instance.reasonCode);
        builder.append(this.defaultEntryCode, instance.defaultEntryCode);
        builder.append(this.targetThresholdAmount, instance.targetThresholdAmount);
        builder.append(this.pricingGroupID, instance.pricingGroupID);
        builder.append(this.sourceComparisonBasis, instance.sourceComparisonBasis);
        builder.append(this.targetComparisonBasis, instance.targetComparisonBasis);
        builder.append(this.sourceAnyQuantity, instance.sourceAnyQuantity);
        builder.append(this.targetAnyQuantity, instance.targetAnyQuantity);
        builder.append(this.sourceItemPriceCategory, instance.sourceItemPriceCategory);
        builder.append(this.targetItemPriceCategory, instance.targetItemPriceCategory);
        // Because of the short-circuit &&, the header's equals runs only when all 32 fields
        // declared here match. Equality therefore needs both this class's values and the header's
        // state to agree.
        return (builder.isEquals() && super.equals(instance));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Only name, methodCode and the header's hash feed the result, a subset of what equals
        // compares, so two rules that equals accepts always share the first two inputs.
        // HashCodeBuilder starts at 17 and multiplies by 37 on each append. A null name gives
        // 17*37=629, methodCode 2 gives 629*37+2=23275, and a header hash h gives
        // 23275*37+h=861175+h. Rules that differ only in other fields collide, which is allowed.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.name);
        builder.append(this.methodCode);
        builder.append(super.hashCode());
        return builder.toHashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // ToStringBuilder's default style produces ClassName@identityHash[field=value,...], with
        // fields in the order they are appended. name, listSortIndex, pricingGroupID and the two
        // comparison-basis fields are not appended here.
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("thresholdTypeCode", this.thresholdTypeCode);
        builder.append("departmentLedgerStockModifer", this.departmentLedgerStockModifer);
        builder.append("methodCode", this.methodCode);
        builder.append("dealDistributionFlag", this.dealDistributionFlag);
        builder.append("scopeCode", this.scopeCode);
        builder.append("advancedDealAppliedFlag", this.advancedDealAppliedFlag);
        builder.append("statusCode", this.statusCode);
        builder.append("eventID", eventID);
        builder.append("allowRepeatingSourcesFlag", allowRepeatingSourcesFlag);
        builder.append("targetThresholdAmount", targetThresholdAmount);
        builder.append("targetLimitAmount", targetLimitAmount);
        builder.append("sourceThresholdAmount", sourceThresholdAmount);
        builder.append("sourceLimitAmount", sourceLimitAmount);
        builder.append("sourceAnyQuantity", sourceAnyQuantity);
        builder.append("targetAnyQuantity", targetAnyQuantity);
        builder.append("sourceItemPriceCategory", sourceItemPriceCategory);
        builder.append("targetItemPriceCategory", targetItemPriceCategory);
        builder.append("description", description);
        builder.append("recordCreationTimestamp", recordCreationTimestamp);
        builder.append("transactionControlBreakCode", transactionControlBreakCode);
        builder.append("assignmentBasisCode", assignmentBasisCode);
        builder.append("recordLastModifiedTimestamp", recordLastModifiedTimestamp);
        builder.append("discountTypeID", discountTypeID);
        builder.append("typeCode", typeCode);
        builder.append("applicationLimit", applicationLimit);
        builder.append("reasonCode", reasonCode);
        builder.append("defaultEntryCode", defaultEntryCode);
        // append with no field name adds the header's whole toString text as one unnamed value, so
        // the header's output appears nested inside this object's brackets.
        builder.append(super.toString());
        return builder.toString();
    }
}
