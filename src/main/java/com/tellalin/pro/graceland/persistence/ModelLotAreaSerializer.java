package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Pairs a loudspeaker model lot with a listening area.
**/
public class ModelLotAreaSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.Object _listeningArea;

    /**
     * Both fields are typed Object, so the setters accept any value, including null, with no type
     * check. Callers must cast what the getters return.
     */
    private java.lang.Object _loudspeakerModelLot;


      //----------------/
     //- Constructors -/
    //----------------/

    public ModelLotAreaSerializer() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'listeningArea'.
     * 
     * @return Object
     * @return the value of field 'listeningArea'.
    **/
    public java.lang.Object getListeningArea()
    {
        // Returns exactly the object last stored, or null if none was.
        return this._listeningArea;
    } //-- java.lang.Object getListeningArea() 

    /**
     * Returns the value of field 'loudspeakerModelLot'.
     * 
     * @return Object
     * @return the value of field 'loudspeakerModelLot'.
    **/
    public java.lang.Object getLoudspeakerModelLot()
    {
        return this._loudspeakerModelLot;
    } //-- java.lang.Object getLoudspeakerModelLot() 

    /**
     * Method isValid.
     * 
     * @return boolean
    **/
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false. Other runtime exceptions still propagate.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
    **/
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
    **/
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'listeningArea'.
     * 
     * @param listeningArea the value of field 'listeningArea'.
    **/
    public void setListeningArea(java.lang.Object listeningArea)
    {
        // Stored by reference, so later changes to the passed object show up through this one.
        this._listeningArea = listeningArea;
    } //-- void setListeningArea(java.lang.Object) 

    /**
     * Sets the value of field 'loudspeakerModelLot'.
     * 
     * @param loudspeakerModelLot the value of field
     * 'loudspeakerModelLot'.
    **/
    public void setLoudspeakerModelLot(java.lang.Object loudspeakerModelLot)
    {
        // Set independently of listeningArea. Neither field requires the other.
        this._loudspeakerModelLot = loudspeakerModelLot;
    } //-- void setLoudspeakerModelLot(java.lang.Object) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return ModelLotAreaSerializer
    **/
    public static com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor fills a new instance from the reader. Bad XML surfaces as MarshalException.
        return (com.tellalin.pro.graceland.persistence.ModelLotAreaSerializer) Unmarshaller.unmarshal(ModelLotAreaSerializer.class, reader);
    } //-- ModelLotAreaSerializer unmarshal(java.io.Reader) 

    /**
     * Method validate.
    **/
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // The checks come from Castor's descriptor for this class, not from this file.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
