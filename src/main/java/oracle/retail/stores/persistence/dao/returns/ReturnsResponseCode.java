package oracle.retail.stores.persistence.dao.returns;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.retail.stores.common.utility.LocaleMap;
import oracle.retail.stores.common.utility.LocalizedText;
import oracle.retail.stores.common.utility.LocalizedTextIfc;
import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Localized returns response code.
 */
public class ReturnsResponseCode extends LocalizedObject implements Comparable<ReturnsResponseCode>, Serializable
{
    private static final long serialVersionUID = 3753642407115973805L;

    private int code;
    private String typeString;
    private int priority;
    private boolean editable;
    /**
     * These start empty for the four-argument constructor. The six-argument constructor replaces
     * them with its arguments, which must be non-null because the description accessors
     * dereference them.
     */
    protected LocalizedTextIfc localizedShortDescription = new LocalizedText();
    protected LocalizedTextIfc localizedLongDescription = new LocalizedText();

    // computed value
    private String codeAndDescription;

    // used for comparisons
    private Map<String, Integer> typeOrdinals;

    /**
     * Constructs a ResponseCode object
     * 
     * @param code
     * @param type
     * @param priority
     * @param editable
     * @param shortDescription
     * @param longDescription
     */
    public ReturnsResponseCode(int code, String type, int priority, boolean editable, LocalizedTextIfc shortDescription,
            LocalizedTextIfc longDescription)
    {
        setCode(code);
        setTypeString(type);
        setPriority(priority);
        setEditable(editable);
        setLocalizedShortDescription(shortDescription);
        setLocalizedLongDescription(longDescription);

        // Ranks the four type strings from the facade 1 to 4. The ranks equal the int constants at
        // the end of this class, and compareTo depends on them. A typeString outside these four
        // keys has no rank.
        typeOrdinals = new HashMap<String, Integer>();
        typeOrdinals.put(ReturnsResponseCodeFacadeIfc.AUTHORIZED, new Integer(1));
        typeOrdinals.put(ReturnsResponseCodeFacadeIfc.CONTINGENT_AUTHORIZATION, new Integer(2));
        typeOrdinals.put(ReturnsResponseCodeFacadeIfc.MANAGER_OVERRIDABLE_DENIAL, new Integer(3));
        typeOrdinals.put(ReturnsResponseCodeFacadeIfc.DENIAL, new Integer(4));
    }

    /**
     * Constructs a ResponseCode object
     * 
     * @param code
     * @param type
     * @param priority
     * @param editable
     */
    public ReturnsResponseCode(int code, String type, int priority, boolean editable)
    {
        setCode(code);
        setTypeString(type);
        setPriority(priority);
        setEditable(editable);

        typeOrdinals = new HashMap<String, Integer>();
        typeOrdinals.put(ReturnsResponseCodeFacadeIfc.AUTHORIZED, new Integer(1));
        typeOrdinals.put(ReturnsResponseCodeFacadeIfc.CONTINGENT_AUTHORIZATION, new Integer(2));
        typeOrdinals.put(ReturnsResponseCodeFacadeIfc.MANAGER_OVERRIDABLE_DENIAL, new Integer(3));
        typeOrdinals.put(ReturnsResponseCodeFacadeIfc.DENIAL, new Integer(4));
    }

    /**
     * Gets the code
     * @return The code
     */
    public int getCode()
    {
        return code;
    }

    /**
     * Sets the code
     * 
     * @param in The code to set
     */
    public void setCode(int in)
    {
        code = in;
    }

    /**
     * Used to make object comparable by type of response.
     * 
     * @return 1=Authorization, 2=Contingent Authorization, 3=Manager Overridable Denial, 4=Denial
     */
    public int getTypeInt()
    {
        // For a null or unknown typeString the map returns null, and unboxing it throws
        // NullPointerException. The same happens in compareTo.
        return typeOrdinals.get(getTypeString()).intValue();
    }

    /**
     * Gets the type
     * @return type string
     */
    public String getTypeString()
    {
        return typeString;
    }

    /**
     * Sets the type string
     * @param type to set
     */
    public void setTypeString(String type)
    {
        typeString = type;
    }

    /**
     * Gets priority
     * @return The priority
     */
    public int getPriority()
    {
        return priority;
    }

    /**
     * Sets the priority
     * @param priority to set
     */
    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    /**
     * Gets editable
     * @return The editable
     */
    public boolean isEditable()
    {
        return editable;
    }

    /**
     * Sets editable
     * @param editable to set
     */
    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }

    /**
     * Returns the localizedShortDescription
     * 
     * @return The localizedShortDescription
     */
    public LocalizedTextIfc getLocalizedShortDescription()
    {
        return localizedShortDescription;
    }

    /**
     * Sets the localizedShortDescription
     * 
     * @param localizedShortDescription
     */
    public void setLocalizedShortDescription(LocalizedTextIfc localizedShortDescription)
    {
        this.localizedShortDescription = localizedShortDescription;
    }

    /**
     * Returns the description
     * 
     * @return The description
     */
    public String getShortDescription(Locale lcl)
    {
        // The locale is used as passed, with no best-match mapping. Text stored under a
        // best-matched locale is found only if the same locale is passed here.
        return getLocalizedShortDescription().getText(lcl);
    }

    /**
     * Sets the short description
     * 
     * @param lcl
     * @param shortDescription
     */
    public void setShortDescription(Locale lcl, String shortDescription)
    {
        // Stores under the exact locale passed, unlike setShortDescription(String), which
        // best-matches the default locale.
        getLocalizedShortDescription().putText(lcl, shortDescription);
    }

    /**
     * Returns the description
     * 
     * @return The description
     */
    public String getShortDescription()
    {
        // Reads under the object's own locale from getLocale(), not the best-matched default
        // locale that setShortDescription(String) writes to.
        return getLocalizedShortDescription().getText(getLocale());
    }

    /**
     * sets the description for the default locale
     * 
     * @param in The description to set
     */
    public void setShortDescription(String in)
    {
        Locale key = LocaleMap.getLocale("locale_Default");
        key = LocaleMap.getBestMatch(key);
        getLocalizedShortDescription().putText(key, in);
    }

    /**
     * Returns the localizedLongDescription
     * 
     * @return The localizedLongDescription
     */
    public LocalizedTextIfc getLocalizedLongDescription()
    {
        return localizedLongDescription;
    }

    /**
     * Sets the localizedLongDescription
     * 
     * @param localizedLongDescription
     */
    public void setLocalizedLongDescription(LocalizedTextIfc localizedLongDescription)
    {
        this.localizedLongDescription = localizedLongDescription;
    }

    /**
     * Returns the description for the given locale
     * 
     * @param lcl Locale
     * @return description
     */
    public String getLongDescription(Locale lcl)
    {
        // The locale is used as passed, with no best-match mapping.
        return getLocalizedLongDescription().getText(lcl);
    }

    /**
     * Sets the description for the given locale
     * 
     * @param lcl Locale
     * @param longDescription
     */
    public void setLongDescription(Locale lcl, String longDescription)
    {
        getLocalizedLongDescription().putText(lcl, longDescription);
    }

    /**
     * Returns the long description in the object's default locale
     * 
     * @return The description
     */
    public String getLongDescription()
    {
        // Reads under the object's own locale, not the best-matched default locale that
        // setLongDescription(String) writes to.
        return getLocalizedLongDescription().getText(getLocale());
    }

    /**
     * sets the description for the default locale
     * 
     * @param in The description to set
     */
    public void setLongDescription(String in)
    {
        Locale key = LocaleMap.getLocale("locale_Default");
        key = LocaleMap.getBestMatch(key);
        getLocalizedLongDescription().putText(key, in);
    }

    /**
     * Returns string used to display the code and description.
     * 
     * @return The code and description
     */
    public String getCodeAndDescription()
    {
        // Rebuilt on every call, so a value set through setCodeAndDescription is overwritten by
        // the next read. For example, code 12 with short description "Refund" gives "12  Refund",
        // with two spaces.
        codeAndDescription = getCode() + "  " + getShortDescription();
        return codeAndDescription;
    }

    /**
     * sets the code and description
     * 
     * @param codeAndDescription The codeAndDescription to set
     */
    public void setCodeAndDescription(String codeAndDescription)
    {
        this.codeAndDescription = codeAndDescription;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int compareTo(ReturnsResponseCode o)
    {
        // if the types differ, then the type is the deciding factor
        // The other object's rank minus this one's puts higher ranks first. For example, this
        // Authorization (1) against a Denial (4) gives 4 - 1 = 3, so Denial sorts ahead. Ranks are
        // 1 to 4, so the subtraction cannot overflow. Within one type, lower priority sorts first.
        // A result of 0 only means same type and priority. Such codes can still differ under
        // equals, and a TreeSet keeps only one of them.
        int type = o.getTypeInt();
        if (type - this.getTypeInt() != 0)
        {
            return (type - this.getTypeInt());
        }

        // if the type is the same, then the priority is the deciding factor
        return new Integer(this.getPriority()).compareTo(new Integer(o.getPriority()));
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        // Uses the same fields as equals, so equal codes hash alike. The descriptions are read in
        // the object's own locale.
        return new HashCodeBuilder().append(getCode())
                .append(getTypeString())
                .append(getPriority())
                .append(isEditable())
                .append(getShortDescription())
                .append(getLongDescription())
                .toHashCode();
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
        ReturnsResponseCode dto = (ReturnsResponseCode) obj;
        // Descriptions are compared only in each object's own locale. Text stored under other
        // locales does not affect equality.
        return new EqualsBuilder().append(getCode(), dto.getCode())
                .append(getTypeString(), dto.getTypeString())
                .append(getPriority(), dto.getPriority())
                .append(isEditable(), dto.isEditable())
                .append(getShortDescription(), dto.getShortDescription())
                .append(getLongDescription(), dto.getLongDescription())
                .isEquals();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        return new ToStringBuilder(this).append("code", getCode())
                .append("typeString", getTypeString())
                .append("priority", getPriority())
                .append("isEditable", isEditable())
                .append("shortDescription", getShortDescription())
                .append("longDescription", getLongDescription())
                .toString();
    }

    // types of responses.
    public static final int AUTHORIZED = 1;
    /**
     * These values equal the ranks in typeOrdinals, and the two must change together.
     */
    public static final int CONTINGENT_AUTHORIZATION = 2;
    public static final int MANAGER_OVERRIDABLE_DENIAL = 3;
    public static final int DENIAL = 4;
}
