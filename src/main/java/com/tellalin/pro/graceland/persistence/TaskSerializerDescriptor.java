package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link TaskSerializer}.
 */
public class TaskSerializerDescriptor extends SerializerClassDescriptor {

    public TaskSerializerDescriptor() {
        super(TaskSerializer.class);
    }
}
