/*
 * Pushes clock settings to the hardware connection currently selected in the setup hardware model,
 * then reads the hardware clock back into a clock-setting model. Both public methods look up the
 * selected connection on every call and return quietly when there is none. They act only when that
 * connection is the processor connection subclass and ignore every other connection type. setClock
 * writes and then calls synchronizeWithHardware, so the model ends up showing what the hardware
 * reports.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.priscilla.setup.clock.ClockSettingModel;
import com.tellalin.pro.priscilla.status.BoseFS4PoweredProcessorConnection;
import com.tellalin.pro.priscilla.status.HardwareConnection;
import com.tellalin.pro.priscilla.status.HardwareConnectionException;
import com.tellalin.pro.products.elvis.proxy.Time;
import com.tellalin.pro.products.elvis.proxy.TimeZoneInfo;

/**
 * The SetupActionRelay provides methods for performing setup actions
 * on the selected hardware connection.
 */
public class SetupActionRelay {

    /**
     * May be null; each public method checks it and throws NullPointerException with a message.
     */
    SetupHardwareModel setupHardwareModel;

    public SetupActionRelay(SetupHardwareModel setupHardwareModel) {
        this.setupHardwareModel = setupHardwareModel;
    }

    /**
     * The clockSettingModel argument is not sent to the hardware; it only receives the values read
     * back afterwards.
     */
    public void setClock(ClockSettingModel clockSettingModel) {
        if (setupHardwareModel == null) {
            throw new NullPointerException("Null setup hardware model.");
        }

        HardwareConnection hardwareConnection =
            setupHardwareModel.getSelectedHardwareConnection();
        if (hardwareConnection == null) {
            return;
        }
        if (hardwareConnection instanceof BoseFS4PoweredProcessorConnection) {
            BoseFS4PoweredProcessorConnection elvisConnection =
                (BoseFS4PoweredProcessorConnection) hardwareConnection;
            // If startFlash, flashClockSettings or endFlash throws, the calls after it are skipped
            // and a message is printed, but the read-back below still runs.
            try
            {
                System.out.println("Start flashing clock settings...");
                elvisConnection.startFlash();
                elvisConnection.flashClockSettings();
                elvisConnection.endFlash();
                System.out.println("End flashing clock settings.");
            }
            catch (HardwareConnectionException hce)
            {
                System.out.println(
                    "SetupActionRelay caught HardwareConnectionException " +
                    "while setting up hardware clock."
                );
            }
            synchronizeWithHardware(clockSettingModel);
        }
    }

    public void synchronizeWithHardware(ClockSettingModel clockSettingModel) {
        if (setupHardwareModel == null) {
            throw new NullPointerException("Null setup hardware model.");
        }

        HardwareConnection hardwareConnection =
            setupHardwareModel.getSelectedHardwareConnection();
        if (hardwareConnection == null) {
            return;
        }
        if (hardwareConnection instanceof BoseFS4PoweredProcessorConnection) {
            BoseFS4PoweredProcessorConnection elvisConnection =
                (BoseFS4PoweredProcessorConnection) hardwareConnection;
            try
            {
                TimeZoneInfo timeZoneInfo =
                elvisConnection.readConfigClockSetup();
                Time time =
                elvisConnection.readClock();
                // Both reads finish before any setter runs, so a failed read leaves the model
                // unchanged; with a null model the hardware is still read, but the results are
                // discarded.
                if (clockSettingModel != null) {
                    clockSettingModel.setTimeZoneIDString(
                        timeZoneInfo.getTimeZoneName()
                    );
                    clockSettingModel.setSecond(time.getSeconds());
                    clockSettingModel.setMinute(time.getMinutes());
                    clockSettingModel.setHour(time.getHours());
                    clockSettingModel.setDay(time.getDay());
                    // The model receives a month one lower than the hardware reports, e.g. 3 is
                    // stored as 2.
                    clockSettingModel.setMonth(time.getMonth() - 1);
                    clockSettingModel.setYear(time.getYear());
                }
            }
            catch (HardwareConnectionException ex)
            {
                // Failures are only printed; the caller gets no sign that synchronization did not
                // happen.
                ex.printStackTrace();
            }
        }
    }
}
