/*
 * Models five angular step sizes for loudspeaker directivity slice resolution as shared constants,
 * each with an int code and an underscore label. Codes run 0 to 4 in declaration order and do not
 * encode the angle. The private constructor keeps the set closed; a label table built during class
 * initialization backs valueOf and enumerate, and toString hands the label back out.
 */
package com.tellalin.pro.audio.device.persistence.db.xml.types;

public class LoudspeakerDirectivitySerializerSliceResolutionType implements java.io.Serializable {
    public final static int ONE_DEGREE_TYPE = 0;
    public final static LoudspeakerDirectivitySerializerSliceResolutionType ONE_DEGREE = new LoudspeakerDirectivitySerializerSliceResolutionType(ONE_DEGREE_TYPE, "one_degree");
    public final static int TWO_DEGREES_TYPE = 1;
    public final static LoudspeakerDirectivitySerializerSliceResolutionType TWO_DEGREES = new LoudspeakerDirectivitySerializerSliceResolutionType(TWO_DEGREES_TYPE, "two_degrees");
    public final static int TWO_POINT_FIVE_DEGREES_TYPE = 2;
    /**
     * Code 2 is its list position; no fractional angle is stored anywhere in the instance.
     */
    public final static LoudspeakerDirectivitySerializerSliceResolutionType TWO_POINT_FIVE_DEGREES = new LoudspeakerDirectivitySerializerSliceResolutionType(TWO_POINT_FIVE_DEGREES_TYPE, "two_point_five_degrees");
    public final static int FIVE_DEGREES_TYPE = 3;
    public final static LoudspeakerDirectivitySerializerSliceResolutionType FIVE_DEGREES = new LoudspeakerDirectivitySerializerSliceResolutionType(FIVE_DEGREES_TYPE, "five_degrees");
    public final static int TEN_DEGREES_TYPE = 4;
    public final static LoudspeakerDirectivitySerializerSliceResolutionType TEN_DEGREES = new LoudspeakerDirectivitySerializerSliceResolutionType(TEN_DEGREES_TYPE, "ten_degrees");

    /**
     * Set by the constructor for every constant, so the -1 default is never seen.
     */
    private int type = -1;
    private String stringValue = null;

    private LoudspeakerDirectivitySerializerSliceResolutionType(int type, String value) {
        this.type = type;
        stringValue = value;
    }


    /**
     * Declared below the constants because static initializers run top to bottom, and init() needs
     * them to be non-null for Hashtable.put.
     */
    private static java.util.Hashtable _memberTable = init();

    /**
     * Enumerates the table's values, which come back in no particular order relative to the codes.
     */
    public static java.util.Enumeration enumerate() {
        return (_memberTable.elements());
    }


    public int getType() {
        return type;
    }

    /**
     * Each key repeats its constant's constructor label, so printing a value and parsing the text
     * returns the same instance.
     */
    private static java.util.Hashtable init() {
        java.util.Hashtable members = new java.util.Hashtable();
        members.put("one_degree", ONE_DEGREE);
        members.put("two_degrees", TWO_DEGREES);
        members.put("two_point_five_degrees", TWO_POINT_FIVE_DEGREES);
        members.put("five_degrees", FIVE_DEGREES);
        members.put("ten_degrees", TEN_DEGREES);
        return members;
    }


    public java.lang.String toString() {
        return stringValue;
    }


    /**
     * Exact, case-sensitive lookup: "five_degrees" maps to FIVE_DEGREES, while "5", "Five_Degrees"
     * or null throws IllegalArgumentException.
     */
    public static LoudspeakerDirectivitySerializerSliceResolutionType valueOf(java.lang.String string) {
        java.lang.Object obj = null;
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            java.lang.String err = "'" + string + "' is not a valid LoudspeakerDirectivitySerializerSliceResolutionType";
            throw new java.lang.IllegalArgumentException(err);
        }
        else {
            return (LoudspeakerDirectivitySerializerSliceResolutionType) obj;
        }
    }
}
