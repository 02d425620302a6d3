package com.tellalin.pro.audio.device.control;

import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ProductInfo;

/** Describes an interface to a product template (which looks like an electronic control. This
 *  is used to quickly populate a list box without the overhead of instantiating an object behind each entry.
 *  It however can change state to look like a electronic control and be inserted in into a real working model instance.
 */
public interface ControlTemplate extends ElectronicControl  {


  /** sets the tech sheet for this product. This specifies all the components' info
   */
  public void setTechSheet (ControlTechSheet value) ;

  /** sets the product info for this product. This specifies the catalog name of this product
   */
  public void setProductInfo (ProductInfo value) ;


  /** Get the tech sheet of this product
	 *  @return return the actual tech sheet for this product
	 */
  public ControlTechSheet getTechSheet () ;



  /** Get the product info for this product. This specifies the catalog name of this product
     *  @return returns the hard coded product info from the catalog for this product
     */
  public ProductInfo getProductInfo () ;


 }
