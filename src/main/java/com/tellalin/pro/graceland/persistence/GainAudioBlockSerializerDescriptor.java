/*
 * Passes the GainAudioBlockSerializer class to the superclass constructor and keeps no state of
 * its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link GainAudioBlockSerializer}.
 */
public class GainAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public GainAudioBlockSerializerDescriptor() {
        super(GainAudioBlockSerializer.class);
    }
}
