/*
 * Extends an electronic source with a settable tech sheet and product info; the factory stores
 * these per model key and builds new sources from them.
 */
package com.tellalin.pro.audio.device.source;

import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.ProductInfo;

public interface SourceTemplate extends ElectronicSource {
    public void setTechSheet(SourceTechSheet techSheet);
    public void setProductInfo(ProductInfo productInfo);
    SourceTechSheet getTechSheet();
    ProductInfo getProductInfo();
}
