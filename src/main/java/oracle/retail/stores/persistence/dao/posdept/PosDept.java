package oracle.retail.stores.persistence.dao.posdept;

import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

/**
 * PosDept contains POS Department information.
 * 
 */
public class PosDept extends LocalizedObject
{
    /**
     * Fixed so that serialized instances stay readable while the field set is unchanged.
     */
    static final long serialVersionUID = 6449629033837900515L;

    /**
     * the pos department id
     * 
     * @serial
     */
    private String posDepartmentID;

    /**
     * the parent pos department id
     * 
     * @serial
     */
    private String parentPosDepartmentID;

    /**
     * the pos department name
     * 
     * @serial
     */
    private String posDepartmentName;

    /**
     * the default tax group
     * 
     * @serial
     */
    private int defaultTaxGroup;

    /**
     * Constructs POS Department with specified pos department id and locale.
     * 
     * @param id the pos department id
     * @param lcl
     */
    public PosDept(String id, Locale lcl)
    {
        // Defaults are parent "0", tax group 0 and an empty name. The DAO overwrites these from
        // the result row.
        this(id, "0", 0, "", lcl);
    }

    /**
     * Constructs POS Department object with the specified POS Department id,
     * parent POS Department, default tax group and pos department name.
     * 
     * @param id the pos department id
     * @param parentPosDepartmentID the parent pos department id
     * @param defaultTaxGroup
     * @param posDepartmentName the pos department name
     */
    public PosDept(String id, String parentPosDepartmentID, int defaultTaxGroup, String posDepartmentName, Locale locale)
    {
        setPosDepartmentID(id);
        setParentPosDepartmentID(parentPosDepartmentID);
        setPosDepartmentName(posDepartmentName);
        setDefaultTaxGroup(defaultTaxGroup);
        // The locale is kept on the LocalizedObject base. It does not take part in equals below.
        setLocale(locale);
    }

    /**
     * @return int the default tax group
     */
    public int getDefaultTaxGroup()
    {
        return defaultTaxGroup;
    }

    /**
     * set the default tax group
     * 
     * @param defaultTaxGroup
     */
    public void setDefaultTaxGroup(int defaultTaxGroup)
    {
        this.defaultTaxGroup = defaultTaxGroup;
    }

    /**
     * get the parent pos department id
     * 
     * @return String
     */
    public String getParentPosDepartmentID()
    {
        return parentPosDepartmentID;
    }

    /**
     * set the parent pos department id
     * 
     * @param parentPosDeptID
     */
    public void setParentPosDepartmentID(String parentPosDeptID)
    {
        this.parentPosDepartmentID = parentPosDeptID;
    }

    /**
     * get the pos department name
     * 
     * @return String
     */
    public String getPosDepartmentName()
    {
        return posDepartmentName;
    }

    /**
     * set the pos department name
     * 
     * @param posDeptName
     */
    public void setPosDepartmentName(String posDeptName)
    {
        this.posDepartmentName = posDeptName;
    }

    /**
     * get the pos department id
     * 
     * @return String
     */
    public String getPosDepartmentID()
    {
        return posDepartmentID;
    }

    /**
     * set the pos department id
     * 
     * @param posDeptID
     */
    public void setPosDepartmentID(String posDeptID)
    {
        this.posDepartmentID = posDeptID;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * 
     * @param obj the reference object with which to compare.
     * @return true if this object is the same as the obj argument; false
     *         otherwise.
     */
    public boolean equals(Object obj)
    {
        super.equals(obj);
        boolean result = false;
        if (this == obj)
        {
            result = true;
        }
        else if (obj == null || !getClass().equals(obj.getClass()))
        {
            result = false;
        } // end if
        else if (obj instanceof PosDept)
        {
            PosDept posDept = (PosDept)obj;
            // Equality covers id, parent id, name and tax group only. Two departments that differ
            // only in locale compare equal. Because of the getClass check above, a subclass
            // instance is never equal to a PosDept.
            result = getPosDepartmentID().equals(posDept.getPosDepartmentID())
                    && getParentPosDepartmentID().equals(posDept.getParentPosDepartmentID())
                    && getPosDepartmentName().equals(posDept.getPosDepartmentName())
                    && getDefaultTaxGroup() == posDept.getDefaultTaxGroup();
        } // end if
        return result;
    }

    /**
     * Method toString
     * 
     * @return String
     */
    public String toString()
    {
        super.toString();
        String result = getClass().getName() + "[POS Department ID = " + getPosDepartmentID()
                + ", POS Department Name = " + getPosDepartmentName() + ", Parent POS DepartmentID = "
                + getParentPosDepartmentID() + ", Default Tax Group = " + getDefaultTaxGroup() + "]";

        return (result);
    }

}
