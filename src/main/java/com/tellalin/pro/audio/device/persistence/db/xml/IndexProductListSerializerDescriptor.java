package com.tellalin.pro.audio.device.persistence.db.xml;

/**
 * Class IndexProductListSerializerDescriptor.
 */
@SuppressWarnings ("unchecked")
public class IndexProductListSerializerDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field nsPrefix.
     */
    private java.lang.String nsPrefix;

    /**
     * Field nsURI.
     */
    private java.lang.String nsURI;

    /**
     * Field xmlName.
     */
    private java.lang.String xmlName;

    /**
     * Field identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


    //----------------/
    //- Constructors -/
    //----------------/

    public IndexProductListSerializerDescriptor() {
        super();
        // The class element is read and written in this namespace. The child element descriptor
        // below repeats the same URI.
        nsURI = "http://pro.tellalin.com/index";
        xmlName = "IndexProductListSerializer";

        //-- set grouping compositor
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        //-- initialize element descriptors

        //-- _indexProductSerializerList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer.class,
                "_indexProductSerializerList",
                "IndexProductSerializer",
                org.exolab.castor.xml.NodeType.Element);
        // During unmarshalling setValue runs once for each IndexProductSerializer element, and
        // each call appends one item. getValue returns a fresh array for marshalling.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            @Override
            public Object getValue(final Object object)
                    throws IllegalStateException {
                IndexProductListSerializer target = (IndexProductListSerializer) object;
                return target.getIndexProductSerializer();
            }


            @Override
            public void setValue(final Object object, final Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    IndexProductListSerializer target = (IndexProductListSerializer) object;
                    target.addIndexProductSerializer((com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer) value);
                } catch (Exception ex) {
                    // Every failure, including a value of the wrong type, becomes an
                    // IllegalStateException that carries only the original exception's text. The
                    // original stack trace is not kept.
                    throw new IllegalStateException(ex.toString());
                }
            }


            @Override
            public Object newInstance(final Object parent) {
                // Castor fills this empty instance from the element content and then passes it to
                // setValue.
                return new com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/index");
        // Multivalued marks the element as repeating. That matches setValue adding an item rather
        // than replacing the list.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- validation code for: _indexProductSerializerList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero occurrences are allowed, so an empty product list passes validation. No maximum
        // count is set.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode()

    /**
     * Method getExtends.
     * 
     * @return the extends for this class.
     */
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends()

    /**
     * Method getIdentity.
     * 
     * @return the identity for this class.
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity()

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override
    public java.lang.Class getJavaClass() {
        return com.tellalin.pro.audio.device.persistence.db.xml.IndexProductListSerializer.class;
    } //-- java.lang.Class getJavaClass()

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix()

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    @Override
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI()

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own type validator for this class.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator()

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    @Override
    public java.lang.String getXMLName() {
        return xmlName;
    } //-- java.lang.String getXMLName()

}
