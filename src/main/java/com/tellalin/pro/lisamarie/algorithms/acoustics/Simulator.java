/*
 * Declares the simulation contract: generateData turns sample points into a Vector of per-point
 * responses, and calculateMeasures folds that Vector into an AcousticMeasures.
 */
package com.tellalin.pro.lisamarie.algorithms.acoustics;

import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.graceland.model.AcousticMeasures;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.Facility;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;

import java.util.Vector;

/**
 * Acoustical simulation interface root.
 *
 */

public interface Simulator {

    public void simulateLoudspeakerConfig(LoudspeakerConfiguration config, Facility facility, AcousticSpace acousticSpace);

    public void simulateSamples(LoudspeakerConfiguration config, Facility facility, AcousticSpace acousticSpace, 
            AcousticMeasures measures, Vec3[] samples);

	/**
	 * The shown implementations return one response per point, in the order of points.
	 */
	public Vector generateData(Vec3[] points, AcousticSpace acousticSpace, LoudspeakerConfiguration config);

	/**
	 * The shown implementations cast each element to their own response type, so pass data made by
	 * the same simulator's generateData.
	 */
	public void calculateMeasures(Vector data, AcousticMeasures measures, AcousticSpace acousticSpace, LoudspeakerConfiguration config);

    /**
     * OctaveSimulator's calculateMeasures ends by calling this three-argument form.
     */
    public void calculateNonCoverageMeasures(AcousticMeasures measures, AcousticSpace  acousticSpace, LoudspeakerConfiguration config);

    public void calculateNonCoverageMeasures(AcousticMeasures measures, AcousticSpace  acousticSpace, LoudspeakerConfiguration config, boolean mid_at_ear_level);

    public void dumpDesignGuideEstimates(AcousticSpace acousticSpace, LoudspeakerConfiguration config);

    /**
     * OctaveSimulator.simulate checks this against CLOSEST_LOUDSPEAKER_METHOD and
     * STRONGEST_LOUDSPEAKER_METHOD; any other value sums every loudspeaker's contribution.
     */
    public int getMethod() ;
    public void setMethod(int theMethod);
    
    public void setDebug(boolean debugSet);
    public boolean getDebug();

}
