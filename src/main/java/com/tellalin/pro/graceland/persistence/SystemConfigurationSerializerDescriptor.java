/*
 * Gives Castor the element mapping for SystemConfigurationSerializer, all of it produced by the
 * reflective base constructor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link SystemConfigurationSerializer}.
 */
public class SystemConfigurationSerializerDescriptor extends SerializerClassDescriptor {

    public SystemConfigurationSerializerDescriptor() {
        super(SystemConfigurationSerializer.class);
    }
}
