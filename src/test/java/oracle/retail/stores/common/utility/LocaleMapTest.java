/*
 * Checks how LocaleMap maps a requested locale onto a supported one by language, falling back to
 * English, and how the supported list follows a system property.
 */
package oracle.retail.stores.common.utility;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

public class LocaleMapTest {

    @After
    public void tearDown() {
        // Clears the property set in theSupportedLocalesAreASetting so that it cannot change the
        // outcome of the other tests.
        System.clearProperty(LocaleMap.LOCALE_SUPPORTED);
    }

    @Test
    public void bestMatchTakesTheLanguageElseTheDefault() {
        assertEquals(new Locale("en"), LocaleMap.getBestMatch(Locale.US));
        assertEquals(new Locale("fr"), LocaleMap.getBestMatch(Locale.CANADA_FRENCH));
        assertEquals(new Locale("en"), LocaleMap.getBestMatch(Locale.JAPANESE));
        assertEquals(new Locale("en"), LocaleMap.getBestMatch(null));
        assertEquals(new Locale("en"), LocaleMap.getLocale("locale_Default"));
    }

    @Test
    public void aRequestorsLocalesMapOntoTheSupportedOnes() {
        // The three requested locales give only two results, fr before en, and the set holds each
        // locale once.
        Set<Locale> matches = LocaleMap.getBestMatch(null, new Locale[] {Locale.FRANCE, Locale.GERMAN, Locale.UK});
        assertEquals(Arrays.asList(new Locale("fr"), new Locale("en")), Arrays.asList(matches.toArray()));
        assertEquals(1, LocaleMap.getBestMatch(null, new LocaleRequestor(Locale.US).getLocales()).size());
    }

    @Test
    public void theSupportedLocalesAreASetting() {
        // With de listed, German matches it; fr is no longer supported, so French falls back to
        // en.
        System.setProperty(LocaleMap.LOCALE_SUPPORTED, "en,de");
        assertEquals(new Locale("de"), LocaleMap.getBestMatch(Locale.GERMANY));
        assertEquals(new Locale("en"), LocaleMap.getBestMatch(Locale.FRENCH));
    }
}
