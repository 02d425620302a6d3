/*
 * Models five color choices as shared constants, each pairing an int code with a text label; the
 * constructor is private, so these are the only instances. A static label table, filled once after
 * the constants exist, backs valueOf for parsing and enumerate for listing, while toString writes
 * the label back.
 */
package com.tellalin.pro.audio.device.persistence.db.xml.types;

public class ColorTypeSerializer implements java.io.Serializable {
    public final static int WHITE_TYPE = 0;
    public final static ColorTypeSerializer WHITE = new ColorTypeSerializer(WHITE_TYPE, "White");
    public final static int BLACK_TYPE = 1;
    public final static ColorTypeSerializer BLACK = new ColorTypeSerializer(BLACK_TYPE, "Black");
    public final static int GREY_TYPE = 2;
    public final static ColorTypeSerializer GREY = new ColorTypeSerializer(GREY_TYPE, "Grey");
    public final static int GREEN_TYPE = 3;
    public final static ColorTypeSerializer GREEN = new ColorTypeSerializer(GREEN_TYPE, "Green");
    public final static int CUSTOM_TYPE = 4;
    /**
     * CUSTOM is an ordinary member with code 4 and carries no extra data of its own.
     */
    public final static ColorTypeSerializer CUSTOM = new ColorTypeSerializer(CUSTOM_TYPE, "Custom");

    private int type = -1;
    private java.lang.String stringValue = null;

    private ColorTypeSerializer(int type, java.lang.String value) {
        this.type = type;
        stringValue = value;
    }


    /**
     * Declared after the constants on purpose; earlier placement would hand nulls to Hashtable.put
     * during class initialization.
     */
    private static java.util.Hashtable _memberTable = init();

    public static java.util.Enumeration enumerate() {
        return (_memberTable.elements());
    }


    public int getType() {
        return type;
    }

    /**
     * Each key must equal the label given to the same constant's constructor, or
     * valueOf(c.toString()) would no longer return c.
     */
    private static java.util.Hashtable init() {
        java.util.Hashtable members = new java.util.Hashtable();
        members.put("White", WHITE);
        members.put("Black", BLACK);
        members.put("Grey", GREY);
        members.put("Green", GREEN);
        members.put("Custom", CUSTOM);
        return members;
    }


    public java.lang.String toString() {
        return stringValue;
    }


    /**
     * A null argument skips the lookup and lands in the throw, as does any unknown or differently
     * cased label such as "grey".
     */
    public static ColorTypeSerializer valueOf(java.lang.String string) {
        java.lang.Object obj = null;
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            java.lang.String err = "'" + string + "' is not a valid ColorTypeSerializer";
            throw new java.lang.IllegalArgumentException(err);
        }
        else {
            return (ColorTypeSerializer) obj;
        }
    }
}
