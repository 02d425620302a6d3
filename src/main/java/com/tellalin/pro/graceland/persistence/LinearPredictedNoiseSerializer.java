package com.tellalin.pro.graceland.persistence;

/**
 * Class LinearPredictedNoiseSerializer.
 */
public class LinearPredictedNoiseSerializer implements java.io.Serializable {

	// ----------------/
	// - Class/Member Variables -/
	// ----------------/

	/**
	 * Field _value
	 */
	private double _value;

	/**
	 * keeps track of state for field: _value
	 */
	private boolean _has_value;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public LinearPredictedNoiseSerializer() {
		super();
	} // -- com.tellalin.pro.graceland.persistence.LinearPredictedNoiseSerializer()

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getValue Returns the value of field 'value'.
	 * 
	 * @return the value of field 'Value'.
	 */
	public double getValue() {
		return this._value;
	} // -- double getValue()

	/**
	 * Method hasValue
	 */
	public boolean hasValue() {
		return this._has_value;
	} // -- boolean hasValue()

	/**
	 * Method isValid
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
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
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	} // -- void marshal(org.xml.sax.ContentHandler)

	/**
	 * Method setValue Sets the value of field 'value'.
	 * 
	 * @param value
	 *            the value of field 'value'.
	 */
	public void setValue(double value) {
		this._value = value;
		this._has_value = true;
	} // -- void setValue(double)

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 */
	public static com.tellalin.pro.graceland.persistence.LinearPredictedNoiseSerializer unmarshal(
			java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (com.tellalin.pro.graceland.persistence.LinearPredictedNoiseSerializer) org.exolab.castor.xml.Unmarshaller
				.unmarshal(
						com.tellalin.pro.graceland.persistence.LinearPredictedNoiseSerializer.class,
						reader);
	} // -- com.tellalin.pro.graceland.persistence.LinearPredictedNoiseSerializer
		// unmarshal(java.io.Reader)

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} // -- void validate()

}
