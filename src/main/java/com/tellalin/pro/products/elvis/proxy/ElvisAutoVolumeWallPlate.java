/*
 * Sets up a six-button wall plate for one output channel and hands the buttons to the base class
 * through setButtons in this order: volume down, volume up, three input-select buttons, then an
 * auto-volume on/off toggle. The constants link input-select buttons to LEDs 0 to 2 and the toggle
 * to LED 3, and the getters expose those indexes.
 */
package com.tellalin.pro.products.elvis.proxy;

import java.util.Set;

/**
 * This class provides the configuration for an ELVIS Auto Volume Wall Plate:
 * 4 soft key buttons, with an ON/OFF Autovolume button and volume up/down buttons.
 */
public class ElvisAutoVolumeWallPlate extends AbstractElvisWallPlate {

    /**
     * Both volume buttons are built with a step of 2 on the same output channel.
     */
    private static final int AV_WALL_PLATE_VOLUME_DOWN_BUTTON_INC = 2;
    private static final int AV_WALL_PLATE_VOLUME_UP_BUTTON_INC = 2;
    private static final int[] SOURCE_SELECT_LED_INDEXES = new int[]{0, 1, 2};
    private static final int AV_ON_OFF_LED_INDEX = 3;

    public ElvisAutoVolumeWallPlate(final int outChannel) {
        this(outChannel, null);
    }

    public ElvisAutoVolumeWallPlate(final int outChannel, Set selectableInputs) {
        // Slots 0 and 1 hold the volume buttons; slot 2 is filled later with the auto-volume
        // toggle.
        final AbstractElvisWallPlate.WallPlateButton[] autoVolumeButtons = new AbstractElvisWallPlate.WallPlateButton[3];
        autoVolumeButtons[0] = new AbstractElvisWallPlate.VolumeDownButton(-2, outChannel, AV_WALL_PLATE_VOLUME_DOWN_BUTTON_INC);
        autoVolumeButtons[1] = new AbstractElvisWallPlate.VolumeUpButton(-2, outChannel, AV_WALL_PLATE_VOLUME_UP_BUTTON_INC);

        // inputs not in selectableInputs get a button that does nothing
        final AbstractElvisWallPlate.WallPlateButton[] inputSelectButtons = new AbstractElvisWallPlate.WallPlateButton[3];
        // Input n is paired with source-select LED n, so input 0 uses LED 0.
        inputSelectButtons[0] = sourceSelectOrDoNothingButton(SOURCE_SELECT_LED_INDEXES[0], outChannel, 0, selectableInputs);
        inputSelectButtons[1] = sourceSelectOrDoNothingButton(SOURCE_SELECT_LED_INDEXES[1], outChannel, 1, selectableInputs);
        inputSelectButtons[2] = sourceSelectOrDoNothingButton(SOURCE_SELECT_LED_INDEXES[2], outChannel, 2, selectableInputs);

        autoVolumeButtons[2] = new AbstractElvisWallPlate.AutoVolumeToggleButton(AV_ON_OFF_LED_INDEX, outChannel);

        // The order of this array fixes each button's position, so the toggle comes last, after
        // the three input buttons.
        setButtons(new AbstractElvisWallPlate.WallPlateButton[]{
                autoVolumeButtons[0],
                autoVolumeButtons[1],
                inputSelectButtons[0],
                inputSelectButtons[1],
                inputSelectButtons[2],
                autoVolumeButtons[2]
        });
    }

    public int[] getSourceSelectLedIndexes() {
        final int[] ledIndexes = new int[SOURCE_SELECT_LED_INDEXES.length];
        // Returns a copy so callers cannot change the shared static index array.
        System.arraycopy(SOURCE_SELECT_LED_INDEXES, 0, ledIndexes, 0, ledIndexes.length);
        return ledIndexes;
    }

    public int getAvOnOffLedIndex() {
        return AV_ON_OFF_LED_INDEX;
    }
}
