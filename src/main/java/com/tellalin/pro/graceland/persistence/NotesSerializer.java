package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Holds the note text as an ordered list of String lines and maps it to and from XML through
 * Castor.
 */
public class NotesSerializer implements java.io.Serializable {

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.ArrayList _lineList;

      //----------------/
     //- Constructors -/
    //----------------/

    public NotesSerializer() {
        super();
        // The list is created once, here, and every later method works on this same instance.
        _lineList = new ArrayList();
    }

      //-----------/
     //- Methods -/
    //-----------/

    public void addLine(String vLine)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Null and repeated lines are kept as given.
        _lineList.add(vLine);
    } //-- void addLine(String) 

    public void addLine(int index, String vLine)
        throws java.lang.IndexOutOfBoundsException
    {
        // Inserts before the line now at index. ArrayList accepts index from 0 to the current
        // count inclusive, so index equal to the count appends.
        _lineList.add(index, vLine);
    } //-- void addLine(int, String) 

    /**
     * Method clearLine
     */
    public void clearLine()
    {
        _lineList.clear();
    } //-- void clearLine() 

    /**
     * Method enumerateLine
     */
    public java.util.Enumeration enumerateLine()
    {
        // Walks the live list. Changing the list while enumerating makes the iterator throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_lineList.iterator());
    } //-- java.util.Enumeration enumerateLine() 

    public String getLine(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _lineList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (String) _lineList.get(index);
    } //-- String getLine(int) 

    /**
     * Method getLine
     */
    public String[] getLine()
    {
        // Returns a new array, so resizing or reassigning it leaves the stored lines unchanged. An
        // empty list gives a zero-length array.
        int size = _lineList.size();
        String[] mArray = new String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (String) _lineList.get(index);
        }
        return mArray;
    } //-- String[] getLine() 

    /**
     * Method getLineCount
     */
    public int getLineCount()
    {
        return _lineList.size();
    } //-- int getLineCount() 

    /**
     * Returns true if this object is valid according to the
     * schema.
     * 
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public boolean removeLine(String vLine)
    {
        // Removes only the first line equal to vLine by String.equals, which is case-sensitive,
        // and reports whether one was found.
        boolean removed = _lineList.remove(vLine);
        return removed;
    } //-- boolean removeLine(String) 

    public void setLine(int index, String vLine)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _lineList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _lineList.set(index, vLine);
    } //-- void setLine(int, String) 

    /**
     * Replaces every line in array order. The list is cleared first, so a null array leaves it
     * empty and then throws NullPointerException.
     */
    public void setLine(String[] lineArray)
    {
        //-- copy array
        _lineList.clear();
        for (int i = 0; i < lineArray.length; i++) {
            _lineList.add(lineArray[i]);
        }
    } //-- void setLine(String[]) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.tellalin.pro.graceland.persistence.NotesSerializer unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The cast is needed because Unmarshaller.unmarshal returns Object.
        return (com.tellalin.pro.graceland.persistence.NotesSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.NotesSerializer.class, reader);
    } //-- com.tellalin.pro.graceland.persistence.NotesSerializer unmarshal(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
