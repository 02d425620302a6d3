/*
 * Registers three fields: VendorName and ModelID as strings passed to setRequired, and
 * CategorySerializer as a category that is not.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import com.tellalin.pro.audio.device.persistence.db.xml.types.CategoryTypeSerializer;

/**
 * Castor descriptor of one model entry of Index.xml, in the index namespace.
 */
public class IndexModelSerializerDescriptor extends BasicSerializerDescriptor {

    public IndexModelSerializerDescriptor() {
        super(IndexModelSerializer.class, "IndexModelSerializer", "http://pro.tellalin.com/index");
        setRequired(addField("VendorName", String.class, false));
        // ModelID is marked required here, whereas IndexProductSerializerDescriptor does not mark
        // it required.
        setRequired(addField("ModelID", String.class, false));
        addField("CategorySerializer", CategoryTypeSerializer.class, false);
    }
}
