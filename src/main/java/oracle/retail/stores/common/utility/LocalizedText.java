/*
 * Keeps one text per locale in insertion order, plus an optional default locale whose text stands
 * in for a missing one.
 */
package oracle.retail.stores.common.utility;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A map of locale to text; equal to another with the same texts.
 */
public class LocalizedText implements LocalizedTextIfc {

    private static final long serialVersionUID = -5179204338128512347L;

    private final Map<Locale, String> texts = new LinkedHashMap<Locale, String>();

    private Locale defaultLocale;

    @Override
    public String getText(Locale locale) {
        String text = texts.get(locale);
        // Falls back when the locale has no entry or maps to null; with texts {en=Sale} and
        // default en, getText(fr) gives Sale, and with no default it gives null.
        return (text == null && defaultLocale != null) ? texts.get(defaultLocale) : text;
    }

    @Override
    public void putText(Locale locale, String text) {
        texts.put(locale, text);
    }

    @Override
    public Set<Locale> getLocales() {
        // A copy, so changing the returned set leaves the texts alone, unlike entrySet.
        return new LinkedHashSet<Locale>(texts.keySet());
    }

    @Override
    public void setDefaultLocale(Locale locale) {
        this.defaultLocale = locale;
    }

    @Override
    public void initialize(Locale[] locales, String text) {
        for (Locale locale : locales) {
            // Overwrites any text already held for these locales and keeps the others.
            texts.put(locale, text);
        }
    }

    @Override
    public Set<Map.Entry<Locale, String>> entrySet() {
        // The live view of the map: setValue or remove through it changes this object.
        return texts.entrySet();
    }

    @Override
    public int size() {
        return texts.size();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares texts only, so two objects that differ only in their default locale are equal,
        // matching hashCode.
        return (obj instanceof LocalizedText) && texts.equals(((LocalizedText) obj).texts);
    }

    @Override
    public int hashCode() {
        return texts.hashCode();
    }

    @Override
    public String toString() {
        return texts.toString();
    }
}
