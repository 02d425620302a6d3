/*
 * Defines four input connection states as fixed instances, LINE through PAGING_MIC with codes 0 to
 * 3. Their lowercase names map back to them through a Hashtable filled after the constants exist.
 * The codes are scoped to this class: "line" here has code 0, while the output connection type
 * uses code 1 for its own "line".
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class InputConnectionSerializerStateType
        implements Serializable
{
    public final static int LINE_TYPE = 0;
    public final static InputConnectionSerializerStateType LINE = new InputConnectionSerializerStateType(LINE_TYPE, "line");
    public final static int MIC_TYPE = 1;
    public final static InputConnectionSerializerStateType MIC = new InputConnectionSerializerStateType(MIC_TYPE, "mic");
    public final static int PAGING_LINE_TYPE = 2;
    public final static InputConnectionSerializerStateType PAGING_LINE = new InputConnectionSerializerStateType(PAGING_LINE_TYPE, "paging_line");
    public final static int PAGING_MIC_TYPE = 3;
    public final static InputConnectionSerializerStateType PAGING_MIC = new InputConnectionSerializerStateType(PAGING_MIC_TYPE, "paging_mic");

    /**
     * Must follow the constants, since init reads them and Hashtable.put rejects the null they
     * would still hold.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private InputConnectionSerializerStateType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Order follows hashing, not the codes.
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("line", LINE);
        members.put("mic", MIC);
        members.put("paging_line", PAGING_LINE);
        members.put("paging_mic", PAGING_MIC);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * Exact, case-sensitive match. Null skips the lookup, because Hashtable.get(null) throws, and
     * ends in the IllegalArgumentException below.
     */
    public static InputConnectionSerializerStateType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid InputConnectionSerializerStateType";
            throw new IllegalArgumentException(err);
        }
        return ((InputConnectionSerializerStateType) obj);
    }
}
