/*
 * Checks the unit of measure DAO, which joins unit rows carrying flags, a type code and a sort
 * index with per-locale names and descriptions. KG has English and French text, while LB has
 * English text only.
 */
package oracle.retail.stores.persistence.dao.item;

import static org.junit.Assert.*;

import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class UnitOfMeasureDAOTest {

    private UnitOfMeasureFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // The unit rows are inserted by column position. The KG row reads back as metric, default,
        // enabled, not the default entry code, type WT and sort index 2.
        TestDatabase.exec("INSERT INTO CO_UOM VALUES ('KG', 1, 'WT', 1, 0, 1, 2)",
            "INSERT INTO CO_UOM VALUES ('LB', 0, 'WT', 0, 1, 0, 3)",
            "INSERT INTO CO_UOM_I8 VALUES ('KG', 'en', 'Kilogram', 'Kilograms')",
            "INSERT INTO CO_UOM_I8 VALUES ('KG', 'fr', 'Kilogramme', 'Kilogrammes')",
            "INSERT INTO CO_UOM_I8 VALUES ('LB', 'en', 'Pound', 'Pounds')");
        dao = TestDatabase.dao(UnitOfMeasureFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByCodeGivesTheLocalizedTextAndTheFlags() throws Exception {
        UnitOfMeasure kg = dao.getByCode("KG", Locale.FRANCE);
        assertEquals("KG", kg.getCode());
        assertEquals("Kilogramme", kg.getName());
        assertEquals("Kilogrammes", kg.getDescription());
        // fr_FR resolves to the fr row, and the matched locale Locale.FRENCH is reported.
        assertEquals(Locale.FRENCH, kg.getLocale());
        assertTrue(kg.isMetric() && kg.isDefaultUOM() && kg.isEnabled() && !kg.isDefaultEntryCode());
        assertEquals("WT", kg.getTypeCode());
        assertEquals(2, kg.getListSortIndex());
        // LB has no French text, so the result is null rather than the English text.
        assertNull(dao.getByCode("LB", Locale.FRENCH));
    }

    @Test
    public void getAllGivesEveryUnitWithTextInTheLocale() throws Exception {
        // en_US falls back to the en rows, so both units are listed. In French only KG has text.
        assertEquals(2, dao.getAll(Locale.US).size());
        assertEquals("Kilogramme", dao.getAll(Locale.FRENCH).iterator().next().getName());
        assertEquals(1, dao.getAll(Locale.FRENCH).size());
    }
}
