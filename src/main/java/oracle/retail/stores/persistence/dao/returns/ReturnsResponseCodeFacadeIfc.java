package oracle.retail.stores.persistence.dao.returns;

import java.util.List;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * Facade interface for returns response codes.
 */
public interface ReturnsResponseCodeFacadeIfc extends BasicDAOIfc
{

    /**
     * The DAO_BEAN_KEY is used to retrieve a DAO instance from the DAOFactory
     */
    public static final String DAO_BEAN_KEY = "persistence_ReturnsResponseCodeDAO";

    /**
     * string constants for the types of general responses
     * 
     */
    public static final String AUTHORIZED           = "Authorization";
    /**
     * These strings are the keys of the rank map in ReturnsResponseCode. Authorization ranks 1,
     * Contingent Authorization 2, Mgr Overridable Denial 3 and Denial 4. A code whose type string
     * is not exactly one of these has no rank, so ranking or sorting it throws.
     */
    public static final String CONTINGENT_AUTHORIZATION = "Contingent Authorization";
    public static final String MANAGER_OVERRIDABLE_DENIAL = "Mgr Overridable Denial";
    public static final String DENIAL    = "Denial";

    /**
     * Gather all information for the specified return response code.
     * 
     * @param in
     * @throws DataException
     * @return Object
     */
    public ReturnsResponseCode getByCode(int in, Locale lcl) throws DataException;

    /**
     * Gather all information for the specified response code, default locale
     * 
     * @param in
     * @throws DataException
     * @return Object
     */
    public ReturnsResponseCode getByCode(int in) throws DataException;

    /**
     * Gathers all response codes for the given locale
     * 
     * @return List
     */
    public List<ReturnsResponseCode> getAll(Locale lcl) throws DataException;
}
