/*
 * Models a closed set of six device categories as shared constants, each pairing an int code with
 * a text label; the private constructor means no other instances can be made here. After the
 * constants are built, a static table keyed by label is filled once, and nothing in this class
 * changes it afterwards. valueOf uses that table to turn text back into the matching constant,
 * while toString gives the label out again, so the two round-trip.
 */
package com.tellalin.pro.audio.device.persistence.db.xml.types;

public class CategoryTypeSerializer implements java.io.Serializable {
    public final static int LOUDSPEAKER_TYPE = 0;
    public final static CategoryTypeSerializer LOUDSPEAKER = new CategoryTypeSerializer(LOUDSPEAKER_TYPE, "Loudspeaker");
    public final static int ELECTRONICS_TYPE = 1;
    public final static CategoryTypeSerializer ELECTRONICS = new CategoryTypeSerializer(ELECTRONICS_TYPE, "Electronics");
    public final static int SOURCE_TYPE = 2;
    public final static CategoryTypeSerializer SOURCE = new CategoryTypeSerializer(SOURCE_TYPE, "Source");
    public final static int CONTROL_TYPE = 3;
    public final static CategoryTypeSerializer CONTROL = new CategoryTypeSerializer(CONTROL_TYPE, "Control");
    public final static int ACCESSORY_TYPE = 4;
    public final static CategoryTypeSerializer ACCESSORY = new CategoryTypeSerializer(ACCESSORY_TYPE, "Accessory");
    public final static int FAMILYEQ_TYPE = 5;
    public final static CategoryTypeSerializer FAMILYEQ = new CategoryTypeSerializer(FAMILYEQ_TYPE, "Familyeq");

    /**
     * Starts at -1 but the constructor always overwrites it, so each constant holds its declared
     * code from 0 (LOUDSPEAKER) to 5 (FAMILYEQ).
     */
    private int type = -1;
    private java.lang.String stringValue = null;

    private CategoryTypeSerializer(int type, java.lang.String value) {
        this.type = type;
        stringValue = value;
    }


    /**
     * Must stay below the constants: static fields initialize in source order, so moving it above
     * would make init() pass null values to Hashtable.put, which throws NullPointerException and
     * fails class loading.
     */
    private static java.util.Hashtable _memberTable = init();

    /**
     * Yields the six constants in Hashtable order, which need not match declaration or code order.
     */
    public static java.util.Enumeration enumerate() {
        return (_memberTable.elements());
    }


    public int getType() {
        return type;
    }

    private static java.util.Hashtable init() {
        java.util.Hashtable members = new java.util.Hashtable();
        members.put("Loudspeaker", LOUDSPEAKER);
        members.put("Electronics", ELECTRONICS);
        members.put("Source", SOURCE);
        members.put("Control", CONTROL);
        members.put("Accessory", ACCESSORY);
        members.put("Familyeq", FAMILYEQ);
        return members;
    }


    public java.lang.String toString() {
        return stringValue;
    }


    /**
     * Lookup is exact and case-sensitive: "Source" returns SOURCE, but "source", "" or null
     * throws, null giving the message "'null' is not a valid CategoryTypeSerializer".
     */
    public static CategoryTypeSerializer valueOf(java.lang.String string) {
        java.lang.Object obj = null;
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            java.lang.String err = "'" + string + "' is not a valid CategoryTypeSerializer";
            throw new java.lang.IllegalArgumentException(err);
        }
        else {
            return (CategoryTypeSerializer) obj;
        }
    }
}
