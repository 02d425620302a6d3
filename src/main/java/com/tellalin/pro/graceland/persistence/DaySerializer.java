/*
 * Wraps one DaySerializerDayType value in a bean with a single getter and setter. The field is
 * null after the no-argument constructor, and setDay stores whatever it receives, null included,
 * without any check or conversion.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * One day of the week.
 */
public class DaySerializer implements java.io.Serializable {

    private com.tellalin.pro.graceland.persistence.types.DaySerializerDayType _day;

    public DaySerializer() {
        super();
    } //-- DaySerializer()

    public com.tellalin.pro.graceland.persistence.types.DaySerializerDayType getDay() {
        return this._day;
    } //-- com.tellalin.pro.graceland.persistence.types.DaySerializerDayType getDay()

    public void setDay(com.tellalin.pro.graceland.persistence.types.DaySerializerDayType day) {
        this._day = day;
    } //-- void setDay(com.tellalin.pro.graceland.persistence.types.DaySerializerDayType)
}
