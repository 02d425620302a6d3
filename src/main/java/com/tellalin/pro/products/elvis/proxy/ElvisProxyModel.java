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
  /**
   * Each setting is held twice, as a State copy and a Config copy, under codes that differ by
   * 10000; for example, 1301 and 11301 are the state and config parametric EQ. Codes from 20000 up
   * have a single copy. Every accessor is synchronized on the instance, and set calls the getters
   * while holding the same monitor.
   */
  private static boolean debugOutputChannelEnable = false;
  private static boolean debug = false;
  /**
   * These flags are static, so a change affects every instance; filterOn is checked in getBoolean
   * and getByte.
   */
  private static boolean filterOn = true;

  /**
   * Arrays indexed by channel have INPUT_CHANNEL_NUMBER entries, 0 to 3. Line, mic and amplifier
   * arrays hold two entries, so index 2 or 3 passes the timestamp lookup but fails on those
   * arrays.
   */
  private static final int INPUT_CHANNEL_NUMBER = 4;
  private static final int OUTPUT_CHANNEL_NUMBER = 4;
  private static final int AMPLIFIER_NUMBER = 2;
  private static final int ANALOG_LINE_NUMBER = 2;
  private static final int ANALOG_MIC_NUMBER = 2;
  /**
   * Returned by getMaxTodEvents.
   */
  private static final int MAX_TOD_EVENTS = 64;

  /**
   * One timestamp map per input channel. Every setter looks up timeStampMap[index] first, so index
   * must be 0 to 3 for every property, and properties without a channel are stamped under map 0.
   */
  private TimeStampMap[] timeStampMap = new TimeStampMap[INPUT_CHANNEL_NUMBER];
  // integrator gain and endpoint locals
  private int[] inputLineGainState;
  /**
   * Holds the combined gain last set through 20011. The same value is also stored split between
   * the analog mic input and the pre-processing gain.
   */
  private int[] inputMicGainState;
  private int[] inputLineGainConfig;
  private int[] inputMicGainConfig;

  // Input Properties
  private AnalogLine[] analogLineInputState;
  private AnalogMic[] analogMicInputState;
  private AnalogAux analogAuxInputState;
  private AnalogLine[] analogLineInputConfig;
  private AnalogMic[] analogMicInputConfig;
  private AnalogAux analogAuxInputConfig;

  // Pre-Processing Channel Properties
  private DSPGain[] preGainState;
  private DSPSignalDetect[] preSignalDetectState;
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
  private byte[] codecState;
  private boolean[] amplifierPowerConfig;
  private byte[] codecConfig;

  // Alarm Properties
  private int alarmCountState;
  private List alarmState;

  // Auto Volume Properties
  private AutoVolumeState[] avStateState;
  private AutoVolumeSetup[] avSetupState;
  private AutoVolumeMode[] avModeState;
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

  private int designCacheLength;
  private byte[] designCache;
  private Time designCacheDate;

  private int todEventEnableState;
  private int todEventEnableConfig;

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
  /**
   * Indexed by amplifier module, 0 or 1. The copies suffixed 1 and 2 are set through separate
   * codes in the 20001 to 20010 range.
   */
  private int[] load1;
  private boolean[] outputSignalPresent1;
  private int[] outputSignalLevel1;
  private boolean[] outputClipping1;

  private int[] power2;
  private int[] load2;
  private boolean[] outputSignalPresent2;
  private int[] outputSignalLevel2;
  private boolean[] outputClipping2;

  private int[] expectedLoad;
  private int[] expectedPower;

  private int[] inputMicGain;

  static {
    // Checks at class load that no two int constants of ProxyProperties share a value, because the
    // switches below and the timestamp maps key on those values alone. A duplicate makes this
    // initializer throw, which the JVM reports as ExceptionInInitializerError, and the class then
    // cannot be used.
    HashSet proxyPropertiesValues = new HashSet();
    // The anonymous subclass gives a concrete Class whose getFields includes the public constants
    // inherited from ProxyProperties.
    Class proxyPropertiesClass = new ProxyProperties() {
    }.getClass();
    Field[] proxyPropertiesFields = proxyPropertiesClass.getFields();
    String dupValues = "";
    for (int i = 0; i < proxyPropertiesFields.length; i++) {
      Field proxyPropertiesField = proxyPropertiesFields[i];
      try {
        // The constants are static, so no instance is passed. Fields that reflection may not read
        // are skipped by the catch below.
        int proxyPropertiesInt = proxyPropertiesField.getInt(null);
        Integer proxyPropertiesInteger = new Integer(proxyPropertiesInt);
        // Every repeat is recorded, so a value shared by three constants appears twice in the
        // message.
        if (proxyPropertiesValues.contains(proxyPropertiesInteger)) {
          dupValues = dupValues + " " + proxyPropertiesInteger;
        }
        proxyPropertiesValues.add(proxyPropertiesInteger);
      } catch (IllegalAccessException iae) { // Do nothing
      }
    }
    // dupValues is reassigned only when a duplicate is appended, so this holds exactly when at
    // least one duplicate was found.
    if (dupValues != "") {
      throw new IllegalStateException("The following value(s) are assigned to " + "multiple constants in the ProxyProperties interface: " + dupValues);
    }
  }

  /**
   * Creates an ElvisProxyModel object with the default values for Elvis.
   */
  public ElvisProxyModel() {

    int i; // index primative - declare once only

    // The maps must exist before any set call, since every setter reads timeStampMap[index] before
    // anything else.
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
    // An empty array rather than null, so get(15502) and the first comparison in set always have
    // an array to work with.
    designCache = new byte[0];
    designCacheDate = new Time();
    todEventListConfig = new ArrayList();

    hostVersionState = new Version();
    dspVersionState = new Version();
    hardwarePropertiesState = new HardwareProperties();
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
      // Pre gain starts at 0 and post gain at -20 in both trees, so a fresh model reads the same
      // in State and Config.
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
      postGainState[i].setGain((byte) -20);
      postGainConfig[i] = new DSPGain();
      postGainConfig[i].setGain((byte) -20);

      postDynamicEQState[i] = new DSPDynamicEQ();
      postDynamicEQConfig[i] = new DSPDynamicEQ();
      postCompressorState[i] = new DSPCompressor();
      postCompressorConfig[i] = new DSPCompressor();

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
      // Each input channel gets its own empty list.
      wallPlateConfig[i] = new ArrayList();
    }

    // Set defaults for Output Amplifiers
    for (i = 0; i < AMPLIFIER_NUMBER; ++i) {
      // Only the state side has Amplifier objects; the config side keeps just the power flags.
      amplifierState[i] = new Amplifier();
    }
  }


  /**
   * Returns the number of input channels for this ProxyModel
   */
  public int getInputChannelCount() {
    return INPUT_CHANNEL_NUMBER;
  }


  /**
   * Returns the number of output channels for this ProxyModel
   */
  public int getOutputChannelCount() {
    return OUTPUT_CHANNEL_NUMBER;
  }


  /**
   * Returns the number of output amplifier modules for this ProxyModel
   */
  public int getAmplifierModuleCount() {
    return AMPLIFIER_NUMBER;
  }


  /**
   * Returns the maximum number of Time Of Day events allowed for this model.
   *
   * @see TodEvent
   */
  public int getMaxTodEvents() {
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

    if (newValue == null && property != 1405 && property != 11405) {
      // Only a console warning is printed; execution continues into the switch.
      System.out.println("You are trying to set null value on Elvis, this will crash");
    }
    // timestamp by the channel number, except the TOD event list
    // which is always stamped on channel 0
    int stampMapIndex;
    // For this code, index is a position in the TOD event list, which may hold up to
    // MAX_TOD_EVENTS entries. Used as a channel, it would overrun the four timestamp maps;
    // position 10 would throw. All list positions share one stamp under map 0.
    if (property == 16201) {
      stampMapIndex = 0;
    } else {
      stampMapIndex = index;
    }
    long lastTimeStamp = timeStampMap[stampMapIndex].getTimeStamp(property);
    // Only a strictly newer stamp is applied. With 1000 stored, an update stamped 1000 is dropped
    // and one stamped 1001 is applied. In this setter the stamp is recorded only when the value
    // actually differs.
    if (newTimeStamp > lastTimeStamp) {
      switch (property) {
        // All properties which should trigger property change events
        // when changed must differentiate between state & config
        // and be handled
        case 1301: {
          DSPParametricEQ oldVal = (DSPParametricEQ) get(property, index);
          DSPParametricEQ newVal = (DSPParametricEQ) newValue;
          // get returns the stored object itself. A caller that changes that object in place and
          // passes it back compares equal to itself, and no event fires, so pass a separate
          // instance. newVal must be non-null for this comparison.
          if (!(newVal.equals(oldVal))) {
            // The three bands are copied into the existing object rather than replacing it, so
            // references already handed out by get see the new bands.
            preEQCoefState[index].setlfBand(newVal.getlfBand());
            preEQCoefState[index].setmfBand(newVal.getmfBand());
            preEQCoefState[index].sethfBand(newVal.gethfBand());

            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        case 1405: {
          BiQuad[] oldVal = (BiQuad[]) get(property, index);
          BiQuad[] newVal = (BiQuad[]) newValue;
          if (!(ElvisProxyModelUtilities.arrayEquals(oldVal, newVal))) {
            preAGCFilterState[index].setFilterBank(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        case 1609: {
          if (debugOutputChannelEnable) {
            System.out.println("$$ ElxisProxyModel.set POST_PAGE_ROUTER: property <" + property + ">");
          }
          // Paging is one object shared by all channels, so the old value is read from channel 0.
          // The change is also reported on channel 0 whatever index was given.
          boolean[] oldVal = (boolean[]) get(property, 0);
          boolean[] newVal = (boolean[]) newValue;
          boolean match = true;
          // Only the first OUTPUT_CHANNEL_NUMBER entries are compared, so newVal must hold at
          // least four. A shorter array throws ArrayIndexOutOfBoundsException, and entries past
          // the fourth play no part in deciding whether anything changed.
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

        case 1701: {
          BiQuad[] oldVal = (BiQuad[]) get(property, index);
          BiQuad[] newVal = (BiQuad[]) newValue;
          if (!(ElvisProxyModelUtilities.arrayEquals(oldVal, newVal))) {
            postRoomEQState[index].setFilterBank(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        case 1702: {
          String oldVal = (String) get(property, index);
          String newVal = (String) newValue;
          if (!(newVal.equals(oldVal))) {
            postRoomEQState[index].setName(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        case 5101: {
          Alarm oldVal = index < alarmState.size() ? (Alarm) get(property, index) : null;
          Alarm newVal = (Alarm) newValue;
          if (!(newVal.equals(oldVal))) {
            // An alarm already at index is replaced; otherwise the new one is inserted there. The
            // alarm count under 5001 is a separate int and does not follow the list size.
            if (index < alarmState.size()) {
              alarmState.set(index, newVal);
            } else {
              alarmState.add(index, newVal);
            }
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        case 5201: {
          Time oldVal = (Time) get(property, 0);
          Time newVal = (Time) newValue;
          if (!(newVal.equals(oldVal))) {
            // The caller's object becomes the stored value. Changes made later through the
            // caller's reference skip the comparison above, and no event fires for them.
            timeState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case 5202: {
          TimeZoneInfo oldVal = (TimeZoneInfo) get(property, 0);
          TimeZoneInfo newVal = (TimeZoneInfo) newValue;
          if (!(newVal.equals(oldVal))) {
            timeZoneInfoState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case 6304: {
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

        case 7001: {
          Version oldVal = (Version) get(property, 0);
          Version newVal = (Version) newValue;
          if (!(newVal.equals(oldVal))) {
            hostVersionState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case 7101: {
          Version oldVal = (Version) get(property, 0);
          Version newVal = (Version) newValue;
          if (!(newVal.equals(oldVal))) {
            dspVersionState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case 7201: {
          HardwareProperties oldVal = (HardwareProperties) get(property, 0);
          HardwareProperties newVal = (HardwareProperties) newValue;
          if (!(newVal.equals(oldVal))) {
            hardwarePropertiesState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case 7301: {
          AudioProperties oldVal = (AudioProperties) get(property, index);
          AudioProperties newVal = (AudioProperties) newValue;
          if (!(newVal.equals(oldVal))) {
            audioPropertiesState[index] = newVal;
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        case 7401: {
          ControlProperties oldVal = (ControlProperties) get(property, 0);
          ControlProperties newVal = (ControlProperties) newValue;
          if (!(newVal.equals(oldVal))) {
            controlPropertiesState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case 7501: {
          Version oldVal = (Version) get(property, 0);
          Version newVal = (Version) newValue;
          if (!(newVal.equals(oldVal))) {
            periphVersionState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case 7601: {
          Version oldVal = (Version) get(property, 0);
          Version newVal = (Version) newValue;
          if (!(newVal.equals(oldVal))) {
            amp0VersionState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case 7701: {
          Version oldVal = (Version) get(property, 0);
          Version newVal = (Version) newValue;
          if (!(newVal.equals(oldVal))) {
            amp1VersionState = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case 8008: {
          Time oldVal = (Time) get(property, 0);
          Time newVal = (Time) newValue;
          if (!(newVal.equals(oldVal))) {
            powerOnTestResultsState.setTestTime(newVal);
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case 11301: {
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

        case 11405: {
          BiQuad[] oldVal = (BiQuad[]) get(property, index);
          BiQuad[] newVal = (BiQuad[]) newValue;
          if (!(ElvisProxyModelUtilities.arrayEquals(oldVal, newVal))) {
            preAGCFilterConfig[index].setFilterBank(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        case 11609: {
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

        case 11701: {
          BiQuad[] oldVal = (BiQuad[]) get(property, index);
          BiQuad[] newVal = (BiQuad[]) newValue;
          if (!(ElvisProxyModelUtilities.arrayEquals(oldVal, newVal))) {
            postRoomEQConfig[index].setFilterBank(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        case 11702: {
          String oldVal = (String) get(property, index);
          String newVal = (String) newValue;
          if (!(newVal.equals(oldVal))) {
            postRoomEQConfig[index].setName(newVal);
            timeStampMap[index].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, index, newVal);
          }
        }
        break;

        case 15502: {
          byte[] oldVal = (byte[]) get(property, 0);
          byte[] newVal = (byte[]) newValue;
          if (!(ElvisProxyModelUtilities.arrayEquals(oldVal, newVal))) {
            // The caller's array becomes the cache itself. The length held under 15501 is a
            // separate value and is left as it was.
            designCache = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case 15503: {
          Time oldVal = (Time) get(property, 0);
          Time newVal = (Time) newValue;
          if (!(newVal.equals(oldVal))) {
            designCacheDate = newVal;
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
            firePropertyChanged(property, 0, newVal);
          }
        }
        break;

        case 16201: {
          // List.get throws IndexOutOfBoundsException unless index is below the list size, so this
          // code only replaces an existing event. New events are appended through addTodEvent.
          TodEvent oldTodEvent = (TodEvent) todEventListConfig.get(index);
          TodEvent newTodEvent = (TodEvent) newValue;
          // The new event is stored even when it equals the old one, so the list then holds the
          // caller's instance. Notifications are sent only on a real change.
          todEventListConfig.set(index, newTodEvent);
          if ((oldTodEvent == null) ||
              !oldTodEvent.equals(newTodEvent)) {
            // The removal is reported before the addition, so listeners see the old event leave
            // before the new one arrives.
            if (oldTodEvent != null) {
              fireTodEventRemoved(oldTodEvent);
            }
            fireTodEventAdded(newTodEvent);
            timeStampMap[0].setTimeStamp(property, newTimeStamp);
          }
        }
        break;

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
    // Primitive setters compare the value before the stamp. Setting the current value again never
    // advances the stamp, however new the time.
    long lastTimeStamp = timeStampMap[index].getTimeStamp(property);
    double oldValue = getDouble(property, index);

    if (oldValue != newValue) {
      if (newTimeStamp > lastTimeStamp) {
        // The stamp is written before dispatch, so it advances even when the code falls through to
        // the default branch.
        timeStampMap[index].setTimeStamp(property, newTimeStamp);
        // All properties which should trigger property change events
        // when changed must differentiate between state & config
        // and be handled
        switch (property) {
          case 1403:
            preAGCState[index].setAttack(newValue);
            break;

          case 1404:
            preAGCState[index].setRelease(newValue);
            break;

          case 1606:
            postPagingState.setAttack(newValue);
            break;

          case 1607:
            postPagingState.setRelease(newValue);
            break;

          case 1608:
            postPagingState.setHold(newValue);
            break;

          case 2103:
            postCompressorState[index].setAttack(newValue);
            break;

          case 2104:
            postCompressorState[index].setRelease(newValue);
            break;

          case 2105:
            postCompressorState[index].setRatio(newValue);
            break;

          case 3005:
            amplifierState[index].setOutCurrent1(newValue);
            break;

          case 3007:
            amplifierState[index].setOutCurrent2(newValue);
            break;

          case 3008:
            amplifierState[index].setInVoltage1(newValue);
            break;

          case 3009:
            amplifierState[index].setInVoltage2(newValue);
            break;

          case 4602:
            auxAVGainLinkState[index].setOffset(newValue);
            break;

          case 4603:
            auxAVGainLinkState[index].setNormOffset(newValue);
            break;

          case 6301:
            avStateState[index].setLinSN(newValue);
            break;

          case 6302:
            avStateState[index].setLinSs(newValue);
            break;

          case 6303:
            avStateState[index].setLinGa(newValue);
            break;

          case 6409:
            avSetupState[index].setLinThresh(newValue);
            break;

          case 6410:
            avSetupState[index].setLinCompress(newValue);
            break;

          case 6411:
            avSetupState[index].setLinTrack(newValue);
            break;

          case 6412:
            avSetupState[index].setLinMinGain(newValue);
            break;

          case 6413:
            avSetupState[index].setLinMaxGain(newValue);
            break;

          case 6414:
            avSetupState[index].setLinKcal(newValue);
            break;

          case 6415:
            avSetupState[index].setLinKMcal(newValue);
            break;

          case 6416:
            avSetupState[index].setLinKsource(newValue);
            break;

          case 11403:
            preAGCConfig[index].setAttack(newValue);
            break;

          case 11404:
            preAGCConfig[index].setRelease(newValue);
            break;

          case 11606:
            postPagingConfig.setAttack(newValue);
            break;

          case 11607:
            postPagingConfig.setRelease(newValue);
            break;

          case 11608:
            postPagingConfig.setHold(newValue);
            break;

          case 12103:
            postCompressorConfig[index].setAttack(newValue);
            break;

          case 12104:
            postCompressorConfig[index].setRelease(newValue);
            break;

          case 12105:
            postCompressorConfig[index].setRatio(newValue);
            break;

          case 14602:
            auxAVGainLinkConfig[index].setOffset(newValue);
            break;

          case 14603:
            auxAVGainLinkConfig[index].setNormOffset(newValue);
            break;

          case 16409:
            avSetupConfig[index].setLinThresh(newValue);
            break;

          case 16410:
            avSetupConfig[index].setLinCompress(newValue);
            break;

          case 16411:
            avSetupConfig[index].setLinTrack(newValue);
            break;

          case 16412:
            avSetupConfig[index].setLinMinGain(newValue);
            break;

          case 16413:
            avSetupConfig[index].setLinMaxGain(newValue);
            break;

          case 16414:
            avSetupConfig[index].setLinKcal(newValue);
            break;

          case 16415:
            avSetupConfig[index].setLinKMcal(newValue);
            break;

          case 16416:
            avSetupConfig[index].setLinKsource(newValue);
            break;


          default:
            System.out.println("ElvisProxyModel: set double property : " + property + " not yet implemented");
            break;
        }
        // Listeners run here on the calling thread while this model's monitor is still held.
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
    long lastTimeStamp = timeStampMap[index].getTimeStamp(property);
    boolean oldValue = getBoolean(property, index);

    if (oldValue != newValue) {
      if (newTimeStamp > lastTimeStamp) {
        timeStampMap[index].setTimeStamp(property, newTimeStamp);
        switch (property) {
          case 1005:
            preGainState[index].setMute(newValue);
            break;

          case 1101:
            preSignalDetectState[index].setSignalPresent(newValue);
            break;

          case 1401:
            preAGCState[index].setEnable(newValue);
            break;

          case 1601:
            postPagingState.setPushToTalkEnable(newValue);
            break;

          case 1602:
            postPagingState.setPushToTalkTrigger(newValue);
            break;

          case 1905:
            postGainState[index].setMute(newValue);
            break;

          case 2003:
            postDynamicEQState[index].setAutomatic(newValue);
            break;

          case 2004:
            postDynamicEQState[index].setEnable(newValue);
            break;

          case 2101:
            postCompressorState[index].setEnable(newValue);
            break;

          case 3101:
            // amplifierPowerState has two entries, so index here is an amplifier module, 0 or 1.
            amplifierPowerState[index] = newValue;
            break;

          case 4103:
            analogMicInputState[index].setPhantom(newValue);
            break;

          case 4202:
            analogAuxInputState.setOverride(newValue);
            break;

          case 4203:
            analogAuxInputState.setPushToTalk(newValue);
            break;

          case 4301:
            auxPageModeState.setAuxPushToTalk(newValue);
            break;

          case 4402:
            auxPageZoneState[index].setPageZone(newValue);
            break;

          case 11005:
            preGainConfig[index].setMute(newValue);
            break;

          case 11101:
            preSignalDetectConfig[index].setSignalPresent(newValue);
            break;

          case 11401:
            preAGCConfig[index].setEnable(newValue);
            break;

          case 11601:
            postPagingConfig.setPushToTalkEnable(newValue);
            break;

          case 11602:
            postPagingConfig.setPushToTalkTrigger(newValue);
            break;

          case 11905:
            postGainConfig[index].setMute(newValue);
            break;

          case 12003:
            postDynamicEQConfig[index].setAutomatic(newValue);
            break;

          case 12004:
            postDynamicEQConfig[index].setEnable(newValue);
            break;

          case 12101:
            postCompressorConfig[index].setEnable(newValue);
            break;

          case 13101:
            amplifierPowerConfig[index] = newValue;
            break;

          case 14103:
            analogMicInputConfig[index].setPhantom(newValue);
            break;

          case 14202:
            analogAuxInputConfig.setOverride(newValue);
            break;

          case 14203:
            analogAuxInputConfig.setPushToTalk(newValue);
            break;

          case 14301:
            auxPageModeConfig.setAuxPushToTalk(newValue);
            break;

          case 14402:
            auxPageZoneConfig[index].setPageZone(newValue);
            break;

          case 20003:
            outputSignalPresent1[index] = newValue;
            break;

          case 20004:
            outputSignalPresent2[index] = newValue;
            break;

          case 20005:
            outputClipping1[index] = newValue;
            break;

          case 20006:
            outputClipping2[index] = newValue;
            break;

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
    long lastTimeStamp = timeStampMap[index].getTimeStamp(property);
    int oldValue = getInt(property, index);

    if (oldValue != newValue) {
      if (newTimeStamp > lastTimeStamp) {
        timeStampMap[index].setTimeStamp(property, newTimeStamp);
        switch (property) {
          case 1004:
            preGainState[index].setFadeRate(newValue);
            break;

          case 1501:
            postRoutingState[index].setSource(newValue);
            break;

          case 1603:
            postPagingState.setInputChannel(newValue);
            break;

          case 1904:
            postGainState[index].setFadeRate(newValue);
            break;

          case 3001:
            amplifierState[index].setRailPlusVoltage(newValue);
            break;

          case 3002:
            amplifierState[index].setRailMinusVoltage(newValue);
            break;

          case 3003:
            amplifierState[index].setTemperature(newValue);
            break;

          case 3004:
            amplifierState[index].setOutVoltage1(newValue);
            break;

          case 3006:
            amplifierState[index].setOutVoltage2(newValue);
            break;

          case 3010:
            amplifierState[index].setInStatus(newValue);
            break;

          case 3011:
            amplifierState[index].setOutStatus(newValue);
            break;

          case 4201:
            analogAuxInputState.setMusicOnHold(newValue);
            break;

          case 4302:
            auxPageModeState.setAuxPageMode(newValue);
            break;

          case 4501:
            auxDSPGainLinkState[index].setNextChannel(newValue);
            break;

          case 4601:
            auxAVGainLinkState[index].setNextChannel(newValue);
            break;

          case 5001:
            alarmCountState = newValue;
            break;

          case 6001:
            todEventEnableState = newValue;
            break;

          case 6401:
            avSetupState[index].setAvStatus(newValue);
            break;

          case 6402:
            avSetupState[index].setMaCount(newValue);
            break;

          case 6501:
            avModeState[index].setMode(newValue);
            break;

          case 6502:
            avModeState[index].setPhase(newValue);
            break;

          case 6601:
            avEnableState[index] = newValue;
            break;

          case 8001:
            powerOnTestResultsState.setHostControllerTest(newValue);
            break;

          case 8002:
            powerOnTestResultsState.setHostControllerFlashTest(newValue);
            break;

          case 8003:
            powerOnTestResultsState.setPeriphControllerTest(newValue);
            break;

          case 8004:
            powerOnTestResultsState.setDspTest(newValue);
            break;

          case 8005:
            powerOnTestResultsState.setUpperAmpTest(newValue);
            break;

          case 8006:
            powerOnTestResultsState.setLowerAmpTest(newValue);
            break;

          case 8007:
            powerOnTestResultsState.setFrontPanelBoardTest(newValue);
            break;

          case 11004:
            preGainConfig[index].setFadeRate(newValue);
            break;

          case 11501:
            postRoutingConfig[index].setSource(newValue);
            break;

          case 11603:
            postPagingConfig.setInputChannel(newValue);
            break;

          case 11904:
            postGainConfig[index].setFadeRate(newValue);
            break;

          case 14201:
            analogAuxInputConfig.setMusicOnHold(newValue);
            break;

          case 14302:
            auxPageModeConfig.setAuxPageMode(newValue);
            break;

          case 14501:
            auxDSPGainLinkConfig[index].setNextChannel(newValue);
            break;

          case 14601:
            auxAVGainLinkConfig[index].setNextChannel(newValue);
            break;

          case 15501:
            // The cache length is its own value, not taken from the array set under 15502; the two
            // change independently.
            designCacheLength = newValue;
            break;

          case 16001:
            todEventEnableConfig = newValue;
            break;

          case 16101:
            // The TOD event count is read from the list size in getInt, so setting it stores
            // nothing. The stamp and the change event still happen.
            break;

          case 16401:
            avSetupConfig[index].setAvStatus(newValue);
            break;

          case 16402:
            avSetupConfig[index].setMaCount(newValue);
            break;

          case 16501:
            avModeConfig[index].setMode(newValue);
            break;

          case 16502:
            avModeConfig[index].setPhase(newValue);
            break;

          case 16601:
            avEnableConfig[index] = newValue;
            break;

          case 20001:
            outputSignalLevel1[index] = newValue;
            break;

          case 20002:
            outputSignalLevel2[index] = newValue;
            break;

          case 20007:
            power1[index] = newValue;
            break;

          case 20008:
            power2[index] = newValue;
            break;
          case 20009:
            load1[index] = newValue;
            break;
          case 20010:
            load2[index] = newValue;
            break;
          case 20011:
            // The gains local declared here stays in scope for the later cases of this switch, and
            // cases 20012 to 20014 assign it before use. Moving this case below them, or wrapping
            // it in its own braces, would leave those cases without a declaration.
            int[] gains = ConversionFunctions.splitMicInputGain(newValue);
            // The combined value is kept exactly as given, so getInt(20011) returns what was set
            // even though the gain is stored split across two stages.
            inputMicGainState[index] = newValue;
            analogMicInputState[index].setGain((byte) gains[0]);
            // Pre-processing channels 0 and 1 carry the line inputs, and channels 2 and 3 carry
            // the mic inputs. So mic input 1 writes the second part of its split gain into
            // preGainState[3], and the first part goes to analog mic input 1.
            preGainState[index + 2].setGain((byte) gains[1]);
            break;

          case 20012:
            gains = ConversionFunctions.splitLineInputGain(newValue);
            inputLineGainState[index] = newValue;
            analogLineInputState[index].setGain((byte) gains[0]);
            // Line inputs map one to one onto pre-processing channels: line input 0 feeds
            // preGainState[0].
            preGainState[index].setGain((byte) gains[1]);
            break;

          case 20013:
            gains = ConversionFunctions.splitMicInputGain(newValue);
            inputMicGainConfig[index] = newValue;
            analogMicInputConfig[index].setGain((byte) gains[0]);
            // Same offset of 2 as in 20011: config mic input 0 writes preGainConfig[2].
            preGainConfig[index + 2].setGain((byte) gains[1]);
            break;

          case 20014:
            gains = ConversionFunctions.splitLineInputGain(newValue);
            inputLineGainConfig[index] = newValue;
            analogLineInputConfig[index].setGain((byte) gains[0]);
            preGainConfig[index].setGain((byte) gains[1]);
            break;

          case 20050:
            expectedLoad[index] = newValue;
            break;
          case 20051:
            expectedPower[index] = newValue;
            break;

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
    // Java picks the int overload for an int argument, so callers must cast, as in set(p, i,
    // (byte) -20), to reach this byte version. An uncast literal goes to the int switch instead.
    long lastTimeStamp = timeStampMap[index].getTimeStamp(property);
    byte oldValue = getByte(property, index);

    if (oldValue != newValue) {
      if (newTimeStamp > lastTimeStamp) {
        timeStampMap[index].setTimeStamp(property, newTimeStamp);
        switch (property) {
          case 1002:
            preGainState[index].setMinGain(newValue);
            break;

          case 1003:
            preGainState[index].setMaxGain(newValue);
            break;

          case 1102:
            preSignalDetectState[index].setAverageLevel(newValue);
            break;

          case 1103:
            preSignalDetectState[index].setPeakLevel(newValue);
            break;

          case 1104:
            preSignalDetectState[index].setAGCLevel(newValue);
            break;

          case 1105:
            preSignalDetectState[index].setCompLevel(newValue);
            break;

          case 1106:
            preSignalDetectState[index].setSignalThreshold(newValue);
            break;

          case 1201:
            preEQTrimState[index].setLFGain(newValue);
            break;

          case 1202:
            preEQTrimState[index].setMFGain(newValue);
            break;

          case 1203:
            preEQTrimState[index].setHFGain(newValue);
            break;

          case 1402:
            preAGCState[index].setSetPoint(newValue);
            break;

          case 1604:
            postPagingState.setLevel(newValue);
            break;

          case 1605:
            postPagingState.setDuckDepth(newValue);
            break;

          case 1801:
            postEQTrimState[index].setLFGain(newValue);
            break;

          case 1802:
            postEQTrimState[index].setMFGain(newValue);
            break;

          case 1803:
            postEQTrimState[index].setHFGain(newValue);
            break;

          case 1901:
            postGainState[index].setGain(newValue);
            break;

          case 1902:
            postGainState[index].setMinGain(newValue);
            break;

          case 1903:
            postGainState[index].setMaxGain(newValue);
            break;

          case 2001:
            postDynamicEQState[index].setGain(newValue);
            break;

          case 2002:
            postDynamicEQState[index].setOffset(newValue);
            break;

          case 2102:
            postCompressorState[index].setThreshold(newValue);
            break;

          case 3201:
            codecState[index] = newValue;
            break;

          case 4401:
            auxPageZoneState[index].setPageGain(newValue);
            break;

          case 4502:
            auxDSPGainLinkState[index].setGainOffset(newValue);
            break;

          case 6403:
            avSetupState[index].setDbThresh(newValue);
            break;

          case 6404:
            avSetupState[index].setDbTrack(newValue);
            break;

          case 6405:
            avSetupState[index].setDbHeadroom(newValue);
            break;

          case 6406:
            avSetupState[index].setDbMinGain(newValue);
            break;

          case 6407:
            avSetupState[index].setDbMaxGain(newValue);
            break;

          case 6408:
            avSetupState[index].setDbSenseGain(newValue);
            break;

          case 11002:
            preGainConfig[index].setMinGain(newValue);
            break;

          case 11003:
            preGainConfig[index].setMaxGain(newValue);
            break;

          case 11102:
            preSignalDetectConfig[index].setAverageLevel(newValue);
            break;

          case 11103:
            preSignalDetectConfig[index].setPeakLevel(newValue);
            break;

          case 11104:
            preSignalDetectConfig[index].setAGCLevel(newValue);
            break;

          case 11105:
            preSignalDetectConfig[index].setCompLevel(newValue);
            break;

          case 11106:
            preSignalDetectConfig[index].setSignalThreshold(newValue);
            break;

          case 11201:
            preEQTrimConfig[index].setLFGain(newValue);
            break;

          case 11202:
            preEQTrimConfig[index].setMFGain(newValue);
            break;

          case 11203:
            preEQTrimConfig[index].setHFGain(newValue);
            break;

          case 11402:
            preAGCConfig[index].setSetPoint(newValue);
            break;

          case 11604:
            postPagingConfig.setLevel(newValue);
            break;

          case 11605:
            postPagingConfig.setDuckDepth(newValue);
            break;

          case 11801:
            postEQTrimConfig[index].setLFGain(newValue);
            break;

          case 11802:
            postEQTrimConfig[index].setMFGain(newValue);
            break;

          case 11803:
            postEQTrimConfig[index].setHFGain(newValue);
            break;

          case 11901:
            postGainConfig[index].setGain(newValue);
            break;

          case 11902:
            postGainConfig[index].setMinGain(newValue);
            break;

          case 11903:
            postGainConfig[index].setMaxGain(newValue);
            break;

          case 12001:
            postDynamicEQConfig[index].setGain(newValue);
            break;

          case 12002:
            postDynamicEQConfig[index].setOffset(newValue);
            break;

          case 12102:
            postCompressorConfig[index].setThreshold(newValue);
            break;

          case 13201:
            codecConfig[index] = newValue;
            break;

          case 14401:
            auxPageZoneConfig[index].setPageGain(newValue);
            break;

          case 14502:
            auxDSPGainLinkConfig[index].setGainOffset(newValue);
            break;

          case 16403:
            avSetupConfig[index].setDbThresh(newValue);
            break;

          case 16404:
            avSetupConfig[index].setDbTrack(newValue);
            break;

          case 16405:
            avSetupConfig[index].setDbHeadroom(newValue);
            break;

          case 16406:
            avSetupConfig[index].setDbMinGain(newValue);
            break;

          case 16407:
            avSetupConfig[index].setDbMaxGain(newValue);
            break;

          case 16408:
            avSetupConfig[index].setDbSenseGain(newValue);
            break;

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
    // While filterOn is set, codes 2201 and 12201 read as false without reaching the switch below.
    // That switch has no case for them and would print the not-implemented message.
    if (filterOn) {
      switch (property) {
        case 2201:
        case 12201:
          return false;
      }
    }
    switch (property) {
      // All properties which should trigger property change events
      // when changed must differentiate between state & config
      // and be handled
      case 1005:
        return preGainState[index].isMute();

      case 1101:
        return preSignalDetectState[index].isSignalPresent();

      case 1401:
        return preAGCState[index].isEnable();

      case 1601:
        return postPagingState.isPushToTalkEnable();

      case 1602:
        return postPagingState.isPushToTalkTrigger();

      case 1905:
        return postGainState[index].isMute();

      case 2003:
        return postDynamicEQState[index].isAutomatic();

      case 2004:
        return postDynamicEQState[index].isEnable();

      case 2101:
        return postCompressorState[index].isEnable();

      case 3101:
        return amplifierPowerState[index];

      case 4103:
        return analogMicInputState[index].isPhantom();

      case 4202:
        return analogAuxInputState.isOverride();

      case 4203:
        return analogAuxInputState.isPushToTalk();

      case 4301:
        return auxPageModeState.isAuxPushToTalk();

      case 4402:
        return auxPageZoneState[index].isPageZone();

      case 11005:
        return preGainConfig[index].isMute();

      case 11101:
        return preSignalDetectConfig[index].isSignalPresent();

      case 11401:
        return preAGCConfig[index].isEnable();

      case 11601:
        return postPagingConfig.isPushToTalkEnable();

      case 11602:
        return postPagingConfig.isPushToTalkTrigger();

      case 11905:
        return postGainConfig[index].isMute();

      case 12003:
        return postDynamicEQConfig[index].isAutomatic();

      case 12004:
        return postDynamicEQConfig[index].isEnable();

      case 12101:
        return postCompressorConfig[index].isEnable();

      case 13101:
        return amplifierPowerConfig[index];

      case 14103:
        return analogMicInputConfig[index].isPhantom();

      case 14202:
        return analogAuxInputConfig.isOverride();

      case 14203:
        return analogAuxInputConfig.isPushToTalk();

      case 14301:
        return auxPageModeConfig.isAuxPushToTalk();

      case 14402:
        return auxPageZoneConfig[index].isPageZone();

      case 20003:
        return outputSignalPresent1[index];

      case 20004:
        return outputSignalPresent2[index];

      case 20005:
        return outputClipping1[index];

      case 20006:
        return outputClipping2[index];

      // Unknown boolean codes read false, so setting one to false counts as no change and nothing
      // is stamped.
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
    switch (property) {
      case 1403:
        return preAGCState[index].getAttack();

      case 1404:
        return preAGCState[index].getRelease();

      case 1606:
        return postPagingState.getAttack();

      case 1607:
        return postPagingState.getRelease();

      case 1608:
        return postPagingState.getHold();

      case 2103:
        return postCompressorState[index].getAttack();

      case 2104:
        return postCompressorState[index].getRelease();

      case 2105:
        return postCompressorState[index].getRatio();

      case 3005:
        return amplifierState[index].getOutCurrent1();

      case 3007:
        return amplifierState[index].getOutCurrent2();

      case 3008:
        return amplifierState[index].getInVoltage1();

      case 3009:
        return amplifierState[index].getInVoltage2();

      case 4602:
        return auxAVGainLinkState[index].getOffset();

      case 4603:
        return auxAVGainLinkState[index].getNormOffset();

      case 6301:
        return avStateState[index].getLinSN();

      case 6302:
        return avStateState[index].getLinSs();

      case 6303:
        return avStateState[index].getLinGa();

      case 6409:
        return avSetupState[index].getLinThresh();

      case 6410:
        return avSetupState[index].getLinCompress();

      case 6411:
        return avSetupState[index].getLinTrack();

      case 6412:
        return avSetupState[index].getLinMinGain();

      case 6413:
        return avSetupState[index].getLinMaxGain();

      case 6414:
        return avSetupState[index].getLinKcal();

      case 6415:
        return avSetupState[index].getLinKMcal();

      case 6416:
        return avSetupState[index].getLinKsource();

      case 11403:
        return preAGCConfig[index].getAttack();

      case 11404:
        return preAGCConfig[index].getRelease();

      case 11606:
        return postPagingConfig.getAttack();

      case 11607:
        return postPagingConfig.getRelease();

      case 11608:
        return postPagingConfig.getHold();

      case 12103:
        return postCompressorConfig[index].getAttack();

      case 12104:
        return postCompressorConfig[index].getRelease();

      case 12105:
        return postCompressorConfig[index].getRatio();

      case 14602:
        return auxAVGainLinkConfig[index].getOffset();

      case 14603:
        return auxAVGainLinkConfig[index].getNormOffset();

      case 16409:
        return avSetupConfig[index].getLinThresh();

      case 16410:
        return avSetupConfig[index].getLinCompress();

      case 16411:
        return avSetupConfig[index].getLinTrack();

      case 16412:
        return avSetupConfig[index].getLinMinGain();

      case 16413:
        return avSetupConfig[index].getLinMaxGain();

      case 16414:
        return avSetupConfig[index].getLinKcal();

      case 16415:
        return avSetupConfig[index].getLinKMcal();

      case 16416:
        return avSetupConfig[index].getLinKsource();

      default:
        // Unknown double codes read 0.0 without a message, unlike the other typed getters. Setting
        // such a code to 0.0 therefore counts as no change.
        return 0.0;
    }
  }


  /**
   * Gets the value of PreGainState.gain without converting it to a double
   * preventing rounding errors
   */
  public synchronized byte getPreGainStateGain(int index) {
    return preGainState[index].getGain();
  }


  /**
   * Gets the value of PreGainConfig.gain without converting it to a double
   * preventing rounding errors
   */
  public synchronized byte getPreGainConfigGain(int index) {
    return preGainConfig[index].getGain();
  }


  /**
   * Gets the value of AnalogLineInputState.gain without converting it to a double
   * preventing rounding errors
   */
  public synchronized byte getAnalogLineInputStateGain(int index) {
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
    switch (property) {
      case 1004:
        return preGainState[index].getFadeRate();

      case 1501:
        return postRoutingState[index].getSource();

      case 1603:
        return postPagingState.getInputChannel();

      case 1904:
        return postGainState[index].getFadeRate();

      case 3001:
        return amplifierState[index].getRailPlusVoltage();

      case 3002:
        return amplifierState[index].getRailMinusVoltage();

      case 3003:
        return amplifierState[index].getTemperature();

      case 3004:
        return amplifierState[index].getOutVoltage1();

      case 3006:
        return amplifierState[index].getOutVoltage2();

      case 3010:
        return amplifierState[index].getInStatus();

      case 3011:
        return amplifierState[index].getOutStatus();

      case 4201:
        return analogAuxInputState.getMusicOnHold();

      case 4302:
        return auxPageModeState.getAuxPageMode();

      case 4501:
        return auxDSPGainLinkState[index].getNextChannel();

      case 4601:
        return auxAVGainLinkState[index].getNextChannel();

      case 5001:
        return alarmCountState;

      case 6001:
        return todEventEnableState;

      case 6401:
        return avSetupState[index].getAvStatus();

      case 6402:
        return avSetupState[index].getMaCount();

      case 6501:
        return avModeState[index].getMode();

      case 6502:
        return avModeState[index].getPhase();

      case 6601:
        return avEnableState[index];

      case 8001:
        return powerOnTestResultsState.getHostControllerTest();

      case 8002:
        return powerOnTestResultsState.getHostControllerFlashTest();

      case 8003:
        return powerOnTestResultsState.getPeriphControllerTest();

      case 8004:
        return powerOnTestResultsState.getDspTest();

      case 8005:
        return powerOnTestResultsState.getUpperAmpTest();

      case 8006:
        return powerOnTestResultsState.getLowerAmpTest();

      case 8007:
        return powerOnTestResultsState.getFrontPanelBoardTest();

      case 11004:
        return preGainConfig[index].getFadeRate();

      case 11501:
        return postRoutingConfig[index].getSource();

      case 11603:
        return postPagingConfig.getInputChannel();

      case 11904:
        return postGainConfig[index].getFadeRate();

      case 14201:
        return analogAuxInputConfig.getMusicOnHold();

      case 14302:
        return auxPageModeConfig.getAuxPageMode();

      case 14501:
        return auxDSPGainLinkConfig[index].getNextChannel();

      case 14601:
        return auxAVGainLinkConfig[index].getNextChannel();

      case 15501:
        return designCacheLength;

      case 16001:
        return todEventEnableConfig;

      case 16101:
        return todEventListConfig.size();

      case 16401:
        return avSetupConfig[index].getAvStatus();

      case 16402:
        return avSetupConfig[index].getMaCount();

      case 16501:
        return avModeConfig[index].getMode();

      case 16502:
        return avModeConfig[index].getPhase();

      case 16601:
        return avEnableConfig[index];

      case 20001:
        return outputSignalLevel1[index];

      case 20002:
        return outputSignalLevel2[index];

      case 20007:
        return power1[index];

      case 20008:
        return power2[index];

      case 20009:
        return load1[index];

      case 20010:
        return load2[index];

      //for input gain we keep the combined integer for both mic and line state and config trees
      case 20011:
        // Returns the combined value, not the analog or digital part alone.
        return inputMicGainState[index];

      case 20012:
        return inputLineGainState[index];

      case 20013:
        return inputMicGainConfig[index];

      case 20014:
        return inputLineGainConfig[index];

      case 20050:
        return expectedLoad[index];

      case 20051:
        return expectedPower[index];

      default:
        System.out.println("ElvisProxyModel: get int property : " + property + " not yet implemented");
        // Unknown int codes read 0, so setting one to 0 counts as no change.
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
    // Same filter for 2202 and 12202, which read as 0 while filterOn is set.
    if (filterOn) {
      switch (property) {
        case 2202:
        case 12202:
          return 0;
      }
    }
    switch (property) {
      case 1002:
        return preGainState[index].getMinGain();

      case 1003:
        return preGainState[index].getMaxGain();

      case 1102:
        return preSignalDetectState[index].getAverageLevel();

      case 1103:
        return preSignalDetectState[index].getPeakLevel();

      case 1104:
        return preSignalDetectState[index].getAGCLevel();

      case 1105:
        return preSignalDetectState[index].getCompLevel();

      case 1106:
        return preSignalDetectState[index].getSignalThreshold();

      case 1201:
        return preEQTrimState[index].getLFGain();

      case 1202:
        return preEQTrimState[index].getMFGain();

      case 1203:
        return preEQTrimState[index].getHFGain();

      case 1402:
        return preAGCState[index].getSetPoint();

      case 1604:
        return postPagingState.getLevel();

      case 1605:
        return postPagingState.getDuckDepth();

      case 1801:
        return postEQTrimState[index].getLFGain();

      case 1802:
        return postEQTrimState[index].getMFGain();

      case 1803:
        return postEQTrimState[index].getHFGain();

      case 1901:
        return postGainState[index].getGain();

      case 1902:
        return postGainState[index].getMinGain();

      case 1903:
        return postGainState[index].getMaxGain();

      case 2001:
        return postDynamicEQState[index].getGain();

      case 2002:
        return postDynamicEQState[index].getOffset();

      case 2102:
        return postCompressorState[index].getThreshold();

      case 3201:
        return codecState[index];

      case 4401:
        return auxPageZoneState[index].getPageGain();

      case 4502:
        return auxDSPGainLinkState[index].getGainOffset();

      case 6403:
        return avSetupState[index].getDbThresh();

      case 6404:
        return avSetupState[index].getDbTrack();

      case 6405:
        return avSetupState[index].getDbHeadroom();

      case 6406:
        return avSetupState[index].getDbMinGain();

      case 6407:
        return avSetupState[index].getDbMaxGain();

      case 6408:
        return avSetupState[index].getDbSenseGain();

      // Config pre gain is the only pre gain with a byte code; the state value is read through
      // getPreGainStateGain. Within this class, both are written only by the constructor and by
      // the combined input gain codes 20011 to 20014.
      case 11001:
        return preGainConfig[index].getGain();

      case 11002:
        return preGainConfig[index].getMinGain();

      case 11003:
        return preGainConfig[index].getMaxGain();

      case 11102:
        return preSignalDetectConfig[index].getAverageLevel();

      case 11103:
        return preSignalDetectConfig[index].getPeakLevel();

      case 11104:
        return preSignalDetectConfig[index].getAGCLevel();

      case 11105:
        return preSignalDetectConfig[index].getCompLevel();

      case 11106:
        return preSignalDetectConfig[index].getSignalThreshold();

      case 11201:
        return preEQTrimConfig[index].getLFGain();

      case 11202:
        return preEQTrimConfig[index].getMFGain();

      case 11203:
        return preEQTrimConfig[index].getHFGain();

      case 11402:
        return preAGCConfig[index].getSetPoint();

      case 11604:
        return postPagingConfig.getLevel();

      case 11605:
        return postPagingConfig.getDuckDepth();

      case 11801:
        return postEQTrimConfig[index].getLFGain();

      case 11802:
        return postEQTrimConfig[index].getMFGain();

      case 11803:
        return postEQTrimConfig[index].getHFGain();

      case 11901:
        return postGainConfig[index].getGain();

      case 11902:
        return postGainConfig[index].getMinGain();

      case 11903:
        return postGainConfig[index].getMaxGain();

      case 12001:
        return postDynamicEQConfig[index].getGain();

      case 12002:
        return postDynamicEQConfig[index].getOffset();

      case 12102:
        return postCompressorConfig[index].getThreshold();

      case 13201:
        return codecConfig[index];

      case 14401:
        return auxPageZoneConfig[index].getPageGain();

      case 14502:
        return auxDSPGainLinkConfig[index].getGainOffset();

      case 16403:
        return avSetupConfig[index].getDbThresh();

      case 16404:
        return avSetupConfig[index].getDbTrack();

      case 16405:
        return avSetupConfig[index].getDbHeadroom();

      case 16406:
        return avSetupConfig[index].getDbMinGain();

      case 16407:
        return avSetupConfig[index].getDbMaxGain();

      case 16408:
        return avSetupConfig[index].getDbSenseGain();

      default:
        System.out.println("ElvisProxyModel: get byte property : " + property + " not yet implemented");
        // Unknown byte codes read 0, so setting one to 0 counts as no change.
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
    // For most codes this returns the model's own objects, not snapshots, so callers share them
    // with the model.
    switch (property) {
      case 1301:
        return preEQCoefState[index];

      case 1405:
        return preAGCFilterState[index].getFilterBank();

      case 1609: {
        if (debugOutputChannelEnable) {
          System.out.println("    ElvisProxyModel, returning state Enable array");
        }
        return postPagingState.getOutputChannelEnables();
      }

      case 1701:
        return postRoomEQState[index].getFilterBank();

      case 1702:
        return postRoomEQState[index].getName();

      case 5101:
        // List.get throws IndexOutOfBoundsException unless index is below the number of alarms in
        // the list.
        return alarmState.get(index);

      case 5201:
        return timeState;

      case 5202:
        return timeZoneInfoState;

      case 6304:
        return avStateState[index].getLinPN();

      case 7001:
        return hostVersionState;

      case 7101:
        return dspVersionState;

      case 7201:
        return hardwarePropertiesState;

      case 7301:
        return audioPropertiesState[index];

      case 7401:
        return controlPropertiesState;

      case 7501:
        return periphVersionState;

      case 7601:
        return amp0VersionState;

      case 7701:
        return amp1VersionState;

      case 8008:
        return powerOnTestResultsState.getTestTime();

      case 11301:
        return preEQCoefConfig[index];

      case 11405:
        return preAGCFilterConfig[index].getFilterBank();

      case 11609: {
        if (debugOutputChannelEnable) {
          System.out.println("    ElvisProxyModel, returning config Enable array");
        }
        return postPagingConfig.getOutputChannelEnables();
      }

      case 11701:
        return postRoomEQConfig[index].getFilterBank();

      case 11702:
        return postRoomEQConfig[index].getName();

      case 15502:
        return designCache;

      case 15503:
        return designCacheDate;

      case 16201:
        // Same bound for the TOD event list: index must be below its size.
        return todEventListConfig.get(index);

      default:
        System.out.println("ElvisProxyModel: get Object property : " + property + " not yet implementes");
        // Unknown codes print a message and return null.
        return null;
    }
  }


  /**
   * Adds <code>todEvent</code> to this ProxyModel
   */
  public synchronized void addTodEvent(TodEvent todEvent) {
    addTodEvent(todEvent, System.currentTimeMillis());
  }


  /**
   * Same as addTodEvent(TodEvent todEvent)
   *  but with a timestamp to specify when the change occurred
   *
   */
  public synchronized void addTodEvent(TodEvent todEvent, long newTimeStamp) {
    // Appends to the end, so the new event's position is the previous list size. Positions given
    // to set(16201) refer to this order.
    todEventListConfig.add(todEvent);
    fireTodEventAdded(todEvent);
    // Stamped under map 0, like set(16201). The add notification fires before the stamp is
    // written.
    timeStampMap[0].setTimeStamp(16201, newTimeStamp);
  }


  /**
   * Clears all TodEvents from this ProxyModel
   */
  public synchronized void clearTodEvents() {
    todEventListConfig.clear();
    // Listeners get a single cleared notification rather than one removal per event.
    fireTodEventsCleared();
  }


  /**
   * Removes <code>todEvent</code> from this ProxyModel
   */
  public synchronized void removeTodEvent(TodEvent todEvent) {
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
    for (index = 0; index < size; ++index) {
      // Matches by identity, not equals, so an equal but separate instance is not found. Only the
      // first occurrence is removed.
      if ((TodEvent) todEventListConfig.get(index) == todEvent) {
        break;
      }
    }

    // An event not in the list is ignored, with no notification.
    if (index >= size) {
      // the specified event does not exist!!!
      return;
    }

    todEventListConfig.remove(index);
    fireTodEventRemoved(todEvent);
  }


  /**
   * Returns basic information about this ElvisProxyModel
   */
  public String toString() {
    // Only the class name is returned; no model state is included.
    return getClass().getName();
  }


  /**
   * Output the internal list of TodEvents to stdout
   */
  private void dumpTodEvents() {
    // Prints the count, then each event followed by a blank line.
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
