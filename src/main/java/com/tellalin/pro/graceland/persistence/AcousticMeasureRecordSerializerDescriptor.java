/*
 * Hands the AcousticMeasureRecordSerializer class to the SerializerClassDescriptor base
 * constructor and adds nothing else.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AcousticMeasureRecordSerializer}.
 */
public class AcousticMeasureRecordSerializerDescriptor extends SerializerClassDescriptor {

    public AcousticMeasureRecordSerializerDescriptor() {
        super(AcousticMeasureRecordSerializer.class);
    }
}
