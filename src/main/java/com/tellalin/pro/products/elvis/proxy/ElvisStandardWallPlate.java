package com.tellalin.pro.products.elvis.proxy;

import java.util.Set;

/**
 * ElvisStandardWallPlate provides the volume, source select and mute wallplate functionality for an ELVIS output
 * channel.
 */
public class ElvisStandardWallPlate extends AbstractElvisWallPlate {
    private static final int AV_WALL_PLATE_VOLUME_DOWN_BUTTON_INC = 2;
    private static final int AV_WALL_PLATE_VOLUME_UP_BUTTON_INC = 2;
    /**
     * LED i lights for the source select button that picks input i.
     */
    private static final int[] SOURCE_SELECT_LED_INDEXES = {0, 1, 2 };
    private static final int MUTE_LED_INDEX = 3;

    /**
     * Binds the wallplate buttons to the given output channel.
     * @param outChannel output channel controlled by this wallplate
     * @param selectableInputs inputs that this wallplate can select
     */
    public ElvisStandardWallPlate(int outChannel, Set selectableInputs) {
        // Array position sets the button index: 0 volume down, 1 volume up, 2 to 4 source select
        // for inputs 0 to 2, and 5 mute.
        setButtons(new AbstractElvisWallPlate.WallPlateButton[] {
            new AbstractElvisWallPlate.VolumeDownButton(-AV_WALL_PLATE_VOLUME_DOWN_BUTTON_INC,
                    outChannel, AV_WALL_PLATE_VOLUME_DOWN_BUTTON_INC),
            new AbstractElvisWallPlate.VolumeUpButton(-AV_WALL_PLATE_VOLUME_UP_BUTTON_INC,
                    outChannel, AV_WALL_PLATE_VOLUME_UP_BUTTON_INC),
            sourceSelectOrDoNothingButton(
                    SOURCE_SELECT_LED_INDEXES[0], outChannel, 0, selectableInputs),
            sourceSelectOrDoNothingButton(
                    SOURCE_SELECT_LED_INDEXES[1], outChannel, 1, selectableInputs),
            sourceSelectOrDoNothingButton(
                    SOURCE_SELECT_LED_INDEXES[2], outChannel, 2, selectableInputs),
            new AbstractElvisWallPlate.MuteButton(MUTE_LED_INDEX, outChannel)
        });
    }

    public int[] getSourceSelectLedIndexes() {
        int[] ledIndexes = new int[SOURCE_SELECT_LED_INDEXES.length];
        // Returns a copy, so callers cannot change the shared static array.
        System.arraycopy(SOURCE_SELECT_LED_INDEXES, 0, ledIndexes, 0, ledIndexes.length);
        return ledIndexes;
    }

    public int getMuteLedIndex() {
        return MUTE_LED_INDEX;
    }
}
