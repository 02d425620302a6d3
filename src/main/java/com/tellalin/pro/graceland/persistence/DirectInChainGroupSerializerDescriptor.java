/*
 * Registers DirectInChainGroupSerializer by handing its class to the superclass constructor; adds
 * no state.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link DirectInChainGroupSerializer}.
 */
public class DirectInChainGroupSerializerDescriptor extends SerializerClassDescriptor {

    public DirectInChainGroupSerializerDescriptor() {
        super(DirectInChainGroupSerializer.class);
    }
}
