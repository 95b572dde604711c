package oracle.retail.stores.persistence.utility;

/**
 * Marker for the DAOs that a {@link DAOFactoryIfc} creates.
 */
public interface BasicDAOIfc { }
