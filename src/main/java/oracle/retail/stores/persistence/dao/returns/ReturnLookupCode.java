/*
 * Holds one returns lookup code: its numeric id, its code type, its code name, whether it is
 * enabled, and the name localized for the given locale. Every value is supplied to the constructor
 * and no setters are declared here, so the fields are fixed once built.
 */
package oracle.retail.stores.persistence.dao.returns;

import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A returns lookup code of one code type, with its name localized for the locale set on it.
 */
public class ReturnLookupCode extends LocalizedObject
{
    private static final long serialVersionUID = 4410275123908367415L;

    private int codeId;
    private String codeType;
    private String codeName;
    private boolean enabled;
    /**
     * Kept beside codeName, so both the stored name and its translation for the locale are
     * available.
     */
    private String localizedCodeName;

    /**
     * Takes every field at once; no argument is checked, so null strings or a null locale are
     * stored as given.
     */
    public ReturnLookupCode(int codeId, String codeType, String codeName, boolean enabled,
            String localizedCodeName, Locale lcl)
    {
        this.codeId = codeId;
        this.codeType = codeType;
        this.codeName = codeName;
        this.enabled = enabled;
        this.localizedCodeName = localizedCodeName;
        setLocale(lcl);
    }

    public int getCodeId() { return codeId; }

    public String getCodeType() { return codeType; }

    public String getCodeName() { return codeName; }

    public boolean isEnabled() { return enabled; }

    public String getLocalizedCodeName() { return localizedCodeName; }

    @Override
    public String toString()
    {
        // Both the plain and the localized name print, followed by the superclass's string
        // unnamed.
        return new ToStringBuilder(this).append("codeId", codeId).append("codeType", codeType)
                .append("codeName", codeName).append("enabled", enabled)
                .append("localizedCodeName", localizedCodeName).append(super.toString()).toString();
    }
}
