/*
 * Describes CompressorAudioBlockSerializer by handing its class to the SerializerClassDescriptor
 * constructor, with no extra handlers.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link CompressorAudioBlockSerializer}.
 */
public class CompressorAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public CompressorAudioBlockSerializerDescriptor() {
        super(CompressorAudioBlockSerializer.class);
    }
}
