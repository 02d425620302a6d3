/*
 * Binds AmplifierChannelStateAudioBlockSerializer to the shared SerializerClassDescriptor
 * machinery by passing its class to the superclass constructor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AmplifierChannelStateAudioBlockSerializer}.
 */
public class AmplifierChannelStateAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public AmplifierChannelStateAudioBlockSerializerDescriptor() {
        super(AmplifierChannelStateAudioBlockSerializer.class);
    }
}
