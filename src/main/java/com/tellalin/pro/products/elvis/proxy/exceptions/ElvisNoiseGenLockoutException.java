/*
 * Checked exception for a noise generator lockout, wholly built on ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Noise generator lockout
 */

//******************************************************************************

public class ElvisNoiseGenLockoutException extends ElvisException
{
   public ElvisNoiseGenLockoutException()
   {
      super();
   }      
   
   /**
    * Passes err to the parent, which keeps it in information rather than as the message.
    */
   public ElvisNoiseGenLockoutException(String err)
   {
      super(err);
   }
}  // end class ElvisNoiseGenLockoutException
