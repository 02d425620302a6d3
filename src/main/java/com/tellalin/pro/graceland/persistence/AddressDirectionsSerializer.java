/*
 * Keeps the direction lines of an address in one ArrayList, in the order they were added. addLine
 * appends a line, getLine(int) reads one, getLine() copies all of them into a new String array,
 * and enumerateLine walks the list through Castor's IteratorEnumeration.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * The direction lines of an address.
 */
public class AddressDirectionsSerializer implements java.io.Serializable {

    private java.util.ArrayList _lineList;

    public AddressDirectionsSerializer() {
        super();
        // Created here so that addLine and the readers never meet a null list.
        _lineList = new java.util.ArrayList();
    } //-- AddressDirectionsSerializer()

    public void addLine(java.lang.String vLine) {
        _lineList.add(vLine);
    } //-- void addLine(java.lang.String)

    public java.util.Enumeration enumerateLine() {
        return new org.exolab.castor.util.IteratorEnumeration(_lineList.iterator());
    } //-- java.util.Enumeration enumerateLine()

    public java.lang.String getLine(int index) throws java.lang.IndexOutOfBoundsException {
        // An index outside 0 to getLineCount() - 1 throws IndexOutOfBoundsException.
        return (java.lang.String) _lineList.get(index);
    } //-- java.lang.String getLine(int)

    public java.lang.String[] getLine() {
        return (java.lang.String[]) _lineList.toArray(new java.lang.String[_lineList.size()]);
    } //-- java.lang.String[] getLine()

    public int getLineCount() {
        return _lineList.size();
    } //-- int getLineCount()
}
