/*
 * Models five angular step sizes for loudspeaker directivity rotational resolution as shared
 * constants, each pairing an int code with an underscore label. Codes follow declaration order, 0
 * for ONE_DEGREE up to 4 for TEN_DEGREES, and are not degree values. A static table filled once
 * after the constants maps each label to its instance, so valueOf parses text and toString returns
 * it unchanged. Its labels and codes mirror the directivity map types, but it is a distinct class
 * whose values cannot stand in for theirs.
 */
package com.tellalin.pro.audio.device.persistence.db.xml.types;

public class LoudspeakerDirectivitySerializerRotationalResolutionType implements java.io.Serializable {
    public final static int ONE_DEGREE_TYPE = 0;
    public final static LoudspeakerDirectivitySerializerRotationalResolutionType ONE_DEGREE = new LoudspeakerDirectivitySerializerRotationalResolutionType(ONE_DEGREE_TYPE, "one_degree");
    public final static int TWO_DEGREES_TYPE = 1;
    public final static LoudspeakerDirectivitySerializerRotationalResolutionType TWO_DEGREES = new LoudspeakerDirectivitySerializerRotationalResolutionType(TWO_DEGREES_TYPE, "two_degrees");
    public final static int TWO_POINT_FIVE_DEGREES_TYPE = 2;
    public final static LoudspeakerDirectivitySerializerRotationalResolutionType TWO_POINT_FIVE_DEGREES = new LoudspeakerDirectivitySerializerRotationalResolutionType(TWO_POINT_FIVE_DEGREES_TYPE, "two_point_five_degrees");
    public final static int FIVE_DEGREES_TYPE = 3;
    /**
     * getType() gives 3 for this member; the code is an index, not the number of degrees.
     */
    public final static LoudspeakerDirectivitySerializerRotationalResolutionType FIVE_DEGREES = new LoudspeakerDirectivitySerializerRotationalResolutionType(FIVE_DEGREES_TYPE, "five_degrees");
    public final static int TEN_DEGREES_TYPE = 4;
    public final static LoudspeakerDirectivitySerializerRotationalResolutionType TEN_DEGREES = new LoudspeakerDirectivitySerializerRotationalResolutionType(TEN_DEGREES_TYPE, "ten_degrees");

    /**
     * Always replaced by the constructor, so valid instances never report -1.
     */
    private int type = -1;
    private String stringValue = null;

    private LoudspeakerDirectivitySerializerRotationalResolutionType(int type, String value) {
        this.type = type;
        stringValue = value;
    }


    /**
     * Initialized after the constants so init() sees built instances; moving it above them would
     * make class loading fail on a null put.
     */
    private static java.util.Hashtable _memberTable = init();

    /**
     * Order of the returned constants is whatever the Hashtable yields, not ascending resolution.
     */
    public static java.util.Enumeration enumerate() {
        return (_memberTable.elements());
    }


    public int getType() {
        return type;
    }

    /**
     * Labels here must match the constructor labels one for one, or a constant's own toString text
     * would not parse back.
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
     * Null input never reaches the table and falls through to the exception, as does any label not
     * spelled exactly, such as "two point five degrees".
     */
    public static LoudspeakerDirectivitySerializerRotationalResolutionType valueOf(java.lang.String string) {
        java.lang.Object obj = null;
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            java.lang.String err = "'" + string + "' is not a valid LoudspeakerDirectivitySerializerRotationalResolutionType";
            throw new java.lang.IllegalArgumentException(err);
        }
        else {
            return (LoudspeakerDirectivitySerializerRotationalResolutionType) obj;
        }
    }
}
