/*
 * Stand-in for the Bean Markup Language runtime's object registry: named objects in nested scopes.
 */
package com.ibm.cs.util;

import java.util.HashMap;
import java.util.Map;

public class ObjectRegistry {

  private final ObjectRegistry parent;
  private final Map<String, Object> objects = new HashMap<String, Object>();

  public ObjectRegistry() {
    this(null);
  }

  public ObjectRegistry(ObjectRegistry parent) {
    this.parent = parent;
  }

  public void register(String name, Object object) {
    objects.put(name, object);
  }

  public void unregister(String name) {
    objects.remove(name);
  }

  /** Looks in this scope first, then in the parent's; null when the name is unknown. */
  public Object lookup(String name) {
    if (objects.containsKey(name)) {
      return objects.get(name);
    }
    return parent == null ? null : parent.lookup(name);
  }
}
