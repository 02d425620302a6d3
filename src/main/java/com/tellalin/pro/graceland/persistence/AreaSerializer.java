/*
 * Holds an outline as a winding rule plus PathSegmentSerializer entries kept in the order they
 * were added. Segments are appended through addPathSegmentSerializer and read back by index, as a
 * fresh array, as a count or by Enumeration. The winding rule and the segment list are set
 * independently of each other.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * An outline made of path segments.
 */
public class AreaSerializer implements java.io.Serializable {

    /**
     * Null until setWindingRule is called, because there is no default rule.
     */
    private com.tellalin.pro.graceland.persistence.types.AreaSerializerWindingRuleType _windingRule;

    private java.util.ArrayList _pathSegmentSerializerList;

    public AreaSerializer() {
        super();
        // Allocated here so that reads work on an empty outline, giving a count of 0 and an empty
        // array.
        _pathSegmentSerializerList = new java.util.ArrayList();
    } //-- AreaSerializer()

    public com.tellalin.pro.graceland.persistence.types.AreaSerializerWindingRuleType getWindingRule() {
        return this._windingRule;
    } //-- com.tellalin.pro.graceland.persistence.types.AreaSerializerWindingRuleType getWindingRule()

    public void setWindingRule(com.tellalin.pro.graceland.persistence.types.AreaSerializerWindingRuleType windingRule) {
        this._windingRule = windingRule;
    } //-- void setWindingRule(com.tellalin.pro.graceland.persistence.types.AreaSerializerWindingRuleType)

    public void addPathSegmentSerializer(PathSegmentSerializer vPathSegmentSerializer) {
        _pathSegmentSerializerList.add(vPathSegmentSerializer);
    } //-- void addPathSegmentSerializer(PathSegmentSerializer)

    public java.util.Enumeration enumeratePathSegmentSerializer() {
        // Enumerates the live list, so appending segments during the walk makes the iterator throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_pathSegmentSerializerList.iterator());
    } //-- java.util.Enumeration enumeratePathSegmentSerializer()

    public PathSegmentSerializer getPathSegmentSerializer(int index) throws java.lang.IndexOutOfBoundsException {
        return (PathSegmentSerializer) _pathSegmentSerializerList.get(index);
    } //-- PathSegmentSerializer getPathSegmentSerializer(int)

    public PathSegmentSerializer[] getPathSegmentSerializer() {
        // Each call allocates a new array of exactly count elements, so replacing its slots does
        // not change the outline.
        return (PathSegmentSerializer[]) _pathSegmentSerializerList.toArray(new PathSegmentSerializer[_pathSegmentSerializerList.size()]);
    } //-- PathSegmentSerializer[] getPathSegmentSerializer()

    public int getPathSegmentSerializerCount() {
        return _pathSegmentSerializerList.size();
    } //-- int getPathSegmentSerializerCount()
}
