/*
 * Shares the indicator type property name, numeric type codes with matching display labels, and
 * setting-count values among the indicator types.
 */
package com.tellalin.pro.audio.device;

public interface IndicatorConstants {

    // Property Name
    String INDICATOR_TYPE = "indicatorType";

    // Indicator types.
    int MIN_INDICATOR_TYPE = 0;

    /**
     * MIN_INDICATOR_TYPE equals the unknown code, and MAX_INDICATOR_TYPE equals the number of
     * types, so valid codes run 0 through 3.
     */
    int UNKNOWN_INDICATOR_TYPE = 0;
    int SET_INDICATOR_TYPE = 1;
    int CONTINUOUS_METER_INDICATOR_TYPE = 2;
    int DISCRETE_METER_INDICATOR_TYPE = 3;

    int MAX_INDICATOR_TYPE = 4;

    /**
     * Indexed by type code, so indicatorTypeStrings[2] is the continuous meter label; each label
     * ends in a space.
     */
    final String[] indicatorTypeStrings = {
        "Unknown Indicator ",
        "Set Indicator ",
        "Continuous Meter Indicator ",
        "Discrete Meter Indicator " };

    // Number of indicator settings.
    int ONE_INDICATOR_SETTING = 1;
    int TWO_INDICATOR_SETTINGS = 2;
    int THREE_INDICATOR_SETTINGS = 3;
    int FOUR_INDICATOR_SETTINGS = 4;

}
