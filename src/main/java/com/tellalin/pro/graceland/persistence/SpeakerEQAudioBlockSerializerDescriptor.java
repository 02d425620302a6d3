/*
 * Provides Castor the XML layout of SpeakerEQAudioBlockSerializer, which the base class derives
 * reflectively from its declared fields.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link SpeakerEQAudioBlockSerializer}.
 */
public class SpeakerEQAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public SpeakerEQAudioBlockSerializerDescriptor() {
        super(SpeakerEQAudioBlockSerializer.class);
    }
}
