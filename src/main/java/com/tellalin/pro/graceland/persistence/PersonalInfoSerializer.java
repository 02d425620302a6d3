/*
 * Holds one contact record of eleven independent string fields: a key and a label, first and last
 * names, an email, and office, mobile and fax numbers, each paired with a separate area code.
 * Every field starts null, and each setter stores its argument exactly as given. Nothing here
 * validates formats, trims text or keeps a number and its area code in step.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * A contact person of the facility.
 */
public class PersonalInfoSerializer implements java.io.Serializable {

    /**
     * Stored as given, and this class does not check that keys are unique or non-empty.
     */
    private java.lang.String _key;

    private java.lang.String _label;

    private java.lang.String _firstName;

    private java.lang.String _lastName;

    private java.lang.String _email;

    private java.lang.String _officePhone;

    /**
     * Kept apart from the office number, and setting either one leaves the other unchanged, so
     * updating a complete number takes two setter calls.
     */
    private java.lang.String _officePhoneAreaCode;

    private java.lang.String _mobilePhone;

    /**
     * The mobile number and its area code are split the same way as the office phone, in two
     * fields set by separate calls.
     */
    private java.lang.String _mobilePhoneAreaCode;

    private java.lang.String _fax;

    /**
     * Linked to _fax only by name, and no method keeps the two consistent.
     */
    private java.lang.String _faxAreaCode;

    /**
     * Leaves all eleven fields null, so getters on a fresh record return null rather than empty
     * strings.
     */
    public PersonalInfoSerializer() {
        super();
    } //-- PersonalInfoSerializer()

    public java.lang.String getKey() {
        return this._key;
    } //-- java.lang.String getKey()

    public void setKey(java.lang.String key) {
        this._key = key;
    } //-- void setKey(java.lang.String)

    public java.lang.String getLabel() {
        return this._label;
    } //-- java.lang.String getLabel()

    public void setLabel(java.lang.String label) {
        this._label = label;
    } //-- void setLabel(java.lang.String)

    public java.lang.String getFirstName() {
        return this._firstName;
    } //-- java.lang.String getFirstName()

    public void setFirstName(java.lang.String firstName) {
        this._firstName = firstName;
    } //-- void setFirstName(java.lang.String)

    public java.lang.String getLastName() {
        return this._lastName;
    } //-- java.lang.String getLastName()

    public void setLastName(java.lang.String lastName) {
        this._lastName = lastName;
    } //-- void setLastName(java.lang.String)

    public java.lang.String getEmail() {
        return this._email;
    } //-- java.lang.String getEmail()

    /**
     * Accepts any string, including null, and checks no address format.
     */
    public void setEmail(java.lang.String email) {
        this._email = email;
    } //-- void setEmail(java.lang.String)

    public java.lang.String getOfficePhone() {
        return this._officePhone;
    } //-- java.lang.String getOfficePhone()

    public void setOfficePhone(java.lang.String officePhone) {
        this._officePhone = officePhone;
    } //-- void setOfficePhone(java.lang.String)

    public java.lang.String getOfficePhoneAreaCode() {
        return this._officePhoneAreaCode;
    } //-- java.lang.String getOfficePhoneAreaCode()

    public void setOfficePhoneAreaCode(java.lang.String officePhoneAreaCode) {
        this._officePhoneAreaCode = officePhoneAreaCode;
    } //-- void setOfficePhoneAreaCode(java.lang.String)

    public java.lang.String getMobilePhone() {
        return this._mobilePhone;
    } //-- java.lang.String getMobilePhone()

    public void setMobilePhone(java.lang.String mobilePhone) {
        this._mobilePhone = mobilePhone;
    } //-- void setMobilePhone(java.lang.String)

    public java.lang.String getMobilePhoneAreaCode() {
        return this._mobilePhoneAreaCode;
    } //-- java.lang.String getMobilePhoneAreaCode()

    public void setMobilePhoneAreaCode(java.lang.String mobilePhoneAreaCode) {
        this._mobilePhoneAreaCode = mobilePhoneAreaCode;
    } //-- void setMobilePhoneAreaCode(java.lang.String)

    public java.lang.String getFax() {
        return this._fax;
    } //-- java.lang.String getFax()

    public void setFax(java.lang.String fax) {
        this._fax = fax;
    } //-- void setFax(java.lang.String)

    public java.lang.String getFaxAreaCode() {
        return this._faxAreaCode;
    } //-- java.lang.String getFaxAreaCode()

    public void setFaxAreaCode(java.lang.String faxAreaCode) {
        this._faxAreaCode = faxAreaCode;
    } //-- void setFaxAreaCode(java.lang.String)
}
