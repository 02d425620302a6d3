/*
 * Declares operations on a fixed-size set of on/off system features addressed by the
 * SystemFeatureConstants indices: single and bulk access, subset tests against another set or an
 * array, in-place union and intersection, and text dumps.
 */
package com.tellalin.pro.audio.device;

import java.io.BufferedWriter;

public interface SystemFeatures extends SystemFeatureConstants {
	public void setFeature( int feature, boolean value) ;
	public boolean getFeature( int systemFeature) ;
	public void setFeatures( boolean[] systemFeatures) ;
	public boolean[] getFeatures() ;
	public boolean supports( SystemFeatures systemFeatures) ;	// Does this system support "systemFeatures"
	public void union( SystemFeatures systemFeatures) ;
	public void intersection( SystemFeatures systemFeatures) ;
	public boolean supports( boolean[] systemFeatures) ;
	public boolean isMatch(boolean[] testSet) ;

	public void dump() ;
	public void dump( String label) ;
	public void dump( BufferedWriter out) ;
}
