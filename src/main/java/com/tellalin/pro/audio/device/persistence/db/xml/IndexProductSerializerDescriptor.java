/*
 * Registers the fields of one index product entry, of which only VendorName and SkuNumber are
 * passed to setRequired.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import com.tellalin.pro.audio.device.persistence.db.xml.types.CategoryTypeSerializer;

/**
 * Castor descriptor of one product entry of Index.xml, in the index namespace.
 */
public class IndexProductSerializerDescriptor extends BasicSerializerDescriptor {

    public IndexProductSerializerDescriptor() {
        super(IndexProductSerializer.class, "IndexProductSerializer", "http://pro.tellalin.com/index");
        setRequired(addField("VendorName", String.class, false));
        setRequired(addField("SkuNumber", String.class, false));
        // ModelID, the model name list and the category are not wrapped in setRequired, unlike
        // ModelID in IndexModelSerializerDescriptor.
        addField("ModelID", String.class, false);
        addField("ModelNameListSerializer", ModelNameListSerializer.class, false);
        addField("CategorySerializer", CategoryTypeSerializer.class, false);
    }
}
