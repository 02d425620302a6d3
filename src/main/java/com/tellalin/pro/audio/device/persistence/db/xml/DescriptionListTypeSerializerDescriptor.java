/*
 * Castor class descriptor that maps DescriptionListTypeSerializer to an XML type of the same name
 * in the common namespace, with its content laid out as a sequence. The constructor registers one
 * multivalued element field, DescriptionSerializer. That field's handler reads the whole list back
 * as an array and writes entries one per call, and its validator allows zero occurrences. The
 * overridden getters report the namespace, the XML name and the mapped class, and return this
 * descriptor as its own type validator.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

/**
 * Class DescriptionListTypeSerializerDescriptor.
 * 
 */
public class DescriptionListTypeSerializerDescriptor
        extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * Field nsPrefix
     */
    private java.lang.String nsPrefix;

    /**
     * Field nsURI
     */
    private java.lang.String nsURI;

    /**
     * Field xmlName
     */
    private java.lang.String xmlName;

    /**
     * Field identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public DescriptionListTypeSerializerDescriptor() {
        super();
        // Same URI as the one given to the field descriptor below, so the type and its child
        // elements share one namespace.
        this.nsURI = "http://pro.tellalin.com/common";
        this.xmlName = "DescriptionListTypeSerializer";

        // -- set grouping compositor
        setCompositorAsSequence();
        // Working variables for each field block; only one field is described in this class.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // -- initialize element descriptors

        // -- _descriptionSerializerList

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(

                com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer.class,
                "_descriptionSerializerList",
                "DescriptionSerializer",
                org.exolab.castor.xml.NodeType.Element);

        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            @Override
            public Object getValue(final Object object)
                    throws IllegalStateException {
                final DescriptionListTypeSerializer target = (DescriptionListTypeSerializer) object;
                // Returns a fresh array copy, so Castor iterates over a snapshot rather than the
                // live list.
                return target.getDescriptionSerializer();
            }

            @Override
            public void setValue(final Object object, final Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    final DescriptionListTypeSerializer target = (DescriptionListTypeSerializer) object;
                    // Castor calls setValue once per element it reads, so entries are appended in
                    // document order.
                    target.addDescriptionSerializer(
                            (DescriptionSerializer) value);
                } catch (final java.lang.Exception ex) {
                    // Any failure, including a ClassCastException from a value of the wrong type,
                    // is rethrown as IllegalStateException. Only the original exception's toString
                    // text is kept.
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public Object newInstance(final Object parent) {
                // Gives Castor a new, empty DescriptionSerializer to fill for each child element.
                return new DescriptionSerializer();
            }

        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/common");
        // Multivalued lets the element repeat, matching the list field in the target class.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        // -- validation code for: _descriptionSerializerList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With a minimum of zero, an instance with an empty list still validates. No maximum is
        // set.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.DescriptionListTypeSerializerDescriptor()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method getAccessMode
     * 
     * 
     * 
     * @return AccessMode
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    } // -- org.exolab.castor.mapping.AccessMode getAccessMode()

    /**
     * Method getExtends
     * 
     * 
     * 
     * @return ClassDescriptor
     */
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    } // -- org.exolab.castor.mapping.ClassDescriptor getExtends()

    /**
     * Method getIdentity
     * 
     * 
     * 
     * @return FieldDescriptor
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    } // -- org.exolab.castor.mapping.FieldDescriptor getIdentity()

    /**
     * Method getJavaClass
     * 
     * 
     * 
     * @return Class
     */
    @Override
    public java.lang.Class getJavaClass() {
        return com.tellalin.pro.audio.device.persistence.db.xml.DescriptionListTypeSerializer.class;
    } // -- java.lang.Class getJavaClass()

    /**
     * Method getNameSpacePrefix
     * 
     * 
     * 
     * @return String
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    } // -- java.lang.String getNameSpacePrefix()

    /**
     * Method getNameSpaceURI
     * 
     * 
     * 
     * @return String
     */
    @Override
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    } // -- java.lang.String getNameSpaceURI()

    /**
     * Method getValidator
     * 
     * 
     * 
     * @return TypeValidator
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own TypeValidator, so validation uses the field validators
        // registered in the constructor.
        return this;
    } // -- org.exolab.castor.xml.TypeValidator getValidator()

    /**
     * Method getXMLName
     * 
     * 
     * 
     * @return String
     */
    @Override
    public java.lang.String getXMLName() {
        return xmlName;
    } // -- java.lang.String getXMLName()

}
