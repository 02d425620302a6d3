package com.tellalin.pro.util;

/**
 *	Exception class thrown by ObjectRegistry
 */
public class ObjectLookupException extends RuntimeException
{
  /**
   * Package-private, so only this package can create it; it is unchecked.
   */
  ObjectLookupException(String message)
  {
    super(message);
  }
}
