package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Mixer Audio Block
**/
@SuppressWarnings({ "unchecked", "rawtypes" })
public class MixerAudioBlockSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.ArrayList _gainStateSerializerList;

    // Nothing in this class ties numberOfInputs to the number of gain state entries. Either can
    // change without the other.
    private int _numberOfInputs;

    /**
     * keeps track of state for field: _numberOfInputs
    **/
    private boolean _has_numberOfInputs;


      //----------------/
     //- Constructors -/
    //----------------/

    public MixerAudioBlockSerializer() {
        super();
        // The list is created eagerly so no accessor needs a null check. Clearing keeps the same
        // instance.
        _gainStateSerializerList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void addGainStateSerializer(GainStateSerializer vGainStateSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        _gainStateSerializerList.add(vGainStateSerializer);
    } //-- void addGainStateSerializer(GainStateSerializer) 

    public void addGainStateSerializer(int index, GainStateSerializer vGainStateSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        // ArrayList rejects an index below 0 or above the size. An index equal to the size
        // appends, and later entries shift up by one.
        _gainStateSerializerList.add(index, vGainStateSerializer);
    } //-- void addGainStateSerializer(int, GainStateSerializer) 

    public void clearGainStateSerializer()
    {
        _gainStateSerializerList.clear();
    } //-- void clearGainStateSerializer() 

    /**
     * Method enumerateGainStateSerializer.
     * 
     * @return Enumeration
    **/
    public java.util.Enumeration enumerateGainStateSerializer()
    {
        // Wraps a live iterator. Changing the list before the enumeration finishes makes the next
        // step throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_gainStateSerializerList.iterator());
    } //-- java.util.Enumeration enumerateGainStateSerializer() 

    /**
     * Returns the value of field 'numberOfInputs'.
     * 
     * @return int
     * @return the value of field 'numberOfInputs'.
    **/
    public int getNumberOfInputs()
    {
        // Returns 0 when never set. Check hasNumberOfInputs to tell that apart from a stored 0.
        return this._numberOfInputs;
    } //-- int getNumberOfInputs() 

    /**
     * Method getGainStateSerializer.
     * 
     * @param index
     * @return GainStateSerializer
    **/
    public com.tellalin.pro.graceland.persistence.GainStateSerializer getGainStateSerializer(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _gainStateSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (GainStateSerializer) _gainStateSerializerList.get(index);
    } //-- GainStateSerializer getGainStateSerializer(int) 

    /**
     * Method getGainStateSerializer.Returns the contents of the
     * collection in an Array.
     * 
     * @return GainStateSerializer
    **/
    public com.tellalin.pro.graceland.persistence.GainStateSerializer[] getGainStateSerializer()
    {
        int size = _gainStateSerializerList.size();
        // Copies into a new array on each call, with the entries shared with the list. An empty
        // list gives a zero-length array.
        GainStateSerializer[] mArray = new GainStateSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (GainStateSerializer) _gainStateSerializerList.get(index);
        }
        return mArray;
    } //-- GainStateSerializer[] getGainStateSerializer() 

    /**
     * Method getGainStateSerializerCount.
     * 
     * @return int
    **/
    public int getGainStateSerializerCount()
    {
        return _gainStateSerializerList.size();
    } //-- int getGainStateSerializerCount() 

    /**
     * Method hasNumberOfInputs.
     * 
     * @return boolean
    **/
    public boolean hasNumberOfInputs()
    {
        return this._has_numberOfInputs;
    } //-- boolean hasNumberOfInputs() 

    /**
     * Method isValid.
     * 
     * @return boolean
    **/
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false. Other runtime exceptions still propagate.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
    **/
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
    **/
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeGainStateSerializer.
     * 
     * @param vGainStateSerializer
     * @return boolean
    **/
    public boolean removeGainStateSerializer(GainStateSerializer vGainStateSerializer)
    {
        // Removes only the first equal entry. Returns false when nothing matches.
        boolean removed = _gainStateSerializerList.remove(vGainStateSerializer);
        return removed;
    } //-- boolean removeGainStateSerializer(GainStateSerializer) 

    public void setGainStateSerializer(int index, GainStateSerializer vGainStateSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _gainStateSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _gainStateSerializerList.set(index, vGainStateSerializer);
    } //-- void setGainStateSerializer(int, GainStateSerializer) 

    public void setGainStateSerializer(GainStateSerializer[] gainStateSerializerArray)
    {
        //-- copy array
        _gainStateSerializerList.clear();
        // Runs after the clear, so a null array throws here with the list already empty.
        for (int i = 0; i < gainStateSerializerArray.length; i++) {
            _gainStateSerializerList.add(gainStateSerializerArray[i]);
        }
    } //-- void setGainStateSerializer(GainStateSerializer[]) 

    /**
     * Sets the value of field 'numberOfInputs'.
     * 
     * @param numberOfInputs the value of field 'numberOfInputs'.
    **/
    public void setNumberOfInputs(int numberOfInputs)
    {
        this._numberOfInputs = numberOfInputs;
        // There is no delete method, so once set, the flag stays true.
        this._has_numberOfInputs = true;
    } //-- void setNumberOfInputs(int) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return MixerAudioBlockSerializer
    **/
    public static com.tellalin.pro.graceland.persistence.MixerAudioBlockSerializer unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.tellalin.pro.graceland.persistence.MixerAudioBlockSerializer) Unmarshaller.unmarshal(MixerAudioBlockSerializer.class, reader);
    } //-- MixerAudioBlockSerializer unmarshal(java.io.Reader) 

    /**
     * Method validate.
    **/
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is made per call, applying Castor's descriptor for this class.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
