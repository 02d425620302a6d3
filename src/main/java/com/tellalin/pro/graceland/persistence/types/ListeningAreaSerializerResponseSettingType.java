/*
 * Defines three response settings, EXTENDED_RANGE, FULL_RANGE and SPEECH_RANGE with codes 0, 1 and
 * 2, as fixed instances, and parses their snake_case names back into them. init indexes the
 * already-built constants by name in a Hashtable. valueOf looks names up there and toString emits
 * the same key, so writing and parsing agree.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class ListeningAreaSerializerResponseSettingType
        implements Serializable
{
    public final static int EXTENDED_RANGE_TYPE = 0;
    public final static ListeningAreaSerializerResponseSettingType EXTENDED_RANGE = new ListeningAreaSerializerResponseSettingType(EXTENDED_RANGE_TYPE, "extended_range");
    public final static int FULL_RANGE_TYPE = 1;
    public final static ListeningAreaSerializerResponseSettingType FULL_RANGE = new ListeningAreaSerializerResponseSettingType(FULL_RANGE_TYPE, "full_range");
    public final static int SPEECH_RANGE_TYPE = 2;
    public final static ListeningAreaSerializerResponseSettingType SPEECH_RANGE = new ListeningAreaSerializerResponseSettingType(SPEECH_RANGE_TYPE, "speech_range");

    /**
     * Static fields initialize top to bottom, so this must follow the constants or init would hand
     * Hashtable.put null values and throw.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private ListeningAreaSerializerResponseSettingType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Iteration order comes from hashing and need not match the codes.
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("extended_range", EXTENDED_RANGE);
        members.put("full_range", FULL_RANGE);
        members.put("speech_range", SPEECH_RANGE);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * Matching is exact: "speech_range" gives SPEECH_RANGE, while "speech range" throws
     * IllegalArgumentException.
     */
    public static ListeningAreaSerializerResponseSettingType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid ListeningAreaSerializerResponseSettingType";
            throw new IllegalArgumentException(err);
        }
        return ((ListeningAreaSerializerResponseSettingType) obj);
    }
}
