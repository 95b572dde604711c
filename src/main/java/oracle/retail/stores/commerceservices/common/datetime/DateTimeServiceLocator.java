/*
 * Provides one shared date and time service whose anonymous implementation builds a new java.text
 * formatter on every call, so no formatter, with its mutable state, is ever shared between calls
 * or threads.
 */
package oracle.retail.stores.commerceservices.common.datetime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Gives the date and time service, built on java.text.
 */
public class DateTimeServiceLocator {

    private static final DateTimeServiceIfc SERVICE = new DateTimeServiceIfc() {

        public Date parseDate(String date, Locale locale, String pattern) throws ParseException {
            // Parses from the start of the text and ignores anything after a match, so "05/01x"
            // with pattern "dd/MM" still parses; text that doesn't match throws ParseException.
            return new SimpleDateFormat(pattern, locale).parse(date);
        }

        public String formatDate(Date date, Locale locale, int style) {
            return DateFormat.getDateInstance(style, locale).format(date);
        }

        public String formatTime(Date date, Locale locale, int style) {
            return DateFormat.getTimeInstance(style, locale).format(date);
        }
    };

    public static DateTimeServiceIfc getDateTimeService() {
        return SERVICE;
    }
}
