/*
 * Gives the I2C bus addresses of the ELVIS amplifiers, the peripheral board, the USB data and
 * command endpoints and the real-time clock, along with the one-byte command codes for the amp and
 * peripheral devices. Command values overlap between devices, so a code only has meaning together
 * with the address it is sent to. For example, 0x02 reads the positive rail from an amp but sense
 * input 1 from the peripheral.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

/**
 * Class to store I2C constants specific to ELVIS products.
 */
public interface ElvisI2CConstants {

    // I2C addresses
    final static int ELVIS_I2C_LOWER_AMP_I2C_ADDR = 0x10;
    /**
     * All addresses here are below 0x80, within the 7-bit I2C address range. The amp command codes
     * below carry no lower or upper marker, so the address alone selects which amp receives them.
     */
    final static int ELVIS_I2C_UPPER_AMP_I2C_ADDR = 0x12;
    final static int ELVIS_I2C_PERIPH_I2C_ADDR = 0x18;
    final static int ELVIS_I2C_USB_I2C_DATA = 0x1A;
    final static int ELVIS_I2C_USB_I2C_CMD = 0x1B;
    final static int ELVIS_I2C_RTC_I2C_ADDR = 0x51;
    // This is a special value used to start the configuration of the RTC.
    final static int ELVIS_I2C_RTC_I2C_INIT = 0;

    // ELVIS Amp I2C commands
    final static int ELVIS_I2C_AMP_POWER = 0x00;
    /**
     * Amp read codes end in nibble 2 and use the upper nibble as an index, so 0x02 through 0xA2
     * form eleven consecutive read slots.
     */
    final static int ELVIS_I2C_AMP_GET_RAIL_PLUS = 0x02;
    final static int ELVIS_I2C_AMP_GET_RAIL_MINUS = 0x12;
    final static int ELVIS_I2C_AMP_GET_TEMP = 0x22;
    final static int ELVIS_I2C_AMP_GET_VOUT_AVG_CH1 = 0x32;
    final static int ELVIS_I2C_AMP_GET_IOUT_AVG_CH1 = 0x42;
    final static int ELVIS_I2C_AMP_GET_VOUT_AVG_CH2 = 0x52;
    final static int ELVIS_I2C_AMP_GET_IOUT_AVG_CH2 = 0x62;
    final static int ELVIS_I2C_AMP_GET_VIN_AVG_CH1 = 0x72;
    final static int ELVIS_I2C_AMP_GET_VIN_AVG_CH2 = 0x82;
    final static int ELVIS_I2C_AMP_GET_IN_STATUS = 0x92;
    final static int ELVIS_I2C_AMP_GET_OUT_STATUS = 0xA2;

    // ELVIS Amp I2C shared commands.
    final static int ELVIS_I2C_AMP_GET_VERSION = 0x03;
    /**
     * Version and POST use low nibble 3 and the same values, 0x03 and 0x13, as the peripheral's
     * version and POST codes.
     */
    final static int ELVIS_I2C_AMP_GET_POST = 0x13; // Power on self test

    // ELVIS Peripheral I2C commands
    final static int ELVIS_I2C_PER_SEL_FP_LED = 0x00;
    /**
     * Peripheral codes follow a low-nibble scheme: 0 holds the select codes and the strobe release
     * (0x00 to 0x70), 1 sets (0x01 to 0x41), 2 reads (0x02 to 0xE2), and 3 covers version, POST
     * and standby (0x03 to 0x33).
     */
    final static int ELVIS_I2C_PER_SEL_MIC_GAIN = 0x10;
    final static int ELVIS_I2C_PER_SEL_SENSE_GAIN1 = 0x20;
    final static int ELVIS_I2C_PER_SEL_SENSE_GAIN2 = 0x30;
    final static int ELVIS_I2C_PER_SEL_LINE_GAIN = 0x40;
    final static int ELVIS_I2C_PER_SEL_CODEC1 = 0x50;
    final static int ELVIS_I2C_PER_SEL_CODEC2 = 0x60;
    final static int ELVIS_I2C_PER_REL_ALL_STROBE = 0x70;
    final static int ELVIS_I2C_PER_SET_MOH = 0x01;
    final static int ELVIS_I2C_PER_SET_WP1_LED = 0x11;
    final static int ELVIS_I2C_PER_SET_WP2_LED = 0x21;
    final static int ELVIS_I2C_PER_SET_WP3_LED = 0x31;
    final static int ELVIS_I2C_PER_SET_WP4_LED = 0x41;
    final static int ELVIS_I2C_PER_GET_SENSE1 = 0x02;
    final static int ELVIS_I2C_PER_GET_SENSE2 = 0x12;
    final static int ELVIS_I2C_PER_GET_SENSE3 = 0x22;
    final static int ELVIS_I2C_PER_GET_SENSE4 = 0x32;
    final static int ELVIS_I2C_PER_GET_AMP_SENSE1 = 0x42;
    final static int ELVIS_I2C_PER_GET_AMP_SENSE2 = 0x52;
    final static int ELVIS_I2C_PER_GET_AMP_SENSE3 = 0x62;
    final static int ELVIS_I2C_PER_GET_AMP_SENSE4 = 0x72;
    final static int ELVIS_I2C_PER_GET_WP1 = 0x82;
    final static int ELVIS_I2C_PER_GET_WP2 = 0x92;
    final static int ELVIS_I2C_PER_GET_WP3 = 0xA2;
    final static int ELVIS_I2C_PER_GET_WP4 = 0xB2;
    final static int ELVIS_I2C_PER_GET_PTT = 0xC2;
    final static int ELVIS_I2C_PER_GET_OVR = 0xD2;
    final static int ELVIS_I2C_PER_GET_STANDBY = 0xE2;
    final static int ELVIS_I2C_PER_GET_VERSION = 0x03;
    final static int ELVIS_I2C_PER_GET_POST = 0x13; // Power on self test
    final static int ELVIS_I2C_PER_ENTER_STANDBY = 0x23;
    /**
     * ENTER_STANDBY 0x23 and EXIT_STANDBY 0x33 extend the nibble-3 run after version and POST. The
     * largest code in this file is 0xE2, so every code fits in one byte.
     */
    final static int ELVIS_I2C_PER_EXIT_STANDBY = 0x33;
}
