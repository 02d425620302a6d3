package com.tellalin.pro.audio.device.persistence.db;

/**
 * The Index holds the product, model and loudspeaker system keys of the Product Database,
 * together with its currency, lease terms, labor rates and miscellaneous hardware charge.
 */
public interface Index {
    /**
     * Labor class codes, numbered 0 to 2 for classes A to C.
     */
    public static final int LABOR_CLASS_A = 0;
    public static final int LABOR_CLASS_B = 1;
    public static final int LABOR_CLASS_C = 2;

//***************************************************************
// Basic methods
//     Get the ProductKeys, ModelKeys, LoudspeakerSystemKeys
//***************************************************************

    /**
     * Gets the ProductKeys in the ProductDatabase
     * @return an array of ProductKeys
     */
    public ProductKey[] getProductKeys();

    /**
     * Gets the ModelKeys in the ProductDatabase, one per model entry.
     */
    public ModelKey[] getModelKeys();

    /**
     * Gets the LoudspeakerSystemKeys in the ProductDatabase
     * @return an array of LoudspeakerSystemKeys
     */
    public LoudspeakerSystemKey[] getLoudspeakerSystemKeys();

//********************************************************
//       Getter methods for the products
//********************************************************

// These methods return a single field from the ProductDatabase
// Naming convention: all getter methods should start with "get"
// No arguments to the getter methods
// Getter methods should return a POD data type

    /**
     * Gets the currency of the ProductDatabase as a String.
     * @return a String representing the currency of the product
     */
    public String getCurrency();

    /**
     * Sets the currency of the ProductDatabase.
     */
    public void setCurrency(String currency);

    /**
     * Gets the lease terms of the ProductDatabase as an int.
     */
    public int getLeaseTerms();

    /**
     * Sets the lease terms of the ProductDatabase.
     * @param leaseTerms
     */
    public void setLeaseTerms(int leaseTerms);


    /**
     * Gets the laborRateA in the ProductDatabase
     * @return the laborRateA, a float data type
     */
    public float getLaborRateA();


    /**
     * Gets the laborRateB in the ProductDatabase
     * @return the laborRateB, a float data type
     */
    public float getLaborRateB();

    /**
     * Gets the laborRateC in the ProductDatabase
     * @return the laborRateC, a float data type
     */
    public float getLaborRateC();

    /**
     * Gets the default labor rate for the product in the ProductDatabase
     * @return the default labor rate, an int data type
     */
    public int getDefaultLaborRate();

    /**
     * Sets the laborRateA of the product.
     * @param rate
     */
    public void setLaborRateA(float rate);

    /**
     * Sets the laborRateB of the product.
     * @param rate
     */
    public void setLaborRateB(float rate);

    /**
     * Sets the laborRateC of the product.
     * @param rate
     */
    public void setLaborRateC(float rate);

    /**
     * Sets the default labor rate of the product.
     * @param laborRate
     */
    public void setDefaultLaborRate(int laborRate);

    /**
     * Gets the miscellaneousHardwareCharge in the ProductDatabase
     * @return the miscellaneous hardware charge, a float data type
     */
    public float getMiscellaneousHardwareCharge();

    /**
     * Sets the miscellaneous hardware charge of the product.
     * @param wiringAndMiscHardware
     */
    public void setMiscellaneousHardwareCharge(float wiringAndMiscHardware);
}
