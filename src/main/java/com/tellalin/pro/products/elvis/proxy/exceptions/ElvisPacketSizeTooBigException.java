/*
 * Checked exception for a packet that is too big, adding nothing beyond its two delegating
 * constructors.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Packet size too big
 */

//******************************************************************************

public class ElvisPacketSizeTooBigException extends ElvisException
{
   public ElvisPacketSizeTooBigException()
   {
      super();
   }      
   
   /**
    * The text goes to the protected information field, not the standard exception message.
    */
   public ElvisPacketSizeTooBigException(String err)
   {
      super(err);
   }
}  // end class ElvisPacketSizeTooBigException
