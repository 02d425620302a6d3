/*
 * Defines the integer codes and label tables that describe loudspeaker properties, shared by every
 * class that implements this interface. Single-choice groups such as mount location, mount type,
 * color, grades, system and power type run from a MIN value up to an exclusive MAX value, and each
 * code indexes a label array of that same length. Compatibility and availability groups are bit
 * flags, and their combined value indexes a label array with one entry per possible mask. The
 * remaining arrays are parallel tables that stay in step only by index.
 */
package com.tellalin.pro.audio.device;

/**
 * Class to hold loudspeaker information
 * 
 */
public interface LoudspeakerConstants {
	static final public double TAP_TOLERANCE = .001D;
	static final public double BASS_BOOST = 6D;
	static final public String MOUNT_LOCATION = "mountLocation";
	/**
	 * Mount location is a single choice: a valid value satisfies MIN_MOUNT_LOCATION <= value <
	 * MAX_MOUNT_LOCATION, so 0 to 2, and each value is the index of its label in
	 * mountLocationStrings.
	 */
	static final public int MIN_MOUNT_LOCATION = 0;
	static final public int FLOOR_MOUNT_LOCATION = 0;
	static final public int WALL_MOUNT_LOCATION = 1;
	static final public int CEILING_MOUNT_LOCATION = 2;
	static final public int MAX_MOUNT_LOCATION = 3;
	static final public int DEFAULT_MOUNT_LOCATION = CEILING_MOUNT_LOCATION;
	/**
	 * Has exactly MAX_MOUNT_LOCATION entries, so a new location needs a label here and a larger
	 * MAX value together, or a lookup by the new code runs past the end of the array.
	 */
	static final public String[] mountLocationStrings = { "Floor ", "Wall ",
			"Ceiling " };

	static final public String MOUNT_TYPE = "mountType";
	/**
	 * Mount type codes run from 0 to 3, with MAX_MOUNT_TYPE exclusive, and each code indexes
	 * mountTypeStrings.
	 */
	static final public int MIN_MOUNT_TYPE = 0;
	static final public int SURFACE_MOUNT_TYPE = 0;
	static final public int FLUSH_MOUNT_TYPE = 1;
	static final public int GROUND_MOUNT_TYPE = 2;
	static final public int PENDANT_MOUNT_TYPE = 3;
	static final public int MAX_MOUNT_TYPE = 4;
	static final public int DEFAULT_MOUNT_TYPE = FLUSH_MOUNT_TYPE;
	/**
	 * Every label is padded with spaces to the same 13-character width, and the entry order must
	 * match the codes above: index 2 is the ground mount label.
	 */
	static final public String[] mountTypeStrings = { "Surface Mount",
			"Flush Mount  ", "Ground Mount ", "Pendant Mount" };

	static final public String MOUNT_TYPE_COMPATIBILITY = "mountTypeCompatibility";
	static final public int MIN_MOUNT_TYPE_COMPATIBILITY = 0;
	/**
	 * These are bit flags, not a single choice, so a product that supports surface and flush
	 * mounting carries 1 | 2 = 3. There is no ground flag here, unlike the mount type codes above.
	 * MAX_MOUNT_TYPE_COMPATIBILITY is the next unused bit, so every valid mask is below 8.
	 */
	static final public int SURFACE_MOUNT_TYPE_COMPATIBILITY = 1;
	static final public int FLUSH_MOUNT_TYPE_COMPATIBILITY = 2;
	static final public int PENDANT_MOUNT_TYPE_COMPATIBILITY = 4;
	static final public int MAX_MOUNT_TYPE_COMPATIBILITY = 8;

	/**
	 * Indexed by the whole mask, so it needs one label for each mask from 0 to 7. For example,
	 * mask 6 (flush 2 plus pendant 4) selects the flush and pendant label, and mask 0 means no
	 * capability was given.
	 */
	static final public String[] mountTypeCompatibilityStrings = {
			"No Mount Capability Specified ", "Surface Mount Compatible ",
			"Flush Mount Compatible ", "Surface and Flush Mount Compatible ",
			"Pendant Mount Compatible ",
			"Surface and Pendant Mount Compatible ",
			"Flush and Pendant Mount Compatible ",
			"Surface, Flush and Pendant Mount Compatible " };

	static final public String MOUNT_LOCATION_COMPATIBILITY = "mountLocationCompatibility";
	static final public int MIN_MOUNT_LOCATION_COMPATIBILITY = 0;
	/**
	 * Uses the same bit-flag scheme as mount type compatibility: floor 1, wall 2 and ceiling 4,
	 * combined by OR, with every valid mask below MAX_MOUNT_LOCATION_COMPATIBILITY.
	 */
	static final public int FLOOR_MOUNT_LOCATION_COMPATIBILITY = 1;
	static final public int WALL_MOUNT_LOCATION_COMPATIBILITY = 2;
	static final public int CEILING_MOUNT_LOCATION_COMPATIBILITY = 4;
	static final public int MAX_MOUNT_LOCATION_COMPATIBILITY = 8;
	/**
	 * Mask 5 (floor 1 plus ceiling 4) selects the sixth entry, the ceiling and floor label. The
	 * label puts ceiling first, but the index is still the numeric mask.
	 */
	static final public String[] mountLocationCompatibilityStrings = {
			"No Mount Location Capability Specified ",
			"Floor Mount Location Compatible ",
			"Wall Mount Location Compatible ",
			"Floor and Wall Mount Location Compatible ",
			"Ceiling Mount Location Compatible ",
			"Ceiling and Floor Mount Location Compatible ",
			"Ceiling and Wall Mount Location Compatible ",
			"Ceiling, Wall and Floor Mount Location Compatible " };

	static final public String ENVIRONMENTAL_TYPE_COMPATIBILITY = "environmentalType";
	static final public int MIN_ENVIRONMENTAL_TYPE_COMPATIBILITY = 0;
	/**
	 * Indoor and outdoor are separate bits, so a product that works in both places carries 3,
	 * which selects the last of the four labels in systemEnvironmentStrings.
	 */
	static final public int INDOOR_COMPATIBILITY = 1;
	static final public int OUTDOOR_COMPATIBILITY = 2;
	static final public int MAX_ENVIRONMENTAL_TYPE_COMPATIBILITY = 4;
	static final public int DEFAULT_ENVIRONMENTAL_TYPE_COMPATIBILITY = INDOOR_COMPATIBILITY;
	/**
	 * Looked up by the environmental compatibility mask; its four entries cover masks 0 to 3.
	 */
	static final public String[] systemEnvironmentStrings = {
			"No Environment Capability Specified ", "Indoor Compatible ",
			"Outdoor Compatible ", "Indoor and Outdoor Compatible ", };

	static final public String EQ_TYPE = "EQTypeCapability";
	static final public int MIN_EQ_TYPE_COMPATIBILITY = 0;
	/**
	 * EQ capability is a two-bit mask: active is 1, passive is 2 and both is 3. The default allows
	 * passive only.
	 */
	static final public int ACTIVE_EQ_COMPATIBILITY = 1;
	static final public int PASSIVE_EQ_COMPATIBILITY = 2;
	static final public int MAX_EQ_TYPE_COMPATIBILITY = 4;
	static final public int DEFAULT_EQ_TYPE_COMPATIBILITY = PASSIVE_EQ_COMPATIBILITY;
	static final public String[] eqCompatibilityStrings = {
			"No EQ Method Specified ", "Active EQ Compatible ",
			"Passive EQ Compatible ", "Active and Passive Compatible " };

	static final public String COLOR_AVAILABILITY = "colorAvailability";
	static final public int MIN_COLOR_AVAILABILITY = 0;
	/**
	 * Color availability holds one bit per color, and each bit equals 1 shifted left by that
	 * color's code in the COLOR group below: BLACK 0 gives 1, GRAY 3 gives 8 and CUSTOM_COLOR 4
	 * gives 16. With five bits, every valid mask is below MAX_COLOR_AVAILABILITY, which is 32.
	 */
	static final public int BLACK_AVAILABILITY = 1;
	static final public int WHITE_AVAILABILITY = 2;
	static final public int GREEN_AVAILABILITY = 4;
	static final public int GRAY_AVAILABILITY = 8;
	static final public int CUSTOM_COLOR_AVAILABILITY = 16;
	static final public int MAX_COLOR_AVAILABILITY = 32;
	static final public int DEFAULT_COLOR_AVAILABILITY = BLACK_AVAILABILITY;
	/**
	 * Holds all 32 masks in numeric order. For example, black 1 plus gray 8 makes 9, which selects
	 * the black and gray label, and 16 alone selects the custom-only label.
	 */
	static final public String[] colorAvailabilityStrings = {
			"No Color Availability Specified ", "Available in Black Only ",
			"Available in White Only ", "Available in Black and White ",
			"Available in Green Only ", "Available in Black and Green ",
			"Available in White and Green ",
			"Available in Black, White and Green ", "Available in Gray Only ",
			"Available in Black and Gray ", "Available in White and Gray ",
			"Available in Black, White and Gray ",
			"Available in Green and Gray ",
			"Available in Black, Green and Gray ",
			"Available in White, Green and Gray ",
			"Available in Black, White, Green and Gray ",
			"Available in Custom Only ", "Available in Black and Custom ",
			"Available in White and Custom ",
			"Available in Black, White and Custom ",
			"Available in Green and Custom  ",
			"Available in Black, Green and Custom ",
			"Available in White, Green and Custom ",
			"Available in Black, White, Green and Custom ",
			"Available in Gray and Custom  ",
			"Available in Black, Gray and Custom ",
			"Available in White, Gray and Custom ",
			"Available in Black, White, Gray and Custom ",
			"Available in Green, Gray and Custom ",
			"Available in Black, Green, Gray and Custom ",
			"Available in White, Green, Gray and Custom ",
			"Available in Black, White, Green, Gray and Custom " };

	static final public String COLOR = "color";
	static final public int MIN_COLOR = 0;
	/**
	 * A single chosen color, unlike the availability mask above; valid codes run from 0 to 4 and
	 * index colorStrings. LoudspeakerInfoImpl rejects anything outside MIN_COLOR to MAX_COLOR - 1
	 * and starts every instance at DEFAULT_COLOR.
	 */
	static final public int BLACK = 0;
	static final public int WHITE = 1;
	static final public int GREEN = 2;
	static final public int GRAY = 3;
	static final public int CUSTOM_COLOR = 4;
	static final public int MAX_COLOR = 5;
	static final public int DEFAULT_COLOR = WHITE;
	static final public String[] colorStrings = { "Black ", "White ",
			"Green ", "Gray ", "Custom Color " };

	static final public String ELEGANCE_GRADE = "eleganceGrade";
	static final public int MIN_ELEGANCE_GRADE = 0;
	/**
	 * Grades run from 0 to 2 with MAX_ELEGANCE_GRADE exclusive. The labels in systemStylingStrings
	 * are padded to one width and ordered to match these codes.
	 */
	static final public int SLEEK_ELEGANCE_GRADE = 0;
	static final public int ELEGANT_ELEGANCE_GRADE = 1;
	static final public int PRACTICAL_ELEGANCE_GRADE = 2;
	static final public int MAX_ELEGANCE_GRADE = 3;
	static final public int DEFAULT_ELEGANCE_GRADE = SLEEK_ELEGANCE_GRADE;
	static final public String[] systemStylingStrings = { "Sleek Design     ",
			"Elegant Design   ", "Practical Design " };

	static final public String SIZE_GRADE = "sizeGrade";
	static final public int MIN_SIZE_GRADE = 0;
	/**
	 * Size grades 0 to 2 index systemProminanceStrings in the same order, so INVISIBLE_SIZE_GRADE
	 * selects the first label.
	 */
	static final public int INVISIBLE_SIZE_GRADE = 0;
	static final public int SMALL_SIZE_GRADE = 1;
	static final public int LARGE_SIZE_GRADE = 2;
	static final public int MAX_SIZE_GRADE = 3;
	static final public int DEFAULT_SIZE_GRADE = SMALL_SIZE_GRADE;
	static final public String[] systemProminanceStrings = {
			"Virtually Invisible ", "Low Prominance      ",
			"High Prominance     ", };

	static final public String LOUDSPEAKER_SYSTEM = "loudspeakerSystem";
	/**
	 * System codes run from 0 to 22 with LOUDSPEAKER_DEPRECATED_SYSTEM_MAX exclusive, and each
	 * code is the index of its name in loudspeakerDeprecatedSystemStrings, so the constants and
	 * the array must grow together.
	 */
	static final public int LOUDSPEAKER_DEPRECATED_SYSTEM_MIN = 0;
	static final public int BOSE_MODEL_8_SYSTEM = 0;
	static final public int BOSE_MODEL_32_SYSTEM = 1;
	static final public int BOSE_MODEL_8_FS3_BASS_SYSTEM = 2;
	static final public int BOSE_MODEL_32_FS3_BASS_SYSTEM = 3;
	static final public int BOSE_MODEL_32SE_SYSTEM = 4;
	static final public int BOSE_MODEL_FS203_SYSTEM = 5;
	static final public int BOSE_MODEL_FS302A_SYSTEM = 6;
	static final public int BOSE_MODEL_FS360P_SYSTEM = 7;
	static final public int BOSE_MODEL_32SE_FS3_BASS_SYSTEM = 8;
	static final public int BOSE_MODEL_FS3_SYSTEM = 9;
	static final public int BOSE_MODEL_FS203_FS3_BASS_SYSTEM = 10;
	static final public int BOSE_MODEL_FS302A_FS3_BASS_SYSTEM = 11;
	static final public int BOSE_MODEL_FS360P_FS3_BASS_SYSTEM = 12;
	static final public int BOSE_MODEL_32SE_M32_SYSTEM = 13;
	static final public int BOSE_MODEL_32SE_M32_FS3_BASS_SYSTEM = 14;
	static final public int BOSE_MODEL_FS3_M8_SYSTEM = 15;
	static final public int BOSE_MODEL_16_SYSTEM = 16;
	static final public int BOSE_MODEL_16EU_SYSTEM = 17;
	static final public int BOSE_MODEL_16_FS3_2_BASS_SYSTEM = 18;
	static final public int BOSE_MODEL_16EU_FS3_2_BASS_SYSTEM = 19;
	static final public int SOUNDOLIER_MODEL_C803_SYSTEM = 20;
	static final public int BOSE_MODEL_FS3F_SYSTEM = 21;
	static final public int BOSE_MODEL_102F_SYSTEM = 22;
	static final public int LOUDSPEAKER_DEPRECATED_SYSTEM_MAX = 23;
	/**
	 * Holds exactly 23 names, one for each system code above and in the same order, so the last
	 * code, BOSE_MODEL_102F_SYSTEM at 22, selects the last name.
	 */
	static final public String[] loudspeakerDeprecatedSystemStrings = {
			"BM8System", "BM32System", "BM8-BMFS3BIISystem",
			"BM32-BMFS3BIISystem", "BM32SESystem", "BM203System",
			"BM302ASystem", "BM360PSystem", "BM32SE-BMFS3BSystem",
			"BMFS3S-BMFS3BSystem", "BM203-BMFS3BSystem",
			"BM302A-BMFS3BSystem", "BM360P-BMFS3BSystem", "BM32SE-BM32System",
			"BM32SE-BM32-BMFS3BSystem", "BMFS3S-BM8-BMFS3BSystem",
			"BM16System", "BM16EUSystem", "BM16-BMFS3BIISystem",
			"BM16EU-BMFS3BIISystem", "SC803System", "BMFS3F-BMFS3BIISystem",
			"BM102FSystem" };
	/**
	 * This array, familyEQModelIDs, familyEQVendorNames and
	 * deprecatedLoudspeakerEQFamilyShortStrings are parallel. Each has 23 entries, one index names
	 * the same family EQ in all four, and index 0 means no EQ. No MIN or MAX constants bound this
	 * index, so a caller must keep it below the array length. A new family EQ needs an entry at
	 * the same position in all four arrays.
	 */
	static final public String[] priscillaFamilyEQDisplayStrings = {
			"No EQ", "Bose 102F (Flush)", "Bose Model 32 (F)",
			"Bose Model 32SE (Surface)", "Bose Model 8 (F)",
			"Bose Model 16/16EU (F)", "Bose Model 16/16EU (Pendant)",
			"Bose FS 3-I System (S)", "Bose FS 3-II System (F)",
			"Bose FS 3-II System (P)", "Bose Model 16 (F) w. Bass (F)",
			"Bose Model 16 (P) w. Bass (P)", "Bose 302A (S)",
			"Bose 302A (S) w. Bass (F)", "Bose 302A (S) w. Bass (P)",
			"Bose FS 203 (S)", "Bose FS 203 (S) w. Bass (F)",
			"Bose FS 203 (S) w. Bass (P)", "Bose FS 360P",
			"High Pass 40 Hz", "High Pass 50 Hz", "High Pass 60 Hz",
			"High Pass 80 Hz" };

	static final public String[] familyEQModelIDs = { "No EQ",
		"Bose 102F Family EQ", "Bose Model 32 Family EQ",
		"Bose Model 32SE Family EQ", "Bose Model 8 Family EQ",
		"Bose Model 16 Flush Family EQ", "Bose Model 16 Pendant Family EQ",
		"Bose FS 3-I Surface System Family EQ",
		"Bose FS 3-II Flush System Family EQ",
		"Bose FS 3-II Pendant System Family EQ",
		"Bose Model 16 Flush with Bass Family EQ",
		"Bose Model 16 Pendant with Bass Family EQ", "Bose 302A Family EQ",
		"Bose 302A with Flush Bass Family EQ",
		"Bose 302A with Pendant Bass Family EQ", "Bose FS 203 Family EQ",
		"Bose FS 203 with Flush Bass Family EQ",
		"Bose FS 203 with Pendant Bass Family EQ", "Bose FS 360P Family EQ",
		"High Pass 40 Hz Family EQ", "High Pass 50 Hz Family EQ",
		"High Pass 60 Hz Family EQ", "High Pass 80 Hz Family EQ" };
	  static final public String[] familyEQVendorNames = { "Generic Family EQ",
			"Generic Family EQ", "Generic Family EQ", "Generic Family EQ",
			"Generic Family EQ", "Generic Family EQ", "Generic Family EQ",
			"Generic Family EQ", "Generic Family EQ", "Generic Family EQ",
			"Generic Family EQ", "Generic Family EQ", "Generic Family EQ",
			"Generic Family EQ", "Generic Family EQ", "Generic Family EQ",
			"Generic Family EQ", "Generic Family EQ", "Generic Family EQ",
			"Generic Family EQ", "Generic Family EQ", "Generic Family EQ",
			"Generic Family EQ" };
	  static final public String[] deprecatedLoudspeakerEQFamilyShortStrings = { "NO_EQ",
			"BM102F_EQ", "BM32_EQ", "BM32SE_EQ", "BM8_EQ", "BM16F_EQ",
			"BM16P_EQ", "BMFS3S_EQ", "BMFS3IIF_EQ", "BMFS3IIP_EQ",
			"BM16BF_EQ", "BM16BP_EQ", "BM302A_EQ", "BM302ABF_EQ",
			"BM302ABP_EQ", "BM203_EQ", "BM203BF_EQ", "BM203BP_EQ",
			"BM360P_EQ", "HP40_EQ", "HP50_EQ", "HP60_EQ", "HP80_EQ" };

	static final public String POWER_TYPE = "powerType";
	static final public int POWER_TYPE_MIN = 0;
	/**
	 * Power type is a single choice from 0 to 4: the first two codes are voltage labels, the rest
	 * are impedance labels, and each code indexes powerTypeStrings.
	 * LoudspeakerInfoImpl.setPowerType rejects values outside POWER_TYPE_MIN to POWER_TYPE_MAX -
	 * 1.
	 */
	static final public int SEVENTY_VOLT = 0;
	static final public int ONE_HUNDRED_VOLT = 1;
	static final public int FOUR_OHM = 2;
	static final public int SIX_OHM = 3;
	static final public int EIGHT_OHM = 4;
	static final public int POWER_TYPE_MAX = 5;
	static final public int DEFAULT_POWER_TYPE = SEVENTY_VOLT;
	static final public String[] powerTypeStrings = { "70 Volt", "100 Volt",
			"4 ohm", "6 ohm", "8 ohm" };

	/**
	 * This array, loudspeakerModelIDs and loudspeakerVendorNames are parallel tables of 14
	 * entries, with index 0 as the generic loudspeaker. They follow their own order, not the
	 * system codes or family EQ indexes above; for example, index 1 here is Model 8, while system
	 * code 1 is Model 32. So an index from one group does not read the matching entry in another.
	 */
	static final public String[] priscillaLoudspeakerDisplayStrings = {
			"Generic Loudspeaker", "Bose Model 8", "Bose Model 16",
			"Bose Model 16EU", "Bose Model 32", "Bose Model 32SE",
			"Bose 102F", "Bose FS 203", "Bose 302A", "Bose FS 360P",
			"Bose FS3 Bass", "Bose FS3II Bass", "Bose FS3 System",
			"Bose FS3-II System"
	};
	
	static final public String[] loudspeakerModelIDs = {
		"Generic Loudspeaker", "Model 8", "Model 16",
		"Model 16EU", "Model 32", "Model 32SE",
		"102F", "FS 203", "302A", "FS 360P",
		"FS3 Bass", "FS3II Bass", "FS3 Satellite",
		"FS3F Satellite"
	};
	
	static final public String[] loudspeakerVendorNames = {
		"Generic", "Bose", "Bose", "Bose", "Bose", "Bose",
		"Bose", "Bose", "Bose", "Bose", "Bose", "Bose",
		"Bose", "Bose"
	};
}
