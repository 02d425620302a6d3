/*
 * Binds ScheduledEventSerializer to SerializerClassDescriptor by handing its class to the
 * superclass constructor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ScheduledEventSerializer}.
 */
public class ScheduledEventSerializerDescriptor extends SerializerClassDescriptor {

    public ScheduledEventSerializerDescriptor() {
        super(ScheduledEventSerializer.class);
    }
}
