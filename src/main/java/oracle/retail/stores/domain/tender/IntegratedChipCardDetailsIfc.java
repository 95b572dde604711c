/*
 * Declares a get/set pair for each chip card value so callers can read and fill one without naming
 * its class; IntegratedChipCardDetails implements it, and CommerceservicesFactory returns
 * instances typed by this interface. Extending Serializable means an implementation's fields must
 * be serializable or transient, and both date values are _360DateIfc, which itself extends
 * Serializable.
 */
package oracle.retail.stores.domain.tender;

import java.io.Serializable;

import oracle.retail.stores.common.utility._360DateIfc;

/**
 * The EMV data of an integrated chip card tender: terminal, card application and cryptogram values.
 */
public interface IntegratedChipCardDetailsIfc extends Serializable
{
    /**
     * The interface sets no rule on null or format; the implementation shown stores each value
     * exactly as given.
     */
    String getMerchantId();

    void setMerchantId(String merchantId);

    String getTerminalId();

    void setTerminalId(String terminalId);

    String getTerminalType();

    void setTerminalType(String terminalType);

    String getTerminalCapabilities();

    void setTerminalCapabilities(String terminalCapabilities);

    String getTerminalCountryCode();

    void setTerminalCountryCode(String terminalCountryCode);

    String getTerminalCurrencyNumber();

    void setTerminalCurrencyNumber(String terminalCurrencyNumber);

    String getApplicationID();

    void setApplicationID(String applicationID);

    String getApplicationLabel();

    void setApplicationLabel(String applicationLabel);

    String getApplicationInterchangeProfile();

    void setApplicationInterchangeProfile(String applicationInterchangeProfile);

    String getApplicationTransactionCounter();

    void setApplicationTransactionCounter(String applicationTransactionCounter);

    String getApplicationVersionNumber();

    void setApplicationVersionNumber(String applicationVersionNumber);

    String getApplicationUsageControl();

    void setApplicationUsageControl(String applicationUsageControl);

    String getPanSequenceNumber();

    void setPanSequenceNumber(String panSequenceNumber);

    /**
     * Gives the date object itself, or null when unset; dateValue on it gives a java.util.Date,
     * which _360Date returns as a copy.
     */
    _360DateIfc getExpiryDate();

    /**
     * In the implementation shown, null clears the date and a non-null object is kept by
     * reference.
     */
    void setExpiryDate(_360DateIfc expiryDate);

    _360DateIfc getStartDate();

    void setStartDate(_360DateIfc startDate);

    /**
     * The cryptogram values are plain strings here, with no length or content rule at this level.
     */
    String getAuthorisationRequestCryptogram();

    void setAuthorisationRequestCryptogram(String authorisationRequestCryptogram);

    String getApplicationResponseCryptogram();

    void setApplicationResponseCryptogram(String applicationResponseCryptogram);

    String getUnpredictableNumber();

    void setUnpredictableNumber(String unpredictableNumber);

    String getCryptogramTransactionType();

    void setCryptogramTransactionType(String cryptogramTransactionType);

    String getIssuerApplicationData();

    void setIssuerApplicationData(String issuerApplicationData);

    String getCryptogramInformationData();

    void setCryptogramInformationData(String cryptogramInformationData);

    String getCvmResults();

    void setCvmResults(String cvmResults);

    String getPosEntryMode1();

    void setPosEntryMode1(String posEntryMode1);

    String getPosEntryMode2();

    void setPosEntryMode2(String posEntryMode2);

    String getTransactionStatusInformation();

    void setTransactionStatusInformation(String transactionStatusInformation);

    String getIssuerActionCodesDenial();

    void setIssuerActionCodesDenial(String issuerActionCodesDenial);

    String getIssuerActionCodesOnline();

    void setIssuerActionCodesOnline(String issuerActionCodesOnline);

    String getIssuerActionCodesDefault();

    void setIssuerActionCodesDefault(String issuerActionCodesDefault);
}
