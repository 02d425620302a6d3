/*
 * Models five symmetry kinds as shared constants, each with an int code from 0 (NO_SYMMETRY) to 4
 * (OMNI_SYMMETRY) and an underscore label. The private constructor means only these constants
 * exist. A label-keyed table, built once after the constants during class initialization, lets
 * valueOf map stored text to a constant, and toString yields that text again.
 */
package com.tellalin.pro.audio.device.persistence.db.xml.types;

import java.util.Hashtable;

public class DirectivityMapSerializerSymmetryTypeType implements java.io.Serializable {
    /**
     * Absence of symmetry is a real member with code 0, not a null or missing value.
     */
    public final static int NO_SYMMETRY_TYPE = 0;
    public final static DirectivityMapSerializerSymmetryTypeType NO_SYMMETRY = new DirectivityMapSerializerSymmetryTypeType(NO_SYMMETRY_TYPE, "no_symmetry");
    public final static int VERTICAL_SYMMETRY_TYPE = 1;
    public final static DirectivityMapSerializerSymmetryTypeType VERTICAL_SYMMETRY = new DirectivityMapSerializerSymmetryTypeType(VERTICAL_SYMMETRY_TYPE, "vertical_symmetry");
    public final static int AXIAL_SYMMETRY_TYPE = 2;
    public final static DirectivityMapSerializerSymmetryTypeType AXIAL_SYMMETRY = new DirectivityMapSerializerSymmetryTypeType(AXIAL_SYMMETRY_TYPE, "axial_symmetry");
    public final static int RADIAL_SYMMETRY_TYPE = 3;
    public final static DirectivityMapSerializerSymmetryTypeType RADIAL_SYMMETRY = new DirectivityMapSerializerSymmetryTypeType(RADIAL_SYMMETRY_TYPE, "radial_symmetry");
    public final static int OMNI_SYMMETRY_TYPE = 4;
    public final static DirectivityMapSerializerSymmetryTypeType OMNI_SYMMETRY = new DirectivityMapSerializerSymmetryTypeType(OMNI_SYMMETRY_TYPE, "omni_symmetry");

    /**
     * Holds -1 only until the constructor runs, so no constant reports -1.
     */
    private int type = -1;
    private String stringValue = null;

    private DirectivityMapSerializerSymmetryTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }


    /**
     * Keep this after the constants; if it came first, init() would try to store nulls and
     * Hashtable.put would throw NullPointerException.
     */
    private static java.util.Hashtable _memberTable = init();

    /**
     * The five constants come back in Hashtable order rather than by code.
     */
    public static java.util.Enumeration enumerate() {
        return (_memberTable.elements());
    }


    public int getType() {
        return type;
    }

    /**
     * Keys must stay identical to the constructor labels so parsing and printing agree.
     */
    private static java.util.Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("no_symmetry", NO_SYMMETRY);
        members.put("vertical_symmetry", VERTICAL_SYMMETRY);
        members.put("axial_symmetry", AXIAL_SYMMETRY);
        members.put("radial_symmetry", RADIAL_SYMMETRY);
        members.put("omni_symmetry", OMNI_SYMMETRY);
        return members;
    }


    public java.lang.String toString() {
        return stringValue;
    }


    /**
     * Matching is exact: "axial_symmetry" yields AXIAL_SYMMETRY, while "Axial_Symmetry" or null
     * throws with the text quoted in the message.
     */
    public static DirectivityMapSerializerSymmetryTypeType valueOf(java.lang.String string) {
        Object obj = null;
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            String err = "'" + string + "' is not a valid DirectivityMapSerializerSymmetryTypeType";
            throw new IllegalArgumentException(err);
        }
        else {
            return (DirectivityMapSerializerSymmetryTypeType) obj;
        }
    }
}
