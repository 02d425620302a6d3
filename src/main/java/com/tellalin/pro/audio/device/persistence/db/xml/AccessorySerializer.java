/*
 * Castor-bound wrapper that holds one GenericProductInfoSerializer for an accessory. It provides
 * marshalling to a Writer or ContentHandler, static unmarshalling from a Reader, and validation
 * through Castor's Validator. The nested info object is null until it is assigned.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

public class AccessorySerializer implements java.io.Serializable {


	/**
	 * The setter stores the caller's object by reference, not a copy, so later changes to it show
	 * up when this wrapper is marshalled.
	 */
	private com.tellalin.pro.audio.device.persistence.db.xml.GenericProductInfoSerializer _genericProductInfoSerializer;


	public AccessorySerializer() {
		super();
	}


	public com.tellalin.pro.audio.device.persistence.db.xml.GenericProductInfoSerializer getGenericProductInfoSerializer() {
		return this._genericProductInfoSerializer;
	}


	/**
	 * Returns false on ValidationException only; other runtime exceptions from validate propagate
	 * to the caller.
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}


	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	public void setGenericProductInfoSerializer(com.tellalin.pro.audio.device.persistence.db.xml.GenericProductInfoSerializer genericProductInfoSerializer) {
		this._genericProductInfoSerializer = genericProductInfoSerializer;
	}

	static Class accessorySerializerClass;

	/**
	 * Reads XML from reader into a new AccessorySerializer; the Class object that tells Castor the
	 * target type is looked up on the first call and cached.
	 */
	public static com.tellalin.pro.audio.device.persistence.db.xml.AccessorySerializer unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (com.tellalin.pro.audio.device.persistence.db.xml.AccessorySerializer) org.exolab.castor.xml.Unmarshaller.unmarshal((accessorySerializerClass == null ? (accessorySerializerClass = classForName("com.tellalin.pro.audio.device.persistence.db.xml.AccessorySerializer")) : accessorySerializerClass), reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError, so the lookup can sit inside an
	 * expression without a try block.
	 */
	static Class classForName(String className) {
		try {
			return java.lang.Class.forName( className );
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage( ) );
		}
	}
}
