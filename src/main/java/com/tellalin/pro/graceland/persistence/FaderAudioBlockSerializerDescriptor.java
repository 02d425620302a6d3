/*
 * Registers FaderAudioBlockSerializer by handing its class to the superclass constructor; adds no
 * other members.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link FaderAudioBlockSerializer}.
 */
public class FaderAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public FaderAudioBlockSerializerDescriptor() {
        super(FaderAudioBlockSerializer.class);
    }
}
