package com.tellalin.pro.graceland.model;

/**
 * Contains constants associated with elements and attributes of 
 * the Model packages.
 *
 */
public interface ModelConstants
{

	/*
	*	Program use
	*/
	
	public static final String PROGRAM_USE = "programUse";
	/**
	 * Each coded group has MIN equal to the first code and MAX one past the last, so valid codes
	 * satisfy MIN <= code < MAX; here that is 0..5.
	 */
	public static final int MIN_PROGRAM_USE                   = 0;
	public static final int BACKGROUND_MUSIC_PROGRAM_USE      = 0;
	public static final int MUSIC_PROGRAM_USE				  = 1;
	public static final int FOREGROUND_MUSIC_PROGRAM_USE      = 2;
	public static final int SPEECH_PROGRAM_USE                = 3;
	public static final int PAGING_PROGRAM_USE                = 4;
	public static final int MEGA_MUSIC_PROGRAM_USE            = 5;
	public static final int MAX_PROGRAM_USE                   = 6;
	public static final int DEFAULT_PROGRAM_USE               = BACKGROUND_MUSIC_PROGRAM_USE;
	
	/**
	* target levels are in dB <S>PL 
	* ( corresponding <P>LA is an approximation for now )
	*/
	
	public static final double BACKGROUND_MUSIC_LEVEL       = 65;
	/**
	 * Levels rise 5 dB per program use from background music (65) to mega music (85), except
	 * speech and paging, which share 80.
	 */
	public static final double MUSIC_LEVEL       			= 70;
	public static final double FOREGROUND_MUSIC_LEVEL       = 75;
	
	public static final double SPEECH_LEVEL                 = 80;
	public static final double PAGING_LEVEL                 = 80;
	public static final double MEGA_MUSIC_LEVEL             = 85;
	
	/**
	* target level to noise levels are dBA <S>PL to noise <S>PL
	*/
	public static final double BACKGROUND_MUSIC_LEVEL_TO_NOISE      = -3;
	/**
	 * Level minus noise: -3 means background music is targeted 3 dB below ambient noise. The
	 * series steps by 3 dB, with speech and paging both at 6.
	 */
	public static final double MUSIC_LEVEL_TO_NOISE      = 0;
	public static final double FOREGROUND_MUSIC_LEVEL_TO_NOISE      = 3;
	public static final double SPEECH_LEVEL_TO_NOISE                = 6;	
	public static final double PAGING_LEVEL_TO_NOISE                = 6;
	public static final double MEGA_MUSIC_LEVEL_TO_NOISE            = 9;  //Special form of music level to noise for extra loud environments ie clubs
	
	public static final double DEFAULT_CEILING_HEIGHT = 15;
	
	public static final double DEFAULT_EAR_HEIGHT = 4;
	
	/**
	* 	Listening Area Type
	*/
	
	public static final String LISTENING_AREA_TYPE = "listeningAreaType";
	public static final int MIN_LISTENING_AREA_TYPE=0;
	//listeningAreaType is horizontal plane
	public static final int HORIZONTAL_PLANE_TYPE = 0;
	//	listeningAreaType is elevation relative to the floor ( sitting/standing/cutting meat ~4' AFF )
	public static final int RELATIVE_TO_FLOOR_TYPE = 1;
	// This is for arbitrary non horizontal planes eg Sloped sections of stairs.
	public static final int GENERAL_SURFACE_TYPE = 2;
	/**
	 * MAX is exclusive: listening area types are 0..2, matching the three entries of
	 * listeningAreaTypeStrings.
	 */
	public static final int MAX_LISTENING_AREA_TYPE=3;
	public static final int DEFAULT_LISTENING_AREA_TYPE = RELATIVE_TO_FLOOR_TYPE;
	
	/**
	 * Indexed by listening area type. Labels are padded to one width so dump columns line up.
	 * final fixes only the array reference, not its elements.
	 */
	public static final String[] listeningAreaTypeStrings = { "Horizontal Plane             ",
															  "Elevation Relative to Floor  ",
															  "General Surface              " };

	/**
	* MaterialGrade is a <code>String</code> value using coded integer 
	* representations with the following values:
	*/
	public static final String MATERIAL_GRADE = "materialGrade";
	public static final int MIN_MATERIAL_GRADE=0;
	public static final int REFLECTIVE_MATERIAL_GRADE=0;
	public static final int AVERAGE_MATERIAL_GRADE=1;
	public static final int ABSORPTIVE_MATERIAL_GRADE=2;
	public static final int MAX_MATERIAL_GRADE=3;
	public static final int DEFAULT_MATERIAL_GRADE=AVERAGE_MATERIAL_GRADE;
	
	/**
	 * Indexed by material grade 0..2; the alpha in each label is the absorption coefficient for
	 * that grade.
	 */
	public static final String[] materialGradeStrings = { "Reflective Material Grade (0.1 alpha) ",
														  "Average Material Grade (0.4 alpha)    ",
														  "Absorptive Material Grade (0.7 alpha) " };

	/**
	* BusinessType is a <code>String</code> value using coded integer 
	* representations with the following values:
	*/
	public static final String BUSINESS_TYPE = "businessType";
	public static final int MIN_BUSINESS_TYPE=0;
	public static final int RESTAURANT_BUSINESS_TYPE=0;
	public static final int RETAIL_BUSINESS_TYPE=1;
	public static final int LOUNGE_BUSINESS_TYPE=2;
	public static final int CLUB_BUSINESS_TYPE=3;
	public static final int MAX_BUSINESS_TYPE=4;
	public static final int DEFAULT_BUSINESS_TYPE=RESTAURANT_BUSINESS_TYPE;
	
	/**
	 * Indexed by business type 0..3.
	 */
	public static final String[] businessTypeStrings =  {
															"Restaurant",
															"Retail",
															"Lounge",
															"Club"
														  };

	/**
	* RoomType is a <code>String</code> value using coded integer 
	* representations with the following values:
	*/
	
	public static final String ROOM_TYPE = "roomType";
	public static final int MIN_ROOM_TYPE=0;
	public static final int FAMILY_DINING_TYPE=0;
	public static final int ELEGANT_DINING_TYPE=1;
	public static final int FAST_FOOD_DINING_TYPE=2;
	public static final int RETAIL_GROCERY_TYPE=3;
	public static final int RETAIL_CLOTHING_TYPE=4;
	public static final int RETAIL_WAREHOUSE_TYPE=5;
	public static final int RETAIL_OTHER_TYPE=6;
	public static final int BAR_TYPE=7;
	public static final int PUB_LOUNGE_TYPE=8;
	public static final int NIGHT_CLUB_TYPE=9;
	public static final int ROOM_TYPE_OTHER_TYPE=10;
	public static final int MAX_ROOM_TYPE=11;
	public static final int DEFAULT_ROOM_TYPE=FAMILY_DINING_TYPE;
	
	/**
	 * Indexed by room type 0..10; the order must match the codes above.
	 */
	public static final String[] roomTypeStrings =  {
														"Dining - Family",
														"Dining - Elegant",
														"Dining - FastFood",
														"Retail - Grocery",
														"Retail - Clothing",
														"Retail - Warehouse",
														"Retail - Other",
														"Bar",
														"Pub/Lounge",
														"Night Club",
														"Other"
													 };

	public static final double DEFAULT_T60 = 0.5;
	public static final double DEFAULT_AMBIENT_NOISE = 75.0;
	public static final double DEFAULT_TARGET_SPL = 85.0;
	public static final double DEFAULT_TARGET_CLARITY = 80.0;
	public static final double DEFAULT_TARGET_BANDWIDTH_FLOOR = 50.0;
	public static final double BASS_BAND_MIN = 59.0;
	public static final double DIRECT_PEAK_TOLERENCE = 6.0;

}
