package oracle.retail.stores.persistence.dao.reasoncode;

import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * One entry of a code list for one store in one locale. The locale is held by LocalizedObject.
 */
public class ReasonCode extends LocalizedObject {

	private static final long serialVersionUID = -7273490846472368224L;

	private String storeId;
	private String codeListDescription;
	private String codeListGroup;
	private String codeEntryDescription;
	/**
	 * Flags are kept as the strings read from the database and are never parsed here.
	 */
	private String defaultEntryFlag;
	private String numericCodesFlag;
	private String entryCode;
	/**
	 * Being a primitive, the sort index is 0 when no value is supplied.
	 */
	private int entrySortIndex;
	private String entryEnabledFlag;

	/**
	 * Constructor
	 * @param storeId
	 * @param codeListDescription
	 * @param codeListGroup
	 * @param codeEntryDescription
	 * @param defaultEntryFlag
	 * @param numericCodesFlag
	 * @param entryCode
	 * @param entrySortIndex
	 * @param entryEnabledFlag
	 * @param lcl
	 */
	public ReasonCode(String storeId, String codeListDescription, String codeListGroup, String codeEntryDescription,
			String defaultEntryFlag, String numericCodesFlag, String entryCode, int entrySortIndex,
			String entryEnabledFlag, Locale lcl) {
		// Fields are filled through the public setters, so a subclass overriding a setter runs
		// that override during construction. The locale is set last, through the inherited setter.
		super();
		this.setStoreId(storeId);
		this.setCodeListDescription(codeListDescription);
		this.setCodeListGroup(codeListGroup);
		this.setCodeEntryDescription(codeEntryDescription);
		this.setDefaultEntryFlag(defaultEntryFlag);
		this.setNumericCodesFlag(numericCodesFlag);
		this.setEntryCode(entryCode);
		this.setEntrySortIndex(entrySortIndex);
		this.setEntryEnabledFlag(entryEnabledFlag);
		this.setLocale(lcl);
	}

	/**
	 * @return the storeId
	 */
	public String getStoreId() {
		return storeId;
	}

	/**
	 * @param storeId
	 *            the storeId to set
	 */
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	/**
	 * @return the codeListDescription
	 */
	public String getCodeListDescription() {
		return codeListDescription;
	}

	/**
	 * @param codeListDescription
	 *            the codeListDescription to set
	 */
	public void setCodeListDescription(String codeListDescription) {
		this.codeListDescription = codeListDescription;
	}

	/**
	 * @return the codeListGroup
	 */
	public String getCodeListGroup() {
		return codeListGroup;
	}

	/**
	 * @param codeListGroup
	 *            the codeListGroup to set
	 */
	public void setCodeListGroup(String codeListGroup) {
		this.codeListGroup = codeListGroup;
	}

	/**
	 * @return the codeEntryDescription
	 */
	public String getCodeEntryDescription() {
		return codeEntryDescription;
	}

	/**
	 * @param codeEntryDescription
	 *            the codeEntryDescription to set
	 */
	public void setCodeEntryDescription(String codeEntryDescription) {
		this.codeEntryDescription = codeEntryDescription;
	}

	/**
	 * @return the defaultEntryFlag
	 */
	public String getDefaultEntryFlag() {
		return defaultEntryFlag;
	}

	/**
	 * @param defaultEntryFlag
	 *            the defaultEntryFlag to set
	 */
	public void setDefaultEntryFlag(String defaultEntryFlag) {
		this.defaultEntryFlag = defaultEntryFlag;
	}

	/**
	 * @return the entryCode
	 */
	public String getEntryCode() {
		return entryCode;
	}

	/**
	 * @param entryCode
	 *            the entryCode to set
	 */
	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}

	/**
	 * @return the entryEnabledFlag
	 */
	public String getEntryEnabledFlag() {
		return this.entryEnabledFlag;
	}

	/**
	 * @param entryEnabledFlag
	 *            the entryEnabledFlag to set
	 */
	public void setEntryEnabledFlag(String entryEnabledFlag) {
		this.entryEnabledFlag = entryEnabledFlag;
	}

	/**
	 * @return the entry sort order
	 */
	public int getEntrySortIndex() {
		return entrySortIndex;
	}

	/**
	 * @param entrySortIndex
	 *            the entry sort order to set
	 */
	public void setEntrySortIndex(int entrySortIndex) {
		this.entrySortIndex = entrySortIndex;
	}

	/**
	 * @return the numeric codes flag
	 */
	public String getNumericCodesFlag() {
		return numericCodesFlag;
	}

	/**
	 * @param numericCodesFlag
	 *            the numeric codes flag to set
	 */
	public void setNumericCodesFlag(String numericCodesFlag) {
		this.numericCodesFlag = numericCodesFlag;
	}
	
	/**
	 * Returns a hash code built from all fields and the locale.
	 * 
	 * @return hash code of this object
	 */
	@Override
	public int hashCode() {
		// This field list must stay in step with equals. The locale is hashed here directly, while
		// equals compares it through super.equals.
		return new HashCodeBuilder().append(this.getStoreId()).append(this.getCodeListDescription())
				.append(this.getCodeListGroup()).append(this.getCodeEntryDescription())
				.append(this.getDefaultEntryFlag()).append(this.getNumericCodesFlag()).append(this.getEntryCode())
				.append(this.getEntrySortIndex()).append(this.getEntryEnabledFlag()).append(this.getLocale())
				.toHashCode();
	}

	/**
	 * Returns true if the specified object is logically equal to this object.
	 * 
	 * @param obj
	 *            Object to compare
	 * @return true if equal, false otherwise
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		// Comparing classes rather than using instanceof means a subclass instance never equals a
		// ReasonCode, which keeps equality symmetric.
		if ((obj == null) || (!getClass().equals(obj.getClass()))) {
			return false;
		}

		ReasonCode dto = (ReasonCode) obj;
		// EqualsBuilder treats two null values of the same field as equal.
		return new EqualsBuilder()
				.append(this.getStoreId(), dto.getStoreId())
				.append(this.getCodeListDescription(), dto.getCodeListDescription())
				.append(this.getCodeListGroup(), dto.getCodeListGroup())
				.append(this.getCodeEntryDescription(), dto.getCodeEntryDescription())
				.append(this.getDefaultEntryFlag(), dto.getDefaultEntryFlag())
				.append(this.getNumericCodesFlag(), dto.getNumericCodesFlag())
				.append(this.getEntryCode(), dto.getEntryCode())
				.append(this.getEntrySortIndex(), dto.getEntrySortIndex())
				.append(this.getEntryEnabledFlag(), dto.getEntryEnabledFlag())
				.isEquals()
				&& super.equals(dto);
	}

	/**
	 * Returns a debug-friendly String representation of this object.
	 * 
	 * @return String representation of this object
	 */
	@Override
	public String toString() {
		// The superclass string is appended as well, so inherited state also appears in the
		// output.
		return new ToStringBuilder(this).append("StoreId", getStoreId())
				.append("CodeListDescription", getCodeListDescription()).append("CodeListGroup", getCodeListGroup())
				.append("CodeEntryDescription", getCodeEntryDescription())
				.append("DefaultEntryFlag", getDefaultEntryFlag()).append("NumericCodesFlag", getNumericCodesFlag())
				.append("EntryCode", getEntryCode()).append("EntrySortIndex", getEntrySortIndex())
				.append("EntryEnabledFlag", getEntryEnabledFlag())
				.append(super.toString()).toString();
	}

}
