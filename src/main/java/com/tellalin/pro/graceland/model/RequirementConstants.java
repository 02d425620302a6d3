/*
 * Groups the integer codes, defaults, display strings and numeric tables for each system
 * requirement setting. Each group runs from a MIN of 0 to an exclusive MAX, so a setting value can
 * index its arrays directly; for example loudnessSettingStrings[FOREGROUND_LOUDNESS_SETTING] is
 * "Foreground_Music_System" and loudnessValues at that index is 85.0. Each group that has a string
 * array holds exactly MAX labels in code order.
 */
package com.tellalin.pro.graceland.model;

public interface RequirementConstants {

   ////
   //// Loudness Setting - the loudness required
   ////

   public static final String LOUDNESS_SETTING = "loudnessSetting";
   /**
    * MIN is inclusive and MAX exclusive, so MAX_LOUDNESS_SETTING (3) is the count of loudness
    * codes, not a code itself.
    */
   public static final int MIN_LOUDNESS_SETTING = 0;

   public static final int BACKGROUND_LOUDNESS_SETTING = 0;
   public static final int FOREGROUND_LOUDNESS_SETTING = 1;
   public static final int FOREGROUND_PLUS_LOUDNESS_SETTING = 2;
   public static final int MAX_LOUDNESS_SETTING = 3;

   /**
    * The default must be a code inside the range; here it is code 1.
    */
   public static final int DEFAULT_LOUDNESS_SETTING = FOREGROUND_LOUDNESS_SETTING;

   public static final String[] loudnessSettingStrings
      = { "Background_Music_System",
          "Foreground_Music_System",
          "Foreground_Pro_Music_System" };
   /**
    * One value per loudness code: background 75, foreground 85, foreground-plus 95, each step 10
    * apart.
    */
   public static final double[]  loudnessValues = { 75.0, 85.0, 95.0 };
   /**
    * Same indexing as loudnessValues; foreground is the 0.0 reference, background sits 6 below and
    * foreground-plus 3 above.
    */
   public static final double[]  avRelativeLoudnessValues = { -6.0, 0.0, 3.0 };

   ////
   //// Coverage Setting - how much area all concerned requires to be covered
   //// by avg -6 dB isobars within the established octave bands. 
   ////
   public static final String COVERAGE_SETTING = "coverageSetting";
   public static final int MIN_COVERAGE_SETTING = 0;

   public static final int PREMIUM_COVERAGE_SETTING = 0;
   public static final int STANDARD_COVERAGE_SETTING = 1;
   public static final int MINIMUM_COVERAGE_SETTING = 2;
   public static final int MAX_COVERAGE_SETTING = 3;

   /**
    * Premium coverage, code 0, is the default.
    */
   public static final int DEFAULT_COVERAGE_SETTING = PREMIUM_COVERAGE_SETTING;

   public static final String[] coverageSettingStrings
      = { "Premium_Coverage_Setting",
          "Standard_Coverage_Setting",
          "Minimum_Coverage_Setting" };
   // note [safety-factor * dispersion-width] == coverageValue! 
   public static final double[]  coverageValues = { 1.76, 2.08, 2.34 };
   
   /**
    * Three entries, the same count as the coverage codes.
    */
   public static final double[]  bassCoverageValues 
      = { 4.0, 3.94, 6.0}; 
   public static final double[]  bassCoveragePeakValues 
      = { 3.0,  4.5,  6.0 }; 
   /**
    * Bass ranges widen from 17 to 24 as the index rises, as the mid ranges below do from 7.3 to
    * 11.0.
    */
   public static final double[]  bassCoverageRangeValues 
      = { 17.0, 19.0, 24.0 }; 
   // mid-band coverage ranges, per coverage setting
   public static final double[]  midCoverageRangeValues
      = { 7.3,  9.2, 11.0 }; 

   ////
   //// Response Setting - what bandwidth is required for absolute boundaries
   ////
   public static final String RESPONSE_SETTING = "responseSetting";
   public static final int MIN_RESPONSE_SETTING = 0;

   public static final int SPEECH_RANGE_RESPONSE_SETTING = 0;
   public static final int FULL_RANGE_RESPONSE_SETTING 	 = 1;
   public static final int EXTENDED_RANGE_RESPONSE_SETTING = 2;
   /**
    * Code 3 is the exclusive bound, not a fourth response range.
    */
   public static final int MAX_RESPONSE_SETTING	 = 3;

   public static final int DEFAULT_RESPONSE_SETTING = FULL_RANGE_RESPONSE_SETTING;

   public static final String[] responseSettingStrings
      = { "Speech_Range_Response",
          "Full_Range_Response",
          "Extended_Range_Response" };
	 
	 /**
	  * Each label is padded with trailing spaces to the same 26-character width.
	  */
	 public static final String[] bassFloorSelectionStrings = 
      		{ "125 Hz Bandwidth Floor    " ,
      			"75 Hz Bandwidth Floor     " ,
      			"50 Hz Bandwidth Floor     " }; 
  /**
   * Upper and lower bounds pair by index into adjacent bands, 80.1 to 125, 50.1 to 80 and 10 to
   * 50, each lower bound sitting 0.1 above the next band's upper bound so no value falls in two
   * bands.
   */
  public static final double[] rangeUpperBound 
    		= { 125.0, 80.0, 50.0 };
  public static final double[] rangeLowerBound = 
			{ 80.1, 50.1, 10.0 };
	 /**
	  * A single ceiling shared by every response code, unlike the per-code floors.
	  */
	 public static final double DEFAULT_BANDWIDTH_CEILING = 15000.0; 
	 /**
	  * Same three values as rangeUpperBound.
	  */
	 public static final double[] bassResponseValues = { 125.0, 80.0, 50.0 };
	 public static final double DEFAULT_BASS_BOOST = 6.0;
	
	 public static final double DEFAULT_MID_SPL = 75.0;
	
	 ////
	 //// Above noise/sti values...here we can set based on program and/or "loudness setting"
   ////
   public static final double[] musicAboveNoiseValue = { -3.0, 3.0, 10.0 };
   /**
    * The two -10.0 entries equal NO_SPEECH_REQUIREMENT_LEVEL, so only index 0 carries an actual 6
    * dB requirement.
    */
   public static final double[] speechAboveNoiseValue = { 6.0, -10.0, -10.0 }; // disabled....
   public static final double   PAGE_ABOVE_NOISE = 6.0;
	 public static final double   PEAK_ABOVE_CONTINUOUS = 6.0;
   /**
    * The marker value used in speechAboveNoiseValue where the speech requirement is turned off.
    */
   public static final double   NO_SPEECH_REQUIREMENT_LEVEL = -10.0;

   ////
   //// Local Deviation - how much smoothing to allow...in dB.  Different values 
   //// dependending on loudness level required.
   ////
   public static final double[] localDeviationSPLValues     	  = { 5.0, 6.0, 8.0 };
   /**
    * The low-frequency deviations run 1.5 to 2 dB looser than the SPL, mid and low-to-mid rows,
    * which all share 5, 6 and 8.
    */
   public static final double[] localDeviationLowFRValues      = { 6.5, 8.0, 10.0 };
	 public static final double[] localDeviationMidFRValues = { 5.0, 6.0,  8.0 };
	 public static final double[] localDeviationLowToMidFRValues = { 5.0, 6.0,  8.0 };
   
   /**
    * 80.0 equals the upper bound of the middle response band in rangeUpperBound.
    */
   public static final double BASS_MODULE_IF_FLOOR_BELOW = 80.0;
   
   ////
   //// The mounting related location and type of current main source.
   ////
	 public static final String MOUNT_LOCATION_PREFERENCE = "mountLocationPreference";
   public static final int    MIN_MOUNT_LOCATION_PREFERENCE = 0;

   /**
    * Wall, code 1, is the default through DEFAULT_MOUNT_LOCATION.
    */
   public static final int FLOOR_MOUNT_LOCATION_PREFERENCE   = 0;
   public static final int WALL_MOUNT_LOCATION_PREFERENCE    = 1;
   public static final int CEILING_MOUNT_LOCATION_PREFERENCE = 2;
   public static final int MAX_MOUNT_LOCATION_PREFERENCE     = 3;
   public static final int DEFAULT_MOUNT_LOCATION = WALL_MOUNT_LOCATION_PREFERENCE;

   /**
    * Padded with trailing spaces to a common 34-character width.
    */
   public static final String[] mountLocationPreferenceStrings
		= { "Floor Mount Location Preference   " , "Wall Mount Location Preference    ", 
        "Ceiling Mount Location Preference " };

	
	 public static final String MOUNT_TYPE_PREFERENCE = "mountTypePreference";
   public static final int    MIN_MOUNT_TYPE_PREFERENCE = 0;

   public static final int SURFACE_MOUNT_TYPE_PREFERENCE   	= 0;
   public static final int FLUSH_MOUNT_TYPE_PREFERENCE    	  = 1;
   public static final int GROUND_MOUNT_TYPE_PREFERENCE  		= 2;
   public static final int MAX_MOUNT_TYPE_PREFERENCE     	  = 3;
	
   public static final int DEFAULT_MOUNT_TYPE = SURFACE_MOUNT_TYPE_PREFERENCE;
	
	 public static final double PREFFERED_WALL_MOUNT_HEIGHT = 12.0;
	 public static final double PREFFERED_WALL_MOUNT_BUFFER = 0.5;
	
   /**
    * Padded to a common 24-character width.
    */
   public static final String[] mountTypePreferenceStrings
      = { "Surface Mount Preference", 
          "Flush Mount Preference  ",
          "Ground Mount Preference " };

   ////
   //// There is also 'environmental exposure'
   ////
	 public static final String ENVIRONMENTAL_EXPOSURE = "environmentalExposure";
   public static final int    MIN_ENVIRONMENTAL_EXPOSURE = 0;

   public static final int NO_ENVIRONMENTAL_EXPOSURE    = 0;
   public static final int HAS_ENVIRONMENTAL_EXPOSURE   = 1;
   public static final int MIXED_ENVIRONMENTAL_EXPOSURE = 2;
   public static final int MAX_ENVIRONMENTAL_EXPOSURE   = 3;

   public static final int DEFAULT_ENVIRONMENTAL_EXPOSURE = NO_ENVIRONMENTAL_EXPOSURE;

   /**
    * Indexed by exposure code: index 1 is the outdoor label and index 2 the mixed one.
    */
   public static final String[] systemEnvironmentStrings
      = { "Indoor:  No Environmental Exposure ", 
          "Outdoor: Environmental Exposure    ", 
          "Mixed: Environmental Exposure      " };

   // source gets a bump if one or more areas are outdoor in nature
   public static final double EXPOSURE_BOOST = 3.0;

   ////
   //// Color requirements.
   ////
	 public static final String COLOR_REQUIREMENT = "colorRequirement";
   public static final int MIN_COLOR_REQUIREMENT = 0;

   public static final int CUSTOM_COLOR_REQUIREMENT   = 0;
   public static final int STOCK_COLOR_REQUIREMENT     = 1;
   /**
    * Only two codes, so MAX is 2 and systemColorStrings has two entries.
    */
   public static final int MAX_COLOR_REQUIREMENT       = 2;

   public static final int DEFAULT_COLOR_REQUIREMENT = STOCK_COLOR_REQUIREMENT;

   public static final String[] systemColorStrings 
      = { "Custom Color Requirement ", "Stock Color Requirement  " };

   ////
   //// Color preference.
   ////
		
	 public static final String COLOR_PREFERENCE = "colorPreference";
   public static final int MIN_COLOR_PREFERENCE = 0;

   public static final int BLACK_COLOR_PREFERENCE   = 0;
	 public static final int WHITE_COLOR_PREFERENCE   = 1;
	 public static final int GREEN_COLOR_PREFERENCE   = 2;
	 public static final int GRAY_COLOR_PREFERENCE   = 3;
	 public static final int CUSTOM_COLOR_PREFERENCE   = 4;
   /**
    * Five codes, 0 to 4; this group has no matching string array.
    */
   public static final int MAX_COLOR_PREFERENCE     = 5;

   public static final int DEFAULT_COLOR_PREFERENCE = WHITE_COLOR_PREFERENCE;

   ////
   //// Elegance Grades...these are descriptions of the styling required. 
   ////
	 public static final String ELEGANCE_GRADE = "eleganceGrade";
   public static final int MIN_ELEGANCE_GRADE = 0;

   public static final int SLEEK_ELEGANCE_GRADE       = 0;
   public static final int ELEGANT_ELEGANCE_GRADE     = 1;
   public static final int PRACTICAL_ELEGANCE_GRADE   = 2;
   public static final int MAX_ELEGANCE_GRADE = 3;

   public static final int DEFAULT_ELEGANCE_GRADE = SLEEK_ELEGANCE_GRADE;

   public static final String[] systemStylingStrings 
      = {"Sleek Design     ", "Elegant Design   ", "Practical Design " };

   ////
   //// Size Grades...these are descriptions of the size required. 
   ////
	 public static final String SIZE_GRADE = "sizeGrade";
   public static final int MIN_SIZE_GRADE = 0;

   public static final int INVISIBLE_SIZE_GRADE     = 0;
   public static final int SMALL_SIZE_GRADE         = 1;
   public static final int LARGE_SIZE_GRADE         = 2;
   public static final int MAX_SIZE_GRADE = 3;

   public static final int DEFAULT_SIZE_GRADE = SMALL_SIZE_GRADE;

   public static final String[] systemProminanceStrings 
      = {"Virtually Invisible ", "Low Prominance      ", "High Prominance     " };
	
   ////
   //// There are also ceiling details needed...like ceiling material...
   ////
	 public static final String CEILING_MATERIAL = "ceilingMaterial";
   public static final int MIN_CEILING_MATERIAL = 0;

   public static final int METAL_CEILING_MATERIAL         = 0;
   public static final int OPEN_TO_ROOF_CEILING_MATERIAL  = 1;
   public static final int PLASTER_CEILING_MATERIAL       = 2;
   public static final int TILE_CEILING_MATERIAL          = 3;
   public static final int WOOD_CEILING_MATERIAL          = 4;
   public static final int OTHER_CEILING_MATERIAL         = 5;
   /**
    * Six codes, so ceilingMaterialStrings needs six entries; the default, tile, is index 3.
    */
   public static final int MAX_CEILING_MATERIAL = 6;

   public static final int DEFAULT_CEILING_MATERIAL = TILE_CEILING_MATERIAL;

   public static final String[] ceilingMaterialStrings 
      = { "Metal ", "Open to Roof ", "Plaster ", "Tile ", "Wood ", "Other " };

   /**
    * Setting name for the unit system, following the name constants of the other groups.
    */
   public static final String UNIT_SYSTEM = "unitSystem";
   public static final int MIN_UNIT_SYSTEM = 0;

   public static final int ENGLISH_UNIT_SYSTEM = 0;
   public static final int METRIC_UNIT_SYSTEM = 1;
   /**
    * Two codes; unitSystemStrings has one label for each.
    */
   public static final int MAX_UNIT_SYSTEM = 2;

   public static final int DEFAULT_UNIT_SYSTEM = ENGLISH_UNIT_SYSTEM;

   public static final String[] unitSystemStrings 
      = { "English System of Units ", "Metric System of Units" };


} // end of class RequirementConstants
