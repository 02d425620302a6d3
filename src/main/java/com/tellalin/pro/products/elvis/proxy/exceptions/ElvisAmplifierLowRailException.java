/*
 * Checked exception for an amplifier low rail condition, with no state beyond ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Amplifier low rail
 */

//******************************************************************************

public class ElvisAmplifierLowRailException extends ElvisException
{
   public ElvisAmplifierLowRailException()
   {
      super();
   }      
   
   /**
    * The description is reachable through the protected information field, not through getMessage.
    */
   public ElvisAmplifierLowRailException(String err)
   {
      super(err);
   }
}  // end class ElvisAmplifierLowRailException
