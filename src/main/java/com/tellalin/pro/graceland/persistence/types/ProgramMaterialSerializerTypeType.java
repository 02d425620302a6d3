/*
 * Defines a fixed set of eight program-material values, each pairing an int code from 0 to 7 with
 * a lowercase name, and turns those names back into values when parsing. The private constructor
 * means new instances cannot be made outside this class, so code works with the public static
 * constants. Static fields initialize top to bottom: the eight constants are built first, then
 * init() fills the name table from them. valueOf and enumerate both read that table.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class ProgramMaterialSerializerTypeType
        implements Serializable
{
    public final static int BIG_BAND_TYPE = 0;
    public final static ProgramMaterialSerializerTypeType BIG_BAND = new ProgramMaterialSerializerTypeType(BIG_BAND_TYPE, "big_band");
    public final static int ORCHESTRAL_TYPE = 1;
    public final static ProgramMaterialSerializerTypeType ORCHESTRAL = new ProgramMaterialSerializerTypeType(ORCHESTRAL_TYPE, "orchestral");
    public final static int BLUES_TYPE = 2;
    public final static ProgramMaterialSerializerTypeType BLUES = new ProgramMaterialSerializerTypeType(BLUES_TYPE, "blues");
    public final static int JAZZ_TYPE = 3;
    public final static ProgramMaterialSerializerTypeType JAZZ = new ProgramMaterialSerializerTypeType(JAZZ_TYPE, "jazz");
    public final static int ROCK_TYPE = 4;
    public final static ProgramMaterialSerializerTypeType ROCK = new ProgramMaterialSerializerTypeType(ROCK_TYPE, "rock");
    public final static int CHANT_TYPE = 5;
    public final static ProgramMaterialSerializerTypeType CHANT = new ProgramMaterialSerializerTypeType(CHANT_TYPE, "chant");
    public final static int VOCAL_TYPE = 6;
    public final static ProgramMaterialSerializerTypeType VOCAL = new ProgramMaterialSerializerTypeType(VOCAL_TYPE, "vocal");
    public final static int ACOUSTIC_TYPE = 7;
    public final static ProgramMaterialSerializerTypeType ACOUSTIC = new ProgramMaterialSerializerTypeType(ACOUSTIC_TYPE, "acoustic");

    /**
     * This must stay below the constants. Static fields initialize in textual order, so moving it
     * higher would make init() put null values, and Hashtable rejects a null value with
     * NullPointerException.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private ProgramMaterialSerializerTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * The enumeration follows the hash table's internal layout, not the int codes, so callers
     * needing the order 0..7 must sort by getType().
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("big_band", BIG_BAND);
        members.put("orchestral", ORCHESTRAL);
        members.put("blues", BLUES);
        members.put("jazz", JAZZ);
        members.put("rock", ROCK);
        members.put("chant", CHANT);
        members.put("vocal", VOCAL);
        members.put("acoustic", ACOUSTIC);
        return members;
    }

    /**
     * Returns the same string used as the table key, so valueOf(x.toString()) gives back x.
     */
    public String toString() {
        return stringValue;
    }

    /**
     * The lookup is exact and case-sensitive. For example "rock" returns ROCK, while "Rock", "" or
     * null throw IllegalArgumentException; the message quotes the input, and a null input shows as
     * 'null'.
     */
    public static ProgramMaterialSerializerTypeType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid ProgramMaterialSerializerTypeType";
            throw new IllegalArgumentException(err);
        }
        return ((ProgramMaterialSerializerTypeType) obj);
    }
}
