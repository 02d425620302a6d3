/*
 * Defines three fixed mount types as shared instances, each an int code with a lowercase XML
 * string. toString gives the string written out, and valueOf reads it back through a static table
 * built once by init; the serializer descriptor invokes this pair by reflection.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class AcousticSpaceSerializerMountTypeType
        implements Serializable
{
    public final static int SURFACE_TYPE = 0;
    public final static AcousticSpaceSerializerMountTypeType SURFACE = new AcousticSpaceSerializerMountTypeType(SURFACE_TYPE, "surface");
    public final static int FLUSH_TYPE = 1;
    public final static AcousticSpaceSerializerMountTypeType FLUSH = new AcousticSpaceSerializerMountTypeType(FLUSH_TYPE, "flush");
    public final static int GROUND_TYPE = 2;
    public final static AcousticSpaceSerializerMountTypeType GROUND = new AcousticSpaceSerializerMountTypeType(GROUND_TYPE, "ground");

    /**
     * Needs the constants already built, so it stays below them; otherwise init would put nulls
     * into the Hashtable, which throws.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private AcousticSpaceSerializerMountTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    /**
     * Returns the int code, for example 2 for GROUND.
     */
    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("surface", SURFACE);
        members.put("flush", FLUSH);
        members.put("ground", GROUND);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * Case-sensitive: "flush" gives FLUSH with code 1, while an unknown string or null throws
     * IllegalArgumentException with the value in its message.
     */
    public static AcousticSpaceSerializerMountTypeType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid AcousticSpaceSerializerMountTypeType";
            throw new IllegalArgumentException(err);
        }
        return ((AcousticSpaceSerializerMountTypeType) obj);
    }
}
