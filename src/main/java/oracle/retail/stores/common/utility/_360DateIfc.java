package oracle.retail.stores.common.utility;

import java.io.Serializable;
import java.util.Date;

/**
 * A calendar date held by value.
 */
public interface _360DateIfc extends Serializable
{
    /**
     * Sets this date from the given one; null leaves it without a date.
     */
    void initialize(Date date);

    /**
     * Gives the date as a java.util.Date, or null when it holds none.
     */
    Date dateValue();
}
