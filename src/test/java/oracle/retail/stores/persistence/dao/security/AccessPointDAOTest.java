/*
 * Checks the access point DAO on two access points, SELL 100 and VOID 101, of application 1 and
 * resource 7, with English and French names. There are three role grants: role 5 has VOID enabled
 * and SELL disabled, and role 6 has SELL enabled. Reads are flattened by describe into
 * id/role/application/resource/name/display name/enabled, and writes through persist, update and
 * remove are checked by reading the role back. Update and key removal throw DataException when no
 * row matches, and the tests then check that nothing else changed.
 */
package oracle.retail.stores.persistence.dao.security;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class AccessPointDAOTest {

    private AccessPointFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // The role grant columns after application and access point are role, resource, name and
        // enabled flag; role 5's VOID grant is inserted first, so the ordered read proves the DAO
        // sorts.
        TestDatabase.exec("INSERT INTO CO_ACS_GP_RS_LS VALUES (1, 100, 7, 'SELL')", "INSERT INTO CO_ACS_GP_RS_LS VALUES (1, 101, 7, 'VOID')",
            "INSERT INTO CO_ACS_GP_RS_LS_I8 VALUES ('SELL', 'en', 'Sell')", "INSERT INTO CO_ACS_GP_RS_LS_I8 VALUES ('SELL', 'fr', 'Vendre')",
            "INSERT INTO CO_ACS_GP_RS_LS_I8 VALUES ('VOID', 'en', 'Void')", "INSERT INTO CO_ACS_GP_RS_LS_I8 VALUES ('VOID', 'fr', 'Annuler')",
            "INSERT INTO CO_ACS_GP_RS VALUES (1, 101, 5, 7, 'VOID', 1)", "INSERT INTO CO_ACS_GP_RS VALUES (1, 100, 5, 7, 'SELL', 0)",
            "INSERT INTO CO_ACS_GP_RS VALUES (1, 100, 6, 7, 'SELL', 1)");
        dao = TestDatabase.dao(AccessPointFacadeIfc.DAO_BEAN_KEY);
    }

    private static String describe(Collection<AccessPoint> points) {
        List<String> out = new ArrayList<String>();
        for (AccessPoint p : points) {
            out.add(p.getID() + "/" + p.getRoleID() + "/" + p.getApplicationID() + "/" + p.getResourceID() + "/" + p.getName()
                + "/" + p.getDisplayName() + "/" + p.isEnabled());
        }
        return out.toString();
    }

    /**
     * Builds a grant for application 1 and resource 7, the values the seeded rows use, so written
     * rows join with their names.
     */
    private static AccessPoint point(int id, int roleID, String name, boolean enabled) {
        AccessPoint p = new AccessPoint();
        p.setID(id);
        p.setRoleID(roleID);
        p.setApplicationID(1);
        p.setResourceID(7);
        p.setName(name);
        p.setEnabled(enabled);
        return p;
    }

    @Test
    public void getAllGivesEveryAccessPointDisabledInTheBestMatchLocale() throws Exception {
        // The list of all points carries no role: each shows role 0 and disabled.
        String all = describe(dao.getAll(Locale.CANADA_FRENCH));
        assertTrue(all, all.contains("100/0/1/7/SELL/Vendre/false") && all.contains("101/0/1/7/VOID/Annuler/false"));
        // No German text exists, yet both points still come back.
        assertEquals(2, dao.getAll(Locale.GERMAN).size());
    }

    @Test
    public void getByRoleIdGivesTheRolesAccessPointsInOrderWithTheirFlags() throws Exception {
        // The grants are ordered by access point id, each with the role's own flag.
        assertEquals("[100/5/1/7/SELL/Sell/false, 101/5/1/7/VOID/Void/true]", describe(dao.getByRoleId(Locale.US, 5)));
        assertEquals(0, dao.getByRoleId(Locale.US, 8).size());
    }

    @Test
    public void getByRolesMapsEachRoleToItsAccessPoints() throws Exception {
        Role five = new Role();
        five.setID(5);
        Role six = new Role();
        six.setID(6);
        HashMap<Role, Collection<AccessPoint>> map = dao.getByRoles(Locale.FRENCH, Arrays.asList(five, six));
        assertEquals(2, map.size());
        Role key = new Role();
        // A separate Role with the same id finds the entry, so Role keys match by id here.
        key.setID(6);
        assertEquals("[100/6/1/7/SELL/Vendre/true]", describe(map.get(key)));
        assertEquals(2, map.get(five).size());
    }

    @Test
    public void persistAndPersistAllWriteRowsThatReadBack() throws Exception {
        // persist returns the access point id, 101, not the role.
        assertEquals(101, dao.persist(point(101, 6, "VOID", true)));
        dao.persistAll(Arrays.asList(point(100, 8, "SELL", true), point(101, 8, "VOID", false)));
        // Role 6 now holds SELL and the new VOID grant, both enabled.
        assertEquals("[100/6/1/7/SELL/Sell/true, 101/6/1/7/VOID/Void/true]", describe(dao.getByRoleId(Locale.ENGLISH, 6)));
        assertEquals("[100/8/1/7/SELL/Sell/true, 101/8/1/7/VOID/Void/false]", describe(dao.getByRoleId(Locale.ENGLISH, 8)));
    }

    @Test
    public void updateAndUpdateAllSetTheFlagAndUpdateFailsWhenNoRowMatches() throws Exception {
        dao.update(point(100, 5, "SELL", true));
        // A single call changes grants of two roles.
        dao.updateAll(Arrays.asList(point(101, 5, "VOID", false), point(100, 6, "SELL", false)));
        assertEquals("[100/5/1/7/SELL/Sell/true, 101/5/1/7/VOID/Void/false]", describe(dao.getByRoleId(Locale.ENGLISH, 5)));
        assertEquals("[100/6/1/7/SELL/Sell/false]", describe(dao.getByRoleId(Locale.ENGLISH, 6)));
        try {
            // No VOID grant exists for role 6, so the update throws rather than inserting one.
            dao.update(point(101, 6, "VOID", true));
            fail("expected a DataException");
        } catch (DataException e) {
            assertEquals(1, dao.getByRoleId(Locale.ENGLISH, 6).size());
        }
    }

    @Test
    public void removeByPrimaryKeyTakesAccessPointRoleAndApplicationAndFailsWhenNoRowMatches() throws Exception {
        // The arguments are access point, role and application.
        dao.removeByPrimaryKey(101, 5, 1);
        assertEquals("[100/5/1/7/SELL/Sell/false]", describe(dao.getByRoleId(Locale.ENGLISH, 5)));
        try {
            // The row is already gone, so the second remove throws.
            dao.removeByPrimaryKey(101, 5, 1);
            fail("expected a DataException");
        } catch (DataException e) {
            assertEquals(1, dao.getByRoleId(Locale.ENGLISH, 6).size());
        }
    }

    @Test
    public void removeByRoleIDRemovesOnlyThatRolesAccessPoints() throws Exception {
        dao.removeByRoleID(5);
        // Role 8 has no grants, and removing by role does not throw for it.
        dao.removeByRoleID(8);
        assertEquals(0, dao.getByRoleId(Locale.ENGLISH, 5).size());
        assertEquals(1, dao.getByRoleId(Locale.ENGLISH, 6).size());
    }
}
