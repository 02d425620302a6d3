package com.tellalin.pro.audio.device.amplifier;

/**
 * A class used solely for the purpose of describing an amplifier in
 * terms of its features and audio input/output connector make-up.
 */
public class BasicAmplifierTechSheet implements AmplifierTechSheet {

    /** Constructor */
    public BasicAmplifierTechSheet() { }


    // -------------------------------------------------------------------------
    // -- USER NOTE
    // -------------------------------------------------------------------------
    // These classes implement getters and setters in a pretty straight forward
    // manner.
    // -------------------------------------------------------------------------


    /** @return the amplifier model name */
    public String getName()                              { return name; }

    /** @return number of amplifier output channels available */
    public int getNumberOfAmplifierOutputChannels()          { return numberOfAmplifierOutputChannels; }

    /**
     * @return number of line level, non-microphone, signal channels
     * available for mixing
     */
    public int getNumberOfAudioInputChannels()          { return numberOfAudioInputChannels; }

    /** @return number of microphone input channels available for mixing */
    public int getNumberOfMicInputChannels()            { return numberOfMicInputChannels; }

    /**
     * @return number of inputs for paging information.  Like those assigned
     * to push to talk, zone-mapping, and other similar functionality
     */
    public int getNumberOfPagingChannels()              { return numberOfPagingChannels; }

    /** @return amplifier's audio power capacity */
    public double getElectricPowerCapacity()            { return electricPowerCapacity; }

    /** @return capable power of a bridged amplifier if model caters to such */
    public double getBridgedElectricPowerCapacity()     { return bridgedElectricPowerCapacity; }

    /**
     * @return True if model caters to a bridged amplifier configuration.
     * When it does, set the bridgedElectricPowerCapacity
     */
    public boolean getBridgedModeCapability()           { return bridgedModeCapability; }


    /** @return True if amplifier power is variably set per channel */
    public boolean getVariableModeCapability()          { return variableModeCapability; }

    // -- Capabilities

    /**
     * @return If model attributes an EQ card / section that is
     * separate from, and different than, the amplifier
     */
    public boolean getEQCardCapability()                { return EQCardCapability; }

    /** @return If the model is equipped to accept a direct input connection */
    public boolean getDirectInCapability()              { return directInCapability; }

    /**
     * @return If the model is equipped to have a line-level
     * signal routed out of it
     */
    public boolean getLineOutCapability()               { return lineOutCapability; }

    /** @return If the model provides a control output */
    public boolean getControlOutCapability()            { return controlOutCapability; }

    /**
     * @return If the model caters to time of day scheduling for
     * automatically changing sources
     */
    public boolean getSchedulingCapability()            { return schedulingCapability; }

    /** @return If the model has auto (automatic) volume control functionality */
    public boolean getAutoVolumeCapability()            { return autoVolumeCapability; }

    /** @return If the model could be controlled via a networked control panel */
    public boolean getNetworkedControlCapability()      { return networkedControlCapability; }

    /** @return If the model has Remote Volume Control */
    public boolean getRemoteVolumeCapability()          { return remoteVolumeCapability; }

    /** @return If model has Remote Source Selection */
    public boolean getRemoteSourceSelectCapability()    { return remoteSourceSelectCapability; }

    /** @return If model can deal with Music on Hold audio/information */
    public boolean getMusicOnHoldCapability()           { return musicOnHoldCapability; }

    /** @return If the model has a priority assignment for its sources */
    public boolean getSourcePriorityCapability()        { return sourcePriorityCapability; }

    /** @return If model is equipped with dynamic eq */
    public boolean getDynamicEQCapability()             { return dynamicEQCapability; }

    /** @return If the model caters to auto-gain functionality */
    public boolean getAutoGainCapability()              { return autoGainCapability; }

    /** @return If the model has OptiVoice paging functionality */
    public boolean getOptiVoicePagingCapability()       { return optiVoicePagingCapability; }

    /** @return If model has Remote Power capability */
    public boolean getRemotePowerCapability()           { return remotePowerCapability; }

    /** @return If the model is equipped with active EQ */
    public boolean getActiveEQCapability()              { return activeEQCapability; }

    /** @return If model caters to connection to other similar amplifier models */
    public boolean getLinkedControlCapability()         { return linkedControlCapability; }

    /** @return If the model can handle multiple independent paging zones */
    public boolean getMultiZonePagingCapability()       { return multiZonePagingCapability; }


/**
 * Every field starts empty, zero or false, so a sheet made with the no-arg constructor and never
 * filled describes a model with no channels, no power and no capabilities. The fields are
 * protected, so subclasses can set them directly without going through the setters.
 */
protected String name = "";
protected int numberOfAmplifierOutputChannels = 0;
protected int numberOfAudioInputChannels = 0;
protected int numberOfMicInputChannels = 0;
protected int numberOfPagingChannels = 0;
protected double electricPowerCapacity = 0;
/**
 * This value stays 0 unless set, even when bridgedModeCapability is true, and setting it does not
 * turn that flag on. The two must be set together for dump to show it.
 */
protected double bridgedElectricPowerCapacity = 0;
protected boolean bridgedModeCapability = false;
protected boolean variableModeCapability = false;
// -- Capabilities -----------------------------
protected boolean EQCardCapability = false;
protected boolean directInCapability = false;
protected boolean lineOutCapability = false;
protected boolean controlOutCapability = false;
protected boolean schedulingCapability = false;
protected boolean autoVolumeCapability = false;
protected boolean networkedControlCapability = false;
protected boolean remoteVolumeCapability = false;
protected boolean musicOnHoldCapability = false;
protected boolean sourcePriorityCapability = false;
protected boolean dynamicEQCapability = false;
protected boolean autoGainCapability = false;
protected boolean optiVoicePagingCapability = false;
protected boolean remotePowerCapability = false;
protected boolean activeEQCapability = false;
protected boolean remoteSourceSelectCapability = false;
protected boolean linkedControlCapability = false;
protected boolean multiZonePagingCapability = false;



    // Set utility methods

    public void setName (String value)                              { name = value; }
    /**
     * Setters store the value exactly as given, with no range check, so negative channel counts or
     * power values are kept.
     */
    public void setNumberOfAmplifierOutputChannels (int value)          { numberOfAmplifierOutputChannels = value; }
    public void setNumberOfAudioInputChannels (int value)               { numberOfAudioInputChannels = value; }
    public void setNumberOfMicInputChannels (int value)                 { numberOfMicInputChannels  = value; }
    public void setNumberOfPagingChannels (int value)                   { numberOfPagingChannels  = value; }
    public void setElectricPowerCapacity (double value)                 { electricPowerCapacity  = value; }
    public void setBridgedElectricPowerCapacity (double value)          { bridgedElectricPowerCapacity  = value; }
    public void setBridgedModeCapability (boolean value)                { bridgedModeCapability  = value; }
    public void setVariableModeCapability (boolean value)               { variableModeCapability  = value; }

    public void setEQCardCapability (boolean value)                     { EQCardCapability  = value; }
    public void setDirectInCapability (boolean value)                   { directInCapability  = value; }
    public void setLineOutCapability (boolean value)                    { lineOutCapability  = value; }
    public void setControlOutCapability (boolean value)                 { controlOutCapability  = value; }
    public void setSchedulingCapability (boolean value)                 { schedulingCapability  = value; }
    public void setAutoVolumeCapability (boolean value)                 { autoVolumeCapability  = value; }
    public void setNetworkedControlCapability (boolean value)           { networkedControlCapability  = value; }
    public void setRemoteVolumeCapability (boolean value)               { remoteVolumeCapability  = value; }
    public void setRemoteSourceSelectCapability (boolean value)         { remoteSourceSelectCapability  = value; }
    public void setMusicOnHoldCapability (boolean value)                { musicOnHoldCapability  = value; }
    public void setSourcePriorityCapability (boolean value)             { sourcePriorityCapability  = value; }
    public void setDynamicEQCapability (boolean value)                  { dynamicEQCapability  = value; }
    public void setAutoGainCapability (boolean value)                   { autoGainCapability  = value; }
    public void setOptiVoicePagingCapability (boolean value)            { optiVoicePagingCapability  = value; }
    public void setRemotePowerCapability (boolean value)                { remotePowerCapability  = value; }
    public void setActiveEQCapability (boolean value)                   { activeEQCapability  = value; }
    public void setLinkedControlCapability (boolean value)              { linkedControlCapability  = value; }
    public void setMultiZonePagingCapability (boolean value)            { multiZonePagingCapability  = value; }


    /** Simple, plain-text, print-out of the content of this tech sheet */
    public void dump() {

        // A null name is printed as "null", as string concatenation does in Java.
        System.out.println("\nAmplifier Tech Sheet: < " + name + " >");
        System.out.println("  Number Of Audio Input Channels:      " + numberOfAudioInputChannels);
        System.out.println("  Number Of Amplifier Output Channels: " + numberOfAmplifierOutputChannels);
        System.out.println("  Number Of Microphone Inputs: " + numberOfMicInputChannels);
        System.out.println("  Number Of Paging Inputs: " + numberOfPagingChannels);

        // Only the main power line carries the unit label; the bridged line prints the bare
        // number.
        System.out.println("  Electric Power Capacity:             " + electricPowerCapacity + " [Electric Watts]");
        // The bridged capacity is printed only while bridged mode is on, so a capacity set without
        // the flag never appears.
        if (bridgedModeCapability)
            System.out.println("  Electric Power when in Bridged Mode: " + bridgedElectricPowerCapacity);
        
        // Variable mode prints only a notice; no per-channel figures are held in this sheet.
        if (variableModeCapability)
            System.out.println("  Has Variable Watts per Channel");

        // System features
        if (EQCardCapability)
            System.out.println("  Has EQCardCapability");
        // Each capability line appears only when its flag is true, so a missing line means false.
        // Lines follow this order, not the order the fields are declared in.
        if (directInCapability)
            System.out.println("  Has directInCapability");
        if (lineOutCapability)
            System.out.println("  Has lineOutCapability");
        if (controlOutCapability)
            System.out.println("  Has controlOutCapability");
        if (schedulingCapability)
            System.out.println("  Has schedulingCapability");
        if (autoVolumeCapability)
            System.out.println("  Has autoVolumeCapability");
        if (networkedControlCapability)
            System.out.println("  Has networkedControlCapability");
        if (remoteVolumeCapability)
            System.out.println("  Has remoteVolumeCapability");
        if (musicOnHoldCapability)
            System.out.println("  Has musicOnHoldCapability");
        if (sourcePriorityCapability)
            System.out.println("  Has sourcePriorityCapability");
        if (dynamicEQCapability)
            System.out.println("  Has dynamicEQCapability");
        if (autoGainCapability)
            System.out.println("  Has autoGainCapability");
        if (optiVoicePagingCapability)
            System.out.println("  Has optiVoicePagingCapability");
        if (remotePowerCapability)
            System.out.println("  Has remotePowerCapability");
        if (activeEQCapability)
            System.out.println("  Has activeEQCapability");
        if (remoteSourceSelectCapability)
            System.out.println("  Has remoteSourceSelectCapability");
        if (linkedControlCapability)
            System.out.println("  Has linkedControlCapability");
        if (multiZonePagingCapability)
            System.out.println("  Has multiZonePagingCapability");
        
        // println adds its own line break after "\n", so two line breaks end each dump and
        // separate consecutive sheets.
        System.out.println("\n"); 
    }


}
