package com.tellalin.pro.audio.noise;

/**
 * Base class for ambient noise sources.
 */

public abstract class NoiseSource implements NoiseConstants {
	
	public abstract double getLevel();
	
	/**
	 * No range is enforced at this level; subclasses decide how the level is kept.
	 */
	public abstract void setLevel(double level);
	
	public abstract void dumpState();
}
