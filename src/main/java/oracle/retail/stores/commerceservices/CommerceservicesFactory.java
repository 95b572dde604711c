/*
 * Hands out a new, empty instance of a domain object on each call. CommerceservicesGateway holds
 * one shared factory, so callers get these objects without naming the implementing classes.
 */
package oracle.retail.stores.commerceservices;

import oracle.retail.stores.common.utility._360Date;
import oracle.retail.stores.common.utility._360DateIfc;
import oracle.retail.stores.domain.tender.IntegratedChipCardDetails;
import oracle.retail.stores.domain.tender.IntegratedChipCardDetailsIfc;

/**
 * Creates a new domain object on each call.
 */
public class CommerceservicesFactory
{
    public IntegratedChipCardDetailsIfc getIntegratedChipCardDetailsInstance()
    {
        return new IntegratedChipCardDetails();
    }

    public _360DateIfc get_360DateInstance()
    {
        return new _360Date();
    }
}
