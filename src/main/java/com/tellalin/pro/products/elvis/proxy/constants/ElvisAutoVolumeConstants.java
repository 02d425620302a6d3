/*
 * Tuning values for auto volume: the channel count, timing for the input gain search, AGC
 * settings, zone gain limits by line voltage, and the thresholds, delays and timeouts of the
 * KSource and KCal steps. The file closes with enable states, calibration-done bit flags, the
 * calibration modes and the KCal phases, all as plain ints.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

public interface ElvisAutoVolumeConstants
{
    int ELVIS_AUTO_VOLUME_CHANNEL_COUNT = 4;

	int ELVIS_AUTO_VOLUME_MA_MAX = 12;
    int ELVIS_AUTO_VOLUME_INPUT_AVG_METER_REQT = -23;

    /* All gain values in dB */
    int ELVIS_AUTO_VOLUME_INPUT_INPUT_GAIN_LIMIT_MIN = -10;
    int ELVIS_AUTO_VOLUME_INPUT_INPUT_GAIN_STEP = 1;
	
	int ELVIS_AUTO_VOLUME_INPUT_INPUT_GAIN_INITIAL_DELAY = 1000;
    int ELVIS_AUTO_VOLUME_INPUT_INPUT_GAIN_STEP_DELAY = 500;

    int ELVIS_AUTO_VOLUME_INPUT_INPUT_GAIN_SAMPLE_DELAY = 100;
    /**
     * Each gain step takes 20 samples at a sample delay of 100, beside a step delay of 500.
     */
    int ELVIS_AUTO_VOLUME_INPUT_INPUT_GAIN_SAMPLES_PER_STEP = 20;
    
    int ELVIS_AUTO_VOLUME_INPUT_AGC_ENABLE = 1;
    int ELVIS_AUTO_VOLUME_INPUT_AGC_THRESH = -9;
    int ELVIS_AUTO_VOLUME_INPUT_AGC_ATTACK = 498;
    double ELVIS_AUTO_VOLUME_INPUT_AGC_RELEASE = 4992;


    /**
     * The zone's max gain limit depends on line voltage: -5 for 70V and -2 for 100V.
     */
    int ELVIS_AUTO_VOLUME_ZONE_MAX_GAIN_LIMIT_70V = -5;
    int ELVIS_AUTO_VOLUME_ZONE_MAX_GAIN_LIMIT_100V = -2;

    int ELVIS_AUTO_VOLUME_KSOURCE_MA_COUNT = 11;
    int ELVIS_AUTO_VOLUME_KSOURCE_DB_THRESH = -40;
    int ELVIS_AUTO_VOLUME_KSOURCE_DB_TRACK_DEFAULT = 0;
    /**
     * From -6 to +3 in steps of 3 gives four values: -6, -3, 0 and +3, with the default 0 among
     * them.
     */
    int ELVIS_AUTO_VOLUME_KSOURCE_DB_TRACK_LIMIT_MIN = -6;
    int ELVIS_AUTO_VOLUME_KSOURCE_DB_TRACK_LIMIT_MAX = +3;
    int ELVIS_AUTO_VOLUME_KSOURCE_DB_TRACK_STEP = 3;
	int ELVIS_AUTO_VOLUME_KSOURCE_DB_HEADROOM = 3;
    /**
     * Which factor applies depends on the sign of the dB track: 0.15 only for +3, the one positive
     * value in range, and 0.20 for -6, -3 and 0.
     */
    double ELVIS_AUTO_VOLUME_KSOURCE_LINEAR_COMPRESS_FOR_POSITIVE_DB_TRACK = .15;
    double ELVIS_AUTO_VOLUME_KSOURCE_LINEAR_COMPRESS_FOR_NONPOSITIVE_DB_TRACK = .20;
    int ELVIS_AUTO_VOLUME_KSOURCE_DSP_POST_GAIN_INITIAL_DELAY = 100;
    int ELVIS_AUTO_VOLUME_KSOURCE_DSP_POST_GAIN_STEP_DELAY = 100;
    int ELVIS_AUTO_VOLUME_KSOURCE_POLLING_INITIAL_DELAY = 1000;
    int ELVIS_AUTO_VOLUME_KSOURCE_POLLING_STEP_DELAY = 1000;
    /**
     * 130000 is 130 times the 1000 step delay; the KCal timeout of 280000 is 280 steps.
     */
    int ELVIS_AUTO_VOLUME_KSOURCE_POLLING_TIMEOUT = 130000;
    int ELVIS_AUTO_VOLUME_KSOURCE_LINEAR_SIGNAL_STRENGTH_REQT = 7000;

    int ELVIS_AUTO_VOLUME_KCAL_DSP_POST_GAIN_INITIAL_DELAY = 100;
    int ELVIS_AUTO_VOLUME_KCAL_DSP_POST_GAIN_STEP_DELAY = 100;
    int ELVIS_AUTO_VOLUME_KCAL_POLLING_INITIAL_DELAY = 1000;
    int ELVIS_AUTO_VOLUME_KCAL_POLLING_STEP_DELAY = 1000;
    int ELVIS_AUTO_VOLUME_KCAL_POLLING_TIMEOUT = 280000;
    int ELVIS_AUTO_VOLUME_KCAL_SENSE_MIC_SIGNAL_TEST_WAIT_TIME = 30000;
    int ELVIS_AUTO_VOLUME_KCAL_SENSE_MIC_SIGNAL_LIN_SN_MIN = 1000;
    /**
     * Loop gain bounds are doubles with no step value given.
     */
    double ELVIS_AUTO_VOLUME_KCAL_LOOP_GAIN_LIMIT_MIN = 1.1;
    double ELVIS_AUTO_VOLUME_KCAL_LOOP_GAIN_LIMIT_MAX = 1.6;


    		/* Enable states */
	int ELVIS_AUTO_VOLUME_AUTO_VOLUME_DISABLE			= 0;
	int ELVIS_AUTO_VOLUME_AUTO_VOLUME_ENABLE			= 1;
	int ELVIS_AUTO_VOLUME_AUTO_VOLUME_ENABLE_WITH_MUTE	= 2;
	int ELVIS_AUTO_VOLUME_ENABLE_ENABLE_CONTROL_OFFSET  = 0;

    /* Cal state bit values */
	int ELVIS_AUTO_VOLUME_NO_CAL_DONE           = 0;
	int ELVIS_AUTO_VOLUME_IN_CAL_DONE           = (1 << 0);
	int ELVIS_AUTO_VOLUME_MIN_MAX_CAL_DONE      = (1 << 1);
	int ELVIS_AUTO_VOLUME_KSOURCE_DONE          = (1 << 2);
	int ELVIS_AUTO_VOLUME_KCAL_DONE             = (1 << 3);

    /* All four cal state bits set */
	int ELVIS_AUTO_VOLUME_CAL_OK                =  (ELVIS_AUTO_VOLUME_IN_CAL_DONE | ELVIS_AUTO_VOLUME_MIN_MAX_CAL_DONE |
	ELVIS_AUTO_VOLUME_KSOURCE_DONE | ELVIS_AUTO_VOLUME_KCAL_DONE);

    /* Cal modes */
	int ELVIS_AUTO_VOLUME_OFF_MODE				=	0;
	/**
	 * The modes run 0 to 3 and the KCal phases 0 to 2 as plain sequential numbers.
	 */
	int ELVIS_AUTO_VOLUME_KCAL_MODE					=	1;
	int ELVIS_AUTO_VOLUME_KSOURCE_MODE					=	2;
	int ELVIS_AUTO_VOLUME_GAIN_MODE					=	3;

    /* KCal Phases */
	int ELVIS_AUTO_VOLUME_KCAL_LEVEL_PHASE		=	0;
	int ELVIS_AUTO_VOLUME_KCAL_HEAD_ROOM_PHASE	=	1;
	int ELVIS_AUTO_VOLUME_KCAL_TARGET_PHASE		=	2;

}
