package com.tellalin.pro.graceland.persistence;

/**
 * A dated entry of the facility.
 */
public class DateInfoSerializer implements java.io.Serializable {

    private java.lang.String _key;

    private java.lang.String _label;

    private java.util.Date _date;

    public DateInfoSerializer() {
        super();
    } //-- DateInfoSerializer()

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

    public java.util.Date getDate() {
        return this._date;
    } //-- java.util.Date getDate()

    public void setDate(java.util.Date date) {
        this._date = date;
    } //-- void setDate(java.util.Date)
}
