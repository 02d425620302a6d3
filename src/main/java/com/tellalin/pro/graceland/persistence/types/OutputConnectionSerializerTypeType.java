/*
 * Defines four output connection kinds, UNKNOWN, LINE, MUSIC_ON_HOLD and AMP with codes 0 to 3, as
 * fixed instances. Their names map back to them through a Hashtable that init fills after the
 * constants are built. The codes belong to this class only: its "line" has code 1, while the input
 * connection state gives its own "line" code 0, so codes from the two classes must not be mixed.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class OutputConnectionSerializerTypeType
        implements Serializable
{
    public final static int UNKNOWN_TYPE = 0;
    public final static OutputConnectionSerializerTypeType UNKNOWN = new OutputConnectionSerializerTypeType(UNKNOWN_TYPE, "unknown");
    public final static int LINE_TYPE = 1;
    public final static OutputConnectionSerializerTypeType LINE = new OutputConnectionSerializerTypeType(LINE_TYPE, "line");
    public final static int MUSIC_ON_HOLD_TYPE = 2;
    public final static OutputConnectionSerializerTypeType MUSIC_ON_HOLD = new OutputConnectionSerializerTypeType(MUSIC_ON_HOLD_TYPE, "music_on_hold");
    public final static int AMP_TYPE = 3;
    public final static OutputConnectionSerializerTypeType AMP = new OutputConnectionSerializerTypeType(AMP_TYPE, "amp");

    /**
     * Must follow the constants, because init reads them and Hashtable.put throws on null values.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private OutputConnectionSerializerTypeType(int type, String value) {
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
        members.put("unknown", UNKNOWN);
        members.put("line", LINE);
        members.put("music_on_hold", MUSIC_ON_HOLD);
        members.put("amp", AMP);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * Exact, case-sensitive lookup. "unknown" is an ordinary key returning code 0, whereas null or
     * an unlisted name throws.
     */
    public static OutputConnectionSerializerTypeType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid OutputConnectionSerializerTypeType";
            throw new IllegalArgumentException(err);
        }
        return ((OutputConnectionSerializerTypeType) obj);
    }
}
