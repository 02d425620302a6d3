/*
 * Describes AudioOutputChainGroupSerializer by handing its class to the SerializerClassDescriptor
 * constructor, with no extra handlers.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AudioOutputChainGroupSerializer}.
 */
public class AudioOutputChainGroupSerializerDescriptor extends SerializerClassDescriptor {

    public AudioOutputChainGroupSerializerDescriptor() {
        super(AudioOutputChainGroupSerializer.class);
    }
}
