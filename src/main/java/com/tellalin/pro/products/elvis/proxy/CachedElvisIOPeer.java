/*
 * Keeps the last value read from or written to a wrapped ElvisIOPeer for many of its read and
 * write pairs, so that repeated reads inside a short time window are answered from memory instead
 * of the device. Each cached value sits in a field or a per-channel array with a matching
 * timestamp field or array. A read goes to the wrapped peer only when the current time is past
 * that timestamp plus lifeTime. A write goes to the wrapped peer first and then stores the written
 * value with a fresh timestamp. Param (State) and Config values have separate caches, and calls
 * with no cache field, such as clock, code, design, event and wall plate calls, are forwarded
 * unchanged, all under one lock on the instance.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

/**
 * Helper class <code> CachedElvisIOPeer </code> add memorizing of values read
 * from Elvis hardware.
 */
public class CachedElvisIOPeer implements ElvisIOPeer {

    /**
     * Size of the per-input arrays for pre gain, signal detect, AGC, AGC filter and codec, so
     * those calls cache channels 0 to 3.
     */
    private static final int INPUT_CHANNEL_NUMBER = 4;
    /**
     * Size of the output-side arrays for routing, room EQ, post EQ trim, post gain, dynamic EQ and
     * compressor, giving channel indexes 0 to 3.
     */
    private static final int OUTPUT_CHANNEL_NUMBER = 4;
    /**
     * Size of the amplifier arrays, so module indexes 0 and 1 are valid, and writeParamAmplifiers
     * loops over exactly this many modules.
     */
    private static final int AMPLIFIER_NUMBER = 2;

    /**
     * Sizes the analog line arrays and also the pre EQ trim and pre EQ coefficient arrays. Those
     * two pre EQ calls therefore cache only channels 0 and 1, while the other pre-stage calls take
     * 0 to 3.
     */
    private static final int ANALOG_LINE_NUMBER = 2;
    private static final int ANALOG_MIC_NUMBER = 2;

    /**
     * Wrapped peer that does every real device read and write. Each method here ends in one call
     * to it, or in no device call when a cached read is still fresh.
     */
    private ElvisIOPeer elvisBox;

    /**
     * Cache window in milliseconds, checked on every cached read. A slot stays fresh while now <=
     * stamp + lifeTime. With 100 and a fill at time 5000, reads up to 5100 use the stored value
     * and a read at 5101 asks the device again.
     */
    private long lifeTime;

    /**
     * Each cache array is indexed by channel and paired with a timestamp array of the same length.
     * A stamp of 0 marks a slot that has never been filled, so its first read always reaches the
     * device.
     */
    private AnalogLine analogLineInputState[];
    private AnalogMic analogMicInputState[];
    private AnalogAux analogAuxInputState;

    /**
     * Fill times in milliseconds, taken just after the device call returns or just after a write.
     * The Aux input has one stamp because its calls take no channel.
     */
    private long analogLineInputStateTimeStamp[];
    private long analogMicInputStateTimeStamp[];
    private long analogAuxInputStateTimeStamp;

    /**
     * Config values are cached apart from the Param (State) values above. A Param write leaves the
     * Config entry and its expiry as they were, so the two can differ until each is read again.
     */
    private AnalogLine analogLineInputConfig[];
    private AnalogMic analogMicInputConfig[];
    private AnalogAux analogAuxInputConfig;

    private long analogLineInputConfigTimeStamp[];
    private long analogMicInputConfigTimeStamp[];
    private long analogAuxInputConfigTimeStamp;

    /**
     * Pre-stage DSP caches. Gain, detect, AGC and AGC filter have four slots each, and the two EQ
     * arrays have two.
     */
    private DSPGain preGainState[];
    private DSPSignalDetect preSignalDetectState[];
    private DSPEQTrim preEQTrimState[];
    private DSPParametricEQ preEQCoefState[];
    private DSPAutoGainControl preAGCState[];
    private DSPAutoGainControlFilter preAGCFilterState[];

    private long preGainStateTimeStamp[];
    private long preSignalDetectStateTimeStamp[];
    private long preEQTrimStateTimeStamp[];
    private long preEQCoefStateTimeStamp[];
    private long preAGCStateTimeStamp[];
    private long preAGCFilterStateTimeStamp[];

    private DSPGain preGainConfig[];
    private DSPSignalDetect preSignalDetectConfig[];
    private DSPEQTrim preEQTrimConfig[];
    private DSPParametricEQ preEQCoefConfig[];
    private DSPAutoGainControl preAGCConfig[];
    private DSPAutoGainControlFilter preAGCFilterConfig[];

    private long preGainConfigTimeStamp[];
    private long preSignalDetectConfigTimeStamp[];
    private long preEQTrimConfigTimeStamp[];
    private long preEQCoefConfigTimeStamp[];
    private long preAGCConfigTimeStamp[];
    private long preAGCFilterConfigTimeStamp[];

    /**
     * Post-stage DSP caches. Paging and noise hold one value each because their calls take no
     * channel.
     */
    private DSPRouting postRoutingState[];
    private DSPPaging postPagingState;
    private DSPRoomEQ postRoomEQState[];
    private DSPEQTrim postEQTrimState[];
    private DSPGain postGainState[];
    private DSPDynamicEQ postDynamicEQState[];
    private DSPCompressor postCompressorState[];
    private DSPNoise noiseState;

    private long postRoutingStateTimeStamp[];
    private long postPagingStateTimeStamp;
    private long postRoomEQStateTimeStamp[];
    private long postEQTrimStateTimeStamp[];
    private long postGainStateTimeStamp[];
    private long postDynamicEQStateTimeStamp[];
    private long postCompressorStateTimeStamp[];
    private long postLimiterStateTimeStamp[];
    private long noiseStateTimeStamp;

    private DSPRouting postRoutingConfig[];
    private DSPPaging postPagingConfig;
    private DSPRoomEQ postRoomEQConfig[];
    private DSPEQTrim postEQTrimConfig[];
    private DSPGain postGainConfig[];
    private DSPDynamicEQ postDynamicEQConfig[];
    private DSPCompressor postCompressorConfig[];

    private long postRoutingConfigTimeStamp[];
    private long postPagingConfigTimeStamp;
    private long postRoomEQConfigTimeStamp[];
    private long postEQTrimConfigTimeStamp[];
    private long postGainConfigTimeStamp[];
    private long postDynamicEQConfigTimeStamp[];
    private long postCompressorConfigTimeStamp[];
    private long postLimiterConfigTimeStamp[];

    /**
     * Amplifier power flags per module. A new boolean array holds false, but with its stamp at 0
     * the first read replaces that with the device value before anything is returned.
     */
    private boolean amplifierPowerState[];
    private Amplifier amplifierState[];
    /**
     * Codec values as single bytes, one per input channel. The array starts zeroed, and the zero
     * stamps make the first read fetch the real value.
     */
    private byte[] codecState;
    private long amplifierPowerStateTimeStamp[];
    private long amplifierStateTimeStamp[];
    private long codecStateTimeStamp[];

    private boolean amplifierPowerConfig[];
    private byte[] codecConfig;
    private long amplifierPowerConfigTimeStamp[];
    private long codecConfigTimeStamp[];

    /**
     * Version and property caches. Only audio properties takes a channel, and none has a write
     * method, so each slot changes only when a read finds it older than lifeTime.
     */
    private Version hostVersionState;
    private Version dspVersionState;
    private HardwareProperties hardwarePropertiesState;
    /**
     * Four slots indexed by channel, matching the four-slot stamp array built in the constructor.
     */
    private AudioProperties audioPropertiesState[];
    private ControlProperties controlPropertiesState;
    private Version periphVersionState;
    private Version amp0VersionState;
    private Version amp1VersionState;

    private long hostVersionStateTimeStamp;
    private long dspVersionStateTimeStamp;
    private long hardwarePropertiesStateTimeStamp;
    private long audioPropertiesStateTimeStamp[];
    private long controlPropertiesStateTimeStamp;
    private long periphVersionStateTimeStamp;
    private long amp0VersionStateTimeStamp;
    private long amp1VersionStateTimeStamp;

    /**
     * Constructs a CachedElvisIOPeer for given elvis connection, using default timeout of 100 ms
     *
     * @param elvisAcces Connection to Elvis hardware to wrap
     */
    public CachedElvisIOPeer(ElvisIOPeer elvisAcces) {
        // Delegates with a 100 ms window. For example, two reads of the same value 40 ms apart
        // cause a single device read.
        this(elvisAcces, 100L);
    }

    /**
     * Constructs a CachedElvisIOPeer for given elvis connection, and timeout
     *
     * @param elvisAcces Connection to Elvis hardware to wrap
     * @param lifeTime   timeout, can't be negative.
     */
    public CachedElvisIOPeer(ElvisIOPeer elvisAcces, long lifeTime) {

        // Kept as given, with no null check. A null peer fails with NullPointerException on the
        // first call that reaches it, not here.
        this.elvisBox = elvisAcces;
        // Stored without the range check that setLifeTime makes. With -1, a cached read finds now
        // > stamp - 1 even right after a fill, so each such read goes to the device.
        this.lifeTime = lifeTime; //100 ms by default

        // Init all the arrays for Cached data.

        analogLineInputState = new AnalogLine[ANALOG_LINE_NUMBER];
        analogMicInputState = new AnalogMic[ANALOG_MIC_NUMBER];
        analogLineInputStateTimeStamp = new long[ANALOG_LINE_NUMBER];
        analogMicInputStateTimeStamp = new long[ANALOG_MIC_NUMBER];
        analogAuxInputStateTimeStamp = 0L;

        analogLineInputConfig = new AnalogLine[ANALOG_LINE_NUMBER];
        analogMicInputConfig = new AnalogMic[ANALOG_MIC_NUMBER];
        analogLineInputConfigTimeStamp = new long[ANALOG_LINE_NUMBER];
        analogMicInputConfigTimeStamp = new long[ANALOG_MIC_NUMBER];
        analogAuxInputConfigTimeStamp = 0L;

        preGainState = new DSPGain[INPUT_CHANNEL_NUMBER];
        preSignalDetectState = new DSPSignalDetect[INPUT_CHANNEL_NUMBER];
        // The pre EQ arrays use the analog line count (2), not the input count (4), so pre EQ trim
        // and coefficient reads take channels 0 and 1 only.
        preEQTrimState = new DSPEQTrim[ANALOG_LINE_NUMBER];
        preEQCoefState = new DSPParametricEQ[ANALOG_LINE_NUMBER];
        preAGCState = new DSPAutoGainControl[INPUT_CHANNEL_NUMBER];
        preAGCFilterState = new DSPAutoGainControlFilter[INPUT_CHANNEL_NUMBER];

        preGainStateTimeStamp = new long[INPUT_CHANNEL_NUMBER];
        preSignalDetectStateTimeStamp = new long[INPUT_CHANNEL_NUMBER];
        preEQTrimStateTimeStamp = new long[ANALOG_LINE_NUMBER];
        preEQCoefStateTimeStamp = new long[ANALOG_LINE_NUMBER];
        preAGCStateTimeStamp = new long[INPUT_CHANNEL_NUMBER];
        preAGCFilterStateTimeStamp = new long[INPUT_CHANNEL_NUMBER];

        preGainConfig = new DSPGain[INPUT_CHANNEL_NUMBER];
        preSignalDetectConfig = new DSPSignalDetect[INPUT_CHANNEL_NUMBER];
        preEQTrimConfig = new DSPEQTrim[ANALOG_LINE_NUMBER];
        preEQCoefConfig = new DSPParametricEQ[ANALOG_LINE_NUMBER];
        preAGCConfig = new DSPAutoGainControl[INPUT_CHANNEL_NUMBER];
        preAGCFilterConfig = new DSPAutoGainControlFilter[INPUT_CHANNEL_NUMBER];

        preGainConfigTimeStamp = new long[INPUT_CHANNEL_NUMBER];
        preSignalDetectConfigTimeStamp = new long[INPUT_CHANNEL_NUMBER];
        preEQTrimConfigTimeStamp = new long[ANALOG_LINE_NUMBER];
        preEQCoefConfigTimeStamp = new long[ANALOG_LINE_NUMBER];
        preAGCConfigTimeStamp = new long[INPUT_CHANNEL_NUMBER];
        preAGCFilterConfigTimeStamp = new long[INPUT_CHANNEL_NUMBER];

        postRoutingState = new DSPRouting[OUTPUT_CHANNEL_NUMBER];
        postRoomEQState = new DSPRoomEQ[OUTPUT_CHANNEL_NUMBER];
        postEQTrimState = new DSPEQTrim[OUTPUT_CHANNEL_NUMBER];
        postGainState = new DSPGain[OUTPUT_CHANNEL_NUMBER];
        postDynamicEQState = new DSPDynamicEQ[OUTPUT_CHANNEL_NUMBER];
        postCompressorState = new DSPCompressor[OUTPUT_CHANNEL_NUMBER];
        // The noise cache starts non-null with new DSPNoise(false), but its stamp is set to 0
        // below. So readParamDspNoiseGen still asks the device on its first call and replaces this
        // object.
        noiseState = new DSPNoise(false);

        postRoutingStateTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];
        postPagingStateTimeStamp = 0L;
        postRoomEQStateTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];
        postEQTrimStateTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];
        postGainStateTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];
        postDynamicEQStateTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];
        postCompressorStateTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];
        postLimiterStateTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];
        noiseStateTimeStamp = 0L;

        postRoutingConfig = new DSPRouting[OUTPUT_CHANNEL_NUMBER];
        postRoomEQConfig = new DSPRoomEQ[OUTPUT_CHANNEL_NUMBER];
        postEQTrimConfig = new DSPEQTrim[OUTPUT_CHANNEL_NUMBER];
        postGainConfig = new DSPGain[OUTPUT_CHANNEL_NUMBER];
        postDynamicEQConfig = new DSPDynamicEQ[OUTPUT_CHANNEL_NUMBER];
        postCompressorConfig = new DSPCompressor[OUTPUT_CHANNEL_NUMBER];

        postRoutingConfigTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];
        postPagingConfigTimeStamp = 0L;
        postRoomEQConfigTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];
        postEQTrimConfigTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];
        postGainConfigTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];
        postDynamicEQConfigTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];
        postCompressorConfigTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];
        postLimiterConfigTimeStamp = new long[OUTPUT_CHANNEL_NUMBER];

        amplifierPowerState = new boolean[AMPLIFIER_NUMBER];
        amplifierState = new Amplifier[AMPLIFIER_NUMBER];
        // Codec arrays use the input channel count, so codec channels 0 to 3 are valid in both the
        // Param and Config calls.
        codecState = new byte[INPUT_CHANNEL_NUMBER];
        amplifierPowerStateTimeStamp = new long[AMPLIFIER_NUMBER];
        amplifierStateTimeStamp = new long[AMPLIFIER_NUMBER];
        codecStateTimeStamp = new long[INPUT_CHANNEL_NUMBER];

        amplifierPowerConfig = new boolean[AMPLIFIER_NUMBER];
        codecConfig = new byte[INPUT_CHANNEL_NUMBER];
        amplifierPowerConfigTimeStamp = new long[AMPLIFIER_NUMBER];
        codecConfigTimeStamp = new long[INPUT_CHANNEL_NUMBER];

        // Four audio property slots, written as a literal. readAudioProperties accepts channels 0
        // to 3, the same range the output loop below uses for its stamps.
        audioPropertiesState = new AudioProperties[4];

        hostVersionStateTimeStamp = 0L;
        dspVersionStateTimeStamp = 0L;
        hardwarePropertiesStateTimeStamp = 0L;
        audioPropertiesStateTimeStamp = new long[4];
        controlPropertiesStateTimeStamp = 0L;
        periphVersionStateTimeStamp = 0L;
        amp0VersionStateTimeStamp = 0L;
        amp1VersionStateTimeStamp = 0L;

        // These loops set every timestamp to 0, the value a new long array already holds. Any
        // stamp at 0 makes the matching read reach the device on its first call, because the
        // current time is far above 0 + lifeTime.
        for (int i = 0; i < ANALOG_LINE_NUMBER; i++) {
            analogLineInputStateTimeStamp[i] = 0L;
            analogLineInputConfigTimeStamp[i] = 0L;
        }

        // The pre EQ stamps are cleared here in the mic loop. It runs twice, the same as their
        // two-slot length.
        for (int i = 0; i < ANALOG_MIC_NUMBER; i++) {
            analogMicInputStateTimeStamp[i] = 0L;
            analogMicInputConfigTimeStamp[i] = 0L;
            preEQTrimStateTimeStamp[i] = 0L;
            preEQTrimConfigTimeStamp[i] = 0L;
            preEQCoefStateTimeStamp[i] = 0L;
            preEQCoefConfigTimeStamp[i] = 0L;

        }

        for (int i = 0; i < INPUT_CHANNEL_NUMBER; i++) {

            preGainStateTimeStamp[i] = 0L;
            preSignalDetectStateTimeStamp[i] = 0L;
            preAGCStateTimeStamp[i] = 0L;
            preAGCFilterStateTimeStamp[i] = 0L;

            preGainConfigTimeStamp[i] = 0L;
            preSignalDetectConfigTimeStamp[i] = 0L;
            preAGCConfigTimeStamp[i] = 0L;
            preAGCFilterConfigTimeStamp[i] = 0L;

        }

        // One pass covers every four-slot stamp array: the output channels, the codec stamps and
        // the audio property stamps.
        for (int i = 0; i < OUTPUT_CHANNEL_NUMBER; i++) {
            postRoutingStateTimeStamp[i] = 0L;
            postRoutingConfigTimeStamp[i] = 0L;
            postRoomEQStateTimeStamp[i] = 0L;
            postRoomEQConfigTimeStamp[i] = 0L;
            postEQTrimStateTimeStamp[i] = 0L;
            postEQTrimConfigTimeStamp[i] = 0L;
            postGainStateTimeStamp[i] = 0L;
            postGainConfigTimeStamp[i] = 0L;
            postDynamicEQStateTimeStamp[i] = 0L;
            postDynamicEQConfigTimeStamp[i] = 0L;
            postCompressorStateTimeStamp[i] = 0L;
            postCompressorConfigTimeStamp[i] = 0L;
            postLimiterStateTimeStamp[i] = 0L;
            postLimiterConfigTimeStamp[i] = 0L;
            // A single field set on each pass. The result is the same as setting it once.
            noiseStateTimeStamp = 0L;
            codecStateTimeStamp[i] = 0L;
            codecConfigTimeStamp[i] = 0L;
            audioPropertiesStateTimeStamp[i] = 0L;
        }

        // Amplifier status, power Param and power Config stamps, one pass per module.
        for (int i = 0; i < AMPLIFIER_NUMBER; i++) {
            amplifierStateTimeStamp[i] = 0L;
            amplifierPowerStateTimeStamp[i] = 0L;
            amplifierPowerConfigTimeStamp[i] = 0L;
        }

    }

    /**
     * To set cash life time.
     *
     * @param lifeTime the life time of the cached parameter in milliseconds.
     */
    public synchronized void setLifeTime(long lifeTime) {
        // A new value applies at once to slots already filled, because the stamps hold fill time
        // and not expiry. A slot filled at 1000 under 100 ms, after a change to 500, is served
        // from memory until 1500. With 0, a slot is reused only by reads in the same millisecond
        // as its fill.
        if (lifeTime >= 0) {
            this.lifeTime = lifeTime;
        } else {
            // Negative values are rejected here, and the previous lifetime stays in force.
            throw new IllegalArgumentException(
                    "the lifeTime provided should be a non-negative value");
        }
    }

    /**
     * Returns the window that all cached reads compare against, in milliseconds.
     */
    public synchronized long getLifeTime() {
        return lifeTime;
    }

    /**
     * Changing the channel id, or opening, closing or clearing the link, leaves every cache slot
     * alone. Values read before such a call are still returned until their lifetime ends.
     */
    public synchronized void setCommChannelId(int commChannelId) throws ElvisException {
        elvisBox.setCommChannelId(commChannelId);
    }

    public synchronized int getCommChannelId() {
        return elvisBox.getCommChannelId();
    }

    public synchronized void openCommChannel(int rs232PortNumber) throws ElvisException {
        elvisBox.openCommChannel(rs232PortNumber);
    }

    public synchronized void openCommChannel() throws ElvisException {
        elvisBox.openCommChannel();
    }

    public synchronized void closeCommChannel() throws ElvisException {
        elvisBox.closeCommChannel();
    }

    /**
     * Forwarded only. No cached value or stamp is reset, so a read right after clear can return a
     * value stored before it.
     */
    public synchronized void clear() throws ElvisException {
        elvisBox.clear();
    }

    /**
     * Alarm count and alarm records have no cache, so each call reaches the device under this
     * object's lock.
     */
    public synchronized int readAlarmCount() throws ElvisException {
        return elvisBox.readAlarmCount();
    }

    public synchronized Alarm readAlarm(int alarmIdx) throws ElvisException {
        return elvisBox.readAlarm(alarmIdx);
    }

    /**
     * Resetting alarms needs no cache update, because no alarm data is stored here.
     */
    public synchronized void writeAlarmReset() throws ElvisException {
        elvisBox.writeAlarmReset();
    }

    /**
     * This is the read pattern the cached reads below share. Take the time, and only if it is past
     * the slot stamp plus lifeTime, ask the device and restamp. With lifeTime 100 and a stamp of
     * 2000, a call at 2080 returns the stored flag with no device traffic.
     */
    public synchronized boolean readParamAmplifier(int module) throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > amplifierPowerStateTimeStamp[module] + lifeTime) {
            amplifierPowerState[module] = elvisBox.readParamAmplifier(module);
            // The stamp is taken after the device call returns, so the window runs from the end of
            // the read. If the device call throws, neither value nor stamp changes, and the next
            // call tries again.
            amplifierPowerStateTimeStamp[module] = System.currentTimeMillis();
        }
        return amplifierPowerState[module];
    }

    /**
     * This is the write pattern the cached writes below share. The device write happens first, and
     * only after it returns are the value and stamp stored. A write that throws leaves the old
     * cached value and stamp in place.
     */
    public synchronized void writeParamAmplifier(boolean amp, int module)
            throws ElvisException {
        elvisBox.writeParamAmplifier(amp, module);
        // The stored value is what was sent, not a read-back, so a read within lifeTime returns
        // exactly this flag without asking the device.
        amplifierPowerState[module] = amp;
        amplifierPowerStateTimeStamp[module] = System.currentTimeMillis();
    }

    /**
     * Sets both modules through writeParamAmplifier, which takes this instance's lock again, then
     * waits 5 s. The lock is held for the whole wait, so other threads calling any method on this
     * object block until it ends. If the write for module 0 throws, module 1 is not written and no
     * wait happens.
     */
    public synchronized void writeParamAmplifiers(boolean amp)
            throws ElvisException {
        // iterate through amplifiers and set each to amp
        for (int module = 0; module < AMPLIFIER_NUMBER; module++) {
            writeParamAmplifier(amp, module);
        }
        try {
            // Fixed 5000 ms pause after both writes, taken before control returns to the caller.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early and is printed to both streams. The thread's
            // interrupt flag is set again and the method returns normally.
            System.err.println(e.toString());
            System.out.println("System.out: " + e.toString());
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Power Config flags have their own cache. A Param write does not refresh this one, so a
     * Config read within its window can return a flag that differs from the Param flag just
     * written.
     */
    public synchronized boolean readConfigAmplifier(int module)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > amplifierPowerConfigTimeStamp[module] + lifeTime) {
            amplifierPowerConfig[module] = elvisBox.readConfigAmplifier(module);
            amplifierPowerConfigTimeStamp[module] = System.currentTimeMillis();
        }
        return amplifierPowerConfig[module];
    }

    public synchronized void writeConfigAmplifier(boolean amp, int module)
            throws ElvisException {
        elvisBox.writeConfigAmplifier(amp, module);
        amplifierPowerConfig[module] = amp;
        amplifierPowerConfigTimeStamp[module] = System.currentTimeMillis();
    }

    /**
     * Status has no write method, so this slot changes only through this read. Within lifeTime,
     * every caller gets the same Amplifier object back.
     */
    public synchronized Amplifier readAmplifierStatus(int module)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > amplifierStateTimeStamp[module] + lifeTime) {
            amplifierState[module] = elvisBox.readAmplifierStatus(module);
            amplifierStateTimeStamp[module] = System.currentTimeMillis();
        }
        return amplifierState[module];
    }

    /**
     * The returned AnalogLine is the cached object itself, so every caller inside the window
     * shares one instance.
     */
    public synchronized AnalogLine readParamAnalogLine(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > analogLineInputStateTimeStamp[channel] + lifeTime) {
            analogLineInputState[channel] = elvisBox.readParamAnalogLine(channel);
            analogLineInputStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return analogLineInputState[channel];
    }

    /**
     * Stores the caller's object as the cache entry. Changes the caller makes to it afterwards
     * show up in cached reads within the window, even though the device has not seen them.
     */
    public synchronized void writeParamAnalogLine(AnalogLine analogLine,
                                                  int channel) throws ElvisException {
        elvisBox.writeParamAnalogLine(analogLine, channel);
        analogLineInputState[channel] = analogLine;
        analogLineInputStateTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Config line settings use their own arrays and stamps, so a Param write to the same channel
     * does not affect what this returns.
     */
    public synchronized AnalogLine readConfigAnalogLine(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > analogLineInputConfigTimeStamp[channel] + lifeTime) {
            analogLineInputConfig[channel] = elvisBox.readConfigAnalogLine(channel);
            analogLineInputConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return analogLineInputConfig[channel];
    }

    public synchronized void writeConfigAnalogLine(AnalogLine analogLine,
                                                   int channel) throws ElvisException {
        elvisBox.writeConfigAnalogLine(analogLine, channel);
        analogLineInputConfig[channel] = analogLine;
        analogLineInputConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Mic reads follow the same rule as line reads, on two-slot arrays, so channels 0 and 1 are
     * cached.
     */
    public synchronized AnalogMic readParamAnalogMic(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > analogMicInputStateTimeStamp[channel] + lifeTime) {
            analogMicInputState[channel] = elvisBox.readParamAnalogMic(channel);
            analogMicInputStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return analogMicInputState[channel];
    }

    /**
     * As with line writes, the caller's AnalogMic becomes the cache entry, and its stamp restarts
     * the window at the time of the write.
     */
    public synchronized void writeParamAnalogMic(AnalogMic analogMic,
                                                 int channel) throws ElvisException {
        elvisBox.writeParamAnalogMic(analogMic, channel);
        analogMicInputState[channel] = analogMic;
        analogMicInputStateTimeStamp[channel] = System.currentTimeMillis();
    }

    public synchronized AnalogMic readConfigAnalogMic(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > analogMicInputConfigTimeStamp[channel] + lifeTime) {
            analogMicInputConfig[channel] = elvisBox.readConfigAnalogMic(channel);
            analogMicInputConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return analogMicInputConfig[channel];
    }

    public synchronized void writeConfigAnalogMic(AnalogMic analogMic,
                                                  int channel) throws ElvisException {
        elvisBox.writeConfigAnalogMic(analogMic, channel);
        analogMicInputConfig[channel] = analogMic;
        analogMicInputConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Aux input has one slot and one stamp for the whole block, with the same expiry rule as the
     * per-channel reads.
     */
    public synchronized AnalogAux readParamAnalogAux() throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > analogAuxInputStateTimeStamp + lifeTime) {
            analogAuxInputState = elvisBox.readParamAnalogAux();
            analogAuxInputStateTimeStamp = System.currentTimeMillis();
        }
        return analogAuxInputState;
    }

    public synchronized void writeParamAnalogAux(AnalogAux pAnalog)
            throws ElvisException {
        elvisBox.writeParamAnalogAux(pAnalog);
        analogAuxInputState = pAnalog;
        analogAuxInputStateTimeStamp = System.currentTimeMillis();
    }

    /**
     * Config Aux is cached apart from Param Aux, each with its own stamp.
     */
    public synchronized AnalogAux readConfigAnalogAux() throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > analogAuxInputConfigTimeStamp + lifeTime) {
            analogAuxInputConfig = elvisBox.readConfigAnalogAux();
            analogAuxInputConfigTimeStamp = System.currentTimeMillis();
        }
        return analogAuxInputConfig;
    }

    public synchronized void writeConfigAnalogAux(AnalogAux pAnalog)
            throws ElvisException {
        elvisBox.writeConfigAnalogAux(pAnalog);
        analogAuxInputConfig = pAnalog;
        analogAuxInputConfigTimeStamp = System.currentTimeMillis();
    }

    /**
     * Auto volume calls from here on have no cache fields. Each read and write goes straight to
     * the device, one at a time under this object's lock.
     */
    public synchronized AutoVolumeState readAvState(int channel)
            throws ElvisException {
        return elvisBox.readAvState(channel);
    }

    public synchronized AutoVolumeSetup readParamAvSetup(int channel)
            throws ElvisException {
        return elvisBox.readParamAvSetup(channel);
    }

    /**
     * A Param write here does not change what readConfigAvSetup returns. Both go to the device,
     * which decides how the two relate.
     */
    public synchronized void writeParamAvSetup(AutoVolumeSetup setup, int channel)
            throws ElvisException {
        elvisBox.writeParamAvSetup(setup, channel);
    }

    public synchronized AutoVolumeSetup readConfigAvSetup(int channel)
            throws ElvisException {
        return elvisBox.readConfigAvSetup(channel);
    }

    public synchronized void writeConfigAvSetup(AutoVolumeSetup setup, int channel)
            throws ElvisException {
        elvisBox.writeConfigAvSetup(setup, channel);
    }

    public synchronized AutoVolumeMode readParamAvMode(int channel)
            throws ElvisException {
        return elvisBox.readParamAvMode(channel);
    }

    public synchronized void writeParamAvMode(AutoVolumeMode mode, int channel)
            throws ElvisException {
        elvisBox.writeParamAvMode(mode, channel);
    }

    public synchronized AutoVolumeMode readConfigAvMode(int channel)
            throws ElvisException {
        return elvisBox.readConfigAvMode(channel);
    }

    public synchronized void writeConfigAvMode(AutoVolumeMode mode, int channel)
            throws ElvisException {
        elvisBox.writeConfigAvMode(mode, channel);
    }

    /**
     * The enable value is an int passed both ways unchanged. No range is checked here.
     */
    public synchronized int readParamAvEnable(int channel)
            throws ElvisException {
        return elvisBox.readParamAvEnable(channel);
    }

    public synchronized void writeParamAvEnable(int enable, int channel)
            throws ElvisException {
        elvisBox.writeParamAvEnable(enable, channel);
    }

    public synchronized int readConfigAvEnable(int channel)
            throws ElvisException {
        return elvisBox.readConfigAvEnable(channel);
    }

    public synchronized void writeConfigAvEnable(int enable, int channel)
            throws ElvisException {
        elvisBox.writeConfigAvEnable(enable, channel);
    }

    /**
     * Aux paging mode and zone are forwarded without caching, so the next read reports whatever
     * the device now holds.
     */
    public synchronized AuxPageMode readParamAuxPageMode()
            throws ElvisException {
        return elvisBox.readParamAuxPageMode();
    }

    public synchronized void writeParamAuxPageMode(AuxPageMode mode)
            throws ElvisException {
        elvisBox.writeParamAuxPageMode(mode);
    }

    public synchronized AuxPageMode readConfigAuxPageMode() throws ElvisException {
        return elvisBox.readConfigAuxPageMode();
    }

    public synchronized void writeConfigAuxPageMode(AuxPageMode mode)
            throws ElvisException {
        elvisBox.writeConfigAuxPageMode(mode);
    }

    public synchronized AuxPageZone readParamAuxPageZone(int channel)
            throws ElvisException {
        return elvisBox.readParamAuxPageZone(channel);
    }

    public synchronized void writeParamAuxPageZone(AuxPageZone mode, int channel)
            throws ElvisException {
        elvisBox.writeParamAuxPageZone(mode, channel);
    }

    public synchronized AuxPageZone readConfigAuxPageZone(int channel)
            throws ElvisException {
        return elvisBox.readConfigAuxPageZone(channel);
    }

    public synchronized void writeConfigAuxPageZone(AuxPageZone mode, int channel)
            throws ElvisException {
        elvisBox.writeConfigAuxPageZone(mode, channel);
    }

    /**
     * The DSP gain link and AV gain link calls, Param and Config, are forwarded without caching.
     */
    public synchronized AuxDSPGainLink readParamAuxDSPLink(int channel)
            throws ElvisException {
        return elvisBox.readParamAuxDSPLink(channel);
    }

    public synchronized void writeParamAuxDSPLink(AuxDSPGainLink link, int channel)
            throws ElvisException {
        elvisBox.writeParamAuxDSPLink(link, channel);
    }

    public synchronized AuxDSPGainLink readConfigAuxDSPLink(int channel)
            throws ElvisException {
        return elvisBox.readConfigAuxDSPLink(channel);
    }

    public synchronized void writeConfigAuxDSPLink(AuxDSPGainLink link, int channel)
            throws ElvisException {
        elvisBox.writeConfigAuxDSPLink(link, channel);
    }

    public synchronized AuxAVGainLink readParamAuxAVLink(int channel)
            throws ElvisException {
        return elvisBox.readParamAuxAVLink(channel);
    }

    public synchronized void writeParamAuxAVLink(AuxAVGainLink link, int channel)
            throws ElvisException {
        elvisBox.writeParamAuxAVLink(link, channel);
    }

    public synchronized AuxAVGainLink readConfigAuxAVLink(int channel)
            throws ElvisException {
        return elvisBox.readConfigAuxAVLink(channel);
    }

    public synchronized void writeConfigAuxAVLink(AuxAVGainLink link, int channel)
            throws ElvisException {
        elvisBox.writeConfigAuxAVLink(link, channel);
    }

    /**
     * The clock is never cached, so each read returns the device time at that call.
     */
    public synchronized Time readClock() throws ElvisException {
        return elvisBox.readClock();
    }

    public synchronized void writeClock(Time clock) throws ElvisException {
        elvisBox.writeClock(clock);
    }

    /**
     * Time zone setup is read and written live. The Time value from readClock is not adjusted
     * here.
     */
    public synchronized TimeZoneInfo readConfigClockSetup() throws ElvisException {
        return elvisBox.readConfigClockSetup();
    }

    public synchronized void writeConfigClockSetup(TimeZoneInfo timeZoneInfo)
            throws ElvisException {
        elvisBox.writeConfigClockSetup(timeZoneInfo);
    }

    /**
     * Code transfer is forwarded. The byte array comes from the wrapped peer and is not stored
     * here.
     */
    public synchronized byte[] readCode() throws ElvisException {
        return elvisBox.readCode();
    }

    public synchronized void writeCode(byte[] code) throws ElvisException {
        elvisBox.writeCode(code);
    }

    /**
     * Both copyCode forms are forwarded as they are. No cached DSP, input or amplifier value is
     * reset after a copy, so those slots stay until their lifetimes pass.
     */
    public synchronized void copyCode() throws ElvisException {
        elvisBox.copyCode();
    }

    public synchronized void copyCode(boolean clean) throws ElvisException {
        elvisBox.copyCode(clean);
    }

    /**
     * Codec Param values are cached per input channel as bytes. A slot with a 0 stamp is always
     * fetched before it is returned, so the zeroed array never leaks out.
     */
    public synchronized byte readParamCodec(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > codecStateTimeStamp[channel] + lifeTime) {
            codecState[channel] = elvisBox.readParamCodec(channel);
            codecStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return codecState[channel];
    }

    /**
     * The sent byte becomes the cached value, so a read within lifeTime returns it without a
     * device call.
     */
    public synchronized void writeParamCodec(byte codec, int channel)
            throws ElvisException {
        elvisBox.writeParamCodec(codec, channel);
        codecState[channel] = codec;
        codecStateTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Config codec values have their own byte array and stamps, separate from the Param ones.
     */
    public synchronized byte readConfigCodec(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > codecConfigTimeStamp[channel] + lifeTime) {
            codecConfig[channel] = elvisBox.readConfigCodec(channel);
            codecConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return codecConfig[channel];
    }

    public synchronized void writeConfigCodec(byte codec, int channel)
            throws ElvisException {
        elvisBox.writeConfigCodec(codec, channel);
        codecConfig[channel] = codec;
        codecConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Design length, design cache and design date are forwarded on every call. Nothing from them
     * is kept here.
     */
    public synchronized int readDesignLength() throws ElvisException {
        return elvisBox.readDesignLength();
    }

    public synchronized void writeDesignLength(int length) throws ElvisException {
        elvisBox.writeDesignLength(length);
    }

    public synchronized byte[] readDesignCache() throws ElvisException {
        return elvisBox.readDesignCache();
    }

    public synchronized void writeDesignCache(byte[] cache) throws ElvisException {
        elvisBox.writeDesignCache(cache);
    }

    public synchronized Time readDesignDate() throws ElvisException {
        return elvisBox.readDesignDate();
    }

    public synchronized void writeDesignDate(Time date) throws ElvisException {
        elvisBox.writeDesignDate(date);
    }

    /**
     * Config date is forwarded like the design date, with no cache slot.
     */
    public synchronized Time readConfigDate() throws ElvisException {
        return elvisBox.readConfigDate();
    }

    public synchronized void writeConfigDate(Time date) throws ElvisException {
        elvisBox.writeConfigDate(date);
    }

    /**
     * Pre gain uses the four-slot input arrays, so channels 0 to 3 are cached. It shares no slot
     * with post gain, though both hold DSPGain.
     */
    public synchronized DSPGain readParamDspPreGain(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > preGainStateTimeStamp[channel] + lifeTime) {
            preGainState[channel] = elvisBox.readParamDspPreGain(channel);
            preGainStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return preGainState[channel];
    }

    public synchronized void writeParamDspPreGain(DSPGain dspGain, int channel)
            throws ElvisException {
        elvisBox.writeParamDspPreGain(dspGain, channel);
        preGainState[channel] = dspGain;
        preGainStateTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * The Config pre gain window is tracked separately, so a Param gain write does not restart
     * this one.
     */
    public synchronized DSPGain readConfigDspPreGain(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > preGainConfigTimeStamp[channel] + lifeTime) {
            preGainConfig[channel] = elvisBox.readConfigDspPreGain(channel);
            preGainConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return preGainConfig[channel];
    }

    public synchronized void writeConfigDspPreGain(DSPGain dspGain, int channel)
            throws ElvisException {
        elvisBox.writeConfigDspPreGain(dspGain, channel);
        preGainConfig[channel] = dspGain;
        preGainConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Signal detect values are cached per input channel in four slots.
     */
    public synchronized DSPSignalDetect readParamDspDetect(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > preSignalDetectStateTimeStamp[channel] + lifeTime) {
            preSignalDetectState[channel] = elvisBox.readParamDspDetect(channel);
            preSignalDetectStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return preSignalDetectState[channel];
    }

    /**
     * The caller's DSPSignalDetect becomes the cached entry after the device accepts it.
     */
    public synchronized void writeParamDspDetect(DSPSignalDetect dspSignalDetect,
                                                 int channel) throws ElvisException {
        elvisBox.writeParamDspDetect(dspSignalDetect, channel);
        preSignalDetectState[channel] = dspSignalDetect;
        preSignalDetectStateTimeStamp[channel] = System.currentTimeMillis();
    }

    public synchronized DSPSignalDetect readConfigDspDetect(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > preSignalDetectConfigTimeStamp[channel] + lifeTime) {
            preSignalDetectConfig[channel] = elvisBox.readConfigDspDetect(channel);
            preSignalDetectConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return preSignalDetectConfig[channel];
    }

    public synchronized void writeConfigDspDetect(DSPSignalDetect dspSignalDetect,
                                                  int channel) throws ElvisException {
        elvisBox.writeConfigDspDetect(dspSignalDetect, channel);
        preSignalDetectConfig[channel] = dspSignalDetect;
        preSignalDetectConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Pre EQ gain uses the two-slot preEQTrim arrays, so only channels 0 and 1 are cached. Channel
     * 2 fails at the stamp lookup before any device call.
     */
    public synchronized DSPEQTrim readParamDspPreEqGain(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > preEQTrimStateTimeStamp[channel] + lifeTime) {
            preEQTrimState[channel] = elvisBox.readParamDspPreEqGain(channel);
            preEQTrimStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return preEQTrimState[channel];
    }

    public synchronized void writeParamDspPreEqGain(DSPEQTrim dspEqTrim, int channel)
            throws ElvisException {
        elvisBox.writeParamDspPreEqGain(dspEqTrim, channel);
        preEQTrimState[channel] = dspEqTrim;
        preEQTrimStateTimeStamp[channel] = System.currentTimeMillis();
    }

    public synchronized DSPEQTrim readConfigDspPreEqGain(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > preEQTrimConfigTimeStamp[channel] + lifeTime) {
            preEQTrimConfig[channel] = elvisBox.readConfigDspPreEqGain(channel);
            preEQTrimConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return preEQTrimConfig[channel];
    }

    /**
     * The caller's DSPEQTrim becomes the Config entry for this channel once the device write
     * returns.
     */
    public synchronized void writeConfigDspPreEqGain(DSPEQTrim dspEqTrim, int channel)
            throws ElvisException {
        elvisBox.writeConfigDspPreEqGain(dspEqTrim, channel);
        preEQTrimConfig[channel] = dspEqTrim;
        preEQTrimConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Pre EQ coefficients share the two-slot limit of pre EQ gain. Each channel has its own stamp,
     * so reading the coefficients does not refresh the gain.
     */
    public synchronized DSPParametricEQ readParamDspPreEqCoef(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > preEQCoefStateTimeStamp[channel] + lifeTime) {
            preEQCoefState[channel] = elvisBox.readParamDspPreEqCoef(channel);
            preEQCoefStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return preEQCoefState[channel];
    }

    public synchronized void writeParamDspPreEqCoef(DSPParametricEQ dspParametricEq,
                                                    int channel) throws ElvisException {
        elvisBox.writeParamDspPreEqCoef(dspParametricEq, channel);
        preEQCoefState[channel] = dspParametricEq;
        preEQCoefStateTimeStamp[channel] = System.currentTimeMillis();
    }

    public synchronized DSPParametricEQ readConfigDspPreEqCoef(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > preEQCoefConfigTimeStamp[channel] + lifeTime) {
            preEQCoefConfig[channel] = elvisBox.readConfigDspPreEqCoef(channel);
            preEQCoefConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return preEQCoefConfig[channel];
    }

    public synchronized void writeConfigDspPreEqCoef(DSPParametricEQ dspParametricEq,
                                                     int channel) throws ElvisException {
        elvisBox.writeConfigDspPreEqCoef(dspParametricEq, channel);
        preEQCoefConfig[channel] = dspParametricEq;
        preEQCoefConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * AGC values are cached per input channel in four slots, apart from the AGC filter below.
     */
    public synchronized DSPAutoGainControl readParamDspAgc(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > preAGCStateTimeStamp[channel] + lifeTime) {
            preAGCState[channel] = elvisBox.readParamDspAgc(channel);
            preAGCStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return preAGCState[channel];
    }

    public synchronized void writeParamDspAgc(DSPAutoGainControl dspAutoGainControl,
                                              int channel) throws ElvisException {
        elvisBox.writeParamDspAgc(dspAutoGainControl, channel);
        preAGCState[channel] = dspAutoGainControl;
        preAGCStateTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Config AGC has its own slots. A Param AGC write leaves it unchanged.
     */
    public synchronized DSPAutoGainControl readConfigDspAgc(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > preAGCConfigTimeStamp[channel] + lifeTime) {
            preAGCConfig[channel] = elvisBox.readConfigDspAgc(channel);
            preAGCConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return preAGCConfig[channel];
    }

    public synchronized void writeConfigDspAgc(DSPAutoGainControl dspAutoGainControl,
                                               int channel) throws ElvisException {
        elvisBox.writeConfigDspAgc(dspAutoGainControl, channel);
        preAGCConfig[channel] = dspAutoGainControl;
        preAGCConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * The AGC filter has its own arrays and stamps, so a fresh AGC entry does not make the filter
     * entry fresh.
     */
    public synchronized DSPAutoGainControlFilter readParamDspAgcFilter(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > preAGCFilterStateTimeStamp[channel] + lifeTime) {
            preAGCFilterState[channel] = elvisBox.readParamDspAgcFilter(channel);
            preAGCFilterStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return preAGCFilterState[channel];
    }

    public synchronized void writeParamDspAgcFilter(
            DSPAutoGainControlFilter filter, int channel)
            throws ElvisException {
        elvisBox.writeParamDspAgcFilter(filter, channel);
        preAGCFilterState[channel] = filter;
        preAGCFilterStateTimeStamp[channel] = System.currentTimeMillis();
    }


    /**
     * Config AGC filter reads follow the same rule, on their own four-slot arrays.
     */
    public synchronized DSPAutoGainControlFilter readConfigDspAgcFilter(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > preAGCFilterConfigTimeStamp[channel] + lifeTime) {
            preAGCFilterConfig[channel] = elvisBox.readConfigDspAgcFilter(channel);
            preAGCFilterConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return preAGCFilterConfig[channel];
    }

    public synchronized void writeConfigDspAgcFilter(
            DSPAutoGainControlFilter filter, int channel)
            throws ElvisException {
        elvisBox.writeConfigDspAgcFilter(filter, channel);
        preAGCFilterConfig[channel] = filter;
        preAGCFilterConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Routing uses the output arrays, four slots, indexed by output channel.
     */
    public synchronized DSPRouting readParamDspRoute(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postRoutingStateTimeStamp[channel] + lifeTime) {
            postRoutingState[channel] = elvisBox.readParamDspRoute(channel);
            postRoutingStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return postRoutingState[channel];
    }

    public synchronized void writeParamDspRoute(DSPRouting route, int channel)
            throws ElvisException {
        elvisBox.writeParamDspRoute(route, channel);
        postRoutingState[channel] = route;
        postRoutingStateTimeStamp[channel] = System.currentTimeMillis();
    }

    public synchronized DSPRouting readConfigDspRoute(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postRoutingConfigTimeStamp[channel] + lifeTime) {
            postRoutingConfig[channel] = elvisBox.readConfigDspRoute(channel);
            postRoutingConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return postRoutingConfig[channel];
    }

    /**
     * The caller's DSPRouting becomes the Config routing entry after the device write succeeds.
     */
    public synchronized void writeConfigDspRoute(DSPRouting route, int channel)
            throws ElvisException {
        elvisBox.writeConfigDspRoute(route, channel);
        postRoutingConfig[channel] = route;
        postRoutingConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Paging has one slot and one stamp. Its fields start null and at 0, so the first read always
     * goes to the device.
     */
    public synchronized DSPPaging readParamDspPage()
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postPagingStateTimeStamp + lifeTime) {
            postPagingState = elvisBox.readParamDspPage();
            postPagingStateTimeStamp = System.currentTimeMillis();
        }
        return postPagingState;
    }

    public synchronized void writeParamDspPage(DSPPaging dspPaging)
            throws ElvisException {
        elvisBox.writeParamDspPage(dspPaging);
        postPagingState = dspPaging;
        postPagingStateTimeStamp = System.currentTimeMillis();
    }

    public synchronized DSPPaging readConfigDspPage()
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postPagingConfigTimeStamp + lifeTime) {
            postPagingConfig = elvisBox.readConfigDspPage();
            postPagingConfigTimeStamp = System.currentTimeMillis();
        }
        return postPagingConfig;
    }

    /**
     * The Config paging value and stamp are replaced only after the device write returns.
     */
    public synchronized void writeConfigDspPage(DSPPaging dspPaging)
            throws ElvisException {
        elvisBox.writeConfigDspPage(dspPaging);
        postPagingConfig = dspPaging;
        postPagingConfigTimeStamp = System.currentTimeMillis();
    }

    /**
     * Room EQ entries also carry a name. The name calls below read and change it on the same
     * cached object and use the same stamp.
     */
    public synchronized DSPRoomEQ readParamDspRoomEq(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postRoomEQStateTimeStamp[channel] + lifeTime) {
            postRoomEQState[channel] = elvisBox.readParamDspRoomEq(channel);
            postRoomEQStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return postRoomEQState[channel];
    }

    public synchronized void writeParamDspRoomEq(DSPRoomEQ filter, int channel)
            throws ElvisException {
        elvisBox.writeParamDspRoomEq(filter, channel);
        postRoomEQState[channel] = filter;
        postRoomEQStateTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * The Config room EQ entry is what readConfigDspRoomEqName returns the name from while its
     * window is open.
     */
    public synchronized DSPRoomEQ readConfigDspRoomEq(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postRoomEQConfigTimeStamp[channel] + lifeTime) {
            postRoomEQConfig[channel] = elvisBox.readConfigDspRoomEq(channel);
            postRoomEQConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return postRoomEQConfig[channel];
    }

    public synchronized void writeConfigDspRoomEq(DSPRoomEQ filter, int channel)
            throws ElvisException {
        elvisBox.writeConfigDspRoomEq(filter, channel);
        postRoomEQConfig[channel] = filter;
        postRoomEQConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    public synchronized String readParamDspRoomEqName(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postRoomEQStateTimeStamp[channel] + lifeTime) {
            // If a DSPRoomEQ is cached for this channel, the name is set on it. The name read
            // leaves that entry's timestamp alone, so a later readParamDspRoomEq still fetches the
            // full settings, and each expired name read goes to the hardware.
            String name = elvisBox.readParamDspRoomEqName(channel);
            if (postRoomEQState[channel] != null) {
                postRoomEQState[channel].setName(name);
            }
            return name;
        }
        // Within lifeTime of the last room EQ read or write, the name comes from the cached
        // object. So a name set through writeParamDspRoomEqName or writeParamDspRoomEq is returned
        // with no device traffic.
        return postRoomEQState[channel].getName();
    }

    public synchronized void writeParamDspRoomEqName(String name, int channel)
            throws ElvisException {
        elvisBox.writeParamDspRoomEqName(name, channel);
        // Renames the cached object in place, if one is cached. That object is the one last passed
        // to writeParamDspRoomEq or returned by readParamDspRoomEq, so a caller still holding it
        // sees the new name too. The hardware write comes first, so if it throws, the cached name
        // stays as it was.
        if (postRoomEQState[channel] != null) {
            postRoomEQState[channel].setName(name);
            // Restamping here restarts the window for the whole room EQ entry, because name and
            // settings share one stamp.
            postRoomEQStateTimeStamp[channel] = System.currentTimeMillis();
        }
    }

    public synchronized String readConfigDspRoomEqName(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postRoomEQConfigTimeStamp[channel] + lifeTime) {
            // Same rule as the Param name read, applied to the Config cache: the name is set on a
            // cached config entry if there is one, and that entry's timestamp is left alone.
            String name = elvisBox.readConfigDspRoomEqName(channel);
            if (postRoomEQConfig[channel] != null) {
                postRoomEQConfig[channel].setName(name);
            }
            return name;
        }
        // While the Config window is open, the name is read from the cached Config object rather
        // than from the device.
        return postRoomEQConfig[channel].getName();
    }

    public synchronized void writeConfigDspRoomEqName(String name, int channel)
            throws ElvisException {
        elvisBox.writeConfigDspRoomEqName(name, channel);
        // Renames the cached Config object in place, if one is cached, the same object held by
        // whoever last wrote or read it through writeConfigDspRoomEq or readConfigDspRoomEq.
        if (postRoomEQConfig[channel] != null) {
            postRoomEQConfig[channel].setName(name);
            // As with the Param rename, the shared stamp restarts the window for both the settings
            // and the name.
            postRoomEQConfigTimeStamp[channel] = System.currentTimeMillis();
        }
    }

    /**
     * Post EQ trim uses four output slots, unlike pre EQ trim with two. Both hold DSPEQTrim but
     * never share a slot.
     */
    public synchronized DSPEQTrim readParamDspPostEqTrim(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postEQTrimStateTimeStamp[channel] + lifeTime) {
            postEQTrimState[channel] = elvisBox.readParamDspPostEqTrim(channel);
            postEQTrimStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return postEQTrimState[channel];
    }

    public synchronized void writeParamDspPostEqTrim(DSPEQTrim dspEqTrim, int channel)
            throws ElvisException {
        elvisBox.writeParamDspPostEqTrim(dspEqTrim, channel);
        postEQTrimState[channel] = dspEqTrim;
        postEQTrimStateTimeStamp[channel] = System.currentTimeMillis();
    }

    public synchronized DSPEQTrim readConfigDspPostEqTrim(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postEQTrimConfigTimeStamp[channel] + lifeTime) {
            postEQTrimConfig[channel] = elvisBox.readConfigDspPostEqTrim(channel);
            postEQTrimConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return postEQTrimConfig[channel];
    }

    public synchronized void writeConfigDspPostEqTrim(DSPEQTrim dspEqTrim, int channel)
            throws ElvisException {
        elvisBox.writeConfigDspPostEqTrim(dspEqTrim, channel);
        postEQTrimConfig[channel] = dspEqTrim;
        postEQTrimConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Post gain has its own arrays, separate from the pre gain cache, so reading one never serves
     * the other.
     */
    public synchronized DSPGain readParamDspPostGain(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postGainStateTimeStamp[channel] + lifeTime) {
            postGainState[channel] = elvisBox.readParamDspPostGain(channel);
            postGainStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return postGainState[channel];
    }

    public synchronized void writeParamDspPostGain(DSPGain dspGain, int channel)
            throws ElvisException {
        elvisBox.writeParamDspPostGain(dspGain, channel);
        postGainState[channel] = dspGain;
        postGainStateTimeStamp[channel] = System.currentTimeMillis();
    }

    public synchronized DSPGain readConfigDspPostGain(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postGainConfigTimeStamp[channel] + lifeTime) {
            postGainConfig[channel] = elvisBox.readConfigDspPostGain(channel);
            postGainConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return postGainConfig[channel];
    }

    public synchronized void writeConfigDspPostGain(DSPGain dspGain, int channel)
            throws ElvisException {
        elvisBox.writeConfigDspPostGain(dspGain, channel);
        postGainConfig[channel] = dspGain;
        postGainConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Dynamic EQ values are cached per output channel, with Param and Config kept apart.
     */
    public synchronized DSPDynamicEQ readParamDspDEq(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postDynamicEQStateTimeStamp[channel] + lifeTime) {
            postDynamicEQState[channel] = elvisBox.readParamDspDEq(channel);
            postDynamicEQStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return postDynamicEQState[channel];
    }

    public synchronized void writeParamDspDEq(DSPDynamicEQ dspDynamicEq, int channel)
            throws ElvisException {
        elvisBox.writeParamDspDEq(dspDynamicEq, channel);
        postDynamicEQState[channel] = dspDynamicEq;
        postDynamicEQStateTimeStamp[channel] = System.currentTimeMillis();
    }

    public synchronized DSPDynamicEQ readConfigDspDEq(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postDynamicEQConfigTimeStamp[channel] + lifeTime) {
            postDynamicEQConfig[channel] = elvisBox.readConfigDspDEq(channel);
            postDynamicEQConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return postDynamicEQConfig[channel];
    }

    public synchronized void writeConfigDspDEq(DSPDynamicEQ dspDynamicEq, int channel)
            throws ElvisException {
        elvisBox.writeConfigDspDEq(dspDynamicEq, channel);
        postDynamicEQConfig[channel] = dspDynamicEq;
        postDynamicEQConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Compressor values follow the same per-output-channel scheme as dynamic EQ.
     */
    public synchronized DSPCompressor readParamDspComp(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postCompressorStateTimeStamp[channel] + lifeTime) {
            postCompressorState[channel] = elvisBox.readParamDspComp(channel);
            postCompressorStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return postCompressorState[channel];
    }

    public synchronized void writeParamDspComp(DSPCompressor dspCompressor, int channel)
            throws ElvisException {
        elvisBox.writeParamDspComp(dspCompressor, channel);
        postCompressorState[channel] = dspCompressor;
        postCompressorStateTimeStamp[channel] = System.currentTimeMillis();
    }

    public synchronized DSPCompressor readConfigDspComp(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > postCompressorConfigTimeStamp[channel] + lifeTime) {
            postCompressorConfig[channel] = elvisBox.readConfigDspComp(channel);
            postCompressorConfigTimeStamp[channel] = System.currentTimeMillis();
        }
        return postCompressorConfig[channel];
    }

    /**
     * The caller's DSPCompressor becomes the Config entry once the device write returns.
     */
    public synchronized void writeConfigDspComp(DSPCompressor dspCompressor,
                                                int channel) throws ElvisException {
        elvisBox.writeConfigDspComp(dspCompressor, channel);
        postCompressorConfig[channel] = dspCompressor;
        postCompressorConfigTimeStamp[channel] = System.currentTimeMillis();
    }

    /**
     * Noise generator state has one slot. Its object from the constructor is replaced on the first
     * read, since its stamp starts at 0.
     */
    public synchronized DSPNoise readParamDspNoiseGen() throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > noiseStateTimeStamp + lifeTime) {
            noiseState = elvisBox.readParamDspNoiseGen();
            noiseStateTimeStamp = System.currentTimeMillis();
        }
        return noiseState;
    }

    /**
     * The written DSPNoise replaces the cached one and restarts the window.
     */
    public synchronized void writeParamDspNoiseGen(DSPNoise dspNoise)
            throws ElvisException {
        elvisBox.writeParamDspNoiseGen(dspNoise);
        noiseState = dspNoise;
        noiseStateTimeStamp = System.currentTimeMillis();
    }

    /**
     * Time-of-day events and their count are read and written live on each call. Writing a count
     * here changes nothing cached.
     */
    public synchronized int readTodEventCount() throws ElvisException {
        return elvisBox.readTodEventCount();
    }

    public synchronized void writeTodEventCount(int count) throws ElvisException {
        elvisBox.writeTodEventCount(count);
    }

    public synchronized TodEvent readTodEvent(int index) throws ElvisException {
        return elvisBox.readTodEvent(index);
    }

    public synchronized void writeTodEvent(TodEvent event, int index)
            throws ElvisException {
        elvisBox.writeTodEvent(event, index);
    }

    /**
     * Event enable flags are an int passed both ways, Param and Config, with no cache.
     */
    public synchronized int readParamEventEnable() throws ElvisException {
        return elvisBox.readParamEventEnable();
    }

    public synchronized void writeParamEventEnable(int enableFlags)
            throws ElvisException {
        elvisBox.writeParamEventEnable(enableFlags);
    }

    public synchronized int readConfigEventEnable() throws ElvisException {
        return elvisBox.readConfigEventEnable();
    }

    public synchronized void writeConfigEventEnable(int enableFlags)
            throws ElvisException {
        elvisBox.writeConfigEventEnable(enableFlags);
    }

    /**
     * Versions are cached with the same lifetime as settings. With no write path, a changed
     * version on the device shows up only after the current window ends.
     */
    public synchronized Version readHostVersion() throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > hostVersionStateTimeStamp + lifeTime) {
            hostVersionState = elvisBox.readHostVersion();
            hostVersionStateTimeStamp = System.currentTimeMillis();
        }
        return hostVersionState;
    }

    public synchronized Version readDspVersion() throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > dspVersionStateTimeStamp + lifeTime) {
            dspVersionState = elvisBox.readDspVersion();
            dspVersionStateTimeStamp = System.currentTimeMillis();
        }
        return dspVersionState;
    }

    public synchronized HardwareProperties readHardwareProperties() throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > hardwarePropertiesStateTimeStamp + lifeTime) {
            hardwarePropertiesState = elvisBox.readHardwareProperties();
            hardwarePropertiesStateTimeStamp = System.currentTimeMillis();
        }
        return hardwarePropertiesState;
    }

    /**
     * Audio properties are cached per channel in four slots, each with its own stamp.
     */
    public synchronized AudioProperties readAudioProperties(int channel)
            throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > audioPropertiesStateTimeStamp[channel] + lifeTime) {
            audioPropertiesState[channel] = elvisBox.readAudioProperties(channel);
            audioPropertiesStateTimeStamp[channel] = System.currentTimeMillis();
        }
        return audioPropertiesState[channel];
    }

    /**
     * Control and hardware properties each have a single slot and stamp.
     */
    public synchronized ControlProperties readControlProperties() throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > controlPropertiesStateTimeStamp + lifeTime) {
            controlPropertiesState = elvisBox.readControlProperties();
            controlPropertiesStateTimeStamp = System.currentTimeMillis();
        }
        return controlPropertiesState;
    }

    /**
     * The peripheral version has its own slot, refreshed on the same expiry rule.
     */
    public synchronized Version readPeriphVersion() throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > periphVersionStateTimeStamp + lifeTime) {
            periphVersionState = elvisBox.readPeriphVersion();
            periphVersionStateTimeStamp = System.currentTimeMillis();
        }
        return periphVersionState;
    }

    /**
     * readAmpBotVersion fills the amp0 slot and readAmpTopVersion fills the amp1 slot. Each has
     * its own stamp.
     */
    public synchronized Version readAmpBotVersion() throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > amp0VersionStateTimeStamp + lifeTime) {
            amp0VersionState = elvisBox.readAmpBotVersion();
            amp0VersionStateTimeStamp = System.currentTimeMillis();
        }
        return amp0VersionState;
    }

    public synchronized Version readAmpTopVersion() throws ElvisException {
        long newTime = System.currentTimeMillis();
        if (newTime > amp1VersionStateTimeStamp + lifeTime) {
            amp1VersionState = elvisBox.readAmpTopVersion();
            amp1VersionStateTimeStamp = System.currentTimeMillis();
        }
        return amp1VersionState;
    }

    /**
     * Forwarded only. Values cached before the reset are still returned until each slot's lifetime
     * passes.
     */
    public synchronized void writeSystemReset() throws ElvisException {
        elvisBox.writeSystemReset();
    }

    /**
     * Flash begin and end are forwarded as separate calls. Any order they need is left to the
     * caller and the wrapped peer.
     */
    public synchronized void writeFlashBegin() throws ElvisException {
        elvisBox.writeFlashBegin();
    }

    public synchronized void writeFlashEnd() throws ElvisException {
        elvisBox.writeFlashEnd();
    }

    /**
     * Loading feedback tables is forwarded, and no cached DSP slot is touched afterwards.
     */
    public synchronized void writeLoadFeedbackTables() throws ElvisException {
        elvisBox.writeLoadFeedbackTables();
    }

    /**
     * Self-test results are read live every time.
     */
    public synchronized TestResults readPowerOnSelfTestResults()
            throws ElvisException {
        return elvisBox.readPowerOnSelfTestResults();
    }

    /**
     * Wall plate key events are addressed by plate and key and forwarded without caching.
     */
    public synchronized TagEvent readConfigWallPlate(int plate, int key)
            throws ElvisException {
        return elvisBox.readConfigWallPlate(plate, key);
    }

    public synchronized void writeConfigWallPlate(TagEvent event, int plate, int key)
            throws ElvisException {
        elvisBox.writeConfigWallPlate(event, plate, key);
    }

    /**
     * External input events are forwarded by index, both read and write.
     */
    public synchronized TagEvent readConfigExtIn(int index) throws ElvisException {
        return elvisBox.readConfigExtIn(index);
    }

    public synchronized void writeConfigExtIn(TagEvent event, int index)
            throws ElvisException {
        elvisBox.writeConfigExtIn(event, index);
    }

    /**
     * Wall plate LED values are read and written live per plate, with no cache slot.
     */
    public synchronized WallPlateLeds readParamWallPlateLED(int plate)
            throws ElvisException {
        return elvisBox.readParamWallPlateLED(plate);
    }

    public synchronized void writeParamWallPlateLED(WallPlateLeds leds, int plate)
            throws ElvisException {
        elvisBox.writeParamWallPlateLED(leds, plate);
    }
}
