package com.tellalin.pro.lisamarie.algorithms.acoustics;

import com.tellalin.pro.acoustics.FrequencyResponseOctave;
import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.graceland.model.AcousticMeasures;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.math.MyMath;
import com.tellalin.pro.math.MyStatistics;
import com.tellalin.pro.math.MyStatisticsImpl;

import java.util.Iterator;
import java.util.Vector;

/**
 * Acoustical simulation engine and utility appliances.
 *
 */

public class OctaveSimulator extends AbstractSimulator {     
    
    /**
     * Created lazily by theInstance(); the private constructor leaves that as the only way to get
     * an instance.
     */
    private static volatile OctaveSimulator theInstance;

    // default is to only consider field energy
    private boolean compareLevelToEnergy = false;    // for debugging, include comparison in simulation 
    /**
     * When true, generateData raises each point's low and mid levels to the estimated SPLs. When
     * false, the raw simulated values are kept.
     */
    private boolean setFloorToAverage = false;       // modify results to use the floor of guessed S(T60,V) level

    // debugging
    private boolean use_design_guide = true;
    private boolean debug = false;
    private boolean debug_range = false;
    private boolean debug_verbose = false;
    private boolean debug_stats = false;
    private boolean dump_design_guide = false;
    private boolean dump_ideal_curve = false;


    /**
     * Private constructor <br>
     *
     */
    private OctaveSimulator() 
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
    public static OctaveSimulator theInstance() {
        // The unlocked test skips the lock once the instance exists. The inner test stops two
        // threads that both saw null from each building one.
        if (theInstance == null) {
            synchronized (OctaveSimulator.class) {
                if (theInstance == null) {
                    theInstance = new OctaveSimulator();
                }
            }
        }
        return theInstance;
    }


    /**
     * Performs a simulation to measure the values represented in a FrequencyResponseOctave. It 
     * does this by performing the simulation over the passed collection of loudspeakers, specifically 
     * at the passed location.
     *
     * @param p The location to perform this simulation.
     * @param loudspeakers The list of loudspeakers to test.
     * @return The output values as a FrequencyResponseOctave.
     *
     */
    protected FrequencyResponseOctave simulate(Vec3 p, Loudspeaker[] loudspeakers) {
    	FrequencyResponseOctave energy = null; 
    	FrequencyResponseOctave response = null; 

    	// The pressure-level response built here exists only for the comparison dump at the end
    	// and is never returned.
    	if (compareLevelToEnergy) {
	        response = new FrequencyResponseOctave();
	        response.setSuppressConversion(true);	// suppress log conversions until all contributions added
	
	        for (int i = 0; i < loudspeakers.length; i++) {
	            loudspeakers[i].addDirectContribution(p, response);
	        }
    	}

        energy = new FrequencyResponseOctave();
        energy.setSuppressConversion(true);	// suppress log conversions until all contributions added

        // The method field selects one of three paths: closest mid plus closest bass, strongest
        // mid plus strongest bass, or a sum over every loudspeaker. The first two return early, so
        // the comparison dump runs only for the full sum.
        if (method == CLOSEST_LOUDSPEAKER_METHOD) {
        	//
        	// simple case: could be a significant trade off in simplicity vs. accuracy?
        	// Instead of finding strongest, finds closest
        	//
        	// use closest mid, closest low instead of strongest
        	//
        	Loudspeaker closest = getClosestMid(p, loudspeakers);	        
	        // Each lookup returns null when no loudspeaker of that kind exists. A configuration
	        // without bass units then gets mid energy only, and an empty array returns an empty
	        // response.
	        if (closest != null) {
	        	closest.addDirectEnergyContribution(p, energy);
	        }
	        
        	closest = getClosestBass(p, loudspeakers);	        
	        if (closest != null) {
	            closest.addDirectEnergyContribution(p, energy);
	        }
	        return energy;
        }
        else if (method == STRONGEST_LOUDSPEAKER_METHOD) {
        	//
        	// use strongest mid, strongest low
        	//
        	int strongestMidIndex =  -1;
        	int strongestBassIndex = -1;
        	double strongestMidLevel  = Double.MIN_VALUE;
        	double strongestBassLevel = Double.MIN_VALUE;
	        // Each loudspeaker is added alone and the response is cleared at the end of the pass,
	        // so the level read back is that one loudspeaker's contribution, not a running total.
	        // Bass units are ranked on the low band and all others on the mid band.
	        for (int i = 0; i < loudspeakers.length; i++) {
	        	// energy values
	            loudspeakers[i].addDirectEnergyContribution(p, energy);

	            if (loudspeakers[i].isBass()) {
		            double thisLevel = energy.getLowLevel();
		            // The strict comparison keeps the earliest loudspeaker on ties.
		            if (thisLevel > strongestBassLevel) {
		                strongestBassLevel = thisLevel;
		                strongestBassIndex = i;
		            }
	            }
	            else {	            	
		            double thisLevel = energy.getMidLevel();
		            if (thisLevel > strongestMidLevel) {
		                strongestMidLevel = thisLevel;
		                strongestMidIndex = i;
		            }
	            }
	            // clear contributions from this speaker
	            energy.clear();
	        }

	        // An index still at -1 means no loudspeaker of that kind won. The result then carries
	        // only the other band's winner.
	        if (strongestMidIndex >= 0) {
	        	loudspeakers[strongestMidIndex].addDirectEnergyContribution(p, energy);
	        }
	        if (strongestBassIndex >= 0) {
	        	loudspeakers[strongestBassIndex].addDirectEnergyContribution(p, energy);
	        }
	        return energy;
        }

        // else do complete sum of sqrs energy calc
        //
        for (int i = 0; i < loudspeakers.length; i++) {
            // Each call adds its energy into the shared response, so the order of loudspeakers
            // does not change the sum.
            loudspeakers[i].addDirectEnergyContribution(p, energy);
        }
        
        if (compareLevelToEnergy) {
	        // this triggers level calculations for response
	        System.out.println("\n\nCompare Level to Energy:\n");
	        // response is non-null here because it was built under the same flag at the top.
	        response.dump();
	        energy.dump();
        }
        
        return energy;
    }

    /**
     * Generate simulated measurement data from a list of sample locations in a facility configured 
     * with the passed configuration of loudspeakers.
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
            System.out.println("\n\n    OctaveSimulator.generateData: number of samples = " + points.length + "\n");
        }

        // Both branches add exactly one response per point, in the order of points.
        Vector data = new Vector();

        Loudspeaker[] loudspeakers = config.getAllLoudspeakers();
        
        //  Here are lots of diagnostic dumps but also absolutely essential intermediate calculations
        //
        // get facility data
        double T60 = acousticSpace.getT60();
        double volume = acousticSpace.getRoomVolume();
        double surfaceArea = acousticSpace.getSurfaceArea();
        double alpha = acousticSpace.getAlphaBar();

        // calculate estimated SPL bounds, set to 2 dec pl
        // used here to compare theoretical levels with simulation
        // and raise any simulated level that falls below the estimate
        double approximatedBassSPL = MyMath.format(MyAcoustics.calculateSPL(T60, volume, config.getBassAcousticPower()), 2);
        double approximatedMidSPL  = MyMath.format(MyAcoustics.calculateSPL(T60, volume, config.getMidHighAcousticPower()), 2);
        double approximatedSPL     = MyMath.format(MyAcoustics.calculateSPL(T60, volume, config.getMidHighAcousticPower() + config.getBassAcousticPower()), 2);

        if (dump_design_guide) {
	        System.out.println("\n\n    Config Contents");
	        System.out.println("    -------------------------\n");
	        System.out.println("      getNumberOfMidHighs  = " + config.getNumberOfMidHighs());
	        System.out.println("      getNumberOfBassBoxes = " + config.getNumberOfBassBoxes());
	        System.out.println("      getNumMids           = " + config.getNumMids());
	        System.out.println("      getNumFill           = " + config.getNumFill());
	        System.out.println("      getNumBass           = " + config.getNumBass() + "\n\n");
	
	        System.out.println("      Lots:");
	
	        LoudspeakerModelLot[] lots = config.getLots();
	
	        for (int i = 0; i < lots.length; i++) {
	            System.out.println("        [" + i + "]");
	            lots[i].dump(false);
	        }
	
	        System.out.println("\n");
        }

        if (dump_design_guide || debugDesignGuide) {
	        System.out.println("\n\n    Design Guide Calculations");
	        System.out.println("    -------------------------\n");
        	System.out.println("      T60           = " + T60);
	        System.out.println("      Volume        = " + MyMath.format(volume));
	        System.out.println("      Surface Area  = " + MyMath.format(surfaceArea));
	        System.out.println("      AlphaBar      = " + alpha);
	
	        System.out.println("      Bass:  Electric Power: " + config.getBassElectricPower());
	        System.out.println("      Bass:  Acoustic Power: " + config.getBassAcousticPower());
	        System.out.println("      Bass:  estimated SPL:  < " + approximatedBassSPL + " >");
	
	        System.out.println("      Mids:  Electric Power: " + config.getMidHighElectricPower());
	        System.out.println("      Mids:  Acoustic Power: " + config.getMidHighAcousticPower());
	        System.out.println("      Mids:  estimated SPL:  < " + approximatedMidSPL + " >");
	        System.out.println("      Total  estimated SPL:  < " + approximatedSPL + " >\n\n");	        	
        }
        
        // now the simulation
        if (setFloorToAverage) {
            // take diagnostic dump of list here
            if (debug) 
            {
	            System.out.println("\n\n    Loudspeaker List");
	            
	            for (int m = 0; m < loudspeakers.length; m++) 
	            {
	                System.out.println("\n      Loudspeaker ["+ (m+1) +"]");
	                
	                loudspeakers[m].dumpState();
	            }
            }
        	for (int j = 0; j < points.length; j++) {
	            Vec3 p = points[j];
	            // The response is then clamped from below. A low level of 78.4 dB against a bass
	            // estimate of 81.25 is stored as 81.25, and levels above the estimate are kept.
	            FrequencyResponseOctave octaveResponse = simulate(p, loudspeakers);

	            if (debug_verbose) {
		            System.out.print(" [" + j + "]" + " (" + MyMath.format(p.x()) + ", " + MyMath.format(p.y()) + ", " + MyMath.format(p.z()) + ")");	
		            octaveResponse.dump();                
	            }
	
	            // filter to limit floor to average min values
		        if (octaveResponse.getLowLevel() < approximatedBassSPL) {
		            octaveResponse.setLowLevel(approximatedBassSPL); 
		        }
		        if (octaveResponse.getMidLevel() < approximatedMidSPL) {
		            octaveResponse.setMidLevel(approximatedMidSPL); 
		        }
	
	            data.add(octaveResponse);
	        }
        }
        else {
            // take diagnostic dump of list here
            if (debug) 
            {
	            System.out.println("\n\n    Loudspeaker List");
	            for (int m = 0; m < loudspeakers.length; m++) 
	            {
	                System.out.println("\n      Loudspeaker ["+ (m+1) +"]");
	                loudspeakers[m].dumpState();
	            }
            }

            for (int j = 0; j < points.length; j++) {
	            Vec3 p = points[j];
	
	            // The response from simulate is stored unaltered, so calculateMeasures sees the
	            // raw sum or the closest or strongest pair.
	            data.add(simulate(p, loudspeakers));

	            if (debug_verbose) {
		            System.out.print(" [" + j + "]" + " (" + MyMath.format(p.x()) + ", " + MyMath.format(p.y()) + ", " + MyMath.format(p.z()) + ")");	                
	            }
	
        	}
            // short form
            if (debug && !debug_verbose) {
                Vec3 p = points[0];
                System.out.print(" [0]" + " (" + MyMath.format(p.x()) + ", " + MyMath.format(p.y()) + ", " + MyMath.format(p.z()) + ")");	
            }
        }

        return data;
    }

    /**
     * Calculate and set measures from a collection of measured data. This uses the data
     * and acoustic space provided to calculate:
     *<li>   The average SPL delivered to the audience area. </li>
     *<li>   The variance SPL values delivered to the audience area. </li> 
     *<li>   The range spanned by the values of acoustic levels achieved. </li> 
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
            System.out.println("\n\n    OctaveSimulator.calculateMeasures: number of samples = " + data.size() + "\n");
        }
        
        // ---------------------------------------------------
        // Aggregate response numbers into one set of measures
        // ---------------------------------------------------
        //
        MyStatistics lowFreqStats = new MyStatisticsImpl();	
        MyStatistics midFreqStats = new MyStatisticsImpl();
        MyStatistics diffStats = new MyStatisticsImpl();
        MyStatistics fullBandStats = new MyStatisticsImpl();	        

        // Every element must be a FrequencyResponseOctave, as produced by this class's
        // generateData; any other type fails the cast.
        Iterator samples = data.iterator();
        while(samples.hasNext()) {
            FrequencyResponseOctave lowMidResponse = (FrequencyResponseOctave)samples.next();
	                
            double low = lowMidResponse.getLowLevel();
            double mid = lowMidResponse.getMidLevel();

            // use getLowLevel(), getMidLevel() rather than array accessors            
            lowFreqStats.addToTotal(low);
            midFreqStats.addToTotal(mid);
            
            // band diff between mid + 6 and low; only reported in the debug dump
            diffStats.addToTotal(low - mid - 6);
            
            // Full band uses the response's combined level, kept apart from the two band levels.
            // For the diff just added, low 90 dB and mid 80 dB give 90 - 80 - 6 = 4.
            fullBandStats.addToTotal(lowMidResponse.getLevel());
        }
        
        // Totals are closed before the second pass, because the squared deviations added there are
        // taken from each set's mean.
        lowFreqStats.setTotal();
        midFreqStats.setTotal();
        diffStats.setTotal();
        fullBandStats.setTotal();

        // Range is max minus min over all points, rounded to 4 places. For example, mids spanning
        // 85.1 to 92.3 dB give 7.2.
        measures.setMidRange(MyMath.format((midFreqStats.getMax() - midFreqStats.getMin()), 4));
        measures.setBassRange(MyMath.format((lowFreqStats.getMax() - lowFreqStats.getMin()), 4));

        // do variances for later use in calculating coverage
        samples = data.iterator();
        while(samples.hasNext()) {
            FrequencyResponseOctave lowMidResponse = (FrequencyResponseOctave)samples.next();
            
            // add up the squared deviations
            fullBandStats.addToVariance(lowMidResponse.getLevel());
            lowFreqStats.addToVariance(lowMidResponse.getLowLevel());
            midFreqStats.addToVariance(lowMidResponse.getMidLevel());   
        }
        
        fullBandStats.setVariance();	        
        lowFreqStats.setVariance();
        midFreqStats.setVariance();
        
        // ------------// Row of Debugging Dumps ----------------- //
        
        if (debug_stats || debugDesignGuide) {
            // diagnostic output of the collected statistics
            System.out.println("\n\n    Simulator.fillRecord\n    --------------------");
            System.out.print("    Low Frequency Stats  ");lowFreqStats.dump();
            System.out.print("    Mid Frequency Stats  ");midFreqStats.dump();
            System.out.print("    Diff Stats           ");diffStats.dump();
            System.out.print("    Full Band Stats      ");fullBandStats.dump();
            System.out.println("\n\n");
        }

    	// With use_design_guide true, as set here, the mean SPLs are not written, so measures
    	// keeps whatever SPL values it already held.
    	if (! use_design_guide) // we don't need to do this calculation if we're going to override it 
    	{
            // now set these calculated variables into the measures
            measures.setMidSPL(MyMath.format(midFreqStats.getMean(), 4));	        
            measures.setBassSPL(MyMath.format(lowFreqStats.getMean(), 4));	        

            // using full band mean as total system level
            measures.setSPL(MyMath.format(fullBandStats.getMean(), 4));	        
        }

        // keep this calculation during runtime for coverage
        measures.setMidVariance(MyMath.format(midFreqStats.getVar(), 4));	        
        measures.setBassVariance(MyMath.format(lowFreqStats.getVar(), 4));	        

        if (debug_range) {
            System.out.println("Octave Simulator: range [" + 
    		    MyMath.format(measures.getBassRange()) + ", " +
    		    MyMath.format(measures.getMidRange()) + "]");
        }

        // do 2nd part, the non-coverage measures
        calculateNonCoverageMeasures(measures, acousticSpace, config);
    }



    /**
     * other simulation-specific utilities
     *
     */
    Loudspeaker getClosestBass(Vec3 p, Loudspeaker[] speakers) {
        // Returns the bass loudspeaker nearest p, or null when none is bass or the array is empty.
        // Squared distance ranks the same as distance, so no square root is needed. The strict
        // test keeps the first loudspeaker on ties.
        Loudspeaker closestBass = null;
        double minDist = Double.MAX_VALUE;
        
        for (int i = 0; i < speakers.length; i++) {
        
            if (speakers[i].isBass()) {
                Vec3 speakerLoc = speakers[i].getLocation();
            
                double thisDistSqrd = p.distanceSqrd(speakerLoc);
                if (thisDistSqrd < minDist) {
                    closestBass = speakers[i];
                    minDist = thisDistSqrd;
                }
            }
        }
        
        return closestBass;
    }


    Loudspeaker getClosestMid(Vec3 p, Loudspeaker[] speakers) {
        // Same search as getClosestBass, over every loudspeaker that is not bass.
        Loudspeaker closestMid = null;
        double minDist = Double.MAX_VALUE;
        
        for (int i = 0; i < speakers.length; i++) {
        
            if (! speakers[i].isBass()) {
                Vec3 speakerLoc = speakers[i].getLocation();
            
                double thisDistSqrd = p.distanceSqrd(speakerLoc);
                if (thisDistSqrd < minDist) {
                    closestMid = speakers[i];
                    minDist = thisDistSqrd;
                }
            }
        }
                
        return closestMid;
    }

}
