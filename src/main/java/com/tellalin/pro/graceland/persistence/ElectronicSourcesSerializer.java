package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

/**
 * Class ElectronicSourcesSerializer.
 */
public class ElectronicSourcesSerializer implements java.io.Serializable {


	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	/**
	 * Field _idRefSerializerList.
	 */
	private java.util.ArrayList _idRefSerializerList;


	//----------------/
	//- Constructors -/
	//----------------/

	public ElectronicSourcesSerializer() {
		// The list is created here and never replaced, so every accessor can rely on it being
		// non-null.
		super();
		_idRefSerializerList = new ArrayList();
	} //-- com.tellalin.pro.graceland.persistence.ElectronicSourcesSerializer()


	//-----------/
	//- Methods -/
	//-----------/

	public void addIdRefSerializer(com.tellalin.pro.graceland.persistence.IdRefSerializer vIdRefSerializer) throws java.lang.IndexOutOfBoundsException {
		_idRefSerializerList.add(vIdRefSerializer);
	} //-- void addIdRefSerializer(com.tellalin.pro.graceland.persistence.IdRefSerializer) 

	/**
	 * ArrayList.add throws IndexOutOfBoundsException unless 0 <= index <= size. Later entries
	 * shift up by one.
	 */
	public void addIdRefSerializer(int index, com.tellalin.pro.graceland.persistence.IdRefSerializer vIdRefSerializer) throws java.lang.IndexOutOfBoundsException {
		_idRefSerializerList.add(index, vIdRefSerializer);
	} //-- void addIdRefSerializer(int, com.tellalin.pro.graceland.persistence.IdRefSerializer) 

	public void clearIdRefSerializer() {
		_idRefSerializerList.clear();
	} //-- void clearIdRefSerializer() 

	/**
	 * Method enumerateIdRefSerializer.
	 * 
	 * @return an Enumeration over all possible elements of this
	 * collection
	 */
	public java.util.Enumeration enumerateIdRefSerializer() {
		// The enumeration walks the live list. Adding or removing entries while it is in use makes
		// the iterator throw ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(_idRefSerializerList.iterator());
	} //-- java.util.Enumeration enumerateIdRefSerializer() 

	public com.tellalin.pro.graceland.persistence.IdRefSerializer getIdRefSerializer(int index) throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if (index < 0 || index > _idRefSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}

		// The list is untyped, so this cast is the only type check. A foreign object in the list
		// fails here with ClassCastException.
		return (com.tellalin.pro.graceland.persistence.IdRefSerializer) _idRefSerializerList.get(index);
	} //-- com.tellalin.pro.graceland.persistence.IdRefSerializer getIdRefSerializer(int) 

	public com.tellalin.pro.graceland.persistence.IdRefSerializer[] getIdRefSerializer() {
		int size = _idRefSerializerList.size();
		// Returns a new array each call, so callers may change it freely. The IdRefSerializer
		// elements are shared with the list.
		com.tellalin.pro.graceland.persistence.IdRefSerializer[] mArray = new com.tellalin.pro.graceland.persistence.IdRefSerializer[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (com.tellalin.pro.graceland.persistence.IdRefSerializer) _idRefSerializerList.get(index);
		}
		return mArray;
	} //-- com.tellalin.pro.graceland.persistence.IdRefSerializer[] getIdRefSerializer() 

	public int getIdRefSerializerCount() {
		return _idRefSerializerList.size();
	} //-- int getIdRefSerializerCount() 

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		try {
			// Any ValidationException becomes false, and its message is lost. Call validate()
			// directly to see why the object failed.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid() 

	/**
	 * Method marshal.
	 * 
	 * @param out
	 */
	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	} //-- void marshal(java.io.Writer) 

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 */
	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	} //-- void marshal(org.xml.sax.ContentHandler) 

	/**
	 * Method removeIdRefSerializer.
	 * 
	 * @param vIdRefSerializer
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeIdRefSerializer(com.tellalin.pro.graceland.persistence.IdRefSerializer vIdRefSerializer) {
		// Removes only the first entry that equals the argument and keeps the order of the rest.
		// It returns false when nothing matched.
		boolean removed = _idRefSerializerList.remove(vIdRefSerializer);
		return removed;
	} //-- boolean removeIdRefSerializer(com.tellalin.pro.graceland.persistence.IdRefSerializer) 

	public void setIdRefSerializer(int index, com.tellalin.pro.graceland.persistence.IdRefSerializer vIdRefSerializer) throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if (index < 0 || index > _idRefSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_idRefSerializerList.set(index, vIdRefSerializer);
	} //-- void setIdRefSerializer(int, com.tellalin.pro.graceland.persistence.IdRefSerializer) 

	public void setIdRefSerializer(com.tellalin.pro.graceland.persistence.IdRefSerializer[] idRefSerializerArray) {
		//-- copy array
		_idRefSerializerList.clear();
		// The list is cleared before the array is read. A null array throws NullPointerException
		// and leaves the list empty. Null elements are copied in as they are.
		for (int i = 0; i < idRefSerializerArray.length; i++) {
			_idRefSerializerList.add(idRefSerializerArray[i]);
		}
	} //-- void setIdRefSerializer(com.tellalin.pro.graceland.persistence.IdRefSerializer[]) 

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 * com.tellalin.pro.graceland.persistence.ElectronicSourcesSerializer
	 */
	public static com.tellalin.pro.graceland.persistence.ElectronicSourcesSerializer unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Builds a new instance from the XML. Castor maps the elements by this class's accessors,
		// so renaming them changes what can be read.
		return (com.tellalin.pro.graceland.persistence.ElectronicSourcesSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.ElectronicSourcesSerializer.class, reader);
	} //-- com.tellalin.pro.graceland.persistence.ElectronicSourcesSerializer unmarshal(java.io.Reader) 

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// A new Validator is made on each call, so validation keeps no state between calls.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
