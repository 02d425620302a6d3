/*
 * Tells Castor how LoudspeakerDataSerializer maps to the XML element LoudspeakerDataSerializer.
 * The constructor registers two element field descriptors in sequence order: first the repeated
 * LoudspeakerTechSheetSerializer elements, then the single LoudspeakerDirectivitySerializer
 * element. Each descriptor carries an anonymous handler, which reads through the serializer's
 * getter, writes through its adder or setter, and creates new child objects during unmarshalling.
 * Each also carries a FieldValidator that supplies the occurrence limits checked by validate.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

public class LoudspeakerDataSerializerDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * nsPrefix and nsURI are never assigned, so getNameSpacePrefix and getNameSpaceURI return null
     * and the element carries no namespace.
     */
    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    /**
     * Never assigned, so getIdentity returns null and the class has no identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public LoudspeakerDataSerializerDescriptor() {
        super();
        xmlName = "LoudspeakerDataSerializer";
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        // Sequence means child elements follow the order in which fields are added below, so
        // swapping the two descriptor blocks swaps the expected element order.
        setCompositorAsSequence();

        //-- _loudspeakerTechSheetSerializerList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerTechSheetSerializer.class, "_loudspeakerTechSheetSerializerList", "LoudspeakerTechSheetSerializer", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {

            // Returns a new array copy of the list, which the marshaller walks to write one
            // element per entry.
            public Object getValue( Object object ) throws IllegalStateException {
                LoudspeakerDataSerializer target = (LoudspeakerDataSerializer) object;
                return target.getLoudspeakerTechSheetSerializer();
            }

            // Called once for each tech-sheet element read, and it appends, so entries build up in
            // document order. Any failure, including a ClassCastException from a value of the
            // wrong type, is rethrown as IllegalStateException that carries only the message text.
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    LoudspeakerDataSerializer target = (LoudspeakerDataSerializer) object;
                    target.addLoudspeakerTechSheetSerializer((com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerTechSheetSerializer)value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance( Object parent ) {
                return new com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerTechSheetSerializer();
            }

        } );
        desc.setHandler(handler);
        // Multivalued tells Castor to treat getValue's result as a collection of items rather than
        // a single child object.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- validation code for: _loudspeakerTechSheetSerializerList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // MinOccurs 0 lets a document leave out tech-sheet elements entirely, so validation
            // accepts an empty list.
            fieldValidator.setMinOccurs(0);
        }
        desc.setValidator(fieldValidator);

        //-- _loudspeakerDirectivitySerializer
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerDirectivitySerializer.class, "_loudspeakerDirectivitySerializer", "LoudspeakerDirectivitySerializer", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {

            public Object getValue( Object object ) throws IllegalStateException {
                LoudspeakerDataSerializer target = (LoudspeakerDataSerializer) object;
                return target.getLoudspeakerDirectivitySerializer();
            }

            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    LoudspeakerDataSerializer target = (LoudspeakerDataSerializer) object;
                    target.setLoudspeakerDirectivitySerializer( (com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerDirectivitySerializer)value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance( Object parent ) {
                return new com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerDirectivitySerializer();
            }

        } );
        desc.setHandler(handler);
        // Required, together with minOccurs 1 below, makes validate and isValid reject a data
        // object whose directivity is null.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _loudspeakerDirectivitySerializer
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldValidator.setMinOccurs(1);
        }
        desc.setValidator(fieldValidator);
    }

    /**
     * Null access mode and null extends mean default access and no parent class descriptor to
     * inherit fields from.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerDataSerializer.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * Returns itself because the descriptor base class also acts as the type validator, so
     * class-level checks run through the field validators registered in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

}
