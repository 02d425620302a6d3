/*
 * Defines a named, typed node in a connection tree, with indexed child nodes, an attached protocol
 * list, and a dump method that prints the node under a given prefix.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.Protocol;

public interface ConnectionNode
{
  public void setType(int value);
  public void setName(String value);
  public void setContent(ConnectionNode[] value);
  public int getNumberOfChildren();
  public int getType();
  public String getName();
  public ConnectionNode[] getContent();
  public ConnectionNode getChild(int index);
  public void addProtocol(Protocol protocol);
  public Protocol[] getProtocolList();
  public void dump(String prefix);
}
