/*
 * Channel layout and value ranges for the analog line and mic inputs and the aux controls; most
 * settings come as a default, min, max and step. Line and mic channels share one run of indices,
 * with the mic limits derived from the line limits.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

public interface ElvisAnalogConstants
{
    int ELVIS_ANALOG_LINE_CHANNEL_COUNT = 2;
    int ELVIS_ANALOG_MIC_CHANNEL_COUNT = 2;

    int ELVIS_ANALOG_LINE_CHANNEL_LIMIT_MIN = 0;
    /**
     * With two line channels, line indices run from 0 to 1.
     */
    int ELVIS_ANALOG_LINE_CHANNEL_LIMIT_MAX = (ELVIS_ANALOG_LINE_CHANNEL_COUNT - 1);

    /**
     * Mic indices follow the line ones: min is 1+1=2 and max is 2+(2-1)=3, so changing the line
     * channel count moves the whole mic range.
     */
    int ELVIS_ANALOG_MIC_CHANNEL_LIMIT_MIN = ELVIS_ANALOG_LINE_CHANNEL_LIMIT_MAX + 1;
    int ELVIS_ANALOG_MIC_CHANNEL_LIMIT_MAX = (ELVIS_ANALOG_MIC_CHANNEL_LIMIT_MIN + (ELVIS_ANALOG_MIC_CHANNEL_COUNT - 1));

    /* All gain values in dB */
    int ELVIS_ANALOG_LINE_GAIN_DEFAULT  = 0;
    /**
     * From -50 to 30 in steps of 1 gives 81 gain values.
     */
    int ELVIS_ANALOG_LINE_GAIN_LIMIT_MIN = -50;
    int ELVIS_ANALOG_LINE_GAIN_LIMIT_MAX = 30;
    int ELVIS_ANALOG_LINE_GAIN_STEP     = 1;
	int ELVIS_ANALOG_LINE_GAIN_OFFSET   = 0;

    int ELVIS_ANALOG_MIC_GAIN_DEFAULT    = 0;
    int ELVIS_ANALOG_MIC_GAIN_LIMIT_MIN = 0;
    int ELVIS_ANALOG_MIC_GAIN_LIMIT_MAX = 60;
    /**
     * From 0 to 60 in steps of 10 gives seven values: 0, 10, 20, 30, 40, 50 and 60.
     */
    int ELVIS_ANALOG_MIC_GAIN_STEP      = 10;

    int ELVIS_ANALOG_MIC_PHANTOM_DEFAULT = 0;
    int ELVIS_ANALOG_MIC_PHANTOM_LIMIT_MIN = 0;
    int ELVIS_ANALOG_MIC_PHANTOM_LIMIT_MAX = 1;
    int ELVIS_ANALOG_MIC_PHANTOM_STEP = 1;

    /**
     * Takes four values, 0 to 3, while the override and PTT settings below are on/off ranges of 0
     * to 1.
     */
    int ELVIS_ANALOG_AUX_MOH_DEFAULT = 0;
    int ELVIS_ANALOG_AUX_MOH_LIMIT_MIN = 0;
    int ELVIS_ANALOG_AUX_MOH_LIMIT_MAX = 3;
    int ELVIS_ANALOG_AUX_MOH_STEP = 1;

    int ELVIS_ANALOG_AUX_OVERRIDE_DEFAULT = 0;
    int ELVIS_ANALOG_AUX_OVERRIDE_LIMIT_MIN = 0;
    int ELVIS_ANALOG_AUX_OVERRIDE_LIMIT_MAX = 1;
    int ELVIS_ANALOG_AUX_OVERRIDE_STEP = 1;

    int ELVIS_ANALOG_AUX_PTT_DEFAULT = 0;
    int ELVIS_ANALOG_AUX_PTT_LIMIT_MIN = 0;
    int ELVIS_ANALOG_AUX_PTT_LIMIT_MAX = 1;
    int ELVIS_ANALOG_AUX_PTT_STEP = 1;

    /**
     * Its default is 1, the max, while the other aux defaults here are 0.
     */
    int ELVIS_ANALOG_LINE_OUT_CTRL_DEFAULT = 1;
    int ELVIS_ANALOG_LINE_OUT_CTRL_LIMIT_MIN = 0;
    int ELVIS_ANALOG_LINE_OUT_CTRL_LIMIT_MAX = 1;
    int ELVIS_ANALOG_LINE_OUT_CTRL_STEP = 1;
}
