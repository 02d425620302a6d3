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

/**
 * The Model class for all generic Amplifiers
 */
public abstract class AbstractAmplifier extends AbstractElectronicDevice
        implements Amplifier, 
                   ElvisDSPConstants,
                   ElvisAuxFunctionsConstants
{
   public String toString() {

      // Without product info the model name is not available, so a fixed label is used.
      if (productInfo != null) {
         return getModelName();
      } else {
         return "Test Amp";
      }
   }

   public int getClassFunctionality() {
      return classFunctionality;
   }


   /*----------------------------------------------------------------------*/
   /*                               Indicator Capabilities                 */
   /*----------------------------------------------------------------------*/

   /// Does the amplifier have Audio Input level Indicators?
   protected boolean hasAudioInputIndicators = false;
   /// Does the amplifier have Audio Output level Indicators?
   protected boolean hasAudioOutputIndicators = false;

   public boolean getHasAudioInputIndicators() {
      return hasAudioInputIndicators;
   }

   public boolean getHasAudioOutputIndicators() {
      return hasAudioOutputIndicators;
   }

   // Amplifier Indicator Capabilities
   /// Does the amplifier have DirectIn Indicators?
   protected boolean hasDirectInIndicator = false;
   /// Does the amplifier have System Status Indicators?
   protected boolean hasSystemStatusIndicator = false;
   /// Does the amplifier have a Standby Indicator?
   protected boolean hasStandbyIndicator = false;
   
   //----------------------------------------------------------------------
   /**
    *  getHasDirectIn
    */
   public boolean getHasDirectIn() {
      return techSheet.getDirectInCapability(); 
   }


   /**
    *  The directIn of this amplifier. (null if no directIn)
    */
   protected DeviceConnection directIn = null;
   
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


   /**  The Indicator that shows whether the amplifier is receiving input from
    *   its directIn (if it has one).
    */
   protected SetIndicator directInIndicator;
   /**  The Indicator that shows the amplifier's overall status
    */
   protected SetIndicator systemStatusIndicator;
   /// The Indicator representing an Amplifier's Standby Mode(s)
   protected SetIndicator standbyIndicator;
        
   // Hardware Capabilities
   /*----------------------------------------------------------------------*/
   /*                                hardware Capabilities                 */
   /*----------------------------------------------------------------------*/

   /// True if this is a constant voltage (70V/100V) device
   protected boolean isConstantVoltageDevice;

   /// The amplifier's output channels
   protected AmplifierChannel[] amplifierChannels;
   /// The amplifier's audio input channels
   protected AudioInput[] audioInputChannels;
   /// The connections of the electronic controls, one per output channel
   protected DeviceConnection[] electronicControls;

   //==============================================
   /**
    *  returns true if this amplifier has line out capability.
    *  (subclasses should override this if appropriate)
    */
   public boolean getHasLineOut() {
      return techSheet.getLineOutCapability();
   }

   /**
    * The line out device of this amplifier or null.
    **/
   protected DeviceConnection lineOut = null;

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

   /**
    * The control out device of this amplifier or null.
    **/
   protected DeviceConnection controlOut = null;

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

   /**
    * The network connection of this amplifier or null.
    **/
   protected DeviceConnection networkConnection = null;

   //==============================================

   /**
    *  getNetworkConnection
    */
   public DeviceConnection getNetworkConnection() {
      return networkConnection;
   }
   
   protected SignalProcessingKernel signalProcessingKernel =
    null;
	 
   public SignalProcessingKernel getSignalProcessingKernel() {
    return signalProcessingKernel;
}
   
   
   /**
    * Reports the tech sheet's paging capability, not whether auxPageHandler has been set.
    */
   public boolean hasAuxPageHandler() {
       return techSheet.getMultiZonePagingCapability();
   }
   
   protected AuxPageHandler auxPageHandler;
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
   
   /**
    * The scheduler of this amplifier or null.
    **/
   protected Scheduler scheduler = null;    
   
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

   /**
    * The room sensor of this amplifier or null.
    **/
   protected RoomSensor roomSensor = null;
   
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
   
   /**
    * The Music On Hold Device of this amplifier or null.
    **/
   protected MusicOnHold musicOnHold = null;
   
   public MusicOnHold getMusicOnHold() {
      return musicOnHold;
   }
   
   
   // Used to Access MOH
   public Block getMusicOnHoldRouter() {
      AudioControlChain MOHChain = signalProcessingKernel.getSignalProcessingChain("MusicOnHoldChain", 0);
      Block block = MOHChain.getAudioControlBlock(12, 1);
      return block;
   }

   
   ///  Volts squared for constant voltage systems .. unused for constant current systems
   protected double voltsSquared;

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
      // A device that is not constant voltage ignores every value, including ones that would
      // otherwise throw.
      if (!isConstantVoltageDevice) return;

      // 70 maps to 5000.0 and 100 to 10000.0. Any other value throws before voltsSquared or any
      // channel changes.
      if (voltType == 70)
         voltsSquared = 5000.0;
      else if (voltType == 100)
         voltsSquared = 10000.0;
      else
         throw new IllegalArgumentException("Illegal System Volt Type");

      // Empty channel slots are skipped. The same value is pushed to every channel present.
      for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
         if (amplifierChannels[i] != null) {
            amplifierChannels[i].setVoltsSquared(voltsSquared);
         }
      }
   }


   ///  power on/off state .. true if amp's on.
   protected boolean powerOnState = false;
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
      if (powerOnState == value)
         return;

      powerOnState = value;
      firePowerOnStateSet();
   }

   protected void firePowerOnStateSet() {
      AmplifierEvent event = new AmplifierEvent(this,"powerOnState");
      for (int i = 0; i < amplifierListeners.size(); i++) {
         AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
         al.powerOnStateSet(event);
      }
   }



   /**  The abstract Gain level ..
    */
   protected double[] abstractGain = null;
   
   /*  array signifying whether abstractGain[i] can be modified
    */
   protected boolean[] abstractGainLock = null;
   
   /**
    * The index is checked against the audio input count, not the output count.
    */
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

      if (debugAbstractGain) Thread.dumpStack();

      if (signalProcessingKernel == null) 
            return;

      verifyInputChannelIndex(channelIndex);
      if (abstractGainLock[channelIndex]) return;

      // These defaults are only compared when the matching block exists, so a missing block never
      // produces an event.
      double oldAnalogGain  = 0.0;
      double oldDigitalGain = 0.0;

      if (debugConnectionSideEffects || debugAbstractGain) {
         System.out.println("\n  ***  Setting AbstractGain for channel " + channelIndex + ", Analog gain = " + analogGain + ", Digital gain = " + digitalGain);
      }

      AudioControlChain inChain = signalProcessingKernel.getInputAudioControlChain(channelIndex);

      AnalogInputGainController aig = (AnalogInputGainController)
      inChain.getAudioControlBlock(17, 1);

      FaderController fader = (FaderController)
      inChain.getAudioControlBlock(6, 1);

      // The flag is saved and restored rather than simply cleared, so a caller that already
      // suppressed side effects keeps that state after this call returns.
      boolean oldSuppressSideEffects = suppressSideEffects;
      suppressSideEffects = true;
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

      abstractGain[channelIndex] = value;

      if (debugConnectionSideEffects || debugAbstractGain) {
         System.out.print("    <- new abstract gain: " + value);
         if (aig != null) {
            System.out.print(", new analog gain: " + aig.getGain());
            // Marks the case where the block reports a gain other than the one just requested.
            if (aig.getGain() != analogGain) System.out.print(" ERROR ");
         }
         if (fader != null) {
            System.out.print(", new digital gain: " + fader.getGain());
            if (fader.getGain() != digitalGain) System.out.print(" ERROR ");
         }
         System.out.println();
         dumpGain();
      }

      // Restored before the block change events below, so listeners run with the caller's
      // suppression state rather than the forced one.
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

   protected void fireAbstractGainSet(int channelIndex, double value) {
      AmplifierEvent event = new AmplifierEvent(this,channelIndex,value);
      for (int i = 0; i < amplifierListeners.size(); i++) {
         AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
         al.abstractGainSet(event);
      }
   }

   /// The minimum abstractGain value.
   protected double[] abstractMinGain = null;
   /// The maximum abstractGain value.
   protected double[] abstractMaxGain = null;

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
    * Every aux paging accessor below calls this first, so they all throw IllegalArgumentException
    * instead of failing on a null handler.
    */
   public void verifyAuxPageHandler() {
       if(auxPageHandler == null) {
           throw new IllegalArgumentException("Amplifier AuxPageHandler null");
       }
   }
   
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
   /// The Standby State
   protected boolean standbyOnState = false;

   /**
    * Set the Standby State.
    * @param value True for On.
    */
   public void setStandbyOnState(boolean value) {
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

    ///  The hardware Power Mode State .. (70V/100V)
   protected boolean powerModeState = true;
   
   public boolean getHardwarePowerModeState() {
      System.out.print("Amp = " + this);
   	  return powerModeState;
   }
   
   /**
    * Return the Amplifier's Channel based Fault State. Specific Amplifier
    * types may override this; the default is false.
    */    
   public boolean getHardwareAmplifierFault(int channelIndex) { 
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
     // Default when the amplifier type reports no output level.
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
      if (debug_power) {
   	     System.out.print("\n\n\nAmplifier.setPowerModeState to <" + value + ">");
   	     System.out.print(" from <" + powerModeState + ">");
   	     if (value) System.out.println(  "  {70V}");
   	     else       System.out.println(  "  {100V}");
   	     System.out.println("  Amp = " + this);
      }
      
      // An unchanged mode neither resets the channel volts nor fires an event.
      if (powerModeState == value) {
      if (debug_power) {
         System.out.println("  Volts Squared = <" + voltsSquared + ">");
         System.out.println("  Early Return since powerModeState == value\n\n\n");
      }
      	return;
      }

      // The state is stored before the volts update. 'true' selects 70 and 'false' selects 100. On
      // a device that is not constant voltage, voltsSquared stays as it was, but the event still
      // fires.
      powerModeState = value;
      int sysType;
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
   
   public double getLoad(int channel) {
      verifyOutputChannelIndex(channel);
   	return amplifierChannels[channel].getLoad();
   }
   
   public double getPower(int channel) {
      verifyOutputChannelIndex(channel);
   	return amplifierChannels[channel].getPower();
   }
   
   /**
    * Requires a signal processing kernel. It returns null when the channel's output chain or its
    * state block is absent.
    */
   public AmplifierChannelState getAmplifierChannelState(AmplifierChannel channel) {
       AmplifierChannelState block = null;
       AudioControlChain chain;
       int index;
       
       index = getChannelIndex(channel);
       chain = signalProcessingKernel.getOutputAudioControlChain(index);
       if (chain != null)
          block = (AmplifierChannelState)chain.getAudioControlBlock(19, 1);
       return block;
   }

   
    /**
    * get the PagingController object that controls paging for the specific
    * input channel.
    * 
    * @return the PagingController for the channel or null
    */
   protected PagingController getPagingBlock(int channelIndex) {
      PagingController block = null;
      AudioControlChain chain;
      
      chain = signalProcessingKernel.getInputAudioControlChain(channelIndex);
      if (chain != null) {
         block = (PagingController)chain.getAudioControlBlock(8, 1);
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
      PagingController block = null;
      AudioControlChain chain;
      
      for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {
         chain = signalProcessingKernel.getInputAudioControlChain(i);
         if (chain != null) {
            block = (PagingController)chain.getAudioControlBlock(8, 1);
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
      // The array is sized from the same router and connection test used in the loop below. If the
      // two tests differ, the loop either overruns the array or leaves null entries.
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
      return amplifierChannels[channelIndex].getDownstreamDevices();
   }	
   
   /**
    * Set the electronic control of this amplifier's connector
    * (such as keypad/mic/zone/etc).
    * A null value simply sets the control to an unconnected value.
    */
   public void setElectronicControl(ElectronicControl control, int channelIndex) 
   {
      verifyOutputChannelIndex(channelIndex);
      
      if (debugRemote) {
         if (control == null)
            System.out.println("About to Add Remote Control: NULL" );
         else
            System.out.println("\n\n\n\nAbout to Add Remote Control: " 
                             + control.getModelName());
      }

      // The connection is updated before the DSP selector, and a null control leaves the connector
      // unconnected.
      electronicControls[channelIndex].setDeviceConnectedTo(control);

      // Selector setup runs only when the kernel has chain group 6. Otherwise only the connection
      // and the event change.
      if (   (signalProcessingKernel != null)
             && signalProcessingKernel.hasSignalProcessingChainGroup(6)
         ) {
         AudioControlChain chain = 
            signalProcessingKernel.getRemoteControlChain(channelIndex);
         SelectorController sc = 
            (SelectorController)chain.getAudioControlBlock(20, 1);
         
         boolean switchable = sc instanceof SwitchableSelectorController;
         // A null control only disables the selector and keeps its previous type and button
         // settings.
         sc.setSelectorEnable(control != null);
         if (control != null) {
            int metaType = control.getMetaType();
            sc.setControlType(metaType);
            // For meta type 6 there is one button per output channel and no button map. Other
            // types get one button per audio input, ordered by this channel's router and
            // preselected on its active input.
            if (metaType == 6) {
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
            
      // Fires whether or not the selector was updated.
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

   protected AmplifierTechSheet techSheet;
   /**
    * Listeners are notified in registration order by index, and the field is excluded from
    * serialization.
    */
   protected transient Vector amplifierListeners = new Vector();
   protected RouterController[] router;
   
   protected boolean debugAbstractGain = false;   
   protected boolean debugConnectionSideEffects = false;
   protected boolean debugRemote = false;
   protected boolean suppressSideEffects = false;
   
   protected boolean debug_power   = false;

   /**
    * A one-element array whose element starts as null until assigned.
    */
   public static final BiQuad[] LINE_AGC_FILTER_DEFAULT = new BiQuad[1];
   public static final BiQuad[] OPTI_VOICE_AGC_FILTER_DEFAULT;
   public static final BiQuad[] MIC_AGC_FILTER_DEFAULT;

}
