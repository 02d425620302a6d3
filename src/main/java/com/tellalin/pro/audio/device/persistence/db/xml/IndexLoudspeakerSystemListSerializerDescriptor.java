package com.tellalin.pro.audio.device.persistence.db.xml;

/**
 * Castor descriptor of the loudspeaker system list of Index.xml, in the index namespace.
 */
public class IndexLoudspeakerSystemListSerializerDescriptor extends BasicSerializerDescriptor {

    public IndexLoudspeakerSystemListSerializerDescriptor() {
        super(IndexLoudspeakerSystemListSerializer.class, "IndexLoudspeakerSystemListSerializer", "http://pro.tellalin.com/index");
        addField("IndexLoudspeakerSystemSerializer", IndexLoudspeakerSystemSerializer.class, true);
    }
}
