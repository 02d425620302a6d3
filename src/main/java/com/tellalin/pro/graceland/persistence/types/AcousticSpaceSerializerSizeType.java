/*
 * Defines three fixed size values, invisible, small and large, as shared instances with codes 0 to
 * 2 and matching XML strings. A static string-to-instance table serves valueOf, toString returns
 * the string, and the serializer descriptor converts fields of this type through these two
 * methods.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class AcousticSpaceSerializerSizeType
        implements Serializable
{
    public final static int INVISIBLE_TYPE = 0;
    public final static AcousticSpaceSerializerSizeType INVISIBLE = new AcousticSpaceSerializerSizeType(INVISIBLE_TYPE, "invisible");
    public final static int SMALL_TYPE = 1;
    public final static AcousticSpaceSerializerSizeType SMALL = new AcousticSpaceSerializerSizeType(SMALL_TYPE, "small");
    public final static int LARGE_TYPE = 2;
    public final static AcousticSpaceSerializerSizeType LARGE = new AcousticSpaceSerializerSizeType(LARGE_TYPE, "large");

    /**
     * Initialised after the constants it depends on; declared above them, it would meet nulls,
     * which Hashtable.put refuses.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private AcousticSpaceSerializerSizeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * The values come in hash order, not declaration order.
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("invisible", INVISIBLE);
        members.put("small", SMALL);
        members.put("large", LARGE);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * "small" returns SMALL; anything not exactly one of the three strings, null included, throws
     * IllegalArgumentException.
     */
    public static AcousticSpaceSerializerSizeType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid AcousticSpaceSerializerSizeType";
            throw new IllegalArgumentException(err);
        }
        return ((AcousticSpaceSerializerSizeType) obj);
    }
}
