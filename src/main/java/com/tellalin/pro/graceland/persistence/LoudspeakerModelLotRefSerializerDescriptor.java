/*
 * Passes LoudspeakerModelLotRefSerializer.class to the SerializerClassDescriptor constructor and
 * adds nothing else, so all other behavior comes from the base.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link LoudspeakerModelLotRefSerializer}.
 */
public class LoudspeakerModelLotRefSerializerDescriptor extends SerializerClassDescriptor {

    public LoudspeakerModelLotRefSerializerDescriptor() {
        super(LoudspeakerModelLotRefSerializer.class);
    }
}
