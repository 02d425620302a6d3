/*
 * Models five angular step sizes for slice resolution as shared constants, each pairing an int
 * code with an underscore label. It has the same labels and codes as the rotational type beside it
 * but is a separate class, so a value of one cannot be passed where the other is expected. A
 * static table filled after the constants maps labels back to instances for valueOf.
 */
package com.tellalin.pro.audio.device.persistence.db.xml.types;

import java.util.Hashtable;

public class DirectivityMapSerializerSliceResolutionType implements java.io.Serializable {
    public final static int ONE_DEGREE_TYPE = 0;
    public final static DirectivityMapSerializerSliceResolutionType ONE_DEGREE = new DirectivityMapSerializerSliceResolutionType(ONE_DEGREE_TYPE, "one_degree");
    public final static int TWO_DEGREES_TYPE = 1;
    public final static DirectivityMapSerializerSliceResolutionType TWO_DEGREES = new DirectivityMapSerializerSliceResolutionType(TWO_DEGREES_TYPE, "two_degrees");
    public final static int TWO_POINT_FIVE_DEGREES_TYPE = 2;
    /**
     * Its code is 2, its position in the list, and carries no angle.
     */
    public final static DirectivityMapSerializerSliceResolutionType TWO_POINT_FIVE_DEGREES = new DirectivityMapSerializerSliceResolutionType(TWO_POINT_FIVE_DEGREES_TYPE, "two_point_five_degrees");
    public final static int FIVE_DEGREES_TYPE = 3;
    public final static DirectivityMapSerializerSliceResolutionType FIVE_DEGREES = new DirectivityMapSerializerSliceResolutionType(FIVE_DEGREES_TYPE, "five_degrees");
    public final static int TEN_DEGREES_TYPE = 4;
    public final static DirectivityMapSerializerSliceResolutionType TEN_DEGREES = new DirectivityMapSerializerSliceResolutionType(TEN_DEGREES_TYPE, "ten_degrees");

    /**
     * The constructor always overwrites this -1 start value with a code from 0 to 4.
     */
    private int type = -1;
    private String stringValue = null;

    private DirectivityMapSerializerSliceResolutionType(int type, String value) {
        this.type = type;
        stringValue = value;
    }


    /**
     * Order matters: the constants above are already built when init() runs, so the table receives
     * instances and not nulls.
     */
    private static java.util.Hashtable _memberTable = init();

    /**
     * Enumeration order follows the Hashtable, so do not rely on it to list resolutions finest
     * first.
     */
    public static java.util.Enumeration enumerate() {
        return (_memberTable.elements());
    }


    public int getType() {
        return type;
    }

    /**
     * Every key equals the label passed to the same constant's constructor, which is what keeps
     * valueOf(x.toString()) returning x.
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
     * Null skips the table lookup and unknown text finds nothing; both end in the throw, e.g.
     * "ten_degree" without the s fails.
     */
    public static DirectivityMapSerializerSliceResolutionType valueOf(java.lang.String string) {
        Object obj = null;
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            String err = "'" + string + "' is not a valid DirectivityMapSerializerSliceResolutionType";
            throw new IllegalArgumentException(err);
        }
        else {
            return (DirectivityMapSerializerSliceResolutionType) obj;
        }
    }
}
