/*
 * Holds three coverage settings, PREMIUM, STANDARD and MINIMUM with codes 0, 1 and 2, and maps
 * each lowercase name to its instance. init runs after the constants, so the Hashtable it builds
 * holds real objects. valueOf reads that table and toString returns the key, so the name
 * round-trips.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class ListeningAreaSerializerCoverageSettingType
        implements Serializable
{
    public final static int PREMIUM_TYPE = 0;
    public final static ListeningAreaSerializerCoverageSettingType PREMIUM = new ListeningAreaSerializerCoverageSettingType(PREMIUM_TYPE, "premium");
    public final static int STANDARD_TYPE = 1;
    public final static ListeningAreaSerializerCoverageSettingType STANDARD = new ListeningAreaSerializerCoverageSettingType(STANDARD_TYPE, "standard");
    public final static int MINIMUM_TYPE = 2;
    public final static ListeningAreaSerializerCoverageSettingType MINIMUM = new ListeningAreaSerializerCoverageSettingType(MINIMUM_TYPE, "minimum");

    /**
     * Declaration order matters: above the constants, init would pass nulls and Hashtable.put
     * would throw NullPointerException.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private ListeningAreaSerializerCoverageSettingType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Returns the three instances in hash order, not by code.
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("premium", PREMIUM);
        members.put("standard", STANDARD);
        members.put("minimum", MINIMUM);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * For example "standard" returns STANDARD with code 1; "Standard", null or an unknown name
     * raise IllegalArgumentException.
     */
    public static ListeningAreaSerializerCoverageSettingType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid ListeningAreaSerializerCoverageSettingType";
            throw new IllegalArgumentException(err);
        }
        return ((ListeningAreaSerializerCoverageSettingType) obj);
    }
}
