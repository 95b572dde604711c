package oracle.retail.stores.common.utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The supported locales and the default one, and the mapping of a requested locale onto them.
 * Both are settings: the system properties locale_Supported (a comma-separated list, "en,fr" when
 * unset) and locale_Default ("en" when unset).
 */
public class LocaleMap {

    public static final String LOCALE_DEFAULT = "locale_Default";
    public static final String LOCALE_SUPPORTED = "locale_Supported";

    /**
     * Gives the default locale for the key locale_Default, else the locale the key names.
     */
    public static Locale getLocale(String key) {
        if (LOCALE_DEFAULT.equals(key)) {
            return LocaleUtilities.getLocaleFromString(System.getProperty(LOCALE_DEFAULT, "en"));
        }
        return LocaleUtilities.getLocaleFromString(key);
    }

    public static Locale[] getSupportedLocales() {
        List<Locale> locales = new ArrayList<Locale>();
        for (String name : System.getProperty(LOCALE_SUPPORTED, "en,fr").split(",")) {
            locales.add(LocaleUtilities.getLocaleFromString(name.trim()));
        }
        return locales.toArray(new Locale[locales.size()]);
    }

    /**
     * Gives the locale if it is supported, else its language if that is, else the default.
     */
    public static Locale getBestMatch(Locale locale) {
        return getBestMatch(null, locale);
    }

    /**
     * As {@link #getBestMatch(Locale)}, with defaultLocale in place of the configured default
     * when it is not null.
     */
    public static Locale getBestMatch(Locale defaultLocale, Locale locale) {
        List<Locale> supported = Arrays.asList(getSupportedLocales());
        if (locale != null) {
            if (supported.contains(locale)) {
                return locale;
            }
            Locale language = new Locale(locale.getLanguage());
            if (supported.contains(language)) {
                return language;
            }
        }
        return (defaultLocale != null) ? defaultLocale : getLocale(LOCALE_DEFAULT);
    }

    /**
     * Gives the best match of each requested locale, in order and without repeats.
     */
    public static Set<Locale> getBestMatch(Locale defaultLocale, Locale[] locales) {
        Set<Locale> matches = new LinkedHashSet<Locale>();
        for (Locale locale : locales) {
            matches.add(getBestMatch(defaultLocale, locale));
        }
        return matches;
    }
}
