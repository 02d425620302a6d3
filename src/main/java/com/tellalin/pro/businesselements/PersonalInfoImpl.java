package com.tellalin.pro.businesselements;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.IOException;

/**
 * The notion of a person. In other words, a first and last name with contact details.
 * 
 * @stereotype value-object
 * @semantics A person.
 */
public class PersonalInfoImpl implements PersonalInfo {

  /**
   * The label for this person (e.g. "Owner", "Spouse")
   */
  protected String label;

  //
  // Person info
  //

  /**
   * The persons first name.
   */
  protected String firstName;

  /**
   * The persons last name.
   */
  protected String lastName;

  /**
   * The office telephone number.
   */
  protected String officePhone;

  /**
   * The area code of the office telephone number
   */
  protected String officePhoneAreaCode;

  /**
   * The mobile telephone number
   */
  protected String mobilePhone;

  /**
   * The area code of the mobile telephone number
   */
  protected String mobilePhoneAreaCode;

  /**
   * The office fax number.
   */
  protected String fax;

  /**
   * The area code of the office fax number
   */
  protected String faxAreaCode;

  /**
   * The persons email address.
   */
  protected String email;


  /**
   * PersonalInfoImpl constructor.
   */

  public PersonalInfoImpl() {

    // All fields start as "" rather than null, because every setter calls equals on the current
    // value and the dump methods print the fields directly.
    String nullString = "";

    label = nullString;

    firstName = nullString;
    lastName = nullString;
    officePhone = nullString;
    officePhoneAreaCode = nullString;
    mobilePhone = nullString;
    mobilePhoneAreaCode = nullString;
    fax = nullString;
    faxAreaCode = nullString;
    email = nullString;
    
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
    // Every setter below follows this pattern. An equal value returns without an event, and the
    // event fires only after the field holds the new value. The value must not be null, since it
    // becomes the receiver of equals on the next call.
    if (label.equals(value)) return;
    oldValue = label;
    label = value;
    newValue = label;
    // Listeners receive LABEL_PROPERTY with the old and new strings, and can read the new value
    // through getLabel() while handling it.
    propertyChangeSupport.firePropertyChange(LABEL_PROPERTY, oldValue, newValue);
  }

  /**
   * setFirstName.
   * 
   * @param value  A first name
   */

  public void setFirstName(String value) {
    String oldValue;
    String newValue;
    if (firstName.equals(value)) return;
    oldValue = firstName;
    firstName = value;
    newValue = firstName;
    propertyChangeSupport.firePropertyChange(FIRST_NAME_PROPERTY, oldValue, newValue);
  }

  /**
   * setLastName.
   * 
   * @param value  A last name
   */

  public void setLastName(String value) {
    String oldValue;
    String newValue;
    if (lastName.equals(value)) return;
    oldValue = lastName;
    lastName = value;
    newValue = lastName;
    propertyChangeSupport.firePropertyChange(LAST_NAME_PROPERTY, oldValue, newValue);
  }

  /**
   * setOfficePhone.
   * 
   * @param value  An office phone
   */

  public void setOfficePhone(String value) {
    String oldValue;
    String newValue;
    if (officePhone.equals(value)) return;
    oldValue = officePhone;
    officePhone = value;
    newValue = officePhone;
    propertyChangeSupport.firePropertyChange(OFFICE_PHONE_PROPERTY, oldValue, newValue);
  }

  /**
   * setOfficePhoneAreaCode.
   * 
   * @param value  An office phone area code
   */

  public void setOfficePhoneAreaCode(String value) {
    String oldValue;
    String newValue;
    if (officePhoneAreaCode.equals(value)) return;
    oldValue = officePhoneAreaCode;
    officePhoneAreaCode = value;
    newValue = officePhoneAreaCode;
    // Area codes fire their own property, separate from OFFICE_PHONE_PROPERTY, so changing a whole
    // number arrives as two events.
    propertyChangeSupport.firePropertyChange(OFFICE_PHONE_AREA_CODE_PROPERTY, oldValue, newValue);
  }

  /**
   * setMobilePhone.
   * 
   * @param value  A mobile phone
   */

  public void setMobilePhone(String value) {
    String oldValue;
    String newValue;
    if (mobilePhone.equals(value)) return;
    oldValue = mobilePhone;
    mobilePhone = value;
    newValue = mobilePhone;
    propertyChangeSupport.firePropertyChange(MOBILE_PHONE_PROPERTY, oldValue, newValue);
  }

  /**
   * setMobilePhoneAreaCode.
   * 
   * @param value  A mobile phone area code
   */

  public void setMobilePhoneAreaCode(String value) {
    String oldValue;
    String newValue;
    if (mobilePhoneAreaCode.equals(value)) return;
    oldValue = mobilePhoneAreaCode;
    mobilePhoneAreaCode = value;
    newValue = mobilePhoneAreaCode;
    propertyChangeSupport.firePropertyChange(MOBILE_PHONE_AREA_CODE_PROPERTY, oldValue, newValue);
  }

  /**
   * setFax.
   * 
   * @param value  A fax
   */

  public void setFax(String value) {
    String oldValue;
    String newValue;
    if (fax.equals(value)) return;
    oldValue = fax;
    fax = value;
    newValue = fax;
    propertyChangeSupport.firePropertyChange(FAX_PROPERTY, oldValue, newValue);
  }

  /**
   * setFaxAreaCode.
   * 
   * @param value  A fax area code
   */

  public void setFaxAreaCode(String value) {
    String oldValue;
    String newValue;
    if (faxAreaCode.equals(value)) return;
    oldValue = faxAreaCode;
    faxAreaCode = value;
    newValue = faxAreaCode;
    propertyChangeSupport.firePropertyChange(FAX_AREA_CODE_PROPERTY, oldValue, newValue);
  }

  /**
   * setEmail.
   * 
   * @param value  An email
   */

  public void setEmail(String value) {
    String oldValue;
    String newValue;
    if (email.equals(value)) return;
    oldValue = email;
    email = value;
    newValue = email;
    propertyChangeSupport.firePropertyChange(EMAIL_PROPERTY, oldValue, newValue);
  }

  /**
   * Getters.
   */

  public String getLabel() { return label; }

  public String getFirstName() { return firstName; }
  public String getLastName() { return lastName; }

  public String getOfficePhone() { return officePhone; }
  public String getOfficePhoneAreaCode() { return officePhoneAreaCode; }
  public String getMobilePhone() { return mobilePhone; }
  public String getMobilePhoneAreaCode() { return mobilePhoneAreaCode; }
  public String getFax() { return fax; }
  public String getFaxAreaCode() { return faxAreaCode; }
  public String getEmail() { return email; }

  // clone
  public Object clone() {
    Object theClone = null;
    PersonalInfoImpl personalInfoImpl = null;
    try {
      // super.clone copies every field. The copy then gets its own propertyChangeSupport, with no
      // listeners and itself as the event source. The string
      // assignments below only repeat that copy.
      theClone = super.clone();
      personalInfoImpl = (PersonalInfoImpl) theClone;
      personalInfoImpl.propertyChangeSupport = new PropertyChangeSupport(personalInfoImpl);
      personalInfoImpl.label = label;
      personalInfoImpl.firstName = firstName;
      personalInfoImpl.lastName = lastName;
      personalInfoImpl.officePhone = officePhone;
      personalInfoImpl.officePhoneAreaCode = officePhoneAreaCode;
      personalInfoImpl.mobilePhone = mobilePhone;
      personalInfoImpl.mobilePhoneAreaCode = mobilePhoneAreaCode;
      personalInfoImpl.fax = fax;
      personalInfoImpl.faxAreaCode = faxAreaCode;
      personalInfoImpl.email = email;
    }
    catch(CloneNotSupportedException neverHappens) {
      // Cannot occur, because PersonalInfo extends Cloneable; if it did, null would be returned.
      neverHappens.printStackTrace(System.err);
    }
    return personalInfoImpl;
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
   * dump.
   */

  public void dump() {
    System.out.println("");
    System.out.println("       "+"Personal Information ...");
    System.out.println("          "+"Label:        "+label);
    System.out.println("          "+"Name:         "+firstName+" "+lastName);
    // Area codes print in parentheses before the number, giving "() " when the area code is empty.
    System.out.println("          "+"Office Phone: ("+officePhoneAreaCode+") "+officePhone);
    System.out.println("          "+"Mobile Phone: ("+mobilePhoneAreaCode+") "+mobilePhone);
    System.out.println("          "+"Fax:          ("+faxAreaCode+") "+fax);
    System.out.println("          "+"Email:        "+email);
  }

  /**
   * dump.
   */

  public void dump(BufferedWriter out) {
    try {
      // Same layout as dump(). IOException is reported on System.err and not rethrown, and out is
      // left unflushed for the caller.
      out.write("\n");
      out.write("       "+"Personal Information ...\n");
      out.write("          "+"Label:        "+label+"\n");
      out.write("          "+"Name:         "+firstName+" "+lastName+"\n");
      out.write("          "+"Office Phone: ("+officePhoneAreaCode+") "+officePhone+"\n");
      out.write("          "+"Mobile Phone: ("+mobilePhoneAreaCode+") "+mobilePhone+"\n");
      out.write("          "+"Fax:          ("+faxAreaCode+") "+fax+"\n");
      out.write("          "+"Email:        "+email+"\n");
    }
    catch(IOException e) {
      System.err.println("IO exception thrown: "+e);
    }
  }

  /**
   * One support object per instance, with this object as the source of every event; transient
   * keeps it out of serialized state.
   */
  protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  
}
