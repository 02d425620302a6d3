/*
 * Binds RoomEQAudioBlockSerializer to SerializerClassDescriptor by passing its class object to the
 * superclass constructor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link RoomEQAudioBlockSerializer}.
 */
public class RoomEQAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public RoomEQAudioBlockSerializerDescriptor() {
        super(RoomEQAudioBlockSerializer.class);
    }
}
