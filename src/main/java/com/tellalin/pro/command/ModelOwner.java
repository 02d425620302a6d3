/*
 * Supplies a model object, which ObjectArrayArgumentFactory attaches to every argument it creates.
 */
package com.tellalin.pro.command;

public interface ModelOwner {
  public Object getModel();
}
