/*
 * Concrete subclass that adds XML input and output to the list of DescriptionSerializer entries it
 * inherits. The marshal methods write this object as XML through Castor's static Marshaller,
 * either to a Writer or to a SAX ContentHandler. The static unmarshal method builds a new instance
 * from a Reader. validate and isValid check the object with Castor's Validator. The list and its
 * accessors live in DescriptionListTypeSerializer, which declares both marshal methods abstract so
 * that only concrete subclasses like this one can be written out.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class DescriptionListSerializer
        extends com.tellalin.pro.audio.device.persistence.db.xml.DescriptionListTypeSerializer
        implements java.io.Serializable {



    /**
     * The superclass constructor allocates the empty backing list, so a new instance is
     * immediately usable.
     */
    public DescriptionListSerializer() {
        super();
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.DescriptionListSerializer()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid() {
        // Turns a ValidationException from validate into false, so callers can test validity
        // without a try block.
        try {
            validate();
        } catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Castor writes this object as XML to the writer, raising MarshalException or
        // ValidationException on failure.
        Marshaller.marshal(this, out);
    } // -- void marshal(java.io.Writer)

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return DescriptionListSerializer
     */
    public static com.tellalin.pro.audio.device.persistence.db.xml.DescriptionListSerializer unmarshal(
            final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // The Class object is loaded by name on the first call and cached in the static field. The
        // cast holds because this exact class is what Unmarshaller is asked to build.
        return (com.tellalin.pro.audio.device.persistence.db.xml.DescriptionListSerializer) Unmarshaller
                .unmarshal(descriptionListSerializerClass == null
                        ? (descriptionListSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.DescriptionListSerializer"))
                        : descriptionListSerializerClass, reader);
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.DescriptionListSerializer
    // unmarshal(java.io.Reader)

    /**
     * Method validate
     * 
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()



    /**
     * Cache used by unmarshal; it stays null until the first unmarshal call.
     */
    static Class descriptionListSerializerClass;

    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            // Rethrown as the unchecked NoClassDefFoundError, so unmarshal needs no extra throws
            // clause for a missing class.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
