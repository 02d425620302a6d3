/*
 * Supplies PagingAudioBlockSerializer.class to SerializerClassDescriptor and otherwise inherits
 * the base behavior unchanged.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link PagingAudioBlockSerializer}.
 */
public class PagingAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public PagingAudioBlockSerializerDescriptor() {
        super(PagingAudioBlockSerializer.class);
    }
}
