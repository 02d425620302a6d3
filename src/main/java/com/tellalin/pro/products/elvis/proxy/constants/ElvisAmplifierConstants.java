/*
 * Constants for an amplifier with two modules, upper at index 0 and lower at index 1. It also
 * gives single-bit masks for the in status and out values, the power off and on states, and min,
 * max and step triples for rail voltage, temperature, out voltage, out current and in voltage.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

public interface ElvisAmplifierConstants
{
    int ELVIS_AMPLIFIER_AMP_MODULE_COUNT = 2;

    int ELVIS_AMPLIFIER_UPPER_AMPLIFIER = 0;
    int ELVIS_AMPLIFIER_LOWER_AMPLIFIER = 1;

    /**
     * Each mask holds one bit, so masks can be combined with | and tested with &; for example
     * DC_SENSE | PWR_OK is 1 | 4 = 5. Bit 5 (value 32) has no name here.
     */
    int ELVIS_AMPLIFIER_AMP_IN_STATUS_DC_SENSE      = 1<<0;
    int ELVIS_AMPLIFIER_AMP_IN_STATUS_FAULT         = 1<<1;
    int ELVIS_AMPLIFIER_AMP_IN_STATUS_PWR_OK        = 1<<2;
    int ELVIS_AMPLIFIER_AMP_IN_STATUS_WAKE_UP       = 1<<3;
    int ELVIS_AMPLIFIER_AMP_IN_STATUS_HI_FREQ_SENSE = 1<<4;
    int ELVIS_AMPLIFIER_AMP_IN_STATUS_RETRY_FAULT   = 1<<6;

    /**
     * Written as 1, which is the same as 1<<0.
     */
    int ELVIS_AMPLIFIER_AMP_OUT_V_SHIFT       = 1;
    int ELVIS_AMPLIFIER_AMP_OUT_FAN           = 1<<1;
    int ELVIS_AMPLIFIER_AMP_OUT_RELAY         = 1<<2;
    int ELVIS_AMPLIFIER_AMP_OUT_MUTE          = 1<<3;

    int ELVIS_AMPLIFIER_AMP_POWER_OFF = 0;
    int ELVIS_AMPLIFIER_AMP_POWER_ON  = 1;

    /**
     * 0 to 203 in steps of 1 allows 204 values; temperature allows 248 and out voltage 108.
     */
    int ELVIS_AMPLIFIER_RAIL_VOLTAGE_LIMIT_MIN = 0;
    int ELVIS_AMPLIFIER_RAIL_VOLTAGE_LIMIT_MAX = 203;
    int ELVIS_AMPLIFIER_RAIL_VOLTAGE_STEP      = 1;

    int ELVIS_AMPLIFIER_TEMPERATURE_LIMIT_MIN = 0;
    int ELVIS_AMPLIFIER_TEMPERATURE_LIMIT_MAX = 247;
    int ELVIS_AMPLIFIER_TEMPERATURE_STEP      = 1;

    int ELVIS_AMPLIFIER_OUT_VOLTAGE_LIMIT_MIN = 0;
    int ELVIS_AMPLIFIER_OUT_VOLTAGE_LIMIT_MAX = 107;
    int ELVIS_AMPLIFIER_OUT_VOLTAGE_STEP      = 1;

    /**
     * These ranges are doubles with a 0.1 step, so out current 0 to 8.7 has 88 values and in
     * voltage 0 to 6.3 has 64.
     */
    double ELVIS_AMPLIFIER_OUT_CURRENT_LIMIT_MIN = 0;
    double ELVIS_AMPLIFIER_OUT_CURRENT_LIMIT_MAX = 8.7;
    double ELVIS_AMPLIFIER_OUT_CURRENT_STEP      = 0.1;

    double ELVIS_AMPLIFIER_IN_VOLTAGE_LIMIT_MIN = 0;
    double ELVIS_AMPLIFIER_IN_VOLTAGE_LIMIT_MAX = 6.3;
    double ELVIS_AMPLIFIER_IN_VOLTAGE_STEP      = 0.1;

    int ELVIS_AMPLIFIER_AMP_CONTROL_POWER_CONTROL_OFFSET = 0;	
}
