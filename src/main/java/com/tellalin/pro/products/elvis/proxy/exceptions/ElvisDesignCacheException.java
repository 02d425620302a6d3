/*
 * Checked exception for a design cache error, inheriting all state from ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Design cache error
 */

//******************************************************************************

public class ElvisDesignCacheException extends ElvisException
{
   public ElvisDesignCacheException()
   {
      super();
   }      
   
   /**
    * The parent stores err in information, leaving the Throwable message null.
    */
   public ElvisDesignCacheException(String err)
   {
      super(err);
   }
}  // end class ElvisDesignCacheException
