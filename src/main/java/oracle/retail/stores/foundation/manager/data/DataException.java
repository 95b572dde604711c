/*
 * Checked exception that carries an integer error code alongside the message and the optional
 * cause.
 */
package oracle.retail.stores.foundation.manager.data;

/**
 * Raised by the DAOs when data can't be read or written.
 */
public class DataException extends Exception {

    private static final long serialVersionUID = 4370291837265540921L;

    private final int errorCode;

    public DataException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public DataException(int errorCode, String message) {
        // Leaves the cause null.
        this(errorCode, message, null);
    }

    public DataException(String message) {
        // Sets error code 0 when the caller gives none.
        this(0, message, null);
    }

    public int getErrorCode() { return errorCode; }
}
