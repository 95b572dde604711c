/*
 * Checks that the serial-number label DAO returns the label text for an id in the best-matching
 * locale.
 */
package oracle.retail.stores.persistence.dao.item;

import static org.junit.Assert.*;

import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Test;

public class UINLabelDAOTest {

    @Test
    public void getByIDGivesTheLabelInTheBestMatchLocaleOrEmpty() throws Exception {
        TestDatabase.reset();
        TestDatabase.exec("INSERT INTO AS_ITM_SRZ_LB VALUES ('1', 'Serial')", "INSERT INTO AS_ITM_SRZ_LB VALUES ('2', 'IMEI')",
            "INSERT INTO AS_ITM_SRZ_LB_I8 VALUES ('1', 'en', 'Serial number')",
            "INSERT INTO AS_ITM_SRZ_LB_I8 VALUES ('1', 'fr', 'Numero de serie')",
            "INSERT INTO AS_ITM_SRZ_LB_I8 VALUES ('2', 'en', 'IMEI')");
        UINLabelFacadeIfc dao = TestDatabase.dao(UINLabelFacadeIfc.DAO_BEAN_KEY);
        // fr_CA falls back to the fr row, and en_US to the en row.
        assertEquals("Numero de serie", dao.getByID("1", Locale.CANADA_FRENCH));
        assertEquals("Serial number", dao.getByID("1", Locale.US));
        assertEquals("IMEI", dao.getByID("2", Locale.ENGLISH));
        // Label 2 has no French row, so the result is an empty string rather than null or the
        // English text.
        assertEquals("", dao.getByID("2", Locale.FRENCH));
    }
}
