/*
 * Stand-in for the Bean Markup Language runtime's adder registry: one adder serves every container.
 */
package com.ibm.bml;

public class AdderRegistry {

  private final Adder adder = new Adder();

  public Adder lookup(Class targetClass) {
    return adder;
  }
}
