/*
 * Gives chain directors a shared builder field exposed through a getter.
 */
package com.tellalin.pro.audio.device;

public abstract class AbstractChainDirector implements ChainDirector {
  public ChainBuilder getChainBuilder() { return builder; }
  protected ChainBuilder builder;
}
