/*
 * Hands LoudspeakerSystemSerializer.class to the SerializerClassDescriptor constructor and
 * inherits everything else without overrides.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link LoudspeakerSystemSerializer}.
 */
public class LoudspeakerSystemSerializerDescriptor extends SerializerClassDescriptor {

    public LoudspeakerSystemSerializerDescriptor() {
        super(LoudspeakerSystemSerializer.class);
    }
}
