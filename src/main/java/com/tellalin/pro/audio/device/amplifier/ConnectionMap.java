package com.tellalin.pro.audio.device.amplifier;

import java.util.Enumeration;

/**
 * <p> Communications controller will deliver a Collection of ConnectionNodes as the mapping between H/W inputs/outputs
 *     As well as any logical input/outputs that can receive or generate audio or MOH</p>
 */

public interface ConnectionMap
{
  /**
   * Creating a node and filing it under a key are separate calls.
   */
  public int getNumberOfGroups();
  public Enumeration getNodes();
  public ConnectionNode getNode( String key );
  /**
   * Each createNode call only builds a node. addNode then files it under a string key for getNode
   * to look up.
   */
  public ConnectionNode createNode();
  public ConnectionNode createNode( final String name, final int type,
                                    final ConnectionNode[] content );
  public void addNode( String key, ConnectionNode node );
  public void dump();
}
