package oracle.retail.stores.common.utility;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A text held in several locales.
 */
public interface LocalizedTextIfc extends Serializable {

    /**
     * Gives the text for the locale, else the default locale's text, else null.
     */
    String getText(Locale locale);

    void putText(Locale locale, String text);

    /**
     * Gives a copy of the locales that hold a text.
     */
    Set<Locale> getLocales();

    void setDefaultLocale(Locale locale);

    /**
     * Puts the same text in each of the locales.
     */
    void initialize(Locale[] locales, String text);

    Set<Map.Entry<Locale, String>> entrySet();

    int size();
}
