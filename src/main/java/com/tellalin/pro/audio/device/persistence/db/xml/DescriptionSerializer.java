/*
 * Concrete subclass of DescriptionTypeSerializer that adds XML input and output. marshal writes
 * the inherited language and lines through Castor's static Marshaller, to either a Writer or a SAX
 * handler. The static unmarshal method builds a new instance from a Reader. validate and isValid
 * run Castor's Validator. Instances are also created by the description list descriptor's handler,
 * once for each element it reads.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class DescriptionSerializer
        extends com.tellalin.pro.audio.device.persistence.db.xml.DescriptionTypeSerializer
        implements java.io.Serializable {



    public DescriptionSerializer() {
        // The base constructor allocates the empty line list; language stays null until it is set.
        super();
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer()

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
        try {
            // Maps a ValidationException to false, so callers can test validity without a try
            // block.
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
        // Castor writes this object as XML to the writer.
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
     * @return DescriptionSerializer
     */
    public static com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer unmarshal(
            final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // The Class object is loaded by name on the first call and cached in the static field. The
        // cast holds because this exact class is the one requested.
        return (com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer) Unmarshaller
                .unmarshal(descriptionSerializerClass == null
                        ? (descriptionSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer"))
                        : descriptionSerializerClass, reader);
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer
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
    static Class descriptionSerializerClass;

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
