/*
 * Checked exception for a channel number out of range, identical in shape to its sibling
 * exceptions.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Channel out of range
 */

//******************************************************************************

public class ElvisChannelRangeException extends ElvisException
{
   public ElvisChannelRangeException()
   {
      super();
   }      
   
   /**
    * Subclasses read err through information, because ElvisException does not pass it to
    * Exception.
    */
   public ElvisChannelRangeException(String err)
   {
      super(err);
   }
}  // end class ElvisChannelRangeException
