/*
 * Tests the customer group DAO on a fresh schema holding two groups, their localized names, one
 * affiliated customer and three discount rules linked to the groups. The tests check group names
 * and descriptions in the best-match locale, the discount fields each rule yields, how
 * out-of-range scope and method codes are read, and the lookup by affiliated customer. Results are
 * keyed by group id and by rule id, so the assertions do not depend on the order in which the DAO
 * returns them.
 */
package oracle.retail.stores.persistence.dao.customer;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.retail.stores.common.utility.LocaleRequestor;
import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class CustomerGroupDAOTest {

    private CustomerGroupFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // Shared column list for the three rule inserts below, which then supply only their
        // values.
        String rule = "INSERT INTO RU_PRDV (ID_STR_RT, ID_RU_PRDV, NM_RU_PRDV, DE_RU_PRDV, SC_RU_PRDV, LU_CBRK_PRDV_TRN, RC_RU_PRDV, FL_DL_ADVN_APLY, CD_BAS_PRDV, CD_SCP_PRDV, CD_MTH_PRDV) VALUES ";
        // Group 1 has English and French names, group 2 only English, and customer C1 belongs to
        // group 1. Group 1 is linked to rules 10, 11 and 12, and group 2 to rule 10. Rule 12
        // differs in having basis code 2, and the tests expect group 1 to carry two discounts, so
        // rule 12 is not one of them.
        TestDatabase.exec(
            "INSERT INTO PA_GP_CT (ID_GP_ID) VALUES ('1')", "INSERT INTO PA_GP_CT (ID_GP_ID) VALUES ('2')",
            "INSERT INTO PA_GP_CT_I8 VALUES ('1', 'en', 'Staff', 'Employees')",
            "INSERT INTO PA_GP_CT_I8 VALUES ('1', 'fr', 'Personnel', 'Employes')",
            "INSERT INTO PA_GP_CT_I8 VALUES ('2', 'en', 'Seniors', 'Over 65')",
            "INSERT INTO CO_CTAF VALUES ('C1', '1')",
            rule + "('04241', '10', 'Ten', 'Ten off', 'Active', 'TRN', '5', 1, 1, 1, 2)",
            rule + "('04241', '11', 'Odd', 'Odd codes', 'Active', NULL, NULL, 0, 1, 7, -1)",
            rule + "('04241', '12', 'Deal', 'Not a group rule', 'Active', NULL, NULL, 0, 2, 1, 1)",
            "INSERT INTO RU_PRDV_I8 VALUES ('04241', '10', 'en', 'Ten off')",
            "INSERT INTO RU_PRDV_I8 VALUES ('04241', '10', 'fr', 'Dix de moins')",
            "INSERT INTO RU_PRDV_I8 VALUES ('04241', '11', 'en', 'Odd')",
            "INSERT INTO RU_PRDV_I8 VALUES ('04241', '12', 'en', 'Deal')",
            "INSERT INTO CO_PRDV_ITM VALUES ('10', 10.00, NULL)", "INSERT INTO CO_PRDV_ITM VALUES ('11', NULL, 15.5)",
            "INSERT INTO CO_PRDV_ITM VALUES ('12', 1.00, NULL)",
            "INSERT INTO CO_EL_CTAF_PRDV VALUES ('1', '10', TIMESTAMP '2024-01-01 00:00:00', TIMESTAMP '2030-12-31 00:00:00')",
            "INSERT INTO CO_EL_CTAF_PRDV VALUES ('1', '11', NULL, NULL)",
            "INSERT INTO CO_EL_CTAF_PRDV VALUES ('1', '12', NULL, NULL)",
            "INSERT INTO CO_EL_CTAF_PRDV VALUES ('2', '10', NULL, NULL)");
        dao = TestDatabase.dao(CustomerGroupFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getAllGivesEachGroupWithItsNamesAndDiscounts() throws Exception {
        Map<String, CustomerGroup> groups = byId(dao.getAll(new LocaleRequestor(Locale.US)));
        assertEquals(2, groups.size());
        CustomerGroup staff = groups.get("1");
        assertEquals("Staff", staff.getGroupName());
        assertEquals("Employees", staff.getGroupDescription());
        assertEquals("Seniors", groups.get("2").getGroupName());
        assertEquals(2, staff.getDiscounts().size());
        assertEquals(1, groups.get("2").getDiscounts().size());
        CustomerDiscount ten = discount(staff, "10");
        assertEquals("Ten off", ten.getLocalizedName().getText(new Locale("en")));
        assertEquals("04241", ten.getStoreID());
        assertEquals("TRN", ten.getAppliedWhen());
        assertEquals("Active", ten.getStatus());
        assertEquals("Ten off", ten.getDescription());
        assertEquals("5", ten.getReasonCode());
        // Rule 10 has best deal flag 1, scope code 1 and method code 2, which are read here as
        // true, Item and Amount.
        assertTrue(ten.isIncludedInBestDeal());
        assertEquals("Item", ten.getDiscountScope());
        assertEquals("Amount", ten.getDiscountMethod());
        // BigDecimal equality counts scale, so the expected value is written with two decimals.
        assertEquals(new BigDecimal("10.00"), ten.getDiscountAmount());
        assertEquals(2024, ten.getEffectiveDate().get(Calendar.YEAR));
        assertEquals(2030, ten.getExpirationDate().get(Calendar.YEAR));

        Map<String, CustomerGroup> french = byId(dao.getAll(new LocaleRequestor(Locale.FRANCE)));
        // Group 2 has no French name, so a French request leaves it out.
        assertEquals(1, french.size());
        assertEquals("Personnel", french.get("1").getGroupName());
        assertEquals("Dix de moins", discount(french.get("1"), "10").getLocalizedName().getText(new Locale("fr")));
    }

    @Test
    public void outOfRangeCodesFallBackToTheFirstScopeAndTheSecondMethod() throws Exception {
        CustomerDiscount odd = discount(byId(dao.getAll(new LocaleRequestor(Locale.US))).get("1"), "11");
        assertEquals("Transaction", odd.getDiscountScope());
        assertEquals("Percentage", odd.getDiscountMethod());
        assertFalse(odd.isIncludedInBestDeal());
        // The rate 15.5 is set to scale 2 before comparing, since equals would fail on 15.5
        // against 15.50.
        assertEquals(new BigDecimal("15.50"), odd.getDiscountRate().setScale(2));
        // Rule 11's link has no dates, so its effective date is null.
        assertNull(odd.getEffectiveDate());
    }

    @Test
    public void getByAffiliatedCustomerGivesOnlyTheCustomersGroups() throws Exception {
        Map<String, CustomerGroup> groups = byId(dao.getByAffiliatedCustomer("C1", new LocaleRequestor(Locale.US)));
        assertEquals(1, groups.size());
        assertEquals("Staff", groups.get("1").getGroupName());
        assertEquals(2, groups.get("1").getDiscounts().size());
        // An unknown customer gives an empty collection, not null.
        assertTrue(dao.getByAffiliatedCustomer("C9", new LocaleRequestor(Locale.US)).isEmpty());
    }

    private static Map<String, CustomerGroup> byId(Collection<CustomerGroup> groups) {
        Map<String, CustomerGroup> map = new HashMap<String, CustomerGroup>();
        for (CustomerGroup group : groups) {
            map.put(group.getGroupID(), group);
        }
        return map;
    }

    private static CustomerDiscount discount(CustomerGroup group, String ruleID) {
        for (CustomerDiscount discount : group.getDiscounts()) {
            if (ruleID.equals(discount.getRuleID())) {
                return discount;
            }
        }
        // No match gives null, so an assertion on a missing rule fails with a
        // NullPointerException.
        return null;
    }
}
