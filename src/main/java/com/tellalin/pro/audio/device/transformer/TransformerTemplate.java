package com.tellalin.pro.audio.device.transformer;

import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.audio.device.Transformer;

/**
 * A transformer whose product information can be set and read.
 */
public interface TransformerTemplate extends Transformer {
	/**
	 * Implementations pair this setter with getProductInfo below.
	 */
	public void setProductInfo(ProductInfo productInfo);

	public ProductInfo getProductInfo( );
}
