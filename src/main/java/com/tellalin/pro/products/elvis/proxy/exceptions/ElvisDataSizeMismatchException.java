/*
 * Checked exception for a data size mismatch, adding no members beyond ElvisException's.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Data size mismatch
 */

//******************************************************************************

public class ElvisDataSizeMismatchException extends ElvisException
{
   public ElvisDataSizeMismatchException()
   {
      super();
   }      
   
   /**
    * Routes err into the protected information field; getMessage stays null for this exception.
    */
   public ElvisDataSizeMismatchException(String err)
   {
      super(err);
   }
}  // end class ElvisDataSizeMismatchException
