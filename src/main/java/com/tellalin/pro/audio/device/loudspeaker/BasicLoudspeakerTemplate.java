/*
 * Makes a loudspeaker's tech sheet, directivity map and product info settable and readable after
 * construction, so an instance built with the inherited no-argument constructor can be filled in
 * piece by piece.
 */
package com.tellalin.pro.audio.device.loudspeaker;

import com.tellalin.pro.audio.device.ProductInfo;

public final class BasicLoudspeakerTemplate extends BasicLoudspeaker implements LoudspeakerTemplate
{
	public void                   setTechSheet(LoudspeakerTechSheet sheet)      { techSheet = sheet; }
	public void                   setDirectivityMap(LoudspeakerDirectivity map) { this.map = map; }
	public void                   setProductInfo(ProductInfo info)            { productInfo = info; }

	public LoudspeakerTechSheet   getTechSheet()                                { return techSheet; }
	public LoudspeakerDirectivity getDirectivityMap()                           { return map; }
	public ProductInfo            getProductInfo()                              { return productInfo; }
}
