/*
 * Checked exception for a DSP fault; both constructors simply delegate upward.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   DSP fault
 */

//******************************************************************************

public class ElvisDspFaultException extends ElvisException
{
   public ElvisDspFaultException()
   {
      super();
   }      
   
   /**
    * Readers must use the information field, since the parent never sets the message.
    */
   public ElvisDspFaultException(String err)
   {
      super(err);
   }
}  // end class ElvisDspFaultException
