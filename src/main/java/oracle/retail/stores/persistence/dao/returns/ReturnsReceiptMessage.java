package oracle.retail.stores.persistence.dao.returns;

import java.util.Date;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.common.utility.LocalizedText;
import oracle.retail.stores.common.utility.LocalizedTextIfc;
import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Localized receipt message used by returns.
 */
public class ReturnsReceiptMessage extends LocalizedObject
{
    private static final long serialVersionUID = -2433825595929988602L;
    private Integer receiptMessageId;
    /**
     * Starts empty so the locale-based accessors work after the locale-only constructor. The
     * four-argument constructor replaces it with its argument, which must be non-null because
     * every message accessor dereferences it.
     */
    protected LocalizedTextIfc localizedReceiptMessage = new LocalizedText();
    private int messageStatus;
    private Date lastModified;

    /**
     * Constructs a ReturnsReceiptMessage object
     * 
     * @param lcl Locale to set
     */
    public ReturnsReceiptMessage(Locale lcl)
    {
        // Leaves the id and last-modified date null and the status 0 until they are set.
        setLocale(lcl);
    }

    /**
     * Constructs a ReturnsReceiptMessage object
     * 
     * @param in ReceiptMessage id, i18n receipt message, message status
     * @param lastModified date
     */
    public ReturnsReceiptMessage(Integer receiptMessageId, LocalizedTextIfc in, int messageStatus, Date lastModified)
    {
        // This constructor does not call setLocale.
        this.receiptMessageId = receiptMessageId;
        this.localizedReceiptMessage = in;
        this.messageStatus = messageStatus;
        this.lastModified = lastModified;
    }

    /**
     * Returns the receiptMessageId.
     * 
     * @return the receiptMessageId.
     */
    public Integer getReceiptMessageId()
    {
        return receiptMessageId;
    }

    /**
     * Sets the receiptMessageId.
     * 
     * @param receiptMessageId The receiptMessageId to set.
     */
    public void setReceiptMessageId(Integer receiptMessageId)
    {
        this.receiptMessageId = receiptMessageId;
    }

    /**
     * Returns the messageStatus.
     * 
     * @return the messageStatus.
     */
    public int getMessageStatus()
    {
        return messageStatus;
    }

    /**
     * Sets the messageStatus.
     * 
     * @param messageStatus The messageStatus to set.
     */
    public void setMessageStatus(int messageStatus)
    {
        this.messageStatus = messageStatus;
    }

    /**
     * Returns the lastModified.
     * 
     * @return the lastModified.
     */
    public Date getLastModified()
    {
        return lastModified;
    }

    /**
     * Sets the lastModified.
     * 
     * @param lastModified The lastModified to set.
     */
    public void setLastModified(Date lastModified)
    {
        this.lastModified = lastModified;
    }

    /**
     * Returns the localizedReceiptMessage
     * 
     * @return The localizedReceiptMessage
     */
    public LocalizedTextIfc getLocalizedReceiptMessage()
    {
        return localizedReceiptMessage;
    }

    /**
     * Sets the localizedReceiptMessage
     * 
     * @param localizedReceiptMessage
     */
    public void setLocalizedReceiptMessage(LocalizedTextIfc localizedReceiptMessage)
    {
        this.localizedReceiptMessage = localizedReceiptMessage;
    }

    /**
     * Returns the message for the best match of the given locale.
     * 
     * @return The receipt message.
     * @param lcl The locale to search for
     */
    public String getReceiptMessage(Locale lcl)
    {
        // Reads and writes both map the locale through getBestMatch. A message stored for one
        // locale is therefore found for any locale that maps to the same key.
        Locale key = LocaleMap.getBestMatch(lcl);

        return getLocalizedReceiptMessage().getText(key);
    }

    /**
     * Sets the message for the best match of the given locale.
     */
    public void setReceiptMessage(Locale lcl, String receiptMessage)
    {
        Locale key = LocaleMap.getBestMatch(lcl);

        getLocalizedReceiptMessage().putText(key, receiptMessage);

    }

    /**
     * @return the message in the default locale
     */
    public String getReceiptMessage()
    {
        // The default locale is looked up by the key "locale_Default" and then best-matched, the
        // same way setReceiptMessage(String) stores it.
        Locale key = LocaleMap.getLocale("locale_Default");
        key = LocaleMap.getBestMatch(key);
        return getLocalizedReceiptMessage().getText(key);
    }

    /**
     * set the message in the default locale
     */
    public void setReceiptMessage(String receiptMessage)
    {
        Locale key = LocaleMap.getLocale("locale_Default");
        key = LocaleMap.getBestMatch(key);
        getLocalizedReceiptMessage().putText(key, receiptMessage);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass()))
        {
            return false;
        }
        ReturnsReceiptMessage rrm = (ReturnsReceiptMessage) obj;

        // Equality depends only on receiptMessageId, so two messages whose ids are both null
        // compare equal.
        return new EqualsBuilder().append(receiptMessageId, rrm.getReceiptMessageId()).isEquals();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        return new HashCodeBuilder().append(receiptMessageId).toHashCode();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // The message text is not included in the output.
        return new ToStringBuilder(this).append("receiptMessageId", receiptMessageId)
                .append("messageStatus", String.valueOf(messageStatus))
                .append("lastModified", lastModified)
                .toString();
    }

}
