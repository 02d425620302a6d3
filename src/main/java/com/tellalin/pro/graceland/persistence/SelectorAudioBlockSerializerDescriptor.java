/*
 * Supplies SelectorAudioBlockSerializer.class to the SerializerClassDescriptor constructor and
 * relies on inherited behavior for everything else.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link SelectorAudioBlockSerializer}.
 */
public class SelectorAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public SelectorAudioBlockSerializerDescriptor() {
        super(SelectorAudioBlockSerializer.class);
    }
}
