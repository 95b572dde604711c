package oracle.retail.stores.persistence.dao.item;

import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

/**
 * A style record in one locale. Its code is fixed at construction; the localized name and
 * description have public setters.
 */
public class Style extends LocalizedObject
{
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String description;

    /**
     * Keeps the given code and locale, with an empty name and description.
     */
    public Style(String code, Locale lcl)
    {
        this.code = code;
        setName("");
        setDescription("");
        setLocale(lcl);
    }

    public String getCode()
    {
        return code;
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
}
