/*
 * Holds one node of a connection tree: a name, an integer type, an array of child nodes and a list
 * of distinct protocols that is created on first use. Children are read by count and index,
 * protocols come back as a new array, and dump prints the node and then recurses into each child
 * with a deeper indent.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.Protocol;

import java.util.Iterator;
import java.util.Vector;

/**
 * <p>Description: Basic client side implementation of ConnectionNode </p>
 */

public class BasicConnectionNode implements ConnectionNode
{

  public BasicConnectionNode( String name, int type,
                              ConnectionNode[] content )
  {
      this.name = name;
      this.type = type;
      this.content = content;
  }

  public BasicConnectionNode()
  {
      content = null;
  }

  public void setName( String value )
  {
      name = value;
  }
  public void setType( int value )
  {
      type = value;
  }
  public void setContent( ConnectionNode[] value )
  {
      content = value;
  }

  /**
   * A null content array counts as no children, so getChild rejects every index on a node built
   * without content.
   */
  public int getNumberOfChildren()
  {
      if ( content == null )
          return 0;
      else
          return content.length;
  }

  public int getType()
  {
      return type;
  }
  public String getName()
  {
      return name;
  }
  public ConnectionNode[] getContent()
  {
      return content;
  }
  /**
   * With three children, index 3 or more throws IllegalArgumentException before the array is
   * touched.
   */
  public ConnectionNode getChild( int index )
  {
      if ( index >= getNumberOfChildren() )
          throw new IllegalArgumentException( "Index of child Connection node out of range" );

      return content[index];
  }

  /**
   * Copies the stored protocols into a new array of exactly their size; if none were ever added
   * the result is empty, never null.
   */
  public Protocol[] getProtocolList()
  {
    if ( protocolList == null )
        return new Protocol[0];
    Protocol[] data = new Protocol[ protocolList.size() ];
    data = (Protocol[]) protocolList.toArray( data );

    return data;
  }
  /**
   * The first call creates the Vector; later calls scan it with equals and skip a protocol already
   * present, so entries stay in insertion order without duplicates.
   */
  public void addProtocol( Protocol protocol )
  {
    // check for null
    if ( protocolList == null )
    {
        protocolList = new Vector();

        protocolList.add( protocol );
        return;
    }

    // check for duplicate
    Protocol item;
    Iterator items = protocolList.iterator();
    while ( items.hasNext() )
    {
        item =  (Protocol)items.next();
        if ( item.equals( protocol ) )
        {
          return;

        }
    }

    protocolList.add( protocol );
  }

  public void dump( String prefix )
  {
      // Each level of recursion adds two spaces to the prefix.
      String childPrefix = prefix + "  ";

    System.out.println(prefix + "Name = <" + name + ">");
    System.out.println(prefix + "Type = <" + type + ">");

    if ( content == null )
      return;

    for ( int i=0; i < content.length ; i++ )
      content[i].dump( childPrefix );
  }

  protected int type;
  protected String name;
  protected Vector protocolList = null;
  protected ConnectionNode[] content;
}
