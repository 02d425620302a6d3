package com.tellalin.pro.audio.device.persistence.db.xml;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class SourceTechSheetSerializer.
 */
@SuppressWarnings("serial")
public class SourceTechSheetSerializer implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -
	// --------------------------/

	/**
	 * Field _sourceName.
	 */
	private java.lang.String _sourceName;

	/**
	 * Field _sourceType.
	 */
	private int _sourceType;

	/**
	 * keeps track of state for field: _sourceType
	 */
	private boolean _has_sourceType;

	/**
	 * Field _isMicSource.
	 */
	private boolean _isMicSource;

	/**
	 * keeps track of state for field: _isMicSource
	 */
	private boolean _has_isMicSource;

	/**
	 * Field _isLineSource.
	 */
	private boolean _isLineSource;

	/**
	 * keeps track of state for field: _isLineSource
	 */
	private boolean _has_isLineSource;

	/**
	 * Field _isPageSource.
	 */
	private boolean _isPageSource;

	/**
	 * keeps track of state for field: _isPageSource
	 */
	private boolean _has_isPageSource;

	/**
	 * Field _triggerType.
	 */
	private int _triggerType;

	/**
	 * keeps track of state for field: _triggerType
	 */
	private boolean _has_triggerType;

	/**
	 * Field _numberOfControlSignals.
	 */
	private int _numberOfControlSignals;

	/**
	 * keeps track of state for field: _numberOfControlSignals
	 */
	private boolean _has_numberOfControlSignals;

	/**
	 * Field _metaType.
	 */
	private int _metaType;

	/**
	 * keeps track of state for field: _metaType
	 */
	private boolean _has_metaType;

	/**
	 * Field _protocolType.
	 */
	private int _protocolType;

	/**
	 * keeps track of state for field: _protocolType
	 */
	private boolean _has_protocolType;

	/**
	 * Field _connectionType.
	 */
	private int _connectionType;

	/**
	 * keeps track of state for field: _connectionType
	 */
	private boolean _has_connectionType;

	/**
	 * Field _programMaterialSerializerList.
	 */
	private java.util.ArrayList<ProgramMaterialSerializer> _programMaterialSerializerList;

	// ----------------/
	// - Constructors -
	// ----------------/

	public SourceTechSheetSerializer() {
		super();
		// The list is created here and never reassigned, so every collection method can use it
		// without a null check; a new instance reports a count of 0.
		this._programMaterialSerializerList = new ArrayList<ProgramMaterialSerializer>();
	}

	// -----------/
	// - Methods -
	// -----------/

	/**
	 * 
	 * 
	 * @param vProgramMaterialSerializer
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addProgramMaterialSerializer(final ProgramMaterialSerializer vProgramMaterialSerializer)
			throws java.lang.IndexOutOfBoundsException {
		// Appends to the end; duplicates and null entries are accepted, since nothing is checked
		// before the add.
		this._programMaterialSerializerList.add(vProgramMaterialSerializer);
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vProgramMaterialSerializer
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addProgramMaterialSerializer(final int index,
			final ProgramMaterialSerializer vProgramMaterialSerializer)
			throws java.lang.IndexOutOfBoundsException {
		// Inserts at the index and shifts later entries up by one; ArrayList accepts 0 through the
		// current size, e.g. index 3 on a list of 3 appends.
		this._programMaterialSerializerList.add(index, vProgramMaterialSerializer);
	}

	public void clearProgramMaterialSerializer() {
		// Empties the list only; the scalar fields and their has-flags keep their values.
		this._programMaterialSerializerList.clear();
	}

	/**
	 * Method deleteTriggerType.
	 */
	public void deleteTriggerType() {
		// Only the has-flag is cleared; the stored trigger value stays, so getTriggerType still
		// returns the last value set after this call.
		this._has_triggerType = false;
	}

	/**
	 * Method enumerateProgramMaterialSerializer.
	 * 
	 * @return an Enumeration over all possible elements of this
	 *         collection
	 */
	public java.util.Enumeration<? extends ProgramMaterialSerializer> enumerateProgramMaterialSerializer() {
		// The enumeration walks the live list, not a copy, so adding or removing entries while
		// enumerating will normally make the ArrayList iterator throw
		// ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(this._programMaterialSerializerList
			.iterator());
	}

	/**
	 * Returns the value of field 'connectionType'.
	 * 
	 * @return the value of field 'connectionType'.
	 */
	public int getConnectionType() {
		// Primitive getters like this return the field even when its has-flag is false, which
		// gives 0 or false for a field never set; call the matching has-method to tell that apart
		// from a real 0.
		return this._connectionType;
	}

	/**
	 * Returns the value of field 'isLineSource'.
	 * 
	 * @return the value of field 'isLineSource'.
	 */
	public boolean getIsLineSource() {
		return this._isLineSource;
	}

	/**
	 * Returns the value of field 'isMicSource'.
	 * 
	 * @return the value of field 'isMicSource'.
	 */
	public boolean getIsMicSource() {
		return this._isMicSource;
	}

	/**
	 * Returns the value of field 'isPageSource'.
	 * 
	 * @return the value of field 'isPageSource'.
	 */
	public boolean getIsPageSource() {
		return this._isPageSource;
	}

	/**
	 * Returns the value of field 'metaType'.
	 * 
	 * @return the value of field 'metaType'.
	 */
	public int getMetaType() {
		return this._metaType;
	}

	/**
	 * Returns the value of field 'numberOfControlSignals'.
	 * 
	 * @return the value of field 'numberOfControlSignals'.
	 */
	public int getNumberOfControlSignals() {
		return this._numberOfControlSignals;
	}

	/**
	 * Method getProgramMaterialSerializer.
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 * @return the value of the ProgramMaterialSerializer at the given
	 *         index
	 */
	public ProgramMaterialSerializer getProgramMaterialSerializer(final int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index > this._programMaterialSerializerList.size())) {
			throw new IndexOutOfBoundsException();
		}

		return this._programMaterialSerializerList.get(index);
	}

	/**
	 * Method getProgramMaterialSerializer.Returns the contents of the
	 * collection in an Array.  <p>Note:  Just in case the
	 * collection contents are changing in another thread, we pass a 0-length
	 * Array of the correct type into the API call.  This way we <i>know</i>
	 * that the Array returned is of exactly the correct length.
	 * 
	 * @return this collection as an Array
	 */
	public ProgramMaterialSerializer[] getProgramMaterialSerializer() {
		ProgramMaterialSerializer[] array = new ProgramMaterialSerializer[0];
		// The returned array is new, so changing it does not change the list, but its elements are
		// the same objects the list holds.
		return this._programMaterialSerializerList.toArray(array);
	}

	/**
	 * Method getProgramMaterialSerializerCount.
	 * 
	 * @return the size of this collection
	 */
	public int getProgramMaterialSerializerCount() {
		return this._programMaterialSerializerList.size();
	}

	/**
	 * Returns the value of field 'protocolType'.
	 * 
	 * @return the value of field 'protocolType'.
	 */
	public int getProtocolType() {
		return this._protocolType;
	}

	/**
	 * Returns the value of field 'sourceName'.
	 * 
	 * @return the value of field 'sourceName'.
	 */
	public java.lang.String getSourceName() {
		// This field has no has-flag; a null return is the only sign that no name was set.
		return this._sourceName;
	}

	/**
	 * Returns the value of field 'sourceType'.
	 * 
	 * @return the value of field 'sourceType'.
	 */
	public int getSourceType() {
		return this._sourceType;
	}

	/**
	 * Returns the value of field 'triggerType'.
	 * 
	 * @return the value of field 'triggerType'.
	 */
	public int getTriggerType() {
		return this._triggerType;
	}

	/**
	 * Method hasConnectionType.
	 * 
	 * @return true if field ConnectionType has been set
	 */
	public boolean hasConnectionType() {
		return this._has_connectionType;
	}

	/**
	 * Method hasIsLineSource.
	 * 
	 * @return true if field IsLineSource has been set
	 */
	public boolean hasIsLineSource() {
		return this._has_isLineSource;
	}

	/**
	 * Method hasIsMicSource.
	 * 
	 * @return true if field IsMicSource has been set
	 */
	public boolean hasIsMicSource() {
		return this._has_isMicSource;
	}

	/**
	 * Method hasIsPageSource.
	 * 
	 * @return true if field IsPageSource has been set
	 */
	public boolean hasIsPageSource() {
		return this._has_isPageSource;
	}

	/**
	 * Method hasMetaType.
	 * 
	 * @return true if field MetaType has been set
	 */
	public boolean hasMetaType() {
		return this._has_metaType;
	}

	/**
	 * Method hasNumberOfControlSignals.
	 * 
	 * @return true if field NumberOfControlSignals has been set
	 */
	public boolean hasNumberOfControlSignals() {
		return this._has_numberOfControlSignals;
	}

	/**
	 * Method hasProtocolType.
	 * 
	 * @return true if field ProtocolType has been set
	 */
	public boolean hasProtocolType() {
		return this._has_protocolType;
	}

	/**
	 * Method hasSourceType.
	 * 
	 * @return true if field SourceType has been set
	 */
	public boolean hasSourceType() {
		return this._has_sourceType;
	}

	/**
	 * Method hasTriggerType.
	 * 
	 * @return true if field TriggerType has been set
	 */
	public boolean hasTriggerType() {
		return this._has_triggerType;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		try {
			// Only ValidationException is turned into false; any other exception from validation
			// passes through to the caller.
			this.validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method marshal.
	 * 
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown
	 *             during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to
	 *             the schema
	 */
	public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Nothing is caught here; writing errors and schema failures reach the caller as the
		// declared exceptions.
		Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 * @throws java.io.IOException
	 *             if an IOException occurs during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to
	 *             the schema
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown
	 *             during marshaling
	 */
	public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
			org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Method removeProgramMaterialSerializer.
	 * 
	 * @param vProgramMaterialSerializer
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeProgramMaterialSerializer(
			final ProgramMaterialSerializer vProgramMaterialSerializer) {
		// Removes only the first entry that equals the argument; further duplicates stay in the
		// list.
		final boolean removed = _programMaterialSerializerList.remove(vProgramMaterialSerializer);
		return removed;
	}

	/**
	 * Sets the value of field 'connectionType'.
	 * 
	 * @param connectionType
	 *            the value of field 'connectionType'.
	 */
	public void setConnectionType(final int connectionType) {
		this._connectionType = connectionType;
		// Setting the flag is what tells an explicit 0 apart from the default 0 of an unset int;
		// every setter except setSourceName pairs value and flag this way.
		this._has_connectionType = true;
	}

	/**
	 * Sets the value of field 'isLineSource'.
	 * 
	 * @param isLineSource
	 *            the value of field 'isLineSource'.
	 */
	public void setIsLineSource(final boolean isLineSource) {
		this._isLineSource = isLineSource;
		this._has_isLineSource = true;
	}

	/**
	 * Sets the value of field 'isMicSource'.
	 * 
	 * @param isMicSource
	 *            the value of field 'isMicSource'.
	 */
	public void setIsMicSource(final boolean isMicSource) {
		this._isMicSource = isMicSource;
		this._has_isMicSource = true;
	}

	/**
	 * Sets the value of field 'isPageSource'.
	 * 
	 * @param isPageSource
	 *            the value of field 'isPageSource'.
	 */
	public void setIsPageSource(final boolean isPageSource) {
		this._isPageSource = isPageSource;
		this._has_isPageSource = true;
	}

	/**
	 * Sets the value of field 'metaType'.
	 * 
	 * @param metaType
	 *            the value of field 'metaType'.
	 */
	public void setMetaType(final int metaType) {
		this._metaType = metaType;
		this._has_metaType = true;
	}

	/**
	 * Sets the value of field 'numberOfControlSignals'.
	 * 
	 * @param numberOfControlSignals
	 *            the value of field 'numberOfControlSignals'.
	 */
	public void setNumberOfControlSignals(final int numberOfControlSignals) {
		this._numberOfControlSignals = numberOfControlSignals;
		this._has_numberOfControlSignals = true;
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vProgramMaterialSerializer
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setProgramMaterialSerializer(final int index,
			final ProgramMaterialSerializer vProgramMaterialSerializer)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index > this._programMaterialSerializerList.size())) {
			throw new IndexOutOfBoundsException();
		}
		this._programMaterialSerializerList.set(index, vProgramMaterialSerializer);
	}

	/**
	 * 
	 * 
	 * @param programMaterialSerializerArray
	 */
	public void setProgramMaterialSerializer(
			final ProgramMaterialSerializer[] programMaterialSerializerArray) {
		// -- copy array
		this._programMaterialSerializerList.clear();

		// The list is cleared before the loop reads the array's length, so a null array throws
		// NullPointerException with the list already empty; entries are copied by reference and
		// null entries are kept.
		for (int i = 0; i < programMaterialSerializerArray.length; i++) {
			this._programMaterialSerializerList.add(programMaterialSerializerArray[i]);
		}
	}

	/**
	 * Sets the value of field 'protocolType'.
	 * 
	 * @param protocolType
	 *            the value of field 'protocolType'.
	 */
	public void setProtocolType(final int protocolType) {
		this._protocolType = protocolType;
		this._has_protocolType = true;
	}

	/**
	 * Sets the value of field 'sourceName'.
	 * 
	 * @param sourceName
	 *            the value of field 'sourceName'.
	 */
	public void setSourceName(final java.lang.String sourceName) {
		// No flag is set here, and a null argument is stored as given.
		this._sourceName = sourceName;
	}

	/**
	 * Sets the value of field 'sourceType'.
	 * 
	 * @param sourceType
	 *            the value of field 'sourceType'.
	 */
	public void setSourceType(final int sourceType) {
		this._sourceType = sourceType;
		this._has_sourceType = true;
	}

	/**
	 * Sets the value of field 'triggerType'.
	 * 
	 * @param triggerType
	 *            the value of field 'triggerType'.
	 */
	public void setTriggerType(final int triggerType) {
		this._triggerType = triggerType;
		this._has_triggerType = true;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown
	 *             during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to
	 *             the schema
	 * @return the unmarshaled
	 *         com.tellalin.pro.audio.device.persistence.db.xml.
	 *         SourceTechSheetSerializer
	 */
	public static com.tellalin.pro.audio.device.persistence.db.xml.SourceTechSheetSerializer unmarshal(
			final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// The cast relies on Castor building an instance of the class passed as the first
		// argument; input that does not fit fails with MarshalException or ValidationException
		// instead.
		return (com.tellalin.pro.audio.device.persistence.db.xml.SourceTechSheetSerializer) Unmarshaller
			.unmarshal(
				com.tellalin.pro.audio.device.persistence.db.xml.SourceTechSheetSerializer.class,
				reader);
	}

	/**
	 * Method validate.
	 * 
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to
	 *             the schema
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// A fresh Validator is made on each call, so no validation state is carried between calls.
		validator.validate(this);
	}

}
