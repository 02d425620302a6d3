package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Maps an index to a master.
**/
public class MasterMapSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private int _index;

    /**
     * keeps track of state for field: _index
    **/
    private boolean _has_index;

    /**
     * Index and master each carry their own flag, so either can be set without the other.
     */
    private int _master;

    /**
     * keeps track of state for field: _master
    **/
    private boolean _has_master;


      //----------------/
     //- Constructors -/
    //----------------/

    public MasterMapSerializer() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'index'.
     * 
     * @return int
     * @return the value of field 'index'.
    **/
    public int getIndex()
    {
        // Returns 0 when setIndex has never been called. Use hasIndex to tell that apart from a
        // stored 0.
        return this._index;
    } //-- int getIndex() 

    /**
     * Returns the value of field 'master'.
     * 
     * @return int
     * @return the value of field 'master'.
    **/
    public int getMaster()
    {
        return this._master;
    } //-- int getMaster() 

    /**
     * Method hasIndex.
     * 
     * @return boolean
    **/
    public boolean hasIndex()
    {
        return this._has_index;
    } //-- boolean hasIndex() 

    /**
     * Method hasMaster.
     * 
     * @return boolean
    **/
    public boolean hasMaster()
    {
        return this._has_master;
    } //-- boolean hasMaster() 

    /**
     * Method isValid.
     * 
     * @return boolean
    **/
    public boolean isValid()
    {
        try {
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
     * Sets the value of field 'index'.
     * 
     * @param index the value of field 'index'.
    **/
    public void setIndex(int index)
    {
        this._index = index;
        // There is no delete method, so once set, the flag stays true for the life of the object.
        this._has_index = true;
    } //-- void setIndex(int) 

    /**
     * Sets the value of field 'master'.
     * 
     * @param master the value of field 'master'.
    **/
    public void setMaster(int master)
    {
        this._master = master;
        // Sets the master flag independently of the index flag.
        this._has_master = true;
    } //-- void setMaster(int) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return MasterMapSerializer
    **/
    public static com.tellalin.pro.graceland.persistence.MasterMapSerializer unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor fills a new instance from the reader. Bad XML surfaces as MarshalException.
        return (com.tellalin.pro.graceland.persistence.MasterMapSerializer) Unmarshaller.unmarshal(MasterMapSerializer.class, reader);
    } //-- MasterMapSerializer unmarshal(java.io.Reader) 

    /**
     * Method validate.
    **/
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // The constraints checked come from Castor's descriptor for this class.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
