/*
 * Ties LoudspeakerModelLotMappingSerializer to the shared descriptor base by handing its class
 * object to the SerializerClassDescriptor constructor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link LoudspeakerModelLotMappingSerializer}.
 */
public class LoudspeakerModelLotMappingSerializerDescriptor extends SerializerClassDescriptor {

    public LoudspeakerModelLotMappingSerializerDescriptor() {
        super(LoudspeakerModelLotMappingSerializer.class);
    }
}
