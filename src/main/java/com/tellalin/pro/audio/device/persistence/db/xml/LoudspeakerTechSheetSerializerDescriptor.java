/*
 * Builds the Castor field descriptors for a loudspeaker tech sheet by registering each field on
 * the base descriptor in turn, passing no namespace. None of the fields is marked required. Some
 * fields pass a handler built with this descriptor as an extra argument, and the rest use the
 * shorter addField form. Only TapSerializer is registered with true as its last argument.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

/**
 * Castor descriptor of a loudspeaker tech sheet, without namespace like the
 * LoudspeakerDataSerializer around it.
 */
public class LoudspeakerTechSheetSerializerDescriptor extends BasicSerializerDescriptor {

    public LoudspeakerTechSheetSerializerDescriptor() {
        // The null third argument leaves the root element without a namespace.
        super(LoudspeakerTechSheetSerializer.class, "LoudspeakerTechSheetSerializer", null);
        addField("SpeakerName", String.class, false);
        addField("IndoorCompatible", boolean.class, false);
        // The handler form begins here: each handler is given this descriptor when it is built.
        // Earlier fields such as IndoorCompatible, and later ones such as CornerMountCompatible,
        // use the three-argument addField instead.
        addField("OutdoorCompatible", boolean.class, new OutdoorCompatibleHandler(this), false);
        addField("SurfaceMountCompatible", boolean.class, new SurfaceMountCompatibleHandler(this), false);
        addField("FlushMountCompatible", boolean.class, new FlushMountCompatibleHandler(this), false);
        addField("PendantMountCompatible", boolean.class, new PendantMountCompatibleHandler(this), false);
        addField("FloorMountCompatible", boolean.class, new FloorMountCompatibleHandler(this), false);
        addField("CeilingMountCompatible", boolean.class, new CeilingMountCompatibleHandler(this), false);
        addField("WallMountCompatible", boolean.class, new WallMountCompatibleHandler(this), false);
        // The corner and pitch mount flags, the colour flags and IsSatellite have no handler, like
        // IndoorCompatible above.
        addField("CornerMountCompatible", boolean.class, false);
        addField("PitchMountCompatible", boolean.class, false);
        addField("BlackAvailability", boolean.class, false);
        addField("WhiteAvailability", boolean.class, false);
        addField("GreenAvailability", boolean.class, false);
        addField("GrayAvailability", boolean.class, false);
        addField("CustomColorAvailability", boolean.class, false);
        addField("IsSatellite", boolean.class, false);
        // The standard mount pose and offsets, and the vertical spacing values after them, are
        // doubles registered without handlers.
        addField("StandardMountYaw", double.class, false);
        addField("StandardMountPitch", double.class, false);
        addField("StandardMountRoll", double.class, false);
        addField("StandardMountHorizontalOffset", double.class, false);
        addField("StandardMountVerticalOffset", double.class, false);
        addField("StandardMountInset", double.class, false);
        addField("MinimalVerticalSpacing", double.class, false);
        addField("StandardVerticalSpacing", double.class, false);
        addField("PremiumVerticalSpacing", double.class, false);
        // The horizontal spacing values, the bandwidth limits, Sensitivity and
        // AcousticPowerAtOneWatt are doubles that each get their own handler.
        addField("MinimalHorizontalSpacing", double.class, new MinimalHorizontalSpacingHandler(this), false);
        addField("StandardHorizontalSpacing", double.class, new StandardHorizontalSpacingHandler(this), false);
        addField("PremiumHorizontalSpacing", double.class, new PremiumHorizontalSpacingHandler(this), false);
        addField("BandwidthFloor", double.class, new BandwidthFloorHandler(this), false);
        addField("BandwidthCeiling", double.class, new BandwidthCeilingHandler(this), false);
        addField("Sensitivity", double.class, new SensitivityHandler(this), false);
        addField("AcousticPowerAtOneWatt", double.class, new AcousticPowerAtOneWattHandler(this), false);
        // NumberOfTaps is registered as its own int field, separate from the TapSerializer
        // entries; nothing in this descriptor ties the count to them.
        addField("NumberOfTaps", int.class, new NumberOfTapsHandler(this), false);
        // TapSerializer is the only class-typed field here and the only one with true as its last
        // argument. Every other field is a String, boolean, double or int.
        addField("TapSerializer", TapSerializer.class, new TapSerializerHandler(this), true);
    }
}
