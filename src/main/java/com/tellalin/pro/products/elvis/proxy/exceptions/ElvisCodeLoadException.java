/*
 * Checked exception for a failed code load, built entirely on ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Code load error
 */

//******************************************************************************

public class ElvisCodeLoadException extends ElvisException
{
   public ElvisCodeLoadException()
   {
      super();
   }      
   
   /**
    * The text is kept in information; Throwable's message is never set here.
    */
   public ElvisCodeLoadException(String err)
   {
      super(err);
   }
}  // end class ElvisCodeLoadException
