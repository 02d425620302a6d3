/*
 * Checked exception for an invalid communication channel id, adding no behaviour beyond
 * ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   ChannelID Exception
 */

//******************************************************************************

public class ElvisInvalidCommChannelIdException extends ElvisException
{
   public ElvisInvalidCommChannelIdException()
   {
      super();
   }      
   
   /**
    * The text reaches the information field through the parent; the standard exception message
    * remains null.
    */
   public ElvisInvalidCommChannelIdException(String err)
   {
      super(err);
   }
}  // end class ElvisInvalidCommChannelIdException
