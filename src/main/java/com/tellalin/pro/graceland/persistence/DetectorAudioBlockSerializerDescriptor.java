/*
 * Hands the DetectorAudioBlockSerializer class to the superclass constructor and keeps no state of
 * its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link DetectorAudioBlockSerializer}.
 */
public class DetectorAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public DetectorAudioBlockSerializerDescriptor() {
        super(DetectorAudioBlockSerializer.class);
    }
}
