package oracle.retail.stores.persistence.dao.common;

import java.io.Serializable;
import java.util.Locale;

/**
 * Search criteria that ask for results in one locale.
 */
public class LocalizedSearchCriteria implements Serializable {

    private static final long serialVersionUID = -2287541806393328671L;

    private Locale locale;

    public Locale getLocale() { return locale; }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
