/*
 * Checks the resource DAO on resources 7, 8 and 9. All have English text and only 7 has French; 7
 * and 8 belong to application 2 and 9 to application 3. Reads by id and the read of all resources
 * report application 0, and only the read by application fills it in.
 */
package oracle.retail.stores.persistence.dao.security;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class ResourceDAOTest {

    private ResourceFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // The application links are (application, resource) pairs.
        TestDatabase.exec("INSERT INTO PA_RS VALUES (7)", "INSERT INTO PA_RS VALUES (8)", "INSERT INTO PA_RS VALUES (9)",
            "INSERT INTO PA_RS_I8 VALUES (7, 'en', 'Sales')", "INSERT INTO PA_RS_I8 VALUES (7, 'fr', 'Ventes')",
            "INSERT INTO PA_RS_I8 VALUES (8, 'en', 'Reports')", "INSERT INTO PA_RS_I8 VALUES (9, 'en', 'Setup')",
            "INSERT INTO CO_APP_ASCTN_RS VALUES (2, 7)", "INSERT INTO CO_APP_ASCTN_RS VALUES (2, 8)",
            "INSERT INTO CO_APP_ASCTN_RS VALUES (3, 9)");
        dao = TestDatabase.dao(ResourceFacadeIfc.DAO_BEAN_KEY);
    }

    /**
     * Returns a List so that a single result can be read back with get(0).
     */
    private static List<String> describe(Collection<Resource> resources) {
        List<String> out = new ArrayList<String>();
        for (Resource r : resources) {
            out.add(r.getResourceID() + "/" + r.getApplicationID() + "/" + r.getDescription() + "/" + r.getLocale());
        }
        return out;
    }

    @Test
    public void getByResourceIdGivesTheDescriptionInTheBestMatchLocale() throws Exception {
        Resource resource = dao.getByResourceId(Locale.CANADA_FRENCH, 7);
        // Canada French takes the French text and reports its locale as "fr"; the application id
        // is 0 in this read.
        assertEquals("7/0/Ventes/fr", describe(Collections.singleton(resource)).get(0));
        // Resource 8 has no French text, so the result is null.
        assertNull(dao.getByResourceId(Locale.FRENCH, 8));
    }

    @Test
    public void getAllGivesEveryResourceWithTextInTheLocale() throws Exception {
        List<String> all = describe(dao.getAll(Locale.US));
        assertEquals(3, all.size());
        assertTrue(all.contains("7/0/Sales/en") && all.contains("8/0/Reports/en") && all.contains("9/0/Setup/en"));
        // Only resource 7 has French text.
        assertEquals(1, dao.getAll(Locale.FRENCH).size());
    }

    @Test
    public void getByApplicationIdGivesTheApplicationsResources() throws Exception {
        List<String> app = describe(dao.getByApplicationId(Locale.ENGLISH, 2));
        assertEquals(2, app.size());
        // Resource 9 belongs to application 3 and is left out.
        assertTrue(app.toString(), app.contains("7/2/Sales/en") && app.contains("8/2/Reports/en"));
    }
}
