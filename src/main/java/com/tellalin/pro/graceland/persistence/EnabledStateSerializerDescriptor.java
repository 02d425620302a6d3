/*
 * Hands the EnabledStateSerializer class to the superclass constructor; declares no fields or
 * methods.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link EnabledStateSerializer}.
 */
public class EnabledStateSerializerDescriptor extends SerializerClassDescriptor {

    public EnabledStateSerializerDescriptor() {
        super(EnabledStateSerializer.class);
    }
}
