package oracle.retail.stores.persistence.dao.returns;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * Facade interface for returns receipt messages
 */
public interface ReturnsReceiptMessageFacadeIfc extends BasicDAOIfc
{
    /**
     * Key used to retrieve the DAO instance for this facade from the DAOFactory. The getByCode
     * methods take the message id as a String.
     */
    public static final String DAO_BEAN_KEY = "persistence_ReturnsReceiptMessageDAO";

    /**
     * Select the receipt message for the given code
     * 
     * @param in id number
     * @param lcl Locale
     * @return The message
     * @throws DataException
     */
    public ReturnsReceiptMessage getByCode(String in, Locale lcl) throws DataException;

    /**
     * Select the receipt message for the given code and default locale
     * 
     * @param in id number
     * @return The message
     * @throws DataException
     */
    public ReturnsReceiptMessage getByCode(String in) throws DataException;

    /**
     * Get all available messages (if any) for the given Locale
     * 
     * @param lcl The desired Locale
     * @return Collection of messages
     * @throws DataException
     */
    public Collection<ReturnsReceiptMessage> getAll(Locale lcl) throws DataException;
}
