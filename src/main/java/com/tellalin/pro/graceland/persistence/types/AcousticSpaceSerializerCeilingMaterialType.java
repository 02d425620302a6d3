/*
 * Defines six fixed ceiling material values, each a shared instance pairing an int code with the
 * lowercase string used in XML. The static table maps each string to its instance, so valueOf
 * turns a parsed attribute back into that instance and toString gives the string to write.
 * SerializerClassDescriptor calls both by reflection for fields whose type lies in this package.
 */
package com.tellalin.pro.graceland.persistence.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An enumeration-like Type.
 */

public class AcousticSpaceSerializerCeilingMaterialType
        implements Serializable
{
    public final static int METAL_TYPE = 0;
    public final static AcousticSpaceSerializerCeilingMaterialType METAL = new AcousticSpaceSerializerCeilingMaterialType(METAL_TYPE, "metal");
    public final static int OPEN_TO_ROOF_TYPE = 1;
    public final static AcousticSpaceSerializerCeilingMaterialType OPEN_TO_ROOF = new AcousticSpaceSerializerCeilingMaterialType(OPEN_TO_ROOF_TYPE, "open_to_roof");
    public final static int PLASTER_TYPE = 2;
    public final static AcousticSpaceSerializerCeilingMaterialType PLASTER = new AcousticSpaceSerializerCeilingMaterialType(PLASTER_TYPE, "plaster");
    public final static int TILE_TYPE = 3;
    public final static AcousticSpaceSerializerCeilingMaterialType TILE = new AcousticSpaceSerializerCeilingMaterialType(TILE_TYPE, "tile");
    public final static int WOOD_TYPE = 4;
    public final static AcousticSpaceSerializerCeilingMaterialType WOOD = new AcousticSpaceSerializerCeilingMaterialType(WOOD_TYPE, "wood");
    public final static int OTHER_TYPE = 5;
    public final static AcousticSpaceSerializerCeilingMaterialType OTHER = new AcousticSpaceSerializerCeilingMaterialType(OTHER_TYPE, "other");

    /**
     * Must stay below the constants: static fields initialise in text order, so above them the
     * constants would still be null, which Hashtable.put rejects, and loading the class would
     * fail.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private String stringValue = null;

    private AcousticSpaceSerializerCeilingMaterialType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * The elements come in the table's hash order, not in declaration order.
     */
    public static Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType () {
        return type;
    }

    private static Hashtable init () {
        Hashtable members = new Hashtable();
        members.put("metal", METAL);
        members.put("open_to_roof", OPEN_TO_ROOF);
        members.put("plaster", PLASTER);
        members.put("tile", TILE);
        members.put("wood", WOOD);
        members.put("other", OTHER);
        return members;
    }

    public String toString() {
        return stringValue;
    }

    /**
     * Matches case-sensitively: "tile" gives TILE, while "Tile" or null throws
     * IllegalArgumentException instead of returning null.
     */
    public static AcousticSpaceSerializerCeilingMaterialType valueOf(String value) {
        Object obj = null;
        if (value != null) {
            obj = _memberTable.get(value);
        }
        if (obj == null) {
            String err =
                "\'" + value + "\' is not a valid AcousticSpaceSerializerCeilingMaterialType";
            throw new IllegalArgumentException(err);
        }
        return ((AcousticSpaceSerializerCeilingMaterialType) obj);
    }
}
