package oracle.retail.stores.common.utility;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * True for null and for the empty string.
     */
    public static boolean isEmpty(String value) {
        return (value == null) || (value.length() == 0);
    }
}
