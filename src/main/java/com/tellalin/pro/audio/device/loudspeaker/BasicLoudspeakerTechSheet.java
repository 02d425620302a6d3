/*
 * Holds a loudspeaker's catalogue data (power, sensitivity, bandwidth, option flags, standard
 * mount angles and offsets, per-grade coverage distances and a table of taps) and reports it to
 * the console or to a writer. Most numeric setters reject out-of-range input with
 * IllegalArgumentException, while the getters return fields unchecked except for getTap. The tap
 * table needs an order of calls: setNumberOfTaps allocates it and fixes its size, and only after
 * that can setValidTap and setDefaultTapIndex succeed, since both check the index against that
 * size. dump and dumpToFile print the same report, using the option values as indexes into
 * LoudspeakerConstants string arrays.
 */
package com.tellalin.pro.audio.device.loudspeaker;

import com.tellalin.pro.audio.device.LoudspeakerConstants;

import java.io.BufferedWriter;
import java.io.IOException;

public class BasicLoudspeakerTechSheet implements LoudspeakerTechSheet
{
	/**
	 * Fields are assigned directly, so these defaults skip the setter checks; the 0.0 base power
	 * and sensitivity, for instance, lie outside what setBasePower and setSensitivity accept.
	 * standardMountInset is not assigned here and keeps Java's default 0.0, the coverage arrays
	 * start as three zeros each, and with numberOfTaps at 0 the taps array stays null.
	 */
	public BasicLoudspeakerTechSheet()
	{
		name = "";
		basePower = 0.0;
		sensitivity = 0.0;
		bandwidthFloor = 20.0;
		bandwidthCeiling = 20000.0;
		environmentalOptions = 0;
		mountTypeOptions = 0;
		mountLocationOptions = 0;
		EQOptions = 0;
		colorOptions = 0;
		
		isSatellite = false;
		isCornerMountable = false;
		isPitchMountable = false;

		standardMountYaw = 0.0;
		standardMountPitch = 0.0;
		standardMountRoll = 0.0;
		
		standardMountVerticalOffset = 0.0;
		standardMountHorizontalOffset = 0.0;
		
		numberOfTaps = 0;
		defaultTapIndex = 0;
	}

	public String    	       getName()      				{ return name; }
	public double              getBasePower() 				{ return basePower;  }
	public double              getSensitivity() 			{ return sensitivity; }
	public double              getBandwidthFloor()			{ return bandwidthFloor; }
	public double              getBandwidthCeiling() 		{ return bandwidthCeiling; }
	public int                 getEnvironmentalOptions()    { return environmentalOptions; }
	public int                 getMountTypeOptions()   		{ return mountTypeOptions; }
	public int                 getMountLocationOptions() 	{ return mountLocationOptions; }
	public int                 getEQOptions()  				{ return EQOptions; }
	public int                 getColorOptions()   			{ return colorOptions; }
	public boolean             getIsSatellite() 			{ return isSatellite; }
	public boolean             getIsCornerMountable() 		{ return isCornerMountable; }
	public boolean             getIsPitchMountable() 		{ return isPitchMountable; }
	public double              getStandardMountYaw() 		{ return standardMountYaw; }
	public double              getStandardMountPitch()		{ return standardMountPitch; }
	public double              getStandardMountRoll() 		{ return standardMountRoll; }
	public double              getStandardMountHorizontalOffset() 			{ return standardMountHorizontalOffset; }
	public double              getStandardMountInset() 						{ return standardMountInset; }
	public double              getStandardMountVerticalOffset() 			{ return standardMountVerticalOffset; }
	/**
	 * Indexes the array directly, so grades 0, 1 and 2 work and any other value raises
	 * ArrayIndexOutOfBoundsException, not the IllegalArgumentException the matching setter throws.
	 */
	public double              getUnitLengthCoverage(int coverageGrade) 	{ return unitLengthCoverage[coverageGrade]; }
	public double              getUnitWidthCoverage(int coverageGrade)  	{ return unitWidthCoverage[coverageGrade]; }
	public int				   getNumberOfTaps()							{ return numberOfTaps;    }
	/**
	 * Returns 0.0 instead of throwing for an index outside 0 to numberOfTaps-1. Before
	 * setNumberOfTaps runs, numberOfTaps is 0, so every index takes this path and the null array
	 * is never read. With 3 taps, getTap(3) and getTap(-1) both give 0.0.
	 */
	public double   		   getTap(int tapIndex)   						
	{ 
		if( (tapIndex >= numberOfTaps) | (tapIndex < 0) ) return 0.0;
		return taps[tapIndex]; 
	}
	public int				   getDefaultTapIndex()						{ return defaultTapIndex; }

	
	
	
	public void setName(String value)  							   { name=value; }
	/**
	 * Accepts only values strictly between 0.0 and 1.0 acoustic watts; both 0.0 and 1.0 themselves
	 * are rejected.
	 */
	public void setBasePower(double value)					
	{
		if( (value >= 1.0) | (value <= 0.0) )
			throw new IllegalArgumentException("Base Power invalid.");
		this.basePower=value; 
	}
	/**
	 * Open range: 70.0 and 150.0 are rejected, while 70.1 and 149.9 are accepted.
	 */
	public void setSensitivity(double value)				
	{	
		if( (value <= 70.0) | (value >= 150.0) )
			throw new IllegalArgumentException("Sensitivity value invalid.");
		this.sensitivity=value; 
	}
	/**
	 * Floor and ceiling share the open range 10 to 25000 Hz, and each setter checks only its own
	 * value, so the order in which the two are set does not affect these checks.
	 */
	public void setBandwidthFloor(double value)				
	{ 
		if( (value <= 10.0) | (value >= 25000.0) )
			throw new IllegalArgumentException("Bandwidth Floor value invalid.");
		this.bandwidthFloor=value; 
	}
	public void setBandwidthCeiling(double value)			
	{ 
		if( (value <= 10.0) | (value >= 25000.0) )
			throw new IllegalArgumentException("Bandwidth Ceiling value invalid.");
		this.bandwidthCeiling=value; 
	}
	/**
	 * Accepts 0 to 3, any combination of two flag bits. dump and dumpToFile use the value as an
	 * index into systemEnvironmentStrings, as they do for the mount, EQ and color values below.
	 */
	public void setEnvironmentalOptions(int value)              
	{
		if( (value < 0) | (value >= 4) )
			throw new IllegalArgumentException("EnvironmentalOptions invalid.");
		this.environmentalOptions=value; 
	}
	/**
	 * 0 to 7 covers any combination of three flag bits; 8 is rejected.
	 */
	public void setMountTypeOptions(int value)                  
	{
		if( (value < 0) | (value >= 8) )
			throw new IllegalArgumentException("MountTypeOptions invalid.");
		this.mountTypeOptions=value; 
	}
	public void setMountLocationOptions(int value)              
	{
		if( (value < 0) | (value >= 8) )
			throw new IllegalArgumentException("MountLocationOptions invalid.");
		this.mountLocationOptions=value; 
	}
	public void setEQOptions(int value)                         
	{
		if( (value < 0) | (value >= 4) )
			throw new IllegalArgumentException("EQOptions invalid.");
		this.EQOptions=value; 
	}
	/**
	 * 0 to 31 covers any combination of five flag bits; 32 is rejected.
	 */
	public void setColorOptions(int value)                      
	{
		if( (value < 0) | (value >= 32) )
			throw new IllegalArgumentException("ColorOptions invalid.");
		this.colorOptions=value; 
	}
	public void setIsSatellite(boolean value)                   { this.isSatellite=value; }
	public void setIsCornerMountable(boolean value)             { this.isCornerMountable=value; }
	public void setIsPitchMountable(boolean value)              { this.isPitchMountable=value; }
	/**
	 * The mount angle and offset setters store any value without a range check.
	 */
	public void setStandardMountYaw(double yaw)                 { standardMountYaw = yaw; }
	public void setStandardMountPitch(double value)             { this.standardMountPitch=value; }
	public void setStandardMountRoll(double value)              { this.standardMountRoll=value; }
	public void setStandardMountHorizontalOffset(double value) 	{ standardMountHorizontalOffset = value; }
	public void setStandardMountInset(double inset) 			{ standardMountInset = inset; }
	public void setStandardMountVerticalOffset(double value) 	{ standardMountVerticalOffset = value; }
	/**
	 * The grade must be 0, 1 or 2 to fit the three-slot arrays, and the distance must be positive.
	 * The reports label grades 0, 1 and 2 as premium, standard and minimum uniformity.
	 */
	public void setUnitLengthCoverage(int coverageGrade, double value)           
	{ 
		if( (coverageGrade < 0) | (coverageGrade >= 3) )
			throw new IllegalArgumentException("Coverage index invalid.");
		if( value <= 0 )
			throw new IllegalArgumentException("Coverage value invalid.");
		this.unitLengthCoverage[coverageGrade] = value; 
	}
	public void setUnitWidthCoverage(int coverageGrade, double value)            
	{
		if( (coverageGrade < 0) | (coverageGrade >= 3) )
			throw new IllegalArgumentException("Coverage index invalid.");
		if( value <= 0 )
			throw new IllegalArgumentException("Coverage value invalid.");
		this.unitWidthCoverage[coverageGrade] = value; 
	}
	/**
	 * Allows 1 to 10 taps and replaces the array on every call, filling each slot with 1.0, so
	 * taps stored earlier through setValidTap are lost. For example, setNumberOfTaps(4) gives
	 * {1.0, 1.0, 1.0, 1.0}. defaultTapIndex is left unchanged here.
	 */
	public void setNumberOfTaps(int value)					
	{
		if( (value < 1) | (value > 10) )
			throw new IllegalArgumentException("Number Of Taps value invalid.");
		numberOfTaps = value;
		taps = new double[numberOfTaps];
		for(int i=0; i<numberOfTaps; i++)
			taps[i] = 1.0;
	}
	/**
	 * The index is checked against the current numberOfTaps, so this throws until setNumberOfTaps
	 * has run. The value must lie strictly between 0 and 10000, in the electric watts the reports
	 * use for taps.
	 */
	public void setValidTap(int tapIndex, double value)					
	{ 
		if( (tapIndex >= numberOfTaps) | (tapIndex < 0) )
			throw new IllegalArgumentException("Tap Index invalid.");
		if( (value >= 10000.0) | (value <= 0.0) )
			throw new IllegalArgumentException("Tap invalid.");
		this.taps[tapIndex] = value; 
	}
	/**
	 * Uses the same index check as setValidTap, so while no taps exist every index is rejected.
	 */
	public void setDefaultTapIndex(int tapIndex)				
	{ 
		if( (tapIndex >= numberOfTaps) | (tapIndex < 0) )
			throw new IllegalArgumentException("Tap Index invalid.");
		defaultTapIndex = tapIndex; 		
	}
		
	/**
	 * Prints the report to System.out. Coverage for grades 0 to 2 always has a slot, printing 0.0
	 * when unset, and the option values read through the getters index the LoudspeakerConstants
	 * arrays.
	 */
	public void dump()
	{
		System.out.println("Loudspeaker Tech Sheet: < " + name + " >");
		System.out.println("  Base Power:  "  + getBasePower() + " Acoustic Watts" );
		System.out.println("  Sensitivity: "  + getSensitivity() + " [dB @ 1 Watt, 1 Meter]" );
		System.out.println("  Bandwidth:   ( "+ getBandwidthFloor() +", "+getBandwidthCeiling() + " ) [Hz]");
		System.out.println("  "+LoudspeakerConstants.systemEnvironmentStrings[getEnvironmentalOptions()]);
		System.out.println("  "+LoudspeakerConstants.mountLocationCompatibilityStrings[getMountLocationOptions()]);
		System.out.println("  "+LoudspeakerConstants.mountTypeCompatibilityStrings[getMountTypeOptions()]);
		System.out.println("  "+LoudspeakerConstants.eqCompatibilityStrings[getEQOptions()]);
		System.out.println("  "+LoudspeakerConstants.colorAvailabilityStrings[getColorOptions()]);
		
		System.out.println("  Standard Mount Yaw:   " + standardMountYaw );
		System.out.println("  Standard Mount Pitch: " + standardMountPitch );
		System.out.println("  Standard Mount Roll:  " + standardMountRoll );

		System.out.println("  Standard Mount Horizontal Offset: " + standardMountHorizontalOffset );
		System.out.println("  Standard Mount Vertical Offset:   " + standardMountVerticalOffset );
		System.out.println("  Standard Mount Inset: " + standardMountInset );

		System.out.println("  Premium Uniformity:  ( "+ getUnitLengthCoverage(0) +", "+getUnitWidthCoverage(0) + " ) [feet @ 1 foot]");
		System.out.println("  Standard Uniformity:   ( "+ getUnitLengthCoverage(1) +", "+getUnitWidthCoverage(1) + " ) [feet @ 1 foot]");
		System.out.println("  Minimum Uniformity: ( "+ getUnitLengthCoverage(2) +", "+getUnitWidthCoverage(2) + " ) [feet @ 1 foot]");

		// getTap's range check keeps this line from failing when no taps were set; in that case it
		// prints a default tap of 0.0 followed by an empty tap list.
		System.out.println("  Default Tap:   " + getTap(getDefaultTapIndex()) + " [Electric Watts]" );
		System.out.print("  Taps ( " + getNumberOfTaps() + " ): { ");
		for( int i=0; i<getNumberOfTaps(); i++)
			System.out.print(getTap(i)+" ");
		System.out.println("}");
	}

	/**
	 * Writes the same content as dump, but each line starts with a newline instead of ending with
	 * one. The writer is neither flushed nor closed here, so that is left to the caller.
	 */
	public void dumpToFile(BufferedWriter out)
	{
		try
		{
			out.write("\nLoudspeaker Tech Sheet: < " + name + " >");
			out.write("\n  Base Power:  "  + getBasePower() + " Acoustic Watts" );
			out.write("\n  Sensitivity: "  + getSensitivity() + " [dB @ 1 Watt, 1 Meter]" );
			out.write("\n  Bandwidth:   ( "+ getBandwidthFloor() +", "+getBandwidthCeiling() + " ) [Hz]");
			out.write("\n  "+LoudspeakerConstants.systemEnvironmentStrings[getEnvironmentalOptions()]);
			out.write("\n  "+LoudspeakerConstants.mountLocationCompatibilityStrings[getMountLocationOptions()]);
			out.write("\n  "+LoudspeakerConstants.mountTypeCompatibilityStrings[getMountTypeOptions()]);
			out.write("\n  "+LoudspeakerConstants.eqCompatibilityStrings[getEQOptions()]);
			out.write("\n  "+LoudspeakerConstants.colorAvailabilityStrings[getColorOptions()]);

			out.write("\n  Standard Mount Yaw:   " + standardMountYaw );
			out.write("\n  Standard Mount Pitch: " + standardMountPitch );
			out.write("\n  Standard Mount Roll:  " + standardMountRoll );
			
			out.write("\n  Standard Mount Horizontal Offset: " + standardMountHorizontalOffset );
			out.write("\n  Standard Mount Vertical Offset:   " + standardMountVerticalOffset );
			out.write("\n  Standard Mount Inset: " + standardMountInset );

			out.write("\n  Premium Uniformity:  ( "+ getUnitLengthCoverage(0) +", "+getUnitWidthCoverage(0) + " ) [feet @ 1 foot]");
			out.write("\n  Standard Uniformity:   ( "+ getUnitLengthCoverage(1) +", "+getUnitWidthCoverage(1) + " ) [feet @ 1 foot]");
			out.write("\n  Minimum Uniformity: ( "+ getUnitLengthCoverage(2) +", "+getUnitWidthCoverage(2) + " ) [feet @ 1 foot]");

			out.write("\n  Default Tap:   " + getTap(getDefaultTapIndex()) + " [Electric Watts]" );
			out.write("\n  Taps ( " + getNumberOfTaps() + " ): { ");
			for( int i=0; i<getNumberOfTaps(); i++)
				out.write(getTap(i)+" ");
			out.write("}");
			out.write("\n");
		}
		catch (IOException e)
		{
		    // The IOException is reported on System.err and not rethrown, so the caller gets no
		    // signal that the report may be incomplete.
		    System.err.println("IO exception thrown: "+e);
		}
		
	}
	protected String name;
	
	protected double basePower;             //acoustic watts
	protected double sensitivity;           //dB @ 1 watt, 1 meter
	protected double bandwidthFloor; 		//Hz
	protected double bandwidthCeiling;		//Hz
	
	protected int environmentalOptions;             //Bitwise environment Flag
	protected int mountTypeOptions;                 //Bitwise mount type Flag
	protected int mountLocationOptions;             //Bitwise mount location Flag
	protected int EQOptions;                  //Bitwise eq compatibility Flag
	protected int colorOptions;                     //Bitwise color availability Flag
	
	protected boolean isSatellite = false;           //Is Satellite/Hot loudspeaker
	protected boolean isCornerMountable = false;     //If satellite, is Corner Mountable
	protected boolean isPitchMountable = false;      //If satellite, is Pitch Mountable
	
	protected double standardMountYaw;        //desired standard mount yaw
	protected double standardMountPitch;      //desired standard mount pitch
	protected double standardMountRoll;       //desired standard mount roll
	
	protected double standardMountHorizontalOffset;
	protected double standardMountInset;
	protected double standardMountVerticalOffset;
	
	protected double[]         unitLengthCoverage = new double[3]; 	//distance down length satisfying each uniformity grade [feet @ 1 foot]
	protected double[]         unitWidthCoverage = new double[3];	//distance across width satisfying each uniformity grade [feet @ 1 foot]
	
	/**
	 * Set only by setNumberOfTaps; it equals the length of taps once allocated and is the bound
	 * every tap index check uses.
	 */
	protected int numberOfTaps;
	protected double []taps;
	protected int defaultTapIndex;
}
