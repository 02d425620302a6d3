/*
 * Checked exception for high amplifier impedance, carrying only what ElvisException provides.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Amplifier high impedance
 */

//******************************************************************************

public class ElvisAmplifierHighZException extends ElvisException
{
   public ElvisAmplifierHighZException()
   {
      super();
   }      
   
   /**
    * Passes the text to ElvisException, which keeps it in information, so getMessage returns null.
    */
   public ElvisAmplifierHighZException(String err)
   {
      super(err);
   }
}  // end class ElvisAmplifierHighZException
