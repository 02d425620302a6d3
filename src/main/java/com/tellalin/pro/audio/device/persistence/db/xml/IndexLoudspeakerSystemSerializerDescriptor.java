package com.tellalin.pro.audio.device.persistence.db.xml;

/**
 * Castor descriptor of one loudspeaker system entry of Index.xml, in the index namespace.
 */
public class IndexLoudspeakerSystemSerializerDescriptor extends BasicSerializerDescriptor {

    public IndexLoudspeakerSystemSerializerDescriptor() {
        super(IndexLoudspeakerSystemSerializer.class, "IndexLoudspeakerSystemSerializer", "http://pro.tellalin.com/index");
        setRequired(addField("LoudspeakerSystemID", String.class, false));
    }
}
