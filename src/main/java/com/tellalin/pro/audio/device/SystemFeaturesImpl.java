/*
 * Keeps the system features in a boolean array indexed by feature number and implements the set
 * operations on it. Single-feature access ignores out-of-range indices, while the array-based
 * methods read positions 0 through 15 of the given array directly. union and intersection write
 * their result into the argument object through its setFeature, leaving this object unchanged.
 * supports returns true only when every feature the other set requires is also present here.
 */
package com.tellalin.pro.audio.device;

import java.io.BufferedWriter;
import java.io.IOException;

public class SystemFeaturesImpl implements SystemFeatures {

	public SystemFeaturesImpl() {
		for( int feature=0; feature<MAX_SYSTEM_FEATURE; feature++) {
			features[feature] = false;
		}
	}
	

	
	/**
	 * Returns a fresh array filled from the internal one, so changes the caller makes to it do not
	 * reach this object.
	 */
	public boolean[] getFeatures() {
		boolean[] currentlySupportedFeatures = new boolean[MAX_SYSTEM_FEATURE];
		for( int feature=0; feature<MAX_SYSTEM_FEATURE; feature++) {
			currentlySupportedFeatures[ feature] = this.features[ feature];
		}
		return currentlySupportedFeatures;
	}
	
	
	/**
	 * Prints each feature's padded label followed by "Required" when the feature is set or "0"
	 * when it is not.
	 */
	public void dump() {
		String featureString;
		for (int i = 0; i < MAX_SYSTEM_FEATURE; i++)	{
			featureString = "0";
			if( features[i]) featureString = "Required";
			System.out.println("         " + systemFeatureStrings[i] + ": " + featureString);
		}
	}
	/**
	 * Writes one line per feature but neither flushes nor closes the writer; an IOException ends
	 * the loop early and is only reported on standard error.
	 */
	public void dump( BufferedWriter out) {
		String featureString;
		try {
			for (int i = 0; i < MAX_SYSTEM_FEATURE; i++)	{
				featureString = "0";
				if( features[i]) featureString = "Required";
				out.write("         " + systemFeatureStrings[i] + ": " + featureString + "\n");
			}
		}
		catch (IOException ioex) {
			System.err.println("IO exception thrown: " + ioex);
	    }
	}

	public void dump( String label) {
		System.out.println( label);
		dump();
	}

	/**
	 * Indices outside 0 to 15 are silently ignored rather than rejected.
	 */
	public void setFeature( int systemFeature, boolean b) {
		if( ((systemFeature >= MIN_SYSTEM_FEATURE) & (systemFeature < MAX_SYSTEM_FEATURE)) && (features[ systemFeature] != b))
			features[ systemFeature] = b;
	}

	public boolean getFeature( int systemFeature) {
		// Out-of-range indices read as false, which lets supports and union treat them as absent
		// features.
		return (((systemFeature >= MIN_SYSTEM_FEATURE) & (systemFeature < MAX_SYSTEM_FEATURE)) ? features[ systemFeature] : false);
	}
	
	
	/**
	 * The array must have at least 16 entries, and only the first 16 are compared and copied.
	 */
	public void setFeatures( boolean[] systemFeatures) {
		if( isMatch( systemFeatures)) return;		// setting identical features is a noop!

		for( int feature=0; feature<MAX_SYSTEM_FEATURE; feature++) {
			this.features[ feature] = systemFeatures[ feature];
		}
	}


	public boolean isMatch(boolean[] testSet) {
		for( int feature=0; feature<MAX_SYSTEM_FEATURE; feature++) {
			if( testSet[ feature] != this.features[ feature]) return false;
		}
		return true;
	}


	/**
	 * Subset test: for example, if the argument requires features 2 and 5 and this set has only 2,
	 * the loop returns false at feature 5.
	 */
	public boolean supports( SystemFeatures systemFeaturesTest) {
		if( debug) System.out.println( " Lot feature requirements:\n");
		if( debug) systemFeaturesTest.dump();
		if( debug) System.out.println( " Amp features supported:\n");
		if( debug) dump();
		for( int feature=0; feature<MAX_SYSTEM_FEATURE; feature++) {
			if( systemFeaturesTest.getFeature( feature)) {
				if( features[ feature] == false) return false;
			}
		}
		return true;
	}
	

	/**
	 * Example: if this set holds feature 2 and the argument holds 5, the argument ends up holding
	 * both 2 and 5.
	 */
	public void union( SystemFeatures systemFeaturesIn) {
		for( int feature=0; feature<MAX_SYSTEM_FEATURE; feature++) {
			systemFeaturesIn.setFeature( feature, (systemFeaturesIn.getFeature( feature) | this.features[ feature]) ? true : false);
		}
	}

	
	public void intersection( SystemFeatures systemFeaturesIn) {
		for( int feature=0; feature<MAX_SYSTEM_FEATURE; feature++) {
			systemFeaturesIn.setFeature( feature, (systemFeaturesIn.getFeature( feature) & this.features[ feature]) ? true : false);
		}
	}
	
	
	public boolean supports( boolean[] systemFeaturesTest) {
		if( debug) System.out.println( " Amp features supported:\n");
		if( debug) dump();
		for( int feature=0; feature<MAX_SYSTEM_FEATURE; feature++) {
			if( systemFeaturesTest[ feature]) {
				if( this.features[ feature] == false) return false;
			}
		}
		return true;
	}
	
	private boolean[] features = new boolean[ MAX_SYSTEM_FEATURE];
	private boolean debug = false;
}
