/*
 * Adds Castor XML binding entry points to the inherited product-key data and declares no state of
 * its own. Instances are the elements held by IndexProductListSerializer: during unmarshalling its
 * descriptor's handler creates one through newInstance and appends it with
 * addIndexProductSerializer. marshal writes this object to a Writer or a SAX ContentHandler,
 * unmarshal builds a new instance from a Reader, and validate checks the object with a Castor
 * Validator, while isValid turns validate's exception into a boolean.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

/**
 * Class IndexProductSerializer.
 */
public class IndexProductSerializer extends com.tellalin.pro.audio.device.persistence.db.xml.ProductKeySerializer
        implements java.io.Serializable {


    // ----------------/
    // - Constructors -/
    // ----------------/

    public IndexProductSerializer() {
        super();
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer()


    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only a ValidationException is turned into false here; any other runtime exception
            // from validate still reaches the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Marshalling can fail with ValidationException as well as MarshalException, so an invalid
        // object does not produce output.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } // -- void marshal(java.io.Writer)

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer
     */
    public static com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer unmarshal(
            final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Passing the class literal tells the Unmarshaller which type to build, which is why the
        // returned Object can be cast to IndexProductSerializer.
        return (com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(
                com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer.class,
                reader);
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer unmarshal(java.io.Reader)

    /**
     * Method validate.
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

}
