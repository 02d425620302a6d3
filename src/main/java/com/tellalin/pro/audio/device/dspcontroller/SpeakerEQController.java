/*
 * Declares a speaker equaliser control built from biquad filter sections. Its coefficients can be
 * set as section objects, as one flat array or one term at a time. The three constants are the
 * property names of the change events.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.audio.device.AudioControl;

public interface SpeakerEQController extends AudioControl {

	public static final String BIQUADS_PROPERTY = "biQuads";
	public static final String FILTER_COEFFICIENTS_PROPERTY = "filterCoefficients";
	public static final String FILTER_COEFFICIENT_PROPERTY = "filterCoefficient";
    
	public void setBiQuads( BiQuad[] biQuads );

	public void setFilterCoefficients( double[] values );

	public void setFilterCoefficient( int biQuadIndex, int termIndex, double value );

	public BiQuad[] getBiQuads( );

	public double[] getFilterCoefficients( );

	public void dump( String prefix );

}
