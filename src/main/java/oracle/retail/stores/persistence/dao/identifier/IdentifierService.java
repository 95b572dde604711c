package oracle.retail.stores.persistence.dao.identifier;

import java.sql.Connection;

import oracle.retail.stores.common.context.BeanLocator;
import oracle.retail.stores.common.identifier.IdentifierServiceIfc;

/**
 * The default identifier Service implementation uses a Rdbms-native key generation facility.
 * The name of the sequence is typically the table name with _SEQ appended.
 */
public class IdentifierService implements IdentifierServiceIfc
{
    private static final long serialVersionUID = -3706327536700726496L;

    private IdentifierSequenceDAOIfc identifierSequenceDAO;

    /**
     * False by default, so the DAO is looked up again from BeanLocator on every call.
     */
    private boolean reuseDao = false;

    /**
     * Returns the next ID number for the given identifier sequence.
     * 
     * @param identifierSequenceName the column name in the table_column format.
     * @return the next ID number.
     */
    public int getNextID(String identifierSequenceName)
    {
        return getIdentifierSequenceDAO().getNextID(identifierSequenceName);
    }

    /**
     * Gets the next identifier using the given connection.
     * 
     * @param conn
     * @param identifierSequenceName The name of the table and column the id is used for.
     */
    public int getNextID(Connection conn, String identifierSequenceName)
    {
        // The DAO is bound to conn. When reuseDao is true, that binding also stays on the cached
        // DAO for later calls.
        return getIdentifierSequenceDAO().getNextID(conn, identifierSequenceName);
    }

    /**
     * Gets the IdentifierSequence DAO instance.
     * 
     * @return
     */
    private IdentifierSequenceDAOIfc getIdentifierSequenceDAO()
    {
        // With reuse off, each call gets whatever bean BeanLocator returns at that moment. With
        // reuse on, only the first call looks it up.
        if (identifierSequenceDAO == null || !isReuseDao())
        {
            identifierSequenceDAO = (IdentifierSequenceDAOIfc) BeanLocator
                    .getPersistenceBean(IdentifierSequenceDAOIfc.DAO_BEAN_KEY);
        }
        return identifierSequenceDAO;
    }

    /**
     * @return the reuseDao
     */
    public boolean isReuseDao()
    {
        return reuseDao;
    }

    /**
     * @param reuseDao the reuseDao to set
     */
    public void setReuseDao(boolean reuseDao)
    {
        this.reuseDao = reuseDao;
    }

}
