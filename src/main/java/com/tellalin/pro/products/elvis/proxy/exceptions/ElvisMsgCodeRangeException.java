/*
 * Checked exception for a message code out of range, with no logic of its own.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Message code out of range
 */

//******************************************************************************

public class ElvisMsgCodeRangeException extends ElvisException
{
   public ElvisMsgCodeRangeException()
   {
      super();
   }      
   
   /**
    * The text is stored in information, so getMessage still returns null.
    */
   public ElvisMsgCodeRangeException(String err)
   {
      super(err);
   }
}  // end class ElvisMsgCodeRangeException
