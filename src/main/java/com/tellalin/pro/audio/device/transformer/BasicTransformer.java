/*
 * Concrete transformer whose product-info constructor assigns the product before calling
 * setSystemDeviceID; the no-argument constructor sets neither.
 */
package com.tellalin.pro.audio.device.transformer;

import com.tellalin.pro.audio.device.ProductInfo;

public class BasicTransformer extends AbstractTransformer {
	public BasicTransformer ( ProductInfo productOfThis ) {
		this.setProductInfo( productOfThis);
		setSystemDeviceID () ;
	}

	public BasicTransformer () {
	}
}
