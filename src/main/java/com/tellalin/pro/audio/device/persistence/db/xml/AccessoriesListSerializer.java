/*
 * Concrete, marshallable form of AccessoriesListTypeSerializer. It inherits the list of accessory
 * keys and adds Castor marshalling to a Writer or SAX ContentHandler, unmarshalling from a Reader,
 * and validation through Castor's Validator.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

public class AccessoriesListSerializer extends AccessoriesListTypeSerializer implements java.io.Serializable {


	public AccessoriesListSerializer() {
		super();
	}


	/**
	 * Returns false only for a ValidationException; any other exception thrown by validate
	 * propagates to the caller.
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

	static Class accessoriesListSerializerClass;

	/**
	 * Static factory: Castor reads XML from reader and builds an instance of this class, which is
	 * then cast back; the Class object is looked up once and cached in the static field.
	 */
	public static com.tellalin.pro.audio.device.persistence.db.xml.AccessoriesListSerializer unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (com.tellalin.pro.audio.device.persistence.db.xml.AccessoriesListSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal((accessoriesListSerializerClass == null ? (accessoriesListSerializerClass = classForName("com.tellalin.pro.audio.device.persistence.db.xml.AccessoriesListSerializer")) : accessoriesListSerializerClass), reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lookup can sit
	 * inside the expression in unmarshal without a try block.
	 */
	static Class classForName(String className) {
		try {
			return java.lang.Class.forName( className );
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage( ) );
		}
	}
}
