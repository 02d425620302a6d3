/*
 * Passes RouterAudioBlockSerializer.class to the SerializerClassDescriptor constructor and
 * declares no other members.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link RouterAudioBlockSerializer}.
 */
public class RouterAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public RouterAudioBlockSerializerDescriptor() {
        super(RouterAudioBlockSerializer.class);
    }
}
