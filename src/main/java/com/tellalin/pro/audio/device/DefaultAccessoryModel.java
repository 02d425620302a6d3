package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.persistence.db.ProductKey;

import java.util.Hashtable;
import java.util.Set;

/**
 * Keeps a two-level Hashtable: device key to a table of accessory key to Integer quantity. A zero
 * quantity is never stored; negative values are stored as given.
 */
public class DefaultAccessoryModel implements AccessoryModel {
    public DefaultAccessoryModel() {
    }

    /**.
     * Get quantity of an accessory for a device.
     */
    public int getAccessoryQuantity(ProductKey device, ProductKey accessory) {
        // Hashtable.get throws NullPointerException for a null key, so a null device fails here
        // instead of returning 0.
        Hashtable table = (Hashtable) accessoryTable.get(device);

        if (table != null) {
            Integer quantity = (Integer) table.get(accessory);

            if (quantity != null) {
                return quantity.intValue();
            }
        }

        // An absent device or accessory reads as 0, the same as a quantity set to zero.
        return 0;
    }

    /**.
     * Set a quantity of accessories for a device.
     */
    public void setAccessoryQuantity(ProductKey device, ProductKey accessory, int quantity) {
        if (quantity == 0) {
            // Remove only this accessory; drop the device once it has none left.
            Hashtable table = (Hashtable) accessoryTable.get(device);

            // The accessory check is needed because Hashtable.remove(null) would throw.
            if (table != null && accessory != null) {
                table.remove(accessory);

                if (table.isEmpty()) {
                    // Dropping the emptied table keeps getDevices limited to devices that still
                    // have accessories.
                    accessoryTable.remove(device);
                }
            }
        } else {
            // Get or create the table of accessories
            // for the specified device.
            Hashtable table = (Hashtable) accessoryTable.get(device);

            if (table == null) {
                table = new Hashtable();
                accessoryTable.put(device, table);
            }

            // Set the quantity of this accessory for this device.
            table.put(accessory, new Integer(quantity));
        }
    }

    /**.
     * Get all accessories for a device.
     */
    public ProductKey[] getAccessories(ProductKey device) {
        Hashtable table = (Hashtable) accessoryTable.get(device);

        if (table == null) {
            return new ProductKey[0];
        } else {
            Set keySet = table.keySet();
            ProductKey[] keys = new ProductKey[keySet.size()];
            // The array is filled in Hashtable iteration order, not insertion order.
            keySet.toArray(keys);

            return keys;
        }
    }

    /**.
     * Get all devices that have accessories.
     */
    public ProductKey[] getDevices() {
        Set keySet = accessoryTable.keySet();
        ProductKey[] keys = new ProductKey[keySet.size()];
        keySet.toArray(keys);

        return keys;
    }

    /**.
     * Clears all data from the table.
     */
    public void clearAccessories() {
        accessoryTable.clear();
    }

    // Table of devices with accessories.
    private Hashtable accessoryTable = new Hashtable();
}
