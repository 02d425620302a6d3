/*
 * Defines three fixed mount locations, floor, wall and ceiling, as shared instances holding an int
 * code from 0 to 2 and the string used in XML. valueOf maps a string to its instance through a
 * static table, and toString maps it back. The serializer descriptor uses this pair to write and
 * read fields of the type.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class AcousticSpaceSerializerMountLocationType
        implements Serializable
{
    public final static int FLOOR_TYPE = 0;
    public final static AcousticSpaceSerializerMountLocationType FLOOR = new AcousticSpaceSerializerMountLocationType(FLOOR_TYPE, "floor");
    public final static int WALL_TYPE = 1;
    public final static AcousticSpaceSerializerMountLocationType WALL = new AcousticSpaceSerializerMountLocationType(WALL_TYPE, "wall");
    public final static int CEILING_TYPE = 2;
    public final static AcousticSpaceSerializerMountLocationType CEILING = new AcousticSpaceSerializerMountLocationType(CEILING_TYPE, "ceiling");

    /**
     * Has to follow the constants, because static fields are set in text order and Hashtable.put
     * throws on the null values an earlier init would see.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private AcousticSpaceSerializerMountLocationType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("floor", FLOOR);
        members.put("wall", WALL);
        members.put("ceiling", CEILING);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * "wall" gives WALL; null skips the lookup and, like an unknown string, throws
     * IllegalArgumentException.
     */
    public static AcousticSpaceSerializerMountLocationType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid AcousticSpaceSerializerMountLocationType";
            throw new IllegalArgumentException(err);
        }
        return ((AcousticSpaceSerializerMountLocationType) obj);
    }
}
