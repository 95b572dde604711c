/*
 * Both applications are named in English and French, and each read is printed once per locale. The
 * DAO is built in two steps. The bean under ApplicationFacadeIfc's key is a DAOFactoryIfc, and its
 * createDAO is given a connection manager and a BasicDBUtils instance. getAll lists every
 * application with its display name in the locale.
 */
package oracle.retail.stores.persistence.example;

import java.util.Locale;

import oracle.retail.stores.common.context.BeanLocator;
import oracle.retail.stores.persistence.TestDatabase;
import oracle.retail.stores.persistence.dao.application.Application;
import oracle.retail.stores.persistence.dao.application.ApplicationFacadeIfc;
import oracle.retail.stores.persistence.utility.BasicDBUtils;
import oracle.retail.stores.persistence.utility.BasicDBUtilsIfc;
import oracle.retail.stores.persistence.utility.DAOFactoryIfc;
import oracle.retail.stores.persistence.utility.DBConnectionManager;
import oracle.retail.stores.persistence.utility.DBConnectionManagerIfc;

/**
 * Creates the schema in the in-memory database, inserts two applications and reads them back
 * through a DAO got the way a caller gets it.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        TestDatabase.reset();
        TestDatabase.exec("INSERT INTO CO_APP VALUES (1, 'POS')", "INSERT INTO CO_APP VALUES (2, 'BO')",
            "INSERT INTO CO_APP_I8 VALUES (1, 'en', 'Point of Sale')",
            "INSERT INTO CO_APP_I8 VALUES (1, 'fr', 'Point de vente')",
            "INSERT INTO CO_APP_I8 VALUES (2, 'en', 'Back Office')",
            "INSERT INTO CO_APP_I8 VALUES (2, 'fr', 'Arriere-boutique')");

        // The connection manager wraps the same data source the seeded rows were written to, so
        // the DAO reads those rows.
        DBConnectionManagerIfc connectionManager = new DBConnectionManager(TestDatabase.dataSource());
        BasicDBUtilsIfc dbUtils = new BasicDBUtils();
        DAOFactoryIfc factory = (DAOFactoryIfc) BeanLocator.getPersistenceBean(ApplicationFacadeIfc.DAO_BEAN_KEY);
        ApplicationFacadeIfc dao = (ApplicationFacadeIfc) factory.createDAO(connectionManager, dbUtils);

        for (Locale locale : new Locale[] {Locale.US, Locale.FRANCE}) {
            System.out.println("getAll(" + locale + "):");
            for (Application app : dao.getAll(locale)) {
                System.out.println("  " + app.getApplicationID() + " " + app.getDisplayName());
            }
            // Application 2 has a name in both languages, so each pass prints a display name;
            // getById takes the locale before the id.
            System.out.println("getById(" + locale + ", 2): " + dao.getById(locale, 2).getDisplayName());
        }
    }
}
