/*
 * Checked exception for a USB read with no message, built only on ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Usb Exception
 */

//******************************************************************************

public class ElvisUsbNoMsgException extends ElvisException
{
   public ElvisUsbNoMsgException()
   {
      super();
   }      
   
   /**
    * The parent stores err in information; the Throwable message stays null.
    */
   public ElvisUsbNoMsgException(String err)
   {
      super(err);
   }
}  // end class ElvisUsbNoMsgException
