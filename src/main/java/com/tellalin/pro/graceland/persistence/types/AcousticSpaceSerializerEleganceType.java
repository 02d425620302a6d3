/*
 * Defines three fixed elegance values, each a shared instance pairing an int code with its XML
 * string. init fills a static table from string to instance, which valueOf reads to map parsed
 * text back, while toString supplies the text to write. The serializer descriptor calls both by
 * reflection.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class AcousticSpaceSerializerEleganceType
        implements Serializable
{
    public final static int SLEEK_TYPE = 0;
    public final static AcousticSpaceSerializerEleganceType SLEEK = new AcousticSpaceSerializerEleganceType(SLEEK_TYPE, "sleek");
    public final static int ELEGANT_TYPE = 1;
    public final static AcousticSpaceSerializerEleganceType ELEGANT = new AcousticSpaceSerializerEleganceType(ELEGANT_TYPE, "elegant");
    public final static int PRACTICAL_TYPE = 2;
    public final static AcousticSpaceSerializerEleganceType PRACTICAL = new AcousticSpaceSerializerEleganceType(PRACTICAL_TYPE, "practical");

    /**
     * Must be initialised after the three constants, since in text order they would otherwise
     * still be null and Hashtable.put would throw.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private AcousticSpaceSerializerEleganceType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    /**
     * Returns the int code, for example 2 for PRACTICAL.
     */
    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("sleek", SLEEK);
        members.put("elegant", ELEGANT);
        members.put("practical", PRACTICAL);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * "elegant" yields ELEGANT; any string not among the three keys, or null, throws
     * IllegalArgumentException.
     */
    public static AcousticSpaceSerializerEleganceType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid AcousticSpaceSerializerEleganceType";
            throw new IllegalArgumentException(err);
        }
        return ((AcousticSpaceSerializerEleganceType) obj);
    }
}
