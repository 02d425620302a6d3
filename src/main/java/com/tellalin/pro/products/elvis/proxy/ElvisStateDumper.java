/*
 * Writes a readable snapshot of a device's settings and status to a PrintStream, reading every
 * parameter group through a single ElvisIOPeer in a fixed order. Each section prints a name and a
 * rule of equals signs. Then comes the toString of each object read, tagged with its index where
 * the group has several channels. Reads run one after another on the same peer, and output goes
 * straight to the stream. An ElvisException outside the four guarded sections at the end stops the
 * dump, leaving the lines already printed.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAmplifierConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAnalogConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAutoVolumeConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisEventConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisUserInterfaceConstants;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisCommTimeOutErrorException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

import java.io.PrintStream;

/**
 * Used to dump the current state of a system.
 */
public class ElvisStateDumper
    implements ElvisDSPConstants, ElvisAnalogConstants, ElvisAutoVolumeConstants, ElvisAmplifierConstants,
               ElvisUserInterfaceConstants, ElvisEventConstants
{
    /**
     * Every read in dump goes through this peer; it is set once by the constructor and never
     * replaced.
     */
    private ElvisIOPeer currentPeer;

    /**
     * Creates <code>ElvisStateDumper</code> instances.
     * 
     * @param peer the peer for a system.
     */
    public ElvisStateDumper(ElvisIOPeer peer)
    {
        // The peer is stored without a check, so a null peer only fails at the first read inside
        // dump.
        currentPeer = peer;
    }

    /**
     * Initiates the dump whose results are sent to the specified <code>PrintStream</code>.
     * @param out the current state is dumped to this destination.
     * @throws ElvisException thrown if an error occurs while the dump is in progress.
     */
    public void dump(PrintStream out) throws ElvisException
    {
        // Nothing is buffered: each line reaches the stream as soon as it is produced, so a failed
        // read leaves a partial dump in the output.
        out.println("Begin dump.");
        out.println();

        // The host version is read first so its dotted form can head the output. The same object
        // is printed again under hostVersionProp before the variable is reused for other versions.
        Version version = currentPeer.readHostVersion();
        String vers = version.getVersion0() + "." + version.getVersion1() + "." +
                      version.getVersion2() + "." + version.getVersion3();
        out.println("Host code version: " + vers);
        out.println();

        // Analog channels are split by type: channels 0 and 1 are read as lines, MIC_BASE and
        // MIC_BASE + 1 (2 and 3) as mics, and MIC_BASE + 2 (4) as the aux channel.
        final int MIC_BASE = 2;
        String paramName;

        // Here the name changes with each channel, so each channel prints its own heading and
        // rule, unlike the later groups, which print one heading before their loop.
        for (int i = 0; i <= 1; ++i)
        {
            paramName = "analogStateCh" + i;
            out.println(paramName);
            out.println("=======================================");

            // The channel index goes straight to the peer, so the printed tag and the channel read
            // always match.
            AnalogLine analogLine = currentPeer.readParamAnalogLine(i);
            out.println(paramName + "[" + i + "]");
            out.println(analogLine);
            out.println();
        }

        for (int i = MIC_BASE; i <= MIC_BASE + 1; ++i)
        {
            paramName = "analogStateCh" + i;
            out.println(paramName);
            out.println("=======================================");

            AnalogMic analogMic = currentPeer.readParamAnalogMic(i);
            out.println(paramName + "[" + i + "]");
            out.println(analogMic);
            out.println();
        }

        // The aux channel is labelled analogStateCh4. Its read takes no index, so no indexed tag
        // line is printed before it.
        paramName = "analogStateCh" + (MIC_BASE + 2);
        out.println(paramName);
        out.println("=======================================");

        AnalogAux analogAux = currentPeer.readParamAnalogAux();
        out.println(analogAux);
        out.println();

        paramName = "preGainState";
        out.println(paramName);
        out.println("=======================================");

        // Most DSP groups below cover indexes 0 to 3, one read per index, each printed as
        // name[index] followed by the object.
        for (int i=0; i<4; ++i)
        {
            DSPGain dspPreGain = currentPeer.readParamDspPreGain(i);
            out.println(paramName + "[" + i + "]");
            out.println(dspPreGain);
            out.println();
        }
        out.println();

        paramName = "detectState";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            DSPSignalDetect dspSignalDetect = currentPeer.readParamDspDetect(i);
            out.println(paramName + "[" + i + "]");
            out.println(dspSignalDetect);
            out.println();
        }
        out.println();

        paramName = "preeqgainState";
        out.println(paramName);
        out.println("=======================================");
        // Only indexes 2 and 3 are read for pre-EQ gain, so the tags printed are [2] and [3], not
        // [0] and [1].
        for (int i=2; i<4; ++i)
        {
            DSPEQTrim dspEQTrim = currentPeer.readParamDspPreEqGain(i);
            out.println(paramName + "[" + i + "]");
            out.println(dspEQTrim);
            out.println();
        }
        out.println();

        paramName = "agcState";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            DSPAutoGainControl dspAgc = currentPeer.readParamDspAgc(i);
            out.println(paramName + "[" + i + "]");
            out.println(dspAgc);
            out.println();
        }
        out.println();

        paramName = "agcCoefState";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            DSPAutoGainControlFilter dspAgcFilter = currentPeer.readParamDspAgcFilter(i);
            out.println(paramName + "[" + i + "]");
            out.println(dspAgcFilter);
            out.println();
        }
        out.println();

        paramName = "preeqcoefState";
        out.println(paramName);
        out.println("=======================================");
        // As with pre-EQ gain, coefficients are read only for indexes 2 and 3.
        for (int i=2; i<4; ++i)
        {
            DSPParametricEQ dspParametricEQ = currentPeer.readParamDspPreEqCoef(i);
            out.println(paramName + "[" + i + "]");
            out.println(dspParametricEQ);
            out.println();
        }
        out.println();

        paramName = "routeState";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            DSPRouting dspRouting = currentPeer.readParamDspRoute(i);
            out.println(paramName + "[" + i + "]");
            out.println(dspRouting);
            out.println();
        }
        out.println();

        paramName = "pageState";
        out.println(paramName);
        out.println("=======================================");
        // Paging is read as one object with no index, so no indexed tag is printed.
        DSPPaging dspPage = currentPeer.readParamDspPage();
        out.println(dspPage);
        out.println();

        paramName = "roomEQState";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            DSPRoomEQ dspRoomEQ = currentPeer.readParamDspRoomEq(i);
            out.println(paramName + "[" + i + "]");
            out.println(dspRoomEQ);
            out.println();
        }
        out.println();

        paramName = "posteqtrimState";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            DSPEQTrim dspEQTrim = currentPeer.readParamDspPostEqTrim(i);
            out.println(paramName + "[" + i + "]");
            out.println(dspEQTrim);
            out.println();
        }
        out.println();

        paramName = "postgainState";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            DSPGain dspPostGain = currentPeer.readParamDspPostGain(i);
            out.println(paramName + "[" + i + "]");
            out.println(dspPostGain);
            out.println();
        }
        out.println();

        paramName = "deqState";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            DSPDynamicEQ dspDynamicEQ = currentPeer.readParamDspDEq(i);
            out.println(paramName + "[" + i + "]");
            out.println(dspDynamicEQ);
            out.println();
        }
        out.println();

        paramName = "deqCoefState";
        out.println(paramName);
        out.println("=======================================");
        // No read is made for the dynamic EQ coefficients; the section holds only this fixed
        // message, so the layout stays the same.
        out.println("Dump not supported for this data type");
        out.println();

        paramName = "compState";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            DSPCompressor dspCompressor = currentPeer.readParamDspComp(i);
            out.println(paramName + "[" + i + "]");
            out.println(dspCompressor);
            out.println();
        }
        out.println();

        paramName = "noiseState";
        out.println(paramName);
        out.println("=======================================");
        DSPNoise dspNoise = currentPeer.readParamDspNoiseGen();
        out.println(dspNoise);
        out.println();

        paramName = "amplifierWrState";
        out.println(paramName);
        out.println("=======================================");
        // Indexes 0 and 1 are read here. The written state comes back as a boolean and prints as
        // true or false, while the next section reads a full Amplifier status object for the same
        // two indexes.
        for (int i=0; i<2; ++i)
        {
            boolean amp = currentPeer.readParamAmplifier(i);
            out.println(paramName + "[" + i + "]");
            out.println(amp);
            out.println();
        }
        out.println();

        paramName = "amplifierRdState";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<2; ++i)
        {
            Amplifier amp = currentPeer.readAmplifierStatus(i);
            out.println(paramName + "[" + i + "]");
            out.println(amp);
            out.println();
        }
        out.println();

        paramName = "wallPlateLEDState";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            // Wall plates use their own heading with a dashed rule in place of the name[index] tag
            // used elsewhere.
            out.println("Wall plate " + i);
            out.println("------------");
            WallPlateLeds leds = currentPeer.readParamWallPlateLED(i);
            out.println(leds);
            out.println();
        }
        out.println();

        paramName = "Auto Volume State";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            AutoVolumeState avState = currentPeer.readAvState(i);
            out.println(paramName + "[" + i + "]");
            out.println(avState);
            out.println();
        }
        out.println();

        paramName = "Auto Volume Setup State";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            AutoVolumeSetup avSetup = currentPeer.readParamAvSetup(i);
            out.println(paramName + "[" + i + "]");
            out.println(avSetup);
            out.println();
        }
        out.println();

        paramName = "Auto Volume Mode State";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            AutoVolumeMode avMode = currentPeer.readParamAvMode(i);
            out.println(paramName + "[" + i + "]");
            out.println(avMode);
            out.println();
        }
        out.println();

        paramName = "AVEnable State";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            // The enable value is an int and prints as a plain decimal number.
            int avEnable = currentPeer.readParamAvEnable(i);
            out.println(paramName + "[" + i + "]");
            out.println(avEnable);
            out.println();
        }
        out.println();

        paramName = "timeState";
        out.println(paramName);
        out.println("=======================================");
        // The clock is a single read, and the section name is printed a second time just above the
        // time value.
        Time time = currentPeer.readClock();
        out.println(paramName);
        out.println(time);
        out.println();

        paramName = "alarmState";
        out.println(paramName);
        out.println("=======================================");
        // The alarm count is read from the device before the loop, so the number of entries
        // follows the device. A count of zero or less leaves just the heading and a blank line.
        int alarmCount = currentPeer.readAlarmCount();
        for (int i = 0; i < alarmCount; i++)
        {
            Alarm alarm = currentPeer.readAlarm(i);
            out.println(paramName + "[" + i + "]");
            out.println(alarm);
            out.println();
        }
        out.println();

        paramName = "codecState";
        out.println(paramName);
        out.println("=======================================");
        for (int i=0; i<4; ++i)
        {
            // The codec value is a byte. It widens to int when printed, so it shows as signed
            // decimal and values above 127 appear negative.
            byte codec = currentPeer.readParamCodec(i);
            out.println(paramName + "[" + i + "]");
            out.println(codec);
            out.println();
        }
        out.println();

        paramName = "eventEnableState";
        out.println(paramName);
        out.println("=======================================");
        // Each of the six lowest bits is tested on its own and printed as true or false. For
        // example, 0x21 sets UI in events and time of day events and clears the other four. Bits
        // above 0x20 are not shown.
        int eventEnable = currentPeer.readParamEventEnable();
        out.println("UI in events: " + ((eventEnable & 1) > 0 ? "true" : "false"));
        out.println("UI out events: " + ((eventEnable & 2) > 0 ? "true" : "false"));
        out.println("Amplifier meter events: " +
                    ((eventEnable & 4) > 0 ? "true" : "false"));
        out.println("DSP meter events: " +
                    ((eventEnable & 8) > 0 ? "true" : "false"));
        out.println("Auto Volume events: " +
                    ((eventEnable & 0x10) > 0 ? "true" : "false"));
        out.println("Time of day events: " +
                    ((eventEnable & 0x20) > 0 ? "true" : "false"));
        out.println();

        paramName = "hostVersionProp";
        out.println(paramName);
        out.println("=======================================");
        // This prints the host version object read at the start rather than reading it again.
        out.println(version);
        out.println();

        paramName = "DSPVersionProp";
        out.println(paramName);
        out.println("=======================================");
        // The variable now holds the DSP version. From here on, the host version read at the start
        // is no longer referenced.
        version = currentPeer.readDspVersion();
        out.println(version);
        out.println();

        paramName = "hardwareProp";
        out.println(paramName);
        out.println("=======================================");
        // The hardware and control properties are single reads, while the audio properties below
        // are read per index 0 to 3.
        HardwareProperties hwProps = currentPeer.readHardwareProperties();
        out.println(hwProps);
        out.println();

        paramName = "audioProp";
        out.println(paramName);
        out.println("=======================================");
        for (int i = 0; i < 4; ++i)
        {
            AudioProperties audioProps = currentPeer.readAudioProperties(i);
            out.println(paramName + "[" + i + "]");
            out.println(audioProps);
            out.println();
        }
        out.println();

        paramName = "functionProp";
        out.println(paramName);
        out.println("=======================================");
        ControlProperties ctlProps = currentPeer.readControlProperties();
        out.println(ctlProps);
        out.println();

        paramName = "periphVersionProp";
        out.println(paramName);
        out.println("=======================================");
        version = currentPeer.readPeriphVersion();
        out.println(version);
        out.println();

        paramName = "ampVersionProp (bottom)";
        out.println(paramName);
        out.println("=======================================");
        version = currentPeer.readAmpBotVersion();
        out.println(version);
        out.println();

        paramName = "ampVersionProp (top)";
        out.println(paramName);
        out.println("=======================================");
        version = currentPeer.readAmpTopVersion();
        out.println(version);
        out.println();

        paramName = "testResults";
        out.println(paramName);
        out.println("=======================================");
        TestResults testResults = currentPeer.readPowerOnSelfTestResults();
        out.println(testResults);
        out.println();

        paramName = "auxPageModeState";
        out.println(paramName);
        out.println("=======================================");
        // A communication timeout on this read is taken to mean the host code does not support the
        // data type. The message is printed and the dump goes on; other ElvisException types still
        // propagate.
        try
        {
            AuxPageMode auxPageMode = currentPeer.readParamAuxPageMode();
            out.println(auxPageMode);
        }
        catch (ElvisCommTimeOutErrorException ce)
        {
            out.println("This data type not supported by host code version");
        }
        out.println();

        paramName = "auxPageZoneState";
        out.println(paramName);
        out.println("=======================================");
        try
        {
            // The whole loop is inside the try, so a timeout at index i keeps the entries already
            // printed for lower indexes. It skips the rest and prints the message once.
            for (int i=0; i<4; ++i)
            {
                AuxPageZone auxPageZone = currentPeer.readParamAuxPageZone(i);
                out.println(paramName + "[" + i + "]");
                out.println(auxPageZone);
                out.println();
            }
        }
        catch (ElvisCommTimeOutErrorException ce)
        {
            out.println("This data type not supported by host code version");
        }
        out.println();

        paramName = "dspGainLinkState";
        out.println(paramName);
        out.println("=======================================");
        try
        {
            // As with the aux page zones, a timeout part way through keeps earlier entries and
            // abandons the remaining indexes.
            for (int i=0; i<4; ++i)
            {
                AuxDSPGainLink auxDSPGainLink = currentPeer.readParamAuxDSPLink(i);
                out.println(paramName + "[" + i + "]");
                out.println(auxDSPGainLink);
                out.println();
            }
        }
        catch (ElvisCommTimeOutErrorException ce)
        {
            out.println("This data type not supported by host code version");
        }
        out.println();

        paramName = "auxAVGainLinkState";
        out.println(paramName);
        out.println("=======================================");
        try
        {
            // Same handling: a timeout ends this loop early and prints the message once.
            for (int i=0; i<4; ++i)
            {
                AuxAVGainLink auxAVGainLink = currentPeer.readParamAuxAVLink(i);
                out.println(paramName + "[" + i + "]");
                out.println(auxAVGainLink);
                out.println();
            }
        }
        catch (ElvisCommTimeOutErrorException ce)
        {
            out.println("This data type not supported by host code version");
        }
        out.println();

        // This line is reached only when every unguarded read succeeded and every guarded section
        // either completed or timed out.
        out.println("End dump.");
    }
}
