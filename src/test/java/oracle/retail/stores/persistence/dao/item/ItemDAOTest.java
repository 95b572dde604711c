/*
 * Checks the item DAO's reads, which join item rows with localized text, POS department names,
 * manufacturer names and merchandise classification links. I1 has English and French text, flags
 * and a French manufacturer name. I2 has English text only. I3 sits alone in department D2 with no
 * text at all. Some tests expect an item to be absent when its locale has no text, while the
 * department queries still find items without text.
 */
package oracle.retail.stores.persistence.dao.item;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.TreeSet;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class ItemDAOTest {

    private ItemFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec(
            "INSERT INTO AS_ITM (ID_ITM, ID_DPT_POS, TY_ITM, LU_EXM_TX, FL_ITM_DSC, FL_ITM_SZ_REQ, ID_GP_TX, ID_MF, LU_KT_ST) VALUES ('I1', 'D1', 'STCK', 1, 1, 0, 7, 1, '0')",
            "INSERT INTO AS_ITM (ID_ITM, ID_DPT_POS, TY_ITM, LU_EXM_TX, FL_ITM_DSC, FL_ITM_SZ_REQ, ID_GP_TX) VALUES ('I2', 'D1', 'SRVC', 0, 0, 1, 8)",
            "INSERT INTO AS_ITM (ID_ITM, ID_DPT_POS) VALUES ('I3', 'D2')",
            "INSERT INTO AS_ITM_I8 VALUES ('I1', 'en', 'Shirt', 'Blue shirt, long sleeves', 'Blue shirt', 'Acme')",
            "INSERT INTO AS_ITM_I8 VALUES ('I1', 'fr', 'Chemise', 'Chemise bleue, manches longues', 'Chemise bleue', 'Acme')",
            "INSERT INTO AS_ITM_I8 VALUES ('I2', 'en', 'Repair', 'Shoe repair', 'Repair', NULL)",
            "INSERT INTO ID_DPT_PS_I8 VALUES ('D1', 'en', 'Clothes')", "INSERT INTO ID_DPT_PS_I8 VALUES ('D1', 'fr', 'Vetements')",
            "INSERT INTO PA_MF_I8 VALUES (1, 'fr', 'Acme SA')",
            "INSERT INTO AS_ITM_STRC_ASC VALUES ('I1', 'C1')", "INSERT INTO AS_ITM_STRC_ASC VALUES ('I1', 'C2')",
            "INSERT INTO AS_ITM_STRC_ASC VALUES ('I2', 'C3')");
        dao = TestDatabase.dao(ItemFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByIdGivesTheLocalizedItemWithDepartmentManufacturerAndClassifications() throws Exception {
        // fr_FR resolves to the fr rows for both the item text and the department name.
        Item item = dao.getById("I1", Locale.FRANCE);
        assertEquals(Locale.FRENCH, item.getLocale());
        assertEquals("Chemise bleue", item.getDescription());
        assertEquals("Chemise bleue, manches longues", item.getLongDescription());
        assertEquals("D1", item.getDepartment());
        assertEquals("Vetements", item.getPosDept().getPosDepartmentName());
        assertEquals("Acme SA", item.getManufacturer());
        assertEquals(1, item.getManufacturerID());
        assertEquals(7, item.getTaxGroupID());
        // The flag columns inserted for I1 as LU_EXM_TX 1, FL_ITM_DSC 1 and FL_ITM_SZ_REQ 0 read
        // back as taxable, discountable and not size-required.
        assertTrue(item.isTaxable() && item.isDiscountable() && !item.isSizeRequired());
        // Both sides are compared as sets because the order of classifications is not asserted.
        assertEquals(new TreeSet<String>(Arrays.asList("C1", "C2")), new TreeSet<String>(item.getMerchandiseClassifications()));
        // The English item row carries 'Acme', yet the manufacturer comes back as an empty string.
        // The name is taken only from the manufacturer table, which has no English row for ID_MF
        // 1.
        assertEquals("", dao.getById("I1", Locale.ENGLISH).getManufacturer());
        // I2 has no French text, so the lookup returns null.
        assertNull(dao.getById("I2", Locale.FRENCH));
    }

    @Test
    public void getByPosDepartmentGivesEachItemWithItsOwnClassifications() throws Exception {
        // Department D1 holds I1 and I2. en_US falls back to the en rows, giving the name
        // "Clothes".
        Collection<Item> items = dao.getByPosDepartment("D1", Locale.US);
        assertEquals(2, items.size());
        for (Item item : items) {
            assertEquals("Clothes", item.getPosDept().getPosDepartmentName());
            // I1 has two classification links and I2 has one, so each item gets only its own
            // links.
            assertEquals(item.getItemID().equals("I1") ? 2 : 1, item.getMerchandiseClassifications().size());
        }
        // An unknown department gives an empty collection, not null.
        assertTrue(dao.getByPosDepartment("D9", Locale.US).isEmpty());
    }

    @Test
    public void isDeptHavingItemsTellsWhetherTheDepartmentHasItems() throws Exception {
        // D2 counts as having items even though its only item, I3, has no text in any locale.
        assertEquals(Boolean.TRUE, dao.isDeptHavingItems("D2"));
        assertEquals(Boolean.FALSE, dao.isDeptHavingItems("D9"));
    }

    @Test
    public void getItemIDsByPosDepartmentGivesEveryItemIdOfTheDepartment() throws Exception {
        TreeSet<String> ids = new TreeSet<String>();
        // I2 has no French text, yet it is still listed. Item ids per department do not depend on
        // the locale's text.
        for (Item item : dao.getItemIDsByPosDepartment("D1", Locale.FRENCH)) {
            ids.add(item.getItemID());
        }
        assertEquals(new TreeSet<String>(Arrays.asList("I1", "I2")), ids);
    }
}
