/*
 * Declares the reason-code lookups that ReasonCodeDAO implements, both filtered by store, code
 * list and locale.
 */
package oracle.retail.stores.persistence.dao.reasoncode;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

public interface ReasonCodeFacadeIfc extends BasicDAOIfc {

	/** DAO bean key */
	public static final String DAO_BEAN_KEY = "persistence_ReasonCodeDAO";

	/**
	 * Returns the entries of one code list for the store.
	 */
	public Collection<ReasonCode> getByCodeList(String storeId, String codeListName, Locale lcl) throws DataException;
	/**
	 * Returns one entry's localized text.
	 */
	public String getDescriptionByCodeListAndEntryCode(String storeId, String codeListName, String entryCode, Locale lcl) throws DataException;
}
