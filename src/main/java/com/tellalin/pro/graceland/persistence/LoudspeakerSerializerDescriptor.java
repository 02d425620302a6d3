/*
 * Binds LoudspeakerSerializer to SerializerClassDescriptor through the superclass constructor and
 * declares no members beyond that constructor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link LoudspeakerSerializer}.
 */
public class LoudspeakerSerializerDescriptor extends SerializerClassDescriptor {

    public LoudspeakerSerializerDescriptor() {
        super(LoudspeakerSerializer.class);
    }
}
