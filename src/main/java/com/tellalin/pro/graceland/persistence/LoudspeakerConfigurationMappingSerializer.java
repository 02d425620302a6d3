/*
 * Keeps an ordered, growable list of ConfigurationSpaceSerializer elements and reads and writes it
 * as XML through Castor. The constructor creates the empty list that every other method works on,
 * so adding, reading, replacing and removing need no null check on the list. Indexed reads and
 * replacements check bounds first, while additions and removals leave range and match rules to
 * ArrayList. Marshalling, unmarshalling and validation all pass this object to Castor's
 * Marshaller, Unmarshaller and Validator, and isValid turns a validation failure into false.
 */
package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

/**
 * Class LoudspeakerConfigurationMappingSerializer.
 */
public class LoudspeakerConfigurationMappingSerializer implements
		java.io.Serializable {

	// ----------------/
	// - Class/Member Variables -/
	// ----------------/

	/**
	 * Field _configurationSpaceSerializerList
	 */
	private java.util.ArrayList _configurationSpaceSerializerList;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public LoudspeakerConfigurationMappingSerializer() {
		super();
		// Creating the list here means a new instance reports a count of zero and returns an empty
		// array rather than failing.
		_configurationSpaceSerializerList = new ArrayList();
	} // -- com.tellalin.pro.graceland.persistence.LoudspeakerConfigurationMappingSerializer()

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method addConfigurationSpaceSerializer
	 * 
	 * @param vConfigurationSpaceSerializer
	 */
	public void addConfigurationSpaceSerializer(
			com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer vConfigurationSpaceSerializer)
			throws java.lang.IndexOutOfBoundsException {
		// Appends at the end; duplicates and nulls are accepted, since ArrayList allows both.
		_configurationSpaceSerializerList.add(vConfigurationSpaceSerializer);
	} // -- void
		// addConfigurationSpaceSerializer(com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer)

	/**
	 * Method addConfigurationSpaceSerializer
	 * 
	 * @param index
	 * @param vConfigurationSpaceSerializer
	 */
	public void addConfigurationSpaceSerializer(
			int index,
			com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer vConfigurationSpaceSerializer)
			throws java.lang.IndexOutOfBoundsException {
		// ArrayList accepts an index from 0 to size inclusive, so with 3 elements index 3 appends,
		// while index 4 or -1 throws IndexOutOfBoundsException.
		_configurationSpaceSerializerList.add(index,
				vConfigurationSpaceSerializer);
	} // -- void
		// addConfigurationSpaceSerializer(int,
		// com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer)

	/**
	 * Method clearConfigurationSpaceSerializer
	 */
	public void clearConfigurationSpaceSerializer() {
		_configurationSpaceSerializerList.clear();
	} // -- void clearConfigurationSpaceSerializer()

	/**
	 * Method enumerateConfigurationSpaceSerializer
	 */
	public java.util.Enumeration enumerateConfigurationSpaceSerializer() {
		// The enumeration walks the live list, so adding or removing elements while enumerating
		// makes the ArrayList iterator throw ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(
				_configurationSpaceSerializerList.iterator());
	} // -- java.util.Enumeration enumerateConfigurationSpaceSerializer()

	/**
	 * Method getConfigurationSpaceSerializer
	 * 
	 * @param index
	 */
	public com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer getConfigurationSpaceSerializer(
			int index) throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _configurationSpaceSerializerList.size()) {
			// Rejects any index outside 0 to size-1; with 2 elements, index 2 throws here.
			throw new IndexOutOfBoundsException();
		}

		// The cast is needed because the raw ArrayList stores plain Objects.
		return (com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer) _configurationSpaceSerializerList
				.get(index);
	} // -- com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer
		// getConfigurationSpaceSerializer(int)

	/**
	 * Method getConfigurationSpaceSerializer
	 */
	public com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer[] getConfigurationSpaceSerializer() {
		int size = _configurationSpaceSerializerList.size();
		// The array is sized to the list at this moment, so later list changes do not alter it,
		// though the elements themselves are the same objects.
		com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer[] mArray = new com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer) _configurationSpaceSerializerList
					.get(index);
		}
		return mArray;
	} // -- com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer[]
		// getConfigurationSpaceSerializer()

	/**
	 * Method getConfigurationSpaceSerializerCount
	 */
	public int getConfigurationSpaceSerializerCount() {
		// Counts every stored entry, duplicates and nulls included.
		return _configurationSpaceSerializerList.size();
	} // -- int getConfigurationSpaceSerializerCount()

	/**
	 * Method isValid
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			// Only a ValidationException is turned into false; any other exception from validate
			// still propagates.
			return false;
		}
		return true;
	} // -- boolean isValid()

	/**
	 * Method marshal
	 * 
	 * @param out
	 */
	public void marshal(java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Castor writes this object, with its list, as XML to the writer and reports failures as
		// MarshalException or ValidationException.
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	} // -- void marshal(java.io.Writer)

	/**
	 * Method marshal
	 * 
	 * @param handler
	 */
	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Sends the same XML content as SAX events to the handler instead of writing text.
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	} // -- void marshal(org.xml.sax.ContentHandler)

	/**
	 * Method removeConfigurationSpaceSerializer
	 * 
	 * @param vConfigurationSpaceSerializer
	 */
	public boolean removeConfigurationSpaceSerializer(
			com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer vConfigurationSpaceSerializer) {
		// ArrayList removes only the first element equal to the argument and returns false,
		// leaving the list unchanged, when none matches.
		boolean removed = _configurationSpaceSerializerList
				.remove(vConfigurationSpaceSerializer);
		return removed;
	} // -- boolean
		// removeConfigurationSpaceSerializer(com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer)

	/**
	 * Method setConfigurationSpaceSerializer
	 * 
	 * @param index
	 * @param vConfigurationSpaceSerializer
	 */
	public void setConfigurationSpaceSerializer(
			int index,
			com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer vConfigurationSpaceSerializer)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _configurationSpaceSerializerList.size()) {
			// Unlike adding, replacing cannot extend the list, so index size is rejected.
			throw new IndexOutOfBoundsException();
		}
		_configurationSpaceSerializerList.set(index,
				vConfigurationSpaceSerializer);
	} // -- void setConfigurationSpaceSerializer(int,
		// com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer)

	/**
	 * Method setConfigurationSpaceSerializer
	 * 
	 * @param configurationSpaceSerializerArray
	 */
	public void setConfigurationSpaceSerializer(
			com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer[] configurationSpaceSerializerArray) {
		// -- copy array
		_configurationSpaceSerializerList.clear();
		// The list is cleared before the loop, so afterwards it holds exactly the array's elements
		// in array order, and an empty array leaves it empty.
		for (int i = 0; i < configurationSpaceSerializerArray.length; i++) {
			_configurationSpaceSerializerList
					.add(configurationSpaceSerializerArray[i]);
		}
	} // -- void
		// setConfigurationSpaceSerializer(com.tellalin.pro.graceland.persistence.ConfigurationSpaceSerializer[])

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 */
	public static com.tellalin.pro.graceland.persistence.LoudspeakerConfigurationMappingSerializer unmarshal(
			java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Castor builds a new instance from the XML in the reader; the cast is needed because
		// unmarshal returns Object.
		return (com.tellalin.pro.graceland.persistence.LoudspeakerConfigurationMappingSerializer) org.exolab.castor.xml.Unmarshaller
				.unmarshal(
						com.tellalin.pro.graceland.persistence.LoudspeakerConfigurationMappingSerializer.class,
						reader);
	} // -- com.tellalin.pro.graceland.persistence.LoudspeakerConfigurationMappingSerializer
		// unmarshal(java.io.Reader)

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// Failure is reported only by the ValidationException that this call throws.
		validator.validate(this);
	} // -- void validate()

}
