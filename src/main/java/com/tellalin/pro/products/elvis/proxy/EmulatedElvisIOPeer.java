/*
 * Emulates the device peer by holding every readable value in fields of this object. Each write
 * stores the given value or reference in its table, and each read returns what was last stored
 * there, or else the default the constructor built. Most settings exist twice: a Param table for
 * the live state and a Config table for the stored configuration, and each write touches only its
 * own table. The methods are synchronized on the instance, so calls from several threads run one
 * at a time. Readers of unsupported data get a freshly built default object on each call.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *  In-memory emulation of ElvisIOPeer. Parameter and configuration values are
 *  kept in local tables instead of being exchanged with a device; operations
 *  the emulator does not support only print a notice.
 */
public class EmulatedElvisIOPeer implements ElvisIOPeer
{
//============================================================================
//--         D A T A   M E M B E R                                          --
//============================================================================
    private static final int INPUT_CHANNEL_NUMBER  = 4;
    /**
     * Output count sizes the room EQ, post EQ trim, post gain, dynamic EQ, compressor and aux page
     * zone tables. The input count sizes the pre-processing, codec, auto-volume, audio property
     * and routing tables. Both counts are 4, so valid indexes for these tables run from 0 to 3.
     */
    private static final int OUTPUT_CHANNEL_NUMBER = 4;
    /**
     * Sizes the amplifier power and status tables. writeParamAmplifiers loops over this count, so
     * indexes 0 and 1 are the only valid ones.
     */
    private static final int AMPLIFIER_NUMBER      = 2;
    private static final int ANALOG_LINE_NUMBER    = 2;
    /**
     * The mic tables and the pre EQ tables hold two slots each, although callers may pass device
     * channel 2 or 3. The mic and pre EQ accessors fold those indexes onto 0 and 1 before
     * indexing.
     */
    private static final int ANALOG_MIC_NUMBER     = 2;
    private static final int WALL_PLATE_COUNT      = 4;
    /**
     * Keys per wall plate. This is the second dimension of wallPlateConfig, and
     * writeConfigWallPlate checks key indexes against it.
     */
    private static final int WALL_PLATE_KEY_COUNT  = 6;

    /**
     * Set by the open and close methods: 1 at construction, -1 after opening on an existing
     * connection, and 0 after closing. Otherwise it holds the port number or the id last given.
     */
    private int commChannelId = 1;

    // State tables mimic what is in the elvis

    // channel stuff

    private AnalogLine[] analogLineInputState;
    private AnalogMic[] analogMicInputState;
    private AnalogAux analogAuxInputState;
    /**
     * Config twins of the three input tables above. The constructor builds separate objects for
     * them, so state and config start equal without sharing an instance.
     */
    private AnalogLine[] analogLineInputConfig;
    private AnalogMic[] analogMicInputConfig;
    private AnalogAux analogAuxInputConfig;
    /**
     * Gain, signal detect and AGC are per input channel. EQ trim and EQ coefficients have one slot
     * per mic input, reached through index folding.
     */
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

    /**
     * One slot per channel, except paging and noise, which each hold a single object for the whole
     * device.
     */
    private DSPRouting[] postRoutingState;
    private DSPPaging postPagingState;
    private DSPRoomEQ[] postRoomEQState;
    private DSPEQTrim[] postEQTrimState;
    private DSPGain[] postGainState;
    private DSPDynamicEQ[] postDynamicEQState;
    private DSPCompressor[] postCompressorState;
    /**
     * Noise has no Config counterpart. readParamDspNoiseGen and writeParamDspNoiseGen are its only
     * accessors.
     */
    private DSPNoise noiseState;

    private DSPRouting[] postRoutingConfig;
    private DSPPaging postPagingConfig;
    private DSPRoomEQ[] postRoomEQConfig;
    private DSPEQTrim[] postEQTrimConfig;
    private DSPGain[] postGainConfig;
    private DSPDynamicEQ[] postDynamicEQConfig;
    private DSPCompressor[] postCompressorConfig;

    /**
     * Amplifier status objects are only read. The power flags exist in both Param and Config form,
     * one per amplifier.
     */
    private Amplifier[] amplifierState;
    private boolean[] amplifierPowerState;
    /**
     * One codec byte per input channel, in both Param and Config form.
     */
    private byte[] codecState;
    private boolean[] amplifierPowerConfig;
    private byte[] codecConfig;

    /**
     * The count and the list are kept apart. readAlarmCount returns the counter and readAlarm
     * indexes the list; writeAlarmReset is the only method that changes both.
     */
    private int alarmCountState;
    private List alarmState;

    /**
     * Auto-volume state has only a reader. Setup and mode have Param and Config tables, each with
     * one slot per input channel.
     */
    private AutoVolumeState[]                  avStateState;
    private AutoVolumeSetup[]                  avSetupState;
    private AutoVolumeSetup[]                  avSetupConfig;

    private AuxPageMode                       auxPageModeState;
    private AuxPageMode                       auxPageModeConfig;
    private AuxPageZone[]                     auxPageZoneState;
    private AuxPageZone[]                     auxPageZoneConfig;

    private AutoVolumeMode[]                  avModeState;
    private AutoVolumeMode[]                  avModeConfig;
    /**
     * The enable values are plain ints per input channel. Whatever int is written is stored.
     */
    private int[]                             avEnableState;
    private int[]                             avEnableConfig;
    /**
     * Clock and time zone exist once, with no Config copy.
     */
    private Time                              timeState;
    private TimeZoneInfo                      timeZoneInfoState;
    private int                               todEventEnableState;
    private int                               todEventEnableConfig;
    /**
     * Reported by readTodEventCount and set only by writeTodEventCount. It is independent of the
     * list size.
     */
    private int                               todEventCountConfig;
    /**
     * Time-of-day events by index. writeTodEvent grows the list with null entries as needed.
     */
    private List                              todEventListConfig;

    // Version info stuff

    private Version hostVersionState;
    /**
     * The version and property objects are set once by the constructor and have only readers.
     */
    private Version dspVersionState;
    private HardwareProperties hardwarePropertiesState;
    // for each input channel
    private AudioProperties[] audioPropertiesState;
    private ControlProperties controlPropertiesState;
    private Version periphVersionState;
    private Version amp0VersionState;
    private Version amp1VersionState;
    private TestResults powerOnTestResultsState;

    // wall plate stuff

    private TagEvent[][] wallPlateConfig;

    /**
     * External input events by index. writeConfigExtIn grows the list with empty events, and
     * readConfigExtIn falls back to a new empty event.
     */
    private List externalInputConfig;

    // code and design file stuff

    private byte[] codeState;
    /**
     * The design length is stored apart from designCacheConfig. Neither writer compares it with
     * the cache's array length.
     */
    private int designLengthConfig;
    private byte[] designCacheConfig;
    /**
     * Both dates start as Time objects built with the no-argument constructor, and only their own
     * writers replace them.
     */
    private Time designDateConfig;
    private Time configDateConfig;

//============================================================================
//--         M E T H O D S                                                  --
//============================================================================
    public EmulatedElvisIOPeer()
    {
        // Builds every table before any accessor can run. After the notices, each array is created
        // and its slots filled, so at start every accessor of a per-channel table returns a
        // default object rather than null.
        System.out.println("--  You are running priscilla with the emulated version of CELvisIOPeer...");
        System.out.println("--  If you notice a really strange behavior, please tell Alex");
        System.out.println("--  It might come from the Emulator");

        // The aux input objects are created right away. The line and mic arrays get only their
        // slots here; the loops further down fill them.
        analogLineInputState = new AnalogLine[ANALOG_LINE_NUMBER];
        analogMicInputState = new AnalogMic[ANALOG_MIC_NUMBER];
        analogAuxInputState = new AnalogAux(0, false, false);

        analogLineInputConfig = new AnalogLine[ANALOG_LINE_NUMBER];
        analogMicInputConfig = new AnalogMic[ANALOG_MIC_NUMBER];
        analogAuxInputConfig = new AnalogAux(0, false, false);

        // The pre EQ arrays take the line count, and the other pre-processing arrays take the
        // input count.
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
        // Paging routing flags for every input, with only the last one, index 3, set true. A
        // second array is built below for the config paging object, so the two DSPPaging objects
        // are not handed the same flags array.
        boolean[] pageRouter = new boolean[INPUT_CHANNEL_NUMBER];
        pageRouter[INPUT_CHANNEL_NUMBER - 1] = true;
        postPagingState = new DSPPaging(false, false, 0, (byte)0, (byte) - 20, 6.0, 2000.0, 1000.0, pageRouter);
        postRoomEQState = new DSPRoomEQ[OUTPUT_CHANNEL_NUMBER];
        postEQTrimState = new DSPEQTrim[OUTPUT_CHANNEL_NUMBER];
        postGainState = new DSPGain[OUTPUT_CHANNEL_NUMBER];
        postDynamicEQState = new DSPDynamicEQ[OUTPUT_CHANNEL_NUMBER];
        postCompressorState = new DSPCompressor[OUTPUT_CHANNEL_NUMBER];
        noiseState = new DSPNoise(false);

        postRoutingConfig = new DSPRouting[INPUT_CHANNEL_NUMBER];
        // A new flags array with the same content as the state one, for the config paging object.
        pageRouter = new boolean[INPUT_CHANNEL_NUMBER];
        pageRouter[INPUT_CHANNEL_NUMBER - 1] = true;
        postPagingConfig = new DSPPaging(false, false, 0, (byte)0, (byte) - 20, 6.0, 2000.0, 1000.0, pageRouter);
        postRoomEQConfig = new DSPRoomEQ[OUTPUT_CHANNEL_NUMBER];
        postEQTrimConfig = new DSPEQTrim[OUTPUT_CHANNEL_NUMBER];
        postGainConfig = new DSPGain[OUTPUT_CHANNEL_NUMBER];
        postDynamicEQConfig = new DSPDynamicEQ[OUTPUT_CHANNEL_NUMBER];
        postCompressorConfig = new DSPCompressor[OUTPUT_CHANNEL_NUMBER];

        amplifierPowerState = new boolean[AMPLIFIER_NUMBER];
        amplifierState = new Amplifier[AMPLIFIER_NUMBER];
        codecState = new byte[INPUT_CHANNEL_NUMBER];

        amplifierPowerConfig = new boolean[AMPLIFIER_NUMBER];
        codecConfig = new byte[INPUT_CHANNEL_NUMBER];

        alarmCountState = 0;
        alarmState = new ArrayList();

        avStateState = new AutoVolumeState[INPUT_CHANNEL_NUMBER];
        avSetupState = new AutoVolumeSetup[INPUT_CHANNEL_NUMBER];
        avSetupConfig = new AutoVolumeSetup[INPUT_CHANNEL_NUMBER];
        avModeState = new AutoVolumeMode[INPUT_CHANNEL_NUMBER];
        avModeConfig = new AutoVolumeMode[INPUT_CHANNEL_NUMBER];
        avEnableState = new int[INPUT_CHANNEL_NUMBER];
        avEnableConfig = new int[INPUT_CHANNEL_NUMBER];
        auxPageModeState = new AuxPageMode();
        auxPageModeConfig = new AuxPageMode();
        auxPageZoneState = new AuxPageZone[OUTPUT_CHANNEL_NUMBER];
        auxPageZoneConfig = new AuxPageZone[OUTPUT_CHANNEL_NUMBER];
        // The clock starts at the host's local time when the peer is constructed. Calendar months
        // count from 0, so 1 is added: a March date gives MONTH 2, which is stored as 3.
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        Calendar currentCalendar = Calendar.getInstance();
        timeState = new Time(20,
                             currentCalendar.get(Calendar.SECOND),
                             currentCalendar.get(Calendar.MINUTE),
                             currentCalendar.get(Calendar.HOUR_OF_DAY),
                             currentCalendar.get(Calendar.DATE),
                             currentCalendar.get(Calendar.DAY_OF_WEEK),
                             currentCalendar.get(Calendar.MONTH) + 1,
                             currentCalendar.get(Calendar.YEAR));
        timeZoneInfoState = new TimeZoneInfo();
        todEventEnableState = 0;
        todEventEnableConfig = 0;
        todEventCountConfig = 0;
        // No time-of-day events exist at start. The count is 0 and the list is empty.
        todEventListConfig = new ArrayList();

        // Version objects returned by the read*Version methods. Nothing assigns these fields after
        // construction.
        hostVersionState = new Version(2, 1, 0, 0);
        dspVersionState = new Version(1, 1, 0, 0);
        hardwarePropertiesState = new HardwareProperties();
        audioPropertiesState = new AudioProperties[INPUT_CHANNEL_NUMBER];
        controlPropertiesState = new ControlProperties();
        periphVersionState = new Version(0, 9, 0, 0);
        amp0VersionState = new Version(0, 9, 0, 0);
        amp1VersionState = new Version(0, 9, 0, 0);
        // A passing power-on self-test, as a working device reports it.
        powerOnTestResultsState = new TestResults(0x80, 0, 0x80, 0, 0x80, 0x80, 0x80, new Time());

        // Rows are indexed by the input channel count, giving 4 plates of WALL_PLATE_KEY_COUNT
        // keys each. The output loop below replaces each row with a fresh array of null entries.
        wallPlateConfig = new TagEvent[INPUT_CHANNEL_NUMBER][WALL_PLATE_KEY_COUNT];
        externalInputConfig = new ArrayList();
        // The code and design cache start as empty arrays, so their readers return length-0 arrays
        // until something is written.
        codeState = new byte[0];
        designCacheConfig = new byte[0];
        designDateConfig = new Time();
        configDateConfig = new Time();

        // Both line inputs start with a zero byte, in separate objects for state and config.
        for (int i = 0; i < ANALOG_LINE_NUMBER; i++)
        {
            analogLineInputState[i] = new AnalogLine((byte)0);
            analogLineInputConfig[i] = new AnalogLine((byte)0);
        }

        // The pre EQ arrays are sized by ANALOG_LINE_NUMBER but filled by this loop bounded by
        // ANALOG_MIC_NUMBER. Both must stay equal (2). Pre EQ belongs to the mic inputs, device
        // channels 2 and 3; its accessors fold them onto slots 0 and 1 as the mic accessors do.
        for (int i = 0; i < ANALOG_MIC_NUMBER; i++)
        {
            analogMicInputState[i] = new AnalogMic((byte)0, false);
            analogMicInputConfig[i] = new AnalogMic((byte)0, false);
            preEQTrimState[i] = new DSPEQTrim((byte)0, (byte)0, (byte)0);
            preEQTrimConfig[i] = new DSPEQTrim((byte)0, (byte)0, (byte)0);
            preEQCoefState[i] = new DSPParametricEQ();
            preEQCoefConfig[i] = new DSPParametricEQ();
        }

        // Per input channel, gain, signal detect and AGC get one object for the state table and
        // another for the config table. The AGC filter is built from a one-section BiQuad array
        // that this iteration creates.
        for (int i = 0; i < INPUT_CHANNEL_NUMBER; i++)
        {
            preGainState[i] = new DSPGain((byte) - 40, (byte)0, (byte)0, 20, false);
            preSignalDetectState[i] = new DSPSignalDetect(false, (byte)0, (byte)0, (byte)0, (byte)0, (byte) - 60);
            preAGCState[i] = new DSPAutoGainControl(true, (byte) - 27, 6.0, 500.0);
            BiQuad[] agcFilter =
            {
                new BiQuad(0, 1.0, 0.0, 0.0, 0.0)
            };
            // The same agcFilter array is passed to both the state and the config filter object of
            // this channel.
            preAGCFilterState[i] = new DSPAutoGainControlFilter(agcFilter);
            preAGCFilterConfig[i] = new DSPAutoGainControlFilter(agcFilter);

            preGainConfig[i] = new DSPGain((byte) - 40, (byte)0, (byte)0, 20, false);
            preSignalDetectConfig[i] = new DSPSignalDetect(false, (byte)0, (byte)0, (byte)0, (byte)0, (byte) - 60);
            preAGCConfig[i] = new DSPAutoGainControl(true, (byte) - 27, 6.0, 500.0);
        }

        // Per slot, everything is created twice, once for Param and once for Config, with matching
        // values. This loop also fills per-input tables: codec, audio properties, auto volume, aux
        // page zones and wall plate rows. That works only while INPUT_CHANNEL_NUMBER equals
        // OUTPUT_CHANNEL_NUMBER, both 4 now.
        for (int i = 0; i < OUTPUT_CHANNEL_NUMBER; i++)
        {
            // Each routing slot is built from its own index, so slot 2 starts as DSPRouting(2).
            postRoutingState[i] = new DSPRouting(i);
            postRoutingConfig[i] = new DSPRouting(i);

            // Each output gets 9 identical BiQuad sections in its room EQ, as the device has.
            BiQuad[] tempFilter =
            {
                new BiQuad(0, 1.0, 0.0, 0.0, 0.0), new BiQuad(0, 1.0, 0.0, 0.0, 0.0), new BiQuad(0, 1.0, 0.0, 0.0, 0.0),
                new BiQuad(0, 1.0, 0.0, 0.0, 0.0), new BiQuad(0, 1.0, 0.0, 0.0, 0.0), new BiQuad(0, 1.0, 0.0, 0.0, 0.0),
                new BiQuad(0, 1.0, 0.0, 0.0, 0.0), new BiQuad(0, 1.0, 0.0, 0.0, 0.0), new BiQuad(0, 1.0, 0.0, 0.0, 0.0)
            };

            // Room EQ names start as "name". The name accessors pad such names to 15 characters on
            // write and trim them on read.
            postRoomEQState[i] = new DSPRoomEQ("name", tempFilter);
            // A second, separately built array goes to the config room EQ, so state and config are
            // not given the same BiQuad array.
            tempFilter = new BiQuad[]
            {
                new BiQuad(0, 1.0, 0.0, 0.0, 0.0), new BiQuad(0, 1.0, 0.0, 0.0, 0.0), new BiQuad(0, 1.0, 0.0, 0.0, 0.0),
                new BiQuad(0, 1.0, 0.0, 0.0, 0.0), new BiQuad(0, 1.0, 0.0, 0.0, 0.0), new BiQuad(0, 1.0, 0.0, 0.0, 0.0),
                new BiQuad(0, 1.0, 0.0, 0.0, 0.0), new BiQuad(0, 1.0, 0.0, 0.0, 0.0), new BiQuad(0, 1.0, 0.0, 0.0, 0.0)
            };
            postRoomEQConfig[i] = new DSPRoomEQ("name", tempFilter);

            postEQTrimState[i] = new DSPEQTrim((byte)0, (byte)0, (byte)0);
            postEQTrimConfig[i] = new DSPEQTrim((byte)0, (byte)0, (byte)0);

            postGainState[i] = new DSPGain((byte) - 40, (byte)0, (byte) - 20, 20, false);
            postGainConfig[i] = new DSPGain((byte) - 40, (byte)0, (byte) - 20, 20, false);
            postDynamicEQState[i] = new DSPDynamicEQ((byte)0, (byte)0, true, false);
            postDynamicEQConfig[i] = new DSPDynamicEQ((byte)0, (byte)0, true, false);
            postCompressorState[i] = new DSPCompressor(false, (byte) - 20, 100, 500, 1.0);
            postCompressorConfig[i] = new DSPCompressor(false, (byte) - 20, 100, 500, 1.0);
            noiseState = new DSPNoise(false);

            codecState[i] = (byte)0;
            codecConfig[i] = (byte)0;

            audioPropertiesState[i] = new AudioProperties();
            wallPlateConfig[i] = new TagEvent[WALL_PLATE_KEY_COUNT];
            avStateState[i] = new AutoVolumeState();
            avSetupState[i] = new AutoVolumeSetup();
            avSetupConfig[i] = new AutoVolumeSetup();
            avModeState[i] = new AutoVolumeMode();
            avModeConfig[i] = new AutoVolumeMode();
            auxPageZoneState[i] = new AuxPageZone();
            auxPageZoneConfig[i] = new AuxPageZone();
        }

        // Both amplifiers start powered on in state and config.
        for (int i = 0; i < AMPLIFIER_NUMBER; i++)
        {
            amplifierState[i] = new Amplifier();
            amplifierPowerState[i] = true;
            amplifierPowerConfig[i] = true;
        }
    }

//----------------------------------------------------------------------------
    public synchronized void setCommChannelId(int id)
    throws ElvisException
    {
        // Stores any id as given. Nothing in this method checks it or throws the declared
        // ElvisException.
        this.commChannelId = id;
    }
//----------------------------------------------------------------------------
    public synchronized int getCommChannelId()
    {
        return commChannelId;
    }
// --------------------------------------------------------------------------
// Only records the given port number as the channel id.
    public synchronized void openCommChannel(int rs232PortNumber)
    {
        // Any int is accepted, including 0 and -1, which the other open and close methods use as
        // markers.
        commChannelId = rs232PortNumber;
    }
// --------------------------------------------------------------------------
// Marks the channel as opened on an existing connection.
    public synchronized void openCommChannel() throws ElvisException
    {
        commChannelId = -1;
    }
// --------------------------------------------------------------------------
// Marks the channel as closed.
    public synchronized void closeCommChannel() throws ElvisException
    {
        commChannelId = 0;
    }
//----------------------------------------------------------------------------
// UTILITY FUNCTIONS
//----------------------------------------------------------------------------
    public synchronized void clear() throws ElvisException
    {
        // Does nothing in the emulator
    }

    /**
     * Returns the separate counter, not alarmState.size(). Both are 0 at start.
     */
    public synchronized int readAlarmCount() throws ElvisException
    {
        return alarmCountState;
    }
    public synchronized Alarm readAlarm(int alarmIdx) throws ElvisException
    {
        // Indexes the list directly. It starts empty, so every index throws
        // IndexOutOfBoundsException until entries are present, and each element must be an Alarm
        // for the cast to succeed.
        return (Alarm)alarmState.get(alarmIdx);
    }
//----------------------------------------------------------------------------
    public synchronized void writeAlarmReset() throws ElvisException
    {
        // Resets counter and list together, so both report no alarms afterwards.
        alarmCountState = 0;
        alarmState.clear();
    }

    // AMPLIFIER
    public synchronized boolean readParamAmplifier(int index) throws ElvisException
    {
        // Power flag per amplifier, index 0 or 1. The status objects are read through
        // readAmplifierStatus instead.
        return amplifierPowerState[index];
    }

    public synchronized void writeParamAmplifiers(boolean state) throws ElvisException
    {
        // Sets every amplifier through writeParamAmplifier, then waits five seconds before
        // returning.
        for (int i = 0; i < AMPLIFIER_NUMBER; i++)
        {
            writeParamAmplifier(state, i);
        }

        try
        {
            // The sleep runs while this object's lock is held, so every other synchronized call on
            // the peer waits up to the full 5000 ms too.
            Thread.sleep(5000);
        }catch (InterruptedException e)
        {
            System.err.println(e.toString());
            System.out.println("System.out: " + e.toString());
            // Restores the interrupt flag that the caught exception cleared, so the caller can
            // still see the interruption. The method then returns early without throwing.
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void writeParamAmplifier(boolean state, int index) throws ElvisException
    {
        amplifierPowerState[index] = state;
    }

    public synchronized boolean readConfigAmplifier(int index) throws ElvisException
    {
        return amplifierPowerConfig[index];
    }

    public synchronized void writeConfigAmplifier(boolean state, int index) throws ElvisException
    {
        amplifierPowerConfig[index] = state;
    }

    public synchronized Amplifier readAmplifierStatus(int index) throws ElvisException
    {
        // Returns the stored object itself, so changes the caller makes to it show in later reads.
        // The same holds for every reader here that returns a table entry.
        return amplifierState[index];
    }

    //ANALOG INPUT
    public synchronized AnalogLine readParamAnalogLine(int index) throws ElvisException
    {
        // Line inputs are indexed 0 and 1 directly, without the folding the mic accessors apply.
        return analogLineInputState[index];
    }

    public synchronized void writeParamAnalogLine(AnalogLine state, int index) throws ElvisException
    {
        // Stores the caller's reference, not a copy, so later changes to that object show through
        // readParamAnalogLine.
        analogLineInputState[index] = state;
    }

    public synchronized AnalogLine readConfigAnalogLine(int index) throws ElvisException
    {
        return analogLineInputConfig[index];
    }

    public synchronized void writeConfigAnalogLine(AnalogLine state, int index) throws ElvisException
    {
        analogLineInputConfig[index] = state;
    }

    public synchronized AnalogMic readParamAnalogMic(int index) throws ElvisException
    {
        // Maps device channels 2 and 3 onto mic slots 0 and 1, and passes 0 and 1 unchanged; for
        // example, index 3 becomes 1. Any index above 3 folds to 2 or more and throws
        // ArrayIndexOutOfBoundsException.
        index = (index > 1) ? index - 2 : index;
        return analogMicInputState[index];
    }

    public synchronized void writeParamAnalogMic(AnalogMic state, int index) throws ElvisException
    {
        // Same folding as readParamAnalogMic, so writes at 1 and at 3 land in the same slot and
        // overwrite each other.
        index = (index > 1) ? index - 2 : index;
        analogMicInputState[index] = state;
    }

    public synchronized AnalogMic readConfigAnalogMic(int index) throws ElvisException
    {
        index = (index > 1) ? index - 2 : index;
        return analogMicInputConfig[index];
    }

    public synchronized void writeConfigAnalogMic(AnalogMic state, int index) throws ElvisException
    {
        // The config mic table uses the same fold, so index 2 writes slot 0.
        index = (index > 1) ? index - 2 : index;
        analogMicInputConfig[index] = state;
    }

    public synchronized AnalogAux readParamAnalogAux() throws ElvisException
    {
        // A single aux input object, so no index is taken.
        return analogAuxInputState;
    }

    public synchronized void writeParamAnalogAux(AnalogAux state) throws ElvisException
    {
        analogAuxInputState = state;
    }

    public synchronized AnalogAux readConfigAnalogAux() throws ElvisException
    {
        return analogAuxInputConfig;
    }

    public synchronized void writeConfigAnalogAux(AnalogAux state) throws ElvisException
    {
        analogAuxInputConfig = state;
    }

    public synchronized AutoVolumeState readAvState(int index) throws ElvisException
    {
        // Auto-volume state has no writer, so this always returns the object the constructor built
        // for that channel.
        return avStateState[index];
    }

    public synchronized AutoVolumeSetup readParamAvSetup(int index) throws ElvisException
    {
        return avSetupState[index];
    }

    public synchronized void writeParamAvSetup(AutoVolumeSetup state, int index) throws ElvisException
    {
        avSetupState[index] = state;
    }

    public synchronized AutoVolumeSetup readConfigAvSetup(int index) throws ElvisException
    {
        return avSetupConfig[index];
    }

    public synchronized void writeConfigAvSetup(AutoVolumeSetup state, int index) throws ElvisException
    {
        avSetupConfig[index] = state;
    }

    public synchronized AutoVolumeMode readParamAvMode(int index) throws ElvisException
    {
        return avModeState[index];
    }

    public synchronized void writeParamAvMode(AutoVolumeMode state, int index) throws ElvisException
    {
        avModeState[index] = state;
    }

    public synchronized AutoVolumeMode readConfigAvMode(int index) throws ElvisException
    {
        return avModeConfig[index];
    }

    public synchronized void writeConfigAvMode(AutoVolumeMode state, int index) throws ElvisException
    {
        avModeConfig[index] = state;
    }

    public synchronized int readParamAvEnable(int index) throws ElvisException
    {
        return avEnableState[index];
    }

    public synchronized void writeParamAvEnable(int state, int index) throws ElvisException
    {
        // Any int is stored, and nothing limits it to a flag value.
        avEnableState[index] = state;
    }

    public synchronized int readConfigAvEnable(int index) throws ElvisException
    {
        return avEnableConfig[index];
    }

    public synchronized void writeConfigAvEnable(int state, int index) throws ElvisException
    {
        avEnableConfig[index] = state;
    }

    public synchronized AuxPageMode readParamAuxPageMode() throws ElvisException
    {
        return auxPageModeState;
    }

    public synchronized void writeParamAuxPageMode(AuxPageMode data) throws ElvisException
    {
        // Replaces the single aux page mode object. A null argument is stored as is and returned
        // by the next read.
        auxPageModeState = data;
    }

    public synchronized AuxPageMode readConfigAuxPageMode() throws ElvisException
    {
        return auxPageModeConfig;
    }

    public synchronized void writeConfigAuxPageMode(AuxPageMode data) throws ElvisException
    {
        auxPageModeConfig = data;
    }

    public synchronized AuxPageZone readParamAuxPageZone(int index) throws ElvisException
    {
        // One aux page zone per output, index 0 to 3.
        return auxPageZoneState[index];
    }

    public synchronized void writeParamAuxPageZone(AuxPageZone data, int index) throws ElvisException
    {
        auxPageZoneState[index] = data;
    }

    public synchronized AuxPageZone readConfigAuxPageZone(int index) throws ElvisException
    {
        return auxPageZoneConfig[index];
    }

    public synchronized void writeConfigAuxPageZone(AuxPageZone data, int index) throws ElvisException
    {
        auxPageZoneConfig[index] = data;
    }

    public synchronized AuxDSPGainLink readParamAuxDSPLink(int index) throws ElvisException
    {
        System.out.println("readParamAuxDSPLink not implemented in the emulator");
        // Builds a new default object on each call, so two reads never return the same instance.
        // The index is not used.
        return new AuxDSPGainLink();
    }

    public synchronized void writeParamAuxDSPLink(AuxDSPGainLink data, int index) throws ElvisException
    {
        // The data and index are dropped after the notice, and no table changes.
        System.out.println("writeParamAuxDSPLink not implemented in the emulator");
    }

    public synchronized AuxDSPGainLink readConfigAuxDSPLink(int index) throws ElvisException
    {
        System.out.println("readConfigAuxDSPLink not implemented in the emulator");
        return new AuxDSPGainLink();
    }

    public synchronized void writeConfigAuxDSPLink(AuxDSPGainLink data, int index) throws ElvisException
    {
        System.out.println("writeConfigAuxDSPLink not implemented in the emulator");
    }

    public synchronized AuxAVGainLink readParamAuxAVLink(int index) throws ElvisException
    {
        System.out.println("readParamAuxAVLink not implemented in the emulator");
        // Like the DSP link readers, this returns a new object per call and leaves every table
        // unchanged.
        return new AuxAVGainLink();
    }

    public synchronized void writeParamAuxAVLink(AuxAVGainLink data, int index) throws ElvisException
    {
        System.out.println("writeParamAuxAVLink not implemented in the emulator");
    }

    public synchronized AuxAVGainLink readConfigAuxAVLink(int index) throws ElvisException
    {
        System.out.println("readConfigAuxAVLink not implemented in the emulator");
        return new AuxAVGainLink();
    }

    public synchronized void writeConfigAuxAVLink(AuxAVGainLink data, int index) throws ElvisException
    {
        System.out.println("writeConfigAuxAVLink not implemented in the emulator");
    }

    //CLOCKS
    public synchronized Time readClock() throws ElvisException
    {
        // Returns the time captured in the constructor, or the value last written. No code here
        // advances it.
        return timeState;
    }

    public synchronized void writeClock(Time state) throws ElvisException
    {
        // Stores the given object, so later changes to it change what readClock reports.
        timeState = state;
    }

    public synchronized TimeZoneInfo readConfigClockSetup() throws ElvisException
    {
        // The object built by the no-argument TimeZoneInfo constructor, until
        // writeConfigClockSetup replaces it.
        return timeZoneInfoState;
    }

    public synchronized void writeConfigClockSetup(TimeZoneInfo state) throws ElvisException
    {
        timeZoneInfoState = state;
    }

    public synchronized byte[] readCode() throws ElvisException
    {
        // An empty array until code is written, so callers see length 0 rather than null.
        return codeState;
    }

    public synchronized void writeCode(byte[] data) throws ElvisException
    {
        // Stores the array itself. A null argument makes readCode return null afterwards.
        codeState = data;
    }

    public synchronized void copyCode() throws ElvisException
    {
        // No copy takes place, and codeState is left as it is.
        System.out.println("copy code not implemented in the emulator");
    }

    public synchronized void copyCode(boolean copyWithFlush) throws ElvisException
    {
        // The flush flag is not used, so both overloads behave the same.
        System.out.println("copy code not implemented in the emulator");
    }

    public synchronized byte readParamCodec(int index) throws ElvisException
    {
        // One codec byte per input channel, index 0 to 3.
        return codecState[index];
    }

    public synchronized void writeParamCodec(byte codec, int index) throws ElvisException
    {
        codecState[index] = codec;
    }

    public synchronized byte readConfigCodec(int index) throws ElvisException
    {
        return codecConfig[index];
    }

    public synchronized void writeConfigCodec(byte codec, int index) throws ElvisException
    {
        codecConfig[index] = codec;
    }

    public synchronized int readDesignLength() throws ElvisException
    {
        // 0 until a design is written, matching the empty design cache.
        return designLengthConfig;
    }

    public synchronized void writeDesignLength(int size) throws ElvisException
    {
        // Stored without comparison to the cache, so length and cache can disagree.
        designLengthConfig = size;
    }

    public synchronized byte[] readDesignCache() throws ElvisException
    {
        // An empty array until writeDesignCache runs.
        return designCacheConfig;
    }

    public synchronized void writeDesignCache(byte[] cache) throws ElvisException
    {
        designCacheConfig = cache;
    }

    public synchronized Time readDesignDate() throws ElvisException
    {
        return designDateConfig;
    }

    public synchronized void writeDesignDate(Time date) throws ElvisException
    {
        designDateConfig = date;
    }

    public synchronized Time readConfigDate() throws ElvisException
    {
        return configDateConfig;
    }

    public synchronized void writeConfigDate(Time date) throws ElvisException
    {
        configDateConfig = date;
    }

    public synchronized DSPGain readParamDspPreGain(int index) throws ElvisException
    {
        // Pre gain is per input channel, index 0 to 3, with no folding.
        return preGainState[index];
    }

    public synchronized void writeParamDspPreGain(DSPGain data, int index) throws ElvisException
    {
        preGainState[index] = data;
    }

    public synchronized DSPGain readConfigDspPreGain(int index) throws ElvisException
    {
        return preGainConfig[index];
    }

    public synchronized void writeConfigDspPreGain(DSPGain data, int index) throws ElvisException
    {
        preGainConfig[index] = data;
    }

    public synchronized DSPSignalDetect readParamDspDetect(int index) throws ElvisException
    {
        return preSignalDetectState[index];
    }

    public synchronized void writeParamDspDetect(DSPSignalDetect data, int index) throws ElvisException
    {
        preSignalDetectState[index] = data;
    }

    public synchronized DSPSignalDetect readConfigDspDetect(int index) throws ElvisException
    {
        return preSignalDetectConfig[index];
    }

    public synchronized void writeConfigDspDetect(DSPSignalDetect data, int index) throws ElvisException
    {
        preSignalDetectConfig[index] = data;
    }

    public synchronized DSPEQTrim readParamDspPreEqGain(int index) throws ElvisException
    {
        // The remainder folds any non-negative index onto the two mic slots: 0 and 2 share slot 0,
        // and 1 and 3 share slot 1. Unlike the mic accessors, higher indexes still fold, so 5
        // reaches slot 1. A negative index keeps its sign under % and throws
        // ArrayIndexOutOfBoundsException.
        return preEQTrimState[index % ANALOG_MIC_NUMBER];
    }

    public synchronized void writeParamDspPreEqGain(DSPEQTrim data, int index) throws ElvisException
    {
        // Writes through the same fold, so a write at 3 can be read back at 1.
        preEQTrimState[index % ANALOG_MIC_NUMBER] = data;
    }

    public synchronized DSPEQTrim readConfigDspPreEqGain(int index) throws ElvisException
    {
        return preEQTrimConfig[index % ANALOG_MIC_NUMBER];
    }

    public synchronized void writeConfigDspPreEqGain(DSPEQTrim data, int index) throws ElvisException
    {
        preEQTrimConfig[index % ANALOG_MIC_NUMBER] = data;
    }

    public synchronized DSPParametricEQ readParamDspPreEqCoef(int index) throws ElvisException
    {
        // Coefficients fold exactly as the pre EQ trim does, with the same shared slots.
        return preEQCoefState[index % ANALOG_MIC_NUMBER];
    }

    public synchronized void writeParamDspPreEqCoef(DSPParametricEQ data, int index) throws ElvisException
    {
        preEQCoefState[index % ANALOG_MIC_NUMBER] = data;
    }

    public synchronized DSPParametricEQ readConfigDspPreEqCoef(int index) throws ElvisException
    {
        return preEQCoefConfig[index % ANALOG_MIC_NUMBER];
    }

    public synchronized void writeConfigDspPreEqCoef(DSPParametricEQ data, int index) throws ElvisException
    {
        preEQCoefConfig[index % ANALOG_MIC_NUMBER] = data;
    }

    public synchronized DSPAutoGainControl readParamDspAgc(int index) throws ElvisException
    {
        // AGC is per input channel, index 0 to 3.
        return preAGCState[index];
    }

    public synchronized void writeParamDspAgc(DSPAutoGainControl data, int index) throws ElvisException
    {
        preAGCState[index] = data;
    }

    public synchronized DSPAutoGainControl readConfigDspAgc(int index) throws ElvisException
    {
        return preAGCConfig[index];
    }

    public synchronized void writeConfigDspAgc(DSPAutoGainControl data, int index) throws ElvisException
    {
        preAGCConfig[index] = data;
    }

    public synchronized DSPAutoGainControlFilter readParamDspAgcFilter(int index) throws ElvisException
    {
        // At start, the state and config filter objects of a channel were built from the same
        // BiQuad array.
        return preAGCFilterState[index];
    }

    public synchronized void writeParamDspAgcFilter(DSPAutoGainControlFilter data, int index) throws ElvisException
    {
        preAGCFilterState[index] = data;
    }

    public synchronized DSPAutoGainControlFilter readConfigDspAgcFilter(int index) throws ElvisException
    {
        return preAGCFilterConfig[index];
    }

    public synchronized void writeConfigDspAgcFilter(DSPAutoGainControlFilter data, int index) throws ElvisException
    {
        preAGCFilterConfig[index] = data;
    }

    public synchronized DSPRouting readParamDspRoute(int index) throws ElvisException
    {
        // Routing slots run from 0 to 3, each created from its own index.
        return postRoutingState[index];
    }

    public synchronized void writeParamDspRoute(DSPRouting data, int index) throws ElvisException
    {
        postRoutingState[index] = data;
    }

    public synchronized DSPRouting readConfigDspRoute(int index) throws ElvisException
    {
        return postRoutingConfig[index];
    }

    public synchronized void writeConfigDspRoute(DSPRouting data, int index) throws ElvisException
    {
        postRoutingConfig[index] = data;
    }

    public synchronized DSPPaging readParamDspPage() throws ElvisException
    {
        // The single paging object for the device. At start, only its last routing flag is set.
        return postPagingState;
    }

    public synchronized void writeParamDspPage(DSPPaging data) throws ElvisException
    {
        postPagingState = data;
    }

    public synchronized DSPPaging readConfigDspPage() throws ElvisException
    {
        return postPagingConfig;
    }

    public synchronized void writeConfigDspPage(DSPPaging data) throws ElvisException
    {
        postPagingConfig = data;
    }

    public synchronized DSPRoomEQ readParamDspRoomEq(int index) throws ElvisException
    {
        // Room EQ is per output, index 0 to 3, holding the object last written or the nine-section
        // default.
        return postRoomEQState[index];
    }

    public synchronized void writeParamDspRoomEq(DSPRoomEQ data, int index) throws ElvisException
    {
        postRoomEQState[index] = data;
    }

    public synchronized DSPRoomEQ readConfigDspRoomEq(int index)
    throws ElvisException
    {
        return postRoomEQConfig[index];
    }

//----------------------------------------------------------------------------
    public synchronized void writeConfigDspRoomEq(DSPRoomEQ data, int index)
    throws ElvisException
    {
        postRoomEQConfig[index] = data;
    }

    public synchronized String readParamDspRoomEqName(int index)
    throws ElvisException
    {
        // The name writers pad stored names to 15 characters, and trim() removes that padding as
        // well as any leading or trailing spaces the caller wrote. For example, "Hall" stored with
        // 11 spaces reads back as "Hall". The constructor's "name" has no padding and trims to
        // itself.
        String name = postRoomEQState[index].getName();
        return name.trim();
    }

    public synchronized void writeParamDspRoomEqName(String data, int index)
    throws ElvisException
    {
        // Names are fixed at 15 characters. Longer input throws StringIndexOutOfBoundsException,
        // an unchecked exception rather than ElvisException, and a null name fails with
        // NullPointerException at data.length().
        char[] nameArray = new char[15];
        if (data.length() > nameArray.length)
        {
            throw new StringIndexOutOfBoundsException(
                "illegal length (" + data.length()
                + "; limit " + nameArray.length
                + ") for filter name \"" + data + "\"");
        }
        // Copies the characters, then fills the rest with spaces. For example, "Lobby" has length
        // 5, so positions 5 to 14 become spaces and the result has 15 characters.
        data.getChars(0, data.length(), nameArray, 0);
        for (int i = data.length(); i < nameArray.length; i++)
        {
            nameArray[i] = ' ';
        }
        String paddedName = new String(nameArray);
        // Calls setName on the object already in the slot rather than putting a new object into
        // the table.
        postRoomEQState[index].setName(paddedName);
    }

    public synchronized String readConfigDspRoomEqName(int index)
    throws ElvisException
    {
        String name = postRoomEQConfig[index].getName();
        return name.trim();
    }

    public synchronized void writeConfigDspRoomEqName(String data, int index)
    throws ElvisException
    {
        // Same 15-character limit, exception and space padding as writeParamDspRoomEqName, applied
        // to the config table.
        char[] nameArray = new char[15];
        if (data.length() > nameArray.length)
        {
            throw new StringIndexOutOfBoundsException(
                "illegal length (" + data.length()
                + "; limit " + nameArray.length
                + ") for filter name \"" + data + "\"");
        }
        data.getChars(0, data.length(), nameArray, 0);
        for (int i = data.length(); i < nameArray.length; i++)
        {
            nameArray[i] = ' ';
        }
        String paddedName = new String(nameArray);
        postRoomEQConfig[index].setName(paddedName);
    }

    public synchronized DSPEQTrim readParamDspPostEqTrim(int index)
    throws ElvisException
    {
        // Post EQ trim is per output, index 0 to 3, without the folding used for pre EQ.
        return postEQTrimState[index];
    }

//----------------------------------------------------------------------------
    public synchronized void writeParamDspPostEqTrim(DSPEQTrim data, int index)
    throws ElvisException
    {
        postEQTrimState[index] = data;
    }

    public synchronized DSPEQTrim readConfigDspPostEqTrim(int index)
    throws ElvisException
    {
        return postEQTrimConfig[index];
    }

//----------------------------------------------------------------------------
    public synchronized void writeConfigDspPostEqTrim(DSPEQTrim data, int index)
    throws ElvisException
    {
        postEQTrimConfig[index] = data;
    }

    public synchronized DSPGain readParamDspPostGain(int index)
    throws ElvisException
    {
        // Post gain tables are separate from the pre gain tables, although both hold DSPGain
        // objects.
        return postGainState[index];
    }

//----------------------------------------------------------------------------
    public synchronized void writeParamDspPostGain(DSPGain data, int index)
    throws ElvisException
    {
        postGainState[index] = data;
    }

    public synchronized DSPGain readConfigDspPostGain(int index)
    throws ElvisException
    {
        return postGainConfig[index];
    }

//----------------------------------------------------------------------------
    public synchronized void writeConfigDspPostGain(DSPGain data, int index)
    throws ElvisException
    {
        postGainConfig[index] = data;
    }

    public synchronized DSPDynamicEQ readParamDspDEq(int index)
    throws ElvisException
    {
        // Dynamic EQ is per output, index 0 to 3.
        return postDynamicEQState[index];
    }

//----------------------------------------------------------------------------
    public synchronized void writeParamDspDEq(DSPDynamicEQ data, int index)
    throws ElvisException
    {
        postDynamicEQState[index] = data;
    }

    public synchronized DSPDynamicEQ readConfigDspDEq(int index)
    throws ElvisException
    {
        return postDynamicEQConfig[index];
    }

//----------------------------------------------------------------------------
    public synchronized void writeConfigDspDEq(DSPDynamicEQ data, int index)
    throws ElvisException
    {
        postDynamicEQConfig[index] = data;
    }

    public synchronized DSPCompressor readParamDspComp(int index)
    throws ElvisException
    {
        // Compressor is per output, index 0 to 3, with separate Param and Config tables.
        return postCompressorState[index];
    }

//----------------------------------------------------------------------------
    public synchronized void writeParamDspComp(DSPCompressor data, int index)
    throws ElvisException
    {
        postCompressorState[index] = data;
    }

//----------------------------------------------------------------------------
    public synchronized DSPCompressor readConfigDspComp(int index)
    throws ElvisException
    {
        return postCompressorConfig[index];
    }

//----------------------------------------------------------------------------
    public synchronized void writeConfigDspComp(DSPCompressor data, int index)
    throws ElvisException
    {
        postCompressorConfig[index] = data;
    }

//----------------------------------------------------------------------------
    public synchronized DSPNoise readParamDspNoiseGen()
    throws ElvisException
    {
        // The single noise object, which has no config table.
        return noiseState;
    }

//----------------------------------------------------------------------------
    public synchronized void writeParamDspNoiseGen(DSPNoise data)
    throws ElvisException
    {
        this.noiseState = data;
    }

    public synchronized int readTodEventCount() throws ElvisException
    {
        // Returns the stored count, not the list size. It stays 0 until written, even when events
        // exist.
        return todEventCountConfig;
    }
// --------------------------------------------------------------------------
    public synchronized void writeTodEventCount(int data) throws ElvisException
    {
        todEventCountConfig = data;
    }
// --------------------------------------------------------------------------
    public synchronized TodEvent readTodEvent(int index) throws ElvisException
    {
        // Reads the list directly, so an index past the end throws IndexOutOfBoundsException and a
        // padded slot returns null.
        return (TodEvent) todEventListConfig.get(index);
    }

// --------------------------------------------------------------------------
    public synchronized void writeTodEvent(TodEvent data, int index) throws ElvisException
    {
        // The event at the index is replaced. A write past the end first pads the list with null
        // entries. The list size is not tied to todEventCountConfig.
        while (todEventListConfig.size() <= index)
        {
            todEventListConfig.add(null);
        }
        // For example, on an empty list a write at index 2 adds three nulls, and set then puts the
        // data at 2. The size becomes 3 while indexes 0 and 1 stay null.
        todEventListConfig.set(index, data);
    }
// --------------------------------------------------------------------------
    public synchronized int readParamEventEnable() throws ElvisException
    {
        // The Param event-enable value, kept apart from the one readConfigEventEnable returns.
        return todEventEnableState;
    }
// --------------------------------------------------------------------------
    public synchronized void writeParamEventEnable(int data) throws ElvisException
    {
        todEventEnableState = data;
    }
// --------------------------------------------------------------------------
    public synchronized int readConfigEventEnable() throws ElvisException
    {
        return todEventEnableConfig;
    }
// --------------------------------------------------------------------------
    public synchronized void writeConfigEventEnable(int data) throws ElvisException
    {
        todEventEnableConfig = data;
    }
// --------------------------------------------------------------------------
    public synchronized Version readHostVersion()
    throws ElvisException
    {
        // The same fixed object is returned on every call.
        return hostVersionState;
    }
//----------------------------------------------------------------------------
    public synchronized Version readDspVersion()
    throws ElvisException
    {
        return dspVersionState;
    }
//----------------------------------------------------------------------------
    public synchronized HardwareProperties readHardwareProperties()
    throws ElvisException
    {
        return hardwarePropertiesState;
    }
//----------------------------------------------------------------------------
    public synchronized AudioProperties readAudioProperties(int index)
    throws ElvisException
    {
        // One properties object per input channel, index 0 to 3.
        return audioPropertiesState[index];
    }
//----------------------------------------------------------------------------
    public synchronized ControlProperties readControlProperties()
    throws ElvisException
    {
        return controlPropertiesState;
    }
//----------------------------------------------------------------------------
    public synchronized Version readPeriphVersion()
    throws ElvisException
    {
        return periphVersionState;
    }
//----------------------------------------------------------------------------
    public synchronized Version readAmpBotVersion()
    throws ElvisException
    {
        // Bottom maps to amp0VersionState and top to amp1VersionState. Both start with equal
        // numbers.
        return amp0VersionState;
    }
//----------------------------------------------------------------------------
    public synchronized Version readAmpTopVersion()
    throws ElvisException
    {
        return amp1VersionState;
    }
//----------------------------------------------------------------------------
    public synchronized void writeSystemReset()
    throws ElvisException
    {
        // No reset happens, so every table keeps its values after this call.
        System.out.println("writeSystemReset not implemented in the emulator");
    }
//----------------------------------------------------------------------------
    public synchronized void writeFlashBegin()
    throws ElvisException
    {
        // Begin and end only print. No state records a flash session, so they can be called in any
        // order.
        System.out.println("writeFlashBegin not implemented in the emulator");
    }

    public synchronized void writeFlashEnd()
    throws ElvisException
    {
        System.out.println("writeFlashEnd not implemented in the emulator");
    }

    public synchronized void writeLoadFeedbackTables()
    throws ElvisException
    {
        System.out.println("writeLoadFeedbackTables not implemented in the emulator");
    }

    public synchronized TestResults readPowerOnSelfTestResults()
    throws ElvisException
    {
        // Returns the fixed result built in the constructor.
        return powerOnTestResultsState;
    }

    public synchronized TagEvent readConfigWallPlate(int wallPlateIdx, int keyIdx)
    throws ElvisException
    {
        // Prints the notice and returns a new TagEvent on each call. It does not use the indexes
        // or wallPlateConfig.
        System.out.println("readConfigWallPlate not implemented in the emulator");
        return new TagEvent();
    }

    public synchronized void writeConfigWallPlate(TagEvent data, int wallPlateIdx, int keyIdx)
    throws ElvisException
    {
        // Only upper bounds are checked here. Plate 4 of the 4 rows throws ElvisException, while a
        // negative plate or key index reaches the array access and throws
        // ArrayIndexOutOfBoundsException.
        if (wallPlateIdx >= wallPlateConfig.length)
        {
            throw new ElvisException("Illegal plate index (" + wallPlateIdx + ")");
        }

        // Keys are checked against the row's own length, WALL_PLATE_KEY_COUNT, so key 6 is
        // rejected.
        if (keyIdx >= wallPlateConfig[wallPlateIdx].length)
        {
            throw new ElvisException("Illegal wall plate key index (" + keyIdx + ")");
        }
        // Stores what data.clone() returns rather than the caller's reference. A null data throws
        // NullPointerException here, after both checks pass.
        wallPlateConfig[wallPlateIdx][keyIdx] = (TagEvent) data.clone();
    }

    /**
     * Only the upper end is checked, so a negative index fails in the list get with
     * IndexOutOfBoundsException.
     */
    public synchronized TagEvent readConfigExtIn(int index) throws ElvisException
    {
        // A position never written reads as an empty event.
        return index < externalInputConfig.size() ? (TagEvent) externalInputConfig.get(index) : new TagEvent();
    }

    public synchronized void writeConfigExtIn(TagEvent data, int index) throws ElvisException
    {
        // The entry at the index is replaced. A write past the end first pads the list with empty
        // events.
        while (externalInputConfig.size() <= index)
        {
            externalInputConfig.add(new TagEvent());
        }
        // For example, on an empty list a write at index 3 adds four empty events, then replaces
        // the one at 3. Reads of 0 to 2 then return those padded events rather than fresh ones.
        externalInputConfig.set(index, data);
    }

    public synchronized WallPlateLeds readParamWallPlateLED(int index)
    throws ElvisException
    {
        // Returns a new default LED object on each call, and the index is not used.
        System.out.println("readParamWallPlateLED not implemented in the emulator");
        return new WallPlateLeds();
    }

    public synchronized void writeParamWallPlateLED(WallPlateLeds data, int plate)
    throws ElvisException
    {
        // The data and plate number are dropped after the notice.
        System.out.println("writeParamWallPlateLED not implemented in the emulator");
    }
}
