package oracle.retail.stores.persistence.dao.merchandiseclassification;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * Implementations are looked up under DAO_BEAN_KEY. Both methods take a locale because the
 * description returned comes from the per-locale table.
 */
public interface MerchandiseClassificationFacadeIfc extends BasicDAOIfc
{ 
    /**
     * Bean key
     */
    public static final String DAO_BEAN_KEY = "persistence_MerchandiseClassificationDAO";

    /**
     * Load a merchandiser classification from persistence based on the requested
     * merchandise 
     * 
     * @param id is the merchandise code.
     * @param lcl is the desired locale.
     */
    public MerchandiseClassification getById(String id,Locale lcl) throws DataException;
    
    /**
     * Load all merchandiser classifications from persistence for the requested
     * locale
     * 
     * @param lcl is the desired locale.
     */
    public Collection<MerchandiseClassification> getAll(Locale lcl) throws DataException;
 }
