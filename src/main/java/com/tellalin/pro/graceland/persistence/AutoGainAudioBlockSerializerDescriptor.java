/*
 * Describes AutoGainAudioBlockSerializer by passing its class to SerializerClassDescriptor, adding
 * no handlers of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AutoGainAudioBlockSerializer}.
 */
public class AutoGainAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public AutoGainAudioBlockSerializerDescriptor() {
        super(AutoGainAudioBlockSerializer.class);
    }
}
