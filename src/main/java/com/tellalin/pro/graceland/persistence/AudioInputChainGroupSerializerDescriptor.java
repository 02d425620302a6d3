/*
 * Describes AudioInputChainGroupSerializer by handing its class to the SerializerClassDescriptor
 * constructor, with no extra handlers.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AudioInputChainGroupSerializer}.
 */
public class AudioInputChainGroupSerializerDescriptor extends SerializerClassDescriptor {

    public AudioInputChainGroupSerializerDescriptor() {
        super(AudioInputChainGroupSerializer.class);
    }
}
