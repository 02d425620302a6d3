/*
 * Controller contract with a get/set pair added for the device's product information.
 */
package com.tellalin.pro.audio.device.controller;

import com.tellalin.pro.audio.device.Controller;
import com.tellalin.pro.audio.device.ProductInfo;

public interface ControllerTemplate extends Controller
{
    public void setProductInfo( ProductInfo productInfo );
    public ProductInfo getProductInfo( );
}
