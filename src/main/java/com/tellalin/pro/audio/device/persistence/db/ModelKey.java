package com.tellalin.pro.audio.device.persistence.db;

/**
 * The ModelKey uniquely identifies a particular model in the database.
 * The Index contains an array of ModelKeys, which is returned by the method
 * <code>getModelKeys()</code> of the Index.
 */
public interface ModelKey {

//********************************************************
//       Getter methods for the products
//********************************************************

// These methods return a single field from the ProductDatabase
// Naming convention: all getter methods should start with "get"
// No arguments to the getter methods
// Getter methods should return a POD data type

    /**
     * Gets the vendor name, a POD String, of the product of the model
     * @return the vendor name, a POD String representing the vendor of the model
     */
    public String getVendorName();

    /**
     * Gets the modelID, a POD String, of the product of the model
     * @return the modelID, a POD String representing the modelID of the product
     */
    public String getModelID();
    /**
     * Gets the category of the model key
     * @return the category type
     */
    public ProductDatabaseInterface.ProductCategoryKey getCategory();

// ********************************************************
//       Modification methods for the fields
// ********************************************************

// These methods modify the underlying xml of the ProductDatabase.
// Naming convention: all modification methods should start with "set".
// Arguments to the modification methods should not be IndexSerializer objects.
// Modification methods should not return any object.

    /**
     * Sets the Vendor Name, a POD String, of the product of the model
     */
    public void setVendorName(String vendorName);

    /**
     * Sets the Model ID, a POD String, of the product of the model
     */
    public void setModelID(String modelID);


    /**
     * Sets the category of the model key
     */
    public void setCategory(ProductDatabaseInterface.ProductCategoryKey category);
}
