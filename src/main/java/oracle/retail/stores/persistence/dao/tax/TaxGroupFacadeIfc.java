package oracle.retail.stores.persistence.dao.tax;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * DAO for the Tax Group table.
 *
 */
public interface TaxGroupFacadeIfc extends BasicDAOIfc {
    /** The key used to locate this SPRING configured DAO */
    public static final String DAO_BEAN_KEY = "persistence_TaxGroupDAO";

	/**
	 * Returns a TaxGroup based on the ID parameter and locale. <P>
	 *
	 * @param id the primary key
	 * @param lcl the locale of the <tt>LocalizedObject</tt>
	 * @return a loaded domain from DB
	 * @throws DataException
	 */
	public TaxGroup getById(int id, Locale lcl) throws DataException;

	/**
	 * Returns all the TaxGroups based on the locale. <P>
	 *
	 * @param lcl
	 * @return all tax groups
	 * @throws DataException
	 */
	public Collection<TaxGroup> getAll(Locale lcl) throws DataException;
}
