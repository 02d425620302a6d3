package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.util.IntRange;

/**
 *  This class represents the settings for the DSP routing source.
 *
 */

public class DSPRouting implements ElvisDSPConstants, Cloneable {
	
	/**
	 * The field is package-private, so classes in this package can write it without the 0 to 3
	 * check.
	 */
	int source;
	/**
	 *  Construct a DSP routing object with default settings
	 */
	public DSPRouting() {
		// Source 0 is the default routing.
		this(0);
	}
	
	/**
	 *  Construct a DSP routing object with the source specified
	 */
	   public DSPRouting(int source) {
		   setSource(source);
	   }
	   
	   /**
		 *  Clones the DSP routing object
		   *
		   *  @return the DSPRouting object cloned
		   *
		   *  @throws CloneNotSupportedException for easier subclassing up
		 *
		   */
	   
	   public Object clone() throws CloneNotSupportedException {
			   // Object.clone copies the single int field, so the clone's source is independent of
			   // this one.
			   return (super.clone());
		   }
	  
	   /**
	    *  Sets the routing source; a value of -1 leaves the source unchanged.
	    *  
	    *  @param newValue the new source, 0 to 3
	    * 
	    */
	   
	   public void setSource(int newValue) {
		   // A value of -1 skips both the check and the assignment. new DSPRouting(-1) therefore
		   // leaves source at its default of 0.
		   if (newValue != -1 ) {
			   IntRange.throwIfIllegal(newValue,
					   0,
					   3,
					   1);
			   source = newValue;
		   }
	   }
	   
	   /**
	    *  get source for the routing
	    *  
	    *  @return the value of the source
	    * 
	    */
	   public int getSource() {
		   return ( source);
	   }
	   
	    /**
	       *  Returns a print-string describing the value of a DSP routing object.
	       *
	       *  @return a print-string describing the value of this object.
	       */
	   
	      public String toString() {
	          String dspRoutingString = "source: " + getSource();
	          return(getClass().getName() + "\n" + dspRoutingString);
	      }
}
