/*
 * Stand-in for the Bean Markup Language runtime's environment (outside code that no registry
 * serves). Only the members the generated *BML classes and BmlParser use.
 */
package com.ibm.bml;

import com.ibm.cs.util.ObjectRegistry;

public class BMLEnvironment {

  /** The root registry every environment starts on, so that names registered anywhere are found. */
  private static final ObjectRegistry ROOT_REGISTRY = new ObjectRegistry();

  public ClassLoader classLoader = BMLEnvironment.class.getClassLoader();
  public ObjectRegistry objectRegistry = ROOT_REGISTRY;
  public AdderRegistry adderRegistry = new AdderRegistry();
  public EventAdapterRegistry eventAdapterRegistry = new EventAdapterRegistry();
  public ParserLiaison parserLiaison = new ParserLiaison();
}
