/*
 * Pairs one listening area, stored as an untyped Object, with an ordered list of IdRefSerializer
 * entries. Entries are appended one at a time and read back by index, as an array, as a count or
 * by Enumeration.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * A listening area and references to its loudspeakers.
 */
public class AreaLoudspeakersSerializer implements java.io.Serializable {

    /**
     * Typed as Object, so any value is accepted and callers of getListeningArea must cast it; it
     * stays null until set.
     */
    private java.lang.Object _listeningArea;

    private java.util.ArrayList _idRefSerializerList;

    public AreaLoudspeakersSerializer() {
        super();
        // Built eagerly, so an instance with no references reports a count of 0 and an empty
        // array.
        _idRefSerializerList = new java.util.ArrayList();
    } //-- AreaLoudspeakersSerializer()

    public java.lang.Object getListeningArea() {
        return this._listeningArea;
    } //-- java.lang.Object getListeningArea()

    public void setListeningArea(java.lang.Object listeningArea) {
        this._listeningArea = listeningArea;
    } //-- void setListeningArea(java.lang.Object)

    public void addIdRefSerializer(IdRefSerializer vIdRefSerializer) {
        _idRefSerializerList.add(vIdRefSerializer);
    } //-- void addIdRefSerializer(IdRefSerializer)

    public java.util.Enumeration enumerateIdRefSerializer() {
        return new org.exolab.castor.util.IteratorEnumeration(_idRefSerializerList.iterator());
    } //-- java.util.Enumeration enumerateIdRefSerializer()

    /**
     * Valid indexes run from 0 to count minus 1, and any other index throws
     * IndexOutOfBoundsException.
     */
    public IdRefSerializer getIdRefSerializer(int index) throws java.lang.IndexOutOfBoundsException {
        return (IdRefSerializer) _idRefSerializerList.get(index);
    } //-- IdRefSerializer getIdRefSerializer(int)

    public IdRefSerializer[] getIdRefSerializer() {
        return (IdRefSerializer[]) _idRefSerializerList.toArray(new IdRefSerializer[_idRefSerializerList.size()]);
    } //-- IdRefSerializer[] getIdRefSerializer()

    public int getIdRefSerializerCount() {
        return _idRefSerializerList.size();
    } //-- int getIdRefSerializerCount()
}
