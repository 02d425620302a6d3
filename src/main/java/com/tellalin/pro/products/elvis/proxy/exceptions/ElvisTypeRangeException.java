/*
 * Checked exception for a type value out of range, adding nothing to ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Type out of range
 */

//******************************************************************************

public class ElvisTypeRangeException extends ElvisException
{
   public ElvisTypeRangeException()
   {
      super();
   }      
   
   /**
    * The parent keeps err in information and leaves the Throwable message null.
    */
   public ElvisTypeRangeException(String err)
   {
      super(err);
   }
}  // end class ElvisTypeRangeException
