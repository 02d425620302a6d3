package com.tellalin.pro.audio.device.persistence.db;

/**
 * The LoudspeakerSystemKey uniquely identifies a particular configuration of a Loudspeaker System
 * in the Database.
 * The Index contains an array of LoudspeakerSystemKeys, which is returned by the method
 *  <code>getLoudspeakerSystemKeys()</code> of the Index.
 */
public interface LoudspeakerSystemKey {

//********************************************************
//       Getter methods for the products
//********************************************************

// These methods return a single field from the ProductDatabase
// Naming convention: all getter methods should start with "get"
// No arguments to the getter methods
// Getter methods should return a POD data type

    /**
     * Gets the loudspeakerSystemID of the loudspeaker system
     * @return the loudspeakerSystemID of the loudspeaker system, a POD String
     */
    public String getLoudspeakerSystemID();

// ********************************************************
//       Modification methods for the fields
// ********************************************************

// These methods modify the underlying xml of the ProductDatabase.
// Naming convention: all modification methods should start with "set".
// Arguments to the modification methods should not be IndexSerializer objects.
// Modification methods should not return any object.

    /**
     * Sets the loudspeakerSystemID of the key
     */
    public void setLoudspeakerSystemID(String loudspeakerSystemID);

}
