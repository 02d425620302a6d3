package com.tellalin.pro.graceland.persistence;

import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerCeilingMaterialType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerColorType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerEleganceType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerMaterialType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerMountLocationType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerMountTypeType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerSizeType;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Describes one room: its name and reference, noise and volume figures, material, mounting and
 * appearance choices, heights, the loudspeaker systems placed in it, and its areas. It is read and
 * written as XML through Castor. Primitive fields carry has-flags. String, enum-type and object
 * fields use null to mean unset.
 */
public class AcousticSpaceSerializer implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Room name
	 */
	private String _name;

	/**
	 * Has no flag and no format rule here, and null means unset.
	 */
	private String _reference;

	private double _ambientNoise;

	/**
	 * keeps track of state for field: _ambientNoise
	 */
	private boolean _has_ambientNoise;

	/**
	 * getBassHostile returns false both when unset and when set to false. hasBassHostile is the
	 * only way to tell these apart, and the same holds for environmental.
	 */
	private boolean _bassHostile;

	/**
	 * keeps track of state for field: _bassHostile
	 */
	private boolean _has_bassHostile;

	private boolean _environmental;

	/**
	 * keeps track of state for field: _environmental
	 */
	private boolean _has_environmental;

	/**
	 * The enum-type fields from here on have no has-flags. Null is their unset state, and their
	 * setters accept null.
	 */
	private AcousticSpaceSerializerMaterialType _material;

	private double _plenumVolume;

	/**
	 * keeps track of state for field: _plenumVolume
	 */
	private boolean _has_plenumVolume;

	private double _t60;

	/**
	 * keeps track of state for field: _t60
	 */
	private boolean _has_t60;

	private AcousticSpaceSerializerMountTypeType _mountType;

	private AcousticSpaceSerializerMountLocationType _mountLocation;

	private AcousticSpaceSerializerCeilingMaterialType _ceilingMaterial;

	private AcousticSpaceSerializerEleganceType _elegance;

	private AcousticSpaceSerializerSizeType _size;

	private AcousticSpaceSerializerColorType _color;

	/**
	 * Height from ground to ceiling
	 */
	private double _ceilingHeight;

	/**
	 * keeps track of state for field: _ceilingHeight
	 */
	private boolean _has_ceilingHeight;

	/**
	 * Height from ground to mount
	 */
	private double _mountHeight;

	/**
	 * keeps track of state for field: _mountHeight
	 */
	private boolean _has_mountHeight;

	/**
	 * Created in the constructor and never reassigned, only cleared, so it is never null.
	 */
	private java.util.ArrayList _loudspeakerSystemSerializerList;

	/**
	 * class to define areas in the room
	 */
	private AreaSerializer _areaSerializer;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public AcousticSpaceSerializer() {
		super();
		_loudspeakerSystemSerializerList = new ArrayList();
	} // -- com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer()

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * 
	 * 
	 * @param vLoudspeakerSystemSerializer
	 */
	public void addLoudspeakerSystemSerializer(LoudspeakerSystemSerializer vLoudspeakerSystemSerializer)
			throws java.lang.IndexOutOfBoundsException {
		// Duplicates and null entries are accepted, and the order of calls becomes the list order.
		_loudspeakerSystemSerializerList.add(vLoudspeakerSystemSerializer);
	} // -- void
		// addLoudspeakerSystemSerializer(LoudspeakerSystemSerializer)

	/**
	 * 
	 * 
	 * @param index
	 * @param vLoudspeakerSystemSerializer
	 */
	public void addLoudspeakerSystemSerializer(int index, LoudspeakerSystemSerializer vLoudspeakerSystemSerializer)
			throws java.lang.IndexOutOfBoundsException {
		// The index may run from 0 up to the current count. Entries at and after it shift up by
		// one.
		_loudspeakerSystemSerializerList.add(index, vLoudspeakerSystemSerializer);
	} // -- void
		// addLoudspeakerSystemSerializer(int,
		// LoudspeakerSystemSerializer)

	/**
	 * Method clearLoudspeakerSystemSerializer.
	 */
	public void clearLoudspeakerSystemSerializer() {
		_loudspeakerSystemSerializerList.clear();
	} // -- void clearLoudspeakerSystemSerializer()

	/**
	 * Method enumerateLoudspeakerSystemSerializer.
	 * 
	 * @return an Enumeration over all LoudspeakerSystemSerializer
	 *         elements
	 */
	public java.util.Enumeration enumerateLoudspeakerSystemSerializer() {
		// Walks the live list. Changing the list while the enumeration is in use makes its next
		// step throw ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(_loudspeakerSystemSerializerList.iterator());
	} // -- java.util.Enumeration
		// enumerateLoudspeakerSystemSerializer()

	/**
	 * Returns the value of field 'ambientNoise'.
	 * 
	 * @return the value of field 'ambientNoise'.
	 */
	public double getAmbientNoise() {
		// Returns 0.0 when unset, so check hasAmbientNoise first. Every double getter in this
		// class behaves this way.
		return this._ambientNoise;
	} // -- double getAmbientNoise()

	/**
	 * Returns the value of field 'areaSerializer'. The field
	 * 'areaSerializer' has the following description: class to
	 * define areas in the room
	 * 
	 * @return the value of field 'areaSerializer'.
	 */
	public AreaSerializer getAreaSerializer() {
		return this._areaSerializer;
	} // -- AreaSerializer getAreaSerializer()

	/**
	 * Returns the value of field 'bassHostile'.
	 * 
	 * @return the value of field 'bassHostile'.
	 */
	public boolean getBassHostile() {
		return this._bassHostile;
	} // -- boolean getBassHostile()

	/**
	 * Returns the value of field 'ceilingHeight'. The field
	 * 'ceilingHeight' has the following description: Height from
	 * ground to ceiling
	 * 
	 * @return the value of field 'ceilingHeight'.
	 */
	public double getCeilingHeight() {
		return this._ceilingHeight;
	} // -- double getCeilingHeight()

	/**
	 * Returns the value of field 'ceilingMaterial'.
	 * 
	 * @return the value of field 'ceilingMaterial'.
	 */
	public AcousticSpaceSerializerCeilingMaterialType getCeilingMaterial() {
		return this._ceilingMaterial;
	} // -- AcousticSpaceSerializerCeilingMaterialType
		// getCeilingMaterial()

	/**
	 * Returns the value of field 'color'.
	 * 
	 * @return the value of field 'color'.
	 */
	public AcousticSpaceSerializerColorType getColor() {
		return this._color;
	} // -- AcousticSpaceSerializerColorType getColor()

	/**
	 * Returns the value of field 'elegance'.
	 * 
	 * @return the value of field 'elegance'.
	 */
	public AcousticSpaceSerializerEleganceType getElegance() {
		return this._elegance;
	} // -- AcousticSpaceSerializerEleganceType getElegance()

	/**
	 * Returns the value of field 'environmental'.
	 * 
	 * @return the value of field 'environmental'.
	 */
	public boolean getEnvironmental() {
		return this._environmental;
	} // -- boolean getEnvironmental()

	/**
	 * Method getLoudspeakerSystemSerializer.
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 *         given is outside the bounds of the collection
	 * @return the value of the LoudspeakerSystemSerializer at the
	 *         given index
	 */
	public LoudspeakerSystemSerializer getLoudspeakerSystemSerializer(int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _loudspeakerSystemSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}

		// Out-of-range indices end in IndexOutOfBoundsException, either from the check above or
		// from the list itself.
		return (LoudspeakerSystemSerializer) _loudspeakerSystemSerializerList.get(index);
	} // -- LoudspeakerSystemSerializer
		// getLoudspeakerSystemSerializer(int)

	/**
	 * Method getLoudspeakerSystemSerializer.Returns the contents
	 * of the collection in an Array.
	 * 
	 * @return this collection as an Array
	 */
	public LoudspeakerSystemSerializer[] getLoudspeakerSystemSerializer() {
		int size = _loudspeakerSystemSerializerList.size();
		// The array is new on each call, but its elements are the stored objects themselves.
		// Changing one changes the system held here.
		LoudspeakerSystemSerializer[] mArray = new LoudspeakerSystemSerializer[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (LoudspeakerSystemSerializer) _loudspeakerSystemSerializerList.get(index);
		}
		return mArray;
	} // -- LoudspeakerSystemSerializer[]
		// getLoudspeakerSystemSerializer()

	/**
	 * Method getLoudspeakerSystemSerializerCount.
	 * 
	 * @return the size of this collection
	 */
	public int getLoudspeakerSystemSerializerCount() {
		return _loudspeakerSystemSerializerList.size();
	} // -- int getLoudspeakerSystemSerializerCount()

	/**
	 * Returns the value of field 'material'.
	 * 
	 * @return the value of field 'material'.
	 */
	public AcousticSpaceSerializerMaterialType getMaterial() {
		return this._material;
	} // -- AcousticSpaceSerializerMaterialType getMaterial()

	/**
	 * Returns the value of field 'mountHeight'. The field
	 * 'mountHeight' has the following description: Height from
	 * ground to mount
	 * 
	 * @return the value of field 'mountHeight'.
	 */
	public double getMountHeight() {
		// Nothing here relates mount height to ceiling height. Either may be set alone, and either
		// may exceed the other.
		return this._mountHeight;
	} // -- double getMountHeight()

	/**
	 * Returns the value of field 'mountLocation'.
	 * 
	 * @return the value of field 'mountLocation'.
	 */
	public AcousticSpaceSerializerMountLocationType getMountLocation() {
		return this._mountLocation;
	} // -- AcousticSpaceSerializerMountLocationType
		// getMountLocation()

	/**
	 * Returns the value of field 'mountType'.
	 * 
	 * @return the value of field 'mountType'.
	 */
	public AcousticSpaceSerializerMountTypeType getMountType() {
		return this._mountType;
	} // -- AcousticSpaceSerializerMountTypeType getMountType()

	/**
	 * Returns the value of field 'name'. The field 'name' has the
	 * following description: Room name
	 * 
	 * @return the value of field 'name'.
	 */
	public String getName() {
		return this._name;
	} // -- String getName()

	/**
	 * Returns the value of field 'plenumVolume'.
	 * 
	 * @return the value of field 'plenumVolume'.
	 */
	public double getPlenumVolume() {
		return this._plenumVolume;
	} // -- double getPlenumVolume()

	/**
	 * Returns the value of field 'reference'.
	 * 
	 * @return the value of field 'reference'.
	 */
	public String getReference() {
		return this._reference;
	} // -- String getReference()

	/**
	 * Returns the value of field 'size'.
	 * 
	 * @return the value of field 'size'.
	 */
	public AcousticSpaceSerializerSizeType getSize() {
		return this._size;
	} // -- AcousticSpaceSerializerSizeType getSize()

	/**
	 * Returns the value of field 't60'.
	 * 
	 * @return the value of field 't60'.
	 */
	public double getT60() {
		return this._t60;
	} // -- double getT60()

	/**
	 * Method hasAmbientNoise.
	 * 
	 * @return true if AmbientNoise has been set
	 */
	public boolean hasAmbientNoise() {
		return this._has_ambientNoise;
	} // -- boolean hasAmbientNoise()

	/**
	 * Method hasBassHostile.
	 * 
	 * @return true if BassHostile has been set
	 */
	public boolean hasBassHostile() {
		return this._has_bassHostile;
	} // -- boolean hasBassHostile()

	/**
	 * Method hasCeilingHeight.
	 * 
	 * @return true if CeilingHeight has been set
	 */
	public boolean hasCeilingHeight() {
		return this._has_ceilingHeight;
	} // -- boolean hasCeilingHeight()

	/**
	 * Method hasEnvironmental.
	 * 
	 * @return true if Environmental has been set
	 */
	public boolean hasEnvironmental() {
		return this._has_environmental;
	} // -- boolean hasEnvironmental()

	/**
	 * Method hasMountHeight.
	 * 
	 * @return true if MountHeight has been set
	 */
	public boolean hasMountHeight() {
		return this._has_mountHeight;
	} // -- boolean hasMountHeight()

	/**
	 * Method hasPlenumVolume.
	 * 
	 * @return true if PlenumVolume has been set
	 */
	public boolean hasPlenumVolume() {
		return this._has_plenumVolume;
	} // -- boolean hasPlenumVolume()

	/**
	 * Method hasT60.
	 * 
	 * @return true if T60 has been set
	 */
	public boolean hasT60() {
		return this._has_t60;
	} // -- boolean hasT60()

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		// Only ValidationException becomes false. Other exceptions from validate still propagate.
		try {
			this.validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	} // -- boolean isValid()

	/**
	 * Method marshal.
	 * 
	 * @param out
	 */
	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Can fail with ValidationException, so isValid is the way to check beforehand without
		// catching.
		Marshaller.marshal(this, out);
	} // -- void marshal(java.io.Writer)

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 */
	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
			org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	} // -- void marshal(org.xml.sax.ContentHandler)

	/**
	 * Method removeLoudspeakerSystemSerializer.
	 * 
	 * @param vLoudspeakerSystemSerializer
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeLoudspeakerSystemSerializer(LoudspeakerSystemSerializer vLoudspeakerSystemSerializer) {
		// Matches by equals and removes only the first match. Returns false when nothing matched.
		boolean removed = _loudspeakerSystemSerializerList.remove(vLoudspeakerSystemSerializer);
		return removed;
	} // -- boolean
		// removeLoudspeakerSystemSerializer(LoudspeakerSystemSerializer)

	/**
	 * Sets the value of field 'ambientNoise'.
	 * 
	 * @param ambientNoise the value of field 'ambientNoise'.
	 */
	public void setAmbientNoise(double ambientNoise) {
		this._ambientNoise = ambientNoise;
		this._has_ambientNoise = true;
	} // -- void setAmbientNoise(double)

	/**
	 * Sets the value of field 'areaSerializer'. The field
	 * 'areaSerializer' has the following description: class to
	 * define areas in the room
	 * 
	 * @param areaSerializer the value of field 'areaSerializer'.
	 */
	public void setAreaSerializer(AreaSerializer areaSerializer) {
		// Null is accepted and leaves the room with no area definition.
		this._areaSerializer = areaSerializer;
	} // -- void setAreaSerializer(AreaSerializer)

	/**
	 * Sets the value of field 'bassHostile'.
	 * 
	 * @param bassHostile the value of field 'bassHostile'.
	 */
	public void setBassHostile(boolean bassHostile) {
		this._bassHostile = bassHostile;
		// The flag is set even when storing false, so an explicit false is kept apart from unset.
		this._has_bassHostile = true;
	} // -- void setBassHostile(boolean)

	/**
	 * Sets the value of field 'ceilingHeight'. The field
	 * 'ceilingHeight' has the following description: Height from
	 * ground to ceiling
	 * 
	 * @param ceilingHeight the value of field 'ceilingHeight'.
	 */
	public void setCeilingHeight(double ceilingHeight) {
		this._ceilingHeight = ceilingHeight;
		// The flag is raised for any value, including 0 and NaN, and no method here clears it. The
		// other double setters in this class behave the same.
		this._has_ceilingHeight = true;
	} // -- void setCeilingHeight(double)

	/**
	 * Sets the value of field 'ceilingMaterial'.
	 * 
	 * @param ceilingMaterial the value of field 'ceilingMaterial'.
	 */
	public void setCeilingMaterial(AcousticSpaceSerializerCeilingMaterialType ceilingMaterial) {
		this._ceilingMaterial = ceilingMaterial;
	} // -- void
		// setCeilingMaterial(AcousticSpaceSerializerCeilingMaterialType)

	/**
	 * Sets the value of field 'color'.
	 * 
	 * @param color the value of field 'color'.
	 */
	public void setColor(AcousticSpaceSerializerColorType color) {
		this._color = color;
	} // -- void setColor(AcousticSpaceSerializerColorType)

	/**
	 * Sets the value of field 'elegance'.
	 * 
	 * @param elegance the value of field 'elegance'.
	 */
	public void setElegance(AcousticSpaceSerializerEleganceType elegance) {
		this._elegance = elegance;
	} // -- void setElegance(AcousticSpaceSerializerEleganceType)

	/**
	 * Sets the value of field 'environmental'.
	 * 
	 * @param environmental the value of field 'environmental'.
	 */
	public void setEnvironmental(boolean environmental) {
		this._environmental = environmental;
		this._has_environmental = true;
	} // -- void setEnvironmental(boolean)

	/**
	 * 
	 * 
	 * @param index
	 * @param vLoudspeakerSystemSerializer
	 */
	public void setLoudspeakerSystemSerializer(int index, LoudspeakerSystemSerializer vLoudspeakerSystemSerializer)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _loudspeakerSystemSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		// Replaces the entry in place, so the count does not change.
		_loudspeakerSystemSerializerList.set(index, vLoudspeakerSystemSerializer);
	} // -- void
		// setLoudspeakerSystemSerializer(int,
		// LoudspeakerSystemSerializer)

	/**
	 * 
	 * 
	 * @param loudspeakerSystemSerializerArray
	 */
	public void setLoudspeakerSystemSerializer(LoudspeakerSystemSerializer[] loudspeakerSystemSerializerArray) {
		// -- copy array
		_loudspeakerSystemSerializerList.clear();

		for (int i = 0; i < loudspeakerSystemSerializerArray.length; i++) {
			// A null array throws NullPointerException after the clear above, leaving the list
			// empty. Order and duplicates from the array are kept.
			_loudspeakerSystemSerializerList.add(loudspeakerSystemSerializerArray[i]);
		}
	} // -- void
		// setLoudspeakerSystemSerializer(LoudspeakerSystemSerializer)

	/**
	 * Sets the value of field 'material'.
	 * 
	 * @param material the value of field 'material'.
	 */
	public void setMaterial(AcousticSpaceSerializerMaterialType material) {
		this._material = material;
	} // -- void setMaterial(AcousticSpaceSerializerMaterialType)

	/**
	 * Sets the value of field 'mountHeight'. The field
	 * 'mountHeight' has the following description: Height from
	 * ground to mount
	 * 
	 * @param mountHeight the value of field 'mountHeight'.
	 */
	public void setMountHeight(double mountHeight) {
		this._mountHeight = mountHeight;
		this._has_mountHeight = true;
	} // -- void setMountHeight(double)

	/**
	 * Sets the value of field 'mountLocation'.
	 * 
	 * @param mountLocation the value of field 'mountLocation'.
	 */
	public void setMountLocation(AcousticSpaceSerializerMountLocationType mountLocation) {
		this._mountLocation = mountLocation;
	} // -- void
		// setMountLocation(AcousticSpaceSerializerMountLocationType)

	/**
	 * Sets the value of field 'mountType'.
	 * 
	 * @param mountType the value of field 'mountType'.
	 */
	public void setMountType(AcousticSpaceSerializerMountTypeType mountType) {
		this._mountType = mountType;
	} // -- void setMountType(AcousticSpaceSerializerMountTypeType)

	/**
	 * Sets the value of field 'name'. The field 'name' has the
	 * following description: Room name
	 * 
	 * @param name the value of field 'name'.
	 */
	public void setName(String name) {
		// No trimming or emptiness check is made, and null is stored as given.
		this._name = name;
	} // -- void setName(String)

	/**
	 * Sets the value of field 'plenumVolume'.
	 * 
	 * @param plenumVolume the value of field 'plenumVolume'.
	 */
	public void setPlenumVolume(double plenumVolume) {
		this._plenumVolume = plenumVolume;
		this._has_plenumVolume = true;
	} // -- void setPlenumVolume(double)

	/**
	 * Sets the value of field 'reference'.
	 * 
	 * @param reference the value of field 'reference'.
	 */
	public void setReference(String reference) {
		this._reference = reference;
	} // -- void setReference(String)

	/**
	 * Sets the value of field 'size'.
	 * 
	 * @param size the value of field 'size'.
	 */
	public void setSize(AcousticSpaceSerializerSizeType size) {
		this._size = size;
	} // -- void setSize(AcousticSpaceSerializerSizeType)

	/**
	 * Sets the value of field 't60'.
	 * 
	 * @param t60 the value of field 't60'.
	 */
	public void setT60(double t60) {
		this._t60 = t60;
		this._has_t60 = true;
	} // -- void setT60(double)

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 *         com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer
	 */
	public static com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer unmarshal(java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Returns a fresh instance. The cast is valid because this class is the requested target
		// type.
		return (com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer) Unmarshaller
				.unmarshal(com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer.class, reader);
	} // -- com.tellalin.pro.graceland.persistence.AcousticSpaceSerializer
		// unmarshal(java.io.Reader)

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// A new Validator is built on each call, so no validation state carries over between
		// calls.
		Validator validator = new Validator();
		validator.validate(this);
	} // -- void validate()

}
