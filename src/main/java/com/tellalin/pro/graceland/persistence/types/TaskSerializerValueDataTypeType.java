/*
 * Defines three value data kinds (boolean, integer, double), each with an int code from 0 to 2 and
 * a name string. Names are parsed back to the shared constants through a table that init() fills
 * after the constants exist.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class TaskSerializerValueDataTypeType
        implements Serializable
{
    public final static int BOOLEAN_TYPE_TYPE = 0;
    public final static TaskSerializerValueDataTypeType BOOLEAN_TYPE = new TaskSerializerValueDataTypeType(BOOLEAN_TYPE_TYPE, "boolean_type");
    public final static int INTEGER_TYPE_TYPE = 1;
    public final static TaskSerializerValueDataTypeType INTEGER_TYPE = new TaskSerializerValueDataTypeType(INTEGER_TYPE_TYPE, "integer_type");
    public final static int DOUBLE_TYPE_TYPE = 2;
    public final static TaskSerializerValueDataTypeType DOUBLE_TYPE = new TaskSerializerValueDataTypeType(DOUBLE_TYPE_TYPE, "double_type");

    /**
     * This must follow the constants, since static fields initialize in order and Hashtable
     * refuses null values.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private TaskSerializerValueDataTypeType(int type, String value) {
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
        members.put("boolean_type", BOOLEAN_TYPE);
        members.put("integer_type", INTEGER_TYPE);
        members.put("double_type", DOUBLE_TYPE);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * Matching is exact. "double_type" returns DOUBLE_TYPE with code 2, while "double" or null
     * throws IllegalArgumentException.
     */
    public static TaskSerializerValueDataTypeType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid TaskSerializerValueDataTypeType";
            throw new IllegalArgumentException(err);
        }
        return ((TaskSerializerValueDataTypeType) obj);
    }
}
