/*
 * Binds NetworkConnectionSerializer to SerializerClassDescriptor by handing its class object to
 * the superclass constructor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link NetworkConnectionSerializer}.
 */
public class NetworkConnectionSerializerDescriptor extends SerializerClassDescriptor {

    public NetworkConnectionSerializerDescriptor() {
        super(NetworkConnectionSerializer.class);
    }
}
