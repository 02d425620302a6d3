package com.tellalin.pro.businesselements;

import java.beans.PropertyChangeListener;
import java.io.BufferedWriter;

/**
 * The notion of a person. In other words, a first and last name with contact details.
 * 
 * @stereotype value-object
 * @semantics A person.
 */  

public interface PersonalInfo extends Cloneable {

  //---------------------
  // Bound properties
  //---------------------

  /**
   * LABEL_PROPERTY
   */

  public static final String LABEL_PROPERTY = "labelProperty";

  /**
   * FIRST_NAME_PROPERTY
   */

  public static final String FIRST_NAME_PROPERTY = "firstNameProperty";

  /**
   * LAST_NAME_PROPERTY
   */

  public static final String LAST_NAME_PROPERTY = "lastNameProperty";



  /**
   * OFFICE_PHONE_PROPERTY
   */
  public static final String OFFICE_PHONE_PROPERTY           = "officePhoneProperty";

  /**
   * OFFICE_PHONE_AREA_CODE_PROPERTY
   */
  public static final String OFFICE_PHONE_AREA_CODE_PROPERTY = "officePhoneAreaCodeProperty";

  /**
   * MOBILE_PHONE_PROPERTY
   */
  public static final String MOBILE_PHONE_PROPERTY           = "mobilePhoneProperty";

  /**
   * MOBILE_PHONE_AREA_CODE_PROPERTY
   */
  public static final String MOBILE_PHONE_AREA_CODE_PROPERTY = "mobilePhoneAreaCodeProperty";

  /**
   * FAX_PROPERTY
   */
  public static final String FAX_PROPERTY                    = "faxProperty";

  /**
   * FAX_AREA_CODE_PROPERTY
   */
  public static final String FAX_AREA_CODE_PROPERTY          = "faxAreaCodeProperty";

  /**
   * EMAIL_PROPERTY
   */
  public static final String EMAIL_PROPERTY                  = "emailProperty";

  /**
   * setLabel.
   * 
   * @param value  A label
   */

  public void setLabel(String value);

  /**
   * setFirstName.
   * 
   * @param value  A first name
   */

  public void setFirstName(String value);

  /**
   * setLastName.
   * 
   * @param value  A last name
   */

  public void setLastName(String value);

  /**
   * setOfficePhone.
   * 
   * @param value  An office phone
   */

  public void setOfficePhone(String value);

  /**
   * setOfficePhoneAreaCode.
   * 
   * @param value  An office phone area code
   */

  public void setOfficePhoneAreaCode(String value);

  /**
   * setMobilePhone.
   * 
   * @param value  A mobile phone
   */

  public void setMobilePhone(String value);

  /**
   * setMobilePhoneAreaCode.
   * 
   * @param value  A mobile phone area code
   */

  public void setMobilePhoneAreaCode(String value);

  /**
   * setFax.
   * 
   * @param value  A fax
   */

  public void setFax(String value);

  /**
   * setFaxAreaCode.
   * 
   * @param value  A fax area code
   */

  public void setFaxAreaCode(String value);

  /**
   * setEmail.
   * 
   * @param value  An email
   */

  public void setEmail(String value);

  /**
   * Getters
   */

  public String getLabel();
  /**
   * Each getter returns the value last given to the matching setter.
   */
  public String getFirstName();
  public String getLastName();

  /**
   * Phone and fax numbers are kept apart from their area codes. Callers join them, as the dump
   * methods do in the form "(area) number".
   */
  public String getOfficePhone();
  public String getOfficePhoneAreaCode();
  public String getMobilePhone();
  public String getMobilePhoneAreaCode();
  public String getFax();
  public String getFaxAreaCode();
  public String getEmail();

  /**
   * Clone
   */

  public Object clone();

  // Register an additional PropertyChangeListener for this bean
  public void addListener(PropertyChangeListener newListener);

  // Unregister a PropertyChangeListener from this bean
  public void removeListener(PropertyChangeListener listener);

  /**
   * dump
   */

  public void dump();
  /**
   * Writer variant of dump(); output goes to out rather than to System.out.
   */
  public void dump(BufferedWriter out);


}
