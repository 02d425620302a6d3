/*
 * Represents the seven days as fixed instances, each pairing an int code from 0 to 6 with a
 * lowercase name. Class initialization builds the constants first, then init indexes them by name
 * in a Hashtable that valueOf and enumerate read. Because toString returns that same name,
 * valueOf(d.toString()) returns d.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class DaySerializerDayType
        implements Serializable
{
    public final static int SUNDAY_TYPE = 0;
    public final static DaySerializerDayType SUNDAY = new DaySerializerDayType(SUNDAY_TYPE, "sunday");
    public final static int MONDAY_TYPE = 1;
    public final static DaySerializerDayType MONDAY = new DaySerializerDayType(MONDAY_TYPE, "monday");
    public final static int TUESDAY_TYPE = 2;
    public final static DaySerializerDayType TUESDAY = new DaySerializerDayType(TUESDAY_TYPE, "tuesday");
    public final static int WEDNESDAY_TYPE = 3;
    public final static DaySerializerDayType WEDNESDAY = new DaySerializerDayType(WEDNESDAY_TYPE, "wednesday");
    public final static int THURSDAY_TYPE = 4;
    public final static DaySerializerDayType THURSDAY = new DaySerializerDayType(THURSDAY_TYPE, "thursday");
    public final static int FRIDAY_TYPE = 5;
    public final static DaySerializerDayType FRIDAY = new DaySerializerDayType(FRIDAY_TYPE, "friday");
    public final static int SATURDAY_TYPE = 6;
    public final static DaySerializerDayType SATURDAY = new DaySerializerDayType(SATURDAY_TYPE, "saturday");

    /**
     * Must stay below the constants: statics initialize in textual order, and an earlier init
     * would pass nulls to Hashtable.put, which throws NullPointerException and fails class
     * loading.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private DaySerializerDayType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Yields the instances in hash order rather than Sunday to Saturday; sort on getType() when
     * order matters.
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("sunday", SUNDAY);
        members.put("monday", MONDAY);
        members.put("tuesday", TUESDAY);
        members.put("wednesday", WEDNESDAY);
        members.put("thursday", THURSDAY);
        members.put("friday", FRIDAY);
        members.put("saturday", SATURDAY);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    public static DaySerializerDayType valueOf(String value) {
        Object obj = null;
        // Hashtable.get throws on a null key, so null skips the lookup and reaches the
        // IllegalArgumentException below. Matching is case-sensitive, so "Monday" also throws.
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid DaySerializerDayType";
            throw new IllegalArgumentException(err);
        }
        return ((DaySerializerDayType) obj);
    }
}
