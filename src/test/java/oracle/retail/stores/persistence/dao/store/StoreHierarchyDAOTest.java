/*
 * Seeds hierarchy 0 with only an English name and hierarchy 1 with English and French names. It
 * checks that StoreHierarchyFacadeIfc returns only hierarchies named in the requested language,
 * with country locales falling back to their language.
 */
package oracle.retail.stores.persistence.dao.store;

import static org.junit.Assert.*;

import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class StoreHierarchyDAOTest {

    private StoreHierarchyFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // Each CO_STRGP_FNC row holds the hierarchy id and its multi-parent code.
        TestDatabase.exec("INSERT INTO CO_STRGP_FNC VALUES (0, 0)", "INSERT INTO CO_STRGP_FNC VALUES (1, 1)",
            "INSERT INTO CO_STRGP_FNC_I8 VALUES (0, 'en', 'Ad hoc')", "INSERT INTO CO_STRGP_FNC_I8 VALUES (1, 'en', 'Regions')",
            "INSERT INTO CO_STRGP_FNC_I8 VALUES (1, 'fr', 'Régions')");
        dao = TestDatabase.dao(StoreHierarchyFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByIdAndGetAllReadTheBestMatchLocale() throws Exception {
        StoreHierarchy hierarchy = dao.getById(1, Locale.FRANCE);
        assertEquals(1, hierarchy.getId());
        assertEquals("Régions", hierarchy.getName());
        assertEquals(1, hierarchy.getMultiParentCode());
        // The reported locale is that of the matched name row, plain French, not the requested
        // France locale.
        assertEquals(new Locale("fr"), hierarchy.getLocale());
        assertNull(dao.getById(0, Locale.FRENCH));
        assertEquals(2, dao.getAll(Locale.US).size());
        assertEquals(1, dao.getAll(Locale.FRENCH).size());
    }
}
