package com.tellalin.pro.graceland.persistence;

import com.tellalin.pro.graceland.persistence.types.OutputConnectionSerializerTypeType;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * This class is used to persist the data related to an output
 * connection
 */
public class OutputConnectionSerializer implements java.io.Serializable {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _index
     */
    private int _index;

    /**
     * keeps track of state for field: _index
     */
    private boolean _has_index;

    /**
     * This is the name of the connection
     */
    private String _name;

    /**
     * numeric type
     */
    private int _speakerFamily;

    /**
     * keeps track of state for field: _speakerFamily
     */
    private boolean _has_speakerFamily;

    /**
     * This is the vendor of the equalization
     */
    private String _familyEQVendor;

    /**
     * This is the modelID of the equalization
     */
    private String _familyEQModelID;

    /**
     * a speaker name
     */
    private String _speakerName;

    /**
     * Field _speakerVendor
     */
    private String _speakerVendor;

    /**
     * Field _speakerModelID
     */
    private String _speakerModelID;

    /**
     * This type of connection
     */
    private OutputConnectionSerializerTypeType _type;

    /**
     * This is the power capacity defined for this connection
     */
    private double _powerCapacity;

    /**
     * keeps track of state for field: _powerCapacity
     */
    private boolean _has_powerCapacity;

    /**
     * This is the voltsSquared field used to compute power
     * capacity.
     */
    private double _voltsSquared;

    /**
     * keeps track of state for field: _voltsSquared
     */
    private boolean _has_voltsSquared;

    /**
     * This field states if they are routing something to the
     * output or not
     */
    private boolean _connected;

    /**
     * keeps track of state for field: _connected
     */
    private boolean _has_connected;

    /**
     * This field states if they are disabled
     */
    private boolean _disabled;

    /**
     * keeps track of state for field: _disabled
     */
    private boolean _has_disabled;

    /**
     * Store a reference to a particular loudspeaker lot.
     */
    private java.util.ArrayList _loudspeakerModelLotRefSerializerList;

    /**
     * All devices beneath this output
     */
    private java.util.ArrayList _deviceRefSerializerList;

      //----------------/
     //- Constructors -/
    //----------------/

    public OutputConnectionSerializer() {
        // Both lists are created here so callers never see null lists. Numeric and boolean fields
        // start at 0, 0.0 or false, and every presence flag starts false.
        super();
        _loudspeakerModelLotRefSerializerList = new ArrayList();
        _deviceRefSerializerList = new ArrayList();
    }

      //-----------/
     //- Methods -/
    //-----------/

    public void addDeviceRefSerializer(DeviceRefSerializer vDeviceRefSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Null and repeated references are kept.
        _deviceRefSerializerList.add(vDeviceRefSerializer);
    } //-- void addDeviceRefSerializer(DeviceRefSerializer) 

    /**
     * Inserts and shifts later entries right. ArrayList accepts index from 0 to the current count
     * inclusive.
     */
    public void addDeviceRefSerializer(int index, DeviceRefSerializer vDeviceRefSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        _deviceRefSerializerList.add(index, vDeviceRefSerializer);
    } //-- void addDeviceRefSerializer(int, DeviceRefSerializer) 

    /**
     * Appends at the end. Null and repeated references are kept.
     */
    public void addLoudspeakerModelLotRefSerializer(LoudspeakerModelLotRefSerializer vLoudspeakerModelLotRefSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        _loudspeakerModelLotRefSerializerList.add(vLoudspeakerModelLotRefSerializer);
    } //-- void addLoudspeakerModelLotRefSerializer(LoudspeakerModelLotRefSerializer) 

    /**
     * Inserts and shifts later entries right. ArrayList accepts index from 0 to the current count
     * inclusive.
     */
    public void addLoudspeakerModelLotRefSerializer(int index, LoudspeakerModelLotRefSerializer vLoudspeakerModelLotRefSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        _loudspeakerModelLotRefSerializerList.add(index, vLoudspeakerModelLotRefSerializer);
    } //-- void addLoudspeakerModelLotRefSerializer(int, LoudspeakerModelLotRefSerializer) 

    /**
     * Method clearDeviceRefSerializer
     */
    public void clearDeviceRefSerializer()
    {
        // Empties the same list instance rather than replacing it.
        _deviceRefSerializerList.clear();
    } //-- void clearDeviceRefSerializer() 

    /**
     * Method clearLoudspeakerModelLotRefSerializer
     */
    public void clearLoudspeakerModelLotRefSerializer()
    {
        // Empties the same list instance rather than replacing it.
        _loudspeakerModelLotRefSerializerList.clear();
    } //-- void clearLoudspeakerModelLotRefSerializer() 

    /**
     * Method deleteConnected
     */
    public void deleteConnected()
    {
        // Clears only the presence flag. _connected keeps its last value, and getConnected still
        // returns it.
        this._has_connected= false;
    } //-- void deleteConnected() 

    /**
     * Method deleteDisabled
     */
    public void deleteDisabled()
    {
        // Clears only the presence flag. getDisabled still returns the last stored value.
        this._has_disabled= false;
    } //-- void deleteDisabled() 

    /**
     * Method deleteIndex
     */
    public void deleteIndex()
    {
        // Clears only the presence flag. getIndex still returns the last stored index.
        this._has_index= false;
    } //-- void deleteIndex() 

    /**
     * Method deletePowerCapacity
     */
    public void deletePowerCapacity()
    {
        // Clears only the presence flag. getPowerCapacity still returns the last stored value.
        this._has_powerCapacity= false;
    } //-- void deletePowerCapacity() 

    /**
     * Method deleteSpeakerFamily
     */
    public void deleteSpeakerFamily()
    {
        // Clears only the presence flag. getSpeakerFamily still returns the last stored value.
        this._has_speakerFamily= false;
    } //-- void deleteSpeakerFamily() 

    /**
     * Method deleteVoltsSquared
     */
    public void deleteVoltsSquared()
    {
        // Clears only the presence flag. getVoltsSquared still returns the last stored value.
        this._has_voltsSquared= false;
    } //-- void deleteVoltsSquared() 

    /**
     * Method enumerateDeviceRefSerializer
     */
    public java.util.Enumeration enumerateDeviceRefSerializer()
    {
        // Walks the live list. Changing it while enumerating makes the iterator throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_deviceRefSerializerList.iterator());
    } //-- java.util.Enumeration enumerateDeviceRefSerializer() 

    /**
     * Method enumerateLoudspeakerModelLotRefSerializer
     */
    public java.util.Enumeration enumerateLoudspeakerModelLotRefSerializer()
    {
        // Walks the live list. Changing it while enumerating makes the iterator throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_loudspeakerModelLotRefSerializerList.iterator());
    } //-- java.util.Enumeration enumerateLoudspeakerModelLotRefSerializer() 

    /**
     * Returns the value of field 'connected'. The field
     * 'connected' has the following description: This field states
     * if they are routing something to the output or not
     * 
     * @return boolean
     * @return the value of field 'connected'.
     */
    public boolean getConnected()
    {
        // Returns false both when nothing was set and when false was stored. hasConnected tells
        // the two apart.
        return this._connected;
    } //-- boolean getConnected() 

    public DeviceRefSerializer getDeviceRefSerializer(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _deviceRefSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        // The cast is needed because the list is untyped. It throws ClassCastException only if a
        // non-DeviceRefSerializer was stored some other way.
        return (DeviceRefSerializer) _deviceRefSerializerList.get(index);
    } //-- DeviceRefSerializer getDeviceRefSerializer(int) 

    /**
     * Method getDeviceRefSerializer
     */
    public DeviceRefSerializer[] getDeviceRefSerializer()
    {
        // Returns a new array holding the same entries. Resizing or reassigning the array leaves
        // the list unchanged.
        int size = _deviceRefSerializerList.size();
        DeviceRefSerializer[] mArray = new DeviceRefSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (DeviceRefSerializer) _deviceRefSerializerList.get(index);
        }
        return mArray;
    } //-- DeviceRefSerializer[] getDeviceRefSerializer() 

    /**
     * Method getDeviceRefSerializerCount
     */
    public int getDeviceRefSerializerCount()
    {
        return _deviceRefSerializerList.size();
    } //-- int getDeviceRefSerializerCount() 

    /**
     * Returns the value of field 'disabled'. The field 'disabled'
     * has the following description: This field states if they are
     * disabled
     * 
     * @return boolean
     * @return the value of field 'disabled'.
     */
    public boolean getDisabled()
    {
        // Returns false both when unset and when false was stored. Use hasDisabled to tell them
        // apart.
        return this._disabled;
    } //-- boolean getDisabled() 

    /**
     * Returns the value of field 'familyEQModelID'. The field
     * 'familyEQModelID' has the following description: This is the
     * modelID of the equalization
     * 
     * @return String
     * @return the value of field 'familyEQModelID'.
     */
    public String getFamilyEQModelID()
    {
        return this._familyEQModelID;
    } //-- String getFamilyEQModelID() 

    /**
     * Returns the value of field 'familyEQVendor'. The field
     * 'familyEQVendor' has the following description: This is the
     * vendor of the equalization
     * 
     * @return String
     * @return the value of field 'familyEQVendor'.
     */
    public String getFamilyEQVendor()
    {
        return this._familyEQVendor;
    } //-- String getFamilyEQVendor() 

    /**
     * Returns the value of field 'index'.
     * 
     * @return int
     * @return the value of field 'index'.
     */
    public int getIndex()
    {
        // Returns 0 when unset, the same as a stored index of 0. Check hasIndex first.
        return this._index;
    } //-- int getIndex() 

    public LoudspeakerModelLotRefSerializer getLoudspeakerModelLotRefSerializer(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _loudspeakerModelLotRefSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (LoudspeakerModelLotRefSerializer) _loudspeakerModelLotRefSerializerList.get(index);
    } //-- LoudspeakerModelLotRefSerializer getLoudspeakerModelLotRefSerializer(int) 

    /**
     * Method getLoudspeakerModelLotRefSerializer
     */
    public LoudspeakerModelLotRefSerializer[] getLoudspeakerModelLotRefSerializer()
    {
        // Returns a new array holding the same entries. An empty list gives a zero-length array.
        int size = _loudspeakerModelLotRefSerializerList.size();
        LoudspeakerModelLotRefSerializer[] mArray = new LoudspeakerModelLotRefSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (LoudspeakerModelLotRefSerializer) _loudspeakerModelLotRefSerializerList.get(index);
        }
        return mArray;
    } //-- LoudspeakerModelLotRefSerializer[] getLoudspeakerModelLotRefSerializer() 

    /**
     * Method getLoudspeakerModelLotRefSerializerCount
     */
    public int getLoudspeakerModelLotRefSerializerCount()
    {
        return _loudspeakerModelLotRefSerializerList.size();
    } //-- int getLoudspeakerModelLotRefSerializerCount() 

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: This is the name of the connection
     * 
     * @return String
     * @return the value of field 'name'.
     */
    public String getName()
    {
        return this._name;
    } //-- String getName() 

    /**
     * Returns the value of field 'powerCapacity'. The field
     * 'powerCapacity' has the following description: This is the
     * power capacity defined for this connection
     * 
     * @return double
     * @return the value of field 'powerCapacity'.
     */
    public double getPowerCapacity()
    {
        // Returns 0.0 when unset. Nothing in this class derives this value from voltsSquared; the
        // two are stored independently.
        return this._powerCapacity;
    } //-- double getPowerCapacity() 

    /**
     * Returns the value of field 'speakerFamily'.
     * 
     * @return int
     * @return the value of field 'speakerFamily'.
     */
    public int getSpeakerFamily()
    {
        // Returns 0 when unset. Check hasSpeakerFamily to tell that from a stored 0.
        return this._speakerFamily;
    } //-- int getSpeakerFamily() 

    /**
     * Returns the value of field 'speakerModelID'.
     * 
     * @return String
     * @return the value of field 'speakerModelID'.
     */
    public String getSpeakerModelID()
    {
        return this._speakerModelID;
    } //-- String getSpeakerModelID() 

    /**
     * Returns the value of field 'speakerName'. The field
     * 'speakerName' has the following description: a speaker name
     * 
     * @return String
     * @return the value of field 'speakerName'.
     */
    public String getSpeakerName()
    {
        return this._speakerName;
    } //-- String getSpeakerName() 

    /**
     * Returns the value of field 'speakerVendor'.
     * 
     * @return String
     * @return the value of field 'speakerVendor'.
     */
    public String getSpeakerVendor()
    {
        return this._speakerVendor;
    } //-- String getSpeakerVendor() 

    /**
     * Returns the value of field 'type'. The field 'type' has the
     * following description: This type of connection
     * 
     * @return OutputConnectionSerializerTypeType
     * @return the value of field 'type'.
     */
    public OutputConnectionSerializerTypeType getType()
    {
        return this._type;
    } //-- OutputConnectionSerializerTypeType getType() 

    /**
     * Returns the value of field 'voltsSquared'. The field
     * 'voltsSquared' has the following description: This is the
     * voltsSquared field used to compute power capacity.
     * 
     * @return double
     * @return the value of field 'voltsSquared'.
     */
    public double getVoltsSquared()
    {
        // Returns 0.0 when unset. Setting it does not update powerCapacity.
        return this._voltsSquared;
    } //-- double getVoltsSquared() 

    /**
     * Method hasConnected
     */
    public boolean hasConnected()
    {
        // True after setConnected, and false before any set or after deleteConnected.
        return this._has_connected;
    } //-- boolean hasConnected() 

    /**
     * Method hasDisabled
     */
    public boolean hasDisabled()
    {
        // True after setDisabled, and false before any set or after deleteDisabled.
        return this._has_disabled;
    } //-- boolean hasDisabled() 

    /**
     * Method hasIndex
     */
    public boolean hasIndex()
    {
        // True after setIndex, and false before any set or after deleteIndex.
        return this._has_index;
    } //-- boolean hasIndex() 

    /**
     * Method hasPowerCapacity
     */
    public boolean hasPowerCapacity()
    {
        // True after setPowerCapacity, and false before any set or after deletePowerCapacity.
        return this._has_powerCapacity;
    } //-- boolean hasPowerCapacity() 

    /**
     * Method hasSpeakerFamily
     */
    public boolean hasSpeakerFamily()
    {
        // True after setSpeakerFamily, and false before any set or after deleteSpeakerFamily.
        return this._has_speakerFamily;
    } //-- boolean hasSpeakerFamily() 

    /**
     * Method hasVoltsSquared
     */
    public boolean hasVoltsSquared()
    {
        // True after setVoltsSquared, and false before any set or after deleteVoltsSquared.
        return this._has_voltsSquared;
    } //-- boolean hasVoltsSquared() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Returns false instead of throwing when validation fails. Other runtime exceptions
            // still propagate.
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
        // Writes this object as XML to out. This method does not close the writer.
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

    /**
     * Removes only the first equal entry and reports whether one was found.
     */
    public boolean removeDeviceRefSerializer(DeviceRefSerializer vDeviceRefSerializer)
    {
        boolean removed = _deviceRefSerializerList.remove(vDeviceRefSerializer);
        return removed;
    } //-- boolean removeDeviceRefSerializer(DeviceRefSerializer) 

    /**
     * Removes only the first equal entry and reports whether one was found.
     */
    public boolean removeLoudspeakerModelLotRefSerializer(LoudspeakerModelLotRefSerializer vLoudspeakerModelLotRefSerializer)
    {
        boolean removed = _loudspeakerModelLotRefSerializerList.remove(vLoudspeakerModelLotRefSerializer);
        return removed;
    } //-- boolean removeLoudspeakerModelLotRefSerializer(LoudspeakerModelLotRefSerializer) 

    /**
     * Sets the value of field 'connected'. The field 'connected'
     * has the following description: This field states if they are
     * routing something to the output or not
     * 
     * @param connected the value of field 'connected'.
     */
    public void setConnected(boolean connected)
    {
        // The value and its flag are set together, so an explicit false still counts as present.
        this._connected = connected;
        this._has_connected = true;
    } //-- void setConnected(boolean) 

    public void setDeviceRefSerializer(int index, DeviceRefSerializer vDeviceRefSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _deviceRefSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _deviceRefSerializerList.set(index, vDeviceRefSerializer);
    } //-- void setDeviceRefSerializer(int, DeviceRefSerializer) 

    /**
     * Replaces the whole list in array order. It is cleared first, so a null array empties it and
     * then throws NullPointerException.
     */
    public void setDeviceRefSerializer(DeviceRefSerializer[] deviceRefSerializerArray)
    {
        //-- copy array
        _deviceRefSerializerList.clear();
        for (int i = 0; i < deviceRefSerializerArray.length; i++) {
            _deviceRefSerializerList.add(deviceRefSerializerArray[i]);
        }
    } //-- void setDeviceRefSerializer(DeviceRefSerializer[]) 

    /**
     * Sets the value of field 'disabled'. The field 'disabled' has
     * the following description: This field states if they are
     * disabled
     * 
     * @param disabled the value of field 'disabled'.
     */
    public void setDisabled(boolean disabled)
    {
        // The value and its flag are set together, so an explicit false still counts as present.
        this._disabled = disabled;
        this._has_disabled = true;
    } //-- void setDisabled(boolean) 

    /**
     * Sets the value of field 'familyEQModelID'. The field
     * 'familyEQModelID' has the following description: This is the
     * modelID of the equalization
     * 
     * @param familyEQModelID the value of field 'familyEQModelID'.
     */
    public void setFamilyEQModelID(String familyEQModelID)
    {
        this._familyEQModelID = familyEQModelID;
    } //-- void setFamilyEQModelID(String) 

    /**
     * Sets the value of field 'familyEQVendor'. The field
     * 'familyEQVendor' has the following description: This is the
     * vendor of the equalization
     * 
     * @param familyEQVendor the value of field 'familyEQVendor'.
     */
    public void setFamilyEQVendor(String familyEQVendor)
    {
        this._familyEQVendor = familyEQVendor;
    } //-- void setFamilyEQVendor(String) 

    /**
     * Sets the value of field 'index'.
     * 
     * @param index the value of field 'index'.
     */
    public void setIndex(int index)
    {
        this._index = index;
        // Setting the flag lets a stored index of 0 be told apart from no index.
        this._has_index = true;
    } //-- void setIndex(int) 

    public void setLoudspeakerModelLotRefSerializer(int index, LoudspeakerModelLotRefSerializer vLoudspeakerModelLotRefSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _loudspeakerModelLotRefSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _loudspeakerModelLotRefSerializerList.set(index, vLoudspeakerModelLotRefSerializer);
    } //-- void setLoudspeakerModelLotRefSerializer(int, LoudspeakerModelLotRefSerializer) 

    /**
     * Replaces the whole list in array order. It is cleared first, so a null array empties it and
     * then throws NullPointerException.
     */
    public void setLoudspeakerModelLotRefSerializer(LoudspeakerModelLotRefSerializer[] loudspeakerModelLotRefSerializerArray)
    {
        //-- copy array
        _loudspeakerModelLotRefSerializerList.clear();
        for (int i = 0; i < loudspeakerModelLotRefSerializerArray.length; i++) {
            _loudspeakerModelLotRefSerializerList.add(loudspeakerModelLotRefSerializerArray[i]);
        }
    } //-- void setLoudspeakerModelLotRefSerializer(LoudspeakerModelLotRefSerializer[]) 

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: This is the name of the connection
     * 
     * @param name the value of field 'name'.
     */
    public void setName(String name)
    {
        this._name = name;
    } //-- void setName(String) 

    /**
     * Sets the value of field 'powerCapacity'. The field
     * 'powerCapacity' has the following description: This is the
     * power capacity defined for this connection
     * 
     * @param powerCapacity the value of field 'powerCapacity'.
     */
    public void setPowerCapacity(double powerCapacity)
    {
        // Only the capacity and its flag change. voltsSquared is left as it was.
        this._powerCapacity = powerCapacity;
        this._has_powerCapacity = true;
    } //-- void setPowerCapacity(double) 

    /**
     * Sets the value of field 'speakerFamily'.
     * 
     * @param speakerFamily the value of field 'speakerFamily'.
     */
    public void setSpeakerFamily(int speakerFamily)
    {
        // Setting the flag lets a stored family of 0 be told apart from none.
        this._speakerFamily = speakerFamily;
        this._has_speakerFamily = true;
    } //-- void setSpeakerFamily(int) 

    /**
     * Sets the value of field 'speakerModelID'.
     * 
     * @param speakerModelID the value of field 'speakerModelID'.
     */
    public void setSpeakerModelID(String speakerModelID)
    {
        this._speakerModelID = speakerModelID;
    } //-- void setSpeakerModelID(String) 

    /**
     * Sets the value of field 'speakerName'. The field
     * 'speakerName' has the following description: a speaker name
     * 
     * @param speakerName the value of field 'speakerName'.
     */
    public void setSpeakerName(String speakerName)
    {
        this._speakerName = speakerName;
    } //-- void setSpeakerName(String) 

    /**
     * Sets the value of field 'speakerVendor'.
     * 
     * @param speakerVendor the value of field 'speakerVendor'.
     */
    public void setSpeakerVendor(String speakerVendor)
    {
        this._speakerVendor = speakerVendor;
    } //-- void setSpeakerVendor(String) 

    /**
     * Sets the value of field 'type'. The field 'type' has the
     * following description: This type of connection
     * 
     * @param type the value of field 'type'.
     */
    public void setType(OutputConnectionSerializerTypeType type)
    {
        // Type has no presence flag, so null is the only way to mark it unset.
        this._type = type;
    } //-- void setType(OutputConnectionSerializerTypeType) 

    /**
     * Sets the value of field 'voltsSquared'. The field
     * 'voltsSquared' has the following description: This is the
     * voltsSquared field used to compute power capacity.
     * 
     * @param voltsSquared the value of field 'voltsSquared'.
     */
    public void setVoltsSquared(double voltsSquared)
    {
        // Only this value and its flag change. powerCapacity is not recomputed here.
        this._voltsSquared = voltsSquared;
        this._has_voltsSquared = true;
    } //-- void setVoltsSquared(double) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.tellalin.pro.graceland.persistence.OutputConnectionSerializer unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast is needed because Unmarshaller.unmarshal returns Object. The class argument
        // tells Castor which type to build.
        return (com.tellalin.pro.graceland.persistence.OutputConnectionSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.OutputConnectionSerializer.class, reader);
    } //-- com.tellalin.pro.graceland.persistence.OutputConnectionSerializer unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is made on each call, so no state carries over between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
