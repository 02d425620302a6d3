/*
 * Passes AreaControlSerializer.class to SerializerClassDescriptor, so the superclass does all the
 * describing.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AreaControlSerializer}.
 */
public class AreaControlSerializerDescriptor extends SerializerClassDescriptor {

    public AreaControlSerializerDescriptor() {
        super(AreaControlSerializer.class);
    }
}
