package com.tellalin.pro.graceland.persistence;

/**
 * Class LocationSerializer.
 */
public class LocationSerializer implements java.io.Serializable {

	// ----------------/
	// - Class/Member Variables -/
	// ----------------/

	/**
	 * Field _x
	 */
	private double _x;

	/**
	 * keeps track of state for field: _x
	 */
	private boolean _has_x;

	/**
	 * Field _y
	 */
	private double _y;

	/**
	 * keeps track of state for field: _y
	 */
	private boolean _has_y;

	/**
	 * Field _z
	 */
	private double _z;

	/**
	 * keeps track of state for field: _z
	 */
	private boolean _has_z;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public LocationSerializer() {
		super();
	} // -- com.tellalin.pro.graceland.persistence.LocationSerializer()

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getX Returns the value of field 'x'.
	 * 
	 * @return the value of field 'X'.
	 */
	public double getX() {
		return this._x;
	} // -- double getX()

	/**
	 * Method getY Returns the value of field 'y'.
	 * 
	 * @return the value of field 'Y'.
	 */
	public double getY() {
		return this._y;
	} // -- double getY()

	/**
	 * Method getZ Returns the value of field 'z'.
	 * 
	 * @return the value of field 'Z'.
	 */
	public double getZ() {
		return this._z;
	} // -- double getZ()

	/**
	 * Method hasX
	 */
	public boolean hasX() {
		return this._has_x;
	} // -- boolean hasX()

	/**
	 * Method hasY
	 */
	public boolean hasY() {
		return this._has_y;
	} // -- boolean hasY()

	/**
	 * Method hasZ
	 */
	public boolean hasZ() {
		return this._has_z;
	} // -- boolean hasZ()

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
	 * Method setX Sets the value of field 'x'.
	 * 
	 * @param x
	 *            the value of field 'x'.
	 */
	public void setX(double x) {
		this._x = x;
		this._has_x = true;
	} // -- void setX(double)

	/**
	 * Method setY Sets the value of field 'y'.
	 * 
	 * @param y
	 *            the value of field 'y'.
	 */
	public void setY(double y) {
		this._y = y;
		this._has_y = true;
	} // -- void setY(double)

	/**
	 * Method setZ Sets the value of field 'z'.
	 * 
	 * @param z
	 *            the value of field 'z'.
	 */
	public void setZ(double z) {
		this._z = z;
		this._has_z = true;
	} // -- void setZ(double)

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 */
	public static com.tellalin.pro.graceland.persistence.LocationSerializer unmarshal(
			java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (com.tellalin.pro.graceland.persistence.LocationSerializer) org.exolab.castor.xml.Unmarshaller
				.unmarshal(
						com.tellalin.pro.graceland.persistence.LocationSerializer.class,
						reader);
	} // -- com.tellalin.pro.graceland.persistence.LocationSerializer
		// unmarshal(java.io.Reader)

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} // -- void validate()

}
