/*
 * Checked exception for low amplifier impedance; its behaviour is entirely inherited from
 * ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Amplifier low impedance
 */

//******************************************************************************

public class ElvisAmplifierLowZException extends ElvisException
{
   public ElvisAmplifierLowZException()
   {
      super();
   }      
   
   /**
    * Stores err in information through the parent constructor, so the Throwable message stays
    * null.
    */
   public ElvisAmplifierLowZException(String err)
   {
      super(err);
   }
}  // end class ElvisAmplifierLowZException
