/*
 * Keeps AreaSourcesSerializer entries in an ArrayList in insertion order. Entries are appended
 * with addAreaSourcesSerializer and read back by index, as an array, as a count or by Enumeration.
 * validate passes the whole object to Castor's Validator.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * The list of area to sources entries.
 */
public class AreaSourcesMappingSerializer implements java.io.Serializable {

    private java.util.ArrayList _areaSourcesSerializerList;

    public AreaSourcesMappingSerializer() {
        super();
        // Allocated up front, so an unpopulated mapping yields a count of 0 and an empty array
        // rather than failing.
        _areaSourcesSerializerList = new java.util.ArrayList();
    } //-- AreaSourcesMappingSerializer()

    public void addAreaSourcesSerializer(AreaSourcesSerializer vAreaSourcesSerializer) {
        // There is no null or duplicate check, so each call appends exactly one entry, duplicates
        // included.
        _areaSourcesSerializerList.add(vAreaSourcesSerializer);
    } //-- void addAreaSourcesSerializer(AreaSourcesSerializer)

    public java.util.Enumeration enumerateAreaSourcesSerializer() {
        return new org.exolab.castor.util.IteratorEnumeration(_areaSourcesSerializerList.iterator());
    } //-- java.util.Enumeration enumerateAreaSourcesSerializer()

    public AreaSourcesSerializer getAreaSourcesSerializer(int index) throws java.lang.IndexOutOfBoundsException {
        return (AreaSourcesSerializer) _areaSourcesSerializerList.get(index);
    } //-- AreaSourcesSerializer getAreaSourcesSerializer(int)

    public AreaSourcesSerializer[] getAreaSourcesSerializer() {
        return (AreaSourcesSerializer[]) _areaSourcesSerializerList.toArray(new AreaSourcesSerializer[_areaSourcesSerializerList.size()]);
    } //-- AreaSourcesSerializer[] getAreaSourcesSerializer()

    public int getAreaSourcesSerializerCount() {
        return _areaSourcesSerializerList.size();
    } //-- int getAreaSourcesSerializerCount()

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Any failed check surfaces as a ValidationException from this call.
        validator.validate(this);
    } //-- void validate()
}
