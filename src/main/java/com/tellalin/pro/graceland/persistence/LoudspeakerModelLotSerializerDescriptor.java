/*
 * Supplies LoudspeakerModelLotSerializer.class to the base descriptor constructor and inherits
 * everything else from SerializerClassDescriptor unchanged.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link LoudspeakerModelLotSerializer}.
 */
public class LoudspeakerModelLotSerializerDescriptor extends SerializerClassDescriptor {

    public LoudspeakerModelLotSerializerDescriptor() {
        super(LoudspeakerModelLotSerializer.class);
    }
}
