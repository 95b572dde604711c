package oracle.retail.stores.utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a larger result: the items of the page, the index of the first of them in the whole
 * result, the page size asked for, and the number of items in the whole result.
 */
public class PagedList<T> implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final List<T> items = new ArrayList<T>();
    private final int startIndex;
    private final int pageSize;
    private int totalResultCount;

    public PagedList(int startIndex, int pageSize)
    {
        this.startIndex = startIndex;
        this.pageSize = pageSize;
    }

    public void add(T item)
    {
        items.add(item);
    }

    public List<T> getItems()
    {
        return items;
    }

    public int getStartIndex()
    {
        return startIndex;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public int getTotalResultCount()
    {
        return totalResultCount;
    }

    public void setTotalResultCount(int totalResultCount)
    {
        this.totalResultCount = totalResultCount;
    }
}
