/*
 * Holds an ordered, growable list of ProcessorChainGroupSerializer entries and binds it to XML
 * through Castor. Every add, insert, replace, remove and read method works on the single ArrayList
 * field. List order is therefore the order in which marshal writes the entries and the order that
 * unmarshal restores. validate runs a fresh Castor Validator over the object, and isValid reduces
 * that result to a boolean.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.util.ArrayList;

public class AmplifierDirectorSerializer implements java.io.Serializable {
    /**
     * Starts empty and is reused rather than replaced; it accepts duplicates and null entries.
     */
    private java.util.ArrayList< ProcessorChainGroupSerializer > _processorChainGroupSerializerList = new ArrayList<>();

    public void addProcessorChainGroupSerializer(final ProcessorChainGroupSerializer vProcessorChainGroupSerializer)
        throws java.lang.IndexOutOfBoundsException {
        _processorChainGroupSerializerList.add(vProcessorChainGroupSerializer);
    }

    /**
     * Inserts before the entry at index and shifts later ones up; ArrayList rejects an index
     * outside 0..size.
     */
    public void addProcessorChainGroupSerializer(final int index, final ProcessorChainGroupSerializer vProcessorChainGroupSerializer)
        throws java.lang.IndexOutOfBoundsException {
        _processorChainGroupSerializerList.add(index, vProcessorChainGroupSerializer);
    }

    public void clearProcessorChainGroupSerializer() {
        _processorChainGroupSerializerList.clear();
    }

    /**
     * Wraps a live iterator, so changing the list while enumerating makes the iterator throw
     * ConcurrentModificationException.
     */
    public java.util.Enumeration< ProcessorChainGroupSerializer > enumerateProcessorChainGroupSerializer() {
        return new org.exolab.castor.util.IteratorEnumeration( _processorChainGroupSerializerList.iterator());
    }

    /**
     * Negative indexes fail this check. An index equal to the size passes it and is then rejected
     * by get, so any index outside 0..size-1 ends in IndexOutOfBoundsException, e.g. size 3 and
     * index 3.
     */
    public ProcessorChainGroupSerializer getProcessorChainGroupSerializer(final int index)
    throws java.lang.IndexOutOfBoundsException {
        if ((index < 0) || (index > _processorChainGroupSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return _processorChainGroupSerializerList.get(index);
    }

    /**
     * Returns a new array on each call: reordering it leaves the list untouched, but the entries
     * are the same objects. An empty list gives a zero-length array.
     */
    public ProcessorChainGroupSerializer[] getProcessorChainGroupSerializer() {
        final int size = _processorChainGroupSerializerList.size();
        final ProcessorChainGroupSerializer[] mArray = new ProcessorChainGroupSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = _processorChainGroupSerializerList.get(index);
        }
        return mArray;
    }

    public int getProcessorChainGroupSerializerCount() {
        return _processorChainGroupSerializerList.size();
    }

    /**
     * A ValidationException becomes false; nothing is reported about which check failed.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
        org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
        org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Removes only the first entry equal to the argument and returns false when none matches.
     */
    public boolean removeProcessorChainGroupSerializer(final ProcessorChainGroupSerializer vProcessorChainGroupSerializer) {
        final boolean removed = _processorChainGroupSerializerList.remove(vProcessorChainGroupSerializer);
        return removed;
    }

    /**
     * Same range behaviour as the indexed getter: for index equal to size, the call to set itself
     * throws.
     */
    public void setProcessorChainGroupSerializer(final int index, final ProcessorChainGroupSerializer vProcessorChainGroupSerializer)
        throws java.lang.IndexOutOfBoundsException {
        if ((index < 0) || (index > _processorChainGroupSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _processorChainGroupSerializerList.set(index, vProcessorChainGroupSerializer);
    }

    /**
     * The list is cleared before the array is read, so a null array throws NullPointerException
     * and leaves the list empty.
     */
    public void setProcessorChainGroupSerializer(final ProcessorChainGroupSerializer[] processorChainGroupSerializerArray) {
        //-- copy array
        _processorChainGroupSerializerList.clear();

        for (int i = 0; i < processorChainGroupSerializerArray.length; i++) {
            _processorChainGroupSerializerList.add(processorChainGroupSerializerArray[i]);
        }
    }

    static java.lang.Class amplifierDirectorSerializerClass;

    /**
     * Returns a new instance read from reader; the Class is looked up by name on first use and
     * cached in the static field above.
     */
    public static AmplifierDirectorSerializer unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (AmplifierDirectorSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal( amplifierDirectorSerializerClass == null ? ( amplifierDirectorSerializerClass = loadClass( "com.tellalin.pro.audio.device.persistence.db.xml.AmplifierDirectorSerializer" ) ) : amplifierDirectorSerializerClass, reader);
    }

    /**
     * Creates a fresh Castor Validator on each call, which throws ValidationException when a check
     * on this object fails.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError so the caching expression in
     * unmarshal needs no catch.
     */
    static Class loadClass(final java.lang.String className) {
        try {
            return(java.lang.Class) Class.forName( className );
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
