/*
 * Models five angular step sizes for rotational resolution as shared constants, each with an int
 * code and a lowercase underscore label. The codes are positions in declaration order, not angles:
 * FIVE_DEGREES has code 3 and TEN_DEGREES code 4. A static label table built after the constants
 * lets valueOf map text to a constant, and toString returns the same text, so a value parsed and
 * printed keeps its label.
 */
package com.tellalin.pro.audio.device.persistence.db.xml.types;

import java.util.Hashtable;

public class DirectivityMapSerializerRotationalResolutionType implements java.io.Serializable {
    public final static int ONE_DEGREE_TYPE = 0;
    public final static DirectivityMapSerializerRotationalResolutionType ONE_DEGREE = new DirectivityMapSerializerRotationalResolutionType(ONE_DEGREE_TYPE, "one_degree");
    public final static int TWO_DEGREES_TYPE = 1;
    public final static DirectivityMapSerializerRotationalResolutionType TWO_DEGREES = new DirectivityMapSerializerRotationalResolutionType(TWO_DEGREES_TYPE, "two_degrees");
    public final static int TWO_POINT_FIVE_DEGREES_TYPE = 2;
    /**
     * getType() here returns 2, not 2.5; callers needing the angle cannot take it from the code.
     */
    public final static DirectivityMapSerializerRotationalResolutionType TWO_POINT_FIVE_DEGREES = new DirectivityMapSerializerRotationalResolutionType(TWO_POINT_FIVE_DEGREES_TYPE, "two_point_five_degrees");
    public final static int FIVE_DEGREES_TYPE = 3;
    public final static DirectivityMapSerializerRotationalResolutionType FIVE_DEGREES = new DirectivityMapSerializerRotationalResolutionType(FIVE_DEGREES_TYPE, "five_degrees");
    public final static int TEN_DEGREES_TYPE = 4;
    public final static DirectivityMapSerializerRotationalResolutionType TEN_DEGREES = new DirectivityMapSerializerRotationalResolutionType(TEN_DEGREES_TYPE, "ten_degrees");

    /**
     * Default -1 never survives, since the sole constructor sets it for each constant.
     */
    private int type = -1;
    private String stringValue = null;

    private DirectivityMapSerializerRotationalResolutionType(int type, String value) {
        this.type = type;
        stringValue = value;
    }


    /**
     * Placed after all five constants so init() stores real instances rather than nulls, which
     * Hashtable.put would reject.
     */
    private static java.util.Hashtable _memberTable = init();

    /**
     * Returns the Hashtable's own element enumeration, whose order is not tied to declaration
     * order or to the codes.
     */
    public static java.util.Enumeration enumerate() {
        return (_memberTable.elements());
    }


    public int getType() {
        return type;
    }

    /**
     * Keys repeat the constructor labels exactly; a mismatch would break the round trip through
     * toString and valueOf.
     */
    private static java.util.Hashtable init() {
        Hashtable members = new Hashtable();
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
     * Labels must match exactly, so "one_degree" resolves while "One_Degree", "1" or null throws
     * IllegalArgumentException.
     */
    public static DirectivityMapSerializerRotationalResolutionType valueOf(java.lang.String string) {
        Object obj = null;
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            String err = "'" + string + "' is not a valid DirectivityMapSerializerRotationalResolutionType";
            throw new IllegalArgumentException(err);
        }
        else {
            return (DirectivityMapSerializerRotationalResolutionType) obj;
        }
    }
}
