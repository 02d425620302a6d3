/*
 * Supplies Castor with the XML mapping of SenseMicrophoneChainGroupSerializer, which the base
 * class builds reflectively from its fields.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link SenseMicrophoneChainGroupSerializer}.
 */
public class SenseMicrophoneChainGroupSerializerDescriptor extends SerializerClassDescriptor {

    public SenseMicrophoneChainGroupSerializerDescriptor() {
        super(SenseMicrophoneChainGroupSerializer.class);
    }
}
