/*
 * Describes AudioBlockChainSerializer by passing its class to SerializerClassDescriptor, adding no
 * handlers of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AudioBlockChainSerializer}.
 */
public class AudioBlockChainSerializerDescriptor extends SerializerClassDescriptor {

    public AudioBlockChainSerializerDescriptor() {
        super(AudioBlockChainSerializer.class);
    }
}
