/*
 * Keeps an ordered list of ModelLotAreaSerializer entries and carries it to and from XML through
 * Castor; an instance of this class is what LoudspeakerConfigurationSerializer holds in its
 * loudspeakerModelLotMappingSerializer field. Entries go in by append, insert at an index, set at
 * an index, or whole-array replacement, and come out by index, as an array copy, as an
 * enumeration, or as a count. marshal and the static unmarshal move the object to and from XML,
 * and validate and isValid check it with Castor's Validator. The list is the only state held.
 */
package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

/**
 * Being java.io.Serializable lets a configuration that holds this mapping also go through Java
 * object serialization, since the list field is an ArrayList.
 */
public class LoudspeakerModelLotMappingSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Each serialized model lot area defines one ASM-specified systems
     * area.
     * 
     */
    private ArrayList _modelLotAreaSerializerList = new ArrayList();


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addModelLotAreaSerializer
     * 
     * 
     * 
     * @param vModelLotAreaSerializer
     */
    public void addModelLotAreaSerializer(com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer vModelLotAreaSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // Adds to the end with no check for null or a repeat entry, so the same area object can
        // appear more than once.
        _modelLotAreaSerializerList.add(vModelLotAreaSerializer);
    } //-- void addModelLotAreaSerializer(com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer) 

    /**
     * Method addModelLotAreaSerializer
     * 
     * 
     * 
     * @param index
     * @param vModelLotAreaSerializer
     */
    public void addModelLotAreaSerializer(int index, com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer vModelLotAreaSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // Inserting at index moves the entry already there and all later ones back one place; an
        // index below 0 or above the size throws IndexOutOfBoundsException from ArrayList.
        _modelLotAreaSerializerList.add(index, vModelLotAreaSerializer);
    } //-- void addModelLotAreaSerializer(int, com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer) 

    /**
     * Method clearModelLotAreaSerializer
     * 
     */
    public void clearModelLotAreaSerializer()
    {
        // Clearing leaves an empty list in the same field, so later getters return an empty array
        // and a count of 0, never null.
        _modelLotAreaSerializerList.clear();
    } //-- void clearModelLotAreaSerializer() 

    /**
     * Method enumerateModelLotAreaSerializer
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateModelLotAreaSerializer()
    {
        // The enumeration is backed by the live iterator, so any add, remove or clear before it
        // finishes makes the next step throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_modelLotAreaSerializerList.iterator());
    } //-- java.util.Enumeration enumerateModelLotAreaSerializer() 

    /**
     * Method getModelLotAreaSerializer
     * 
     * 
     * 
     * @param index
     * @return ModelLotAreaSerializer
     */
    public com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer getModelLotAreaSerializer(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _modelLotAreaSerializerList.size())) {
            // A negative index is rejected here; indexes equal to or past the size are rejected by
            // ArrayList.get with its own IndexOutOfBoundsException.
            throw new IndexOutOfBoundsException();
        }
        
        // A cast is required because the raw ArrayList returns Object; the add and set methods
        // here accept only ModelLotAreaSerializer.
        return (com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer) _modelLotAreaSerializerList.get(index);
    } //-- com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer getModelLotAreaSerializer(int) 

    /**
     * Method getModelLotAreaSerializer
     * 
     * 
     * 
     * @return ModelLotAreaSerializer
     */
    public com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer[] getModelLotAreaSerializer()
    {
        // The size is read once and sets the array length; with three areas the loop fills slots
        // 0, 1 and 2 in list order.
        int size = _modelLotAreaSerializerList.size();
        com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer[] mArray = new com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer[size];
        for (int index = 0; index < size; index++) {
            // Only the array is new; it holds the same area objects as the list, so changes made
            // to an element are seen through both.
            mArray[index] = (com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer) _modelLotAreaSerializerList.get(index);
        }
        return mArray;
    } //-- com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer[] getModelLotAreaSerializer() 

    /**
     * Method getModelLotAreaSerializerCount
     * 
     * 
     * 
     * @return int
     */
    public int getModelLotAreaSerializerCount()
    {
        return _modelLotAreaSerializerList.size();
    } //-- int getModelLotAreaSerializerCount() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        // isValid just wraps validate: a ValidationException becomes false, while any other
        // exception still escapes.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        // Castor's static Marshaller writes this object, with every area entry, as XML to out; the
        // writer stays open afterwards.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        // This form hands Castor a SAX ContentHandler, so the XML arrives as parse events rather
        // than text.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeModelLotAreaSerializer
     * 
     * 
     * 
     * @param vModelLotAreaSerializer
     * @return boolean
     */
    public boolean removeModelLotAreaSerializer(com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer vModelLotAreaSerializer)
    {
        // Removal goes by equals on the first matching entry, and false means no entry matched and
        // the list is unchanged.
        boolean removed = _modelLotAreaSerializerList.remove(vModelLotAreaSerializer);
        return removed;
    } //-- boolean removeModelLotAreaSerializer(com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer) 

    /**
     * Method setModelLotAreaSerializer
     * 
     * 
     * 
     * @param index
     * @param vModelLotAreaSerializer
     */
    public void setModelLotAreaSerializer(int index, com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer vModelLotAreaSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _modelLotAreaSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Overwrites the entry at index without shifting the others, so the count stays the same.
        _modelLotAreaSerializerList.set(index, vModelLotAreaSerializer);
    } //-- void setModelLotAreaSerializer(int, com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer) 

    /**
     * Method setModelLotAreaSerializer
     * 
     * 
     * 
     * @param modelLotAreaSerializerArray
     */
    public void setModelLotAreaSerializer(com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer[] modelLotAreaSerializerArray)
    {
        //-- copy array
        _modelLotAreaSerializerList.clear();
        // Because the list was cleared first, the array becomes the whole new content; a null
        // array throws NullPointerException at its length, after the clear has already emptied the
        // list.
        for (int i = 0; i < modelLotAreaSerializerArray.length; i++) {
            _modelLotAreaSerializerList.add(modelLotAreaSerializerArray[i]);
        }
    } //-- void setModelLotAreaSerializer(com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer[]) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return LoudspeakerModelLotMappingSerializer
     */
    public static com.tellalin.pro.graceland.persistence.LoudspeakerModelLotMappingSerializer unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor's static Unmarshaller reads the XML from reader into a new instance of this
        // class, which the cast returns.
        return (com.tellalin.pro.graceland.persistence.LoudspeakerModelLotMappingSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.LoudspeakerModelLotMappingSerializer.class, reader);
    } //-- com.tellalin.pro.graceland.persistence.LoudspeakerModelLotMappingSerializer unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on every call, so nothing is kept between checks.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
