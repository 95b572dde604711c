/*
 * Seeds two regions and one district in each, with names per language, and checks that
 * StoreRegionFacadeIfc finds a district's region by the district's localized name. The name is
 * matched only in the requested language. The region comes back named in that language.
 */
package oracle.retail.stores.persistence.dao.store;

import static org.junit.Assert.*;

import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class StoreRegionDAOTest {

    private StoreRegionFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // Each district row gives the district id and then the id of the region it belongs to.
        TestDatabase.exec("INSERT INTO LO_STR_RGN VALUES ('R1')", "INSERT INTO LO_STR_RGN VALUES ('R2')",
            "INSERT INTO LO_STR_RGN_I8 VALUES ('R1', 'en', 'North')", "INSERT INTO LO_STR_RGN_I8 VALUES ('R1', 'fr', 'Nord')",
            "INSERT INTO LO_STR_RGN_I8 VALUES ('R2', 'en', 'South')",
            "INSERT INTO LO_STR_DSTRCT VALUES ('D1', 'R1')", "INSERT INTO LO_STR_DSTRCT VALUES ('D2', 'R2')",
            "INSERT INTO LO_STR_DSTRCT_I8 VALUES ('D1', 'en', 'Lakes')", "INSERT INTO LO_STR_DSTRCT_I8 VALUES ('D1', 'fr', 'Lacs')",
            "INSERT INTO LO_STR_DSTRCT_I8 VALUES ('D2', 'en', 'Coast')");
        dao = TestDatabase.dao(StoreRegionFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByDistrictNameGivesTheDistrictsRegion() throws Exception {
        StoreRegion region = dao.getByDistrictName("Lacs", Locale.CANADA_FRENCH);
        assertEquals("R1", region.getId());
        assertEquals("Nord", region.getName());
        assertEquals("South", dao.getByDistrictName("Coast", Locale.US).getName());
        // Lakes is D1's English name, so it is not found when searching in French.
        assertNull(dao.getByDistrictName("Lakes", Locale.FRENCH));
    }
}
