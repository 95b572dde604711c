package oracle.retail.stores.persistence.dao.item;

import java.util.Collection;
import java.util.Locale;

import oracle.retail.stores.foundation.manager.data.DataException;
import oracle.retail.stores.persistence.utility.BasicDAOIfc;

/**
 * Data Access Object for color
 *
 * Colors can be localized and thus saved in the database in all of the locales
 * supported by the application. As a result, when the 
 * color is read from the database, the application must indicate which locale 
 * to represent. Due to the aforementioned reason, the DAO requires the Locale
 * denoted in the accessor method.
 *
 * In addition, the DAO is only able to read colors. There are no methods for 
 * updating, deleting or adding additional colors.
 */
public interface ColorFacadeIfc extends BasicDAOIfc
{	
	/**
	 * The persistence bean name under which the color DAO is located. Every read needs a Locale
	 * because names are returned in the requested locale only.
	 */
	public static final String DAO_BEAN_KEY = "persistence_ColorDAO";

	/**
     * Gets a Color object for the given color code and locale.
     * 
     * @param colorCode
     * @param lcl
     * @return
     * @throws DataException
     */
    public Color getByCode(String colorCode, Locale lcl)
    throws DataException;

    /**
     * Gets all color objects in the database for the given locale.
     *
     * @param lcl
     * @return
     * @throws DataException
     */
    public Collection<Color> getAll(Locale lcl) 
    throws DataException;
}
