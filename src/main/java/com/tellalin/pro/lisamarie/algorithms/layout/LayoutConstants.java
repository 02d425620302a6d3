package com.tellalin.pro.lisamarie.algorithms.layout;

/**
 * Defines physical constants used by the core aspects of the
 * acoustic simulation
 */

public interface LayoutConstants
{
	/*
	 * ratio between the acoustically measured power and
	 * the electrical power presented in the loudspeaker wiring
	 */
	public static final double AMP_EXCESS_CAPACITY_FACTOR = 1.0;

	/*
	 * positions in the coordinate space of the geometry the user has entered
	 * are equal when they are within this tolerence
	 */
	public static final double POSITIONAL_TOLERENCE = 0.001;

	public static final double MAX_FREQUENCY = 20000.0;	// 20K Hz. is all we should care about

	/**
	 * This is the normal angle that is to stand between flying loudspeakers and the
	 * ceiling
	 */
	public static final double DEFAULT_PITCH_DEGREES = -10; // attitude to ground plane - positive pitch points to the front of the room negative is pitched to the back.
	/**
	 * Worked value: -10 * π / 180 ≈ -0.1745 radians. The negative sign keeps the back-of-room
	 * meaning given above.
	 */
	public static final double DEFAULT_PITCH_RADIANS = DEFAULT_PITCH_DEGREES * Math.PI/180.0; 

	public static final int NUM_TRANSFORM_ENTRIES = 10;
	
	/**
	 * ≈ 0.7854 radians. The FORCE_ flags below are, like every interface field, implicitly final,
	 * so they cannot be reassigned at run time.
	 */
	public static final double RADIANS_45_DEGREES = Math.toRadians( 45);
	
	/**
	 * Flag that forces us to make rectangular looking loudspeaker arrays
	 * always.
	 */
	
	public static boolean FORCE_RECTANGULAR_GRID = true;
	
	/**
	 * Flag that makes all surfaces as symmetric as we can, rather than being customized to
	 * the first speaker, for example.
	 */
	
	public static boolean FORCE_SYMMETRIC_SURFACE = true;	

}
