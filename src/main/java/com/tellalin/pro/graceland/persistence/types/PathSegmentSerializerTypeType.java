/*
 * Names five path segment kinds, MOVETO, LINETO, QUADTO, CUBICTO and CLOSE with codes 0 to 4, as
 * fixed instances, and converts each to and from its lowercase name. The constants are constructed
 * first. init then keys them by name in a Hashtable that valueOf reads for parsing and enumerate
 * exposes for listing.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class PathSegmentSerializerTypeType
        implements Serializable
{
    /**
     * Codes are compile-time constants, so a switch on getType() can branch on MOVETO_TYPE through
     * CLOSE_TYPE.
     */
    public final static int MOVETO_TYPE = 0;
    public final static PathSegmentSerializerTypeType MOVETO = new PathSegmentSerializerTypeType(MOVETO_TYPE, "moveto");
    public final static int LINETO_TYPE = 1;
    public final static PathSegmentSerializerTypeType LINETO = new PathSegmentSerializerTypeType(LINETO_TYPE, "lineto");
    public final static int QUADTO_TYPE = 2;
    public final static PathSegmentSerializerTypeType QUADTO = new PathSegmentSerializerTypeType(QUADTO_TYPE, "quadto");
    public final static int CUBICTO_TYPE = 3;
    public final static PathSegmentSerializerTypeType CUBICTO = new PathSegmentSerializerTypeType(CUBICTO_TYPE, "cubicto");
    public final static int CLOSE_TYPE = 4;
    public final static PathSegmentSerializerTypeType CLOSE = new PathSegmentSerializerTypeType(CLOSE_TYPE, "close");

    /**
     * Static fields initialize in textual order; placed above the constants, init would hand null
     * values to Hashtable.put, which throws.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private PathSegmentSerializerTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Hash order, not segment code order.
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("moveto", MOVETO);
        members.put("lineto", LINETO);
        members.put("quadto", QUADTO);
        members.put("cubicto", CUBICTO);
        members.put("close", CLOSE);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    public static PathSegmentSerializerTypeType valueOf(String value) {
        Object obj = null;
        // Hashtable.get throws on a null key, so null goes straight to the
        // IllegalArgumentException; "cubicto" gives code 3.
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid PathSegmentSerializerTypeType";
            throw new IllegalArgumentException(err);
        }
        return ((PathSegmentSerializerTypeType) obj);
    }
}
