/*
 * Maps TaskDateSerializer for Castor by handing its class to the reflective base descriptor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link TaskDateSerializer}.
 */
public class TaskDateSerializerDescriptor extends SerializerClassDescriptor {

    public TaskDateSerializerDescriptor() {
        super(TaskDateSerializer.class);
    }
}
