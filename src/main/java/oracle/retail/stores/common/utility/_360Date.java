package oracle.retail.stores.common.utility;

import java.util.Date;

/**
 * Default implementation of {@link _360DateIfc}: keeps its own copy of the date.
 */
public class _360Date implements _360DateIfc
{
    private static final long serialVersionUID = 3605184092766230158L;

    private Date date;

    @Override
    public void initialize(Date date)
    {
        this.date = (date == null) ? null : new Date(date.getTime());
    }

    @Override
    public Date dateValue()
    {
        return (date == null) ? null : new Date(date.getTime());
    }

    @Override
    public String toString()
    {
        return String.valueOf(date);
    }
}
