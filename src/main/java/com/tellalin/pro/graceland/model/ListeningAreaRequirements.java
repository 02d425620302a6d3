package com.tellalin.pro.graceland.model;

import java.io.BufferedWriter;

/**
 * The <code>ListeningAreaRequirements</code> interface contains
 * method signatures for the requirements for a listening
 * area to be acceptable.
 * <br><br>
 * When the requirements are low, such as background music only,
 * the flexibility required from the Graceland design is more and
 * run-time AEQ and processing are less computationally intensive.
 * <br><br>
 * The user should be able to set these though relatively high-level
 * settings.
 * <br><br>
 * The sensitives are intended to be able to handle the number of
 * tradeoffs between music/speech/noise, bass response/coverage/noise
 * and peak/dips in the responses.
 * <br><br>
 * Strawman suggestions follow:
 * <br>
 * Loudness: [Background], Primarily Music, Music and Speech
 * <br>
 * Response: Background, Adjust for bass in coverage, Full bass
 * <br>
 * Coverage: Build System to that there are the minimum required gaps, [no systems placement], Build System to hit tight tolerances.
 */

public interface ListeningAreaRequirements extends RequirementConstants
{


	/**
	 * Each setting is an index 0..2 into the label and value tables of RequirementConstants; the
	 * implementation ignores values outside that range.
	 */
	public void setLoudnessSetting( int val );
	public void setResponseSetting( int val );
	public void setCoverageSetting( int val );
	
	public int getLoudnessSetting();
	public int getResponseSetting();
	public int getCoverageSetting();
	
	/**
	 * Derived values: levels above noise are in dB, bass floor in Hz and coverage variance in dB,
	 * as the dumps label them.
	 */
	public double getBassPeakTolerance();
	public double getMusicLevelAboveNoise();
	public double getSpeechLevelAboveNoise();
	public double getBassFloorFrequency();
	public double getCoverageVariance();
	
	public void dump();
	/**
	 * The String overloads print the given header in place of the default one.
	 */
	public void dump(String str);
	public void dump(BufferedWriter out);
	public void dump(BufferedWriter out, String str);
	
}
