package com.tellalin.pro.businesselements;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.IOException;

/**
 * An address.
 */
public class AddressInfoImpl implements AddressInfo {

  /**
   * The label for this address (e.g. "home", "office")
   */
  protected String label;

  /**
   * The name of the individual listed at this address.
   */
  protected String name;

  /**
   * The street address; several lines are separated by newlines (e.g. "123 E. Main")
   */
  protected String street;

  /**
   * The name of the city. (e.g. "Murphysboro")
   */
  protected String city;

  /**
   * The state. (e.g. "Illinois")
   */
  protected String state;

  /**
   * The country.
   */
  protected String country;

  /**
   * The zip code.
   */
  protected String zipCode;

  /**
   * The customer's address directions.
   */
  protected String directions;

  /**
   *  Constructor 
   */

  public AddressInfoImpl() {
    super();
    // Every field starts as "" rather than null, because each setter calls equals on the current
    // value.
    String nullString = "";
    label = nullString;
    name = nullString;
    street = nullString;
    city = nullString;
    state = nullString;
    country = nullString;
    zipCode = nullString;
    directions = nullString;
  }

  //---------------------
  // Bound properties
  //---------------------

  /**
   * setLabel.
   * 
   * @param value  A label
   */

  public void setLabel(String value) {
    String oldValue;
    String newValue;
    // Every setter below follows this pattern. An equal value returns without firing, so listeners
    // see only real changes. The value must not be null, since it becomes the receiver of equals
    // on the next call.
    if (label.equals(value)) return;
    oldValue = label;
    label = value;
    newValue = label;
    // Fired after the field is updated, so a listener calling getLabel() sees the new value.
    propertyChangeSupport.firePropertyChange(LABEL_PROPERTY, oldValue, newValue);
  }

  /**
   * setName.
   * 
   * @param value  A name
   */

  public void setName(String value) {
    String oldValue;
    String newValue;
    if (name.equals(value)) return;
    oldValue = name;
    name = value;
    newValue = name;
    propertyChangeSupport.firePropertyChange(NAME_PROPERTY, oldValue, newValue);
  }

  /**
   * setStreet.
   * 
   * @param value  A street
   */

  public void setStreet(String value) {
    String oldValue;
    String newValue;
    if (street.equals(value)) return;
    oldValue = street;
    street = value;
    newValue = street;
    propertyChangeSupport.firePropertyChange(STREET_PROPERTY, oldValue, newValue);
  }

  /**
   * setCity.
   * 
   * @param value  A city
   */

  public void setCity(String value) {
    String oldValue;
    String newValue;
    if (city.equals(value)) return;
    oldValue = city;
    city = value;
    newValue = city;
    propertyChangeSupport.firePropertyChange(CITY_PROPERTY, oldValue, newValue);
  }

  /**
   * setState.
   * 
   * @param value  A state
   */

  public void setState(String value) {
    String oldValue;
    String newValue;
    if (state.equals(value)) return;
    oldValue = state;
    state = value;
    newValue = state;
    propertyChangeSupport.firePropertyChange(STATE_PROPERTY, oldValue, newValue);
  }

  /**
   * setCountry.
   * 
   * @param value  A country
   */

  public void setCountry(String value) {
    String oldValue;
    String newValue;
    if (country.equals(value)) return;
    oldValue = country;
    country = value;
    newValue = country;
    propertyChangeSupport.firePropertyChange(COUNTRY_PROPERTY, oldValue, newValue);
  }

  /**
   * setZipCode.
   * 
   * @param value  A zip code
   */

  public void setZipCode(String value) {
    String oldValue;
    String newValue;
    if (zipCode.equals(value)) return;
    oldValue = zipCode;
    zipCode = value;
    newValue = zipCode;
    propertyChangeSupport.firePropertyChange(ZIP_CODE_PROPERTY, oldValue, newValue);
  }
  
  /**
   * setDirections.
   * 
   * @param value  The directions to the address
   */

  public void setDirections(String value) {
    String oldValue;
    String newValue;
    if (directions.equals(value)) return;
    oldValue = directions;
    directions = value;
    newValue = directions;
    propertyChangeSupport.firePropertyChange(DIRECTIONS_PROPERTY, oldValue, newValue);
  }

  /**
   * Getter for label
   * 
   * @return A label
   */

  public String getLabel() {
    return label;
  }

  /**
   * Getter for name
   * 
   * @return A name
   */

  public String getName() {
    return name;
  }

  /**
   * Getter for street
   * 
   * @return A street
   */

  public String getStreet() {
    return street;
  }

  /**
   * Getter for city
   * 
   * @return A city
   */

  public String getCity() {
    return city;
  }

  /**
   * Getter for state
   * 
   * @return A state
   */

  public String getState() {
    return state;
  }

  /**
   * Getter for country
   * 
   * @return A country
   */

  public String getCountry() {
    return country;
  }

  /**
   * Getter for zipCode
   * 
   * @return A zipCode
   */

  public String getZipCode() {
    return zipCode;
  }

  /**
   * Getter for getDirections.
   * 
   * @return The directions.
   */
  
  public String getDirections() {
    return directions;
  }

  /**
   * As an array of strings: the street lines followed by a "city, state  zip" line.
   * 
   * @return array of strings
   */

  public String[] toStringArray() {
    // The null test covers a street that was set to null. split drops trailing empty lines, but ""
    // still yields one empty line. Example: street "A\nB", city "C", state "S", zip "Z" gives
    // {"A", "B", "C, S  Z"}.
    String[] streetLines = (street==null) ? (new String[0]) : street.split("\n");
    // One extra slot holds the city line, so the array is never empty.
    String[] lines = new String[streetLines.length+1];

    // i is declared outside the loop because its final value, streetLines.length, indexes the city
    // line.
    int i;
    // copy street lines first
    for (i=0; i<streetLines.length; i++) {
      lines[i] = new String(streetLines[i]);
    }
    // last line
    lines[i] = new StringBuffer().append(city).append(", ").append(state).append("  ").append(zipCode).toString();
    return lines;
  }
  
  /**
   * Returns a clone of this object
   * 
   * @return clone of me
   */
  
  public Object clone() {
    Object theClone = null;
    AddressInfoImpl addressInfoImpl = null;
    try {
      // super.clone already copies every field, including propertyChangeSupport. The copy is
      // given its own change support below, with no listeners and itself as event source. The
      // string assignments below repeat that copy.
      theClone = super.clone();
      addressInfoImpl = (AddressInfoImpl) theClone;
      addressInfoImpl.propertyChangeSupport = new PropertyChangeSupport(addressInfoImpl);
      addressInfoImpl.label = label;
      addressInfoImpl.name = name;
      addressInfoImpl.street = street;
      addressInfoImpl.city = city;
      addressInfoImpl.state = state;
      addressInfoImpl.country = country;
      addressInfoImpl.zipCode = zipCode;
      addressInfoImpl.directions = directions;
    }
    catch(CloneNotSupportedException neverHappens) {
      // Cannot occur, since AddressInfo extends Cloneable; if it did, null would be returned.
      neverHappens.printStackTrace(System.err);
    }
    return addressInfoImpl;
  }

  
  /**
   * Register an additional PropertyChangeListener for this bean
   * 
   * @param newListener The listener to add
   */

  public void addListener(PropertyChangeListener newListener) {
    propertyChangeSupport.addPropertyChangeListener(newListener);
  }

  /**
   * Unregister a PropertyChangeListener from this bean
   * 
   * @param listener The listener to remove
   */

  public void removeListener(PropertyChangeListener listener) {
    propertyChangeSupport.removePropertyChangeListener(listener);
  }
  
  /**
   * Dumps bean to System.out stream.
   */

  public void dump() {
    System.out.println("");
    System.out.println("          Label:     "+label);
    System.out.println("          Street     "+street);
    System.out.println("          City       "+city);
    System.out.println("          State      "+state);
    System.out.println("          Country    "+country);
    System.out.println("          Zip Code   "+zipCode);
    System.out.println("          Directions "+directions);
  }

  /**
   * Dumps bean to a writer.
   * 
   * @param out a writer
   */

  public void dump(BufferedWriter out) {
    try {
      // IOException is reported on System.err and not rethrown. The writer is neither flushed nor
      // closed here; that stays with the caller.
      out.write("\n");
      out.write("          Label      "+label+"\n");
      out.write("          Street     "+street+"\n");
      out.write("          City       "+city+"\n");
      out.write("          State      "+state+"\n");
      out.write("          Country    "+country+"\n");
      out.write("          Zip Code   "+zipCode+"\n");
      out.write("          Directions "+directions+"\n");
    }
    catch(IOException e) {
      System.err.println("IO exception thrown: "+e);
    }
  }

  /**
   * Created with this object as the event source; transient keeps it out of serialized state.
   */
  protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

}
