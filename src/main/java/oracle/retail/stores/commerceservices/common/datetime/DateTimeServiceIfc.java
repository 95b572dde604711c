package oracle.retail.stores.commerceservices.common.datetime;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

/**
 * Parses and formats dates for a locale.
 */
public interface DateTimeServiceIfc {

    Date parseDate(String date, Locale locale, String pattern) throws ParseException;

    /**
     * Formats the date part in a java.text.DateFormat style.
     */
    String formatDate(Date date, Locale locale, int style);

    /**
     * Formats the time part in a java.text.DateFormat style.
     */
    String formatTime(Date date, Locale locale, int style);
}
