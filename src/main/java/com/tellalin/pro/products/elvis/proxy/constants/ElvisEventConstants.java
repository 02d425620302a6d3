package com.tellalin.pro.products.elvis.proxy.constants;

/**
 * Class containing the events related constants use in ELVIS products.
 */
public interface ElvisEventConstants {

    final static int ELVIS_EVENT_DATA_EVENT_COUNT = 0; // Read only: Current number of events left in the cache. (UINT) 
    /**
     * The two codes differ by 16, as data-type sub-codes do.
     */
    final static int ELVIS_EVENT_DATA_EVENT_CACHE = 16; // Read only: Read all the current events in the cache.

    // bitmask values
    final static int ELVIS_EVENT_BMP_SUNDAY = 0x1;
    /**
     * Bit 0 is Sunday and bit 6 is Saturday, combined by OR: Monday to Friday is 0x3E and every
     * day is 0x7F.
     */
    final static int ELVIS_EVENT_BMP_MONDAY = 0x2;
    final static int ELVIS_EVENT_BMP_TUESDAY = 0x4;
    final static int ELVIS_EVENT_BMP_WEDNESDAY = 0x8;
    final static int ELVIS_EVENT_BMP_THURSDAY = 0x10;
    final static int ELVIS_EVENT_BMP_FRIDAY = 0x20;
    final static int ELVIS_EVENT_BMP_SATURDAY = 0x40;

    // Event Control Flags.
    final static int ELVIS_EVENT_UI_IN_EVENT_ENABLE = 0x1; // UI input events 
    /**
     * Flags combine by OR; enabling all six gives 0x3F.
     */
    final static int ELVIS_EVENT_UI_OUT_EVENT_ENABLE = 0x2; // UI output events 
    final static int ELVIS_EVENT_AMP_METER_EVENT_ENABLE = 0x4; // Amp meter events 
    final static int ELVIS_EVENT_DSP_METER_EVENT_ENABLE = 0x8; // DSP meter events 
    final static int ELVIS_EVENT_AUTO_VOLUME_EVENT_ENABLE = 0x10; // Auto Volume events 
    final static int ELVIS_EVENT_TOD_EVENT_ENABLE = 0x20; // TOD events 

    // Configurable time of day event parameters
    final static int ELVIS_EVENT_TOD_EVENT_MAX = 64; // Maximum number of TOD events 
    /**
     * Interval events are a subset of the 64 TOD slots, not extra ones.
     */
    final static int ELVIS_EVENT_TAG_EVENT_MAX = 10; // Maximum number of interval event (first 10 TOD events)
    final static int ELVIS_EVENT_TOD_EVENT_MINUTES_LIMIT_MIN = 0;
    final static int ELVIS_EVENT_TOD_EVENT_MINUTES_LIMIT_MAX = 59;
    final static int ELVIS_EVENT_TOD_EVENT_MINUTES_STEP = 1;
    final static int ELVIS_EVENT_TOD_EVENT_HOURS_LIMIT_MIN = 0;
    final static int ELVIS_EVENT_TOD_EVENT_HOURS_LIMIT_MAX = 23;
    final static int ELVIS_EVENT_TOD_EVENT_HOURS_STEP = 1;
    final static int ELVIS_EVENT_TOD_EVENT_DAYOFWEEK_LIMIT_MIN = 0;
    /**
     * The 0xFF limit also accepts bit 7, which no day constant names.
     */
    final static int ELVIS_EVENT_TOD_EVENT_DAYOFWEEK_LIMIT_MAX = 0xFF;
    final static int ELVIS_EVENT_TOD_EVENT_DAYOFWEEK_STEP = 1;

}
