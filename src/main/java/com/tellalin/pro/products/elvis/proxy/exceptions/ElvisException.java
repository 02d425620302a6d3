/*
 * Checked base class for the proxy's errors; each other exception class here extends it, so one
 * catch handles them all.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Elvis Exception
 */

//******************************************************************************

public class ElvisException extends Exception
{
   /**
    * Stays empty when the no-argument constructor is used; a null err replaces it with null.
    */
   protected String     information =     "";
   
   public ElvisException()
   {
      super();
   }      
   
   /**
    * Exception's no-argument constructor runs implicitly, so the Throwable message stays null and
    * the text lives only here.
    */
   public ElvisException(String err)
   {
      information =     err;
   }
}  // end class ElvisException
