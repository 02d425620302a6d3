/*
 * Reads a device's stored configuration section by section through one ElvisIOPeer and writes it
 * as readable text to a PrintStream. The constructor stores the peer, and dump walks a fixed list
 * of sections, printing each name over a row of equals signs and relying on each value's toString
 * for the body. Each value is printed as soon as it is read, so if a read throws, the sections
 * already printed stay in the stream and the exception leaves dump. Only the last four aux
 * sections catch a timeout; they print a note in its place and carry on.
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

public class ElvisConfigDumper implements ElvisDSPConstants,
                                          ElvisAnalogConstants,
                                          ElvisAutoVolumeConstants,
                                          ElvisAmplifierConstants,
                                          ElvisUserInterfaceConstants,
										  ElvisEventConstants
{
    /**
     * Every read in dump goes through this peer. It is set once in the constructor and never
     * replaced, so a dumper always reads from the same peer.
     */
    private ElvisIOPeer currentPeer;
    
    /**
     * The peer is not checked here; a null peer only fails with a NullPointerException at the
     * first read inside dump.
     */
    public ElvisConfigDumper(ElvisIOPeer peer)
    {
        currentPeer = peer;
    }

    /**
     * Reads and prints all driver configuration from the device to the specified stream.
     * @param out stream the dump is printed to
     * @throws ElvisException if reading from the device fails
     */
	public void dump(PrintStream out) throws ElvisException
    {
        // Sections the dumper does not read print this line in place of a body, so every section
        // header still appears in the output.
        final String DATA_TYPE_NOT_DUMPED = "Dump not supported for this data type";

        out.println("Begin dump.");
        out.println();
        
        Version version = currentPeer.readHostVersion();
        String vers = new StringBuffer().append(version.getVersion0()).append(".").
            append(version.getVersion1()).append(".").
            append(version.getVersion2()).append(".").
            append(version.getVersion3()).toString();
        out.println("Host code version: " + vers);
        out.println();

        String configName;
        AnalogLine analogLine;
        // Analog channels are read by type: 0 and 1 as line inputs here, 2 and 3 as mics below,
        // and 4 as the aux input. Each entry prints the section name and then the name with its
        // index, such as "analogConfigCh0" then "analogConfigCh0[0]".
        for ( int i = 0; i <= 1; i++)
        {
            configName = "analogConfigCh" + i;
            out.println(configName);
            out.println("=======================================");
            analogLine = currentPeer.readConfigAnalogLine(i);
            out.println(configName + "[" + i + "]");
            out.println(analogLine);
            out.println();
        }
        
        AnalogMic analogMic;
        for (int i = 2; i <= 3; i++)
        {
            configName = "analogConfigCh" + i;
            out.println(configName);
            out.println("=======================================");
            analogMic = currentPeer.readConfigAnalogMic(i);
            out.println(configName + "[" + i + "]");
            out.println(analogMic);
            out.println();
        }

        // readConfigAnalogAux takes no index, so this section has no "[i]" line.
        configName = "analogConfigCh" + 4;
        out.println(configName);
        out.println("=======================================");
        AnalogAux analogAux = currentPeer.readConfigAnalogAux();
        out.println(analogAux);
        out.println();

        configName = "preGainConfig";
        out.println(configName);
        out.println("=======================================");
        DSPGain dspPreGain;
        // Most DSP sections from here on read four entries, indices 0 to 3.
        for ( int i = 0; i < 4; i++)
        {
            dspPreGain = currentPeer.readConfigDspPreGain(i);
            out.println(configName + "[" + i + "]");
            out.println(dspPreGain);
            out.println();
        }
        out.println();
		
		configName = "detectConfig";
        out.println(configName);
        out.println("=======================================");
        DSPSignalDetect dspSignalDetect;
        for ( int i = 0; i < 4; i++)
        {
            dspSignalDetect = currentPeer.readConfigDspDetect(i);
            out.println(configName + "[" + i + "]");
            out.println(dspSignalDetect);
            out.println();
        }
        out.println();
		
        configName = "preeqgainConfig";
        out.println(configName);
        out.println("=======================================");
        DSPEQTrim dspEQTrim;
        // Pre-EQ gain and pre-EQ coefficients are read only for indices 2 and 3, the same indices
        // read as mics above.
        for ( int i = 2; i <= 3; i++)
        {
            dspEQTrim = currentPeer.readConfigDspPreEqGain(i);
            out.println(configName + "[" + i + "]");
            out.println(dspEQTrim);
            out.println();
        }
        out.println();
		
        configName = "agcConfig";
        out.println(configName);
        out.println("=======================================");
        DSPAutoGainControl dspAgc;
        for ( int i = 0; i < 4; i++)
        {
            dspAgc = currentPeer.readConfigDspAgc(i);
            out.println(configName + "[" + i + "]");
            out.println(dspAgc);
            out.println();
        }
        out.println();
        
        configName = "agcCoefConfig";
        out.println(configName);
        out.println("=======================================");
        DSPAutoGainControlFilter dspAgcFilter;
        for (int i = 0; i < 4; i++)
        {
            dspAgcFilter = currentPeer.readConfigDspAgcFilter(i);
            out.println(configName + "[" + i + "]");
            out.println(dspAgcFilter);
            out.println();
        }
        out.println();
		
		configName = "preeqcoefConfig";
        out.println(configName);
        out.println("=======================================");
        DSPParametricEQ dspParametricEQ;
        for ( int i = 2; i <= 3; i++)
        {
            dspParametricEQ = currentPeer.readConfigDspPreEqCoef(i);
            out.println(configName + "[" + i + "]");
            out.println(dspParametricEQ);
            out.println();
        }
        out.println();
        
		configName = "routeConfig";
        out.println(configName);
        out.println("=======================================");
        DSPRouting dspRouting;
        for ( int i = 0; i < 4; i++)
        {
            dspRouting = currentPeer.readConfigDspRoute(i);
            out.println(configName + "[" + i + "]");
            out.println(dspRouting);
            out.println();
        }
        out.println();
        
        configName = "pageConfig";
        out.println(configName);
        out.println("=======================================");
        // The paging config is a single value with no index, so there is one body and no "[i]"
        // line.
        DSPPaging dspPage = currentPeer.readConfigDspPage();
        out.println(dspPage);
        out.println();

        configName = "roomEQConfig";
        out.println(configName);
        out.println("=======================================");
        DSPRoomEQ dspRoomEQ;
        for ( int i = 0; i < 4; i++)
        {
            dspRoomEQ = currentPeer.readConfigDspRoomEq(i);
            out.println(configName + "[" + i + "]");
            out.println(dspRoomEQ);
            out.println();
        }
        out.println();

        configName = "posteqtrimConfig";
        out.println(configName);
        out.println("=======================================");
        for ( int i = 0; i < 4; i++)
        {
            // Reuses the DSPEQTrim variable from the pre-EQ gain section, since post-EQ trim reads
            // return the same type.
            dspEQTrim = currentPeer.readConfigDspPostEqTrim(i);
            out.println(configName + "[" + i + "]");
            out.println(dspEQTrim);
            out.println();
        }
        out.println();

        configName = "postgainConfig";
        out.println(configName);
        out.println("=======================================");
        DSPGain dspPostGain;
        for ( int i = 0; i < 4; i++)
        {
            dspPostGain = currentPeer.readConfigDspPostGain(i);
            out.println(configName + "[" + i + "]");
            out.println(dspPostGain);
            out.println();
        }
        out.println();

        configName = "deqConfig";
        out.println(configName);
        out.println("=======================================");
        DSPDynamicEQ dspDynamicEQ;
        for ( int i = 0; i < 4; i++)
        {
			dspDynamicEQ = currentPeer.readConfigDspDEq(i);
            out.println(configName + "[" + i + "]");
            out.println(dspDynamicEQ);
            out.println();
		}
		out.println();

        configName = "deqCoefConfig";
        out.println(configName);
        out.println("=======================================");
        // No read is made for the dynamic EQ coefficients; only the header and the not-dumped line
        // are printed.
        out.println(DATA_TYPE_NOT_DUMPED);
        out.println();

        configName = "compConfig";
        out.println(configName);
        out.println("=======================================");
		DSPCompressor dspCompressor;
        for ( int i = 0; i < 4; i++)
        {
			dspCompressor = currentPeer.readConfigDspComp(i);
            out.println(configName + "[" + i + "]");
            out.println(dspCompressor);
            out.println();
		}
		out.println();

        configName = "amplifierConfig";
        out.println(configName);
        out.println("=======================================");
        boolean amp;
        // Only two amplifier entries are read, and each prints as true or false.
        for (int i = 0; i < 2; i++)
        {
            amp = currentPeer.readConfigAmplifier(i);
            out.println(configName + "[" + i + "]");
            out.println(amp);
            out.println();
        }
        out.println();
        
        configName = "wallPlateConfig";
        out.println(configName);
        out.println("=======================================");
        TagEvent tagEvent;
        // Four plates with six keys each gives 24 reads. A dashed separator goes before every
        // plate except the first, and each key gets its own header line.
        for (int i = 0; i < 4; i++)
        {
            if (i > 0)
            { 
                out.println("------------------------------");
            }

            for (int key = 0; key < 6; key++)
            {
                out.println(new StringBuffer().append("Wall plate ").append(i).append(", key ").
							append(key).toString());
                out.println("-------------------");
                tagEvent = currentPeer.readConfigWallPlate(i, key);
                out.println(tagEvent);
                out.println();
            }
        }
        out.println();
        
        configName = "autoKeyInit";
        out.println(configName);
        out.println("=======================================");
        out.println(DATA_TYPE_NOT_DUMPED);
        out.println();

        configName = "Auto Volume Setup Config";
        out.println(configName);
        out.println("=======================================");
        AutoVolumeSetup avSetup;
        for (int i = 0; i < 4; i++)
        {
            avSetup = currentPeer.readConfigAvSetup(i);
            out.println(configName + "[" + i + "]");
            out.println(avSetup);
            out.println();
        }
        out.println();

        configName = "Auto Volume Mode Config";
        out.println(configName);
        out.println("=======================================");
        AutoVolumeMode avMode;
        for (int i = 0; i < 4; i++)
        {
            avMode = currentPeer.readConfigAvMode(i);
            out.println(configName + "[" + i + "]");
            out.println(avMode);
            out.println();
        }
        out.println();

        configName = "AVEnable Config";
        out.println(configName);
        out.println("=======================================");
        int avEnable;
        for (int i = 0; i < 4; i++)
        {
            avEnable = currentPeer.readConfigAvEnable(i);
            out.println(configName + "[" + i + "]");
            // The auto volume enable value prints as a raw decimal int, with no decoding of its
            // bits.
            out.println(avEnable);
            out.println();
        }
        out.println();

        configName = "AVFilterCoef Config";
        out.println(configName);
        out.println("=======================================");
        out.println(DATA_TYPE_NOT_DUMPED);
        out.println();
        
        configName = "codecConfig";
        out.println(configName);
        out.println("=======================================");
        byte codec;
        for (int i = 0; i < 4; i++)
        {
            codec = currentPeer.readConfigCodec(i);
            out.println(configName + "[" + i + "]");
            // PrintStream has no byte overload, so the byte widens to int and prints as signed
            // decimal: a stored 0xF0 shows as -16.
            out.println(codec);
            out.println();
        }
        out.println();

        configName = "TODEventCnt";
        out.println(configName);
        out.println("=======================================");
        // This count sets the bound of the TOD event loop below. A count of zero, or a negative
        // one, leaves that section with only its header and a blank line.
        int todEventCount = currentPeer.readTodEventCount();
        out.println(todEventCount);
        out.println();

        configName = "TODEventList";
        out.println(configName);
        out.println("=======================================");
        TodEvent todEvent;
        for (int i = 0; i < todEventCount; i++)
        {
            todEvent = currentPeer.readTodEvent(i);
            out.println(configName + "[" + i + "]");
            out.println(todEvent);
            out.println();
        }
        out.println();

        configName = "eventEnableConfig";
        out.println(configName);
        out.println("=======================================");
        // Each of the six low bits turns one event type on or off. Masking a low bit never gives a
        // negative result, so "> 0" is a valid set-bit test. For example, 0x21 prints true for UI
        // in events and time of day events, and false for the rest.
        int eventEnable = currentPeer.readConfigEventEnable();
        out.println("UI in events: " + (((eventEnable & 1) > 0) ? "true" : "false"));
        out.println("UI out events: " + (((eventEnable & 2) > 0) ? "true" : "false"));
        out.println("Amplifier meter events: " + (((eventEnable & 4) > 0) ? "true" : "false"));
        out.println("DSP meter events: " + (((eventEnable & 8) > 0) ? "true" : "false"));
		out.println("Auto Volume events: " + (((eventEnable & 0x10) > 0) ? "true" : "false"));
        out.println("Time of day events: " + (((eventEnable & 0x20) > 0) ? "true" : "false"));
        out.println();

        configName = "serialSKUProp";
        out.println(configName);
        out.println("=======================================");
        out.println(DATA_TYPE_NOT_DUMPED);
        out.println();

        configName = "designCacheCount";
        out.println(configName);
        out.println("=======================================");
        // This length is printed only. The hex dump below is sized by the length of the returned
        // array, not by this value.
        int designLength = currentPeer.readDesignLength();
        out.println(designLength);
        out.println();

        configName = "designCache";
        out.println(configName);
        out.println("=======================================");
        byte[] designCache = currentPeer.readDesignCache();
        // The cache prints 40 bytes per line, two hex digits per byte, so a full line is 80
        // characters. A 100-byte cache prints lines of 40, 40 and 20 bytes, and an empty one
        // prints no hex lines.
        final int BYTES_PER_LINE = 40;
        for (int i = 0; i < designCache.length; i += BYTES_PER_LINE)
        {
            // The inner loop starts at the line's first byte and stops at whichever comes first:
            // the end of the array or 40 bytes past the start.
            for (int j = i; j < designCache.length; j++)
            {
                if (j >= (i + BYTES_PER_LINE))
                    break;
                byte signedByte = designCache[j];
                // Maps the signed byte to 0..255 before formatting, so -1 becomes 255 and prints
                // as "ff" rather than a sign-extended string.
                int unsignedInt = signedByte >= 0 ? signedByte : 256 + signedByte;
                String cacheByte = Integer.toHexString(unsignedInt);
                // Values 0 to 15 give a single hex digit, so a leading zero keeps each byte two
                // characters wide: 10 gives "a", which becomes "0a". Without it, the bytes on a
                // line could not be split apart again.
                if (unsignedInt <= 0xf)
                    cacheByte = new StringBuffer().append("0").append(cacheByte).toString();
                out.print(cacheByte);
            }
            out.println();
        }
        out.println();
        
        configName = "designTimeStamp";
        out.println(configName);
        out.println("=======================================");
        // Both timestamps print through the Time value's toString, so their format depends on that
        // class.
        Time designTime = currentPeer.readDesignDate();
        out.println(designTime);
        out.println();

        configName = "configTimeStamp";
        out.println(configName);
        out.println("=======================================");
        Time configTime = currentPeer.readConfigDate();
        out.println(configTime);
        out.println();

        configName = "codeCache";
        out.println(configName);
        out.println("=======================================");
        out.println(DATA_TYPE_NOT_DUMPED);
        out.println();
        
        configName = "auxPageModeConfig";
        out.println(configName);
        out.println("=======================================");
        // A timeout on this read is printed as the data type being unsupported by the host code
        // version, and the dump goes on. Any other exception still leaves dump.
        try
        {
            AuxPageMode auxPageMode = currentPeer.readConfigAuxPageMode();
            out.println(auxPageMode);
        }
        catch (ElvisCommTimeOutErrorException e)
        {
            out.println("This data type not supported by host code version");
        }
        out.println();
        
        configName = "auxPageZoneConfig";
        out.println(configName);
        out.println("=======================================");
        try
        {
            AuxPageZone auxPageZone;
            // A timeout inside this loop skips the remaining indices. Entries already printed
            // stay, followed by the note: a timeout at index 2 leaves [0] and [1] in the output.
            for (int i = 0; i < 4; i++)
            {
                auxPageZone = currentPeer.readConfigAuxPageZone(i);
                out.println(configName + "[" + i + "]");
                out.println(auxPageZone);
                out.println();
            }
        }
        catch (ElvisCommTimeOutErrorException e)
        {
            out.println("This data type not supported by host code version");
        }
        out.println();
        
        configName = "dspGainLinkConfig";
        out.println(configName);
        out.println("=======================================");
        try
        {
            AuxDSPGainLink auxDSPGainLink;
            for (int i = 0; i < 4; i++)
            {
                auxDSPGainLink = currentPeer.readConfigAuxDSPLink(i);
                out.println(configName + "[" + i + "]");
                out.println(auxDSPGainLink);
                out.println();
            }
        }
        catch (ElvisCommTimeOutErrorException e)
        {
            out.println("This data type not supported by host code version");
        }
        out.println();
        
        configName = "auxAVGainLinkConfig";
        out.println(configName);
        out.println("=======================================");
        try
        {
            AuxAVGainLink auxAVGainLink;
            for (int i = 0; i < 4; i++)
            {
                auxAVGainLink = currentPeer.readConfigAuxAVLink(i);
                out.println(configName + "[" + i + "]");
                out.println(auxAVGainLink);
                out.println();
            }
        }
        catch (ElvisCommTimeOutErrorException e)
        {
            out.println("This data type not supported by host code version");
        }
        out.println();
        
        // Reached only when every read succeeded, or when a timeout occurred only in the four aux
        // sections above.
        out.println("End dump.");
    }
}
