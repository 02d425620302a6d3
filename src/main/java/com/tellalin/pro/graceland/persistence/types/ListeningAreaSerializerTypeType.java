/*
 * Represents three area kinds, HORIZONTAL_PLANE, RELATIVE_TO_FLOOR and GENERAL_SURFACE with codes
 * 0 to 2, as fixed instances, and maps their names back to them. The constants are created first.
 * init then stores them in a name-keyed Hashtable that valueOf and enumerate read.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class ListeningAreaSerializerTypeType
        implements Serializable
{
    public final static int HORIZONTAL_PLANE_TYPE = 0;
    public final static ListeningAreaSerializerTypeType HORIZONTAL_PLANE = new ListeningAreaSerializerTypeType(HORIZONTAL_PLANE_TYPE, "horizontal_plane");
    public final static int RELATIVE_TO_FLOOR_TYPE = 1;
    public final static ListeningAreaSerializerTypeType RELATIVE_TO_FLOOR = new ListeningAreaSerializerTypeType(RELATIVE_TO_FLOOR_TYPE, "relative_to_floor");
    public final static int GENERAL_SURFACE_TYPE = 2;
    public final static ListeningAreaSerializerTypeType GENERAL_SURFACE = new ListeningAreaSerializerTypeType(GENERAL_SURFACE_TYPE, "general_surface");

    /**
     * Must come after the constants: before them, init would see nulls, which Hashtable.put
     * rejects with NullPointerException.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private ListeningAreaSerializerTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    /**
     * Keys repeat the constructor strings exactly, which is what lets valueOf(x.toString()) return
     * x.
     */
    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("horizontal_plane", HORIZONTAL_PLANE);
        members.put("relative_to_floor", RELATIVE_TO_FLOOR);
        members.put("general_surface", GENERAL_SURFACE);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    public static ListeningAreaSerializerTypeType valueOf(String value) {
        Object obj = null;
        // Skipped for null because Hashtable.get(null) throws; null ends in the
        // IllegalArgumentException like any unknown name.
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid ListeningAreaSerializerTypeType";
            throw new IllegalArgumentException(err);
        }
        return ((ListeningAreaSerializerTypeType) obj);
    }
}
