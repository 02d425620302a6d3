/*
 * Binds PagingRouterSerializer to SerializerClassDescriptor by passing its class to the superclass
 * constructor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link PagingRouterSerializer}.
 */
public class PagingRouterSerializerDescriptor extends SerializerClassDescriptor {

    public PagingRouterSerializerDescriptor() {
        super(PagingRouterSerializer.class);
    }
}
