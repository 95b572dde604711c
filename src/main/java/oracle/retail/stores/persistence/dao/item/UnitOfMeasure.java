/*
 * Describes a localized unit of measure: its code, name, description, type code, flags for metric,
 * default unit, default entry and enabled state, and a sort position for lists. Every constructor
 * funnels into the full one, and the code can only be set there because its setter is private,
 * while the other fields stay writable. equals and toString cover these nine values but not the
 * locale.
 */
package oracle.retail.stores.persistence.dao.item;

import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class UnitOfMeasure extends LocalizedObject
{
    /**
     * Java serialization reads this field whatever its access level, so being package-private does
     * not change its role as the stream version.
     */
    static final long serialVersionUID = 2034500923486332613L;

    private String code;
    private String name;
    private String description;
    private boolean metric;
    private String typeCode;
    private boolean defaultUOMFlag;
    private boolean defaultEntryCode;
    private boolean enabledFlag;
    private int listSortIndex;

    /**
     * The default unit has code "UN", empty strings, all flags false, sort index 0 and a null
     * locale.
     */
    public UnitOfMeasure()
    {
        this("UN", "", "", false, "", false, false, false, 0, null);
    }

    /**
     * Same defaults as the no-argument constructor, except for the given code and locale.
     */
    public UnitOfMeasure(String code, Locale lcl)
    {
        this(code, "", "", false, "", false, false, false, 0, lcl);
    }

    /**
     * Full arg constructor
     *
     */
    public UnitOfMeasure(String code, String name, String description,
        boolean metric, String typeCode, boolean defaultUOMFlag,
        boolean defaultEntryCode, boolean enabledFlag, int listSortIndex, Locale lcl)
    {
        setCode(code);
        setName(name);
        setDescription(description);
        setMetric(metric);
        setTypeCode(typeCode);
        setDefaultUOM(defaultUOMFlag);
        setDefaultEntryCode(defaultEntryCode);
        setEnabled(enabledFlag);
        setListSortIndex(listSortIndex);
        setLocale(lcl);
    }

    public String getCode()
    {
        return code;
    }

    /**
     * Private, so the code is fixed once the constructor has run.
     */
    private void setCode(String code)
    {
        this.code = code;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public boolean isMetric()
    {
        return metric;
    }

    public void setMetric(boolean metric)
    {
        this.metric = metric;
    }

    public String getTypeCode()
    {
        return typeCode;
    }

    public void setTypeCode(String typeCode)
    {
        this.typeCode = typeCode;
    }

    public boolean isDefaultUOM()
    {
        return defaultUOMFlag;
    }

    public void setDefaultUOM(boolean defaultUOM)
    {
        this.defaultUOMFlag = defaultUOM;
    }

    public boolean isDefaultEntryCode()
    {
        return defaultEntryCode;
    }

    public void setDefaultEntryCode(boolean defaultEntryCode)
    {
        this.defaultEntryCode = defaultEntryCode;
    }

    public boolean isEnabled()
    {
        return enabledFlag;
    }

    public void setEnabled(boolean enabledFlag)
    {
        this.enabledFlag = enabledFlag;
    }

    public int getListSortIndex()
    {
        return listSortIndex;
    }

    /**
     * Any int is accepted, including negatives; no range check is made.
     */
    public void setListSortIndex(int listSortIndex)
    {
        this.listSortIndex = listSortIndex;
    }

    @Override
    public boolean equals(Object obj)
    {
        super.equals(obj);
        if (this == obj) { return true; }
        // Requires the exact same class, so a subclass instance never compares equal to a
        // UnitOfMeasure.
        if (obj == null || !getClass().equals(obj.getClass())) { return false; }

        UnitOfMeasure uom = (UnitOfMeasure) obj;

        // The locale is left out, so the same unit loaded for two locales with identical text and
        // flags counts as equal.
        return new EqualsBuilder()
            .append(getCode(), uom.getCode())
            .append(getName(), uom.getName())
            .append(getDescription(), uom.getDescription())
            .append(isMetric(), uom.isMetric())
            .append(getTypeCode(), uom.getTypeCode())
            .append(isDefaultUOM(), uom.isDefaultUOM()).append(isEnabled(), uom.isEnabled())
            .append(getListSortIndex(), uom.getListSortIndex())
            .append(isDefaultEntryCode(), uom.isDefaultEntryCode())
            .isEquals();
    }

    @Override
    public String toString()
    {
        super.toString();
        // The output lists the nine unit fields only; the locale does not appear.
        return new ToStringBuilder(this)
            .append("code", getCode())
            .append("name", getName())
            .append("description", getDescription())
            .append("metric", isMetric())
            .append("typeCode", getTypeCode())
            .append("defaultUOM", isDefaultUOM())
            .append("defaultEntryCode", isDefaultEntryCode())
            .append("enabledFlag", isEnabled())
            .append("listSortIndex", getListSortIndex())
            .toString();
    }
}
