package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

/**
 * Class ElectronicSourceSerializer.
 */
public class ElectronicSourceSerializer implements java.io.Serializable, ElectronicDeviceSerializer {


	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	/**
	 * Field _index.
	 */
	private int _index;

	/**
	 * keeps track of state for field: _index
	 */
	private boolean _has_index;

	/**
	 * Field _reference.
	 */
	private java.lang.String _reference;

	/**
	 * Field _manufacturer.
	 */
	private java.lang.String _manufacturer;

	/**
	 * Field _productCode.
	 */
	private java.lang.String _productCode;

	/**
	 * Field _type.
	 */
	private com.tellalin.pro.graceland.persistence.types.ElectronicSourceSerializerTypeType _type;

	/**
	 * Field _programMaterialSerializerList.
	 */
	private java.util.ArrayList _programMaterialSerializerList;


	//----------------/
	//- Constructors -/
	//----------------/

	public ElectronicSourceSerializer() {
		// Holds one electronic source: an optional index, three strings, a type, and an ordered
		// list of ProgramMaterialSerializer entries. Only the list is set up here. The strings and
		// type stay null and the index stays unset until their setters run.
		super();
		// The list is created here and never replaced, so the list methods need no null check.
		_programMaterialSerializerList = new ArrayList();
	} //-- com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer()


	//-----------/
	//- Methods -/
	//-----------/

	public void addProgramMaterialSerializer(com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer vProgramMaterialSerializer) throws java.lang.IndexOutOfBoundsException {
		_programMaterialSerializerList.add(vProgramMaterialSerializer);
	} //-- void addProgramMaterialSerializer(com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer) 

	/**
	 * ArrayList.add throws IndexOutOfBoundsException unless 0 <= index <= size. Later entries
	 * shift up by one.
	 */
	public void addProgramMaterialSerializer(int index, com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer vProgramMaterialSerializer) throws java.lang.IndexOutOfBoundsException {
		_programMaterialSerializerList.add(index, vProgramMaterialSerializer);
	} //-- void addProgramMaterialSerializer(int, com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer) 

	public void clearProgramMaterialSerializer() {
		_programMaterialSerializerList.clear();
	} //-- void clearProgramMaterialSerializer() 

	public void deleteIndex() {
		// Only the flag is cleared, and _index keeps its old value. getIndex() still returns that
		// value, so callers must test hasIndex() first.
		this._has_index= false;
	} //-- void deleteIndex() 

	/**
	 * Method enumerateProgramMaterialSerializer.
	 * 
	 * @return an Enumeration over all possible elements of this
	 * collection
	 */
	public java.util.Enumeration enumerateProgramMaterialSerializer() {
		// The enumeration walks the live list. Changing the list while it is in use makes the
		// iterator throw ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(_programMaterialSerializerList.iterator());
	} //-- java.util.Enumeration enumerateProgramMaterialSerializer() 

	/**
	 * Returns the value of field 'index'.
	 * 
	 * @return the value of field 'index'.
	 */
	public int getIndex() {
		// An int cannot be null, so an unset index reads as 0 here, or as the old value after
		// deleteIndex(). hasIndex() tells which case applies.
		return this._index;
	} //-- int getIndex() 

	/**
	 * Returns the value of field 'manufacturer'.
	 * 
	 * @return the value of field 'manufacturer'.
	 */
	public java.lang.String getManufacturer() {
		return this._manufacturer;
	} //-- java.lang.String getManufacturer() 

	/**
	 * Returns the value of field 'productCode'.
	 * 
	 * @return the value of field 'productCode'.
	 */
	public java.lang.String getProductCode() {
		return this._productCode;
	} //-- java.lang.String getProductCode() 

	public com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer getProgramMaterialSerializer(int index) throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if (index < 0 || index > _programMaterialSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}

		// The list is untyped, so this cast is the only type check. A foreign object in the list
		// fails here with ClassCastException.
		return (com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer) _programMaterialSerializerList.get(index);
	} //-- com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer getProgramMaterialSerializer(int) 

	public com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer[] getProgramMaterialSerializer() {
		int size = _programMaterialSerializerList.size();
		// Returns a new array each call, so resizing it does not touch the list. The elements are
		// shared with the list.
		com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer[] mArray = new com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer) _programMaterialSerializerList.get(index);
		}
		return mArray;
	} //-- com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer[] getProgramMaterialSerializer() 

	public int getProgramMaterialSerializerCount() {
		return _programMaterialSerializerList.size();
	} //-- int getProgramMaterialSerializerCount() 

	/**
	 * Returns the value of field 'reference'.
	 * 
	 * @return the value of field 'reference'.
	 */
	public java.lang.String getReference() {
		return this._reference;
	} //-- java.lang.String getReference() 

	/**
	 * Returns the value of field 'type'.
	 * 
	 * @return the value of field 'type'.
	 */
	public com.tellalin.pro.graceland.persistence.types.ElectronicSourceSerializerTypeType getType() {
		return this._type;
	} //-- com.tellalin.pro.graceland.persistence.types.ElectronicSourceSerializerTypeType getType() 

	/**
	 * Method hasIndex.
	 * 
	 * @return true if the index has been set
	 */
	public boolean hasIndex() {
		// This flag is what lets an index of 0 be told apart from no index at all. Marshalling can
		// leave out an index that was never set.
		return this._has_index;
	} //-- boolean hasIndex() 

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		try {
			// Any ValidationException becomes false, and its message is lost. Call validate()
			// directly to get the reason.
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
	 * Method removeProgramMaterialSerializer.
	 * 
	 * @param vProgramMaterialSerializer
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeProgramMaterialSerializer(com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer vProgramMaterialSerializer) {
		// Removes only the first entry that equals the argument. It returns false when none
		// matched.
		boolean removed = _programMaterialSerializerList.remove(vProgramMaterialSerializer);
		return removed;
	} //-- boolean removeProgramMaterialSerializer(com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer) 

	/**
	 * Sets the value of field 'index'.
	 * 
	 * @param index the value of field 'index'.
	 */
	public void setIndex(int index) {
		// The value and the flag are always set together. Setting 0 still counts as present.
		this._index = index;
		this._has_index = true;
	} //-- void setIndex(int) 

	/**
	 * Sets the value of field 'manufacturer'.
	 * 
	 * @param manufacturer the value of field 'manufacturer'.
	 */
	public void setManufacturer(java.lang.String manufacturer) {
		// Null is accepted, and the field then reads as null.
		this._manufacturer = manufacturer;
	} //-- void setManufacturer(java.lang.String) 

	/**
	 * Sets the value of field 'productCode'.
	 * 
	 * @param productCode the value of field 'productCode'.
	 */
	public void setProductCode(java.lang.String productCode) {
		this._productCode = productCode;
	} //-- void setProductCode(java.lang.String) 

	public void setProgramMaterialSerializer(int index, com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer vProgramMaterialSerializer) throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if (index < 0 || index > _programMaterialSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_programMaterialSerializerList.set(index, vProgramMaterialSerializer);
	} //-- void setProgramMaterialSerializer(int, com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer) 

	public void setProgramMaterialSerializer(com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer[] programMaterialSerializerArray) {
		//-- copy array
		_programMaterialSerializerList.clear();
		// The list is cleared before the array is read. A null array throws NullPointerException
		// and leaves the list empty.
		for (int i = 0; i < programMaterialSerializerArray.length; i++) {
			_programMaterialSerializerList.add(programMaterialSerializerArray[i]);
		}
	} //-- void setProgramMaterialSerializer(com.tellalin.pro.graceland.persistence.ProgramMaterialSerializer[]) 

	/**
	 * Sets the value of field 'reference'.
	 * 
	 * @param reference the value of field 'reference'.
	 */
	public void setReference(java.lang.String reference) {
		this._reference = reference;
	} //-- void setReference(java.lang.String) 

	/**
	 * Sets the value of field 'type'.
	 * 
	 * @param type the value of field 'type'.
	 */
	public void setType(com.tellalin.pro.graceland.persistence.types.ElectronicSourceSerializerTypeType type) {
		// Null is accepted here. Whether a null type passes validation is left to the Validator.
		this._type = type;
	} //-- void setType(com.tellalin.pro.graceland.persistence.types.ElectronicSourceSerializerTypeType) 

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 * com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer
	 */
	public static com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Builds a new instance from the XML. The index flag is set only if the XML carries an
		// index.
		return (com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer.class, reader);
	} //-- com.tellalin.pro.graceland.persistence.ElectronicSourceSerializer unmarshal(java.io.Reader) 

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// A new Validator is made on each call, so no state carries over between calls.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
