/*
 * Checks that the level DAO finds a level by level id and then function id, and takes the name row
 * that matches the locale's language.
 */
package oracle.retail.stores.persistence.dao.merchandisehierarchy;

import static org.junit.Assert.*;

import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Test;

public class MerchandiseHierarchyLevelDAOTest {

    @Test
    public void getByIdGivesTheLevelOfTheFunctionWithItsName() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec("INSERT INTO CO_MRHRC_LV VALUES (1, 1, 'Dept', NULL, NULL, NULL)",
            "INSERT INTO CO_MRHRC_LV VALUES (2, 1, 'Class', 1, NULL, NULL)",
            "INSERT INTO CO_MRHRC_LV VALUES (1, 2, 'Div', NULL, NULL, NULL)",
            "INSERT INTO CO_MRHRC_LV_I8 VALUES (1, 1, 'en', 'Department')",
            "INSERT INTO CO_MRHRC_LV_I8 VALUES (1, 1, 'fr', 'Rayon')",
            "INSERT INTO CO_MRHRC_LV_I8 VALUES (2, 1, 'en', 'Class')",
            "INSERT INTO CO_MRHRC_LV_I8 VALUES (1, 2, 'en', 'Division')");
        MerchandiseHierarchyLevelFacadeIfc dao = TestDatabase.dao(MerchandiseHierarchyLevelFacadeIfc.DAO_BEAN_KEY);

        // Level 1 exists in both functions. Here function 1's fr row gives Rayon, and the locale
        // reads back as plain fr.
        MerchandiseHierarchyLevel level = dao.getById(1, 1, Locale.FRANCE);
        assertEquals("1 1 Rayon fr", level.getLevelId() + " " + level.getFunctionId() + " " + level.getLevelName() + " " + level.getLocale());
        level = dao.getById(1, 2, Locale.US);
        assertEquals("1 2 Division", level.getLevelId() + " " + level.getFunctionId() + " " + level.getLevelName());
        // Level 2 of function 1 has only an English row, and function 2 has no level 2, so both
        // lookups give null.
        assertNull(dao.getById(2, 1, Locale.FRENCH));
        assertNull(dao.getById(2, 2, Locale.ENGLISH));
    }
}
