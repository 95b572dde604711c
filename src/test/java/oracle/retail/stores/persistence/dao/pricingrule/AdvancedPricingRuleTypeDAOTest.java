/*
 * Checks the pricing rule type DAO against a freshly reset test database. The database holds two
 * rule types for store 04241, one for CORP, and English or French display texts for them. Each
 * test reads through the DAO looked up by its bean key and compares names, flags, codes and the
 * locale the text came from, so the seeded rows and the expected strings must change together.
 * Lookups ask with a country locale such as en_US and expect the text stored under the bare
 * language.
 */
package oracle.retail.stores.persistence.dao.pricingrule;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class AdvancedPricingRuleTypeDAOTest {

    private AdvancedPricingRuleTypeFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // Type 2 sets only the name and the sources-are-targets flag and has no French text; the
        // French null and count checks below rely on that.
        TestDatabase.exec(
            "INSERT INTO RU_TY_PRDV (ID_STR_RT, ID_TY_PRDV, NM_TY_PRDV, FL_SR_TGT, CD_MTH_PRDV, CD_SCP_PRDV, ID_TY_DISC) VALUES ('04241', 1, 'BuyNGetM', '1', 2, 1, 5)",
            "INSERT INTO RU_TY_PRDV (ID_STR_RT, ID_TY_PRDV, NM_TY_PRDV, FL_SR_TGT) VALUES ('04241', 2, 'Threshold', '0')",
            "INSERT INTO RU_TY_PRDV (ID_STR_RT, ID_TY_PRDV, NM_TY_PRDV) VALUES ('CORP', 1, 'Corporate')",
            "INSERT INTO RU_TY_PRDV_I8 VALUES ('04241', 1, 'en', 'Buy N get M')",
            "INSERT INTO RU_TY_PRDV_I8 VALUES ('04241', 1, 'fr', 'Achetez N obtenez M')",
            "INSERT INTO RU_TY_PRDV_I8 VALUES ('04241', 2, 'en', 'Spend and save')",
            "INSERT INTO RU_TY_PRDV_I8 VALUES ('CORP', 1, 'en', 'Corporate deal')");
        dao = TestDatabase.dao(AdvancedPricingRuleTypeFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByIdGivesTheStoresTypeInTheBestMatchLocale() throws Exception {
        // Locale.US has no row of its own, so the English row is taken and its locale is reported
        // as plain "en".
        AdvancedPricingRuleType type = dao.getById("04241", 1, Locale.US);
        assertEquals("BuyNGetM", type.getName());
        assertEquals("Buy N get M", type.getDisplayName());
        // FL_SR_TGT holds '1' for this type and reads back as true; type 2's '0' reads as false.
        assertTrue(type.getSourcesAreTargetsFlag());
        assertEquals(2, type.getDiscountMethodCode());
        assertEquals(1, type.getScopeCode());
        assertEquals(5, type.getDiscountTypeID());
        assertEquals(new Locale("en"), type.getLocale());
        assertEquals("Achetez N obtenez M", dao.getById("04241", 1, Locale.FRANCE).getDisplayName());
        assertEquals("Corporate deal", dao.getById("CORP", 1, Locale.US).getDisplayName());
        // Type 2 has only English text, so a French request gives null rather than the English
        // text.
        assertNull(dao.getById("04241", 2, Locale.FRANCE));
    }

    @Test
    public void getAllByStoreGivesTheTypesOfThatStoreOrOfCorporate() throws Exception {
        List<String> names = new ArrayList<String>();
        // Only the store's own two types come back; CORP's type 1 is not added, even though it has
        // the same id.
        for (Object type : dao.getAllByStore("04241", Locale.US)) {
            names.add(((AdvancedPricingRuleType) type).getDisplayName());
        }
        assertEquals(2, names.size());
        assertTrue(names.contains("Buy N get M") && names.contains("Spend and save"));
        assertEquals(1, dao.getAllByStore("CORP", Locale.US).size());
        // In French only type 1 has text, so the count drops from 2 to 1.
        assertEquals(1, dao.getAllByStore("04241", Locale.FRENCH).size());
    }

    @Test
    public void getByNameMatchesTheTypeNameNotTheDisplayName() throws Exception {
        assertEquals(2, dao.getByName("04241", "Threshold", Locale.US).getID());
        assertFalse(dao.getByName("04241", "Threshold", Locale.US).getSourcesAreTargetsFlag());
        // "Spend and save" is only a display text, so matching on it finds nothing.
        assertNull(dao.getByName("04241", "Spend and save", Locale.US));
        // "Threshold" exists for store 04241 alone, so CORP has no match.
        assertNull(dao.getByName("CORP", "Threshold", Locale.US));
    }
}
