/*
 * Checked exception for a DSP error, adding nothing to ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   DSP error
 */

//******************************************************************************

public class ElvisDspErrorException extends ElvisException
{
   public ElvisDspErrorException()
   {
      super();
   }      
   
   /**
    * The text goes into information, not the standard message, so getMessage returns null.
    */
   public ElvisDspErrorException(String err)
   {
      super(err);
   }
}  // end class ElvisDspErrorException
