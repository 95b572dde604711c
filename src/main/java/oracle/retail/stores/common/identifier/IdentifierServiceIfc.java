package oracle.retail.stores.common.identifier;

import java.io.Serializable;
import java.sql.Connection;

/**
 * Gives the next value of a named identifier sequence.
 */
public interface IdentifierServiceIfc extends Serializable {

    int getNextID(String identifierSequenceName);

    int getNextID(Connection conn, String identifierSequenceName);
}
