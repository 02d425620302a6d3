package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.acoustics.BiQuadImpl;
import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.EQCard;
import com.tellalin.pro.audio.device.SystemFeatures;
import com.tellalin.pro.audio.device.SystemFeaturesImpl;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AmplifierChannelListener;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.connector.DeviceConnectionListener;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChainDirector;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlListener;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.audio.device.dspcontroller.TrimEQController;
import com.tellalin.pro.audio.device.dspcontroller.ZoneLinkFacade;
import com.tellalin.pro.audio.device.indicator.DeviceIndicatorListener;
import com.tellalin.pro.audio.device.indicator.SetIndicator;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import java.util.Vector;

public abstract class AbstractAmplifier 
		extends AbstractElectronicDevice  
        implements Amplifier, ElvisDSPConstants, ElvisAuxFunctionsConstants{
  //------------------------------------------------------------------------ 
	public static final BiQuad[] LINE_AGC_FILTER_DEFAULT = new BiQuad[1];
	static{
		// LINE and OptiVoice defaults are separate arrays with separate BiQuadImpl instances, so
		// changing one leaves the other alone even though the coefficients match.
		LINE_AGC_FILTER_DEFAULT[0] = new BiQuadImpl(); 
		LINE_AGC_FILTER_DEFAULT[0].setCoefficients(0.9867024421691895,
				-0.48687708377838135, 0.49339497089385986,
				-0.9867895841598511, 0.49339497089385986);
	}
	/**
	 * These arrays are final but their contents are not; writing into them changes the default for
	 * every amplifier.
	 */
	public static final BiQuad[] OPTI_VOICE_AGC_FILTER_DEFAULT = new BiQuad[1];
	public static final BiQuad[] MIC_AGC_FILTER_DEFAULT;
	static{
		OPTI_VOICE_AGC_FILTER_DEFAULT[0] = new BiQuadImpl();
		OPTI_VOICE_AGC_FILTER_DEFAULT[0].setCoefficients(0.9867024421691895,
				-0.48687708377838135, 0.49339497089385986,
				-0.9867895841598511, 0.49339497089385986);
		// Mic and OptiVoice share one array, so a change to either one's element shows up in both.
		MIC_AGC_FILTER_DEFAULT = OPTI_VOICE_AGC_FILTER_DEFAULT;
	}
	//------------------------------------------------------------------------
    protected boolean hasDirectInIndicator = false;
    protected boolean hasAudioInputIndicators = false;
    protected boolean hasAudioOutputIndicators = false;
    protected boolean hasSystemStatusIndicator = false;
    protected boolean hasStandbyIndicator = false;
    
    /**
     * keeps track of which state the amp is in - bridged or normal(mono or stereo).
     */
    protected boolean inBridgedMode;
    /**
     * keeps track of whether or not this device is transformed or untransformed.
     */
    protected boolean isConstantVoltageDevice;
    /** 
     * store the voltage squared, to make checks quicker
     */
    protected double voltsSquared;

    /** Which system features are present on this device.
     * This data structure keeps track of the supported system
     * features.
     */
    protected SystemFeatures supportedSystemFeatures =
        new SystemFeaturesImpl();
    /** The amplifier's output channels. */
    protected AmplifierChannel[] amplifierChannels;
    /** The amplifier's audio input channels. */
    protected AudioInput[] audioInputChannels;
    /** This device's "audio and control" connections */
    protected DeviceConnection [] electronicControls;
	/** Device's "line out" audio connection */
	protected DeviceConnection lineOut = null;
	/** Device's "control out" audio connection */
	protected DeviceConnection controlOut = null;
	/** Device's network connection */
	protected DeviceConnection networkConnection = null;
    /** Device's "directIn" connection. */
    protected DeviceConnection directIn = null;
	/** The Music on Hold port */
	protected MusicOnHold musicOnHold = null;
	/* RoomSensor connections */
	protected RoomSensor roomSensor = null;
	/** signal processing blocks */
	protected SignalProcessingKernel signalProcessingKernel = null;
	/** system scheduler */
	protected Scheduler scheduler = null;
	/** device indicators */
	protected SetIndicator directInIndicator = null;
	protected SetIndicator[] audioInputIndicator = null;
	protected SetIndicator[] audioOutputIndicator = null;
	protected SetIndicator systemStatusIndicator = null;
	protected SetIndicator standbyIndicator = null;
	protected boolean powerOnState = false;
	protected boolean standbyOnState = false;
	protected boolean powerModeState = true;
	/** zone link facade */
	protected ZoneLinkFacade zoneLink = null;
	/** the eqCardSlots.  EQ cards are NOT mandatory */
	protected EQCard[] eqCardSlots = null;
    /** the routers. */
    protected RouterController[] router;
    
	/** registered listeners for state change */
	protected AmplifierChannelListener[] amplifierChannelListener = null;
	protected AudioControlListener[] audioBlockListener = null;
	protected SchedulerListener schedulerListener = null;
	protected AuxPageHandlerListener auxPageHandlerListener = null;
	protected DeviceConnectionListener[] remoteControlListener = null;
	protected DeviceConnectionListener[] audioInputListener = null;
	protected DeviceConnectionListener[] roomSensorListener = null;
	protected DeviceConnectionListener musicOnHoldListener = null;
	protected DeviceConnectionListener directInListener = null;
	protected DeviceConnectionListener lineOutListener = null;
	protected DeviceConnectionListener controlOutListener = null;
	protected DeviceConnectionListener networkListener = null;
	protected DeviceIndicatorListener[] audioInputIndicatorListener = null;
	protected DeviceIndicatorListener[] audioOutputIndicatorListener = null;
	protected DeviceIndicatorListener systemStatusIndicatorListener = null;
	protected DeviceIndicatorListener standbyIndicatorListener = null;
	protected DeviceIndicatorListener directInIndicatorListener = null;
	/** AbstractGain Lock List for line inputs.  Auto-volume locks
	 * the abstractGain for an input channel
	 */
	protected boolean[] abstractGainLock = null;
	protected double[] abstractGain = null;
	protected double[] abstractMinGain = null;
	protected double[] abstractMaxGain = null;
	/** the Auxiliary Page Handler */
	protected AuxPageHandler auxPageHandler;
    /** collection of registered <code>AmplifierListener</code>s */
    protected transient Vector amplifierListeners = new Vector();
	/** Vector for holding audio control blocks that are locked */
	protected transient Vector lockedBlockList = new Vector();
    /** debugging flag for abstractGain */
    protected boolean debugAbstractGain = false;
    /** debugging flag for connections side effects */
    protected boolean debugConnectionSideEffects = false;
    /** debugging flag for connectors */
    protected boolean debugConnectors = false;
    /** debugging flag for debugging paging router */
    protected boolean debugPagingRouter = false;    
    /** debugging flag for remote control creation/modification */
    protected boolean debugRemote = false;
    /** debugging flag for amplifier side effects for locks */
    protected boolean debugSideEffects = false;    
    /** debugging flag for AGC */
    protected boolean debug_agc = true;    
    /** debugging flag for general amp fault detection */
    protected boolean debug_amp_fault = false;    
    /** debugging flag for compatibility check */
    protected boolean debug_compatibility = false;    
    /** debugging flag for device creation */
    protected boolean debug_create = false;    
    /** debugging flag for family eq check */
    protected boolean debug_family_eq = false;    
    /** debugging flag for features */
    protected boolean debug_features = false;    
    /** debugging flag for locks */
    protected boolean debug_locks = false;    
    /** debugging flag for model change and lot change */
    protected boolean debug_model_lot = false;    
    /** debugging flag for lot and type change */
    protected boolean debug_modify_lot = false;    
    /** debugging flag for remote control */
    protected boolean debug_remote = false;    
    /** debugging flag for device removal */
    protected boolean debug_remove = false;    
    /** debugging flag for router */
    protected boolean debug_router = false;
    /** debugging flag for setting connections */
    protected boolean debug_set_connections = false;
    /**
     * flag     true  to suppress side effects when modifying a lot.
     */
    protected boolean suppressSideEffects = false;

	/**
	 * Static, so these are shared by every amplifier in the JVM rather than kept per device.
	 */
	static int pass = 0;
	static boolean transactionInProgress = false;
	/**
	 * tech sheet describing the hardware datapaths and features of this amp
	 */
	protected AmplifierTechSheet techSheet;
	// connection director support
	protected AudioControlChainDirector director;
	// connection map support
	protected ConnectionMap connectionMap;
	
	///////////////////////////////////////////////////////////////////////////////////////
	// AutoVolume Lock/UnLock Support
	///////////////////////
	
	/* true: the calibrated state, rather than the enable state, triggers the auto-volume locks */
	protected boolean usingAVCalToSetLocks = true;
	
	// variables for auto-volume lock/unlock of controls
	// only the allowed blocks for each zone lock will be locked
	protected boolean lockAVZoneFader = true;
	// allow for locking of trim eq within the zone lock
	protected boolean lockAVZoneTrimEQ = true;
	/**
	 * Governs the input trim on each routed line input, separately from lockAVZoneTrimEQ, which
	 * governs the output trim of the zone.
	 */
	protected boolean lockAVChannelTrimEQ = true;
	// allow for locking of speaker eq within the zone lock
	protected boolean lockAVZoneSpeakerEQ = true;
	
	protected boolean debug_av = false;
	protected boolean debug_headroom = false;
	protected boolean debug_aux_page = false;
	protected boolean debug_power = false;
	protected boolean dump_new_amp_features = true;
	protected boolean test_links = false;
	protected boolean reset_after_test_links = true;
   
    /**
     * Turns auto-volume off on one output channel, updates the locks that follow from it, and puts
     * the AGC of each LINE input that lost auto-volume back to line defaults.
     */
    public void resetAV(int channelIndex){
    	// Runs before the chain lookup so the index is checked before the kernel is queried with
    	// it.
    	verifyOutputChannelIndex(channelIndex);
    	AudioControlChain chain = 
    		signalProcessingKernel.getOutputAudioControlChain(channelIndex);
    	if(chain == null){
            String errStr = "Output Chain ["
                + channelIndex + "] is null";
            throw new IllegalArgumentException(errStr);
    	}
    	// auto-volume block (type 2) on the output root (1)
    	AutoVolumeController autoVolume = 
        	(AutoVolumeController) chain.getAudioControlBlock(2, 1);
        if (autoVolume==null){
            String errStr = "No autoVolume block on Output Channel ["
                + channelIndex + "]";
            throw new IllegalArgumentException(errStr);
        }
        // Whether this call unlocks anything depends on getAVZoneLock: with usingAVCalToSetLocks
        // true, the lock follows the calibrated status rather than the enable just cleared, so a
        // calibrated block keeps its zone locked.
        AudioControl block = autoVolume;
        // if enabled, disable it
        autoVolume.setEnable(0);
        // The block is left locked after the reset, whatever setAutoVolumeLocks decides for its
        // siblings.
        autoVolume.setBlockLock(true);
        autoVolume.setDbTrackingLevel(0.0);
        // Snapshots taken either side of setAutoVolumeLocks show which inputs lost auto-volume
        // coverage through this reset; only those inputs get their AGC restored.
        boolean beforeAVEnabledList[] = getAVEnabledList();
        // update any locks resulting from change of state
        setAutoVolumeLocks(block);
        boolean afterAVEnabledList[] = getAVEnabledList();
        // any channel that just had AV turned off?
        for(int i = 0; i < afterAVEnabledList.length; i++){
        	if(beforeAVEnabledList[i] && !afterAVEnabledList[i]){
            	if(debug_av) 
            		System.out.println("Restoring AGC settings for source [" + i
            				+ "]");
        		// need to put the AGC back to LINE level settings
            	int state = audioInputChannels[i].getConnectionState();
            	// 200 is the LINE connection state
            	if(state != 200){
            		if(debug_av)
            			System.out.println("    Skipping non-LINE source");
            		// Non-LINE sources keep their current AGC settings.
            		continue;
            	}
            	AudioControlChain inChain = 
            		signalProcessingKernel.getInputAudioControlChain(i);            	
            	AutomaticGainController agc = (AutomaticGainController)
        			inChain.getAudioControlBlock(3, 1);
            	agc.setEnable(false);
            	agc.setAttack(499.0);
            	agc.setRelease(4999.0);
            	agc.setSetPoint(-13.0);
            	// Passes the shared static array, so its contents are common to every caller that
            	// uses the line default.
            	agc.setBiQuads(LINE_AGC_FILTER_DEFAULT);
            	if(debug_av){
            		System.out.print("Set AGC to LINE defaults: ");
            		System.out.println(agc.getAttack() + ", " + agc.getRelease() + ", " +
            				agc.getSetPoint() + ", " + agc.getEnable());
            	}            	
        	}
        }
    }
	
	/**
	 * Locks or unlocks the output-side blocks of the auto-volume block's channel, then the input
	 * blocks of every input routed to that channel. The block must be an AutoVolumeController, or
	 * the cast throws ClassCastException.
	 */
	protected void setAutoVolumeLocks(AudioControl block){    		
		AutoVolumeController autoVolume = (AutoVolumeController) block;
		// The chain index of the auto-volume block also indexes amplifierChannels for the speaker
		// EQ lock.
		int channelIndex = block.getSignalProcessingKey().getChainIndex();
    	// find all input channels that feed this output channel
    	// and lock or unlock them
    	// sibling blocks: router (12), fader (6), trim (11)
    	RouterController router = 
    		(RouterController)signalProcessingKernel.getSiblingBlock(block, 12);
    	
    	FaderController outputFader = (FaderController)signalProcessingKernel
			.getSiblingBlock(block, 6);
        TrimEQController outputTrim = (TrimEQController)signalProcessingKernel
        .getSiblingBlock(block, 11);
        // look at the new state
        boolean lockZone = getAVZoneLock(autoVolume);
        // Stays null on the locking path; it is only assigned and read when the zone is being
        // unlocked.
        boolean[] AVEnabledList = null;
        if(this.debugSideEffects || this.debug_av){
        	Thread.dumpStack();
            System.out.println("AUTO_VOLUME_AUDIO_CONTROL, lockZone = "+lockZone);
        }
        if(lockZone){
            if(this.debugSideEffects || this.debug_av){
            	System.out.println("   locking router on out channel "+ channelIndex);               
            }
        	// The router is always locked with the zone; the fader, output trim and speaker EQ
        	// follow their own flags.
        	router.setBlockLock(true);
        	if(lockAVZoneFader){
                outputFader.setBlockLock(true);
                if(this.debugSideEffects || this.debug_av)
                	System.out.println("   locking fader on out channel "
            			+channelIndex);               
        	}
        	if(this.lockAVZoneTrimEQ){
        		outputTrim.setBlockLock(true);
                if(this.debugSideEffects || this.debug_av)
                	System.out.println("   locking trim on out channel "
                			+channelIndex);               
        	}        	
        	if(this.lockAVZoneSpeakerEQ){
        		amplifierChannels[channelIndex].setLock(true);
                if(this.debugSideEffects || this.debug_av)
                	System.out.println("   locking trim on out channel "
                			+channelIndex);
        	}
        }else{
            if(this.debugSideEffects || this.debug_av)
            	System.out.println("   unlocking router on out channel"
            			+channelIndex);               
        	router.setBlockLock(false);
        	if(lockAVZoneFader){
                outputFader.setBlockLock(false);
                if(this.debugSideEffects || this.debug_av)
                	System.out.println("   unlocking fader on out channel"
            			+channelIndex);               
        	}
        	if(this.lockAVZoneTrimEQ){
        		outputTrim.setBlockLock(false);
                if(this.debugSideEffects || this.debug_av)
                	System.out.println("   unlocking trim on out channel"
                			+channelIndex);        		
        	}
        	if(this.lockAVZoneSpeakerEQ){
        		amplifierChannels[channelIndex].setLock(false);
                if(this.debugSideEffects || this.debug_av)
                	System.out.println("   unlocking speaker EQ on out channel "
                			+channelIndex);        		
        	}
        	AVEnabledList = getAVEnabledList();
        }
        // now that the state for the output channel has been updated, we need to 
        // update any input channels
        // get the paging block for this amp
        PagingController page = getPagingBlock();
        int pageChannel = page.getSignalProcessingKey().getChainIndex();
        boolean optiOn = true;
        if(page != null){
        	optiOn = page.getOptiVoiceEnable();
        }
        // The loop length comes from the router's list, so the input chains, audioInputChannels
        // and abstractGainLock must cover at least that many inputs.
        boolean[] enabledList = router.getEnabledList();
        for(int i = 0; i < enabledList.length; i++){
        	AudioControlChain inChain = 
        		signalProcessingKernel.getInputAudioControlChain(i);
        	// agc (3), fader (6) and trim (11) blocks on the input root (1)
        	AutomaticGainController agc = (AutomaticGainController)
    			inChain.getAudioControlBlock(3, 1);
        	FaderController fader = (FaderController)
    			inChain.getAudioControlBlock(6, 1);
        	TrimEQController inputTrim = (TrimEQController)
    			inChain.getAudioControlBlock(11, 1);
        	// Inputs not routed to this output are left as they are, locked or not.
        	if(enabledList[i]){
    			int state = audioInputChannels[i].getConnectionState();
    			boolean okToLock = false;
    			// Fader, AGC, input trim and abstractGain are locked only for LINE inputs.
    			if(state == 200){
    				okToLock = true;
    			}
        		if(this.debugSideEffects || this.debug_locks || this.debug_av)
        			System.out.println("   routing on in channel "+i+" is "+enabledList[i]);
        		if(lockZone){        	
        			if(okToLock){
        				if(fader != null){
        					fader.setBlockLock(true);
        				}
        				if(agc != null){
        					agc.setBlockLock(true);
        				}
        				if(lockAVChannelTrimEQ && inputTrim != null){
        					inputTrim.setBlockLock(true);
        				}
        				abstractGainLock[i] = true;
        				if(this.debugSideEffects || this.debug_locks || this.debug_av){
        					System.out.println("   locking fader, agc and abstractGain for in channel "+i);
        				}
        			}
    				// The connection type is locked for every routed input, even non-LINE ones
    				// whose fader, AGC and trim were left unlocked.
    				audioInputChannels[i].setLock(true);
    				if(this.debugSideEffects || this.debug_locks || this.debug_av)
    					System.out.println("   locking connection type for in channel "+i);
        		}else{ // Lock is being turned off for this input
        			// AVEnabledList was taken after this output's locks were cleared, so true here
        			// means another output with auto-volume still routes this input, and its locks
        			// must stay.
        			if(AVEnabledList[i]){
        				if(this.debugSideEffects || this.debug_locks || this.debug_av)
        					System.out.println("   DO NOT unlock fader, agc and abstractGain for in channel "+i
        							+" since \n    another channel has AV enabled that uses this input");
        			}else{
                    	// Unlike the lock path, this release does not check for a LINE connection,
                    	// so inputs of any type are unlocked here.
                    	fader.setBlockLock(false);
                    	abstractGainLock[i] = false;
                    	audioInputChannels[i].setLock(false);
        				// On the paging channel with OptiVoice on, the AGC and input trim stay
        				// locked; only the fader, abstractGain lock and connection lock are
        				// released above.
        				if(optiOn && pageChannel == i){
        					/* only unlock the fader/abstractGain for this channel */                    
        					if(this.debugSideEffects || this.debug_locks || this.debug_av){
        						System.out.println("   unlocking fader, router and abstractGain for channel "+channelIndex);
        						System.out.println("   Note: do not unlock input trim or agc, since optiVoice is enabled");                        
        					}
        				}else{
        					if(agc != null){
        						agc.setBlockLock(false);
        					}
        					if(lockAVChannelTrimEQ && inputTrim != null){
        						inputTrim.setBlockLock(false);
        					}
        					if(this.debugSideEffects || this.debug_locks || this.debug_av){
        						System.out.println("   unlocking fader, router, input trim, agc and abstractGain for in channel "+i);
        					}
        				}
        			}
        		}
        	}
        }
    }
    
    /**
     * With usingAVCalToSetLocks true the calibrated status decides the zone lock; otherwise any
     * nonzero enable does.
     */
    protected boolean getAVZoneLock(AutoVolumeController avc){
        // look at the new state
        boolean lockZone;
        if(usingAVCalToSetLocks){
        	lockZone = getAVCalibrated(avc);
        }else{
        	lockZone = (avc.getEnable() != 0);
        }
       return lockZone;
    }
    
    /**
     * True only when the status is exactly 0xF; any other value, including partial bits, counts as
     * not calibrated.
     */
    protected boolean getAVCalibrated(AutoVolumeController avc){
        return avc.getStatus() == 0xF;
    }
    
	//////////////////////
	
	/////////////
	// zone links
	////////////
	public ZoneLinkFacade getZoneLink(){
		// Returns the field itself, which is null until a subclass sets it.
		return zoneLink;
	}
	
}
