/*
 * Gives Castor the mapping of ZoneLinkHandlerSerializer, built from its fields by the base class.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ZoneLinkHandlerSerializer}.
 */
public class ZoneLinkHandlerSerializerDescriptor extends SerializerClassDescriptor {

    public ZoneLinkHandlerSerializerDescriptor() {
        super(ZoneLinkHandlerSerializer.class);
    }
}
