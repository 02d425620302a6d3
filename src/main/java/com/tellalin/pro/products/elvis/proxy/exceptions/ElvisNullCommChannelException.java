/*
 * Checked exception for a null communication channel, adding no fields to ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Comm channel is null
 */

//******************************************************************************

public class ElvisNullCommChannelException extends ElvisException
{
   public ElvisNullCommChannelException()
   {
      super();
   }      
   
   /**
    * The description is held in information; getMessage and stack traces omit it.
    */
   public ElvisNullCommChannelException(String err)
   {
      super(err);
   }
}  // end class ElvisNullCommChannelException
