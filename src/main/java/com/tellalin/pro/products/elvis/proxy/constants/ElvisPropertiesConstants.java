/*
 * Defines the type codes that describe ELVIS hardware, audio processing blocks and user
 * controllers. Each of the three tables starts at 0x00 for none and groups related types by the
 * upper nibble, so value & 0xF0 gives the family. For example, 0x23 (COMP_LIM) & 0xF0 = 0x20, the
 * family that starts with COMP.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

/**
 * Class holding the property constants specific to ELvis products.
 */
public interface ElvisPropertiesConstants {
    // Hardware Properties definitions
    final static int ELVIS_PROPERTIES_HDWR_TYPE_NONE = 0x00;
    /**
     * The tables reuse the same numbers: 0x01 is an analog line input here, a gain block in the
     * audio table and a rotary control in the controller table. The table a value came from must
     * be known before the value can be interpreted.
     */
    final static int ELVIS_PROPERTIES_HDWR_TYPE_ANALOG_LINE = 0x01;
    final static int ELVIS_PROPERTIES_HDWR_TYPE_ANALOG_MIC = 0x02;
    final static int ELVIS_PROPERTIES_HDWR_TYPE_ANALOG_TEL = 0x03;
    final static int ELVIS_PROPERTIES_HDWR_TYPE_DIGITAL_SPDIF = 0x04;
    /**
     * Power amplifier types start at 0x10, leaving 0x05 to 0x0F free for further input types.
     */
    final static int ELVIS_PROPERTIES_HDWR_TYPE_PWR_AMP8OHM = 0x10;
    final static int ELVIS_PROPERTIES_HDWR_TYPE_PWR_AMP25VOLT = 0x11;
    final static int ELVIS_PROPERTIES_HDWR_TYPE_PWR_AMP70VOLT = 0x12;
    final static int ELVIS_PROPERTIES_HDWR_TYPE_PWR_AMP100VOLT = 0x13;
    final static int ELVIS_PROPERTIES_HDWR_TYPE_PWR_AMP_XFMR = 0x14;

    // Audio Properties definitions
    final static int ELVIS_PROPERTIES_AUD_TYPE_NONE = 0x00;
    final static int ELVIS_PROPERTIES_AUD_TYPE_GAIN = 0x01;
    final static int ELVIS_PROPERTIES_AUD_TYPE_MIXER = 0x02;
    final static int ELVIS_PROPERTIES_AUD_TYPE_ROUTER = 0x03;

    /**
     * Audio families step by 0x10: gain, mixer and router sit at 0x01 to 0x03, equalizers at 0x10,
     * compressor, limiter, expander and AGC at 0x20, detectors at 0x30, delay, flanger, chorus and
     * phasor at 0x40, and auto volume, priority select and page at 0x50.
     */
    final static int ELVIS_PROPERTIES_AUD_TYPE_FIXED_EQ = 0x10;
    final static int ELVIS_PROPERTIES_AUD_TYPE_PARAM_EQ = 0x11;
    final static int ELVIS_PROPERTIES_AUD_TYPE_IIR_EQ = 0x12;
    final static int ELVIS_PROPERTIES_AUD_TYPE_FIR_EQ = 0x13;
    final static int ELVIS_PROPERTIES_AUD_TYPE_DYNAMIC_EQ = 0x14;

    final static int ELVIS_PROPERTIES_AUD_TYPE_COMP = 0x20;
    final static int ELVIS_PROPERTIES_AUD_TYPE_LIM = 0x21;
    final static int ELVIS_PROPERTIES_AUD_TYPE_EXP = 0x22;
    final static int ELVIS_PROPERTIES_AUD_TYPE_COMP_LIM = 0x23;
    final static int ELVIS_PROPERTIES_AUD_TYPE_EXP_COMP_LIM = 0x24;
    final static int ELVIS_PROPERTIES_AUD_TYPE_AGC = 0x25;

    final static int ELVIS_PROPERTIES_AUD_TYPE_RMS_DETECT = 0x30;
    final static int ELVIS_PROPERTIES_AUD_TYPE_PEAK_DETECT = 0x31;
    final static int ELVIS_PROPERTIES_AUD_TYPE_RTA_DETECT = 0x32;
    final static int ELVIS_PROPERTIES_AUD_TYPE_FFT_DETECT = 0x33;

    final static int ELVIS_PROPERTIES_AUD_TYPE_DELAY = 0x40;
    final static int ELVIS_PROPERTIES_AUD_TYPE_FLANGER = 0x41;
    final static int ELVIS_PROPERTIES_AUD_TYPE_CHORUS = 0x42;
    final static int ELVIS_PROPERTIES_AUD_TYPE_PHASOR = 0x43;

    final static int ELVIS_PROPERTIES_AUD_TYPE_AUTO_VOLUME = 0x50;
    final static int ELVIS_PROPERTIES_AUD_TYPE_PRIOR_SEL = 0x51;
    final static int ELVIS_PROPERTIES_AUD_TYPE_PAGE = 0x52;

    // User Controller Properties definitions
    final static int ELVIS_PROPERTIES_CNTL_TYPE_NONE = 0x00;
    final static int ELVIS_PROPERTIES_CNTL_TYPE_CONT_ROTARY = 0x01;
    final static int ELVIS_PROPERTIES_CNTL_TYPE_CONT_SLIDE = 0x02;
    /**
     * Wall-plate push-button types begin at 0x10, separate from the continuous rotary and slide
     * controls at 0x01 and 0x02.
     */
    final static int ELVIS_PROPERTIES_CNTL_TYPE_PB_WALL4 = 0x10;
    final static int ELVIS_PROPERTIES_CNTL_TYPE_PB_WALL6 = 0x11;
    final static int ELVIS_PROPERTIES_CNTL_TYPE_PB_WALL8 = 0x12;
}
