package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Holds one product key and an ordered list of product lots, read and written as XML through
 * Castor.
 */
public class AccessoryListSerializer implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private ProductKeySerializer _productKeySerializer;

	/**
	 * Created in the constructor and never reassigned, only cleared, so it is never null.
	 */
	private java.util.ArrayList _productLotSerializerList;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public AccessoryListSerializer() {
		super();
		_productLotSerializerList = new ArrayList();
	} // -- com.tellalin.pro.graceland.persistence.AccessoryListSerializer()

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * 
	 * 
	 * @param vProductLotSerializer
	 */
	public void addProductLotSerializer(ProductLotSerializer vProductLotSerializer)
			throws java.lang.IndexOutOfBoundsException {
		// Duplicates and null entries are accepted, and the order of calls becomes the list order.
		_productLotSerializerList.add(vProductLotSerializer);
	} // -- void addProductLotSerializer(ProductLotSerializer)

	/**
	 * 
	 * 
	 * @param index
	 * @param vProductLotSerializer
	 */
	public void addProductLotSerializer(int index, ProductLotSerializer vProductLotSerializer)
			throws java.lang.IndexOutOfBoundsException {
		// The index may run from 0 up to the current count. Entries at and after it shift up by
		// one.
		_productLotSerializerList.add(index, vProductLotSerializer);
	} // -- void addProductLotSerializer(int,
		// ProductLotSerializer)

	/**
	 * Method clearProductLotSerializer.
	 */
	public void clearProductLotSerializer() {
		_productLotSerializerList.clear();
	} // -- void clearProductLotSerializer()

	/**
	 * Method enumerateProductLotSerializer.
	 * 
	 * @return an Enumeration over all ProductLotSerializer elements
	 */
	public java.util.Enumeration enumerateProductLotSerializer() {
		// The enumeration walks the live list. Adding or removing lots while it is in use makes
		// its next step throw ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(_productLotSerializerList.iterator());
	} // -- java.util.Enumeration enumerateProductLotSerializer()

	/**
	 * Returns the value of field 'productKeySerializer'.
	 * 
	 * @return the value of field 'productKeySerializer'.
	 */
	public ProductKeySerializer getProductKeySerializer() {
		return this._productKeySerializer;
	} // -- ProductKeySerializer getProductKeySerializer()

	/**
	 * Method getProductLotSerializer.
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 *         given is outside the bounds of the collection
	 * @return the value of the ProductLotSerializer at the given
	 *         index
	 */
	public ProductLotSerializer getProductLotSerializer(int index) throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _productLotSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}

		// Out-of-range indices end in IndexOutOfBoundsException, either from the check above or
		// from the list itself.
		return (ProductLotSerializer) _productLotSerializerList.get(index);
	} // -- ProductLotSerializer getProductLotSerializer(int)

	/**
	 * Method getProductLotSerializer.Returns the contents of the
	 * collection in an Array.
	 * 
	 * @return this collection as an Array
	 */
	public ProductLotSerializer[] getProductLotSerializer() {
		int size = _productLotSerializerList.size();
		// The array is new on each call, but its elements are the stored objects themselves.
		// Changing one changes the lot held here.
		ProductLotSerializer[] mArray = new ProductLotSerializer[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (ProductLotSerializer) _productLotSerializerList.get(index);
		}
		return mArray;
	} // -- ProductLotSerializer[] getProductLotSerializer()

	/**
	 * Method getProductLotSerializerCount.
	 * 
	 * @return the size of this collection
	 */
	public int getProductLotSerializerCount() {
		return _productLotSerializerList.size();
	} // -- int getProductLotSerializerCount()

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		try {
			this.validate();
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
	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	} // -- void marshal(java.io.Writer)

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 */
	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
			org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	} // -- void marshal(org.xml.sax.ContentHandler)

	/**
	 * Method removeProductLotSerializer.
	 * 
	 * @param vProductLotSerializer
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeProductLotSerializer(ProductLotSerializer vProductLotSerializer) {
		// Matches by equals and removes only the first match. Returns false when nothing matched.
		boolean removed = _productLotSerializerList.remove(vProductLotSerializer);
		return removed;
	} // -- boolean removeProductLotSerializer(ProductLotSerializer)

	/**
	 * Sets the value of field 'productKeySerializer'.
	 * 
	 * @param productKeySerializer the value of field
	 *        'productKeySerializer'.
	 */
	public void setProductKeySerializer(ProductKeySerializer productKeySerializer) {
		// Null is accepted and leaves the list with no product key.
		this._productKeySerializer = productKeySerializer;
	} // -- void setProductKeySerializer(ProductKeySerializer)

	/**
	 * 
	 * 
	 * @param index
	 * @param vProductLotSerializer
	 */
	public void setProductLotSerializer(int index, ProductLotSerializer vProductLotSerializer)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _productLotSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		// Replaces the entry in place, so the count does not change.
		_productLotSerializerList.set(index, vProductLotSerializer);
	} // -- void setProductLotSerializer(int,
		// ProductLotSerializer)

	/**
	 * 
	 * 
	 * @param productLotSerializerArray
	 */
	public void setProductLotSerializer(ProductLotSerializer[] productLotSerializerArray) {
		// -- copy array
		_productLotSerializerList.clear();

		// A null array throws NullPointerException after the clear above, leaving the list empty.
		// Order and duplicates from the array are kept.
		for (int i = 0; i < productLotSerializerArray.length; i++) {
			_productLotSerializerList.add(productLotSerializerArray[i]);
		}
	} // -- void setProductLotSerializer(ProductLotSerializer)

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 *         com.tellalin.pro.graceland.persistence.AccessoryListSerializer
	 */
	public static com.tellalin.pro.graceland.persistence.AccessoryListSerializer unmarshal(java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (com.tellalin.pro.graceland.persistence.AccessoryListSerializer) Unmarshaller
				.unmarshal(com.tellalin.pro.graceland.persistence.AccessoryListSerializer.class, reader);
	} // -- com.tellalin.pro.graceland.persistence.AccessoryListSerializer
		// unmarshal(java.io.Reader)

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	} // -- void validate()

}
