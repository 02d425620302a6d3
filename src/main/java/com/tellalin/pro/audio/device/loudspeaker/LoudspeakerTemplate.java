/*
 * Exposes a loudspeaker built from three replaceable parts: tech sheet, directivity map and
 * product info, each with a setter and getter.
 */
package com.tellalin.pro.audio.device.loudspeaker;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.ProductInfo;

public interface LoudspeakerTemplate extends Loudspeaker
{
    void setTechSheet(LoudspeakerTechSheet newSheet);
    void setDirectivityMap(LoudspeakerDirectivity newMap);
    void setProductInfo(ProductInfo newInfo);

    LoudspeakerTechSheet getTechSheet();
    LoudspeakerDirectivity getDirectivityMap();
    ProductInfo getProductInfo();
}
