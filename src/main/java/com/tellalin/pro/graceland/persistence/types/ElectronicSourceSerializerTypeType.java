/*
 * Lists twenty audio source kinds as fixed instances, each with an int code from 0 to 19 and a
 * lowercase name, and turns names back into instances. The constants are created first in class
 * initialization. init then keys them by name in a Hashtable shared by valueOf for parsing and
 * enumerate for listing. toString gives back the key, so an instance survives a write-and-parse
 * cycle by name.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class ElectronicSourceSerializerTypeType
        implements Serializable
{
    /**
     * NO takes code 0 and the remaining kinds follow in declaration order up to PC at 19. The
     * codes are compile-time constants, usable as switch case labels on getType().
     */
    public final static int NO_TYPE = 0;
    public final static ElectronicSourceSerializerTypeType NO = new ElectronicSourceSerializerTypeType(NO_TYPE, "no");
    public final static int HANDHELD_MIC_TYPE = 1;
    public final static ElectronicSourceSerializerTypeType HANDHELD_MIC = new ElectronicSourceSerializerTypeType(HANDHELD_MIC_TYPE, "handheld_mic");
    public final static int WIRELESS_MIC_TYPE = 2;
    public final static ElectronicSourceSerializerTypeType WIRELESS_MIC = new ElectronicSourceSerializerTypeType(WIRELESS_MIC_TYPE, "wireless_mic");
    public final static int LAVALIER_MIC_TYPE = 3;
    public final static ElectronicSourceSerializerTypeType LAVALIER_MIC = new ElectronicSourceSerializerTypeType(LAVALIER_MIC_TYPE, "lavalier_mic");
    public final static int WIRELESS_LAVALIER_MIC_TYPE = 4;
    public final static ElectronicSourceSerializerTypeType WIRELESS_LAVALIER_MIC = new ElectronicSourceSerializerTypeType(WIRELESS_LAVALIER_MIC_TYPE, "wireless_lavalier_mic");
    public final static int HEADSET_MIC_TYPE = 5;
    public final static ElectronicSourceSerializerTypeType HEADSET_MIC = new ElectronicSourceSerializerTypeType(HEADSET_MIC_TYPE, "headset_mic");
    public final static int PAGE_MIC_TYPE = 6;
    public final static ElectronicSourceSerializerTypeType PAGE_MIC = new ElectronicSourceSerializerTypeType(PAGE_MIC_TYPE, "page_mic");
    public final static int PAGE_PHONE_TYPE = 7;
    public final static ElectronicSourceSerializerTypeType PAGE_PHONE = new ElectronicSourceSerializerTypeType(PAGE_PHONE_TYPE, "page_phone");
    public final static int PAGE_RECORDED_TYPE = 8;
    public final static ElectronicSourceSerializerTypeType PAGE_RECORDED = new ElectronicSourceSerializerTypeType(PAGE_RECORDED_TYPE, "page_recorded");
    public final static int JUKEBOX_TYPE = 9;
    public final static ElectronicSourceSerializerTypeType JUKEBOX = new ElectronicSourceSerializerTypeType(JUKEBOX_TYPE, "jukebox");
    public final static int MUSIC_PROVIDER_TYPE = 10;
    public final static ElectronicSourceSerializerTypeType MUSIC_PROVIDER = new ElectronicSourceSerializerTypeType(MUSIC_PROVIDER_TYPE, "music_provider");
    public final static int CD_TYPE = 11;
    public final static ElectronicSourceSerializerTypeType CD = new ElectronicSourceSerializerTypeType(CD_TYPE, "cd");
    public final static int TUNER_TYPE = 12;
    public final static ElectronicSourceSerializerTypeType TUNER = new ElectronicSourceSerializerTypeType(TUNER_TYPE, "tuner");
    public final static int CASSETTE_TYPE = 13;
    public final static ElectronicSourceSerializerTypeType CASSETTE = new ElectronicSourceSerializerTypeType(CASSETTE_TYPE, "cassette");
    public final static int MP3_TYPE = 14;
    public final static ElectronicSourceSerializerTypeType MP3 = new ElectronicSourceSerializerTypeType(MP3_TYPE, "mp3");
    public final static int VCR_TYPE = 15;
    public final static ElectronicSourceSerializerTypeType VCR = new ElectronicSourceSerializerTypeType(VCR_TYPE, "vcr");
    public final static int DVD_TYPE = 16;
    public final static ElectronicSourceSerializerTypeType DVD = new ElectronicSourceSerializerTypeType(DVD_TYPE, "dvd");
    public final static int CATV_TYPE = 17;
    public final static ElectronicSourceSerializerTypeType CATV = new ElectronicSourceSerializerTypeType(CATV_TYPE, "catv");
    public final static int SATV_TYPE = 18;
    public final static ElectronicSourceSerializerTypeType SATV = new ElectronicSourceSerializerTypeType(SATV_TYPE, "satv");
    public final static int PC_TYPE = 19;
    public final static ElectronicSourceSerializerTypeType PC = new ElectronicSourceSerializerTypeType(PC_TYPE, "pc");

    /**
     * Placed after the twenty constants because static fields initialize in textual order. Moved
     * above them, init would put null values, and Hashtable.put throws NullPointerException on
     * those, aborting class initialization.
     */
    private static Hashtable _memberTable = init();

    /**
     * Per-instance code and name, assigned once by the private constructor; no method here changes
     * them afterwards.
     */
    private int type = -1;
    private String stringValue = null;

    private ElectronicSourceSerializerTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * The enumeration walks the shared table directly, in hash order rather than by code, so "no"
     * is not guaranteed to come first.
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    /**
     * Each put pairs a key with the constant built from the identical string. A new member must be
     * added both as a constant and here, or valueOf will reject its name.
     */
    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("no", NO);
        members.put("handheld_mic", HANDHELD_MIC);
        members.put("wireless_mic", WIRELESS_MIC);
        members.put("lavalier_mic", LAVALIER_MIC);
        members.put("wireless_lavalier_mic", WIRELESS_LAVALIER_MIC);
        members.put("headset_mic", HEADSET_MIC);
        members.put("page_mic", PAGE_MIC);
        members.put("page_phone", PAGE_PHONE);
        members.put("page_recorded", PAGE_RECORDED);
        members.put("jukebox", JUKEBOX);
        members.put("music_provider", MUSIC_PROVIDER);
        members.put("cd", CD);
        members.put("tuner", TUNER);
        members.put("cassette", CASSETTE);
        members.put("mp3", MP3);
        members.put("vcr", VCR);
        members.put("dvd", DVD);
        members.put("catv", CATV);
        members.put("satv", SATV);
        members.put("pc", PC);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * Parses a name by exact, case-sensitive lookup: "cd" returns CD with code 11, whereas "CD", "
     * cd" or "compact_disc" throw IllegalArgumentException with the input quoted in the message.
     */
    public static ElectronicSourceSerializerTypeType valueOf(String value) {
        Object obj = null;
        // The guard avoids the NullPointerException that Hashtable.get raises for a null key,
        // turning null input into the same IllegalArgumentException as an unknown name.
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid ElectronicSourceSerializerTypeType";
            throw new IllegalArgumentException(err);
        }
        return ((ElectronicSourceSerializerTypeType) obj);
    }
}
