package oracle.retail.stores.common.utility;

import java.util.Locale;

import org.apache.commons.lang3.LocaleUtils;

/**
 * Locale conversions.
 */
public class LocaleUtilities {

    /**
     * Reads a locale from its toString form, such as "en" or "en_US"; null gives null.
     */
    public static Locale getLocaleFromString(String locale) {
        return LocaleUtils.toLocale(locale);
    }
}
