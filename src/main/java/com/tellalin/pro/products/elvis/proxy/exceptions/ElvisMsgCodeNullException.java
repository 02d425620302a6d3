/*
 * Checked exception for a null message code, carrying only the inherited information text.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Message code is null
 */

//******************************************************************************

public class ElvisMsgCodeNullException extends ElvisException
{
   public ElvisMsgCodeNullException()
   {
      super();
   }      
   
   /**
    * ElvisException keeps err in information and never passes it on as the Throwable message.
    */
   public ElvisMsgCodeNullException(String err)
   {
      super(err);
   }
}  // end class ElvisMsgCodeNullException
