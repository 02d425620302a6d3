/*
 * Passes the ConfigurationSpaceSerializer class to the shared superclass constructor and declares
 * no state of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ConfigurationSpaceSerializer}.
 */
public class ConfigurationSpaceSerializerDescriptor extends SerializerClassDescriptor {

    public ConfigurationSpaceSerializerDescriptor() {
        super(ConfigurationSpaceSerializer.class);
    }
}
