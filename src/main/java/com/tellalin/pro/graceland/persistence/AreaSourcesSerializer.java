/*
 * Links one area, held as an untyped Object, to an ordered list of IdRefSerializer references.
 * References are appended one at a time and read back by index, as an array, as a count or by
 * Enumeration.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * A listening area and references to the sources it plays.
 */
public class AreaSourcesSerializer implements java.io.Serializable {

    /**
     * Any object is accepted, and getArea returns null until setArea runs.
     */
    private java.lang.Object _area;

    private java.util.ArrayList _idRefSerializerList;

    public AreaSourcesSerializer() {
        super();
        // Eager allocation keeps get, count and enumerate usable before any reference is added.
        _idRefSerializerList = new java.util.ArrayList();
    } //-- AreaSourcesSerializer()

    public java.lang.Object getArea() {
        return this._area;
    } //-- java.lang.Object getArea()

    public void setArea(java.lang.Object area) {
        this._area = area;
    } //-- void setArea(java.lang.Object)

    public void addIdRefSerializer(IdRefSerializer vIdRefSerializer) {
        _idRefSerializerList.add(vIdRefSerializer);
    } //-- void addIdRefSerializer(IdRefSerializer)

    public java.util.Enumeration enumerateIdRefSerializer() {
        return new org.exolab.castor.util.IteratorEnumeration(_idRefSerializerList.iterator());
    } //-- java.util.Enumeration enumerateIdRefSerializer()

    public IdRefSerializer getIdRefSerializer(int index) throws java.lang.IndexOutOfBoundsException {
        return (IdRefSerializer) _idRefSerializerList.get(index);
    } //-- IdRefSerializer getIdRefSerializer(int)

    public IdRefSerializer[] getIdRefSerializer() {
        // Returns a new array sized to the current count; for example, 3 references give a 3-slot
        // array.
        return (IdRefSerializer[]) _idRefSerializerList.toArray(new IdRefSerializer[_idRefSerializerList.size()]);
    } //-- IdRefSerializer[] getIdRefSerializer()

    public int getIdRefSerializerCount() {
        return _idRefSerializerList.size();
    } //-- int getIdRefSerializerCount()
}
