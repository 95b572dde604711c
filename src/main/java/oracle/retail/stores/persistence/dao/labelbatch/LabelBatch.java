/*
 * Holds one label batch record: its ID, store, name, type, status and timestamps, plus a display
 * name kept per locale in a LocalizedTextIfc. The DAO builds instances from result rows and fills
 * them through the setters. The display-name accessors pass every locale through
 * LocaleMap.getBestMatch, so reads and writes use the same key. The getDisplay methods format
 * dates for screens with the default locale map entry, while equality and hashing look only at the
 * batch ID.
 */
package oracle.retail.stores.persistence.dao.labelbatch;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import oracle.retail.stores.commerceservices.common.datetime.DateTimeServiceIfc;
import oracle.retail.stores.commerceservices.common.datetime.DateTimeServiceLocator;
import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.common.utility.LocalizedText;
import oracle.retail.stores.common.utility.LocalizedTextIfc;
import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class LabelBatch extends LocalizedObject {
	static final long serialVersionUID = 7810921286519276302L;
	private int labelbatchID;
	private String retailStoreID;
	private String labelBatchName;
	/**
	 * Created up front so the display-name setter can call putText right after construction;
	 * setLocalizedLabelBatchDisplayName replaces this whole per-locale container, not a single
	 * entry.
	 */
	protected LocalizedTextIfc localizedLabelBatchDisplayName = new LocalizedText();
	private Date effectiveDate;
	private Date expirationDate;
	private Date datePrintedTimestamp;
	private String labelBatchType;
	private String labelBatchStatus;
	private Date recordCreateTimestamp;
	private Date recordLastModifiedTimestamp;

	/**
	 * Only the locale is set here, so the ID stays 0 and every other field except the display-name
	 * container stays null until the setters fill it.
	 */
	public LabelBatch(Locale lcl) {
		setLocale(lcl);
	}

	/**
	 * Fills the strings with empty values and four dates with the current time; the expiration
	 * date is not an argument of the full constructor, so it stays null.
	 */
	public LabelBatch(int id, Locale lcl) {
		this(id, "", "", "", "", "", new Date(), new Date(), new Date(),
				new Date(), lcl);
	}

	/**
	 * No parameter covers the expiration date, so it needs setExpirationDate afterwards. The
	 * display name is stored under the best match of locale, the same locale setLocale then
	 * records as the object's default, so the no-argument getter finds it.
	 */
	public LabelBatch(int id, String retailStoreID, String labelBatchName,
			String labelBatchDisplayName, String labelBatchType,
			String labelBatchStatus, Date effectiveDate,
			Date datePrintedTimestamp, Date recordCreateTimestamp,
			Date recordLastModifiedTimestamp, Locale locale) {
		setLabelBatchID(id);
		setRetailStoreID(retailStoreID);
		setLabelBatchName(labelBatchName);
		setLabelBatchDisplayName(locale, labelBatchDisplayName);
		setLabelBatchType(labelBatchType);
		setLabelBatchStatus(labelBatchStatus);
		setEffectiveDate(effectiveDate);
		setDatePrintedTimestamp(datePrintedTimestamp);
		setRecordCreateTimestamp(recordCreateTimestamp);
		setRecordLastModifiedTimestamp(recordLastModifiedTimestamp);
		setLocale(locale);
	}

	public int getLabelBatchID() {
		return labelbatchID;
	}

	public void setLabelBatchID(int labelbatchID) {
		this.labelbatchID = labelbatchID;
	}

	public String getRetailStoreID() {
		return this.retailStoreID;
	}

	public void setRetailStoreID(String retailStoreID) {
		this.retailStoreID = retailStoreID;
	}

	public String getLabelBatchName() {
		return this.labelBatchName;
	}

	public void setLabelBatchName(String labelBatchName) {
		this.labelBatchName = labelBatchName;
	}

	/**
	 * Looks up the name for the locale recorded through the constructors, matched the same way the
	 * setter matched it.
	 */
	public String getLabelBatchDisplayName() {
		return getLabelBatchDisplayName(getLocale());
	}

	/**
	 * Because the setter also goes through getBestMatch, a name written with one locale reads back
	 * with any other locale that maps to the same best match.
	 */
	public String getLabelBatchDisplayName(Locale lcl) {
		Locale bestMatch = LocaleMap.getBestMatch(lcl);
		return getLocalizedLabelBatchDisplayName().getText(bestMatch);
	}

	/**
	 * Stores the text under the matched locale, not the caller's locale, so entries for other
	 * locales in the container are left as they are.
	 */
	public void setLabelBatchDisplayName(Locale lcl,
			String labelBatchDisplayName) {
		Locale bestMatch = LocaleMap.getBestMatch(lcl);
		getLocalizedLabelBatchDisplayName().putText(bestMatch,
				labelBatchDisplayName);
	}

	public Date getRecordCreateTimestamp() {
		return recordCreateTimestamp;
	}

	public void setRecordCreateTimestamp(Date recordCreateTimestamp) {
		this.recordCreateTimestamp = recordCreateTimestamp;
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

	public Date getDatePrintedTimestamp() {
		return datePrintedTimestamp;
	}

	public void setDatePrintedTimestamp(Date datePrintedTimestamp) {
		this.datePrintedTimestamp = datePrintedTimestamp;
	}

	public String getLabelBatchType() {
		return labelBatchType;
	}

	public void setLabelBatchType(String labelBatchType) {
		this.labelBatchType = labelBatchType;
	}

	public String getLabelBatchStatus() {
		return this.labelBatchStatus;
	}

	public void setLabelBatchStatus(String labelBatchStatus) {
		this.labelBatchStatus = labelBatchStatus;
	}

	public Date getRecordLastModifiedTimestamp() {
		return recordLastModifiedTimestamp;
	}

	public void setRecordLastModifiedTimestamp(Date recordLastModifiedTimestamp) {
		this.recordLastModifiedTimestamp = recordLastModifiedTimestamp;
	}

	public LocalizedTextIfc getLocalizedLabelBatchDisplayName() {
		return this.localizedLabelBatchDisplayName;
	}

	public void setLocalizedLabelBatchDisplayName(
			LocalizedTextIfc localizedLabelBatchDisplayName) {
		this.localizedLabelBatchDisplayName = localizedLabelBatchDisplayName;
	}

	/**
	 * Uses the locale registered as "locale_Default" in LocaleMap rather than this object's
	 * locale. It joins a short date, one space and a short time, both taken from the same
	 * effective date.
	 */
	public String getDisplayEffectiveDate() {
		Locale defLocale = LocaleMap.getLocale("locale_Default");
		DateTimeServiceIfc dateTimeService = DateTimeServiceLocator
				.getDateTimeService();
		String formattedDate = dateTimeService.formatDate(getEffectiveDate(),
				defLocale, DateFormat.SHORT)
				+ " "
				+ dateTimeService.formatTime(getEffectiveDate(), defLocale, DateFormat.SHORT);
		return formattedDate;
	}

	/**
	 * No constructor sets the expiration date, so setExpirationDate has to be called first for
	 * this to format a real value.
	 */
	public String getDisplayExpirationeDate() {
		Locale defLocale = LocaleMap.getLocale("locale_Default");
		DateTimeServiceIfc dateTimeService = DateTimeServiceLocator
				.getDateTimeService();
		String formattedDate = dateTimeService.formatDate(getExpirationDate(),
				defLocale, DateFormat.SHORT)
				+ " "
				+ dateTimeService
						.formatTime(getExpirationDate(), defLocale, DateFormat.SHORT);
		return formattedDate;
	}

	/**
	 * Follows the same pattern as the effective date: the default map locale, a short date, a
	 * space and a short time.
	 */
	public String getDisplayRecordLastModifiedTimestamp() {
		Locale defLocale = LocaleMap.getLocale("locale_Default");
		DateTimeServiceIfc dateTimeService = DateTimeServiceLocator
				.getDateTimeService();
		String formattedDate = dateTimeService.formatDate(
				getRecordLastModifiedTimestamp(), defLocale, DateFormat.SHORT)
				+ " "
				+ dateTimeService.formatTime(getRecordLastModifiedTimestamp(),
						defLocale, DateFormat.SHORT);
		return formattedDate;
	}

	/**
	 * Two batches are equal whenever their IDs match, whatever their names, dates, status or
	 * display names. The exact class comparison means a subclass instance never equals a plain
	 * LabelBatch.
	 */
	@Override
	public boolean equals(Object obj) {
		super.equals(obj);
		if (this == obj) {
			return true;
		}
		if ((obj == null) || (!obj.getClass().equals(getClass()))) {
			return false;
		}
		LabelBatch that = (LabelBatch) obj;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.labelbatchID, that.labelbatchID);
		return builder.isEquals();
	}

	/**
	 * Hashes the ID alone, which keeps it consistent with equals, so a batch stays findable in a
	 * hash set while its other fields change.
	 */
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.labelbatchID);
		return builder.toHashCode();
	}

	/**
	 * The display name is read for the object's own locale, and the expiration date is left out of
	 * the output.
	 */
	public String toString() {
		super.toString();
		ToStringBuilder builder = new ToStringBuilder(this);
		builder.append("labelbatchID", this.labelbatchID);
		builder.append("retailStoreID", this.retailStoreID);
		builder.append("labelBatchName", this.labelBatchName);
		builder.append("labelBatchDescription", getLabelBatchDisplayName());
		builder.append("recordCreateTimestamp", this.recordCreateTimestamp);
		builder.append("effectiveDate", this.effectiveDate);
		builder.append("datePrintedTimestamp", this.datePrintedTimestamp);
		builder.append("labelBatchType", this.labelBatchType);
		builder.append("labelBatchStatus", this.labelBatchStatus);
		builder.append("recordLastModifiedTimestamp",
				this.recordLastModifiedTimestamp);
		return builder.toString();
	}
}
