/*
 * Keeps AreaControlSerializer pairs in an ArrayList in the order they were added. Callers append
 * with addAreaControlSerializer and read entries back by index, as an array, as a count or by
 * Enumeration. validate hands the whole object to Castor's Validator.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * The list of area to control pairs.
 */
public class AreaControlMappingSerializer implements java.io.Serializable {

    private java.util.ArrayList _areaControlSerializerList;

    public AreaControlMappingSerializer() {
        super();
        // Created here, so a new mapping gives a count of zero and an empty array instead of
        // failing.
        _areaControlSerializerList = new java.util.ArrayList();
    } //-- AreaControlMappingSerializer()

    public void addAreaControlSerializer(AreaControlSerializer vAreaControlSerializer) {
        _areaControlSerializerList.add(vAreaControlSerializer);
    } //-- void addAreaControlSerializer(AreaControlSerializer)

    public java.util.Enumeration enumerateAreaControlSerializer() {
        // The Enumeration walks the live list, so adding entries mid-walk makes ArrayList's
        // iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_areaControlSerializerList.iterator());
    } //-- java.util.Enumeration enumerateAreaControlSerializer()

    public AreaControlSerializer getAreaControlSerializer(int index) throws java.lang.IndexOutOfBoundsException {
        return (AreaControlSerializer) _areaControlSerializerList.get(index);
    } //-- AreaControlSerializer getAreaControlSerializer(int)

    public AreaControlSerializer[] getAreaControlSerializer() {
        // Allocates a new array on each call.
        return (AreaControlSerializer[]) _areaControlSerializerList.toArray(new AreaControlSerializer[_areaControlSerializerList.size()]);
    } //-- AreaControlSerializer[] getAreaControlSerializer()

    public int getAreaControlSerializerCount() {
        return _areaControlSerializerList.size();
    } //-- int getAreaControlSerializerCount()

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate()
}
