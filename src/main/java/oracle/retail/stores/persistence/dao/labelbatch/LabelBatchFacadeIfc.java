/*
 * Declares the read operations for label batches: fetch one by ID, fetch a page of batches
 * filtered by type and an integer status code, and count the same filter so callers can work out
 * how many pages there are. DAO_BEAN_KEY is the bean key string tied to this DAO.
 */
package oracle.retail.stores.persistence.dao.labelbatch;

import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

public abstract interface LabelBatchFacadeIfc extends BasicDAOIfc {
	public static final String DAO_BEAN_KEY = "persistence_LabelBatchDAO";

	public abstract LabelBatch getById(int id, Locale lcl)
			throws DataException;

	/**
	 * startingIndex and numberOfBatches select a window of the ordered results, and the locale
	 * picks which display name each batch carries.
	 */
	public abstract Collection<LabelBatch> search(String batchType,
			int status, int startingIndex, int numberOfBatches, Locale lcl)
			throws DataException;

	public abstract Collection<LabelBatch> search(String batchType,
			int status, int startingIndex, int numberOfBatches,
			Date sinceEffectiveDate, Locale lcl) throws DataException;

	public abstract int countBySearch(String batchType, int status)
			throws DataException;

	public abstract int countBySearch(String batchType, int status,
			Date sinceEffectiveDate) throws DataException;
}
