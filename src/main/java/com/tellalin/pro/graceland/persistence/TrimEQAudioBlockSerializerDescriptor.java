/*
 * Maps TrimEQAudioBlockSerializer: the gains are attributes written only once set, and list
 * entries become BiQuadBSerializer elements.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link TrimEQAudioBlockSerializer}.
 */
public class TrimEQAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public TrimEQAudioBlockSerializerDescriptor() {
        super(TrimEQAudioBlockSerializer.class);
    }
}
