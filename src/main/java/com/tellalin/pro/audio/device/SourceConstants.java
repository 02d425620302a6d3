/*
 * Declares two parallel sets of source codes, electronic source and meta type, with the same
 * values 0 through 19, and three 20-entry name arrays indexed by those codes. A code's labels are
 * found by using it as an array index, so the codes, the MAX bounds and the array lengths must
 * stay in step.
 */
package com.tellalin.pro.audio.device;

/**
 * The SourceConstants interface contains all of the constants used by
 * all of the defined SourceElectronicDevices.
 */

public interface SourceConstants
{
	public final static String ELECTRONIC_SOURCE = "electronicSource";

	/**
	 * Code 0 is both the minimum and the null source, so valid codes run from 0 up to but not
	 * including MAX_ELECTRONIC_SOURCE, 20.
	 */
	public final static int MIN_ELECTRONIC_SOURCE = 0;
	public final static int NO_ELECTRONIC_SOURCE = 0;				/* Null source */
	public final static int HANDHELD_MIC_ELECTRONIC_SOURCE = 1;
	public final static int WIRELESS_MIC_ELECTRONIC_SOURCE = 2;
	public final static int LAVALIER_MIC_ELECTRONIC_SOURCE = 3;
	public final static int WIRELESS_LAVALIER_MIC_ELECTRONIC_SOURCE = 4;
	public final static int HEADSET_MIC_ELECTRONIC_SOURCE = 5;
	public final static int PAGE_MIC_ELECTRONIC_SOURCE = 6;
	public final static int PAGE_PHONE_ELECTRONIC_SOURCE = 7;
	public final static int PAGE_RECORDED_ELECTRONIC_SOURCE = 8;
	public final static int JUKEBOX_ELECTRONIC_SOURCE = 9;
	public final static int MUSIC_PROVIDER_ELECTRONIC_SOURCE = 10;
	public final static int CD_ELECTRONIC_SOURCE = 11;
	public final static int TUNER_ELECTRONIC_SOURCE = 12;
	public final static int CASSETTE_ELECTRONIC_SOURCE = 13;
	public final static int MP3_ELECTRONIC_SOURCE = 14;
	public final static int VCR_ELECTRONIC_SOURCE = 15;
	public final static int DVD_ELECTRONIC_SOURCE = 16;
	public final static int CATV_ELECTRONIC_SOURCE = 17;
	public final static int SATV_ELECTRONIC_SOURCE = 18;
	public final static int PC_ELECTRONIC_SOURCE = 19;
	public final static int MAX_ELECTRONIC_SOURCE = 20;
	/**
	 * Equal to MUSIC_PROVIDER_ELECTRONIC_SOURCE, so the default source is labelled "Music
	 * Provider" in sourceModelIDStrings.
	 */
	public final static int DEFAULT_ELECTRONIC_SOURCE = 10;

	public final static String SOURCE_META_TYPE = "sourceMetaType";

	/**
	 * Each meta type has the same value as the electronic source of the same kind, e.g. CD is 11
	 * in both, so either code indexes the same entry of the name arrays.
	 */
	public final static int MIN_SOURCE_META_TYPE = 0;
	public final static int NO_SOURCE_META_TYPE = 0;				/* Null source */
	public final static int HANDHELD_MIC_META_TYPE = 1;
	public final static int WIRELESS_MIC_META_TYPE = 2;
	public final static int LAVALIER_MIC_META_TYPE = 3;
	public final static int WIRELESS_LAVALIER_MIC_META_TYPE = 4;
	public final static int HEADSET_MIC_META_TYPE = 5;
	public final static int PAGE_MIC_META_TYPE = 6;
	public final static int PAGE_PHONE_META_TYPE = 7;
	public final static int PAGE_RECORDED_META_TYPE = 8;
	public final static int JUKEBOX_META_TYPE = 9;
	public final static int MUSIC_PROVIDER_META_TYPE = 10;
	public final static int CD_META_TYPE = 11;
	public final static int TUNER_META_TYPE = 12;
	public final static int CASSETTE_META_TYPE = 13;
	public final static int MP3_META_TYPE = 14;
	public final static int VCR_META_TYPE = 15;
	public final static int DVD_META_TYPE = 16;
	public final static int CATV_META_TYPE = 17;
	public final static int SATV_META_TYPE = 18;
	public final static int PC_META_TYPE = 19;
	/**
	 * Also 20 and exclusive, matching the length of each name array.
	 */
	public final static int MAX_SOURCE_META_TYPE = 20;

	/**
	 * Short labels indexed by code; for example TUNER_ELECTRONIC_SOURCE, 12, yields "Tuner".
	 */
	public final static String sourceModelIDStrings[] =
	{	"No Defined Source Type",
		"Handheld Mic",
		"Wireless Mic",
		"Lavalier Mic",
		"Wireless Lavalier Mic",
		"Headset Mic",
		"Page Mic",
		"Page Phone",
		"Page Recorded",
		"Jukebox",
		"Music Provider",
		"CD",
		"Tuner",
		"Cassette",
		"MP3",
		"VCR",
		"DVD",
		"CATV",
		"SATV",
		"PC"
	};

	/**
	 * Index 0 reads "No Control" and every other index "Generic Source", so all real source codes
	 * share one vendor label.
	 */
	public final static String sourceVendorStrings[] =
	{	"No Control",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
		"Generic Source",
        "Generic Source",
        "Generic Source"
	};

	/**
	 * Longer labels in the same code order as sourceModelIDStrings; code 12 yields "AM/FM Tuner"
	 * here.
	 */
	public final static String sourceMetaTypeStrings[] =
	{
		"No Defined Source Type",
		"Handheld Microphone",
		"Wireless Microphone",
		"Lavalier Microphone",
		"Wireless Lavalier Microphone",
		"Headset Microphone",
		"Paging Microphone",
		"Paging Telephone",
		"Paging Recording",
		"Jukebox",
		"Music Provider",
		"Compact Disc Player",
		"AM/FM Tuner",
		"Cassette",
		"MP3 Player",
		"VCR",
		"DVD",
		"CATV",
		"SATV",
		"PC"
	};
}
