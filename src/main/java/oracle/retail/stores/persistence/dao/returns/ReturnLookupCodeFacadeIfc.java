package oracle.retail.stores.persistence.dao.returns;

import java.util.Collection;
import java.util.Locale;
import java.util.TreeMap;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * Interface for the returns usecase lookup code data access.
 * 
 */
public interface ReturnLookupCodeFacadeIfc extends BasicDAOIfc
{

    /**
     * The DAO_BEAN_KEY is used to retrieve a DAO instance from the DAOFactory
     */
    public static final String DAO_BEAN_KEY = "persistence_ReturnLookupCodeDAO";

    /**
     * Gathers all return lookup codes of the given code type for the given
     * locale. Never returns null, but may return an empty list.
     * 
     * @param codeType code type to retrieve lookup codes for
     * @param lcl locale of for which to return entries
     * @return Collection of ReturnLookupCode objects
     * @throws DataException if there is a failure accessing the database
     */
    public Collection<ReturnLookupCode> getByCodeType(String codeType, Locale lcl) throws DataException;

    /**
     * Gathers all return lookup codes of the given code type.
     * 
     * @param codeType code type to retrieve lookup codes for
     * @return TreeMap of all lookup codes in the given code type
     * @throws DataException if there is a failure accessing the database
     */
    public TreeMap<String, Integer> getByCodeType(String codeType) throws DataException;

    /**
     * Returns the specific return lookup code for the given code type, lookup code, and locale.
     * 
     * @param codeType
     * @param code
     * @param lcl
     * @return ReturnLookupCode
     * @throws DataException
     */
    public ReturnLookupCode getCode(String codeType, int code, Locale lcl) throws DataException;

}
