/*
 * Checks that the POS department DAO lists a store's departments together with the CORP
 * departments, each once, named in the locale's language and sorted by name.
 */
package oracle.retail.stores.persistence.dao.posdept;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Test;

public class PosDeptDAOTest {

    @Test
    public void getAllByStoreGivesTheStoresAndTheCorporateDepartmentsOnceByName() throws Exception {
        TestDatabase.reset();
        // Department 10 is linked to both S1 and CORP, 20 only to CORP, and 30 only to S2. The
        // second value is the parent id and the third is the default tax group.
        TestDatabase.exec("INSERT INTO ID_DPT_PS VALUES ('10', '0', 3)", "INSERT INTO ID_DPT_PS VALUES ('20', '10', 4)",
            "INSERT INTO ID_DPT_PS VALUES ('30', '0', 5)",
            "INSERT INTO ID_DPT_PS_I8 VALUES ('10', 'en', 'Shoes')", "INSERT INTO ID_DPT_PS_I8 VALUES ('10', 'fr', 'Chaussures')",
            "INSERT INTO ID_DPT_PS_I8 VALUES ('20', 'en', 'Boots')", "INSERT INTO ID_DPT_PS_I8 VALUES ('20', 'fr', 'Bottes')",
            "INSERT INTO ID_DPT_PS_I8 VALUES ('30', 'en', 'Toys')", "INSERT INTO ID_DPT_PS_I8 VALUES ('30', 'fr', 'Jouets')",
            "INSERT INTO LO_DPT_POS_RTL_STR VALUES ('S1', '10')", "INSERT INTO LO_DPT_POS_RTL_STR VALUES ('CORP', '10')",
            "INSERT INTO LO_DPT_POS_RTL_STR VALUES ('CORP', '20')", "INSERT INTO LO_DPT_POS_RTL_STR VALUES ('S2', '30')");
        PosDeptFacadeIfc dao = TestDatabase.dao(PosDeptFacadeIfc.DAO_BEAN_KEY);

        List<String> names = new ArrayList<String>();
        for (PosDept dept : dao.getAllByStore("S1", Locale.FRANCE)) {
            assertEquals(Locale.FRENCH, dept.getLocale());
            names.add(dept.getPosDepartmentID() + " " + dept.getPosDepartmentName() + " " + dept.getParentPosDepartmentID() + " " + dept.getDefaultTaxGroup());
        }
        // S1 gets its own 10 plus CORP's 10 and 20. The repeated 10 appears once, and Bottes sorts
        // before Chaussures.
        assertEquals(Arrays.asList("20 Bottes 10 4", "10 Chaussures 0 3"), names);
        // S2 gets its own 30 plus CORP's 10 and 20.
        assertEquals(3, dao.getAllByStore("S2", Locale.ENGLISH).size());
    }
}
