/*
 * Builds the Castor field descriptors for a loudspeaker directivity record by registering each
 * field on the base descriptor in turn, passing no namespace. Four fields are marked required: the
 * symmetry type, both resolutions and the directivity map. The other five are registered without
 * that mark.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import com.tellalin.pro.audio.device.persistence.db.xml.types.LoudspeakerDirectivitySerializerRotationalResolutionType;
import com.tellalin.pro.audio.device.persistence.db.xml.types.LoudspeakerDirectivitySerializerSliceResolutionType;
import com.tellalin.pro.audio.device.persistence.db.xml.types.LoudspeakerDirectivitySerializerSymmetryTypeType;

/**
 * Castor descriptor of a loudspeaker's directivity, without namespace like the
 * LoudspeakerDataSerializer around it. The symmetry type and the two resolutions are enumerations.
 */
public class LoudspeakerDirectivitySerializerDescriptor extends BasicSerializerDescriptor {

    public LoudspeakerDirectivitySerializerDescriptor() {
        super(LoudspeakerDirectivitySerializer.class, "LoudspeakerDirectivitySerializer", null);
        addField("SpeakerName", String.class, false);
        addField("MagnitudeDataIncluded", boolean.class, false);
        addField("TimeOffsetDataIncluded", boolean.class, false);
        // setRequired takes the descriptor that addField returns, so a field is registered and
        // marked required in one statement.
        setRequired(addField("SymmetryType", LoudspeakerDirectivitySerializerSymmetryTypeType.class, false));
        setRequired(addField("RotationalResolution", LoudspeakerDirectivitySerializerRotationalResolutionType.class, false));
        setRequired(addField("SliceResolution", LoudspeakerDirectivitySerializerSliceResolutionType.class, false));
        addField("BandCount", int.class, false);
        // BandDataSerializer is the only field here whose last addField argument is true; every
        // other call passes false.
        addField("BandDataSerializer", BandDataSerializer.class, true);
        setRequired(addField("DirectivityMapSerializer", DirectivityMapSerializer.class, false));
    }
}
