/*
 * Passes LineOutChainGroupSerializer's class to the superclass constructor; declares no fields or
 * other members.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link LineOutChainGroupSerializer}.
 */
public class LineOutChainGroupSerializerDescriptor extends SerializerClassDescriptor {

    public LineOutChainGroupSerializerDescriptor() {
        super(LineOutChainGroupSerializer.class);
    }
}
