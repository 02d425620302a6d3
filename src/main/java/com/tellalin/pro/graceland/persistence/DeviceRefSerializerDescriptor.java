/*
 * Passes DeviceRefSerializer's class to the superclass constructor; declares no fields or other
 * members.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link DeviceRefSerializer}.
 */
public class DeviceRefSerializerDescriptor extends SerializerClassDescriptor {

    public DeviceRefSerializerDescriptor() {
        super(DeviceRefSerializer.class);
    }
}
