package com.tellalin.pro.businesselements;

import java.beans.PropertyChangeListener;
import java.io.BufferedWriter;

/**
 * An address.
 */

public interface AddressInfo extends Cloneable {

  /**
   * LABEL_PROPERTY
   */

  public static final String LABEL_PROPERTY           = "labelProperty";

  /**
   * NAME_PROPERTY
   */

  public static final String NAME_PROPERTY           = "nameProperty";

  /**
   * STREET_PROPERTY
   */

  public static final String STREET_PROPERTY           = "streetProperty";

  /**
   * CITY_PROPERTY
   */

  public static final String CITY_PROPERTY           = "cityProperty";


  /**
   * STATE_PROPERTY
   */

  public static final String STATE_PROPERTY           = "stateProperty";

  /**
   * COUNTRY_PROPERTY
   */

  public static final String COUNTRY_PROPERTY           = "countryProperty";

  /**
   * ZIP_CODE_PROPERTY
   */

  public static final String ZIP_CODE_PROPERTY           = "zipCodeProperty";

  /**
   * DIRECTIONS_PROPERTY
   */
  
  public static final String DIRECTIONS_PROPERTY           = "directionsProperty";


  /**
   * setLabel.
   * 
   * @param value  A label
   */

  public void setLabel(String value);

  /**
   * setName.
   * 
   * @param value  A name
   */

  public void setName(String value);

  /**
   * setStreet.
   * 
   * @param value  A street
   */

  public void setStreet(String value);

  /**
   * setCity.
   * 
   * @param value  A city
   */

  public void setCity(String value);

  /**
   * setState.
   * 
   * @param value  A state
   */

  public void setState(String value);

  /**
   * setCountry.
   * 
   * @param value  A country
   */

  public void setCountry(String value);

  /**
   * setZipCode.
   * 
   * @param value  A zip code
   */

  public void setZipCode(String value);

  /**
   * setDirections.
   * 
   * @param value  The directions to the address
   */
  
  public void setDirections(String value);

  /**
   * Getter for label
   * 
   * @return A label
   */

  public String getLabel();

  /**
   * Getter for name
   * 
   * @return A name
   */

  public String getName();

  /**
   * Getter for street
   * 
   * @return A street
   */

  public String getStreet();

  /**
   * Getter for city
   * 
   * @return A city
   */

  public String getCity();

  /**
   * Getter for state
   * 
   * @return A state
   */

  public String getState();

  /**
   * Getter for country
   * 
   * @return A country
   */

  public String getCountry();

  /**
   * Getter for zipCode
   * 
   * @return A zipCode
   */

  public String getZipCode();

  /**
   * Getter for getDirections.
   * 
   * @return The directions.
   */
  
  public String getDirections();

  
  /**
   * As an array of strings.
   * 
   * @return array of strings
   */

  public String[] toStringArray();

  
  /**
   * clone
   * 
   * @return a copy of this address
   */

  public Object clone();

  /**
   * Register an additional PropertyChangeListener for this bean
   * 
   * @param newListener The listener to add
   */

  public void addListener(PropertyChangeListener newListener);

  /**
   * Unregister a PropertyChangeListener from this bean
   * 
   * @param listener The listener to remove
   */

  public void removeListener(PropertyChangeListener listener);

  /**
   * Dumps bean to System.out stream.
   * All beans must support this dump method.
   */

  public void dump();

  /**
   * Dumps bean to a stream.
   * All beans must support this dump method.
   * 
   * @param out a writer
   */

  public void dump(BufferedWriter out);

}
