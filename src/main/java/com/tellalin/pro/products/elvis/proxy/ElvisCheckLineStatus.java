/*
 * Integer status codes for a multi-step hardware procedure that acquires hardware state, mutes
 * output, sets EQs, routes a pink noise source, raises output gain, reads impedance and restores
 * settings. The class holds only constants, so callers store a status in a plain int and compare
 * it against these values. Step codes, result codes and hardware failure codes sit in separate
 * numeric ranges, and the MIN and MAX bounds let a caller spot any hardware failure with one range
 * test.
 */
package com.tellalin.pro.products.elvis.proxy;

public class ElvisCheckLineStatus {
    /**
     * Step codes come in pairs after BEGINNING: each even value from 2 to 20 marks a step in
     * progress, and the odd value just above it marks that step done (2 then 3, up to 20 then 21).
     */
    public static final int BEGINNING = 1;
    public static final int ACQUIRING_HARDWARE_STATE = 2;
    public static final int ACQUIRED_HARDWARE_STATE = 3;
    public static final int DISABLING_HARDWARE_CONTROLS = 4;
    public static final int DISABLED_HARDWARE_CONTROLS = 5;
    public static final int MUTING_OUTPUT_SIGNAL = 6;
    public static final int MUTED_OUTPUT_SIGNAL = 7;
    public static final int SETTING_EQS = 8;
    public static final int SET_EQS = 9;
    public static final int INITIATING_PINK_NOISE_SOURCE = 10;
    public static final int INITIATED_PINK_NOISE_SOURCE = 11;
    public static final int ROUTING_PINK_NOISE_SOURCE = 12;
    public static final int ROUTED_PINK_NOISE_SOURCE = 13;
    public static final int UNMUTING_OUTPUT_SIGNAL = 14;
    public static final int UNMUTED_OUTPUT_SIGNAL = 15;
    public static final int INCREMENTING_OUTPUT_GAIN = 16;
    public static final int INCREMENTED_OUTPUT_GAIN = 17;
    public static final int ACQUIRING_IMPEDANCE = 18;
    public static final int ACQUIRED_IMPEDANCE = 19;
    public static final int RESTORING_HARDWARE_SETTINGS = 20;
    public static final int RESTORED_HARDWARE_SETTINGS = 21;

    /**
     * Result codes are spaced from 100 to 400, above the step range 1..21 and below the hardware
     * range, so the three groups never overlap.
     */
    public static final int VOLTAGE_IS_TOO_LOW = 100;
    public static final int CURRENT_IS_TOO_LOW = 200;
    public static final int CURRENT_IS_ZERO = 250;
    public static final int DONE = 300;
    public static final int CANCELLED = 400;
    
	// Hardware problem states lie in the range 1000..1999.
    public static final int HARDWARE_EXCEPTION_MIN = 1000;
	public static final int HARDWARE_READ_EXCEPTION					 = 1000;
	public static final int HARDWARE_DSP_AGC_WRITE_EXCEPTION		 = 1001;
	public static final int HARDWARE_DSP_DEQ_WRITE_EXCEPTION		 = 1002;
	public static final int HARDWARE_DSP_COMPRESSOR_WRITE_EXCEPTION	 = 1003;
	public static final int HARDWARE_DSP_LIMITER_WRITE_EXCEPTION	 = 1004;
	public static final int HARDWARE_ROUTE_EXCEPTION				 = 1005;
	public static final int HARDWARE_DSP_POSTGAIN_MUTE_EXCEPTION	 = 1006;
	public static final int HARDWARE_DSP_POSTGAIN_WRITE_EXCEPTION	 = 1007;
	public static final int HARDWARE_DSP_NOISE_EXCEPTION			 = 1008;
	public static final int HARDWARE_AMPLIFIER_READ_EXCEPTION		 = 1009;
	public static final int HARDWARE_AV_ENABLE_WRITE_EXCEPTION		 = 1062;
	public static final int HARDWARE_DSP_ROOM_EQ_WRITE_EXCEPTION	 = 1064;
	public static final int HARDWARE_DSP_COMP_WRITE_EXCEPTION		 = 1065;
	public static final int HARDWARE_RESTORE_EXCEPTION				 = 1100;
    public static final int HARDWARE_EXCEPTION_MAX = 1999;


    /**
     * Shares the value 1 with BEGINNING, so an int holding one of them cannot tell which was
     * meant.
     */
    public static final int CANCEL_REQUEST = 1;
}
