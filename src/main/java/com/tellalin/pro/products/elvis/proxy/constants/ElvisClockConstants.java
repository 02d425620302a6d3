/*
 * Fixed limits for each clock field and each daylight saving setting, held as interface constants
 * so code can read them without an instance. Each field has a MIN, a MAX and a STEP, and every
 * STEP is 1. Tick, second, minute and hour fields start at 0, while day, day-of-week and month
 * fields start at 1.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

public interface ElvisClockConstants {
    /// clock time ticks range
    int ELVIS_CLOCK_TIME_TICKS_LIMIT_MIN = 0x00000000;
    /**
     * 0xFF is 255, so ticks span 256 values, which fit in one unsigned byte.
     */
    int ELVIS_CLOCK_TIME_TICKS_LIMIT_MAX = 0x000000FF;
    int ELVIS_CLOCK_TIME_TICKS_STEP = 1;

    /// clock time seconds range
    int ELVIS_CLOCK_TIME_SECONDS_LIMIT_MIN = 0x00000000;
    /**
     * 0x3B is 59, giving the 60 values 0 to 59; minutes below use the same limits.
     */
    int ELVIS_CLOCK_TIME_SECONDS_LIMIT_MAX = 0x0000003B;
    int ELVIS_CLOCK_TIME_SECONDS_STEP = 1;

    /// clock time minutes range
    int ELVIS_CLOCK_TIME_MINUTES_LIMIT_MIN = 0x00000000;
    int ELVIS_CLOCK_TIME_MINUTES_LIMIT_MAX = 0x0000003B;
    int ELVIS_CLOCK_TIME_MINUTES_STEP = 1;

    /// clock time hours range
    int ELVIS_CLOCK_TIME_HOURS_LIMIT_MIN = 0x00000000;
    /**
     * 0x17 is 23, so hours run 0 to 23; the DST start and stop hours use the same range.
     */
    int ELVIS_CLOCK_TIME_HOURS_LIMIT_MAX = 0x00000017;
    int ELVIS_CLOCK_TIME_HOURS_STEP = 1;

    /// clock time day range
    int ELVIS_CLOCK_TIME_DAY_LIMIT_MIN = 0x00000001;
    /**
     * 0x1F is 31 for every month, so this range alone does not reject a day such as 31 in a 30-day
     * month.
     */
    int ELVIS_CLOCK_TIME_DAY_LIMIT_MAX = 0x0000001F;
    int ELVIS_CLOCK_TIME_DAY_STEP = 1;

    /// clock time day of week range
    int ELVIS_CLOCK_TIME_DOW_LIMIT_MIN = 0x00000001;
    int ELVIS_CLOCK_TIME_DOW_LIMIT_MAX = 0x00000007;
    int ELVIS_CLOCK_TIME_DOW_STEP = 1;

    /// clock time month range
    int ELVIS_CLOCK_TIME_MONTH_LIMIT_MIN = 0x00000001;
    int ELVIS_CLOCK_TIME_MONTH_LIMIT_MAX = 0x0000000C;
    int ELVIS_CLOCK_TIME_MONTH_STEP = 1;

    /// clock time year range
    int ELVIS_CLOCK_TIME_YEAR_LIMIT_MIN = 0x00000000;
    /**
     * 0x00010000 is 65536.
     */
    int ELVIS_CLOCK_TIME_YEAR_LIMIT_MAX = 0x00010000;
    int ELVIS_CLOCK_TIME_YEAR_STEP = 1;


    /// clock DST control range
    int ELVIS_CLOCK_DST_STRING_LENGTH_LIMIT_MIN = 0x00000000;
    /**
     * 0x20 is 32, the longest DST string length these limits accept; the minimum of 0 allows an
     * empty string.
     */
    int ELVIS_CLOCK_DST_STRING_LENGTH_LIMIT_MAX = 0x00000020;
    int ELVIS_CLOCK_DST_STRING_LENGTH_STEP = 1;

    int ELVIS_CLOCK_DST_START_MONTH_LIMIT_MIN = 0x00000001;
    int ELVIS_CLOCK_DST_START_MONTH_LIMIT_MAX = 0x0000000C;
    int ELVIS_CLOCK_DST_START_MONTH_STEP = 1;

    int ELVIS_CLOCK_DST_START_DAY_OF_WEEK_LIMIT_MIN = 0x00000001;
    int ELVIS_CLOCK_DST_START_DAY_OF_WEEK_LIMIT_MAX = 0x00000007;
    int ELVIS_CLOCK_DST_START_DAY_OF_WEEK_STEP = 1;

    int ELVIS_CLOCK_DST_START_DAY_MIN_LIMIT_MIN = 0x00000001;
    int ELVIS_CLOCK_DST_START_DAY_MIN_LIMIT_MAX = 0x0000001F;
    int ELVIS_CLOCK_DST_START_DAY_MIN_STEP = 1;

    int ELVIS_CLOCK_DST_START_DAY_MAX_LIMIT_MIN = 0x00000001;
    int ELVIS_CLOCK_DST_START_DAY_MAX_LIMIT_MAX = 0x0000001F;
    int ELVIS_CLOCK_DST_START_DAY_MAX_STEP = 1;

    int ELVIS_CLOCK_DST_START_HOUR_LIMIT_MIN = 0x00000000;
    int ELVIS_CLOCK_DST_START_HOUR_LIMIT_MAX = 0x00000017;
    int ELVIS_CLOCK_DST_START_HOUR_STEP = 1;

    int ELVIS_CLOCK_DST_STOP_MONTH_LIMIT_MIN = 0x00000001;
    int ELVIS_CLOCK_DST_STOP_MONTH_LIMIT_MAX = 0x0000000C;
    int ELVIS_CLOCK_DST_STOP_MONTH_STEP = 1;

    int ELVIS_CLOCK_DST_STOP_DAY_OF_WEEK_LIMIT_MIN = 0x00000001;
    int ELVIS_CLOCK_DST_STOP_DAY_OF_WEEK_LIMIT_MAX = 0x00000007;
    int ELVIS_CLOCK_DST_STOP_DAY_OF_WEEK_STEP = 1;

    int ELVIS_CLOCK_DST_STOP_DAY_MIN_LIMIT_MIN = 0x00000001;
    int ELVIS_CLOCK_DST_STOP_DAY_MIN_LIMIT_MAX = 0x0000001F;
    int ELVIS_CLOCK_DST_STOP_DAY_MIN_STEP = 1;

    int ELVIS_CLOCK_DST_STOP_DAY_MAX_LIMIT_MIN = 0x00000001;
    int ELVIS_CLOCK_DST_STOP_DAY_MAX_LIMIT_MAX = 0x0000001F;
    int ELVIS_CLOCK_DST_STOP_DAY_MAX_STEP = 1;

    int ELVIS_CLOCK_DST_STOP_HOUR_LIMIT_MIN = 0x00000000;
    int ELVIS_CLOCK_DST_STOP_HOUR_LIMIT_MAX = 0x00000017;
    int ELVIS_CLOCK_DST_STOP_HOUR_STEP = 1;

    /**
     * 1 and 2 are separate single bits, so both flags can be combined with OR into 3 and tested
     * apart with AND.
     */
    int ELVIS_CLOCK_DST_ENABLE = 1;
    int ELVIS_CLOCK_DST_ON = 2;
}
