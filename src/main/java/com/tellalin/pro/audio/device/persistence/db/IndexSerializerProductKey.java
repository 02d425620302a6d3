package com.tellalin.pro.audio.device.persistence.db;

import com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ModelNameSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.types.CategoryTypeSerializer;

/**
 * IndexSerializerProductKey implements the methods of the ProductKey Interface.
 * The IndexSerializerProductKey object contains the content of the IndexProductSerializer object.
 * The ProductKey uniquely identifies the product in the Database.
 */

public class IndexSerializerProductKey implements ProductKey {

// ********************************************************
//       Data member for the IndexSerializerProductKey class
// ********************************************************
    private IndexProductSerializer indexProductSerializer;
	/**
	 * This is the language used by getModelName() and setModelName(String). It is never null,
	 * because the constructor enforces it.
	 */
	private String defaultLanguage;

// ********************************************************
//       Methods for the IndexSerializerProductKey class
// ********************************************************

    /**
     * Explicit Constructor for the IndexSerializerProductKey
     */
    public IndexSerializerProductKey(IndexProductSerializer indexProductSerializer, String defaultLanguage) {
 		// Rejected here so that lookups and writes in the default language never use a null
 		// language.
 		if(defaultLanguage == null) {
			throw new RuntimeException("Default language cannot be null");
		}
		// The entry is held by reference, so setters write into the xml.
		this.indexProductSerializer = indexProductSerializer;
		this.defaultLanguage = defaultLanguage;
		
		//if the model ID is not set, set it to the default model name
		if(getModelID() == null) {
			setModelID(getModelName());
		}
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
        return indexProductSerializer.getVendorName();
    }

    /**
     * Returns the SKU Number of the key.
     */
    public String getSkuNumber() {
        return indexProductSerializer.getSkuNumber();
    }

    /**
     * Returns the model ID of the key.
     */
    public String getModelID() {
        return indexProductSerializer.getModelID();
    }

	/**
	 * Model name in the default language, or null if the entry has none in that language.
	 */
	public String getModelName() {
		return getModelName(defaultLanguage);
	}

	/**
	 * Returns the model name in the given language, or null if there is none.
	 */
	public String getModelName(String language) {
        IndexProductSerializer indexProductSerializer = this.indexProductSerializer;
		ModelNameSerializer[] modelNameList = indexProductSerializer.getModelNameListSerializer().getModelNameSerializer();
		// The first entry whose language matches wins. The comparison is exact and case-sensitive.
		for (int i = 0 ; i < modelNameList.length; i++) {
			if (modelNameList[i].getLanguage().equals(language)) {
				return modelNameList[i].getModelName();
			}
		}
        return null;
    }

    /**
     * Returns the category of the key.
     */
    public ProductDatabaseInterface.ProductCategoryKey getCategory() {
        // Type codes 0 to 5 map in the same order as in IndexSerializerModelKey, and any other
        // code throws.
        IndexProductSerializer indexProductSerializer = this.indexProductSerializer;
        CategoryTypeSerializer category = indexProductSerializer.getCategorySerializer();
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
        indexProductSerializer.setVendorName(vendorName);
    }

    /**
     * Sets the SKU Number of the key.
     */
    public void setSkuNumber(String skuNumber) {
        indexProductSerializer.setSkuNumber(skuNumber);
    }

    /**
     * Sets the model ID of the key.
     */
    public void setModelID(String modelID) {
        // The model ID is not part of equals or hashCode.
        indexProductSerializer.setModelID(modelID);
    }

	/**
	 * Writes under the default language.
	 */
	public void setModelName(String modelName) {
		setModelName(modelName, defaultLanguage);
	}

	/**
	 * Sets the model name for the given language, adding an entry if the language has none yet.
	 */
	public void setModelName(String modelName, String language) {
        IndexProductSerializer indexProductSerializer = this.indexProductSerializer;
		ModelNameSerializer[] modelNameList = indexProductSerializer.getModelNameListSerializer().getModelNameSerializer();
		// Updates the first entry with a matching language. A new entry is appended only when none
		// matches, so this method never adds a second entry for a language.
		for (int i = 0 ; i < modelNameList.length; i++) {
			if (modelNameList[i].getLanguage().equals(language)) {
				modelNameList[i].setModelName(modelName);
				return;
			}
		}
		ModelNameSerializer modelNameSerializer = new ModelNameSerializer();
		modelNameSerializer.setLanguage(language);
		modelNameSerializer.setModelName(modelName);
		indexProductSerializer.getModelNameListSerializer().addModelNameSerializer(modelNameSerializer);
    }

    /**
     * Sets the category of the key.
     */
    public void setCategory(ProductDatabaseInterface.ProductCategoryKey category){
        IndexProductSerializer indexProductSerializer = this.indexProductSerializer;
		// Each category maps to the serializer constant of the same name. An unlisted category
		// throws, and a null argument fails at equals.
		if(category.equals(ProductDatabaseInterface.ProductCategoryKey.LOUDSPEAKER)) {
            indexProductSerializer.setCategorySerializer(CategoryTypeSerializer.LOUDSPEAKER);
        } else if (category.equals(ProductDatabaseInterface.ProductCategoryKey.ELECTRONICS)) {
            indexProductSerializer.setCategorySerializer(CategoryTypeSerializer.ELECTRONICS);
        } else if (category.equals(ProductDatabaseInterface.ProductCategoryKey.SOURCE)) {
            indexProductSerializer.setCategorySerializer(CategoryTypeSerializer.SOURCE);
        } else if (category.equals(ProductDatabaseInterface.ProductCategoryKey.CONTROL)) {
            indexProductSerializer.setCategorySerializer(CategoryTypeSerializer.CONTROL);
        } else if (category.equals(ProductDatabaseInterface.ProductCategoryKey.ACCESSORY)) {
            indexProductSerializer.setCategorySerializer(CategoryTypeSerializer.ACCESSORY);
        } else if (category.equals(ProductDatabaseInterface.ProductCategoryKey.FAMILYEQ)) {
            indexProductSerializer.setCategorySerializer(CategoryTypeSerializer.FAMILYEQ);
        } else {
            throw new RuntimeException("Invalid argument");
        }
    }


// ********************************************************
//		Debug methods for the IndexSerializerProductKey class
// ********************************************************
/**
     * Returns a string containing the content of the key.
     */
    public String toString() {
        // Uses the default-language model name and getCategory, so an invalid category code throws
        // here too.
        return new StringBuffer()
            .append("Key: ")
            .append(this.getVendorName())
            .append(" - ")
            .append(this.getModelName())
            .append(" - ")
            .append(this.getSkuNumber())
            .append(" - ")
            .append(this.getCategory())
            .append(" - ")
            .append(this.hashCode())
            .toString();
    }

    /**
     * Returns true if two IndexSerializerProductKeys have the same vendor name, model name and SKU number.
     */
    public boolean equals(Object productKeyObject) {
        // The argument must be another IndexSerializerProductKey, and vendor name,
        // default-language model name and SKU number must be non-null. Model ID and category are
        // not compared. Two keys built with different default languages compare their model names
        // in different languages.
        IndexSerializerProductKey productKey = (IndexSerializerProductKey)productKeyObject;
        return  (this.getVendorName().equals (productKey.getVendorName())) &&
                (this.getModelName().equals (productKey.getModelName())) &&
                (this.getSkuNumber().equals (productKey.getSkuNumber()));
    }

    /**
     * Returns the hashcode of the IndexSerializerProductKey.
     */
    public int hashCode() {
        // This is the sum of the three field hashes, matching the fields that equals compares, and
        // int overflow simply wraps. Changing the vendor, the default-language model name or the
        // SKU changes the hash.
        return this.getVendorName().hashCode() + this.getModelName().hashCode() + this.getSkuNumber().hashCode();
    }
}
