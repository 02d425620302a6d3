package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.audio.device.dspcontroller.AnalogInputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.SelectorController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.audio.device.dspcontroller.SwitchableSelectorController;
import com.tellalin.pro.audio.device.indicator.SetIndicator;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import java.util.Vector;
import com.tellalin.pro.acoustics.BiQuadImpl;
import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.EQCard;
import com.tellalin.pro.audio.device.SystemFeatures;
import com.tellalin.pro.audio.device.SystemFeaturesImpl;
import com.tellalin.pro.audio.device.connector.AmplifierChannelListener;
import com.tellalin.pro.audio.device.connector.DeviceConnectionListener;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChainDirector;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlListener;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.TrimEQController;
import com.tellalin.pro.audio.device.dspcontroller.ZoneLinkFacade;
import com.tellalin.pro.audio.device.indicator.DeviceIndicatorListener;
import com.tellalin.pro.audio.device.ElectronicSource;
import java.io.BufferedWriter;
import java.io.IOException;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.Protocol;
import com.tellalin.pro.audio.device.control.ElectronicControlFactory;
import com.tellalin.pro.audio.device.dspcontroller.DynamicEQController;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import java.util.Iterator;
import com.tellalin.pro.audio.device.connector.BasicAmplifierChannel;
import com.tellalin.pro.audio.device.connector.BasicAudioInput;
import com.tellalin.pro.audio.device.connector.BasicJack;
import com.tellalin.pro.audio.device.dspcontroller.BasicZoneLinkFacade;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernelImpl;
import com.tellalin.pro.audio.device.dspcontroller.ZoneLinkListener;
import com.tellalin.pro.audio.device.indicator.BasicSetIndicator;
import com.tellalin.pro.audio.device.dspcontroller.DetectorController;
import com.tellalin.pro.audio.device.dspcontroller.RoomEQController;
import com.tellalin.pro.audio.device.dspcontroller.ZoneLinkEvent;
import java.beans.PropertyChangeEvent;
import com.tellalin.pro.acoustics.BiQuadFilter;
import com.tellalin.pro.audio.device.ConnectorConstants;
import com.tellalin.pro.audio.device.ControlConstants;
import com.tellalin.pro.audio.device.connector.AmplifierChannelEvent;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.audio.device.DeviceIndicator;

/**
 * The Model class for all generic Amplifiers
 */
public abstract class AbstractAmplifier extends AbstractElectronicDevice
        implements Amplifier, 
                   ElvisDSPConstants,
                   ElvisAuxFunctionsConstants
{
  //------------------------------------------------------------------------ 
	public static final BiQuad[] LINE_AGC_FILTER_DEFAULT = new BiQuad[1];
	static{
		// Single-section filter installed on an input's AGC block whenever that input is put back
		// to line defaults, by audioInputSideEffects, blockChangeSideEffects and resetAV. The
		// array and its one BiQuad are built once when the class loads and are shared by every
		// amplifier instance.
		LINE_AGC_FILTER_DEFAULT[0] = new BiQuadImpl(); 
		LINE_AGC_FILTER_DEFAULT[0].setCoefficients(0.9867024421691895,
				-0.48687708377838135, 0.49339497089385986,
				-0.9867895841598511, 0.49339497089385986);
	}
	/**
	 * Filter given to an input's AGC when opti-voice paging is switched on in
	 * blockChangeSideEffects. Like the line filter, it is one shared BiQuad built at class load.
	 */
	public static final BiQuad[] OPTI_VOICE_AGC_FILTER_DEFAULT = new BiQuad[1];
	public static final BiQuad[] MIC_AGC_FILTER_DEFAULT;
	static{
		OPTI_VOICE_AGC_FILTER_DEFAULT[0] = new BiQuadImpl();
		OPTI_VOICE_AGC_FILTER_DEFAULT[0].setCoefficients(0.9867024421691895,
				-0.48687708377838135, 0.49339497089385986,
				-0.9867895841598511, 0.49339497089385986);
		// MIC_AGC_FILTER_DEFAULT is not a copy: it names the same array object as
		// OPTI_VOICE_AGC_FILTER_DEFAULT. Mic defaults and opti-voice therefore hand the AGC the
		// same BiQuad, and replacing an element through either name changes both.
		MIC_AGC_FILTER_DEFAULT = OPTI_VOICE_AGC_FILTER_DEFAULT;
	}
	//------------------------------------------------------------------------
    protected boolean hasDirectInIndicator = false;
   /// Does the amplifier have Audio Input level Indicators?
    protected boolean hasAudioInputIndicators = false;
   /// Does the amplifier have Audio Output level Indicators?
    protected boolean hasAudioOutputIndicators = false;
   /// Does the amplifier have System Status Indicators?
    protected boolean hasSystemStatusIndicator = false;
   /// Does the amplifier have a Standby Indicator?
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
	/**
	 * Both indicator arrays stay null unless the matching hasAudioInputIndicators or
	 * hasAudioOutputIndicators flag is true when preInit runs. In that case they hold one
	 * indicator per input or output channel, with four and three settings respectively.
	 */
	protected SetIndicator[] audioInputIndicator = null;
	protected SetIndicator[] audioOutputIndicator = null;
   /**  The Indicator that shows the amplifier's overall status
    */
	protected SetIndicator systemStatusIndicator = null;
   /// The Indicator representing an Amplifier's Standby Mode(s)
	protected SetIndicator standbyIndicator = null;
   ///  power on/off state .. true if amp's on.
	protected boolean powerOnState = false;
   /// The Standby State
	protected boolean standbyOnState = false;
    ///  The hardware Power Mode State .. (70V/100V)
	protected boolean powerModeState = true;
	/** zone link facade */
	protected ZoneLinkFacade zoneLink = null;
	/** the eqCardSlots.  EQ cards are NOT mandatory */
	protected EQCard[] eqCardSlots = null;
    /** the routers. */
    protected RouterController[] router;
    
	/** registered listeners for state change */
	protected AmplifierChannelListener[] amplifierChannelListener = null;
	/**
	 * One listener slot per kernel block, indexed by the flat block count that
	 * attachSignalProcessingKernelListeners walks group by group and chain by chain. preInit sizes
	 * it from the kernel's block count.
	 */
	protected AudioControlListener[] audioBlockListener = null;
	protected SchedulerListener schedulerListener = null;
	protected AuxPageHandlerListener auxPageHandlerListener = null;
	/**
	 * Each of these listeners is created on its first attach and then kept, so a later detach
	 * passes the very same instance to the remove call. The per-channel arrays are sized in
	 * preInit; the single listeners start null.
	 */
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
   /**  The abstract Gain level ..
    */
	protected double[] abstractGain = null;
   /// The minimum abstractGain value.
	protected double[] abstractMinGain = null;
   /// The maximum abstractGain value.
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
	 * Debug pass counter for paging-router tracing. Because it is static, it counts across all
	 * amplifier instances.
	 */
	static int pass = 0;
	/**
	 * Re-entry guard for the pagingRouter side effect in blockChangeSideEffects. It is static, so
	 * while one amplifier is in the middle of that handling, every other amplifier also skips its
	 * own pagingRouter side effects until the flag is cleared. beginTransaction and endTransaction
	 * do not touch it.
	 */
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
	 * Input-side counterpart of lockAVZoneTrimEQ. When true, generateLocks and setAutoVolumeLocks
	 * also lock and unlock the trim EQ on line inputs that feed an auto-volume zone.
	 */
	protected boolean lockAVChannelTrimEQ = true;
	// allow for locking of speaker eq within the zone lock
	protected boolean lockAVZoneSpeakerEQ = true;
	
	protected boolean debug_av = false;
	protected boolean debug_headroom = false;
	protected boolean debug_aux_page = false;
	protected boolean debug_power = false;
	/**
	 * On by default, so preInit prints a line for each amplifier that has linked-control or
	 * multi-zone paging capability.
	 */
	protected boolean dump_new_amp_features = true;
	/**
	 * When true, preInit runs the zone link's own test on amps with linked-control capability,
	 * logging each ZoneLinkEvent through createZoneLinkListener. reset_after_test_links is passed
	 * straight to that test.
	 */
	protected boolean test_links = false;
	protected boolean reset_after_test_links = true;
   public String toString() {

      // Falls back to a fixed label while productInfo is unset, so the amplifier can be printed
      // (as the power-mode debug output does) before product data is attached.
      if (productInfo != null) {
         return getModelName();
      } else {
         return "Test Amp";
      }
   }

   public int getClassFunctionality() {
      return classFunctionality;
   }

   public boolean getHasAudioInputIndicators() {
      return hasAudioInputIndicators;
   }

   public boolean getHasAudioOutputIndicators() {
      return hasAudioOutputIndicators;
   }
   
   //----------------------------------------------------------------------
   /**
    *  getHasDirectIn
    */
   public boolean getHasDirectIn() {
      // The capability comes from the tech sheet, not from whether directIn exists. preInit
      // creates directIn under the same test, so after preInit a true result means getDirectIn
      // returns a connection.
      return techSheet.getDirectInCapability(); 
   }
   
   /**
    *  getDirectIn
    */
   public DeviceConnection getDirectIn()  {
      return directIn;
   }

   //----------------------------------------------------------------------
   public boolean getHasDirectInIndicator() { return hasDirectInIndicator; }
   public SetIndicator getDirectInIndicator() { return directInIndicator; }
   
   /// Does the Amplifier have a System Status Indicator (generic?)?
   public boolean getHasSystemStatusIndicator() { return hasSystemStatusIndicator; }
   /// Amplifier's System Status Indicator
   public SetIndicator getSystemStatusIndicator() { return systemStatusIndicator; }
   
   /// Does the Amplifier have a Standby Indicator?
   public boolean getHasStandbyIndicator() { return hasStandbyIndicator; }
   /// Amplifier's Standby Indicator
   public SetIndicator getStandbyIndicator() { return standbyIndicator; }

   //==============================================
   /**
    *  returns true if this amplifier has line out capability.
    *  (subclasses should override this if appropriate)
    */
   public boolean getHasLineOut() {
      // Same pattern as getHasDirectIn: preInit creates lineOut exactly when this capability is
      // true.
      return techSheet.getLineOutCapability();
   }

   //==============================================

   /**
    *  getLineOut
    */
   public DeviceConnection getLineOut() {
      return lineOut;
   }

   //==============================================

   /**
    *  returns true if this amplifier has a contol out.
    *  (subclasses should override this if appropriate)
    */
   public boolean getHasControlOut() {
      return techSheet.getControlOutCapability();
   }

   //==============================================

   /**
    *  getControlOut
    */
   public DeviceConnection getControlOut() {
      return controlOut;
   }

   //==============================================

   /**
    *  returns true if this amplifier has a control connection.
    *  (subclasses should override this if appropriate)
    */
   public boolean getHasNetworkConnection() {
      return techSheet.getNetworkedControlCapability();
   }

   //==============================================

   /**
    *  getNetworkConnection
    */
   public DeviceConnection getNetworkConnection() {
      return networkConnection;
   }
	 
   public SignalProcessingKernel getSignalProcessingKernel() {
    return signalProcessingKernel;
}
   
   
   public boolean hasAuxPageHandler() {
       // Multi-zone paging capability is the test preInit uses to create auxPageHandler. When this
       // is false, every aux page accessor below throws.
       return techSheet.getMultiZonePagingCapability();
   }
   public AuxPageHandler getAuxPageHandler() {
       return auxPageHandler;
   }
   
   //==============================================
   /**
    *  returns true if this amplifier has a scheduler that is exposed to the user
    *  (subclasses should override this if appropriate)
    */
   public boolean getHasScheduler() {
      return techSheet.getSchedulingCapability();
   }
   
   //==============================================
   
   public Scheduler getScheduler() {
      return scheduler;
   }
   
    //==============================================
   /**
    *  returns true if this amplifier has a room sensor
    *  (subclasses should override this if appropriate)
    */
   public boolean getHasRoomSensor() {
      return techSheet.getAutoVolumeCapability();
   }
   
   //==============================================

   /**
    *  getRoomSensor
    */
   public RoomSensor getRoomSensor() {
      return roomSensor;
   }

   
   // Music On Hold Capability and Block
   //==============================================
   /**
    *  returns true if this amplifier has a MOH device
    *  (subclasses should override this if appropriate)
    */
   public boolean getHasMusicOnHold() {
      return techSheet.getMusicOnHoldCapability();
   }
   
   public MusicOnHold getMusicOnHold() {
      return musicOnHold;
   }
   
   
   // Used to Access MOH
   public Block getMusicOnHoldRouter() {
      // Fetches the first chain of the kernel's "MusicOnHoldChain" group and returns its router
      // block, using the same (type, 1) lookup as every other block lookup here. It needs the
      // kernel built by preInit and a chain group of that name.
      AudioControlChain MOHChain = signalProcessingKernel.getSignalProcessingChain("MusicOnHoldChain", 0);
      Block block = MOHChain.getAudioControlBlock(ROUTER_AUDIO_CONTROL, 1);
      return block;
   }

   /**
    * Get the Volts squared value for Constant voltage systems. (70V/100V)
    */
   protected double getVoltsSquared() {
      return voltsSquared;
   }

   /**
    * Set the volts squared value to 70V or 100V .. sets all output channel
    * volts squared values.
    * @param voltType the type of volts to set, 70 or 100
    */
   protected void setVolts(int voltType) {
      // A device that is not constant-voltage returns before the argument is examined. For it, any
      // voltType, legal or not, is ignored and voltsSquared keeps its value.
      if (!isConstantVoltageDevice) return;

      // Only 70 and 100 are accepted: 70 stores 5000.0 and 100 stores 10000.0. Any other number
      // throws IllegalArgumentException before any channel is touched.
      if (voltType == 70)
         voltsSquared = 5000.0;
      else if (voltType == 100)
         voltsSquared = 10000.0;
      else
         throw new IllegalArgumentException("Illegal System Volt Type");

      // Each existing output channel receives the new figure; null slots in the channel array are
      // skipped.
      for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
         if (amplifierChannels[i] != null) {
            amplifierChannels[i].setVoltsSquared(voltsSquared);
         }
      }
   }
   /**
    * get the power On State
    * @return The power On State
    */
   public boolean getPowerOnState() { return powerOnState; }
   /**
    * Set the Power On State.
    * @param value True for On.
    */
   public void setPowerOnState(boolean value) {
      // Setting the current value again returns early, so listeners hear only real changes.
      if (powerOnState == value)
         return;

      powerOnState = value;
      firePowerOnStateSet();
   }

   /**
    * Notifies listeners in registration order, all of them receiving the same event object that
    * names the powerOnState property.
    */
   protected void firePowerOnStateSet() {
      AmplifierEvent event = new AmplifierEvent(this,"powerOnState");
      for (int i = 0; i < amplifierListeners.size(); i++) {
         AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
         al.powerOnStateSet(event);
      }
   }
   
   public double getAbstractGain(int channelIndex) {
      verifyInputChannelIndex(channelIndex);
      return abstractGain[channelIndex];
   }

   /**
    *  A helper method for setting abstract gain.  Abstract gain controls are
    *  usually implemented as a group of analog gain, digital gain, etc
    *  settings.
    *
    */
   public void setAbstractGain(int channelIndex, double value) {
      // Only the stored figure changes here, followed by an abstractGainSet event; no DSP block is
      // written. An equal value returns before the lock test, and a channel locked by the
      // auto-volume scheme returns silently. Example: stored -20.0, new 0.0, unlocked → the stored
      // figure becomes 0.0 and listeners receive channel and 0.0.
      verifyInputChannelIndex(channelIndex);
      if (abstractGain[channelIndex] == value) return;
      if (abstractGainLock[channelIndex]) return;
      if (debugConnectionSideEffects || debugAbstractGain)
         System.out.println("\n  ##  Setting AbstractGain for channel " + channelIndex + " from " + abstractGain[channelIndex] + ", to " + value);
      abstractGain[channelIndex] = value;
      fireAbstractGainSet(channelIndex, value);
   }

   /**
    * Set the gains of the different parts of the abstract gain control
    *
    */
   public void setAbstractGain(int channelIndex, double value,
                               double analogGain, double digitalGain) {

      // In this four-argument form, value is the figure to store, while analogGain and digitalGain
      // are written to the input chain's analog input gain block and fader.
      if (debugAbstractGain) Thread.dumpStack();

      // Without a kernel there are no blocks to write, so the call is dropped before even the
      // index is checked.
      if (signalProcessingKernel == null) 
            return;

      verifyInputChannelIndex(channelIndex);
      // A locked channel is left completely unchanged, blocks included.
      if (abstractGainLock[channelIndex]) return;

      double oldAnalogGain  = 0.0;
      double oldDigitalGain = 0.0;

      if (debugConnectionSideEffects || debugAbstractGain) {
         System.out.println("\n  ***  Setting AbstractGain for channel " + channelIndex + ", Analog gain = " + analogGain + ", Digital gain = " + digitalGain);
      }

      AudioControlChain inChain = signalProcessingKernel.getInputAudioControlChain(channelIndex);

      AnalogInputGainController aig = (AnalogInputGainController)
      inChain.getAudioControlBlock(ANALOG_INPUT_GAIN_AUDIO_CONTROL, 1);

      FaderController fader = (FaderController)
      inChain.getAudioControlBlock(FADER_AUDIO_CONTROL, 1);

      // The block writes below would otherwise run blockChangeSideEffects through the block
      // listeners. The previous flag is saved and restored rather than cleared, so a caller that
      // had already suppressed side effects keeps them suppressed.
      boolean oldSuppressSideEffects = suppressSideEffects;
      suppressSideEffects = true;
      // The old gains are captured before writing, so that afterwards only blocks whose gain
      // actually moved get an event. A missing block keeps its old figure at 0.0 and is never
      // written or reported.
      if (aig != null)
         oldAnalogGain = aig.getGain();
      if (fader != null)
         oldDigitalGain = fader.getGain();
      if (debugConnectionSideEffects) {
         System.out.print("    -> old abstract gain: -- NA --");
         if (aig != null)
            System.out.print(", old analog gain: " + aig.getGain());
         if (fader != null)
            System.out.print(", old digital gain: " + fader.getGain());
         System.out.println();
      }

      if (aig != null) {
         if (debugConnectionSideEffects) System.out.println("      Set AnalogInput to analogGain .. ");
         aig.setGain(analogGain);
      } else if (debugConnectionSideEffects) System.out.println("      Aig is null, abort setting analogGain");

      if (fader != null) {
         if (debugConnectionSideEffects) System.out.println("      Set Fader to digitalGain .. ");
         fader.setGain(digitalGain);
      } else if (debugConnectionSideEffects) System.out.println("      Fader is null, abort setting digitalGain");

      // The figure is stored as given, not derived from the two block gains. Unlike the
      // two-argument form, no abstractGainSet event is fired, so listeners learn of the change
      // only through the block events below. propagateGain is the path that recomputes the figure
      // as fader plus analog gain.
      abstractGain[channelIndex] = value;

      if (debugConnectionSideEffects || debugAbstractGain) {
         System.out.print("    <- new abstract gain: " + value);
         if (aig != null) {
            System.out.print(", new analog gain: " + aig.getGain());
            if (aig.getGain() != analogGain) System.out.print(" ERROR ");
         }
         if (fader != null) {
            System.out.print(", new digital gain: " + fader.getGain());
            if (fader.getGain() != digitalGain) System.out.print(" ERROR ");
         }
         System.out.println();
         dumpGain();
      }

      // Restored before notifying, so listeners reacting to the block events see the caller's own
      // suppression setting.
      suppressSideEffects = oldSuppressSideEffects;

      // Notify listeners only of gains that actually changed
      if ((aig != null) && (oldAnalogGain != analogGain)) { 
         Double val = new Double(analogGain);
         fireBlockChange(aig, val, "gain");
      }
      
      if ((fader != null) && (oldDigitalGain != digitalGain)) { 
         Double val = new Double(digitalGain);
         fireBlockChange(fader, val, "gain");
      }
   }

   /**
    * Shared notification for abstract gain; the event carries the channel index and the new value.
    */
   protected void fireAbstractGainSet(int channelIndex, double value) {
      AmplifierEvent event = new AmplifierEvent(this,channelIndex,value);
      for (int i = 0; i < amplifierListeners.size(); i++) {
         AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
         al.abstractGainSet(event);
      }
   }

   /**
    * Get the minimum value of abstractGain
    * @param channelIndex  the index of the input channel
    * @return the minimum abstractGain value
    */
   public double getAbstractMinGain(int channelIndex) {
      verifyInputChannelIndex(channelIndex);
      return abstractMinGain[channelIndex];
   }

   /**
    * Get the maximum value of abstractGain
    * @param channelIndex the index of the input channel
    * @return the maximum abstractGain value
    */
   public double getAbstractMaxGain(int channelIndex) {
      verifyInputChannelIndex(channelIndex);
      return abstractMaxGain[channelIndex];
   }
   
   /**
    * Guard used by every aux page accessor. Amplifiers without multi-zone paging capability never
    * get a handler, so these calls throw IllegalArgumentException on them.
    */
   public void verifyAuxPageHandler() {
       if(auxPageHandler == null) {
           throw new IllegalArgumentException("Amplifier AuxPageHandler null");
       }
   }
   
   /**
    * Each accessor from here to setPageMode runs the guard and then delegates unchanged to the
    * handler. Index ranges and value checks, if any, belong to the handler.
    */
   public double getPageGain(int zoneIndex) {
       verifyAuxPageHandler();
       return auxPageHandler.getPageGain(zoneIndex);
   }
   
   public void setPageGain(int zoneIndex,double value) {
       verifyAuxPageHandler();
       auxPageHandler.setPageGain(zoneIndex,value);
   }
   
   public boolean getZoneMapped(int zoneIndex) {
       verifyAuxPageHandler();
       return auxPageHandler.getZoneMap(zoneIndex);
   }
   
   public void setZoneMapped(int zoneIndex,boolean value) {
       verifyAuxPageHandler();
       auxPageHandler.setZoneMap(zoneIndex,value);
   }
   
   public int getPageControlConnectionIndex() {
       verifyAuxPageHandler();
       return auxPageHandler.getPageControlConnectionIndex();
   }
   
   public void setPageControlConnectionIndex(int index) {
       verifyAuxPageHandler();
       auxPageHandler.setPageControlConnectionIndex(index);
   }
   
   public boolean getAuxPushToTalkEnabled() {
       verifyAuxPageHandler();
       return auxPageHandler.getPushToTalkEnabled();
   }
   
   public void setAuxPushToTalkEnabled(boolean value) {
       verifyAuxPageHandler();
       auxPageHandler.setPushToTalkEnabled(value);
   }
   
    /**
    * Returns whether aux page zone mapping is enabled
    */
   public boolean getZoneMapEnabled() {
    verifyAuxPageHandler();
    return auxPageHandler.getZoneMapEnabled();
   }
   
   /**
    * Sets whether aux page zone mapping is enabled
    */
   public void setZoneMapEnabled(boolean value) {
    verifyAuxPageHandler();
    auxPageHandler.setZoneMapEnabled(value);
   }
   
   /**
    * Returns whether aux paging gain is enabled
    */
   public boolean getPageGainEnabled() {
    verifyAuxPageHandler();
    return auxPageHandler.getPageGainEnabled();
  }
   
   /**
    * Sets whether aux paging gain is enabled
    */
   public void setPageGainEnabled(boolean value) {
    verifyAuxPageHandler();
    auxPageHandler.setPageGainEnabled(value);
  }
   
   /**
    * Returns the auxPage mode
    */
   public int getPageMode() {
    verifyAuxPageHandler();
    return auxPageHandler.getMode();
   }
   
   public void setPageMode(int value) {
    verifyAuxPageHandler();
    auxPageHandler.setMode(value);
   }

   /**
   * Return the Standby State
   */
    public boolean getStandbyOnState() { return standbyOnState; }

   /**
    * Set the Standby State.
    * @param value True for On.
    */
   public void setStandbyOnState(boolean value) {
      // Repeating the current state returns early without an event.
      if (standbyOnState == value)
         return;

      standbyOnState = value;
      fireStandbyStateSet();
   }

   protected void fireStandbyStateSet() {
      AmplifierEvent event = new AmplifierEvent(this,"standbyOnState");
      for (int i = 0; i < amplifierListeners.size(); i++) {
         AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
         al.standbyStateSet(event);
      }
   }
   
   /**
    * Reports the same flag as getPowerModeState, after printing the amplifier to standard output.
    */
   public boolean getHardwarePowerModeState() {
      System.out.print("Amp = " + this);
   	  return powerModeState;
   }
   
   /**
    * Return the Amplifier's Channel based Fault State. Specific Amplifier
    * types may override this; the default is false.
    */    
   public boolean getHardwareAmplifierFault(int channelIndex) { 
      // Always false at this level. These three hardware readbacks (channel fault, signal present
      // and signal level) only give real values in amplifier types that override them.
      return false; 
   }
   
   /**
    * Return the Amplifier's Channel based Signal Present State. Specific
    * Amplifier types may override this; the default is false.
    */    
   public boolean getOutputSignalPresent(int channelIndex) { 
      return false; 
   }
  
   /** get the Level of the Output Signal for the given channel */
   public double getOutputSignalLevel(int channelIndex) {
     return 0;
   }
   
   public boolean getPowerModeState() {
      return powerModeState;
   }


   /**
    * Set the hardware Power Mode State .. (70V/100V)
    * @param value The hardware Power Mode State .. (true for 70V, false for 100V)
    */
   public void setPowerModeState(boolean value) {
      // Debug trace only; nothing is changed before the comparison below.
      if (debug_power) {
   	     System.out.print("\n\n\nAmplifier.setPowerModeState to <" + value + ">");
   	     System.out.print(" from <" + powerModeState + ">");
   	     if (value) System.out.println(  "  {70V}");
   	     else       System.out.println(  "  {100V}");
   	     System.out.println("  Amp = " + this);
      }
      
      // An unchanged mode returns here without calling setVolts, so voltsSquared keeps whatever it
      // held.
      if (powerModeState == value) {
      if (debug_power) {
         System.out.println("  Volts Squared = <" + voltsSquared + ">");
         System.out.println("  Early Return since powerModeState == value\n\n\n");
      }
      	return;
      }

      powerModeState = value;
      int sysType;
      // true maps to 70 and false to 100. setVolts then updates voltsSquared and every output
      // channel, or does nothing on a device that is not constant-voltage. The event is fired
      // after that, so listeners read the new volts.
      if (value == false) sysType = 100;
      else        sysType = 70;

      setVolts(sysType);
      if (debug_power) System.out.println("  volts Squared  = <" + voltsSquared + ">");
      firePowerModeStateSet();
   }

   protected void firePowerModeStateSet() {
   	AmplifierEvent event = new AmplifierEvent(this,"powerModeState");
   	for (int i = 0; i < amplifierListeners.size(); i++) {
         AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
   	   al.powerModeStateSet(event);
   	}
   }
   
   /**
    * Both readers delegate to the output channel after the index check, so load and power are
    * whatever the channel reports.
    */
   public double getLoad(int channel) {
      verifyOutputChannelIndex(channel);
   	return amplifierChannels[channel].getLoad();
   }
   
   public double getPower(int channel) {
      verifyOutputChannelIndex(channel);
   	return amplifierChannels[channel].getPower();
   }
   
   public AmplifierChannelState getAmplifierChannelState(AmplifierChannel channel) {
       AmplifierChannelState block = null;
       AudioControlChain chain;
       int index;
       
       // getChannelIndex throws for a channel that belongs to another amplifier. A missing output
       // chain or state block yields null.
       index = getChannelIndex(channel);
       chain = signalProcessingKernel.getOutputAudioControlChain(index);
       if (chain != null)
          block = (AmplifierChannelState)chain.getAudioControlBlock(AMPLIFIER_CHANNEL_AUDIO_STATE, 1);
       return block;
   }

   
    /**
    * get the PagingController object that controls paging for the specific
    * input channel.
    * 
    * @return the PagingController for the channel or null
    */
   protected PagingController getPagingBlock(int channelIndex) {
      // Looks up the paging block of one input chain; returns null when the chain is missing or
      // has no paging block.
      PagingController block = null;
      AudioControlChain chain;
      
      chain = signalProcessingKernel.getInputAudioControlChain(channelIndex);
      if (chain != null) {
         block = (PagingController)chain.getAudioControlBlock(PAGING_AUDIO_CONTROL, 1);
      }
      return block;
   }
   
   /**
    * get the PagingController object that controls paging for the amplifier.
    * This assumes that all the PagingController blocks are aliased so that
    * looking though all the chains will find one that will be sufficient.
    * 
    * @return the PagingController for the model
    */
   protected PagingController getPagingBlock() {
      // Scans inputs from index 0 and returns the first paging block found, or null when no input
      // chain has one. Example: with paging blocks only on inputs 6 and 7 it returns input 6's
      // block, whereas setPageRouting() scans from the top and picks input 7's.
      PagingController block = null;
      AudioControlChain chain;
      
      for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {
         chain = signalProcessingKernel.getInputAudioControlChain(i);
         if (chain != null) {
            block = (PagingController)chain.getAudioControlBlock(PAGING_AUDIO_CONTROL, 1);
          }
          if (block != null) {
              return block;
          }
      }
      return block;
   }

   /**
    * Counts the connected audio inputs that are routed to the given output channel.
    */
   protected int countAttachedSources(int channelIndex) {
      // An input counts only when the zone's router has it enabled and a device is attached to it.
      // The router array must exist, so this works only after preInit.
      int count = 0;

      for(int i = 0; i < getNumberOfAudioInputChannels(); i++) {
         if (router[channelIndex].getEnabledInput(i) 
             && audioInputChannels[i].getIsConnected())
            count++;
      }
      return count;
   }
   
   /**
    * getUpstreamDevices from the AmplifierChannel
    */
   public ElectronicDevice[] getUpstreamDevices(int channelIndex) {
      verifyOutputChannelIndex(channelIndex);
      // The array is sized by the same test the loop applies, and j advances only on a match, so
      // the two passes must keep identical conditions or the array would overflow or keep null
      // slots. Example: inputs 0 and 2 enabled and connected, input 1 enabled but empty → two
      // entries, the devices on inputs 0 and 2.
      int numSources = countAttachedSources(channelIndex);
      ElectronicDevice[] devices = new ElectronicDevice[numSources];
    
      for(int i = 0, j = 0; i < getNumberOfAudioInputChannels(); i++) {
          if (router[channelIndex].getEnabledInput(i) 
              && audioInputChannels[i].getIsConnected()) {
             devices[j++] = audioInputChannels[i].getDeviceConnectedTo();
          }
      }
      return devices;
   }
   
   /**
    * returns the devices down stream from the given channel
    */
   public ElectronicDevice[] getDownstreamDevices(int channelIndex) {
      verifyOutputChannelIndex(channelIndex);   
      // Delegates to the output channel, which keeps its own downstream list.
      return amplifierChannels[channelIndex].getDownstreamDevices();
   }	
   
   /**
    * Set the electronic control of this amplifier's connector
    * (such as keypad/mic/zone/etc).
    * A null value simply sets the control to an unconnected value.
    */
   public void setElectronicControl(ElectronicControl control, int channelIndex) 
   {
      // Passing null disconnects the jack and, further down, disables the selector while leaving
      // its other settings as they were.
      verifyOutputChannelIndex(channelIndex);
      
      if (debugRemote) {
         if (control == null)
            System.out.println("About to Add Remote Control: NULL" );
         else
            System.out.println("\n\n\n\nAbout to Add Remote Control: " 
                             + control.getModelName());
      }

      electronicControls[channelIndex].setDeviceConnectedTo(control);

      // Selector set-up runs only when the kernel exists and has a remote-control chain group. The
      // jack change and the event happen either way.
      if (   (signalProcessingKernel != null)
             && signalProcessingKernel.hasSignalProcessingChainGroup(REMOTE_CONTROL_CHAIN)
         ) {
         AudioControlChain chain = 
            signalProcessingKernel.getRemoteControlChain(channelIndex);
         SelectorController sc = 
            (SelectorController)chain.getAudioControlBlock(SELECTOR_AUDIO_CONTROL, 1);
         
         // Only a SwitchableSelectorController has a state. The ROUTER case of
         // blockChangeSideEffects stops copying router changes to a selector in state 1.
         boolean switchable = sc instanceof SwitchableSelectorController;
         sc.setSelectorEnable(control != null);
         if (control != null) {
            int metaType = control.getMetaType();
            sc.setControlType(metaType);
            // A zone-select control gets one button per output zone and state 1, so router
            // activity on this zone no longer moves its buttons. Any other control gets one button
            // per input, the router's order map, state 0 and the router's active input as the
            // selected button. Example: 4 inputs with input 2 active give 4 buttons with button 2
            // selected.
            if (metaType == ControlConstants.ZONE_SELECT_META_TYPE) {
               if (switchable) {
                   ((SwitchableSelectorController)sc).setState(1);
               }
               sc.setNumberOfButtons(getNumberOfAmplifierOutputChannels());
            }
            else {
               sc.setNumberOfButtons(getNumberOfAudioInputChannels());
               int[] map = router[channelIndex].getOrderMap();
               sc.setButtonMap(map);
               if (switchable) {
                   ((SwitchableSelectorController)sc).setState(0);
               }
               sc.setSelectedButton(router[channelIndex].getActiveInput());
            }
         }
      }
            
      // Listeners are told even when no selector was configured.
      fireElectronicControlSet(control,channelIndex);
   }
   
   public void fireElectronicControlSet(ElectronicControl control, int channelIndex) {
      AmplifierEvent event = new AmplifierEvent(this,control,channelIndex);
      for (int i = 0; i < amplifierListeners.size(); i++) {
   	     AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
   	     al.electronicControlSet(event);
      }	      
   }

   /**
    *  get the electronic control of this amplifier's connector
    *  (such as keypad or mic) or null.
    */
   public ElectronicControl getElectronicControl(int channelIndex) {
      verifyOutputChannelIndex(channelIndex);
      return (ElectronicControl)electronicControls[channelIndex].getDeviceConnectedTo();
   }
   
   public boolean hasControl(int channelIndex) {
      verifyOutputChannelIndex(channelIndex);
      return electronicControls[channelIndex].getIsConnected();      
   }

	/**
	 * Places an EQCard in the slot of the given output channel and notifies
	 * the amplifier listeners. Does nothing if the amplifier has no EQ card
	 * capability or the same card is already in that slot.
	 *
	 * @param eqCard Represents a set of EQ values.
	 * @param channelIndex -- the channel the EQValues should be applied to,
	 */

	public void setEQCard(EQCard eqCard, int channelIndex) {
		// The index is checked before the capability, so an illegal channel throws even on amps
		// without EQ cards. Without the capability the call otherwise does nothing, and
		// eqCardSlots stays null.
		verifyOutputChannelIndex(channelIndex);
		if ((getEQCardCapability())  ) {
			// This is an identity comparison: placing the same card object again fires no event,
			// while an equal but distinct card replaces it and is reported.
			if (eqCardSlots[channelIndex] == eqCard) {
				return;
			} else {
				eqCardSlots[channelIndex] = eqCard;
				fireEQCardSet(eqCard, channelIndex);
			}
		}
	}

	public void fireEQCardSet(EQCard eqCard, int channelIndex) {
		AmplifierEvent event = new AmplifierEvent(this, eqCard, channelIndex);
		for (int i = 0; i < amplifierListeners.size(); i++) {
			AmplifierListener al = (AmplifierListener) amplifierListeners.get(i);
			al.eqCardSet(event);
		}
	}

	public EQCard getEQCard(int channelIndex) {
		verifyOutputChannelIndex(channelIndex);
		// Returns null both when the slot is empty and when the amp has no EQ card capability.
		if (getEQCardCapability() ) {
			return eqCardSlots[channelIndex];
		} else {
			return null;
		}
	}

	public double getAvailableCapacityLessHeadroom() {

		// the headroom factor is currently zero, so no capacity is reserved
		double headroom = this.getElectricPowerCapacity() * 0.0;
		// The result is clamped at zero, so an over-committed amp reports 0 rather than a negative
		// figure. Example: capacity 400, available -20 → headroom 0, remaining -20, returns 0.
		double remainingCapacity = getAvailableElectricPowerCapacity() - headroom;

		if (debug_headroom)
			System.out.println("Available: headroom = <" + headroom + "> initial capacity = <" + getElectricPowerCapacity()
				+ "> remainingCapacity = <" + remainingCapacity + ">");

		if (remainingCapacity > 0)
			return remainingCapacity;
		else
			return 0;
	}

	public double getAvailableElectricPowerCapacity() {
		// Starts from the full capacity and subtracts each connected, enabled channel: its actual
		// power in variable mode, otherwise its whole per-channel capacity. Example: a 400 W amp
		// with two connected 100 W channels gives 200 in fixed mode; in variable mode, if those
		// channels draw 60 and 30, it gives 310. The result can go negative.
		double remainingCapacity = getElectricPowerCapacity();
		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
			if (!amplifierChannels[i].getIsDisabled() && amplifierChannels[i].getIsConnected()) {
				if (getVariableModeCapability())
					remainingCapacity = remainingCapacity - amplifierChannels[i].getPower();
				else
					remainingCapacity = remainingCapacity - amplifierChannels[i].getElectricPowerCapacity();
			}
		}
		return remainingCapacity;
	}

	public boolean getHasVariableMode() {
		return getVariableModeCapability();
	}
	public AmplifierChannel getOutputChannel(int channelIndex) {
		verifyOutputChannelIndex(channelIndex);
		return amplifierChannels[channelIndex];
	}

	public int getNumberOfUnusedAudioInputChannels() {
		// Before preInit builds the inputs, every input counts as unused.
		if (audioInputChannels == null) {
			return getNumberOfAudioInputChannels();
		}
		int unusedChannels = getNumberOfAudioInputChannels();
		// Connected and disabled inputs are taken off the total, and the else-if makes sure an
		// input that is both is subtracted only once. Example: 6 inputs, 2 connected, 1 disabled →
		// 3.
		for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {
			if (audioInputChannels[i].getIsConnected()) {
				unusedChannels--;
			} else if (audioInputChannels[i].getIsDisabled()) {
				unusedChannels--;
			}
		}
		return unusedChannels;
	}

	public SetIndicator getAudioInputIndicator(int channel) {
		verifyInputChannelIndex(channel);
		return audioInputIndicator[channel];
	}

	public SetIndicator getAudioOutputIndicator(int channel) {
		verifyOutputChannelIndex(channel);
		return audioOutputIndicator[channel];
	}

	public int getNumberOfUnusedAmplifierOutputChannels() {
		// Same count for outputs: a zone is unused only when it is neither connected nor disabled.
		// The partner of a bridged channel is disabled and so no longer counts as unused.
		int unusedChannels = getNumberOfAmplifierOutputChannels();
		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
			if (amplifierChannels[i].getIsConnected() || amplifierChannels[i].getIsDisabled()) {
				unusedChannels--;
			}
		}
		return unusedChannels;
	}

	/*
	 * get the "efficiency" rating of an Amplifier: this is basically how much
	 * watts you get out for every unit of currency put into the device.
	 */
	public double getEfficiency() {
		// Computes watts per unit of price as a double, so a zero price gives Infinity instead of
		// an exception.
		return (getElectricPowerCapacity()) / getPrice();
	}

	/** get the price per watt */
	public double getPricePerWatt() {
		return (getPrice()) / getElectricPowerCapacity();
	}

	/** get the price per zone */
	public double getPricePerZone() {
		// The integer channel count is promoted to double for the division.
		return (getPrice()) / getNumberOfAmplifierOutputChannels();
	}

	/**
	 * estimate the price of the devices needed to put out the specified
	 * number of watts, considering the number of zones (channels) needed.
	 */
	public double getEstimatedPrice(double watts, int zones) {
		// Works out how many whole amplifiers the zones need and how many the watts need, rounding
		// each up by hand, and prices the larger count. Example: 4 zones per amp, 400 W, price
		// 1000, asked for 900 W over 5 zones: channelUnits 5/4 = 1, and 1*4 < 5 → 2; wattUnits
		// (int)2.25 = 2, and 800 < 900 → 3; units 3, price 3000.
		int channelUnits = (zones / getNumberOfAmplifierOutputChannels());
		if (channelUnits * getNumberOfAmplifierOutputChannels() < zones)
			channelUnits++;
		int wattUnits = (int) (watts / getElectricPowerCapacity());
		if (wattUnits * getElectricPowerCapacity() < watts)
			wattUnits++;
		int units = channelUnits;
		if (wattUnits > channelUnits)
			units = wattUnits;
		return getPrice() * units;
	}

	/**
	 * number of devices to generate a certain number of watts
	 * as a fraction of this single device.
	 */
	public double getNumberOfUnitsNeeded(double watts) {
		// Rounds up to whole channels, then expresses them as a fraction of this amplifier.
		// Example: 400 W over 4 channels is 100 W per channel; 250 W → (int)2.5 = 2, and 200 < 250
		// → 3 channels → 3/4 = 0.75 devices. A request above the whole amp's capacity gives a
		// value over 1.0.
		double wattsPerChannel = getElectricPowerCapacity() / getNumberOfAmplifierOutputChannels();
		int partialUnits = (int) (watts / wattsPerChannel);
		if (partialUnits * wattsPerChannel < watts)
			partialUnits++;
		double fractionalDevices = (double) partialUnits / getNumberOfAmplifierOutputChannels();
		boolean debug = false;
		if (debug) {
			System.out.println("getNumberOfUnitsNeeded; (" + getModelName()
                    + ") Watts: " + watts + ", wattsPerChannel " + wattsPerChannel
                    + ", partialUnits: " + partialUnits + ", fractionalDevices "
                    + fractionalDevices);
		}

		return fractionalDevices;
	}

	/**
	 * Human-readable dump to standard output. Channels print numbered from 1, and only connected
	 * zones list their control, channel state and per-input routing.
	 */
	public void dumpState(boolean dumpKernel) {
		System.out.println("\n\n\n--------------------------------------------");
		System.out.println("\n        Model: " + getModelName());
		System.out.println("           Electric Power Capacity: " + getElectricPowerCapacity());
		System.out.println("           Number Of Audio Input Channels: " + getNumberOfAudioInputChannels());
		System.out.println("           Number Of Amplifier Output Channels: " + getNumberOfAmplifierOutputChannels());
		if (dumpKernel && (signalProcessingKernel != null)) {
			System.out.println("           Signal Processor Dump: ");
			signalProcessingKernel.dump("");
		}

		if (amplifierChannels == null) {
			return;
		}
		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
			if (amplifierChannels[i].getIsConnected()) {
				System.out.println("\n\n           Channel [ " + (i + 1) + " ]");
				ElectronicControl c = getElectronicControl(i);
				if (c == null) {
					System.out.println("             < no control >");
				} else {
					System.out.println("             < " + c.getModelName() + " >");
				}
				amplifierChannels[i].dumpState();
				System.out.println("              Source Routing");
				// Each router input is labelled Active, Enabled or Not Enabled. The active test
				// comes first, so the active input is never also shown as Enabled.
				int activeInput = router[i].getActiveInput();

				for (int j = 0; j < router[i].getNumberOfInputs(); j++) {
					/* should we make this ONLY show the active and enabled
					 * inputs / sources?
					 */

					ElectronicSource s = getElectronicSource(j);
					String sName = " no source ";
					if (s == null) {
						sName = " no source ";
					} else {
						sName = s.getModelName();
					}
					if (j == activeInput) {
						System.out.println("                 Source [ " + j + " ]:  Active      < " + sName + " >");

					} else {
						if (router[i].getEnabledInput(j)) {
							System.out.println("                 Source [ " + j + " ]:  Enabled     < " + sName + " >");
						} else {
							System.out.println("                 Source [ " + j + " ]:  Not Enabled < " + sName + " >");
						}
					}
				}
			} else {
				if (amplifierChannels[i].getIsDisabled()) {
					System.out.println("           Channel [ " + (i + 1) + " ]: DISABLED");
				} else {
					System.out.println("           Channel [ " + (i + 1) + " ]: UNUSED");
				}
			}
		}
	}

	/**
	 * File variant of dumpState, without the kernel dump and without control or source names. An
	 * IOException is reported on standard error and ends the dump at that point.
	 */
	public void dumpState(BufferedWriter out) {
		try {
			out.write("        Model: " + getModelName() + "\n");
			out.write("           Electric Power Capacity: " + getElectricPowerCapacity() + "\n");
			out.write("           Number Of Audio Input Channels: " + getNumberOfAudioInputChannels() + "\n");
			out.write("           Number Of Amplifier Output Channels: " + getNumberOfAmplifierOutputChannels() + "\n");
			if (amplifierChannels == null) {
				return;
			}
			for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
				if (amplifierChannels[i].getIsConnected()) {
					out.write("           Channel [ " + (i + 1) + " ]\n");
					amplifierChannels[i].dumpState(out);
					out.write("              Source Routing\n");
					int activeInput = router[i].getActiveInput();

					for (int j = 0; j < router[i].getNumberOfInputs(); j++) {
						/* should we make this ONLY show the active and enabled
						 * inputs / sources?
						 */

						if (j == activeInput) {
							out.write("                 Source [ " + j + " ]:  Active\n");

						} else {
							if (router[i].getEnabledInput(j)) {
								out.write("                 Source [ " + j + " ]:  Enabled\n");
							} else {
								out.write("                 Source [ " + j + " ]:  Not Enabled\n");
							}
						}
					}
				} else {
					if (amplifierChannels[i].getIsDisabled()) {
						out.write("           Channel [ " + (i + 1) + " ]: DISABLED\n");
					} else {
						out.write("           Channel [ " + (i + 1) + " ]: UNUSED\n");
					}
				}
			}
		} catch (IOException e) {
			System.err.println("IO exception thrown: " + e);
		}
	}

	/**
	 * Each part is dumped only when present, so this also works on a partly built amplifier.
	 */
	public void dumpProperties() {
		if (productInfo != null) {
			productInfo.dumpProductProperties();
		}
		if (techSheet != null) {
			techSheet.dump();
		}
		if (connectionMap != null) {
			connectionMap.dump();
		}
	}

	/**
	 * An IOException while writing the counts returns before the system features are dumped.
	 */
	public void dumpPropertiesToFile(BufferedWriter out) {
		if (productInfo != null) {
			productInfo.dumpProductPropertiesToFile(out);
		}
		try {
			out.write("\n  Number Of Audio Input Channels:        " + getNumberOfAudioInputChannels());
			out.write("\n  Number Of Amplifier Output Channels:   " + getNumberOfAmplifierOutputChannels());
			out.write("\n  Number Of Microphone Inputs:           " + getNumberOfMicInputChannels());
			out.write("\n  Number Of Paging Inputs:               " + getNumberOfPagingChannels());

			// Direct in, line out and music on hold are written as counts derived from the
			// capability flags, so they read 0 or 1.
			int num = 0;
			if (getDirectInCapability())
				num = 1;
			out.write("\n  Number Of Direct Inputs:               " + num);
			num = 0;
			if (getLineOutCapability())
				num = 1;
			out.write("\n  Number Of Line Outputs:                " + num);

			num = 0;
			if (getHasMusicOnHold())
				num = 1;
			out.write("\n  Number Of Music On Hold Outputs:       " + num);

			out.write("\n  Electric Power Capacity:               " + getElectricPowerCapacity() + " [Electric Watts]");
			out.write("\n  Has Variable Watts per Channel:        " + getVariableModeCapability());
			out.write("\n  Has Bridged Mode:                      " + getBridgedModeCapability());
			if (getBridgedModeCapability()) {
				out.write("\n  Electric Power when in Bridged Mode:   " + getBridgedElectricPowerCapacity());
			}
			out.write("\n           Supported System Features: ");
		} catch (IOException e) {
			System.err.println("IO exception thrown: " + e);
			return;
		}
		supportedSystemFeatures.dump(out);
	}

	/**
	 * Returns the field itself, not a copy, so callers see and can change the live channel array.
	 */
	public AmplifierChannel[] getAmplifierChannels() {
		return amplifierChannels;
	}

	/**
	 * Picks the first available output channel in index order and sizes it for powerNeeds; returns
	 * null when none is available.
	 */
	public AmplifierChannel getAvailableChannel(double powerNeeds) {
		// inspect the channels and return the first one available
		for (int channelNum = 0; channelNum < amplifierChannels.length; channelNum++)
		{
			AmplifierChannel channel = amplifierChannels[channelNum];
			if (channel.getIsAvailable())
			{
				if  (getVariableModeCapability())
				{
					// Give the channel the power it needs, or all that is left;
					// when the amplifier is fully used, disable the following channels.
					double availableCapacity = getAvailableElectricPowerCapacity();

					// Variable mode gives the channel exactly powerNeeds, or all that is left when
					// less remains, and then disables every later channel. Example: a 400 W amp
					// with 340 W already committed and powerNeeds 100 → the channel gets 60 and
					// all higher channels become disabled.
					double channelCapacity = powerNeeds;
					boolean fullyUsedAmp = availableCapacity < powerNeeds;
					if (fullyUsedAmp) {
						channelCapacity = availableCapacity;
					}
					channel.setElectricPowerCapacity(channelCapacity);
					if (fullyUsedAmp) {
						for (int i = channelNum + 1; i < amplifierChannels.length; i++) {
							amplifierChannels[i].setIsDisabled(true);
						}
					}
					return channel;
				}
				else
				{
					// Fixed mode bridges only when the need exceeds the channel's capacity,
					// bridging is supported and more than one zone is unused. The channel then
					// takes the bridged capacity, its next neighbour is disabled and inBridgedMode
					// is set; otherwise the channel is returned with its capacity unchanged.
					// Example: 100 W channels, bridged 250 W, need 150 with 2 zones unused → the
					// channel is set to 250 and the next channel is disabled.
					if ( powerNeeds > channel.getElectricPowerCapacity() && getBridgedModeCapability() && getNumberOfUnusedAmplifierOutputChannels() > 1)
					{
						channel.setElectricPowerCapacity(getBridgedElectricPowerCapacity());
						amplifierChannels[channelNum + 1].setIsDisabled(true);
						inBridgedMode = true;
					}

					return channel;
				}
			}
		}
		return null;
	}

	/**
	 * The cast assumes that whatever is connected to an input is an ElectronicSource.
	 */
	public ElectronicSource getElectronicSource(int inputChannel) {
		verifyInputChannelIndex(inputChannel);
		ElectronicSource s = (ElectronicSource) audioInputChannels[inputChannel].getDeviceConnectedTo();
		return s;
	}

	public AudioInput getAudioInput(int inputChannel) {
		verifyInputChannelIndex(inputChannel);
		return audioInputChannels[inputChannel];
	}

	public AudioInput[] getAudioInputs() {
		return audioInputChannels;
	}

	public DeviceConnection[] getElectronicControlConnections() {
		return electronicControls;
	}

	/**
	 * Returns null rather than an empty array when the amp has no room sensor.
	 */
	public DeviceConnection[] getSenseMics() {
		if (roomSensor == null) {
			return null;
		}
		return roomSensor.getSenseMics();
	}

	/**
	 * Feature checks are delegated to this amp's supported-feature set, which setFeatures fills
	 * from the tech sheet.
	 */
	public boolean supportsFeatures(boolean[] features) {
		return supportedSystemFeatures.supports(features);
	}

	/**
	 * Same check as above with a SystemFeatures object. The debug output also dumps this amp's own
	 * feature set.
	 */
	public boolean supportsFeatures(SystemFeatures systemFeatures) {
		boolean result = supportedSystemFeatures.supports(systemFeatures);
		if (debug_remote || debug_features)
		{
			System.out.println("\n\n\nAmplifier.supportsFeatures... " + getModelName() + ": result = " + result);
			supportedSystemFeatures.dump();
			System.out.println("\n");
		}
		return result;
	}

	public SystemFeatures getSystemFeatures() {
		return supportedSystemFeatures;
	}

/*
 * Amplifier - Abstract Class.
 */


	public boolean canAccommodateInputSources(ElectronicSource[] sources) {

		// can always accomodate zero sources
		if (sources == null) {
			// Empty or null lists fit trivially. The rest of the method only simulates assignments
			// on a list of free channel numbers and never connects anything.
			return true;
		}
		if (sources.length == 0) {
			return true;
		}


		if (debug_compatibility) {
			System.out.println("\n\n\n\n.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!\n");
			System.out.println("Amplifier.canAccommodateInputSources");
		}


		// original list:
		Vector uniqueSources = new Vector();
		ElectronicSource source;

		// Only add sources to the amplifier that are not already connected
		for (int m=0; m<sources.length; m++) {

			source = sources[m];
			// Sources already attached to one of this amp's inputs need no new channel and are
			// dropped. A source listed twice is kept twice, and so needs two channels.
			if (isInAudioInputList(source) == false) {
				if (debug_compatibility) {
					System.out.println("  Add <" + source.getModelName() + "> to new list");
				}
				uniqueSources.add(source);
			} 
			else {
				if (debug_compatibility) {
					System.out.println("  <" + source.getModelName() + "> already connected");
				}
			}
		}

		// See if the new set can be accomodated:
		if (uniqueSources.size() > getNumberOfUnusedAudioInputChannels()) {
			if (debug_compatibility) {
				System.out.println("  No room left, abort");
			}
			// Exits early when there are more new sources than free, enabled inputs, before any
			// compatibility is checked.
			return false;
		}


		// Now determine compatibility

		Vector availableChannels = getAvailableInputChannels();
		Integer iObject;

		if (debug_compatibility) {
			System.out.print("  Available channels: ");
			for (int chNum=0; chNum < availableChannels.size(); chNum++) {
				iObject = (Integer) (availableChannels.elementAt(chNum));
				System.out.print(" " + iObject.intValue());
			}
			System.out.println("");
		}

		//
		// The Algorithm:
		//
		// I. Find the most strict source, ie. the one that can fit the fewest
		//    input connectors.  This is the one we should connect first.
		//
		// II. Find a connector that supports this source without violating the
		//     whole thing.  If we find one, connect the most strict source to it.
		//     If we fail to find one, fail and abort.
		//
		// III.Remove the newly used connector from the list of available connectors.
		//
		// IV. Remove the newly connected source from the list of sources to connect.
		//
		// V.  If the number of sources yet to connect is zero, then WIN, else
		//     Return to I.
		//

		// Iterate until success or failure.
		while (uniqueSources.size() > 0) {

			if (debug_compatibility) {
				System.out.print("  Available channels: ");
				for (int chNum=0; chNum < availableChannels.size(); chNum++) {

					iObject = (Integer) (availableChannels.elementAt(chNum));
					System.out.print(" " + iObject.intValue());
				}
				System.out.println("");
			}

			// Step I - find the most strict source of the set

			if (debug_compatibility) {
				System.out.println("\n  Locate most strict source of set: " + uniqueSources.size());
			}
			// loop through the list of unique sources, find the 
			// one that can fit into the fewest channels without conflict
			int minCompatible = Integer.MAX_VALUE;
			// Sources are placed most-constrained first: the source compatible with the fewest
			// remaining channels goes first. Example: source A fits inputs 0 and 1, source B fits
			// only input 0. Placing A first would take input 0 and leave B nowhere, but B counts 1
			// and A counts 2, so B takes input 0 and A then takes input 1.
			ElectronicSource bestSource = (ElectronicSource) uniqueSources.firstElement();

			int sourceIndex = 0;
			Iterator srcs = uniqueSources.iterator();
			while (srcs.hasNext()) {

				source = (ElectronicSource)(srcs.next());
				// Any source that fits no remaining channel ends the check with false at once.
				int num = getNumCompatibleInputChannels(source, availableChannels);
				if (debug_compatibility) {
					System.out.println("  source <" + source.getModelName() + 
							"> fits into " + num + " connectors");
				}

				// abort if the source does not fit anywhere
				if (num == 0) {
					if (debug_compatibility) {
						System.out.println("  No room for this source, abort");
					}
					return false;
				}

				// The comparison is strictly smaller, so among equally constrained sources the one
				// listed first wins.
				if (num < minCompatible) {
					minCompatible = num;
					bestSource = source;
				}
				sourceIndex++;
			}


			// Step II - Find a connector that can accept the "best" source

			int thisChannel = getCompatibleInputChannel(bestSource, availableChannels);
			if (debug_compatibility) {
				System.out.println("\n  after search, source <" + bestSource.getModelName() + 
						"> has fewest options, using channel: " + thisChannel);
			}

			if (thisChannel < 0) {
				if (debug_compatibility) {
					System.out.println("  selected channel cannot support, abort");
				}
				return false;
			}


			// Step III - Remove the newly used connector 

			// remove the selected connector from the list,
			// so now it cannot be used anymore
			if (debug_compatibility) {
				System.out.println("  remove channel " + thisChannel + " from available list");
			}


			// The break right after removal matters: availableChannels is modified directly, and
			// calling next() on this iterator afterwards would throw
			// ConcurrentModificationException.
			Iterator channels = availableChannels.iterator();
			while (channels.hasNext()) {
				iObject = (Integer)(channels.next());
				if (iObject.intValue() == thisChannel) {
					availableChannels.remove(iObject);
					if (debug_compatibility) {
						System.out.println("  channel " + thisChannel + " removed");
					}
					break;
				}
			}

			// Step IV - remove the newly used source from the unique sources list
			if (debug_compatibility) {
				System.out.println("  remove source <" + bestSource + "> from list");
			}
			// Vector.remove drops only the first occurrence, so a duplicated source stays in the
			// list and is placed again on the next round.
			uniqueSources.remove(bestSource);

			// BACK to top ...
		}

		if (debug_compatibility) {
			System.out.println("Amplifier.canAccommodateInputSources done");
			System.out.println(".!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!\n\n\n\n\n");
		}
		return true;
	}



	/**
	 * canAccommodateMinimumCapacity
	 */
	public boolean canAccommodateMinimumCapacity(double  minimumCapacity) {

		// Variable mode only needs enough uncommitted power overall. Example: 400 W with 320
		// committed → 80 available, so a minimum of 80 fits and 81 does not.
		if (getVariableModeCapability()) {
			return (getAvailableElectricPowerCapacity() >= minimumCapacity);
		} 
		else {
			// at least one free channel
			int unusedChannels = getNumberOfUnusedAmplifierOutputChannels();
			// Fixed mode first needs a free zone. Then an even share of the capacity must reach
			// the minimum (inclusive), or failing that, bridging with two or more free zones must
			// strictly exceed it. Example: 400 W over 4 zones is 100 W each, so 100 fits; 150 fits
			// only if the bridged capacity is above 150 and at least two zones are free.
			if (unusedChannels <= 0)
				return false;
			if ((getElectricPowerCapacity() / getNumberOfAmplifierOutputChannels()) >= minimumCapacity) {
				return true;
			}
			if (getBridgedModeCapability()) {
				if (unusedChannels > 1) {
					if (getBridgedElectricPowerCapacity() > minimumCapacity)
						return true;
				}
			}
			return false;
		}
	}



	public Protocol[] getControlProtocols() {
		// Protocols come from the connection map's "Control Connectors" node. Without that node an
		// empty array is returned, never null.
		ConnectionNode controlConnectors = connectionMap.getNode("Control Connectors");
		if (controlConnectors == null) {
			return new Protocol[0];
		}
		else {
			return controlConnectors.getProtocolList();
		}
	}



	/**
	 * setConnections - all the connections from the source to the loudspeaker
	 * and the control
	 * 
	 */
	public boolean setConnections(AmplifierChannel channel, ElectronicControl control, 
			ElectronicSource[] sources, Loudspeaker loudspeaker,
			SystemFeatures areaSysFeatures, double loudnessSetting) {

		// Wires one zone in a fixed order. It attaches any new sources to free inputs, sets the
		// remote control, enables every source on the zone's router with the first as active
		// input, sets the speaker family from the loudspeaker, then applies the area's features.
		// It returns false only when a source cannot be attached; sources attached before that
		// point stay attached, and the control and routing are not set.
		boolean status = false;

		if (debugConnectors) {
			System.out.println("\n\n----------------------------\n" +
					"Set Connections; Amplifier:");
			System.out.println("----------------------------\n" + getModelName() + 
					"\n----------------------------\n");
		}


		// get channel number
		int channelIndex = getChannelIndex(channel);
		if (debugConnectors) {
			System.out.println("\nAmplifier, setConnections:\n");
			System.out.println("  Channel [" + channelIndex + "]\n");
			if (control != null) {
				System.out.println("  Control <" + control.getModelName() + ">\n");
			}
			else {
				System.out.println("  Control is NULL\n");
			}

		}

		if (channelIndex == -1) {
			throw new IllegalArgumentException("Output Channel not found");
		}


		// For each source, set the input
		for (int m=0; m<sources.length; m++) {

			ElectronicSource source = sources[m];
			if (debugConnectors) {
				System.out.println("  Source <" + source.getModelName() + ">\n");
			}

			// ignore connected sources
			if (isInAudioInputList(source) == false) {

				// addToAudioInputList takes the first free, enabled, compatible input. The source
				// is later found there again by identity through getAudioInputIndex.
				status = addToAudioInputList(source);
				if (status == false) {
					System.out.println("Attempted to add a source that the amp could not handle");
					return status;
				}

			}
		} // for


		// set the control, if there is one
		setElectronicControl(control, channelIndex);



		// set the amplifier's audio input switch 
		// for this output channel 
		for (int m=0; m<sources.length; m++) {

			ElectronicSource source = sources[m];
			int index = getAudioInputIndex(source);

			// Enable this input for Routing.
			if (debug_router) {
				System.out.println("AbAm.setConnections .. call setEnabledInput");
			}				
			// Inputs are only enabled here; inputs enabled on this zone by earlier calls stay
			// enabled.
			router[channelIndex].setEnabledInput(index, true);

			// The first source becomes the active input.
			if (debug_router) {
				System.out.println("AbAm.setConnections .. call setActiveInput");
			}
			// The first source in the array becomes the zone's active input; the debug line above
			// this check prints for every source.
			if (m == 0) {
				router[channelIndex].setActiveInput(index);
			}
		}

		// set the loudspeaker
		LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
		// The loudspeaker's EQ tag selects the zone's speaker family, which rewrites the Room EQ
		// filter when it differs.
		int tag = lf.getEQTag(loudspeaker);
		setSpeakerFamily(tag, channelIndex);    

		// NOW SET THE FEATURES for this area
		boolean addSenseMic = areaSysFeatures.getFeature(3);
		// Feature indices match those set in setFeatures: 3 is auto-volume (a sense mic is added
		// and the zone's tracking level set to loudnessSetting), 5 dynamic EQ, 6 automatic gain
		// and 7 opti-voice paging.
		boolean setDynEQ = areaSysFeatures.getFeature(5);
		boolean setAutoLevel = areaSysFeatures.getFeature(6);
		boolean setOptiVoice = areaSysFeatures.getFeature(7);

		if (addSenseMic) {
			if (debug_set_connections) {
				System.out.println(" adding sense mic to channel " + channelIndex);
			}

			// make a control to store automatic volume setting
			ElectronicControlFactory cf = ElectronicControlFactory.theInstance();
			// A sense microphone of the "SM" model is created fresh for each such call and
			// connected through addSenseMic. addSenseMic throws if the zone's sense mic connector
			// is already occupied.
			ModelKey micKey = cf.getSenseMicrophoneModelKey("SM");
			ElectronicControl mic = cf.createElectronicControl(micKey);
			addSenseMic(mic, channelIndex);

			// now set the auto-volume level
			AudioControlChain outChain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
			AutoVolumeController avc = (AutoVolumeController)outChain.getAudioControlBlock(AUTO_VOLUME_AUDIO_CONTROL, 1);
			if (avc != null)
				avc.setDbTrackingLevel(loudnessSetting);

		}

		// Without a kernel the remaining feature blocks do not exist, so listeners are told and
		// the call succeeds here.
		if (signalProcessingKernel == null) {
			fireConnectionsSet(channelIndex);
			return true;
		}

		if (setDynEQ) {      

			AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
			DynamicEQController deq = (DynamicEQController)chain.getAudioControlBlock(DYNAMIC_EQ_AUDIO_CONTROL, 1);
			if (deq != null) {
				if (debug_set_connections) {
					System.out.println(" set Dynamic EQ for channel " + channelIndex);
				}
				// Dynamic EQ is only ever enabled here, never disabled, so a zone keeps it if an
				// earlier call turned it on.
				deq.setEnable(true);
			}
		}

		if (setAutoLevel) {

			if (debug_set_connections) {
				System.out.println(" set Auto Level for input channels");
			}

			// Auto level is enabled on the inputs of every source passed, including sources that
			// were already attached before this call.
			for (int m=0; m<sources.length; m++) {
				ElectronicSource source = sources[m];
				int index = getAudioInputIndex(source);
				AudioControlChain chain = signalProcessingKernel.getInputAudioControlChain(index);
				AutomaticGainController agc = (AutomaticGainController)
				chain.getAudioControlBlock(AUTOMATIC_GAIN_AUDIO_CONTROL, 1);
				if (agc != null) {
					if (debug_set_connections) {
						System.out.println(" set Auto Level for input channel " + index);
					}
					agc.setEnable(true);
				}
			}
		}

		if (setOptiVoice) {
			// if there is a paging block, turn on opti-voice
			PagingController page = getPagingBlock();
			if (page != null) {
				if (debug_set_connections) {
					System.out.println(" set Opti Voice for channel " + channelIndex);
				}
				page.setOptiVoiceEnable(true);
			}
		}

		// The connectionsSet event carries only the zone index.
		fireConnectionsSet(channelIndex);
		return true;
	}

	public void fireConnectionsSet(int channelIndex) {

		AmplifierEvent event = new AmplifierEvent(this, channelIndex);
		for (int i = 0; i < amplifierListeners.size(); i++) {

			AmplifierListener al = (AmplifierListener) amplifierListeners.get(i);
			al.connectionsSet(event);
		}
	}    



	public void addElectronicSource(ElectronicSource source, int inputChannel) {

		// The index and then the connector type are checked before anything changes, so a rejected
		// source leaves the input as it was.
		verifyInputChannelIndex(inputChannel);

		if (audioInputChannels[inputChannel].isConnectorCompatible(
				source.getConnectionType()) == false) {

			throw new IllegalArgumentException("Source Type: " + 
					source.getConnectionType() +
					" is not compatible with this channel: " +
					inputChannel);
		} 

		audioInputChannels[inputChannel].setDeviceConnectedTo(source);
		if (debugConnectors) {
			System.out.println("   Done setting ConnectionType from source to: " + 
					source.getConnectionType());
		}

		// Listeners hear about the source only after it is attached.
		fireElectronicSourceAdded(source, inputChannel);
	}

	public void fireElectronicSourceAdded(ElectronicSource source, int channelIndex) {

		AmplifierEvent event = new AmplifierEvent(this, source, channelIndex);
		for (int i = 0; i < amplifierListeners.size(); i++) {

			AmplifierListener al = (AmplifierListener) amplifierListeners.get(i);
			al.electronicSourceAdded(event);
		}
	}

	/**
	 * Recomputes each output channel's capacity ceiling in variable mode. Every channel may use
	 * what it already draws plus all power still uncommitted amp-wide. Idle channels are enabled
	 * or disabled according to whether the power drawn by lower-indexed channels has already
	 * reached full capacity.
	 */
	public void adjustCapacity() {

		// can only adjust capacity in variable capacity mode
		if (!getVariableModeCapability())
			return;

		double totalPowerUsed = 0;
		// Computed once before the loop, so every channel's ceiling uses the same leftover figure.
		// Example: a 400 W amp whose channel 0 draws 100 and is the only connected one → leftover
		// 300. Channel 0's ceiling becomes 400, and idle channel 1 gets 300 and stays enabled
		// because 100 < 400.
		double remainingCapacity = getAvailableElectricPowerCapacity();

		// adjust each channel's max capacity
		for (int channelNum=0; channelNum<amplifierChannels.length; channelNum++) {

			double powerUsed = amplifierChannels[channelNum].getPower();  // current channel use
			amplifierChannels[channelNum].setElectricPowerCapacity(remainingCapacity + powerUsed);

			// Channels that draw power are never enabled or disabled here; only idle ones switch.
			if (powerUsed <= 0 && totalPowerUsed >= getElectricPowerCapacity())
				amplifierChannels[channelNum].setIsDisabled(true);

			if (powerUsed <= 0 && totalPowerUsed < getElectricPowerCapacity())
				amplifierChannels[channelNum].setIsDisabled(false);

			totalPowerUsed += powerUsed;
		}

	}




	/**
	 * Identity comparison against each input's connected device.
	 */
	protected boolean isInAudioInputList(ElectronicSource source) {

		for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {
			if (audioInputChannels[i].getDeviceConnectedTo() == source) {
				return true;
			}
		}
		return false;
	} 


	/**
	 * First fit in index order: the first input that is free, enabled and compatible with the
	 * source's connection type receives it through addElectronicSource. Returns false when no
	 * input qualifies.
	 */
	protected boolean addToAudioInputList(ElectronicSource source) {

		for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {
			// find the first unconnected channel
			if ( (audioInputChannels[i].getIsConnected() == false) && 
					(audioInputChannels[i].getIsDisabled() == false) ) {
				int sourceType = source.getConnectionType();
				// if incompatible, continue searching
				if (audioInputChannels[i].isConnectorCompatible(sourceType) == true) {

					// otherwise, add it
					// addElectronicSource does the rest
					if (debugConnectors) {
						if (source == null) {	  
							System.out.println("About to Add Input Source: " + "NULL" + " to channel " + i);
						}
						else {
							System.out.println("About to Add Input Source: " + 
									source.getModelName() + 
									" to channel " + i);
						}
						System.out.println("   setting ConnectionType from source to: " + 
								source.getConnectionType());
					}

					addElectronicSource(source, i);
					return true;
				}
			}
		}
		return false;
	} 

	/**
	 * Integer indices, in ascending order, of inputs that are neither connected nor disabled. The
	 * list belongs to the caller and can be trimmed freely.
	 */
	protected Vector getAvailableInputChannels() {


		Vector availableChannels = new Vector();

		for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {

			// collect every unconnected, enabled channel
			if ( (audioInputChannels[i].getIsConnected() == false) && 
					(audioInputChannels[i].getIsDisabled() == false) ) {

				Integer iObject = new Integer(i);
				availableChannels.add(iObject);
			}
		}
		return availableChannels;
	}

	/**
	 * Returns the first compatible channel in the list's order, or -1; the connectors themselves
	 * are not changed.
	 */
	protected int getCompatibleInputChannel(ElectronicSource source, Vector availableChannels) {

		Integer iObject;

		int sourceType = source.getConnectionType();

		Iterator chs = availableChannels.iterator();
		while (chs.hasNext()) {

			iObject = (Integer)(chs.next());
			int channelNumber = iObject.intValue();

			// if incompatible, continue searching
			if (audioInputChannels[channelNumber].isConnectorCompatible(sourceType) == true) {

				return channelNumber;
			}
		}
		return -1;
	} 


	/**
	 * Returns all compatible channels from the list, in list order, as a new Vector.
	 */
	protected Vector getCompatibleInputChannels(ElectronicSource source, 
			Vector availableChannels) {

		Integer iObject;

		int sourceType = source.getConnectionType();

		// returns a list of channel numbers 
		Vector compatibleChannels = new Vector();

		Iterator chs = availableChannels.iterator();
		while (chs.hasNext()) {

			iObject = (Integer)(chs.next());
			int channelNumber = iObject.intValue();

			// if compatible
			if (audioInputChannels[channelNumber].isConnectorCompatible(sourceType) == true) {

				// add it
				Integer chObject = new Integer(channelNumber);	  
				compatibleChannels.add(chObject);
			}
		}
		return compatibleChannels;
	} 

	/**
	 * Counting form of the same test; canAccommodateInputSources uses it to rank sources.
	 */
	protected int getNumCompatibleInputChannels(ElectronicSource source, Vector availableChannels) {

		Integer iObject;

		int sourceType = source.getConnectionType();

		int numCompatible = 0;

		Iterator chs = availableChannels.iterator();
		while (chs.hasNext()) {

			iObject = (Integer)(chs.next());
			int channelNumber = iObject.intValue();

			// count the compatible channels
			if (audioInputChannels[channelNumber].isConnectorCompatible(sourceType) == true) {
				numCompatible++;
			}
		}
		return numCompatible;
	}

	/**
	 * Identity search. A channel not owned by this amp throws IllegalArgumentException rather than
	 * returning -1.
	 */
	public int getChannelIndex(AmplifierChannel channel) {

		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {

			if (amplifierChannels[i] == channel) {
				return i;
			}
		}
		throw new IllegalArgumentException("Output Channel not found");
	} 


	/**
	 * Returns -1 when the source is on none of the inputs.
	 */
	protected int getAudioInputIndex(ElectronicSource source) {

		for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {

			if (audioInputChannels[i].getDeviceConnectedTo() == source) {
				return i;
			}
		}
		return -1;

	} // getAudioInputIndex


	protected int getAudioInputIndex(AudioInput connection) {

		for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {

			if (audioInputChannels[i] == connection) {
				return i;
			}
		}
		return -1;

	} // getAudioInputIndex


	/**
	 * Returns -1 for a connection that is not one of this amp's remote-control jacks.
	 */
	public int getRemoteControlIndex(DeviceConnection connection) {

		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {

			if (electronicControls[i] == connection) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns -1 on amps without auto-volume, since only those have a room sensor to search.
	 */
	public int getSenseMicIndex(DeviceConnection connection) {

		// Return -1 if this is not an auto volume amp
		if (getAutoVolumeCapability() == false)
			return -1;

		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {

			if (roomSensor.getSenseMic(i) == connection) {
				return i;
			}
		}
		return -1;
	}


	protected void verifyOutputChannelIndex(int index) {

		// Valid indices run from 0 to the tech sheet's count minus one; anything else throws
		// IllegalArgumentException. Every index-taking accessor relies on this check.
		if ((index >= getNumberOfAmplifierOutputChannels()) || index < 0) {

			throw new IllegalArgumentException("Illegal Output Channel Index");
		}
	} 



	protected void verifyInputChannelIndex(int index) {

		if ((index >= getNumberOfAudioInputChannels()) || index < 0) {

			throw new IllegalArgumentException("Illegal Input Channel Index");
		}
	}

	/**
	 * Writes inputs, outputs and remote controls with 1-based channel numbers, nesting per-channel
	 * and kernel detail under four more spaces of indent. Any IOException is reported on standard
	 * error and ends the write.
	 */
	public void writeConfigFile(BufferedWriter out, String indent)
	{
		int i;
		String newStr = indent + "    ";
		try {
			out.write(indent + "AudioInputChannels <" +
				this.getNumberOfAudioInputChannels() + ">\n");
			for (i = 0; i < this.getNumberOfAudioInputChannels(); i++) {
				if (this.audioInputChannels[i].getIsConnected() == true) {
					ElectronicDevice device = this.audioInputChannels[i].getDeviceConnectedTo();
					out.write(indent + "  Channel [ " + (i + 1) + " ] name <" +
						this.audioInputChannels[i].getConnectionName() + ">\n");
					out.write(indent + "    Device Type      <" +
						device.getModelName() + ">\n");
					out.write(indent + "    System Device ID <" +
						device.getSystemDeviceID() + ">\n");
				} else {
					out.write(indent + "  Channel [ " + (i + 1) + " ] name <" +
						this.audioInputChannels[i].getConnectionName() + "> Unconnected\n");
				}
			}

			out.write(indent + "AmplifierOutputChannels <" +
				this.getNumberOfAmplifierOutputChannels() + ">\n");
			for (i = 0; i < this.getNumberOfAmplifierOutputChannels(); i++) {
				if (this.amplifierChannels[i].getIsConnected() == true) {
					out.write(indent + "  Channel [ " + (i + 1) + " ] name <" +
						this.amplifierChannels[i].getConnectionName() + ">\n");
					this.amplifierChannels[i].writeConfigFile(out, newStr);
				} else {
					out.write(indent + "  Channel [ " + (i + 1) + " ] name <" +
						this.amplifierChannels[i].getConnectionName() + "> Unconnected\n");
				}
			}

			out.write(indent + "RemoteControls <" +
				this.getNumberOfAmplifierOutputChannels() + ">\n");
			for (i = 0; i < this.getNumberOfAmplifierOutputChannels(); i++) {
				if (this.electronicControls[i].getIsConnected() == true) {
					ElectronicDevice device = this.electronicControls[i].getDeviceConnectedTo();
					out.write(indent + "  Channel [ " + (i + 1) + " ] name <" +
						this.electronicControls[i].getConnectionName() + ">\n");
					out.write(indent + "    Device Type      <" +
						device.getModelName() + ">\n");
					out.write(indent + "    System Device ID <" +
						device.getSystemDeviceID() + ">\n");
				} else {
					out.write(indent + "  Channel [ " + (i + 1) + " ] name <" +
						this.electronicControls[i].getConnectionName() + "> Unconnected\n");
				}
			}
			// The buffered output is flushed before the kernel writes its section to the same
			// writer.
			out.flush();

			this.signalProcessingKernel.writeConfigFile(out, newStr);

		} catch (IOException e) {
			System.err.println("IO exception thrown: " + e);
		}
	}

	/**
	    Powers up the amplifier, sets up the block map and attaches listeners.
	 */
	protected void postInit()
	{
		// Runs after preInit, which creates the kernel and the parts that listeners are attached
		// to.
		if (debug_power == true) {
			System.out.println("\n\nAbstractAmp.postInit\n");
		}

		setPowerModeState(true);
		// The mode may already be true, in which case the call above leaves the volts unset.
		setVolts(70);

		if (debug_power == true) {
			System.out.println("\n\nAbstractAmp.postInit end\n");
		}

		signalProcessingKernel.setupBlockMap();
		attachListeners();
	}

	/**
	 * Called to attach a listener to all sub system components.
	 */
	public void attachListeners()
	{
		toggleAttachListeners(true);
	}

	/**
	 * Called to detach a listener from all sub system components.
	 */
	public void detachListeners()
	{
		toggleAttachListeners(false);
	}

	/**
	 * The same walk serves attach and detach, so both pass identical listener instances. The
	 * optional parts are visited only under the capability tests that preInit used to create them,
	 * since their fields stay null otherwise.
	 */
	protected void toggleAttachListeners(boolean attach)
	{
		attachAudioInputListeners(attach);
		attachAmplifierChannelListeners(attach);
		attachRemoteControlListeners(attach);
		attachIndicatorListeners(attach);
		attachSignalProcessingKernelListeners(attach);

		if (this.getHasMusicOnHold() == true) {
			attachMusicOnHoldListener(musicOnHold.getMusicOnHoldConnection(), attach);
		}
		if (getHasScheduler() == true) {
			attachSchedulerListener(attach);
		}
		if (getAutoVolumeCapability() == true) {
			attachRoomSensorListeners(attach);
		}

		if (getDirectInCapability() == true) {
			attachDirectInListener(directIn, attach);
		}
		if (getLineOutCapability() == true) {
			attachLineOutListener(lineOut, attach);
		}
		if (getControlOutCapability() == true) {
			attachControlOutListener(controlOut, attach);
		}
		if (getNetworkedControlCapability() == true) {
			attachNetworkListener(networkConnection, attach);
		}
		if (hasAuxPageHandler() == true) {
			attachAuxPageHandlerListener(auxPageHandler, attach);
		}

	}

	/**
	 * Marks this amp as constant-voltage with class functionality 3, sets four indicator flags
	 * (standby is not set here), and copies capability flags from the tech sheet into the
	 * supported-feature set. preInit creates indicators only for flags that are already true, so
	 * this needs to run before preInit for those indicators to exist.
	 */
	protected void setFeatures()
	{
		isConstantVoltageDevice = true;
		classFunctionality = 3;

		hasDirectInIndicator 		= true;
		hasAudioInputIndicators 	= true;
		hasAudioOutputIndicators	= true;
		hasSystemStatusIndicator 	= true;

		// Feature indices set here run from 2 to 15, except 11; other indices keep whatever
		// SystemFeaturesImpl starts with. setConnections and getAVEnabledList read indices 3, 5, 6
		// and 7 by number.
		supportedSystemFeatures.setFeature(2,
			getSchedulingCapability());
		supportedSystemFeatures.setFeature(3,
			getAutoVolumeCapability());
		supportedSystemFeatures.setFeature(4,
			getSourcePriorityCapability());
		supportedSystemFeatures.setFeature(5,
			getDynamicEQCapability());
		supportedSystemFeatures.setFeature(6,
			getAutoGainCapability());
		supportedSystemFeatures.setFeature(7,
			getOptiVoicePagingCapability());
		supportedSystemFeatures.setFeature(8,
			getRemotePowerCapability());
		supportedSystemFeatures.setFeature(9,
			getNetworkedControlCapability());
		supportedSystemFeatures.setFeature(10,
			getActiveEQCapability());
		supportedSystemFeatures.setFeature(12,
			getRemoteVolumeCapability());
		supportedSystemFeatures.setFeature(13,
			getMusicOnHoldCapability());
		supportedSystemFeatures.setFeature(14,
			getRemoteSourceSelectCapability());
		supportedSystemFeatures.setFeature(15,
			getMultiZonePagingCapability());

	}

	protected void constructConnectorsFromMap()
	{
		// Builds the audio input connectors from the connection map. Each child of the "Audio
		// Input Connectors" node becomes one input with that child's name and type, and each
		// grandchild names and types one jack.
		ConnectionNode inConnectors = connectionMap.getNode("Audio Input Connectors");
		int numberOfConnectors = inConnectors.getNumberOfChildren();

		// check number of knowns against number of configs
		int expectedNumberOfConnectors = getNumberOfAudioInputChannels();
		// The map must list exactly as many inputs as the tech sheet; a mismatch throws before
		// audioInputChannels is replaced.
		if (expectedNumberOfConnectors != numberOfConnectors) {
			throw new IllegalArgumentException("Number of Inputs mismatched in map");
		}

		if (debug_create == true) {
			System.out.println("constructConnectorsFromMap: num audio = " + numberOfConnectors);
		}
		audioInputChannels = new AudioInput[expectedNumberOfConnectors];
		for (int i = 0; i < numberOfConnectors; i++) {
			ConnectionNode thisNode = inConnectors.getChild(i);
			int numJacks = thisNode.getNumberOfChildren();
			// BasicAudioInput is sized with the jack count, so its jack array lines up with the
			// node's children.
			audioInputChannels[i] = new BasicAudioInput(numJacks);
			audioInputChannels[i].setConnectionName(thisNode.getName());
			audioInputChannels[i].setConnectionType(thisNode.getType());

			if (debug_create == true) {
				System.out.println("  Connection [" + i + "] " +
					audioInputChannels[i].getConnectionName() + ", type = " +
					audioInputChannels[i].getConnectionType() + ", " +
					"number of jacks = " + numJacks);
			}

			// Names and types are written into the jacks the input created for itself, in the
			// map's child order.
			DeviceConnection[] jack = audioInputChannels[i].getJacks();
			for (int j = 0; j < numJacks; j++) {
				ConnectionNode thisJack = thisNode.getChild(j);
				jack[j].setConnectionName(thisJack.getName());
				jack[j].setConnectionType(thisJack.getType());
				if (debug_create == true) {
					System.out.println("    Jack [" + j + "] " +
						jack[j].getConnectionName() + ", type = " +
						jack[j].getConnectionType());
				}
			}
		}
	}


    /**
       Sets up local data structures.
     */
  	protected void preInit()
    {
		// Builds everything the amplifier holds from the tech sheet, connection map and director,
		// which must all be set beforehand. Order matters: the kernel is created after connectors
		// and channels, and the routers, listener slots and zone link are then taken from that
		// kernel.
		if (debugConnectors == true) {
			System.out.println("\n\n----------------------------\n" +
				"Init Amplifier Configuration");
			System.out.println("----------------------------\n");
		}

		constructConnectorsFromMap();

		// Listener arrays are sized here but filled lazily, when listeners first attach.
		audioInputListener = new DeviceConnectionListener [getNumberOfAudioInputChannels()];

		amplifierChannels = new BasicAmplifierChannel [getNumberOfAmplifierOutputChannels()];
		amplifierChannelListener = new AmplifierChannelListener [getNumberOfAmplifierOutputChannels()];

		electronicControls = new DeviceConnection[this.getNumberOfAmplifierOutputChannels()];
		remoteControlListener = new DeviceConnectionListener[this.getNumberOfAmplifierOutputChannels()];

		for (int i = 0; i < this.getNumberOfAmplifierOutputChannels(); i++) {
			// One remote-control jack per output zone, of type 12, named REMOTE 1, REMOTE 2 and so
			// on.
			electronicControls[i] = new BasicJack();
			electronicControls[i].setConnectionType(12);
			electronicControls[i].setConnectionName("REMOTE " + (i + 1));
		}

		if (this.getDirectInCapability() == true) {
			directIn = new BasicJack();
			directIn.setConnectionType(6);
			directIn.setConnectionName("DIRECT IN");
			// The indicator depends on both the capability and the flag. Without direct-in
			// capability the flag is cleared, so attachIndicatorListeners skips an indicator that
			// was never built.
			if (this.hasDirectInIndicator == true) {
				directInIndicator = new BasicSetIndicator(2);
				directInIndicator.setIndicatorName("DirectInIndicator");
				directInIndicator.setSettingName(0, "(Off)    Contact Open");
				directInIndicator.setSettingName(1, "(Amber)  Contact Closed");
			}
		} else {
			hasDirectInIndicator = false;
		}

		if (this.getLineOutCapability() == true) {
			lineOut = new BasicJack();
			lineOut.setConnectionType(6);
			lineOut.setConnectionName("LINE OUT");
		}

		if (this.getControlOutCapability() == true) {
			controlOut = new BasicJack();
			controlOut.setConnectionType(6);
			controlOut.setConnectionName("CONTROL OUT");
		}

		if (this.getNetworkedControlCapability() == true) {
			networkConnection = new BasicJack();
			networkConnection.setConnectionType(13);
			networkConnection.setConnectionName("NETWORK");
		}

		if (this.hasAudioInputIndicators == true) {
			audioInputIndicator = new SetIndicator[getNumberOfAudioInputChannels()];
			audioInputIndicatorListener = new DeviceIndicatorListener[getNumberOfAudioInputChannels()];
			for (int i = 0; i < this.getNumberOfAudioInputChannels(); i++) {
				// Four-setting input level indicator; the setting names are display text only.
				audioInputIndicator[i] = new BasicSetIndicator(4);
				audioInputIndicator[i].setIndicatorName("AudioInput " + i + " Indicator");
				audioInputIndicator[i].setSettingName(0, "(Off)    No Signal level");
				audioInputIndicator[i].setSettingName(1, "(Yellow) Signal Level Marginal");
				audioInputIndicator[i].setSettingName(2, "(Green)  Signal Level Correct");
				audioInputIndicator[i].setSettingName(3, "(Red)    Signal Level High");
			}
		}

		// The power capacity is split evenly across the output channels.
		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
			amplifierChannels[i] = new BasicAmplifierChannel();
			// The total capacity is divided by the channel count as a double. Example: 400 W over
			// 4 zones gives each channel 100.0 W; getAvailableChannel and adjustCapacity may later
			// change these figures.
			amplifierChannels[i].setElectricPowerCapacity(getElectricPowerCapacity()
				/ getNumberOfAmplifierOutputChannels());
			amplifierChannels[i].setConnectionName("ZONE " + (i + 1));
		}

		if (this.hasAudioOutputIndicators == true) {
			audioOutputIndicator = new SetIndicator[getNumberOfAmplifierOutputChannels()];
			audioOutputIndicatorListener = new DeviceIndicatorListener[getNumberOfAmplifierOutputChannels()];
			for (int i = 0; i < this.getNumberOfAmplifierOutputChannels(); i++) {
				audioOutputIndicator[i] = new BasicSetIndicator(3);
				audioOutputIndicator[i].setIndicatorName("AudioOutput " + i + " Indicator");
				audioOutputIndicator[i].setSettingName(0, "(Off)    No Signal");
				audioOutputIndicator[i].setSettingName(1, "(Red)    Failure");
				audioOutputIndicator[i].setSettingName(2, "(Green)  Signal");
			}
		}

		// Slots exist only with EQ card capability; setEQCard and getEQCard test the same
		// capability before touching them.
		if (this.getEQCardCapability() == true) {
			eqCardSlots = new EQCard[getNumberOfAmplifierOutputChannels()];
		}

		if (this.hasSystemStatusIndicator == true) {
			systemStatusIndicator = new BasicSetIndicator(3);
			systemStatusIndicator.setIndicatorName("SystemStatusIndicator");
			systemStatusIndicator.setSettingName(0, "(Off)      No Signal, No Fault");
			systemStatusIndicator.setSettingName(1, "(Green)    Signal, No Fault");
			systemStatusIndicator.setSettingName(2, "(Red)      Fault");
		}

		if (this.hasStandbyIndicator == true) {
			standbyIndicator = new BasicSetIndicator(2);
			standbyIndicator.setIndicatorName("StandbyIndicator");
			standbyIndicator.setSettingName(0, "(Off)    System On");
			standbyIndicator.setSettingName(1, "(On)     Standby");
		}

		if (debug_create == true) {
			techSheet.dump();
			director.dump();
			supportedSystemFeatures.dump();
		}

		// The kernel is built from the director and the tech sheet; everything after this that
		// looks up blocks needs it.
		signalProcessingKernel = new SignalProcessingKernelImpl(director, techSheet);

		// One listener slot per kernel block, filled by attachSignalProcessingKernelListeners in
		// its group, chain and block order.
		audioBlockListener = new AudioControlListener[signalProcessingKernel.getNumberOfBlocks()];

		router = new RouterController [getNumberOfAmplifierOutputChannels()];
		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
			AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(i);
			AudioControl block = chain.getAudioControlBlock(ROUTER_AUDIO_CONTROL, 1);
			// Each output chain must hold a router block for this cast and the next call to
			// succeed. Each router gets one input per audio input.
			router[i] = (RouterController) block;
			router[i].setNumberOfInputs(getNumberOfAudioInputChannels());
		}

		// Music on hold, scheduler and room sensor exist only under their capabilities;
		// toggleAttachListeners tests the same capabilities before attaching to them.
		if (this.getHasMusicOnHold() == true) {
			musicOnHold = new MusicOnHoldImpl();
		}
		if (this.getHasScheduler() == true) {
			scheduler = new SchedulerImpl();
		}
		if (this.getAutoVolumeCapability() == true) {
			roomSensor = new RoomSensorImpl(getNumberOfAmplifierOutputChannels());
			roomSensorListener = new DeviceConnectionListener[getNumberOfAmplifierOutputChannels()];
		}

		if (getLinkedControlCapability() == true) {
			if (dump_new_amp_features == true) {
				System.out.println("\nAmplifier LinkedControlCapability = [" +
					getLinkedControlCapability() + "]");
			}

			// The zone link wraps the kernel, so it can only be made once the kernel exists.
			zoneLink = new BasicZoneLinkFacade(signalProcessingKernel);
		}

		// All per-input gain state starts at 0.0 and unlocked. Nothing here sets min and max gain,
		// so they read 0.0 until set.
		abstractGainLock = new boolean[getNumberOfAudioInputChannels()];
		abstractGain = new double[getNumberOfAudioInputChannels()];
		abstractMinGain = new double[getNumberOfAudioInputChannels()];
		abstractMaxGain = new double[getNumberOfAudioInputChannels()];

		if (this.hasAuxPageHandler() == true) {
			if (dump_new_amp_features == true) {
				System.out.println("Amplifier MultiZonePagingCapability = [" +
					getMultiZonePagingCapability() + "]\n");
			}

			// Default aux paging setup: push-to-talk off, mode 2, every zone mapped, and page gain
			// 0.0 on each zone.
			auxPageHandler = new BasicAuxPageHandler(getNumberOfAmplifierOutputChannels());
			auxPageHandler.setPushToTalkEnabled(false);
			auxPageHandler.setMode(2);
			for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
				auxPageHandler.setZoneMap(i, true);
				auxPageHandler.setPageGain(i, 0.0);
			}
			if (debug_aux_page == true) {
				auxPageHandler.dump();
			}
		}

		// The listener is attached only for the duration of the test, so it does not stay on the
		// zone link.
		if (test_links == true && getLinkedControlCapability() == true) {
			ZoneLinkListener listener = createZoneLinkListener();
			zoneLink.addListener(listener);
			zoneLink.test(reset_after_test_links);
			zoneLink.removeListener(listener);
		}
	}
	
	/**
	 * Test-only listener that prints every zone-link event type with its indices.
	 */
	private ZoneLinkListener createZoneLinkListener() {
		return new ZoneLinkListener() {
			public void masterAdded( ZoneLinkEvent e ) {				
				System.out.println( "masterAdded < master zone = " + e.getZoneIndex() + " >" );				
			}
					
			public void slaveAdded( ZoneLinkEvent e ) {				
				System.out.println( "slaveAdded < master zone = " + e.getMasterZoneIndex() + ", slave zone = " + e.getSlaveZoneIndex() + " >" );
			}
			       
			public void gainOffset( ZoneLinkEvent e ) {				
				System.out.println( "gainOffset < slave zone = " + e.getSlaveZoneIndex() + ", offset = " + e.getGainOffset() + " >"    );				
			}
			
			public void masterRemoved( ZoneLinkEvent e ) {
				System.out.println( "masterRemoved < master zone = " + e.getZoneIndex() + " >" );
			}
			
			public void slaveRemoved( ZoneLinkEvent e ) {
				System.out.println( "slaveRemoved < slave zone = " + e.getZoneIndex() + " >" );
			}
			
			public void slavesRemoved( ZoneLinkEvent e ) {
				System.out.println( "slavesRemoved < master zone = " + e.getZoneIndex() + " >" );
			}
			
			public void reset( ZoneLinkEvent e ) {
				System.out.println( "reset <>" );
			}
				
			public void connectionSet( ZoneLinkEvent e ) {				
				System.out.println( "connectionSet < connection index = " + e.getConnectionIndex() + " >" );
			}
						 			
			public void connectionUnset( ZoneLinkEvent e ) {
				System.out.println( "connectionUnset < connection index = " + e.getConnectionIndex() + " >" );				
			}
		};
	}

	protected void attachSignalProcessingKernelListeners(
			boolean attach) {
	    // blockNumber is a running index over all blocks of all chains, matching
	    // audioBlockListener. As long as the kernel's layout does not change between calls, attach
	    // and detach visit blocks in the same order and hit the same listener.
	    int blockNumber = 0;

	    // The seven chain groups are numbered 0 to 6 and walked in order.
	    for (int groupIndex = 0; groupIndex < 7; groupIndex++) {
		for (int chainIndex = 0; chainIndex
				< signalProcessingKernel.getNumberOfChainsInGroup(groupIndex);
				chainIndex++) {

		    AudioControlChain chain
			    = signalProcessingKernel.getSignalProcessingChain(
						groupIndex, chainIndex);
		    for (int blockIndex = 0; blockIndex < chain.getChainLength();
				blockIndex++) {
			AudioControl block = chain.getAudioControlBlock(blockIndex);
			// A slot's listener is created once, on the first attach, and reused after that.
			if (audioBlockListener[blockNumber] == null)
			    audioBlockListener[blockNumber]
				    = createAudioControlListener(block);
			if (attach)
			    block.addAudioControlListener(
					audioBlockListener[blockNumber]);
			else
			    block.removeAudioControlListener(
					audioBlockListener[blockNumber]);
			blockNumber += 1;
		    }
		}
	    }
	}

	protected AudioControlListener createAudioControlListener(
			final AudioControl block) {
	    // The block is read back from the event rather than from the captured parameter.
	    return new AudioControlListener() {
		public void propertyChange(PropertyChangeEvent e) {
		    AudioControl block = (AudioControl) e.getSource();
		    String propertyName = e.getPropertyName();
		    Object newValue = e.getNewValue();
		    if (debug_amp_fault
				&& (propertyName == "amplifierFault"))
			System.out.println(">>>> going to side effects (suppress = "
					+ suppressSideEffects + ") value = ("
					+ newValue.toString() + ")");

		    // Side effects run before listeners are notified, so listeners see the related blocks
		    // already adjusted. The event is forwarded even when side effects are suppressed.
		    blockChangeSideEffects(block, propertyName);
		    if (debug_amp_fault && (propertyName == "amplifierFault"))
			System.out.println("  << return from side effects, value = ("
					+ newValue.toString() + ")");
		    fireBlockChange(block, newValue, propertyName);
		}
	    };
	}

	/**
	 * Reacts to a block's property change by rewriting related blocks: the block's type selects
	 * the case and the property name the action. Nothing happens while suppressSideEffects is
	 * true.
	 */
	protected void blockChangeSideEffects(
			AudioControl block,
			String propertyName) {
	    AutoVolumeController autoVolume;
	    DetectorController sdc;
	    int i;
	    DynamicEQController deq;
	    PagingController page;

	    if (suppressSideEffects) {
		if (debugSideEffects)
		    System.out.println("Suppressing Side Effects");
		return;
	    }

	    if (debugSideEffects)
		System.out.println("  Block type: " + block.getBlockTypeName()
			+ ", " + propertyName);
	    if (debug_amp_fault && (propertyName == "amplifierFault"))
		System.out.println("  AA.blockChanged: Block type: "
			+ block.getBlockTypeName() + ", " + propertyName
			+ ", channel ["
			+ block.getSignalProcessingKey().getChainIndex() + "]");

	    switch (block.getBlockType()) {
	    case AUTO_VOLUME_AUDIO_CONTROL:
		autoVolume = (AutoVolumeController) block;
		int channelIndex = block.getSignalProcessingKey().getChainIndex();
		if (propertyName.equals("status")) {
			boolean avCalibrated = false;
			// Only a status change that reports calibration acts: the auto-volume block is
			// unlocked and setAutoVolumeLocks locks the zone and its line inputs. A status that is
			// not calibrated changes nothing here.
			avCalibrated = getAVCalibrated(autoVolume);
			if ( avCalibrated ) {
				autoVolume.setBlockLock(false);
				setAutoVolumeLocks(block);
			}
		}
		break;

	    case PAGING_AUDIO_CONTROL:
		page = (PagingController) block;
		if (propertyName.equals("optiVoiceEnable")) {
		    boolean enabled = page.getOptiVoiceEnable();
		    // These are the trim EQ and AGC found next to this paging block in its input chain;
		    // both are dereferenced without checks when opti-voice changes.
		    TrimEQController trim
				= (TrimEQController) signalProcessingKernel.getSiblingBlock(
						block, TRIM_EQ_AUDIO_CONTROL);
		    AutomaticGainController agc
				= (AutomaticGainController) signalProcessingKernel.getSiblingBlock(
						block, AUTOMATIC_GAIN_AUDIO_CONTROL);

		    channelIndex = block.getSignalProcessingKey().getChainIndex();
		    // The input's connection state chooses line or mic AGC defaults when opti-voice is
		    // turned off.
		    int state = audioInputChannels[channelIndex].getConnectionState();


		    if (enabled) {
			if (debugSideEffects) {
			    System.out.println(
				    "...Set TRIM low, mid and high gain,"
				    + " then lock");
			    System.out.println(
				    "...   Was "
				    + trim.getLowGain() + ", "
				    + trim.getMidGain() + ", "
				    + trim.getHighGain());
			}

			// Each block is unlocked if needed, written, then locked again, so opti-voice's fixed
			// settings stay pinned until opti-voice is turned off. Trim low, mid and high go to
			// 0.0, 3.0 and 0.0, the paging block to attack 4, release 2048 and ducking -30, and
			// the AGC to attack 320, release 512, set point -13, enabled, with the opti-voice
			// filter.
			if (trim.getBlockLock()) trim.setBlockLock(false);

			trim.setLowGain(0.0);
			trim.setMidGain(3.0);
			trim.setHighGain(0.0);

			if (debugSideEffects)
			    System.out.println(
				    "...   Now "
				    + trim.getLowGain() + ", "
				    + trim.getMidGain() + ", "
				    + trim.getHighGain());

			trim.setBlockLock(true);

			if (debugSideEffects) {
			    System.out.println(
				    "...set PAGE attack, release, duck,"
				    + " then lock");
			    System.out.println(
				    "...   Was "
				    + page.getAttack() + ", "
				    + page.getRelease() + ", "
				    + page.getDuckingDepth());
			}

			if (page.getBlockLock()) page.setBlockLock(false);
			page.setAttack(4.0);
			page.setRelease(2048.0);
			page.setDuckingDepth(-30.0);

			if (debugSideEffects)
			    System.out.println(
				    "...   Now "
				    + page.getAttack() + ", "
				    + page.getRelease() + ", "
				    + page.getDuckingDepth());

			page.setBlockLock(true);

			if (debugSideEffects || debug_agc) {
			    System.out.println(
				    "...set AGC attack, release,"
				    + " SetPt, enable (using opti_voice)"
				    + " then lock");
			    System.out.println(
				    "...   Was "
				    + agc.getAttack() + ", "
				    + agc.getRelease() + ", "
				    + agc.getSetPoint() + ", "
				    + agc.getEnable());
			}

			if (agc.getBlockLock()) agc.setBlockLock(false);
			agc.setAttack(320.0);
			agc.setRelease(512.0);
			agc.setEnable(true);
			agc.setSetPoint(-13.0);
			agc.setBiQuads(OPTI_VOICE_AGC_FILTER_DEFAULT);

			if (debugSideEffects || debug_agc)
			    System.out.println(
				    "...   Now "
				    + agc.getAttack() + ", "
				    + agc.getRelease() + ", "
				    + agc.getSetPoint() + ", "
				    + agc.getEnable());

			agc.setBlockLock(true);
		    }
		    else {
			if (debugSideEffects)
			    System.out.println(
				    "...   setting unlock on trim, page,"
				    + " and agc. Set Flat trim");

			// Turning opti-voice off releases all three locks and flattens the trim to 0.0 on each
			// band, before the AGC is reset for the input type.
			trim.setBlockLock(false);
			page.setBlockLock(false);
			agc.setBlockLock(false);

			trim.setLowGain(0.0);
			trim.setMidGain(0.0);
			trim.setHighGain(0.0);

			if (debugSideEffects)
			    System.out.println(
				    "...   Trim >  "
				    + trim.getLowGain() + ", "
				    + trim.getMidGain() + ", "
				    + trim.getHighGain());

			if (debugSideEffects || debug_agc) {
			    System.out.println(
				    "...set AGC attack, release,"
				    + " SetPt, enable (using "
				    + ((state == AUDIO_LINE_INPUT_CONNECTION_TYPE)
					    ? "line" : "mic")
				    + ") then lock");
			    System.out.println(
				    "...   Was "
				    + agc.getAttack() + ", "
				    + agc.getRelease() + ", "
				    + agc.getSetPoint() + ", "
				    + agc.getEnable());
			}

			// Line inputs and mic inputs get different AGC defaults
			if (state == AUDIO_LINE_INPUT_CONNECTION_TYPE) {
			    // A line input gets attack 499, release 4999, set point -13, AGC disabled and the
			    // line filter. Any other state gets the mic values: 320, 512, -13, enabled, with
			    // the mic filter. These match the defaults audioInputSideEffects applies on a
			    // state change.
			    agc.setAttack(499.0);
			    agc.setRelease(4999.0);
			    agc.setEnable(false);
			    agc.setSetPoint(-13.0);
			    agc.setBiQuads(LINE_AGC_FILTER_DEFAULT);
			}
			else {
			    agc.setAttack(320.0);
			    agc.setRelease(512.0);
			    agc.setEnable(true);
			    agc.setSetPoint(-13.0);
			    agc.setBiQuads(MIC_AGC_FILTER_DEFAULT);
			}

			if (debugSideEffects || debug_agc)
			    System.out.println(
				    "...   Now "
				    + agc.getAttack() + ", "
				    + agc.getRelease() + ", "
				    + agc.getSetPoint() + ", "
				    + agc.getEnable());
		    }
		}

		else if (propertyName.equals("pagingEnable")) {
		    // Paging enable is mirrored into opti-voice enable, which then goes through the
		    // optiVoiceEnable branch above if the block reports the change.
		    page.setOptiVoiceEnable(page.getPagingEnable());
		}

		else if (propertyName.equals("pagingRouter")) {
		    // Skip re-entrant routing changes made while routing is being applied
		    if (transactionInProgress) {
			if (debugPagingRouter)
			    System.out.println("\nPAGING_ROUTER_PROPERTY side effects, but skip since transactionInProgress.");
			break;
		    }
		    // The guard is set before the routers are touched. The ROUTER case reacts to router
		    // changes by calling setPageRouting, which writes the paging router again and would
		    // otherwise lead back here.
		    transactionInProgress = true;
		    if (debugSideEffects)
			System.out.println("\n\n\nPAGING_ROUTER_PROPERTY side effects");
		    boolean[] enables = page.getPagingRouter();
		    boolean pagingRouted = false;

		    if (debugPagingRouter)
		      System.out.println("  <<" + ++pass + ">> Page Routing State:");

		    // pagingRouted ends true when any zone is marked for paging.
		    for (i = 0; i < enables.length; i++){
		      if (debugPagingRouter)
			System.out.println("  <<" + pass + ">> [" + (i+1) + "] " + enables[i]);
		      if(enables[i]){
			pagingRouted = true;
		      }
		    }

		    if (pagingRouted)
		    {
		      if (debugPagingRouter)
			System.out.println("\n  <<" + pass + ">> Set Routing for all enabled channels:");
		      // Find paging chainIndex
		      int pagingChannel
			= page.getSignalProcessingKey().getChainIndex();

		      // For each zone marked in the paging router, the paging input is enabled on that
		      // zone's router. Unmarked zones are left alone, so paging is never removed from a
		      // router here. Example: marks [true, false, true] for paging input 6 enable input 6
		      // on routers 0 and 2 only.
		      for (i = 0; i < enables.length; i++){
			if (enables[i]) {
			  if (debugPagingRouter) {
			    System.out.println("  <<" + pass + ">>  router [" + (i+1)+ "] before set ...");
			    router[i].dump("  <<" + pass + ">> ");
			  }

			  if (debug_router)
			    System.out.println("AbAm.blockChangeSideEffects(PAGING_ROUTER_PROPERTY) .. call setEnabledInput");
			  router[i].setEnabledInput(pagingChannel, true);

			  if (debugPagingRouter) {
			    System.out.println("  <<" + pass + ">>  router [" + (i+1) + "] after set ...");
			    router[i].dump("  <<" + pass + ">> ");
			  }
			}
		      }
		    }
		    transactionInProgress = false;

		    if (debugPagingRouter)
			System.out.println("  <<" + pass + ">>  Set Page Enable to :" + pagingRouted);
		} else if (propertyName.equals("pushToTalkEnable")) {
			// Get the signal detect associated with this paging control
			sdc = (DetectorController) signalProcessingKernel.getSiblingBlock(
					block, DETECTOR_AUDIO_CONTROL);
			// Lock the block if push to talk enabled.
			sdc.setBlockLock(page.getPushToTalkEnable());
		}
		break;

	    case ROUTER_AUDIO_CONTROL:
	    	// Router changes are mirrored onto the zone's remote selector, so amps without a
	    	// kernel or without a remote-control chain group stop here.
	    	if (this.signalProcessingKernel == null) {
	    		return;
	    	}
	    	if (!signalProcessingKernel.hasSignalProcessingChainGroup(REMOTE_CONTROL_CHAIN)) {
	    		return;	
	    	}
		SelectorController ssc;
		RouterController router = (RouterController) block;
		int groupIndex= router.getSignalProcessingKey().getGroupIndex();
		// Only routers of the audio output chains are mirrored; routers in other groups fall
		// through untouched.
		if (groupIndex != AUDIO_OUTPUT_CHAIN) { break;}
		
		channelIndex = router.getSignalProcessingKey().getChainIndex();
		AudioControlChain chain 
					= signalProcessingKernel.getRemoteControlChain(channelIndex);
		ssc =  (SelectorController) chain.getAudioControlBlock(
		    SELECTOR_AUDIO_CONTROL, 1);
		
		// When a switchable selector reports state 1, router changes are not copied to it.
		if (ssc instanceof SwitchableSelectorController
		    && ((SwitchableSelectorController) ssc).getState() == 1) break;
		
		// A change in the number of inputs needs no selector update.
		if (propertyName.equals("numberOfInputs")) {
		    break;
		} else if (propertyName.equals("activeInput")) {
		    // The selector button index equals the router's input index.
		    int activeIndex = router.getActiveInput();
		    int buttonIndex = activeIndex;
		    ssc.setSelectedButton(buttonIndex);
		} else if (propertyName.equals("enabledList")) {
			// Update the button mapping on the switchable selector.
			int[] map = router.getOrderMap();
			// A change in enabled inputs first refreshes the button order. It then sets each input
			// connector's lock from the auto-volume list, which also unlocks inputs no longer fed
			// to an auto-volume zone, and finally rebuilds the paging router from the zone
			// routers.
			ssc.setButtonMap(map);
		    
			boolean[] avEnabledList = this.getAVEnabledList();
			for ( int ci = 0  ; ci < getNumberOfAudioInputChannels() && ci < avEnabledList.length ; ci++  ) {
				audioInputChannels[ci].setLock( avEnabledList[ci] );
			}
			setPageRouting();
		}
		
	    	break;
	    case SELECTOR_AUDIO_CONTROL:
		 // A new remote control type toggles the zone's dynamic EQ.
		 SelectorController selector = (SelectorController) block;
		 channelIndex = block.getSignalProcessingKey().getChainIndex();
	    	  if (propertyName.equals("controlType")) {
	    	    AudioControlChain outputChain 
	    	    = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
	    	    deq = (DynamicEQController) outputChain.getAudioControlBlock(
	    		    DYNAMIC_EQ_AUDIO_CONTROL, 1);
	    	    int controlType = selector.getControlType();

	    	    if (debugSideEffects) {
	    		System.out.println(
	    			"DEQ side effects from control type: ...   was "
	    			+ deq.getEnable());
	    	    }

	    	    // With an AUTOFORMER control the dynamic EQ is switched off and locked; with any
	    	    // other control type it is unlocked and switched on.
	    	    if (controlType == ControlConstants.AUTOFORMER_META_TYPE) {
	    		deq.setEnable(false);
	    		deq.setBlockLock(true);
	    	    }
	    	    else {
	    		deq.setBlockLock(false);
	    		deq.setEnable(true);
	    	    }

	    	    if (debugSideEffects)
	    		System.out.println("Now " + deq.getEnable());

	    	}
	    	break;
	    	
	    case ROOM_EQ_AUDIO_CONTROL:
	    	
		RoomEQController roomEQ = (RoomEQController) block;
		if (propertyName.equals("EQString")) {
		    	roomEQ.getEQString();
		    	LoudspeakerFactory.theInstance();
		    	break;
		} else if (propertyName.equals("biQuads")) {
		    if (debugSideEffects)
			System.out.println("\n\n\n\n\nBiQuads\n\n\n\n\n");
		} 
		break;
		
	    default:
		break;
	    }
	}

	/**
	 * Wraps the block, its new value and the property name in one event shared by all listeners.
	 */
	protected void fireBlockChange(
			AudioControl block,
			Object value,
			String propertyName) {
	    AmplifierEvent ae = new AmplifierEvent(
			    this, block, value, propertyName);
	    for (int i = 0; i < amplifierListeners.size(); i++) {
		AmplifierListener al
			= (AmplifierListener) amplifierListeners.get(i);
		al.blockChanged(ae);
	    }
	}

	/**
	 * Listeners are created per channel on the first attach and reused, so detach removes the same
	 * instances.
	 */
	protected void attachAmplifierChannelListeners(boolean attach) {
	    if (debugConnectors) System.out.println(
			    "\n\nAttach Amplifier Channel Listeners");
	    for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
		if (amplifierChannelListener[i] == null)
		    amplifierChannelListener[i]
			= createAmplifierChannelListener(amplifierChannels[i]);
		if (attach)
		    amplifierChannels[i].addAmplifierChannelListener(
					amplifierChannelListener[i]);
		else
		    amplifierChannels[i].removeAmplifierChannelListener(
					amplifierChannelListener[i]);
	    }
	}


    //
    // Channel listeners
    //
    protected AmplifierChannelListener createAmplifierChannelListener(AmplifierChannel ampChannel) {
        if (debugConnectors) {
            System.out.println("\n  Creating Amplifier Channel Listener");
        }

        // Each callback maps the channel event to a property name and forwards it; loudspeaker lot
        // and speaker-family events first go through amplifierChannelSideEffects. Every forward
        // also readjusts capacity, through fireAmplifierChannelChange.
        return new AmplifierChannelListener() {
            public void propertyChanged(AmplifierChannelEvent e) {
                String propertyName = e.getString();

                if (debugSideEffects) {
                    Double value = e.getNewValue();
                    System.out.println("AmplifierChannelPropertyChanged: " + propertyName + ", value: " +
                            value.doubleValue());
                }

                fireAmplifierChannelChange(e, propertyName);
            }

            public void downstreamDevicesCleared(AmplifierChannelEvent e) {
                String propertyName = "clearDownstreamDevices";
                fireAmplifierChannelChange(e, propertyName);
            }

            public void downstreamDeviceAdded(AmplifierChannelEvent e) {
                String propertyName = "addDownstreamDevice";
                fireAmplifierChannelChange(e, propertyName);
            }

            public void downstreamDeviceRemoved(AmplifierChannelEvent e) {
                String propertyName = "removeDownstreamDevice";
                fireAmplifierChannelChange(e, propertyName);
            }

            public void downstreamDevicesAdded(AmplifierChannelEvent e) {
                String propertyName = "addDownstreamDevices";
                fireAmplifierChannelChange(e, propertyName);
            }

            public void downstreamDevicesRemoved(AmplifierChannelEvent e) {
                String propertyName = "removeDownstreamDevices";
                fireAmplifierChannelChange(e, propertyName);
            }

            public void loudspeakerModelLotsCleared(AmplifierChannelEvent e) {
                String propertyName = "clearLoudspeakerModelLots";
                AmplifierChannel channel = (AmplifierChannel) e.getSource();
                amplifierChannelSideEffects(channel, propertyName, e);
                fireAmplifierChannelChange(e, propertyName);
            }

            public void loudspeakerModelLotAdded(AmplifierChannelEvent e) {
                String propertyName = "addLoudspeakerModelLot";
                AmplifierChannel channel = (AmplifierChannel) e.getSource();
                amplifierChannelSideEffects(channel, propertyName, e);
                fireAmplifierChannelChange(e, propertyName);
            }

            public void loudspeakerModelLotModified(AmplifierChannelEvent e) {
                String propertyName = "modifyLoudspeakerModelLot";
                String lotProperty = e.getString();
                if (debug_modify_lot) {
                    System.out.println("Amplifier: Channel LoudspeakerModelLot Modified: " + lotProperty);
                }
                // Tap and size changes readjust capacity here. fireAmplifierChannelChange then
                // runs adjustCapacity again, repeating the same computation from the current
                // figures.
                if (lotProperty.equals("tap")) {
                    adjustCapacity(); // tap changes require capacity adjusting
                } else if (lotProperty.equals("size")) {
                    adjustCapacity(); // changes in lot.size require capacity adjusting
                }
                AmplifierChannel channel = (AmplifierChannel) e.getSource();
                amplifierChannelSideEffects(channel, propertyName, e);
                fireAmplifierChannelChange(e, propertyName);
            }

            public void loudspeakerModelLotRemoved(AmplifierChannelEvent e) {
                String propertyName = "removeLoudspeakerModelLot";
                if (debug_remove) {
                    System.out.println("Amplifier: Channel LoudspeakerModelLot Removed");
                }
                AmplifierChannel channel = (AmplifierChannel) e.getSource();
                amplifierChannelSideEffects(channel, propertyName, e);
                fireAmplifierChannelChange(e, propertyName);
            }

            public void speakerFamilySet(AmplifierChannelEvent e) {
                String propertyName = "speakerFamily";
                AmplifierChannel channel = (AmplifierChannel) e.getSource();
                amplifierChannelSideEffects(channel, propertyName, e);
                fireAmplifierChannelChange(e, propertyName);
            }
        };
    }

    //
    // Any time a lot is added, removed or cleared, reset capacity.
    //
    protected void amplifierChannelSideEffects(AmplifierChannel channel, String propertyName, AmplifierChannelEvent e) {
        // Handles loudspeaker lot and speaker family changes on one channel. getChannelIndex
        // throws if the channel belongs to another amp.
        if( debug_model_lot) {
            System.out.println( "AbstractAmplifier: amplifierChannelSideEffects: propertyName: " + propertyName);
        }
        int channelIndex = getChannelIndex(channel);
        //
        // Handle speaker family set action
        //
        if (propertyName.equals("speakerFamily")) {
            // A speaker-family change is applied to the Room EQ and the channel through
            // setSpeakerFamily; capacity is not touched by this branch.
            setSpeakerFamily(channel.getSpeakerFamily(), channel, channelIndex);
            return;
        }
        //
        // Handle other actions requiring capacity change
        //
        LoudspeakerModelLot lot = e.getLoudspeakerModelLot();

        if (debug_model_lot) {
            if (lot != null) {
                System.out.println("  Dumping Lot in Event:");
                lot.dump();
            }
        }
        amplifierChannels[channelIndex].getNumberOfLoudspeakerModelLots();
        // Without a kernel, only capacity is readjusted.
        if (signalProcessingKernel == null) {
            adjustCapacity();
            return;
        }
        if (propertyName.equals("modifyLoudspeakerModelLot")) {
            String lotProperty = e.getString();
            if (debug_model_lot) {
                System.out.println("  MODIFY_LOUDSPEAKER_MODEL_LOT_PROPERTY:" + lotProperty);
            }
        }
        if (propertyName != "modifyLoudspeakerModelLot") {
            adjustCapacity(); // add and remove and clear all require capacity change
        }
    }

    public int getSpeakerFamily(AmplifierChannel channel) {
        return channel.getSpeakerFamily();
    }

    public int getSpeakerFamily(int channelIndex) {
        verifyOutputChannelIndex(channelIndex);
        AmplifierChannel channel = amplifierChannels[channelIndex];
        return channel.getSpeakerFamily();
    }

    //
    // Update channel and Room EQ controller where they differ from the new tag
    //
    public void setSpeakerFamily(int eqTag, AmplifierChannel channel) {
        // Resolves the channel to its index and applies the tag through the protected
        // three-argument form.
        int channelIndex = getChannelIndex(channel);
        verifyOutputChannelIndex(channelIndex);
        setSpeakerFamily(eqTag, channel, channelIndex);
    }

    public void setSpeakerFamily(int eqTag, int channelIndex) {
        verifyOutputChannelIndex(channelIndex);
        AmplifierChannel channel = amplifierChannels[channelIndex];
        setSpeakerFamily(eqTag, channel, channelIndex);
    }

    //
    // Set only what is different from the previous values
    // 
    protected void setSpeakerFamily(int eqTag, AmplifierChannel channel, int channelIndex) {
        // Brings both the zone's Room EQ and the channel's stored family to eqTag, writing only
        // the side that differs. The current DSP tag is worked out from the Room EQ's stored name
        // through the loudspeaker factory.
        if (debugSideEffects || debug_family_eq) {
            System.out.println("Setting Speaker Family to tag: " + eqTag);
        }
        AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
        RoomEQController roomEQ = (RoomEQController) chain.getAudioControlBlock(
                ROOM_EQ_AUDIO_CONTROL, 1);

        // On amps without a Room EQ block for this zone, the channel's family is left unchanged
        // too.
        if (roomEQ == null) {
            if (debugSideEffects || debug_family_eq) {
                System.out.println("  abort setSpeakerFamily, no dsp");
            }
            return;
        }
        LoudspeakerFactory factory = LoudspeakerFactory.theInstance();
        //
        // Find all previous values, use em to set or not
        //
        int oldChannelTag = channel.getSpeakerFamily();

        String oldDSPString = roomEQ.getEQString();
        ModelKey oldKey = factory.getFamilyEQKeyFromName(oldDSPString);
        int oldDSPTag = factory.getEQIndexFromModelKey(oldKey);
        //
        // Leave if all same
        //
        if ((eqTag == oldChannelTag) && (eqTag == oldDSPTag)) {
            if (debugSideEffects || debug_family_eq) {
                System.out.println("  ... abort setSpeakerFamily, channel, dsp and new tag all equal\n\n");
            }
            return;
        }
        //
        // Fix up Room EQ if necessary
        //
        if (eqTag != oldDSPTag) {
            // Example: channel tag 2, Room EQ tag 5, new tag 2 → only the Room EQ filter and name
            // are rewritten; a new tag of 7 would rewrite both.
            ModelKey key = factory.getModelFamilyKey(eqTag);
            // An unknown tag stops here before the channel is touched, so channel and DSP stay as
            // they were.
            if (key == null) {
                System.out.println("WARNING:: AbsAmp called LF.getModelFamilyKey with (" + eqTag + ") and got null key");
                return;
            }

            String filterName = key.getModelID();
            BiQuadFilter filter = factory.getFilterFromKey(key);
            if (debugSideEffects || debug_family_eq) {
                System.out.println("   ... setting Room EQ filter and EQString using name ( " + filterName + ")");
            }

            roomEQ.setBiQuads(filter.getBiQuads());
            roomEQ.setEQString(filterName);
            if (debugSideEffects || debug_family_eq) {
                System.out.println("\n   After set, dump room EQ:");
                roomEQ.dump(".. after set tag ..");
            }
        }
        //
        // Now fix up channel if necessary
        //
        if (eqTag != oldChannelTag) {
            if (debugSideEffects || debug_family_eq) {
                System.out.println("   ... setting channel eq tag");
            }
            // The Room EQ is updated first. If the channel reports this change through
            // speakerFamilySet and the listener calls back here, that call finds channel, DSP and
            // new tag equal and returns.
            channel.setSpeakerFamily(eqTag);
        }
        if (debugSideEffects || debug_family_eq) {
            System.out.println("   ... leaving setSpeakerFamily\n\n\n");
        }
    }

    //
    // To update the existing DSP EQ, keep channel the same
    //
    public void updateSpeakerFamilyEQ(int channelIndex) {
        // Reloads the Room EQ coefficients from the filter whose name the block already stores,
        // leaving the channel's family alone. It stops quietly when there is no Room EQ or the
        // factory does not know the name.
        verifyOutputChannelIndex(channelIndex);
        AmplifierChannel channel = amplifierChannels[ channelIndex];
        if (debug_family_eq) {
            System.out.println("Updating Speaker Family on channel " + channelIndex);
        }
        AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
        RoomEQController roomEQ = (RoomEQController) chain.getAudioControlBlock(
                ROOM_EQ_AUDIO_CONTROL, 1);

        if (roomEQ == null) {
            if (debug_family_eq) {
                System.out.println("  abort updateSpeakerFamilyEQ, no dsp");
            }
            return;
        }
        String eqString = roomEQ.getEQString();
        LoudspeakerFactory factory = LoudspeakerFactory.theInstance();
        ModelKey eqKey = factory.getFamilyEQKeyFromName(eqString);
        if (eqKey == null) {
            if (debug_family_eq) {
                System.out.println("  abort updateSpeakerFamilyEQ, no short eq name");
            }
            return;
        }
        if (debug_family_eq) {
            System.out.println("   ... updating Room EQ filter");
        }
        BiQuadFilter filter = factory.getFilterFromKey(eqKey);

        roomEQ.setBiQuads(filter.getBiQuads());
        if (debug_family_eq) {
            System.out.println("\n   After update, dump room EQ:");
            roomEQ.dump(".. after update ..");
        }
        if (debug_family_eq) {
            System.out.println("   ... leaving updateSpeakerFamilyEQ\n\n\n");
        }
    }

    /**
     * Every channel event readjusts capacity before listeners are told, so they see the recomputed
     * figures.
     */
    protected void fireAmplifierChannelChange(AmplifierChannelEvent dce, String propertyName) {
        zoneSideEffects(propertyName);
        AmplifierEvent e = new AmplifierEvent(this, dce, propertyName);
        for (int i = 0; i < amplifierListeners.size(); i++) {
            AmplifierListener al = (AmplifierListener) amplifierListeners.get(i);
            al.amplifierChannelChanged(e);
        }
    }

    /**
     * Overload for chain-level changes; unlike the channel-event form, it does not readjust
     * capacity.
     */
    protected void fireAmplifierChannelChange( // chain change
                                               PropertyChangeEvent pce, String propertyName) {
        AmplifierEvent e = new AmplifierEvent(this, pce, propertyName);
        for (int i = 0; i < amplifierListeners.size(); i++) {
            AmplifierListener al = (AmplifierListener) amplifierListeners.get(i);
            al.amplifierChannelChanged(e);
        }
    }

    //
    // Any channel change readjusts capacity
    //
    protected void zoneSideEffects(String propertyName) {
        // The property name is ignored: any change reaching here recomputes capacity.
        adjustCapacity();
    }

    /**
     * Listeners are created per input on the first attach and reused, so detach removes the same
     * instances.
     */
    protected void attachAudioInputListeners(boolean attach) {
        if (debugConnectors) {
            System.out.println("\n\nAttach Input Channel Listeners");
        }
        for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {
            if (audioInputListener[i] == null) {
                audioInputListener[i] = createAudioInputListener(audioInputChannels[i]);
            }
            if (attach) {
                audioInputChannels[i].addDeviceConnectionListener(audioInputListener[i]);
            } else {
                audioInputChannels[i].removeDeviceConnectionListener(audioInputListener[i]);
            }
        }
    }

    protected DeviceConnectionListener createAudioInputListener(AudioInput inputChannel) {
        if (debugConnectors) {
            System.out.println("\n Creating Audio Input Listener");
        }
        // Input changes run the gain and AGC side effects before listeners are told.
        return new DeviceConnectionListener() {
            public void propertyChange(PropertyChangeEvent e) {
                AudioInput channel = (AudioInput) e.getSource();
                String propertyName = e.getPropertyName();
                audioInputSideEffects(channel, propertyName, e);
                fireInputChannelChange(channel, propertyName);
            }
        };
    }

    //
    // Fancy side effects which affect gain, etc.
    //
    protected void audioInputSideEffects(AudioInput channel, String propertyName, PropertyChangeEvent event) {
        // Adjusts an input's gain, phantom power, paging and AGC when its connection state
        // changes. Other properties, and any change while side effects are suppressed, are
        // ignored.
        if (suppressSideEffects) {
            return;
        }
        int channelIndex = getAudioInputIndex(channel);
        // True if channel is probably a line input channel
        boolean channelIsLine = (channelIndex < (getNumberOfAudioInputChannels() - getNumberOfMicInputChannels()));

        // Example for channelIsLine above: with 8 inputs of which 2 are mic inputs, indices 0 to 5
        // count as line and 6 and 7 do not. Any of the four blocks fetched next may be null, and
        // each use below is guarded.
        AudioControlChain chain = signalProcessingKernel.getInputAudioControlChain(channelIndex);
        PagingController page = (PagingController) chain.getAudioControlBlock(
                PAGING_AUDIO_CONTROL, 1);
        AnalogInputGainController aig = (AnalogInputGainController) chain.getAudioControlBlock(
                ANALOG_INPUT_GAIN_AUDIO_CONTROL, 1);
        AutomaticGainController agc = (AutomaticGainController) chain.getAudioControlBlock(
                AUTOMATIC_GAIN_AUDIO_CONTROL, 1);
        FaderController fader = (FaderController) chain.getAudioControlBlock(
                FADER_AUDIO_CONTROL, 1);

        if (propertyName.equals("deviceConnectedTo")) {
        } else if (propertyName.equals("connectionType")) {
        } else if (propertyName.equals("connectionName")) {
        }
        else if (propertyName.equals("connectionState")) {
            // The old state comes from the event, the new one from the channel.
            int oldState = ((Integer) event.getOldValue()).intValue();
            int state = channel.getConnectionState();
            if (debugSideEffects || debugConnectionSideEffects || debugAbstractGain || debug_agc) {
                System.out.println("\n\n\n\nSetting side effects of CONNECTION_STATE_PROPERTY: " +
                        ConnectorConstants.audioInputConnectionTypeStrings[state - MIN_AUDIO_INPUT_CONNECTION_TYPE]);
                System.out.println("  old value was: " + ConnectorConstants.audioInputConnectionTypeStrings[oldState -
                        MIN_AUDIO_INPUT_CONNECTION_TYPE]);
            }
            if (debugSideEffects || debugConnectionSideEffects || debugAbstractGain) {
                System.out.print("\n  => => old abstract gain was: " + abstractGain[channelIndex]);
                if (aig != null) {
                    System.out.print(" , old analog gain was: " + aig.getGain());
                }
                if (fader != null) {
                    System.out.print(" , old digital gain was: " + fader.getGain());
                }
                System.out.println("\ncall setAbstractGain as a side effect of CONNECTION_STATE_PROPERTY" +
                        " for channel " + channelIndex);
            }
            // Moving between a plain state and its paging twin (line and paging line, mic and
            // paging mic) keeps the gain; any other move resets it. Example: line to paging line
            // keeps the gain, while mic to paging line resets it to -20.0 on a line channel or 0.0
            // on a mic channel.
            switch (state) {
                case AUDIO_LINE_INPUT_CONNECTION_TYPE: {
                    if (aig != null) {
                        aig.setHasPhantom( false );

                        if (oldState != AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE) {
                            if (channelIsLine) {
                                // The two-argument setAbstractGain only stores the figure and
                                // fires abstractGainSet. It changes nothing for a locked or
                                // unchanged channel, and it writes no analog or fader block.
                                setAbstractGain(channelIndex, -20.0);
                            } else {
                                setAbstractGain(channelIndex, 0.0);
                            }
                        } else if (debugConnectionSideEffects || debugAbstractGain) {
                            System.out.println("No change to gain since state is compatible");
                        }
                    }
                    // Leaving paging clears the paging router and locks the paging block while the
                    // input is plain line.
                    if (page != null) {
                        page.setPagingEnable(false);
                        page.clearPagingRouter();       // turn off routing when moving to
                        // LINE also.
                        page.setBlockLock(true);
                    }
                    // Line AGC defaults: attack 499, release 4999, set point -13, disabled, with
                    // the line filter.
                    if (agc != null) {
                        agc.setAttack(499.);
                        agc.setRelease(4999.);
                        agc.setSetPoint(-13.);
                        agc.setEnable(false);
                        agc.setBiQuads(LINE_AGC_FILTER_DEFAULT);
                        if (debug_agc) {
                            System.out.print("Set AGC to LINE defaults: ");
                            System.out.println("" + agc.getAttack() + ", " + agc.getRelease() + ", " +
                                    agc.getSetPoint() + ", " + agc.getEnable());
                        }
                    }
                    break;
                }
                case AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE: {
                    if (aig != null) {
                        aig.setHasPhantom( false );

                        if ((oldState != AUDIO_LINE_INPUT_CONNECTION_TYPE)) {
                            if (channelIsLine) {
                                setAbstractGain(channelIndex, -20.0);
                            } else {
                                setAbstractGain(channelIndex, 0.0);
                            }
                        } else if (debugConnectionSideEffects || debugAbstractGain || debug_agc) {
                            System.out.println("No change to gain since state is compatible");
                        }
                    }
                    if (page != null) {
                        page.setBlockLock(false);
                        page.setPagingEnable(true);
                        // Entering paging unlocks the paging block, enables it, and fills its
                        // routing from whichever zone routers already enable this input.
                        setPageRouting(page, channelIndex);
                    }
                    // The AGC is left as it was here; its opti-voice values are applied when
                    // opti-voice itself is switched on in blockChangeSideEffects.
                    if (debug_agc) {
                        System.out.println("NOT Set AGC to OPTIVOICE defaults, happens when OPTIVOICE gets set");
                    }
                    break;
                }
                case AUDIO_MIC_INPUT_CONNECTION_TYPE: {
                    if (aig != null) {
                        // Mic states turn phantom power on and use a 40.0 starting gain.
                        aig.setHasPhantom( true );

                        if (oldState != AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE) {
                            setAbstractGain(channelIndex, 40.0);
                        } else if (debugConnectionSideEffects || debugAbstractGain) {
                            System.out.println("No change to gain since state is compatible");
                        }
                    }
                    if (page != null) {
                        page.setPagingEnable(false);
                        page.clearPagingRouter();       // turn off routing when moving to
                        // MIC also.
                        page.setBlockLock(true);
                    }
                    // Mic AGC defaults: attack 320, release 512, set point -13, enabled, with the
                    // mic filter.
                    if (agc != null) {
                        agc.setAttack(320.);
                        agc.setRelease(512.);
                        agc.setSetPoint(-13.);
                        agc.setEnable(true);
                        agc.setBiQuads( MIC_AGC_FILTER_DEFAULT);
                        if (debug_agc) {
                            System.out.print("Set AGC to MIC defaults: ");
                            System.out.println("" + agc.getAttack() + ", " + agc.getRelease() + ", " +
                                    agc.getSetPoint() + ", " + agc.getEnable());
                        }
                    }
                    break;
                }
                case AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE: {
                    if (aig != null) {
                        // In the paging mic case the gain is set before phantom power is switched
                        // on, the reverse of the mic case.
                        if (oldState != AUDIO_MIC_INPUT_CONNECTION_TYPE) {
                            setAbstractGain(channelIndex, 40.0);
                        } else if (debugConnectionSideEffects || debugAbstractGain) {
                            System.out.println("No change to gain since state is compatible");
                        }
                        aig.setHasPhantom( true );
                    }
                    if (page != null) {
                        page.setBlockLock(false);
                        page.setPagingEnable(true);
                        setPageRouting(page, channelIndex);
                    }
                    if (debug_agc) {
                        System.out.println("NOT Set AGC to OPTIVOICE defaults, happens when OPTIVOICE gets set");
                    }
                    break;
                }
            }
            if (debugConnectionSideEffects || debugAbstractGain) {
                System.out.print("  <= <= After Connection State, new abstract gain is: " + abstractGain[channelIndex]);

                if (aig != null) {
                    System.out.print(" , NEW analog gain Is: " + aig.getGain());
                }
                if (fader != null) {
                    System.out.print(" , NEW digital gain Is: " + fader.getGain());
                }
                System.out.println();
                dumpGain();
            }
        }
    }

    
    /**
     * Fires a property change on an input channel.  This might be, for
     * example, the notification that an audio input signal present/absent
     * has been detected.
     *
     * @param channel The input channel on which the change was detected.
     * @param propertyName The property that has changed.
     */
    protected void fireInputChannelChange(AudioInput channel, String propertyName)
    {
        // One event per change, shared by all listeners.
        AmplifierEvent e = new AmplifierEvent(this, channel, propertyName);
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.inputChannelChanged( e );
        }
    }
    
    /**
     * Attach remote control listeners
     */
    protected void attachRemoteControlListeners(boolean attach)
    {
	    if (debugRemote) System.out.println("\n\nAttach Remote Control Listeners");
         // One listener per remote jack, created on the first attach and reused on detach.
         for (int i=0;i<getNumberOfAmplifierOutputChannels();i++) {
             if (remoteControlListener[i] == null) {
                 remoteControlListener[i] = createRemoteControlListener(electronicControls[i]);
             }
             if (attach) {
                 electronicControls[i].addDeviceConnectionListener(remoteControlListener[i]);
             } else {
                 electronicControls[i].removeDeviceConnectionListener(remoteControlListener[i]);
             }
         }	
    }
    
    /**
     * Creates a remote control listener
     */
    protected DeviceConnectionListener createRemoteControlListener(DeviceConnection remoteControl)
    {
        if (debugRemote) System.out.println("\n  Creating Remote Control Listener");

        return new DeviceConnectionListener() {
            public void propertyChange(PropertyChangeEvent e) {
                DeviceConnection remote = (DeviceConnection)e.getSource();
                String propertyName = e.getPropertyName();
                remoteControlSideEffects(remote, propertyName);
                fireRemoteControlChange(remote, propertyName);
            }		
        };			
    }
    
    /**
     * Keeps the jack and the zone's selector in step with the control plugged into it. Suppressed
     * side effects, or a kernel with no remote-control chain group, skip it.
     */
    protected void remoteControlSideEffects(DeviceConnection remote, String propertyName)
    {
        // get some stuff we need
        if (suppressSideEffects) return;
        if (!signalProcessingKernel.hasSignalProcessingChainGroup(REMOTE_CONTROL_CHAIN)) return;
        
        int channelIndex = getRemoteControlIndex(remote);
        AudioControlChain chain = signalProcessingKernel.getRemoteControlChain(channelIndex);
        SelectorController selector = (SelectorController)chain.getAudioControlBlock(SELECTOR_AUDIO_CONTROL, 1);
            
        if (propertyName.equals("deviceConnectedTo")) {
            // A connected control copies its connection type onto the jack and its meta type onto
            // the selector; a disconnect sets the selector to NO_CONTROL_META_TYPE. When the
            // selector reports the new type, the SELECTOR case of blockChangeSideEffects follows
            // with the dynamic-EQ change.
            if (remote.getIsConnected()) {
                // set electronic control connection type
                remote.setConnectionType( ((ElectronicControl)remote.getDeviceConnectedTo()).getConnectionType() );
                // set DSP param control type
                selector.setControlType( ((ElectronicControl)remote.getDeviceConnectedTo()).getMetaType() );
            }
            else {
                // set DSP param control type
                selector.setControlType(ControlConstants.NO_CONTROL_META_TYPE);
            }
        }			
    }
    
    /**
     * Fires a notification to any listeners that a remote control
     * connector has changed.
     */
     protected void fireRemoteControlChange(DeviceConnection remote, String propertyName)
     {
        AmplifierEvent e = new AmplifierEvent(this, remote, propertyName);
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.remoteControlChanged( e );
        }
     }
    
    /**
     * Attach network listener
     */
    protected void attachNetworkListener(DeviceConnection connection, boolean attach)
    {
         // The listener is created on the first call and reused. Callers pass networkConnection
         // only when the amp has networked control, since the field is null otherwise.
         if (networkListener == null) {
             networkListener = new DeviceConnectionListener() {
                 public void propertyChange(PropertyChangeEvent e) {

                     DeviceConnection connection = (DeviceConnection)e.getSource();
                     String propertyName = e.getPropertyName();
                     fireNetworkChange( connection, propertyName );
                 }
             };
         }
        
         if (attach) {
               connection.addDeviceConnectionListener(networkListener);
         } else {
             connection.removeDeviceConnectionListener(networkListener); 
         }
    }
    
    /**
     * Fires a notification to any listeners that the network connection has changed.
     */
     protected void fireNetworkChange(DeviceConnection connection, String propertyName)
     {
        AmplifierEvent e = new AmplifierEvent(this, connection, propertyName);
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.networkChanged( e );
        }
     }
    
    /**
     * Attach auxPageHandler listener
     */
    protected void attachAuxPageHandlerListener(AuxPageHandler auxPageHandler, boolean attach)
    {
        // One listener maps each handler callback to a property name and forwards it; it is
        // created once and reused for attach and detach.
        if (auxPageHandlerListener == null) {
            auxPageHandlerListener = new AuxPageHandlerListener() {
                public void pageGainSet(AuxPageHandlerEvent e) { 
                    String propertyName = "pageGain";
                    fireAuxPageHandlerChange(e, propertyName); 
                }
    
                public void zoneMapSet(AuxPageHandlerEvent e) { 
                    String propertyName = "zoneMap";
                    fireAuxPageHandlerChange(e, propertyName); 
                }
                public void pushToTalkEnabled(AuxPageHandlerEvent e) { 
                    String propertyName = "pushToTalkEnabled";
                    fireAuxPageHandlerChange(e, propertyName);					
                }
                public void zoneMapEnabled(AuxPageHandlerEvent e) { 
                    String propertyName = "zoneMapEnabled";
                    fireAuxPageHandlerChange(e, propertyName); 
                }
                public void pageGainEnabled(AuxPageHandlerEvent e) { 
                    String propertyName = "pageGainEnabled";
                    fireAuxPageHandlerChange(e, propertyName); 
                }
                public void pageControlConnectionIndexSet(AuxPageHandlerEvent e) {
                    String propertyName = "pageControlConnectionIndex";
                    fireAuxPageHandlerChange(e, propertyName);
                }
            };
         }
        
        if (attach) {
            auxPageHandler.addListener(auxPageHandlerListener);
        } else {
         auxPageHandler.removeListener(auxPageHandlerListener);
        }
    }
    
    /**
     * Fires a notification to any listeners that the auxPageHandler has changed.
     */
     protected void fireAuxPageHandlerChange(AuxPageHandlerEvent auxPageHandlerEvent, String propertyName)
     {
    AmplifierEvent e = new AmplifierEvent(this, auxPageHandlerEvent, propertyName);

    for ( int i = 0; i < amplifierListeners.size(); i++ )
    {
        AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
        al.auxPageHandlerChanged( e );
    }
     }
    
    /**
     * Attach line out listener
     */
    protected void attachLineOutListener(DeviceConnection connection, boolean attach)
    {
         // Same pattern as the network listener, for the line out jack.
         if (lineOutListener == null) {
             lineOutListener = new DeviceConnectionListener() {
                 public void propertyChange(PropertyChangeEvent e) {
                     DeviceConnection connection = (DeviceConnection)e.getSource();
                     String propertyName = e.getPropertyName();
                     fireLineOutChange(connection, propertyName);
                 }
             };
         }
        
         if (attach) {
               connection.addDeviceConnectionListener(lineOutListener);
         } else {
             connection.removeDeviceConnectionListener(lineOutListener); 
         }
    }
    
    /**
     * Fires a notification to any listeners that the line out connection has changed.
     */
     protected void fireLineOutChange(DeviceConnection connection, String propertyName)
     {
        AmplifierEvent e = new AmplifierEvent(this, connection, propertyName);
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.lineOutChanged( e );
        }
     }
    
    /**
     * Attach control out listener
     */
    protected void attachControlOutListener(DeviceConnection connection, boolean attach)
    {
         // Same pattern again, for the control out jack.
         if (controlOutListener == null) {
             controlOutListener = new DeviceConnectionListener() {
                 public void propertyChange(PropertyChangeEvent e) {
                     DeviceConnection connection = (DeviceConnection)e.getSource();
                     String propertyName = e.getPropertyName();
                     fireControlOutChange(connection, propertyName);
                 }
             };
         }
        
         if (attach) {
               connection.addDeviceConnectionListener(controlOutListener);
         } else {
             connection.removeDeviceConnectionListener(controlOutListener); 
         }
    }
    
    /**
     * Fires a notification to any listeners that the control out connection has changed.
     */
     protected void fireControlOutChange(DeviceConnection connection, String propertyName)
     {
        AmplifierEvent e = new AmplifierEvent(this, connection, propertyName);
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.controlOutChanged( e );
        }
     }

    /**
     *
     * Attach direct in listener
     */
    protected void attachDirectInListener(DeviceConnection connection, boolean attach)
    {
        // Same pattern, for the direct in jack; toggleAttachListeners calls it only with direct-in
        // capability, since directIn is null otherwise.
        if (directInListener == null) {
            directInListener = new DeviceConnectionListener() {
                public void propertyChange(PropertyChangeEvent e) {
                    DeviceConnection connection = (DeviceConnection)e.getSource();
                    String propertyName = e.getPropertyName();
                    fireDirectInChange(connection, propertyName);
                }
            };
        }

        if (attach) {
            connection.addDeviceConnectionListener(directInListener);
        } else {
            connection.removeDeviceConnectionListener(directInListener);
        }
    }

    /**
     * Fires a notification to any listeners that the direct in connection has changed.
     */
    protected void fireDirectInChange(DeviceConnection connection, String propertyName)
    {
       AmplifierEvent e = new AmplifierEvent(this, connection, propertyName);
       for ( int i = 0; i < amplifierListeners.size(); i++ )
       {
           AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
           al.directInChanged( e );
       }
    }

    /**
     * Attach MusicOnHold listener
     */
    protected void attachMusicOnHoldListener(DeviceConnection connection, boolean attach)
    {
         // Same pattern, for the music-on-hold device's connection.
         if (musicOnHoldListener == null) {
             musicOnHoldListener = new DeviceConnectionListener() {
                 public void propertyChange(PropertyChangeEvent e) {
                     DeviceConnection connection = (DeviceConnection)e.getSource();
                     String propertyName = e.getPropertyName();
                     fireMusicOnHoldChange(connection, propertyName);
             }
            };
         }
        
         if (attach) {
               connection.addDeviceConnectionListener(musicOnHoldListener);
         } else {
             connection.removeDeviceConnectionListener(musicOnHoldListener); 
         }
    }
    
    /**
     * Fires a notification to listeners that the musicOnHold connection has changed.
     */
     protected void fireMusicOnHoldChange(DeviceConnection connection, String propertyName)
     {
        AmplifierEvent e = new AmplifierEvent(this, connection, propertyName);
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.musicOnHoldChanged( e );
        }
     }
    
    
    /**
     * Attach room sensor listeners
     */
    protected void attachRoomSensorListeners(boolean attach)
    {
         // One listener per sense mic connector of the room sensor, which preInit creates with one
         // connector per output zone; the listeners are created on the first attach.
         for (int i=0;i<roomSensor.getNumberOfChannels();i++) {
             DeviceConnection mic = roomSensor.getSenseMic(i);
             if (roomSensorListener[i] == null) {
                 roomSensorListener[i] = createRoomSensorListener(mic);
             }
             if (attach) {
                 mic.addDeviceConnectionListener(roomSensorListener[i]);
             } else {
                 mic.removeDeviceConnectionListener(roomSensorListener[i]);
             }
         }	
    }
    
    /**
     * Creates a room sensor listener
     */
    protected DeviceConnectionListener createRoomSensorListener(DeviceConnection connection)
    {
        return new DeviceConnectionListener() {
            public void propertyChange(PropertyChangeEvent e) {
                DeviceConnection connection = (DeviceConnection)e.getSource();
                String propertyName = e.getPropertyName();
                fireRoomSensorChange(connection, propertyName);
        }
     };
    }
    
    /**
     * Fires a notification to any listeners that the room sensor connection has changed.
     */
     protected void fireRoomSensorChange(DeviceConnection connection, String propertyName)
     {
        AmplifierEvent e = new AmplifierEvent(this, connection, propertyName);
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.roomSensorChanged( e );
        }
     }

    
    
    
    /**
     * Adds the sense mic.
     */
    public void addSenseMic(ElectronicDevice device, int channelIndex)
    {
        // Checks run in order: index, room sensor capability, a free connector on that zone, then
        // connector compatibility. Each failure throws IllegalArgumentException without connecting
        // anything. The device is cast to ElectronicControl to read its connection type.
        verifyOutputChannelIndex(channelIndex);

        if (!getHasRoomSensor())
        { throw new IllegalArgumentException("No Room Sensor Feature Present"); }

        RoomSensor roomSensor = getRoomSensor();

        DeviceConnection spot = roomSensor.getSenseMic(channelIndex);
        
        if (spot.getIsConnected())
        { throw new IllegalArgumentException("Connector not available"); }

        // make sure the connectors match up
        if (!spot.isConnectorCompatible(((ElectronicControl)device).getConnectionType()))
        { throw new IllegalArgumentException("Device Not Connector Compatible"); }

        // now add it
        spot.setDeviceConnectedTo(device);
    }

    /**
     * Removes the sense mic.
     */
    public ElectronicDevice removeSenseMic(int channelIndex)
    {
        // Throws when the zone has no sense mic; otherwise it disconnects the mic and returns the
        // device that was there.
        verifyOutputChannelIndex(channelIndex);

        if (!getHasRoomSensor())
        { throw new IllegalArgumentException("No Room Sensor Feature Present"); }

        RoomSensor roomSensor = getRoomSensor();

        DeviceConnection spot = roomSensor.getSenseMic(channelIndex);
        
        if (!spot.getIsConnected())
        { throw new IllegalArgumentException("No Sense Mic To Remove"); }

        // now remove it
        ElectronicDevice device = spot.getDeviceConnectedTo();
        spot.setDeviceConnectedTo(null);
        return device;
    }

    /**
     * Gets the sense mic at the specified index.
     */
    public ElectronicDevice getSenseMic(int channelIndex)
    {
        // Unlike removeSenseMic, an empty connector gives null instead of an exception.
        verifyOutputChannelIndex(channelIndex);

        if (!getHasRoomSensor())
        { throw new IllegalArgumentException("No Room Sensor Feature Present"); }

        RoomSensor roomSensor = getRoomSensor();

        DeviceConnection spot = roomSensor.getSenseMic(channelIndex);
        
        // return null if not connected
        if (!spot.getIsConnected())
        { return null; }

        // return the connected device
        return spot.getDeviceConnectedTo();
    }

    /**
     * Attaches a listener to the scheduler.
     */
    protected void attachSchedulerListener(boolean attach)
    {
         // One listener maps each scheduler callback to a property name and forwards it; it is
         // created once and reused.
         if (schedulerListener == null) {
             schedulerListener = new SchedulerListener() {
    
                 public void scheduledEventsCleared(SchedulerEvent e) { 
                     String propertyName = "clearScheduledEvents";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void scheduledEventAdded(SchedulerEvent e) { 
                     String propertyName = "addScheduledEvent";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void scheduledEventChanged(SchedulerEvent e) { 
                     String propertyName = "modifyScheduledEvent";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void scheduledEventRemoved(SchedulerEvent e) { 
                     String propertyName = "removeScheduledEvent";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void maxNumberOfScheduledEventsSet(SchedulerEvent e) { 
                     String propertyName = "maxNumberOfScheduledEventsSet";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void serviceEventsCleared(SchedulerEvent e) { 
                     String propertyName = "clearServiceEvents";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void serviceEventAdded(SchedulerEvent e) { 
                     String propertyName = "addServiceEvent";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void serviceEventRemoved(SchedulerEvent e) { 
                     String propertyName = "removeServiceEvent";
                     fireSchedulerChange(e, propertyName); 
                 }
             };
        }
    
        if (attach) {
             scheduler.addListener(schedulerListener);
        } else {
         scheduler.removeListener(schedulerListener);
        }
    }
    
    /**
     * Fires a scheduler change.
     */
    protected void fireSchedulerChange(SchedulerEvent event, String propertyName)
    {
        AmplifierEvent e = new AmplifierEvent(this, event, propertyName);

        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.schedulerChanged( e );
        }
    }
    
    /**
     * Enter transaction mode
     */
    public void beginTransaction()
    {
        // Only notifies listeners with begin and end events. No amplifier state changes, and the
        // static transactionInProgress flag used for paging routing is separate from these calls.
        AmplifierEvent e = new AmplifierEvent(this, "beginTransaction");

        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.beginTransaction( e );
        }
    }
    
    
    /**
     * End transaction mode
     */
    public void endTransaction()
    {
        AmplifierEvent e = new AmplifierEvent(this, "endTransaction");

        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.endTransaction( e );
        }
    }
    
    /**
     * Method: getSuppressSideEffects
     */ 
    public boolean getSuppressSideEffects()
    {
        return suppressSideEffects;
    }
    
    /**
     * Method: setSuppressSideEffects
     */  
    public void setSuppressSideEffects(boolean value)
    {	
        // Fires only on a real change. The flag is read by the input, block and remote side-effect
        // handlers.
        if (suppressSideEffects == value) return;
        suppressSideEffects = value;
        AmplifierEvent e = new AmplifierEvent(this, "suppressSideEffects");
        for ( int i = 0; i < amplifierListeners.size(); i++ ) {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.suppressSideEffects( e );
        }	
    }
    
    /**
     * Attaches listeners.
     */
    protected void attachIndicatorListeners(boolean attach)
    {
        // Each indicator kind is handled only when its has-flag is true, the same flags preInit
        // used to build the indicators. Listeners are created on the first attach and reused.
        if (hasDirectInIndicator) {
            if (directInIndicatorListener == null)
            { directInIndicatorListener = createIndicatorListener(directInIndicator); }
            if (attach) { directInIndicator.addListener(directInIndicatorListener); }
            else
            { directInIndicator.removeListener(directInIndicatorListener); }
        }

        if (hasAudioInputIndicators) {
            for (int i=0;i<getNumberOfAudioInputChannels();i++) {
                if (audioInputIndicatorListener[i] == null) {
                    audioInputIndicatorListener[i] = createIndicatorListener(audioInputIndicator[i]);
                }
                if (attach) { audioInputIndicator[i].addListener(audioInputIndicatorListener[i]); }
                else { audioInputIndicator[i].removeListener(audioInputIndicatorListener[i]); }
            }
        }	

        if (hasAudioOutputIndicators) {
            for (int i=0;i<getNumberOfAmplifierOutputChannels();i++) {
                if (audioOutputIndicatorListener[i] == null) {
                    audioOutputIndicatorListener[i] = createIndicatorListener(audioOutputIndicator[i]);
                }
                if (attach) { audioOutputIndicator[i].addListener(audioOutputIndicatorListener[i]); }
                else { audioOutputIndicator[i].removeListener(audioOutputIndicatorListener[i]); }
            }
        }
    
        if (hasSystemStatusIndicator) {
            if (systemStatusIndicatorListener == null) {
                systemStatusIndicatorListener = createIndicatorListener(systemStatusIndicator);
            }
            if (attach) { systemStatusIndicator.addListener(systemStatusIndicatorListener); }
            else { systemStatusIndicator.removeListener(systemStatusIndicatorListener); }	
        }
        
        if (hasStandbyIndicator) {
            if (standbyIndicatorListener == null) {
                standbyIndicatorListener = createIndicatorListener(standbyIndicator);
            }
            if (attach) { standbyIndicator.addListener(standbyIndicatorListener); }
            else { standbyIndicator.removeListener(standbyIndicatorListener); }	
        }
    }
    
    /**
     * Creates listener for indicator
     */
    protected DeviceIndicatorListener createIndicatorListener(DeviceIndicator indicator)
    {
        // A null indicator is rejected here rather than failing later on attach.
        if (indicator == null) throw new IllegalArgumentException("DeviceIndicator is null");
        
        return new DeviceIndicatorListener() {
            public void propertyChange(PropertyChangeEvent e) {
                DeviceIndicator indicator = (DeviceIndicator)e.getSource();
                String propertyName = e.getPropertyName();
                fireDeviceIndicatorChange(indicator, propertyName);
            }
        };
    }


    /**
     * Forwards indicator property changes as one event shared by all listeners.
     */
    protected void fireDeviceIndicatorChange(DeviceIndicator indicator, String propertyName) {
        AmplifierEvent e = new AmplifierEvent(this, indicator, propertyName);
        for(int i = 0; i < this.amplifierListeners.size(); ++i) {
            AmplifierListener al = (AmplifierListener)this.amplifierListeners.get(i);
            al.deviceIndicatorChanged(e);
        }

    }

    /**
     * Null listeners are rejected. Adding the same listener twice registers it twice, and it is
     * then notified twice per event.
     */
    public void addListener(AmplifierListener listener) {
        if(listener == null) {
            throw new IllegalArgumentException("Null Listener");
        } else {
            this.amplifierListeners.add(listener);
        }
    }

    /**
     * Removes one registration of the listener, the first one found by equals; a listener that is
     * not registered is ignored.
     */
    public void removeListener(AmplifierListener listener) {
        if(listener == null) {
            throw new IllegalArgumentException("Null Listener");
        } else {
            this.amplifierListeners.remove(listener);
        }
    }

    /**
     * Clears every lock this class sets: output channel locks, input abstract-gain and connector
     * locks, then every block lock in the kernel.
     */
    public void removeLocks() {
        int i;
        for(i = 0; i < this.getNumberOfAmplifierOutputChannels(); ++i) {
            this.amplifierChannels[i].setLock(false);
        }

        for(i = 0; i < this.getNumberOfAudioInputChannels(); ++i) {
            this.abstractGainLock[i] = false;
            this.audioInputChannels[i].setLock(false);
        }

        // Channel and gain locks are cleared even when there is no kernel.
        if(this.signalProcessingKernel == null) {
            return;
        }

        // The kernel iterator visits every block; only the locked ones are written.
        Iterator blockIterator = this.signalProcessingKernel.getIterator();

        while(blockIterator.hasNext()) {
            AudioControl block = (AudioControl)blockIterator.next();
            if(block.getBlockLock()) {
                block.setBlockLock(false);
            }
        }

    }

    /**
     * Rebuilds the paging router from the zone routers: zone z is marked when its router enables
     * the paging input. The paging input is the highest-numbered input with a paging block, and
     * nothing happens when there is none or paging is disabled on it.
     */
    protected void setPageRouting() {
        int i;
        PagingController page = null;
        // Use the highest-numbered input channel that has a paging block
        for(i = this.getNumberOfAudioInputChannels() - 1; i >= 0; --i) {
            page = this.getPagingBlock(i);
            if(page != null) {
                break;
            }
        }

        if(page == null) {
            return;
        }

        if(!page.getPagingEnable()) {
            return;
        } else {
            // Example: paging input 7 enabled on routers 0 and 3 of 4 zones gives [true, false,
            // false, true].
            boolean[] pageRouteArray = new boolean[this.getNumberOfAmplifierOutputChannels()];

            for(int zone = 0; zone < this.getNumberOfAmplifierOutputChannels(); ++zone) {
                pageRouteArray[zone] = this.router[zone].getEnabledInput(i);
            }

            page.setPagingRouter(pageRouteArray);
        }
    }

    /**
     * Same rebuild for a known paging block and input index, without checking whether paging is
     * enabled.
     */
    protected void setPageRouting(PagingController page, int pageChannelIndex) {
        boolean[] pageRouteArray = new boolean[this.getNumberOfAmplifierOutputChannels()];

        for(int zone = 0; zone < this.getNumberOfAmplifierOutputChannels(); ++zone) {
            pageRouteArray[zone] = this.router[zone].getEnabledInput(pageChannelIndex);
        }

        page.setPagingRouter(pageRouteArray);
    }

    /**
     * Channel counts and capacities come from the tech sheet, so techSheet must be set before any
     * of them is called, including by the index checks.
     */
    public int getNumberOfAmplifierOutputChannels() {
        return this.techSheet.getNumberOfAmplifierOutputChannels();
    }

    public int getNumberOfAudioInputChannels() {
        return this.techSheet.getNumberOfAudioInputChannels();
    }

    public int getNumberOfMicInputChannels() {
        return this.techSheet.getNumberOfMicInputChannels();
    }

    public int getNumberOfPagingChannels() {
        return this.techSheet.getNumberOfPagingChannels();
    }

    public double getElectricPowerCapacity() {
        return this.techSheet.getElectricPowerCapacity();
    }

    /**
     * Returns the full capacity times 1.0, with no headroom taken off.
     */
    public double getCapacityLessHeadroom() {
        return this.techSheet.getElectricPowerCapacity() * 1.0D;
    }

    public double getBridgedElectricPowerCapacity() {
        return this.techSheet.getBridgedElectricPowerCapacity();
    }

    public boolean getBridgedModeCapability() {
        return this.techSheet.getBridgedModeCapability();
    }

    public boolean getVariableModeCapability() {
        return this.techSheet.getVariableModeCapability();
    }

    public boolean getEQCardCapability() {
        return this.techSheet.getEQCardCapability();
    }

    public boolean getDirectInCapability() {
        return this.techSheet.getDirectInCapability();
    }

    public boolean getLineOutCapability() {
        return this.techSheet.getLineOutCapability();
    }

    public boolean getControlOutCapability() {
        return this.techSheet.getControlOutCapability();
    }

    public boolean getSchedulingCapability() {
        return this.techSheet.getSchedulingCapability();
    }

    public boolean getAutoVolumeCapability() {
        return this.techSheet.getAutoVolumeCapability();
    }

    public boolean getNetworkedControlCapability() {
        return this.techSheet.getNetworkedControlCapability();
    }

    public boolean getMusicOnHoldCapability() {
        return this.techSheet.getMusicOnHoldCapability();
    }

    public boolean getSourcePriorityCapability() {
        return this.techSheet.getSourcePriorityCapability();
    }

    public boolean getDynamicEQCapability() {
        return this.techSheet.getDynamicEQCapability();
    }

    public boolean getAutoGainCapability() {
        return this.techSheet.getAutoGainCapability();
    }

    public boolean getOptiVoicePagingCapability() {
        return this.techSheet.getOptiVoicePagingCapability();
    }

    public boolean getRemotePowerCapability() {
        return this.techSheet.getRemotePowerCapability();
    }

    public boolean getRemoteVolumeCapability() {
        return this.techSheet.getRemoteVolumeCapability();
    }

    public boolean getActiveEQCapability() {
        return this.techSheet.getActiveEQCapability();
    }

    public boolean getRemoteSourceSelectCapability() {
        return this.techSheet.getRemoteSourceSelectCapability();
    }

    public boolean getLinkedControlCapability() {
        return this.techSheet.getLinkedControlCapability();
    }

    public boolean getMultiZonePagingCapability() {
        return this.techSheet.getMultiZonePagingCapability();
    }

    /**
     * Marks each input that is routed to at least one auto-volume zone. A zone counts when it is
     * calibrated, or, when usingAVCalToSetLocks is false, when it is enabled. Example: zone 0
     * calibrated and routing inputs 0 and 2, zone 1 uncalibrated and routing input 1 → [true,
     * false, true, false] on a 4-input amp.
     */
    boolean[] getAVEnabledList() {
        if(this.debugSideEffects) {
            System.out.println("\n\n    $#$#$#$#$#$#$#  getAVEnabledList\n\n");
        }

        boolean[] enabledList = new boolean[this.getNumberOfAudioInputChannels()];
        // Both early returns give an all-false list sized to the inputs, so callers can index it
        // without checks.
        if(this.supportedSystemFeatures == null) {
            if(this.debugSideEffects) {
                System.out.println("  abort, no SystemFeatures!");
            }

            return enabledList;
        } else if(!this.supportedSystemFeatures.getFeature(3)) {
            if(this.debugSideEffects) {
                System.out.println("  abort, no autoVolume");
            }

            return enabledList;
        } else {
            for(int i = 0; i < this.getNumberOfAmplifierOutputChannels(); ++i) {
                AudioControlChain outChain = this.signalProcessingKernel.getOutputAudioControlChain(i);
                AutoVolumeController avc = (AutoVolumeController)outChain.getAudioControlBlock(AUTO_VOLUME_AUDIO_CONTROL, 1);
                if(this.usingAVCalToSetLocks) {
                    boolean avCalibrated = this.getAVCalibrated(avc);
                    if(this.debugSideEffects) {
                        System.out.println("    getAVEnabledList... check router for output channel <" + i + ">");
                    }

                    if(!avCalibrated) {
                        if(this.debug_av) {
                            System.out.println("    AutoVolume is not Calibrated for Zone <" + i + ">, SKIP, status = " + avCalibrated);
                        }
                        continue;
                    }

                    if(this.debug_av) {
                        System.out.println("    AutoVolume IS Calibrated for Zone <" + i + ">, status = " + avCalibrated);
                    }
                } else {
                    if(this.debugSideEffects) {
                        System.out.println("    getAVEnabledList... check router for output channel <" + i + "> AutoVolume enable = " + avc.getEnable());
                    }

                    if(avc.getEnable() == 0) {
                        continue;
                    }
                }

                // The router's enabled list is read for every input index, so it must be at least
                // as long as the input count, as preInit sets it.
                boolean[] routerList = this.router[i].getEnabledList();
                if(this.debugSideEffects) {
                    System.out.print("    ... router Enable: ");
                }

                for(int j = 0; j < this.getNumberOfAudioInputChannels(); ++j) {
                    if(routerList[j]) {
                        enabledList[j] = true;
                    }

                    if(this.debugSideEffects) {
                        System.out.print(routerList[j] + ",  ");
                    }
                }

                if(this.debugSideEffects) {
                    System.out.println("\n");
                }
            }

            return enabledList;
        }
    }

    /**
     * Rebuilds all locks from scratch. It calls removeLocks first, then sets input locks from the
     * auto-volume list and the paging settings, then output locks from each zone's remote control
     * type and auto-volume state.
     */
    public void generateLocks() {
        if(this.debug_locks) {
            System.out.println("\n\n\n\n\n-------------------------\n   generateLocks");
            System.out.println("\n-------------------------\n");
        }

        this.removeLocks();
        if(this.signalProcessingKernel == null) {
            if(this.debug_locks) {
                System.out.println(".. abort generateLocks, no signalProcessingKernel\n\n");
            }

            return;
        }

        boolean[] AVEnabledList = this.getAVEnabledList();
        if(this.debug_locks) {
            System.out.println("\n");
        }

        AudioControlChain chain;
        AudioControl block;

        for(int ci = 0; ci < this.getNumberOfAudioInputChannels(); ++ci) {
            if(this.debug_locks) {
                System.out.println("Check input Chain [" + ci + "] for source to AV zone");
            }

            chain = this.signalProcessingKernel.getInputAudioControlChain(ci);
            int state = this.audioInputChannels[ci].getConnectionState();
            // Only plain line inputs get their gain blocks and abstract gain locked. Any input fed
            // to an auto-volume zone gets its connector locked, whatever its state.
            boolean okToLock = state == AUDIO_LINE_INPUT_CONNECTION_TYPE;
            if(AVEnabledList[ci]) {
                if(okToLock) {
                    if(this.lockAVChannelTrimEQ) {
                        block = chain.getAudioControlBlock(TRIM_EQ_AUDIO_CONTROL, 1);
                        if(block != null) {
                            block.setBlockLock(true);
                        }
                    }

                    block = chain.getAudioControlBlock(FADER_AUDIO_CONTROL, 1);
                    if(block != null) {
                        block.setBlockLock(true);
                    }

                    block = chain.getAudioControlBlock(AUTOMATIC_GAIN_AUDIO_CONTROL, 1);
                    if(block != null) {
                        block.setBlockLock(true);
                    }

                    this.abstractGainLock[ci] = true;
                    if(this.debug_locks) {
                        System.out.println("  set lock on fader, agc and abstract gain for channel [" + ci + "]");
                    }
                }

                this.audioInputChannels[ci].setLock(true);
                if(this.debug_locks) {
                    System.out.println("  set lock on input connector for channel [" + ci + "]");
                }
            }

            if(this.debug_locks) {
                System.out.println("Check input Chain [" + ci + "] for page block");
            }

            // Paging blocks get locks from their own settings: opti-voice locks trim, AGC and the
            // paging block; push-to-talk locks the detector; and a plain line input locks the
            // paging block.
            block = chain.getAudioControlBlock(PAGING_AUDIO_CONTROL, 1);
            if(block == null) {
                if(this.debug_locks) {
                    System.out.println(" .. no page block found, go to next chain");
                }
            } else {
                PagingController page = (PagingController)block;
                if(page.getOptiVoiceEnable()) {
                    block = chain.getAudioControlBlock(TRIM_EQ_AUDIO_CONTROL, 1);
                    if(block != null) {
                        block.setBlockLock(true);
                    }

                    block = chain.getAudioControlBlock(AUTOMATIC_GAIN_AUDIO_CONTROL, 1);
                    if(block != null) {
                        block.setBlockLock(true);
                    }

                    page.setBlockLock(true);
                    if(this.debug_locks) {
                        System.out.println("  OptiVoiceEnable: set lock on trim, page, agc");
                    }
                }

                if(page.getPushToTalkEnable()) {
                    block = chain.getAudioControlBlock(DETECTOR_AUDIO_CONTROL, 1);
                    if(block != null) {
                        block.setBlockLock(true);
                    }

                    if(this.debug_locks) {
                        System.out.println("  PushToTalkEnable: set lock on detector");
                    }
                }

                if(okToLock) {
                    if(this.debug_locks) {
                        System.out.println("  Non-Page Source: set lock on page");
                    }

                    page.setBlockLock(true);
                }
            }
        }

        // Remote-control checks run only when the kernel has that chain group.
        boolean checkSelector = this.signalProcessingKernel.hasSignalProcessingChainGroup(REMOTE_CONTROL_CHAIN);

        for(int ci = 0; ci < this.getNumberOfAmplifierOutputChannels(); ++ci) {
            chain = this.signalProcessingKernel.getOutputAudioControlChain(ci);
            if(checkSelector) {
                if(this.debug_locks) {
                    System.out.println("Check remote Chain [" + ci + "] for AUTOFORMER");
                }

                AudioControlChain remoteChain = this.signalProcessingKernel.getRemoteControlChain(ci);
                block = remoteChain.getAudioControlBlock(SELECTOR_AUDIO_CONTROL, 1);
                if(block != null) {
                    SelectorController sc = (SelectorController)block;
                    // A selector whose control type is 4 locks the zone's dynamic EQ block.
                    if(sc.getControlType() == 4) {
                        block = chain.getAudioControlBlock(DYNAMIC_EQ_AUDIO_CONTROL, 1);
                        block.setBlockLock(true);
                    }
                } else if(this.debug_locks) {
                    System.out.println(" .. no remote block found");
                }
            }

            if(this.debug_locks) {
                System.out.println("Check output Chain [" + ci + "] for autoVolume block");
            }

            block = chain.getAudioControlBlock(AUTO_VOLUME_AUDIO_CONTROL, 1);
            if(block == null) {
                if(this.debug_locks) {
                    System.out.println(" .. no autoVolume block found, go to next chain");
                }
            } else {
                AutoVolumeController avc = (AutoVolumeController)block;
                // A locked zone pins its router and, depending on the lockAVZone flags, its fader,
                // trim EQ and the channel's speaker EQ. A zone that is not locked locks its
                // auto-volume block instead.
                boolean lockZone = this.getAVZoneLock(avc);
                if(lockZone) {
                    if(this.debug_locks) {
                        System.out.println("  AutoVolume Calibrated:");
                    }

                    block = chain.getAudioControlBlock(ROUTER_AUDIO_CONTROL, 1);
                    if(block != null) {
                        block.setBlockLock(true);
                        if(this.debug_locks) {
                            System.out.println("    lock router");
                        }
                    }

                    if(this.lockAVZoneFader) {
                        block = chain.getAudioControlBlock(FADER_AUDIO_CONTROL, 1);
                        if(block != null) {
                            block.setBlockLock(true);
                            if(this.debug_locks) {
                                System.out.println("    lock fader");
                            }
                        }
                    }

                    if(this.lockAVZoneTrimEQ) {
                        block = chain.getAudioControlBlock(TRIM_EQ_AUDIO_CONTROL, 1);
                        if(block != null) {
                            block.setBlockLock(true);
                            if(this.debug_locks) {
                                System.out.println("    lock trim");
                            }
                        }
                    }

                    if(this.lockAVZoneSpeakerEQ) {
                        this.amplifierChannels[ci].setLock(true);
                        if(this.debug_locks) {
                            System.out.println("    lock speaker EQ");
                        }
                    }
                } else {
                    if(this.debug_locks) {
                        System.out.println("  autoVolume Not calibrated, lock avc");
                    }

                    avc.setBlockLock(true);
                }
            }
        }

        if(this.debug_locks) {
            System.out.println("\n\n ... done generating locks\n\n-------------------------\n\n\n\n");
        }

    }

    /**
     * Recomputes each input's abstract gain as fader gain plus analog input gain, treating a
     * missing block as 0.0. Example: fader -6.0 and analog 20.0 give 14.0. The two-argument
     * setAbstractGain is used, so locked or unchanged channels keep their stored figure, and only
     * changed ones fire abstractGainSet.
     */
    public void propagateGain() {
        if(this.debugAbstractGain) {
            System.out.println("\n\n$$$$$  Now updating abstract gain....BEFORE");
            this.dumpGain();
        }

        for(int ci = 0; ci < this.getNumberOfAudioInputChannels(); ++ci) {
            if(this.debugAbstractGain) {
                System.out.println("  Channel [" + ci + "]");
            }

            AudioControlChain chain = this.signalProcessingKernel.getInputAudioControlChain(ci);
            double gain = 0.0D;
            AudioControl block = chain.getAudioControlBlock(FADER_AUDIO_CONTROL, 1);
            double val;
            if(block != null) {
                val = ((FaderController)block).getGain();
                gain += val;
                if(this.debugAbstractGain) {
                    System.out.println("    digital = " + val);
                }
            } else if(this.debugAbstractGain) {
                System.out.println("    digital is NULL");
            }

            block = chain.getAudioControlBlock(ANALOG_INPUT_GAIN_AUDIO_CONTROL, 1);
            if(block != null) {
                val = ((AnalogInputGainController)block).getGain();
                gain += val;
                if(this.debugAbstractGain) {
                    System.out.println("    analog = " + val);
                }
            } else if(this.debugAbstractGain) {
                System.out.println("    analog is NULL");
            }

            if(this.debugAbstractGain) {
                System.out.println("    total = " + gain);
            }

            this.setAbstractGain(ci, gain);
        }

        if(this.debugAbstractGain) {
            System.out.println("\n\n$$$$$  Now updating abstract gain....AFTER");
            this.dumpGain();
        }

    }

    public void clearSourceRouters() {
        // Clears every zone router; the router array must already exist.
        for(int i = 0; i < this.router.length; ++i) {
            this.router[i].clear();
        }

    }

    /**
     * Debug listing on standard output of each input's connection state, its abstract gain with
     * its range, and the block gains.
     */
    public void dumpGain() {
        System.out.println("\n\n\n\nGain State for Amplifier " + this.getSystemDeviceID() + " <" + this.getModelName() + ">");
        String connType = null;

        for(int ci = 0; ci < this.getNumberOfAudioInputChannels(); ++ci) {
            AudioControlChain chain = this.signalProcessingKernel.getInputAudioControlChain(ci);
            AudioInput channel = this.audioInputChannels[ci];
            int state = channel.getConnectionState();
            switch(state) {
            case AUDIO_LINE_INPUT_CONNECTION_TYPE:
                connType = "< LINE >";
                break;
            case AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE:
                connType = "< LINE PAGE >";
                break;
            case AUDIO_MIC_INPUT_CONNECTION_TYPE:
                connType = "< MIC >";
                break;
            case AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE:
                connType = "< PAGING MIC >";
            }

            System.out.println("Channel [" + ci + "] " + connType);
            System.out.println(" AbstractGain: " + this.abstractGain[ci] + " Min: " + this.abstractMinGain[ci] + " Max: " + this.abstractMaxGain[ci]);
            AudioControl block = chain.getAudioControlBlock(FADER_AUDIO_CONTROL, 1);
            if(block != null) {
                System.out.println(" Digital Gain: " + ((FaderController)block).getGain() + " Min: " + ((FaderController)block).getMinGain() + " Max: " + ((FaderController)block).getMaxGain());
            }

            block = chain.getAudioControlBlock(ANALOG_INPUT_GAIN_AUDIO_CONTROL, 1);
            if(block != null) {
                System.out.println(" Analog Gain: " + ((AnalogInputGainController)block).getGain() + " Min: " + ((AnalogInputGainController)block).getMinGain() + " Max: " + ((AnalogInputGainController)block).getMaxGain());
            }

            System.out.println();
        }

    }
   
    /**
     * Resets one zone's auto-volume: it disables and locks the block, zeroes its tracking level,
     * updates the zone and input locks, and restores line AGC defaults on inputs that no longer
     * feed any auto-volume zone. Throws when the zone has no output chain or no auto-volume block.
     */
    public void resetAV(int channelIndex){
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
        	(AutoVolumeController) chain.getAudioControlBlock(AUTO_VOLUME_AUDIO_CONTROL, 1);
        if (autoVolume==null){
            String errStr = "No autoVolume block on Output Channel ["
                + channelIndex + "]";
            throw new IllegalArgumentException(errStr);
        }
        AudioControl block = autoVolume;
        // if enabled, disable it
        autoVolume.setEnable(0);
        autoVolume.setBlockLock(true);
        autoVolume.setDbTrackingLevel(0.0);
        // The auto-volume lists from before and after setAutoVolumeLocks are compared; an input
        // that was true before and is false after has just lost its last auto-volume zone.
        // Example: before [true, true], after [true, false] → only input 1 is reset.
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
            	if(state != AUDIO_LINE_INPUT_CONNECTION_TYPE){
            		if(debug_av)
            			System.out.println("    Skipping non-LINE source");
            		continue;
            	}
            	// Line AGC defaults as applied elsewhere: AGC disabled, attack 499, release 4999,
            	// set point -13, with the line filter. Only plain line inputs reach this point.
            	AudioControlChain inChain = 
            		signalProcessingKernel.getInputAudioControlChain(i);            	
            	AutomaticGainController agc = (AutomaticGainController)
        			inChain.getAudioControlBlock(AUTOMATIC_GAIN_AUDIO_CONTROL, 1);
            	agc.setEnable(false);
            	agc.setAttack(499.0);
            	agc.setRelease(4999.0);
            	agc.setSetPoint(-13.0);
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
	 * Applies one zone's auto-volume state. A locked zone (see getAVZoneLock) pins its router and,
	 * depending on the lockAVZone flags, its fader, trim and speaker EQ; otherwise those are
	 * released. Each input routed to the zone is then locked, or unlocked when no other
	 * auto-volume zone still uses it.
	 */
	protected void setAutoVolumeLocks(AudioControl block){    		
		AutoVolumeController autoVolume = (AutoVolumeController) block;
		int channelIndex = block.getSignalProcessingKey().getChainIndex();
    	// find all input channels that feed this output channel
    	// and lock or unlock them
    	// sibling blocks: router (12), fader (6), trim (11)
    	RouterController router = 
    		(RouterController)signalProcessingKernel.getSiblingBlock(block, ROUTER_AUDIO_CONTROL);
    	
    	FaderController outputFader = (FaderController)signalProcessingKernel
			.getSiblingBlock(block, FADER_AUDIO_CONTROL);
        TrimEQController outputTrim = (TrimEQController)signalProcessingKernel
        .getSiblingBlock(block, TRIM_EQ_AUDIO_CONTROL);
        // look at the new state
        boolean lockZone = getAVZoneLock(autoVolume);
        boolean[] AVEnabledList = null;
        if(this.debugSideEffects || this.debug_av){
        	Thread.dumpStack();
            System.out.println("AUTO_VOLUME_AUDIO_CONTROL, lockZone = "+lockZone);
        }
        if(lockZone){
            if(this.debugSideEffects || this.debug_av){
            	System.out.println("   locking router on out channel "+ channelIndex);               
            }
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
        	// The list is taken only when unlocking, after this zone's own blocks are released. It
        	// marks inputs that some auto-volume zone still uses, and those inputs stay locked
        	// below.
        	AVEnabledList = getAVEnabledList();
        }
        // now that the state for the output channel has been updated, we need to 
        // update any input channels
        // get the paging block for this amp
        PagingController page = getPagingBlock();
        // With no paging block, the page channel is -1 and matches no input, so optiOn's default
        // of true has no effect.
        int pageChannel = -1;
        boolean optiOn = true;
        if(page != null){
        	pageChannel = page.getSignalProcessingKey().getChainIndex();
        	optiOn = page.getOptiVoiceEnable();
        }
        // Walks the router's enabled list, which covers every input index.
        boolean[] enabledList = router.getEnabledList();
        for(int i = 0; i < enabledList.length; i++){
        	AudioControlChain inChain = 
        		signalProcessingKernel.getInputAudioControlChain(i);
        	// agc (3), fader (6) and trim (11) blocks on the input root (1)
        	AutomaticGainController agc = (AutomaticGainController)
    			inChain.getAudioControlBlock(AUTOMATIC_GAIN_AUDIO_CONTROL, 1);
        	FaderController fader = (FaderController)
    			inChain.getAudioControlBlock(FADER_AUDIO_CONTROL, 1);
        	TrimEQController inputTrim = (TrimEQController)
    			inChain.getAudioControlBlock(TRIM_EQ_AUDIO_CONTROL, 1);
        	if(enabledList[i]){
    			int state = audioInputChannels[i].getConnectionState();
    			boolean okToLock = false;
    			if(state == AUDIO_LINE_INPUT_CONNECTION_TYPE){
    				okToLock = true;
    			}
        		if(this.debugSideEffects || this.debug_locks || this.debug_av)
        			System.out.println("   routing on in channel "+i+" is "+enabledList[i]);
        		// Locking mirrors generateLocks: only plain line inputs get fader, AGC, trim (if
        		// lockAVChannelTrimEQ) and abstract gain locks, while every routed input gets its
        		// connector locked.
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
    				audioInputChannels[i].setLock(true);
    				if(this.debugSideEffects || this.debug_locks || this.debug_av)
    					System.out.println("   locking connection type for in channel "+i);
        		}else{ // Lock is being turned off for this input
        			if(AVEnabledList[i]){
        				if(this.debugSideEffects || this.debug_locks || this.debug_av)
        					System.out.println("   DO NOT unlock fader, agc and abstractGain for in channel "+i
        							+" since \n    another channel has AV enabled that uses this input");
        			}else{
                    	if(fader != null){
                    		fader.setBlockLock(false);
                    	}
                    	abstractGainLock[i] = false;
                    	audioInputChannels[i].setLock(false);
        				// On unlock, the fader, abstract gain and connector are always released.
        				// The opti-voice paging input keeps its AGC and trim locked, since
        				// opti-voice holds them.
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
     * The zone lock follows calibration by default, or the enable value when usingAVCalToSetLocks
     * is false; any nonzero enable value counts as enabled.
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
    
    protected boolean getAVCalibrated(AutoVolumeController avc){
        // Calibrated means a status of exactly 0xF; any other status counts as not calibrated.
        return avc.getStatus() == 0xF;
    }
    
	//////////////////////
	
	/////////////
	// zone links
	////////////
	public ZoneLinkFacade getZoneLink(){
		// Null on amps without linked-control capability, since preInit only creates the zone link
		// then.
		return zoneLink;
	}
}
