/*
 * Holds one path segment as a type value and an ordered list of PointSerializer entries.
 * addPointSerializer fills the list in call order, and the list is read back by index, as an
 * array, as a count or through an enumeration.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * One path segment and its points.
 */
public class PathSegmentSerializer implements java.io.Serializable {

    private com.tellalin.pro.graceland.persistence.types.PathSegmentSerializerTypeType _type;

    private java.util.ArrayList _pointSerializerList;

    public PathSegmentSerializer() {
        super();
        // Created up front so the list is never null, and a new segment reports a count of 0.
        _pointSerializerList = new java.util.ArrayList();
    } //-- PathSegmentSerializer()

    public com.tellalin.pro.graceland.persistence.types.PathSegmentSerializerTypeType getType() {
        return this._type;
    } //-- com.tellalin.pro.graceland.persistence.types.PathSegmentSerializerTypeType getType()

    public void setType(com.tellalin.pro.graceland.persistence.types.PathSegmentSerializerTypeType type) {
        this._type = type;
    } //-- void setType(com.tellalin.pro.graceland.persistence.types.PathSegmentSerializerTypeType)

    public void addPointSerializer(PointSerializer vPointSerializer) {
        _pointSerializerList.add(vPointSerializer);
    } //-- void addPointSerializer(PointSerializer)

    public java.util.Enumeration enumeratePointSerializer() {
        // Walks the live list, so adding points during the enumeration trips the ArrayList
        // fail-fast iterator check.
        return new org.exolab.castor.util.IteratorEnumeration(_pointSerializerList.iterator());
    } //-- java.util.Enumeration enumeratePointSerializer()

    public PointSerializer getPointSerializer(int index) throws java.lang.IndexOutOfBoundsException {
        // Valid indexes run from 0 to count minus 1, so with three points, index 3 throws.
        return (PointSerializer) _pointSerializerList.get(index);
    } //-- PointSerializer getPointSerializer(int)

    public PointSerializer[] getPointSerializer() {
        // Returns a new array on each call, so edits to the array leave the list alone, although
        // the point objects themselves are shared.
        return (PointSerializer[]) _pointSerializerList.toArray(new PointSerializer[_pointSerializerList.size()]);
    } //-- PointSerializer[] getPointSerializer()

    public int getPointSerializerCount() {
        return _pointSerializerList.size();
    } //-- int getPointSerializerCount()
}
