package com.tellalin.pro.audio.device.persistence.db;

import com.tellalin.pro.audio.device.persistence.db.xml.IndexLoudspeakerSystemSerializer;

/**
 * IndexSerializerLoudspeakerSystemKey implements the methods of the LoudspeakerSystemKey interface.
 * The IndexSerializerLoudspeakerSystemKey object contains the content of the
 * IndexLoudspeakerSystemSerializer object.
 * The LoudspeakerSystemKey uniquely identifies a particular configuration of a LoudspeakerSystem
 * in the database.
 */
public class IndexSerializerLoudspeakerSystemKey implements LoudspeakerSystemKey {

// ********************************************************
//       Data member for the IndexSerializerLoudspeakerSystemKey class
// ********************************************************
    private IndexLoudspeakerSystemSerializer indexLoudspeakerSystemSerializer;

// ********************************************************
//       Methods for the IndexSerializerLoudspeakerSystemKey class
// ********************************************************

    /**
     * Explicit Constructor for the IndexSerializerLoudspeakerSystemKey
     */
    public IndexSerializerLoudspeakerSystemKey(IndexLoudspeakerSystemSerializer indexLoudspeakerSystemSerializer) {
        // The serializer is held by reference. Getters and setters read and write it, so the key
        // and its xml entry always agree.
        this.indexLoudspeakerSystemSerializer = indexLoudspeakerSystemSerializer;
    }

//********************************************************
//       Getter methods for the products
//********************************************************

// These methods return a single field from the ProductDatabase
// Naming convention: all getter methods should start with "get"
// No arguments to the getter methods
// Getter methods should return a POD data type

    public String getLoudspeakerSystemID() {
        return indexLoudspeakerSystemSerializer.getLoudspeakerSystemID();
    }

// ********************************************************
//       Modification methods for the fields
// ********************************************************

// These methods modify the underlying xml of the ProductDatabase.
// Naming convention: all modification methods should start with "set".
// Arguments to the modification methods should not be IndexSerializer objects.
// Modification methods should not return any object.
    public void setLoudspeakerSystemID(String loudspeakerSystemID) {
        // Changing the ID changes this key's equals and hashCode. A key must not be changed while
        // it sits in a hash-based collection.
        indexLoudspeakerSystemSerializer.setLoudspeakerSystemID(loudspeakerSystemID);
    }

// ********************************************************
//		Debug methods for the IndexSerializerLoudspeakerSystemKey class
// ********************************************************
/**
     * Returns a string containing the content of the key.
     */
    public String toString() {
        return new StringBuffer()
            .append("Key: ")
            .append(this.getLoudspeakerSystemID())
            .append(" - ")
            .append(this.hashCode())
            .toString();
    }

    /**
     * Returns true if two IndexSerializerLoudspeakerSystemKeys have the same loudspeaker system ID.
     */
    public boolean equals(Object loudspeakerSystemKeyObject) {
        // The argument must be another IndexSerializerLoudspeakerSystemKey, and both IDs must be
        // non-null. Equality rests on the ID alone.
        IndexSerializerLoudspeakerSystemKey loudspeakerSystemKey = (IndexSerializerLoudspeakerSystemKey)loudspeakerSystemKeyObject;
        return  this.getLoudspeakerSystemID().equals (loudspeakerSystemKey.getLoudspeakerSystemID());
    }

    /**
     * Returns the hashcode of the IndexSerializerLoudspeakerSystemKey.
     */
    public int hashCode() {
        // Derived from the ID alone, matching equals.
        return this.getLoudspeakerSystemID().hashCode();
    }
}
