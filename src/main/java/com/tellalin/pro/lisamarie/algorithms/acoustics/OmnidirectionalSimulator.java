package com.tellalin.pro.lisamarie.algorithms.acoustics;

import com.tellalin.pro.acoustics.FrequencyResponseLowMid;
import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.graceland.model.AcousticMeasures;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.math.MyMath;
import com.tellalin.pro.math.MyStatistics;
import com.tellalin.pro.math.MyStatisticsImpl;

import java.util.Iterator;
import java.util.Vector;

/**
 * Acoustical simulation engine and utility appliances.
 *
 */

public class OmnidirectionalSimulator extends AbstractSimulator 
	{     
    /**
     * Typed as the interface and created lazily by theInstance().
     */
    private static volatile Simulator theInstance;
    
    // modify results to use the floor of guessed S(T60,V) level
    private boolean setFloorToAverage = true;

    // debugging
    private boolean debug_stats = false;
    private boolean debug = false;

    /**
     * Private constructor <br>
     *
     */
    private OmnidirectionalSimulator() 
               {
    }

    
    /**
     * Overrides Object.finalize()
     *
     */
    protected void finalize() {
    }

     /**
     * Return the model
     *
     * @return the model
     */
    public static Simulator theInstance() {
        if (theInstance == null) {
            // Double-checked creation; the lock object is the Simulator interface class.
            synchronized (Simulator.class) {
                if (theInstance == null) {
                    theInstance = new OmnidirectionalSimulator();
                }
            }
        }
        return theInstance;
    }


    /**
     * Performs a simulation to measure the values represented in a FrequencyResponseLowMid. It 
     * does this by performing the simulation over the passed collection of loudspeakers, specifically 
     * at the passed location. The response is suitable for omnidirectional speakers.
     *
     * @param p The location to perform this simulation.
     * @param loudspeakers The list of loudspeakers to test.
     * @return The output values as a FrequencyResponseLowMid.
     *
     */
    protected FrequencyResponseLowMid simulate(Vec3 p, Loudspeaker[] loudspeakers) {

        // Sums pressure-level contributions rather than energy, then converts once with setLevels
        // after every loudspeaker is added.
        FrequencyResponseLowMid response = new FrequencyResponseLowMid();

        for (int i = 0; i < loudspeakers.length; i++) {
            loudspeakers[i].addDirectContribution(p, response);
        }

        // this triggers level calculations for response
        response.setLevels();

        return response;
    }
    
    
    /**
     * Generate simulated measurement data from a list of sample locations in a facility configured 
     * with the passed configuration of loudspeakers. The list is returned in the same order as the 
     * locations are in the actual collection of sample points.
     *
     * @param points A list of points at which the data will be taken.
     * @param acousticSpace The facility to simulate.
     * @param config The layout of loudspeakers in the facility.
     * @return A list of the data values at the points in the order they are given in 
     *	points[].
     *
     */        
	public Vector generateData(Vec3[] points, AcousticSpace acousticSpace, LoudspeakerConfiguration config) {
        if (debug) {
            System.out.println("\n\n    OmnidirectionalSimulator.generateData: number of samples = " + points.length + "\n");
        }
        Vector data = new Vector();

        Loudspeaker[] loudspeakers = config.getAllLoudspeakers();
        
        // now the simulation
        if (setFloorToAverage) {
	        // get facility data
	        double T60 = acousticSpace.getT60();
    	    // The estimates serve only the floor, so they are computed only in this branch.
    	    double volume = acousticSpace.getRoomVolume();
    
	        // calculate estimated SPL bounds, set to 2 dec pl
	        // used here to compare theoretical levels with simulation
	        // and raise any simulated level that falls below the estimate
	        double approximatedBassSPL = MyMath.format(MyAcoustics.calculateSPL(T60, volume, config.getBassAcousticPower()), 2);
	        double approximatedMidSPL  = MyMath.format(MyAcoustics.calculateSPL(T60, volume, config.getMidHighAcousticPower()), 2);

        	for (int j = 0; j < points.length; j++) {
	            Vec3 p = points[j];
	            // Each point's low and mid levels are raised to at least the estimates. For
	            // example, a mid of 74.0 dB against an estimate of 76.5 becomes 76.5.
	            FrequencyResponseLowMid lowMidResponse = simulate(p, loudspeakers);

	            if (debug) {
		            System.out.print("    [" + j + "]" + " (" + MyMath.format(p.x()) + ", " + MyMath.format(p.y()) + ", " + MyMath.format(p.z()) + ")");	
		            lowMidResponse.dump();                
	            }

	            // filter to limit floor to average min values
		        if (lowMidResponse.getLowLevel() < approximatedBassSPL) {
		            lowMidResponse.setLowLevel(approximatedBassSPL); 
		        }
		        if (lowMidResponse.getMidLevel() < approximatedMidSPL) {
		            lowMidResponse.setMidLevel(approximatedMidSPL); 
		        }
	
	            data.add(lowMidResponse);
        	}

        	// Returns early, so the loop below runs only when the floor is off. Both paths give
        	// one response per point, in order.
        	return data;
        }
        
        for (int j = 0; j < points.length; j++) {
            Vec3 p = points[j];

            FrequencyResponseLowMid lowMidResponse = simulate(p,loudspeakers);

            data.add(lowMidResponse);
        }

    	return data;
    }

    
    /**
     * Calculate and set measures from a collection of measured data. This uses the data
     * and acoustic space provided to calculate:
     *<li>   The average SPL delivered to the audience area. </li>
     *<li>   The variance SPL values delivered to the audience area. </li> 
     * 
     * The calculated data is in the passed AcousticMeasures.
     *
     * @param data A collection of measured data.
     * @param measures An empty AcousticMeasures to be filled with the results 
     *        of this calculation.
     * @param acousticSpace The space being modelled.
     * @param config The layout of loudspeakers in the facility.
     */
    public void calculateMeasures(Vector data, AcousticMeasures measures, AcousticSpace acousticSpace, LoudspeakerConfiguration config) {
        if (debug) {
            System.out.println("\n\n    OmnidirectionalSimulator.calculateMeasures: number of samples = " + data.size() + "\n");
        }

        // ---------------------------------------------------
        // Aggregate response numbers into one set of measures
        // ---------------------------------------------------
        //
        MyStatistics lowFreqStats = new MyStatisticsImpl();	
        MyStatistics midFreqStats = new MyStatisticsImpl();
        MyStatistics diffStats = new MyStatisticsImpl();
        MyStatistics fullBandStats = new MyStatisticsImpl();	        

        Iterator samples = data.iterator();
        while(samples.hasNext()) {
            // Elements must be FrequencyResponseLowMid, as produced by this class's generateData;
            // any other type fails the cast.
            FrequencyResponseLowMid lowMidResponse = (FrequencyResponseLowMid)samples.next();
	                
            double low = lowMidResponse.getLowLevel();
            double mid = lowMidResponse.getMidLevel();

            // use getLowLevel(), getMidLevel() rather than array accessors            
            lowFreqStats.addToTotal(low);
            midFreqStats.addToTotal(mid);
            
            // band diff between mid + 6 and low; only reported in the debug dump
            diffStats.addToTotal(low - mid - 6);
            
            fullBandStats.addToTotal(lowMidResponse.getLevel());
        }
        
        // Totals are closed first because the variance pass measures deviations from each mean.
        lowFreqStats.setTotal();
        midFreqStats.setTotal();
        diffStats.setTotal();
        fullBandStats.setTotal();

        // do variances for later use in calculating coverage
        samples = data.iterator();
        while(samples.hasNext()) {
            FrequencyResponseLowMid lowMidResponse = (FrequencyResponseLowMid)samples.next();
            
            // add up the squared deviations
            fullBandStats.addToVariance(lowMidResponse.getLevel());
            lowFreqStats.addToVariance(lowMidResponse.getLowLevel());
            midFreqStats.addToVariance(lowMidResponse.getMidLevel());   
        }
        
        fullBandStats.setVariance();	        
        lowFreqStats.setVariance();
        midFreqStats.setVariance();
        
        // ------------// Row of Debugging Dumps ----------------- //
        
        if (debug_stats) {
            // diagnostic output of the collected statistics
            System.out.println("\n\n    Simulator.fillRecord\n    --------------------");
            System.out.print("    Low Frequency Stats  ");lowFreqStats.dump();
            System.out.print("    Mid Frequency Stats  ");midFreqStats.dump();
            System.out.print("    Diff Stats           ");diffStats.dump();
            System.out.print("    Full Band Stats      ");fullBandStats.dump();
        }
        
        double T60 = acousticSpace.getT60();
        double volume = acousticSpace.getRoomVolume();

        // calculated bass and mid output, RAW, dB SPL levels
        // these are computed but not used further
    	// 
        double approximatedBassSPL = MyMath.format(MyAcoustics.calculateSPL(T60, volume, config.getBassAcousticPower()), 2);
        double approximatedMidSPL  = MyMath.format(MyAcoustics.calculateSPL(T60, volume, config.getMidHighAcousticPower()), 2);
        double approximatedSPL     = MyMath.format(MyAcoustics.calculateSPL(T60, volume, config.getMidHighAcousticPower() + config.getBassAcousticPower()), 2);

        // set the SIMULATED levels into the measures
        measures.setMidSPL(MyMath.format(midFreqStats.getMean(), 4));	        
        measures.setBassSPL(MyMath.format(lowFreqStats.getMean(), 4));	        
        // The simulated means are always written here, and no bass or mid range is set.
        measures.setSPL(MyMath.format(fullBandStats.getMean(), 4));	        

    	measures.setMidVariance(MyMath.format(midFreqStats.getVar(), 4));	        
    	measures.setBassVariance(MyMath.format(lowFreqStats.getVar(), 4));	        

    	// populate to report
    	measures.setFloor(config.getFloor());
    	measures.setCeiling(config.getCeiling());
    
    }

}
