/*
 * Stand-in for the Bean Markup Language runtime's checked exception.
 */
package com.ibm.bml;

public class BMLException extends Exception {

  public BMLException() {
  }

  public BMLException(String message) {
    super(message);
  }

  public BMLException(String message, Throwable cause) {
    super(message, cause);
  }
}
