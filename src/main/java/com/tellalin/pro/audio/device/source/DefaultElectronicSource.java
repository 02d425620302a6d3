/*
 * Answers the source-type queries by reading the attached tech sheet, so techSheet must be set
 * before any of them is called.
 */
package com.tellalin.pro.audio.device.source;

import com.tellalin.pro.audio.device.ProductInfo;

public class DefaultElectronicSource extends AbstractElectronicSource
{
    public DefaultElectronicSource(ProductInfo info, SourceTechSheet sheet)
    {
        techSheet = sheet;
        setProductInfo(info);
        // The device ID is assigned last, after the sheet and product info are stored.
        setSystemDeviceID();
    }

    public DefaultElectronicSource()
    { }


    public boolean getIsLineSource()
    { return(techSheet.getIsLineSource()); }


    public boolean getIsMicSource()
    { return(techSheet.getIsMicSource()); }


    public int getMetaType()
    { return(techSheet.getMetaType()); }


    public int getProtocolType()
    { return(techSheet.getProtocolType()); }


    public int getConnectionType()
    { return(techSheet.getConnectionType()); }


    public int getSourceType()
    { return(techSheet.getSourceType()); }


    /**
     * Returns the same value as getSourceType.
     */
    public int getType()
    { return(techSheet.getSourceType()); }
}
