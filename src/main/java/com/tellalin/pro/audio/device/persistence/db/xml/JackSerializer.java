package com.tellalin.pro.audio.device.persistence.db.xml;

import java.util.ArrayList;

/**
 * Class JackSerializer.
 */
public class JackSerializer implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * Field _name.
     */
    private java.lang.String _name;

    /**
     * Field _type.
     */
    private int _type;

    /**
     * keeps track of state for field: _type
     */
    private boolean _has_type;

    /**
     * Field _protocolSerializerList.
     */
    private java.util.ArrayList _protocolSerializerList;


    // ----------------/
    // - Constructors -/
    // ----------------/

    public JackSerializer() {
        super();
        // The list is created once and never reassigned, so it is never null. It starts empty and
        // accepts duplicates and nulls.
        _protocolSerializerList = new ArrayList();
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.JackSerializer()


    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method addProtocolSerializer.
     * 
     * @param vProtocolSerializer
     */
    public void addProtocolSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer vProtocolSerializer)
            throws java.lang.IndexOutOfBoundsException {
        // Appends at the end with no duplicate or null check.
        _protocolSerializerList.add(vProtocolSerializer);
    } // -- void addProtocolSerializer(com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer)

    /**
     * Method addProtocolSerializer.
     * 
     * @param index
     * @param vProtocolSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addProtocolSerializer(
            final int index,
            final com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer vProtocolSerializer)
            throws java.lang.IndexOutOfBoundsException {
        // Indices from 0 up to the current size are accepted. An index equal to the size appends,
        // and later elements shift right.
        _protocolSerializerList.add(index, vProtocolSerializer);
    } // -- void addProtocolSerializer(int, com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer)

    /**
     * Method clearProtocolSerializer.
     */
    public void clearProtocolSerializer() {
        _protocolSerializerList.clear();
    } // -- void clearProtocolSerializer()

    /**
     * Method enumerateProtocolSerializer.
     * 
     * @return an Enumeration over all
     * com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer elements
     */
    public java.util.Enumeration enumerateProtocolSerializer() {
        // Iterates the live list. Modifying the list during iteration makes the next step throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_protocolSerializerList.iterator());
    } // -- java.util.Enumeration enumerateProtocolSerializer()

    /**
     * Returns the value of field 'name'.
     * 
     * @return the value of field 'Name'.
     */
    public java.lang.String getName() {
        // Null until setName is called. There is no separate presence flag for this field.
        return this._name;
    } // -- java.lang.String getName()

    /**
     * Method getProtocolSerializer.
     * 
     * @param index
     * @return the value of the
     * com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer at the
     * given index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer getProtocolSerializer(
            final int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _protocolSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer) _protocolSerializerList.get(index);
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer getProtocolSerializer(int)

    /**
     * Method getProtocolSerializer.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer[] getProtocolSerializer(
    ) {
        // A new array is built on every call, and an empty list yields a zero-length array, never
        // null. Two elements give a length-2 array whose entries are the same objects held in the
        // list.
        int size = _protocolSerializerList.size();
        com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer[] mArray =
                new com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer) _protocolSerializerList.get(
                    index);
        }
        return mArray;
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer[] getProtocolSerializer()

    /**
     * Method getProtocolSerializerCount.
     * 
     * @return the size of this collection
     */
    public int getProtocolSerializerCount() {
        return _protocolSerializerList.size();
    } // -- int getProtocolSerializerCount()

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'Type'.
     */
    public int getType() {
        // Returns 0 when the type was never set. Use hasType to tell that apart from an explicit
        // 0.
        return this._type;
    } // -- int getType()

    /**
     * Method hasType.
     * 
     * @return true if at least one Type has been added
     */
    public boolean hasType() {
        // No delete method exists for the type, so once setType is called this stays true.
        return this._has_type;
    } // -- boolean hasType()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException becomes false. Other exceptions propagate.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } // -- void marshal(java.io.Writer)

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Method removeProtocolSerializer.
     * 
     * @param vProtocolSerializer
     * @return true if the object was removed from the collection.
     */
    public boolean removeProtocolSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer vProtocolSerializer) {
        // Matches by equals and removes only the first occurrence, so duplicates may remain.
        boolean removed = _protocolSerializerList.remove(vProtocolSerializer);
        return removed;
    } // -- boolean removeProtocolSerializer(com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer)

    /**
     * Sets the value of field 'name'.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(final java.lang.String name) {
        this._name = name;
    } // -- void setName(java.lang.String)

    /**
     * Method setProtocolSerializer.
     * 
     * @param index
     * @param vProtocolSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setProtocolSerializer(
            final int index,
            final com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer vProtocolSerializer)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _protocolSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _protocolSerializerList.set(index, vProtocolSerializer);
    } // -- void setProtocolSerializer(int, com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer)

    /**
     * Method setProtocolSerializer.
     * 
     * @param protocolSerializerArray
     */
    public void setProtocolSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer[] protocolSerializerArray) {
        //-- copy array
        _protocolSerializerList.clear();

        // Runs after the clear, so a null array throws NullPointerException and leaves the list
        // empty. Elements are added by reference, in order.
        for (int i = 0; i < protocolSerializerArray.length; i++) {
            _protocolSerializerList.add(protocolSerializerArray[i]);
        }
    } // -- void setProtocolSerializer(com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer[])

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(final int type) {
        this._type = type;
        // Flagging the type as present even for 0 keeps an explicit 0 distinct from an unset type.
        this._has_type = true;
    } // -- void setType(int)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.tellalin.pro.audio.device.persistence.db.xml.JackSerializer
     */
    public static com.tellalin.pro.audio.device.persistence.db.xml.JackSerializer unmarshal(
            final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The class is named explicitly, which is what the cast of the returned Object relies on.
        return (com.tellalin.pro.audio.device.persistence.db.xml.JackSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(
                com.tellalin.pro.audio.device.persistence.db.xml.JackSerializer.class,
                reader);
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.JackSerializer unmarshal(java.io.Reader)

    /**
     * Method validate.
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Validation state is not shared, because each call creates its own Validator.
        validator.validate(this);
    } // -- void validate()

}
