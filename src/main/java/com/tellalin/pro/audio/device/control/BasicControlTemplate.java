package com.tellalin.pro.audio.device.control;

import com.tellalin.pro.audio.device.ProductInfo;

/**
 * This is a catalog entry that behaves like a control. Its tech sheet and product info can be
 * swapped in after construction through the setters below.
 */
public final class BasicControlTemplate extends DefaultElectronicControl implements ControlTemplate {




  /** sets the tech sheet for this product. This specifies all the components' info
   *  @param value the hard coded tech sheet from the catalog for this product
   */
  public void setTechSheet (ControlTechSheet value) {
    // This stores the given reference, so later changes to that sheet are seen through this
    // template.
    techSheet = value;
  }

    /** sets the product info for this product. This specifies the catalog name of this product
   *  @param value the hard coded product info from the catalog for this product
   */
  public void setProductInfo (ProductInfo value) {
    // This sets the inherited productInfo field directly.
    productInfo = value;
  }



  /** Get the tech sheet of this product
	 *  @return return the actual tech sheet for this product
	 */
  public ControlTechSheet getTechSheet () {
    return techSheet ;
  }



    /** Get the product info for this product. This specifies the catalog name of this product
     *  @return returns the hard coded product info from the catalog for this product
     */
  public ProductInfo getProductInfo () {
    return productInfo ;
  }


}
