/*
 * Holds one report's configuration: type, display name, category, role and a collection of the
 * extra parameters the report takes. The locale, given at construction and kept by
 * LocalizedObject, applies to the category and display name. Each parameter in the collection is a
 * ReportXMLPParameter carrying its own locale.
 */
package oracle.retail.stores.persistence.dao.report;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A report's configuration: its type, role, and category and display name in the locale set on
 * it, with the parameters the report takes beyond the standard ones.
 */
public class ReportXMLPConfiguration extends LocalizedObject
{
    private static final long serialVersionUID = -6352218034729167553L;

    private String type;
    private String displayName;
    private String category;
    private String role;
    /**
     * Null until set; no empty collection is created here.
     */
    private Collection<ReportXMLPParameter> additionalParameters;

    public ReportXMLPConfiguration(Locale lcl)
    {
        setLocale(lcl);
    }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public String getCategory() { return category; }

    public void setCategory(String category) { this.category = category; }

    public String getRole() { return role; }

    public void setRole(String role) { this.role = role; }

    /**
     * Returns the stored collection itself, so changes made through it change this configuration.
     */
    public Collection<ReportXMLPParameter> getAdditionalParameters() { return additionalParameters; }

    public void setAdditionalParameters(Collection<ReportXMLPParameter> additionalParameters)
    {
        // Keeps the caller's collection by reference rather than copying it, so the caller and
        // this object share it.
        this.additionalParameters = additionalParameters;
    }

    @Override
    public String toString()
    {
        // The parameters print through the collection's own string, which includes each
        // parameter's toString.
        return new ToStringBuilder(this).append("type", type).append("displayName", displayName)
                .append("category", category).append("role", role)
                .append("additionalParameters", additionalParameters).append(super.toString()).toString();
    }
}
