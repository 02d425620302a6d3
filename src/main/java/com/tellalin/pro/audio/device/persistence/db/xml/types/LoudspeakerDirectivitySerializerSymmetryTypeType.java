/*
 * Models five loudspeaker directivity symmetry kinds as shared constants, each pairing an int
 * code, 0 for NO_SYMMETRY up to 4 for OMNI_SYMMETRY, with an underscore label. Labels match those
 * of the directivity map symmetry type, yet the classes are separate and their instances are not
 * interchangeable. A static label table filled once after the constants lets valueOf parse text,
 * and toString returns it.
 */
package com.tellalin.pro.audio.device.persistence.db.xml.types;

import java.util.Hashtable;

public class LoudspeakerDirectivitySerializerSymmetryTypeType implements java.io.Serializable {
    /**
     * The no-symmetry case is a full member with code 0, so callers get a constant rather than
     * null for it.
     */
    public final static int NO_SYMMETRY_TYPE = 0;
    public final static LoudspeakerDirectivitySerializerSymmetryTypeType NO_SYMMETRY = new LoudspeakerDirectivitySerializerSymmetryTypeType(NO_SYMMETRY_TYPE, "no_symmetry");
    public final static int VERTICAL_SYMMETRY_TYPE = 1;
    public final static LoudspeakerDirectivitySerializerSymmetryTypeType VERTICAL_SYMMETRY = new LoudspeakerDirectivitySerializerSymmetryTypeType(VERTICAL_SYMMETRY_TYPE, "vertical_symmetry");
    public final static int AXIAL_SYMMETRY_TYPE = 2;
    public final static LoudspeakerDirectivitySerializerSymmetryTypeType AXIAL_SYMMETRY = new LoudspeakerDirectivitySerializerSymmetryTypeType(AXIAL_SYMMETRY_TYPE, "axial_symmetry");
    public final static int RADIAL_SYMMETRY_TYPE = 3;
    public final static LoudspeakerDirectivitySerializerSymmetryTypeType RADIAL_SYMMETRY = new LoudspeakerDirectivitySerializerSymmetryTypeType(RADIAL_SYMMETRY_TYPE, "radial_symmetry");
    public final static int OMNI_SYMMETRY_TYPE = 4;
    public final static LoudspeakerDirectivitySerializerSymmetryTypeType OMNI_SYMMETRY = new LoudspeakerDirectivitySerializerSymmetryTypeType(OMNI_SYMMETRY_TYPE, "omni_symmetry");

    /**
     * The -1 default is overwritten in the constructor for each constant.
     */
    private int type = -1;
    private String stringValue = null;

    private LoudspeakerDirectivitySerializerSymmetryTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }


    /**
     * Keep after the constants; otherwise init() runs first and passes nulls, which Hashtable.put
     * refuses with NullPointerException.
     */
    private static java.util.Hashtable _memberTable = init();

    /**
     * Hashtable order decides the sequence, so it may differ from the 0 to 4 codes.
     */
    public static java.util.Enumeration enumerate() {
        return (_memberTable.elements());
    }


    public int getType() {
        return type;
    }

    /**
     * Keys must stay equal to the constructor labels for the text round trip to hold.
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
     * Null or any text not matching a key exactly, such as "radial" or "RADIAL_SYMMETRY", throws
     * with that text quoted in the message.
     */
    public static LoudspeakerDirectivitySerializerSymmetryTypeType valueOf(java.lang.String string) {
        Object obj = null;
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            String err = "'" + string + "' is not a valid LoudspeakerDirectivitySerializerSymmetryTypeType";
            throw new IllegalArgumentException(err);
        }
        else {
            return (LoudspeakerDirectivitySerializerSymmetryTypeType) obj;
        }
    }
}
