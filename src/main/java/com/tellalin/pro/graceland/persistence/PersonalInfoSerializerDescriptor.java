/*
 * Binds PersonalInfoSerializer to SerializerClassDescriptor by passing its class to the superclass
 * constructor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link PersonalInfoSerializer}.
 */
public class PersonalInfoSerializerDescriptor extends SerializerClassDescriptor {

    public PersonalInfoSerializerDescriptor() {
        super(PersonalInfoSerializer.class);
    }
}
