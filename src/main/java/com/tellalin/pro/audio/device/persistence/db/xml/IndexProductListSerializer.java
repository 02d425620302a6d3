package com.tellalin.pro.audio.device.persistence.db.xml;

import java.util.ArrayList;

/**
 * Class IndexProductListSerializer.
 */
public class IndexProductListSerializer implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * Field _indexProductSerializerList.
     */
    private java.util.ArrayList _indexProductSerializerList;


    // ----------------/
    // - Constructors -/
    // ----------------/

    public IndexProductListSerializer() {
        super();
        // The list is created here and never reassigned, so every method uses it without a null
        // check. It starts empty and accepts duplicates and null elements.
        _indexProductSerializerList = new ArrayList();
    } //-- com.tellalin.pro.audio.device.persistence.db.xml.IndexProductListSerializer()


    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method addIndexProductSerializer.
     * 
     * @param vIndexProductSerializer
     */
    public void addIndexProductSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer vIndexProductSerializer)
            throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. The same instance may be added more than once, and a null argument
        // is stored as given.
        _indexProductSerializerList.add(vIndexProductSerializer);
    } //-- void addIndexProductSerializer(com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer)

    /**
     * Method addIndexProductSerializer.
     * 
     * @param index
     * @param vIndexProductSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addIndexProductSerializer(
            final int index,
            final com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer vIndexProductSerializer)
            throws java.lang.IndexOutOfBoundsException {
        // ArrayList.add accepts indices from 0 up to the current size. An index equal to the size
        // appends, and any later elements shift one place to the right.
        _indexProductSerializerList.add(index, vIndexProductSerializer);
    } //-- void addIndexProductSerializer(int, com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer)

    /**
     * Method clearIndexProductSerializer.
     */
    public void clearIndexProductSerializer() {
        _indexProductSerializerList.clear();
    } //-- void clearIndexProductSerializer()

    /**
     * Method enumerateIndexProductSerializer.
     * 
     * @return an Enumeration over all
     * com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer elements
     */
    public java.util.Enumeration enumerateIndexProductSerializer() {
        // The enumeration walks the live list, not a copy. Changing the list while the enumeration
        // is in use makes the next step throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_indexProductSerializerList.iterator());
    } //-- java.util.Enumeration enumerateIndexProductSerializer()

    /**
     * Method getIndexProductSerializer.
     * 
     * @param index
     * @return the value of the
     * com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer at the
     * given index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer getIndexProductSerializer(
            final int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _indexProductSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer) _indexProductSerializerList.get(index);
    } //-- com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer getIndexProductSerializer(int)

    /**
     * Method getIndexProductSerializer.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer[] getIndexProductSerializer(
    ) {
        // Each call builds a new array. Three elements give a length-3 array, and an empty list
        // gives a zero-length array, never null. Writing into the array leaves the list unchanged,
        // but the elements themselves are shared with the list.
        int size = _indexProductSerializerList.size();
        com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer[] mArray =
                new com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer) _indexProductSerializerList.get(
                    index);
        }
        return mArray;
    } //-- com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer[] getIndexProductSerializer()

    /**
     * Method getIndexProductSerializerCount.
     * 
     * @return the size of this collection
     */
    public int getIndexProductSerializerCount() {
        return _indexProductSerializerList.size();
    } //-- int getIndexProductSerializerCount()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException becomes false. Any other exception thrown during validation
            // reaches the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid()

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The element names and their order come from IndexProductListSerializerDescriptor, so
        // changing the XML shape means changing the descriptor.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer)

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler)

    /**
     * Method removeIndexProductSerializer.
     * 
     * @param vIndexProductSerializer
     * @return true if the object was removed from the collection.
     */
    public boolean removeIndexProductSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer vIndexProductSerializer) {
        // Removes only the first element that is equal to the argument. Further copies of a
        // duplicate stay in the list.
        boolean removed = _indexProductSerializerList.remove(vIndexProductSerializer);
        return removed;
    } //-- boolean removeIndexProductSerializer(com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer)

    /**
     * Method setIndexProductSerializer.
     * 
     * @param index
     * @param vIndexProductSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setIndexProductSerializer(
            final int index,
            final com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer vIndexProductSerializer)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _indexProductSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _indexProductSerializerList.set(index, vIndexProductSerializer);
    } //-- void setIndexProductSerializer(int, com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer)

    /**
     * Method setIndexProductSerializer.
     * 
     * @param indexProductSerializerArray
     */
    public void setIndexProductSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer[] indexProductSerializerArray) {
        //-- copy array
        _indexProductSerializerList.clear();

        // The list is cleared before this loop runs. A null array therefore throws
        // NullPointerException only after the old contents are gone. Elements are copied by
        // reference, in array order.
        for (int i = 0; i < indexProductSerializerArray.length; i++) {
            _indexProductSerializerList.add(indexProductSerializerArray[i]);
        }
    } //-- void setIndexProductSerializer(com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer[])

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.tellalin.pro.audio.device.persistence.db.xml.IndexProductListSerializer
     */
    public static com.tellalin.pro.audio.device.persistence.db.xml.IndexProductListSerializer unmarshal(
            final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This class is passed to Castor explicitly, and that is what the cast on the returned
        // Object relies on.
        return (com.tellalin.pro.audio.device.persistence.db.xml.IndexProductListSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(
                com.tellalin.pro.audio.device.persistence.db.xml.IndexProductListSerializer.class,
                reader);
    } //-- com.tellalin.pro.audio.device.persistence.db.xml.IndexProductListSerializer unmarshal(java.io.Reader)

    /**
     * Method validate.
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call, so no validation state is shared between calls or
        // objects.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate()

}
