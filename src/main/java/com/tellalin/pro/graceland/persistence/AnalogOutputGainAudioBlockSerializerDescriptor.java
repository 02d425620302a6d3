/*
 * Describes AnalogOutputGainAudioBlockSerializer by handing its class to the
 * SerializerClassDescriptor constructor, with no field handlers added here.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AnalogOutputGainAudioBlockSerializer}.
 */
public class AnalogOutputGainAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public AnalogOutputGainAudioBlockSerializerDescriptor() {
        super(AnalogOutputGainAudioBlockSerializer.class);
    }
}
