/*
 * Records a room EQ block as two identifying strings, a family EQ vendor and a model ID, plus an
 * ordered list of BiQuadSerializer entries. Biquads are appended in call order and read back by
 * index, as a new array, as a count or through an enumeration, and none can be removed or replaced
 * here.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled RoomEQAudioBlock data.
 */
public class RoomEQAudioBlockSerializer implements java.io.Serializable {

    private java.lang.String _familyEQVendor;

    /**
     * Set independently of the vendor, and no check ties the two strings together.
     */
    private java.lang.String _familyEQModelID;

    private java.util.ArrayList _biQuadSerializerList;

    public RoomEQAudioBlockSerializer() {
        super();
        // Created eagerly so the biquad list is never null, and a fresh block reports zero
        // biquads.
        _biQuadSerializerList = new java.util.ArrayList();
    } //-- RoomEQAudioBlockSerializer()

    public java.lang.String getFamilyEQVendor() {
        return this._familyEQVendor;
    } //-- java.lang.String getFamilyEQVendor()

    public void setFamilyEQVendor(java.lang.String familyEQVendor) {
        this._familyEQVendor = familyEQVendor;
    } //-- void setFamilyEQVendor(java.lang.String)

    public java.lang.String getFamilyEQModelID() {
        return this._familyEQModelID;
    } //-- java.lang.String getFamilyEQModelID()

    public void setFamilyEQModelID(java.lang.String familyEQModelID) {
        this._familyEQModelID = familyEQModelID;
    } //-- void setFamilyEQModelID(java.lang.String)

    public void addBiQuadSerializer(BiQuadSerializer vBiQuadSerializer) {
        _biQuadSerializerList.add(vBiQuadSerializer);
    } //-- void addBiQuadSerializer(BiQuadSerializer)

    public java.util.Enumeration enumerateBiQuadSerializer() {
        return new org.exolab.castor.util.IteratorEnumeration(_biQuadSerializerList.iterator());
    } //-- java.util.Enumeration enumerateBiQuadSerializer()

    public BiQuadSerializer getBiQuadSerializer(int index) throws java.lang.IndexOutOfBoundsException {
        return (BiQuadSerializer) _biQuadSerializerList.get(index);
    } //-- BiQuadSerializer getBiQuadSerializer(int)

    public BiQuadSerializer[] getBiQuadSerializer() {
        // Returns a new array each time, so reordering it does not change the stored biquad order.
        return (BiQuadSerializer[]) _biQuadSerializerList.toArray(new BiQuadSerializer[_biQuadSerializerList.size()]);
    } //-- BiQuadSerializer[] getBiQuadSerializer()

    public int getBiQuadSerializerCount() {
        return _biQuadSerializerList.size();
    } //-- int getBiQuadSerializerCount()
}
