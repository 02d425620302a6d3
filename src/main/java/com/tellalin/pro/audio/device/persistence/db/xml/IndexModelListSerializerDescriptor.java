package com.tellalin.pro.audio.device.persistence.db.xml;

/**
 * Castor descriptor of the model list of Index.xml, in the index namespace.
 */
public class IndexModelListSerializerDescriptor extends BasicSerializerDescriptor {

    public IndexModelListSerializerDescriptor() {
        super(IndexModelListSerializer.class, "IndexModelListSerializer", "http://pro.tellalin.com/index");
        addField("IndexModelSerializer", IndexModelSerializer.class, true);
    }
}
