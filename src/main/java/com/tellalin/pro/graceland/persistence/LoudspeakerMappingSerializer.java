/*
 * Keeps an ordered list of AreaLoudspeakersSerializer entries and carries it to and from XML
 * through Castor. Callers fill the list with the add or set methods, or replace it whole with the
 * array setter, and read it back by index, as an array copy or as an enumeration. marshal writes
 * the object out, and the static unmarshal builds a new one from a Reader. validate runs Castor's
 * Validator over the object, and isValid turns a failed check into false. The one list is the only
 * state, and nothing here is synchronized.
 */
package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

/**
 * Being java.io.Serializable lets instances also pass through Java object serialization beside the
 * Castor XML path; the ArrayList field is itself serializable.
 */
public class LoudspeakerMappingSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * The arrays of loudspeakers matched to each area.
     * 
     */
    private ArrayList _areaLoudspeakersSerializerList = new ArrayList();


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addAreaLoudspeakersSerializer
     * 
     * 
     * 
     * @param vAreaLoudspeakersSerializer
     */
    public void addAreaLoudspeakersSerializer(com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer vAreaLoudspeakersSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end, so entries keep the order they were added in; ArrayList accepts null
        // and duplicates, so neither is refused here.
        _areaLoudspeakersSerializerList.add(vAreaLoudspeakersSerializer);
    } //-- void addAreaLoudspeakersSerializer(com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer) 

    /**
     * Method addAreaLoudspeakersSerializer
     * 
     * 
     * 
     * @param index
     * @param vAreaLoudspeakersSerializer
     */
    public void addAreaLoudspeakersSerializer(int index, com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer vAreaLoudspeakersSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // ArrayList.add(index, …) shifts the entry at index and those after it one place right,
        // and takes any index from 0 to size; for example, 3 on a two-entry list throws
        // IndexOutOfBoundsException.
        _areaLoudspeakersSerializerList.add(index, vAreaLoudspeakersSerializer);
    } //-- void addAreaLoudspeakersSerializer(int, com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer) 

    /**
     * Method clearAreaLoudspeakersSerializer
     * 
     */
    public void clearAreaLoudspeakersSerializer()
    {
        // Empties the list but keeps the same ArrayList object.
        _areaLoudspeakersSerializerList.clear();
    } //-- void clearAreaLoudspeakersSerializer() 

    /**
     * Method enumerateAreaLoudspeakersSerializer
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateAreaLoudspeakersSerializer()
    {
        // The enumeration walks the live list through its iterator, so adding or removing entries
        // before it finishes makes the next step throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_areaLoudspeakersSerializerList.iterator());
    } //-- java.util.Enumeration enumerateAreaLoudspeakersSerializer() 

    /**
     * Method getAreaLoudspeakersSerializer
     * 
     * 
     * 
     * @param index
     * @return AreaLoudspeakersSerializer
     */
    public com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer getAreaLoudspeakersSerializer(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _areaLoudspeakersSerializerList.size())) {
            // Negative indexes stop here; ArrayList.get below also throws
            // IndexOutOfBoundsException for any index at or past the size.
            throw new IndexOutOfBoundsException();
        }
        
        // The cast is needed because the list is a raw ArrayList; the add and set methods of this
        // class take only AreaLoudspeakersSerializer.
        return (com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer) _areaLoudspeakersSerializerList.get(index);
    } //-- com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer getAreaLoudspeakersSerializer(int) 

    /**
     * Method getAreaLoudspeakersSerializer
     * 
     * 
     * 
     * @return AreaLoudspeakersSerializer
     */
    public com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer[] getAreaLoudspeakersSerializer()
    {
        // Reading the size once fixes the array length, so an empty list gives a zero-length array
        // and never null.
        int size = _areaLoudspeakersSerializerList.size();
        com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer[] mArray = new com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer[size];
        for (int index = 0; index < size; index++) {
            // The array is new, but each slot points to the same object the list holds, so
            // changing an element through the array changes it in the list too.
            mArray[index] = (com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer) _areaLoudspeakersSerializerList.get(index);
        }
        return mArray;
    } //-- com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer[] getAreaLoudspeakersSerializer() 

    /**
     * Method getAreaLoudspeakersSerializerCount
     * 
     * 
     * 
     * @return int
     */
    public int getAreaLoudspeakersSerializerCount()
    {
        return _areaLoudspeakersSerializerList.size();
    } //-- int getAreaLoudspeakersSerializerCount() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        // validate signals failure only by throwing ValidationException; any other exception
        // passes out of isValid instead of turning into false.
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
        
        // Castor's static Marshaller writes this object and its list entries as XML to the writer;
        // the writer is neither flushed nor closed here.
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
        
        // Same as the Writer form, but Castor sends SAX events to the handler instead of writing
        // characters.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAreaLoudspeakersSerializer
     * 
     * 
     * 
     * @param vAreaLoudspeakersSerializer
     * @return boolean
     */
    public boolean removeAreaLoudspeakersSerializer(com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer vAreaLoudspeakersSerializer)
    {
        // ArrayList.remove(Object) matches by equals, takes out only the first match and returns
        // false when nothing matches, so a duplicate needs one call per copy.
        boolean removed = _areaLoudspeakersSerializerList.remove(vAreaLoudspeakersSerializer);
        return removed;
    } //-- boolean removeAreaLoudspeakersSerializer(com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer) 

    /**
     * Method setAreaLoudspeakersSerializer
     * 
     * 
     * 
     * @param index
     * @param vAreaLoudspeakersSerializer
     */
    public void setAreaLoudspeakersSerializer(int index, com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer vAreaLoudspeakersSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _areaLoudspeakersSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // set replaces the entry in place and leaves the size unchanged, unlike add(index, …),
        // which inserts.
        _areaLoudspeakersSerializerList.set(index, vAreaLoudspeakersSerializer);
    } //-- void setAreaLoudspeakersSerializer(int, com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer) 

    /**
     * Method setAreaLoudspeakersSerializer
     * 
     * 
     * 
     * @param areaLoudspeakersSerializerArray
     */
    public void setAreaLoudspeakersSerializer(com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer[] areaLoudspeakersSerializerArray)
    {
        //-- copy array
        _areaLoudspeakersSerializerList.clear();
        // The list was cleared first, so the array's contents replace all earlier entries; a null
        // array throws NullPointerException after that clear and leaves the list empty.
        for (int i = 0; i < areaLoudspeakersSerializerArray.length; i++) {
            _areaLoudspeakersSerializerList.add(areaLoudspeakersSerializerArray[i]);
        }
    } //-- void setAreaLoudspeakersSerializer(com.tellalin.pro.graceland.persistence.AreaLoudspeakersSerializer[]) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return LoudspeakerMappingSerializer
     */
    public static com.tellalin.pro.graceland.persistence.LoudspeakerMappingSerializer unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor's static Unmarshaller builds a new instance from the XML in reader, and the cast
        // matches the class passed to it.
        return (com.tellalin.pro.graceland.persistence.LoudspeakerMappingSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.LoudspeakerMappingSerializer.class, reader);
    } //-- com.tellalin.pro.graceland.persistence.LoudspeakerMappingSerializer unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
