/*
 * A general-purpose amplifier whose specification answers come straight from its tech sheet and
 * whose live status answers come from the amplifier-state block of an output control chain in the
 * inherited signal processing kernel. AmplifierFactory builds one for every template whose model
 * ID is not one of three listed IDs, passing the template's tech sheet, director and connection
 * map. The four-argument constructor stores those, sets the product info and device ID, then runs
 * init(), which calls setFeatures(), preInit() and postInit() in turn.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChainDirector;

public class BasicAmplifier extends AbstractAmplifier {

	/**
	 * Leaves the constructor's fields as AbstractAmplifier initialises them and skips init().
	 */
	public BasicAmplifier() { }

    public BasicAmplifier( ProductInfo info, AmplifierTechSheet sheet, 
    		               AudioControlChainDirector director, ConnectionMap connectionMap ){
        // The three parts are stored before setProductInfo(), setSystemDeviceID() and init() run,
        // so they are already in place for those calls.
        techSheet     = sheet      ;
        this.director = director   ;
        this.connectionMap = connectionMap;
        setProductInfo( info );
        setSystemDeviceID()        ;
        init();
    }

    /**
     * Each getter from here to getActiveEQCapability() forwards to the tech sheet with no caching,
     * so a later change to the shared sheet shows up here at once.
     */
    public int getNumberOfAmplifierOutputChannels() { 
    	return techSheet.getNumberOfAmplifierOutputChannels(); 
    }
    
    public int getNumberOfAudioInputChannels()      {
    	return techSheet.getNumberOfAudioInputChannels();      
    }
    
    
    public int getNumberOfMicInputChannels()        {
    	return techSheet.getNumberOfMicInputChannels();        
    }
    
    
    public int getNumberOfPagingChannels()          {
    	return techSheet.getNumberOfPagingChannels();          
    }
    
    
    public double getElectricPowerCapacity()        {
    	return techSheet.getElectricPowerCapacity();                          
    }
    
    
    public double getBridgedElectricPowerCapacity() {
    	return techSheet.getBridgedElectricPowerCapacity();  
    }
    
    
    public boolean getBridgedModeCapability()            {
    	return techSheet.getBridgedModeCapability();            
    }

    public boolean getVariableModeCapability()          {
    	return techSheet.getVariableModeCapability();          
    }

    public boolean getEQCardCapability()                {
    	return techSheet.getEQCardCapability();                
    }

    public boolean getDirectInCapability()              {
    	return techSheet.getDirectInCapability();              
    }

    public boolean getLineOutCapability()               {
    	return techSheet.getLineOutCapability();               
    }

    public boolean getControlOutCapability()            {
    	return techSheet.getControlOutCapability();            
    }

    public boolean getSchedulingCapability() {
    	return techSheet.getSchedulingCapability();            
    }

    public boolean getAutoVolumeCapability() { 
    	return techSheet.getAutoVolumeCapability(); 
    }
    
    public boolean getNetworkedControlCapability() { 
    	return techSheet.getNetworkedControlCapability(); 
    }
    
    public boolean getMusicOnHoldCapability()            { 
    	return techSheet.getMusicOnHoldCapability();            
    }
 
    public boolean getSourcePriorityCapability()         {
    	return techSheet.getSourcePriorityCapability();         
    }

    public boolean getDynamicEQCapability()  { 
    	return techSheet.getDynamicEQCapability();              
    }

    public boolean getAutoGainCapability()   { 
    	return techSheet.getAutoGainCapability();               
    }

    public boolean getOptiVoicePagingCapability()      {
     	return techSheet.getOptiVoicePagingCapability();        
    }

    public boolean getRemotePowerCapability()          { 
    	return techSheet.getRemotePowerCapability();            
    }

    public boolean getActiveEQCapability()             { 
    	return techSheet.getActiveEQCapability();               
    }

    public boolean getHardwarePowerModeState() {
    	// Reads the power mode from output chain 0 only, so it gives one answer for the whole unit
    	// rather than per channel. The cast throws ClassCastException if that block is not an
    	// AmplifierChannelState.
    	AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(0);
    	AmplifierChannelState block = (AmplifierChannelState)chain.getAudioControlBlock(AMPLIFIER_CHANNEL_AUDIO_STATE, 1);
		return block.getPowerModeState() ;
    }

    /**
     * Reads block (19, 1) of the output chain at channelIndex.
     */
    public boolean getHardwareAmplifierFault( int channelIndex ){
    	// channelIndex picks the output chain; the chain and block are fetched again on every
    	// call, and nothing is cached in this class.
    	AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
    	AmplifierChannelState block = (AmplifierChannelState)chain.getAudioControlBlock(AMPLIFIER_CHANNEL_AUDIO_STATE, 1);
		return block.getAmplifierFault() ;
    }
        
	/**
	 * Reads block (19, 1) of the output chain at channelIndex.
	 */
	public boolean getOutputSignalPresent( int channelIndex ) {
		AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
		AmplifierChannelState block = (AmplifierChannelState)chain.getAudioControlBlock(AMPLIFIER_CHANNEL_AUDIO_STATE, 1);
		return block.getSignalPresent() ;
	}
	
	/**
	 * Reads block (19, 1) of the output chain at channelIndex.
	 */
	public double getOutputSignalLevel( int channelIndex ) {
		// Returns the level exactly as the block reports it; this class applies no scaling or unit
		// conversion.
		AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
		AmplifierChannelState block = (AmplifierChannelState)chain.getAudioControlBlock(AMPLIFIER_CHANNEL_AUDIO_STATE, 1);
		return block.getSignalLevel() ;			
	}	

	protected void init(){
		// The order is fixed: features are set before preInit() and postInit(); because init() is
		// protected, a subclass can override it and so take over the constructor's final step.
		setFeatures();
		preInit();
		postInit();
	}
	
} // end BasicAmplifier
