/*
 * Describes AudioBlockChainSerializerItem, one entry of a chain's item list, through the
 * SerializerClassDescriptor constructor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AudioBlockChainSerializerItem}.
 */
public class AudioBlockChainSerializerItemDescriptor extends SerializerClassDescriptor {

    public AudioBlockChainSerializerItemDescriptor() {
        super(AudioBlockChainSerializerItem.class);
    }
}
