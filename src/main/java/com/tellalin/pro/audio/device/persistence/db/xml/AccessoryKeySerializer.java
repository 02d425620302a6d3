/*
 * Castor-bound form of a single accessory key. It adds no fields of its own, inheriting them from
 * ProductKeySerializer, and supplies marshalling to a Writer or ContentHandler, static
 * unmarshalling from a Reader, and validation. AccessoriesListTypeSerializer stores a list of
 * these, and its descriptor creates one per child element while reading XML.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

public class AccessoryKeySerializer extends com.tellalin.pro.audio.device.persistence.db.xml.ProductKeySerializer implements java.io.Serializable {
	public AccessoryKeySerializer() {
		super();
	}


	/**
	 * Reports validation failure as false; only ValidationException is caught, and other
	 * exceptions propagate.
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

	static Class accessoryKeySerializerClass;

	/**
	 * Builds an instance from the XML in reader and casts the result to this class; the Class
	 * object is cached in the static field after the first lookup.
	 */
	public static com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer) org.exolab.castor.xml.Unmarshaller.unmarshal((accessoryKeySerializerClass == null ? (accessoryKeySerializerClass = classForName("com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer")) : accessoryKeySerializerClass), reader);
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

	static Class classForName(String className) {
		try {
			return java.lang.Class.forName( className );
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage( ) );
		}
	}
}
