/*
 * Checked exception for a DSP timeout, inheriting everything from ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   DSP time out
 */

//******************************************************************************

public class ElvisDspTimeOutErrorException extends ElvisException
{
   public ElvisDspTimeOutErrorException()
   {
      super();
   }      
   
   /**
    * The text is kept only in information; the Throwable message stays null.
    */
   public ElvisDspTimeOutErrorException(String err)
   {
      super(err);
   }
}  // end class ElvisDspTimeOutErrorException
