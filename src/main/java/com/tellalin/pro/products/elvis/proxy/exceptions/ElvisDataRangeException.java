/*
 * Checked exception for data out of range, with no state beyond the inherited information text.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Data out of range
 */

//******************************************************************************

public class ElvisDataRangeException extends ElvisException
{
   public ElvisDataRangeException()
   {
      super();
   }      
   
   /**
    * The text is reachable only through the information field, because the parent skips the
    * message.
    */
   public ElvisDataRangeException(String err)
   {
      super(err);
   }
}  // end class ElvisDataRangeException
