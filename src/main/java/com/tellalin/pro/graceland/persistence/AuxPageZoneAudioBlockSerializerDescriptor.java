/*
 * Describes AuxPageZoneAudioBlockSerializer by handing its class to the SerializerClassDescriptor
 * constructor, with no extra handlers.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AuxPageZoneAudioBlockSerializer}.
 */
public class AuxPageZoneAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public AuxPageZoneAudioBlockSerializerDescriptor() {
        super(AuxPageZoneAudioBlockSerializer.class);
    }
}
