/*
 * Registers the top-level fields of the index document with BasicSerializerDescriptor, from the
 * database version and pricing settings through to the three entry lists.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

/**
 * Castor descriptor of Index.xml, in the index namespace. DefaultLanguage and the product, model
 * and loudspeaker system lists must be present.
 */
public class IndexSerializerDescriptor extends BasicSerializerDescriptor {

    public IndexSerializerDescriptor() {
        super(IndexSerializer.class, "IndexSerializer", "http://pro.tellalin.com/index");
        // Ten of the fourteen fields, all those added before DefaultLanguage, are not wrapped in
        // setRequired; the int and float fields are registered by their primitive classes.
        addField("DatabaseVersionNumber", int.class, false);
        addField("DatabaseTimestamp", java.util.Date.class, false);
        addField("Currency", String.class, false);
        addField("LeaseTerms", int.class, false);
        addField("DefaultLaborRate", int.class, false);
        addField("LaborRateA", float.class, false);
        addField("LaborRateB", float.class, false);
        addField("LaborRateC", float.class, false);
        addField("MiscellaneousHardwareCharge", float.class, false);
        addField("SupportedLanguagesListSerializer", SupportedLanguagesListSerializer.class, false);
        setRequired(addField("DefaultLanguage", String.class, false));
        // IndexModelListSerializerDescriptor and IndexLoudspeakerSystemListSerializerDescriptor
        // register under the same index namespace as this descriptor.
        setRequired(addField("IndexProductListSerializer", IndexProductListSerializer.class, false));
        setRequired(addField("IndexModelListSerializer", IndexModelListSerializer.class, false));
        setRequired(addField("IndexLoudspeakerSystemListSerializer", IndexLoudspeakerSystemListSerializer.class, false));
    }
}
