package oracle.retail.stores.commerceservices;

/**
 * Gives the factory of the domain objects that the persistence layer creates.
 */
public class CommerceservicesGateway
{
    private static final CommerceservicesFactory FACTORY = new CommerceservicesFactory();

    public static CommerceservicesFactory getFactory()
    {
        return FACTORY;
    }
}
