package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * This class holds information for a non-acoustic space in a
 * room.
 */
public class NonAcousticSpaceSerializer implements java.io.Serializable {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * The name of the space.
     */
    private String _name;

    /**
     * The identifier referenced by the AcousticSpaceRefSerializer
     */
    private String _reference;

    /**
     * The height of the space
     */
    private double _ceilingHeight;

    /**
     * keeps track of state for field: _ceilingHeight
     */
    private boolean _has_ceilingHeight;

    /**
     * The information for this area
     */
    private AreaSerializer _areaSerializer;

    /**
     * The collection of electronic devices in the space (AV input/
     * output devices)
     */
    private ElectronicDevicesSerializer _electronicDevicesSerializer;

      //----------------/
     //- Constructors -/
    //----------------/

    public NonAcousticSpaceSerializer() {
        // Nothing is set here. Strings and child serializers start as null, and ceilingHeight
        // starts at 0.0 with its presence flag false.
        super();
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'areaSerializer'. The field
     * 'areaSerializer' has the following description: The
     * information for this area
     * 
     * @return AreaSerializer
     * @return the value of field 'areaSerializer'.
     */
    public AreaSerializer getAreaSerializer()
    {
        // Returns null until an area has been set.
        return this._areaSerializer;
    } //-- AreaSerializer getAreaSerializer() 

    /**
     * Returns the value of field 'ceilingHeight'. The field
     * 'ceilingHeight' has the following description: The height of
     * the space
     * 
     * @return double
     * @return the value of field 'ceilingHeight'.
     */
    public double getCeilingHeight()
    {
        // Returns 0.0 when no height was ever set. Use hasCeilingHeight to tell an unset height
        // from a stored zero.
        return this._ceilingHeight;
    } //-- double getCeilingHeight() 

    /**
     * Returns the value of field 'electronicDevicesSerializer'. The
     * field 'electronicDevicesSerializer' has the following
     * description: The collection of electronic devices in the
     * space (AV input/ output devices)
     * 
     * @return ElectronicDevicesSerializer
     * @return the value of field 'electronicDevicesSerializer'.
     */
    public ElectronicDevicesSerializer getElectronicDevicesSerializer()
    {
        // Returns null until a device collection has been set.
        return this._electronicDevicesSerializer;
    } //-- ElectronicDevicesSerializer getElectronicDevicesSerializer() 

    /**
     * Returns the value of field 'name'. The field 'name' has the
     * following description: The name of the space.
     * 
     * @return String
     * @return the value of field 'name'.
     */
    public String getName()
    {
        // Returns null until a name has been set.
        return this._name;
    } //-- String getName() 

    /**
     * Returns the value of field 'reference'. The field 'reference'
     * has the following description: The identifier referenced by
     * the AcousticSpaceRefSerializer
     * 
     * @return String
     * @return the value of field 'reference'.
     */
    public String getReference()
    {
        // Returns null until a reference has been set.
        return this._reference;
    } //-- String getReference() 

    /**
     * Method hasCeilingHeight
     */
    public boolean hasCeilingHeight()
    {
        // True only after setCeilingHeight has run. This class has no delete method for the
        // height, so once set, the flag stays true for the life of the object.
        return this._has_ceilingHeight;
    } //-- boolean hasCeilingHeight() 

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
     * Sets the value of field 'areaSerializer'. The field
     * 'areaSerializer' has the following description: The
     * information for this area
     * 
     * @param areaSerializer the value of field 'areaSerializer'.
     */
    public void setAreaSerializer(AreaSerializer areaSerializer)
    {
        // Stores the given object itself, not a copy, so later changes made through the caller's
        // reference show up here. Null clears the area.
        this._areaSerializer = areaSerializer;
    } //-- void setAreaSerializer(AreaSerializer) 

    /**
     * Sets the value of field 'ceilingHeight'. The field
     * 'ceilingHeight' has the following description: The height of
     * the space
     * 
     * @param ceilingHeight the value of field 'ceilingHeight'.
     */
    public void setCeilingHeight(double ceilingHeight)
    {
        // The value and its presence flag are set together, so a stored height of 0.0 can still be
        // told apart from no height at all.
        this._ceilingHeight = ceilingHeight;
        this._has_ceilingHeight = true;
    } //-- void setCeilingHeight(double) 

    /**
     * Sets the value of field 'electronicDevicesSerializer'. The
     * field 'electronicDevicesSerializer' has the following
     * description: The collection of electronic devices in the
     * space (AV input/ output devices)
     * 
     * @param electronicDevicesSerializer the value of field
     * 'electronicDevicesSerializer'.
     */
    public void setElectronicDevicesSerializer(ElectronicDevicesSerializer electronicDevicesSerializer)
    {
        // Stores the given object itself, not a copy. Null clears the device collection.
        this._electronicDevicesSerializer = electronicDevicesSerializer;
    } //-- void setElectronicDevicesSerializer(ElectronicDevicesSerializer) 

    /**
     * Sets the value of field 'name'. The field 'name' has the
     * following description: The name of the space.
     * 
     * @param name the value of field 'name'.
     */
    public void setName(String name)
    {
        this._name = name;
    } //-- void setName(String) 

    /**
     * Sets the value of field 'reference'. The field 'reference'
     * has the following description: The identifier referenced by
     * the AcousticSpaceRefSerializer
     * 
     * @param reference the value of field 'reference'.
     */
    public void setReference(String reference)
    {
        // Only this field changes. Any other object already holding the old identifier keeps it,
        // because this class keeps no link back to them.
        this._reference = reference;
    } //-- void setReference(String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast is needed because Unmarshaller.unmarshal returns Object. The class argument
        // tells Castor which type to build.
        return (com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer.class, reader);
    } //-- com.tellalin.pro.graceland.persistence.NonAcousticSpaceSerializer unmarshal(java.io.Reader) 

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
