/*
 * Registers LinearPredictedNoiseSerializer by passing its class to the superclass constructor;
 * adds no other state or behaviour.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link LinearPredictedNoiseSerializer}.
 */
public class LinearPredictedNoiseSerializerDescriptor extends SerializerClassDescriptor {

    public LinearPredictedNoiseSerializerDescriptor() {
        super(LinearPredictedNoiseSerializer.class);
    }
}
