package oracle.retail.stores.commerceservices.common.utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the enumeration-like classes. Each constant registers itself with its class when it is
 * built and gets the next ordinal of that class, from 0 in declaration order; the constants of a
 * class are then found by name or by ordinal.
 */
public abstract class AbstractEnum implements Serializable {

    private static final long serialVersionUID = 3466512739473146529L;

    /** The constants of each class, in declaration order. */
    private static final Map<Class<?>, List<AbstractEnum>> constants = new HashMap<Class<?>, List<AbstractEnum>>();

    private final String name;

    private final int ordinal;

    protected AbstractEnum(String name) {
        this.name = name;
        synchronized (constants) {
            List<AbstractEnum> list = constants.get(getClass());
            if (list == null) {
                list = new ArrayList<AbstractEnum>();
                constants.put(getClass(), list);
            }
            ordinal = list.size();
            list.add(this);
        }
    }

    /**
     * Gives the constant of the class with this name, or the default for an unknown or null name.
     */
    protected static AbstractEnum getFromName(String name, AbstractEnum defaultValue, Class<?> clazz) {
        if (name != null) {
            for (AbstractEnum value : getValues(clazz)) {
                if (name.equals(value.name)) {
                    return value;
                }
            }
        }
        return defaultValue;
    }

    /**
     * Gives the constant of the class with this ordinal, or the default for an unknown one.
     */
    protected static AbstractEnum getFromOrdinal(int ordinal, AbstractEnum defaultValue, Class<?> clazz) {
        for (AbstractEnum value : getValues(clazz)) {
            if (value.ordinal == ordinal) {
                return value;
            }
        }
        return defaultValue;
    }

    private static List<AbstractEnum> getValues(Class<?> clazz) {
        synchronized (constants) {
            List<AbstractEnum> list = constants.get(clazz);
            return (list == null) ? new ArrayList<AbstractEnum>() : new ArrayList<AbstractEnum>(list);
        }
    }

    /**
     * @return the name the constant was built with
     */
    @Override
    public String toString() {
        return name;
    }
}
