package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Loudspeaker
**/
@SuppressWarnings({ "unchecked", "rawtypes" })
public class LoudspeakerSerializer implements java.io.Serializable, ElectronicDeviceSerializer {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private com.tellalin.pro.graceland.persistence.AimSerializer _aimSerializer;

    // Ordered list of IdRefSerializer entries. It keeps insertion order and accepts duplicates and
    // nulls, as an ArrayList does.
    private java.util.ArrayList _idRefSerializerList;

    private com.tellalin.pro.graceland.persistence.LocationSerializer _locationSerializer;

    private java.lang.String _manufacturer;

    private com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountLocationType _mountLocation;

    private com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountTypeType _mountType;

    // Each double field here defaults to 0.0, so its getter alone cannot tell an unset value from
    // a stored 0.0. The matching has flag can tell them apart. The same holds for roll, tap,
    // tapScale and yaw.
    private double _pitch;

    /**
     * keeps track of state for field: _pitch
    **/
    private boolean _has_pitch;

    private java.lang.String _productCode;

    private java.lang.String _reference;

    private double _roll;

    /**
     * keeps track of state for field: _roll
    **/
    private boolean _has_roll;

    private double _tap;

    /**
     * keeps track of state for field: _tap
    **/
    private boolean _has_tap;

    private double _tapScale;

    /**
     * keeps track of state for field: _tapScale
    **/
    private boolean _has_tapScale;

    // Object-valued fields start as null, and no getter substitutes a default for them.
    private com.tellalin.pro.graceland.persistence.UpSerializer _upSerializer;

    private double _yaw;

    /**
     * keeps track of state for field: _yaw
    **/
    private boolean _has_yaw;


      //----------------/
     //- Constructors -/
    //----------------/

    public LoudspeakerSerializer() {
        super();
        // The list is created eagerly so no list accessor needs a null check. Clearing empties it
        // but keeps the same instance.
        _idRefSerializerList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    public void addIdRefSerializer(IdRefSerializer vIdRefSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        _idRefSerializerList.add(vIdRefSerializer);
    } //-- void addIdRefSerializer(IdRefSerializer) 

    public void addIdRefSerializer(int index, IdRefSerializer vIdRefSerializer)
        throws java.lang.IndexOutOfBoundsException
    {
        // ArrayList rejects an index below 0 or above the size. An index equal to the size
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
        // Wraps a live iterator over the list. Changing the list before the enumeration finishes
        // makes the next step throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_idRefSerializerList.iterator());
    } //-- java.util.Enumeration enumerateIdRefSerializer() 

    /**
     * Returns the value of field 'aimSerializer'.
     * 
     * @return AimSerializer
     * @return the value of field 'aimSerializer'.
    **/
    public com.tellalin.pro.graceland.persistence.AimSerializer getAimSerializer()
    {
        return this._aimSerializer;
    } //-- com.tellalin.pro.graceland.persistence.AimSerializer getAimSerializer() 

    /**
     * Returns the value of field 'locationSerializer'.
     * 
     * @return LocationSerializer
     * @return the value of field 'locationSerializer'.
    **/
    public com.tellalin.pro.graceland.persistence.LocationSerializer getLocationSerializer()
    {
        return this._locationSerializer;
    } //-- com.tellalin.pro.graceland.persistence.LocationSerializer getLocationSerializer() 

    /**
     * Returns the value of field 'manufacturer'.
     * 
     * @return String
     * @return the value of field 'manufacturer'.
    **/
    public java.lang.String getManufacturer()
    {
        return this._manufacturer;
    } //-- java.lang.String getManufacturer() 

    /**
     * Returns the value of field 'mountLocation'.
     * 
     * @return LoudspeakerSerializerMountLocationType
     * @return the value of field 'mountLocation'.
    **/
    public com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountLocationType getMountLocation()
    {
        return this._mountLocation;
    } //-- com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountLocationType getMountLocation() 

    /**
     * Returns the value of field 'mountType'.
     * 
     * @return LoudspeakerSerializerMountTypeType
     * @return the value of field 'mountType'.
    **/
    public com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountTypeType getMountType()
    {
        return this._mountType;
    } //-- com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountTypeType getMountType() 

    /**
     * Returns the value of field 'pitch'.
     * 
     * @return double
     * @return the value of field 'pitch'.
    **/
    public double getPitch()
    {
        // Returns 0.0 when setPitch has never been called, so check hasPitch before trusting a
        // zero.
        return this._pitch;
    } //-- double getPitch() 

    /**
     * Returns the value of field 'productCode'.
     * 
     * @return String
     * @return the value of field 'productCode'.
    **/
    public java.lang.String getProductCode()
    {
        return this._productCode;
    } //-- java.lang.String getProductCode() 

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
     * Returns the value of field 'roll'.
     * 
     * @return double
     * @return the value of field 'roll'.
    **/
    public double getRoll()
    {
        return this._roll;
    } //-- double getRoll() 

    /**
     * Returns the value of field 'tap'.
     * 
     * @return double
     * @return the value of field 'tap'.
    **/
    public double getTap()
    {
        return this._tap;
    } //-- double getTap() 

    /**
     * Returns the value of field 'tapScale'.
     * 
     * @return double
     * @return the value of field 'tapScale'.
    **/
    public double getTapScale()
    {
        return this._tapScale;
    } //-- double getTapScale() 

    /**
     * Returns the value of field 'upSerializer'.
     * 
     * @return UpSerializer
     * @return the value of field 'upSerializer'.
    **/
    public com.tellalin.pro.graceland.persistence.UpSerializer getUpSerializer()
    {
        return this._upSerializer;
    } //-- com.tellalin.pro.graceland.persistence.UpSerializer getUpSerializer() 

    /**
     * Returns the value of field 'yaw'.
     * 
     * @return double
     * @return the value of field 'yaw'.
    **/
    public double getYaw()
    {
        return this._yaw;
    } //-- double getYaw() 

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
        // Copies into a new array on each call. The array can be changed freely, but the entries
        // are shared with the list. An empty list gives a zero-length array.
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
     * Method hasPitch.
     * 
     * @return boolean
    **/
    public boolean hasPitch()
    {
        // Becomes true on the first setPitch and never goes back to false, because this class has
        // no way to delete pitch.
        return this._has_pitch;
    } //-- boolean hasPitch() 

    /**
     * Method hasRoll.
     * 
     * @return boolean
    **/
    public boolean hasRoll()
    {
        return this._has_roll;
    } //-- boolean hasRoll() 

    /**
     * Method hasTap.
     * 
     * @return boolean
    **/
    public boolean hasTap()
    {
        return this._has_tap;
    } //-- boolean hasTap() 

    /**
     * Method hasTapScale.
     * 
     * @return boolean
    **/
    public boolean hasTapScale()
    {
        return this._has_tapScale;
    } //-- boolean hasTapScale() 

    /**
     * Method hasYaw.
     * 
     * @return boolean
    **/
    public boolean hasYaw()
    {
        return this._has_yaw;
    } //-- boolean hasYaw() 

    /**
     * Method isValid.
     * 
     * @return boolean
    **/
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false. Other runtime exceptions from validation
            // still propagate.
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
        // Writes this object through Castor's Marshaller. The declared ValidationException means
        // the write can fail on a constraint check instead of producing output.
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
        // Removes only the first equal entry and leaves later duplicates in place. Returns false
        // when nothing matches.
        boolean removed = _idRefSerializerList.remove(vIdRefSerializer);
        return removed;
    } //-- boolean removeIdRefSerializer(IdRefSerializer) 

    /**
     * Sets the value of field 'aimSerializer'.
     * 
     * @param aimSerializer the value of field 'aimSerializer'.
    **/
    public void setAimSerializer(com.tellalin.pro.graceland.persistence.AimSerializer aimSerializer)
    {
        // Stored by reference, so later changes to the passed AimSerializer show up through this
        // object.
        this._aimSerializer = aimSerializer;
    } //-- void setAimSerializer(com.tellalin.pro.graceland.persistence.AimSerializer) 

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
        // Runs after the clear, so a null array throws here with the list already empty. The
        // array's order is kept.
        for (int i = 0; i < idRefSerializerArray.length; i++) {
            _idRefSerializerList.add(idRefSerializerArray[i]);
        }
    } //-- void setIdRefSerializer(IdRefSerializer[]) 

    /**
     * Sets the value of field 'locationSerializer'.
     * 
     * @param locationSerializer the value of field
     * 'locationSerializer'.
    **/
    public void setLocationSerializer(com.tellalin.pro.graceland.persistence.LocationSerializer locationSerializer)
    {
        this._locationSerializer = locationSerializer;
    } //-- void setLocationSerializer(com.tellalin.pro.graceland.persistence.LocationSerializer) 

    /**
     * Sets the value of field 'manufacturer'.
     * 
     * @param manufacturer the value of field 'manufacturer'.
    **/
    public void setManufacturer(java.lang.String manufacturer)
    {
        this._manufacturer = manufacturer;
    } //-- void setManufacturer(java.lang.String) 

    /**
     * Sets the value of field 'mountLocation'.
     * 
     * @param mountLocation the value of field 'mountLocation'.
    **/
    public void setMountLocation(com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountLocationType mountLocation)
    {
        this._mountLocation = mountLocation;
    } //-- void setMountLocation(com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountLocationType) 

    /**
     * Sets the value of field 'mountType'.
     * 
     * @param mountType the value of field 'mountType'.
    **/
    public void setMountType(com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountTypeType mountType)
    {
        this._mountType = mountType;
    } //-- void setMountType(com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountTypeType) 

    /**
     * Sets the value of field 'pitch'.
     * 
     * @param pitch the value of field 'pitch'.
    **/
    public void setPitch(double pitch)
    {
        this._pitch = pitch;
        // The flag is set even when the value is 0.0. That is what separates an explicit zero
        // pitch from an unset one.
        this._has_pitch = true;
    } //-- void setPitch(double) 

    /**
     * Sets the value of field 'productCode'.
     * 
     * @param productCode the value of field 'productCode'.
    **/
    public void setProductCode(java.lang.String productCode)
    {
        this._productCode = productCode;
    } //-- void setProductCode(java.lang.String) 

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
     * Sets the value of field 'roll'.
     * 
     * @param roll the value of field 'roll'.
    **/
    public void setRoll(double roll)
    {
        this._roll = roll;
        this._has_roll = true;
    } //-- void setRoll(double) 

    /**
     * Sets the value of field 'tap'.
     * 
     * @param tap the value of field 'tap'.
    **/
    public void setTap(double tap)
    {
        this._tap = tap;
        // Tap and tapScale have separate flags. Setting one leaves the other's flag as it was.
        this._has_tap = true;
    } //-- void setTap(double) 

    /**
     * Sets the value of field 'tapScale'.
     * 
     * @param tapScale the value of field 'tapScale'.
    **/
    public void setTapScale(double tapScale)
    {
        this._tapScale = tapScale;
        this._has_tapScale = true;
    } //-- void setTapScale(double) 

    /**
     * Sets the value of field 'upSerializer'.
     * 
     * @param upSerializer the value of field 'upSerializer'.
    **/
    public void setUpSerializer(com.tellalin.pro.graceland.persistence.UpSerializer upSerializer)
    {
        this._upSerializer = upSerializer;
    } //-- void setUpSerializer(com.tellalin.pro.graceland.persistence.UpSerializer) 

    /**
     * Sets the value of field 'yaw'.
     * 
     * @param yaw the value of field 'yaw'.
    **/
    public void setYaw(double yaw)
    {
        this._yaw = yaw;
        // As with the other angles, there is no way to reset yaw to unset once it has been given.
        this._has_yaw = true;
    } //-- void setYaw(double) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return LoudspeakerSerializer
    **/
    public static com.tellalin.pro.graceland.persistence.LoudspeakerSerializer unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor fills a new instance from the reader. Bad XML surfaces as MarshalException and
        // constraint failures as ValidationException.
        return (com.tellalin.pro.graceland.persistence.LoudspeakerSerializer) Unmarshaller.unmarshal(LoudspeakerSerializer.class, reader);
    } //-- LoudspeakerSerializer unmarshal(java.io.Reader) 

    /**
     * Method validate.
    **/
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call, and its checks come from Castor's descriptor for
        // this class.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
