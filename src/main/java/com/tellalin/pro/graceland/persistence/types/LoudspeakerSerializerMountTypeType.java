/*
 * Defines three mount kinds, SURFACE, FLUSH and GROUND with codes 0 to 2, as fixed instances and
 * resolves their names back to them. The constants exist before init indexes them by name in a
 * Hashtable, which valueOf queries and enumerate lists.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class LoudspeakerSerializerMountTypeType
        implements Serializable
{
    /**
     * Codes are compile-time constants, usable as case labels when switching on getType().
     */
    public final static int SURFACE_TYPE = 0;
    public final static LoudspeakerSerializerMountTypeType SURFACE = new LoudspeakerSerializerMountTypeType(SURFACE_TYPE, "surface");
    public final static int FLUSH_TYPE = 1;
    public final static LoudspeakerSerializerMountTypeType FLUSH = new LoudspeakerSerializerMountTypeType(FLUSH_TYPE, "flush");
    public final static int GROUND_TYPE = 2;
    public final static LoudspeakerSerializerMountTypeType GROUND = new LoudspeakerSerializerMountTypeType(GROUND_TYPE, "ground");

    /**
     * Order matters: placed above the constants, init would pass nulls and Hashtable.put would
     * throw NullPointerException.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private LoudspeakerSerializerMountTypeType(int type, String value) {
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
        members.put("surface", SURFACE);
        members.put("flush", FLUSH);
        members.put("ground", GROUND);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    public static LoudspeakerSerializerMountTypeType valueOf(String value) {
        Object obj = null;
        // Null skips the lookup, which would throw, and reaches the IllegalArgumentException;
        // "flush" yields code 1.
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid LoudspeakerSerializerMountTypeType";
            throw new IllegalArgumentException(err);
        }
        return ((LoudspeakerSerializerMountTypeType) obj);
    }
}
