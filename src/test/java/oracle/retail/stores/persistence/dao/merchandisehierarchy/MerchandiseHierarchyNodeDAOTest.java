/*
 * Tests the merchandise hierarchy node DAO over two hierarchies that share group C1, built in
 * setUp from the group and link helpers. Names come from the row for the locale's language, and a
 * node with no French row is left out of the French results tested here, as C2 and D2 are.
 * Expected values are compared as text built by node and nodes, which also show each node's parent
 * id as the DAO filled it.
 */
package oracle.retail.stores.persistence.dao.merchandisehierarchy;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

/**
 * Function 1: ROOT (its own parent) over D1 and D2, and D1 over C1 and C2. Function 2: ROOT2.
 */
public class MerchandiseHierarchyNodeDAOTest {

    private MerchandiseHierarchyNodeFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec(group("ROOT", "All", "All items", "Tous"), group("D1", "Dept B", "Department 1", "Rayon 1"),
            group("D2", "Dept A", "Department 2", null), group("C1", "Class one", "Class 1", "Classe 1"),
            group("C2", "Class two", "Class 2", null), group("ROOT2", "All 2", "Everything", null),
            link(1, "ROOT", "ROOT", 1), link(1, "ROOT", "D1", 2), link(1, "ROOT", "D2", 2),
            link(1, "D1", "C1", 3), link(1, "D1", "C2", 3), link(2, "ROOT2", "ROOT2", 1), link(2, "ROOT2", "C1", 2),
            "INSERT INTO AS_ITM (ID_ITM, ID_MRHRC_GP) VALUES ('ITEM1', 'C1')",
            "INSERT INTO AS_ITM (ID_ITM, ID_MRHRC_GP) VALUES ('ITEM2', 'D2')");
        dao = TestDatabase.dao(MerchandiseHierarchyNodeFacadeIfc.DAO_BEAN_KEY);
    }

    private static String group(String id, String name, String en, String fr) {
        // Builds one string holding the group insert and its English name insert joined by
        // semicolons, and adds a French name insert only when fr is not null; setUp passes each
        // such string to exec as one argument.
        return "INSERT INTO CO_MRHRC_GP (ID_MRHRC_GP, NM_MRHRC_GP) VALUES ('" + id + "', '" + name + "');"
            + "INSERT INTO CO_MRHRC_GP_I8 (ID_MRHRC_GP, LCL, NM_MRHRC_GP) VALUES ('" + id + "', 'en', '" + en + "')"
            + (fr == null ? "" : ";INSERT INTO CO_MRHRC_GP_I8 (ID_MRHRC_GP, LCL, NM_MRHRC_GP) VALUES ('" + id + "', 'fr', '" + fr + "')");
    }

    private static String link(int function, String parent, String child, int level) {
        // Inserts one parent-child link at the given level of a function's hierarchy. A head is
        // linked to itself at level 1.
        return "INSERT INTO ST_ASCTN_MRHRC VALUES (" + function + ", '" + parent + "', '" + child + "', " + level + ")";
    }

    private static String nodes(Collection<MerchandiseHierarchyNode> nodes) {
        List<String> list = new ArrayList<String>();
        for (MerchandiseHierarchyNode node : nodes) {
            list.add(node(node));
        }
        return list.toString();
    }

    private static String node(MerchandiseHierarchyNode node) {
        // Formats a node as function:group<parent name, for example 1:C1<D1 Class 1.
        return node.getFunctionID() + ":" + node.getGroupID() + "<" + node.getParentID() + " " + node.getName();
    }

    @Test
    public void getAllInHierarchyGivesTheNodesByLevelThenBaseName() throws Exception {
        // Nodes are sorted by level, then by base group name. D2 comes before D1 because Dept A
        // sorts before Dept B, even though its English name sorts after.
        assertEquals("[1:ROOT<ROOT All items, 1:D2<ROOT Department 2, 1:D1<ROOT Department 1, 1:C1<D1 Class 1, 1:C2<D1 Class 2]",
            nodes(dao.getAllInHierarchy(1, Locale.US)));
        assertEquals("[1:ROOT<ROOT Tous, 1:D1<ROOT Rayon 1, 1:C1<D1 Classe 1]", nodes(dao.getAllInHierarchy(1, Locale.FRANCE)));
        // Even with a fr_FR request, the nodes carry the language-only fr locale.
        assertEquals(new Locale("fr"), dao.getAllInHierarchy(2, Locale.FRANCE).iterator().next().getLocale());
    }

    @Test
    public void getByIdInHierarchyGivesTheNodeWithItsParentInThatHierarchy() throws Exception {
        assertEquals("1:C1<D1 Classe 1", node(dao.getByIdInHierarchy("C1", 1, Locale.FRENCH)));
        // C1 belongs to both hierarchies, so its parent depends on the function asked for: D1 in
        // function 1, ROOT2 in function 2.
        assertEquals("2:C1<ROOT2 Class 1", node(dao.getByIdInHierarchy("C1", 2, Locale.ENGLISH)));
        // C2 has no French name and D1 is not linked in function 2, so both give null.
        assertNull(dao.getByIdInHierarchy("C2", 1, Locale.FRENCH));
        assertNull(dao.getByIdInHierarchy("D1", 2, Locale.ENGLISH));
    }

    @Test
    public void theHeadIsTheNodeThatIsItsOwnParentAndHasNoParentNode() throws Exception {
        assertEquals("1:ROOT<ROOT All items", node(dao.getHeadInHierarchy(1, Locale.ENGLISH)));
        assertEquals("2:ROOT2<ROOT2 Everything", node(dao.getHeadInHierarchy(2, Locale.ENGLISH)));
        assertNull(dao.getHeadInHierarchy(3, Locale.ENGLISH));
        // ROOT's link to itself does not count as a parent, so the head has none.
        assertNull(dao.getParent(1, "ROOT", Locale.ENGLISH));
    }

    @Test
    public void getParentGivesTheParentNodeInTheHierarchy() throws Exception {
        // The returned parent node shows -1 as its own parent id instead of an id from its link.
        assertEquals("1:D1<-1 Rayon 1", node(dao.getParent(1, "C1", Locale.FRANCE)));
        assertEquals("2:ROOT2<-1 Everything", node(dao.getParent(2, "C1", Locale.ENGLISH)));
        assertEquals("1:ROOT<-1 All items", node(dao.getParent(1, "D2", Locale.ENGLISH)));
        assertNull(dao.getParent(1, "XX", Locale.ENGLISH));
    }

    @Test
    public void getChildrenGivesTheDirectChildrenWithoutTheHeadItself() throws Exception {
        List<String> children = new ArrayList<String>();
        // ROOT is linked to itself, yet only D1 and D2 come back as its children.
        for (MerchandiseHierarchyNode node : dao.getChildren(1, "ROOT", Locale.ENGLISH)) {
            children.add(node(node));
        }
        assertEquals(2, children.size());
        assertTrue(children.contains("1:D1<ROOT Department 1") && children.contains("1:D2<ROOT Department 2"));
        // C2 drops out in French because it has no fr name.
        assertEquals("[1:C1<D1 Classe 1]", nodes(dao.getChildren(1, "D1", Locale.FRANCE)));
        assertTrue(dao.getChildren(1, "C1", Locale.ENGLISH).isEmpty());
    }

    @Test
    public void getItemParentsGivesTheItemsGroupInEachHierarchy() throws Exception {
        List<String> parents = new ArrayList<String>();
        // ITEM1 sits in group C1, which is linked in both functions, so one node comes back per
        // hierarchy, each with that hierarchy's parent.
        for (MerchandiseHierarchyNode node : dao.getItemParents("ITEM1", Locale.ENGLISH)) {
            parents.add(node(node));
        }
        assertEquals(2, parents.size());
        assertTrue(parents.contains("1:C1<D1 Class 1") && parents.contains("2:C1<ROOT2 Class 1"));
        // ITEM2's group D2 has no French name, and ITEM9 is not an item, so both lists are empty.
        assertTrue(dao.getItemParents("ITEM2", Locale.FRENCH).isEmpty());
        assertTrue(dao.getItemParents("ITEM9", Locale.ENGLISH).isEmpty());
    }

    @Test
    public void getItemParentsGivesTheGroupNameOfTheLocale() throws Exception {
        MerchandiseHierarchyNode node = dao.getItemParents("ITEM1", Locale.FRANCE).iterator().next();
        assertEquals("Classe 1 fr", node.getName() + " " + node.getLocale());
    }
}
