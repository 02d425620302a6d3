package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor of a product file: one required GenericProductInfoSerializer child, which lives
 * in the genericproduct namespace like the elements GenericProductInfoSerializerDescriptor gives it.
 */
public class LoudspeakerSerializerDescriptor extends BasicSerializerDescriptor {

    public LoudspeakerSerializerDescriptor() {
        super(LoudspeakerSerializer.class, "LoudspeakerSerializer", "http://pro.tellalin.com/loudspeaker");
        XMLFieldDescriptorImpl desc = addField("GenericProductInfoSerializer", GenericProductInfoSerializer.class, false);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        setRequired(desc);
    }
}
