/*
 * Adds a single no-argument saveDatabase operation to the product database contract.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import com.tellalin.pro.audio.device.persistence.db.ProductDatabaseInterface;

public interface XmlDbInterface extends ProductDatabaseInterface {
    public void saveDatabase();
}
