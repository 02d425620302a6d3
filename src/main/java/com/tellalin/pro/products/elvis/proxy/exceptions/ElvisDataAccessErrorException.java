/*
 * Checked exception for a data access error; both constructors only forward to ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Data access error
 */

//******************************************************************************

public class ElvisDataAccessErrorException extends ElvisException
{
   public ElvisDataAccessErrorException()
   {
      super();
   }      
   
   /**
    * ElvisException keeps err in information, not in the standard message, so getMessage returns
    * null.
    */
   public ElvisDataAccessErrorException(String err)
   {
      super(err);
   }
}  // end class ElvisDataAccessErrorException
