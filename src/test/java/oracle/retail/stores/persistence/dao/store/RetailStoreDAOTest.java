/*
 * Seeds three stores, their English and French names, two store groups and the store-to-group
 * links, then checks each RetailStoreFacadeIfc lookup against that data. setUp calls
 * TestDatabase.reset() before every test, so a test may add rows without affecting another. The
 * locale cases show the reading rule the DAO has to keep. A country locale falls back to its
 * language. A store with no name row in that language is not returned at all; it does not come
 * back under another language's name.
 */
package oracle.retail.stores.persistence.dao.store;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.common.utility.LocaleRequestor;
import oracle.retail.stores.common.utility.LocalizedText;
import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class RetailStoreDAOTest {

    private RetailStoreFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // Store 10 has only an English name, and store 1 has a second link, to G1 under hierarchy
        // 5, which the hierarchy and group tests rely on.
        TestDatabase.exec(
            "INSERT INTO PA_STR_RTL (ID_STR_RT, ID_PRTY, ID_STR_RGN, ID_STR_DSTRCT) VALUES ('1', 101, 'R1', 'D1')",
            "INSERT INTO PA_STR_RTL (ID_STR_RT, ID_PRTY, ID_STR_RGN, ID_STR_DSTRCT) VALUES ('2', 102, 'R1', 'D2')",
            "INSERT INTO PA_STR_RTL (ID_STR_RT, ID_PRTY, ID_STR_RGN, ID_STR_DSTRCT) VALUES ('10', 110, 'R2', 'D3')",
            "INSERT INTO PA_STR_RTL_I8 VALUES ('1', 'en', 'One')", "INSERT INTO PA_STR_RTL_I8 VALUES ('1', 'fr', 'Un')",
            "INSERT INTO PA_STR_RTL_I8 VALUES ('2', 'en', 'Two')", "INSERT INTO PA_STR_RTL_I8 VALUES ('2', 'fr', 'Deux')",
            "INSERT INTO PA_STR_RTL_I8 VALUES ('10', 'en', 'Ten')",
            "INSERT INTO CO_STRGP (ID_STRGP, ID_STRGP_FNC, ID_STRGP_LV, TY_STRGP) VALUES ('G1', 0, 1, '1')",
            "INSERT INTO CO_STRGP (ID_STRGP, ID_STRGP_FNC, ID_STRGP_LV, TY_STRGP) VALUES ('G2', 0, 2, '2')",
            "INSERT INTO CO_STRGP_I8 VALUES ('G1', 'en', 'North', NULL)", "INSERT INTO CO_STRGP_I8 VALUES ('G1', 'fr', 'Nord', NULL)",
            "INSERT INTO CO_STRGP_I8 VALUES ('G2', 'en', 'East', NULL)", "INSERT INTO CO_STRGP_I8 VALUES ('G2', 'fr', 'Est', NULL)",
            "INSERT INTO ST_ASCTN_STRGP_STR (ID_STRGP, ID_STR_RT, ID_STRGP_FNC) VALUES ('G2', '1', 0)",
            "INSERT INTO ST_ASCTN_STRGP_STR (ID_STRGP, ID_STR_RT, ID_STRGP_FNC) VALUES ('G2', '2', 0)",
            "INSERT INTO ST_ASCTN_STRGP_STR (ID_STRGP, ID_STR_RT, ID_STRGP_FNC) VALUES ('G1', '10', 0)",
            "INSERT INTO ST_ASCTN_STRGP_STR (ID_STRGP, ID_STR_RT, ID_STRGP_FNC) VALUES ('G1', '1', 5)");
        dao = TestDatabase.dao(RetailStoreFacadeIfc.DAO_BEAN_KEY);
    }

    /**
     * Joins id and name so that one list comparison checks both the order and the localized names
     * of a result.
     */
    private static List<String> ids(Collection<? extends RetailStore> stores) {
        List<String> ids = new ArrayList<String>();
        for (RetailStore store : stores) ids.add(store.getId() + " " + store.getName());
        return ids;
    }

    @Test
    public void getByIdReadsTheStoreInTheBestMatchLocale() throws Exception {
        RetailStore store = dao.getById("1", Locale.CANADA_FRENCH);
        assertEquals("Un", store.getName());
        assertEquals(101, store.getPartyId());
        assertEquals("R1", store.getRegionId());
        assertEquals("D1", store.getDistrictId());
        assertEquals("One", dao.getById("1", new LocaleRequestor(Locale.US)).getName());
        // Store 10 exists but has no French row, so the lookup gives null instead of the English
        // name.
        assertNull(dao.getById("10", Locale.FRENCH));
        assertNull(dao.getById("9", Locale.ENGLISH));
    }

    @Test
    public void rangeAndPartyIdAndHierarchyLookups() throws Exception {
        // Ids compare as text: "2" sorts after "10", so the range from "1" to "10" holds stores 1
        // and 10 but not 2.
        assertEquals(Arrays.asList("1 One", "10 Ten"), ids(dao.getByIdRange("1", "10", Locale.ENGLISH)));
        assertEquals("Deux", dao.getByPartyId(102, Locale.FRENCH).getName());
        // Party 110 is store 10, which has no French name.
        assertNull(dao.getByPartyId(110, Locale.FRENCH));
        // Store 1 is found under hierarchy 5 through its G1 link; store 2 has links only under
        // hierarchy 0, so it gives null.
        assertEquals("1", dao.getByIdInHierarchy("1", 5, Locale.ENGLISH).getId());
        assertNull(dao.getByIdInHierarchy("2", 5, Locale.ENGLISH));
    }

    @Test
    public void storesWithTheirGroups() throws Exception {
        List<String> rows = new ArrayList<String>();
        for (StoreGroupStoreNode node : dao.getAllStoresAndGroups(Locale.FRENCH)) {
            rows.add(node.getId() + " " + node.getName() + " " + node.getParentGroupId() + " " + node.getGroupType() + " "
                + node.getGroupName() + " " + node.getHierarchyId());
        }
        // Store 10 is missing because it has no French name, and store 1's hierarchy 5 link to G1
        // yields no row here.
        assertEquals(Arrays.asList("1 Un G2 2 Est 0", "2 Deux G2 2 Est 0"), rows);

        List<String> nodes = new ArrayList<String>();
        for (StoreHierarchyStoreNode node : dao.getAllInHierarchy(0, Locale.ENGLISH)) {
            nodes.add(node.getId() + " " + node.getParentGroupId());
        }
        // In English all three stores have names, so each hierarchy 0 link gives a node; the order
        // is not checked.
        assertEquals(3, nodes.size());
        assertTrue(nodes.containsAll(Arrays.asList("1 G2", "2 G2", "10 G1")));
    }

    @Test
    public void storesInOneOrSeveralGroups() throws Exception {
        List<String> inG2 = ids(dao.getAllInStoreGroup("G2", 0, Locale.FRENCH));
        assertEquals(2, inG2.size());
        assertTrue(inG2.containsAll(Arrays.asList("1 Un", "2 Deux")));
        // G1's only hierarchy 0 store is 10, which has no French name, so the group reads as
        // empty.
        assertTrue(dao.getAllInStoreGroup("G1", 0, Locale.FRENCH).isEmpty());
        // The expected order follows the ids as text, so "10" comes between "1" and "2".
        assertEquals(Arrays.asList("1 One", "10 Ten", "2 Two"),
            ids(dao.getAllInStoreGroups(Arrays.asList("G1", "G2"), 0, Locale.ENGLISH)));
    }

    @Test
    public void localizedNamesAndExistence() throws Exception {
        List<String> names = new ArrayList<String>();
        for (RetailStoreI8 i8 : dao.getAllLocalizedNames("1")) names.add(i8.getId() + " " + i8.getLcl() + " " + i8.getName());
        assertEquals(2, names.size());
        assertTrue(names.containsAll(Arrays.asList("1 en One", "1 fr Un")));
        // Existence is checked by id alone and returns the store, here with party id 102; an
        // unknown id gives null.
        assertEquals(102, dao.checkStoreExist("2").getPartyId());
        assertNull(dao.checkStoreExist("9"));
    }

    @Test
    public void importCreatesTheStoreAndOneNameRowPerSupportedLanguage() throws Exception {
        // The party ids 1 and 2 do not follow the seeded 101, 102 and 110, so the import assigns
        // them apart from the existing rows.
        RetailStore created = dao.createStoreFromImport(new RetailStore("20", Locale.ENGLISH));
        assertEquals(1, created.getPartyId());
        assertEquals(2, dao.createStoreFromImport(new RetailStore("21", Locale.ENGLISH)).getPartyId());
        LocalizedText names = new LocalizedText();
        names.putText(Locale.ENGLISH, "Twenty");
        // Importing names twice for store 20 replaces the English row instead of adding one, so
        // two rows remain, one per supported language.
        dao.persistRetailStoreI8FromImport(names, "20");
        names = new LocalizedText();
        names.putText(Locale.ENGLISH, "Vingt-ish");
        dao.persistRetailStoreI8FromImport(names, "20");

        assertEquals(2, dao.getAllLocalizedNames("20").size());
        // Locale.UK falls back to English and finds the second imported name.
        assertEquals("Vingt-ish", dao.getById("20", Locale.UK).getName());
        // Party id 1 is store 20; its French row holds a default name, since only English text was
        // imported.
        assertEquals("DEFAULT STORE NAME infr", dao.getByPartyId(1, Locale.FRENCH).getName());
        try {
            // Creating store 20 a second time must fail with a DataException that wraps the
            // underlying cause.
            dao.createStoreFromImport(new RetailStore("20", Locale.ENGLISH));
            fail("expected a DataException");
        } catch (DataException e) {
            assertNotNull(e.getCause());
        }
    }
}
