/*
 * Checks the size DAO's localized reads, which join size codes with per-locale names and
 * descriptions. Size M has English and French text, while L has English text only.
 */
package oracle.retail.stores.persistence.dao.item;

import static org.junit.Assert.*;

import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class SizeDAOTest {

    private SizeFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec("INSERT INTO CO_SZ (ED_SZ) VALUES ('M')", "INSERT INTO CO_SZ (ED_SZ) VALUES ('L')",
            "INSERT INTO CO_SZ_I8 VALUES ('M', 'en', 'Medium', 'Medium size')",
            "INSERT INTO CO_SZ_I8 VALUES ('M', 'fr', 'Moyen', 'Taille moyenne')",
            "INSERT INTO CO_SZ_I8 VALUES ('L', 'en', 'Large', 'Large size')");
        dao = TestDatabase.dao(SizeFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByCodeGivesTheNameAndDescriptionInTheBestMatchLocale() throws Exception {
        // No row exists for fr_CA, so the lookup falls back to the fr row. It reports
        // Locale.FRENCH, the locale actually matched.
        Size medium = dao.getByCode("M", Locale.CANADA_FRENCH);
        assertEquals("M", medium.getCode());
        assertEquals("Moyen", medium.getName());
        assertEquals("Taille moyenne", medium.getDescription());
        assertEquals(Locale.FRENCH, medium.getLocale());
        assertEquals("Medium", dao.getByCode("M", Locale.US).getName());
        // L has no French text, so the result is null and does not fall back to the English row.
        assertNull(dao.getByCode("L", Locale.FRENCH));
    }

    @Test
    public void getAllGivesEverySizeWithTextInTheLocale() throws Exception {
        assertEquals(2, dao.getAll(Locale.ENGLISH).size());
        // Only M has French text, so the French list holds that single size. Sizes without text in
        // the locale are left out.
        assertEquals("Moyen", dao.getAll(Locale.FRENCH).iterator().next().getName());
        assertEquals(1, dao.getAll(Locale.FRENCH).size());
    }
}
