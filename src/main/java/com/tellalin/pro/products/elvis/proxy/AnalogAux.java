package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAnalogConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Settings for the analog auxiliary source; only musicOnHold is range-checked, and the two flags
 * take any boolean.
 */
public final class AnalogAux implements ElvisAnalogConstants {

	/**
	 * Defines the music-on-hold source.
	 * 
	 * @see ElvisAnalogConstants
	 */
	private int musicOnHold;
	
	/**
	 * Defines whether to retain the music-on-hold setting during ongoing calls.
	 * 
	 */
	private boolean override;
	
	/**
	 * Defines whether the analog source can be used to interrupt or take over other audio paths.
	 * 
	 */
	private boolean pushToTalk;

	/**
	 * Constructs a <code>AnalogAux</code> object with default parameters.
	 * 
	 */
	public AnalogAux() {
		// Source 0 lies within the accepted 0 to 3 range, so the default constructor never throws.
		this(0, false, false);
	}

	/**
	 * Constructs a <code>AnalogAux</code> object with the specified parameters.
	 * The following values are set:
	 * 
	 * @param musicOnHold the new music on hold
	 * @param override the new override
	 * @param pushToTalk the new push to talk
	 */
	public AnalogAux(int musicOnHold, boolean override, boolean pushToTalk) {
		this.setMusicOnHold(musicOnHold);
		this.setOverride(override);
		this.setPushToTalk(pushToTalk);
	}

	/**
	 * Sets the music-on-hold source to the specified value.
	 * 
	 * @throws IllegalArgumentException when the music-on-hold value is out of range.
	 * @param value the music-on-hold source
	 */
	public void setMusicOnHold(int value) {
		// Accepts 0 to 3, with the meaning of each value in ElvisAnalogConstants. A rejected value
		// throws before the field changes.
		IntRange.throwIfIllegal(value, 0, 3, 1, "music-on-hold");
		this.musicOnHold = value;
	}

	/**
	 * Returns the music-on-hold source.
	 * 
	 * @return the music-on-hold source
	 */
	public int getMusicOnHold() {
		return this.musicOnHold;
	}

	/**
	 * Sets the override setting to the specified value.
	 * 
	 * @param value the override setting
	 */
	public void setOverride(boolean value) {
		this.override = value;
	}

	/**
	 * Returns whether the music-on-hold setting for the analog audio source should be retained for ongoing calls.
	 * 
	 * @return <code>true</code> if the music-on-hold setting for the analog audio source should be retained for ongoing calls, <code>false</code> if not
	 */
	public boolean isOverride() {
		return this.override;
	}

	/**
	 * Sets the push-to-talk setting to the specified value.
	 * 
	 * @param value the push-to-talk setting
	 */
	public void setPushToTalk(boolean value) {
		this.pushToTalk = value;
	}

	/**
	 * Returns whether the analog audio stream can be interrupted by other audio streams.
	 * 
	 * @return <code>true</code> if the analog audio stream can be interrupted by other audio streams, <code>false</code> if not
	 */
	public boolean isPushToTalk() {
		return this.pushToTalk;
	}

	/**
	 * Returns a string representation of this analog auxiliary object.
	 * 
	 * @return a string representation of this class
	 */
	public String toString() {
		String analogAuxString;
			analogAuxString =
			"musicOnHold: " + getMusicOnHold() + "\n" +
			"override: " + isOverride() + "\n" +
			"pushToTalk: " + isPushToTalk();
		// The class is final, so the name printed is always this class's.
		return getClass().getName() + "\n" + analogAuxString;
	}
}
