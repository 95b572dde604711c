package oracle.retail.stores.persistence.dao.pricingrule;

import oracle.retail.stores.commerceservices.common.utility.AbstractEnum;

/**
 *  An enumeration-like class that represents whether source/target comparisons are based on item, department or class
 *  in the case of allowing any number of items to match towards a total.
 *
 */
public class ComparisonBasis extends AbstractEnum
{

    /**
     * Denotes that quantities of only items of identical type (or equal to each other) are aggregated towards the
     * quantity threshold.
     */
    public static final ComparisonBasis ITEM = new ComparisonBasis("0", "item");

    /**
     * Denotes that quantities of only items of identical department are aggregated towards the quantity threshold.
     */
    public static final ComparisonBasis DEPARTMENT = new ComparisonBasis("1", "department");

    /**
     * Denotes that quantities of only items of identical class are aggregated towards the quantity threshold.
     */
    public static final ComparisonBasis CLASS = new ComparisonBasis("2", "class");

    /**
     * Denotes that quantity comparisons are performed on a per-item basis. That is, a declared quantity threshold is
     * tested for individual items independently of the quantity of any other item.
     */
    public static final ComparisonBasis NONE = new ComparisonBasis("-1", "none");

    /**
     * The class
     */
    @SuppressWarnings("unchecked")
    private static Class clazz;

    /**
     * Human readable value.
     */
    private String display;

    /**
     * Constructs an instance of ComparisonBasis
     * @param persist the persisted value
     * @param display the human readable value
     */
    public ComparisonBasis(String persist, String display)
    {
        // The persisted value is the code stored for this basis, such as "0" for ITEM or "-1" for
        // NONE.
        super( persist);

        this.display = display;
        // This static field is set by every constructor call. It has no initializer, so the value
        // set while the constants are built is kept. Adding "= null" would erase it, because the
        // field is declared after the constants.
        clazz = getClass();
    }

    public static ComparisonBasis getType(String persist)
    {
        // Uses the class captured in the constructor, which is ComparisonBasis once the constants
        // above exist.
        return (ComparisonBasis) getFromName( persist, ITEM, clazz);
    }

    /**
     * Returns based on the enumerated value.
     *
     * @param ordinal The enumerated value
     * @return the constant reference to this constant
     */
    public static ComparisonBasis getFromOrdinal(int ordinal)
    {
        return (ComparisonBasis) getFromOrdinal( ordinal, ITEM, clazz);
    }

    /**
     * Returns a human readable version of this object.
     *
     * @return a human readable version of this object.
     */
    public String toDisplayString()
    {
        return display;
    }

}
