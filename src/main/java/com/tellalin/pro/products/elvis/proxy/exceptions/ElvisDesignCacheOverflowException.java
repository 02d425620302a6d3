/*
 * Checked exception for design cache overflow, with behaviour wholly inherited from
 * ElvisException.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

public class ElvisDesignCacheOverflowException extends ElvisException
{
   public ElvisDesignCacheOverflowException()
   {
      super();
   }      
   
   public ElvisDesignCacheOverflowException(String err)
   {
      super(err);
   }
}  // end class ElvisDesignCacheOverflowException
