/*
 * Checked exception raised for an amplifier fault; it adds nothing to ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Amplifier fault
 */

//******************************************************************************

public class ElvisAmplifierFaultException extends ElvisException
{
   public ElvisAmplifierFaultException()
   {
      super();
   }      
   
   /**
    * The text lands in the inherited information field, not in the Throwable message.
    */
   public ElvisAmplifierFaultException(String err)
   {
      super(err);
   }
}  // end class ElvisAmplifierFaultException
