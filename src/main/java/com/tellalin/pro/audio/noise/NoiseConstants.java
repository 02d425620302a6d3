package com.tellalin.pro.audio.noise;

/**
 * This interface makes it easier to include or override these constants
 * in a variety of classes.
 */
/*
 * The types of ambient noise sources.
 */
public interface NoiseConstants {
	public static final String SOURCE_TYPE = "sourceType";
	
	/**
	 * MIN_SOURCE_TYPE equals the first type, and MAX_SOURCE_TYPE is one past the last, so a valid
	 * type t satisfies MIN_SOURCE_TYPE <= t < MAX_SOURCE_TYPE, that is 0 to 7.
	 */
	public static final int MIN_SOURCE_TYPE = 0;
	public static final int POINT_SOURCE_TYPE = 0;
	public static final int UNIFORM_LINE_SOURCE_TYPE = 1;
	public static final int UNIFORM_AREA_SOURCE_TYPE = 2;
	public static final int UNIFORM_VOLUME_SOURCE_TYPE = 3;
	public static final int VARIABLE_LINE_SOURCE_TYPE = 4;
	public static final int VARIABLE_AREA_SOURCE_TYPE = 5;
	public static final int VARIABLE_VOLUME_SOURCE_TYPE = 6;
	public static final int COMPLEX_SOURCE_TYPE = 7;
	/**
	 * This is an exclusive bound; a new last type must raise it.
	 */
	public static final int MAX_SOURCE_TYPE = COMPLEX_SOURCE_TYPE + 1;
	public static final int DEFAULT_SOURCE_TYPE = UNIFORM_VOLUME_SOURCE_TYPE;

}
