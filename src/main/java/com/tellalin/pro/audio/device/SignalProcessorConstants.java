/*
 * Declares integer codes for audio controls and chain groups, each paired with a String array
 * whose index equals the code, plus fixed sizes for filter stages and coefficients.
 */
package com.tellalin.pro.audio.device;

/**
 * The SignalProcessorConstants interface contains all of the constants used by
 * all of the defined SignalProcessors.
 */

public interface SignalProcessorConstants
{
	public static final int BIQUAD_COEFFS               = 5;
	public static final int BIQUADB_COEFFS              = 4;
	public static final int AGC_FILTER_STAGES			= 1;
	public static final int DEQ_STAGES					= 15;
	public static final int TRIM_EQ_STAGES				= 3;
	/**
	 * Derived from BIQUADB_COEFFS, so changing that count also changes this one.
	 */
	public static final int SPEAKER_EQ_STAGES			= 5 * BIQUADB_COEFFS;		/* 20 */
	public static final int ROOM_EQ_STAGES				= 9;
	public static final int AVMA_MAX					= 12;


	public static final String AUDIO_CONTROL				= "audioControl";

	/**
	 * AUDIO_CONTROL_MIN shares the value 1 with NO_AUDIO_CONTROL, so valid codes run from 1 up to
	 * but not including AUDIO_CONTROL_MAX, 23.
	 */
	public static final int AUDIO_CONTROL_MIN			= 1;
	public static final int NO_AUDIO_CONTROL            = 1;
	public static final int AUTO_VOLUME_AUDIO_CONTROL	= 2;
	public static final int AUTOMATIC_GAIN_AUDIO_CONTROL= 3;
	public static final int DETECTOR_AUDIO_CONTROL      = 4;
	public static final int DYNAMIC_EQ_AUDIO_CONTROL	= 5;
	public static final int FADER_AUDIO_CONTROL			= 6;
	public static final int LIMITER_AUDIO_CONTROL		= 7;
	public static final int PAGING_AUDIO_CONTROL		= 8;
	public static final int PRIORITY_SELECT_AUDIO_CONTROL= 9;
    public static final int SPEAKER_EQ_AUDIO_CONTROL	= 10;
    public static final int TRIM_EQ_AUDIO_CONTROL		= 11;
	public static final int ROUTER_AUDIO_CONTROL		= 12;	
    public static final int COMPRESSOR_AUDIO_CONTROL	= 13;
    public static final int ROOM_EQ_AUDIO_CONTROL		= 14;
    public static final int MIXER_AUDIO_CONTROL			= 15;
    public static final int GAIN_AUDIO_CONTROL			= 16;
	public static final int ANALOG_INPUT_GAIN_AUDIO_CONTROL	= 17;
	public static final int ANALOG_OUTPUT_GAIN_AUDIO_CONTROL	= 18;
    /**
     * Code 19 sits in the same code range and name table as the controllers, although it marks a
     * state.
     */
    public static final int AMPLIFIER_CHANNEL_AUDIO_STATE	= 19;		// a state, not a controller
    public static final int SELECTOR_AUDIO_CONTROL		= 20;
	public static final int MAPPER_AUDIO_CONTROL		= 21;
	public static final int AUX_PAGE_ZONE_AUDIO_CONTROL = 22;
	public static final int AUDIO_CONTROL_MAX           = 23;

	/**
	 * Indexed directly by control code: slot 0 is an empty filler so that code 1 maps to "No
	 * Defined Controller" and code 22 to "Aux Page Zone Controller"; the array holds 23 entries,
	 * equal to AUDIO_CONTROL_MAX, so a new code needs a new string at its index and a larger MAX.
	 */
	public static final String[] audioControlStrings = {
	"",
	"No Defined Controller",
	"Auto Volume Controller",
	"Automatic Gain Controller",
	"Detector Controller",
	"Dynamic EQ Controller",
	"Fader Controller",
	"Limiter Controller",
	"Paging Controller",
	"Priority Select Controller",
	"Speaker EQ Controller",
	"Trim EQ Controller",
    "Router Controller",
    "Compressor Controller",
    "Room EQ Controller",
    "Mixer Controller",
	"Gain Controller",
	"Analog Input Gain Controller",
	"Analog Output Gain Controller",
	"Amplifier Channel State",
    "Selector Controller",
    "Mapper Controller",
    "Aux Page Zone Controller"

	};

	public final static String CHAIN_GROUP = "chainGroup";

	/**
	 * Chain codes start at 0, so MAX_CHAIN_GROUPS, 7, is both the count and the exclusive upper
	 * bound.
	 */
	public final static int CHAIN_GROUP_MIN = 0;
	public final static int AUDIO_INPUT_CHAIN = 0;
	public final static int AUDIO_OUTPUT_CHAIN = 1;
	public final static int DIRECT_IN_CHAIN = 2;
	public final static int LINE_OUT_CHAIN = 3;
	public final static int MUSIC_ON_HOLD_CHAIN = 4;
	public final static int SENSE_MICROPHONE_CHAIN = 5;
	public final static int REMOTE_CONTROL_CHAIN = 6;
	public final static int MAX_CHAIN_GROUPS = 7;
	/**
	 * One name per chain code in code order, e.g. LINE_OUT_CHAIN, 3, maps to "LineOutChain".
	 */
	public final static String chainGroupStrings[] =
	{
		"AudioInputChain",
		"AudioOutputChain",
		"DirectInChain",
		"LineOutChain",
		"MusicOnHoldChain",
		"SenseMicrophoneChain",
		"RemoteControlChain"
	};

}
