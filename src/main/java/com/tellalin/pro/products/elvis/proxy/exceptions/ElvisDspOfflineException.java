/*
 * Checked exception for an offline DSP, with no fields of its own.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   DSP offline
 */

//******************************************************************************

public class ElvisDspOfflineException extends ElvisException
{
   public ElvisDspOfflineException()
   {
      super();
   }      
   
   /**
    * ElvisException keeps err in information, so getMessage on this exception returns null.
    */
   public ElvisDspOfflineException(String err)
   {
      super(err);
   }
}  // end class ElvisDspOfflineException
