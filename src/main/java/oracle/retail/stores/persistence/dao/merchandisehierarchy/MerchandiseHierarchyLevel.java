/*
 * Holds one level of a merchandise hierarchy function: its own numeric id, the id of the function
 * it belongs to, and a name whose locale comes from LocalizedObject. No constructor is declared,
 * so the locale is set separately by the caller.
 */
package oracle.retail.stores.persistence.dao.merchandisehierarchy;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A level of a merchandise hierarchy function, with its name in the locale set on it.
 */
public class MerchandiseHierarchyLevel extends LocalizedObject
{
    private static final long serialVersionUID = 8170354239126518260L;

    private int levelId;
    /**
     * Links this level to a function by its id; nothing here checks that the function exists.
     */
    private int functionId;
    private String levelName;

    public int getLevelId() { return levelId; }

    public void setLevelId(int levelId) { this.levelId = levelId; }

    public int getFunctionId() { return functionId; }

    public void setFunctionId(int functionId) { this.functionId = functionId; }

    public String getLevelName() { return levelName; }

    public void setLevelName(String levelName) { this.levelName = levelName; }

    @Override
    public String toString()
    {
        // Both ids print before the name, and the superclass's string is appended unnamed last.
        return new ToStringBuilder(this).append("levelId", levelId).append("functionId", functionId)
                .append("levelName", levelName).append(super.toString()).toString();
    }
}
