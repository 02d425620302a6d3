/*
 * Defines thirteen control kinds as fixed instances with int codes 0 to 12 and snake_case names,
 * and converts between a name and its instance. The constants are built during class
 * initialization, and init then copies them into a name-keyed Hashtable. valueOf reads that table
 * to parse a name, and toString writes the same name back out, so the two round-trip.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class ElectronicControlSerializerTypeType
        implements Serializable
{
    /**
     * Codes run contiguously from 0 in declaration order and are compile-time constants, so a
     * switch on getType() can use cases like VOLUME_TYPE. A new member needs the next free code
     * and a matching key in init.
     */
    public final static int NO_TYPE = 0;
    public final static ElectronicControlSerializerTypeType NO = new ElectronicControlSerializerTypeType(NO_TYPE, "no");
    public final static int SOURCE_SELECT_TYPE = 1;
    public final static ElectronicControlSerializerTypeType SOURCE_SELECT = new ElectronicControlSerializerTypeType(SOURCE_SELECT_TYPE, "source_select");
    public final static int SOURCE_SELECT_3_TYPE = 2;
    public final static ElectronicControlSerializerTypeType SOURCE_SELECT_3 = new ElectronicControlSerializerTypeType(SOURCE_SELECT_3_TYPE, "source_select_3");
    public final static int SOURCE_SELECT_4_TYPE = 3;
    public final static ElectronicControlSerializerTypeType SOURCE_SELECT_4 = new ElectronicControlSerializerTypeType(SOURCE_SELECT_4_TYPE, "source_select_4");
    public final static int VOLUME_TYPE = 4;
    public final static ElectronicControlSerializerTypeType VOLUME = new ElectronicControlSerializerTypeType(VOLUME_TYPE, "volume");
    public final static int VOLUME_SOURCE_SELECT_TYPE = 5;
    public final static ElectronicControlSerializerTypeType VOLUME_SOURCE_SELECT = new ElectronicControlSerializerTypeType(VOLUME_SOURCE_SELECT_TYPE, "volume_source_select");
    public final static int VOLUME_SOURCE_3_TYPE = 6;
    public final static ElectronicControlSerializerTypeType VOLUME_SOURCE_3 = new ElectronicControlSerializerTypeType(VOLUME_SOURCE_3_TYPE, "volume_source_3");
    public final static int VOLUME_SOURCE_4_TYPE = 7;
    public final static ElectronicControlSerializerTypeType VOLUME_SOURCE_4 = new ElectronicControlSerializerTypeType(VOLUME_SOURCE_4_TYPE, "volume_source_4");
    public final static int VOLUME_SOURCE_SELECT_NORTH_AMERICA_TYPE = 8;
    public final static ElectronicControlSerializerTypeType VOLUME_SOURCE_SELECT_NORTH_AMERICA = new ElectronicControlSerializerTypeType(VOLUME_SOURCE_SELECT_NORTH_AMERICA_TYPE, "volume_source_select_north_america");
    public final static int VOLUME_SOURCE_SELECT_JAPAN_TYPE = 9;
    public final static ElectronicControlSerializerTypeType VOLUME_SOURCE_SELECT_JAPAN = new ElectronicControlSerializerTypeType(VOLUME_SOURCE_SELECT_JAPAN_TYPE, "volume_source_select_japan");
    public final static int VOLUME_SOURCE_SELECT_EUROPE_TYPE = 10;
    public final static ElectronicControlSerializerTypeType VOLUME_SOURCE_SELECT_EUROPE = new ElectronicControlSerializerTypeType(VOLUME_SOURCE_SELECT_EUROPE_TYPE, "volume_source_select_europe");
    public final static int AUTOFORMER_VOLUME_TYPE = 11;
    public final static ElectronicControlSerializerTypeType AUTOFORMER_VOLUME = new ElectronicControlSerializerTypeType(AUTOFORMER_VOLUME_TYPE, "autoformer_volume");
    public final static int SENSE_MICROPHONE_TYPE = 12;
    public final static ElectronicControlSerializerTypeType SENSE_MICROPHONE = new ElectronicControlSerializerTypeType(SENSE_MICROPHONE_TYPE, "sense_microphone");

    /**
     * Declared after all constants on purpose: static initializers run top to bottom, and running
     * init earlier would hand null values to Hashtable.put, which rejects them with
     * NullPointerException.
     */
    private static Hashtable _memberTable = init();

    /**
     * The -1 and null defaults are overwritten by the constructor for each listed constant.
     */
    private int type = -1;
    private String stringValue = null;

    private ElectronicControlSerializerTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Returns all thirteen instances in Hashtable bucket order, which does not follow the codes;
     * callers needing 0 to 12 should sort on getType().
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    /**
     * Each key is the exact string given to that constant's constructor; if the two ever differed,
     * valueOf(x.toString()) would fail to find x.
     */
    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("no", NO);
        members.put("source_select", SOURCE_SELECT);
        members.put("source_select_3", SOURCE_SELECT_3);
        members.put("source_select_4", SOURCE_SELECT_4);
        members.put("volume", VOLUME);
        members.put("volume_source_select", VOLUME_SOURCE_SELECT);
        members.put("volume_source_3", VOLUME_SOURCE_3);
        members.put("volume_source_4", VOLUME_SOURCE_4);
        members.put("volume_source_select_north_america", VOLUME_SOURCE_SELECT_NORTH_AMERICA);
        members.put("volume_source_select_japan", VOLUME_SOURCE_SELECT_JAPAN);
        members.put("volume_source_select_europe", VOLUME_SOURCE_SELECT_EUROPE);
        members.put("autoformer_volume", AUTOFORMER_VOLUME);
        members.put("sense_microphone", SENSE_MICROPHONE);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * Resolves a name by exact, case-sensitive lookup. For example "volume_source_3" gives
     * VOLUME_SOURCE_3 with code 6, while "VOLUME" or an unknown name throws
     * IllegalArgumentException quoting the input.
     */
    public static ElectronicControlSerializerTypeType valueOf(String value) {
        Object obj = null;
        // Skipped for null because Hashtable.get(null) throws NullPointerException; null then
        // falls through to the same IllegalArgumentException, whose message reads 'null'.
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid ElectronicControlSerializerTypeType";
            throw new IllegalArgumentException(err);
        }
        return ((ElectronicControlSerializerTypeType) obj);
    }
}
