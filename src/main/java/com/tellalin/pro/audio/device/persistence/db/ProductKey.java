package com.tellalin.pro.audio.device.persistence.db;

/**
 * A product is identified by vendor, SKU, model ID and model name, and also carries per-language
 * model names and a category.
 */
public interface ProductKey {

	/** Returns the vendor name for this product. */
	String getVendorName();

	/** Returns the SKU number that uniquely identifies this product. */
	String getSkuNumber();

	/** Returns the unique model name for this product. */
	String getModelName();

	/** Returns the unique model ID for this product. */
	String getModelID();

	/** Returns the user-friendly model name for this product in a given language. */
	String getModelName(String language);

	/** Returns the product category for this product. */
	ProductDatabaseInterface.ProductCategoryKey getCategory();


	void setVendorName(String vendorName);
	void setSkuNumber(String skuID);
	void setModelID(String modelID);
	void setModelName(String ModelName);
	/**
	 * Stores a name for one language, which getModelName(String language) reads back; the
	 * one-argument setter sets the single unique name.
	 */
	void setModelName(String localizedKey, String translateModelName);
	void setCategory(ProductDatabaseInterface.ProductCategoryKey category);

	
}
