/*
 * Holds the numeric codes for ELVIS data: a few scaling constants, fourteen top-level command
 * codes from 0 to 13, and the sub-command codes of each group. Most sub-command codes keep the
 * top-level code in the low four bits and an index in the upper bits, so value & 0x0F gives the
 * group and value >> 4 gives the position. For example, DSP_ROUTE 81 is 0x51, which is group 1
 * (DSP), index 5. Index 0 of a group equals its top-level code, so AMP_CONTROL and AMP are both 2.
 * As interface fields, all of these are implicitly public, static and final.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

/**
 * Class containing the data types constants for ELVIS products.
 */
public interface ElvisDataTypesConstants {
    // Scaling factors for different data types.
    final static double ELVIS_DATA_TYPES_TIME8LO_STEP = 2.0;
    final static double ELVIS_DATA_TYPES_TIME8HI_STEP = 25.6;
    final static double ELVIS_DATA_TYPES_RATIO8_STEP = 0.25;
    final static double ELVIS_DATA_TYPES_RATIO8_OFFSET = 1.0;
    /**
     * 8388608 is 2^23, so a 24-bit two's-complement value divided by it falls in [-1.0, 1.0); for
     * example, 4194304 / 8388608.0 = 0.5. Because this constant is an int, the division must
     * involve a double, or the fraction is truncated (4194304 / 8388608 gives 0).
     */
    final static int ELVIS_DATA_TYPES_FRACT24_SCALE_FACTOR = 8388608;

    // Top level commands.
    final static int ELVIS_DATA_TYPES_ANALOG_I_O = 0;
    /**
     * The top-level codes run from 0 to 13 without gaps and all fit in four bits, which the packed
     * sub-command codes below rely on.
     */
    final static int ELVIS_DATA_TYPES_DSP = 1;
    final static int ELVIS_DATA_TYPES_AMP = 2;
    final static int ELVIS_DATA_TYPES_UI = 3;
    final static int ELVIS_DATA_TYPES_AUTO_VOLUME = 4;
    final static int ELVIS_DATA_TYPES_TIME = 5;
    final static int ELVIS_DATA_TYPES_ALARM = 6;
    final static int ELVIS_DATA_TYPES_CODEC = 7;
    final static int ELVIS_DATA_TYPES_EVENT = 8;
    final static int ELVIS_DATA_TYPES_PROPERTIES = 9;
    final static int ELVIS_DATA_TYPES_DESIGN = 10;
    final static int ELVIS_DATA_TYPES_POWER = 11;
    final static int ELVIS_DATA_TYPES_CODE_LOAD = 12;
    final static int ELVIS_DATA_TYPES_AUX = 13;

    // Analog I/O commands.
    final static int ELVIS_DATA_TYPES_ANALOG_LINE = 0;
    final static int ELVIS_DATA_TYPES_ANALOG_MIC = 16;
    final static int ELVIS_DATA_TYPES_ANALOG_AUX = 32;
    final static int ELVIS_DATA_TYPES_ANALOG_STROBE = 48;

    // DSP Object commands.
    final static int ELVIS_DATA_TYPES_DSP_PRE_GAIN = 1;
    /**
     * DSP codes step by 16 from 0x01 to 0xE1, so under this nibble scheme 0xF1 (241) is the only
     * slot with low nibble 1 left below 256.
     */
    final static int ELVIS_DATA_TYPES_DSP_DETECT = 17;
    final static int ELVIS_DATA_TYPES_DSP_PRE_EQ_GAIN = 33;
    final static int ELVIS_DATA_TYPES_DSP_AGC = 49;
    final static int ELVIS_DATA_TYPES_DSP_PRE_EQ_COEF = 65;
    final static int ELVIS_DATA_TYPES_DSP_ROUTE = 81;
    final static int ELVIS_DATA_TYPES_DSP_PAGE = 97;
    final static int ELVIS_DATA_TYPES_DSP_ROOM_EQ = 113;
    final static int ELVIS_DATA_TYPES_DSP_POST_EQ_TRIM = 129;
    final static int ELVIS_DATA_TYPES_DSP_POST_GAIN = 145;
    final static int ELVIS_DATA_TYPES_DSP_DYNAMIC_EQ = 161;
    final static int ELVIS_DATA_TYPES_DSP_DYNAMIC_EQ_COEF = 177;
    final static int ELVIS_DATA_TYPES_DSP_COMP = 193;
    final static int ELVIS_DATA_TYPES_DSP_NOISE = 209;
    final static int ELVIS_DATA_TYPES_DSP_AGC_COEF = 225;
    final static int ELVIS_DATA_TYPES_DSP_EVENT = 67;

    // Amp Control commands.
    final static int ELVIS_DATA_TYPES_AMP_CONTROL = 2;
    final static int ELVIS_DATA_TYPES_AMP_STATUS = 18;

    // UI Control commands.
    final static int ELVIS_DATA_TYPES_WALL_PLATE = 3;
    final static int ELVIS_DATA_TYPES_EXT_INPUT = 19;
    final static int ELVIS_DATA_TYPES_WALL_PLATE_LED = 35;
    final static int ELVIS_DATA_TYPES_AUTO_KEY = 51;

    // Auto Volume commands.
    final static int ELVIS_DATA_TYPES_AUTO_VOLUME_STATE = 4;
    final static int ELVIS_DATA_TYPES_AUTO_VOLUME_SETUP = 20;
    final static int ELVIS_DATA_TYPES_AUTO_VOLUME_MODE = 36;
    final static int ELVIS_DATA_TYPES_AUTO_VOLUME_ENABLE = 52;
    final static int ELVIS_DATA_TYPES_AUTO_VOLUME_FILTER_COEF = 68;

    // Clock/Calendar commands.
    final static int ELVIS_DATA_TYPES_CLOCK = 5;
    /**
     * Clock codes carry low nibble 5, which is the value of ELVIS_DATA_TYPES_TIME; no top-level
     * constant is named for the clock.
     */
    final static int ELVIS_DATA_TYPES_CLOCK_CONFIG = 21;

    // Alarm commands.
    final static int ELVIS_DATA_TYPES_ALARM_COUNT = 6;
    final static int ELVIS_DATA_TYPES_ALARM_DATA = 22;
    final static int ELVIS_DATA_TYPES_ALARM_RESET = 38;

    // Log commands.
    final static int ELVIS_DATA_TYPES_LOG_COUNT = 54;
    /**
     * Log codes 54, 70 and 86 are 0x36, 0x46 and 0x56. They have low nibble 6 like the alarm codes
     * and continue the alarm run 0x06, 0x16, 0x26 instead of using a top-level code of their own.
     */
    final static int ELVIS_DATA_TYPES_LOG_DATA = 70;
    final static int ELVIS_DATA_TYPES_LOG_RESET = 86;

    // Codec commands.
    final static int ELVIS_DATA_TYPES_DAC = 7;

    // Time of Day Events.
    final static int ELVIS_DATA_TYPES_TOD_COUNT = 8;
    /**
     * The time-of-day codes and EVENT_ENABLE (40 = 0x28) share low nibble 8, the EVENT top-level
     * code.
     */
    final static int ELVIS_DATA_TYPES_TOD_EVENT = 24;

    // Event Control.
    final static int ELVIS_DATA_TYPES_EVENT_ENABLE = 40;

    // Device properties.
    final static int ELVIS_DATA_TYPES_HOST_VERS_PROP = 9;
    final static int ELVIS_DATA_TYPES_DSP_VERS_PROP = 25;
    final static int ELVIS_DATA_TYPES_HARDWARE_PROP = 41;
    final static int ELVIS_DATA_TYPES_AUDIO_PROP = 57;
    final static int ELVIS_DATA_TYPES_CONTROL_PROP = 73;
    final static int ELVIS_DATA_TYPES_PERIPH_VERS_PROP = 89;
    final static int ELVIS_DATA_TYPES_AMP_BOT_VERS_PROP = 105;
    final static int ELVIS_DATA_TYPES_AMP_TOP_VERS_PROP = 121;
    final static int ELVIS_DATA_TYPES_SERIAL_SKU_PROP = 137;

    // Design commands.
    final static int ELVIS_DATA_TYPES_DESIGN_LENGTH = 10;
    final static int ELVIS_DATA_TYPES_DESIGN_CACHE = 26;
    final static int ELVIS_DATA_TYPES_DESIGN_DATE = 42;
    final static int ELVIS_DATA_TYPES_CONFIG_DATE = 58;

    // System commands.
    final static int ELVIS_DATA_TYPES_SYSTEM_RESET = 11;
    /**
     * System codes 0x0B through 0x6B share low nibble 11, which the top-level list names POWER.
     */
    final static int ELVIS_DATA_TYPES_SYSTEM_FLASH_BEGIN = 27;
    final static int ELVIS_DATA_TYPES_SYSTEM_FLASH_END = 43;
    final static int ELVIS_DATA_TYPES_SYSTEM_POST = 59;
    final static int ELVIS_DATA_TYPES_SYSTEM_F_B_LOAD = 75;
    final static int ELVIS_DATA_TYPES_SYSTEM_I2C_READ = 91;
    final static int ELVIS_DATA_TYPES_SYSTEM_R_A_M_READ = 107;

    // Code Load commands.
    final static int ELVIS_DATA_TYPES_CODE_LOAD_LOAD = 12;
    final static int ELVIS_DATA_TYPES_CODE_LOAD_COPY = 28;

    // Aux Control commands.
    final static int ELVIS_DATA_TYPES_AUX_PAGE_MODE = 13;
    /**
     * Aux codes 0x0D, 0x1D, 0x2D and 0x3D use low nibble 13, the AUX top-level code.
     */
    final static int ELVIS_DATA_TYPES_AUX_PAGE_ZONE = 29;
    final static int ELVIS_DATA_TYPES_AUX_DSP_GAIN_LINK = 45;
    final static int ELVIS_DATA_TYPES_AUX_AUTO_VOLUME_GAIN_LINK = 61;
}
