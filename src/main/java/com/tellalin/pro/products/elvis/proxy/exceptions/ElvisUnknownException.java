/*
 * Checked exception for an unknown error, with behaviour entirely inherited.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Unknown error
 */

//******************************************************************************

public class ElvisUnknownException extends ElvisException
{
   public ElvisUnknownException()
   {
      super();
   }      
   
   /**
    * The text goes into information, not the standard message, so getMessage returns null.
    */
   public ElvisUnknownException(String err)
   {
      super(err);
   }
}  // end class ElvisUnknownException
