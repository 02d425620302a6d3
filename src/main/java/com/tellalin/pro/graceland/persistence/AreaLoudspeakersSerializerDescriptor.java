/*
 * Describes AreaLoudspeakersSerializer by passing its class to SerializerClassDescriptor, adding
 * no handlers of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AreaLoudspeakersSerializer}.
 */
public class AreaLoudspeakersSerializerDescriptor extends SerializerClassDescriptor {

    public AreaLoudspeakersSerializerDescriptor() {
        super(AreaLoudspeakersSerializer.class);
    }
}
