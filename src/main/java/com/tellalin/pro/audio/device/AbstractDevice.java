/*
 * Base device that delegates product data (keys, cost, price, names, descriptions) to an optional
 * ProductInfo and position to an optional SpatialInfo. It also carries an alias and an ID drawn
 * from a static counter. Without ProductInfo, the keys and product code are null, cost and price
 * are 0.0, and the text fields are empty strings. Without SpatialInfo, the translation setters do
 * nothing and the getter returns null, so callers must set SpatialInfo before positioning a
 * device.
 */
package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.persistence.db.ProductKey;
import com.tellalin.pro.geometry.SpatialInfo;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.visitor.Visitor;

public abstract class AbstractDevice implements Device {
  public ProductKey getProductKey() {
    if(productInfo == null) return null;
    return productInfo.getProductKey();
  }
  public ModelKey getModelKey() { 
    if(productInfo == null) return null;
    return productInfo.getModelKey();
  }
  public double getCost() { 
    if(productInfo == null) return 0.0;
    return productInfo.getCost();
  }
  public double getPrice() {
    if(productInfo == null) return 0.0; 
    return productInfo.getPrice();
  }
  public String getManufacturer() {
    if(productInfo == null) return "";
    return productInfo.getManufacturer();
  }
  public String getModelName() {
    if(productInfo == null) return "";
    return productInfo.getModelName();
  }
  public String getProductType() {
    if(productInfo == null) return "";
    return productInfo.getProductType();
  }
  public String getProductDescription() {
    if(productInfo == null) return "";
    return productInfo.getProductDescription();
  }
  public String getProductCode() { 
    if(productInfo == null) return null;
    return productInfo.getProductCode();
  }
  public void setProductInfo(ProductInfo productInfo) {
    this.productInfo = productInfo;
  }
  public void setTranslation(Vec3 translation) {
    if(spatialInfo != null)
      spatialInfo.setTranslation(translation);
  }
  public void setTranslation(double x, double y, double z) {
    if(spatialInfo != null)
      spatialInfo.setTranslation(x,y,z);
  }
  public Vec3 getTranslation() {
    if(spatialInfo == null) return null;
    return spatialInfo.getTranslation();
  }
  public void setSpatialInfo(SpatialInfo spatialInfo) {
    this.spatialInfo = spatialInfo;
  }
  public int getSystemDeviceID() { return systemDeviceID; }
  /**
   * IDs come from a static counter starting at 0, in call order, so the first device to call this
   * gets 0 and the next gets 1; a device that never calls it also reads 0.
   */
  protected void setSystemDeviceID() { systemDeviceID = nextSystemDeviceID++; }
  public String getAlias() {    return alias;  }
  public void setAlias(String alias) {    this.alias = alias;  }
  /**
   * Overload resolution for visit uses this class's static type, so a subclass that wants a more
   * specific visit overload must override accept.
   */
  public void accept(Visitor visitor) {    visitor.visit(this);  }

  protected ProductInfo productInfo;
  protected SpatialInfo spatialInfo;
  /**
   * Shared by every device in the JVM.
   */
  private static int nextSystemDeviceID = 0;
  protected int systemDeviceID;
  protected String alias = "";
}
