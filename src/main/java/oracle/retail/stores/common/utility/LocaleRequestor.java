/*
 * Holds the locales a caller wants data in, built here from a single locale.
 */
package oracle.retail.stores.common.utility;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

/**
 * The locales a caller asks data in; the first is its default.
 */
public class LocaleRequestor implements Serializable {

    private static final long serialVersionUID = 2874021187203485342L;

    private final Locale[] locales;

    public LocaleRequestor(Locale locale) {
        this.locales = new Locale[] { locale };
    }

    /**
     * Returns a copy, so callers can't replace the held locales; the Locale objects themselves are
     * shared.
     */
    public Locale[] getLocales() { return locales.clone(); }

    /**
     * Index 0 exists because the final array always has one element; it is null when the
     * constructor got null.
     */
    public Locale getDefaultLocale() { return locales[0]; }

    @Override
    public String toString() {
        return "LocaleRequestor" + Arrays.toString(locales);
    }
}
