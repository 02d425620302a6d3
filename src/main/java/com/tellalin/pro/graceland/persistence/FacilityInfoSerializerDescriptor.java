/*
 * Passes FacilityInfoSerializer's class to the superclass constructor; holds no state of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link FacilityInfoSerializer}.
 */
public class FacilityInfoSerializerDescriptor extends SerializerClassDescriptor {

    public FacilityInfoSerializerDescriptor() {
        super(FacilityInfoSerializer.class);
    }
}
