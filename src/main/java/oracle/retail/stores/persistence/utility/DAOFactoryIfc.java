package oracle.retail.stores.persistence.utility;

/**
 * Creates a DAO bound to the given connection manager and utilities.
 */
public interface DAOFactoryIfc {

    BasicDAOIfc createDAO(DBConnectionManagerIfc dbConnectionManager, BasicDBUtilsIfc dbUtils);
}
