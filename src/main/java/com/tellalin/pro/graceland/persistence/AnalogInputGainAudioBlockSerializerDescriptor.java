/*
 * Describes AnalogInputGainAudioBlockSerializer by handing its class to the
 * SerializerClassDescriptor constructor, with no field handlers added here.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AnalogInputGainAudioBlockSerializer}.
 */
public class AnalogInputGainAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public AnalogInputGainAudioBlockSerializerDescriptor() {
        super(AnalogInputGainAudioBlockSerializer.class);
    }
}
