/*
 * Checks the color DAO's localized reads, which join color codes with per-locale names and
 * descriptions. RED has English and French text, while BLU has English text only.
 */
package oracle.retail.stores.persistence.dao.item;

import static org.junit.Assert.*;

import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class ColorDAOTest {

    private ColorFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec("INSERT INTO CO_CLR (ED_CLR) VALUES ('RED')", "INSERT INTO CO_CLR (ED_CLR) VALUES ('BLU')",
            "INSERT INTO CO_CLR_I8 VALUES ('RED', 'en', 'Red', 'Bright red')",
            "INSERT INTO CO_CLR_I8 VALUES ('RED', 'fr', 'Rouge', 'Rouge vif')",
            "INSERT INTO CO_CLR_I8 VALUES ('BLU', 'en', 'Blue', 'Navy blue')");
        dao = TestDatabase.dao(ColorFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByCodeGivesTheNameAndDescriptionInTheBestMatchLocale() throws Exception {
        // No row exists for fr_CA, so the lookup falls back to the fr row. It reports
        // Locale.FRENCH, the locale actually matched, and not the locale asked for.
        Color red = dao.getByCode("RED", Locale.CANADA_FRENCH);
        assertEquals("RED", red.getCode());
        assertEquals("Rouge", red.getName());
        assertEquals("Rouge vif", red.getDescription());
        assertEquals(Locale.FRENCH, red.getLocale());
        assertEquals("Red", dao.getByCode("RED", Locale.US).getName());
        // BLU has no French text, so the result is null and does not fall back to the English row.
        assertNull(dao.getByCode("BLU", Locale.FRENCH));
    }

    @Test
    public void getAllGivesEveryColorWithTextInTheLocale() throws Exception {
        assertEquals(2, dao.getAll(Locale.ENGLISH).size());
        // Only RED has French text, so the French list holds one color. Colors with no text in the
        // asked locale are left out.
        assertEquals("Rouge", dao.getAll(Locale.FRENCH).iterator().next().getName());
        assertEquals(1, dao.getAll(Locale.FRENCH).size());
    }
}
