/*
 * Castor class descriptor that tells the marshaller how to map AccessoriesListTypeSerializer to
 * XML. It gives the type's element name and namespace, plus one repeated child element,
 * AccessoryKeySerializer, bound to the list through a field handler. When reading XML, Castor
 * calls newInstance for each child, fills it, then passes it to setValue, which appends it. When
 * writing XML, getValue supplies all entries as an array.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

public class AccessoriesListTypeSerializerDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

	private java.lang.String nsPrefix;
	private java.lang.String nsURI;
	private java.lang.String xmlName;
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	public AccessoriesListTypeSerializerDescriptor() {
		super();
		nsURI = "http://products.example/common";
		xmlName = "AccessoriesListTypeSerializer";

		org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
		org.exolab.castor.xml.XMLFieldHandler         handler        = null;
		org.exolab.castor.xml.FieldValidator          fieldValidator = null;
		// Child elements are expected in sequence order.
		setCompositorAsSequence();
		//-- initialize element descriptors

		//-- _accessoryKeySerializerList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer.class, "_accessoryKeySerializerList", "AccessoryKeySerializer", org.exolab.castor.xml.NodeType.Element);
		// Bridges Castor and the list: getValue returns the array copy from
		// getAccessoryKeySerializer, while setValue adds one entry per call instead of replacing
		// the list, which is why the descriptor is marked multivalued below.
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue( java.lang.Object object ) throws IllegalStateException
			{
				com.tellalin.pro.audio.device.persistence.db.xml.AccessoriesListTypeSerializer target = (com.tellalin.pro.audio.device.persistence.db.xml.AccessoriesListTypeSerializer) object;
				return target.getAccessoryKeySerializer();
			}
			public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
			{
				try {
					com.tellalin.pro.audio.device.persistence.db.xml.AccessoriesListTypeSerializer target = (com.tellalin.pro.audio.device.persistence.db.xml.AccessoriesListTypeSerializer) object;
					target.addAccessoryKeySerializer( (com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}
			public java.lang.Object newInstance(java.lang.Object parent) {
				return new com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://products.example/common");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// A minimum of zero lets the element be absent, so an empty accessory list passes
		// validation.
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);
		//-- validation code for: _accessoryKeySerializerList
	}


	public org.exolab.castor.mapping.AccessMode getAccessMode()
	{
		return null;
	}


	public org.exolab.castor.mapping.ClassDescriptor getExtends()
	{
		return null;
	}


	/**
	 * identity is never assigned in this class, so this returns null.
	 */
	public org.exolab.castor.mapping.FieldDescriptor getIdentity()
	{
		return identity;
	}


	/**
	 * Cached Class, filled by a name lookup on the first getJavaClass call.
	 */
	static Class accessoriesListTypeSerializerClass;

	public java.lang.Class getJavaClass() {
		return (accessoriesListTypeSerializerClass == null ? accessoriesListTypeSerializerClass = classForName("com.tellalin.pro.audio.device.persistence.db.xml.AccessoriesListTypeSerializer") : accessoriesListTypeSerializerClass);
	}


	public java.lang.String getNameSpacePrefix()
	{
		return nsPrefix;
	}


	public java.lang.String getNameSpaceURI()
	{
		return nsURI;
	}


	/**
	 * The descriptor doubles as the type validator for the class it describes.
	 */
	public org.exolab.castor.xml.TypeValidator getValidator()
	{
		return this;
	}


	public java.lang.String getXMLName()
	{
		return xmlName;
	}

	static Class classForName(String className) {
		try {
			return java.lang.Class.forName( className );
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage( ) );
		}
	}
}
