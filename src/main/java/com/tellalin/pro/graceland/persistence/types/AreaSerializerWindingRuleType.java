/*
 * Defines two winding-rule values, even_odd with code 0 and non_zero with code 1, as shared
 * instances. valueOf looks a string up in a static table and toString returns it, which lets the
 * serializer descriptor write and read these values as XML attribute text.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class AreaSerializerWindingRuleType
        implements Serializable
{
    public final static int EVEN_ODD_TYPE = 0;
    public final static AreaSerializerWindingRuleType EVEN_ODD = new AreaSerializerWindingRuleType(EVEN_ODD_TYPE, "even_odd");
    public final static int NON_ZERO_TYPE = 1;
    public final static AreaSerializerWindingRuleType NON_ZERO = new AreaSerializerWindingRuleType(NON_ZERO_TYPE, "non_zero");

    /**
     * Follows the constants so that init sees them already built; Hashtable would refuse the nulls
     * it would find earlier.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private AreaSerializerWindingRuleType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    /**
     * Returns the code: 0 for EVEN_ODD, 1 for NON_ZERO.
     */
    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("even_odd", EVEN_ODD);
        members.put("non_zero", NON_ZERO);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * "non_zero" gives NON_ZERO; "nonzero" or null throws IllegalArgumentException.
     */
    public static AreaSerializerWindingRuleType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid AreaSerializerWindingRuleType";
            throw new IllegalArgumentException(err);
        }
        return ((AreaSerializerWindingRuleType) obj);
    }
}
