/*
 * Checks the role DAO on roles 10 (Manager) and 11 (Cashier, child of 10), with English and French
 * names, and one employee holding role 11. Reads pick the name in the best-matching locale.
 * persist assigns the id itself and writes the name under every locale; update and removal change
 * all locales and throw DataException on an unknown id. The count helper queries the tables
 * directly with Spring's JdbcTemplate to see what the DAO wrote.
 */
package oracle.retail.stores.persistence.dao.security;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class RoleDAOTest {

    private RoleFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // The employee row ties E1 to role 11 for the assignment check.
        TestDatabase.exec("INSERT INTO CO_GP_WRK VALUES (10, 0, 'Manager')", "INSERT INTO CO_GP_WRK VALUES (11, 10, 'Cashier')",
            "INSERT INTO CO_GP_WRK_I8 VALUES (10, 'en', 'Manager')", "INSERT INTO CO_GP_WRK_I8 VALUES (10, 'fr', 'Gerant')",
            "INSERT INTO CO_GP_WRK_I8 VALUES (11, 'en', 'Cashier')", "INSERT INTO CO_GP_WRK_I8 VALUES (11, 'fr', 'Caissier')",
            "INSERT INTO PA_EM VALUES ('E1', 11)");
        dao = TestDatabase.dao(RoleFacadeIfc.DAO_BEAN_KEY);
    }

    /**
     * Every test role carries the English locale; the persist and update tests show the name still
     * reaches French too.
     */
    private static Role role(int id, int parentID, String name) {
        Role role = new Role();
        role.setID(id);
        role.setParentID(parentID);
        role.setName(name);
        role.setLocale(Locale.ENGLISH);
        return role;
    }

    private static int count(String sql) {
        return new JdbcTemplate(TestDatabase.dataSource()).queryForInt(sql);
    }

    @Test
    public void getByIdAndGetAllReadTheNameInTheBestMatchLocale() throws Exception {
        // Canada French falls back to plain French.
        Role role = dao.getById(Locale.CANADA_FRENCH, 11);
        assertEquals(11, role.getID());
        assertEquals(10, role.getParentID());
        assertEquals("Caissier", role.getName());
        assertEquals(Locale.FRENCH, role.getLocale());
        assertNull(dao.getById(Locale.ENGLISH, 12));
        List<String> names = new ArrayList<String>();
        for (Role r : dao.getAll(Locale.US)) {
            names.add(r.getID() + " " + r.getName());
        }
        assertEquals(2, names.size());
        assertTrue(names.contains("10 Manager") && names.contains("11 Cashier"));
    }

    @Test
    public void persistTakesTheNextIdAndWritesTheNameForEverySupportedLocale() throws Exception {
        // With roles 10 and 11 present, the first new role still gets id 1 and the next gets 2;
        // the id passed in, 0, is not used.
        assertEquals(1, dao.persist(role(0, 10, "Clerk")));
        assertEquals(2, dao.persist(role(0, 10, "Auditor")));
        assertEquals("Clerk", dao.getById(Locale.FRENCH, 1).getName());
        assertEquals(10, dao.getById(Locale.ENGLISH, 1).getParentID());
        // The new role has two name rows, matching the English and French rows that each seeded
        // role has.
        assertEquals(2, count("SELECT COUNT(*) FROM CO_GP_WRK_I8 WHERE ID_GP_WRK = 2"));
    }

    @Test
    public void persistWithANameInUseGivesDuplicateRoleNameExceptionAndWritesNothing() throws Exception {
        try {
            // Cashier is already the name of role 11.
            dao.persist(role(0, 0, "Cashier"));
            fail("expected a DuplicateRoleNameException");
        } catch (DuplicateRoleNameException e) {
            // Only the two seeded roles remain, so nothing was written.
            assertEquals(2, count("SELECT COUNT(*) FROM CO_GP_WRK"));
        }
        // The failed persist did not use up id 1.
        assertEquals(1, dao.persist(role(0, 0, "Stock")));
    }

    @Test
    public void updateRewritesParentAndNameInEveryLocaleAndFailsOnAnUnknownId() throws Exception {
        dao.update(role(11, 0, "Teller"));
        // The new name shows in French as well.
        assertEquals("Teller", dao.getById(Locale.FRENCH, 11).getName());
        assertEquals(0, dao.getById(Locale.ENGLISH, 11).getParentID());
        try {
            // There is no role 12, so the update throws and, as the count shows, inserts nothing.
            dao.update(role(12, 0, "Nobody"));
            fail("expected a DataException");
        } catch (DataException e) {
            assertEquals(0, count("SELECT COUNT(*) FROM CO_GP_WRK WHERE DE_GP_WRK = 'Nobody'"));
        }
    }

    @Test
    public void removeByIdRemovesTheRoleAndItsNamesAndFailsOnAnUnknownId() throws Exception {
        // Role 11, whose parent is 10, stays, as the remaining count of one shows.
        dao.removeById(10);
        assertNull(dao.getById(Locale.ENGLISH, 10));
        assertEquals(0, count("SELECT COUNT(*) FROM CO_GP_WRK_I8 WHERE ID_GP_WRK = 10"));
        assertEquals(1, dao.getAll(Locale.ENGLISH).size());
        try {
            dao.removeById(10);
            fail("expected a DataException");
        } catch (DataException e) {
            // the role is already gone
        }
    }

    @Test
    public void isRoleAssignedToEmpCountsTheEmployeesWithTheRole() throws Exception {
        // E1 holds role 11, and no employee holds role 10.
        assertTrue(dao.isRoleAssignedToEmp(11));
        assertFalse(dao.isRoleAssignedToEmp(10));
    }
}
