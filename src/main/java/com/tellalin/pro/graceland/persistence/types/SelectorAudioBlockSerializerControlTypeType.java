/*
 * Defines eight selector control kinds, each pairing an int code from 0 to 7 with an
 * underscore-separated name, and parses names back into these shared instances. Only this class
 * can call the constructor, so the public static constants are the whole set. Static
 * initialization builds the constants first and then init() indexes them by name. valueOf and
 * enumerate work only through that index.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class SelectorAudioBlockSerializerControlTypeType
        implements Serializable
{
    public final static int NO_TYPE = 0;
    public final static SelectorAudioBlockSerializerControlTypeType NO = new SelectorAudioBlockSerializerControlTypeType(NO_TYPE, "no");
    public final static int SOURCE_SELECT_TYPE = 1;
    public final static SelectorAudioBlockSerializerControlTypeType SOURCE_SELECT = new SelectorAudioBlockSerializerControlTypeType(SOURCE_SELECT_TYPE, "source_select");
    public final static int VOLUME_TYPE = 2;
    public final static SelectorAudioBlockSerializerControlTypeType VOLUME = new SelectorAudioBlockSerializerControlTypeType(VOLUME_TYPE, "volume");
    public final static int VOLUME_SOURCE_SELECT_TYPE = 3;
    public final static SelectorAudioBlockSerializerControlTypeType VOLUME_SOURCE_SELECT = new SelectorAudioBlockSerializerControlTypeType(VOLUME_SOURCE_SELECT_TYPE, "volume_source_select");
    public final static int AUTOFORMER_VOLUME_TYPE = 4;
    public final static SelectorAudioBlockSerializerControlTypeType AUTOFORMER_VOLUME = new SelectorAudioBlockSerializerControlTypeType(AUTOFORMER_VOLUME_TYPE, "autoformer_volume");
    public final static int SENSE_MICROPHONE_TYPE = 5;
    public final static SelectorAudioBlockSerializerControlTypeType SENSE_MICROPHONE = new SelectorAudioBlockSerializerControlTypeType(SENSE_MICROPHONE_TYPE, "sense_microphone");
    public final static int MULTI_ZONE_PAGE_TYPE = 6;
    public final static SelectorAudioBlockSerializerControlTypeType MULTI_ZONE_PAGE = new SelectorAudioBlockSerializerControlTypeType(MULTI_ZONE_PAGE_TYPE, "multi_zone_page");
    public final static int AUTO_VOLUME_SOURCE_SELECT_TYPE = 7;
    public final static SelectorAudioBlockSerializerControlTypeType AUTO_VOLUME_SOURCE_SELECT = new SelectorAudioBlockSerializerControlTypeType(AUTO_VOLUME_SOURCE_SELECT_TYPE, "auto_volume_source_select");

    /**
     * This is declared after every constant because static initializers run in order. Placed
     * earlier, init() would see null constants and Hashtable.put would throw NullPointerException.
     */
    private static Hashtable _memberTable = init();

    /**
     * The -1 and null defaults never survive, because the only constructor overwrites both.
     */
    private int type = -1;
    private String stringValue = null;

    private SelectorAudioBlockSerializerControlTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Members come back in hash order, not by code, so sort by getType() if order matters.
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    /**
     * The value matches the *_TYPE constant, so it can drive a switch on those constants.
     */
    public int getType () {
        return type;
    }

    /**
     * Each key must be the same string the constant was built with. A mismatch would make valueOf
     * reject that constant's own toString() text.
     */
    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("no", NO);
        members.put("source_select", SOURCE_SELECT);
        members.put("volume", VOLUME);
        members.put("volume_source_select", VOLUME_SOURCE_SELECT);
        members.put("autoformer_volume", AUTOFORMER_VOLUME);
        members.put("sense_microphone", SENSE_MICROPHONE);
        members.put("multi_zone_page", MULTI_ZONE_PAGE);
        members.put("auto_volume_source_select", AUTO_VOLUME_SOURCE_SELECT);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * For example "volume_source_select" returns VOLUME_SOURCE_SELECT, whose getType() is 3.
     * Unknown, differently cased or null input throws IllegalArgumentException and never returns
     * null.
     */
    public static SelectorAudioBlockSerializerControlTypeType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid SelectorAudioBlockSerializerControlTypeType";
            throw new IllegalArgumentException(err);
        }
        return ((SelectorAudioBlockSerializerControlTypeType) obj);
    }
}
