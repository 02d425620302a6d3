/*
 * Checked exception for a communication timeout, behaving exactly like ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Communication time out
 */

//******************************************************************************

public class ElvisCommTimeOutErrorException extends ElvisException
{
   public ElvisCommTimeOutErrorException()
   {
      super();
   }      
   
   /**
    * The text is stored in information; the Throwable message stays null, so toString shows only
    * the class name.
    */
   public ElvisCommTimeOutErrorException(String err)
   {
      super(err);
   }
}  // end class ElvisCommTimeOutErrorException
