package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.persistence.db.ProductKey;
import com.tellalin.pro.math.MyMath;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * The ProductInfoImpl class holds the pricing and descriptive
 * information of a product.
 */

public class ProductInfoImpl implements ProductInfo
{


// Fields
//
protected ProductKey  productKey ;  // Primary Key

/**
 * Either key may be left null by the single-key constructors; dumpKeys prints [NULL] for a missing
 * key.
 */
protected ModelKey    modelKey   ;  // Foreign Key

protected String      modelName         ;
protected String      productType       ;
protected String      productDescription;

protected double          cost          ;   // cost
protected double          price         ;   // price
protected int             pricingType   ;   // A pricingType of 1 
													 // specifies markup-based 
													 // costing rule; a type 
													 // of 2 specifies a 
													 // profit-margin costing rule.
protected double          marginPercent ;
/**
 * Markup is a multiplier, printed with an X prefix; init sets it to 1.0.
 */
protected double          markup        ;       
protected double          installTime   ;
/**
 * Stored as a fraction, which dumpProductProperties multiplies by 100 for display, so 0.05 appears
 * as 5 percent.
 */
protected double          freightPercent;



/** Create a ProductInfo object for the given product and model keys.
 *  @param pKey              The product key.
 *  @param mKey              The model key.
 */
public ProductInfoImpl(ProductKey pKey, ModelKey mKey)   
{
	productKey = pKey ;
	modelKey   = mKey ;

	// init runs after the keys are assigned and touches only descriptive and pricing fields, so
	// the keys survive it.
	init() ;
}
	
/** Create a ProductInfo object for the given product key.
 *  @param pKey              The product key.
 */
public ProductInfoImpl(ProductKey pKey)  
{
	// modelKey stays null here.
	productKey = pKey ;
	
	init() ;
}
	
/** Create a ProductInfo object for the given model key.
 *  @param mKey              The model key.
 */
public ProductInfoImpl(ModelKey mKey)  
{
	// productKey stays null here, so getManufacturer, getProductCode and dumpProductProperties
	// throw NullPointerException on such an object.
	modelKey = mKey ;
	
	init() ;
}
	
/**
 * Resets every non-key field to its default: empty strings, zero amounts, and markup-based pricing
 * with a markup of 1.0. Every constructor calls it.
 */
protected void init()
{
	setModelName("") ;

	setProductType("") ;
	
	setProductDescription("") ;

	setCost(0.0)  ;
	
	setPrice(0.0) ;
	
	setInstallTime(0.0) ;

	setPricingType(1) ;   // markup-based costing rule
		
	setMarkup(1.0) ;
	
	setMarginPercent(0.0) ;
	
	setFreightPercent(0.0) ;
} 

//-------------------------------
//
//  Get Methods
//
//-------------------------------

public ProductKey getProductKey()
{
	return productKey ;
}

public ModelKey getModelKey()
{
	return modelKey ;
}

/** Get the product cost in dollars. */
public double getCost()
{
	return cost ;
}

/** Get the product price in dollars. */
public double getPrice()
{
	return price ;
}
	
/** Get Model Name */
public String getModelName()
{
	return modelName ;
};


/** Get Manufacturer */
public String getManufacturer()
{
	// Requires a non-null productKey; the vendor name comes from the key, not from a stored field.
	return productKey.getVendorName() ;
};

/** Get Product Type */
public String getProductType()
{
	return productType ;
};


/** Get Product Description */
public String getProductDescription()
{
	return productDescription ;
} ;


/** Get Product Code */
public String getProductCode()
{
	return productKey.getSkuNumber() ;
} ;

public double getInstallTime()
{
	return installTime ;
} ;

public int getPricingType()
{
	return pricingType;
} ;

public double getMarkup()
{
	return markup ;
} ;

public double getMarginPercent()
{
	return marginPercent;
} ;


public double getFreightPercent()
{
	return freightPercent ;
} ;


//
//-------------------------------
//
//  Set Methods
//
//-------------------------------
//


public void setCost(double val)
{
	cost = val ;
	
	return ;
}

public void setPrice(double val)
{
	price = val ;
	
	return ;
}

public void setModelName(String val)
{
	modelName = val ;
} ;


public void setProductType(String val)
{
	productType = val ;
} ;


public void setProductDescription(String val)
{
	productDescription = val ;
}  ;


public void setInstallTime(double val) 
{
	installTime = val ;
} ;

public void setPricingType(int val) 
{
	pricingType = val ;
} ;


public void setMarkup(double val)
{
	markup = val ;
} ;


public void setMarginPercent(double val)
{
	marginPercent = val ;
} ;


public void setFreightPercent(double val)
{
	freightPercent = val ;
} ;


//
//-------------------------------
//
//  Dump Methods
//
//-------------------------------
//

public void dumpKeys()
{
	System.out.println("\nModel:     " + getModelName()) ;
	
	if (productKey == null)
		System.out.println("  ProductKey  [NULL]") ;
	else
	{
		System.out.println("  ProductKey  [" + 
				         productKey.getVendorName() + ", " + 
										 productKey.getSkuNumber() + ", " +
										 productKey.getModelID  () + "]") ;
	}	
		
	if (modelKey == null)
		System.out.println("  modelKey    [NULL]") ;
	else
	{
		System.out.println("  modelKey    [" +
			              modelKey.getVendorName() +  ", " + 
					              modelKey.getModelID() +  "]") ;
	}
	
}




public void dumpProductProperties()
{
	System.out.println("\nModel:     " + getModelName()) ;
	
	System.out.println("  Manufacturer:       " + getManufacturer());
	
	System.out.println("  Code:               " + getProductCode());
	
	System.out.println("  Type:               " + getProductType());
	
	System.out.println("  Description:        " + getProductDescription());
	
	System.out.println("  Cost:              $" + MyMath.format(getCost(),2));

	System.out.println("  FreightPercent:    %" + MyMath.format(getFreightPercent()*100.0,2));

	// Only type 2 prints the margin; any other value, including 1, prints the markup.
	if (pricingType == 2)   // profit-margin costing rule
		System.out.println("  MarginPercent:     %" + getMarginPercent()) ;
	else
		System.out.println("  Markup:            X" + getMarkup());
		
	System.out.println("  Install Hours:      " + getInstallTime());
		
	System.out.println("  Price:             $" + MyMath.format(getPrice(),2)) ;
}



/**
 * Writes a subset of the fields, each line starting with a newline; freight, markup, margin and
 * install time are not written. An IOException is reported on standard error and not rethrown, so
 * the caller gets no failure signal. The writer is neither flushed nor closed here.
 */
public void dumpProductPropertiesToFile(BufferedWriter out)
{
	try {
			out.write("\nModel:     " + getModelName()) ;
			out.write("\n  Manufacturer:      " + getManufacturer());
			out.write("\n  Code:              " + getProductCode());
			out.write("\n  Type:        " + getProductType());
			out.write("\n  Description: " + getProductDescription());
			out.write("\n  Cost:        $" + getCost());
			out.write("\n  Price:       $" + getPrice()) ;
		
	} catch (IOException e) {
					System.err.println("IO exception thrown: " + e);
	}


}


} ;
