package com.tellalin.pro.audio.device.amplifier;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A class that describes how connections are made for a device
 * such as an amplifier.  It is a compilation of <code>ConnectionNode</code>
 * entities stored in a map.
 */
public class BasicConnectionMap implements ConnectionMap {

    public BasicConnectionMap()  { }

    // Methods

    /**
     * Adds a new connection node to the map associating it with the string-name.
     * @param key String identifying the <code>ConnectionNode</code>
     * @param value New <code>ConnectionNode</code>
     */
    public void addNode (String key, ConnectionNode value)  { groups.put(key, value); }


    /** @return <code>Enumeration</code> object of all of the groups in the connection map */
    public Enumeration getNodes ()  { return groups.elements(); }


    /**
     * Retrieves a ConnectionNode based on the associated name
     * @param key The group name or identifier
     * @return ConnectionNode, the group with the given name, or null if there is none
     */
    public ConnectionNode getNode (String key)   {
        // A missing key returns null. A null key makes Hashtable throw NullPointerException.
        if (groups.containsKey(key) == false)
            return null;
        return (ConnectionNode)groups.get(key);
    }


    /**
     * Generates a connection group
     * @param name Group name or identifier
     * @param constraint Constraint type
     * @param connections of superclass ConnectionNode, used to fill the group
     *  @return fully constructed connection group
     */
    public ConnectionNode createNode   (String name, int constraint, ConnectionNode[] connections) { 
        // The new node is not added to this map; call addNode to store it.
        return new BasicConnectionNode (name, constraint, connections); 
    }

    /** @return a new, unpopulated `Connection Group` object.
     */
    public ConnectionNode createNode ()                                               { return new BasicConnectionNode (); }


    /** @return Number of different groups contained in the map */
    public int getNumberOfGroups () {  return groups.size(); }


    /** 
     * Outputs content of the map to the standard output (text) device.
     * Such dumps are used for debugging and similar purposes.
     */
    public void dump() {
        String indent = "  ";
        // Hashtable keys come back in no set order, so the dump order need not match the order
        // nodes were added.
        for (Enumeration keys = groups.keys(); keys.hasMoreElements(); )  {
            String key = (String)keys.nextElement();
            ConnectionNode group = (ConnectionNode)groups.get (key);
            group.dump(indent);
        }
    }


    // Members

    protected Hashtable groups = new Hashtable();

}
