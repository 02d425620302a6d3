/*
 * Defines integer ids for the properties of the device proxy, grouped by numeric range: pre-gain
 * and input processing in 1000–1499, routing, paging and post processing in 1500–2299, amplifier
 * in 3000s, analog inputs in 4000s, monitoring in 5000s, events and auto volume in 6000s, versions
 * in 7000s, power-on tests in 8000s, wall plate in 19000s and the HOME_MADE group from 20000. Most
 * *_CONFIG ids equal their runtime id plus 10000, so PRE_GAIN_MIN 1002 pairs with
 * PRE_GAIN_MIN_CONFIG 11002. Some ids exist only on one side of that pairing, and the HOME_MADE
 * input gains use a different offset.
 */
package com.tellalin.pro.products.elvis.proxy;

/**
 * Fields of an interface are implicitly public, static and final, so any class that implements it
 * can use these names unqualified, and each value is a compile-time constant inlined at its use
 * sites, so changing a number here requires recompiling every user.
 */
public interface ProxyProperties {

    // Pre Gain Properties
    public static final int PRE_GAIN_MIN = 1002;
    /**
     * The runtime pre-gain ids start at 1002; there is no 1001 here, although PRE_GAIN_CONFIG
     * below takes 11001.
     */
    public static final int PRE_GAIN_MAX = 1003;
    public static final int PRE_GAIN_FADE_RATE = 1004;
    public static final int PRE_GAIN_MUTE = 1005;

    // Input Signal Level Properties
    public static final int PRE_SIGNAL_PRESENT = 1101;
    public static final int PRE_SIGNAL_AVERAGE_LEVEL = 1102;
    public static final int PRE_SIGNAL_PEAK_LEVEL = 1103;
    public static final int PRE_SIGNAL_AGC_LEVEL = 1104;
    public static final int PRE_SIGNAL_COMP_LEVEL = 1105;
    public static final int PRE_SIGNAL_THRESHOLD = 1106;

    // Pre EQ Group Properties
    public static final int PRE_EQ_TRIM_LF = 1201;
    public static final int PRE_EQ_TRIM_MF = 1202;
    public static final int PRE_EQ_TRIM_HF = 1203;
    /**
     * Only the runtime id 1204 is defined; no PRE_EQ_TRIM_FILTER_COEFFICIENTS_CONFIG (11204)
     * exists, so code that maps runtime ids to config ids by adding 10000 finds no constant for
     * this one.
     */
    public static final int PRE_EQ_TRIM_FILTER_COEFFICIENTS = 1204;
    /**
     * The parametric EQ sits alone in the 13xx block although it is listed under the EQ trim
     * heading.
     */
    public static final int PRE_PARAM_EQ = 1301;

    // Pre Gain AGC Group Properties
    public static final int PRE_AGC_ENABLE = 1401;
    public static final int PRE_AGC_SETPOINT = 1402;
    public static final int PRE_AGC_ATTACK = 1403;
    public static final int PRE_AGC_RELEASE = 1404;
    public static final int PRE_AGC_FILTER = 1405;

    // Pre Gain Config Properties
    public static final int PRE_GAIN_CONFIG = 11001;
    /**
     * Config ids in this block are the runtime id plus 10000, e.g. 1003 becomes 11003;
     * PRE_GAIN_CONFIG 11001 is the one entry here with no runtime partner.
     */
    public static final int PRE_GAIN_MIN_CONFIG = 11002;
    public static final int PRE_GAIN_MAX_CONFIG = 11003;
    public static final int PRE_GAIN_FADE_RATE_CONFIG = 11004;
    public static final int PRE_GAIN_MUTE_CONFIG = 11005;

    // Input Signal Level Config Properties
    public static final int PRE_SIGNAL_PRESENT_CONFIG = 11101;
    public static final int PRE_SIGNAL_AVERAGE_LEVEL_CONFIG = 11102;
    public static final int PRE_SIGNAL_PEAK_LEVEL_CONFIG = 11103;
    public static final int PRE_SIGNAL_AGC_LEVEL_CONFIG = 11104;
    public static final int PRE_SIGNAL_COMP_LEVEL_CONFIG = 11105;
    public static final int PRE_SIGNAL_THRESHOLD_CONFIG = 11106;

    // Pre EQ Group Config Properties
    public static final int PRE_EQ_TRIM_LF_CONFIG = 11201;
    public static final int PRE_EQ_TRIM_MF_CONFIG = 11202;
    public static final int PRE_EQ_TRIM_HF_CONFIG = 11203;
    public static final int PRE_PARAM_EQ_CONFIG = 11301;

    // Pre Gain AGC Group Config Properties
    public static final int PRE_AGC_ENABLE_CONFIG = 11401;
    public static final int PRE_AGC_SETPOINT_CONFIG = 11402;
    public static final int PRE_AGC_ATTACK_CONFIG = 11403;
    public static final int PRE_AGC_RELEASE_CONFIG = 11404;
    public static final int PRE_AGC_FILTER_CONFIG = 11405;

    // Input Routing Property
    public static final int POST_ROUTE_SOURCE = 1501;
    /**
     * Only POST_ROUTE_SOURCE gets a config counterpart (11501); the enabled list 1502 has none.
     */
    public static final int POST_ROUTE_ENABLED_LIST = 1502;

    // Page Properties
    public static final int POST_PAGE_PUSHTOTALK_ENABLE = 1601;
    public static final int POST_PAGE_PUSHTOTALK_TRIGGER = 1602;
    public static final int POST_PAGE_INPUT_CHANNEL = 1603;
    public static final int POST_PAGE_LEVEL = 1604;
    public static final int POST_PAGE_DUCK_DEPTH = 1605;
    public static final int POST_PAGE_ATTACK = 1606;
    public static final int POST_PAGE_RELEASE = 1607;
    public static final int POST_PAGE_HOLD = 1608;
    public static final int POST_PAGE_ROUTER = 1609;

    // Post Room EQ Group Properties
    public static final int POST_ROOM_EQ = 1701;
    public static final int POST_ROOM_EQ_NAME = 1702;
    public static final int POST_EQ_TRIM_LF = 1801;
    public static final int POST_EQ_TRIM_MF = 1802;
    public static final int POST_EQ_TRIM_HF = 1803;
    public static final int POST_EQ_TRIM_FILTER_COEFFICIENTS = 1804;

    // Post Gain Group Properties
    public static final int POST_GAIN = 1901;
    public static final int POST_GAIN_MIN = 1902;
    public static final int POST_GAIN_MAX = 1903;
    public static final int POST_GAIN_FADE_RATE = 1904;
    public static final int POST_GAIN_MUTE = 1905;

    /**
     * The POST_DEQ ids take the 20xx block, right after the post gain 19xx block.
     */
    public static final int POST_DEQ_GAIN = 2001;
    public static final int POST_DEQ_OFFSET = 2002;
    public static final int POST_DEQ_AUTO = 2003;
    public static final int POST_DEQ_ENABLE = 2004;

    /**
     * Compressor ids use the 21xx block, with ratio as the fifth entry 2105.
     */
    public static final int POST_COMP_ENABLE = 2101;
    public static final int POST_COMP_THRESHOLD = 2102;
    public static final int POST_COMP_ATTACK = 2103;
    public static final int POST_COMP_RELEASE = 2104;
    public static final int POST_COMP_RATIO = 2105;

    /**
     * Limiter ids use 22xx and close the post processing range that began at 1501.
     */
    public static final int POST_LIM_ENABLE = 2201;
    public static final int POST_LIM_THRESHOLD = 2202;

    // Input Routing Config Properties
    public static final int POST_ROUTE_SOURCE_CONFIG = 11501;

    // Page Config Properties
    public static final int POST_PAGE_PUSHTOTALK_ENABLE_CONFIG = 11601;
    public static final int POST_PAGE_PUSHTOTALK_TRIGGER_CONFIG = 11602;
    public static final int POST_PAGE_INPUT_CHANNEL_CONFIG = 11603;
    public static final int POST_PAGE_LEVEL_CONFIG = 11604;
    public static final int POST_PAGE_DUCK_DEPTH_CONFIG = 11605;
    public static final int POST_PAGE_ATTACK_CONFIG = 11606;
    public static final int POST_PAGE_RELEASE_CONFIG = 11607;
    public static final int POST_PAGE_HOLD_CONFIG = 11608;
    public static final int POST_PAGE_ROUTER_CONFIG = 11609;

    // Post Room EQ Group Config Properties
    public static final int POST_ROOM_EQ_CONFIG = 11701;
    public static final int POST_ROOM_EQ_NAME_CONFIG = 11702;
    public static final int POST_EQ_TRIM_LF_CONFIG = 11801;
    public static final int POST_EQ_TRIM_MF_CONFIG = 11802;
    /**
     * POST_EQ_TRIM_FILTER_COEFFICIENTS (1804) has no 11804 counterpart, matching its pre-EQ twin
     * 1204.
     */
    public static final int POST_EQ_TRIM_HF_CONFIG = 11803;
    // Post Gain Group Config Properties
    public static final int POST_GAIN_CONFIG = 11901;
    public static final int POST_GAIN_MIN_CONFIG = 11902;
    public static final int POST_GAIN_MAX_CONFIG = 11903;
    public static final int POST_GAIN_FADE_RATE_CONFIG = 11904;
    public static final int POST_GAIN_MUTE_CONFIG = 11905;

    public static final int POST_DEQ_GAIN_CONFIG = 12001;
    public static final int POST_DEQ_OFFSET_CONFIG = 12002;
    public static final int POST_DEQ_AUTO_CONFIG = 12003;
    public static final int POST_DEQ_ENABLE_CONFIG = 12004;

    public static final int POST_COMP_ENABLE_CONFIG = 12101;
    public static final int POST_COMP_THRESHOLD_CONFIG = 12102;
    public static final int POST_COMP_ATTACK_CONFIG = 12103;
    public static final int POST_COMP_RELEASE_CONFIG = 12104;
    public static final int POST_COMP_RATIO_CONFIG = 12105;

    public static final int POST_LIM_ENABLE_CONFIG = 12201;
    public static final int POST_LIM_THRESHOLD_CONFIG = 12202;

    // Amplifier Statuses
    public static final int AMPLI_RAIL_PLUS_VOLTAGE = 3001;
    /**
     * The amplifier status ids 3001–3011 have no _CONFIG counterparts; of the 3000s, only
     * AMPLI_POWER_ON and CODEC_GAIN are paired.
     */
    public static final int AMPLI_RAIL_MINUS_VOLTAGE = 3002;
    public static final int AMPLI_TEMPERATURE = 3003;
    public static final int AMPLI_OUTVOLTAGE1 = 3004;
    public static final int AMPLI_OUTCURRENT1 = 3005;
    public static final int AMPLI_OUTVOLTAGE2 = 3006;
    public static final int AMPLI_OUTCURRENT2 = 3007;
    public static final int AMPLI_INVOLTAGE1 = 3008;
    public static final int AMPLI_INVOLTAGE2 = 3009;
    public static final int AMPLI_INSTATUS = 3010;
    public static final int AMPLI_OUTSTATUS = 3011;

    public static final int AMPLI_POWER_ON = 3101;

    public static final int CODEC_GAIN = 3201;

    /**
     * Paired by the usual offset: 3101 becomes 13101 and 3201 becomes 13201.
     */
    public static final int AMPLI_POWER_ON_CONFIG = 13101;
    public static final int CODEC_GAIN_CONFIG = 13201;

    // Analog Input Properties
    public static final int ANALOG_MIC_PHANTOM = 4103;

    /**
     * Aux switch ids use the 42xx block; phantom power above uses 41xx.
     */
    public static final int ANALOG_AUX_MUSIC_ON_HOLD = 4201;
    public static final int ANALOG_AUX_OVERRIDE = 4202;
    public static final int ANALOG_AUX_PUSH_TO_TALK = 4203;

    /**
     * 4103 plus 10000; the aux entries below follow the same offset.
     */
    public static final int ANALOG_MIC_PHANTOM_CONFIG = 14103;

    public static final int ANALOG_AUX_MUSIC_ON_HOLD_CONFIG = 14201;
    public static final int ANALOG_AUX_OVERRIDE_CONFIG = 14202;
    public static final int ANALOG_AUX_PUSH_TO_TALK_CONFIG = 14203;

    // Monitor/Statistics Controller Properties
    public static final int ALARM_COUNT = 5001;
    /**
     * The alarm and time ids 5001–5202 have no config counterparts.
     */
    public static final int ALARMS = 5101;
    public static final int TIME = 5201;
    public static final int TIME_ZONE_INFO = 5202;

    /**
     * These design ids exist only as config values in 155xx; there is no runtime 55xx id for them.
     */
    public static final int DESIGN_LENGTH_CONFIG = 15501;
    public static final int DESIGN_CACHE_CONFIG = 15502;
    public static final int DESIGN_DATE_CONFIG = 15503;

    // Event Controller Properties
    public static final int EVENTS_ENABLE = 6001;

    // Auto Volume Controller Properties
    public static final int AUTO_VOLUME_LIN_SN = 6301;
    /**
     * The 63xx ids 6301–6304 are runtime only, unlike the 64xx block, which is mirrored in 164xx.
     */
    public static final int AUTO_VOLUME_LIN_SS = 6302;
    public static final int AUTO_VOLUME_LIN_GA = 6303;
    public static final int AUTO_VOLUME_LIN_PN = 6304;

    public static final int AUTO_VOLUME_AV_STATUS = 6401;
    public static final int AUTO_VOLUME_MA_COUNT = 6402;
    public static final int AUTO_VOLUME_DB_THRESH = 6403;
    public static final int AUTO_VOLUME_DB_TRACK = 6404;
    public static final int AUTO_VOLUME_DB_HEADROOM = 6405;
    public static final int AUTO_VOLUME_DB_MIN_GAIN = 6406;
    public static final int AUTO_VOLUME_DB_MAX_GAIN = 6407;
    public static final int AUTO_VOLUME_DB_SENSE_GAIN = 6408;
    public static final int AUTO_VOLUME_LIN_THRESH = 6409;
    public static final int AUTO_VOLUME_LIN_COMPRESS = 6410;
    public static final int AUTO_VOLUME_LIN_TRACK = 6411;
    public static final int AUTO_VOLUME_LIN_MIN_GAIN = 6412;
    public static final int AUTO_VOLUME_LIN_MAX_GAIN = 6413;
    public static final int AUTO_VOLUME_LIN_KCAL = 6414;
    public static final int AUTO_VOLUME_LIN_KMCAL = 6415;
    public static final int AUTO_VOLUME_LIN_KSOURCE = 6416;

    public static final int AUTO_VOLUME_MODE = 6501;
    public static final int AUTO_VOLUME_PHASE = 6502;
    public static final int AUTO_VOLUME_ENABLE = 6601;

    // Analog Auxiliary Input Controller Properties
    public static final int AUX_PUSH_TO_TALK = 4301;
    /**
     * The AUX ids are listed here but numbered in the 4000s analog range, from 4301 up to 4603.
     */
    public static final int AUX_PAGE_MODE = 4302;
    public static final int AUX_PAGE_GAIN = 4401;
    public static final int AUX_PAGE_ZONE = 4402;
    public static final int AUX_POST_GAIN_LINK_NEXT_CHANNEL = 4501;
    public static final int AUX_POST_GAIN_LINK_GAIN_OFFSET = 4502;
    public static final int AUX_AUTO_VOLUME_LINK_NEXT_CHANNEL = 4601;
    public static final int AUX_AUTO_VOLUME_LINK_OFFSET = 4602;
    public static final int AUX_AUTO_VOLUME_LINK_NORM_OFFSET = 4603;

    // Analog Auxiliary Input Controller Properties
    public static final int AUX_PUSH_TO_TALK_CONFIG = 14301;
    public static final int AUX_PAGE_MODE_CONFIG = 14302;
    public static final int AUX_PAGE_GAIN_CONFIG = 14401;
    public static final int AUX_PAGE_ZONE_CONFIG = 14402;
    public static final int AUX_POST_GAIN_LINK_NEXT_CHANNEL_CONFIG = 14501;
    public static final int AUX_POST_GAIN_LINK_GAIN_OFFSET_CONFIG = 14502;
    public static final int AUX_AUTO_VOLUME_LINK_NEXT_CHANNEL_CONFIG = 14601;
    public static final int AUX_AUTO_VOLUME_LINK_OFFSET_CONFIG = 14602;
    public static final int AUX_AUTO_VOLUME_LINK_NORM_OFFSET_CONFIG = 14603;

    // Event Controller Properties
    public static final int EVENTS_ENABLE_CONFIG = 16001;
    /**
     * The time-of-day event ids exist only as config values (16101, 16201), with no 61xx or 62xx
     * runtime partner.
     */
    public static final int TOD_EVENT_COUNT_CONFIG = 16101;
    public static final int TOD_EVENT_CONFIG = 16201;

    // Auto Volume Controller Properties
    public static final int AUTO_VOLUME_AV_STATUS_CONFIG = 16401;
    public static final int AUTO_VOLUME_MA_COUNT_CONFIG = 16402;
    public static final int AUTO_VOLUME_DB_THRESH_CONFIG = 16403;
    public static final int AUTO_VOLUME_DB_TRACK_CONFIG = 16404;
    public static final int AUTO_VOLUME_DB_HEADROOM_CONFIG = 16405;
    public static final int AUTO_VOLUME_DB_MIN_GAIN_CONFIG = 16406;
    public static final int AUTO_VOLUME_DB_MAX_GAIN_CONFIG = 16407;
    public static final int AUTO_VOLUME_DB_SENSE_GAIN_CONFIG = 16408;
    public static final int AUTO_VOLUME_LIN_THRESH_CONFIG = 16409;
    public static final int AUTO_VOLUME_LIN_COMPRESS_CONFIG = 16410;
    public static final int AUTO_VOLUME_LIN_TRACK_CONFIG = 16411;
    public static final int AUTO_VOLUME_LIN_MIN_GAIN_CONFIG = 16412;
    public static final int AUTO_VOLUME_LIN_MAX_GAIN_CONFIG = 16413;
    public static final int AUTO_VOLUME_LIN_KCAL_CONFIG = 16414;
    public static final int AUTO_VOLUME_LIN_KMCAL_CONFIG = 16415;
    public static final int AUTO_VOLUME_LIN_KSOURCE_CONFIG = 16416;

    public static final int AUTO_VOLUME_MODE_CONFIG = 16501;
    public static final int AUTO_VOLUME_PHASE_CONFIG = 16502;
    public static final int AUTO_VOLUME_ENABLE_CONFIG = 16601;

    // Monitor/Statistics Controller Properties
    public static final int HOST_VERSION = 7001;
    /**
     * Each version id takes its own hundred, from 7001 to 7701, with nothing else in those blocks.
     */
    public static final int DSP_VERSION = 7101;
    public static final int HW_PROPERTIES = 7201;
    public static final int AUDIO_PROPERTIES = 7301;
    public static final int CONTROL_PROPERTIES = 7401;
    public static final int PERIPH_VERSION = 7501;
    public static final int AMP0_VERSION = 7601;
    public static final int AMP1_VERSION = 7701;

    /**
     * Power-on test results run 8001–8008 in a single block.
     */
    public static final int POWER_ON_TEST_RESULT_HOST_CONTROLLER = 8001;
    public static final int POWER_ON_TEST_RESULT_HOST_CONTROLLER_FLASH = 8002;
    public static final int POWER_ON_TEST_RESULT_PERIPH_CONTROLLER = 8003;
    public static final int POWER_ON_TEST_RESULT_DSP = 8004;
    public static final int POWER_ON_TEST_RESULT_UPPER_AMP = 8005;
    public static final int POWER_ON_TEST_RESULT_LOWER_AMP = 8006;
    public static final int POWER_ON_TEST_RESULT_PANEL_BOARD = 8007;
    public static final int POWER_ON_TEST_RESULT_TIME = 8008;

    // Wall Plate Controller Properties
    public static final int WALLPLATE_CONFIG = 19001;
    /**
     * The wall plate and external input ids exist only in 19xxx, with no runtime ids in 9xxx.
     */
    public static final int WALLPLATE_SELECTED_BUTTON = 19002;
    public static final int WALLPLATE_MAP_LIST = 19003;
    public static final int EXTERNAL_INPUT_CONFIG = 19101;

    // Home Made Properties
    public static final int HOME_MADE_OUTPUT_SIGNAL_LEVEL1 = 20001;
    /**
     * In 20001–20010 the ids ending in 1 are odd numbers and those ending in 2 are the next even
     * number, so each pair is adjacent.
     */
    public static final int HOME_MADE_OUTPUT_SIGNAL_LEVEL2 = 20002;
    public static final int HOME_MADE_OUTPUT_SIGNAL_PRESENT1 = 20003;
    public static final int HOME_MADE_OUTPUT_SIGNAL_PRESENT2 = 20004;
    public static final int HOME_MADE_OUTPUT_CLIPPING1 = 20005;
    public static final int HOME_MADE_OUTPUT_CLIPPING2 = 20006;
    public static final int HOME_MADE_POWER1 = 20007;
    public static final int HOME_MADE_POWER2 = 20008;
    public static final int HOME_MADE_LOAD1 = 20009;
    public static final int HOME_MADE_LOAD2 = 20010;

    public static final int HOME_MADE_MIC_INPUT_GAIN         = 20011;
    public static final int HOME_MADE_LINE_INPUT_GAIN        = 20012;
    /**
     * These config ids are the runtime gain id plus 2 (20011 pairs with 20013, 20012 with 20014),
     * not plus 10000, so adding 10000 to 20011 gives 30011, which is not defined here.
     */
    public static final int HOME_MADE_MIC_INPUT_GAIN_CONFIG  = 20013;
    public static final int HOME_MADE_LINE_INPUT_GAIN_CONFIG = 20014;

    /**
     * EXPECTED_LOAD and EXPECTED_POWER use 20050–20051, and the music-on-hold route list uses
     * 20101, with no config partners.
     */
    public static final int EXPECTED_LOAD = 20050;
    public static final int EXPECTED_POWER = 20051;
    public static final int MOH_ROUTE_ENABLED_LIST = 20101;
}
