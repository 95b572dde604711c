/*
 * Carries one price derivation rule type as a mutable bean built on LocalizedObject. It holds a
 * store ID, a numeric type ID, discount type and method codes, a scope code, a threshold type
 * code, a sources-are-targets flag, two timestamps and a localized display name. Setters store
 * values as passed, with no checks or copies. equals compares the identifying and descriptive
 * fields and then the parent's equals. hashCode uses only storeID and id, which equal objects
 * always share, so equal objects always hash alike.
 */
package oracle.retail.stores.persistence.dao.pricingrule;

import java.util.Date;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Holds the data of a price derivation rule type.
 */
public class AdvancedPricingRuleType extends LocalizedObject 
{

    /**
     * store identifier.
     */
    private String storeID;

    /**
     * rule type identifier.
     */
    private int id;

    /**
     * timestamp that indicates when the record was last modified.
     */
    private Date recordLastModifiedTimestamp;

    /**
     * discount type.
     */
    private int discountTypeID;

    /**
     * discount method code.
     */
    private int discountMethodCode;

    /**
     * name of the price derivation rule type.
     */
    private String name;

    /**
     * localized display name of the rule.
     */
    private String displayName;

    /**
     * Scope code
     */
    private int scopeCode;

    /**
     * sources flag
     */
    private boolean sourcesAreTargetsFlag;

    /**
     * timestamp that indicates when the record was created.
     */
    private Date recordCreationTimestamp;

    /**
     * indicates the type of pricing threshold used by this rule
     */
    private String thresholdTypeCode;

    /**
     * @return storeID
     */
    public String getStoreID()
    {
        // Together with getID, this value identifies the type: hashCode is built from these two
        // alone.
        return storeID;
    }

    /**
     * @param storeID
     */
    public void setStoreID(String storeID)
    {
        this.storeID = storeID;
    }

    /**
     * @return id
     */
    public int getID()
    {
        return id;
    }

    /**
     * @param id
     */
    public void setID(int id)
    {
        this.id = id;
    }

    /**
     * @return the recordLastModifiedTimestamp
     */
    public Date getRecordLastModifiedTimestamp()
    {
        // Returns the stored Date itself, so changing it changes this object. The timestamps are
        // not part of equals or hashCode.
        return recordLastModifiedTimestamp;
    }

    /**
     * @param recordLastModifiedTimestamp
     */
    public void setRecordLastModifiedTimestamp(Date recordLastModifiedTimestamp)
    {
        // Keeps the caller's Date reference without copying it.
        this.recordLastModifiedTimestamp = recordLastModifiedTimestamp;
    }

    /**
     * @return the discountTypeID
     */
    public int getDiscountTypeID()
    {
        return discountTypeID;
    }

    /**
     * @param discountTypeID
     */
    public void setDiscountTypeID(int discountTypeID)
    {
        this.discountTypeID = discountTypeID;
    }

    /**
     * @return the priceDerivationDiscountMethodCode
     */
    public int getDiscountMethodCode()
    {
        return discountMethodCode;
    }

    /**
     * @param priceDerivationDiscountMethodCode
     */
    public void setDiscountMethodCode(int priceDerivationDiscountMethodCode)
    {
        // toString writes this value under the label methodCode, not under the field's own name.
        this.discountMethodCode = priceDerivationDiscountMethodCode;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param priceDerivationRuleTypeName
     */
    public void setName(String priceDerivationRuleTypeName)
    {
        this.name = priceDerivationRuleTypeName;
    }

    /**
     * @return scopeCode
     */
    public int getScopeCode()
    {
        return scopeCode;
    }

    /**
     * @param scopeCode
     */
    public void setScopeCode(int scopeCode)
    {
        this.scopeCode = scopeCode;
    }

    /**
     * @return the sourcesAreTargetsFlag
     */
    public boolean getSourcesAreTargetsFlag()
    {
        // Reads false until setSourcesAreTargetsFlag is called, since the field is a primitive
        // boolean.
        return sourcesAreTargetsFlag;
    }

    /**
     * @param sourcesAreTargetsFlag
     */
    public void setSourcesAreTargetsFlag(boolean sourcesAreTargetsFlag)
    {
        this.sourcesAreTargetsFlag = sourcesAreTargetsFlag;
    }

    /**
     * @return the recordCreationTimestamp
     */
    public Date getRecordCreationTimestamp()
    {
        return recordCreationTimestamp;
    }

    /**
     * @param recordCreationTimestamp
     */
    public void setRecordCreationTimestamp(Date recordCreationTimestamp)
    {
        this.recordCreationTimestamp = recordCreationTimestamp;
    }

    /**
     * @return the priceDerivationThresholdTypeCode
     */
    public String getThresholdTypeCode()
    {
        return thresholdTypeCode;
    }

    /**
     * @param priceDerivationThresholdTypeCode
     */
    public void setThresholdTypeCode(String priceDerivationThresholdTypeCode)
    {
        // toString writes this value under the label priceDerivationThresholdTypeCode.
        this.thresholdTypeCode = priceDerivationThresholdTypeCode;
    }

    /**
     * displayName
     * 
     * @return displayName
     */
    public String getDisplayName()
    {
        return displayName;
    }

    /**
     * Setter for displayName
     * 
     * @param localizedName
     */
    public void setDisplayName(String localizedName)
    {
        // The localized displayName is set separately from name, and equals compares both. Two
        // types with the same name but different display text are therefore unequal.
        this.displayName = localizedName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // An exact class match means a subclass instance never equals a plain
        // AdvancedPricingRuleType. A null argument returns false.
        if (obj == null || !obj.getClass().equals(getClass()))
            return false;
        AdvancedPricingRuleType instance = (AdvancedPricingRuleType) obj;
        // Both timestamps are left out, so two copies of the same type whose creation or
        // modification times differ still compare equal when every other listed value matches.
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(this.storeID, instance.storeID);
        builder.append(this.id, instance.id);
        builder.append(this.sourcesAreTargetsFlag, instance.sourcesAreTargetsFlag);
        builder.append(this.discountMethodCode, instance.discountMethodCode);
        builder.append(this.discountTypeID, instance.discountTypeID);
        builder.append(this.name, instance.name);
        builder.append(this.scopeCode, instance.scopeCode);
        builder.append(this.thresholdTypeCode, instance.thresholdTypeCode);
        builder.append(this.displayName, instance.displayName);
        // The short-circuit && means the parent's equals runs only after all nine fields listed
        // here match.
        return (builder.isEquals() && super.equals(instance));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // Using only storeID and id keeps the hash consistent with equals, because equal objects
        // must share both values. With HashCodeBuilder's start of 17 and multiplier of 37, a null
        // storeID gives 17*37=629 and id 5 then gives 629*37+5=23278. Changing either value while
        // the object is a key in a hashed collection strands it under its old hash.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(this.storeID);
        builder.append(this.id);
        return builder.toHashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // ToStringBuilder's default style gives ClassName@identityHash[label=value,...], with
        // values in the order they are appended.
        ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("storeID", storeID);
        builder.append("id", id);
        builder.append("recordLastModifiedTimestamp", recordLastModifiedTimestamp);
        builder.append("discountTypeID", discountTypeID);
        builder.append("methodCode", discountMethodCode);
        builder.append("name", name);
        builder.append("scopeCode", scopeCode);
        builder.append("sourcesAreTargetsFlag", sourcesAreTargetsFlag);
        builder.append("recordCreationTimestamp", recordCreationTimestamp);
        builder.append("priceDerivationThresholdTypeCode", thresholdTypeCode);
        builder.append("displayName", displayName);
        // The parent's toString text is appended as one unnamed value at the end.
        builder.append(super.toString());
        return builder.toString();
    }
}
