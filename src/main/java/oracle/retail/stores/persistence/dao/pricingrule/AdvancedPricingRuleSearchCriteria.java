/*
 * Bundles the filters for a price derivation rule search into one mutable object, which
 * AdvancedPricingRuleFacadeIfc.search takes as its argument. A caller sets every value through the
 * constructor and can change any of them with the setters before the search. Values are stored as
 * given, with dates and the rule ID kept as Strings. The one exception is source and target, which
 * the constructor converts through ComparisonBasis.getType. The locale is handed to the inherited
 * setLocale.
 */
package oracle.retail.stores.persistence.dao.pricingrule;

import java.io.Serializable;
import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedSearchCriteria;

/**
 * 
 * Provides the search criteria for retrieving price derivation rules.
  */
public class AdvancedPricingRuleSearchCriteria extends LocalizedSearchCriteria implements Serializable
{

    /**
     * These are the sort keys meant for sortBy. The constructor and setSortBy accept any String,
     * so nothing in this class limits sortBy to these four values.
     */
    public static final String SORT_ID = "ID";
    public static final String SORT_START = "START";
    public static final String SORT_END = "END";
    public static final String SORT_NAME = "NAME";
    /**
     * typeId is an int while the rule ID is a String. A missing ID can be null, but the type is
     * always some int, whatever value the constructor received.
     */
    private int    typeId;
    private String name;
    private String id;
    /**
     * The date bounds are plain Strings with no parsing or format check here, so their format must
     * match whatever the code that reads these criteria expects.
     */
    private String startDateAfter;
    private String startDateBefore;
    private String endDateAfter;
    private String endDateBefore;
    private String sortBy;
    private String   storeID;
    /**
     * Both booleans come only from the constructor or their setters. Each is true to let expired
     * or corporate rules into the results.
     */
    private boolean includeExpired;
    private boolean includeCorpRules;
    private ComparisonBasis source;
    private ComparisonBasis target;

    /**
     * Constructor the Search Criteria
     * @param ruleTypeID
     * @param ruleName
     * @param ruleID
     * @param startDateAfter
     * @param startDateBefore
     * @param endDateAfter
     * @param endDateBefore
     * @param source
     * @param target
     * @param sortBy
     * @param storeID
     * @param includeExpired - true to include expired rules
     * @param includeCorpRules - true to include corporate rules
     * @param lcl
     */
    public AdvancedPricingRuleSearchCriteria(int ruleTypeID, String ruleName, String ruleID, String startDateAfter, String startDateBefore, String endDateAfter, String endDateBefore, String source, String target, String sortBy, String storeID, boolean includeExpired, boolean includeCorpRules, Locale lcl)
    {
        this.typeId    = ruleTypeID;
        this.name = ruleName;
        this.id = ruleID;
        this.startDateAfter = startDateAfter;
        this.startDateBefore = startDateBefore;
        this.endDateAfter = endDateAfter;
        this.endDateBefore = endDateBefore;
        this.sortBy = sortBy;
        this.storeID = storeID;
        this.includeExpired = includeExpired;
        this.includeCorpRules = includeCorpRules;
        // Only the constructor converts text into a ComparisonBasis. setSource and setTarget take
        // values that are already converted, so the two ways in differ in input type.
        this.source = ComparisonBasis.getType(source);
        this.target = ComparisonBasis.getType(target);
        // The locale is held by LocalizedSearchCriteria rather than by a field declared in this
        // class.
        this.setLocale(lcl);
    }

    public int getTypeId()
    {
        return typeId;
    }

    public void setTypeId(int ruleTypeID)
    {
        this.typeId = ruleTypeID;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String ruleName)
    {
        this.name = ruleName;
    }

    public String getID()
    {
        return id;
    }

    public void setID(String ruleID)
    {
        this.id = ruleID;
    }
    
    public String getStartDateAfter()
    {
        return startDateAfter;
    }
    
    public void setStartDateAfter(String startDateAfter)
    {
        this.startDateAfter = startDateAfter;
    }

    public String getStartDateBefore()
    {
        return startDateBefore;
    }

    public void setStartDateBefore(String startDateBefore)
    {
        this.startDateBefore = startDateBefore;
    }

    public String getEndDateAfter()
    {
        return endDateAfter;
    }

    public void setEndDateAfter(String endDateAfter)
    {
        this.endDateAfter = endDateAfter;
    }

    public String getEndDateBefore()
    {
        return endDateBefore;
    }

    public void setEndDateBefore(String endDateBefore)
    {
        this.endDateBefore = endDateBefore;
    }

    public String getSortBy()
    {
        return sortBy;
    }

    public void setSortBy(String sortBy)
    {
        this.sortBy = sortBy;
    }

    public String getStoreID()
    {
        return storeID;
    }

    public void setStoreID(String storeID)
    {
        this.storeID = storeID;
    }

    /**
     * These accessors are named includeExpired and includeCorpRules with no get or is prefix, so
     * JavaBeans introspection does not report them as readable properties.
     */
    public boolean includeExpired()
    {
        return includeExpired;
    }

    public void setIncludeExpired(boolean includeExpired)
    {
        this.includeExpired = includeExpired;
    }

    public boolean includeCorpRules()
    {
        return includeCorpRules;
    }

    public void setIncludeCorpRules(boolean includeCorpRules)
    {
        this.includeCorpRules = includeCorpRules;
    }

    public ComparisonBasis getSource()
    {
        return source;
    }

    public void setSource(ComparisonBasis source)
    {
        this.source = source;
    }

    public ComparisonBasis getTarget()
    {
        return target;
    }

    public void setTarget(ComparisonBasis target)
    {
        this.target = target;
    }
}
