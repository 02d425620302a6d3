/*
 * Castor mapping of SystemFeaturesSerializer; the base class turns each underscore field into an
 * attribute or element.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link SystemFeaturesSerializer}.
 */
public class SystemFeaturesSerializerDescriptor extends SerializerClassDescriptor {

    public SystemFeaturesSerializerDescriptor() {
        super(SystemFeaturesSerializer.class);
    }
}
