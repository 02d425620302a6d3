/*
 * Checked exception for a task list overflow, identical in structure to its sibling exceptions.
 */
package com.tellalin.pro.products.elvis.proxy.exceptions;

//******************************************************************************
/**
 *   Task list overflow
 */

//******************************************************************************

public class ElvisTaskListOverflowException extends ElvisException
{
   public ElvisTaskListOverflowException()
   {
      super();
   }      
   
   /**
    * The text is reachable only through information, because getMessage returns null for this
    * exception.
    */
   public ElvisTaskListOverflowException(String err)
   {
      super(err);
   }
}  // end class ElvisTaskListOverflowException
