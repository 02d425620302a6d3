/*
 * Checked exception for an offset out of range, inheriting all behaviour from ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Offset out of range
 */

//******************************************************************************

public class ElvisOffsetRangeException extends ElvisException
{
   public ElvisOffsetRangeException()
   {
      super();
   }      
   
   /**
    * The parent places err only in information, so the Throwable message stays null.
    */
   public ElvisOffsetRangeException(String err)
   {
      super(err);
   }
}  // end class ElvisOffsetRangeException
