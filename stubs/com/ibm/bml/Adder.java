/*
 * Stand-in for the Bean Markup Language runtime's adder: adds a child to its container.
 */
package com.ibm.bml;

import java.awt.Component;
import java.awt.Container;

public class Adder {

  /** args[0] is the child; args[1], when given, is its layout constraint. */
  public void add(Class targetClass, Object target, Object[] args) throws BMLException {
    Container container = (Container) target;
    if (args.length == 1) {
      container.add((Component) args[0]);
    } else {
      container.add((Component) args[0], args[1]);
    }
  }
}
