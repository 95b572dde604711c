/*
 * Holds the values of one chip card tender as plain fields, one private field per get/set pair of
 * its interface, with no checks or conversions: each setter stores what it is given, null
 * included, and each getter returns it as stored. Instances from CommerceservicesFactory start
 * empty, so every field is null until set. The two dates are _360DateIfc objects held by
 * reference; the other twenty-six values are strings. toString prints all twenty-eight values.
 */
package oracle.retail.stores.domain.tender;

import oracle.retail.stores.common.utility._360DateIfc;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Default implementation of {@link IntegratedChipCardDetailsIfc}.
 */
public class IntegratedChipCardDetails implements IntegratedChipCardDetailsIfc
{
    /**
     * Fixed id for Java serialization: a stream written by this class reads back only into a class
     * with the same id, a renamed field reads back as null, and a field whose type changes makes
     * reading fail.
     */
    private static final long serialVersionUID = -2290468873319404127L;

    /**
     * Held as text, so a value with leading zeros such as "0042" keeps all four characters, which
     * a numeric type would drop.
     */
    private String merchantId;
    private String terminalId;
    private String terminalType;
    private String terminalCapabilities;
    private String terminalCountryCode;
    private String terminalCurrencyNumber;
    /**
     * Stored exactly as given, so padding and case must be kept the same by whoever writes and
     * whoever reads these values.
     */
    private String applicationID;
    private String applicationLabel;
    private String applicationInterchangeProfile;
    private String applicationTransactionCounter;
    private String applicationVersionNumber;
    private String applicationUsageControl;
    private String panSequenceNumber;
    /**
     * Both dates are kept by reference: the setter keeps the caller's object and the getter
     * returns that same object, so a change made through either side shows in this record;
     * _360Date copies only its inner java.util.Date.
     */
    private _360DateIfc expiryDate;
    private _360DateIfc startDate;
    /**
     * Like the other string values, these have no length or content rule here; an unset one is
     * null, not empty.
     */
    private String authorisationRequestCryptogram;
    private String applicationResponseCryptogram;
    private String unpredictableNumber;
    private String cryptogramTransactionType;
    private String issuerApplicationData;
    private String cryptogramInformationData;
    private String cvmResults;
    /**
     * Two independent fields; neither setter touches the other.
     */
    private String posEntryMode1;
    private String posEntryMode2;
    private String transactionStatusInformation;
    /**
     * Three separate fields with nothing copied between them, so setting one leaves the other two
     * as they were.
     */
    private String issuerActionCodesDenial;
    private String issuerActionCodesOnline;
    private String issuerActionCodesDefault;

    public String getMerchantId() { return merchantId; }

    /**
     * Stores the value as is, with no trimming or length check; null clears it.
     */
    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }

    public String getTerminalId() { return terminalId; }

    public void setTerminalId(String terminalId) { this.terminalId = terminalId; }

    public String getTerminalType() { return terminalType; }

    public void setTerminalType(String terminalType) { this.terminalType = terminalType; }

    public String getTerminalCapabilities() { return terminalCapabilities; }

    public void setTerminalCapabilities(String terminalCapabilities) { this.terminalCapabilities = terminalCapabilities; }

    public String getTerminalCountryCode() { return terminalCountryCode; }

    public void setTerminalCountryCode(String terminalCountryCode) { this.terminalCountryCode = terminalCountryCode; }

    public String getTerminalCurrencyNumber() { return terminalCurrencyNumber; }

    public void setTerminalCurrencyNumber(String terminalCurrencyNumber) { this.terminalCurrencyNumber = terminalCurrencyNumber; }

    public String getApplicationID() { return applicationID; }

    public void setApplicationID(String applicationID) { this.applicationID = applicationID; }

    public String getApplicationLabel() { return applicationLabel; }

    public void setApplicationLabel(String applicationLabel) { this.applicationLabel = applicationLabel; }

    public String getApplicationInterchangeProfile() { return applicationInterchangeProfile; }

    public void setApplicationInterchangeProfile(String applicationInterchangeProfile) { this.applicationInterchangeProfile = applicationInterchangeProfile; }

    public String getApplicationTransactionCounter() { return applicationTransactionCounter; }

    public void setApplicationTransactionCounter(String applicationTransactionCounter) { this.applicationTransactionCounter = applicationTransactionCounter; }

    public String getApplicationVersionNumber() { return applicationVersionNumber; }

    public void setApplicationVersionNumber(String applicationVersionNumber) { this.applicationVersionNumber = applicationVersionNumber; }

    public String getApplicationUsageControl() { return applicationUsageControl; }

    public void setApplicationUsageControl(String applicationUsageControl) { this.applicationUsageControl = applicationUsageControl; }

    public String getPanSequenceNumber() { return panSequenceNumber; }

    public void setPanSequenceNumber(String panSequenceNumber) { this.panSequenceNumber = panSequenceNumber; }

    /**
     * Returns the held object or null; check for null before calling dateValue on it.
     */
    public _360DateIfc getExpiryDate() { return expiryDate; }

    /**
     * Passing null clears the date; the object passed is kept, not copied.
     */
    public void setExpiryDate(_360DateIfc expiryDate) { this.expiryDate = expiryDate; }

    public _360DateIfc getStartDate() { return startDate; }

    public void setStartDate(_360DateIfc startDate) { this.startDate = startDate; }

    public String getAuthorisationRequestCryptogram() { return authorisationRequestCryptogram; }

    public void setAuthorisationRequestCryptogram(String authorisationRequestCryptogram) { this.authorisationRequestCryptogram = authorisationRequestCryptogram; }

    public String getApplicationResponseCryptogram() { return applicationResponseCryptogram; }

    public void setApplicationResponseCryptogram(String applicationResponseCryptogram) { this.applicationResponseCryptogram = applicationResponseCryptogram; }

    public String getUnpredictableNumber() { return unpredictableNumber; }

    public void setUnpredictableNumber(String unpredictableNumber) { this.unpredictableNumber = unpredictableNumber; }

    public String getCryptogramTransactionType() { return cryptogramTransactionType; }

    public void setCryptogramTransactionType(String cryptogramTransactionType) { this.cryptogramTransactionType = cryptogramTransactionType; }

    public String getIssuerApplicationData() { return issuerApplicationData; }

    public void setIssuerApplicationData(String issuerApplicationData) { this.issuerApplicationData = issuerApplicationData; }

    public String getCryptogramInformationData() { return cryptogramInformationData; }

    public void setCryptogramInformationData(String cryptogramInformationData) { this.cryptogramInformationData = cryptogramInformationData; }

    public String getCvmResults() { return cvmResults; }

    public void setCvmResults(String cvmResults) { this.cvmResults = cvmResults; }

    public String getPosEntryMode1() { return posEntryMode1; }

    public void setPosEntryMode1(String posEntryMode1) { this.posEntryMode1 = posEntryMode1; }

    public String getPosEntryMode2() { return posEntryMode2; }

    public void setPosEntryMode2(String posEntryMode2) { this.posEntryMode2 = posEntryMode2; }

    public String getTransactionStatusInformation() { return transactionStatusInformation; }

    public void setTransactionStatusInformation(String transactionStatusInformation) { this.transactionStatusInformation = transactionStatusInformation; }

    public String getIssuerActionCodesDenial() { return issuerActionCodesDenial; }

    public void setIssuerActionCodesDenial(String issuerActionCodesDenial) { this.issuerActionCodesDenial = issuerActionCodesDenial; }

    public String getIssuerActionCodesOnline() { return issuerActionCodesOnline; }

    public void setIssuerActionCodesOnline(String issuerActionCodesOnline) { this.issuerActionCodesOnline = issuerActionCodesOnline; }

    public String getIssuerActionCodesDefault() { return issuerActionCodesDefault; }

    public void setIssuerActionCodesDefault(String issuerActionCodesDefault) { this.issuerActionCodesDefault = issuerActionCodesDefault; }

    /**
     * Uses the default ToStringBuilder style: the class name and identity hash, then name=value
     * pairs in the order appended. A null field prints as <null>, and each date prints through its
     * own toString, which for _360Date is the wrapped Date or "null". Every value appears in the
     * output as it was set, the cryptogram and card values included.
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this)
                .append("merchantId", merchantId)
                .append("terminalId", terminalId)
                .append("terminalType", terminalType)
                .append("terminalCapabilities", terminalCapabilities)
                .append("terminalCountryCode", terminalCountryCode)
                .append("terminalCurrencyNumber", terminalCurrencyNumber)
                .append("applicationID", applicationID)
                .append("applicationLabel", applicationLabel)
                .append("applicationInterchangeProfile", applicationInterchangeProfile)
                .append("applicationTransactionCounter", applicationTransactionCounter)
                .append("applicationVersionNumber", applicationVersionNumber)
                .append("applicationUsageControl", applicationUsageControl)
                .append("panSequenceNumber", panSequenceNumber)
                .append("expiryDate", expiryDate)
                .append("startDate", startDate)
                .append("authorisationRequestCryptogram", authorisationRequestCryptogram)
                .append("applicationResponseCryptogram", applicationResponseCryptogram)
                .append("unpredictableNumber", unpredictableNumber)
                .append("cryptogramTransactionType", cryptogramTransactionType)
                .append("issuerApplicationData", issuerApplicationData)
                .append("cryptogramInformationData", cryptogramInformationData)
                .append("cvmResults", cvmResults)
                .append("posEntryMode1", posEntryMode1)
                .append("posEntryMode2", posEntryMode2)
                .append("transactionStatusInformation", transactionStatusInformation)
                .append("issuerActionCodesDenial", issuerActionCodesDenial)
                .append("issuerActionCodesOnline", issuerActionCodesOnline)
                .append("issuerActionCodesDefault", issuerActionCodesDefault).toString();
    }
}
