package oracle.retail.stores.persistence.dao.identifier;

import java.sql.Connection;

/**
 * Contract for reading the next value of a named database sequence, either through the configured
 * data source or through a given connection.
 */
public interface IdentifierSequenceDAOIfc
{

    /**
     * The persistence bean name that IdentifierService passes to BeanLocator to obtain the
     * implementation.
     */
    public static final String DAO_BEAN_KEY = "persistence_IdentifierSequenceDAO";
    
    /**
     * Returns the next sequence number value from a sequence with the given name.
     * @param sequenceName
     * @return the next sequence number value
     */
    public int getNextID(String sequenceName);
    
    /**
     * Returns the next sequence number value from a sequence with the given name.
     * @param connection
     * @param sequenceName
     * @return the next sequence number value
     */
    public int getNextID(Connection connection, String sequenceName);
}
