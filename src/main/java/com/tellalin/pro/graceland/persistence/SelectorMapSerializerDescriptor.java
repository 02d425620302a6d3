/*
 * Maps SelectorMapSerializer: its index and selector attributes are written only after their
 * setters ran.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link SelectorMapSerializer}.
 */
public class SelectorMapSerializerDescriptor extends SerializerClassDescriptor {

    public SelectorMapSerializerDescriptor() {
        super(SelectorMapSerializer.class);
    }
}
