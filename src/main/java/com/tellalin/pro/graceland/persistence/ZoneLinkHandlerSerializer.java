package com.tellalin.pro.graceland.persistence;

/**
 * Class ZoneLinkHandlerSerializer.
 * 
 */
public class ZoneLinkHandlerSerializer implements java.io.Serializable{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _numberOfChannels
     */
    private int _numberOfChannels;

    /**
     * keeps track of state for field: _numberOfChannels
     */
    private boolean _has_numberOfChannels;

    /**
     * Field _masterMapSerializerList
     */
    private java.util.ArrayList _masterMapSerializerList;

    /**
     * Field _selectorMapSerializerList
     */
    private java.util.ArrayList _selectorMapSerializerList;

    /**
     * Field _gainOffsetSerializerList
     */
    private java.util.ArrayList _gainOffsetSerializerList;


      //----------------/
     //- Constructors -/
    //----------------/

    public ZoneLinkHandlerSerializer() {
        // All three lists are created here and never reassigned, so count, clear and enumerate
        // never see null.
        super();
        // Raw ArrayLists hold the elements; the typed add and set methods are what keep each list
        // to one element type.
        _masterMapSerializerList = new java.util.ArrayList();
        _selectorMapSerializerList = new java.util.ArrayList();
        _gainOffsetSerializerList = new java.util.ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addGainOffsetSerializer
     * 
     * @param vGainOffsetSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addGainOffsetSerializer(
            final GainOffsetSerializer vGainOffsetSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; the same instance or null can be added more than once.
        this._gainOffsetSerializerList.add(vGainOffsetSerializer);
    }

    /**
     * Method addGainOffsetSerializer
     * 
     * @param index
     * @param vGainOffsetSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addGainOffsetSerializer(
            final int index,
            final GainOffsetSerializer vGainOffsetSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // ArrayList accepts an index from 0 up to and including the current size; with two
        // elements, index 2 appends and index 3 throws.
        this._gainOffsetSerializerList.add(index, vGainOffsetSerializer);
    }

    /**
     * Method addMasterMapSerializer
     * 
     * @param vMasterMapSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addMasterMapSerializer(
            final com.tellalin.pro.graceland.persistence.MasterMapSerializer vMasterMapSerializer)
    throws java.lang.IndexOutOfBoundsException {
        this._masterMapSerializerList.add(vMasterMapSerializer);
    }

    /**
     * Method addMasterMapSerializer
     * 
     * @param index
     * @param vMasterMapSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addMasterMapSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.MasterMapSerializer vMasterMapSerializer)
    throws java.lang.IndexOutOfBoundsException {
        this._masterMapSerializerList.add(index, vMasterMapSerializer);
    }

    /**
     * Method addSelectorMapSerializer
     * 
     * @param vSelectorMapSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addSelectorMapSerializer(
            final SelectorMapSerializer vSelectorMapSerializer)
    throws java.lang.IndexOutOfBoundsException {
        this._selectorMapSerializerList.add(vSelectorMapSerializer);
    }

    /**
     * Method addSelectorMapSerializer
     * 
     * @param index
     * @param vSelectorMapSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addSelectorMapSerializer(
            final int index,
            final SelectorMapSerializer vSelectorMapSerializer)
    throws java.lang.IndexOutOfBoundsException {
        this._selectorMapSerializerList.add(index, vSelectorMapSerializer);
    }

    /**
     * Method clearGainOffsetSerializer
     */
    public void clearGainOffsetSerializer(
    ) {
        // Empties the list in place; the list object itself is kept.
        this._gainOffsetSerializerList.clear();
    }

    /**
     * Method clearMasterMapSerializer
     */
    public void clearMasterMapSerializer(
    ) {
        this._masterMapSerializerList.clear();
    }

    /**
     * Method clearSelectorMapSerializer
     */
    public void clearSelectorMapSerializer(
    ) {
        this._selectorMapSerializerList.clear();
    }

    /**
     * Method enumerateGainOffsetSerializer
     */
    public java.util.Enumeration enumerateGainOffsetSerializer(
    ) {
        // Wraps a live iterator, so adding or removing gain offsets while the enumeration is in
        // use makes ArrayList's iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._gainOffsetSerializerList.iterator());
    }

    /**
     * Method enumerateMasterMapSerializer
     */
    public java.util.Enumeration enumerateMasterMapSerializer(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._masterMapSerializerList.iterator());
    }

    /**
     * Method enumerateSelectorMapSerializer
     */
    public java.util.Enumeration enumerateSelectorMapSerializer(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._selectorMapSerializerList.iterator());
    }

    /**
     * Method getGainOffsetSerializer
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return GainOffsetSerializer
     */
    public GainOffsetSerializer getGainOffsetSerializer(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _gainOffsetSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        return (GainOffsetSerializer) _gainOffsetSerializerList.get(index);
    }

    /**
     * Method getGainOffsetSerializer
     */
    public GainOffsetSerializer[] getGainOffsetSerializer(
    ) {
        // A zero-length array lets toArray allocate a correctly typed array of the exact size; an
        // empty list yields an empty array, never null.
        GainOffsetSerializer[] mArray = new GainOffsetSerializer[0];
        // The array is new on every call, but its elements are the same objects the list holds.
        return (GainOffsetSerializer[]) this._gainOffsetSerializerList.toArray(mArray);
    }

    /**
     * Method getGainOffsetSerializerCount
     */
    public int getGainOffsetSerializerCount(
    ) {
        // Matches the length of the array returned by getGainOffsetSerializer().
        return this._gainOffsetSerializerList.size();
    }

    /**
     * Method getMasterMapSerializer
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.tellalin.pro.graceland.persistence.MasterMapSerializer getMasterMapSerializer(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _masterMapSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (MasterMapSerializer) _masterMapSerializerList.get(index);
    }

    /**
     * Method getMasterMapSerializer
     */
    public com.tellalin.pro.graceland.persistence.MasterMapSerializer[] getMasterMapSerializer(
    ) {
    	MasterMapSerializer[] mArray = new MasterMapSerializer[0];
        // Same as the gain offset version: a new typed array, with elements shared with the list.
        return (MasterMapSerializer[]) this._masterMapSerializerList.toArray(mArray);
    }

    /**
     * Method getMasterMapSerializerCount
     */
    public int getMasterMapSerializerCount(
    ) {
        return this._masterMapSerializerList.size();
    }

    /**
     * Returns the value of field 'numberOfChannels'.
     * 
     * @return int
     * @return the value of field 'numberOfChannels'.
     */
    public int getNumberOfChannels(
    ) {
        // Returns 0 when the channel count was never set; hasNumberOfChannels tells that apart
        // from an explicit 0.
        return this._numberOfChannels;
    }

    /**
     * Method getSelectorMapSerializer
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.tellalin.pro.graceland.persistence.SelectorMapSerializer getSelectorMapSerializer(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _selectorMapSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (SelectorMapSerializer) _selectorMapSerializerList.get(index);
    }

    /**
     * Method getSelectorMapSerializer
     */
    public com.tellalin.pro.graceland.persistence.SelectorMapSerializer[] getSelectorMapSerializer(
    ) {
        SelectorMapSerializer[] mArray = new SelectorMapSerializer[0];
        return (SelectorMapSerializer[]) this._selectorMapSerializerList.toArray(mArray);
    }

    /**
     * Method getSelectorMapSerializerCount
     */
    public int getSelectorMapSerializerCount(
    ) {
        return this._selectorMapSerializerList.size();
    }

    /**
     * Method hasNumberOfChannels
     */
    public boolean hasNumberOfChannels(
    ) {
        // True only after setNumberOfChannels has run; nothing in this class clears it.
        return this._has_numberOfChannels;
    }

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException means false; other exceptions still escape.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor maps this object and all three lists to XML on the given writer.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method removeGainOffsetSerializer
     * 
     * @param vGainOffsetSerializer
     */
    public boolean removeGainOffsetSerializer(
            final GainOffsetSerializer vGainOffsetSerializer) {
        // Removes only the first element equal to the argument, using equals; returns false and
        // changes nothing when no element matches.
        boolean removed = _gainOffsetSerializerList.remove(vGainOffsetSerializer);
        return removed;
    }

    /**
     * Method removeMasterMapSerializer
     * 
     * @param vMasterMapSerializer
     */
    public boolean removeMasterMapSerializer(
            final com.tellalin.pro.graceland.persistence.MasterMapSerializer vMasterMapSerializer) {
        boolean removed = _masterMapSerializerList.remove(vMasterMapSerializer);
        return removed;
    }

    /**
     * Method removeSelectorMapSerializer
     * 
     * @param vSelectorMapSerializer
     */
    public boolean removeSelectorMapSerializer(
            final SelectorMapSerializer vSelectorMapSerializer) {
        boolean removed = _selectorMapSerializerList.remove(vSelectorMapSerializer);
        return removed;
    }

    /**
     * Method setGainOffsetSerializer
     * 
     * @param index
     * @param vGainOffsetSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setGainOffsetSerializer(
            final int index,
            final GainOffsetSerializer vGainOffsetSerializer)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _gainOffsetSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // Replaces the element in place, so the list size does not change.
        _gainOffsetSerializerList.set(index, vGainOffsetSerializer);
    }

    /**
     * Method setGainOffsetSerializer
     * 
     * @param gainOffsetSerializerArray
     */
    public void setGainOffsetSerializer(
            final GainOffsetSerializer[] gainOffsetSerializerArray) {
        //-- copy array
        _gainOffsetSerializerList.clear();

        // The list is cleared before copying, so the array replaces the old contents. A null array
        // throws NullPointerException only after the list has already been emptied.
        for (int i = 0; i < gainOffsetSerializerArray.length; i++) {
                // Stores references to the array's elements; later changes to the array itself do
                // not reach the list.
                this._gainOffsetSerializerList.add(gainOffsetSerializerArray[i]);
        }
    }

    /**
     * Method setMasterMapSerializer
     * 
     * @param index
     * @param vMasterMapSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setMasterMapSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.MasterMapSerializer vMasterMapSerializer)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _masterMapSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }

        _masterMapSerializerList.set(index, vMasterMapSerializer);
    }

    /**
     * Method setMasterMapSerializer
     * 
     * @param masterMapSerializerArray
     */
    public void setMasterMapSerializer(
            final com.tellalin.pro.graceland.persistence.MasterMapSerializer[] masterMapSerializerArray) {
        //-- copy array
        _masterMapSerializerList.clear();

        for (int i = 0; i < masterMapSerializerArray.length; i++) {
                // Same replace-all rule as setGainOffsetSerializer(array): the list is cleared
                // first, then filled in array order.
                this._masterMapSerializerList.add(masterMapSerializerArray[i]);
        }
    }

    /**
     * Sets the value of field 'numberOfChannels'.
     * 
     * @param numberOfChannels the value of field 'numberOfChannels'
     */
    public void setNumberOfChannels(
            final int numberOfChannels) {
        this._numberOfChannels = numberOfChannels;
        // The has-flag is set with the value so that an explicit 0 counts as set.
        this._has_numberOfChannels = true;
    }

    /**
     * Method setSelectorMapSerializer
     * 
     * @param index
     * @param vSelectorMapSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setSelectorMapSerializer(
            final int index,
            final SelectorMapSerializer vSelectorMapSerializer)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _selectorMapSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }

        _selectorMapSerializerList.set(index, vSelectorMapSerializer);
    }

    /**
     * Method setSelectorMapSerializer
     * 
     * @param selectorMapSerializerArray
     */
    public void setSelectorMapSerializer(
            final SelectorMapSerializer[] selectorMapSerializerArray) {
        //-- copy array
        _selectorMapSerializerList.clear();

        for (int i = 0; i < selectorMapSerializerArray.length; i++) {
                // Element order in the list follows the array order, which is the order marshal
                // writes them out.
                this._selectorMapSerializerList.add(selectorMapSerializerArray[i]);
        }
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled ZoneLinkHandlerSerializer
     */
    public static com.tellalin.pro.graceland.persistence.ZoneLinkHandlerSerializer unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance and fills its lists from the XML; the cast holds because
        // this class is what Castor is asked to create.
        return (com.tellalin.pro.graceland.persistence.ZoneLinkHandlerSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.ZoneLinkHandlerSerializer.class, reader);
    }

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator on every call, so no validation state carries over between calls.
        validator.validate(this);
    }

}
