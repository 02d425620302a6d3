/*
 * Checked exception for a read-back error, with no state of its own.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Read back error
 */

//******************************************************************************

public class ElvisReadBackErrorException extends ElvisException
{
   public ElvisReadBackErrorException()
   {
      super();
   }      
   
   /**
    * ElvisException stores err in information and never sets the Throwable message.
    */
   public ElvisReadBackErrorException(String err)
   {
      super(err);
   }
}  // end class ElvisReadBackErrorException
