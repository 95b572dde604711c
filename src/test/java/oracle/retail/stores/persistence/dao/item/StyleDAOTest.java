/*
 * Checks the style DAO's localized reads, which join style codes with per-locale names and
 * descriptions. ST1 has English and French text, while ST2 has English text only.
 */
package oracle.retail.stores.persistence.dao.item;

import static org.junit.Assert.*;

import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class StyleDAOTest {

    private StyleFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec("INSERT INTO CO_STYL (LU_STYL) VALUES ('ST1')", "INSERT INTO CO_STYL (LU_STYL) VALUES ('ST2')",
            "INSERT INTO CO_STYL_I8 VALUES ('ST1', 'en', 'Slim', 'Slim cut')",
            "INSERT INTO CO_STYL_I8 VALUES ('ST1', 'fr', 'Ajuste', 'Coupe ajustee')",
            "INSERT INTO CO_STYL_I8 VALUES ('ST2', 'en', 'Loose', 'Loose cut')");
        dao = TestDatabase.dao(StyleFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByCodeGivesTheNameAndDescriptionInTheBestMatchLocale() throws Exception {
        // No row exists for fr_CA, so the lookup falls back to the fr row. It reports
        // Locale.FRENCH as the locale matched, not the locale requested.
        Style slim = dao.getByCode("ST1", Locale.CANADA_FRENCH);
        assertEquals("ST1", slim.getCode());
        assertEquals("Ajuste", slim.getName());
        assertEquals("Coupe ajustee", slim.getDescription());
        assertEquals(Locale.FRENCH, slim.getLocale());
        assertEquals("Slim", dao.getByCode("ST1", Locale.US).getName());
        // ST2 has no French text, so the result is null rather than the English text.
        assertNull(dao.getByCode("ST2", Locale.FRENCH));
    }

    @Test
    public void getAllGivesEveryStyleWithTextInTheLocale() throws Exception {
        assertEquals(2, dao.getAll(Locale.ENGLISH).size());
        // Only ST1 has French text, so the French list holds a single style. Styles without text
        // in the asked locale are left out.
        assertEquals("Ajuste", dao.getAll(Locale.FRENCH).iterator().next().getName());
        assertEquals(1, dao.getAll(Locale.FRENCH).size());
    }
}
