/*
 * Describes one amplifier model's fixed specification: a name, channel counts, normal and bridged
 * power ratings and a set of yes/no feature flags, each with a getter and a setter. BasicAmplifier
 * answers its own count, power and capability queries by forwarding to the sheet it was built
 * with, and AmplifierFactory hands each new amplifier the sheet from its template, so several
 * amplifiers can read the same sheet object.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.AmplifierConstants;

public interface AmplifierTechSheet extends AmplifierConstants
{
    public String getName();
    /**
     * Channel counts as plain ints, reported unchanged to BasicAmplifier callers; nothing in this
     * interface sets their range.
     */
    public int    getNumberOfAmplifierOutputChannels();
    public int    getNumberOfAudioInputChannels();
    public int    getNumberOfMicInputChannels();
    public int    getNumberOfPagingChannels();
    /**
     * Power is given twice, once for normal and once for bridged operation, as doubles with no
     * unit fixed by this interface.
     */
    public double getElectricPowerCapacity();
    public double getBridgedElectricPowerCapacity();
    /**
     * Each flag answers whether the model has one feature; the interface ties no flag to any
     * other, so each one is set and read on its own.
     */
    public boolean getBridgedModeCapability();
    public boolean getVariableModeCapability();
    public boolean getEQCardCapability();
    public boolean getDirectInCapability();
    public boolean getLineOutCapability();
    public boolean getControlOutCapability();
    public boolean getSchedulingCapability();
    public boolean getAutoVolumeCapability();
    public boolean getNetworkedControlCapability();
    public boolean getRemoteVolumeCapability();
    public boolean getRemoteSourceSelectCapability(); 
    public boolean getMusicOnHoldCapability();
    public boolean getSourcePriorityCapability();
    public boolean getDynamicEQCapability();
    public boolean getAutoGainCapability();
    public boolean getOptiVoicePagingCapability();
    public boolean getRemotePowerCapability();
    public boolean getActiveEQCapability();
    public boolean getLinkedControlCapability();
    public boolean getMultiZonePagingCapability();

    /**
     * Setters mirror the getters one for one, so a sheet can be filled in field by field.
     */
    public void    setName( String name );
    public void    setNumberOfAmplifierOutputChannels( int    numberOfOutputChannels );
    public void    setNumberOfAudioInputChannels(      int    numberOfAudioInputChannels );
    public void    setNumberOfMicInputChannels(        int    numberOfMicInputChannels ); 
    public void    setNumberOfPagingChannels(          int    numberOfPagingChannels );
    public void    setElectricPowerCapacity(           double powerRating );
    public void    setBridgedElectricPowerCapacity(    double bridgedPowerRating );
    public void    setBridgedModeCapability(           boolean hasBridgedMode );
    public void    setVariableModeCapability(          boolean hasVariableMode);
    public void    setEQCardCapability(                boolean canSupportEQCard);
    public void    setDirectInCapability(              boolean hasDirectInConnector);
    public void    setLineOutCapability(               boolean hasLineOutConnector);
    public void    setControlOutCapability(            boolean hasControlOutConnector);
    public void    setSchedulingCapability(            boolean hasScheduling); 
    public void    setAutoVolumeCapability(            boolean hasAutoVolume   );   
    public void    setNetworkedControlCapability(      boolean hasNetworkedControl );  
    public void    setRemoteVolumeCapability(          boolean hasRemoteVolume );  
    public void    setRemoteSourceSelectCapability(    boolean hasRemoteSourceSelect  );
    public void    setMusicOnHoldCapability(           boolean hasMusicOnHold  );
    public void    setSourcePriorityCapability(        boolean hasSourcePriority  );
    public void    setDynamicEQCapability(             boolean hasDynamicEQ  );
    public void    setAutoGainCapability(              boolean hasAutoGain  );
    public void    setOptiVoicePagingCapability(       boolean hasOptiVoicePaging  );
    public void    setRemotePowerCapability(           boolean hasRemotePower  );
    public void    setActiveEQCapability(              boolean hasActiveEQ  );
    public void    setLinkedControlCapability(         boolean hasLinkedControl  );
    public void    setMultiZonePagingCapability(       boolean hasMultiZonePaging  );

    /**
     * Prints the sheet; where the output goes is left to the implementation.
     */
    public void    dump();
}
