/*
 * Names the alarm indices: 0 to 7 for single alarms covering POST and the upper and lower
 * amplifier temperature, faults, in and out status and state, 8 as the error code base, and 31 for
 * debug.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

public interface ElvisAlarmConstants
{
    int ELVIS_ALARM_POST                    = 0;
    int ELVIS_ALARM_AMP_UPPER_TEMP          = 1;
    int ELVIS_ALARM_AMP_LOWER_TEMP          = 2;
    int ELVIS_ALARM_AMP_UPPER_FAULT         = 3;
    int ELVIS_ALARM_AMP_LOWER_FAULT         = 4;
    int ELVIS_ALARM_AMP_IN_STATUS           = 5;
    int ELVIS_ALARM_AMP_OUT_STATUS          = 6;
    int ELVIS_ALARM_AMP_STATE               = 7;
    int ELVIS_ALARM_ERROR_CODE_BASE         = 8;
    int ELVIS_ALARM_DEBUG                   = 31;
}
