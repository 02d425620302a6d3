package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.persistence.db.ProductKey;
import com.tellalin.pro.geometry.SpatialInfo;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.visitor.Visitor;

import java.io.BufferedWriter;

/**.
 * The interface for all objects that represent physical devices that are
 * instantiated at a specific geometric location in 3D space.
 */
public interface Device {

    /**.
     * The product key of the Device.
     */
    ProductKey getProductKey();

    /**.
     * The model key for this Device.
     */
    ModelKey getModelKey();

    /**.
     * The cost of the device.
     * @see #getPrice
     */
    double getCost();

    /**.
     * The price of the device.
     * @see #getCost
     */
    double getPrice();

    /**.
     * The manufacturer of the device.
     */
    String getManufacturer();

    /**.
     * The model name of the device.
     */
    String getModelName();

    /**.
     * The product type of the device.
     * @see #getProductDescription
     */
    String getProductType();

    /**.
     * The productDescription of the device.
     * @see #getProductType
     */
    String getProductDescription();

    /**.
     * The productCode of the device.
     */
    String getProductCode();

    /**.
     * Sets the product info.
     */
    void setProductInfo(ProductInfo productInfo);

    /**
     * Set the device's spatial information.
     */
    void setSpatialInfo(SpatialInfo spatialInfo);

    /**.
     * The alias for the Device.
     */
    String getAlias();

    /**.
     * Set the alias.
     * @param alias alias
     */
    void setAlias(String alias);

    /**.
     * Gets the translation vector.
     * @return translationVector
     */
    Vec3 getTranslation();
    /**.
     * Sets the location of the Device.
     * @param translation x,y,z coordinates.
     */
    void setTranslation(Vec3 translation);
    /**.
     * Sets the location of the device.
     * @param x x-coordinate
     * @param y y-coordinate
     * @param z z-coordinate
     */
    void setTranslation(double x, double y, double z);
    /**.
     * Writes out all config data to a file.
     */
    void writeConfigFile(BufferedWriter file, String tab);

    /**.
     * Accept the visitor.
     */
    void accept(Visitor v);

    /**.
     * Get the system ID of this device.
     * @return systemDeviceID
     */
    int getSystemDeviceID();
}
