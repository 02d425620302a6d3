/*
 * Builds a source whose tech sheet and product info are assigned after construction through these
 * setters; the no-argument constructor sets neither.
 */
package com.tellalin.pro.audio.device.source;

import com.tellalin.pro.audio.device.ProductInfo;

public final class BasicSourceTemplate extends DefaultElectronicSource implements SourceTemplate
{
    public BasicSourceTemplate()
    { }


    public void setTechSheet(SourceTechSheet sheet)
    { techSheet = sheet; }


    public void setProductInfo(ProductInfo info)
    { productInfo = info; }


    public SourceTechSheet getTechSheet()
    { return(techSheet); }


    public ProductInfo getProductInfo()
    { return(productInfo); }
}
