/*
 * Passes ButtonMapSerializer.class to SerializerClassDescriptor, so the superclass does all the
 * describing.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ButtonMapSerializer}.
 */
public class ButtonMapSerializerDescriptor extends SerializerClassDescriptor {

    public ButtonMapSerializerDescriptor() {
        super(ButtonMapSerializer.class);
    }
}
