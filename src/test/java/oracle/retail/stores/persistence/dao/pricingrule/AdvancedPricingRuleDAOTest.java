/*
 * Tests the advanced pricing rule DAO over four rules: 1, 2 and 4 of store 04241 and 3 of CORP,
 * with rule 2 expired. Search is driven by criteria built by the criteria and basis helpers, with
 * flags for expired and corporate rules, a sort key, and optional date, name, type and
 * comparison-basis filters. ids reads the result in order, so each assertion also fixes the sort.
 * Rule 4, though active in the store, appears in no search result here.
 */
package oracle.retail.stores.persistence.dao.pricingrule;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class AdvancedPricingRuleDAOTest {

    private AdvancedPricingRuleFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        String rule = "INSERT INTO RU_PRDV (ID_STR_RT, ID_RU_PRDV, NM_RU_PRDV, DE_RU_PRDV, SC_RU_PRDV, DC_RU_PRDV_EF, DC_RU_PRDV_EP, CD_BAS_PRDV, CD_BAS_CMP_SRC, CD_BAS_CMP_TGT, MO_TH_SRC) VALUES ";
        TestDatabase.exec(
            "INSERT INTO RU_TY_PRDV (ID_STR_RT, ID_TY_PRDV, NM_TY_PRDV) VALUES ('04241', 1, 'BuyNGetM')",
            "INSERT INTO RU_TY_PRDV (ID_STR_RT, ID_TY_PRDV, NM_TY_PRDV) VALUES ('CORP', 2, 'Threshold')",
            rule + "('04241', '1', 'Zeta', 'BuyNGetM', 'Active', TIMESTAMP '2024-01-01 00:00:00', TIMESTAMP '2098-01-01 00:00:00', 2, '0', '1', 10)",
            rule + "('04241', '2', 'Beta', 'BuyNGetM', 'Expired', TIMESTAMP '2023-01-01 00:00:00', TIMESTAMP '2023-06-01 00:00:00', 3, '-1', '-1', NULL)",
            rule + "('CORP', '3', 'Alpha', 'Threshold', 'Active', TIMESTAMP '2023-03-01 00:00:00', TIMESTAMP '2099-01-01 00:00:00', 2, '1', '-1', NULL)",
            rule + "('04241', '4', 'Gamma', 'BuyNGetM', 'Active', TIMESTAMP '2024-01-01 00:00:00', TIMESTAMP '2098-01-01 00:00:00', 1, '0', '0', NULL)",
            "INSERT INTO RU_PRDV_I8 VALUES ('04241', '1', 'en', 'Zeta')", "INSERT INTO RU_PRDV_I8 VALUES ('04241', '1', 'fr', 'Zeta fr')",
            "INSERT INTO RU_PRDV_I8 VALUES ('04241', '2', 'en', 'Beta')", "INSERT INTO RU_PRDV_I8 VALUES ('CORP', '3', 'en', 'Alpha')",
            "INSERT INTO RU_PRDV_I8 VALUES ('04241', '4', 'en', 'Gamma')",
            "INSERT INTO CO_EL_PRDV_ITM VALUES ('1')", "INSERT INTO CO_EL_PRDV_ITM VALUES ('4')",
            "INSERT INTO CO_EL_PRDV_DPT VALUES ('3')", "INSERT INTO CO_EL_MRST_PRDV VALUES ('2')",
            "INSERT INTO TR_ITM_MXMH_PRDV VALUES ('1', 1)", "INSERT INTO TR_ITM_MXMH_PRDV VALUES ('3', 2)");
        dao = TestDatabase.dao(AdvancedPricingRuleFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByIdGivesTheRuleWithItsStatusInTheBestMatchLocale() throws Exception {
        // Status and status code both read Active. The threshold 10 comes back with scale 2 as
        // 10.00, and the unset target limit reads as BigDecimal.ZERO.
        AdvancedPricingRule rule = dao.getById(1, "04241", Locale.US);
        assertEquals("Zeta", rule.getName());
        assertEquals("Active", rule.getStatus());
        assertEquals("Active", rule.getStatusCode());
        assertEquals("0", rule.getSourceComparisonBasis());
        assertEquals("1", rule.getTargetComparisonBasis());
        assertEquals(new BigDecimal("10.00"), rule.getSourceThresholdAmount());
        assertEquals(BigDecimal.ZERO, rule.getTargetLimitAmount());
        // fr_CA falls back to the fr name row.
        assertEquals("Zeta fr", dao.getById(1, "04241", Locale.CANADA_FRENCH).getName());
        // Rule 1 is keyed by store 04241, so asking for it under CORP gives null.
        assertNull(dao.getById(1, "CORP", Locale.US));
    }

    @Test
    public void searchKeepsStoreAndCorporateRulesOfTheDiscountBasesAndSortsByTheKey() throws Exception {
        // Without expired rules, store 04241 plus corporate rules gives rules 1 and 3. NAME puts
        // Alpha before Zeta, ID gives 1 then 3, and START and END order them this way because rule
        // 3 starts earlier and ends later than rule 1.
        assertEquals(Arrays.asList(3, 1), ids(criteria(null, "04241", false, true, "NAME")));
        assertEquals(Arrays.asList(1, 3), ids(criteria(null, "04241", false, true, "ID")));
        assertEquals(Arrays.asList(3, 1), ids(criteria(null, "04241", false, true, "START")));
        assertEquals(Arrays.asList(1, 3), ids(criteria(null, "04241", false, true, "END")));
        // Including expired rules but not corporate ones drops rule 3 and adds rule 2, with or
        // without the store id.
        assertEquals(Arrays.asList(1, 2), ids(criteria(null, "04241", true, false, "ID")));
        assertEquals(Arrays.asList(1, 2), ids(criteria(null, null, true, false, "ID")));
        assertEquals(Arrays.asList(1, 2, 3), ids(criteria(null, null, true, true, "ID")));
        // Long id 042411 is store 04241 followed by rule id 1 and finds only that rule, while the
        // short id 04241 acts as the store.
        assertEquals(Arrays.asList(1), ids(criteria("042411", null, true, true, "ID")));
        assertEquals(Arrays.asList(1, 2), ids(criteria("04241", null, true, false, "ID")));
        // An id for another store finds nothing even when the store id is 04241; a null sort key
        // gives the same order as ID here.
        assertEquals(Arrays.asList(), ids(criteria("04242", "04241", true, true, "ID")));
        assertEquals(Arrays.asList(1, 3), ids(criteria(null, "04241", false, true, null)));
    }

    @Test
    public void searchLeavesTheCriteriaAsGivenSoTheyCanBeSearchedAgain() throws Exception {
        AdvancedPricingRuleSearchCriteria byStore = criteria(null, "04241", false, true, "ID");
        // Searching twice with the same criteria gives the same ids, and the long-id search leaves
        // the store id null, so search does not write derived values back into the criteria.
        assertEquals(Arrays.asList(1, 3), ids(byStore));
        assertEquals(Arrays.asList(1, 3), ids(byStore));
        AdvancedPricingRuleSearchCriteria byLongId = criteria("042411", null, true, true, "ID");
        assertEquals(Arrays.asList(1), ids(byLongId));
        assertEquals(Arrays.asList(1), ids(byLongId));
        assertNull(byLongId.getStoreID());
    }

    @Test
    public void searchFiltersByDatesNameTypeSourceAndTarget() throws Exception {
        AdvancedPricingRuleSearchCriteria c = criteria(null, null, true, true, "ID");
        // Date filters take text dates with either four- or two-digit years. This bound leaves out
        // rule 2, the earliest to start.
        c.setStartDateAfter("02/01/2023");
        assertEquals(Arrays.asList(1, 3), ids(c));
        c = criteria(null, null, true, true, "ID");
        c.setStartDateBefore("06/01/23");
        c.setEndDateAfter("01/01/2023");
        c.setEndDateBefore("01/01/2099");
        assertEquals(Arrays.asList(2), ids(c));
        c = criteria(null, null, true, true, "ID");
        c.setName("Alpha");
        assertEquals(Arrays.asList(3), ids(c));
        c = criteria(null, null, true, true, "ID");
        // Type 1 gives rules 1 and 2, while the helper's -1 type leaves the type unfiltered.
        c.setTypeId(1);
        assertEquals(Arrays.asList(1, 2), ids(c));
        // Source ITEM, DEPARTMENT and CLASS find rules 1, 3 and 2, which are the rules listed in
        // CO_EL_PRDV_ITM, CO_EL_PRDV_DPT and CO_EL_MRST_PRDV. Rule 2 matches CLASS even though its
        // own source basis column holds -1.
        assertEquals(Arrays.asList(1), ids(basis(ComparisonBasis.ITEM, ComparisonBasis.NONE)));
        assertEquals(Arrays.asList(3), ids(basis(ComparisonBasis.DEPARTMENT, ComparisonBasis.NONE)));
        assertEquals(Arrays.asList(2), ids(basis(ComparisonBasis.CLASS, ComparisonBasis.NONE)));
        // Target DEPARTMENT and CLASS find rules 1 and 3, the two rules listed in
        // TR_ITM_MXMH_PRDV.
        assertEquals(Arrays.asList(1), ids(basis(ComparisonBasis.NONE, ComparisonBasis.DEPARTMENT)));
        c = basis(ComparisonBasis.NONE, ComparisonBasis.CLASS);
        assertEquals(Arrays.asList(3), ids(c));
        c = basis(ComparisonBasis.NONE, ComparisonBasis.CLASS);
        AdvancedPricingRuleHeader header = (AdvancedPricingRuleHeader) dao.search(c).iterator().next();
        assertEquals("CORP", header.getStoreID());
        assertEquals("Alpha", header.getName());
        assertEquals("Active", header.getStatus());
    }

    @Test
    public void enumsAreFoundByNameAndOrdinalWithTheDefaultForUnknownValues() {
        assertSame(AdvancedPricingRuleStatus.EXPIRED, AdvancedPricingRuleStatus.getTypeFromDescriptor("Expired"));
        assertSame(AdvancedPricingRuleStatus.EXPIRED, AdvancedPricingRuleStatus.getTypeFromOrdinal(AdvancedPricingRuleStatus.STATUS_EXPIRED));
        // Unknown status names and ordinals give null, whereas ComparisonBasis.getType maps null
        // to ITEM and NONE prints as -1.
        assertNull(AdvancedPricingRuleStatus.getTypeFromDescriptor("Gone"));
        assertNull(AdvancedPricingRuleStatus.getTypeFromOrdinal(5));
        assertSame(ComparisonBasis.CLASS, ComparisonBasis.getType("2"));
        assertSame(ComparisonBasis.NONE, ComparisonBasis.getFromOrdinal(3));
        assertSame(ComparisonBasis.ITEM, ComparisonBasis.getType(null));
        assertEquals("-1", ComparisonBasis.NONE.toString());
    }

    private AdvancedPricingRuleSearchCriteria criteria(String id, String store, boolean expired, boolean corp, String sort) {
        // Uses -1 for the type id and for the source and target bases, which leaves those filters
        // off, and null for the remaining filters.
        return new AdvancedPricingRuleSearchCriteria(-1, null, id, null, null, null, null, "-1", "-1", sort, store, expired, corp, Locale.US);
    }

    private AdvancedPricingRuleSearchCriteria basis(ComparisonBasis source, ComparisonBasis target) {
        // Starts from an unfiltered ID-sorted search that includes expired and corporate rules, so
        // only the basis filters narrow it.
        AdvancedPricingRuleSearchCriteria criteria = criteria(null, null, true, true, "ID");
        criteria.setSource(source);
        criteria.setTarget(target);
        return criteria;
    }

    private List<Integer> ids(AdvancedPricingRuleSearchCriteria criteria) throws Exception {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object header : dao.search(criteria)) {
            // search returns untyped elements, so each is cast to read its id in search order.
            ids.add(((AdvancedPricingRuleHeader) header).getID());
        }
        return ids;
    }
}
