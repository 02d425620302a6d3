/*
 * Models three loudness settings as fixed instances with codes 0 to 2, BACKGROUND, FOREGROUND and
 * FOREGROUND_PLUS, and converts between each instance and its lowercase name. The constants are
 * built first. init then keys them by name in a Hashtable that valueOf searches and enumerate
 * lists.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class ListeningAreaSerializerLoudnessSettingType
        implements Serializable
{
    /**
     * Codes are compile-time constants, suitable as case labels when switching on getType().
     */
    public final static int BACKGROUND_TYPE = 0;
    public final static ListeningAreaSerializerLoudnessSettingType BACKGROUND = new ListeningAreaSerializerLoudnessSettingType(BACKGROUND_TYPE, "background");
    public final static int FOREGROUND_TYPE = 1;
    public final static ListeningAreaSerializerLoudnessSettingType FOREGROUND = new ListeningAreaSerializerLoudnessSettingType(FOREGROUND_TYPE, "foreground");
    public final static int FOREGROUND_PLUS_TYPE = 2;
    public final static ListeningAreaSerializerLoudnessSettingType FOREGROUND_PLUS = new ListeningAreaSerializerLoudnessSettingType(FOREGROUND_PLUS_TYPE, "foreground_plus");

    /**
     * Kept below the constants because init reads them, and a null value would make Hashtable.put
     * throw.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private ListeningAreaSerializerLoudnessSettingType(int type, String value) {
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
        members.put("background", BACKGROUND);
        members.put("foreground", FOREGROUND);
        members.put("foreground_plus", FOREGROUND_PLUS);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    public static ListeningAreaSerializerLoudnessSettingType valueOf(String value) {
        Object obj = null;
        // Null bypasses the lookup, since Hashtable.get(null) throws, and exits through the
        // IllegalArgumentException; "foreground_plus" resolves to code 2.
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid ListeningAreaSerializerLoudnessSettingType";
            throw new IllegalArgumentException(err);
        }
        return ((ListeningAreaSerializerLoudnessSettingType) obj);
    }
}
