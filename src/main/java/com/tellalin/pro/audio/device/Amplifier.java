package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.amplifier.AmplifierListener;
import com.tellalin.pro.audio.device.amplifier.AuxPageHandler;
import com.tellalin.pro.audio.device.amplifier.MusicOnHold;
import com.tellalin.pro.audio.device.amplifier.RoomSensor;
import com.tellalin.pro.audio.device.amplifier.Scheduler;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.audio.device.dspcontroller.ZoneLinkFacade;
import com.tellalin.pro.audio.device.indicator.SetIndicator;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAnalogConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAutoVolumeConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisEventConstants;

import java.io.BufferedWriter;

/**
 *
 * Interface for Bose amplifier devices.
 * 
 */

public interface Amplifier extends ElectronicDevice,
    AmplifierConstants, ConnectorConstants, SystemFeatureConstants,
    SignalProcessorConstants, ElvisDSPConstants, ElvisAnalogConstants,
    ElvisAutoVolumeConstants, ElvisEventConstants {
    
  /**
   * Amplifier inherits every constant from the eight interfaces it extends. If two of them declare
   * the same name, an unqualified use of that name in an implementer is ambiguous and will not
   * compile, so new constant names must not collide across these interfaces. The names below are
   * plain string keys, so a mistyped or renamed value is not caught at compile time by any code
   * that compares against the literal.
   */
  static final String CLEAR_DOWNSTREAM_DEVICES_PROPERTY = "clearDownstreamDevices";
  /**
   * The singular and plural forms are separate keys, one for a single device and one for a batch.
   * Matching only one of them misses the other.
   */
  static final String ADD_DOWNSTREAM_DEVICE_PROPERTY = "addDownstreamDevice";
  static final String REMOVE_DOWNSTREAM_DEVICE_PROPERTY = "removeDownstreamDevice";
  static final String ADD_DOWNSTREAM_DEVICES_PROPERTY = "addDownstreamDevices";
  static final String REMOVE_DOWNSTREAM_DEVICES_PROPERTY = "removeDownstreamDevices";
  /**
   * These keys cover clearing, adding, modifying and removing loudspeaker model lots. Unlike
   * downstream devices, lots have a modify key but no plural add or remove.
   */
  static final String CLEAR_LOUDSPEAKER_MODEL_LOTS_PROPERTY = "clearLoudspeakerModelLots";
  static final String ADD_LOUDSPEAKER_MODEL_LOT_PROPERTY = "addLoudspeakerModelLot";
  static final String MODIFY_LOUDSPEAKER_MODEL_LOT_PROPERTY = "modifyLoudspeakerModelLot";
  static final String REMOVE_LOUDSPEAKER_MODEL_LOT_PROPERTY = "removeLoudspeakerModelLot";
  /**
   * These three values match the bean property names of setPowerModeState, setPowerOnState and
   * setStandbyOnState. Keep each key and its accessor name in step when renaming either.
   */
  static final String POWER_MODE_STATE_PROPERTY = "powerModeState";
  static final String POWER_ON_STATE_PROPERTY = "powerOnState";
  static final String STANDBY_ON_STATE_PROPERTY = "standbyOnState";
  /**
   * Service events and scheduled events each have an add, modify, remove and clear key, so the two
   * sets are handled the same way.
   */
  static final String ADD_SERVICE_EVENT_PROPERTY = "addServiceEvent";
  static final String MODIFY_SERVICE_EVENT_PROPERTY = "modifyServiceEvent";
  static final String REMOVE_SERVICE_EVENT_PROPERTY = "removeServiceEvent";
  static final String CLEAR_SERVICE_EVENTS_PROPERTY = "clearServiceEvents";
  static final String ADD_SCHEDULED_EVENT_PROPERTY = "addScheduledEvent";
  static final String MODIFY_SCHEDULED_EVENT_PROPERTY = "modifyScheduledEvent";
  static final String REMOVE_SCHEDULED_EVENT_PROPERTY = "removeScheduledEvent";
  static final String CLEAR_SCHEDULED_EVENTS_PROPERTY = "clearScheduledEvents";
  /**
   * This value has no matching accessor in this interface, unlike the power state keys above.
   */
  static final String MAX_NUMBER_OF_SCHEDULED_EVENTS_SET_PROPERTY = "maxNumberOfScheduledEventsSet";
  
  /**
   * These two keys have no _PROPERTY suffix, unlike every other key here, so a search for that
   * suffix misses them. Their values match the beginTransaction and endTransaction method names.
   */
  static final String BEGIN_TRANSACTION = "beginTransaction";
  static final String END_TRANSACTION = "endTransaction";

  /**
   * This value matches the bean name of setSuppressSideEffects and getSuppressSideEffects.
   */
  static final String SUPPRESS_SIDE_EFFECTS_PROPERTY = "suppressSideEffects";
  /**
   * This value matches setSpeakerFamily. That method has two overloads, one taking a channel and
   * one taking a channel index, so the key alone does not say which channel changed.
   */
  static final String SPEAKER_FAMILY_PROPERTY = "speakerFamily";
  
  /** get device abstract gain for group
   */
  double getAbstractGain(int group);
  /** set device abstract gain for this group
   */
  void setAbstractGain(int group, double gain);
  /** set device abstract gain for this group
   */
  void setAbstractGain(int group, double gain, double minGain, double maxGain);
  /** get minimum abstract gain value for group
   */
  double getAbstractMinGain(int group);  
  /** get maximum abstract gain value for group
   */
  double getAbstractMaxGain(int group);
  /** return true if the amplifier has an auxiliary page handler
   */
  boolean hasAuxPageHandler();
  /** return the Auxiliary page handler
   */
  AuxPageHandler getAuxPageHandler();
  /** get amplifier group page gain
   */
  double getPageGain(int group);
  /** set amplifier group page gain
   */
  void setPageGain(int group, double pageGain);
  /** get zone mapped to amplifier group page
   */
  boolean getZoneMapped(int zone);
  /** set zone to be mapped to this group
   */
  void setZoneMapped(int zone, boolean b);
  /** get connection index of connection used for paging control
   */
  int getPageControlConnectionIndex();
  /** set connection index of connection used for paging control
   */
  void setPageControlConnectionIndex(int index);
  /** set auxiliary page push to talk enable or disable
   */
  void setAuxPushToTalkEnabled(boolean enable);
  /** set page zone mapping enable or disable
   */
  void setZoneMapEnabled(boolean enable);
  /** set page gain enable or disable
   */
  void setPageGainEnabled(boolean enable);
  /** set paging mode of amplifier
   */
  void setPageMode(int mode);
   /** returns true if auxiliary page channel push to talk is enabled
   */

  boolean getAuxPushToTalkEnabled();  
  /** returns true if paging zone mapping is enabled
   */
  boolean getZoneMapEnabled();
  /** returns true if paging zone gain is enabled
   */
  boolean getPageGainEnabled();
  /** returns paging mode of amplifier
   */
  int getPageMode();
  /** return amplifier channels
   */
  AmplifierChannel[] getAmplifierChannels();
  /** return amplifier output channel at index
   */
  AmplifierChannel getOutputChannel(int index);
  /** return channel that can accommodate the minimum capacity
   */
  AmplifierChannel getAvailableChannel(double minimumLoad);
  /** return audio inputs
   */
  AudioInput[] getAudioInputs();
  /** return audio input at index
   */
  AudioInput getAudioInput(int index);
  /** return electronic source connected to the specific connection index
   */
  com.tellalin.pro.audio.device.ElectronicSource getElectronicSource(int index);
  /** return array of upstream devices connected to the specific connection index
   */
  ElectronicDevice[] getUpstreamDevices(int index);
  /** return array of connected devices to the specific connection index
   */
  ElectronicDevice[] getDownstreamDevices(int index);
  /** return true if this device supports this specific feature
   */
  boolean supportsFeatures(SystemFeatures systemFeatures);
  /** return true if this device supports these specific features
   */
  boolean supportsFeatures(boolean[] features);
  /** get all feature settings for this device
   */
  SystemFeatures getSystemFeatures();
  /** return true if amplifier can accommodate its input sources
   */
  boolean canAccommodateInputSources(ElectronicSource[] electronicSources);
  /** return true if amplifier can accommodate its input sources and the minimum load
   */
  boolean canAccommodateMinimumCapacity(double minimumLoad);
  /** set/replace the connections of source/control/loudspeaker with d
   */
  boolean setConnections(AmplifierChannel amplifierChannel, ElectronicControl control, ElectronicSource[] sources, Loudspeaker loudspeaker, SystemFeatures features, double minimumLoad);
  /** add ElectronicSource to amplifier at given connectionIndex
   */
  void addElectronicSource(
          ElectronicSource electronicSource,
          int connectionIndex);
  /** adjusts capacity
   */
  void adjustCapacity();
  /** returns true if amplifier has variable mode
   */
  boolean getHasVariableMode();
  /** set/replace electronicControl for amplifier at given controlIndex
   */
  void setElectronicControl(
          ElectronicControl electronicControl,
          int controlIndex);
  /** return electronicControl at given controlIndex
   */
  ElectronicControl getElectronicControl(
          int controlIndex);
  /** get electronic control connection
   */
  DeviceConnection[] getElectronicControlConnections();
  /** get indicator of whether amplifier is controllable
   */
  boolean hasControl(int controlIndex);
  /** retun zone link facade for amplifier
   */
  ZoneLinkFacade getZoneLink();
  
  /** returns control protocols supported by amplifier
   */
  Protocol[] getControlProtocols();
  /** sets equalization curve card for amplifier
   */
  void setEQCard(EQCard card, int index);
  /** returns equalization curve card for amplifier
   */
  EQCard getEQCard(int index);
  /** return true if amplifier has audio input connection indicators
   */
  boolean getHasAudioInputIndicators();
  /** get Audio Input connection indicator
   */
  SetIndicator getAudioInputIndicator(int index);
  /** returns true if amplifier has audio output connection indicators
   */
  boolean getHasAudioOutputIndicators();
  /** returns audio output connection indicator
   */
  SetIndicator getAudioOutputIndicator(int index);
  /** return the direct input connection
   */
  DeviceConnection getDirectIn();
  /** returns true if amplifier has direct in
   */
  boolean getHasDirectIn();
  /** returns a direct in present indicator
   */
  SetIndicator getDirectInIndicator();
  /** returns true if amplifier has direct in present indicator
   */
  boolean getHasDirectInIndicator();
  /** returns true if amplifier has system status indicator
   */
  boolean getHasSystemStatusIndicator();
  /** returns system ok status indicator
   */
  SetIndicator getSystemStatusIndicator();
  /** returns true if amplifier has standby indicator
   */
  boolean getHasStandbyIndicator();
  /** returns standby indicator
   */
  SetIndicator getStandbyIndicator();
  /** returns line out
   */
  DeviceConnection getLineOut();
  /** returns true if amplifier has line out
   */
  boolean getHasLineOut();
  /** returns true if amplifier has control out
   */
  boolean getHasControlOut();
  /** return control out connection
   */
  DeviceConnection getControlOut();
  /** returns true if amplifier has network connection
   */
  boolean getHasNetworkConnection();
  /** returns network connection
   */
  DeviceConnection getNetworkConnection();
  /** return signal processing kernel
   */
  SignalProcessingKernel getSignalProcessingKernel();
  /** returns true if amplifier has scheduler
   */
  boolean getHasScheduler();
  /** return scheduler
   */
  Scheduler getScheduler();
  /** returns true if amplifier has room sensor
   */
  boolean getHasRoomSensor();
  /** returns room sensor
   */
  RoomSensor getRoomSensor();
  /** add a sense microphone to connectionIndex
   */
  void addSenseMic(
          ElectronicDevice electronicDevice,
          int connectionIndex);
  /** remove sense microphone at connectionIndex
   */
  ElectronicDevice removeSenseMic(int connectionIndex);
  /** return sense microphone at connectionIndex
   */
  ElectronicDevice getSenseMic(int connectionIndex);
  /** return sense connections
   */
  DeviceConnection[] getSenseMics();
  /** returns true if amplifier has music on hold
   */
  boolean getHasMusicOnHold();
  /** return amplifier music on hold
   */
  MusicOnHold getMusicOnHold();
  /** return music on hold router block
   */
  Block getMusicOnHoldRouter();
  /** clear source routers
   */
  void clearSourceRouters();
  /** return index for amplifier channel
   */
  int getChannelIndex(AmplifierChannel amplifierChannel);
  /** return index for sense microphone connection
   */
  int getSenseMicIndex(DeviceConnection deviceConnection);
  /** return index for remote control connection
   */
  int getRemoteControlIndex(DeviceConnection deviceConnection);
  /** returns true if amplifier power is on
   */
  boolean getPowerOnState();
  /** set amplifier power on state
   */
  void setPowerOnState(boolean powerOnState);
  /** returns true if amplifier standby is on
   */
  boolean getStandbyOnState();
  /** set amplifier standby on state
   */
  void setStandbyOnState(boolean value);
  /** returns true if amplifier power mode is on
   */
  boolean getPowerModeState();
  /** returns true if hardware power mode state is on
   */
  boolean getHardwarePowerModeState();
  /** returns true if hardware amplifier fault in group
   */
  boolean getHardwareAmplifierFault(int group);
  /** returns true if output signal is present at group
   */
  boolean getOutputSignalPresent(int group);
  /** returns output signal level of group
   */
  double getOutputSignalLevel(int group);
  /** set amplifier power mode
   */
  void setPowerModeState(boolean powerModeState);
  /** start transaction for amplifier
   */
  void beginTransaction();
  /** end transaction for amplifier
   */
  void endTransaction();
  /** return string representation of this amplifier
   */
  String toString();
  /** return price per watt
   */
  double getPricePerWatt();
  /** return price per zone
   */
  double getPricePerZone();
  /** return estimated price
   */
  double getEstimatedPrice(double minimumLoad, int numberOfZones);
  /** return number of units needed vs actual available capacities
   */
  double getNumberOfUnitsNeeded(double minimumCapacity);
  /** return device electric power capacity
   */
  double getElectricPowerCapacity();
  /** return available device electric power capacity
   */
  double getAvailableElectricPowerCapacity();
  /** return electric power capacity less headroom
   */
  double getCapacityLessHeadroom();
  /** return available electric power capacity less headroom
   */
  double getAvailableCapacityLessHeadroom();
  /** return number of audio input channel
   */
  int getNumberOfAudioInputChannels();
  /** return number of unused audio input channel connections
   */
  int getNumberOfUnusedAudioInputChannels();
  /** return number of output channels
   */
  int getNumberOfAmplifierOutputChannels();
  /** returns number of unused output channel connections
   */
  int getNumberOfUnusedAmplifierOutputChannels();
  /** returns efficiency of device
   */
  double getEfficiency();
  /** return load of zone
   */
  double getLoad(int zone);
  /** return power of zone
   */
  double getPower(int zone);
  /** return amplifierChannelState for the given amplifierChannel
   */
  AmplifierChannelState getAmplifierChannelState(
      AmplifierChannel amplifierChannel);
  /** set suppress system side effects true/false
   */
  void setSuppressSideEffects(boolean suppressSideEffects);
  /** return suppress system side effects true/false
   */
  boolean getSuppressSideEffects();
  /** resets amplifier channel a/v
   */
  void resetAV(int group);
  /** add listener
   */
  void addListener(AmplifierListener amplifierListener);
  /** remove listener
   */
  void removeListener(AmplifierListener amplifierListener);
  /** attach listeners
   */
  void attachListeners();
  /** detach listeners
   */
  void detachListeners();
  /** removes amplifier locks
   */
  void removeLocks();
  /** generates amplifier locks
   */
  void generateLocks();
  /** set speaker family
   */
  void setSpeakerFamily(int speakerFamily, AmplifierChannel audioOutputChannel);
  /** set speaker family for channel index
   */
  void setSpeakerFamily(int speakerFamily, int channelIndex);
  /** update equalization for speaker family of channel index
   */
  void updateSpeakerFamilyEQ(int channelIndex);
  /** return speaker family of channel index
   */
  int getSpeakerFamily(int channelIndex);
  /** return speaker family of amplifier channel
   */
  int getSpeakerFamily(AmplifierChannel audioOutputChannel);
  /** propagates amplifier gain to its equalization control
   */
  void propagateGain();
  /** dump amplifier states
   */
  void dumpState(boolean onoff);
  /** dump amplifier gain
   */
  void dumpGain();
  /** dump amplifier states
   */
  void dumpState(BufferedWriter bw);
  /** dump amplifier properties
   */
  void dumpProperties();
  /** dump properties to file
   */
  void dumpPropertiesToFile(BufferedWriter bw);
  
  /**
   * These channel counts take no argument and describe the whole device. They sit beside
   * getNumberOfAudioInputChannels and getNumberOfAmplifierOutputChannels.
   */
  int getNumberOfMicInputChannels();
  int getNumberOfPagingChannels();
  
  
  /**
   * This is the bridged counterpart of getElectricPowerCapacity. Read it together with
   * getBridgedModeCapability below. The public modifier here and on the following methods is
   * implicit in an interface and changes nothing.
   */
  public double getBridgedElectricPowerCapacity();
  
  /**
   * Each capability getter from here on answers one yes/no question for the whole model. None
   * takes a group, zone or channel index, so a per-channel answer needs a different method.
   */
  public boolean getBridgedModeCapability();
  
  /**
   * This sits beside getHasVariableMode, which has its own declaration. The two are separate
   * methods, so implementations must keep them consistent themselves.
   */
  public boolean getVariableModeCapability();
  
  public boolean getEQCardCapability();
  
  public boolean getDirectInCapability();
  
  public boolean getLineOutCapability();
  
  public boolean getControlOutCapability();
  
  /**
   * Compare getHasScheduler, which is declared separately. Nothing in this interface ties the two
   * results together.
   */
  public boolean getSchedulingCapability();
  
  public boolean getAutoVolumeCapability();
  
  public boolean getNetworkedControlCapability();
  
  public boolean getRemoteVolumeCapability();
  
  public boolean getRemoteSourceSelectCapability();
  
  /**
   * Compare getHasMusicOnHold, which is declared separately.
   */
  public boolean getMusicOnHoldCapability();
  
  public boolean getSourcePriorityCapability();
  
  public boolean getDynamicEQCapability();
  
  public boolean getAutoGainCapability();
  
  public boolean getOptiVoicePagingCapability();
  
  public boolean getRemotePowerCapability();
  
  public boolean getActiveEQCapability();
  
  public boolean getLinkedControlCapability();
  
  public boolean getMultiZonePagingCapability();
}
