/*
 * Declares every device operation a caller can run against one Elvis unit over a communication
 * channel, from channel selection to alarms, amplifiers, audio inputs, DSP blocks, clock, stored
 * code and design data, events, versions and wallplates. Many settings come as a group of Param
 * and Config read and write methods that share one data type and one index argument. Every indexed
 * write takes the value first and the index or indexes after it. Every method except
 * getCommChannelId declares ElvisException, so each device access must handle that failure.
 * Extending CommConstants lets implementers and callers use its constants without qualification.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.comm.CommConstants;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

/**
 * Provides the ability for others to use the ElvisIOPeer to do IO.
 */
public interface ElvisIOPeer extends CommConstants {

    /**
     * Changes the current communication channel this elvis is using.
     *
     * @param channelId the channel to be used
     * @throws ElvisException if there is an issue with the channel
     */
    void setCommChannelId(int channelId) throws ElvisException;

    /**
     * Returns the comm channel id for this elvis
     *
     * @return comm channel id for this elvis
     */
    int getCommChannelId();

    /**
     * Opens the channel named by the argument. The channel id can also be set and read through
     * setCommChannelId and getCommChannelId, so the channel is reachable both ways.
     */
    void openCommChannel(int commChannelId) throws ElvisException;

    /**
     * This overload names no channel, so which channel it opens is left to the implementation, not
     * the caller.
     */
    void openCommChannel() throws ElvisException;

    /**
     * Closing is declared to throw as well, so cleanup code that calls it must also catch
     * ElvisException.
     */
    void closeCommChannel() throws ElvisException;

    void clear() throws ElvisException;

    /**
     * Returns a plain int count; the signature does not tie it to the index accepted by readAlarm,
     * so any bounds on alarmIndex are the implementation's to enforce.
     */
    int readAlarmCount() throws ElvisException;

    Alarm readAlarm(int alarmIndex) throws ElvisException;

    void writeAlarmReset() throws ElvisException;

    boolean readParamAmplifier(int amplifierIndex) throws ElvisException;

    void writeParamAmplifier(boolean dataValue, int amplifierIndex) throws ElvisException;

    /**
     * Unlike writeParamAmplifier, this takes no index, so one boolean is written without naming an
     * amplifier; it has no Config counterpart.
     */
    void writeParamAmplifiers(boolean dataValue) throws ElvisException;

    boolean readConfigAmplifier(int amplifierIndex) throws ElvisException;

    void writeConfigAmplifier(boolean dataValue, int amplifierIndex) throws ElvisException;

    /**
     * Amplifier status can only be read; there is no matching write.
     */
    Amplifier readAmplifierStatus(int amplifierIndex) throws ElvisException;

    AnalogLine readParamAnalogLine(int lineIndex) throws ElvisException;

    void writeParamAnalogLine(AnalogLine dataValue, int lineIndex) throws ElvisException;

    AnalogLine readConfigAnalogLine(int lineIndex) throws ElvisException;

    void writeConfigAnalogLine(AnalogLine dataValue, int lineIndex) throws ElvisException;

    AnalogMic readParamAnalogMic(int micIndex) throws ElvisException;

    void writeParamAnalogMic(AnalogMic dataValue, int micIndex) throws ElvisException;

    AnalogMic readConfigAnalogMic(int micIndex) throws ElvisException;

    void writeConfigAnalogMic(AnalogMic dataValue, int micIndex) throws ElvisException;

    /**
     * The aux input has no index argument, unlike the line and mic inputs, but keeps the same four
     * Param and Config methods.
     */
    AnalogAux readParamAnalogAux() throws ElvisException;

    void writeParamAnalogAux(AnalogAux dataValue) throws ElvisException;

    AnalogAux readConfigAnalogAux() throws ElvisException;

    void writeConfigAnalogAux(AnalogAux dataValue) throws ElvisException;

    /**
     * Auto volume state can only be read, while setup, mode and enable each have Param and Config
     * reads and writes keyed by the same avIndex.
     */
    AutoVolumeState readAvState(int avIndex) throws ElvisException;

    AutoVolumeSetup readParamAvSetup(int avIndex) throws ElvisException;

    void writeParamAvSetup(AutoVolumeSetup dataValue, int avIndex) throws ElvisException;

    AutoVolumeSetup readConfigAvSetup(int avIndex) throws ElvisException;

    void writeConfigAvSetup(AutoVolumeSetup dataValue, int avIndex) throws ElvisException;

    AutoVolumeMode readParamAvMode(int avIndex) throws ElvisException;

    void writeParamAvMode(AutoVolumeMode dataValue, int avIndex) throws ElvisException;

    AutoVolumeMode readConfigAvMode(int avIndex) throws ElvisException;

    void writeConfigAvMode(AutoVolumeMode dataValue, int avIndex) throws ElvisException;

    /**
     * Enable is carried as an int rather than a boolean, unlike the amplifier flags.
     */
    int readParamAvEnable(int avIndex) throws ElvisException;

    void writeParamAvEnable(int dataValue, int avIndex) throws ElvisException;

    int readConfigAvEnable(int avIndex) throws ElvisException;

    void writeConfigAvEnable(int dataValue, int avIndex) throws ElvisException;

    /**
     * Aux page mode has a single value with no index, while aux page zones below are keyed by
     * zoneIndex.
     */
    AuxPageMode readParamAuxPageMode() throws ElvisException;

    void writeParamAuxPageMode(AuxPageMode dataValue) throws ElvisException;

    AuxPageMode readConfigAuxPageMode() throws ElvisException;

    void writeConfigAuxPageMode(AuxPageMode dataValue) throws ElvisException;

    AuxPageZone readParamAuxPageZone(int zoneIndex) throws ElvisException;

    void writeParamAuxPageZone(AuxPageZone dataValue, int zoneIndex) throws ElvisException;

    AuxPageZone readConfigAuxPageZone(int zoneIndex) throws ElvisException;

    void writeConfigAuxPageZone(AuxPageZone dataValue, int zoneIndex) throws ElvisException;

    AuxDSPGainLink readParamAuxDSPLink(int linkIndex) throws ElvisException;

    void writeParamAuxDSPLink(AuxDSPGainLink dataValue, int linkIndex) throws ElvisException;

    AuxDSPGainLink readConfigAuxDSPLink(int linkIndex) throws ElvisException;

    void writeConfigAuxDSPLink(AuxDSPGainLink dataValue, int linkIndex) throws ElvisException;

    /**
     * AV gain links are keyed by avIndex, the same index name the auto volume methods use.
     */
    AuxAVGainLink readParamAuxAVLink(int avIndex) throws ElvisException;

    void writeParamAuxAVLink(AuxAVGainLink dataValue, int avIndex) throws ElvisException;

    AuxAVGainLink readConfigAuxAVLink(int avIndex) throws ElvisException;

    void writeConfigAuxAVLink(AuxAVGainLink dataValue, int avIndex) throws ElvisException;

    /**
     * The clock is read and written as Time, the same type used for the design and config dates;
     * the clock setup uses TimeZoneInfo and exists only in Config form.
     */
    Time readClock() throws ElvisException;

    void writeClock(Time dataValue) throws ElvisException;

    TimeZoneInfo readConfigClockSetup() throws ElvisException;

    void writeConfigClockSetup(TimeZoneInfo dataValue) throws ElvisException;

    /**
     * Code moves as a raw byte array in both directions; the signature says nothing about its
     * length.
     */
    byte[] readCode() throws ElvisException;

    void writeCode(byte[] dataValue) throws ElvisException;

    void copyCode() throws ElvisException;

    /**
     * The no-argument copyCode passes no islarge flag, so its choice is left to the
     * implementation.
     */
    void copyCode(boolean islarge) throws ElvisException;

    /**
     * A codec is identified by a byte number rather than an object type.
     */
    byte readParamCodec(int codecIndex) throws ElvisException;

    void writeParamCodec(byte codecNumber, int codecIndex) throws ElvisException;

    byte readConfigCodec(int codecIndex) throws ElvisException;

    void writeConfigCodec(byte codecNumber, int codecIndex) throws ElvisException;

    /**
     * The design length is an int handled separately from the byte array moved by readDesignCache
     * and writeDesignCache.
     */
    int readDesignLength() throws ElvisException;

    void writeDesignLength(int dataValue) throws ElvisException;

    byte[] readDesignCache() throws ElvisException;

    void writeDesignCache(byte[] dataValue) throws ElvisException;

    Time readDesignDate() throws ElvisException;

    void writeDesignDate(Time dataValue) throws ElvisException;

    Time readConfigDate() throws ElvisException;

    void writeConfigDate(Time dataValue) throws ElvisException;

    /**
     * Input-side blocks such as pre gain, detect, pre EQ gain and AGC are keyed by inChannelIndex,
     * while routing, room EQ, post trim, post gain, dynamic EQ and compressor are keyed by
     * outChannelIndex.
     */
    DSPGain readParamDspPreGain(int inChannelIndex) throws ElvisException;

    void writeParamDspPreGain(DSPGain dataValue, int inChannelIndex) throws ElvisException;

    DSPGain readConfigDspPreGain(int inChannelIndex) throws ElvisException;

    void writeConfigDspPreGain(DSPGain dataValue, int inChannelIndex) throws ElvisException;

    DSPSignalDetect readParamDspDetect(int inChannelIndex) throws ElvisException;

    void writeParamDspDetect(DSPSignalDetect dataValue, int inChannelIndex) throws ElvisException;

    DSPSignalDetect readConfigDspDetect(int inChannelIndex) throws ElvisException;

    void writeConfigDspDetect(DSPSignalDetect dataValue, int inChannelIndex) throws ElvisException;

    /**
     * DSPEQTrim also serves the post EQ trim methods, so one type covers both the input and the
     * output side.
     */
    DSPEQTrim readParamDspPreEqGain(int inChannelIndex) throws ElvisException;

    void writeParamDspPreEqGain(DSPEQTrim dataValue, int inChannelIndex) throws ElvisException;

    DSPEQTrim readConfigDspPreEqGain(int inChannelIndex) throws ElvisException;

    void writeConfigDspPreEqGain(DSPEQTrim dataValue, int inChannelIndex) throws ElvisException;

    /**
     * Coefficients and AGC filters take a filterIndex instead of a channel index.
     */
    DSPParametricEQ readParamDspPreEqCoef(int filterIndex) throws ElvisException;

    void writeParamDspPreEqCoef(DSPParametricEQ dataValue, int filterIndex) throws ElvisException;

    DSPParametricEQ readConfigDspPreEqCoef(int filterIndex) throws ElvisException;

    void writeConfigDspPreEqCoef(DSPParametricEQ dataValue, int filterIndex) throws ElvisException;

    DSPAutoGainControl readParamDspAgc(int inChannelIndex) throws ElvisException;

    void writeParamDspAgc(DSPAutoGainControl dataValue, int inChannelIndex) throws ElvisException;

    DSPAutoGainControl readConfigDspAgc(int inChannelIndex) throws ElvisException;

    void writeConfigDspAgc(DSPAutoGainControl dataValue, int inChannelIndex) throws ElvisException;

    DSPAutoGainControlFilter readParamDspAgcFilter(int filterIndex) throws ElvisException;

    void writeParamDspAgcFilter(DSPAutoGainControlFilter dataValue, int filterIndex) throws ElvisException;

    DSPAutoGainControlFilter readConfigDspAgcFilter(int filterIndex) throws ElvisException;

    void writeConfigDspAgcFilter(DSPAutoGainControlFilter dataValue, int filterIndex) throws ElvisException;

    DSPRouting readParamDspRoute(int outChannelIndex) throws ElvisException;

    void writeParamDspRoute(DSPRouting dataValue, int outChannelIndex) throws ElvisException;

    DSPRouting readConfigDspRoute(int outChannelIndex) throws ElvisException;

    void writeConfigDspRoute(DSPRouting dataValue, int outChannelIndex) throws ElvisException;

    /**
     * Paging has a single instance, so these four methods take no index.
     */
    DSPPaging readParamDspPage() throws ElvisException;

    void writeParamDspPage(DSPPaging dataValue) throws ElvisException;

    DSPPaging readConfigDspPage() throws ElvisException;

    void writeConfigDspPage(DSPPaging dataValue) throws ElvisException;

    DSPRoomEQ readParamDspRoomEq(int outChannelIndex) throws ElvisException;

    void writeParamDspRoomEq(DSPRoomEQ dataValue, int outChannelIndex) throws ElvisException;

    DSPRoomEQ readConfigDspRoomEq(int outChannelIndex) throws ElvisException;

    void writeConfigDspRoomEq(DSPRoomEQ dataValue, int outChannelIndex) throws ElvisException;

    /**
     * Room EQ names are plain Strings keyed by eqIndex, separate from the DSPRoomEQ data keyed by
     * outChannelIndex.
     */
    String readParamDspRoomEqName(int eqIndex) throws ElvisException;

    void writeParamDspRoomEqName(String eqSetName, int eqIndex) throws ElvisException;

    String readConfigDspRoomEqName(int eqIndex) throws ElvisException;

    void writeConfigDspRoomEqName(String eqSetName, int eqIndex) throws ElvisException;

    DSPEQTrim readParamDspPostEqTrim(int outChannelIndex) throws ElvisException;

    void writeParamDspPostEqTrim(DSPEQTrim outputGains, int outChannelIndex) throws ElvisException;

    DSPEQTrim readConfigDspPostEqTrim(int outChannelIndex) throws ElvisException;

    void writeConfigDspPostEqTrim(DSPEQTrim outputGains, int outChannelIndex) throws ElvisException;

    DSPGain readParamDspPostGain(int outChannelIndex) throws ElvisException;

    void writeParamDspPostGain(DSPGain outputGains, int outChannelIndex) throws ElvisException;

    DSPGain readConfigDspPostGain(int outChannelIndex) throws ElvisException;

    void writeConfigDspPostGain(DSPGain outputGains, int outChannelIndex) throws ElvisException;

    DSPDynamicEQ readParamDspDEq(int outChannelIndex) throws ElvisException;

    void writeParamDspDEq(DSPDynamicEQ dataValue, int outChannelIndex) throws ElvisException;

    DSPDynamicEQ readConfigDspDEq(int outChannelIndex) throws ElvisException;

    void writeConfigDspDEq(DSPDynamicEQ dataValue, int outChannelIndex) throws ElvisException;

    DSPCompressor readParamDspComp(int outChannelIndex) throws ElvisException;

    void writeParamDspComp(DSPCompressor dataValue, int outChannelIndex) throws ElvisException;

    DSPCompressor readConfigDspComp(int outChannelIndex) throws ElvisException;

    void writeConfigDspComp(DSPCompressor dataValue, int outChannelIndex) throws ElvisException;

    /**
     * The noise generator has only a Param read and write, with no Config pair.
     */
    DSPNoise readParamDspNoiseGen() throws ElvisException;

    void writeParamDspNoiseGen(DSPNoise dataValue) throws ElvisException;

    /**
     * Unlike the alarm count, the time-of-day event count can be written as well as read.
     */
    int readTodEventCount() throws ElvisException;

    void writeTodEventCount(int dataValue) throws ElvisException;

    TodEvent readTodEvent(int eventIndex) throws ElvisException;

    void writeTodEvent(TodEvent dataValue, int eventIndex) throws ElvisException;

    /**
     * Event enable is one int with no index, in both Param and Config form.
     */
    int readParamEventEnable() throws ElvisException;

    void writeParamEventEnable(int dataValue) throws ElvisException;

    int readConfigEventEnable() throws ElvisException;

    void writeConfigEventEnable(int dataValue) throws ElvisException;

    /**
     * Versions and hardware, audio and control properties can only be read; readAudioProperties is
     * the only one of them that takes a channel.
     */
    Version readHostVersion() throws ElvisException;

    Version readDspVersion() throws ElvisException;

    HardwareProperties readHardwareProperties() throws ElvisException;

    AudioProperties readAudioProperties(int channel) throws ElvisException;

    ControlProperties readControlProperties() throws ElvisException;

    Version readPeriphVersion() throws ElvisException;

    Version readAmpBotVersion() throws ElvisException;

    Version readAmpTopVersion() throws ElvisException;

    /**
     * This write and the three after it carry no data and return nothing, so each acts as a bare
     * command to the unit.
     */
    void writeSystemReset() throws ElvisException;

    void writeFlashBegin() throws ElvisException;

    void writeFlashEnd() throws ElvisException;

    void writeLoadFeedbackTables() throws ElvisException;

    /**
     * Self-test results can only be read.
     */
    TestResults readPowerOnSelfTestResults() throws ElvisException;

    /**
     * Wallplate config is keyed by both wallplate and button index; readConfigExtIn below uses the
     * same TagEvent type keyed by one channel index.
     */
    TagEvent readConfigWallPlate(int wallPlateIndex, int buttonIndex) throws ElvisException;

    void writeConfigWallPlate(TagEvent dataValue, int wallPlateIndex, int buttonIndex) throws ElvisException;

    TagEvent readConfigExtIn(int chanIndex) throws ElvisException;

    void writeConfigExtIn(TagEvent dataValue, int chanIndex) throws ElvisException;

    /**
     * LED state exists only in Param form, while the wallplate and external input mappings above
     * exist only in Config form.
     */
    WallPlateLeds readParamWallPlateLED(int ledIndex) throws ElvisException;

    void writeParamWallPlateLED(WallPlateLeds dataValue, int ledIndex) throws ElvisException;
}
