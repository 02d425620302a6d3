/*
 * Checked exception for amplifier over-temperature, adding no members beyond its two constructors.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Amplifier over temperature
 */

//******************************************************************************

public class ElvisAmplifierOverTempException extends ElvisException
{
   public ElvisAmplifierOverTempException()
   {
      super();
   }      
   
   /**
    * The parent constructor keeps err in information and does not forward it as the message.
    */
   public ElvisAmplifierOverTempException(String err)
   {
      super(err);
   }
}  // end class ElvisAmplifierOverTempException
