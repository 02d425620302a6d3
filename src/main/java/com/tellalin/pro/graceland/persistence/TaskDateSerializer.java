package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class TaskDateSerializer.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class TaskDateSerializer implements java.io.Serializable {


	  //--------------------------/
	 //- Class/Member Variables -/
	//--------------------------/

	/**
	 * This attribute contains the date this task is meant to be acted upon
	 */
	private java.util.Date _eventTime;

	/**
	 * The individual day this event is occurring on.
	 */
	private java.util.ArrayList _daySerializerList;


	  //----------------/
	 //- Constructors -/
	//----------------/

	public TaskDateSerializer() {
		super();
		// The list is created here so that no accessor ever sees null. A new instance starts with
		// a count of 0 and an empty array.
		_daySerializerList = new ArrayList();
	}


	  //-----------/
	 //- Methods -/
	//-----------/

	public void addDaySerializer(
			DaySerializer vDaySerializer)
					throws java.lang.IndexOutOfBoundsException {
		// Appends at the end with no null or duplicate check, so null can be stored and the same
		// instance can appear more than once.
		_daySerializerList.add(vDaySerializer);
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vDaySerializer
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addDaySerializer(
			int index,
			DaySerializer vDaySerializer)
					throws java.lang.IndexOutOfBoundsException {
		// Later elements shift right. For example, inserting x at index 1 into [a, b] gives [a, x,
		// b]. An index equal to the current size appends.
		_daySerializerList.add(index, vDaySerializer);
	}

	/**
	 * Method clearDaySerializer.
	 */
	public void clearDaySerializer() {
		_daySerializerList.clear();
	}

	/**
	 * Method enumerateDaySerializer.
	 * 
	 * @return an Enumeration over all DaySerializer elements
	 */
	public java.util.Enumeration enumerateDaySerializer(
			) {
		// Wraps the list's own iterator rather than a copy. Adding or removing day entries while
		// enumerating makes the ArrayList iterator throw ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(_daySerializerList.iterator());
	}

	/**
	 * Method getDaySerializer.
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 * @return the value of the DaySerializer at the given index
	 */
	public DaySerializer getDaySerializer(
			int index)
					throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _daySerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (DaySerializer) _daySerializerList.get(index);
	}

	/**
	 * Method getDaySerializer.Returns the contents of the
	 * collection in an Array.
	 * 
	 * @return this collection as an Array
	 */
	public DaySerializer[] getDaySerializer(
			) {
		// A new array is built on each call, so writing into it does not change the list. The
		// DaySerializer objects themselves are shared. An empty list yields a zero-length array,
		// never null.
		DaySerializer[] mArray = new DaySerializer[_daySerializerList.size()];
		for (int index = 0; index < mArray.length; index++) {
			mArray[index] = (DaySerializer) _daySerializerList.get(index);
		}
		return mArray;
	}

	/**
	 * Method getDaySerializerCount.
	 * 
	 * @return the size of this collection
	 */
	public int getDaySerializerCount(
			) {
		return _daySerializerList.size();
	}

	/**
	 * Returns the value of field 'eventTime'. The field
	 * 'eventTime' has the following description: This attribute
	 * contains the date this task is meant to be acted upon
	 * 
	 * @return the value of field 'EventTime'.
	 */
	public java.util.Date getEventTime(
			){
		return this._eventTime;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid(
			) {
		try {
			// Only ValidationException is turned into false. Any other exception still propagates
			// to the caller.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method marshal.
	 * 
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 */
	public void marshal(
			java.io.Writer out)
					throws org.exolab.castor.xml.MarshalException,
					org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 * @throws java.io.IOException if an IOException occurs during
	 * marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 */
	public void marshal(
			org.xml.sax.ContentHandler handler)
					throws java.io.IOException, org.exolab.castor.xml.MarshalException,
					org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Method removeDaySerializer.
	 * 
	 * @param vDaySerializer
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeDaySerializer(
			DaySerializer vDaySerializer) {
		// Removes only the first element equal to the argument. Returns false and leaves the list
		// unchanged when there is no match.
		boolean removed = _daySerializerList.remove(vDaySerializer);
		return removed;
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vDaySerializer
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setDaySerializer(
			int index,
			DaySerializer vDaySerializer)
					throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index > _daySerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_daySerializerList.set(index, vDaySerializer);
	}

	public void setDaySerializer(
			DaySerializer[] daySerializerArray) {
		//-- copy array
		_daySerializerList.clear();

		// The list was already cleared above, so the array replaces the contents rather than
		// adding to them. A null array throws NullPointerException after the list is emptied.
		for (int i = 0; i < daySerializerArray.length; i++) {
			_daySerializerList.add(daySerializerArray[i]);
		}
	}

	/**
	 * Sets the value of field 'eventTime'. The field 'eventTime'
	 * has the following description: This attribute contains the
	 * date this task is meant to be acted upon
	 * 
	 * @param eventTime the value of field 'eventTime'.
	 */
	public void setEventTime(
			java.util.Date eventTime){
		// The Date reference is stored as given, not copied, so later changes to that Date object
		// show through getEventTime.
		this._eventTime = eventTime;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 * @return the unmarshaled object
	 */
	public static com.tellalin.pro.graceland.persistence.TaskDateSerializer unmarshal(
			java.io.Reader reader)
					throws org.exolab.castor.xml.MarshalException,
					org.exolab.castor.xml.ValidationException {
		// The class argument tells the Unmarshaller which root type to build from the XML.
		return (com.tellalin.pro.graceland.persistence.TaskDateSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.TaskDateSerializer.class, reader);
	}

	/**
	 * Method validate.
	 * 
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 */
	public void validate(
			)
					throws org.exolab.castor.xml.ValidationException {
		Validator validator = new Validator();
		// A new Validator is created for every call, so no state carries over between validations.
		validator.validate(this);
	}

}
