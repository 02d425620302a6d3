/*
 * Holds an ordered, growable list of AccessoryKeySerializer entries and exposes it in the shape
 * Castor expects for a repeated element: add, insert, replace, remove, clear, count, enumeration
 * and array accessors. Marshalling is left abstract for subclasses to supply, while validation
 * runs Castor's Validator against the whole object. The constructor creates the list empty and
 * nothing reassigns it, so the accessors never meet a null list.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

public abstract class AccessoriesListTypeSerializer implements java.io.Serializable {


	/**
	 * Raw ArrayList; only the typed add and set methods write to it, which lets the getters cast
	 * entries back to AccessoryKeySerializer.
	 */
	private java.util.ArrayList _accessoryKeySerializerList;


	public AccessoriesListTypeSerializer() {
		super();
		_accessoryKeySerializerList = new java.util.ArrayList();
	}


	public void addAccessoryKeySerializer(com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer vAccessoryKeySerializer) throws java.lang.IndexOutOfBoundsException {
		_accessoryKeySerializerList.add(vAccessoryKeySerializer);
	}

	/**
	 * Inserts at index and shifts later entries right; ArrayList throws IndexOutOfBoundsException
	 * when index is below 0 or above the current size.
	 */
	public void addAccessoryKeySerializer(int index, com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer vAccessoryKeySerializer) throws java.lang.IndexOutOfBoundsException {
		_accessoryKeySerializerList.add(index, vAccessoryKeySerializer);
	}

	public void clearAccessoryKeySerializer() {
		_accessoryKeySerializerList.clear();
	}

	/**
	 * Wraps a live iterator, so changing the list while enumerating may make it throw
	 * ConcurrentModificationException.
	 */
	public java.util.Enumeration enumerateAccessoryKeySerializer() {
		return new org.exolab.castor.util.IteratorEnumeration(_accessoryKeySerializerList.iterator());
	}

	public com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer getAccessoryKeySerializer(int index) throws java.lang.IndexOutOfBoundsException {
		if ((index < 0) || (index > _accessoryKeySerializerList.size())) {
			throw new IndexOutOfBoundsException();
		}

		return (com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer )_accessoryKeySerializerList.get(index);
	}

	/**
	 * Copies the entries into a new array in list order. An empty list yields a zero-length array,
	 * not null, and changing the returned array does not change the list.
	 */
	public com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer[] getAccessoryKeySerializer() {
		int size = _accessoryKeySerializerList.size();
		com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer mArray[] = new com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer) _accessoryKeySerializerList.get(index);
		}
		return mArray;
	}

	public int getAccessoryKeySerializerCount() {
		return _accessoryKeySerializerList.size();
	}


	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}


	public abstract void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;

	public abstract void marshal(org.xml.sax.ContentHandler out) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException;


	/**
	 * Removes the first entry equal to the argument by equals and reports whether one was found;
	 * later duplicates stay in the list.
	 */
	public boolean removeAccessoryKeySerializer(com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer vAccessoryKeySerializer) {
		boolean removed = _accessoryKeySerializerList.remove(vAccessoryKeySerializer);
		return removed;
	}

	public void setAccessoryKeySerializer(int index, com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer vAccessoryKeySerializer) throws java.lang.IndexOutOfBoundsException {
		if ((index < 0) || (index > _accessoryKeySerializerList.size())) {
			throw new IndexOutOfBoundsException();
		}
		_accessoryKeySerializerList.set(index, vAccessoryKeySerializer);
	}

	/**
	 * Replaces the whole content by clearing first and then appending each array element in order,
	 * so an empty array empties the list. A null array throws NullPointerException after the list
	 * has already been cleared.
	 */
	public void setAccessoryKeySerializer(com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer[] accessoryKeySerializerArray) {
		_accessoryKeySerializerList.clear();
		for (int i = 0; i < accessoryKeySerializerArray.length; i++) {
				_accessoryKeySerializerList.add(accessoryKeySerializerArray[i]);
		}
	}

	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
