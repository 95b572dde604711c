/*
 * Base data object holding one locale, with equality and hash built from that locale alone.
 */
package oracle.retail.stores.persistence.dao.common;

import java.util.Locale;

import oracle.retail.stores.persistence.dao.DataTransferObjectIfc;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A data object read in one locale.
 */
public class LocalizedObject implements DataTransferObjectIfc {

    private static final long serialVersionUID = 6027563342712740911L;

    private Locale locale;

    public LocalizedObject() {}

    public Locale getLocale() { return locale; }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes rather than using instanceof keeps two different subclasses with
        // the same locale unequal, so equals stays symmetric; a subclass with its own fields
        // compares them only if it overrides equals and hashCode.
        if ((obj != null) && getClass().equals(obj.getClass())) {
            Locale other = ((LocalizedObject) obj).getLocale();
            return (locale == null) ? other == null : locale.equals(other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null locale hashes to 0, matching equals, which treats two null locales as equal.
        return (locale == null) ? 0 : locale.hashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("locale", getLocale()).toString();
    }
}
