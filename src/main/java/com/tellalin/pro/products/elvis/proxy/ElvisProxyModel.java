/*
 * Keeps an in-memory copy of one unit's audio settings as two parallel trees, a live "State" tree
 * and a stored "Config" tree. Each ProxyProperties int constant picks one field, or one
 * per-channel slot, in either tree. Each typed setter pair (Object, double, boolean, int, byte)
 * reads the current value through the matching getter, mostly accepts a write only when the value
 * differs and its timestamp beats the one kept in timeStampMap, then stores it and calls
 * firePropertyChanged. Time-of-day events sit in a separate list that fires add, remove and clear
 * notifications. The typed accessors and list methods synchronize on the model, so a setter's
 * nested read and its notification run under one lock.
 */
package com.tellalin.pro.products.elvis.proxy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

/**
 * A Concrete implementation of ProxyModel.  This class provides access to information
 * stored in the ProxyModel as it relates to the ElvisTM product.
 */
public class ElvisProxyModel extends AbstractProxyModel {
  private static boolean debugOutputChannelEnable = false;
  private static boolean debug = false;
  /**
   * While true, getBoolean and getByte answer the limiter properties with false and 0 before their
   * main switch. Neither main switch has a limiter case, so with this off those reads would reach
   * the default branch and log instead.
   */
  private static boolean filterOn = true;

  /**
   * Sizes every per-channel array and the timeStampMap array. Every typed setter except the
   * TOD_EVENT_CONFIG object case looks up timeStampMap[index] first, so an index of 4 or more
   * throws ArrayIndexOutOfBoundsException before anything is read or stored, even for
   * single-instance properties.
   */
  private static final int INPUT_CHANNEL_NUMBER = 4;
  /**
   * Sizes the codec gain arrays. It also sets how many entries the page-router and LinPN
   * comparison loops read from both the old and the new array.
   */
  private static final int OUTPUT_CHANNEL_NUMBER = 4;
  /**
   * Amplifier objects, power flags and the suffix 1/2 diagnostic arrays have two slots. Amplifier
   * properties with index 2 or 3 therefore pass the four-slot timestamp lookup and then throw on
   * the array access.
   */
  private static final int AMPLIFIER_NUMBER = 2;
  /**
   * Line inputs 0 and 1 also drive pre-gain channels 0 and 1 through the combined line-gain int
   * properties.
   */
  private static final int ANALOG_LINE_NUMBER = 2;
  /**
   * Mic inputs 0 and 1 drive pre-gain channels 2 and 3 (index + 2) through the combined mic-gain
   * int properties. The constructor's mic loop also fills the pre EQ trim and parametric EQ
   * arrays.
   */
  private static final int ANALOG_MIC_NUMBER = 2;
  private static final int MAX_TOD_EVENTS = 64;

  /**
   * One map per input channel, keyed by property, holding the timestamp of the last accepted write
   * for that property and channel. A write whose timestamp is not strictly greater than the stored
   * one is dropped. Global object properties and the TOD list are stamped in slot 0.
   */
  private TimeStampMap[] timeStampMap = new TimeStampMap[INPUT_CHANNEL_NUMBER];
  // integrator gain and endpoint locals
  private int[] inputLineGainState;
  /**
   * Holds the combined mic gain exactly as passed to set(int). The split parts go to the analog
   * mic stage and to DSP pre-gain channels 2-3, and getInt returns this stored combined value
   * rather than rebuilding it from the parts.
   */
  private int[] inputMicGainState;
  private int[] inputLineGainConfig;
  private int[] inputMicGainConfig;

  // Input Properties
  private AnalogLine[] analogLineInputState;
  private AnalogMic[] analogMicInputState;
  private AnalogAux analogAuxInputState;
  /**
   * Each Config field mirrors the State field above it. The property constant, either the plain
   * variant or its _CONFIG twin, decides which copy a getter or setter touches, and no method here
   * copies one tree into the other.
   */
  private AnalogLine[] analogLineInputConfig;
  private AnalogMic[] analogMicInputConfig;
  private AnalogAux analogAuxInputConfig;

  // Pre-Processing Channel Properties
  private DSPGain[] preGainState;
  private DSPSignalDetect[] preSignalDetectState;
  /**
   * Sized by the line count, so the pre EQ trim and PRE_PARAM_EQ properties accept index 0 or 1
   * only. Indexes 2 and 3 pass the timestamp lookup and then throw here.
   */
  private DSPEQTrim[] preEQTrimState;
  private DSPParametricEQ[] preEQCoefState;
  private DSPAutoGainControl[] preAGCState;
  private DSPAutoGainControlFilter[] preAGCFilterState;
  private DSPGain[] preGainConfig;
  private DSPSignalDetect[] preSignalDetectConfig;
  private DSPEQTrim[] preEQTrimConfig;
  private DSPParametricEQ[] preEQCoefConfig;
  private DSPAutoGainControl[] preAGCConfig;
  private DSPAutoGainControlFilter[] preAGCFilterConfig;

  // Post-Processing Channel Properties
  private DSPRouting[] postRoutingState;
  /**
   * A single paging block shared by all channels. Its setters ignore index except for choosing the
   * timestamp slot, so the same paging value written with index 0 and with index 2 is stamped in
   * two different slots.
   */
  private DSPPaging postPagingState;
  private DSPRoomEQ[] postRoomEQState;
  private DSPEQTrim[] postEQTrimState;
  private DSPGain[] postGainState;
  private DSPDynamicEQ[] postDynamicEQState;
  private DSPCompressor[] postCompressorState;
  private DSPRouting[] postRoutingConfig;
  private DSPPaging postPagingConfig;
  private DSPRoomEQ[] postRoomEQConfig;
  private DSPEQTrim[] postEQTrimConfig;
  private DSPGain[] postGainConfig;
  private DSPDynamicEQ[] postDynamicEQConfig;
  private DSPCompressor[] postCompressorConfig;

  // Output Channel Properties
  private boolean[] amplifierPowerState;
  private Amplifier[] amplifierState;
  /**
   * One raw codec gain byte per output channel, read and written directly by the CODEC_GAIN byte
   * properties without a wrapper object.
   */
  private byte[] codecState;
  private boolean[] amplifierPowerConfig;
  private byte[] codecConfig;

  // Alarm Properties
  private int alarmCountState;
  /**
   * Grows only when set(Object) writes ALARMS at index equal to the current size. Reads past the
   * end throw from ArrayList.get.
   */
  private List alarmState;

  // Auto Volume Properties
  private AutoVolumeState[] avStateState;
  private AutoVolumeSetup[] avSetupState;
  private AutoVolumeMode[] avModeState;
  /**
   * Auto-volume enable is kept as a plain int per channel, not inside AutoVolumeSetup, and starts
   * at 0.
   */
  private int[] avEnableState;
  private AutoVolumeSetup[] avSetupConfig;
  private AutoVolumeMode[] avModeConfig;
  private int[] avEnableConfig;

  // Auxiliary Properties
  private AuxPageMode auxPageModeState;
  private AuxPageZone[] auxPageZoneState;
  private AuxDSPGainLink[] auxDSPGainLinkState;
  private AuxAVGainLink[] auxAVGainLinkState;
  private AuxPageMode auxPageModeConfig;
  private AuxPageZone[] auxPageZoneConfig;
  private AuxDSPGainLink[] auxDSPGainLinkConfig;
  private AuxAVGainLink[] auxAVGainLinkConfig;

  // Global Properties
  private Time timeState;
  private TimeZoneInfo timeZoneInfoState;

  /**
   * Written only by the DESIGN_LENGTH_CONFIG int property. Storing a new designCache array does
   * not update it, so it need not match designCache.length.
   */
  private int designCacheLength;
  /**
   * Starts as an empty array, not null, so the first DESIGN_CACHE_CONFIG write has a real array to
   * compare against. Accepted writes store the caller's array reference itself.
   */
  private byte[] designCache;
  private Time designCacheDate;

  /**
   * Auto event enable kept as a bare int per tree. It is read and written only through
   * EVENTS_ENABLE and EVENTS_ENABLE_CONFIG.
   */
  private int todEventEnableState;
  private int todEventEnableConfig;

  /**
   * Ordered time-of-day event list. Index-based access in set and get goes straight to the list,
   * so an index at or past its size throws IndexOutOfBoundsException.
   */
  private List todEventListConfig;

  // Reference Properties
  private Version hostVersionState;
  private Version dspVersionState;
  private HardwareProperties hardwarePropertiesState;
  private AudioProperties[] audioPropertiesState;
  private ControlProperties controlPropertiesState;
  private Version periphVersionState;
  private Version amp0VersionState;
  private Version amp1VersionState;
  private TestResults powerOnTestResultsState;

  private List[] wallPlateConfig;
  private List externalInputConfig;

  // diagnostic local state values
  private int[] power1;
  private int[] load1;
  private boolean[] outputSignalPresent1;
  private int[] outputSignalLevel1;
  private boolean[] outputClipping1;

  private int[] power2;
  private int[] load2;
  private boolean[] outputSignalPresent2;
  private int[] outputSignalLevel2;
  private boolean[] outputClipping2;

  /**
   * Sized per input channel (four slots), unlike the two-slot amplifier diagnostics above.
   */
  private int[] expectedLoad;
  private int[] expectedPower;

  private int[] inputMicGain;

  static {
    // Runs once at class load. Finding two public ProxyProperties constants with the same int
    // value throws IllegalStateException, which fails class initialization; this matters because
    // every dispatch here goes by the constant's int value alone.
    HashSet proxyPropertiesValues = new HashSet();
    // An empty anonymous implementation yields a concrete Class. Its getFields also returns the
    // public fields inherited from the ProxyProperties interface.
    Class proxyPropertiesClass = new ProxyProperties() {
    }.getClass();
    Field[] proxyPropertiesFields = proxyPropertiesClass.getFields();
    String dupValues = "";
    for (int i = 0; i < proxyPropertiesFields.length; i++) {
      Field proxyPropertiesField = proxyPropertiesFields[i];
      try {
        // getInt(null) reads a static field. Interface fields are implicitly static, so no
        // instance is needed.
        int proxyPropertiesInt = proxyPropertiesField.getInt(null);
        Integer proxyPropertiesInteger = new Integer(proxyPropertiesInt);
        // Each repeat is appended once per extra occurrence. Three constants all equal to 7
        // produce " 7 7", because the first 7 only enters the set.
        if (proxyPropertiesValues.contains(proxyPropertiesInteger)) {
          dupValues = dupValues + " " + proxyPropertiesInteger;
        }
        proxyPropertiesValues.add(proxyPropertiesInteger);
      } catch (IllegalAccessException iae) { // Do nothing
      }
    }
    // A reference comparison is enough here. dupValues keeps the literal's identity until the
    // first concatenation builds a new String, so it differs from "" exactly when at least one
    // duplicate was found.
    if (dupValues != "") {
      throw new IllegalStateException("The following value(s) are assigned to " + "multiple constants in the ProxyProperties interface: " + dupValues);
    }
  }

  /**
   * Creates an ElvisProxyModel object with the default values for Elvis.
   */
  public ElvisProxyModel() {

    int i; // index primative - declare once only

    // Every slot must exist before any setter runs, because all typed setters index timeStampMap
    // before doing anything else.
    for (i = 0; i < INPUT_CHANNEL_NUMBER; ++i) {
      timeStampMap[i] = new TimeStampMap();
    }

    // create integrator arrays
    inputLineGainState = new int[ANALOG_LINE_NUMBER];
    inputMicGainState = new int[ANALOG_MIC_NUMBER];
    inputLineGainConfig = new int[ANALOG_LINE_NUMBER];
    inputMicGainConfig = new int[ANALOG_MIC_NUMBER];

    //  create arrays for properties and objects
    analogLineInputState = new AnalogLine[ANALOG_LINE_NUMBER];
    analogMicInputState = new AnalogMic[ANALOG_MIC_NUMBER];
    analogAuxInputState = new AnalogAux();
    analogLineInputConfig = new AnalogLine[ANALOG_LINE_NUMBER];
    analogMicInputConfig = new AnalogMic[ANALOG_MIC_NUMBER];
    analogAuxInputConfig = new AnalogAux();
    preGainState = new DSPGain[INPUT_CHANNEL_NUMBER];
    preSignalDetectState = new DSPSignalDetect[INPUT_CHANNEL_NUMBER];
    // Sized by the line count but filled in the mic loop below. Both counts are 2, so every slot
    // receives an object.
    preEQTrimState = new DSPEQTrim[ANALOG_LINE_NUMBER];
    preEQCoefState = new DSPParametricEQ[ANALOG_LINE_NUMBER];
    preAGCState = new DSPAutoGainControl[INPUT_CHANNEL_NUMBER];
    preAGCFilterState = new DSPAutoGainControlFilter[INPUT_CHANNEL_NUMBER];
    preGainConfig = new DSPGain[INPUT_CHANNEL_NUMBER];
    preSignalDetectConfig = new DSPSignalDetect[INPUT_CHANNEL_NUMBER];
    preEQTrimConfig = new DSPEQTrim[ANALOG_LINE_NUMBER];
    preEQCoefConfig = new DSPParametricEQ[ANALOG_LINE_NUMBER];
    preAGCConfig = new DSPAutoGainControl[INPUT_CHANNEL_NUMBER];
    preAGCFilterConfig = new DSPAutoGainControlFilter[INPUT_CHANNEL_NUMBER];
    postRoutingState = new DSPRouting[INPUT_CHANNEL_NUMBER];
    postPagingState = new DSPPaging();
    postRoomEQState = new DSPRoomEQ[INPUT_CHANNEL_NUMBER];
    postEQTrimState = new DSPEQTrim[INPUT_CHANNEL_NUMBER];
    postGainState = new DSPGain[INPUT_CHANNEL_NUMBER];
    postDynamicEQState = new DSPDynamicEQ[INPUT_CHANNEL_NUMBER];
    postCompressorState = new DSPCompressor[INPUT_CHANNEL_NUMBER];
    postRoutingConfig = new DSPRouting[INPUT_CHANNEL_NUMBER];
    postPagingConfig = new DSPPaging();
    postRoomEQConfig = new DSPRoomEQ[INPUT_CHANNEL_NUMBER];
    postEQTrimConfig = new DSPEQTrim[INPUT_CHANNEL_NUMBER];
    postGainConfig = new DSPGain[INPUT_CHANNEL_NUMBER];
    postDynamicEQConfig = new DSPDynamicEQ[INPUT_CHANNEL_NUMBER];
    postCompressorConfig = new DSPCompressor[INPUT_CHANNEL_NUMBER];
    amplifierPowerState = new boolean[AMPLIFIER_NUMBER];
    amplifierState = new Amplifier[AMPLIFIER_NUMBER];
    codecState = new byte[OUTPUT_CHANNEL_NUMBER];
    amplifierPowerConfig = new boolean[AMPLIFIER_NUMBER];
    codecConfig = new byte[OUTPUT_CHANNEL_NUMBER];
    // Starts empty, so the first ALARMS write must use index 0.
    alarmState = new ArrayList();
    avStateState = new AutoVolumeState[INPUT_CHANNEL_NUMBER];
    avSetupState = new AutoVolumeSetup[INPUT_CHANNEL_NUMBER];
    avModeState = new AutoVolumeMode[INPUT_CHANNEL_NUMBER];
    avEnableState = new int[INPUT_CHANNEL_NUMBER];
    avSetupConfig = new AutoVolumeSetup[INPUT_CHANNEL_NUMBER];
    avModeConfig = new AutoVolumeMode[INPUT_CHANNEL_NUMBER];
    avEnableConfig = new int[INPUT_CHANNEL_NUMBER];
    auxPageModeState = new AuxPageMode();
    auxPageZoneState = new AuxPageZone[INPUT_CHANNEL_NUMBER];
    auxDSPGainLinkState = new AuxDSPGainLink[INPUT_CHANNEL_NUMBER];
    auxAVGainLinkState = new AuxAVGainLink[INPUT_CHANNEL_NUMBER];
    auxPageModeConfig = new AuxPageMode();
    auxPageZoneConfig = new AuxPageZone[INPUT_CHANNEL_NUMBER];
    auxDSPGainLinkConfig = new AuxDSPGainLink[INPUT_CHANNEL_NUMBER];
    auxAVGainLinkConfig = new AuxAVGainLink[INPUT_CHANNEL_NUMBER];
    timeState = new Time();
    timeZoneInfoState = new TimeZoneInfo();
    // Zero length pairs with designCacheLength's default of 0.
    designCache = new byte[0];
    designCacheDate = new Time();
    todEventListConfig = new ArrayList();

    hostVersionState = new Version();
    dspVersionState = new Version();
    hardwarePropertiesState = new HardwareProperties();
    // One AudioProperties per input channel, replaced wholesale by the AUDIO_PROPERTIES object
    // setter.
    audioPropertiesState = new AudioProperties[INPUT_CHANNEL_NUMBER];
    controlPropertiesState = new ControlProperties();
    periphVersionState = new Version();
    amp0VersionState = new Version();
    amp1VersionState = new Version();
    powerOnTestResultsState = new TestResults();
    wallPlateConfig = new List[INPUT_CHANNEL_NUMBER];
    externalInputConfig = new ArrayList();

    expectedLoad = new int[INPUT_CHANNEL_NUMBER];
    expectedPower = new int[INPUT_CHANNEL_NUMBER];

    power1 = new int[AMPLIFIER_NUMBER];
    load1 = new int[AMPLIFIER_NUMBER];
    outputSignalPresent1 = new boolean[AMPLIFIER_NUMBER];
    outputClipping1 = new boolean[AMPLIFIER_NUMBER];
    outputSignalLevel1 = new int[AMPLIFIER_NUMBER];
    power2 = new int[AMPLIFIER_NUMBER];
    load2 = new int[AMPLIFIER_NUMBER];
    outputSignalPresent2 = new boolean[AMPLIFIER_NUMBER];
    outputClipping2 = new boolean[AMPLIFIER_NUMBER];
    outputSignalLevel2 = new int[AMPLIFIER_NUMBER];

    // fill up the arrays with objects and set property values

    // Set defaults for Analog Line Inputs
    for (i = 0; i < ANALOG_LINE_NUMBER; ++i) {
      // Each state and config slot gets its own object, so a write to one tree never shows through
      // the other.
      analogLineInputState[i] = new AnalogLine();
      analogLineInputConfig[i] = new AnalogLine();
    }
    // Set defaults for Analog Mic Inputs
    for (i = 0; i < ANALOG_MIC_NUMBER; ++i) {
      analogMicInputState[i] = new AnalogMic();
      analogMicInputConfig[i] = new AnalogMic();
      // the properties of preEQTrim and preEQCoef match Analog Mics for some reason
      preEQTrimState[i] = new DSPEQTrim();
      preEQTrimConfig[i] = new DSPEQTrim();
      preEQCoefState[i] = new DSPParametricEQ();
      preEQCoefConfig[i] = new DSPParametricEQ();
    }

    // Set defaults for Pre-processing Channels
    for (i = 0; i < INPUT_CHANNEL_NUMBER; ++i) {
      preGainState[i] = new DSPGain();
      // Pre-processing gain starts at 0 in both trees, while post-processing gain starts at -20
      // below. These are what the getters return before any write.
      preGainState[i].setGain((byte) 0);
      preSignalDetectState[i] = new DSPSignalDetect();
      preAGCState[i] = new DSPAutoGainControl();
      preAGCFilterState[i] = new DSPAutoGainControlFilter();
      preGainConfig[i] = new DSPGain();
      preGainConfig[i].setGain((byte) 0);
      preSignalDetectConfig[i] = new DSPSignalDetect();
      preAGCConfig[i] = new DSPAutoGainControl();
      preAGCFilterConfig[i] = new DSPAutoGainControlFilter();
    }

    // Set defaults for Post-processing Channels
    for (i = 0; i < INPUT_CHANNEL_NUMBER; ++i) {
      postRoutingState[i] = new DSPRouting();
      postRoutingConfig[i] = new DSPRouting();
      postRoomEQState[i] = new DSPRoomEQ();
      postRoomEQConfig[i] = new DSPRoomEQ();
      postEQTrimState[i] = new DSPEQTrim();
      postEQTrimConfig[i] = new DSPEQTrim();
      postGainState[i] = new DSPGain();
      // Because both post gain trees start at -20, a first POST_GAIN or POST_GAIN_CONFIG byte
      // write of -20 counts as unchanged and is dropped without stamping or firing.
      postGainState[i].setGain((byte) -20);
      postGainConfig[i] = new DSPGain();
      postGainConfig[i].setGain((byte) -20);

      postDynamicEQState[i] = new DSPDynamicEQ();
      postDynamicEQConfig[i] = new DSPDynamicEQ();
      postCompressorState[i] = new DSPCompressor();
      postCompressorConfig[i] = new DSPCompressor();

      // Only the state tree has AutoVolumeState objects, so LinPN and the LinSN, LinSs and LinGa
      // values have no _CONFIG counterparts here.
      avStateState[i] = new AutoVolumeState();
      avSetupState[i] = new AutoVolumeSetup();
      avModeState[i] = new AutoVolumeMode();
      avSetupConfig[i] = new AutoVolumeSetup();
      avModeConfig[i] = new AutoVolumeMode();

      auxPageZoneState[i] = new AuxPageZone();
      auxPageZoneConfig[i] = new AuxPageZone();
      auxDSPGainLinkState[i] = new AuxDSPGainLink();
      auxDSPGainLinkConfig[i] = new AuxDSPGainLink();
      auxAVGainLinkState[i] = new AuxAVGainLink();
      auxAVGainLinkConfig[i] = new AuxAVGainLink();
      audioPropertiesState[i] = new AudioProperties();
      wallPlateConfig[i] = new ArrayList();
    }

    // Set defaults for Output Amplifiers
    for (i = 0; i < AMPLIFIER_NUMBER; ++i) {
      // Amplifier objects exist only in the state tree; the config tree keeps just the power
      // flags.
      amplifierState[i] = new Amplifier();
    }
  }


  /**
   * Returns the number of input channels for this ProxyModel
   */
  public int getInputChannelCount() {
    // Fixed at 4; the same count bounds the index accepted by the typed setters.
    return INPUT_CHANNEL_NUMBER;
  }


  /**
   * Returns the number of output channels for this ProxyModel
   */
  public int getOutputChannelCount() {
    // Fixed at 4, the number of codec gain slots and of page-router enables compared.
    return OUTPUT_CHANNEL_NUMBER;
  }


  /**
   * Returns the number of output amplifier modules for this ProxyModel
   */
  public int getAmplifierModuleCount() {
    // Fixed at 2, the number of Amplifier objects and diagnostic slots.
    return AMPLIFIER_NUMBER;
  }


  /**
   * Returns the maximum number of Time Of Day events allowed for this model.
   *
   * @see TodEvent
   */
  public int getMaxTodEvents() {
    // Reports the limit only. addTodEvent appends without checking the list size against it.
    return MAX_TOD_EVENTS;
  }


  /**
   * Sets a type specific value for the specified <code>property</code>
   * on the specified <code>index</code> channel, specific to <code>ElvisProxyModel</code>.
   * @param property uniquely identifies the datum to be replaced by <code>newValue</code>
   * @param index represents the ordinal of the channel on which <code>property</code> is to be replaced with <code>newValue</code>.
   * @param newValue A reference to a type specific object that represents the new value for type <code>property</code> and <code>index</code>
   * @see ProxyModel
   * @see ProxyProperties
   */
  public synchronized void set(int property, int index, Object newValue) {
    set(property, index, newValue, System.currentTimeMillis());
  }


  /**
   * Same as set(int property, int index, Object newValue)
   * but with a timestamp to specify when the change occurred
   */
  public synchronized void set(int property, int index, Object newValue, long newTimeStamp) {
    // Warn about null values; only the AGC filter properties accept them

    if (newValue == null && property != ProxyProperties.PRE_AGC_FILTER && property != ProxyProperties.PRE_AGC_FILTER_CONFIG) {
      // This is only a warning and execution continues. Most cases below call newVal.equals or
      // index into newVal, which then throws NullPointerException.
      System.out.println("You are trying to set null value on Elvis, this will crash");
    }
    // timestamp by the channel number, except the TOD event list
    // which is always stamped on channel 0
    int stampMapIndex;
    // The event list position can be 4 or more, beyond the four map slots, so the list is stamped
    // in slot 0.
    if (property == ProxyProperties.TOD_EVENT_CONFIG) {
      stampMapIndex = 0;
    } else {
      stampMapIndex = index;
    }
    // The age check comes before any comparison, so a stale write is dropped without reading the
    // old value. Equal timestamps also lose: with 1000 stored, a write stamped 1000 leaves the
    // model unchanged.
    long lastTimeStamp = timeStampMap[stampMapIndex].getTimeStamp(property);
    if (newTimeStamp > lastTimeStamp) {
      switch (property) {
        // All properties which should trigger property change events
        // when changed must differentiate between state & config
        // and be handled
        case ProxyProperties.PRE_PARAM_EQ: {
          // The stored object is kept and its three bands are overwritten in place, so references
          // returned earlier by get see the new bands. Passing back the object obtained from get
          // compares it with itself, so edits made directly on it are not detected.
          DSPParametricEQ oldVal = (DSPParametricEQ) get(property, index);
          DSPParametricEQ newVal = (DSPParametricEQ) newValue;
          if (!(newVal.equals(oldVal))) {
            preEQCoefState[index].setlfBand(newVal.getlfBand());
            preEQCoefState[index].setmfBand(newVal.getmfBand());
            preEQCoefState[index].sethfBand(newVal.gethfBand());

            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        // arrayEquals decides whether the filter bank changed. Only then is newVal handed to the
        // filter block, stamped and fired.
        case ProxyProperties.PRE_AGC_FILTER: {
          BiQuad[] oldVal = (BiQuad[]) get(property, index);
          BiQuad[] newVal = (BiQuad[]) newValue;
          if (!(ElvisProxyModelUtilities.arrayEquals(oldVal, newVal))) {
            preAGCFilterState[index].setFilterBank(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        case ProxyProperties.POST_PAGE_ROUTER: {
          if (debugOutputChannelEnable) {
            System.out.println("$$ ElxisProxyModel.set POST_PAGE_ROUTER: property <" + property + ">");
          }
          // The enables belong to the single paging block. The old array is read with index 0 and
          // the event is fired for index 0, while the timestamp goes into slot index.
          boolean[] oldVal = (boolean[]) get(property, 0);
          boolean[] newVal = (boolean[]) newValue;
          boolean match = true;
          // Both arrays must have at least OUTPUT_CHANNEL_NUMBER entries. For example, a
          // three-entry newVal throws ArrayIndexOutOfBoundsException at zone 3.
          for (int zone = 0; zone < OUTPUT_CHANNEL_NUMBER; zone++) {
            if (newVal[zone] != oldVal[zone]) {
              match = false;
              break;
            }
          }
          if (!match) {
            postPagingState.setOutputChannelEnables(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newValue);
          }
        }
        break;

        // Same pattern as the AGC filter case, applied to the per-channel room EQ block.
        case ProxyProperties.POST_ROOM_EQ: {
          BiQuad[] oldVal = (BiQuad[]) get(property, index);
          BiQuad[] newVal = (BiQuad[]) newValue;
          if (!(ElvisProxyModelUtilities.arrayEquals(oldVal, newVal))) {
            postRoomEQState[index].setFilterBank(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        // String.equals(null) is false, so a stored name of null is replaced by the first name
        // written.
        case ProxyProperties.POST_ROOM_EQ_NAME: {
          String oldVal = (String) get(property, index);
          String newVal = (String) newValue;
          if (!(newVal.equals(oldVal))) {
            postRoomEQState[index].setName(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        case ProxyProperties.ALARMS: {
          Alarm oldVal = index < alarmState.size() ? (Alarm) get(property, index) : null;
          Alarm newVal = (Alarm) newValue;
          if (!(newVal.equals(oldVal))) {
            // An alarm already at index is replaced; otherwise the new one is inserted there. The
            // alarm count under 5001 is a separate int and does not follow the list size.
            if (index < alarmState.size()) {
              alarmState.set(index, newVal);
            } else {
              // Smaller indexes took the set branch, so this add only succeeds when index equals
              // the size. With two alarms, index 2 appends and index 3 throws
              // IndexOutOfBoundsException. This case writes no timestamp.
              alarmState.add(index, newVal);
            }
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        case ProxyProperties.TIME: {
          // Global values are stamped in slot 0, but the age check above used slot index. The
          // check only sees earlier writes when callers pass index 0.
          Time oldVal = (Time) get(property, 0);
          Time newVal = (Time) newValue;
          if (!(newVal.equals(oldVal))) {
            // The caller's object becomes the stored value itself. Later changes the caller makes
            // to it alter the model without a timestamp or event.
            timeState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        // Same pattern as TIME: read with index 0, stored by reference, stamped in slot 0.
        case ProxyProperties.TIME_ZONE_INFO: {
          TimeZoneInfo oldVal = (TimeZoneInfo) get(property, 0);
          TimeZoneInfo newVal = (TimeZoneInfo) newValue;
          if (!(newVal.equals(oldVal))) {
            timeZoneInfoState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        // The event carries newValue, the caller's array, and is reported on the given channel.
        case ProxyProperties.AUTO_VOLUME_LIN_PN: {
          if (debugOutputChannelEnable) {
            System.out.println("$$ ElxisProxyModel.set AUTO_VOLUME_LIN_PN: property <" + property + ">");
          }
          double[] oldVal = (double[]) get(property, index);
          double[] newVal = (double[]) newValue;
          boolean match = true;
          // As with 1609, four entries are compared and newVal must have at least that many. The
          // event is reported on the given channel.
          for (int zone = 0; zone < OUTPUT_CHANNEL_NUMBER; zone++) {
            if (newVal[zone] != oldVal[zone]) {
              match = false;
              break;
            }
          }
          if (!match) {
            avStateState[index].setLinPN(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newValue);
          }
        }
        break;

        // Each global version object follows the same pattern: equals guards the swap, the
        // reference is stored, and stamping and firing use slot 0.
        case ProxyProperties.HOST_VERSION: {
          Version oldVal = (Version) get(property, 0);
          Version newVal = (Version) newValue;
          if (!(newVal.equals(oldVal))) {
            hostVersionState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case ProxyProperties.DSP_VERSION: {
          Version oldVal = (Version) get(property, 0);
          Version newVal = (Version) newValue;
          if (!(newVal.equals(oldVal))) {
            dspVersionState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        // Stored whole by reference; compared with equals against the current object.
        case ProxyProperties.HW_PROPERTIES: {
          HardwareProperties oldVal = (HardwareProperties) get(property, 0);
          HardwareProperties newVal = (HardwareProperties) newValue;
          if (!(newVal.equals(oldVal))) {
            hardwarePropertiesState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        // Per-channel unlike the other property objects, so index picks both the array slot and
        // the timestamp slot (0-3).
        case ProxyProperties.AUDIO_PROPERTIES: {
          AudioProperties oldVal = (AudioProperties) get(property, index);
          AudioProperties newVal = (AudioProperties) newValue;
          if (!(newVal.equals(oldVal))) {
            audioPropertiesState[index] = newVal;
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        // Stored whole by reference and stamped in slot 0 like the version objects.
        case ProxyProperties.CONTROL_PROPERTIES: {
          ControlProperties oldVal = (ControlProperties) get(property, 0);
          ControlProperties newVal = (ControlProperties) newValue;
          if (!(newVal.equals(oldVal))) {
            controlPropertiesState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        // Same pattern as HOST_VERSION, for the peripheral version object.
        case ProxyProperties.PERIPH_VERSION: {
          Version oldVal = (Version) get(property, 0);
          Version newVal = (Version) newValue;
          if (!(newVal.equals(oldVal))) {
            periphVersionState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        // Same pattern for the first amplifier's version; the second follows below.
        case ProxyProperties.AMP0_VERSION: {
          Version oldVal = (Version) get(property, 0);
          Version newVal = (Version) newValue;
          if (!(newVal.equals(oldVal))) {
            amp0VersionState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case ProxyProperties.AMP1_VERSION: {
          Version oldVal = (Version) get(property, 0);
          Version newVal = (Version) newValue;
          if (!(newVal.equals(oldVal))) {
            amp1VersionState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        // Only the test time inside the shared TestResults object changes. The individual test
        // results are ints written through set(int).
        case ProxyProperties.POWER_ON_TEST_RESULT_TIME: {
          Time oldVal = (Time) get(property, 0);
          Time newVal = (Time) newValue;
          if (!(newVal.equals(oldVal))) {
            powerOnTestResultsState.setTestTime(newVal);
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        // Config twin of PRE_PARAM_EQ: bands are copied into the existing config object, limited
        // to index 0 or 1.
        case ProxyProperties.PRE_PARAM_EQ_CONFIG: {
          DSPParametricEQ oldVal = (DSPParametricEQ) get(property, index);
          DSPParametricEQ newVal = (DSPParametricEQ) newValue;
          if (!(newVal.equals(oldVal))) {
            preEQCoefConfig[index].setlfBand(newVal.getlfBand());
            preEQCoefConfig[index].setmfBand(newVal.getmfBand());
            preEQCoefConfig[index].sethfBand(newVal.gethfBand());

            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        // Config twin of PRE_AGC_FILTER, writing preAGCFilterConfig for the given channel.
        case ProxyProperties.PRE_AGC_FILTER_CONFIG: {
          BiQuad[] oldVal = (BiQuad[]) get(property, index);
          BiQuad[] newVal = (BiQuad[]) newValue;
          if (!(ElvisProxyModelUtilities.arrayEquals(oldVal, newVal))) {
            preAGCFilterConfig[index].setFilterBank(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        // Config twin of the page router: compares four entries, stamps slot index and fires for
        // index 0.
        case ProxyProperties.POST_PAGE_ROUTER_CONFIG: {
          if (debugOutputChannelEnable) {
            System.out.println("$$ ElxisProxyModel.set POST_PAGE_ROUTER_CONFIG: property <" + property + ">");
          }
          boolean[] oldVal = (boolean[]) get(property, 0);
          boolean[] newVal = (boolean[]) newValue;
          boolean match = true;
          for (int zone = 0; zone < OUTPUT_CHANNEL_NUMBER; zone++) {
            if (newVal[zone] != oldVal[zone]) {
              match = false;
              break;
            }
          }
          if (!match) {
            postPagingConfig.setOutputChannelEnables(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newValue);
          }
        }
        break;

        // Config twin of POST_ROOM_EQ, writing postRoomEQConfig.
        case ProxyProperties.POST_ROOM_EQ_CONFIG: {
          BiQuad[] oldVal = (BiQuad[]) get(property, index);
          BiQuad[] newVal = (BiQuad[]) newValue;
          if (!(ElvisProxyModelUtilities.arrayEquals(oldVal, newVal))) {
            postRoomEQConfig[index].setFilterBank(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        // Config twin of POST_ROOM_EQ_NAME. A null stored name is replaced by the first name
        // written.
        case ProxyProperties.POST_ROOM_EQ_NAME_CONFIG: {
          String oldVal = (String) get(property, index);
          String newVal = (String) newValue;
          if (!(newVal.equals(oldVal))) {
            postRoomEQConfig[index].setName(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        // arrayEquals guards the write, and then the caller's array reference itself becomes
        // designCache. designCacheLength is left as it was.
        case ProxyProperties.DESIGN_CACHE_CONFIG: {
          byte[] oldVal = (byte[]) get(property, 0);
          byte[] newVal = (byte[]) newValue;
          if (!(ElvisProxyModelUtilities.arrayEquals(oldVal, newVal))) {
            designCache = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        // The design date Time object is stored by reference and stamped in slot 0.
        case ProxyProperties.DESIGN_DATE_CONFIG: {
          Time oldVal = (Time) get(property, 0);
          Time newVal = (Time) newValue;
          if (!(newVal.equals(oldVal))) {
            designCacheDate = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case ProxyProperties.TOD_EVENT_CONFIG: {
          // ArrayList.get throws for an index at or past the size, so this case only replaces
          // existing events. The list grows through addTodEvent.
          TodEvent oldTodEvent = (TodEvent) todEventListConfig.get(index);
          TodEvent newTodEvent = (TodEvent) newValue;
          // The slot is overwritten before the comparison, so even an equal event replaces the
          // stored reference, though nothing is fired or stamped then.
          todEventListConfig.set(index, newTodEvent);
          if ((oldTodEvent == null) ||
              !oldTodEvent.equals(newTodEvent)) {
            // A null slot fires only an add. Otherwise removal of the old event is announced
            // before the new one is added. This case never calls firePropertyChanged, so only TOD
            // listeners hear of it.
            if (oldTodEvent != null) {
              fireTodEventRemoved(oldTodEvent);
            }
            fireTodEventAdded(newTodEvent);
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
          }
        }
        break;

        // Unknown properties are only logged: nothing is stored, stamped or fired. In the
        // primitive setters, by contrast, the default branch still stamps and fires.
        default:
          // This property is handled directly by the model
          // and should not be passed through this method.
          System.out.println("ElvisProxyModel: Set(int, int, Object) should not be called for that " + "property " + property);
          break;
      }
    }
  }


  /**
   * Sets a double value for the specified <code>property</code> and <code>index</code>
   * specific to the type of datum represented by <code>property</code>,
   * and on object captured into this model at the current time.
   *
   * @param property uniquely identifies the datum on which <code>index</code> the <code>double</code> represented by <code>newValue</code> is to be installed
   * @param index represents the ordinal of the entity for which to retrieve <code>property</code>
   */
  public synchronized void set(int property, int index, double newValue) {
    set(property, index, newValue, System.currentTimeMillis());
  }


  /**
   * Same as set(int property, int index, double newValue)
   * but with a timestamp to specify when the change occurred
   */
  public synchronized void set(int property, int index, double newValue, long newTimeStamp) {
    // Both checks must pass, but here the value comparison comes first and the age check second.
    // index chooses the timestamp slot even for the single paging block.
    long lastTimeStamp = timeStampMap[index].getTimeStamp(property);
    double oldValue = getDouble(property, index);

    // Plain != on doubles: -0.0 and 0.0 compare equal, so that write is dropped. NaN never equals
    // itself, so writing NaN always passes this test.
    if (oldValue != newValue) {
      if (newTimeStamp > lastTimeStamp) {
        // Stamped before the switch, so a property with no case below still has its timestamp
        // advanced and its change fired after the default branch logs it.
        timeStampMap[index].setTimeStamp(property, newTimeStamp);
        // All properties which should trigger property change events
        // when changed must differentiate between state & config
        // and be handled
        switch (property) {
          // AGC timing lives in the per-channel pre-processing AGC block, index 0-3.
          case ProxyProperties.PRE_AGC_ATTACK:
            preAGCState[index].setAttack(newValue);
            break;

          case ProxyProperties.PRE_AGC_RELEASE:
            preAGCState[index].setRelease(newValue);
            break;

          // Paging timing is global; index only selects the timestamp slot.
          case ProxyProperties.POST_PAGE_ATTACK:
            postPagingState.setAttack(newValue);
            break;

          case ProxyProperties.POST_PAGE_RELEASE:
            postPagingState.setRelease(newValue);
            break;

          case ProxyProperties.POST_PAGE_HOLD:
            postPagingState.setHold(newValue);
            break;

          case ProxyProperties.POST_COMP_ATTACK:
            postCompressorState[index].setAttack(newValue);
            break;

          case ProxyProperties.POST_COMP_RELEASE:
            postCompressorState[index].setRelease(newValue);
            break;

          case ProxyProperties.POST_COMP_RATIO:
            postCompressorState[index].setRatio(newValue);
            break;

          // Amplifier readings exist for index 0 and 1 only.
          case ProxyProperties.AMPLI_OUTCURRENT1:
            amplifierState[index].setOutCurrent1(newValue);
            break;

          case ProxyProperties.AMPLI_OUTCURRENT2:
            amplifierState[index].setOutCurrent2(newValue);
            break;

          case ProxyProperties.AMPLI_INVOLTAGE1:
            amplifierState[index].setInVoltage1(newValue);
            break;

          case ProxyProperties.AMPLI_INVOLTAGE2:
            amplifierState[index].setInVoltage2(newValue);
            break;

          // Link offsets are per channel in the auto-volume gain-link blocks.
          case ProxyProperties.AUX_AUTO_VOLUME_LINK_OFFSET:
            auxAVGainLinkState[index].setOffset(newValue);
            break;

          case ProxyProperties.AUX_AUTO_VOLUME_LINK_NORM_OFFSET:
            auxAVGainLinkState[index].setNormOffset(newValue);
            break;

          // State-only values kept in AutoVolumeState; they have no config case.
          case ProxyProperties.AUTO_VOLUME_LIN_SN:
            avStateState[index].setLinSN(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_SS:
            avStateState[index].setLinSs(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_GA:
            avStateState[index].setLinGa(newValue);
            break;

          // Setup values have both state and config cases, stored in AutoVolumeSetup.
          case ProxyProperties.AUTO_VOLUME_LIN_THRESH:
            avSetupState[index].setLinThresh(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_COMPRESS:
            avSetupState[index].setLinCompress(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_TRACK:
            avSetupState[index].setLinTrack(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN:
            avSetupState[index].setLinMinGain(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN:
            avSetupState[index].setLinMaxGain(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_KCAL:
            avSetupState[index].setLinKcal(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_KMCAL:
            avSetupState[index].setLinKMcal(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_KSOURCE:
            avSetupState[index].setLinKsource(newValue);
            break;

          // The config cases below mirror the state cases above, property by property.
          case ProxyProperties.PRE_AGC_ATTACK_CONFIG:
            preAGCConfig[index].setAttack(newValue);
            break;

          case ProxyProperties.PRE_AGC_RELEASE_CONFIG:
            preAGCConfig[index].setRelease(newValue);
            break;

          case ProxyProperties.POST_PAGE_ATTACK_CONFIG:
            postPagingConfig.setAttack(newValue);
            break;

          case ProxyProperties.POST_PAGE_RELEASE_CONFIG:
            postPagingConfig.setRelease(newValue);
            break;

          case ProxyProperties.POST_PAGE_HOLD_CONFIG:
            postPagingConfig.setHold(newValue);
            break;

          case ProxyProperties.POST_COMP_ATTACK_CONFIG:
            postCompressorConfig[index].setAttack(newValue);
            break;

          case ProxyProperties.POST_COMP_RELEASE_CONFIG:
            postCompressorConfig[index].setRelease(newValue);
            break;

          case ProxyProperties.POST_COMP_RATIO_CONFIG:
            postCompressorConfig[index].setRatio(newValue);
            break;

          case ProxyProperties.AUX_AUTO_VOLUME_LINK_OFFSET_CONFIG:
            auxAVGainLinkConfig[index].setOffset(newValue);
            break;

          case ProxyProperties.AUX_AUTO_VOLUME_LINK_NORM_OFFSET_CONFIG:
            auxAVGainLinkConfig[index].setNormOffset(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_THRESH_CONFIG:
            avSetupConfig[index].setLinThresh(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_COMPRESS_CONFIG:
            avSetupConfig[index].setLinCompress(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_TRACK_CONFIG:
            avSetupConfig[index].setLinTrack(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN_CONFIG:
            avSetupConfig[index].setLinMinGain(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN_CONFIG:
            avSetupConfig[index].setLinMaxGain(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_KCAL_CONFIG:
            avSetupConfig[index].setLinKcal(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_KMCAL_CONFIG:
            avSetupConfig[index].setLinKMcal(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_LIN_KSOURCE_CONFIG:
            avSetupConfig[index].setLinKsource(newValue);
            break;


          // getDouble returns 0.0 for unknown properties, so writing 0.0 to one stops at the
          // comparison. Any other value reaches this log and is still stamped and fired.
          default:
            System.out.println("ElvisProxyModel: set double property : " + property + " not yet implemented");
            break;
        }
        // The primitive value is passed on while the model's lock is still held.
        firePropertyChanged(property, index, newValue);
      }
    }
  }


  /**
   * Sets a boolean value for the specified <code>property</code> and <code>index</code>
   * specific to the type of datum represented by <code>property</code>,
   * and on object captured into this model at the current time.
   *
   * @param property uniquely identifies the datum on which <code>index</code> the <code>boolean</code> represented by <code>newValue</code> is to be installed
   * @param index represents the ordinal of the entity for which to retrieve <code>property</code>
   */
  public synchronized void set(int property, int index, boolean newValue) {
    set(property, index, newValue, System.currentTimeMillis());
  }


  /**
   * Same as set(int property, int index, boolean newValue)
   * but with a timestamp to specify when the change occurred
   */
  public synchronized void set(int property, int index, boolean newValue, long newTimeStamp) {
    // Same order as the double setter: value change, then a strictly newer timestamp, then stamp,
    // store and fire.
    long lastTimeStamp = timeStampMap[index].getTimeStamp(property);
    boolean oldValue = getBoolean(property, index);

    // With filterOn set, POST_LIM_ENABLE reads as false and has no case below. Writing true
    // stamps, logs and fires, and the next read still returns false, so each later true write with
    // a newer timestamp fires again.
    if (oldValue != newValue) {
      if (newTimeStamp > lastTimeStamp) {
        timeStampMap[index].setTimeStamp(property, newTimeStamp);
        switch (property) {
          // Mute lives in the per-channel DSPGain objects; pre-gain has four channels.
          case ProxyProperties.PRE_GAIN_MUTE:
            preGainState[index].setMute(newValue);
            break;

          case ProxyProperties.PRE_SIGNAL_PRESENT:
            preSignalDetectState[index].setSignalPresent(newValue);
            break;

          case ProxyProperties.PRE_AGC_ENABLE:
            preAGCState[index].setEnable(newValue);
            break;

          // Push-to-talk flags belong to the single paging block; index only picks the timestamp
          // slot.
          case ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE:
            postPagingState.setPushToTalkEnable(newValue);
            break;

          case ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER:
            postPagingState.setPushToTalkTrigger(newValue);
            break;

          case ProxyProperties.POST_GAIN_MUTE:
            postGainState[index].setMute(newValue);
            break;

          case ProxyProperties.POST_DEQ_AUTO:
            postDynamicEQState[index].setAutomatic(newValue);
            break;

          case ProxyProperties.POST_DEQ_ENABLE:
            postDynamicEQState[index].setEnable(newValue);
            break;

          case ProxyProperties.POST_COMP_ENABLE:
            postCompressorState[index].setEnable(newValue);
            break;

          // Stored as a bare array element, index 0 or 1.
          case ProxyProperties.AMPLI_POWER_ON:
            amplifierPowerState[index] = newValue;
            break;

          // Phantom power exists per mic input, index 0 or 1 only.
          case ProxyProperties.ANALOG_MIC_PHANTOM:
            analogMicInputState[index].setPhantom(newValue);
            break;

          // The aux input is a single object, so its flags ignore index apart from the timestamp
          // slot.
          case ProxyProperties.ANALOG_AUX_OVERRIDE:
            analogAuxInputState.setOverride(newValue);
            break;

          case ProxyProperties.ANALOG_AUX_PUSH_TO_TALK:
            analogAuxInputState.setPushToTalk(newValue);
            break;

          case ProxyProperties.AUX_PUSH_TO_TALK:
            auxPageModeState.setAuxPushToTalk(newValue);
            break;

          // Page zone membership is per channel, 0-3.
          case ProxyProperties.AUX_PAGE_ZONE:
            auxPageZoneState[index].setPageZone(newValue);
            break;

          case ProxyProperties.PRE_GAIN_MUTE_CONFIG:
            preGainConfig[index].setMute(newValue);
            break;

          case ProxyProperties.PRE_SIGNAL_PRESENT_CONFIG:
            preSignalDetectConfig[index].setSignalPresent(newValue);
            break;

          case ProxyProperties.PRE_AGC_ENABLE_CONFIG:
            preAGCConfig[index].setEnable(newValue);
            break;

          case ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE_CONFIG:
            postPagingConfig.setPushToTalkEnable(newValue);
            break;

          case ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER_CONFIG:
            postPagingConfig.setPushToTalkTrigger(newValue);
            break;

          case ProxyProperties.POST_GAIN_MUTE_CONFIG:
            postGainConfig[index].setMute(newValue);
            break;

          case ProxyProperties.POST_DEQ_AUTO_CONFIG:
            postDynamicEQConfig[index].setAutomatic(newValue);
            break;

          case ProxyProperties.POST_DEQ_ENABLE_CONFIG:
            postDynamicEQConfig[index].setEnable(newValue);
            break;

          case ProxyProperties.POST_COMP_ENABLE_CONFIG:
            postCompressorConfig[index].setEnable(newValue);
            break;

          case ProxyProperties.AMPLI_POWER_ON_CONFIG:
            amplifierPowerConfig[index] = newValue;
            break;

          case ProxyProperties.ANALOG_MIC_PHANTOM_CONFIG:
            analogMicInputConfig[index].setPhantom(newValue);
            break;

          case ProxyProperties.ANALOG_AUX_OVERRIDE_CONFIG:
            analogAuxInputConfig.setOverride(newValue);
            break;

          case ProxyProperties.ANALOG_AUX_PUSH_TO_TALK_CONFIG:
            analogAuxInputConfig.setPushToTalk(newValue);
            break;

          case ProxyProperties.AUX_PUSH_TO_TALK_CONFIG:
            auxPageModeConfig.setAuxPushToTalk(newValue);
            break;

          case ProxyProperties.AUX_PAGE_ZONE_CONFIG:
            auxPageZoneConfig[index].setPageZone(newValue);
            break;

          // Diagnostic flags are per amplifier, index 0 or 1, and have no config twin.
          case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT1:
            outputSignalPresent1[index] = newValue;
            break;

          case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT2:
            outputSignalPresent2[index] = newValue;
            break;

          case ProxyProperties.HOME_MADE_OUTPUT_CLIPPING1:
            outputClipping1[index] = newValue;
            break;

          case ProxyProperties.HOME_MADE_OUTPUT_CLIPPING2:
            outputClipping2[index] = newValue;
            break;

          // getBoolean returns false for unknown properties, so writing false to one stops at the
          // comparison.
          default:
            System.out.println("ElvisProxyModel: set boolean property : " + property + " not yet implemented");
            break;
        }
        firePropertyChanged(property, index, newValue);
      }
    }
  }


  /**
   * Sets an <code>int</code> value for the specified <code>property</code> and <code>index</code>
   * specific to the type of datum represented by <code>property</code>,
   * and on object captured into this model at the current time.
   *
   * @param property uniquely identifies <code>index</code> the <code>int</code> represented by <code>newValue</code> is to be installed
   * @param index represents the ordinal of the entity for which to retrieve <code>property</code>
   */
  public synchronized void set(int property, int index, int newValue) {
    set(property, index, newValue, System.currentTimeMillis());
  }


  /**
   * Same as set(int property, int index, int newValue)
   * but with a timestamp to specify when the change occurred
   */
  public synchronized void set(int property, int index, int newValue, long newTimeStamp) {
    // getInt logs and returns 0 for unknown properties, so writing 0 to one is dropped at the
    // comparison, while any other value is stamped and fired.
    long lastTimeStamp = timeStampMap[index].getTimeStamp(property);
    int oldValue = getInt(property, index);

    if (oldValue != newValue) {
      if (newTimeStamp > lastTimeStamp) {
        timeStampMap[index].setTimeStamp(property, newTimeStamp);
        switch (property) {
          // Fade rate sits beside the gain in the per-channel DSPGain object.
          case ProxyProperties.PRE_GAIN_FADE_RATE:
            preGainState[index].setFadeRate(newValue);
            break;

          // Routing source per post-processing channel, 0-3.
          case ProxyProperties.POST_ROUTE_SOURCE:
            postRoutingState[index].setSource(newValue);
            break;

          // The paging input channel is global; index only selects the timestamp slot.
          case ProxyProperties.POST_PAGE_INPUT_CHANNEL:
            postPagingState.setInputChannel(newValue);
            break;

          case ProxyProperties.POST_GAIN_FADE_RATE:
            postGainState[index].setFadeRate(newValue);
            break;

          // Amplifier int readings, index 0 or 1, state tree only.
          case ProxyProperties.AMPLI_RAIL_PLUS_VOLTAGE:
            amplifierState[index].setRailPlusVoltage(newValue);
            break;

          case ProxyProperties.AMPLI_RAIL_MINUS_VOLTAGE:
            amplifierState[index].setRailMinusVoltage(newValue);
            break;

          case ProxyProperties.AMPLI_TEMPERATURE:
            amplifierState[index].setTemperature(newValue);
            break;

          case ProxyProperties.AMPLI_OUTVOLTAGE1:
            amplifierState[index].setOutVoltage1(newValue);
            break;

          case ProxyProperties.AMPLI_OUTVOLTAGE2:
            amplifierState[index].setOutVoltage2(newValue);
            break;

          case ProxyProperties.AMPLI_INSTATUS:
            amplifierState[index].setInStatus(newValue);
            break;

          case ProxyProperties.AMPLI_OUTSTATUS:
            amplifierState[index].setOutStatus(newValue);
            break;

          // The aux music-on-hold value lives on the single aux input object.
          case ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD:
            analogAuxInputState.setMusicOnHold(newValue);
            break;

          case ProxyProperties.AUX_PAGE_MODE:
            auxPageModeState.setAuxPageMode(newValue);
            break;

          case ProxyProperties.AUX_POST_GAIN_LINK_NEXT_CHANNEL:
            auxDSPGainLinkState[index].setNextChannel(newValue);
            break;

          case ProxyProperties.AUX_AUTO_VOLUME_LINK_NEXT_CHANNEL:
            auxAVGainLinkState[index].setNextChannel(newValue);
            break;

          // Stored separately from alarmState; the alarm list size does not change it.
          case ProxyProperties.ALARM_COUNT:
            alarmCountState = newValue;
            break;

          // Plain int field, not tied to the TOD event list contents.
          case ProxyProperties.EVENTS_ENABLE:
            todEventEnableState = newValue;
            break;

          case ProxyProperties.AUTO_VOLUME_AV_STATUS:
            avSetupState[index].setAvStatus(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_MA_COUNT:
            avSetupState[index].setMaCount(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_MODE:
            avModeState[index].setMode(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_PHASE:
            avModeState[index].setPhase(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_ENABLE:
            avEnableState[index] = newValue;
            break;

          // Each test result is an int inside the one shared TestResults object, stamped in slot
          // index.
          case ProxyProperties.POWER_ON_TEST_RESULT_HOST_CONTROLLER:
            powerOnTestResultsState.setHostControllerTest(newValue);
            break;

          case ProxyProperties.POWER_ON_TEST_RESULT_HOST_CONTROLLER_FLASH:
            powerOnTestResultsState.setHostControllerFlashTest(newValue);
            break;

          case ProxyProperties.POWER_ON_TEST_RESULT_PERIPH_CONTROLLER:
            powerOnTestResultsState.setPeriphControllerTest(newValue);
            break;

          case ProxyProperties.POWER_ON_TEST_RESULT_DSP:
            powerOnTestResultsState.setDspTest(newValue);
            break;

          case ProxyProperties.POWER_ON_TEST_RESULT_UPPER_AMP:
            powerOnTestResultsState.setUpperAmpTest(newValue);
            break;

          case ProxyProperties.POWER_ON_TEST_RESULT_LOWER_AMP:
            powerOnTestResultsState.setLowerAmpTest(newValue);
            break;

          case ProxyProperties.POWER_ON_TEST_RESULT_PANEL_BOARD:
            powerOnTestResultsState.setFrontPanelBoardTest(newValue);
            break;

          // Config mirror of the state int cases above.
          case ProxyProperties.PRE_GAIN_FADE_RATE_CONFIG:
            preGainConfig[index].setFadeRate(newValue);
            break;

          case ProxyProperties.POST_ROUTE_SOURCE_CONFIG:
            postRoutingConfig[index].setSource(newValue);
            break;

          case ProxyProperties.POST_PAGE_INPUT_CHANNEL_CONFIG:
            postPagingConfig.setInputChannel(newValue);
            break;

          case ProxyProperties.POST_GAIN_FADE_RATE_CONFIG:
            postGainConfig[index].setFadeRate(newValue);
            break;

          case ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD_CONFIG:
            analogAuxInputConfig.setMusicOnHold(newValue);
            break;

          case ProxyProperties.AUX_PAGE_MODE_CONFIG:
            auxPageModeConfig.setAuxPageMode(newValue);
            break;

          case ProxyProperties.AUX_POST_GAIN_LINK_NEXT_CHANNEL_CONFIG:
            auxDSPGainLinkConfig[index].setNextChannel(newValue);
            break;

          case ProxyProperties.AUX_AUTO_VOLUME_LINK_NEXT_CHANNEL_CONFIG:
            auxAVGainLinkConfig[index].setNextChannel(newValue);
            break;

          // Sets only the recorded length; designCache is not touched.
          case ProxyProperties.DESIGN_LENGTH_CONFIG:
            designCacheLength = newValue;
            break;

          case ProxyProperties.EVENTS_ENABLE_CONFIG:
            todEventEnableConfig = newValue;
            break;

          // No field is written, because getInt reports the live list size. With three events,
          // writing 5 stamps and fires, yet the next read still returns 3.
          case ProxyProperties.TOD_EVENT_COUNT_CONFIG:
            break;

          case ProxyProperties.AUTO_VOLUME_AV_STATUS_CONFIG:
            avSetupConfig[index].setAvStatus(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_MA_COUNT_CONFIG:
            avSetupConfig[index].setMaCount(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_MODE_CONFIG:
            avModeConfig[index].setMode(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_PHASE_CONFIG:
            avModeConfig[index].setPhase(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_ENABLE_CONFIG:
            avEnableConfig[index] = newValue;
            break;

          // Diagnostic levels and power/load readings are per amplifier, index 0 or 1.
          case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL1:
            outputSignalLevel1[index] = newValue;
            break;

          case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL2:
            outputSignalLevel2[index] = newValue;
            break;

          case ProxyProperties.HOME_MADE_POWER1:
            power1[index] = newValue;
            break;

          case ProxyProperties.HOME_MADE_POWER2:
            power2[index] = newValue;
            break;
          case ProxyProperties.HOME_MADE_LOAD1:
            load1[index] = newValue;
            break;
          case ProxyProperties.HOME_MADE_LOAD2:
            load2[index] = newValue;
            break;
          case ProxyProperties.HOME_MADE_MIC_INPUT_GAIN:
            // For mic index 1: the combined value goes into inputMicGainState[1], the first split
            // part into analogMicInputState[1] and the second into preGainState[3]. Each part is
            // narrowed to byte, keeping its low 8 bits, so 200 becomes -56.
            int[] gains = ConversionFunctions.splitMicInputGain(newValue);
            inputMicGainState[index] = newValue;
            analogMicInputState[index].setGain((byte) gains[0]);
            // Only the combined property is stamped and fired. The pre-gain change on channel
            // index + 2 gets no timestamp or event of its own.
            preGainState[index + 2].setGain((byte) gains[1]);
            break;

          case ProxyProperties.HOME_MADE_LINE_INPUT_GAIN:
            // gains was declared in the mic case above. Switch cases share one scope, so it is
            // reused here without a new declaration.
            gains = ConversionFunctions.splitLineInputGain(newValue);
            inputLineGainState[index] = newValue;
            analogLineInputState[index].setGain((byte) gains[0]);
            // Line inputs map straight onto pre-gain channels 0 and 1, with no offset.
            preGainState[index].setGain((byte) gains[1]);
            break;

          case ProxyProperties.HOME_MADE_MIC_INPUT_GAIN_CONFIG:
            gains = ConversionFunctions.splitMicInputGain(newValue);
            inputMicGainConfig[index] = newValue;
            analogMicInputConfig[index].setGain((byte) gains[0]);
            // Config mirror of the mic case: mic index 1 writes preGainConfig[3].
            preGainConfig[index + 2].setGain((byte) gains[1]);
            break;

          // Config mirror of the line case, writing preGainConfig[index].
          case ProxyProperties.HOME_MADE_LINE_INPUT_GAIN_CONFIG:
            gains = ConversionFunctions.splitLineInputGain(newValue);
            inputLineGainConfig[index] = newValue;
            analogLineInputConfig[index].setGain((byte) gains[0]);
            preGainConfig[index].setGain((byte) gains[1]);
            break;

          // Expected load and power have four slots, one per input channel.
          case ProxyProperties.EXPECTED_LOAD:
            expectedLoad[index] = newValue;
            break;
          case ProxyProperties.EXPECTED_POWER:
            expectedPower[index] = newValue;
            break;

          // Logged, but the timestamp was already advanced and the change still fires below.
          default:
            System.out.println("ElvisProxyModel: set int property : " + property + " not yet implemented");
            break;
        }
        firePropertyChanged(property, index, newValue);
      }
    }
  }


  /**
   * Set a <code>byte</code> value for the specified <code>property</code> and <code>index</code>
   * specific to the type of datum represented by <code>property</code>,
   * and on object captured into this model at the current time.
   *
   * @param property uniquely identifies the entity on which children are represented
   * @param index represents the ordinal of the entity for which to retrieve <code>property</code>
   */
  public synchronized void set(int property, int index, byte newValue) {
    set(property, index, newValue, System.currentTimeMillis());
  }


  /**
   * Same as set(int property, int index, byte newValue)
   * but with a timestamp to specify when the change occurred
   */
  public synchronized void set(int property, int index, byte newValue, long newTimeStamp) {
    // getByte returns 0 for unknown properties and, while filterOn holds, for the limiter
    // threshold. Writing 0 to those is dropped at the comparison; any other value is stamped,
    // logged and fired.
    long lastTimeStamp = timeStampMap[index].getTimeStamp(property);
    byte oldValue = getByte(property, index);

    if (oldValue != newValue) {
      if (newTimeStamp > lastTimeStamp) {
        timeStampMap[index].setTimeStamp(property, newTimeStamp);
        switch (property) {
          // Only the min and max pre-gain limits are settable as bytes. The pre-gain value itself
          // comes from the combined input-gain int properties.
          case ProxyProperties.PRE_GAIN_MIN:
            preGainState[index].setMinGain(newValue);
            break;

          case ProxyProperties.PRE_GAIN_MAX:
            preGainState[index].setMaxGain(newValue);
            break;

          // Signal-detect levels are per pre-processing channel, 0-3.
          case ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL:
            preSignalDetectState[index].setAverageLevel(newValue);
            break;

          case ProxyProperties.PRE_SIGNAL_PEAK_LEVEL:
            preSignalDetectState[index].setPeakLevel(newValue);
            break;

          case ProxyProperties.PRE_SIGNAL_AGC_LEVEL:
            preSignalDetectState[index].setAGCLevel(newValue);
            break;

          case ProxyProperties.PRE_SIGNAL_COMP_LEVEL:
            preSignalDetectState[index].setCompLevel(newValue);
            break;

          case ProxyProperties.PRE_SIGNAL_THRESHOLD:
            preSignalDetectState[index].setSignalThreshold(newValue);
            break;

          // Pre EQ trim has two slots, so index 2 or 3 throws here after the timestamp lookup
          // succeeded.
          case ProxyProperties.PRE_EQ_TRIM_LF:
            preEQTrimState[index].setLFGain(newValue);
            break;

          case ProxyProperties.PRE_EQ_TRIM_MF:
            preEQTrimState[index].setMFGain(newValue);
            break;

          case ProxyProperties.PRE_EQ_TRIM_HF:
            preEQTrimState[index].setHFGain(newValue);
            break;

          case ProxyProperties.PRE_AGC_SETPOINT:
            preAGCState[index].setSetPoint(newValue);
            break;

          // Paging level and duck depth are global; only the timestamp slot follows index.
          case ProxyProperties.POST_PAGE_LEVEL:
            postPagingState.setLevel(newValue);
            break;

          case ProxyProperties.POST_PAGE_DUCK_DEPTH:
            postPagingState.setDuckDepth(newValue);
            break;

          case ProxyProperties.POST_EQ_TRIM_LF:
            postEQTrimState[index].setLFGain(newValue);
            break;

          case ProxyProperties.POST_EQ_TRIM_MF:
            postEQTrimState[index].setMFGain(newValue);
            break;

          case ProxyProperties.POST_EQ_TRIM_HF:
            postEQTrimState[index].setHFGain(newValue);
            break;

          // Post gain is directly settable as a byte, unlike pre gain.
          case ProxyProperties.POST_GAIN:
            postGainState[index].setGain(newValue);
            break;

          case ProxyProperties.POST_GAIN_MIN:
            postGainState[index].setMinGain(newValue);
            break;

          case ProxyProperties.POST_GAIN_MAX:
            postGainState[index].setMaxGain(newValue);
            break;

          case ProxyProperties.POST_DEQ_GAIN:
            postDynamicEQState[index].setGain(newValue);
            break;

          case ProxyProperties.POST_DEQ_OFFSET:
            postDynamicEQState[index].setOffset(newValue);
            break;

          case ProxyProperties.POST_COMP_THRESHOLD:
            postCompressorState[index].setThreshold(newValue);
            break;

          // A raw byte per output channel, 0-3.
          case ProxyProperties.CODEC_GAIN:
            codecState[index] = newValue;
            break;

          // Aux page gain is per channel, stored in AuxPageZone.
          case ProxyProperties.AUX_PAGE_GAIN:
            auxPageZoneState[index].setPageGain(newValue);
            break;

          case ProxyProperties.AUX_POST_GAIN_LINK_GAIN_OFFSET:
            auxDSPGainLinkState[index].setGainOffset(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_DB_THRESH:
            avSetupState[index].setDbThresh(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_DB_TRACK:
            avSetupState[index].setDbTrack(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_DB_HEADROOM:
            avSetupState[index].setDbHeadroom(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN:
            avSetupState[index].setDbMinGain(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN:
            avSetupState[index].setDbMaxGain(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN:
            avSetupState[index].setDbSenseGain(newValue);
            break;

          // Config mirror of the state byte cases above.
          case ProxyProperties.PRE_GAIN_MIN_CONFIG:
            preGainConfig[index].setMinGain(newValue);
            break;

          case ProxyProperties.PRE_GAIN_MAX_CONFIG:
            preGainConfig[index].setMaxGain(newValue);
            break;

          case ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL_CONFIG:
            preSignalDetectConfig[index].setAverageLevel(newValue);
            break;

          case ProxyProperties.PRE_SIGNAL_PEAK_LEVEL_CONFIG:
            preSignalDetectConfig[index].setPeakLevel(newValue);
            break;

          case ProxyProperties.PRE_SIGNAL_AGC_LEVEL_CONFIG:
            preSignalDetectConfig[index].setAGCLevel(newValue);
            break;

          case ProxyProperties.PRE_SIGNAL_COMP_LEVEL_CONFIG:
            preSignalDetectConfig[index].setCompLevel(newValue);
            break;

          case ProxyProperties.PRE_SIGNAL_THRESHOLD_CONFIG:
            preSignalDetectConfig[index].setSignalThreshold(newValue);
            break;

          case ProxyProperties.PRE_EQ_TRIM_LF_CONFIG:
            preEQTrimConfig[index].setLFGain(newValue);
            break;

          case ProxyProperties.PRE_EQ_TRIM_MF_CONFIG:
            preEQTrimConfig[index].setMFGain(newValue);
            break;

          case ProxyProperties.PRE_EQ_TRIM_HF_CONFIG:
            preEQTrimConfig[index].setHFGain(newValue);
            break;

          case ProxyProperties.PRE_AGC_SETPOINT_CONFIG:
            preAGCConfig[index].setSetPoint(newValue);
            break;

          case ProxyProperties.POST_PAGE_LEVEL_CONFIG:
            postPagingConfig.setLevel(newValue);
            break;

          case ProxyProperties.POST_PAGE_DUCK_DEPTH_CONFIG:
            postPagingConfig.setDuckDepth(newValue);
            break;

          case ProxyProperties.POST_EQ_TRIM_LF_CONFIG:
            postEQTrimConfig[index].setLFGain(newValue);
            break;

          case ProxyProperties.POST_EQ_TRIM_MF_CONFIG:
            postEQTrimConfig[index].setMFGain(newValue);
            break;

          case ProxyProperties.POST_EQ_TRIM_HF_CONFIG:
            postEQTrimConfig[index].setHFGain(newValue);
            break;

          case ProxyProperties.POST_GAIN_CONFIG:
            postGainConfig[index].setGain(newValue);
            break;

          case ProxyProperties.POST_GAIN_MIN_CONFIG:
            postGainConfig[index].setMinGain(newValue);
            break;

          case ProxyProperties.POST_GAIN_MAX_CONFIG:
            postGainConfig[index].setMaxGain(newValue);
            break;

          case ProxyProperties.POST_DEQ_GAIN_CONFIG:
            postDynamicEQConfig[index].setGain(newValue);
            break;

          case ProxyProperties.POST_DEQ_OFFSET_CONFIG:
            postDynamicEQConfig[index].setOffset(newValue);
            break;

          case ProxyProperties.POST_COMP_THRESHOLD_CONFIG:
            postCompressorConfig[index].setThreshold(newValue);
            break;

          case ProxyProperties.CODEC_GAIN_CONFIG:
            codecConfig[index] = newValue;
            break;

          case ProxyProperties.AUX_PAGE_GAIN_CONFIG:
            auxPageZoneConfig[index].setPageGain(newValue);
            break;

          case ProxyProperties.AUX_POST_GAIN_LINK_GAIN_OFFSET_CONFIG:
            auxDSPGainLinkConfig[index].setGainOffset(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_DB_THRESH_CONFIG:
            avSetupConfig[index].setDbThresh(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_DB_TRACK_CONFIG:
            avSetupConfig[index].setDbTrack(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_DB_HEADROOM_CONFIG:
            avSetupConfig[index].setDbHeadroom(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN_CONFIG:
            avSetupConfig[index].setDbMinGain(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN_CONFIG:
            avSetupConfig[index].setDbMaxGain(newValue);
            break;

          case ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN_CONFIG:
            avSetupConfig[index].setDbSenseGain(newValue);
            break;

          // Unknown byte properties still get stamped and fired after this log.
          default:
            System.out.println("ElvisProxyModel: set byte property : " + property + " not yet implemented");
            break;
        }
        firePropertyChanged(property, index, newValue);
      }
    }
  }


  /**
   * Gets a boolean value that represents the requested boolean-type data type
   * <code>property</code> of the product's entity for which top-level propert is
   * represented by <code>property</code>.  Unlike <code>get(int, int)</code> this method works
   * exclusively on types boolean.
   *
   * @param property uniquely identifies the entity on which children are represented
   * @param index represents the ordinal of the entity for which to retrieve <code>property</code>
   */
  public synchronized boolean getBoolean(int property, int index) {
    // Limiter enable in either tree is answered false here, before the lookup switch is consulted.
    if (filterOn) {
      switch (property) {
        case ProxyProperties.POST_LIM_ENABLE:
        case ProxyProperties.POST_LIM_ENABLE_CONFIG:
          return false;
      }
    }
    switch (property) {
      // All properties which should trigger property change events
      // when changed must differentiate between state & config
      // and be handled
      case ProxyProperties.PRE_GAIN_MUTE:
        return preGainState[index].isMute();

      case ProxyProperties.PRE_SIGNAL_PRESENT:
        return preSignalDetectState[index].isSignalPresent();

      case ProxyProperties.PRE_AGC_ENABLE:
        return preAGCState[index].isEnable();

      case ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE:
        return postPagingState.isPushToTalkEnable();

      case ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER:
        return postPagingState.isPushToTalkTrigger();

      case ProxyProperties.POST_GAIN_MUTE:
        return postGainState[index].isMute();

      case ProxyProperties.POST_DEQ_AUTO:
        return postDynamicEQState[index].isAutomatic();

      case ProxyProperties.POST_DEQ_ENABLE:
        return postDynamicEQState[index].isEnable();

      case ProxyProperties.POST_COMP_ENABLE:
        return postCompressorState[index].isEnable();

      // Bare flag array, index 0 or 1.
      case ProxyProperties.AMPLI_POWER_ON:
        return amplifierPowerState[index];

      case ProxyProperties.ANALOG_MIC_PHANTOM:
        return analogMicInputState[index].isPhantom();

      case ProxyProperties.ANALOG_AUX_OVERRIDE:
        return analogAuxInputState.isOverride();

      case ProxyProperties.ANALOG_AUX_PUSH_TO_TALK:
        return analogAuxInputState.isPushToTalk();

      case ProxyProperties.AUX_PUSH_TO_TALK:
        return auxPageModeState.isAuxPushToTalk();

      case ProxyProperties.AUX_PAGE_ZONE:
        return auxPageZoneState[index].isPageZone();

      case ProxyProperties.PRE_GAIN_MUTE_CONFIG:
        return preGainConfig[index].isMute();

      case ProxyProperties.PRE_SIGNAL_PRESENT_CONFIG:
        return preSignalDetectConfig[index].isSignalPresent();

      case ProxyProperties.PRE_AGC_ENABLE_CONFIG:
        return preAGCConfig[index].isEnable();

      case ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE_CONFIG:
        return postPagingConfig.isPushToTalkEnable();

      case ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER_CONFIG:
        return postPagingConfig.isPushToTalkTrigger();

      case ProxyProperties.POST_GAIN_MUTE_CONFIG:
        return postGainConfig[index].isMute();

      case ProxyProperties.POST_DEQ_AUTO_CONFIG:
        return postDynamicEQConfig[index].isAutomatic();

      case ProxyProperties.POST_DEQ_ENABLE_CONFIG:
        return postDynamicEQConfig[index].isEnable();

      case ProxyProperties.POST_COMP_ENABLE_CONFIG:
        return postCompressorConfig[index].isEnable();

      case ProxyProperties.AMPLI_POWER_ON_CONFIG:
        return amplifierPowerConfig[index];

      case ProxyProperties.ANALOG_MIC_PHANTOM_CONFIG:
        return analogMicInputConfig[index].isPhantom();

      case ProxyProperties.ANALOG_AUX_OVERRIDE_CONFIG:
        return analogAuxInputConfig.isOverride();

      case ProxyProperties.ANALOG_AUX_PUSH_TO_TALK_CONFIG:
        return analogAuxInputConfig.isPushToTalk();

      case ProxyProperties.AUX_PUSH_TO_TALK_CONFIG:
        return auxPageModeConfig.isAuxPushToTalk();

      case ProxyProperties.AUX_PAGE_ZONE_CONFIG:
        return auxPageZoneConfig[index].isPageZone();

      // Diagnostic flags per amplifier, read straight from their arrays.
      case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT1:
        return outputSignalPresent1[index];

      case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT2:
        return outputSignalPresent2[index];

      case ProxyProperties.HOME_MADE_OUTPUT_CLIPPING1:
        return outputClipping1[index];

      case ProxyProperties.HOME_MADE_OUTPUT_CLIPPING2:
        return outputClipping2[index];

      // Returning false here is what makes a false write to an unknown property a no-op in
      // set(boolean).
      default: {
        System.out.println("ElvisProxyModel: get boolean property : " + property + " not yet implemented");
        return false;
      }
    }
  }


  /**
   * Gets a double value for the requested double-type data type
   * <code>property</code> of the product's entity for which top-level propert is
   * represented by <code>property</code>.  Unlike <code>get(int, int)</code> this method works
   * exclusively on types double.
   *
   * @param property uniquely identifies the entity on which children are represented
   * @param index represents the ordinal of the entity for which to retrieve <code>property</code>
   */
  public synchronized double getDouble(int property, int index) {
    // No filter step here, and the default returns 0.0 without logging, unlike the other typed
    // getters.
    switch (property) {
      case ProxyProperties.PRE_AGC_ATTACK:
        return preAGCState[index].getAttack();

      case ProxyProperties.PRE_AGC_RELEASE:
        return preAGCState[index].getRelease();

      case ProxyProperties.POST_PAGE_ATTACK:
        return postPagingState.getAttack();

      case ProxyProperties.POST_PAGE_RELEASE:
        return postPagingState.getRelease();

      case ProxyProperties.POST_PAGE_HOLD:
        return postPagingState.getHold();

      case ProxyProperties.POST_COMP_ATTACK:
        return postCompressorState[index].getAttack();

      case ProxyProperties.POST_COMP_RELEASE:
        return postCompressorState[index].getRelease();

      case ProxyProperties.POST_COMP_RATIO:
        return postCompressorState[index].getRatio();

      case ProxyProperties.AMPLI_OUTCURRENT1:
        return amplifierState[index].getOutCurrent1();

      case ProxyProperties.AMPLI_OUTCURRENT2:
        return amplifierState[index].getOutCurrent2();

      case ProxyProperties.AMPLI_INVOLTAGE1:
        return amplifierState[index].getInVoltage1();

      case ProxyProperties.AMPLI_INVOLTAGE2:
        return amplifierState[index].getInVoltage2();

      case ProxyProperties.AUX_AUTO_VOLUME_LINK_OFFSET:
        return auxAVGainLinkState[index].getOffset();

      case ProxyProperties.AUX_AUTO_VOLUME_LINK_NORM_OFFSET:
        return auxAVGainLinkState[index].getNormOffset();

      case ProxyProperties.AUTO_VOLUME_LIN_SN:
        return avStateState[index].getLinSN();

      case ProxyProperties.AUTO_VOLUME_LIN_SS:
        return avStateState[index].getLinSs();

      case ProxyProperties.AUTO_VOLUME_LIN_GA:
        return avStateState[index].getLinGa();

      case ProxyProperties.AUTO_VOLUME_LIN_THRESH:
        return avSetupState[index].getLinThresh();

      case ProxyProperties.AUTO_VOLUME_LIN_COMPRESS:
        return avSetupState[index].getLinCompress();

      case ProxyProperties.AUTO_VOLUME_LIN_TRACK:
        return avSetupState[index].getLinTrack();

      case ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN:
        return avSetupState[index].getLinMinGain();

      case ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN:
        return avSetupState[index].getLinMaxGain();

      case ProxyProperties.AUTO_VOLUME_LIN_KCAL:
        return avSetupState[index].getLinKcal();

      case ProxyProperties.AUTO_VOLUME_LIN_KMCAL:
        return avSetupState[index].getLinKMcal();

      case ProxyProperties.AUTO_VOLUME_LIN_KSOURCE:
        return avSetupState[index].getLinKsource();

      case ProxyProperties.PRE_AGC_ATTACK_CONFIG:
        return preAGCConfig[index].getAttack();

      case ProxyProperties.PRE_AGC_RELEASE_CONFIG:
        return preAGCConfig[index].getRelease();

      case ProxyProperties.POST_PAGE_ATTACK_CONFIG:
        return postPagingConfig.getAttack();

      case ProxyProperties.POST_PAGE_RELEASE_CONFIG:
        return postPagingConfig.getRelease();

      case ProxyProperties.POST_PAGE_HOLD_CONFIG:
        return postPagingConfig.getHold();

      case ProxyProperties.POST_COMP_ATTACK_CONFIG:
        return postCompressorConfig[index].getAttack();

      case ProxyProperties.POST_COMP_RELEASE_CONFIG:
        return postCompressorConfig[index].getRelease();

      case ProxyProperties.POST_COMP_RATIO_CONFIG:
        return postCompressorConfig[index].getRatio();

      case ProxyProperties.AUX_AUTO_VOLUME_LINK_OFFSET_CONFIG:
        return auxAVGainLinkConfig[index].getOffset();

      case ProxyProperties.AUX_AUTO_VOLUME_LINK_NORM_OFFSET_CONFIG:
        return auxAVGainLinkConfig[index].getNormOffset();

      case ProxyProperties.AUTO_VOLUME_LIN_THRESH_CONFIG:
        return avSetupConfig[index].getLinThresh();

      case ProxyProperties.AUTO_VOLUME_LIN_COMPRESS_CONFIG:
        return avSetupConfig[index].getLinCompress();

      case ProxyProperties.AUTO_VOLUME_LIN_TRACK_CONFIG:
        return avSetupConfig[index].getLinTrack();

      case ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN_CONFIG:
        return avSetupConfig[index].getLinMinGain();

      case ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN_CONFIG:
        return avSetupConfig[index].getLinMaxGain();

      case ProxyProperties.AUTO_VOLUME_LIN_KCAL_CONFIG:
        return avSetupConfig[index].getLinKcal();

      case ProxyProperties.AUTO_VOLUME_LIN_KMCAL_CONFIG:
        return avSetupConfig[index].getLinKMcal();

      case ProxyProperties.AUTO_VOLUME_LIN_KSOURCE_CONFIG:
        return avSetupConfig[index].getLinKsource();

      default:
        return 0.0;
    }
  }


  /**
   * Gets the value of PreGainState.gain without converting it to a double
   * preventing rounding errors
   */
  public synchronized byte getPreGainStateGain(int index) {
    // The only read of pre-processing state gain, since getByte has no state pre-gain case.
    // Channels 0-1 hold the byte parts from the line inputs and 2-3 those from the mic inputs.
    return preGainState[index].getGain();
  }


  /**
   * Gets the value of PreGainConfig.gain without converting it to a double
   * preventing rounding errors
   */
  public synchronized byte getPreGainConfigGain(int index) {
    // Same value as getByte with PRE_GAIN_CONFIG.
    return preGainConfig[index].getGain();
  }


  /**
   * Gets the value of AnalogLineInputState.gain without converting it to a double
   * preventing rounding errors
   */
  public synchronized byte getAnalogLineInputStateGain(int index) {
    // Two line inputs, so index must be 0 or 1.
    return analogLineInputState[index].getGain();
  }


  /**
   * Gets the value of AnalogLineInputConfig.gain without converting it to a double
   * preventing rounding errors
   */
  public synchronized byte getAnalogLineInputConfigGain(int index) {
    return analogLineInputConfig[index].getGain();
  }


  /**
   * Gets the value of AnalogMicInputState.gain without converting it to a double
   * preventing rounding errors
   */
  public synchronized byte getAnalogMicInputStateGain(int index) {
    // Two mic inputs, so index must be 0 or 1.
    return analogMicInputState[index].getGain();
  }


  /**
   * Gets the value of AnalogMicInputConfig.gain without converting it to a double
   * preventing rounding errors
   */
  public synchronized byte getAnalogMicInputConfigGain(int index) {
    return analogMicInputConfig[index].getGain();
  }


  /**
   * Gets a <code>int</code> value for the requested <code>property</code>
   * of the product's entity for which top-level propert is
   * represented by <code>property</code>.  Unlike <code>get(int, int)</code> this method works
   * exclusively on types <code>int</code>.
   *
   * @param property uniquely identifies the entity on which children are represented
   * @param index represents the ordinal of the entity for which to retrieve <code>property</code>
   */
  public synchronized int getInt(int property, int index) {
    // Most cases read one field of a state or config object. Global objects ignore index here,
    // unlike in the setters, where index still picks the timestamp slot.
    switch (property) {
      case ProxyProperties.PRE_GAIN_FADE_RATE:
        return preGainState[index].getFadeRate();

      case ProxyProperties.POST_ROUTE_SOURCE:
        return postRoutingState[index].getSource();

      case ProxyProperties.POST_PAGE_INPUT_CHANNEL:
        return postPagingState.getInputChannel();

      case ProxyProperties.POST_GAIN_FADE_RATE:
        return postGainState[index].getFadeRate();

      case ProxyProperties.AMPLI_RAIL_PLUS_VOLTAGE:
        return amplifierState[index].getRailPlusVoltage();

      case ProxyProperties.AMPLI_RAIL_MINUS_VOLTAGE:
        return amplifierState[index].getRailMinusVoltage();

      case ProxyProperties.AMPLI_TEMPERATURE:
        return amplifierState[index].getTemperature();

      case ProxyProperties.AMPLI_OUTVOLTAGE1:
        return amplifierState[index].getOutVoltage1();

      case ProxyProperties.AMPLI_OUTVOLTAGE2:
        return amplifierState[index].getOutVoltage2();

      case ProxyProperties.AMPLI_INSTATUS:
        return amplifierState[index].getInStatus();

      case ProxyProperties.AMPLI_OUTSTATUS:
        return amplifierState[index].getOutStatus();

      case ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD:
        return analogAuxInputState.getMusicOnHold();

      case ProxyProperties.AUX_PAGE_MODE:
        return auxPageModeState.getAuxPageMode();

      case ProxyProperties.AUX_POST_GAIN_LINK_NEXT_CHANNEL:
        return auxDSPGainLinkState[index].getNextChannel();

      case ProxyProperties.AUX_AUTO_VOLUME_LINK_NEXT_CHANNEL:
        return auxAVGainLinkState[index].getNextChannel();

      // Reports the separately stored count, not alarmState.size().
      case ProxyProperties.ALARM_COUNT:
        return alarmCountState;

      case ProxyProperties.EVENTS_ENABLE:
        return todEventEnableState;

      case ProxyProperties.AUTO_VOLUME_AV_STATUS:
        return avSetupState[index].getAvStatus();

      case ProxyProperties.AUTO_VOLUME_MA_COUNT:
        return avSetupState[index].getMaCount();

      case ProxyProperties.AUTO_VOLUME_MODE:
        return avModeState[index].getMode();

      case ProxyProperties.AUTO_VOLUME_PHASE:
        return avModeState[index].getPhase();

      case ProxyProperties.AUTO_VOLUME_ENABLE:
        return avEnableState[index];

      case ProxyProperties.POWER_ON_TEST_RESULT_HOST_CONTROLLER:
        return powerOnTestResultsState.getHostControllerTest();

      case ProxyProperties.POWER_ON_TEST_RESULT_HOST_CONTROLLER_FLASH:
        return powerOnTestResultsState.getHostControllerFlashTest();

      case ProxyProperties.POWER_ON_TEST_RESULT_PERIPH_CONTROLLER:
        return powerOnTestResultsState.getPeriphControllerTest();

      case ProxyProperties.POWER_ON_TEST_RESULT_DSP:
        return powerOnTestResultsState.getDspTest();

      case ProxyProperties.POWER_ON_TEST_RESULT_UPPER_AMP:
        return powerOnTestResultsState.getUpperAmpTest();

      case ProxyProperties.POWER_ON_TEST_RESULT_LOWER_AMP:
        return powerOnTestResultsState.getLowerAmpTest();

      case ProxyProperties.POWER_ON_TEST_RESULT_PANEL_BOARD:
        return powerOnTestResultsState.getFrontPanelBoardTest();

      case ProxyProperties.PRE_GAIN_FADE_RATE_CONFIG:
        return preGainConfig[index].getFadeRate();

      case ProxyProperties.POST_ROUTE_SOURCE_CONFIG:
        return postRoutingConfig[index].getSource();

      case ProxyProperties.POST_PAGE_INPUT_CHANNEL_CONFIG:
        return postPagingConfig.getInputChannel();

      case ProxyProperties.POST_GAIN_FADE_RATE_CONFIG:
        return postGainConfig[index].getFadeRate();

      case ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD_CONFIG:
        return analogAuxInputConfig.getMusicOnHold();

      case ProxyProperties.AUX_PAGE_MODE_CONFIG:
        return auxPageModeConfig.getAuxPageMode();

      case ProxyProperties.AUX_POST_GAIN_LINK_NEXT_CHANNEL_CONFIG:
        return auxDSPGainLinkConfig[index].getNextChannel();

      case ProxyProperties.AUX_AUTO_VOLUME_LINK_NEXT_CHANNEL_CONFIG:
        return auxAVGainLinkConfig[index].getNextChannel();

      // The recorded design length, independent of the cached array's size.
      case ProxyProperties.DESIGN_LENGTH_CONFIG:
        return designCacheLength;

      case ProxyProperties.EVENTS_ENABLE_CONFIG:
        return todEventEnableConfig;

      // Reads the live list size. The matching int setter case stores nothing, so this value
      // changes only through the TOD list methods.
      case ProxyProperties.TOD_EVENT_COUNT_CONFIG:
        return todEventListConfig.size();

      case ProxyProperties.AUTO_VOLUME_AV_STATUS_CONFIG:
        return avSetupConfig[index].getAvStatus();

      case ProxyProperties.AUTO_VOLUME_MA_COUNT_CONFIG:
        return avSetupConfig[index].getMaCount();

      case ProxyProperties.AUTO_VOLUME_MODE_CONFIG:
        return avModeConfig[index].getMode();

      case ProxyProperties.AUTO_VOLUME_PHASE_CONFIG:
        return avModeConfig[index].getPhase();

      case ProxyProperties.AUTO_VOLUME_ENABLE_CONFIG:
        return avEnableConfig[index];

      case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL1:
        return outputSignalLevel1[index];

      case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL2:
        return outputSignalLevel2[index];

      case ProxyProperties.HOME_MADE_POWER1:
        return power1[index];

      case ProxyProperties.HOME_MADE_POWER2:
        return power2[index];

      case ProxyProperties.HOME_MADE_LOAD1:
        return load1[index];

      case ProxyProperties.HOME_MADE_LOAD2:
        return load2[index];

      //for input gain we keep the combined integer for both mic and line state and config trees
      case ProxyProperties.HOME_MADE_MIC_INPUT_GAIN:
        return inputMicGainState[index];

      case ProxyProperties.HOME_MADE_LINE_INPUT_GAIN:
        return inputLineGainState[index];

      case ProxyProperties.HOME_MADE_MIC_INPUT_GAIN_CONFIG:
        return inputMicGainConfig[index];

      case ProxyProperties.HOME_MADE_LINE_INPUT_GAIN_CONFIG:
        return inputLineGainConfig[index];

      // Expected load and power per input channel, 0-3.
      case ProxyProperties.EXPECTED_LOAD:
        return expectedLoad[index];

      case ProxyProperties.EXPECTED_POWER:
        return expectedPower[index];

      // Returning 0 here makes a 0 write to an unknown property a no-op in set(int).
      default:
        System.out.println("ElvisProxyModel: get int property : " + property + " not yet implemented");
        return 0;
    }
  }


  /**
   * Gets a <code>byte</code> value for the requested <code>property</code>
   * of the product's entity for which top-level propert is
   * represented by <code>property</code>.  Unlike <code>get(int, int)</code> this method works
   * exclusively on types <code>byte</code>.
   *
   * @param property uniquely identifies the entity on which children are represented
   * @param index represents the ordinal of the entity for which to retrieve <code>property</code>
   */
  public synchronized byte getByte(int property, int index) {
    // The limiter threshold in either tree reads as 0 while filterOn holds.
    if (filterOn) {
      switch (property) {
        case ProxyProperties.POST_LIM_THRESHOLD:
        case ProxyProperties.POST_LIM_THRESHOLD_CONFIG:
          return 0;
      }
    }
    switch (property) {
      case ProxyProperties.PRE_GAIN_MIN:
        return preGainState[index].getMinGain();

      case ProxyProperties.PRE_GAIN_MAX:
        return preGainState[index].getMaxGain();

      case ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL:
        return preSignalDetectState[index].getAverageLevel();

      case ProxyProperties.PRE_SIGNAL_PEAK_LEVEL:
        return preSignalDetectState[index].getPeakLevel();

      case ProxyProperties.PRE_SIGNAL_AGC_LEVEL:
        return preSignalDetectState[index].getAGCLevel();

      case ProxyProperties.PRE_SIGNAL_COMP_LEVEL:
        return preSignalDetectState[index].getCompLevel();

      case ProxyProperties.PRE_SIGNAL_THRESHOLD:
        return preSignalDetectState[index].getSignalThreshold();

      case ProxyProperties.PRE_EQ_TRIM_LF:
        return preEQTrimState[index].getLFGain();

      case ProxyProperties.PRE_EQ_TRIM_MF:
        return preEQTrimState[index].getMFGain();

      case ProxyProperties.PRE_EQ_TRIM_HF:
        return preEQTrimState[index].getHFGain();

      case ProxyProperties.PRE_AGC_SETPOINT:
        return preAGCState[index].getSetPoint();

      case ProxyProperties.POST_PAGE_LEVEL:
        return postPagingState.getLevel();

      case ProxyProperties.POST_PAGE_DUCK_DEPTH:
        return postPagingState.getDuckDepth();

      case ProxyProperties.POST_EQ_TRIM_LF:
        return postEQTrimState[index].getLFGain();

      case ProxyProperties.POST_EQ_TRIM_MF:
        return postEQTrimState[index].getMFGain();

      case ProxyProperties.POST_EQ_TRIM_HF:
        return postEQTrimState[index].getHFGain();

      // POST_GAIN is readable here, while state pre-gain is read through getPreGainStateGain.
      case ProxyProperties.POST_GAIN:
        return postGainState[index].getGain();

      case ProxyProperties.POST_GAIN_MIN:
        return postGainState[index].getMinGain();

      case ProxyProperties.POST_GAIN_MAX:
        return postGainState[index].getMaxGain();

      case ProxyProperties.POST_DEQ_GAIN:
        return postDynamicEQState[index].getGain();

      case ProxyProperties.POST_DEQ_OFFSET:
        return postDynamicEQState[index].getOffset();

      case ProxyProperties.POST_COMP_THRESHOLD:
        return postCompressorState[index].getThreshold();

      // A raw byte per output channel, index 0-3.
      case ProxyProperties.CODEC_GAIN:
        return codecState[index];

      case ProxyProperties.AUX_PAGE_GAIN:
        return auxPageZoneState[index].getPageGain();

      case ProxyProperties.AUX_POST_GAIN_LINK_GAIN_OFFSET:
        return auxDSPGainLinkState[index].getGainOffset();

      case ProxyProperties.AUTO_VOLUME_DB_THRESH:
        return avSetupState[index].getDbThresh();

      case ProxyProperties.AUTO_VOLUME_DB_TRACK:
        return avSetupState[index].getDbTrack();

      case ProxyProperties.AUTO_VOLUME_DB_HEADROOM:
        return avSetupState[index].getDbHeadroom();

      case ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN:
        return avSetupState[index].getDbMinGain();

      case ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN:
        return avSetupState[index].getDbMaxGain();

      case ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN:
        return avSetupState[index].getDbSenseGain();

      // Config pre-gain is readable here although set(byte) has no case for it. It changes through
      // the combined gain config properties.
      case ProxyProperties.PRE_GAIN_CONFIG:
        return preGainConfig[index].getGain();

      case ProxyProperties.PRE_GAIN_MIN_CONFIG:
        return preGainConfig[index].getMinGain();

      case ProxyProperties.PRE_GAIN_MAX_CONFIG:
        return preGainConfig[index].getMaxGain();

      case ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL_CONFIG:
        return preSignalDetectConfig[index].getAverageLevel();

      case ProxyProperties.PRE_SIGNAL_PEAK_LEVEL_CONFIG:
        return preSignalDetectConfig[index].getPeakLevel();

      case ProxyProperties.PRE_SIGNAL_AGC_LEVEL_CONFIG:
        return preSignalDetectConfig[index].getAGCLevel();

      case ProxyProperties.PRE_SIGNAL_COMP_LEVEL_CONFIG:
        return preSignalDetectConfig[index].getCompLevel();

      case ProxyProperties.PRE_SIGNAL_THRESHOLD_CONFIG:
        return preSignalDetectConfig[index].getSignalThreshold();

      case ProxyProperties.PRE_EQ_TRIM_LF_CONFIG:
        return preEQTrimConfig[index].getLFGain();

      case ProxyProperties.PRE_EQ_TRIM_MF_CONFIG:
        return preEQTrimConfig[index].getMFGain();

      case ProxyProperties.PRE_EQ_TRIM_HF_CONFIG:
        return preEQTrimConfig[index].getHFGain();

      case ProxyProperties.PRE_AGC_SETPOINT_CONFIG:
        return preAGCConfig[index].getSetPoint();

      case ProxyProperties.POST_PAGE_LEVEL_CONFIG:
        return postPagingConfig.getLevel();

      case ProxyProperties.POST_PAGE_DUCK_DEPTH_CONFIG:
        return postPagingConfig.getDuckDepth();

      case ProxyProperties.POST_EQ_TRIM_LF_CONFIG:
        return postEQTrimConfig[index].getLFGain();

      case ProxyProperties.POST_EQ_TRIM_MF_CONFIG:
        return postEQTrimConfig[index].getMFGain();

      case ProxyProperties.POST_EQ_TRIM_HF_CONFIG:
        return postEQTrimConfig[index].getHFGain();

      case ProxyProperties.POST_GAIN_CONFIG:
        return postGainConfig[index].getGain();

      case ProxyProperties.POST_GAIN_MIN_CONFIG:
        return postGainConfig[index].getMinGain();

      case ProxyProperties.POST_GAIN_MAX_CONFIG:
        return postGainConfig[index].getMaxGain();

      case ProxyProperties.POST_DEQ_GAIN_CONFIG:
        return postDynamicEQConfig[index].getGain();

      case ProxyProperties.POST_DEQ_OFFSET_CONFIG:
        return postDynamicEQConfig[index].getOffset();

      case ProxyProperties.POST_COMP_THRESHOLD_CONFIG:
        return postCompressorConfig[index].getThreshold();

      case ProxyProperties.CODEC_GAIN_CONFIG:
        return codecConfig[index];

      case ProxyProperties.AUX_PAGE_GAIN_CONFIG:
        return auxPageZoneConfig[index].getPageGain();

      case ProxyProperties.AUX_POST_GAIN_LINK_GAIN_OFFSET_CONFIG:
        return auxDSPGainLinkConfig[index].getGainOffset();

      case ProxyProperties.AUTO_VOLUME_DB_THRESH_CONFIG:
        return avSetupConfig[index].getDbThresh();

      case ProxyProperties.AUTO_VOLUME_DB_TRACK_CONFIG:
        return avSetupConfig[index].getDbTrack();

      case ProxyProperties.AUTO_VOLUME_DB_HEADROOM_CONFIG:
        return avSetupConfig[index].getDbHeadroom();

      case ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN_CONFIG:
        return avSetupConfig[index].getDbMinGain();

      case ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN_CONFIG:
        return avSetupConfig[index].getDbMaxGain();

      case ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN_CONFIG:
        return avSetupConfig[index].getDbSenseGain();

      // Returning 0 here makes a 0 write to an unknown property a no-op in set(byte).
      default:
        System.out.println("ElvisProxyModel: get byte property : " + property + " not yet implemented");
        return 0;
    }
  }


  /**
   * Gets an <code>Object</code> value for the requested <code>property</code>
   * of the product's entity for which top-level propert is
   * represented by <code>property</code>.  Unlike <code>get(int, int)</code> this method works
   * exclusively on types <code>Object</code>.
   *
   * @param property uniquely identifies the entity for which children are found through <code>index</code>
   * @param index represents the ordinal of the child of <code>property</code> to retrieve
   */
  public synchronized Object get(int property, int index) {
    // The stored objects themselves are returned: EQ blocks, Time, versions, property objects and
    // designCache. Mutating one changes the model without a timestamp or event.
    switch (property) {
      // The live parametric EQ object, so set(Object) with this same instance compares it with
      // itself.
      case ProxyProperties.PRE_PARAM_EQ:
        return preEQCoefState[index];

      case ProxyProperties.PRE_AGC_FILTER:
        return preAGCFilterState[index].getFilterBank();

      // Index is ignored; there is one paging block.
      case ProxyProperties.POST_PAGE_ROUTER: {
        if (debugOutputChannelEnable) {
          System.out.println("    ElvisProxyModel, returning state Enable array");
        }
        return postPagingState.getOutputChannelEnables();
      }

      case ProxyProperties.POST_ROOM_EQ:
        return postRoomEQState[index].getFilterBank();

      case ProxyProperties.POST_ROOM_EQ_NAME:
        return postRoomEQState[index].getName();

      // Throws for an index at or past the number of alarms. set(Object) checks the size before
      // calling here.
      case ProxyProperties.ALARMS:
        return alarmState.get(index);

      case ProxyProperties.TIME:
        return timeState;

      case ProxyProperties.TIME_ZONE_INFO:
        return timeZoneInfoState;

      // AutoVolumeState exists only in the state tree, so there is no config twin.
      case ProxyProperties.AUTO_VOLUME_LIN_PN:
        return avStateState[index].getLinPN();

      case ProxyProperties.HOST_VERSION:
        return hostVersionState;

      case ProxyProperties.DSP_VERSION:
        return dspVersionState;

      case ProxyProperties.HW_PROPERTIES:
        return hardwarePropertiesState;

      case ProxyProperties.AUDIO_PROPERTIES:
        return audioPropertiesState[index];

      case ProxyProperties.CONTROL_PROPERTIES:
        return controlPropertiesState;

      case ProxyProperties.PERIPH_VERSION:
        return periphVersionState;

      case ProxyProperties.AMP0_VERSION:
        return amp0VersionState;

      case ProxyProperties.AMP1_VERSION:
        return amp1VersionState;

      // Reads the time field of the shared TestResults object.
      case ProxyProperties.POWER_ON_TEST_RESULT_TIME:
        return powerOnTestResultsState.getTestTime();

      case ProxyProperties.PRE_PARAM_EQ_CONFIG:
        return preEQCoefConfig[index];

      case ProxyProperties.PRE_AGC_FILTER_CONFIG:
        return preAGCFilterConfig[index].getFilterBank();

      case ProxyProperties.POST_PAGE_ROUTER_CONFIG: {
        if (debugOutputChannelEnable) {
          System.out.println("    ElvisProxyModel, returning config Enable array");
        }
        return postPagingConfig.getOutputChannelEnables();
      }

      case ProxyProperties.POST_ROOM_EQ_CONFIG:
        return postRoomEQConfig[index].getFilterBank();

      case ProxyProperties.POST_ROOM_EQ_NAME_CONFIG:
        return postRoomEQConfig[index].getName();

      // The cached array reference itself, as last stored.
      case ProxyProperties.DESIGN_CACHE_CONFIG:
        return designCache;

      case ProxyProperties.DESIGN_DATE_CONFIG:
        return designCacheDate;

      // Throws for an index at or past the list size; set(Object) for this property relies on the
      // same call.
      case ProxyProperties.TOD_EVENT_CONFIG:
        return todEventListConfig.get(index);

      // null goes back to the caller; the object setter's casts and equals calls on it would fail
      // for such a property.
      default:
        System.out.println("ElvisProxyModel: get Object property : " + property + " not yet implementes");
        return null;
    }
  }


  /**
   * Adds <code>todEvent</code> to this ProxyModel
   */
  public synchronized void addTodEvent(TodEvent todEvent) {
    // Uses the current time, so a later call with an explicit older timestamp is not checked
    // against it here.
    addTodEvent(todEvent, System.currentTimeMillis());
  }


  /**
   * Same as addTodEvent(TodEvent todEvent)
   *  but with a timestamp to specify when the change occurred
   *
   */
  public synchronized void addTodEvent(TodEvent todEvent, long newTimeStamp) {
    // No duplicate or capacity check. The same object can be added twice, and removeTodEvent then
    // removes only the first occurrence.
    todEventListConfig.add(todEvent);
    // The add notification goes out before the timestamp is recorded, both while the lock is held.
    fireTodEventAdded(todEvent);
    // The list is stamped in slot 0, the same slot the object setter uses for TOD_EVENT_CONFIG.
    timeStampMap[0].setTimeStamp(ProxyProperties.TOD_EVENT_CONFIG, newTimeStamp);
  }


  /**
   * Clears all TodEvents from this ProxyModel
   */
  public synchronized void clearTodEvents() {
    // Listeners get one cleared notification rather than a removal per event, and no timestamp is
    // written.
    todEventListConfig.clear();
    fireTodEventsCleared();
  }


  /**
   * Removes <code>todEvent</code> from this ProxyModel
   */
  public synchronized void removeTodEvent(TodEvent todEvent) {
    // Delegates with the current time.
    removeTodEvent(todEvent, System.currentTimeMillis());
  }


  /**
   * Same as removeTodEvent(TodEvent todEvent)
   *  but with a timestamp to specify when the change occurred
   *
   */
  public synchronized void removeTodEvent(TodEvent todEvent, long newTimeStamp) {
    int index;
    int size = todEventListConfig.size();
    // Linear search by reference identity, not equals, so an equal but distinct TodEvent is not
    // found. For list [a, b, c] and b, the loop stops at index 1.
    for (index = 0; index < size; ++index) {
      if ((TodEvent) todEventListConfig.get(index) == todEvent) {
        break;
      }
    }

    // A miss leaves index equal to size, for example 3 for a three-event list, and the method
    // returns without firing.
    if (index >= size) {
      // the specified event does not exist!!!
      return;
    }

    // Removing by position means that, with duplicate references, only the first occurrence goes.
    todEventListConfig.remove(index);
    // The notification carries the caller's reference, which is the same object that was removed.
    fireTodEventRemoved(todEvent);
  }


  /**
   * Returns basic information about this ElvisProxyModel
   */
  public String toString() {
    // Returns only the fully qualified class name, with no state.
    return getClass().getName();
  }


  /**
   * Output the internal list of TodEvents to stdout
   */
  private void dumpTodEvents() {
    System.out.println(todEventListConfig.size() + " TodEvents now in proxy model:");
    synchronized (todEventListConfig) {
      ListIterator it = todEventListConfig.listIterator();
      while (it.hasNext()) {
        TodEvent todEvent = (TodEvent) it.next();
        System.out.println(todEvent.toString());
        System.out.println();
      }
    }
  }

}
