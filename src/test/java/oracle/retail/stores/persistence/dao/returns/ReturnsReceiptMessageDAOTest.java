/*
 * Checks the returns receipt message DAO on two messages: both have English text and message 1
 * also has French. Reads with a locale keep only the best-matching text, and the read without a
 * locale loads every locale. Equality of the message objects is tested through a HashSet.
 */
package oracle.retail.stores.persistence.dao.returns;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class ReturnsReceiptMessageDAOTest {

    /**
     * Bare-language locales, the keys the texts are stored under.
     */
    private static final Locale EN = new Locale("en");
    private static final Locale FR = new Locale("fr");

    private ReturnsReceiptMessageFacadeIfc dao;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        // The columns are the message id, the status and a NULL third column.
        TestDatabase.exec("INSERT INTO RM_RCP_MSG VALUES (1, 0, NULL)", "INSERT INTO RM_RCP_MSG VALUES (2, 1, NULL)",
            "INSERT INTO RM_RCP_MSG_I8 VALUES (1, 'en', 'Keep your receipt')",
            "INSERT INTO RM_RCP_MSG_I8 VALUES (1, 'fr', 'Gardez votre recu')",
            "INSERT INTO RM_RCP_MSG_I8 VALUES (2, 'en', 'Returns within 30 days')");
        dao = TestDatabase.dao(ReturnsReceiptMessageFacadeIfc.DAO_BEAN_KEY);
    }

    @Test
    public void getByCodeAndLocaleGivesTheMessageInTheBestMatch() throws Exception {
        // The code is passed as a string, although the message id reads back as an Integer.
        ReturnsReceiptMessage message = dao.getByCode("2", Locale.US);
        assertEquals(Integer.valueOf(2), message.getReceiptMessageId());
        assertEquals(1, message.getMessageStatus());
        assertEquals("Returns within 30 days", message.getReceiptMessage(EN));
        assertEquals("Gardez votre recu", dao.getByCode("1", Locale.FRANCE).getReceiptMessage(FR));
        // Message 2 has no French text, so the result is null.
        assertNull(dao.getByCode("2", FR));
    }

    @Test
    public void getByCodeGivesEveryLocale() throws Exception {
        ReturnsReceiptMessage message = dao.getByCode("1");
        assertEquals(Integer.valueOf(1), message.getReceiptMessageId());
        // With no locale given, the English text comes back.
        assertEquals("Keep your receipt", message.getReceiptMessage());
        assertEquals("Gardez votre recu", message.getReceiptMessage(FR));
        // An unknown code gives a message object whose id is null, rather than null itself.
        assertNull(dao.getByCode("9").getReceiptMessageId());
    }

    @Test
    public void getAllGivesTheMessagesOfTheLocale() throws Exception {
        List<String> texts = new ArrayList<String>();
        for (ReturnsReceiptMessage message : dao.getAll(Locale.UK)) {
            texts.add(message.getReceiptMessageId() + " " + message.getReceiptMessage(EN));
        }
        assertEquals(2, texts.size());
        assertTrue(texts.contains("1 Keep your receipt") && texts.contains("2 Returns within 30 days"));
        // Only message 1 has French text.
        assertEquals(1, dao.getAll(FR).size());
    }

    @Test
    public void messagesWithTheSameIdAreOneInAHashSet() throws Exception {
        // The status and last-modified time are changed on one copy, yet the set still finds it
        // through a fresh read of the same id, so equals and hashCode do not depend on those two
        // fields.
        ReturnsReceiptMessage changed = dao.getByCode("1");
        changed.setMessageStatus(1);
        changed.setLastModified(new Date());
        HashSet<ReturnsReceiptMessage> messages = new HashSet<ReturnsReceiptMessage>();
        messages.add(dao.getByCode("1"));
        assertTrue(messages.contains(changed));
    }
}
