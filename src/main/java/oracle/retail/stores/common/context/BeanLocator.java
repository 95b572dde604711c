/*
 * Looks up beans by name in a Spring context built from the classpath file persistence-context.xml
 * on the first lookup and kept for the life of the class.
 */
package oracle.retail.stores.common.context;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Gives the persistence beans of the Spring context persistence-context.xml, loaded once.
 */
public class BeanLocator {

    public static final String PERSISTENCE_CONTEXT = "persistence-context.xml";

    private static ApplicationContext context;

    public static Object getPersistenceBean(String key) {
        // An unknown key makes Spring throw rather than return null.
        return getContext().getBean(key);
    }

    /**
     * Synchronized so that two first lookups at once can't each build a context.
     */
    private static synchronized ApplicationContext getContext() {
        if (context == null) {
            context = new ClassPathXmlApplicationContext(PERSISTENCE_CONTEXT);
        }
        return context;
    }
}
