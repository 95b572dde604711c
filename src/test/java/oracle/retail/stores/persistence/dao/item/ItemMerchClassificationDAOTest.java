/*
 * Checks that item-to-classification links written through the DAO read back per item and delete
 * per item. Setup links I1 to C1 and C2, and I2 to C1, so C1 is shared by two items.
 */
package oracle.retail.stores.persistence.dao.item;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class ItemMerchClassificationDAOTest {

    private ItemMerchClassificationFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        dao = TestDatabase.dao(ItemMerchClassificationFacadeIfc.DAO_BEAN_KEY);
        dao.insert("I1", "C1");
        dao.insert("I1", "C2");
        dao.insert("I2", "C1");
    }

    @Test
    public void insertedClassificationsAreReadBackPerItem() throws Exception {
        // The result is compared as a set because link order is not asserted.
        assertEquals(new HashSet<String>(Arrays.asList("C1", "C2")), new HashSet<String>(dao.getClassifications("I1")));
        assertEquals(Arrays.asList("C1"), dao.getClassifications("I2"));
        // An item with no links gives an empty list, not null.
        assertTrue(dao.getClassifications("I3").isEmpty());
    }

    @Test
    public void deleteAllRemovesOnlyThatItemsClassifications() throws Exception {
        // Deleting I1's links leaves I2's link to the shared C1 in place.
        dao.deleteAllClassificationsByItemId("I1");
        assertTrue(dao.getClassifications("I1").isEmpty());
        assertEquals(Arrays.asList("C1"), dao.getClassifications("I2"));
    }
}
