package com.tellalin.pro.util;

import com.tellalin.pro.locale.ResourceManager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Superclass for Enumerated Types. This class should be extended by a
 * class that wishes to implement the equivalent of an Enumerated Type.
 * The subclass should intialize all the objects once. Each instance of
 * the object will contain its name, which is set when calling the
 * add(EnumeratedType element, String name) method.
 * 
 * The use of the value is optional and can be used to distinguish which
 * Enumerated Type object is selected.  By default each element gets
 * its ordinal number as an Integer value.
 * 
 * Example usage:
 * 
 *  class MyList extends EnumeratedType {
 *  	public static MyList ONE = new MyList("oneName");
 *  	public static MyList TWO = new MyList("twoName");
 *  	public static MyList THREE = new MyList("threeName");
 *  	private MyList(String name) { super(name); };
 * }
 */ 
abstract public class EnumeratedType {

	/** 
	 * Internal repository for all classes that implement this class.
	 */
	private static Hashtable enumerations = new Hashtable();
	
	/** 
	 * Name of this instance of the Class. This is set when calling 
	 * the add(EnumeratedType element, String name) method.
	 */
	private String name;
	
	/** 
	 * Value of this instance of the Class. This is set when calling 
	 * the setValue or setIntValue methods.
	 */
	private Object value;
	
	/**
	 * Constructor - adds the instance to the registry with name.
	 * @param name The name
	 */
	protected EnumeratedType(String name) {
		// The instance is registered when it is constructed. A class whose instances were never
		// built is unknown to the lookups below, which then throw IllegalArgumentException.
		add( this, name);
	}
	
	/**
	 * Adds the instance to the registry.
	 */
	private static void add(EnumeratedType element, String name) {
		Vector elements = (Vector) enumerations.get(element.getClass());
		if (elements == null) {
			elements = new Vector();
			enumerations.put(element.getClass(), elements);
		}
		
		// With a null name the class is still registered, but the element is not. Its value and
		// name stay null, so getIntValue on it throws NullPointerException.
		if (name != null) {			
			// The default value is the element's ordinal: the first instance of a class gets 0,
			// the next 1.
			setIntValue(element, elements.size());
			elements.add(element);
			element.setName(name);
		}
	}
	
	/**
	 * Set the generic value, which is casted to an object
	 * @param value Value to set to
	 */
	public static void setValue(EnumeratedType element, Object value) {
		element.value = value;
	}
	
	/**
	 * Set the integer value, which is casted to an object
	 * @param value Value to set to
	 */
	public static void setIntValue(EnumeratedType element, int value) {
		setValue( element, new Integer(value) );
	}
	
	/**
	 * Get the generic value of the object, which was stored as
	 * a generic object. The generic value must first be casted to the
	 * value's real classtype, ie Integer.
	 * @return The stored value
	 */
	public static Object getValue(EnumeratedType element) {
		  return element.value;
	 }
	
	/**
	 * Get the integer value of the object, which was stored as
	 * a generic object.
	 * @return The stored value as an int
	 */
	public static int getIntValue(EnumeratedType element) {
		// Throws ClassCastException if setValue stored something other than an Integer.
		return ((Integer) getValue(element)).intValue();
	 }
	

	/**
	 * Get the Enumerated Type object of the value.
	 * Returns null if no match is found, otherwise returns the
	 * Enumerated Type element.
	 * @param theClass Class of the object
	 * @param value Value to check against 
	 * @return Enumerated Type object
	 */
	public static EnumeratedType getElementByValue(Class theClass, Object value) {
		Vector elements = (Vector) enumerations.get(theClass);
		if (elements == null)
			throw new IllegalArgumentException(theClass + " is not an EnumeratedType");
		// The first element with an equal value wins, so duplicates set through setValue resolve
		// to the one constructed earliest. A null value throws NullPointerException.
		for (int i=0;i<elements.size();i++){
			EnumeratedType enumarate = (EnumeratedType) elements.elementAt(i);
			if(value.equals(enumarate.value))
				return enumarate;
		}
		return null; // not found...
	}
	
	/**
	 * Get the Enumerated Type object by integer value.
	 * Returns null if no match is found, otherwise returns the
	 * Enumerated Type element.
	 * @param theClass Class of the object
	 * @param value Value to check against 
	 * @return Enumerated Type object
	 */
	public static EnumeratedType getElementByIntValue(Class theClass, int value) {
		return getElementByValue(theClass, new Integer(value));
	}
	
	/** 
	 * Get the Enumerated Type object by name  given both the class of the object 
	 * and the name, this will search through the collection for that 
	 * specific object. Name cannot be null.
	 * Returns null if no matching name was found, otherwise returns the
	 * Enumerated Type object
	 * @param theClass Class of the object
	 * @param name Name to check against 
	 */
	public static EnumeratedType getElementByName(Class theClass, String name) {
		if( name == null )
			throw new IllegalArgumentException("name must be non-null");
			
		Vector elements = (Vector) enumerations.get(theClass);
		if (elements == null)
			throw new IllegalArgumentException(theClass + " is not an EnumeratedType");
		for (int i=0;i<elements.size();i++){
			EnumeratedType enumarate = (EnumeratedType) elements.elementAt(i);
			if(name.equals(enumarate.name)) {
				return enumarate;
			}
		}
		return null; // not found...
	}
	
	/**
	 * Returns an array of the elements registered for the class. 
	 * @param theClass Class of the object
	 * @return Array of the EnumeratedType object 
	 */
	public static Object[] toArray(Class theClass) {
		Vector elements = (Vector) enumerations.get(theClass);
		if (elements == null) 
			throw new IllegalArgumentException(theClass + " is not an EnumeratedType");
		// Returns a new array in registration order.
		return elements.toArray();
	}
	
	/**
	 * Set the class's name.
	 */
	private void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Get the class's name.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Return the name, using the Resource Manager to look up the string 
	 * for this object.
	 */
	public String toString() {
		// Get the instance of the Resource Manager
		ResourceManager theResourceManager = ResourceManager.theInstance();
				
		String name = theResourceManager.getStringNoCatch(getName());
		
		// Falls back to the raw name when the resource lookup gives null or an empty string.
		if( (name == null) || (name.equals(""))) {
			//String not found, return
			return getName();
		}
		
		return name;
	}
}
