/*
 * Values for the aux functions: page mode and page zone settings, the push-to-talk range, the
 * control offsets that place each setting within its control, the DSP post-link gain range and the
 * auto volume link offset range. Each range is given as a default, min, max and step, though some
 * leave out a bound or the step.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

public interface ElvisAuxFunctionsConstants
{
    /**
     * Both modes fall inside the page mode range of 0 to 3, and the page mode default of 2 equals
     * GAIN_MODE.
     */
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_ZONE_MODE = 1;
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_GAIN_MODE = 2;

    int ELVIS_AUX_FUNCTIONS_AUX_PUSH_TO_TALK_LIMIT_DEFAULT = 0;
    int ELVIS_AUX_FUNCTIONS_AUX_PUSH_TO_TALK_LIMIT_MIN = 0;
    int ELVIS_AUX_FUNCTIONS_AUX_PUSH_TO_TALK_LIMIT_MAX = 1;
    int ELVIS_AUX_FUNCTIONS_AUX_PUSH_TO_TALK_LIMIT_STEP = 1;

    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_MODE_LIMIT_DEFAULT = 2;
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_MODE_LIMIT_MIN = 0;
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_MODE_LIMIT_MAX = 3;
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_MODE_LIMIT_STEP = 1;

    /**
     * Page gain has a default of -20 and a step, but no min or max here.
     */
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_GAIN_DEFAULT = -20;
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_GAIN_STEP = 1;

    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_ZONE_DEFAULT = 0;
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_ZONE_LIMIT_MIN = 0;
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_ZONE_LIMIT_MAX = 1;
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_ZONE_STEP = 1;

    /**
     * The offsets come in pairs: PTT at 0 and page mode at 1, then page gain at 0 and zone enable
     * at 1.
     */
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_MODE_PTT_CONTROL_OFFSET = 0;
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_MODE_PAGE_MODE_CONTROL_OFFSET = 1;
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_ZONE_PAGE_GAIN_CONTROL_OFFSET = 0;
    int ELVIS_AUX_FUNCTIONS_AUX_PAGE_ZONE_PAGE_ZONE_ENABLE_CONTROL_OFFSET = 1;

    /* Limits of the control range */
    int ELVIS_AUX_FUNCTIONS_AUX_DSP_POST_LINK_GAIN_DEFAULT = 0;
    /**
     * From -128 to 127 is the range of a signed byte, 256 values.
     */
    int ELVIS_AUX_FUNCTIONS_AUX_DSP_POST_LINK_GAIN_LIMIT_MIN = -128;
    int ELVIS_AUX_FUNCTIONS_AUX_DSP_POST_LINK_GAIN_LIMIT_MAX = 127;
    int ELVIS_AUX_FUNCTIONS_AUX_DSP_POST_LINK_GAIN_STEP = 1;

    /**
     * The default of 1.0 equals the max, at the top of the 0 to 1 range.
     */
    double ELVIS_AUX_FUNCTIONS_AUX_AUTO_VOLUME_LINK_OFFSET_DEFAULT    = 1.0;
    double ELVIS_AUX_FUNCTIONS_AUX_AUTO_VOLUME_LINK_OFFSET_LIMIT_MIN = 0;
    double ELVIS_AUX_FUNCTIONS_AUX_AUTO_VOLUME_LINK_OFFSET_LIMIT_MAX = 1;
}
