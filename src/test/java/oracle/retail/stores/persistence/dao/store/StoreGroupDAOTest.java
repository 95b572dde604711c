/*
 * Checks StoreGroupFacadeIfc reads, writes and imports against a small group tree that is seeded
 * again before each test. G1 is linked as its own parent and is the head of hierarchy 0. G2 sits
 * under G1 and holds stores 1 and 2, and store 3 belongs to no group. persist creates a group the
 * first time and updates it afterwards. The tests then read back through the lookup methods to
 * check names per language, parent links and store links. Several tests rely on persist writing
 * the new id back onto the node passed in.
 */
package oracle.retail.stores.persistence.dao.store;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class StoreGroupDAOTest {

    private StoreGroupFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // The CO_STRGP rows are filled by position: group id, hierarchy, level, type, a null
        // column, and the timestamp that getLastModifiedTimestamp returns.
        TestDatabase.exec(
            "INSERT INTO PA_STR_RTL (ID_STR_RT, ID_PRTY) VALUES ('1', 101)", "INSERT INTO PA_STR_RTL (ID_STR_RT, ID_PRTY) VALUES ('2', 102)",
            "INSERT INTO PA_STR_RTL (ID_STR_RT, ID_PRTY) VALUES ('3', 103)",
            "INSERT INTO PA_STR_RTL_I8 VALUES ('1', 'en', 'One')", "INSERT INTO PA_STR_RTL_I8 VALUES ('1', 'fr', 'Un')",
            "INSERT INTO PA_STR_RTL_I8 VALUES ('2', 'en', 'Two')", "INSERT INTO PA_STR_RTL_I8 VALUES ('3', 'en', 'Three')",
            "INSERT INTO CO_STRGP VALUES ('G1', 0, 1, '1', NULL, TIMESTAMP '2020-01-02 03:04:05')",
            "INSERT INTO CO_STRGP VALUES ('G2', 0, 2, '2', NULL, TIMESTAMP '2020-01-02 03:04:05')",
            "INSERT INTO CO_STRGP_I8 VALUES ('G1', 'en', 'North', 'All north')", "INSERT INTO CO_STRGP_I8 VALUES ('G1', 'fr', 'Nord', 'Tout le nord')",
            "INSERT INTO CO_STRGP_I8 VALUES ('G2', 'en', 'East', 'North east')", "INSERT INTO CO_STRGP_I8 VALUES ('G2', 'fr', 'Est', 'Nord est')",
            "INSERT INTO ST_ASCTN_STRGP (ID_STRGP_CHLD, ID_STRGP_PRNT, ID_STRGP_FNC) VALUES ('G1', 'G1', 0)",
            "INSERT INTO ST_ASCTN_STRGP (ID_STRGP_CHLD, ID_STRGP_PRNT, ID_STRGP_FNC) VALUES ('G2', 'G1', 0)",
            "INSERT INTO ST_ASCTN_STRGP_STR (ID_STRGP, ID_STR_RT, ID_STRGP_FNC) VALUES ('G2', '1', 0)",
            "INSERT INTO ST_ASCTN_STRGP_STR (ID_STRGP, ID_STR_RT, ID_STRGP_FNC) VALUES ('G2', '2', 0)",
            "INSERT INTO ST_STR_HRY VALUES ('G1', '1')", "INSERT INTO ST_STR_HRY VALUES ('G2', '1')");
        dao = TestDatabase.dao(StoreGroupFacadeIfc.DAO_BEAN_KEY);
    }

    /**
     * Builds an unsaved English group node of type 2 at level 2 under G1, with each given store id
     * as a member; the description is the name plus " stores".
     */
    private static StoreHierarchyGroupNode node(String name, String... storeIds) {
        StoreHierarchyGroupNode node = new StoreHierarchyGroupNode(Locale.ENGLISH);
        node.setName(name);
        node.setDescription(name + " stores");
        node.setGroupType("2");
        node.setLevel(2);
        node.setParentGroupId("G1");
        for (String id : storeIds) node.getRetailStores().add(new RetailStore(id, Locale.ENGLISH));
        return node;
    }

    @Test
    public void getByIdAndIdsAndName() throws Exception {
        StoreGroup group = dao.getByIdInHierarchy("G2", 0, Locale.CANADA_FRENCH);
        assertEquals("Est", group.getName());
        assertEquals("Nord est", group.getDescription());
        assertEquals("2", group.getGroupType());
        assertEquals(java.sql.Timestamp.valueOf("2020-01-02 03:04:05").getTime(), group.getLastModifiedTimestamp().getTime());
        // G2 is linked only in hierarchy 0, so asking under hierarchy 1 gives null.
        assertNull(dao.getByIdInHierarchy("G2", 1, Locale.ENGLISH));
        List<String> names = new ArrayList<String>();
        for (StoreGroup g : dao.getByIdsInHierarchy(Arrays.asList("G2", "G1"), 0, Locale.ENGLISH)) names.add(g.getName());
        // The result comes in G1, G2 order, not in the order the ids were passed.
        assertEquals(Arrays.asList("North", "East"), names);
        // The name lookup ignores case, so "east" finds East. It searches only the requested
        // locale's names, so the French "Est" is not found in English.
        assertEquals("G2", dao.getByName("east", Locale.ENGLISH).getId());
        assertNull(dao.getByName("Est", Locale.ENGLISH));
    }

    @Test
    public void theGroupTree() throws Exception {
        // G1 is the head because its link row names itself as parent; hierarchy 1 has no links, so
        // it has no head.
        assertEquals("G1", dao.getHeadInHierarchy(0, Locale.ENGLISH).getId());
        assertNull(dao.getHeadInHierarchy(1, Locale.ENGLISH));
        assertEquals("Nord", dao.getParentGroup("G2", 0, Locale.FRENCH).getName());
        assertEquals("G2", dao.getStoreParentGroup("2", 0, Locale.ENGLISH).getId());
        // Store 3 has no group link, so its parent group is null.
        assertNull(dao.getStoreParentGroup("3", 0, Locale.ENGLISH));
        assertEquals(2, dao.getStoreCountInGroup("G2", 0));
        // Counts take only stores linked straight to the group: G1 holds G2 but no store, so it
        // counts 0.
        assertEquals(0, dao.getStoreCountInGroup("G1", 0));
        List<String> nodes = new ArrayList<String>();
        for (StoreHierarchyGroupNode n : dao.getAllInHierarchy(0, Locale.ENGLISH)) {
            nodes.add(n.getId() + " " + n.getName() + " " + n.getLevel() + " " + n.getParentGroupId() + " " + n.getHierarchyId());
        }
        // Nodes come deepest level first, and the head reports itself as its own parent.
        assertEquals(Arrays.asList("G2 East 2 G1 0", "G1 North 1 G1 0"), nodes);
        // Store 1 sits in G2, and the expected set also holds G1, the group above G2.
        List<String> parents = new ArrayList<String>(dao.getStoreParentIds("1"));
        assertEquals(2, parents.size());
        assertTrue(parents.containsAll(Arrays.asList("G1", "G2")));
    }

    @Test
    public void persistCreatesAndThenUpdatesAGroupWithItsStores() throws Exception {
        StoreHierarchyGroupNode node = node("West", "3");
        // The new group gets id "1", not a G-prefixed id, and is linked under G1 with store 3.
        StoreGroup created = dao.persist(node);
        assertEquals("1", created.getId());
        // The French read gives West although only English text was set, so creation stored the
        // name for French as well.
        assertEquals("West", dao.getByIdInHierarchy("1", 0, Locale.FRENCH).getName());
        assertEquals("G1", dao.getParentGroup("1", 0, Locale.ENGLISH).getId());
        assertEquals("1", dao.getStoreParentGroup("3", 0, Locale.ENGLISH).getId());

        node.setName("Far West");
        node.getRetailStores().clear();
        node.getRetailStores().add(new RetailStore("2", Locale.ENGLISH));
        // The second persist updates group 1 because the first wrote its id onto node. Store 3 is
        // replaced by store 2, so the count stays 1 and store 3 loses its parent. The French name
        // keeps West, so the update rewrote only the English text.
        assertEquals("Far West", dao.persist(node).getName());
        assertEquals("West", dao.getByIdInHierarchy("1", 0, Locale.FRENCH).getName());
        assertEquals(1, dao.getStoreCountInGroup("1", 0));
        assertNull(dao.getStoreParentGroup("3", 0, Locale.ENGLISH));
    }

    @Test
    public void persistRejectsAUsedNameAndAMissingStore() throws Exception {
        try {
            // The uniqueness check ignores case: NORTH clashes with G1's North.
            dao.persist(node("NORTH"));
            fail("expected StoreGroupNameNotUniqueException");
        } catch (StoreGroupNameNotUniqueException e) { }
        StoreHierarchyGroupNode east = node("North");
        // Renaming the existing G2 to another group's name is refused as well, not only on create.
        east.setId("G2");
        try {
            dao.persist(east);
            fail("expected StoreGroupNameNotUniqueException");
        } catch (StoreGroupNameNotUniqueException e) { }
        try {
            // Store 9 does not exist, so persisting a group that lists it fails.
            dao.persist(node("South", "9"));
            fail("expected RetailStoreNotFoundException");
        } catch (RetailStoreNotFoundException e) { }
    }

    @Test
    public void removeDeletesTheGroupAndItsLinks() throws Exception {
        // The session count must be the same after remove, so remove leaves no extra session
        // behind.
        int sessions = TestDatabase.sessions();
        dao.remove("G2");
        assertEquals(sessions, TestDatabase.sessions());
        assertNull(dao.getByIdInHierarchy("G2", 0, Locale.ENGLISH));
        // The localized names, the store links and the parent link of G2 all go with the group.
        assertTrue(dao.getAllLocalizedNames("G2").isEmpty());
        assertEquals(0, dao.getStoreCountInGroup("G2", 0));
        assertNull(dao.getParentGroup("G2", 0, Locale.ENGLISH));
    }

    @Test
    public void updateAndRemoveClearTheLinksOfAGroupInAnotherHierarchy() throws Exception {
        StoreHierarchyGroupNode node = node("West", "1", "3");
        // The links of this group live under hierarchy 1, and the update and the removal must
        // clear them there rather than under hierarchy 0.
        node.setHierarchyId(1);
        dao.persist(node);
        node.getRetailStores().clear();
        node.getRetailStores().add(new RetailStore("2", Locale.ENGLISH));
        // The update replaces stores 1 and 3 with store 2 in hierarchy 1.
        dao.persist(node);
        assertEquals(1, dao.getStoreCountInGroup(node.getId(), 1));
        assertNull(dao.getStoreParentGroup("3", 1, Locale.ENGLISH));
        dao.remove(node.getId());
        assertEquals(0, dao.getStoreCountInGroup(node.getId(), 1));
        assertNull(dao.getParentGroup(node.getId(), 1, Locale.ENGLISH));
    }

    @Test
    public void addAndRemoveAStoreTakeTheStoreIdFirst() throws Exception {
        // The store id comes before the group id. Adding the same pair twice leaves one link, so
        // G2 goes from 2 to 3 stores, not 4.
        dao.addStoreToStoreGroup("3", "G2", 0);
        dao.addStoreToStoreGroup("3", "G2", 0);
        assertEquals(3, dao.getStoreCountInGroup("G2", 0));
        assertEquals("G2", dao.getStoreParentGroup("3", 0, Locale.ENGLISH).getId());
        dao.removeStoreFromStoreGroup("1", "G2", 0);
        assertNull(dao.getStoreParentGroup("1", 0, Locale.ENGLISH));
        assertEquals(2, dao.getStoreCountInGroup("G2", 0));
        try {
            // Adding a store that does not exist fails with RetailStoreNotFoundException.
            dao.addStoreToStoreGroup("9", "G2", 0);
            fail("expected RetailStoreNotFoundException");
        } catch (RetailStoreNotFoundException e) { }
    }

    @Test
    public void localizedNames() throws Exception {
        List<String> names = new ArrayList<String>();
        for (StoreGroupI8 i8 : dao.getAllLocalizedNames("G1")) {
            // Each row carries the group id, language code, name and description, one row per
            // language seeded for G1.
            names.add(i8.getGroupID() + " " + i8.getLcl() + " " + i8.getGroupName() + " " + i8.getDescription());
        }
        assertEquals(2, names.size());
        assertTrue(names.containsAll(Arrays.asList("G1 en North All north", "G1 fr Nord Tout le nord")));
    }

    @Test
    public void importWritesOneNameRowPerSupportedLanguageAndReplacesAnEarlierImport() throws Exception {
        StoreGroup imported = new StoreGroup(Locale.ENGLISH);
        imported.setId("G9");
        StoreGroupI8 en = new StoreGroupI8();
        en.setGroupID("G9");
        en.setLcl("en");
        en.setGroupName("Imported");
        // Only an English name row is given for G9; the import supplies the French one.
        imported.getLocalizedNames().add(en);
        dao.persistStoreGroupFromImport(imported, Arrays.asList("1", "3"));

        assertEquals(2, dao.getAllLocalizedNames("G9").size());
        StoreGroup read = dao.getByIdInHierarchy("G9", 0, Locale.FRENCH);
        // The French row is built from the English text with the language appended, so "Imported"
        // becomes "Imported in fr", and the unset description gets an import default in the same
        // form.
        assertEquals("Imported in fr", read.getName());
        assertEquals("CENTRALOFFICE IMPORT in fr", read.getDescription());
        assertEquals("Imported", dao.getByIdInHierarchy("G9", 0, Locale.US).getName());
        // The import links stores 1 and 3 under hierarchy 0, though no hierarchy was set on the
        // group.
        assertEquals(2, dao.getStoreCountInGroup("G9", 0));

        // remove(1) needs a second entry, so the first import has added the French row to the
        // group's own list; removing it leaves only English.
        imported.getLocalizedNames().remove(1);
        dao.persistStoreGroupFromImport(imported, Arrays.asList("2"));
        // The re-import still yields two name rows and replaces the store links, so only store 2
        // remains.
        assertEquals(2, dao.getAllLocalizedNames("G9").size());
        assertEquals(1, dao.getStoreCountInGroup("G9", 0));
    }
}
