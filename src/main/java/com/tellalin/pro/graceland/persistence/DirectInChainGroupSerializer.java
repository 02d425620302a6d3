package com.tellalin.pro.graceland.persistence;

/**
 * Groups an ordered list of AudioBlockChainSerializer entries and maps itself to and from XML
 * through Castor. The list keeps insertion order, duplicates and null entries.
 */
public class DirectInChainGroupSerializer implements java.io.Serializable {
    private java.util.ArrayList _audioBlockChainSerializerList = new java.util.ArrayList();

    /**
     * Class object looked up lazily by unmarshal.
     */
    static java.lang.Class directInChainGroupSerializerClass;

    public DirectInChainGroupSerializer() {
        super();
    }

    public void addAudioBlockChainSerializer(AudioBlockChainSerializer vAudioBlockChainSerializer) throws java.lang.IndexOutOfBoundsException {
        // Appends after the existing entries, so chains keep the order in which they were added.
        _audioBlockChainSerializerList.add(vAudioBlockChainSerializer);
    }

    public void addAudioBlockChainSerializer(int index, AudioBlockChainSerializer vAudioBlockChainSerializer) throws java.lang.IndexOutOfBoundsException {
        // Indexes 0 through the current size are accepted, and the size itself appends. Other
        // values make the list throw IndexOutOfBoundsException. Entries from the index onward move
        // up one place.
        _audioBlockChainSerializerList.add(index, vAudioBlockChainSerializer);
    }

    public void clearAudioBlockChainSerializer() {
        _audioBlockChainSerializerList.clear();
    }

    /**
     * Method enumerateAudioBlockChainSerializer.
     * 
     * @return an Enumeration over all
     * com.tellalin.pro.graceland.persistence.AudioBlockChainSerializer
     * elements
     */
    public java.util.Enumeration enumerateAudioBlockChainSerializer() {
        // The enumeration is backed by the live list. Changing the list during enumeration makes
        // the underlying iterator fail.
        return new org.exolab.castor.util.IteratorEnumeration(_audioBlockChainSerializerList.iterator());
    }

    /**
     * Method getAudioBlockChainSerializer.
     * 
     * @param index
     * 
     * @return the value of the
     * com.tellalin.pro.graceland.persistence.AudioBlockChainSerializer
     * at the given index
     * 
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public AudioBlockChainSerializer getAudioBlockChainSerializer(int index) throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _audioBlockChainSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (AudioBlockChainSerializer) _audioBlockChainSerializerList.get(index);
    }

    /**
     * Method getAudioBlockChainSerializer.Returns the contents
     * of the collection in an Array.
     * 
     * @return this collection as an Array
     */
    public AudioBlockChainSerializer[] getAudioBlockChainSerializer() {
        int size = _audioBlockChainSerializerList.size();
        AudioBlockChainSerializer[] mArray = new AudioBlockChainSerializer[size];
        for (int index = 0; index < size; index++) {
            // Each call returns a fresh array holding the same chain objects as the list.
            // Reordering the array leaves the list alone, but mutating a chain does not.
            mArray[index] = (AudioBlockChainSerializer) _audioBlockChainSerializerList.get(index);
        }
        return mArray;
    }

    /**
     * Method getAudioBlockChainSerializerCount.
     * 
     * @return the size of this collection
     */
    public int getAudioBlockChainSerializerCount() {
        return _audioBlockChainSerializerList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Validation errors are reduced to false and their details are discarded. Use validate
            // to get the exception.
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
     * @param vAudioBlockChainSerializer
     * 
     * @return true if the object was removed from the collection.
     */
    public boolean removeAudioBlockChainSerializer(AudioBlockChainSerializer vAudioBlockChainSerializer) {
        // Only the first entry equal to the argument is removed, and any later duplicates stay.
        boolean removed = _audioBlockChainSerializerList.remove(vAudioBlockChainSerializer);
        return removed;
    }

    public void setAudioBlockChainSerializer(int index, AudioBlockChainSerializer vAudioBlockChainSerializer) throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _audioBlockChainSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _audioBlockChainSerializerList.set(index, vAudioBlockChainSerializer);
    }

    public void setAudioBlockChainSerializer(AudioBlockChainSerializer[] audioBlockChainSerializerArray) {
        //-- copy array
        _audioBlockChainSerializerList.clear();
        
        for (int i = 0; i < audioBlockChainSerializerArray.length; i++) {
            _audioBlockChainSerializerList.add(audioBlockChainSerializerArray[i]);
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
     * com.tellalin.pro.graceland.persistence.DirectInChainGroupSerializer
     */
    public static DirectInChainGroupSerializer unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The Class object is fetched once and kept in a static field. Concurrent first calls may
        // each load it and store the same result.
        return (DirectInChainGroupSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal((directInChainGroupSerializerClass == null ? (directInChainGroupSerializerClass = DirectInChainGroupSerializer.loadClass("com.tellalin.pro.graceland.persistence.DirectInChainGroupSerializer")) : directInChainGroupSerializerClass), reader);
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
            // The checked exception is rethrown as an Error so the lookup fits in an expression.
            // Callers pass only this class's own name.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
