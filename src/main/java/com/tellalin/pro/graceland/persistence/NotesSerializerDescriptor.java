package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link NotesSerializer}.
 */
public class NotesSerializerDescriptor extends SerializerClassDescriptor {

    public NotesSerializerDescriptor() {
        super(NotesSerializer.class);
    }
}
