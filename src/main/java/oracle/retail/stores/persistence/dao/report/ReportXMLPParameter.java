/*
 * Holds one report parameter as a data object: its name, a display name in the locale given at
 * construction, a default value, a type string, required and viewable flags and a section number.
 * Every field other than the locale starts at its Java default and is filled through setters.
 */
package oracle.retail.stores.persistence.dao.report;

import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * One parameter of a report, with its display name in the locale set on it.
 */
public class ReportXMLPParameter extends LocalizedObject
{
    private static final long serialVersionUID = 2981735561428710294L;

    private String name;
    private String displayName;
    private String defaultValue;
    private String parameterType;
    /**
     * A primitive boolean, so it reads false until set; a parameter counts as not required unless
     * a caller marks it.
     */
    private boolean required;
    /**
     * Also false until set, so a new parameter is not viewable by default.
     */
    private boolean viewable;
    /**
     * Reads 0 until set, so an unset parameter falls in section 0.
     */
    private int section;

    public ReportXMLPParameter(Locale lcl)
    {
        // The locale is the only value taken at construction; it tells which language the display
        // name is in.
        setLocale(lcl);
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public String getDefaultValue() { return defaultValue; }

    public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }

    public String getParameterType() { return parameterType; }

    public void setParameterType(String parameterType) { this.parameterType = parameterType; }

    public boolean isRequired() { return required; }

    public void setRequired(boolean required) { this.required = required; }

    public boolean isViewable() { return viewable; }

    public void setViewable(boolean viewable) { this.viewable = viewable; }

    public int getSection() { return section; }

    public void setSection(int section) { this.section = section; }

    @Override
    public String toString()
    {
        // Prints all seven own fields, then the superclass's string unnamed at the end.
        return new ToStringBuilder(this).append("name", name).append("displayName", displayName)
                .append("defaultValue", defaultValue).append("parameterType", parameterType)
                .append("required", required).append("viewable", viewable).append("section", section)
                .append(super.toString()).toString();
    }
}
