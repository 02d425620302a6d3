/*
 * Tells Castor how an amplifier tech sheet bean maps to XML: one element with no namespace whose
 * children, in a fixed sequence, are the name, four channel counts, two power figures and twenty
 * capability flags. Fields given a handler are reached only through that handler. The rest go
 * through the base class's reflective PropertyHandler, which calls getX and setX and, for
 * primitives, skips a value whose hasX reports it unset.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

/**
 * Castor descriptor of an amplifier tech sheet, without namespace like the
 * ElectronicsDataSerializer around it: channel counts, power and the capability flags.
 */
public class AmplifierTechSheetSerializerDescriptor extends BasicSerializerDescriptor {

    /**
     * Each addField call appends one child element, so the order of these calls is the element
     * order of the sequence.
     */
    public AmplifierTechSheetSerializerDescriptor() {
        // The null namespace set here is copied onto every child field.
        super(AmplifierTechSheetSerializer.class, "AmplifierTechSheetSerializer", null);
        // This form looks up getName and setName(String) when the descriptor is built, so a
        // missing method throws NoSuchMethodError at that point. No field here is passed to
        // setRequired, so any of them may be absent.
        addField("Name", String.class, false);
        // With a handler supplied, no bean method is looked up, so this field's accessors need not
        // follow the getX/setX names.
        addField("NumberOfAmplifierOutputChannels", int.class, new AmplifierTechSheetSerializerDescriptorNumberOfAmplifierOutputChannelsHandler(this), false);
        addField("NumberOfAudioInputChannels", int.class, new AmplifierTechSheetSerializerDescriptorNumberOfAudioInputChannelsHandler(this), false);
        addField("NumberOfMicInputChannels", int.class, new AmplifierTechSheetSerializerDescriptorNumberOfMicInputChannelsHandler(this), false);
        addField("NumberOfPagingChannels", int.class, new AmplifierTechSheetSerializerDescriptorNumberOfPagingChannelsHandler(this), false);
        addField("ElectricPowerCapacity", double.class, new AmplifierTechSheetSerializerDescriptorElectricPowerCapacityHandler(this), false);
        // If hasBridgedElectricPowerCapacity exists and returns false, the element is left out on
        // write instead of being written as 0.0.
        addField("BridgedElectricPowerCapacity", double.class, false);
        addField("BridgedModeCapability", boolean.class, false);
        addField("VariableModeCapability", boolean.class, false);
        addField("EQCardCapability", boolean.class, false);
        addField("DirectInCapability", boolean.class, false);
        addField("LineOutCapability", boolean.class, false);
        addField("ControlOutCapability", boolean.class, false);
        addField("SchedulingCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorSchedulingCapabilityHandler(this), false);
        addField("AutoVolumeCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorAutoVolumeCapabilityHandler(this), false);
        addField("NetworkedControlCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorNetworkedControlCapabilityHandler(this), false);
        addField("RemoteVolumeCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorRemoteVolumeCapabilityHandler(this), false);
        addField("RemoteSourceSelectCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorRemoteSourceSelectCapabilityHandler(this), false);
        addField("MusicOnHoldCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorMusicOnHoldCapabilityHandler(this), false);
        addField("SourcePriorityCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorSourcePriorityCapabilityHandler(this), false);
        addField("DynamicEQCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorDynamicEQCapabilityHandler(this), false);
        addField("AutoGainCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorAutoGainCapabilityHandler(this), false);
        addField("OptiVoicePagingCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorOptiVoicePagingCapabilityHandler(this), false);
        addField("RemotePowerCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorRemotePowerCapabilityHandler(this), false);
        addField("ActiveEQCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorActiveEQCapabilityHandler(this), false);
        addField("LinkedControlCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorLinkedControlCapabilityHandler(this), false);
        addField("MultiZonePagingCapability", boolean.class, new AmplifierTechSheetSerializerDescriptorMultiZonePagingCapabilityHandler(this), false);
    }
}
