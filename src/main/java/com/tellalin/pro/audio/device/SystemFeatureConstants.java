/*
 * Defines the numeric indices of the sixteen system features, a display label for each, and the
 * name and values of a property describing the function a device performs. Feature indices run
 * from MIN_SYSTEM_FEATURE (0) up to but not including MAX_SYSTEM_FEATURE (16), and implementations
 * size their feature arrays and bound their loops by these two constants. The label array uses the
 * same numbers as positions, so systemFeatureStrings[feature] is the label for a feature index.
 */
package com.tellalin.pro.audio.device;

public interface SystemFeatureConstants {
	/**
	 * MIN_SYSTEM_FEATURE shares the value 0 with the first feature, so it is an inclusive lower
	 * bound and not a separate feature.
	 */
	public static final int MIN_SYSTEM_FEATURE = 0 ;
	public static final int AUTO_SYSTEM_POWER_FEATURE = 0 ;
	public static final int SOURCE_SWITCH_FADE_FEATURE = 1 ;
	public static final int DAY_PROGRAMMING_FEATURE = 2 ;
	public static final int AUTO_VOLUME_FEATURE = 3 ;
	public static final int AUTO_SOURCE_PRIORITY_FEATURE = 4 ;
	public static final int DYNAMIC_EQ_FEATURE = 5 ;
	public static final int AUTO_LEVEL_FEATURE = 6 ;
	public static final int OPTI_VOICE_PAGING_FEATURE = 7 ;
	public static final int REMOTE_POWER_FEATURE = 8 ;
	public static final int NETWORKED_CONTROL_FEATURE = 9 ;
	public static final int ACTIVE_EQ_FEATURE = 10 ;
	public static final int OPTI_SOURCE_FEATURE = 11 ;
	public static final int REMOTE_VOLUME_FEATURE = 12 ;
	public static final int MUSIC_ON_HOLD_FEATURE = 13 ;
	public static final int REMOTE_SOURCE_SELECT_FEATURE = 14 ;
	public static final int MULTI_ZONE_PAGING_FEATURE = 15 ;
	/**
	 * Exclusive upper bound, one past the last feature index, and also the length used for feature
	 * arrays, so any added feature index must stay below it.
	 */
	public static final int MAX_SYSTEM_FEATURE = 16 ;
	
	/**
	 * Each label is padded with trailing spaces to the same width of 21 characters, so the ": "
	 * separators line up when labels are printed one per line.
	 */
	public static final String AUTO_SYSTEM_POWER_FEATURE_STRING     = "Auto System Power    " ;
	public static final String SOURCE_SWITCH_FADE_FEATURE_STRING    = "Source Switch Fade   " ;
	public static final String DAY_PROGRAMMING_FEATURE_STRING       = "Day Programming      " ;
	public static final String AUTO_VOLUME_FEATURE_STRING           = "Auto Volume          " ;
	public static final String AUTO_SOURCE_PRIORITY_FEATURE_STRING  = "Auto Source Priority " ;
	public static final String DYNAMIC_EQ_FEATURE_STRING            = "Dynamic EQ           ";
	public static final String AUTO_LEVEL_FEATURE_STRING            = "Auto Level           ";
	public static final String OPTI_VOICE_PAGING_FEATURE_STRING     = "Opti-Voice Paging    ";
	public static final String REMOTE_POWER_FEATURE_STRING          = "Remote Power         ";
	public static final String NETWORKED_CONTROL_FEATURE_STRING     = "Networked Control    ";
	public static final String ACTIVE_EQ_FEATURE_STRING             = "Active EQ            ";
	public static final String OPTI_SOURCE_FEATURE_STRING           = "Opti-Source          ";
	public static final String REMOTE_VOLUME_FEATURE_STRING         = "Remote Volume        ";
	public static final String MUSIC_ON_HOLD_FEATURE_STRING         = "Music On Hold        ";
	public static final String REMOTE_SOURCE_SELECT_FEATURE_STRING  = "Remote Source Select ";
	public static final String MULTI_ZONE_PAGING_FEATURE_STRING     = "Multi-Zone Paging    ";

	
	/**
	 * Entries must stay in the same order as the index constants above, because lookups use the
	 * feature index directly as the array position.
	 */
	public static final String systemFeatureStrings[] = {
		AUTO_SYSTEM_POWER_FEATURE_STRING,
		SOURCE_SWITCH_FADE_FEATURE_STRING,
		DAY_PROGRAMMING_FEATURE_STRING,
		AUTO_VOLUME_FEATURE_STRING,
		AUTO_SOURCE_PRIORITY_FEATURE_STRING,
		DYNAMIC_EQ_FEATURE_STRING,
		AUTO_LEVEL_FEATURE_STRING,
		OPTI_VOICE_PAGING_FEATURE_STRING,
		REMOTE_POWER_FEATURE_STRING,
		NETWORKED_CONTROL_FEATURE_STRING,
		ACTIVE_EQ_FEATURE_STRING,
		OPTI_SOURCE_FEATURE_STRING,
		REMOTE_VOLUME_FEATURE_STRING,
		MUSIC_ON_HOLD_FEATURE_STRING,
		REMOTE_SOURCE_SELECT_FEATURE_STRING,
		MULTI_ZONE_PAGING_FEATURE_STRING
	}; 

	public static final String FUNCTION_PERFORMED = "functionPerformed";

	
	// Values for the FUNCTION_PERFORMED property
	public static final int MIN_FUNCTION_PERFORMED = 0;
	/**
	 * As with the feature indices, the minimum bound and the first value share 0.
	 */
	public static final int UNKNOWN_FUNCTION_PERFORMED = 0;
	public static final int SIGNAL_PROCESSING_PERFORMED = 1;
	public static final int AMPLIFICATION_PERFORMED = 2;
	public static final int MAX_FUNCTION_PERFORMED = 4;
}
