package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Holds an index and a gain and is read and written as XML through Castor. Each primitive field
 * has a companion flag, because an int or double cannot be null. The flag is how an unset value is
 * told apart from a real 0.
 */
public class AbstractGainSerializer implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private int _index;

	/**
	 * keeps track of state for field: _index
	 */
	private boolean _has_index;

	private double _gain;

	/**
	 * keeps track of state for field: _gain
	 */
	private boolean _has_gain;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public AbstractGainSerializer() {
		super();
	} // -- com.tellalin.pro.graceland.persistence.AbstractGainSerializer()

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Returns the value of field 'gain'.
	 * 
	 * @return the value of field 'gain'.
	 */
	public double getGain() {
		// Returns 0.0 when the gain was never set, so check hasGain first.
		return this._gain;
	} // -- double getGain()

	/**
	 * Returns the value of field 'index'.
	 * 
	 * @return the value of field 'index'.
	 */
	public int getIndex() {
		return this._index;
	} // -- int getIndex()

	/**
	 * Method hasGain.
	 * 
	 * @return true if Gain has been set
	 */
	public boolean hasGain() {
		return this._has_gain;
	} // -- boolean hasGain()

	/**
	 * Method hasIndex.
	 * 
	 * @return true if Index has been set
	 */
	public boolean hasIndex() {
		return this._has_index;
	} // -- boolean hasIndex()

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		// Only ValidationException is turned into false. Any other exception from validate still
		// propagates.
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
	 * Sets the value of field 'gain'.
	 * 
	 * @param gain the value of field 'gain'.
	 */
	public void setGain(double gain) {
		this._gain = gain;
		// The flag is raised even for 0 or NaN, and no method here ever clears it again.
		this._has_gain = true;
	} // -- void setGain(double)

	/**
	 * Sets the value of field 'index'.
	 * 
	 * @param index the value of field 'index'.
	 */
	public void setIndex(int index) {
		this._index = index;
		this._has_index = true;
	} // -- void setIndex(int)

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 *         com.tellalin.pro.graceland.persistence.AbstractGainSerializer
	 */
	public static com.tellalin.pro.graceland.persistence.AbstractGainSerializer unmarshal(java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Returns a new instance. The cast holds because this class is passed as the target type.
		return (com.tellalin.pro.graceland.persistence.AbstractGainSerializer) Unmarshaller
				.unmarshal(com.tellalin.pro.graceland.persistence.AbstractGainSerializer.class, reader);
	} // -- com.tellalin.pro.graceland.persistence.AbstractGainSerializer
		// unmarshal(java.io.Reader)

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	} // -- void validate()

}
