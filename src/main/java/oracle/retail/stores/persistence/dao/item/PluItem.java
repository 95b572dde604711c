/*
 * Represents one item as sold at a store's point of sale: its POS ID, store ID, UPC, unit price, a
 * set of sale-rule flags and the Item it refers to, with the locale copied from that Item at
 * construction. The shorter constructors fill in defaults and delegate to the full one, so every
 * instance is built through the same setters. Equality and hashing cover every field, including
 * the linked Item and the locale, and equals also requires the parent class's equals to agree.
 */
package oracle.retail.stores.persistence.dao.item;

import java.math.BigDecimal;
import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class PluItem extends LocalizedObject
{
    // ---------------------------------------------------------------------
    /**
     * Serialization version id
     */
    // ---------------------------------------------------------------------
    private static final long serialVersionUID = -7465002663616165573L;

    private String posItemID;
    private String storeID;
    private String upc;
    private BigDecimal unitPrice;
    /**
     * The boolean flags below default to false in the shorter constructors.
     */
    private boolean priceModifiable;
    private boolean specialOrderEligible;
    private boolean quantityModifiable;
    private boolean returnEligible;
    private boolean employeeDiscountEligible;
    private boolean priceEntryRequired;
    /**
     * Not a constructor argument, so it stays false until setOnClearance is called.
     */
    private boolean onClearance;
    /**
     * Source of getItemID and of the locale set at construction.
     */
    private Item item;

    /**
     * Parameter order here is posItemID, itemID, storeID, unlike the next constructor; a new Item
     * is built from itemID and the locale.
     */
    public PluItem(String posItemID, String itemID, String storeID, Locale lcl)
    {
        this(posItemID, storeID, new Item(itemID, lcl));
    }

    /**
     * Defaults: unit price zero with scale 0, an empty UPC and all six eligibility flags false.
     */
    public PluItem(String posItemID, String storeID, Item item)
    {
        this(posItemID, storeID, item, new BigDecimal(0), "", false, false, false, false, false, false);
    }

    /**
     * Full-argument constructor
     *
     * @param posItemID
     * @param storeID
     * @param item 
     * @param unitPrice
     * @param upc
     * @param priceModifiable
     * @param specialOrderEligible
     * @param quantityModifiable
     * @param returnEligible
     * @param employeeDiscountEligible
     * @param priceEntryRequired
     */
    public PluItem(String posItemID, String storeID, Item item, BigDecimal unitPrice,
        String upc, boolean priceModifiable, boolean specialOrderEligible, boolean quantityModifiable,
        boolean returnEligible, boolean employeeDiscountEligible, boolean priceEntryRequired)
    {
        // Setters run in argument order and none validates, so null IDs or a null UPC are stored
        // as given.
        setItemPosID(posItemID);
        setStoreID(storeID);
        setItem(item);
        setUnitPrice(unitPrice);
        setUPC(upc);
        setPriceModifiable(priceModifiable);
        setSpecialOrderEligible(specialOrderEligible);
        setQuantityModifiable(quantityModifiable);
        setReturnEligible(returnEligible);
        setEmployeeDiscountEligible(employeeDiscountEligible);
        setPriceEntryRequired(priceEntryRequired);
        // Dereferences item, so a null item fails here with NullPointerException; the locale is
        // copied once, and a later setItem does not update it.
        setLocale(item.getLocale());
    }

    /**
     * @return the posItemID
     */
    public String getPosItemID()
    {
        return posItemID;
    }

    /**
     * Sets the value returned by getPosItemID, even though the words in its name are in a
     * different order.
     */
    public void setItemPosID(String posItemID)
    {
        this.posItemID = posItemID;
    }

    /**
     * @return the storeID
     */
    public String getStoreID()
    {
        return storeID;
    }

    public void setStoreID(String storeID)
    {
        this.storeID = storeID;
    }

    /**
     * @return the upc
     */
    public String getUPC()
    {
        return upc;
    }

    public void setUPC(String upc)
    {
        this.upc = upc;
    }

    /**
     * @return the unitPrice
     */
    public BigDecimal getUnitPrice()
    {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice)
    {
        this.unitPrice = unitPrice;
    }

    /**
     * @return the item
     */
    public Item getItem()
    {
        return item;
    }

    public void setItem(Item item)
    {
        this.item = item;
    }

    /**
     * @return the itemID
     */
    public String getItemID()
    {
        // Delegates to the linked Item, so it throws if setItem was given null.
        return item.getItemID();
    }

    /**
     * @return the priceModifiable
     */
    public boolean isPriceModifiable()
    {
        return priceModifiable;
    }

    public void setPriceModifiable(boolean priceModifiable)
    {
        this.priceModifiable = priceModifiable;
    }

    /**
     * @return the specialOrderEligible
     */
    public boolean isSpecialOrderEligible()
    {
        return specialOrderEligible;
    }

    public void setSpecialOrderEligible(boolean specialOrderEligible)
    {
        this.specialOrderEligible = specialOrderEligible;
    }

    /**
     * @return the quantityModifiable
     */
    public boolean isQuantityModifiable()
    {
        return quantityModifiable;
    }

    public void setQuantityModifiable(boolean quantityModifiable)
    {
        this.quantityModifiable = quantityModifiable;
    }

    /**
     * @return the returnEligible
     */
    public boolean isReturnEligible()
    {
        return returnEligible;
    }

    public void setReturnEligible(boolean returnEligible)
    {
        this.returnEligible = returnEligible;
    }

    /**
     * @return the employeeDiscountEligible
     */
    public boolean isEmployeeDiscountEligible()
    {
        return employeeDiscountEligible;
    }

    public void setEmployeeDiscountEligible(boolean employeeDiscountEligible)
    {
        this.employeeDiscountEligible = employeeDiscountEligible;
    }

    /**
     * @return the priceEntryRequired
     */
    public boolean isPriceEntryRequired()
    {
        return priceEntryRequired;
    }

    public void setPriceEntryRequired(boolean priceEntryRequired)
    {
        this.priceEntryRequired = priceEntryRequired;
    }

    public boolean isOnClearance()
    {
        return onClearance;
    }

    public void setOnClearance(boolean onClearance)
    {
        this.onClearance = onClearance;
    }

    @Override
    public int hashCode()
    {
        // Built from the same fields that equals compares, so equal objects get equal hashes; keep
        // the two lists in step. All of these fields are mutable, so changing one after the object
        // is placed in a hash-based collection changes its hash.
        return new HashCodeBuilder().append(getPosItemID()).append(getStoreID()).append(getUPC())
                .append(getUnitPrice()).append(getItemID()).append(isPriceModifiable())
                .append(isSpecialOrderEligible()).append(isQuantityModifiable()).append(isReturnEligible())
                .append(isEmployeeDiscountEligible()).append(isPriceEntryRequired()).append(getLocale())
                .append(getItem()).append(isOnClearance()).toHashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Identity shortcut skips comparing the nested Item against itself.
        if (this == obj) { return true; }
        // Requires an exact class match, so a subclass instance never equals a PluItem and
        // symmetry holds.
        if (obj == null || !getClass().equals(obj.getClass())) { return false; }

        PluItem pluItem = (PluItem) obj;

        // unitPrice is compared with BigDecimal.equals, which counts scale: prices of 0 and 0.00
        // make two otherwise matching objects unequal.
        return new EqualsBuilder().append(getPosItemID(), pluItem.getPosItemID())
                .append(getStoreID(), pluItem.getStoreID())
                .append(getUPC(), pluItem.getUPC())
                .append(getUnitPrice(), pluItem.getUnitPrice())
                .append(getItemID(), pluItem.getItemID())
                .append(isPriceModifiable(), pluItem.isPriceModifiable()).append(isSpecialOrderEligible(), pluItem.isSpecialOrderEligible())
                .append(isQuantityModifiable(), pluItem.isQuantityModifiable()).append(isReturnEligible(), pluItem.isReturnEligible())
                .append(isEmployeeDiscountEligible(), pluItem.isEmployeeDiscountEligible())
                .append(isPriceEntryRequired(), pluItem.isPriceEntryRequired())
                .append(isOnClearance(), pluItem.isOnClearance())
                .append(getLocale(), pluItem.getLocale())
                .append(getItem(), pluItem.getItem())
                .isEquals()
                && super.equals(pluItem);
    }

    @Override
    public String toString()
    {
        // Lists this object's fields, then appends the parent class's toString output as an
        // unlabelled value at the end.
        return new ToStringBuilder(this)
            .append("posItemID", getPosItemID())
            .append("storeID", getStoreID())
            .append("UPC", getUPC())
            .append("unitPrice", getUnitPrice())
            .append("priceModifiable", isPriceModifiable())
            .append("specialOrderEligible", isSpecialOrderEligible())
            .append("quantityModifiable", isQuantityModifiable())
            .append("returnEligible", isReturnEligible())
            .append("employeeDiscountEligible", isEmployeeDiscountEligible())
            .append("priceEntryRequired", isPriceEntryRequired())
            .append("onClearance", isOnClearance())
            .append("item", getItem())
            .append(super.toString())
            .toString();
    }
}
