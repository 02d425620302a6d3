/*
 * Defines the integer codes for the auto-volume calibration: progress steps, hardware failures and
 * client requests. Step codes rise in the order they are listed, from BEGINNING at 1 to DONE at
 * 300 and CANCELLED at 400, so a larger code means a later stage. The HARDWARE_* codes lie between
 * HARDWARE_EXCEPTION_MIN and HARDWARE_EXCEPTION_MAX, above every step code, so one range check
 * separates failures from progress. The class has no methods; each value is a public int constant.
 */
package com.tellalin.pro.products.elvis.proxy;

/**
 * Status and request codes for the auto-volume calibration
 */
public class ElvisAutoVolumeCalibrateStatus {
	// General step progress
	public static final int BEGINNING                        = 0b1;
	/**
	 * Step codes are written in binary; for instance 0b1000 is 8 and 0b1111 is 15, so the
	 * input-gain steps run from 1 to 8 and the output-gain group starts at 15.
	 */
	public static final int ACQUIRING_HARDWARE_STATE         = 0b10;
	public static final int ACQUIRED_HARDWARE_STATE          = 0b11;
	public static final int STARTING_INPUT_SETUP_STEP        = 0b100;
	public static final int ABOUT_TO_INCREMENT_INPUT_GAIN    = 0b101;
	public static final int INCREMENTING_INPUT_GAIN          = 0b110;
	public static final int FAILED_INCREMENTING_INPUT_GAIN   = 0b111;
	public static final int INCREMENTED_INPUT_GAIN           = 0b1000;

	public static final int ABOUT_TO_INCREMENT_OUTPUT_GAIN   = 0b1111;
	public static final int INCREMENTING_OUTPUT_GAIN         = 0b10000;
	public static final int INCREMENTED_OUTPUT_GAIN          = 0b10001;
	public static final int SETTING_AGC_PARAMETERS           = 0b10010;
	public static final int SET_AGC_PARAMETERS               = 0b10011;
	public static final int SAVING_INPUT_GAIN_AND_AGC        = 0b10100;
	public static final int SAVED_INPUT_GAIN_AND_AGC         = 0b10101;

	/**
	 * This group runs from 22 (0b10110) to 30 (0b11110), and STARTING_KCAL_CALIBRATE_STEP is 32.
	 */
	public static final int STARTING_ZONE_MIN_AND_MAX_SETUP_STEP   = 0b10110;
	public static final int SETTING_MIN_AND_MAX_OUTPUT_GAINS = 0b10111;
	public static final int SET_MIN_AND_MAX_OUTPUT_GAINS     = 0b11000;
	public static final int STARTING_KSOURCE_CALIBRATE_STEP  = 0b11001;
	public static final int SETTING_AUTOVOLUME_PARAMETERS    = 0b11010;
	public static final int SET_AUTOVOLUME_PARAMETERS     = 0b11011;
	public static final int ABOUT_TO_START_KSOURCE_HANDLER   = 0b11100;
	public static final int RUNNING_KSOURCE_HANDLER          = 0b11101;
	public static final int KSOURCE_HANDLER_DONE             = 0b11110;
	public static final int STARTING_KCAL_CALIBRATE_STEP     = 0b100000;

	/**
	 * The pink-noise and room-calibration steps run from 35 to 44, and the fake input-setup pair
	 * is 50 and 51.
	 */
	public static final int INITIATING_PINK_NOISE_SOURCE     = 0b100011;
	public static final int INITIATED_PINK_NOISE_SOURCE      = 0b100100;
	public static final int ROUTING_PINK_NOISE_SOURCE        = 0b100101;
	public static final int ROUTED_PINK_NOISE_SOURCE         = 0b100110;
	public static final int ABOUT_TO_START_KCAL_HANDLER      = 0b100111;
	public static final int FAKING_KCAL_SUCCESS              = 0b101000;
	public static final int RUNNING_KCAL_HANDLER             = 0b101001;
	public static final int CHECKING_KCAL                    = 0b101010;
	public static final int CHECKED_KCAL                     = 0b101011;
	public static final int KCAL_HANDLER_DONE                = 0b101100;
	public static final int STARTING_FAKE_INPUT_SETUP_STEP   = 0b110010;
	public static final int FINISHED_FAKE_INPUT_SETUP_STEP   = 0b110011;

	/**
	 * Restoring and restored are 98 and 99; DONE is 0b100101100, which is 300, and CANCELLED is
	 * 0b110010000, which is 400, both below HARDWARE_EXCEPTION_MIN.
	 */
	public static final int RESTORING_HARDWARE_SETTINGS      = 0b1100010;
	public static final int RESTORED_HARDWARE_SETTINGS       = 0b1100011;
	public static final int DONE                             = 0b100101100;
	public static final int CANCELLED                        = 0b110010000;
	
	// Hardware exceptions [1000,1999]
	public static final int HARDWARE_EXCEPTION_MIN = 1000;
	/**
	 * Read failures occupy 1000 to 1012; each trailing comment gives the decimal value of its
	 * binary literal.
	 */
	public static final int HARDWARE_READ_EXCEPTION = 0b1111101000; // 1000
	public static final int HARDWARE_DSP_SIGNAL_DETECT_READ_EXCEPTION = 0b1111101001; // 1001
	public static final int HARDWARE_AV_SETUP_READ_EXCEPTION = 0b1111101010; // 1002
	public static final int HARDWARE_AV_MODE_READ_EXCEPTION = 0b1111101011; // 1003
	public static final int HARDWARE_AV_STATE_READ_EXCEPTION = 0b1111101100; // 1004
	public static final int HARDWARE_ANALOG_LINE_READ_EXCEPTION = 0b1111101101; // 1005
	public static final int HARDWARE_ANALOG_MIC_READ_EXCEPTION = 0b1111101110; // 1006
	public static final int HARDWARE_DSP_AGC_READ_EXCEPTION = 0b1111101111; // 1007
	public static final int HARDWARE_DSP_POSTGAIN_READ_EXCEPTION = 0b1111110000; // 1008
	public static final int HARDWARE_DSP_NOISE_READ_EXCEPTION = 0b1111110001; // 1009
	public static final int HARDWARE_DSP_ROUTING_READ_EXCEPTION = 0b1111110010; // 1010
	public static final int HARDWARE_DSP_PREGAIN_READ_EXCEPTION = 0b1111110011; // 1011
	public static final int HARDWARE_AMPLIFIER_STATUS_READ_EXCEPTION = 0b1111110100; // 1012
	
	/**
	 * Flash and write failures occupy 1050 to 1063; the calibration-test failures follow at 1066
	 * to 1076, restore at 1100 and copy-to-proxy-model at 1200, all inside the range 1000 to 1999.
	 */
	public static final int HARDWARE_FLASH_BEGIN_EXCEPTION = 0b10000011010; // 1050
	public static final int HARDWARE_FLASH_END_EXCEPTION = 0b10000011011; // 1051
	public static final int HARDWARE_DSP_AGC_WRITE_EXCEPTION = 0b10000011100; // 1052
	public static final int HARDWARE_AV_SETUP_WRITE_EXCEPTION = 0b10000011101; // 1053
	public static final int HARDWARE_AV_MODE_WRITE_EXCEPTION = 0b10000011110; // 1054
	public static final int HARDWARE_ANALOG_LINE_WRITE_EXCEPTION = 0b10000011111; // 1055
	public static final int HARDWARE_ANALOG_MIC_WRITE_EXCEPTION = 0b10000100000; // 1056
	public static final int HARDWARE_DSP_PREGAIN_WRITE_EXCEPTION = 0b10000100001; // 1057
	public static final int HARDWARE_DSP_POSTGAIN_MUTE_EXCEPTION = 0b10000100010; // 1058
	public static final int HARDWARE_DSP_POSTGAIN_WRITE_EXCEPTION = 0b10000100011; // 1059
	public static final int HARDWARE_DSP_NOISE_WRITE_EXCEPTION = 0b10000100100; // 1060
	public static final int HARDWARE_DSP_ROUTING_WRITE_EXCEPTION = 0b10000100101; // 1061
	public static final int HARDWARE_AV_ENABLE_WRITE_EXCEPTION = 0b10000100110; // 1062
	public static final int HARDWARE_WALL_PLATE_WRITE_EXCEPTION = 0b10000100111; // 1063
	
	public static final int HARDWARE_LOAD_FEEDBACK_TABLES_EXCEPTION = 0b10000101010; // 1066

	public static final int HARDWARE_KSOURCE_CALIBRATION_TIMEOUT = 0b10000101110; // 1070

	public static final int HARDWARE_KSOURCE_FAILED_SIGNAL_STRENGTH_TEST = 0b10000110000; // 1072

	public static final int HARDWARE_KCAL_FAILED_MIC_SIGNAL_TEST = 0b10000110001; // 1073
	public static final int HARDWARE_KCAL_CALIBRATION_TIMEOUT = 0b10000110010; // 1074
	public static final int HARDWARE_KCAL_OUT_OF_BOUNDS = 0b10000110100; // 1076
	
	public static final int HARDWARE_RESTORE_EXCEPTION = 0b10001001100; // 1100
	
	public static final int HARDWARE_COPY_TO_PROXY_MODEL_EXCEPTION = 0b10010110000; // 1200

	
	/**
	 * Inclusive upper bound of the failure range; any new hardware code must stay at or below 1999
	 * to be caught by a range check against MIN and MAX.
	 */
	public static final int HARDWARE_EXCEPTION_MAX = 1999;

	
	
	// Request codes
	public static final int CANCEL_REQUEST = 0b1;
	/**
	 * Request codes 1 to 6 reuse the numbers of the first six step codes, e.g. CANCEL_REQUEST and
	 * BEGINNING are both 1, so a value can be read correctly only when it is known which of the
	 * two sets it came from.
	 */
	public static final int MARK_CALIBRATION_AS_NOTHING_DONE_REQUEST = 0b10;
	public static final int MARK_INPUT_SETUP_AS_DONE_REQUEST = 0b11;
	public static final int MARK_ZONE_MIN_AND_MAX_SETUP_AS_DONE_REQUEST = 0b100;
	public static final int MARK_SOURCE_CALIBRATION_AS_DONE_REQUEST = 0b101;
	public static final int MARK_ROOM_CALIBRATION_AS_DONE_REQUEST = 0b110;
}
