package com.tellalin.pro.graceland.persistence;

/**
 * Holds one device reference and an ordered list of nested DeviceRefSerializer children, and maps
 * itself to and from XML through Castor. The list keeps insertion order, duplicates and null
 * entries.
 */
public class DeviceRefSerializer implements java.io.Serializable {
    private Object _deviceRef;
    private java.util.ArrayList _deviceRefSerializerList = new java.util.ArrayList();

    /**
     * Class object looked up lazily by unmarshal.
     */
    static java.lang.Class deviceRefSerializerClass;

    public void addDeviceRefSerializer(DeviceRefSerializer vDeviceRefSerializer) throws java.lang.IndexOutOfBoundsException {
        // Appends at the end, so children keep the order in which they were added.
        _deviceRefSerializerList.add(vDeviceRefSerializer);
    }

    public void addDeviceRefSerializer(int index, DeviceRefSerializer vDeviceRefSerializer) throws java.lang.IndexOutOfBoundsException {
        // An index from 0 to the current size is accepted, and an index equal to the size appends.
        // Any other index makes the list throw IndexOutOfBoundsException. Elements at and after
        // the index shift up by one.
        _deviceRefSerializerList.add(index, vDeviceRefSerializer);
    }

    public void clearDeviceRefSerializer() {
        _deviceRefSerializerList.clear();
    }

    /**
     * Method enumerateDeviceRefSerializer.
     * 
     * @return an Enumeration over all com.tellalin.pro.graceland.persistence.DeviceRefSerializer
     * elements
     */
    public java.util.Enumeration enumerateDeviceRefSerializer() {
        // The enumeration walks the live list. Adding or removing children while enumerating makes
        // the underlying iterator fail.
        return new org.exolab.castor.util.IteratorEnumeration(_deviceRefSerializerList.iterator());
    }

    /**
     * Returns the value of field 'deviceRef'.
     * 
     * @return the value of field 'DeviceRef'.
     */
    public java.lang.Object getDeviceRef() {
        return this._deviceRef;
    }

    /**
     * Method getDeviceRefSerializer.
     * 
     * @param index
     * 
     * @return the value of the com.tellalin.pro.graceland.persistence.DeviceRefSerializer at the
     * given index
     * 
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public DeviceRefSerializer getDeviceRefSerializer(int index) throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _deviceRefSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (DeviceRefSerializer) _deviceRefSerializerList.get(index);
    }

    /**
     * Method getDeviceRefSerializer.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public DeviceRefSerializer[] getDeviceRefSerializer() {
        int size = _deviceRefSerializerList.size();
        DeviceRefSerializer[] mArray = new DeviceRefSerializer[size];
        for (int index = 0; index < size; index++) {
            // A new array is built on each call, but its elements are the same objects held in the
            // list. Reordering the array does not touch the list, but changing an element does.
            mArray[index] = (DeviceRefSerializer) _deviceRefSerializerList.get(index);
        }
        return mArray;
    }

    /**
     * Method getDeviceRefSerializerCount.
     * 
     * @return the size of this collection
     */
    public int getDeviceRefSerializerCount() {
        return _deviceRefSerializerList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Any validation failure becomes false and its message is lost. Call validate directly
            // to see the reason.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * 
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * 
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * 
     * 
     * @param vDeviceRefSerializer
     * 
     * @return true if the object was removed from the collection.
     */
    public boolean removeDeviceRefSerializer(DeviceRefSerializer vDeviceRefSerializer) {
        // Removes only the first element equal to the argument and leaves later duplicates in
        // place.
        boolean removed = _deviceRefSerializerList.remove(vDeviceRefSerializer);
        return removed;
    }

    /**
     * Sets the value of field 'deviceRef'.
     * 
     * @param deviceRef the value of field 'deviceRef'.
     */
    public void setDeviceRef(java.lang.Object deviceRef) {
        // Stores the given reference without copying it. Null is accepted.
        this._deviceRef = deviceRef;
    }

    public void setDeviceRefSerializer(int index, DeviceRefSerializer vDeviceRefSerializer) throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _deviceRefSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _deviceRefSerializerList.set(index, vDeviceRefSerializer);
    }

    public void setDeviceRefSerializer(DeviceRefSerializer[] deviceRefSerializerArray) {
        //-- copy array
        _deviceRefSerializerList.clear();
        
        for (int i = 0; i < deviceRefSerializerArray.length; i++) {
            _deviceRefSerializerList.add(deviceRefSerializerArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * 
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.tellalin.pro.graceland.persistence.DeviceRefSerializer
     */
    public static DeviceRefSerializer unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The Class is cached in a static field on first use. Two threads racing here both load
        // the same name and store the result.
        return (DeviceRefSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal((deviceRefSerializerClass == null ? (deviceRefSerializerClass = DeviceRefSerializer.loadClass("com.tellalin.pro.graceland.persistence.DeviceRefSerializer")) : deviceRefSerializerClass), reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

    static java.lang.Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Turns the checked exception into an Error so the lookup can sit inside an
            // expression. The only name passed in is this class's own.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
