/*
 * Hands GainOffsetSerializer's class to the superclass constructor; declares no fields or methods.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link GainOffsetSerializer}.
 */
public class GainOffsetSerializerDescriptor extends SerializerClassDescriptor {

    public GainOffsetSerializerDescriptor() {
        super(GainOffsetSerializer.class);
    }
}
