/*
 * Holds one merchandise hierarchy function as a data object: a numeric id and a name whose locale
 * comes from LocalizedObject. No constructor is declared, so the locale is set separately by the
 * caller.
 */
package oracle.retail.stores.persistence.dao.merchandisehierarchy;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A merchandise hierarchy function (one hierarchy), with its name in the locale set on it.
 */
public class MerchandiseHierarchyFunction extends LocalizedObject
{
    private static final long serialVersionUID = -4126679305566188421L;

    /**
     * A primitive int, so it reads 0 until set, and 0 cannot be told apart from an unset id.
     */
    private int functionId;
    private String functionName;

    public int getFunctionId() { return functionId; }

    public void setFunctionId(int functionId) { this.functionId = functionId; }

    public String getFunctionName() { return functionName; }

    public void setFunctionName(String functionName) { this.functionName = functionName; }

    @Override
    public String toString()
    {
        // Own fields come first; the superclass's string is appended unnamed at the end.
        return new ToStringBuilder(this).append("functionId", functionId)
                .append("functionName", functionName).append(super.toString()).toString();
    }
}
