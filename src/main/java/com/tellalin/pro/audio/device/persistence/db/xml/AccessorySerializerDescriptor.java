/*
 * Describes to the Castor XML framework how an AccessorySerializer maps to XML: its element name,
 * its namespace and a single required child element that holds a GenericProductInfoSerializer. The
 * constructor builds that child's field descriptor and wires an anonymous handler that reads and
 * writes the child through the AccessorySerializer accessors. It also attaches a validator that
 * demands at least one occurrence. Castor then calls the getters below for the class, namespace
 * and element name while marshalling or unmarshalling. Both Class objects are looked up by name on
 * first use and cached in static fields shared by every descriptor instance.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class AccessorySerializerDescriptor extends XMLClassDescriptorImpl {

    private java.lang.String nsPrefix;
    private java.lang.String nsURI = "http://pro.tellalin.com/accessory";
    private java.lang.String xmlName = "AccessorySerializer";

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * Filled lazily by the conditional expressions in the constructor and getJavaClass, then
     * reused by later instances.
     */
    static java.lang.Class genericProductInfoSerializerClass;
    static java.lang.Class accessorySerializerClass;

    public AccessorySerializerDescriptor() {
        super();
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- set grouping compositor
        setCompositorAsSequence();
        desc = new XMLFieldDescriptorImpl( genericProductInfoSerializerClass == null ? ( genericProductInfoSerializerClass = loadClass( "com.tellalin.pro.audio.device.persistence.db.xml.GenericProductInfoSerializer" ) ) : genericProductInfoSerializerClass, "_genericProductInfoSerializer",
                                                                 "GenericProductInfoSerializer", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(final Object object) throws IllegalStateException {
                AccessorySerializer target = (AccessorySerializer) object;
                return target.getGenericProductInfoSerializer();
            }

            @Override
            public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException {
                // Any failure, including a ClassCastException when value is not a
                // GenericProductInfoSerializer, is rethrown as IllegalStateException carrying only
                // the original exception's text.
                try {
                    AccessorySerializer target = (AccessorySerializer)object;
                    target.setGenericProductInfoSerializer( (com.tellalin.pro.audio.device.persistence.db.xml.GenericProductInfoSerializer) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Castor calls this to get an empty child to populate while it reads the nested
            // element.
            @Override
            public java.lang.Object newInstance(final Object parent) {
                return new com.tellalin.pro.audio.device.persistence.db.xml.GenericProductInfoSerializer();
            }

        };
        desc.setHandler( handler );
        // The child element gets its own namespace, separate from the parent's namespace in nsURI.
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        // Together with the minimum occurrence of 1 set below, this makes an object or document
        // that lacks this child fail validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _genericProductInfoSerializer
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return identity;
    }

    @Override
    public java.lang.Class getJavaClass()
    {
        return accessorySerializerClass == null ? ( accessorySerializerClass = loadClass( "com.tellalin.pro.audio.device.persistence.db.xml.AccessorySerializer" ) ) : accessorySerializerClass;
    }

    @Override
    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    @Override
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    }

    /**
     * The descriptor serves as its own type validator, so validation runs the field descriptors
     * and validators registered in the constructor.
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        return this;
    }

    @Override
    public java.lang.String getXMLName()
    {
        return xmlName;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
     * inside initialising expressions without a throws clause.
     */
    static Class loadClass( final java.lang.String className ) {
        try {
            return(java.lang.Class) Class.forName( className );
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
