/*
 * Registers LimiterAudioBlockSerializer by passing its class to the superclass constructor; adds
 * no state.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link LimiterAudioBlockSerializer}.
 */
public class LimiterAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public LimiterAudioBlockSerializerDescriptor() {
        super(LimiterAudioBlockSerializer.class);
    }
}
