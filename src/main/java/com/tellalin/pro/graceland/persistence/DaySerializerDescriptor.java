package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link DaySerializer}.
 */
public class DaySerializerDescriptor extends SerializerClassDescriptor {

    public DaySerializerDescriptor() {
        super(DaySerializer.class);
    }
}
