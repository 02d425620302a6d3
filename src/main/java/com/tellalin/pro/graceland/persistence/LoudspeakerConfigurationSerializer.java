package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

/**
 * This target class will contain the bulk of all the pertinent information
 * which describes a single Loudspeaker configuration for a Location.  There
 * may be more than 1 configuration per Location, and each one may require a
 * unique cost estimation.  In general, there would be many system
 * configurations being compared for each Location within the design.
 */
public class LoudspeakerConfigurationSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * The loudspeaker index for the Loudspeaker type
     */
    private int _loudspeakerSystemIndex;

    /**
     * keeps track of state for field: _loudspeakerSystemIndex
     */
    private boolean _has_loudspeakerSystemIndex;

    /**
     * The cumulative cost penalty accrued to the entire configuration: cost
     * score.
     */
    private double _pricePenalty;

    /**
     * keeps track of state for field: _pricePenalty
     */
    private boolean _has_pricePenalty;

    /**
     * The cumulative acoustic penalty accrued to the entire configuration:
     * acoustic score.
     */
    private double _acousticPenalty;

    /**
     * keeps track of state for field: _acousticPenalty
     */
    private boolean _has_acousticPenalty;

    /**
     * The cumulative appearance penalty accrued to the entire configuration:
     * aesthetic score.
     */
    private double _appearancePenalty;

    /**
     * keeps track of state for field: _appearancePenalty
     */
    private boolean _has_appearancePenalty;

    /**
     * The cumulative 'ease of use' penalty accrued to the entire configuration.
     */
    private double _easeOfUsePenalty;

    /**
     * keeps track of state for field: _easeOfUsePenalty
     */
    private boolean _has_easeOfUsePenalty;

    /**
     * The serialized reference to the best matched system.
     */
    private java.lang.String _reference;

    /**
     * This provides a loudspeaker model / category / zone mapping.  Many
     * instances of LoudspeakerModelLotRef are used to identify the models
     * required for a zone array.
     * 
     */
    private ArrayList _loudspeakerModelLotRefSerializerList = new ArrayList();

    /**
     * This class is executed as a sub task within the Analysis process. 
     * 
     */
    private ArrayList _acousticMeasureRecordSerializerList = new ArrayList();

    /**
     * This record is a part of the
     * GracelandParametricAcousticCoverageAnalysis field.  There are many zones
     * to a system but only 1 mapping between area and system.
     * 
     */
    private LoudspeakerModelLotMappingSerializer _loudspeakerModelLotMappingSerializer;

    /**
     * Linkage to the serialized loudspeaker systems generated after the Graceland Design Process is complete 
     * 
     */
    private LoudspeakerSystemSerializer _loudspeakerSystemSerializer;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addAcousticMeasureRecordSerializer
     * 
     * 
     * 
     * @param vAcousticMeasureRecordSerializer
     */
    public void addAcousticMeasureRecordSerializer(com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer vAcousticMeasureRecordSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. The list takes duplicates and null alike and nothing here checks
        // either, so the same record object can appear more than once.
        _acousticMeasureRecordSerializerList.add(vAcousticMeasureRecordSerializer);
    } //-- void addAcousticMeasureRecordSerializer(com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer) 

    /**
     * Method addAcousticMeasureRecordSerializer
     * 
     * 
     * 
     * @param index
     * @param vAcousticMeasureRecordSerializer
     */
    public void addAcousticMeasureRecordSerializer(int index, com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer vAcousticMeasureRecordSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // Inserts and shifts later elements one place right. ArrayList rejects an index below 0 or
        // above the current size, and an index equal to the size appends, so for a list of 3 the
        // valid range is 0 to 3.
        _acousticMeasureRecordSerializerList.add(index, vAcousticMeasureRecordSerializer);
    } //-- void addAcousticMeasureRecordSerializer(int, com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer) 

    /**
     * Method addLoudspeakerModelLotRefSerializer
     * 
     * 
     * 
     * @param vLoudspeakerModelLotRefSerializer
     */
    public void addLoudspeakerModelLotRefSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer vLoudspeakerModelLotRefSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends. Duplicates and null are kept as given, and call order is the order the entries
        // are held and returned in.
        _loudspeakerModelLotRefSerializerList.add(vLoudspeakerModelLotRefSerializer);
    } //-- void addLoudspeakerModelLotRefSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer) 

    /**
     * Method addLoudspeakerModelLotRefSerializer
     * 
     * 
     * 
     * @param index
     * @param vLoudspeakerModelLotRefSerializer
     */
    public void addLoudspeakerModelLotRefSerializer(int index, com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer vLoudspeakerModelLotRefSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // Same index rule as the other positional insert: 0 to size inclusive. Anything else
        // throws from ArrayList before the list changes.
        _loudspeakerModelLotRefSerializerList.add(index, vLoudspeakerModelLotRefSerializer);
    } //-- void addLoudspeakerModelLotRefSerializer(int, com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer) 

    /**
     * Method clearAcousticMeasureRecordSerializer
     * 
     */
    public void clearAcousticMeasureRecordSerializer()
    {
        // Empties the list but keeps the same list object. Arrays handed out earlier by the array
        // getter still hold the old elements.
        _acousticMeasureRecordSerializerList.clear();
    } //-- void clearAcousticMeasureRecordSerializer() 

    /**
     * Method clearLoudspeakerModelLotRefSerializer
     * 
     */
    public void clearLoudspeakerModelLotRefSerializer()
    {
        _loudspeakerModelLotRefSerializerList.clear();
    } //-- void clearLoudspeakerModelLotRefSerializer() 

    /**
     * Method deleteLoudspeakerSystemIndex
     * 
     */
    public void deleteLoudspeakerSystemIndex()
    {
        // Only the presence flag is cleared. _loudspeakerSystemIndex keeps its last value, so
        // getLoudspeakerSystemIndex() still returns it, and callers must test
        // hasLoudspeakerSystemIndex() to see that the field is unset. No other field here has a
        // delete method, so the penalty flags stay true once set.
        this._has_loudspeakerSystemIndex= false;
    } //-- void deleteLoudspeakerSystemIndex() 

    /**
     * Method enumerateAcousticMeasureRecordSerializer
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateAcousticMeasureRecordSerializer()
    {
        // The enumeration reads the live list through its iterator, not a snapshot. Adding or
        // removing entries before it is finished makes ArrayList's fail-fast iterator throw
        // ConcurrentModificationException on the next step.
        return new org.exolab.castor.util.IteratorEnumeration(_acousticMeasureRecordSerializerList.iterator());
    } //-- java.util.Enumeration enumerateAcousticMeasureRecordSerializer() 

    /**
     * Method enumerateLoudspeakerModelLotRefSerializer
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateLoudspeakerModelLotRefSerializer()
    {
        // Backed by the live list as above. Use the array getter instead when the list may change
        // during the walk.
        return new org.exolab.castor.util.IteratorEnumeration(_loudspeakerModelLotRefSerializerList.iterator());
    } //-- java.util.Enumeration enumerateLoudspeakerModelLotRefSerializer() 

    /**
     * Method getAcousticMeasureRecordSerializer
     * 
     * 
     * 
     * @param index
     * @return AcousticMeasureRecordSerializer
     */
    public com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer getAcousticMeasureRecordSerializer(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _acousticMeasureRecordSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer) _acousticMeasureRecordSerializerList.get(index);
    } //-- com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer getAcousticMeasureRecordSerializer(int) 

    /**
     * Method getAcousticMeasureRecordSerializer
     * 
     * 
     * 
     * @return AcousticMeasureRecordSerializer
     */
    public com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer[] getAcousticMeasureRecordSerializer()
    {
        // Builds a fresh array on each call. Resizing or reordering the array leaves the list
        // alone, but the elements are the same objects the list holds, so changing one changes the
        // stored record. An empty list gives a zero-length array, never null.
        int size = _acousticMeasureRecordSerializerList.size();
        com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer[] mArray = new com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer) _acousticMeasureRecordSerializerList.get(index);
        }
        return mArray;
    } //-- com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer[] getAcousticMeasureRecordSerializer() 

    /**
     * Method getAcousticMeasureRecordSerializerCount
     * 
     * 
     * 
     * @return int
     */
    public int getAcousticMeasureRecordSerializerCount()
    {
        return _acousticMeasureRecordSerializerList.size();
    } //-- int getAcousticMeasureRecordSerializerCount() 

    /**
     * Returns the value of field 'acousticPenalty'. The field
     * 'acousticPenalty' has the following description: The
     * cumulative acoustic penalty accrued to the entire
     * configuration: acoustic score.
     * 
     * @return double
     * @return the value of field 'acousticPenalty'.
     */
    public double getAcousticPenalty()
    {
        // A primitive cannot be null, so this returns 0.0 both when the penalty was never set and
        // when it was set to 0.0. hasAcousticPenalty() tells the two apart.
        return this._acousticPenalty;
    } //-- double getAcousticPenalty() 

    /**
     * Returns the value of field 'appearancePenalty'. The field
     * 'appearancePenalty' has the following description: The
     * cumulative appearance penalty accrued to the entire
     * configuration: aesthetic score.
     * 
     * @return double
     * @return the value of field 'appearancePenalty'.
     */
    public double getAppearancePenalty()
    {
        // Returns 0.0 when never set, so check hasAppearancePenalty() first.
        return this._appearancePenalty;
    } //-- double getAppearancePenalty() 

    /**
     * Returns the value of field 'easeOfUsePenalty'. The field
     * 'easeOfUsePenalty' has the following description: The
     * cumulative 'ease of use' penalty accrued to the entire
     * configuration.
     * 
     * @return double
     * @return the value of field 'easeOfUsePenalty'.
     */
    public double getEaseOfUsePenalty()
    {
        // Returns 0.0 when never set, so check hasEaseOfUsePenalty() first.
        return this._easeOfUsePenalty;
    } //-- double getEaseOfUsePenalty() 

    /**
     * Returns the value of field
     * 'loudspeakerModelLotMappingSerializer'. The field
     * 'loudspeakerModelLotMappingSerializer' has the following
     * description: This record is a part of the
     * GracelandParametricAcousticCoverageAnalysis field.  There
     * are many zones to a system but only 1 mapping between area
     * and system.
     * 
     * 
     * @return LoudspeakerModelLotMappingSerializer
     * @return the value of field 'loudspeakerModelLotMappingSerializer'
     */
    public com.tellalin.pro.graceland.persistence.LoudspeakerModelLotMappingSerializer getLoudspeakerModelLotMappingSerializer()
    {
        // Object fields have no presence flag. Null is the only sign that the mapping was never
        // set.
        return this._loudspeakerModelLotMappingSerializer;
    } //-- com.tellalin.pro.graceland.persistence.LoudspeakerModelLotMappingSerializer getLoudspeakerModelLotMappingSerializer() 

    /**
     * Method getLoudspeakerModelLotRefSerializer
     * 
     * 
     * 
     * @param index
     * @return LoudspeakerModelLotRefSerializer
     */
    public com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer getLoudspeakerModelLotRefSerializer(int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _loudspeakerModelLotRefSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer) _loudspeakerModelLotRefSerializerList.get(index);
    } //-- com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer getLoudspeakerModelLotRefSerializer(int) 

    /**
     * Method getLoudspeakerModelLotRefSerializer
     * 
     * 
     * 
     * @return LoudspeakerModelLotRefSerializer
     */
    public com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer[] getLoudspeakerModelLotRefSerializer()
    {
        // Same copy rule as the other array getter: a new array each call, elements shared with
        // the list, zero length when empty.
        int size = _loudspeakerModelLotRefSerializerList.size();
        com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer[] mArray = new com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer) _loudspeakerModelLotRefSerializerList.get(index);
        }
        return mArray;
    } //-- com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer[] getLoudspeakerModelLotRefSerializer() 

    /**
     * Method getLoudspeakerModelLotRefSerializerCount
     * 
     * 
     * 
     * @return int
     */
    public int getLoudspeakerModelLotRefSerializerCount()
    {
        return _loudspeakerModelLotRefSerializerList.size();
    } //-- int getLoudspeakerModelLotRefSerializerCount() 

    /**
     * Returns the value of field 'loudspeakerSystemIndex'. The
     * field 'loudspeakerSystemIndex' has the following description:
     * The loudspeaker index for the Loudspeaker type
     * 
     * @return int
     * @return the value of field 'loudspeakerSystemIndex'.
     */
    public int getLoudspeakerSystemIndex()
    {
        // Returns 0 when never set, and the old value after deleteLoudspeakerSystemIndex(). In
        // both cases hasLoudspeakerSystemIndex() is false.
        return this._loudspeakerSystemIndex;
    } //-- int getLoudspeakerSystemIndex() 

    /**
     * Returns the value of field 'loudspeakerSystemSerializer'.
     * The field 'loudspeakerSystemSerializer' has the following
     * description: Linkage to the serialized loudspeaker systems
     * generated after the Graceland Design Process is complete
     * 
     * @return LoudspeakerSystemSerializer
     * @return the value of field 'loudspeakerSystemSerializer'.
     */
    public com.tellalin.pro.graceland.persistence.LoudspeakerSystemSerializer getLoudspeakerSystemSerializer()
    {
        // Null until set. This field has no presence flag either.
        return this._loudspeakerSystemSerializer;
    } //-- com.tellalin.pro.graceland.persistence.LoudspeakerSystemSerializer getLoudspeakerSystemSerializer() 

    /**
     * Returns the value of field 'pricePenalty'. The field
     * 'pricePenalty' has the following description: The cumulative
     * cost penalty accrued to the entire configuration: cost
     * score.
     * 
     * @return double
     * @return the value of field 'pricePenalty'.
     */
    public double getPricePenalty()
    {
        // Returns 0.0 when never set, so check hasPricePenalty() first.
        return this._pricePenalty;
    } //-- double getPricePenalty() 

    /**
     * Returns the value of field 'reference'. The field 'reference'
     * has the following description: The serialized reference to
     * the best matched system.
     * 
     * @return String
     * @return the value of field 'reference'.
     */
    public java.lang.String getReference()
    {
        // Null until set. There is no presence flag for this field.
        return this._reference;
    } //-- java.lang.String getReference() 

    /**
     * Method hasAcousticPenalty
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasAcousticPenalty()
    {
        return this._has_acousticPenalty;
    } //-- boolean hasAcousticPenalty() 

    /**
     * Method hasAppearancePenalty
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasAppearancePenalty()
    {
        return this._has_appearancePenalty;
    } //-- boolean hasAppearancePenalty() 

    /**
     * Method hasEaseOfUsePenalty
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasEaseOfUsePenalty()
    {
        return this._has_easeOfUsePenalty;
    } //-- boolean hasEaseOfUsePenalty() 

    /**
     * Method hasLoudspeakerSystemIndex
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasLoudspeakerSystemIndex()
    {
        return this._has_loudspeakerSystemIndex;
    } //-- boolean hasLoudspeakerSystemIndex() 

    /**
     * Method hasPricePenalty
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasPricePenalty()
    {
        return this._has_pricePenalty;
    } //-- boolean hasPricePenalty() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        // Only ValidationException is turned into false. A runtime exception thrown during
        // validation is not caught and reaches the caller.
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
        
        // Castor maps this object to XML through its class descriptor and writes it to out. It can
        // raise ValidationException as well as MarshalException, so an object that fails
        // validate() may not be written.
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
        
        // Same mapping as the Writer form, but it emits SAX events to handler instead of text.
        // IOException is declared here as well.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAcousticMeasureRecordSerializer
     * 
     * 
     * 
     * @param vAcousticMeasureRecordSerializer
     * @return boolean
     */
    public boolean removeAcousticMeasureRecordSerializer(com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer vAcousticMeasureRecordSerializer)
    {
        // Removes only the first element equal to the argument by equals(), so later duplicates
        // stay. Returns false and leaves the list unchanged when nothing matches, including for
        // null when no null was added.
        boolean removed = _acousticMeasureRecordSerializerList.remove(vAcousticMeasureRecordSerializer);
        return removed;
    } //-- boolean removeAcousticMeasureRecordSerializer(com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer) 

    /**
     * Method removeLoudspeakerModelLotRefSerializer
     * 
     * 
     * 
     * @param vLoudspeakerModelLotRefSerializer
     * @return boolean
     */
    public boolean removeLoudspeakerModelLotRefSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer vLoudspeakerModelLotRefSerializer)
    {
        // Removes the first match only. Returns false when absent, and the list is not changed
        // then.
        boolean removed = _loudspeakerModelLotRefSerializerList.remove(vLoudspeakerModelLotRefSerializer);
        return removed;
    } //-- boolean removeLoudspeakerModelLotRefSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer) 

    /**
     * Method setAcousticMeasureRecordSerializer
     * 
     * 
     * 
     * @param index
     * @param vAcousticMeasureRecordSerializer
     */
    public void setAcousticMeasureRecordSerializer(int index, com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer vAcousticMeasureRecordSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _acousticMeasureRecordSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place. The size stays the same and the previous element at that index is
        // dropped from the list.
        _acousticMeasureRecordSerializerList.set(index, vAcousticMeasureRecordSerializer);
    } //-- void setAcousticMeasureRecordSerializer(int, com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer) 

    /**
     * Method setAcousticMeasureRecordSerializer
     * 
     * 
     * 
     * @param acousticMeasureRecordSerializerArray
     */
    public void setAcousticMeasureRecordSerializer(com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer[] acousticMeasureRecordSerializerArray)
    {
        //-- copy array
        _acousticMeasureRecordSerializerList.clear();
        // The list is cleared before the loop reads the array, so a null array throws
        // NullPointerException here and leaves the list empty rather than unchanged. An empty
        // array also leaves it empty. Elements are copied by reference, in array order.
        for (int i = 0; i < acousticMeasureRecordSerializerArray.length; i++) {
            _acousticMeasureRecordSerializerList.add(acousticMeasureRecordSerializerArray[i]);
        }
    } //-- void setAcousticMeasureRecordSerializer(com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer[]) 

    /**
     * Sets the value of field 'acousticPenalty'. The field
     * 'acousticPenalty' has the following description: The
     * cumulative acoustic penalty accrued to the entire
     * configuration: acoustic score.
     * 
     * @param acousticPenalty the value of field 'acousticPenalty'.
     */
    public void setAcousticPenalty(double acousticPenalty)
    {
        this._acousticPenalty = acousticPenalty;
        // Setting the flag is what makes hasAcousticPenalty() true. No method here clears it
        // again, so a value of 0.0 set on purpose stays distinguishable from never set.
        this._has_acousticPenalty = true;
    } //-- void setAcousticPenalty(double) 

    /**
     * Sets the value of field 'appearancePenalty'. The field
     * 'appearancePenalty' has the following description: The
     * cumulative appearance penalty accrued to the entire
     * configuration: aesthetic score.
     * 
     * @param appearancePenalty the value of field
     * 'appearancePenalty'.
     */
    public void setAppearancePenalty(double appearancePenalty)
    {
        this._appearancePenalty = appearancePenalty;
        // Marks the field present, and it stays present for the life of the object.
        this._has_appearancePenalty = true;
    } //-- void setAppearancePenalty(double) 

    /**
     * Sets the value of field 'easeOfUsePenalty'. The field
     * 'easeOfUsePenalty' has the following description: The
     * cumulative 'ease of use' penalty accrued to the entire
     * configuration.
     * 
     * @param easeOfUsePenalty the value of field 'easeOfUsePenalty'
     */
    public void setEaseOfUsePenalty(double easeOfUsePenalty)
    {
        this._easeOfUsePenalty = easeOfUsePenalty;
        // Marks the field present. No method clears this flag.
        this._has_easeOfUsePenalty = true;
    } //-- void setEaseOfUsePenalty(double) 

    /**
     * Sets the value of field 'loudspeakerModelLotMappingSerializer'.
     * The field 'loudspeakerModelLotMappingSerializer' has the
     * following description: This record is a part of the
     * GracelandParametricAcousticCoverageAnalysis field.  There
     * are many zones to a system but only 1 mapping between area
     * and system.
     * 
     * 
     * @param loudspeakerModelLotMappingSerializer the value of field
     * 'loudspeakerModelLotMappingSerializer'.
     */
    public void setLoudspeakerModelLotMappingSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerModelLotMappingSerializer loudspeakerModelLotMappingSerializer)
    {
        // Null is accepted and makes the field absent again. The object is stored, not copied, so
        // later changes to it show through.
        this._loudspeakerModelLotMappingSerializer = loudspeakerModelLotMappingSerializer;
    } //-- void setLoudspeakerModelLotMappingSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerModelLotMappingSerializer) 

    /**
     * Method setLoudspeakerModelLotRefSerializer
     * 
     * 
     * 
     * @param index
     * @param vLoudspeakerModelLotRefSerializer
     */
    public void setLoudspeakerModelLotRefSerializer(int index, com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer vLoudspeakerModelLotRefSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _loudspeakerModelLotRefSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place. The list size does not change.
        _loudspeakerModelLotRefSerializerList.set(index, vLoudspeakerModelLotRefSerializer);
    } //-- void setLoudspeakerModelLotRefSerializer(int, com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer) 

    /**
     * Method setLoudspeakerModelLotRefSerializer
     * 
     * 
     * 
     * @param loudspeakerModelLotRefSerializerArray
     */
    public void setLoudspeakerModelLotRefSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer[] loudspeakerModelLotRefSerializerArray)
    {
        //-- copy array
        _loudspeakerModelLotRefSerializerList.clear();
        // The list is already cleared, so a null array throws NullPointerException here with the
        // list left empty, and an empty array empties it too. Later changes to the caller's array
        // do not reach the list, but its elements are shared.
        for (int i = 0; i < loudspeakerModelLotRefSerializerArray.length; i++) {
            _loudspeakerModelLotRefSerializerList.add(loudspeakerModelLotRefSerializerArray[i]);
        }
    } //-- void setLoudspeakerModelLotRefSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerModelLotRefSerializer[]) 

    /**
     * Sets the value of field 'loudspeakerSystemIndex'. The field
     * 'loudspeakerSystemIndex' has the following description: The
     * loudspeaker index for the Loudspeaker type
     * 
     * @param loudspeakerSystemIndex the value of field
     * 'loudspeakerSystemIndex'.
     */
    public void setLoudspeakerSystemIndex(int loudspeakerSystemIndex)
    {
        this._loudspeakerSystemIndex = loudspeakerSystemIndex;
        // Marks the index present. deleteLoudspeakerSystemIndex() is the only way back to unset.
        this._has_loudspeakerSystemIndex = true;
    } //-- void setLoudspeakerSystemIndex(int) 

    /**
     * Sets the value of field 'loudspeakerSystemSerializer'. The
     * field 'loudspeakerSystemSerializer' has the following
     * description: Linkage to the serialized loudspeaker systems
     * generated after the Graceland Design Process is complete
     * 
     * @param loudspeakerSystemSerializer the value of field
     * 'loudspeakerSystemSerializer'.
     */
    public void setLoudspeakerSystemSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerSystemSerializer loudspeakerSystemSerializer)
    {
        // Stored by reference, and null clears it.
        this._loudspeakerSystemSerializer = loudspeakerSystemSerializer;
    } //-- void setLoudspeakerSystemSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerSystemSerializer) 

    /**
     * Sets the value of field 'pricePenalty'. The field
     * 'pricePenalty' has the following description: The cumulative
     * cost penalty accrued to the entire configuration: cost
     * score.
     * 
     * @param pricePenalty the value of field 'pricePenalty'.
     */
    public void setPricePenalty(double pricePenalty)
    {
        this._pricePenalty = pricePenalty;
        // Marks the price penalty present. No method clears it.
        this._has_pricePenalty = true;
    } //-- void setPricePenalty(double) 

    /**
     * Sets the value of field 'reference'. The field 'reference'
     * has the following description: The serialized reference to
     * the best matched system.
     * 
     * @param reference the value of field 'reference'.
     */
    public void setReference(java.lang.String reference)
    {
        // Null clears the field. The string is kept as given.
        this._reference = reference;
    } //-- void setReference(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return LoudspeakerConfigurationSerializer
     */
    public static com.tellalin.pro.graceland.persistence.LoudspeakerConfigurationSerializer unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new instance from the XML on reader. The cast holds because this class is the
        // target passed to Castor.
        return (com.tellalin.pro.graceland.persistence.LoudspeakerConfigurationSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.LoudspeakerConfigurationSerializer.class, reader);
    } //-- com.tellalin.pro.graceland.persistence.LoudspeakerConfigurationSerializer unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made for each call, so nothing is kept between checks. It throws
        // ValidationException when this object breaks a rule, and isValid() relies on that.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
