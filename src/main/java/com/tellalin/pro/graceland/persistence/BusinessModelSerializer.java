package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

/**
 * Class BusinessModelSerializer.
 */
public class BusinessModelSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _facilityInfoSerializer
     */
    private com.tellalin.pro.graceland.persistence.FacilityInfoSerializer _facilityInfoSerializer;

    /**
     * Field _electronicControlSerializerList
     */
    private java.util.ArrayList _electronicControlSerializerList;

    /**
     * Field _electronicSourceSerializerList
     */
    private java.util.ArrayList _electronicSourceSerializerList;

    /**
     * Field _loudspeakerSerializerList
     */
    private java.util.ArrayList _loudspeakerSerializerList;

    /**
     * Field _loudspeakerModelLotSerializerList
     */
    private java.util.ArrayList _loudspeakerModelLotSerializerList;

    /**
     * Field _acousticSpaceSerializerList
     */
    private java.util.ArrayList _acousticSpaceSerializerList;

    /**
     * Field _nonAcousticSpaceSerializerList
     */
    private java.util.ArrayList _nonAcousticSpaceSerializerList;

    /**
     * Field _listeningAreaSerializerList
     */
    private java.util.ArrayList _listeningAreaSerializerList;

    /**
     * Field _spaceMappingSerializer
     */
    private com.tellalin.pro.graceland.persistence.SpaceMappingSerializer _spaceMappingSerializer;

    /**
     * Field _areaControlMappingSerializer
     */
    private com.tellalin.pro.graceland.persistence.AreaControlMappingSerializer _areaControlMappingSerializer;

    /**
     * Field _areaSourcesMappingSerializer
     */
    private com.tellalin.pro.graceland.persistence.AreaSourcesMappingSerializer _areaSourcesMappingSerializer;

    /**
     * Field _systemConfigurationSerializerList
     */
    private java.util.ArrayList _systemConfigurationSerializerList;


      //----------------/
     //- Constructors -/
    //----------------/

    public BusinessModelSerializer() {
        super();
        // Every list starts empty and is never reassigned in this class, so counts, getters and
        // enumerations need no null checks. The four single-object fields are left null until set.
        _electronicControlSerializerList = new ArrayList();
        _electronicSourceSerializerList = new ArrayList();
        _loudspeakerSerializerList = new ArrayList();
        _loudspeakerModelLotSerializerList = new ArrayList();
        _acousticSpaceSerializerList = new ArrayList();
        _nonAcousticSpaceSerializerList = new ArrayList();
        _listeningAreaSerializerList = new ArrayList();
        _systemConfigurationSerializerList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addAcousticSpaceSerializer
     * 
     * @param vAcousticSpaceSerializer
     */
    public void addAcousticSpaceSerializer(
            final com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer vAcousticSpaceSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Nothing here checks the value, so nulls and duplicates are stored as
        // given.
        _acousticSpaceSerializerList.add(vAcousticSpaceSerializer);
    } //-- void addAcousticSpaceSerializer(com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer) 

    /**
     * Method addAcousticSpaceSerializer
     * 
     * @param index
     * @param vAcousticSpaceSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addAcousticSpaceSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer vAcousticSpaceSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // The index may run from 0 to the current count inclusive. The count itself appends at the
        // end, and later elements shift up by one. With 2 elements, indexes 0 to 2 work and 3
        // throws IndexOutOfBoundsException from the list.
        _acousticSpaceSerializerList.add(index, vAcousticSpaceSerializer);
    } //-- void addAcousticSpaceSerializer(int, com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer) 

    /**
     * Method addElectronicControlSerializer
     * 
     * @param vElectronicControlSerializer
     */
    public void addElectronicControlSerializer(
            final com.tellalin.pro.graceland.persistence.ElectronicControlSerializer vElectronicControlSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; nulls and duplicates are kept.
        _electronicControlSerializerList.add(vElectronicControlSerializer);
    } //-- void addElectronicControlSerializer(com.tellalin.pro.graceland.persistence.ElectronicControlSerializer) 

    /**
     * Method addElectronicControlSerializer
     * 
     * @param index
     * @param vElectronicControlSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addElectronicControlSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.ElectronicControlSerializer vElectronicControlSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Accepts 0 to the count inclusive. Elements at and after the index move up one place.
        _electronicControlSerializerList.add(index, vElectronicControlSerializer);
    } //-- void addElectronicControlSerializer(int, com.tellalin.pro.graceland.persistence.ElectronicControlSerializer) 

    /**
     * Method addElectronicSourceSerializer
     * 
     * @param vElectronicSourceSerializer
     */
    public void addElectronicSourceSerializer(
            final com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer vElectronicSourceSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; nulls and duplicates are kept.
        _electronicSourceSerializerList.add(vElectronicSourceSerializer);
    } //-- void addElectronicSourceSerializer(com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer) 

    /**
     * Method addElectronicSourceSerializer
     * 
     * @param index
     * @param vElectronicSourceSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addElectronicSourceSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer vElectronicSourceSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Accepts 0 to the count inclusive; inserting at the count appends.
        _electronicSourceSerializerList.add(index, vElectronicSourceSerializer);
    } //-- void addElectronicSourceSerializer(int, com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer) 

    /**
     * Method addListeningAreaSerializer
     * 
     * @param vListeningAreaSerializer
     */
    public void addListeningAreaSerializer(
            final com.tellalin.pro.graceland.persistence.ListeningAreaSerializer vListeningAreaSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; nulls and duplicates are kept.
        _listeningAreaSerializerList.add(vListeningAreaSerializer);
    } //-- void addListeningAreaSerializer(com.tellalin.pro.graceland.persistence.ListeningAreaSerializer) 

    /**
     * Method addListeningAreaSerializer
     * 
     * @param index
     * @param vListeningAreaSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addListeningAreaSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.ListeningAreaSerializer vListeningAreaSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Accepts 0 to the count inclusive. Later listening areas shift up by one.
        _listeningAreaSerializerList.add(index, vListeningAreaSerializer);
    } //-- void addListeningAreaSerializer(int, com.tellalin.pro.graceland.persistence.ListeningAreaSerializer) 

    /**
     * Method addLoudspeakerModelLotSerializer
     * 
     * @param vLoudspeakerModelLotSerializer
     */
    public void addLoudspeakerModelLotSerializer(
            final com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer vLoudspeakerModelLotSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; nulls and duplicates are kept.
        _loudspeakerModelLotSerializerList.add(vLoudspeakerModelLotSerializer);
    } //-- void addLoudspeakerModelLotSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer) 

    /**
     * Method addLoudspeakerModelLotSerializer
     * 
     * @param index
     * @param vLoudspeakerModelLotSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addLoudspeakerModelLotSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer vLoudspeakerModelLotSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Accepts 0 to the count inclusive; anything else throws IndexOutOfBoundsException.
        _loudspeakerModelLotSerializerList.add(index, vLoudspeakerModelLotSerializer);
    } //-- void addLoudspeakerModelLotSerializer(int, com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer) 

    /**
     * Method addLoudspeakerSerializer
     * 
     * @param vLoudspeakerSerializer
     */
    public void addLoudspeakerSerializer(
            final com.tellalin.pro.graceland.persistence.LoudspeakerSerializer vLoudspeakerSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; nulls and duplicates are kept.
        _loudspeakerSerializerList.add(vLoudspeakerSerializer);
    } //-- void addLoudspeakerSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerSerializer) 

    /**
     * Method addLoudspeakerSerializer
     * 
     * @param index
     * @param vLoudspeakerSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addLoudspeakerSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.LoudspeakerSerializer vLoudspeakerSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Accepts 0 to the count inclusive. Later elements shift up by one.
        _loudspeakerSerializerList.add(index, vLoudspeakerSerializer);
    } //-- void addLoudspeakerSerializer(int, com.tellalin.pro.graceland.persistence.LoudspeakerSerializer) 

    /**
     * Method addNonAcousticSpaceSerializer
     * 
     * @param vNonAcousticSpaceSerializer
     */
    public void addNonAcousticSpaceSerializer(
            final com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer vNonAcousticSpaceSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; nulls and duplicates are kept.
        _nonAcousticSpaceSerializerList.add(vNonAcousticSpaceSerializer);
    } //-- void addNonAcousticSpaceSerializer(com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer) 

    /**
     * Method addNonAcousticSpaceSerializer
     * 
     * @param index
     * @param vNonAcousticSpaceSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addNonAcousticSpaceSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer vNonAcousticSpaceSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Accepts 0 to the count inclusive; inserting at the count appends.
        _nonAcousticSpaceSerializerList.add(index, vNonAcousticSpaceSerializer);
    } //-- void addNonAcousticSpaceSerializer(int, com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer) 

    /**
     * Method addSystemConfigurationSerializer
     * 
     * @param vSystemConfigurationSerializer
     */
    public void addSystemConfigurationSerializer(
            final com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer vSystemConfigurationSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end; nulls and duplicates are kept.
        _systemConfigurationSerializerList.add(vSystemConfigurationSerializer);
    } //-- void addSystemConfigurationSerializer(com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer) 

    /**
     * Method addSystemConfigurationSerializer
     * 
     * @param index
     * @param vSystemConfigurationSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addSystemConfigurationSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer vSystemConfigurationSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Accepts 0 to the count inclusive. Later elements shift up by one.
        _systemConfigurationSerializerList.add(index, vSystemConfigurationSerializer);
    } //-- void addSystemConfigurationSerializer(int, com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer) 

    /**
     * Method clearAcousticSpaceSerializer
     */
    public void clearAcousticSpaceSerializer() {
        // Empties only this list. The other lists and the single-object fields keep their values.
        _acousticSpaceSerializerList.clear();
    } //-- void clearAcousticSpaceSerializer() 

    /**
     * Method clearElectronicControlSerializer
     */
    public void clearElectronicControlSerializer() {
        _electronicControlSerializerList.clear();
    } //-- void clearElectronicControlSerializer() 

    /**
     * Method clearElectronicSourceSerializer
     */
    public void clearElectronicSourceSerializer() {
        _electronicSourceSerializerList.clear();
    } //-- void clearElectronicSourceSerializer() 

    /**
     * Method clearListeningAreaSerializer
     */
    public void clearListeningAreaSerializer() {
        _listeningAreaSerializerList.clear();
    } //-- void clearListeningAreaSerializer() 

    /**
     * Method clearLoudspeakerModelLotSerializer
     */
    public void clearLoudspeakerModelLotSerializer() {
        _loudspeakerModelLotSerializerList.clear();
    } //-- void clearLoudspeakerModelLotSerializer() 

    /**
     * Method clearLoudspeakerSerializer
     */
    public void clearLoudspeakerSerializer() {
        _loudspeakerSerializerList.clear();
    } //-- void clearLoudspeakerSerializer() 

    /**
     * Method clearNonAcousticSpaceSerializer
     */
    public void clearNonAcousticSpaceSerializer() {
        _nonAcousticSpaceSerializerList.clear();
    } //-- void clearNonAcousticSpaceSerializer() 

    /**
     * Method clearSystemConfigurationSerializer
     */
    public void clearSystemConfigurationSerializer() {
        _systemConfigurationSerializerList.clear();
    } //-- void clearSystemConfigurationSerializer() 

    /**
     * Method enumerateAcousticSpaceSerializer
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateAcousticSpaceSerializer(
    ) {
        // The enumeration walks the live list, not a copy. Adding or removing elements through
        // this object before it finishes makes the list's iterator throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_acousticSpaceSerializerList.iterator());
    } //-- java.util.Enumeration enumerateAcousticSpaceSerializer() 

    /**
     * Method enumerateElectronicControlSerializer
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateElectronicControlSerializer(
    ) {
        // This walks the live list. Changing the list's size mid-walk makes the iterator throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_electronicControlSerializerList.iterator());
    } //-- java.util.Enumeration enumerateElectronicControlSerializer() 

    /**
     * Method enumerateElectronicSourceSerializer
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateElectronicSourceSerializer(
    ) {
        // This walks the live list, so structural changes during the walk make it fail.
        return new org.exolab.castor.util.IteratorEnumeration(_electronicSourceSerializerList.iterator());
    } //-- java.util.Enumeration enumerateElectronicSourceSerializer() 

    /**
     * Method enumerateListeningAreaSerializer
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateListeningAreaSerializer(
    ) {
        // This walks the live list rather than a snapshot.
        return new org.exolab.castor.util.IteratorEnumeration(_listeningAreaSerializerList.iterator());
    } //-- java.util.Enumeration enumerateListeningAreaSerializer() 

    /**
     * Method enumerateLoudspeakerModelLotSerializer
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateLoudspeakerModelLotSerializer(
    ) {
        // This walks the live list rather than a snapshot.
        return new org.exolab.castor.util.IteratorEnumeration(_loudspeakerModelLotSerializerList.iterator());
    } //-- java.util.Enumeration enumerateLoudspeakerModelLotSerializer() 

    /**
     * Method enumerateLoudspeakerSerializer
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateLoudspeakerSerializer(
    ) {
        // This walks the live list rather than a snapshot.
        return new org.exolab.castor.util.IteratorEnumeration(_loudspeakerSerializerList.iterator());
    } //-- java.util.Enumeration enumerateLoudspeakerSerializer() 

    /**
     * Method enumerateNonAcousticSpaceSerializer
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateNonAcousticSpaceSerializer(
    ) {
        // This walks the live list rather than a snapshot.
        return new org.exolab.castor.util.IteratorEnumeration(_nonAcousticSpaceSerializerList.iterator());
    } //-- java.util.Enumeration enumerateNonAcousticSpaceSerializer() 

    /**
     * Method enumerateSystemConfigurationSerializer
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateSystemConfigurationSerializer(
    ) {
        // This walks the live list rather than a snapshot.
        return new org.exolab.castor.util.IteratorEnumeration(_systemConfigurationSerializerList.iterator());
    } //-- java.util.Enumeration enumerateSystemConfigurationSerializer() 

    /**
     * Method getAcousticSpaceSerializer
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return AcousticSpaceSerializer
     */
    public com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer getAcousticSpaceSerializer(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _acousticSpaceSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // Callers should keep index between 0 and the count minus one. Outside that range the call
        // ends in IndexOutOfBoundsException.
        return (com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer) _acousticSpaceSerializerList.get(index);
    } //-- com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer getAcousticSpaceSerializer(int) 

    /**
     * Method getAcousticSpaceSerializer
     * 
     * @return AcousticSpaceSerializer[]
     */
    public com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer[] getAcousticSpaceSerializer(
    ) {
        int size = _acousticSpaceSerializerList.size();
        // A fresh array sized to the current count is built on every call. An empty list gives a
        // zero-length array, never null. Slots hold the same objects as the list, so changing an
        // element shows here, but replacing a slot in the array does not touch the list.
        com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer[] mArray = new com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer) _acousticSpaceSerializerList.get(index);
        }
        return mArray;
    } //-- com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer[] getAcousticSpaceSerializer() 

    /**
     * Method getAcousticSpaceSerializerCount
     * 
     * @return int
     */
    public int getAcousticSpaceSerializerCount(
    ) {
        // Equals the length of the array the no-argument getter would return at the same moment.
        return _acousticSpaceSerializerList.size();
    } //-- int getAcousticSpaceSerializerCount() 

    /**
     * Returns the value of field 'areaControlMappingSerializer'.
     * 
     * @return AreaControlMappingSerializer
     * @return the value of field 'areaControlMappingSerializer'.
     */
    public com.tellalin.pro.graceland.persistence.AreaControlMappingSerializer getAreaControlMappingSerializer(
    ) {
        // Null until set, since the constructor leaves this field unset.
        return this._areaControlMappingSerializer;
    } //-- com.tellalin.pro.graceland.persistence.AreaControlMappingSerializer getAreaControlMappingSerializer() 

    /**
     * Returns the value of field 'areaSourcesMappingSerializer'.
     * 
     * @return AreaSourcesMappingSerializer
     * @return the value of field 'areaSourcesMappingSerializer'.
     */
    public com.tellalin.pro.graceland.persistence.AreaSourcesMappingSerializer getAreaSourcesMappingSerializer(
    ) {
        // Null until set, since the constructor leaves this field unset.
        return this._areaSourcesMappingSerializer;
    } //-- com.tellalin.pro.graceland.persistence.AreaSourcesMappingSerializer getAreaSourcesMappingSerializer() 

    /**
     * Method getElectronicControlSerializer
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return ElectronicControlSerializer
     */
    public com.tellalin.pro.graceland.persistence.ElectronicControlSerializer getElectronicControlSerializer(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _electronicControlSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // Valid indexes run from 0 to the count minus one. Any other index ends in
        // IndexOutOfBoundsException.
        return (com.tellalin.pro.graceland.persistence.ElectronicControlSerializer) _electronicControlSerializerList.get(index);
    } //-- com.tellalin.pro.graceland.persistence.ElectronicControlSerializer getElectronicControlSerializer(int) 

    /**
     * Method getElectronicControlSerializer
     * 
     * @return ElectronicControlSerializer[]
     */
    public com.tellalin.pro.graceland.persistence.ElectronicControlSerializer[] getElectronicControlSerializer(
    ) {
        int size = _electronicControlSerializerList.size();
        // A new array on each call; empty gives length zero, not null. Elements are shared with
        // the list, while the array itself is the caller's to change.
        com.tellalin.pro.graceland.persistence.ElectronicControlSerializer[] mArray = new com.tellalin.pro.graceland.persistence.ElectronicControlSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.graceland.persistence.ElectronicControlSerializer) _electronicControlSerializerList.get(index);
        }
        return mArray;
    } //-- com.tellalin.pro.graceland.persistence.ElectronicControlSerializer[] getElectronicControlSerializer() 

    /**
     * Method getElectronicControlSerializerCount
     * 
     * @return int
     */
    public int getElectronicControlSerializerCount(
    ) {
        return _electronicControlSerializerList.size();
    } //-- int getElectronicControlSerializerCount() 

    /**
     * Method getElectronicSourceSerializer
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return ElectronicSourceSerializer
     */
    public com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer getElectronicSourceSerializer(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _electronicSourceSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // Valid indexes run from 0 to the count minus one. Anything else ends in
        // IndexOutOfBoundsException.
        return (com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer) _electronicSourceSerializerList.get(index);
    } //-- com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer getElectronicSourceSerializer(int) 

    /**
     * Method getElectronicSourceSerializer
     * 
     * @return ElectronicSourceSerializer[]
     */
    public com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer[] getElectronicSourceSerializer(
    ) {
        int size = _electronicSourceSerializerList.size();
        // A new array on each call, sized to the current count. Elements are the list's own
        // objects, so only their contents, not their slots, are shared.
        com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer[] mArray = new com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer) _electronicSourceSerializerList.get(index);
        }
        return mArray;
    } //-- com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer[] getElectronicSourceSerializer() 

    /**
     * Method getElectronicSourceSerializerCount
     * 
     * @return int
     */
    public int getElectronicSourceSerializerCount(
    ) {
        return _electronicSourceSerializerList.size();
    } //-- int getElectronicSourceSerializerCount() 

    /**
     * Returns the value of field 'facilityInfoSerializer'.
     * 
     * @return FacilityInfoSerializer
     * @return the value of field 'facilityInfoSerializer'.
     */
    public com.tellalin.pro.graceland.persistence.FacilityInfoSerializer getFacilityInfoSerializer(
    ) {
        // Null until set, since the constructor leaves this field unset.
        return this._facilityInfoSerializer;
    } //-- com.tellalin.pro.graceland.persistence.FacilityInfoSerializer getFacilityInfoSerializer() 

    /**
     * Method getListeningAreaSerializer
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return ListeningAreaSerializer
     */
    public com.tellalin.pro.graceland.persistence.ListeningAreaSerializer getListeningAreaSerializer(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _listeningAreaSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // Only 0 through the count minus one yield an element. Any other index ends in
        // IndexOutOfBoundsException.
        return (com.tellalin.pro.graceland.persistence.ListeningAreaSerializer) _listeningAreaSerializerList.get(index);
    } //-- com.tellalin.pro.graceland.persistence.ListeningAreaSerializer getListeningAreaSerializer(int) 

    /**
     * Method getListeningAreaSerializer
     * 
     * @return ListeningAreaSerializer[]
     */
    public com.tellalin.pro.graceland.persistence.ListeningAreaSerializer[] getListeningAreaSerializer(
    ) {
        int size = _listeningAreaSerializerList.size();
        // Zero listening areas give a zero-length array. Writing into the returned array never
        // changes the list.
        com.tellalin.pro.graceland.persistence.ListeningAreaSerializer[] mArray = new com.tellalin.pro.graceland.persistence.ListeningAreaSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.graceland.persistence.ListeningAreaSerializer) _listeningAreaSerializerList.get(index);
        }
        return mArray;
    } //-- com.tellalin.pro.graceland.persistence.ListeningAreaSerializer[] getListeningAreaSerializer() 

    /**
     * Method getListeningAreaSerializerCount
     * 
     * @return int
     */
    public int getListeningAreaSerializerCount(
    ) {
        return _listeningAreaSerializerList.size();
    } //-- int getListeningAreaSerializerCount() 

    /**
     * Method getLoudspeakerModelLotSerializer
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return LoudspeakerModelLotSerializer
     */
    public com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer getLoudspeakerModelLotSerializer(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _loudspeakerModelLotSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // Only 0 through the count minus one yield an element. Other indexes end in
        // IndexOutOfBoundsException.
        return (com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer) _loudspeakerModelLotSerializerList.get(index);
    } //-- com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer getLoudspeakerModelLotSerializer(int) 

    /**
     * Method getLoudspeakerModelLotSerializer
     * 
     * @return LoudspeakerModelLotSerializer[]
     */
    public com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer[] getLoudspeakerModelLotSerializer(
    ) {
        int size = _loudspeakerModelLotSerializerList.size();
        // Built fresh each time from the current count. Elements are shared with the list, but the
        // array is not.
        com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer[] mArray = new com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer) _loudspeakerModelLotSerializerList.get(index);
        }
        return mArray;
    } //-- com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer[] getLoudspeakerModelLotSerializer() 

    /**
     * Method getLoudspeakerModelLotSerializerCount
     * 
     * @return int
     */
    public int getLoudspeakerModelLotSerializerCount(
    ) {
        return _loudspeakerModelLotSerializerList.size();
    } //-- int getLoudspeakerModelLotSerializerCount() 

    /**
     * Method getLoudspeakerSerializer
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return LoudspeakerSerializer
     */
    public com.tellalin.pro.graceland.persistence.LoudspeakerSerializer getLoudspeakerSerializer(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _loudspeakerSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // Valid indexes are 0 to the count minus one. Anything else ends in
        // IndexOutOfBoundsException.
        return (com.tellalin.pro.graceland.persistence.LoudspeakerSerializer) _loudspeakerSerializerList.get(index);
    } //-- com.tellalin.pro.graceland.persistence.LoudspeakerSerializer getLoudspeakerSerializer(int) 

    /**
     * Method getLoudspeakerSerializer
     * 
     * @return LoudspeakerSerializer[]
     */
    public com.tellalin.pro.graceland.persistence.LoudspeakerSerializer[] getLoudspeakerSerializer(
    ) {
        int size = _loudspeakerSerializerList.size();
        // A new array per call; an empty list gives length zero. Slot changes stay in the array
        // and never reach the list.
        com.tellalin.pro.graceland.persistence.LoudspeakerSerializer[] mArray = new com.tellalin.pro.graceland.persistence.LoudspeakerSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.graceland.persistence.LoudspeakerSerializer) _loudspeakerSerializerList.get(index);
        }
        return mArray;
    } //-- com.tellalin.pro.graceland.persistence.LoudspeakerSerializer[] getLoudspeakerSerializer() 

    /**
     * Method getLoudspeakerSerializerCount
     * 
     * @return int
     */
    public int getLoudspeakerSerializerCount(
    ) {
        return _loudspeakerSerializerList.size();
    } //-- int getLoudspeakerSerializerCount() 

    /**
     * Method getNonAcousticSpaceSerializer
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return NonAcousticSpaceSerializer
     */
    public com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer getNonAcousticSpaceSerializer(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _nonAcousticSpaceSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // Valid indexes are 0 to the count minus one. Anything else ends in
        // IndexOutOfBoundsException.
        return (com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer) _nonAcousticSpaceSerializerList.get(index);
    } //-- com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer getNonAcousticSpaceSerializer(int) 

    /**
     * Method getNonAcousticSpaceSerializer
     * 
     * @return NonAcousticSpaceSerializer[]
     */
    public com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer[] getNonAcousticSpaceSerializer(
    ) {
        int size = _nonAcousticSpaceSerializerList.size();
        // Built fresh from the current count. The objects inside are the same ones the list holds.
        com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer[] mArray = new com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer) _nonAcousticSpaceSerializerList.get(index);
        }
        return mArray;
    } //-- com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer[] getNonAcousticSpaceSerializer() 

    /**
     * Method getNonAcousticSpaceSerializerCount
     * 
     * @return int
     */
    public int getNonAcousticSpaceSerializerCount(
    ) {
        return _nonAcousticSpaceSerializerList.size();
    } //-- int getNonAcousticSpaceSerializerCount() 

    /**
     * Returns the value of field 'spaceMappingSerializer'.
     * 
     * @return SpaceMappingSerializer
     * @return the value of field 'spaceMappingSerializer'.
     */
    public com.tellalin.pro.graceland.persistence.SpaceMappingSerializer getSpaceMappingSerializer(
    ) {
        // Null until set, since the constructor leaves this field unset.
        return this._spaceMappingSerializer;
    } //-- com.tellalin.pro.graceland.persistence.SpaceMappingSerializer getSpaceMappingSerializer() 

    /**
     * Method getSystemConfigurationSerializer
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return SystemConfigurationSerializer
     */
    public com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer getSystemConfigurationSerializer(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _systemConfigurationSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // Valid indexes are 0 to the count minus one. Anything else ends in
        // IndexOutOfBoundsException.
        return (com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer) _systemConfigurationSerializerList.get(index);
    } //-- com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer getSystemConfigurationSerializer(int) 

    /**
     * Method getSystemConfigurationSerializer
     * 
     * @return SystemConfigurationSerializer[]
     */
    public com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer[] getSystemConfigurationSerializer(
    ) {
        int size = _systemConfigurationSerializerList.size();
        // A new array per call, zero-length when empty. The elements are shared, the array is not.
        com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer[] mArray = new com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer) _systemConfigurationSerializerList.get(index);
        }
        return mArray;
    } //-- com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer[] getSystemConfigurationSerializer() 

    /**
     * Method getSystemConfigurationSerializerCount
     * 
     * @return int
     */
    public int getSystemConfigurationSerializerCount(
    ) {
        return _systemConfigurationSerializerList.size();
    } //-- int getSystemConfigurationSerializerCount() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is turned into false. Any other exception raised while
            // validating still propagates to the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The failure detail is dropped here; call validate() directly to see why the object
            // is invalid.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Writes the whole tree, lists included, to the writer. The declared ValidationException
        // means a tree that fails its checks can stop the write.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Sends the same tree as SAX events to the handler. Validation and marshalling failures
        // surface as the declared exceptions.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAcousticSpaceSerializer
     * 
     * @param vAcousticSpaceSerializer
     * @return boolean
     */
    public boolean removeAcousticSpaceSerializer(
            final com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer vAcousticSpaceSerializer) {
        // Only the first element equal to the argument is removed, so a duplicate later in the
        // list stays. False means nothing matched and the list is unchanged.
        boolean removed = _acousticSpaceSerializerList.remove(vAcousticSpaceSerializer);
        return removed;
    } //-- boolean removeAcousticSpaceSerializer(com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer) 

    /**
     * Method removeElectronicControlSerializer
     * 
     * @param vElectronicControlSerializer
     * @return boolean
     */
    public boolean removeElectronicControlSerializer(
            final com.tellalin.pro.graceland.persistence.ElectronicControlSerializer vElectronicControlSerializer) {
        // Removes the first equal element only. False leaves the list as it was.
        boolean removed = _electronicControlSerializerList.remove(vElectronicControlSerializer);
        return removed;
    } //-- boolean removeElectronicControlSerializer(com.tellalin.pro.graceland.persistence.ElectronicControlSerializer) 

    /**
     * Method removeElectronicSourceSerializer
     * 
     * @param vElectronicSourceSerializer
     * @return boolean
     */
    public boolean removeElectronicSourceSerializer(
            final com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer vElectronicSourceSerializer) {
        // Removes the first equal element only. False leaves the list as it was.
        boolean removed = _electronicSourceSerializerList.remove(vElectronicSourceSerializer);
        return removed;
    } //-- boolean removeElectronicSourceSerializer(com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer) 

    /**
     * Method removeListeningAreaSerializer
     * 
     * @param vListeningAreaSerializer
     * @return boolean
     */
    public boolean removeListeningAreaSerializer(
            final com.tellalin.pro.graceland.persistence.ListeningAreaSerializer vListeningAreaSerializer) {
        // Removes the first equal element only. False leaves the list as it was.
        boolean removed = _listeningAreaSerializerList.remove(vListeningAreaSerializer);
        return removed;
    } //-- boolean removeListeningAreaSerializer(com.tellalin.pro.graceland.persistence.ListeningAreaSerializer) 

    /**
     * Method removeLoudspeakerModelLotSerializer
     * 
     * @param vLoudspeakerModelLotSerializer
     * @return boolean
     */
    public boolean removeLoudspeakerModelLotSerializer(
            final com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer vLoudspeakerModelLotSerializer) {
        // Removes the first equal element only. False leaves the list as it was.
        boolean removed = _loudspeakerModelLotSerializerList.remove(vLoudspeakerModelLotSerializer);
        return removed;
    } //-- boolean removeLoudspeakerModelLotSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer) 

    /**
     * Method removeLoudspeakerSerializer
     * 
     * @param vLoudspeakerSerializer
     * @return boolean
     */
    public boolean removeLoudspeakerSerializer(
            final com.tellalin.pro.graceland.persistence.LoudspeakerSerializer vLoudspeakerSerializer) {
        // Removes the first equal element only. False leaves the list as it was.
        boolean removed = _loudspeakerSerializerList.remove(vLoudspeakerSerializer);
        return removed;
    } //-- boolean removeLoudspeakerSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerSerializer) 

    /**
     * Method removeNonAcousticSpaceSerializer
     * 
     * @param vNonAcousticSpaceSerializer
     * @return boolean
     */
    public boolean removeNonAcousticSpaceSerializer(
            final com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer vNonAcousticSpaceSerializer) {
        // Removes the first equal element only. False leaves the list as it was.
        boolean removed = _nonAcousticSpaceSerializerList.remove(vNonAcousticSpaceSerializer);
        return removed;
    } //-- boolean removeNonAcousticSpaceSerializer(com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer) 

    /**
     * Method removeSystemConfigurationSerializer
     * 
     * @param vSystemConfigurationSerializer
     * @return boolean
     */
    public boolean removeSystemConfigurationSerializer(
            final com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer vSystemConfigurationSerializer) {
        // Removes the first equal element only. False leaves the list as it was.
        boolean removed = _systemConfigurationSerializerList.remove(vSystemConfigurationSerializer);
        return removed;
    } //-- boolean removeSystemConfigurationSerializer(com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer) 

    /**
     * Method setAcousticSpaceSerializer
     * 
     * @param index
     * @param vAcousticSpaceSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setAcousticSpaceSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer vAcousticSpaceSerializer)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _acousticSpaceSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // This replaces an element in place; the list never grows here. The index must already
        // hold an element, or the call ends in IndexOutOfBoundsException. For example, with 3
        // elements, index 3 fails. Null is stored as given.
        _acousticSpaceSerializerList.set(index, vAcousticSpaceSerializer);
    } //-- void setAcousticSpaceSerializer(int, com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer) 

    /**
     * Method setAcousticSpaceSerializer
     * 
     * @param acousticSpaceSerializerArray
     */
    public void setAcousticSpaceSerializer(
            final com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer[] acousticSpaceSerializerArray) {
        //-- copy array
        _acousticSpaceSerializerList.clear();
        
        // The list is emptied before the loop reads the array's length. A null array therefore
        // throws NullPointerException and leaves the list empty, not unchanged. Elements are
        // copied one by one in array order, with nulls and duplicates kept. The array itself is
        // not held, so later writes to it do not reach this object.
        for (int i = 0; i < acousticSpaceSerializerArray.length; i++) {
            _acousticSpaceSerializerList.add(acousticSpaceSerializerArray[i]);
        }
    } //-- void setAcousticSpaceSerializer(com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer[]) 

    /**
     * Sets the value of field 'areaControlMappingSerializer'.
     * 
     * @param areaControlMappingSerializer the value of field
     * 'areaControlMappingSerializer'.
     */
    public void setAreaControlMappingSerializer(
            final com.tellalin.pro.graceland.persistence.AreaControlMappingSerializer areaControlMappingSerializer) {
        // Null is accepted and returns the field to its initial unset state.
        this._areaControlMappingSerializer = areaControlMappingSerializer;
    } //-- void setAreaControlMappingSerializer(com.tellalin.pro.graceland.persistence.AreaControlMappingSerializer) 

    /**
     * Sets the value of field 'areaSourcesMappingSerializer'.
     * 
     * @param areaSourcesMappingSerializer the value of field
     * 'areaSourcesMappingSerializer'.
     */
    public void setAreaSourcesMappingSerializer(
            final com.tellalin.pro.graceland.persistence.AreaSourcesMappingSerializer areaSourcesMappingSerializer) {
        // Null is accepted and returns the field to its initial unset state.
        this._areaSourcesMappingSerializer = areaSourcesMappingSerializer;
    } //-- void setAreaSourcesMappingSerializer(com.tellalin.pro.graceland.persistence.AreaSourcesMappingSerializer) 

    /**
     * Method setElectronicControlSerializer
     * 
     * @param index
     * @param vElectronicControlSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setElectronicControlSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.ElectronicControlSerializer vElectronicControlSerializer)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _electronicControlSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place without growing the list. With 3 controls, indexes 0 to 2 work and 3
        // fails.
        _electronicControlSerializerList.set(index, vElectronicControlSerializer);
    } //-- void setElectronicControlSerializer(int, com.tellalin.pro.graceland.persistence.ElectronicControlSerializer) 

    /**
     * Method setElectronicControlSerializer
     * 
     * @param electronicControlSerializerArray
     */
    public void setElectronicControlSerializer(
            final com.tellalin.pro.graceland.persistence.ElectronicControlSerializer[] electronicControlSerializerArray) {
        //-- copy array
        _electronicControlSerializerList.clear();
        
        // The clear above runs first, so a null array ends in NullPointerException with this list
        // already empty. Array order is kept, and the array is not retained after the copy.
        for (int i = 0; i < electronicControlSerializerArray.length; i++) {
            _electronicControlSerializerList.add(electronicControlSerializerArray[i]);
        }
    } //-- void setElectronicControlSerializer(com.tellalin.pro.graceland.persistence.ElectronicControlSerializer[]) 

    /**
     * Method setElectronicSourceSerializer
     * 
     * @param index
     * @param vElectronicSourceSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setElectronicSourceSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer vElectronicSourceSerializer)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _electronicSourceSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // The list keeps its size, so only an index that already holds a source can be set. Any
        // other index ends in IndexOutOfBoundsException.
        _electronicSourceSerializerList.set(index, vElectronicSourceSerializer);
    } //-- void setElectronicSourceSerializer(int, com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer) 

    /**
     * Method setElectronicSourceSerializer
     * 
     * @param electronicSourceSerializerArray
     */
    public void setElectronicSourceSerializer(
            final com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer[] electronicSourceSerializerArray) {
        //-- copy array
        _electronicSourceSerializerList.clear();
        
        // Same as the other array setters: the list is cleared before length is read, so a null
        // array leaves it empty. Elements go in array order, nulls and duplicates included.
        for (int i = 0; i < electronicSourceSerializerArray.length; i++) {
            _electronicSourceSerializerList.add(electronicSourceSerializerArray[i]);
        }
    } //-- void setElectronicSourceSerializer(com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer[]) 

    /**
     * Sets the value of field 'facilityInfoSerializer'.
     * 
     * @param facilityInfoSerializer the value of field
     * 'facilityInfoSerializer'.
     */
    public void setFacilityInfoSerializer(
            final com.tellalin.pro.graceland.persistence.FacilityInfoSerializer facilityInfoSerializer) {
        // Null is accepted and returns the field to its initial unset state.
        this._facilityInfoSerializer = facilityInfoSerializer;
    } //-- void setFacilityInfoSerializer(com.tellalin.pro.graceland.persistence.FacilityInfoSerializer) 

    /**
     * Method setListeningAreaSerializer
     * 
     * @param index
     * @param vListeningAreaSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setListeningAreaSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.ListeningAreaSerializer vListeningAreaSerializer)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _listeningAreaSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place; to add a new listening area use an add method instead.
        _listeningAreaSerializerList.set(index, vListeningAreaSerializer);
    } //-- void setListeningAreaSerializer(int, com.tellalin.pro.graceland.persistence.ListeningAreaSerializer) 

    /**
     * Method setListeningAreaSerializer
     * 
     * @param listeningAreaSerializerArray
     */
    public void setListeningAreaSerializer(
            final com.tellalin.pro.graceland.persistence.ListeningAreaSerializer[] listeningAreaSerializerArray) {
        //-- copy array
        _listeningAreaSerializerList.clear();
        
        // A null array fails here only after the clear, so the old listening areas are already
        // gone. The copy keeps array order and does not hold on to the array.
        for (int i = 0; i < listeningAreaSerializerArray.length; i++) {
            _listeningAreaSerializerList.add(listeningAreaSerializerArray[i]);
        }
    } //-- void setListeningAreaSerializer(com.tellalin.pro.graceland.persistence.ListeningAreaSerializer[]) 

    /**
     * Method setLoudspeakerModelLotSerializer
     * 
     * @param index
     * @param vLoudspeakerModelLotSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setLoudspeakerModelLotSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer vLoudspeakerModelLotSerializer)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _loudspeakerModelLotSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place without growing the list; the index must already hold an element.
        _loudspeakerModelLotSerializerList.set(index, vLoudspeakerModelLotSerializer);
    } //-- void setLoudspeakerModelLotSerializer(int, com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer) 

    /**
     * Method setLoudspeakerModelLotSerializer
     * 
     * @param loudspeakerModelLotSerializerArray
     */
    public void setLoudspeakerModelLotSerializer(
            final com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer[] loudspeakerModelLotSerializerArray) {
        //-- copy array
        _loudspeakerModelLotSerializerList.clear();
        
        // The clear happens before this loop, so a null array leaves the list empty, not as it
        // was. Array order is kept, and later edits to the array do not reach the list.
        for (int i = 0; i < loudspeakerModelLotSerializerArray.length; i++) {
            _loudspeakerModelLotSerializerList.add(loudspeakerModelLotSerializerArray[i]);
        }
    } //-- void setLoudspeakerModelLotSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerModelLotSerializer[]) 

    /**
     * Method setLoudspeakerSerializer
     * 
     * @param index
     * @param vLoudspeakerSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setLoudspeakerSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.LoudspeakerSerializer vLoudspeakerSerializer)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _loudspeakerSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // The list keeps its size; an index equal to the count fails rather than appending.
        _loudspeakerSerializerList.set(index, vLoudspeakerSerializer);
    } //-- void setLoudspeakerSerializer(int, com.tellalin.pro.graceland.persistence.LoudspeakerSerializer) 

    /**
     * Method setLoudspeakerSerializer
     * 
     * @param loudspeakerSerializerArray
     */
    public void setLoudspeakerSerializer(
            final com.tellalin.pro.graceland.persistence.LoudspeakerSerializer[] loudspeakerSerializerArray) {
        //-- copy array
        _loudspeakerSerializerList.clear();
        
        // Like the other array setters, a null array throws after the list has been emptied.
        // Elements are copied in order, and the array is not kept.
        for (int i = 0; i < loudspeakerSerializerArray.length; i++) {
            _loudspeakerSerializerList.add(loudspeakerSerializerArray[i]);
        }
    } //-- void setLoudspeakerSerializer(com.tellalin.pro.graceland.persistence.LoudspeakerSerializer[]) 

    /**
     * Method setNonAcousticSpaceSerializer
     * 
     * @param index
     * @param vNonAcousticSpaceSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setNonAcousticSpaceSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer vNonAcousticSpaceSerializer)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _nonAcousticSpaceSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place; only existing positions can be set.
        _nonAcousticSpaceSerializerList.set(index, vNonAcousticSpaceSerializer);
    } //-- void setNonAcousticSpaceSerializer(int, com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer) 

    /**
     * Method setNonAcousticSpaceSerializer
     * 
     * @param nonAcousticSpaceSerializerArray
     */
    public void setNonAcousticSpaceSerializer(
            final com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer[] nonAcousticSpaceSerializerArray) {
        //-- copy array
        _nonAcousticSpaceSerializerList.clear();
        
        // The list is already empty when a null array makes length throw NullPointerException.
        // Otherwise elements are copied in array order, duplicates and nulls included.
        for (int i = 0; i < nonAcousticSpaceSerializerArray.length; i++) {
            _nonAcousticSpaceSerializerList.add(nonAcousticSpaceSerializerArray[i]);
        }
    } //-- void setNonAcousticSpaceSerializer(com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer[]) 

    /**
     * Sets the value of field 'spaceMappingSerializer'.
     * 
     * @param spaceMappingSerializer the value of field
     * 'spaceMappingSerializer'.
     */
    public void setSpaceMappingSerializer(
            final com.tellalin.pro.graceland.persistence.SpaceMappingSerializer spaceMappingSerializer) {
        // Null is accepted and returns the field to its initial unset state.
        this._spaceMappingSerializer = spaceMappingSerializer;
    } //-- void setSpaceMappingSerializer(com.tellalin.pro.graceland.persistence.SpaceMappingSerializer) 

    /**
     * Method setSystemConfigurationSerializer
     * 
     * @param index
     * @param vSystemConfigurationSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setSystemConfigurationSerializer(
            final int index,
            final com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer vSystemConfigurationSerializer)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index > _systemConfigurationSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place; only existing positions can be set.
        _systemConfigurationSerializerList.set(index, vSystemConfigurationSerializer);
    } //-- void setSystemConfigurationSerializer(int, com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer) 

    /**
     * Method setSystemConfigurationSerializer
     * 
     * @param systemConfigurationSerializerArray
     */
    public void setSystemConfigurationSerializer(
            final com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer[] systemConfigurationSerializerArray) {
        //-- copy array
        _systemConfigurationSerializerList.clear();
        
        // A null array throws only after the clear, leaving no configurations in the list. The
        // copy keeps array order, and the caller's array is not retained.
        for (int i = 0; i < systemConfigurationSerializerArray.length; i++) {
            _systemConfigurationSerializerList.add(systemConfigurationSerializerArray[i]);
        }
    } //-- void setSystemConfigurationSerializer(com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer[]) 

    /**
     * Method unmarshal
     * 
     * @param reader
     * @return BusinessModelSerializer
     */
    public static com.tellalin.pro.graceland.persistence.BusinessModelSerializer unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new instance from the reader. The cast holds because this class is the one
        // passed to the unmarshaller. Read or mapping failures come out as the declared
        // exceptions.
        return (com.tellalin.pro.graceland.persistence.BusinessModelSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.BusinessModelSerializer.class, reader);
    } //-- com.tellalin.pro.graceland.persistence.BusinessModelSerializer unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on each call, so no state carries over between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A failed check is reported by throwing ValidationException, not by a return value.
        // isValid() relies on that.
        validator.validate(this);
    } //-- void validate() 

}
