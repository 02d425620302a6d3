/*
 * Defines the contract for a product database. Typed keys look up products, models and loudspeaker
 * systems, and the results come back as untyped Objects that callers must cast. Products can be
 * added, replaced and removed by ProductKey. Database-wide settings are reachable both through a
 * generic key/value pair and through dedicated getters and setters. Two model maps link
 * loudspeaker models and family EQ models: one-to-one in one direction and one-to-many in the
 * other. Nested key classes supply the fixed sets of names used in queries.
 */
package com.tellalin.pro.audio.device.persistence.db;

import com.tellalin.pro.util.EnumeratedType;

import java.io.File;
import java.util.Date;

/**
 * Interface that a product database implementation must support. This is the
 * formal interface that is used for a product database.
 */
public interface ProductDatabaseInterface {

	/**
	 * Returns Object rather than a product type, so each caller must know the implementation's
	 * product class and cast to it.
	 */
	Object getProduct(ProductKey productKey);

	Object getModel(ModelKey key);

	Object getLoudspeakerSystem(LoudspeakerSystemKey key);

	Index getDatabaseIndex();

	/**
	 * Returns the keys of the loudspeaker-to-family-EQ map; each can be passed to
	 * getLoudspeakerToFamilyEQMapObject to fetch the single family EQ model key it maps to.
	 */
	ModelKey[] getLoudspeakerToFamilyEQMapKeys();

	ModelKey getLoudspeakerToFamilyEQMapObject(ModelKey key);

	ModelKey[] getFamilyEQToLoudspeakerMapKeys();

	/**
	 * The reverse direction maps one family EQ model to an array of loudspeaker model keys, so one
	 * EQ can serve several loudspeakers.
	 */
	ModelKey[] getFamilyEQToLoudspeakerMapObject(ModelKey key);

	/**
	 * Stores the product object under productKey and returns a ProductKey; how the returned key
	 * relates to the argument is left to the implementation.
	 */
	ProductKey setProduct(ProductKey productKey, Object product);

	/**
	 * Registers a product by key alone, unlike setProduct, which also supplies the product object.
	 */
	void addProduct(ProductKey productKey);

	void removeProduct(ProductKey productKey);

	/**
	 * Generic access keyed by DatabasePropertyKey; its three defined keys match the currency,
	 * timestamp and version number that also have typed accessors below.
	 */
	Object getDatabaseProperty(DatabasePropertyKey key);

	void setDatabaseProperty(DatabasePropertyKey key, Object value);

	/**
	 * The save target is passed explicitly, so it can differ from the file given to
	 * openDatabaseConnection.
	 */
	void saveDatabase(File saveToHere);

	void openDatabaseConnection(File databaseFile);

	void closeDatabaseConnection();

	/**
	 * Typed accessors for database-wide settings; the languages have no DatabasePropertyKey, so
	 * they are reachable only through these methods.
	 */
	String getCurrency();
	Date getDatabaseTimestamp();
	int getDatabaseVersionNumber();
	String[] getSupportedLanguages();
	String getDefaultLanguage();
	void setCurrency(String currency);
	void setDatabaseTimestamp(Date timestamp);
	void setDatabaseVersionNumber(int versionNumber);
	void setSupportedLanguages(String supportedLanguages[]);
	void setDefaultLanguage(String defaultLanguage);

	/*
	 **********************************************************************
	 * Enumerated types -- constants representing keys in database queries.
	 **********************************************************************
	 */

	public static class ProductPropertyKey extends EnumeratedType {
		/**
		 * The private constructor makes the constants below the only ProductPropertyKey instances;
		 * each wraps a dotted name under product.property.
		 */
		private ProductPropertyKey(String name) { super(name); }
		static public final ProductPropertyKey SKU_NUMBER = new ProductPropertyKey("product.property.skuNumber");
		static public final ProductPropertyKey MODEL_NAME_KEY= new ProductPropertyKey("product.property.modelID");
		static public final ProductPropertyKey VENDOR_NAME = new ProductPropertyKey("product.property.vendorName");
		static public final ProductPropertyKey MODEL_NAME = new ProductPropertyKey("product.property.modelName");
		static public final ProductPropertyKey SECONDARY_PRODUCT_CODE = new ProductPropertyKey("product.property.secondaryProductCode");
		static public final ProductPropertyKey CATEGORY = new ProductPropertyKey("product.property.category");
		static public final ProductPropertyKey PACKAGE = new ProductPropertyKey("product.property.package");
		static public final ProductPropertyKey ACCESSORIES = new ProductPropertyKey("product.property.accessories");
		static public final ProductPropertyKey COLOR_CODE = new ProductPropertyKey("product.property.colorCode");
		static public final ProductPropertyKey COLOR_NAME = new ProductPropertyKey("product.property.colorName");
		static public final ProductPropertyKey CREATOR = new ProductPropertyKey("product.property.creator");
		static public final ProductPropertyKey BASE_PRICE = new ProductPropertyKey("product.property.basePrice");
		static public final ProductPropertyKey PRICE_PER_EACH = new ProductPropertyKey("product.property.pricePerEach");
		static public final ProductPropertyKey MARKUP_TYPE = new ProductPropertyKey("product.property.markupType");
		static public final ProductPropertyKey MARKUP = new ProductPropertyKey("product.property.markup");
		static public final ProductPropertyKey MARGIN_PERCENTAGE = new ProductPropertyKey("product.property.marginPercentage");
		static public final ProductPropertyKey LABOR_TIME = new ProductPropertyKey("product.property.laborTime");
		static public final ProductPropertyKey LABOR_RATE = new ProductPropertyKey("product.property.laborRate");
		static public final ProductPropertyKey FREIGHT_PERCENTAGE = new ProductPropertyKey("product.property.freightPercentage");
		static public final ProductPropertyKey COST = new ProductPropertyKey("product.property.cost");
		static public final ProductPropertyKey IMAGE_REFERENCE = new ProductPropertyKey("product.property.imageReference");
		static public final ProductPropertyKey DESCRIPTION = new ProductPropertyKey("product.property.description");		
		static public final ProductPropertyKey PRODUCT_TIMESTAMP = new ProductPropertyKey("product.property.productTimestamp");
	}

	/**
	 * A key that represents a database property key.
	 */
	public static class DatabasePropertyKey extends EnumeratedType {
		/**
		 * The private constructor limits this key set to the three constants below.
		 */
		private DatabasePropertyKey(String name) { super(name); }
		static public final DatabasePropertyKey DATABASE_TIMESTAMP = new DatabasePropertyKey("database.property.databaseTimestamp");
		static public final DatabasePropertyKey CURRENCY = new DatabasePropertyKey("database.property.currency");
		static public final DatabasePropertyKey VERSION_NUMBER = new DatabasePropertyKey("database.property.versionNumber");
	}


	/**
	 * The private constructor fixes the category set to these six constants, which are the values
	 * ProductKey.getCategory and setCategory work with.
	 */
	public static class ProductCategoryKey extends EnumeratedType {
		private ProductCategoryKey(String name) { super(name); }
		static public final ProductCategoryKey LOUDSPEAKER = new ProductCategoryKey("product.category.loudspeaker");
		static public final ProductCategoryKey ELECTRONICS = new ProductCategoryKey("product.category.electronics");
		static public final ProductCategoryKey SOURCE = new ProductCategoryKey("product.category.source");
		static public final ProductCategoryKey CONTROL = new ProductCategoryKey("product.category.control");
		static public final ProductCategoryKey ACCESSORY = new ProductCategoryKey("product.category.accessory");
		static public final ProductCategoryKey FAMILYEQ = new ProductCategoryKey("product.category.familyeq");
	}


}
