/*
 * Checked exception signalling a checksum error, with no fields or logic of its own.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Checksum error
 */

//******************************************************************************

public class ElvisCheckSumErrorException extends ElvisException
{
   public ElvisCheckSumErrorException()
   {
      super();
   }      
   
   /**
    * The parent constructor places err only in information, so getMessage returns null.
    */
   public ElvisCheckSumErrorException(String err)
   {
      super(err);
   }
}  // end class ElvisCheckSumErrorException
