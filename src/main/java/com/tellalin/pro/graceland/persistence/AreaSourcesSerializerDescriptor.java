/*
 * Passes AreaSourcesSerializer.class to SerializerClassDescriptor, so the superclass does all the
 * describing.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AreaSourcesSerializer}.
 */
public class AreaSourcesSerializerDescriptor extends SerializerClassDescriptor {

    public AreaSourcesSerializerDescriptor() {
        super(AreaSourcesSerializer.class);
    }
}
