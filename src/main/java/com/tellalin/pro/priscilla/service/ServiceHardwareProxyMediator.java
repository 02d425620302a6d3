/*
 * Builds the service log text for one device and stores it in a ServiceHardwareModel. updateLog
 * takes the I/O peer from the proxy system, optionally issues failing reads first, then joins a
 * separator, the firmware versions, another separator and one entry per alarm. clearLog writes an
 * alarm reset and then rebuilds the log with the static createAlarms flag switched off for that
 * refresh. Read failures are printed and leave an empty or shortened section rather than reaching
 * the caller. The flag is static, so every instance shares it.
 */
package com.tellalin.pro.priscilla.service;

import com.tellalin.pro.products.elvis.proxy.ElvisIOPeer;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

/**
* A class which mediates the access to the hardware proxy of a service hardware
* to build the service log shown in the GUI.
*
*/
class ServiceHardwareProxyMediator {
    private static final String separator =
        "------------------------------------------------------------------------";
    // When set, bogus reads are issued before the log is read
    // so that the device records alarms.
    private static boolean createAlarms = false;

    //////////////////////////////////////////////////////////////////////////////////////
    // update
    void updateLog(ElvisProxySystem elvisProxySystem,
                   ServiceHardwareModel model) {
        // The peer is fetched once, and all reads for this log go through it.
        ElvisIOPeer elvisPeer = elvisProxySystem.getIOPeer();

        if (createAlarms) {
            createAlarms(elvisPeer);
        }

        // Layout example: with two alarms the text is separator, version lines, separator, alarm
        // 0, separator, alarm 1, separator; with no alarms it ends at the second separator line.
        String text = new StringBuffer()
            .append(separator).append("\n")
            .append(getFirmwareVersions(elvisPeer)).append("\n")
            .append(separator).append("\n")
            .append(getAlarmLog(elvisPeer))
            .toString();
        model.setLog(text);
    }

    private String getFirmwareVersions(ElvisIOPeer elvisPeer) {
        String versionInfo = "";
        try {
            // The whole string is built before it is assigned, so if any one of the five reads
            // fails, versionInfo stays empty instead of holding a partial version list.
            versionInfo = new StringBuffer()
                .append("Microcontroller: v").append(elvisPeer.readHostVersion()).append("\n")
                .append("DSP: v").append(elvisPeer.readDspVersion()).append("\n")
                .append("Peripheral: v").append(elvisPeer.readPeriphVersion()).append("\n")
                .append("Lower Amplifier: v").append(elvisPeer.readAmpBotVersion()).append("\n")
                .append("Upper Amplifier: v").append(elvisPeer.readAmpTopVersion())
                .toString();
        }
        catch (ElvisException e) {
            e.printStackTrace();
        }

        return versionInfo;
    }

    private String getAlarmLog(ElvisIOPeer elvisPeer) {
        StringBuffer alarmLog = new StringBuffer();
        try {
            // The count is read first and drives the loop; a count of zero or less gives an empty
            // alarm section.
            int alarmCount = elvisPeer.readAlarmCount();

            for (int i = 0; i < alarmCount; i++) {
                String alarmInfo = new StringBuffer()
                    .append(elvisPeer.readAlarm(i).toString()).append("\n")
                    .append(separator).append("\n")
                    .toString();
                // Each alarm entry is followed by its own separator line, so the log always ends
                // with a separator when there is at least one alarm.
                alarmLog.append(alarmInfo);
            }
        }
        catch (ElvisException e) {
            // A failure partway keeps the entries already read: if reading index 2 of 5 fails,
            // entries 0 and 1 are returned.
            e.printStackTrace();
        }

        return alarmLog.toString();
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // reset
    void clearLog(ElvisProxySystem elvisProxySystem,
                  ServiceHardwareModel model) {
        try {
            // A failed reset write is only printed; the log is still refreshed below.
            elvisProxySystem.getIOPeer().writeAlarmReset();
        }
        catch (ElvisException e) {
            e.printStackTrace();
        }

        // The refresh right after the reset runs without the failing reads. The saved value is put
        // back afterward, so later updates behave as they did before.
        boolean temp = createAlarms;
        createAlarms = false;
        updateLog(elvisProxySystem, model);
        createAlarms = temp;
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // stress
    private static final int[] BOGUS_CHANNELS = {11, 17, 19, 5};
    /**
     * Values passed to the reads in createAlarms, one read per entry, modules before channels.
     */
    private static final int[] BOGUS_MODULES = {23, 29, 3};

    /**
     * Each read has its own try block, so one failure does not skip the rest: three module reads,
     * then four channel reads. Failures are printed to standard output with a "??" prefix instead
     * of a stack trace.
     */
    private void createAlarms(ElvisIOPeer elvisPeer) {
        System.out.println("creating alarms...");

        for (int i = 0; i < BOGUS_MODULES.length; i++) {
            try {
                int module = BOGUS_MODULES[i];
                System.out.println("  bogus module (" + module + ")...");
                // The result is discarded; the read is made only for its effect on the device.
                elvisPeer.readParamAmplifier(module);
            }
            catch (ElvisException e) {
                System.out.println("??" + e.toString());
            }
        }

        for (int i = 0; i < BOGUS_CHANNELS.length; i++) {
            try {
                int channel = BOGUS_CHANNELS[i];
                System.out.println("  bogus channel (" + channel + ")...");
                elvisPeer.readAudioProperties(channel);
            }
            catch (ElvisException e) {
                System.out.println("??" + e.toString());
            }
        }
    }
}
