/*
 * Supplies MusicOnHoldChainGroupSerializer.class to the SerializerClassDescriptor constructor and
 * otherwise relies entirely on inherited behavior.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link MusicOnHoldChainGroupSerializer}.
 */
public class MusicOnHoldChainGroupSerializerDescriptor extends SerializerClassDescriptor {

    public MusicOnHoldChainGroupSerializerDescriptor() {
        super(MusicOnHoldChainGroupSerializer.class);
    }
}
