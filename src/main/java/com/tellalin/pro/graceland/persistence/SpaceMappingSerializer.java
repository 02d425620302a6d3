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
 * Class serializer for the mapping of the space object.
 * 
 */
public class SpaceMappingSerializer implements Serializable
{
	/**
	 * Raw list. The getters cast each element to SpaceAreasSerializer, so any other element type
	 * fails there with ClassCastException.
	 */
	private ArrayList _spaceAreasSerializerList= new ArrayList<SpaceAreasSerializer>();

	static Class cachedClass;

	/**
	 * Adds the SpaceAreasSerializer.
	 * 
	 * @param vSpaceAreasSerializer
	 * 			the SpaceAreasSerializer
	 * 
	 * @throws IndexOutOfBoundsException
	 * 			the index out of bounds exception
	 */
	public void addSpaceAreasSerializer(SpaceAreasSerializer vSpaceAreasSerializer) throws IndexOutOfBoundsException
	{
		// Appends to the end. Null is accepted and stored as an entry, and duplicates are kept.
		this._spaceAreasSerializerList.add(vSpaceAreasSerializer);
	}
	
	/**
	 * Add the SpaceAreasSerializer at position.
	 * 
	 * @param index
	 * 			the index
	 * 
	 * @param vSpaceAreasSerializer
	 * 			the SpaceAreasSerializer
	 * 
	 * @throws IndexOutOfBoundsException
	 * 			the index out of bounds exception
	 */
	public void addSpaceAreasSerializer(int index, SpaceAreasSerializer vSpaceAreasSerializer) throws IndexOutOfBoundsException
	{
		// ArrayList accepts 0 through size. For example, with 3 entries, index 3 appends and index
		// 4 throws IndexOutOfBoundsException.
		this._spaceAreasSerializerList.add(index, vSpaceAreasSerializer);
	}

	/**
	 * Clear the SpaceAreasSerializer.
	 */
	public void clearSpaceAreasSerializer()
	{
		this._spaceAreasSerializerList.clear();
	}
	
	/**
	 * Enumerate the SpaceAreasSerializer.
	 * 
	 * @return the enumeration reference for {@link java.util.Enumeration}
	 */
	public Enumeration enumerateSpaceAreasSerializer()
	{
		// Wraps a live iterator. Modifying the list during enumeration may throw
		// ConcurrentModificationException.
		return new IteratorEnumeration(this._spaceAreasSerializerList.iterator());
	}
	
	/**
	 * Get the SpaceAreasSerializer.
	 * 
	 * @param index
	 * 			the index
	 * 
	 * @return the SpaceAreasSerializer
	 * 
	 * @throws IndexOutOfBoundsException
	 * 			the index out of bounds exception
	 */
	public SpaceAreasSerializer getSpaceAreasSerializer(int index) throws IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index > this._spaceAreasSerializerList.size()))
		{
			throw new IndexOutOfBoundsException();
		}

		return (SpaceAreasSerializer) _spaceAreasSerializerList.get(index);
	}
	
	/**
	 * Get the SpaceAreasSerializer.
	 * 
	 * @return the SpaceAreasSerializer[] of SpaceAreasSerializer
	 */
	public SpaceAreasSerializer[] getSpaceAreasSerializer()
	{
		// A new array is built per call. The list is unaffected by writes to the array, while the
		// entries themselves are shared.
		int size= this._spaceAreasSerializerList.size();
		SpaceAreasSerializer[] mArray = new SpaceAreasSerializer[size];

		for (int index= 0; index < size; index++)
		{
			mArray[index] = (SpaceAreasSerializer) this._spaceAreasSerializerList.get(index);
		}

		return mArray;
	}
	
	/**
	 * Get the SpaceAreasSerializer count.
	 * 
	 * @return the SpaceAreasSerializer count
	 */
	public int getSpaceAreasSerializerCount()
	{
		return this._spaceAreasSerializerList.size();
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
			// Only ValidationException turns into false. Runtime exceptions from the validator
			// still reach the caller.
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
		// Emits SAX events to the handler rather than writing text.
		Marshaller.marshal(this, handler);
	}
	
	/**
	 * Remove the SpaceAreasSerializer.
	 * 
	 * @param vSpaceAreasSerializer
	 * 			the SpaceAreasSerializer
	 * 
	 * @return true, if successful
	 */
	public boolean removeSpaceAreasSerializer(SpaceAreasSerializer vSpaceAreasSerializer)
	{
		// Matching uses equals, and only the first equal entry is removed. Returns false if the
		// list holds no match.
		boolean removed = _spaceAreasSerializerList.remove(vSpaceAreasSerializer);
		return removed;
	}
	
	/**
	 * Sets the SpaceAreasSerializer.
	 * 
	 * @param index
	 * 			the index
	 * 
	 * @param vSpaceAreasSerializer
	 * 			the SpaceAreasSerializer
	 * @throws IndexOutOfBoundsException
	 */
	public void setSpaceAreasSerializer(int index, SpaceAreasSerializer vSpaceAreasSerializer) throws IndexOutOfBoundsException
	{
		// check bounds for index
		if ((index < 0) || (index > this._spaceAreasSerializerList.size()))
		{
			throw new IndexOutOfBoundsException();
		}

		// ArrayList.set replaces the existing entry and leaves the size unchanged.
		this._spaceAreasSerializerList.set(index, vSpaceAreasSerializer);
	}

	/**
	 * Sets the SpaceAreasSerializer.
	 * 
	 * @param spaceAreasSerializerArray
	 * 			the SpaceAreasSerializer array
	 */
	public void setSpaceAreasSerializer(SpaceAreasSerializer[] spaceAreasSerializerArray)
	{
		//-- copy array
		_spaceAreasSerializerList.clear();

		// A null array throws NullPointerException here, after the list has already been emptied.
		// Entries are copied by reference, not cloned.
		for (int i= 0; i < spaceAreasSerializerArray.length; i++)
		{
			this._spaceAreasSerializerList.add(spaceAreasSerializerArray[i]);
		}
	}

	/**
	 * Unmarshal the object.
	 * 
	 * @param reader
	 * 			the reader
	 * 
	 * @return the space mapping serializer
	 * 
	 * @throws MarshalException
	 * 			the marshal exception
	 * 
	 * @throws ValidationException
	 * 			the validation exception
	 */
    public static SpaceMappingSerializer unmarshal(Reader reader) throws MarshalException, ValidationException
    {		
		// The class object is looked up by name on the first call and reused afterwards. Renaming
		// or moving this class requires updating the string.
		return (SpaceMappingSerializer)Unmarshaller.unmarshal(((cachedClass == null)?(cachedClass= loadClass("com.tellalin.pro.graceland.persistence.SpaceMappingSerializer")):cachedClass), reader);
    }
	
	/**
	 * Validate the object.
	 * 
	 * @throws ValidationException
	 * 			the validation exception
	 */
	public void validate() throws ValidationException
	{
		// A new Validator is used for each call, so validations do not share state.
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
			// A missing class is rethrown as NoClassDefFoundError, so unmarshal keeps its declared
			// exceptions.
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
