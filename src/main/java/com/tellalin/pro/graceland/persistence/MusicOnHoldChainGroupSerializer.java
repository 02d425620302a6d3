/*
 * Holds an ordered group of AudioBlockChainSerializer entries and converts it to and from XML
 * through Castor. Callers fill the single list with the add, set and clear methods, then call
 * marshal to write it to a Writer or a SAX handler. The static unmarshal builds a fresh instance
 * from a Reader instead. validate runs Castor's Validator over the object, and isValid turns that
 * check into a boolean.
 */
package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class MusicOnHoldChainGroupSerializer implements java.io.Serializable {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.ArrayList _audioBlockChainSerializerList;

      //----------------/
     //- Constructors -/
    //----------------/

    public MusicOnHoldChainGroupSerializer() {
        super();
        // The list is created here so that the count, the array getter and the enumeration give
        // zero, an empty array and an empty enumeration before anything is added.
        _audioBlockChainSerializerList = new ArrayList();
    }

      //-----------/
     //- Methods -/
    //-----------/

    public void addAudioBlockChainSerializer(AudioBlockChainSerializer vAudioBlockChainSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        _audioBlockChainSerializerList.add(vAudioBlockChainSerializer);
    } //-- void addAudioBlockChainSerializer(AudioBlockChainSerializer) 

    public void addAudioBlockChainSerializer(int index, AudioBlockChainSerializer vAudioBlockChainSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        // Inserting shifts the entry at index and all later ones up by one. An index equal to the
        // count appends, and any index outside 0..count makes the list throw
        // IndexOutOfBoundsException.
        _audioBlockChainSerializerList.add(index, vAudioBlockChainSerializer);
    } //-- void addAudioBlockChainSerializer(int, AudioBlockChainSerializer) 

    /**
     * Method clearAudioBlockChainSerializer
     */
    public void clearAudioBlockChainSerializer()
    {
        _audioBlockChainSerializerList.clear();
    } //-- void clearAudioBlockChainSerializer() 

    /**
     * Method enumerateAudioBlockChainSerializer
     */
    public java.util.Enumeration enumerateAudioBlockChainSerializer()
    {
        // Wraps the list's live iterator, so adding or removing entries while the enumeration is
        // in use makes its next call fail with ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_audioBlockChainSerializerList.iterator());
    } //-- java.util.Enumeration enumerateAudioBlockChainSerializer() 

    public AudioBlockChainSerializer getAudioBlockChainSerializer(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _audioBlockChainSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        // An index equal to the count passes the check above, and the list's own get then throws
        // IndexOutOfBoundsException. Callers therefore see the same exception for every index
        // outside 0..count-1.
        return (AudioBlockChainSerializer) _audioBlockChainSerializerList.get(index);
    } //-- AudioBlockChainSerializer getAudioBlockChainSerializer(int) 

    /**
     * Method getAudioBlockChainSerializer
     */
    public AudioBlockChainSerializer[] getAudioBlockChainSerializer()
    {
        // Builds a new array on each call, so reordering the returned array leaves the list
        // unchanged, although the entries are the same objects.
        int size = _audioBlockChainSerializerList.size();
        AudioBlockChainSerializer[] mArray = new AudioBlockChainSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (AudioBlockChainSerializer) _audioBlockChainSerializerList.get(index);
        }
        return mArray;
    } //-- AudioBlockChainSerializer[] getAudioBlockChainSerializer() 

    /**
     * Method getAudioBlockChainSerializerCount
     */
    public int getAudioBlockChainSerializerCount()
    {
        return _audioBlockChainSerializerList.size();
    } //-- int getAudioBlockChainSerializerCount() 

    /**
     * Returns true if this object is valid according to the
     * schema.
     * 
     */
    public boolean isValid()
    {
        try {
            // Any ValidationException is caught and reported only as false, so call validate
            // directly to see the reason.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor writes this object as XML, including the list entries in their current order.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public boolean removeAudioBlockChainSerializer(AudioBlockChainSerializer vAudioBlockChainSerializer)
    {
        // Compares by equals and removes only the first matching entry, so a duplicate stays in
        // place. When nothing matches, it returns false and the list is untouched.
        boolean removed = _audioBlockChainSerializerList.remove(vAudioBlockChainSerializer);
        return removed;
    } //-- boolean removeAudioBlockChainSerializer(AudioBlockChainSerializer) 

    public void setAudioBlockChainSerializer(int index, AudioBlockChainSerializer vAudioBlockChainSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _audioBlockChainSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the entry in place without changing the count. As in the getter, an index equal
        // to the count gets past the check and is then rejected by the list.
        _audioBlockChainSerializerList.set(index, vAudioBlockChainSerializer);
    } //-- void setAudioBlockChainSerializer(int, AudioBlockChainSerializer) 

    public void setAudioBlockChainSerializer(AudioBlockChainSerializer[] audioBlockChainSerializerArray)
    {
        //-- copy array
        _audioBlockChainSerializerList.clear();
        // The list was cleared before this loop, so the array fully replaces the old contents,
        // added in array order. The array itself is not kept.
        for (int i = 0; i < audioBlockChainSerializerArray.length; i++) {
            _audioBlockChainSerializerList.add(audioBlockChainSerializerArray[i]);
        }
    } //-- void setAudioBlockChainSerializer(AudioBlockChainSerializer[]) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.tellalin.pro.graceland.persistence.MusicOnHoldChainGroupSerializer unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns a new instance read from the XML in reader; the cast holds because this class is
        // passed as the target type.
        return (com.tellalin.pro.graceland.persistence.MusicOnHoldChainGroupSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.MusicOnHoldChainGroupSerializer.class, reader);
    } //-- com.tellalin.pro.graceland.persistence.MusicOnHoldChainGroupSerializer unmarshal(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Checks this object against the rules Castor has for the class and throws
        // ValidationException when one is broken.
        validator.validate(this);
    } //-- void validate() 

}
