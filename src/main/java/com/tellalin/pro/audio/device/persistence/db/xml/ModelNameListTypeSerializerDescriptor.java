/*
 * Castor class descriptor that maps ModelNameListTypeSerializer to XML: it declares one repeated
 * child element named ModelNameSerializer in the common namespace and supplies a field handler
 * that moves entries between XML and the list. During marshalling Castor reads the whole array
 * from the handler; during unmarshalling it asks newInstance for an empty ModelNameSerializer,
 * fills it, then passes it to setValue. The getters below report the namespace, XML name and Java
 * class to Castor.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class ModelNameListTypeSerializerDescriptor extends XMLClassDescriptorImpl {

    private String nsPrefix;

    private String nsURI;

    private String xmlName;

    /** Identity field descriptor */
    private XMLFieldDescriptor identity;

    public ModelNameListTypeSerializerDescriptor() {
        super();

        this.nsURI = "http://pro.tellalin.com/common";
        this.xmlName = "ModelNameListTypeSerializer";

        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;
        // -- initialize element descriptors

        // -- _modelNameSerializerList
        this.setCompositorAsSequence();
        // The second argument names the Java field, while ModelNameSerializer is the element name
        // written in XML.
        desc =
                new XMLFieldDescriptorImpl(
                        ModelNameSerializer.class,
                        "_modelNameSerializerList",
                        "ModelNameSerializer",
                        NodeType.Element);
        handler =
                new XMLFieldHandler() {
                    @Override
                    public Object getValue(final Object object) throws IllegalStateException {
                        final ModelNameListTypeSerializer target =
                                (ModelNameListTypeSerializer) object;
                        return target.getModelNameSerializer();
                    }

                    @Override
                    public void setValue(final Object object, final Object value)
                            throws IllegalStateException, IllegalArgumentException {
                        try {
                            final ModelNameListTypeSerializer target =
                                    (ModelNameListTypeSerializer) object;
                            target.addModelNameSerializer((ModelNameSerializer) value);
                        } catch (final Exception ex) {
                            // Any failure, including a value that is not a ModelNameSerializer, is
                            // rethrown as IllegalStateException carrying only the original
                            // exception's text.
                            throw new IllegalStateException(ex.toString());
                        }
                    }

                    @Override
                    public Object newInstance(final Object parent) {
                        return new ModelNameSerializer();
                    }
                };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/common");
        desc.setRequired(true);
        // Multivalued makes Castor call setValue once per element and treat the array from
        // getValue as the items to write.
        desc.setMultivalued(true);
        this.addFieldDescriptor(desc);

        // -- validation code for: _modelNameSerializerList
        fieldValidator = new FieldValidator();
        // The validator sets a minimum of zero occurrences; no maximum is set here.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }

    @Override
    public AccessMode getAccessMode() {
        // A null access mode and a null superclass descriptor mean the type is mapped on its own,
        // with no inherited fields.
        return null;
    }

    @Override
    public ClassDescriptor getExtends() {
        return null;
    }

    @Override
    public FieldDescriptor getIdentity() {
        // identity is never assigned, so this returns null and the type has no identity field.
        return this.identity;
    }

    @Override
    public Class getJavaClass() {
        return ModelNameListTypeSerializer.class;
    }

    @Override
    public String getNameSpacePrefix() {
        return this.nsPrefix;
    }

    @Override
    public String getNameSpaceURI() {
        return this.nsURI;
    }

    @Override
    public TypeValidator getValidator() {
        // XMLClassDescriptorImpl also serves as a TypeValidator, so the descriptor validates
        // instances itself.
        return this;
    }

    @Override
    public String getXMLName() {
        return this.xmlName;
    }

}
