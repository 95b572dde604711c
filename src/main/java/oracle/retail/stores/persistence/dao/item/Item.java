/*
 * Holds one item's sales, tax, discount, merchandise and manufacturer attributes on top of the
 * inherited localized state. Both constructors route every value through the public setters, so
 * any rule added to a setter also applies at construction. Equality and hashing combine the same
 * twenty fields with the superclass result, while image data and the POS department stay outside
 * them. isGiftCard reads the hierarchy level against a fixed code.
 */
package oracle.retail.stores.persistence.dao.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.retail.stores.persistence.dao.common.LocalizedObject;
import oracle.retail.stores.persistence.dao.posdept.PosDept;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Domain Object for Item
 */
public class Item extends LocalizedObject
{
	/**
	 * Fixed serial version keeps already serialized items readable after recompiling; change it
	 * only when old serialized forms must be rejected.
	 */
	private static final long serialVersionUID = -7273490846472368223L;
	
	/**
	 * Merchandise Hierarchy Level for a Gift Card.
	 */	
	private static final String GIFT_CARD_MERCHANDISE_HIERARCHY_LEVEL = "GCRD";

    /**
     * This is the default for an empty Product Item ID.
     */
    public static final String DEFAULT_PRODUCT_ITEM_ID = " ";
	
	private String itemID;
	private String description;
	private String longDescription;
	private String department;
	private String type;
	private String productItemID;
	private boolean taxable;
    /**
     * Plain int with no range check; it is added directly into hashCode and compared by value in
     * equals.
     */
    private int taxGroupID;
	private boolean discountable;
	private boolean damageDiscountable;
	private boolean authorizedForSale;
	private boolean registryEligible;
	private boolean activationRequired;
	private boolean sizeRequired;
	/**
	 * Held by reference, not copied, so a caller changing the list after passing it in changes
	 * this item's equals and hashCode results.
	 */
	private List<String> merchandiseClassifications;
	private String kitCode;
	private String merchandiseHierarchyCode;
	/**
	 * Compared against the gift card code by isGiftCard; the short constructor sets it to "0", so
	 * such items are never gift cards until this is changed.
	 */
	private String merchandiseHierarchyLevel;
	private String manufacturer;
	private int manufacturerID;
	/**
	 * Set by the full constructor but left out of equals, hashCode and toString, so two items
	 * differing only here compare equal.
	 */
	private String imageLocation;
    /**
     * No constructor sets this, so it stays null until setImageBlob is called; it is also ignored
     * by equals, hashCode and toString.
     */
    private byte[] imageBlob;
	
	/**
	 * Like the image fields, excluded from equals, hashCode and toString, and null until
	 * setPosDept is called.
	 */
	private PosDept posDept;
	
	/**
	 * Builds an item from an ID and locale alone, filling every other attribute with a fixed
	 * default so no string field starts null.
	 */
	public Item(String itemID, Locale lcl)
	{
		// Positional defaults, traced against the full constructor: type "STCK", productItemID one
		// space, taxable false, taxGroupID 0, all five remaining flags false, a new empty list,
		// kitCode "", merchandiseHierarchyCode "", merchandiseHierarchyLevel "0", manufacturer "",
		// manufacturerID 0, imageLocation "".
		this(itemID, "", "", "", "STCK", DEFAULT_PRODUCT_ITEM_ID, false, 0, false, 
				false, false, false, false, false, new ArrayList<String>(), 
				"", "", "0", "", 0, "", lcl);
	}
	
	/**
	 * Performs no validation or null checks; each argument goes straight to its setter, and the
	 * list argument is kept as the same instance.
	 */
	public Item(String itemID, String description, String longDescription, String department,
            String type, String productItemID, boolean taxable, int taxGroupID, boolean discountable,
            boolean damageDiscountable, boolean authorizedForSale, boolean registryEligible,
            boolean activationRequired, boolean sizeRequired, List<String> merchandiseClassifications,
            String kitCode, String merchandiseHierarchyCode, String merchandiseHierarchyLevel,
            String manufacturer, int manufacturerID, String imageLocation, Locale lcl)
	{
		this.setItemID(itemID);
		this.setDescription(description);
		this.setLongDescription(longDescription);
		this.setDepartment(department);
		this.setType(type);
		this.setProductItemID(productItemID);
		this.setTaxable(taxable);
		this.setTaxGroupID(taxGroupID);
		this.setDiscountable(discountable);
		this.setDamageDiscountable(damageDiscountable);
		this.setAuthorizedForSale(authorizedForSale);
		this.setRegistryEligible(registryEligible);
		this.setActivationRequired(activationRequired);
		this.setSizeRequired(sizeRequired);
		this.setMerchandiseClassifications(merchandiseClassifications);
		this.setKitCode(kitCode);
		this.setMerchandiseHierarchyCode(merchandiseHierarchyCode);
        this.setMerchandiseHierarchyLevel(merchandiseHierarchyLevel);
		this.setManufacturer(manufacturer);
		this.setManufacturerID(manufacturerID);
		this.setImageLocation(imageLocation);
		// setLocale is inherited, so the locale is held in the parent's state rather than in a
		// field declared here.
		this.setLocale(lcl);
	}
	
	public void setItemID(String itemID)
    {
        this.itemID = itemID;
    }

    public String getItemID()
    {
        return itemID;
    }
    
    public int getTaxGroupID()
    {
        return taxGroupID;
    }

    public void setTaxGroupID(int taxGroupID)
    {
        this.taxGroupID = taxGroupID;
    }

    public List<String> getMerchandiseClassifications()
    {
        return merchandiseClassifications;
    }

    public void setMerchandiseClassifications(List<String> merchandiseClassifications)
    {
        // Stores the caller's list itself; changing it while the item is a key in a hash-based
        // collection can make the item unfindable, because hashCode reads the list.
        this.merchandiseClassifications = merchandiseClassifications;
    }

    public boolean isActivationRequired()
    {
        return activationRequired;
    }

    public void setActivationRequired(boolean activationRequired)
    {
        this.activationRequired = activationRequired;
    }

    public boolean isSizeRequired()
    {
        return sizeRequired;
    }

    public void setSizeRequired(boolean sizeRequired)
    {
        this.sizeRequired = sizeRequired;
    }

    public boolean isRegistryEligible()
    {
        return registryEligible;
    }

    public void setRegistryEligible(boolean registryEligible)
    {
        this.registryEligible = registryEligible;
    }

    public boolean isAuthorizedForSale()
    {
        return authorizedForSale;
    }

    public void setAuthorizedForSale(boolean authorizedForSale)
    {
        this.authorizedForSale = authorizedForSale;
    }

    public boolean isDiscountable()
    {
        return discountable;
    }

    public void setDiscountable(boolean discountable)
    {
        this.discountable = discountable;
    }

    public boolean isDamageDiscountable()
    {
        return damageDiscountable;
    }
    
    public void setDamageDiscountable(boolean damageDiscountable)
    {
        this.damageDiscountable = damageDiscountable;
    }
    
    public String getDescription()
    {
        return description;
    }
    
    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getLongDescription()
    {
        return longDescription;
    }

    public void setLongDescription(String longDescription)
    {
        this.longDescription = longDescription;
    }

    public String getDepartment()
    {
        return department;
    }

    public void setDepartment(String department)
    {
        this.department = department;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getProductItemID()
    {
        return productItemID;
    }

    public void setProductItemID(String productItemID)
    {
        this.productItemID = productItemID;
    }
    
    /**
     * Returns whether this item is a gift card.
     * 
     * @return
     */
    public boolean isGiftCard()
    {
        // Case-sensitive exact match, so "gcrd" gives false; the level must be non-null, otherwise
        // calling equals on it throws NullPointerException.
        return (getMerchandiseHierarchyLevel().equals(GIFT_CARD_MERCHANDISE_HIERARCHY_LEVEL));
    }
    
    public byte[] getImageBlob() {
        // Returns the stored array itself, so changes by the caller alter this item's image bytes.
        return imageBlob;
    }

    public void setImageBlob(byte[] imageBlobParam) {
        // Keeps the given array instance instead of a copy.
        imageBlob = imageBlobParam;
    }
    
    public String getImageLocation() {
        return imageLocation;
    }

    public void setImageLocation(String imageLocationParam) {
        imageLocation = imageLocationParam;
    }
    
    public boolean isTaxable()
    {
        return taxable;
    }
    
    public void setTaxable(boolean taxableParam)
    {
        taxable = taxableParam;
    }
    
    public String getKitCode()
    {
        return kitCode;
    }
    
    public void setKitCode(String kitCode)
    {
        this.kitCode = kitCode;
    }
    
    public String getMerchandiseHierarchyLevel()
    {
        return merchandiseHierarchyLevel;
    }
    
    public void setMerchandiseHierarchyLevel(String merchandiseHierarchyLevel)
    {
        this.merchandiseHierarchyLevel = merchandiseHierarchyLevel;
    }
    
    public String getMerchandiseHierarchyCode()
    {
        return merchandiseHierarchyCode;
    }
    
    public void setMerchandiseHierarchyCode(String merchandiseHierarchyCode)
    {
        this.merchandiseHierarchyCode = merchandiseHierarchyCode;
    }
    
    /**
     * Sets the manufacturer
     * 
     * @param manufacturerParam
     */
    public void setManufacturer(String manufacturerParam)
    {
        this.manufacturer = manufacturerParam;
    }

    public String getManufacturer()
    {
        return this.manufacturer;
    }

    /**
     * Sets the manufacturer ID
     * 
     * @param manufacturerIDParam
     */
    public void setManufacturerID(int manufacturerIDParam)
    {
        this.manufacturerID = manufacturerIDParam;
    }

    public int getManufacturerID()
    {
        return this.manufacturerID;
    }
    
    public PosDept getPosDept()
    {
        return posDept;
    }

    public void setPosDept(PosDept posDeptParam)
    {
        this.posDept = posDeptParam;
    }   
    
    @Override
    public int hashCode()
    {
        // Standard 31-multiplier accumulation seeded with the superclass hash, so inherited state
        // also affects the result.
        final int prime = 31;
        int result = super.hashCode();
        // Booleans contribute 1231 for true and 1237 for false; for a superclass hash h, a true
        // activationRequired makes the result 31*h+1231.
        result = prime * result + (activationRequired ? 1231 : 1237);
        result = prime * result + (authorizedForSale ? 1231 : 1237);
        result = prime * result + (damageDiscountable ? 1231 : 1237);
        // Null reference fields contribute 0 instead of throwing, matching the null-safe
        // comparisons in equals.
        result = prime * result + ((department == null) ? 0 : department.hashCode());
        result = prime * result + ((description == null) ? 0 : description.hashCode());
        result = prime * result + (discountable ? 1231 : 1237);
        result = prime * result + ((itemID == null) ? 0 : itemID.hashCode());
        result = prime * result + ((kitCode == null) ? 0 : kitCode.hashCode());
        result = prime * result + ((longDescription == null) ? 0 : longDescription.hashCode());
        result = prime * result + ((manufacturer == null) ? 0 : manufacturer.hashCode());
        result = prime * result + manufacturerID;
        // List.hashCode depends on element order, so two lists with the same classifications in a
        // different order hash differently, just as they compare unequal.
        result = prime * result
                + ((merchandiseClassifications == null) ? 0 : merchandiseClassifications.hashCode());
        result = prime * result
                + ((merchandiseHierarchyCode == null) ? 0 : merchandiseHierarchyCode.hashCode());
        result = prime * result
                + ((merchandiseHierarchyLevel == null) ? 0 : merchandiseHierarchyLevel.hashCode());
        result = prime * result + ((productItemID == null) ? 0 : productItemID.hashCode());
        result = prime * result + (registryEligible ? 1231 : 1237);
        result = prime * result + (sizeRequired ? 1231 : 1237);
        // Covers exactly the twenty fields compared in equals, keeping the rule that equal items
        // have equal hash codes; add any new compared field to both methods.
        result = prime * result + taxGroupID;
        result = prime * result + (taxable ? 1231 : 1237);
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        
        // Requires the exact same runtime class, so a subclass instance never equals a plain Item
        // even with identical values, which keeps equals symmetric.
        if (obj == null || !this.getClass().equals(obj.getClass()))
        {
            return false;
        }

        Item rhs = (Item) obj;

        // EqualsBuilder compares object fields with null-safe equals and primitives by value,
        // stopping further comparison after the first mismatch.
        EqualsBuilder equals = new EqualsBuilder().
        append(this.getItemID(), rhs.getItemID())
        .append(this.getDescription(), rhs.getDescription())
        .append(this.getLongDescription(), rhs.getLongDescription())
        .append(this.getDepartment(), rhs.getDepartment())
        .append(this.getType(), rhs.getType())
        .append(this.getProductItemID(), rhs.getProductItemID())
        .append(this.isTaxable(), rhs.isTaxable())
        .append(this.getTaxGroupID(), rhs.getTaxGroupID())
        .append(this.isDiscountable(), rhs.isDiscountable())
        .append(this.isDamageDiscountable(), rhs.isDamageDiscountable())
        .append(this.isAuthorizedForSale(), rhs.isAuthorizedForSale())
        .append(this.isRegistryEligible(), rhs.isRegistryEligible())
        .append(this.isActivationRequired(), rhs.isActivationRequired())
        .append(this.isSizeRequired(), rhs.isSizeRequired())
        .append(this.getMerchandiseClassifications(), rhs.getMerchandiseClassifications())
        .append(this.getKitCode(), rhs.getKitCode())
        .append(this.getMerchandiseHierarchyCode(), rhs.getMerchandiseHierarchyCode())
        .append(this.getMerchandiseHierarchyLevel(), rhs.getMerchandiseHierarchyLevel())
        .append(this.getManufacturer(), rhs.getManufacturer())
        .append(this.getManufacturerID(), rhs.getManufacturerID()); 

        // The inherited state must also match; super.equals is evaluated only when every field
        // here already matched.
        return equals.isEquals() && super.equals(rhs);
    }

    @Override
    public String toString()
    {
        // Lists the same twenty fields that equals compares, so images and the POS department
        // never appear in log output.
        ToStringBuilder str = new ToStringBuilder(this)
        .append("itemID", this.getItemID())
        .append("description", this.getDescription())
        .append("longDescription", this.getLongDescription())
        .append("department", this.getDepartment())
        .append("type", this.getType())
        .append("productItemID", this.getProductItemID())
        .append("taxable", this.isTaxable())
        .append("taxGroupID", this.getTaxGroupID())
        .append("discountable", this.isDiscountable())
        .append("damageDiscountable", this.isDamageDiscountable())
        .append("authorizedForSale", this.isAuthorizedForSale())
        .append("registryEligible", this.isRegistryEligible())
        .append("activationRequired", this.isActivationRequired())
        .append("sizeRequired", this.isSizeRequired())
        .append("merchandiseClassifications", this.getMerchandiseClassifications())
        .append("kitCode", this.getKitCode())
        .append("merchandiseHierarchyCode", this.getMerchandiseHierarchyCode())
        .append("merchandiseHierarchyLevel", this.getMerchandiseHierarchyLevel())
        .append("manufacturer", this.getManufacturer())
        .append("manufacturerID", this.getManufacturerID());
        
        // The superclass string is appended as one extra unnamed value at the end, so inherited
        // state such as the locale shows up after the item's own fields.
        return str.append(super.toString()).toString();
    }
}
