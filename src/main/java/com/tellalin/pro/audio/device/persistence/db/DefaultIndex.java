package com.tellalin.pro.audio.device.persistence.db;

import com.tellalin.pro.audio.device.persistence.db.xml.IndexLoudspeakerSystemSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.IndexModelListSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.IndexModelSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.IndexProductListSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.IndexSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ModelNameListSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ModelNameSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.types.CategoryTypeSerializer;

import java.util.Date;

/**
 * DefaultIndex implements the method of the Index interface.
 * The DefaultIndex object contains the content of the IndexSerializer object.
 */
public class DefaultIndex implements Index {
    /**
     * All state lives in this serializer. Every getter and setter here reads or writes it
     * directly, so changes go straight into the xml of the ProductDatabase.
     */
    private IndexSerializer indexSerializer;
// ********************************************************
//       Getter and Setter methods for the fields
// ********************************************************

    /**
     * Returns the underlying indexSerializer of type IndexSerializer.
     */
    public IndexSerializer getIndexSerializer() {
        return indexSerializer;
    }

    /**
     * The serializer is stored by reference, so changes made to it elsewhere are seen through this
     * index as well.
     */
    public DefaultIndex(IndexSerializer indexSerializer) {
        this.indexSerializer = indexSerializer;
    }

    /**
     * Returns the currency of the ProductDatabase.
     */
    public String getCurrency() {
        return indexSerializer.getCurrency();
    }

    /**
     * Returns the database timestamp of the ProductDatabase.
     */
    public Date getDatabaseTimestamp() {
        return indexSerializer.getDatabaseTimestamp();
    }

    /**
     * Returns the database version number of the ProductDatabase.
     */
    public int getDatabaseVersionNumber() {
        return indexSerializer.getDatabaseVersionNumber();
    }

    /**
     * Returns the array of ProductKeys associated with every product in the ProductDatabase.
     */
    public ProductKey[] getProductKeys() {
        // Builds one key per product entry, in the entries' order. Each key wraps the entry
        // itself, so setters on a returned key change the xml. New key objects are made on every
        // call.
        IndexProductSerializer[] indexProductSerializerList = indexSerializer.getIndexProductListSerializer().getIndexProductSerializer();
        ProductKey[] productKeyList = new ProductKey[indexProductSerializerList.length];
        for (int i = 0; i < productKeyList.length; i++) {
            // The default language must not be null, because the key constructor throws otherwise.
            // Building the key can also write a model ID into an entry that has none.
            productKeyList[i] = new IndexSerializerProductKey(indexProductSerializerList[i], getDefaultLanguage());
        }
        return productKeyList;
    }

    /**
     * Returns the array of ModelKeys associated with every product in the ProductDatabase.
     */
    public ModelKey[] getModelKeys() {
        // One key per model entry, in order. The keys wrap the entries, so their setters write
        // back into the xml.
        IndexModelSerializer[] indexModelSerializerList = indexSerializer.getIndexModelListSerializer().getIndexModelSerializer();
        ModelKey[] modelKeyList = new ModelKey[indexModelSerializerList.length];
        for (int i = 0; i < modelKeyList.length; i++) {
            modelKeyList[i] = new IndexSerializerModelKey(indexModelSerializerList[i]);
        }
        return modelKeyList;
    }

    /**
     * Returns the array of LoudspeakerSystemKeys associated with every loudspeaker system
     * configuration in the ProductDatabase.
     */
    public LoudspeakerSystemKey[] getLoudspeakerSystemKeys() {
        // One key per loudspeaker system entry, in order. The keys wrap the entries, so a changed
        // ID is written into the xml.
        IndexLoudspeakerSystemSerializer[] indexLoudspeakerSystemSerializerList = indexSerializer.getIndexLoudspeakerSystemListSerializer().getIndexLoudspeakerSystemSerializer();
        LoudspeakerSystemKey[] loudspeakerSystemKeyList = new LoudspeakerSystemKey[indexLoudspeakerSystemSerializerList.length];
        for (int i = 0; i < loudspeakerSystemKeyList.length; i++) {
            loudspeakerSystemKeyList[i] = new IndexSerializerLoudspeakerSystemKey(indexLoudspeakerSystemSerializerList[i]);
        }
        return loudspeakerSystemKeyList;
    }

    /**
     * Returns the miscellaneous hardware charge of the ProductDatabase.
     */
    public float getMiscellaneousHardwareCharge() {
        return indexSerializer.getMiscellaneousHardwareCharge();
    }

    /**
     * Returns an array of Strings that represents the set of Languages, supported in the
     * Database
     */
    public String[] getSupportedLanguages() {
        return indexSerializer.getSupportedLanguagesListSerializer().getLanguage();
    }

    /**
     * Returns a String representing the default Language of the Database
     */
    public String getDefaultLanguage() {
        return indexSerializer.getDefaultLanguage();
    }

// ********************************************************
//       Modification methods for the fields
// ********************************************************

// These methods modify the underlying xml of the ProductDatabase.
// Naming convention: all modification methods should start with "set".
// Arguments to the modification methods should not be IndexSerializer objects.
// Modification methods should not return any object.

    /**
     * Sets the currency of the ProductDatabase.
     */
    public void setCurrency(String currency) {
        indexSerializer.setCurrency(currency);
    }

    /**
     * Sets the database timestamp of the ProductDatabase.
     */
    public void setDatabaseTimestamp(Date databaseTimestamp) {
        indexSerializer.setDatabaseTimestamp(databaseTimestamp);
    }

    /**
     * Sets the database version number of the ProductDatabase.
     */
    public void setDatabaseVersionNumber(int databaseVersionNumber) {
        indexSerializer.setDatabaseVersionNumber(databaseVersionNumber);
    }

    /**
     * Sets the miscellaneous hardware charge of the ProductDatabase.
     */
    public void setMiscellaneousHardwareCharge(float wiringAndMiscHardware) {
        indexSerializer.setMiscellaneousHardwareCharge(wiringAndMiscHardware);
    }

    /**
     * Returns the lease terms of the ProductDatabase.
     */
    public int getLeaseTerms() {
        return indexSerializer.getLeaseTerms();
    }

    /**
     * Sets the lease terms of the ProductDatabase.
     */
    public void setLeaseTerms(int leaseTerms) {
        indexSerializer.setLeaseTerms(leaseTerms);
    }

    /**
     * Gets the laborRateA of the ProductDatabase.
     */
    public float getLaborRateA() {
        return indexSerializer.getLaborRateA();
    }

    /**
     * Sets the laborRateA for the ProductDatabase
     */
    public void setLaborRateA(float rate) {
        indexSerializer.setLaborRateA(rate);
    }

    /**
     * Gets the laborRateB of the ProductDatabase.
     */
    public float getLaborRateB() {
        return indexSerializer.getLaborRateB();
    }

    /**
     * Sets the laborRateB for the ProductDatabase
     */
    public void setLaborRateB(float rate) {
        indexSerializer.setLaborRateB(rate);
    }

    /**
     * Gets the laborRateC of the ProductDatabase.
     */
    public float getLaborRateC() {
        return indexSerializer.getLaborRateC();
    }

    /**
     * Sets the laborRateC for the ProductDatabase
     */
    public void setLaborRateC(float rate) {
        indexSerializer.setLaborRateC(rate);
    }

    /**
     * Gets the default labor rate of the ProductDatabase.
     */
    public int getDefaultLaborRate() {
        return indexSerializer.getDefaultLaborRate();
    }

    /**
     * Sets the default labor rate for the ProductDatabase
     */
    public void setDefaultLaborRate(int laborRate) {
        indexSerializer.setDefaultLaborRate(laborRate);
    }

    /**
     * Sets an array of Strings that represents the set of Languages, supported in the
     * Database
     */
    public void setSupportedLanguages(String[] supportedLanguages) {
        // Replaces the language list of the supported-languages serializer. The default language
        // is set separately and is not checked against this list.
        indexSerializer.getSupportedLanguagesListSerializer().setLanguage(supportedLanguages);
    }

    /**
     * Sets a String representing the default Language of the Database
     */
    public void setDefaultLanguage(String language) {
        indexSerializer.setDefaultLanguage(language);
    }

    /**
     * Returns true if the database version number is defined.
     */
    public boolean hasDatabaseVersionNumber() {
        return indexSerializer.hasDatabaseVersionNumber();
    }

    /**
     * Sets loudspeaker system keys in the xml.
     */
    public void setLoudspeakerSystemKeys(LoudspeakerSystemKey[] keys) {
        IndexLoudspeakerSystemSerializer[] indexLoudspeakerSystemSerializerList = new IndexLoudspeakerSystemSerializer[keys.length];
        for (int i = 0; i < keys.length; i++) {
            indexLoudspeakerSystemSerializerList[i] = new IndexLoudspeakerSystemSerializer();
            indexLoudspeakerSystemSerializerList[i].setLoudspeakerSystemID(keys[i].getLoudspeakerSystemID());
        }
        indexSerializer.getIndexLoudspeakerSystemListSerializer().setIndexLoudspeakerSystemSerializer(indexLoudspeakerSystemSerializerList);
    }

    /**
     * Sets product keys in the xml.
     */
    public void setProductKeys(ProductKey[] keys) {
        IndexProductSerializer[] indexProductSerializerList = new IndexProductSerializer[0];
        indexSerializer.getIndexProductListSerializer().setIndexProductSerializer(indexProductSerializerList);
        for (int i = 0; i < keys.length; i++) {
            addProduct(keys[i]);
        }
    }

    /**
     * Sets model keys in the xml.
     */
    public void setModelKeys(ModelKey[] keys) {
        IndexModelSerializer[] indexModelSerializerList = new IndexModelSerializer[keys.length];
        for (int i = 0; i < keys.length; i++) {
            indexModelSerializerList[i] = new IndexModelSerializer();
            ModelKey modelKey = new IndexSerializerModelKey(indexModelSerializerList[i]);
            modelKey.setVendorName(keys[i].getVendorName());
            modelKey.setModelID(keys[i].getModelID());
            modelKey.setCategory(keys[i].getCategory());
        }
        indexSerializer.getIndexModelListSerializer().setIndexModelSerializer(indexModelSerializerList);
    }

    public void updateKeys(ProductKey[] oldKeys, ProductKey[] newKeys) {
    }

    /**
     * Add a product to the xml
     */
    public IndexProductSerializer addProduct(ProductKey key) {
        // Builds a new product entry from the key's fields and appends it to the product list. No
        // check is made for an existing entry with the same key, so two calls add two entries. The
        // appended entry is returned, and changes to it go into the xml.
        IndexProductSerializer indexProductSerializer = new IndexProductSerializer();
        indexProductSerializer.setVendorName(key.getVendorName());
        indexProductSerializer.setSkuNumber(key.getSkuNumber());
        indexProductSerializer.setModelID(key.getModelID());

        // The new entry gets exactly one model name, stored under the language "en".
        ModelNameListSerializer modelNameListSerializer = new ModelNameListSerializer();
        ModelNameSerializer modelNameSerializer = new ModelNameSerializer();
        modelNameSerializer.setLanguage("en");
        modelNameSerializer.setModelName(key.getModelName());
        modelNameListSerializer.addModelNameSerializer(modelNameSerializer);
        indexProductSerializer.setModelNameListSerializer(modelNameListSerializer);

        // Each category maps to the serializer constant of the same name. Any other value, null
        // included, leaves categoryTypeSerializer null, and that null is stored in the entry.
        ProductDatabaseInterface.ProductCategoryKey categoryType = key.getCategory();
        CategoryTypeSerializer categoryTypeSerializer = null;
        if (categoryType == ProductDatabaseInterface.ProductCategoryKey.LOUDSPEAKER) {
            categoryTypeSerializer = CategoryTypeSerializer.LOUDSPEAKER;
        } else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.ELECTRONICS) {
            categoryTypeSerializer = CategoryTypeSerializer.ELECTRONICS;
        } else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.SOURCE) {
            categoryTypeSerializer = CategoryTypeSerializer.SOURCE;
        } else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.CONTROL) {
            categoryTypeSerializer = CategoryTypeSerializer.CONTROL;
        } else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.ACCESSORY) {
            categoryTypeSerializer = CategoryTypeSerializer.ACCESSORY;
        } else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.FAMILYEQ) {
            categoryTypeSerializer = CategoryTypeSerializer.FAMILYEQ;
        }
        indexProductSerializer.setCategorySerializer(categoryTypeSerializer);

        // The entry is appended only after all of its fields are set.
        IndexProductListSerializer indexProductListSerializer = indexSerializer.getIndexProductListSerializer();
        indexProductListSerializer.addIndexProductSerializer(indexProductSerializer);

        return indexProductSerializer;
    }

    /**
     * Add a model to the xml
     */
    public IndexModelSerializer addModel(ProductKey key) {
        // Builds a new model entry and appends it to the model list, with no check for duplicates.
        // The model ID is taken from the key's model name.
        IndexModelSerializer indexModelSerializer = new IndexModelSerializer();
        indexModelSerializer.setVendorName(key.getVendorName());
        indexModelSerializer.setModelID(key.getModelName());

        // Uses the same category mapping as addProduct, so an unmatched or null category stores
        // null.
        ProductDatabaseInterface.ProductCategoryKey categoryType = key.getCategory();
        CategoryTypeSerializer categoryTypeSerializer = null;
        if (categoryType == ProductDatabaseInterface.ProductCategoryKey.LOUDSPEAKER) {
            categoryTypeSerializer = CategoryTypeSerializer.LOUDSPEAKER;
        } else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.ELECTRONICS) {
            categoryTypeSerializer = CategoryTypeSerializer.ELECTRONICS;
        } else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.SOURCE) {
            categoryTypeSerializer = CategoryTypeSerializer.SOURCE;
        } else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.CONTROL) {
            categoryTypeSerializer = CategoryTypeSerializer.CONTROL;
        } else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.ACCESSORY) {
            categoryTypeSerializer = CategoryTypeSerializer.ACCESSORY;
        } else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.FAMILYEQ) {
            categoryTypeSerializer = CategoryTypeSerializer.FAMILYEQ;
        }
        indexModelSerializer.setCategorySerializer(categoryTypeSerializer);

        IndexModelListSerializer indexModelListSerializer = indexSerializer.getIndexModelListSerializer();
        indexModelListSerializer.addIndexModelSerializer(indexModelSerializer);

        return indexModelSerializer;
    }
}
