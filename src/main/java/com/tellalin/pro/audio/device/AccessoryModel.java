/*
 * Declares a mapping from device product keys to accessory product keys, with a quantity for each
 * pair, which can be queried per device and cleared all at once.
 */
package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.persistence.db.ProductKey;

public interface AccessoryModel {
    
   public int getAccessoryQuantity(ProductKey device, ProductKey accessory);
   public void setAccessoryQuantity(ProductKey device, ProductKey accessory, int quantity);
   public ProductKey[] getAccessories(ProductKey device);
   public ProductKey[] getDevices();
   public void clearAccessories();
}
