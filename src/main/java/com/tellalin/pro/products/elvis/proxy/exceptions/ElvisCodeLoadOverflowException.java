/*
 * Checked exception for a code load that overflows, adding nothing to ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Code load overflow
 */

//******************************************************************************

public class ElvisCodeLoadOverflowException extends ElvisException
{
   public ElvisCodeLoadOverflowException()
   {
      super();
   }      
   
   /**
    * The message goes to the protected information field, so getMessage and printed stack traces
    * omit it.
    */
   public ElvisCodeLoadOverflowException(String err)
   {
      super(err);
   }
}  // end class ElvisCodeLoadOverflowException
