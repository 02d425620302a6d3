/*
 * Models three power choices as shared constants, each pairing an int code, 0 for SEVENTY, 1 for
 * ONEHUNDRED and 2 for NA, with a text label. A label table filled after the constants lets
 * valueOf turn text into a constant, and toString gives back the same label.
 */
package com.tellalin.pro.audio.device.persistence.db.xml.types;

public class PowerTypeSerializer implements java.io.Serializable {
    public final static int SEVENTY_TYPE = 0;
    public final static PowerTypeSerializer SEVENTY = new PowerTypeSerializer(SEVENTY_TYPE, "Seventy");
    public final static int ONEHUNDRED_TYPE = 1;
    public final static PowerTypeSerializer ONEHUNDRED = new PowerTypeSerializer(ONEHUNDRED_TYPE, "OneHundred");
    public final static int NA_TYPE = 2;
    /**
     * NA is an ordinary member with code 2 and label "NA", not a null or missing value.
     */
    public final static PowerTypeSerializer NA = new PowerTypeSerializer(NA_TYPE, "NA");


    private int type = -1;
    private java.lang.String stringValue = null;

    private PowerTypeSerializer(int type, java.lang.String value) {
        this.type = type;
        stringValue = value;
    }


    /**
     * Must follow the constants, so init() stores three instances instead of nulls that
     * Hashtable.put would reject.
     */
    private static java.util.Hashtable _memberTable = init();

    public static java.util.Enumeration enumerate() {
        return (_memberTable.elements());
    }


    public int getType() {
        return type;
    }

    private static java.util.Hashtable init() {
        java.util.Hashtable members = new java.util.Hashtable();
        members.put("Seventy", SEVENTY);
        members.put("OneHundred", ONEHUNDRED);
        members.put("NA", NA);
        return members;
    }


    public java.lang.String toString() {
        return stringValue;
    }


    /**
     * Labels are matched exactly, so "OneHundred" resolves but "onehundred", "100" or null throws
     * IllegalArgumentException.
     */
    public static PowerTypeSerializer valueOf(java.lang.String string) {
        java.lang.Object obj = null;
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            java.lang.String err = "'" + string + "' is not a valid PowerTypeSerializer";
            throw new java.lang.IllegalArgumentException(err);
        }
        else {
            return (PowerTypeSerializer) obj;
        }
    }
}
