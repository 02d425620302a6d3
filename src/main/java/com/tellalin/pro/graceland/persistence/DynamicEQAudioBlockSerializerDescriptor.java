/*
 * Hands the DynamicEQAudioBlockSerializer class to the superclass constructor and keeps no state
 * or behaviour of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link DynamicEQAudioBlockSerializer}.
 */
public class DynamicEQAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public DynamicEQAudioBlockSerializerDescriptor() {
        super(DynamicEQAudioBlockSerializer.class);
    }
}
