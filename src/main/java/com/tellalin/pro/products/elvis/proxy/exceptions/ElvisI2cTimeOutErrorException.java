/*
 * Checked exception for an I2C timeout, adding no members beyond ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   I2c time out
 */

//******************************************************************************

public class ElvisI2cTimeOutErrorException extends ElvisException
{
   public ElvisI2cTimeOutErrorException()
   {
      super();
   }      
   
   /**
    * The parent stores err in information and leaves getMessage returning null.
    */
   public ElvisI2cTimeOutErrorException(String err)
   {
      super(err);
   }
}  // end class ElvisI2cTimeOutErrorException
