/*
 * Concrete controller; only the product-info constructor also assigns a system device ID.
 */
package com.tellalin.pro.audio.device.controller;

import com.tellalin.pro.audio.device.ProductInfo;

public class BasicController extends AbstractController
{

    public BasicController( ProductInfo prodInfo ) {
	setProductInfo( prodInfo );
	setSystemDeviceID( );
    }


    public BasicController( ) {
    }

}
