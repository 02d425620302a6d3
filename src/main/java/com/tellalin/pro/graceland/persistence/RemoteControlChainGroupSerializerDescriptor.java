/*
 * Supplies RemoteControlChainGroupSerializer.class to the SerializerClassDescriptor constructor
 * and adds nothing else.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link RemoteControlChainGroupSerializer}.
 */
public class RemoteControlChainGroupSerializerDescriptor extends SerializerClassDescriptor {

    public RemoteControlChainGroupSerializerDescriptor() {
        super(RemoteControlChainGroupSerializer.class);
    }
}
