/*
 * Defines three fixed material values (reflective, average, absorptive), each a shared instance
 * with an int code and an XML string. A static table keyed by string backs valueOf, and toString
 * returns the same string, so writing a value and reading it back yields the shared constant.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class AcousticSpaceSerializerMaterialType
        implements Serializable
{
    public final static int REFLECTIVE_TYPE = 0;
    public final static AcousticSpaceSerializerMaterialType REFLECTIVE = new AcousticSpaceSerializerMaterialType(REFLECTIVE_TYPE, "reflective");
    public final static int AVERAGE_TYPE = 1;
    public final static AcousticSpaceSerializerMaterialType AVERAGE = new AcousticSpaceSerializerMaterialType(AVERAGE_TYPE, "average");
    public final static int ABSORPTIVE_TYPE = 2;
    public final static AcousticSpaceSerializerMaterialType ABSORPTIVE = new AcousticSpaceSerializerMaterialType(ABSORPTIVE_TYPE, "absorptive");

    /**
     * Placed after the constants because static initialisers run in order; filled earlier, the
     * table would receive nulls, which Hashtable rejects.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private AcousticSpaceSerializerMaterialType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Enumerates the table's values in hash order.
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("reflective", REFLECTIVE);
        members.put("average", AVERAGE);
        members.put("absorptive", ABSORPTIVE);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * Lookup is exact: "average" gives AVERAGE with code 1, but "Average" or null throws
     * IllegalArgumentException.
     */
    public static AcousticSpaceSerializerMaterialType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid AcousticSpaceSerializerMaterialType";
            throw new IllegalArgumentException(err);
        }
        return ((AcousticSpaceSerializerMaterialType) obj);
    }
}
