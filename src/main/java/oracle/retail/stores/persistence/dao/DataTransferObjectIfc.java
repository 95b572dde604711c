package oracle.retail.stores.persistence.dao;

import java.io.Serializable;

/**
 * Interface for DTO classes.
 */
public interface DataTransferObjectIfc extends Serializable { }
