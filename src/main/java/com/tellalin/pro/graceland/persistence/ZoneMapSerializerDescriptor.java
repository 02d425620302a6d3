package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ZoneMapSerializer}.
 */
public class ZoneMapSerializerDescriptor extends SerializerClassDescriptor {

    public ZoneMapSerializerDescriptor() {
        super(ZoneMapSerializer.class);
    }
}
