package com.tellalin.pro.graceland.persistence;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Class serializer for space areas.
 * 
 */
public class SpaceAreasSerializer implements Serializable
{
	/**
	 * Held as Object, so setSpace accepts any value without a type check.
	 */
	private Object _space;
	/**
	 * Raw list. The getters cast each element back to IdRefSerializer, so any other element type
	 * fails there with ClassCastException.
	 */
	private ArrayList _idRefSerializerList= new ArrayList<IdRefSerializer>();

	static Class cachedClass;

	/**
	 * Adds the IdRefSerializer.
	 * 
	 * @param vIdRefSerializer
	 * 			the IdRefSerializer
	 * 
	 * @throws IndexOutOfBoundsException
	 * 			the index out of bounds exception
	 */
	public void addIdRefSerializer(IdRefSerializer vIdRefSerializer) throws IndexOutOfBoundsException
	{
		// Appends to the end. Null is accepted and stored as an entry.
		this._idRefSerializerList.add(vIdRefSerializer);
	}
	
	/**
	 * Add the IdRefSerializer at position.
	 * 
	 * @param index
	 * 			the index
	 * 
	 * @param vIdRefSerializer
	 * 			the IdRefSerializer
	 * 
	 * @throws IndexOutOfBoundsException
	 * 			the index out of bounds exception
	 */
	public void addIdRefSerializer(int index, IdRefSerializer vIdRefSerializer) throws IndexOutOfBoundsException
	{
		// ArrayList accepts positions 0 through size; size appends, and anything else throws
		// IndexOutOfBoundsException.
		this._idRefSerializerList.add(index, vIdRefSerializer);
	}
	
	/**
	 * Clear the IdRefSerializer.
	 */
	public void clearIdRefSerializer()
	{
		this._idRefSerializerList.clear();
	}
	
	/**
	 * Enumerate the IdRefSerializer.
	 * 
	 * @return the enumeration reference for {@link java.util.Enumeration}
	 */
	public Enumeration enumerateIdRefSerializer()
	{
		// The enumeration wraps a live iterator, so adding or removing entries while it is in use
		// may throw ConcurrentModificationException.
		return new IteratorEnumeration(this._idRefSerializerList.iterator());
	}
	
	public IdRefSerializer getIdRefSerializer(int index) throws IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index > this._idRefSerializerList.size()))
		{
			throw new IndexOutOfBoundsException();
		}

		return (IdRefSerializer) _idRefSerializerList.get(index);
	}
	
	/**
	 * Get the IdRefSerializer.
	 * 
	 * @return the IdRefSerializer[] of IdRefSerializer
	 */
	public IdRefSerializer[] getIdRefSerializer()
	{
		// A fresh array is built each time; changing it does not change the list, but the elements
		// are shared.
		int size= this._idRefSerializerList.size();
		IdRefSerializer[] mArray = new IdRefSerializer[size];

		for (int index= 0; index < size; index++)
		{
			mArray[index] = (IdRefSerializer) this._idRefSerializerList.get(index);
		}

		return mArray;
	}
	
	/**
	 * Get the IdRefSerializer count.
	 * 
	 * @return the IdRefSerializer count
	 */
	public int getIdRefSerializerCount()
	{
		return this._idRefSerializerList.size();
	}
	
	/**
	 * Get the space.
	 * 
	 * @return the space
	 */
	public Object getSpace()
	{
		return this._space;
	}

	/**
	 * Is valid object.
	 * 
	 * @return true, if is valid
	 */
	public boolean isValid()
	{
		try
		{
			this.validate();
		}
		catch (ValidationException vex)
		{
			return false;
		}

		return true;
	}
	
	/**
	 * Marshal the object to the writer.
	 * 
	 * @param out
	 * 			the out
	 * 
	 * @throws MarshalException
	 * 			the marshal exception
	 * 
	 * @throws ValidationException
	 * 			the validation exception
	 */
	public void marshal(Writer out) throws MarshalException, ValidationException
	{
		Marshaller.marshal(this, out);
	}

	/**
	 * Marshaler the object to the content handler.
	 * 
	 * @param handler
	 * 			the handler
	 * 
	 * @throws IOException
	 * 			Signals that an I/O exception has occurred.
	 * 
	 * @throws MarshalException
	 * 			the marshal exception
	 * 
	 * @throws ValidationException
	 * 			the validation exception
	 */
	public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException
	{
		Marshaller.marshal(this, handler);
	}

	/**
	 * Remove the IdRefSerializer.
	 * 
	 * @param vIdRefSerializer
	 * 			the IdRefSerializer
	 * 
	 * @return true, if successful
	 */
	public boolean removeIdRefSerializer(IdRefSerializer vIdRefSerializer)
	{
		// Matching uses equals, and only the first equal entry is removed. Returns false when none
		// matches.
		boolean removed = _idRefSerializerList.remove(vIdRefSerializer);
		return removed;
	}
	
	/**
	 * Sets the IdRefSerializer.
	 * 
	 * @param index
	 * 			the index
	 * 
	 * @param vIdRefSerializer
	 * 			the IdRefSerializer
	 * @throws IndexOutOfBoundsException
	 */
	public void setIdRefSerializer(int index, IdRefSerializer vIdRefSerializer) throws IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index > this._idRefSerializerList.size()))
		{
			throw new IndexOutOfBoundsException();
		}

		// ArrayList.set replaces the entry at that position; it never inserts.
		this._idRefSerializerList.set(index, vIdRefSerializer);
	}
	
	/**
	 * Sets the IdRefSerializer.
	 * 
	 * @param idRefSerializerArray
	 * 			the IdRefSerializer array
	 */
	public void setIdRefSerializer(IdRefSerializer[] idRefSerializerArray)
	{
		//-- copy array
		_idRefSerializerList.clear();

		// A null array throws NullPointerException here, after the list has already been cleared.
		// Elements are copied by reference.
		for (int i= 0; i < idRefSerializerArray.length; i++)
		{
			this._idRefSerializerList.add(idRefSerializerArray[i]);
		}
	}
	
	/**
	 * Sets the space.
	 * 
	 * @param space
	 * 			the space
	 */
	public void setSpace(Object space)
	{
		this._space = space;
	}

	/**
	 * Unmarshal the object.
	 * 
	 * @param reader
	 * 			the reader
	 * 
	 * @return the space areas serializer
	 * 
	 * @throws MarshalException
	 * 			the marshal exception
	 * 
	 * @throws ValidationException
	 * 			the validation exception
	 */
    public static SpaceAreasSerializer unmarshal(Reader reader) throws MarshalException, ValidationException
    {		
		// Resolved once by name and cached in cachedClass. The string must match this class's full
		// name.
		return (SpaceAreasSerializer)Unmarshaller.unmarshal(((cachedClass == null)?(cachedClass= loadClass("com.tellalin.pro.graceland.persistence.SpaceAreasSerializer")):cachedClass), reader);
    }
	
	/**
	 * Validate the object.
	 * 
	 * @throws ValidationException
	 * 			the validation exception
	 */
	public void validate() throws ValidationException
	{
		// A fresh Validator is created per call. Only ValidationException is mapped to false by
		// isValid.
		Validator validator= new Validator();
		validator.validate(this);	
	}

	/**
	 * Load class.
	 * 
	 * @param className
	 * 			the class name
	 * 
	 * @return the class
	 */
	static Class loadClass(String className)
	{
		try
		{
			// A missing class is rethrown as NoClassDefFoundError, keeping the checked exception
			// out of callers' signatures.
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
