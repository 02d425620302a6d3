/*
 * Holds one calibrate command and one reset command, both created with the set, and maps integer
 * ids to them; any id other than 0 or 1 returns null.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.Command;

/**
 * This class is a command container for the AutoVolumeUI object.
 */
public class AutoVolumeUICommandSet
{
    public static final int AUTOVOLUME_CALIBRATE_COMMAND = 0;
    public static final int AUTOVOLUME_RESET_COMMAND = 1;

    public Command getCommand(int commandID)
    {
        switch(commandID)
        {
            case AUTOVOLUME_CALIBRATE_COMMAND:
                return calibrateCommand;
            case AUTOVOLUME_RESET_COMMAND:
                return resetCommand;
        }

        return null;
    }

    /**
     * Created once per set, so repeated getCommand calls with the same id return the same
     * instance.
     */
    private AutoVolumeCalibrateCommand calibrateCommand = new AutoVolumeCalibrateCommand();
    private AutoVolumeResetCommand resetCommand = new AutoVolumeResetCommand();

}
