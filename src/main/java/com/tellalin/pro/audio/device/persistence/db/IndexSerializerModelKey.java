package com.tellalin.pro.audio.device.persistence.db;

import com.tellalin.pro.audio.device.persistence.db.xml.IndexModelSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.types.CategoryTypeSerializer;

/**
 * IndexSerializerModelKey implements the methods of the ModelKey Interface.
 * The IndexSerializerModelKey object contains the content of the IndexModelSerializer object.
 * The ModelKey uniquely identifies the IndexSerializerModelKey in the Database.
 */

public class IndexSerializerModelKey implements ModelKey {

// ********************************************************
//       Data member for the IndexSerializerModelKey class
// ********************************************************
    private IndexModelSerializer indexModelSerializer;

// ********************************************************
//       Methods for the IndexSerializerModelKey class
// ********************************************************

    /**
     * Explicit Constructor for the IndexSerializerModelKey
     */
    public IndexSerializerModelKey(IndexModelSerializer indexModelSerializer) {
        // The serializer is held by reference, so setters write into the model entry of the xml.
        this.indexModelSerializer = indexModelSerializer;
    }

//********************************************************
//       Getter methods for the products
//********************************************************

// These methods return a single field from the ProductDatabase
// Naming convention: all getter methods should start with "get"
// No arguments to the getter methods
// Getter methods should return a POD data type

    /**
     * Returns the name of the vendor of the key.
     */
    public String getVendorName() {
        return indexModelSerializer.getVendorName();
    }

    /**
     * Returns the ModelID of the key.
     */
    public String getModelID() {
        return indexModelSerializer.getModelID();
    }

    /**
     * Returns the category of the key.
     */
    public ProductDatabaseInterface.ProductCategoryKey getCategory() {
        // Type codes 0 to 5 map in order to LOUDSPEAKER, ELECTRONICS, SOURCE, CONTROL, ACCESSORY
        // and FAMILYEQ, and any other code throws. An entry without a category serializer fails at
        // getType.
        CategoryTypeSerializer category = indexModelSerializer.getCategorySerializer();
        int categoryType = category.getType();
        switch (categoryType) {
            case CategoryTypeSerializer.LOUDSPEAKER_TYPE:
                return ProductDatabaseInterface.ProductCategoryKey.LOUDSPEAKER;
            case CategoryTypeSerializer.ELECTRONICS_TYPE:
                return ProductDatabaseInterface.ProductCategoryKey.ELECTRONICS;
            case CategoryTypeSerializer.SOURCE_TYPE:
                return ProductDatabaseInterface.ProductCategoryKey.SOURCE;
            case CategoryTypeSerializer.CONTROL_TYPE:
                return ProductDatabaseInterface.ProductCategoryKey.CONTROL;
            case CategoryTypeSerializer.ACCESSORY_TYPE:
                return ProductDatabaseInterface.ProductCategoryKey.ACCESSORY;
            case CategoryTypeSerializer.FAMILYEQ_TYPE:
                return ProductDatabaseInterface.ProductCategoryKey.FAMILYEQ;
            default:
                throw new RuntimeException("Invalid Category Type");
        }
    }



// ********************************************************
//       Modification methods for the fields
// ********************************************************

// These methods modify the underlying xml of the ProductDatabase.
// Naming convention: all modification methods should start with "set".
// Arguments to the modification methods should not be IndexSerializer objects.
// Modification methods should not return any object.

    /**
     * Sets the Vendor Name of the key.
     */
    public void setVendorName(String vendorName) {
        indexModelSerializer.setVendorName(vendorName);
    }

        /**
     * Sets the ModelID of the key.
     */
    public void setModelID(String modelID) {
        // Vendor name and model ID feed equals and hashCode, so changing either one changes the
        // key's identity.
        indexModelSerializer.setModelID(modelID);
    }


    /**
     * Sets the category of the key.
     */
    public void setCategory(ProductDatabaseInterface.ProductCategoryKey category) {
        // Each category maps to the serializer constant of the same name. An unlisted category
        // throws, and a null argument fails at equals.
        if (category.equals(ProductDatabaseInterface.ProductCategoryKey.LOUDSPEAKER)) {
            indexModelSerializer.setCategorySerializer(CategoryTypeSerializer.LOUDSPEAKER);
        } else if (category.equals(ProductDatabaseInterface.ProductCategoryKey.ELECTRONICS)) {
            indexModelSerializer.setCategorySerializer(CategoryTypeSerializer.ELECTRONICS);
        } else if (category.equals(ProductDatabaseInterface.ProductCategoryKey.SOURCE)) {
            indexModelSerializer.setCategorySerializer(CategoryTypeSerializer.SOURCE);
        } else if (category.equals(ProductDatabaseInterface.ProductCategoryKey.CONTROL)) {
            indexModelSerializer.setCategorySerializer(CategoryTypeSerializer.CONTROL);
        } else if (category.equals(ProductDatabaseInterface.ProductCategoryKey.ACCESSORY)) {
            indexModelSerializer.setCategorySerializer(CategoryTypeSerializer.ACCESSORY);
        } else if (category.equals(ProductDatabaseInterface.ProductCategoryKey.FAMILYEQ)) {
            indexModelSerializer.setCategorySerializer(CategoryTypeSerializer.FAMILYEQ);
        } else {
            throw new RuntimeException("Invalid argument");
        }
    }


// ********************************************************
//		Debug methods for the IndexSerializerModelKey class
// ********************************************************
/**
     * Returns a string containing the content of the key.
     */
    public String toString() {
        // getCategory is called here, so an invalid category code makes toString throw as well.
        return new StringBuffer()
            .append("Key: ")
            .append(this.getVendorName())
            .append(" - ")
            .append(this.getModelID())
            .append(" - ")
            .append(this.getCategory())
            .append(" - ")
            .append(this.hashCode())
            .toString();
    }

    /**
     * Returns true if two IndexSerializerModelKeys have the same vendor name and model ID.
     */
    public boolean equals(Object modelKeyObject) {
        // The argument must be another IndexSerializerModelKey, and vendor name and model ID must
        // be non-null. Category is not compared, so keys that differ only in category are equal.
        IndexSerializerModelKey modelKey = (IndexSerializerModelKey)modelKeyObject;
        return  (this.getVendorName().equals (modelKey.getVendorName())) &&
                (this.getModelID().equals (modelKey.getModelID())) ;
    }

    /**
     * Returns the hashcode of the IndexSerializerModelKey.
     */
    public int hashCode() {
        // This is the sum of the two field hashes, consistent with equals. The sum ignores order:
        // vendor "A" with model "B" and vendor "B" with model "A" both hash to 65 + 66 = 131, yet
        // they are not equal.
        return this.getVendorName().hashCode() + this.getModelID().hashCode();
    }
}
