package com.tellalin.pro.graceland.persistence;

/**
 * Class EnabledStateSerializer.
 */
public class EnabledStateSerializer implements java.io.Serializable {


	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	/**
	 * Field _value.
	 */
	private boolean _value;

	/**
	 * keeps track of state for field: _value
	 */
	private boolean _has_value;


	//----------------/
	//- Constructors -/
	//----------------/

	public EnabledStateSerializer() {
		// Starts with no value set: getValue() returns false and hasValue() returns false.
		super();
	} //-- com.tellalin.pro.graceland.persistence.EnabledStateSerializer()


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Returns the value of field 'value'.
	 * 
	 * @return the value of field 'value'.
	 */
	public boolean getValue() {
		// Returns false both when the value was never set and when it was set to false. Use
		// hasValue() to tell these apart.
		return this._value;
	} //-- boolean getValue() 

	/**
	 * Method hasValue.
	 * 
	 * @return true if the value has been set
	 */
	public boolean hasValue() {
		// A primitive boolean cannot be null, so this flag is what marks the value as present.
		return this._has_value;
	} //-- boolean hasValue() 

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		try {
			// Any ValidationException becomes false, and its message is lost.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid() 

	/**
	 * Method marshal.
	 * 
	 * @param out
	 */
	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	} //-- void marshal(java.io.Writer) 

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 */
	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	} //-- void marshal(org.xml.sax.ContentHandler) 

	/**
	 * Sets the value of field 'value'.
	 * 
	 * @param value the value of field 'value'.
	 */
	public void setValue(boolean value) {
		// The value and the flag are always set together. Setting false still counts as present.
		this._value = value;
		this._has_value = true;
	} //-- void setValue(boolean) 

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 * com.tellalin.pro.graceland.persistence.EnabledStateSerializer
	 */
	public static com.tellalin.pro.graceland.persistence.EnabledStateSerializer unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Builds a new instance from the XML. The value flag is set only if the XML carries a
		// value.
		return (com.tellalin.pro.graceland.persistence.EnabledStateSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.EnabledStateSerializer.class, reader);
	} //-- com.tellalin.pro.graceland.persistence.EnabledStateSerializer unmarshal(java.io.Reader) 

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
