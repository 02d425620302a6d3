/*
 * Defines five fixed color values, each a shared instance holding an int code from 0 to 4 and the
 * string written to XML. valueOf reads through a static table keyed by those strings and toString
 * returns them, which is the round trip the serializer descriptor relies on when it writes and
 * reads fields of this package's types.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class AcousticSpaceSerializerColorType
        implements Serializable
{
    public final static int BLACK_TYPE = 0;
    public final static AcousticSpaceSerializerColorType BLACK = new AcousticSpaceSerializerColorType(BLACK_TYPE, "black");
    public final static int WHITE_TYPE = 1;
    public final static AcousticSpaceSerializerColorType WHITE = new AcousticSpaceSerializerColorType(WHITE_TYPE, "white");
    public final static int GREEN_TYPE = 2;
    public final static AcousticSpaceSerializerColorType GREEN = new AcousticSpaceSerializerColorType(GREEN_TYPE, "green");
    public final static int GRAY_TYPE = 3;
    public final static AcousticSpaceSerializerColorType GRAY = new AcousticSpaceSerializerColorType(GRAY_TYPE, "gray");
    public final static int CUSTOM_TYPE = 4;
    public final static AcousticSpaceSerializerColorType CUSTOM = new AcousticSpaceSerializerColorType(CUSTOM_TYPE, "custom");

    /**
     * Has to come after the constants: static initialisation runs top to bottom, and an earlier
     * init would pass nulls that Hashtable refuses.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private AcousticSpaceSerializerColorType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * The order follows the table, not the declarations.
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("black", BLACK);
        members.put("white", WHITE);
        members.put("green", GREEN);
        members.put("gray", GRAY);
        members.put("custom", CUSTOM);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * Exact, case-sensitive lookup: "gray" returns GRAY, but "grey" or null throws
     * IllegalArgumentException naming the bad value.
     */
    public static AcousticSpaceSerializerColorType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid AcousticSpaceSerializerColorType";
            throw new IllegalArgumentException(err);
        }
        return ((AcousticSpaceSerializerColorType) obj);
    }
}
