/*
 * Writes chip card details through IntegratedChipCardDetailsDAOIfc under a five-part key and reads
 * them back with getICCDetails. The DAO is taken straight from BeanLocator, and the database is
 * reset inside the test because there is no setUp. The details objects and their dates come from
 * the CommerceservicesGateway factory. The helpers fill them so that the test can check each field
 * and both dates on the way back.
 */
package oracle.retail.stores.persistence.dao.tender;

import static org.junit.Assert.*;

import java.sql.Date;

import oracle.retail.stores.commerceservices.CommerceservicesGateway;
import oracle.retail.stores.common.context.BeanLocator;
import oracle.retail.stores.common.utility._360DateIfc;
import oracle.retail.stores.domain.tender.IntegratedChipCardDetailsIfc;
import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Test;

public class IntegratedChipCardDetailsDAOTest {

    /**
     * Builds a date through the factory; a null argument initializes it with null instead of being
     * parsed, which the test uses for cards without dates.
     */
    private static _360DateIfc date(String date) {
        _360DateIfc value = CommerceservicesGateway.getFactory().get_360DateInstance();
        value.initialize(date == null ? null : Date.valueOf(date));
        return value;
    }

    /**
     * Fills every field the test reads back except terminal type, which stays unset; only the
     * merchant id and the two dates vary between calls.
     */
    private static IntegratedChipCardDetailsIfc details(String merchant, String expiry, String start) {
        IntegratedChipCardDetailsIfc details = CommerceservicesGateway.getFactory().getIntegratedChipCardDetailsInstance();
        details.setMerchantId(merchant);
        details.setTerminalId("T1");
        details.setApplicationID("A0000000031010");
        details.setApplicationLabel("VISA CREDIT");
        details.setApplicationTransactionCounter("0042");
        details.setExpiryDate(date(expiry));
        details.setStartDate(date(start));
        details.setAuthorisationRequestCryptogram("8A2F");
        details.setCvmResults("420300");
        details.setPosEntryMode2("05");
        details.setIssuerActionCodesDefault("FC50");
        return details;
    }

    @Test
    public void persistThenGetICCDetailsGivesTheDetailsBack() throws Exception {
        TestDatabase.reset();
        IntegratedChipCardDetailsDAOIfc dao = (IntegratedChipCardDetailsDAOIfc) BeanLocator.getPersistenceBean(
            IntegratedChipCardDetailsDAOIfc.DAO_BEAN_KEY);

        // Each persist writes one row and returns 1. The three keys differ only in the date string
        // or the last argument, so none replaces another.
        assertEquals(1, dao.persist("04241", "129", "2026-12-17", 1001L, 2, details("M1", "2028-06-30", "2025-07-01")));
        assertEquals(1, dao.persist("04241", "129", "2026-12-17", 1001L, 3, details("M2", null, null)));
        assertEquals(1, dao.persist("04241", "129", "2026-12-18", 1001L, 2, details("M3", null, null)));

        IntegratedChipCardDetailsIfc details = dao.getICCDetails("04241", "129", "2026-12-17", 1001L, 2);
        assertEquals("M1 T1 A0000000031010 VISA CREDIT 0042 8A2F 420300 05 FC50",
            details.getMerchantId() + " " + details.getTerminalId() + " " + details.getApplicationID() + " "
                + details.getApplicationLabel() + " " + details.getApplicationTransactionCounter() + " "
                + details.getAuthorisationRequestCryptogram() + " " + details.getCvmResults() + " "
                + details.getPosEntryMode2() + " " + details.getIssuerActionCodesDefault());
        // Terminal type was never set, so it reads back as null.
        assertNull(details.getTerminalType());
        assertEquals(Date.valueOf("2028-06-30").getTime(), details.getExpiryDate().dateValue().getTime());
        assertEquals(Date.valueOf("2025-07-01").getTime(), details.getStartDate().dateValue().getTime());

        details = dao.getICCDetails("04241", "129", "2026-12-17", 1001L, 3);
        assertEquals("M2", details.getMerchantId());
        // A row stored without dates still gives a date object, but its value is null.
        assertNull(details.getExpiryDate().dateValue());
        assertNull(details.getStartDate().dateValue());
        assertEquals("M3", dao.getICCDetails("04241", "129", "2026-12-18", 1001L, 2).getMerchantId());
        // A key that differs only in the fourth argument finds no row and gives null.
        assertNull(dao.getICCDetails("04241", "129", "2026-12-17", 1002L, 2));
    }
}
