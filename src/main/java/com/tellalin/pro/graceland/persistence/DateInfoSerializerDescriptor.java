/*
 * Passes DateInfoSerializer's class to the superclass constructor; declares no fields or methods
 * beyond that.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link DateInfoSerializer}.
 */
public class DateInfoSerializerDescriptor extends SerializerClassDescriptor {

    public DateInfoSerializerDescriptor() {
        super(DateInfoSerializer.class);
    }
}
