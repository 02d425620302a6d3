/*
 * Defaults, limits and steps for a four-channel DSP, covering gain, fade, mute, signal detection,
 * tone EQ, AGC, routing, paging, dynamic EQ, compression and noise. Alongside these are fixed
 * biquad coefficients and control-word offsets. Most settings come as a DEFAULT, a LIMIT_MIN, a
 * LIMIT_MAX and a STEP. Each default listed here lies inside its limits.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

public interface ElvisDSPConstants {
    /**
     * The channel count equals both the input and the output count of 4, so channel indices such
     * as the page channel and route limits run 0 to 3.
     */
    int ELVIS_DSP_CHANNEL_COUNT = 4;

    int ELVIS_DSP_INPUT_CHANNEL_COUNT = 4;
    int ELVIS_DSP_OUTPUT_CHANNEL_COUNT = 4;

    // gain
    int ELVIS_DSP_PRE_GAIN_DEFAULT = 0;
    /**
     * Post gain starts 20 below the 0 top of the shared gain range, while pre gain starts at that
     * top.
     */
    int ELVIS_DSP_POST_GAIN_DEFAULT = -20;

    int ELVIS_DSP_GAIN_LIMIT_MIN = -60;
    int ELVIS_DSP_GAIN_LIMIT_MAX = 0;
    int ELVIS_DSP_GAIN_STEP = 1;

    // fade
    int ELVIS_DSP_FADE_DEFAULT = 20;
    int ELVIS_DSP_FADE_LIMIT_MIN = 10;
    int ELVIS_DSP_FADE_LIMIT_MAX = 100;
    int ELVIS_DSP_FADE_STEP = 1;

    // Mute
    int ELVIS_DSP_MUTE_DEFAULT = 0;
    int ELVIS_DSP_MUTE_LIMIT_MIN = 0;
    int ELVIS_DSP_MUTE_LIMIT_MAX = 1;
    int ELVIS_DSP_MUTE_STEP = 1;

    // Gain Control Word
    int ELVIS_DSP_GAIN_MIN_GAIN_CONTROL_OFFSET = 0x0000;
    int ELVIS_DSP_GAIN_MAX_GAIN_CONTROL_OFFSET = 0x0001;
    int ELVIS_DSP_GAIN_CUR_GAIN_CONTROL_OFFSET = 0x0002;
    int ELVIS_DSP_GAIN_FADE_RATE_CONTROL_OFFSET = 0x0003;
    int ELVIS_DSP_GAIN_MUTE_CONTROL_OFFSET = 0x0004;

//  Signal Thresh Control
    int ELVIS_DSP_SIGNAL_PRESENT_LIMIT_MIN = 0;
    int ELVIS_DSP_SIGNAL_PRESENT_LIMIT_MAX = 1;
    int ELVIS_DSP_SIGNAL_PRESENT_STEP = 1;

    /**
     * Signal level spans -108 to 0, wider than the threshold range of -80 to -20, so the threshold
     * default of -60 sits inside both.
     */
    int ELVIS_DSP_SIGNAL_LEVEL_LIMIT_MIN = -108;
    int ELVIS_DSP_SIGNAL_LEVEL_LIMIT_MAX = 0;
    int ELVIS_DSP_SIGNAL_LEVEL_STEP = 1;

    int ELVIS_DSP_SIGNAL_THRESH_DEFAULT = -60;
    int ELVIS_DSP_SIGNAL_THRESH_LIMIT_MIN = -80;
    int ELVIS_DSP_SIGNAL_THRESH_LIMIT_MAX = -20;
    int ELVIS_DSP_SIGNAL_THRESH_STEP = 1;

    // Tone EQ
    int ELVIS_DSP_EQ_TRIM_DEFAULT = 0;
    int ELVIS_DSP_OPTI_VOICE_EQ_TRIM_LOW_DEFAULT = 0;
    /**
     * The OPTI_VOICE trim defaults raise only the mid band, by 3, inside the shared -12 to 12 trim
     * range.
     */
    int ELVIS_DSP_OPTI_VOICE_EQ_TRIM_MID_DEFAULT = 3;
    int ELVIS_DSP_OPTI_VOICE_EQ_TRIM_HIGH_DEFAULT = 0;

    int ELVIS_DSP_EQ_TRIM_LIMIT_MIN = -12;
    int ELVIS_DSP_EQ_TRIM_LIMIT_MAX = 12;
    int ELVIS_DSP_EQ_TRIM_STEP = 1;

    // AGC
    int ELVIS_DSP_LINE_AGC_ENABLE_DEFAULT = 0;
    /**
     * Only the line AGC is off by default; the mic and OPTI_VOICE AGC start enabled.
     */
    int ELVIS_DSP_MIC_AGC_ENABLE_DEFAULT = 1;
    int ELVIS_DSP_OPTI_VOICE_AGC_ENABLE_DEFAULT = 1;
    int ELVIS_DSP_AGC_ENABLE_LIMIT_MIN = 0;
    int ELVIS_DSP_AGC_ENABLE_LIMIT_MAX = 1;
    int ELVIS_DSP_AGC_ENABLE_STEP = 1;

    int ELVIS_DSP_LINE_AGC_THRESH_DEFAULT = -13;
    int ELVIS_DSP_MIC_AGC_THRESH_DEFAULT = -13;
    int ELVIS_DSP_OPTI_VOICE_AGC_THRESH_DEFAULT = -13;
    int ELVIS_DSP_AGC_THRESH_LIMIT_MIN = -50;
    int ELVIS_DSP_AGC_THRESH_LIMIT_MAX = 0;
    int ELVIS_DSP_AGC_THRESH_STEP = 1;

    int ELVIS_DSP_LINE_AGC_ATTACK_DEFAULT = 499;
    int ELVIS_DSP_MIC_AGC_ATTACK_DEFAULT = 320;
    int ELVIS_DSP_OPTI_VOICE_AGC_ATTACK_DEFAULT = 320;
    int ELVIS_DSP_AGC_ATTACK_LIMIT_MIN = 4;
    int ELVIS_DSP_AGC_ATTACK_LIMIT_MAX = 500;
    /**
     * Attack runs 4 to 500 in steps of 2, giving (500 - 4) / 2 + 1 = 249 settings.
     */
    int ELVIS_DSP_AGC_ATTACK_STEP = 2;

    double ELVIS_DSP_LINE_AGC_RELEASE_DEFAULT = 4999d;
    double ELVIS_DSP_MIC_AGC_RELEASE_DEFAULT = 512d;
    double ELVIS_DSP_OPTI_VOICE_AGC_RELEASE_DEFAULT = 512d;
    /**
     * The release limits are multiples of the 25.6 step: 102.4 is 4 steps and 6502.4 is 254 steps,
     * so (6502.4 - 102.4) / 25.6 = 250 steps give 251 settings. The page release, the page hold
     * and the compressor release use the same limits and step.
     */
    double ELVIS_DSP_AGC_RELEASE_LIMIT_MIN = 102.4d;
    double ELVIS_DSP_AGC_RELEASE_LIMIT_MAX = 6502.4d;
    double ELVIS_DSP_AGC_RELEASE_STEP = 25.6d;

    // Routing
    int ELVIS_DSP_ROUTE_DEFAULT = 0x00000000;
    int ELVIS_DSP_ROUTE_LIMIT_MIN = 0;
    int ELVIS_DSP_ROUTE_LIMIT_MAX = 3;
    int ELVIS_DSP_ROUTE_STEP = 1;

    /**
     * Routing has a single control-word offset, 0.
     */
    int ELVIS_DSP_ROUTE_ROUTE_CONTROL_OFFSET  = 0x0000;

    /// DEFAULT PAGE CONFIG //
    // Page Enable
    int ELVIS_DSP_PAGE_ENABLE_DEFAULT = 1;
    int ELVIS_DSP_PAGE_ENABLE_LIMIT_MIN = 0;
    int ELVIS_DSP_PAGE_ENABLE_LIMIT_MAX = 1;

    int ELVIS_DSP_PAGE_ENABLE_STEP = 1;

    // DEFAULT PTT
    // Page PTT
    int ELVIS_DSP_PAGE_PTT_DEFAULT = 0;
    int ELVIS_DSP_PAGE_PTT_LIMIT_MIN = 0;
    int ELVIS_DSP_PAGE_PTT_LIMIT_MAX = 1;
    int ELVIS_DSP_PAGE_PTT_STEP = 1;

    /**
     * The default page channel of 3 is the highest index the 0 to 3 limit allows.
     */
    int ELVIS_DSP_PAGE_CHAN_DEFAULT = 3;
    int ELVIS_DSP_PAGE_CHAN_LIMIT_MIN = 0;
    int ELVIS_DSP_PAGE_CHAN_LIMIT_MAX = 3;
    int ELVIS_DSP_PAGE_CHAN_STEP = 1;

    // Level number in DB 0 db
    int ELVIS_DSP_PAGE_LEVEL_DEFAULT = 0;
    int ELVIS_DSP_PAGE_LEVEL_LIMIT_MIN = -40;
    int ELVIS_DSP_PAGE_LEVEL_LIMIT_MAX = 0;
    int ELVIS_DSP_PAGE_LEVEL_STEP = 1;

    // Duck amount in DB, -30 db
    int ELVIS_DSP_PAGE_DUCK_DEFAULT = -30;
    int ELVIS_DSP_PAGE_DUCK_LIMIT_MIN = -40;
    int ELVIS_DSP_PAGE_DUCK_LIMIT_MAX = 0;
    int ELVIS_DSP_PAGE_DUCK_STEP = 1;

    // Attack time in ms
    int ELVIS_DSP_PAGE_ATTACK_DEFAULT = 4;
    int ELVIS_DSP_PAGE_ATTACK_LIMIT_MIN = 4;
    int ELVIS_DSP_PAGE_ATTACK_LIMIT_MAX = 500;
    int ELVIS_DSP_PAGE_ATTACK_STEP = 2;

    // Release time in ms
    double ELVIS_DSP_PAGE_RELEASE_DEFAULT = 2048d;
    double ELVIS_DSP_PAGE_RELEASE_LIMIT_MIN = 102.4d;
    double ELVIS_DSP_PAGE_RELEASE_LIMIT_MAX = 6502.4d;
    double ELVIS_DSP_PAGE_RELEASE_STEP =25.6d;

    // Page Channel Ducking Enable
    int ELVIS_DSP_PAGE_CH_ENABLE_CH0 = 0x00000001;
    int ELVIS_DSP_PAGE_CH_ENABLE_CH1 = 0x00000002;
    int ELVIS_DSP_PAGE_CH_ENABLE_CH2 = 0x00000004;
    int ELVIS_DSP_PAGE_CH_ENABLE_CH3 = 0x00000008;

    int ELVIS_DSP_PAGE_CH_ENABLE_DEFAULT = 0;
    int ELVIS_DSP_PAGE_CH_ENABLE_LIMIT_MIN = 0;
    int ELVIS_DSP_PAGE_CH_ENABLE_LIMIT_MAX = 0x0F;

    //    Page hold time in ms
    double ELVIS_DSP_PAGE_HOLD_DEFAULT = 1024d;
    double ELVIS_DSP_PAGE_HOLD_LIMIT_MIN = 102.4d;
    double ELVIS_DSP_PAGE_HOLD_LIMIT_MAX = 6502.4d;
    double ELVIS_DSP_PAGE_HOLD_STEP =25.6d;

    // Fract24 range
    double ELVIS_DSP_FRACT24_LIMIT_MIN = -1.0d;
    /**
     * The step is about 2^-23, and the max is one step below 1.0, so the range covers -1.0 up to
     * but not including 1.0.
     */
    double ELVIS_DSP_FRACT24_LIMIT_MAX = 0.999999881d;
    double ELVIS_DSP_FRACT24_STEP = 0.000000119d;

    // Biquad list
    int ELVIS_DSP_SPEAKER_EQ_BIQUAD_COUNT = 9;
    int ELVIS_DSP_AGC_FILTER_BIQUAD_COUNT = 1;

    /**
     * Coefficients are listed in the order B0, B1, A1, B2, A2. Every magnitude is below 1, inside
     * the Fract24 range above, and the LINE, OPTI_VOICE and MIC sets hold identical values.
     */
    double ELVIS_DSP_LINE_AGC_FILTER_STAGE0_COEF_B0 = 0.49339497089385986d;
    double ELVIS_DSP_LINE_AGC_FILTER_STAGE0_COEF_B1 = -0.9867895841598511d;
    double ELVIS_DSP_LINE_AGC_FILTER_STAGE0_COEF_A1 = 0.9867024421691895d;
    double ELVIS_DSP_LINE_AGC_FILTER_STAGE0_COEF_B2 = 0.49339497089385986d;
    double ELVIS_DSP_LINE_AGC_FILTER_STAGE0_COEF_A2 = -0.48687708377838135d;

    double ELVIS_DSP_OPTI_VOICE_AGC_FILTER_STAGE0_COEF_B0 = 0.49339497089385986d;
    double ELVIS_DSP_OPTI_VOICE_AGC_FILTER_STAGE0_COEF_B1 = -0.9867895841598511d;
    double ELVIS_DSP_OPTI_VOICE_AGC_FILTER_STAGE0_COEF_A1 = 0.9867024421691895d;
    double ELVIS_DSP_OPTI_VOICE_AGC_FILTER_STAGE0_COEF_B2 = 0.49339497089385986d;
    double ELVIS_DSP_OPTI_VOICE_AGC_FILTER_STAGE0_COEF_A2 = -0.48687708377838135d;

    int ELVIS_DSP_DYNAMIC_EQ_GAIN_DEFAULT = 0;
    int ELVIS_DSP_DYNAMIC_EQ_GAIN_LIMIT_MIN = -40;
    int ELVIS_DSP_DYNAMIC_EQ_GAIN_LIMIT_MAX = 0;
    int ELVIS_DSP_DYNAMIC_EQ_GAIN_STEP = 1;

    int ELVIS_DSP_DYNAMIC_EQ_OFFSET_DEFAULT = -1;
    /**
     * Both the offset max and its default are -1, so unlike the dynamic EQ gain the offset never
     * reaches 0.
     */
    int ELVIS_DSP_DYNAMIC_EQ_OFFSET_LIMIT_MIN = -40;
    int ELVIS_DSP_DYNAMIC_EQ_OFFSET_LIMIT_MAX = -1;
    int ELVIS_DSP_DYNAMIC_EQ_OFFSET_STEP = 1;

    int ELVIS_DSP_DYNAMIC_EQ_MODE_DEFAULT = 1;
    int ELVIS_DSP_DYNAMIC_EQ_MODE_LIMIT_MIN = 0;
    int ELVIS_DSP_DYNAMIC_EQ_MODE_LIMIT_MAX = 1;
    int ELVIS_DSP_DYNAMIC_EQ_MODE_STEP = 1;

    int ELVIS_DSP_DYNAMIC_EQ_STATE_DEFAULT = 0;
    int ELVIS_DSP_DYNAMIC_EQ_STATE_LIMIT_MIN = 0;
    int ELVIS_DSP_DYNAMIC_EQ_STATE_LIMIT_MAX = 1;
    int ELVIS_DSP_DYNAMIC_EQ_STATE_STEP = 1;

    /**
     * The compressor thresholds for 100V and 70V are -3 and -6, inside -6 to 0. -6 is also the
     * limit min and the value of COMP_THRESH_DEFAULT at the end.
     */
    int ELVIS_DSP_COMP_THRESH_100V = -3;
    int ELVIS_DSP_COMP_THRESH_70V = -6;
    int ELVIS_DSP_COMP_THRESH_LIMIT_MIN = -6;
    int ELVIS_DSP_COMP_THRESH_LIMIT_MAX = 0;
    int ELVIS_DSP_COMP_THRESH_STEP = 1;

    /**
     * 162 lies on the attack grid, at 4 + 79 × 2.
     */
    int ELVIS_DSP_COMP_ATTACK_DEFAULT = 162;
    int ELVIS_DSP_COMP_ATTACK_LIMIT_MIN = 4;
    int ELVIS_DSP_COMP_ATTACK_LIMIT_MAX = 500;
    int ELVIS_DSP_COMP_ATTACK_STEP = 2;

    double ELVIS_DSP_COMP_RELEASE_DEFAULT = 2840d;
    double ELVIS_DSP_COMP_RELEASE_LIMIT_MIN = 102.4d;
    double ELVIS_DSP_COMP_RELEASE_LIMIT_MAX = 6502.4d;
    double ELVIS_DSP_COMP_RELEASE_STEP = 25.6d;

    int ELVIS_DSP_NOISE_ENABLE_DEFAULT = 0;
    int ELVIS_DSP_NOISE_ENABLE_LIMIT_MIN = 0;
    int ELVIS_DSP_NOISE_ENABLE_LIMIT_MAX = 1;
    int ELVIS_DSP_NOISE_ENABLE_STEP = 1;

    /**
     * CH0 to CH2 match the LINE AGC defaults (enable 0, thresh -13, attack 499, release 4999), and
     * CH3 matches the MIC defaults (enable 1, thresh -13, attack 320, release 512).
     */
    int ELVIS_DSP_AGC_ENABLE_CH0_DEFAULT = 0;
    int ELVIS_DSP_AGC_ENABLE_CH1_DEFAULT = 0;
    int ELVIS_DSP_AGC_ENABLE_CH2_DEFAULT = 0;
    int ELVIS_DSP_AGC_ENABLE_CH3_DEFAULT = 1;

    int ELVIS_DSP_AGC_THRESH_CH0_DEFAULT = -13;
    int ELVIS_DSP_AGC_THRESH_CH1_DEFAULT = -13;
    int ELVIS_DSP_AGC_THRESH_CH2_DEFAULT = -13;
    int ELVIS_DSP_AGC_THRESH_CH3_DEFAULT = -13;

    int ELVIS_DSP_AGC_ATTACK_CH0_DEFAULT = 499;
    int ELVIS_DSP_AGC_ATTACK_CH1_DEFAULT = 499;
    int ELVIS_DSP_AGC_ATTACK_CH2_DEFAULT = 499;
    int ELVIS_DSP_AGC_ATTACK_CH3_DEFAULT = 320;

    double ELVIS_DSP_AGC_RELEASE_CH0_DEFAULT = 4999d;
    double ELVIS_DSP_AGC_RELEASE_CH1_DEFAULT = 4999d;
    double ELVIS_DSP_AGC_RELEASE_CH2_DEFAULT = 4999d;
    double ELVIS_DSP_AGC_RELEASE_CH3_DEFAULT = 512d;

    double ELVIS_DSP_MIC_AGC_FILTER_STAGE0_COEF_B0 = 0.49339497089385986d;
    double ELVIS_DSP_MIC_AGC_FILTER_STAGE0_COEF_B1 = -0.9867895841598511d;
    double ELVIS_DSP_MIC_AGC_FILTER_STAGE0_COEF_A1 = 0.9867024421691895d;
    double ELVIS_DSP_MIC_AGC_FILTER_STAGE0_COEF_B2 = 0.49339497089385986d;
    double ELVIS_DSP_MIC_AGC_FILTER_STAGE0_COEF_A2 = -0.48687708377838135d;

    int ELVIS_DSP_COMP_THRESH_DEFAULT = -6;
}
