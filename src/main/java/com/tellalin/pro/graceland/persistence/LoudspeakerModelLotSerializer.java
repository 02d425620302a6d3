package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Loudspeaker model lot.
**/
@SuppressWarnings({ "unchecked", "rawtypes" })
public class LoudspeakerModelLotSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.ArrayList _idRefSerializerList;

    // Holds a reference string and an ordered list of IdRefSerializer entries. The list keeps
    // insertion order and, being an ArrayList, accepts duplicates and null entries.
    private java.lang.String _reference;


      //----------------/
     //- Constructors -/
    //----------------/

    public LoudspeakerModelLotSerializer() {
        super();
        // The list is created here so every accessor can use it without a null check.
        // clearIdRefSerializer empties it but never replaces it.
        _idRefSerializerList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void addIdRefSerializer(IdRefSerializer vIdRefSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end of the list, so this overload does not raise the declared
        // IndexOutOfBoundsException.
        _idRefSerializerList.add(vIdRefSerializer);
    } //-- void addIdRefSerializer(IdRefSerializer) 

    public void addIdRefSerializer(int index, IdRefSerializer vIdRefSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        // ArrayList rejects an index below 0 or above the current size. An index equal to the size
        // appends, and later entries shift up by one.
        _idRefSerializerList.add(index, vIdRefSerializer);
    } //-- void addIdRefSerializer(int, IdRefSerializer) 

    public void clearIdRefSerializer()
    {
        _idRefSerializerList.clear();
    } //-- void clearIdRefSerializer() 

    /**
     * Method enumerateIdRefSerializer.
     * 
     * @return Enumeration
    **/
    public java.util.Enumeration enumerateIdRefSerializer()
    {
        // Wraps a live iterator over the list. Adding or removing entries before the enumeration
        // finishes makes the next step throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_idRefSerializerList.iterator());
    } //-- java.util.Enumeration enumerateIdRefSerializer() 

    /**
     * Returns the value of field 'reference'.
     * 
     * @return String
     * @return the value of field 'reference'.
    **/
    public java.lang.String getReference()
    {
        return this._reference;
    } //-- java.lang.String getReference() 

    /**
     * Method getIdRefSerializer.
     * 
     * @param index
     * @return IdRefSerializer
    **/
    public com.tellalin.pro.graceland.persistence.IdRefSerializer getIdRefSerializer(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _idRefSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (IdRefSerializer) _idRefSerializerList.get(index);
    } //-- IdRefSerializer getIdRefSerializer(int) 

    /**
     * Method getIdRefSerializer.Returns the contents of the
     * collection in an Array.
     * 
     * @return IdRefSerializer
    **/
    public com.tellalin.pro.graceland.persistence.IdRefSerializer[] getIdRefSerializer()
    {
        int size = _idRefSerializerList.size();
        // Builds a fresh array on each call, so reordering it leaves the list untouched, but the
        // entries themselves are shared. An empty list gives a zero-length array, never null.
        IdRefSerializer[] mArray = new IdRefSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (IdRefSerializer) _idRefSerializerList.get(index);
        }
        return mArray;
    } //-- IdRefSerializer[] getIdRefSerializer() 

    /**
     * Method getIdRefSerializerCount.
     * 
     * @return int
    **/
    public int getIdRefSerializerCount()
    {
        return _idRefSerializerList.size();
    } //-- int getIdRefSerializerCount() 

    /**
     * Method isValid.
     * 
     * @return boolean
    **/
    public boolean isValid()
    {
        try {
            // Only ValidationException is turned into false. Any other runtime exception from
            // validation still propagates to the caller.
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
     * Method removeIdRefSerializer.
     * 
     * @param vIdRefSerializer
     * @return boolean
    **/
    public boolean removeIdRefSerializer(IdRefSerializer vIdRefSerializer)
    {
        // Removes only the first entry equal to the argument and leaves later duplicates in place.
        // Returns false and leaves the list unchanged when nothing matches.
        boolean removed = _idRefSerializerList.remove(vIdRefSerializer);
        return removed;
    } //-- boolean removeIdRefSerializer(IdRefSerializer) 

    public void setIdRefSerializer(int index, IdRefSerializer vIdRefSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _idRefSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _idRefSerializerList.set(index, vIdRefSerializer);
    } //-- void setIdRefSerializer(int, IdRefSerializer) 

    public void setIdRefSerializer(IdRefSerializer[] idRefSerializerArray)
    {
        //-- copy array
        _idRefSerializerList.clear();
        // This loop runs after the clear, so a null array throws here with the list already empty.
        // Entries keep the array's order.
        for (int i = 0; i < idRefSerializerArray.length; i++) {
            _idRefSerializerList.add(idRefSerializerArray[i]);
        }
    } //-- void setIdRefSerializer(IdRefSerializer[]) 

    /**
     * Sets the value of field 'reference'.
     * 
     * @param reference the value of field 'reference'.
    **/
    public void setReference(java.lang.String reference)
    {
        this._reference = reference;
    } //-- void setReference(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return LoudspeakerModelLotSerializer
    **/
    public static com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds the instance from the reader's XML. Malformed input surfaces as
        // MarshalException and constraint failures as ValidationException.
        return (com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer) Unmarshaller.unmarshal(LoudspeakerModelLotSerializer.class, reader);
    } //-- LoudspeakerModelLotSerializer unmarshal(java.io.Reader) 

    /**
     * Method validate.
    **/
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call. The constraints it checks come from Castor's
        // descriptor for this class, not from this file.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
