/*
 * Holds one tax group as a localized value object: a numeric ID, a name and description in one
 * locale, a receipt print code, and creation and last-modified timestamps. The constructors set
 * every value through the setters, and no value is validated. Equality depends on ID, name,
 * description and print code only, so two reads of a group whose timestamps differ still compare
 * equal.
 */
package oracle.retail.stores.persistence.dao.tax;

import java.util.Date;
import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Domain for the CO_GP_TX_ITM and CO_GP_TX_ITM_I8 tables
 *
 */
public class TaxGroup extends LocalizedObject
{

	/** serialVersionUID */
    static final long serialVersionUID = 1343002520412331280L;

    private int taxGroupID;
    private String taxGroupName;
    private String taxGroupDescription;
    private Date recordCreationTimestamp;
    private int receiptPrintCode;
    private Date recordLastModifiedTimestamp;

    /**
     * Builds a placeholder group with an empty name and description, print code 0, and both
     * timestamps set to the moment of construction. The DAO then overwrites these values from a
     * result row.
     */
    public TaxGroup(int id, Locale lcl) {
    	this(id, "", "", 0, new Date(), new Date(), lcl);
    }

    /**
     * Assigns every value through its setter rather than directly, so a setter overridden in a
     * subclass also runs during construction. The parameter recieptPrintCode fills
     * receiptPrintCode.
     */
    public TaxGroup(int id, String taxGroupName, String taxGroupDescription, int recieptPrintCode,
    		Date creationTimeStamp, Date modifiedTimeStamp, Locale locale)
    {
        setTaxGroupID(id);
        setTaxGroupName(taxGroupName);
        setTaxGroupDescription(taxGroupDescription);
        setReceiptPrintCode(recieptPrintCode);
        setRecordCreationTimestamp(creationTimeStamp);
        setRecordLastModifiedTimestamp(modifiedTimeStamp);
        setLocale(locale);
    }

    public int getTaxGroupID()
    {
        return taxGroupID;
    }

    public void setTaxGroupID(int taxGroupID)
    {
        this.taxGroupID = taxGroupID;
    }


    public String getTaxGroupName()
    {
        return taxGroupName;
    }

    public void setTaxGroupName(String taxGroupName)
    {
        this.taxGroupName = taxGroupName;
    }

    public String getTaxGroupDescription()
    {
        return taxGroupDescription;
    }

    public void setTaxGroupDescription(String taxGroupDescription)
    {
        this.taxGroupDescription = taxGroupDescription;
    }

    public Date getRecordCreationTimestamp()
    {
        return recordCreationTimestamp;
    }

    public void setRecordCreationTimestamp(Date recordCreationTimestamp)
    {
        this.recordCreationTimestamp = recordCreationTimestamp;
    }

    public int getReceiptPrintCode()
    {
        return receiptPrintCode;
    }

    public void setReceiptPrintCode(int receiptPrintCode)
    {
        this.receiptPrintCode = receiptPrintCode;
    }

    public Date getRecordLastModifiedTimestamp()
    {
        return recordLastModifiedTimestamp;
    }

    public void setRecordLastModifiedTimestamp(Date recordLastModifiedTimestamp)
    {
        this.recordLastModifiedTimestamp = recordLastModifiedTimestamp;
    }

    @Override
    public boolean equals(Object obj) {
    	super.equals(obj);

        if (this == obj) {
            return true;
        }
        // Requires the exact same class rather than using instanceof, so a subclass instance never
        // equals a plain TaxGroup even when all fields match.
        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }

        TaxGroup taxGroup = (TaxGroup) obj;

        EqualsBuilder builder = new EqualsBuilder();

        // Timestamps are not compared; for example, two reads of group 5 with the same name,
        // description and print code are equal even if one row was modified later.
        builder.append(taxGroupID, taxGroup.getTaxGroupID());
        builder.append(taxGroupName, taxGroup.getTaxGroupName());
        builder.append(taxGroupDescription, taxGroup.getTaxGroupDescription());
        builder.append(receiptPrintCode, taxGroup.getReceiptPrintCode());

        return builder.isEquals();
    }

    @Override
	public String toString() {
		super.toString();

        // Name and description are not printed; the output shows only the ID, the print code and
        // both timestamps.
        ToStringBuilder builder = new ToStringBuilder(this);

        builder.append("taxGroupID", taxGroupID);
        builder.append("recordCreationTimestamp", recordCreationTimestamp);
        builder.append("receiptPrintCode", receiptPrintCode);
        builder.append("recordLastModifiedTimestamp", recordLastModifiedTimestamp);

        return builder.toString();
    }

}
