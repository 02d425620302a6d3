package com.tellalin.pro.products.elvis.proxy;

/**
 * ElvisPagingWallPlate provides the wallplate functionality needed for any device using the Elvis wallplate for paging.
 */
public class ElvisPagingWallPlate extends AbstractElvisWallPlate {
    /**
     * Button and LED indexes follow zone position, not counting order: zone 2 uses button 5 and
     * LED 3.
     */
    private static final int PAGE_BUTTON_INDEX = 0;
    private static final int ALL_BUTTON_INDEX = 1;
    private static final int FIRST_ZONE_BUTTON_INDEX = 2;
    private static final int SECOND_ZONE_BUTTON_INDEX = 5;
    private static final int THIRD_ZONE_BUTTON_INDEX = 3;
    private static final int FOURTH_ZONE_BUTTON_INDEX = 4;
    private static final int[] ZONE_TO_BUTTON_MAP =
            { FIRST_ZONE_BUTTON_INDEX, SECOND_ZONE_BUTTON_INDEX, THIRD_ZONE_BUTTON_INDEX, FOURTH_ZONE_BUTTON_INDEX };
    private static final int MAX_NUMBER_OF_ZONES = ZONE_TO_BUTTON_MAP.length;
    private static final int FIRST_ZONE_LED_INDEX = 0;
    private static final int SECOND_ZONE_LED_INDEX = 3;
    private static final int THIRD_ZONE_LED_INDEX = 1;
    private static final int FOURTH_ZONE_LED_INDEX = 2;
    private static final int[] ZONE_TO_LED_MAP =
            { FIRST_ZONE_LED_INDEX, SECOND_ZONE_LED_INDEX, THIRD_ZONE_LED_INDEX, FOURTH_ZONE_LED_INDEX };
    private static final int MAX_NUMBER_OF_LEDS = ZONE_TO_LED_MAP.length;
    /**
     * 4 zone buttons plus the page and all buttons give 6 slots, indexes 0 to 5.
     */
    private static final int NUMBER_OF_BUTTONS = MAX_NUMBER_OF_ZONES + 2;

    /**
     * Binds the given zones to the zone select buttons and LEDs; unused buttons do nothing.
     * @param connectionIndex ELVIS index
     * @param zones page zones
     */
    public ElvisPagingWallPlate(int connectionIndex, int[] zones) {
        WallPlateButton buttons[] = new WallPlateButton[NUMBER_OF_BUTTONS];

        if (zones == null) {
            throw new IllegalArgumentException("zones argument is null");
        }
        // Copied so that later changes to the caller's array do not alter m_zones.
        m_zones = new int[zones.length];
        System.arraycopy(zones, 0, m_zones, 0, zones.length);

        // Stops at whichever runs out first, the four zone buttons or the given zones. Zones past
        // the fourth get no single-zone button but still go to the all button.
        for (int z = 0, b = 0;
                b < ZONE_TO_BUTTON_MAP.length && z < zones.length;
                b++, z++) {
            int buttonIndex = ZONE_TO_BUTTON_MAP[b];
            int ledIndex = ZONE_TO_LED_MAP[b];
            int zone = zones[z];

            buttons[buttonIndex] =
                    new PageSingleZoneSelectButton(connectionIndex, ledIndex, zone);
        }

        // With an empty zones array, the all button slot stays empty and is filled by the loop
        // below.
        if (zones.length > 0) {
            buttons[ALL_BUTTON_INDEX] = new PageMultiZoneSelectButton(zones);
        }

        buttons[PAGE_BUTTON_INDEX] = new PageTriggerButton();

        // Every unassigned slot gets a DoNothingButton, so the array passed on never holds null.
        for (int i = 0; i < NUMBER_OF_BUTTONS; ++i) {
            if (buttons[i] == null) {
                buttons[i] = new DoNothingButton();
            }
        }

        setButtons(buttons);
    }

    /**
     * One LED index per stored zone that has an LED, in zone order. For example, two zones give {0, 3}.
     */
    public int[] getPageZoneSelectLedIndexes() {
        int[] ledIndexes = new int[Math.min(m_zones.length, MAX_NUMBER_OF_LEDS)];
        for (int i = 0; i < ledIndexes.length; ++i) {
            ledIndexes[i] = ZONE_TO_LED_MAP[i];
        }
        return ledIndexes;
    }

    // Zones used for this wallplate
    private int [] m_zones;
}
