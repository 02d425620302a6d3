/*
 * Passes MixerAudioBlockSerializer.class up to SerializerClassDescriptor and adds no fields or
 * overrides of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link MixerAudioBlockSerializer}.
 */
public class MixerAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public MixerAudioBlockSerializerDescriptor() {
        super(MixerAudioBlockSerializer.class);
    }
}
